import javax.microedition.lcdui.Image;

/**
 * Holds shared static tables and state alongside the per-object fields. ahintbyteint_void picks
 * which animation set and frame an instance's aa plays.
 */
final class Obj_h {
    private static boolean Bboolean;
    private static boolean Cboolean;
    static int Eint;
    static int Fint;
    public static int Hint;
    private static boolean Iboolean;
    public static int Pint;
    public static int Qint;
    public static int Rint;
    public static Obj_h[] ahs;
    private static int[][] aintss;
    public static short[][] ashortss;
    private static int avint;
    private static int awint;
    private static int axint;
    private static int bBint;
    private static int bCint;
    public static byte[] bbytes;
    private static int biint;
    private static int brint;
    public static short[] bshorts;
    public static short[][] bshortss;
    private static int bwint;
    private static int cJint;
    private static int cKint;
    private static int cVint;
    private static int cWint;
    private static int cXint;
    private static int cYint;
    private static int cZint;
    private static Obj_a ca;
    public static byte[] cbytes;
    private static int ccint;
    private static int coint;
    private static int cpint;
    private static int cqint;
    private static int crint;
    public static short[] cshorts;
    private static int csint;
    private static int ctint;
    private static int cuint;
    private static int cvint;
    private static int dAint;
    private static int dEint;
    private static int dNint;
    private static Obj_a da;
    private static int daint;
    static byte[] dbytes;
    private static int dcint;
    static Obj_h dh;
    public static int[] dints;
    private static int dsint;
    private static int dtint;
    private static int dwint;
    private static int dxint;
    private static int dyint;
    private static int dzint;
    private static Obj_a ea;
    static Obj_h eh;
    private static int[] kints;
    static Obj_h lh;
    static boolean mboolean;
    private static boolean sboolean;
    static int uint;
    private static Obj_h vh;
    private static int[] eints;
    static int[] aints;
    static int[] bints;
    private static Obj_h rh;
    private static boolean nboolean;
    public static int nint;
    private static int[] lints;
    private static int[] mints;
    private static int anint;
    private static int aoint;
    private static int[] nints;
    private static int[] oints;
    private static int apint;
    private static int[] pints;
    private static int[] qints;
    private static int[] rints;
    private static int aqint;
    private static int arint;
    private static int asint;
    private static int atint;
    public static Obj_h ih;
    public static Obj_h jh;
    public static int tint;
    private static boolean pboolean;
    private static int[] sints;
    private static int[] tints;
    private static int[] uints;
    private static int[] vints;
    private static int[] wints;
    private static boolean qboolean;
    private static boolean rboolean;
    static Obj_h kh;
    public static boolean cboolean;
    private static int[] xints;
    static Obj_a ba;
    static boolean hboolean;
    private static boolean Dboolean;
    static boolean iboolean;
    public static int Gint;
    public static boolean jboolean;
    public static boolean kboolean;
    private static int boint;
    private static int bpint;
    private static int bqint;
    private static boolean Eboolean;
    private static boolean Fboolean;
    private static int bzint;
    private static int bAint;
    private static boolean Gboolean;
    private static int[] yints;
    static Obj_a[] aas;
    private static boolean Hboolean;
    private static int bZint;
    private static int caint;
    private static int cyint;
    private static int czint;
    private static int cAint;
    private static int cBint;
    private static int cCint;
    private static int cDint;
    private static int cEint;
    private static int cFint;
    private static byte[] ebytes;
    private static byte[] fbytes;
    static final int Tint;
    private static int cGint;
    private static int cHint;
    private static int cIint;
    private static int cPint;
    private static int cQint;
    private static int cRint;
    private static int cSint;
    private static int dkint;
    private static int dlint;
    private static int[] Dints;
    private static int[] Eints;
    private static int[] Fints;
    private static int[] Gints;
    private static int[] Hints;
    private static Image[] aImages;
    private static int dGint;
    private static int dHint;
    private static int dIint;
    private static int dJint;
    private static int dKint;
    private static int dLint;
    private static int dMint;
    static final short[][] cshortss;
    private static int[] Iints;
    private boolean Aboolean;
    public int Aint;
    private int[] Aints;
    private int[] Bints;
    public int Cint;
    private int[] Cints;
    public int Dint;
    public int Iint;
    private boolean Jboolean;
    public int Jint;
    private boolean Kboolean;
    public int Kint;
    int Lint;
    public int Mint;
    private boolean Nboolean;
    int Nint;
    int Oint;
    public int Sint;
    int Uint;
    public int Vint;
    public int Wint;
    public int Xint;
    public int Yint;
    public int Zint;
    private int aAint;
    private int aBint;
    private int aCint;
    private int aEint;
    private int aFint;
    private int aGint;
    private int aIint;
    private int aMint;
    private int aNint;
    private int aOint;
    private int aPint;
    private int aQint;
    private int aRint;
    private int aSint;
    private int aTint;
    private int aUint;
    private int aVint;
    private int aWint;
    private int aXint;
    private int aYint;
    private int aZint;
    public Obj_a aa;
    private int abint;
    boolean aboolean;
    private byte abyte;
    private int acint;
    private int adint;
    private int aeint;
    private int afint;
    private int agint;
    public Obj_h ah;
    private int ahint;
    private int aiint;
    private int ajint;
    private int akint;
    private int alint;
    private long[] alongs;
    private int amint;
    public short ashort;
    private int auint;
    private int ayint;
    private int azint;
    private int bDint;
    private int bEint;
    private int bFint;
    private int bGint;
    private int bHint;
    private int bIint;
    private int bKint;
    private int bLint;
    private int bMint;
    private int bNint;
    private int bOint;
    private int bPint;
    private int bQint;
    private int bRint;
    private int bSint;
    private int bTint;
    private int bUint;
    private int bVint;
    private int bWint;
    private int bXint;
    private int bYint;
    private int baint;
    private int bbint;
    boolean bboolean;
    private byte bbyte;
    private int bcint;
    private int bdint;
    private int beint;
    private int bfint;
    private int bgint;
    Obj_h bh;
    private int bjint;
    private int bkint;
    private int blint;
    private int bmint;
    private int bnint;
    private int bsint;
    private int btint;
    private int buint;
    private int bvint;
    private int byint;
    private int cLint;
    private int cMint;
    private int cNint;
    private int cOint;
    private int cTint;
    private int cUint;
    private int cdint;
    private int ceint;
    private int cfint;
    private int cgint;
    Obj_h ch;
    private int chint;
    private int ciint;
    int[] cints;
    private int cjint;
    private int ckint;
    private int clint;
    private int cmint;
    private int cnint;
    private int dBint;
    private int dCint;
    private int dDint;
    private int dFint;
    private int dOint;
    private int dPint;
    private int dQint;
    private int dRint;
    private int dSint;
    private int dTint;
    private int dbint;
    boolean dboolean;
    private int ddint;
    private int deint;
    private int dfint;
    private int dgint;
    private int dhint;
    private int diint;
    private int djint;
    private int duint;
    private int dvint;
    public boolean fboolean;
    public Obj_h fh;
    public int fint;
    private int[] fints;
    public Obj_h gh;
    public int gint;
    private int[] gints;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    private int[] iints;
    /**
     * Number of the animation set last loaded into aa; compared against before reloading.
     */
    public int jint;
    private int[] jints;
    public int kint;
    boolean lboolean;
    public int lint;
    Obj_h mh;
    public int mint;
    public Obj_h nh;
    private Obj_h oh;
    public int oint;
    private Obj_h ph;
    public int pint;
    private Obj_h qh;
    public int qint;
    private Obj_h sh;
    private Obj_h th;
    private boolean uboolean;
    private Obj_h uh;
    private boolean vboolean;
    private boolean wboolean;
    private Obj_h wh;
    private boolean xboolean;
    public int yint;
    public int zint;
    int aint = 0;
    private int aaint = 0;
    int bint = 0;
    int cint = 0;
    /**
     * A negative value sends ahintbyteint_void down the set-27 path.
     */
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    public int rint = -1;
    public int sint = -1;
    private boolean oboolean = false;
    int vint = 3;
    int wint = 0;
    private boolean tboolean = false;
    int xint = 0;
    public boolean eboolean = false;
    private int aDint = -1;
    public int Bint = -1;
    private boolean yboolean = false;
    private int aHint = 0;
    public boolean gboolean = false;
    private int aJint = 0;
    private int aKint = 0;
    private int aLint = 0;
    private boolean zboolean = false;
    private int bhint = -1;
    private int bxint = 0;
    private int[] zints = new int[8];
    private int bJint = 8;
    private int cbint = 0;
    private int cwint = 0;
    private int cxint = 0;
    private boolean Lboolean = false;
    private boolean Mboolean = false;
    private int dmint = 0;
    private int dnint = 0;
    private int doint = 0;
    private int dpint = 0;
    private int dqint = 0;
    private int drint = 0;

    static {
        int[] table = new int[5];
        table[0] = 36;
        table[1] = 96;
        table[4] = 3;
        // Entries 36, 96 and 3 equal the per-direction strides used for groups 0, 1 and 4 in
        // ahintbyteint_void; entries 2 and 3 stay 0.
        eints = table;
        aints = new int[4];
        bints = new int[9];
        rh = null;
        nboolean = false;
        nint = -1;
        lints = new int[3];
        mints = new int[3];
        anint = 0;
        aoint = 0;
        nints = new int[3];
        oints = new int[3];
        apint = 0;
        pints = new int[4];
        qints = new int[4];
        rints = new int[4];
        aqint = Obj_i.m_;
        arint = Obj_i.n_;
        asint = Obj_g.aint_int(30);
        atint = Obj_g.aint_int(20);
        ih = null;
        jh = null;
        tint = 0;
        pboolean = false;
        sints = new int[3];
        tints = new int[3];
        uints = new int[3];
        vints = new int[3];
        wints = new int[3];
        qboolean = false;
        rboolean = false;
        kh = null;
        cboolean = false;
        // Each group of four entries ends in 2 and holds -1, 0 and 1 once each in its first three
        // places, in a different order per group.
        int[] table1 = new int[16];
        table1[1] = -1;
        table1[2] = 1;
        table1[3] = 2;
        table1[5] = 1;
        table1[6] = -1;
        table1[7] = 2;
        table1[8] = -1;
        table1[10] = 1;
        table1[11] = 2;
        table1[12] = -1;
        table1[13] = 1;
        table1[15] = 2;
        xints = table1;

        ba = new Obj_a();
        hboolean = false;
        Dboolean = false;
        iboolean = true;
        Gint = 0;
        jboolean = false;
        kboolean = false;
        boint = -1;
        bpint = 0;
        bqint = 0;
        Eboolean = false;
        Fboolean = false;
        bzint = -1;
        bAint = -1;
        Gboolean = false;
        yints = new int[]{16711680, 16776960, 65280};
        aas = new Obj_a[32];
        Hboolean = false;
        bZint = 342;
        caint = 400;
        cyint = Obj_g.aint_int(420);
        czint = Obj_g.aint_int(380);
        cAint = Obj_i.o_;
        cBint = Obj_i.p_;
        cCint = Obj_g.aint_int(80);
        cDint = Obj_g.aint_int(80);
        cEint = Obj_g.aint_int(100);
        cFint = 3;
        ebytes = new byte[6];
        fbytes = new byte[6];
        // Tint is static final, so this is its only assignment, computed once when the class is
        // initialised.
        Tint = Obj_g.aint_int(192);
        cGint = Obj_g.aint_int(20);
        cHint = Obj_g.aint_int(40);
        cIint = Obj_g.aint_int(60);
        cPint = Obj_g.aint_int(4);
        // Integer division: if Obj_g.aint_int(1) is below 2, cQint is 0, and if it is below 3,
        // cSint is 0.
        cQint = Obj_g.aint_int(1) / 2;
        cRint = Obj_g.aint_int(2);
        cSint = Obj_g.aint_int(1) / 3;
        dkint = 0;
        dlint = 0;
        Dints = new int[16];
        Eints = new int[16];
        Fints = new int[2];
        Gints = new int[4];
        Hints = new int[128];
        aImages = new Image[3];
        dGint = Obj_g.aint_int(50);
        dHint = Obj_g.aint_int(99);
        dIint = 0;
        // dGint must be assigned before this line, since dJint starts as a copy of it.
        dJint = dGint;
        dKint = -1;
        dLint = -1;
        dMint = -1;
        // Sixteen rows of nine shorts, with element 4 never set and so 0 in every row. Rows 0 and
        // 9 are distinct, and every other row repeats one of two patterns. Each row is its own
        // array, so editing one leaves its duplicates unchanged.
        short[][] tables = new short[16][];
        short[] row1 = new short[9];
        row1[0] = 1800;
        row1[1] = 8000;
        row1[2] = 600;
        row1[3] = 10;
        row1[5] = 2048;
        row1[6] = 1800;
        row1[7] = 50;
        row1[8] = 3;
        tables[0] = row1;
        short[] row2 = new short[9];
        row2[0] = 1700;
        row2[1] = 7500;
        row2[2] = 500;
        row2[3] = 10;
        row2[5] = 2048;
        row2[6] = 3800;
        row2[7] = 35;
        row2[8] = 4;
        tables[1] = row2;
        short[] row3 = new short[9];
        row3[0] = 1400;
        row3[1] = 7900;
        row3[2] = 700;
        row3[3] = 10;
        row3[5] = 2048;
        row3[6] = 1000;
        row3[7] = 95;
        row3[8] = 2;
        tables[2] = row3;
        short[] row4 = new short[9];
        row4[0] = 1700;
        row4[1] = 7500;
        row4[2] = 500;
        row4[3] = 10;
        row4[5] = 2048;
        row4[6] = 3800;
        row4[7] = 35;
        row4[8] = 4;
        tables[3] = row4;
        short[] row5 = new short[9];
        row5[0] = 1400;
        row5[1] = 7900;
        row5[2] = 700;
        row5[3] = 10;
        row5[5] = 2048;
        row5[6] = 1000;
        row5[7] = 95;
        row5[8] = 2;
        tables[4] = row5;
        short[] row6 = new short[9];
        row6[0] = 1400;
        row6[1] = 7900;
        row6[2] = 700;
        row6[3] = 10;
        row6[5] = 2048;
        row6[6] = 1000;
        row6[7] = 95;
        row6[8] = 2;
        tables[5] = row6;
        short[] row7 = new short[9];
        row7[0] = 1700;
        row7[1] = 7500;
        row7[2] = 500;
        row7[3] = 10;
        row7[5] = 2048;
        row7[6] = 3800;
        row7[7] = 35;
        row7[8] = 4;
        tables[6] = row7;
        short[] row8 = new short[9];
        row8[0] = 1400;
        row8[1] = 7900;
        row8[2] = 700;
        row8[3] = 10;
        row8[5] = 2048;
        row8[6] = 1000;
        row8[7] = 95;
        row8[8] = 2;
        tables[7] = row8;
        short[] row9 = new short[9];
        row9[0] = 1400;
        row9[1] = 7900;
        row9[2] = 700;
        row9[3] = 10;
        row9[5] = 2048;
        row9[6] = 1000;
        row9[7] = 95;
        row9[8] = 2;
        tables[8] = row9;
        short[] row10 = new short[9];
        row10[0] = 2200;
        row10[1] = 8000;
        row10[2] = 2000;
        row10[3] = 10;
        row10[5] = 2048;
        row10[6] = 400;
        row10[7] = 85;
        row10[8] = 1;
        tables[9] = row10;
        short[] row11 = new short[9];
        row11[0] = 1400;
        row11[1] = 7900;
        row11[2] = 700;
        row11[3] = 10;
        row11[5] = 2048;
        row11[6] = 1000;
        row11[7] = 95;
        row11[8] = 2;
        tables[10] = row11;
        short[] row12 = new short[9];
        row12[0] = 1700;
        row12[1] = 7500;
        row12[2] = 500;
        row12[3] = 10;
        row12[5] = 2048;
        row12[6] = 3800;
        row12[7] = 35;
        row12[8] = 4;
        tables[11] = row12;
        short[] row13 = new short[9];
        row13[0] = 1700;
        row13[1] = 7500;
        row13[2] = 500;
        row13[3] = 10;
        row13[5] = 2048;
        row13[6] = 3800;
        row13[7] = 35;
        row13[8] = 4;
        tables[12] = row13;
        short[] row14 = new short[9];
        row14[0] = 1400;
        row14[1] = 7900;
        row14[2] = 700;
        row14[3] = 10;
        row14[5] = 2048;
        row14[6] = 1000;
        row14[7] = 95;
        row14[8] = 2;
        tables[13] = row14;
        short[] row15 = new short[9];
        row15[0] = 1700;
        row15[1] = 7500;
        row15[2] = 500;
        row15[3] = 10;
        row15[5] = 2048;
        row15[6] = 3800;
        row15[7] = 35;
        row15[8] = 4;
        tables[14] = row15;
        short[] row16 = new short[9];
        row16[0] = 1700;
        row16[1] = 7500;
        row16[2] = 500;
        row16[3] = 10;
        row16[5] = 2048;
        row16[6] = 3800;
        row16[7] = 35;
        row16[8] = 4;
        tables[15] = row16;
        cshortss = tables;

        // The triple 15360, 15, 5120 repeated sixteen times, 48 entries in all.
        Iints = new int[]{15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120, 15360, 15, 5120};
    }

    // Selects the animation set and frame for the given action and facing direction.
    public static void ahintbyteint_void(Obj_h obj, int action, byte dir, int arg) {
        if (obj.eboolean) {
            // Integer division on the byte truncates, so with eboolean set dir 9 becomes 2 and dir
            // 0 to 3 all become 0.
            dir /= 4;
        }
        if (action == 30) {
            int[] stats = new int[4];
            MainCanvas.abs[27].aintsintintintintint_void(stats, 4, 0, 0, 0, 0);
            if (dir == 2) {
                // The scan runs only when stats[0] is negative, and its magnitude is the distance
                // checked, in steps of 2 toward larger converted gint. The first tile without flag
                // 16 whose value exceeds iint stops the scan and pulls gint and alint back by the
                // distance left. Example: stats[0] = -10 with a blocking tile at step 4 moves both
                // by Obj_g.aint_int(6).
                for (int step = 0; step < -stats[0]; step += 2) {
                    int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(obj.gint) + step, Obj_g.bint_int(obj.hint)));
                    if (!MainCanvas.bintint_boolean(tile, 16)) {
                        int limit = obj.iint;
                        // Clearing 0xf0 drops only bits 4 to 7; bits above them are kept and still
                        // count in the comparison with iint.
                        tile &= ~0xf0;
                        if (limit < tile) {
                            // gint and alint move by the same amount so they stay in step.
                            obj.gint -= Obj_g.aint_int(-stats[0] - step);
                            obj.alint -= Obj_g.aint_int(-stats[0] - step);
                            break;
                        }
                    }
                }
            }
            if (dir == 0) {
                // Mirror of the scan above: tiles are probed toward smaller coordinates, and the
                // object is pushed the other way by increasing gint and alint.
                for (int step = 0; step < -stats[0]; step += 2) {
                    int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(obj.gint) - step, Obj_g.bint_int(obj.hint)));
                    if (!MainCanvas.bintint_boolean(tile, 16)) {
                        int limit = obj.iint;
                        tile &= ~0xf0;
                        if (limit < tile) {
                            obj.gint += Obj_g.aint_int(-stats[0] - step);
                            int alint = obj.alint;
                            obj.alint = Obj_g.aint_int(-stats[0] - step) + alint;
                            break;
                        }
                    }
                }
            }
        }
        // Masking with 0x80000000 and comparing with Integer.MIN_VALUE is true exactly when dint
        // is negative. Such objects always play from set 27 and bypass the group table below.
        if ((obj.dint & 0x80000000) == Integer.MIN_VALUE) {
            Obj_h sameObj = obj;
            int sameAction = action;
            int dirCopy = dir;
            int dirScaled = dirCopy;
            action = sameAction;
            Obj_h h = sameObj;
            int offset = 0;
            // jint records the set last loaded into aa, so set 27 is loaded and reset to sequence
            // 0 only when it was not already current.
            if (h.jint != 27) {
                h.jint = 27;
                h.aa.ab_void(MainCanvas.abs[27]);
                h.aa.aint_void(0);
            }
            switch (action) {
                case 0:
                    offset = 0;
                    break;
                case 28: case 35:
                    offset = 3;
                    break;
                case 30:
                    offset = 4;
                    break;
                case 36:
                    offset = 20;
                    break;
                case 178:
                    offset = 1;
                    break;
                case 179:
                    offset = 2;
                    break;
                // Unlisted actions keep offset 0 and so play the same entry as action 0.
                default:
                    break;
            }
            if (offset >= 20) {
                h.aa.bintint_void(offset, arg);
            } else {
                Obj_a anim = h.aa;
                // Set 27 holds five entries per direction; action 30 with dir 2 selects 4 + 10 =
                // 14. Action 36, whose offset is 20, skips this step and ignores direction.
                dirScaled *= 5;
                offset += dirScaled;
                anim.bintint_void(offset, arg);
            }
        } else {
            // When abytes[0] is 4, action 0 becomes 180, which falls in group 4 below at index 2 +
            // dir * 3.
            if (obj.abytes[0] == 4 && (action == 0 || action == 0)) {
                action = 180;
            }
            int group;
            int index;
            // Action ranges map onto five sets. Below 36 uses 36 frames per direction, 36 to 131
            // uses 96 per direction, 132 to 176 ignores direction, 177 is offset by dir alone, and
            // 178 upward uses 3 per direction. Example: action 40 with dir 2 gives group 1, index
            // 4 + 192 = 196.
            if (action < 36) {
                group = 0;
                index = dir * 36 + action;
            } else if (action < 132) {
                group = 1;
                index = action - 36 + dir * 96;
            } else if (action < 177) {
                group = 2;
                index = action - 132;
            } else if (action < 178) {
                group = 3;
                index = action - 177 + dir;
            } else {
                group = 4;
                index = action - 178 + dir * 3;
            }
            // Sets 22 to 26 belong to this branch and set 27 to the branch above, so moving
            // between branches always reloads aa. When the set is unchanged nothing is reloaded
            // and the running sequence is kept.
            if (obj.jint != group + 22) {
                obj.jint = group + 22;
                obj.aa.ab_void(MainCanvas.abs[group + 22]);
                // A new set restarts at sequence 0, except group 2. There only actions below 165
                // choose a starting sequence from dir (0 or 2); other directions, and actions from
                // 165 up, leave aa's current sequence in place.
                if (group != 2) {
                    Obj_a anim = obj.aa;
                    // From here group is only a scratch value; index is already computed, so the
                    // frame chosen at the end is unaffected.
                    group = 0;
                    anim.aint_void(group);
                } else {
                    group = 165;
                    if (action < group) {
                        if (dir == 0) {
                            obj.aa.aint_void(0);
                        } else if (dir == 2) {
                            obj.aa.aint_void(2);
                        }
                    }
                }
            }
            obj.aa.bintint_void(index, arg);
        }
    }
}
