import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds a map object's position (gint, hint), height state and health. The statics are shared by
 * every instance, e.g. kh is the vehicle the player drives.
 */

/**
 * Instances form a list linked through bh and walked from dh. kh is the object others are placed
 * beside. gint and hint go through Obj_g.bint_int before every map lookup.
 */

/**
 * Instances form a singly linked list that starts at the static dh and continues through bh; the
 * static loops here walk it from dh. Slots of abytes are read by index, and abytes[1] holds the
 * facing.
 */

// Game object: route following, script steps and a few geometry helpers.

/**
 * Holds shared static tables and state alongside the per-object fields. setAction picks
 * which animation set and frame an instance's aa plays.
 */
final class Entity {
    /**
     * Static fields are shared by every Entity. Assignments to ih, jh, Gint and the private static
     * counters from one object are therefore seen by all of them, for example ih, which update sets
     * from findTarget.
     */
    private static boolean Bboolean;
    private static boolean Cboolean;
    static int Eint;
    static int Fint;
    public static int Hint;
    private static boolean trafficLightPhase;
    public static int Pint;
    public static int Qint;
    public static int Rint;
    public static Entity[] ahs;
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
    private static Animation ca;
    public static byte[] cbytes;
    private static int trafficLightClock;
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
    private static Animation da;
    private static int daint;
    static byte[] dbytes;
    private static int dcint;
    static Entity dh;                  // head of the active entity list
    public static int[] dints;
    private static int dsint;
    private static int dtint;
    private static int dwint;
    private static int dxint;
    private static int dyint;
    private static int dzint;
    private static Animation ea;
    static Entity eh;                  // head of the list drawn by drawAll
    private static int[] kints;
    static Entity lh;
    static boolean mboolean;
    private static boolean sboolean;
    static int uint;
    private static Entity vh;
    private static int[] eints;
    static int[] aints;
    static int[] bints;
    private static Entity rh;          // head of the free (pooled) entity list
    private static boolean nboolean;
    public static int nint;
    // Probe boxes checked by the movement test.
    private static int[] lints;
    /**
     * Parallel to lints: mints holds each probe's y, nints its width, oints its height, and anint
     * the number of probes in use.
     */
    private static int[] mints;
    private static int anint;
    private static int aoint;
    private static int[] nints;
    private static int[] oints;
    private static int apint;
    private static int[] pints;
    private static int[] qints;
    // Per-corner push-out distances.
    private static int[] rints;
    private static int aqint;
    private static int arint;
    private static int asint;
    private static int atint;
    public static Entity ih;
    public static Entity jh;
    public static int tint = 0;
    private static boolean pboolean;
    private static int[] sints;
    private static int[] tints;
    private static int[] uints;
    private static int[] vints;
    private static int[] wints;
    private static boolean qboolean;
    private static boolean rboolean;
    static Entity kh;
    public static boolean cboolean;
    private static int[] xints;
    static Animation ba;
    static boolean hboolean;
    private static boolean Dboolean;
    static boolean iboolean;
    public static int Gint;           // player mode, set by setPlayerState
    public static boolean jboolean;
    public static boolean kboolean;
    private static int boint;
    private static int bpint;
    private static int bqint;
    private static boolean Eboolean;
    private static boolean Fboolean;
    private static int bzint;
    private static int bAint;
    private static boolean Gboolean = false;
    private static int[] yints;
    static Animation[] aas;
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
    /**
     * One row per vint value; column 7 is read as a damage percentage.
     */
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
    public Animation aa;                  // the entity's animation player
    private int abint;
    boolean aboolean;
    private byte abyte;
    private int acint;
    private int adint;
    private int aeint;
    private int afint;
    private int agint;
    public Entity ah;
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
    //next object in the list
    Entity bh;                         // next node in the dh list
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
    Entity ch;                         // previous node in the dh list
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
    public Entity fh;
    public int fint;
    private int[] fints;
    public Entity gh;
    public int gint;
    private int[] gints;
    public Entity hh;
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
    Entity mh;
    public int mint;
    public Entity nh;
    private Entity oh;                 // next node in the free list
    public int oint;
    private Entity ph;
    public int pint;
    private Entity qh;                 // next node in the eh list
    public int qint;
    private Entity sh;              // object that blocked the last move
    private Entity th;
    private boolean uboolean;
    private Entity uh;
    private boolean vboolean;
    private boolean wboolean;
    private Entity wh;
    private boolean xboolean;
    public int yint;
    public int zint;
    int aint = 0;
    private int aaint = 0;
    int bint = 0;
    int cint = 0;
    /**
     * A negative value sends setAction down the set-27 path.
     */
    int dint = 0;
    // 01 - dir
    // 02 - path id
    // 16 - path stage
    /**
     * abytes[18] holds an index into aas, or -1 when no entry is attached.
     */
    /**
     * Index 0 equal to 1 selects the kh placement rules. Index 1 is the direction passed to
     * setAction, and index 6 is matched against 2 when kh is released.
     */
    /**
     * Only indexes 0, 1, 3 and 14 are read in this class. Index 1 holds a facing of 0..3, which
     * ap_void cycles.
     */
    final byte[] abytes = new byte[20];
    /**
     * ashorts[0] is current health and ashorts[1] the base for the 10% and 25% thresholds.
     */
    final short[] ashorts = new short[10];
    int eint = 0;
    /**
     * rint and sint stay -1 until the first call with a non-zero abytes[0]. After that they hold
     * gint and hint as they were at the start of the most recent such call.
     */
    public int rint = -1;
    public int sint = -1;
    private boolean oboolean = false;
    int vint = 3;
    int wint = 0;
    private boolean tboolean = false;
    int xint = 0;
    public boolean eboolean = false;
    /**
     * This keeps the iint snapshot used by the rise check in update and by the restore after
     * a blocked step.
     */
    private int aDint = -1;
    public int Bint = -1;
    private boolean yboolean = false;
    private int aHint = 0;
    public boolean gboolean = false;
    private int aJint = 0;
    private int aKint = 0;
    private int aLint = 0;
    private boolean zboolean = false;
    /**
     * At -1, a blocked move returns with its new position kept; any other value forces a rollback.
     */
    private int bhint = -1;
    private int bxint = 0;
    /**
     * Four (x, y) pairs, rewritten as scaled offsets while airborne.
     */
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
        // setAction; entries 2 and 3 stay 0.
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
        aqint = Tuning.WALK_SPEED_X;
        arint = Tuning.WALK_SPEED_Y;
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

        ba = new Animation();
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
        aas = new Animation[32];
        Hboolean = false;
        bZint = 342;
        caint = 400;
        cyint = Obj_g.aint_int(420);
        czint = Obj_g.aint_int(380);
        cAint = Tuning.ATTACK_RANGE_MAX;
        cBint = Tuning.ATTACK_RANGE_MIN;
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
    public static void setAction(Entity obj, int action, byte dir, int arg) {
        if (obj.eboolean) {
            // Integer division on the byte truncates, so with eboolean set dir 9 becomes 2 and dir
            // 0 to 3 all become 0.
            dir /= 4;
        }
        if (action == 30) {
            int[] stats = new int[4];
            MainCanvas.abs[27].getAframeBounds(stats, 4, 0, 0, 0, 0);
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
            Entity sameObj = obj;
            int sameAction = action;
            int dirCopy = dir;
            int dirScaled = dirCopy;
            action = sameAction;
            Entity h = sameObj;
            int offset = 0;
            // jint records the set last loaded into aa, so set 27 is loaded and reset to sequence
            // 0 only when it was not already current.
            if (h.jint != 27) {
                h.jint = 27;
                h.aa.setBank(MainCanvas.abs[27]);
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
                h.aa.setAnim(offset, arg);
            } else {
                Animation anim = h.aa;
                // Set 27 holds five entries per direction; action 30 with dir 2 selects 4 + 10 =
                // 14. Action 36, whose offset is 20, skips this step and ignores direction.
                dirScaled *= 5;
                offset += dirScaled;
                anim.setAnim(offset, arg);
            }
        } else {
            // When abytes[0] is 4, action 0 becomes 180, which falls in group 4 below at index 2 +
            // dir * 3.
            if (obj.abytes[0] == 4 && action == 0) {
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
                obj.aa.setBank(MainCanvas.abs[group + 22]);
                // A new set restarts at sequence 0, except group 2. There only actions below 165
                // choose a starting sequence from dir (0 or 2); other directions, and actions from
                // 165 up, leave aa's current sequence in place.
                if (group != 2) {
                    Animation anim = obj.aa;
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
            obj.aa.setAnim(index, arg);
        }
    }

	public static int getAction(Entity h) {
		int result;
		// Set only when the top bit of dint is set.
		if ((h.dint & 0x80000000) == Integer.MIN_VALUE) {
			int value = h.aa.getAnim();
			if (value == 20) {
				result = 36;
			} else {
				if (h.abytes[1] != 0)
					value /= h.abytes[1] * 5;
				switch (value) {
					case 0:
						result = 0;
						break;
					case 1:
						result = 178;
						break;
					case 2:
						result = 179;
						break;
					case 3:
						result = 28;
						break;
					case 4:
						result = 30;
						break;
					default:
						result = -1;
						break;
				}
			}
		} else {
			int state = h.jint - 22;
			result = h.aa.getAnim();
			int size = h.abytes[1];
			if (h.eboolean)
				size = h.abytes[1] / 4;
			switch (state) {
				case 0:
					result -= size * 36;
					break;
				case 1:
					result = result - size * 96 + 36;
					break;
				case 2:
					result += 132;
					break;
				case 3:
					result += 170;
					break;
				case 4:
					result += 178 - size * 3;
					break;
				default:
					result = -1;
			}
		}
		return result;
	}

	static void a_void() {
		I_void();
		Entity h = dh;
		Entity next;
		while (h != null) {
			// MainCanvas.hh and MainCanvas.bh are passed over and get no releaseToPool.
			if (h == MainCanvas.hh || h == MainCanvas.bh) {
				h = h.bh;
				continue;
			}
			// next is read before releaseToPool so the walk does not depend on links after the call.
			next = h.bh;
			h.releaseToPool();
			h = next;
		}
		dh = null;
		e_void();
		for (h = rh; h != null; h = next) {
			next = h.oh;
			h.oh = null;
		}
		rh = null;
		MainCanvas.ashortss = null;
		MainCanvas.dints = null;
		G_void();
		clearDrawList();
		Obj_g.h_void();
	}

	static void b_void() {
		I_void();
		Entity h;
		Entity next;
		for (h = dh; h != null; h = next) {
			next = h.bh;
			h.releaseToPool();
		}
		dh = null;
		e_void();
		for (h = rh; h != null; h = next) {
			next = h.oh;
			h.oh = null;
		}
		rh = null;
		MainCanvas.ashortss = null;
		MainCanvas.dints = null;
		G_void();
		clearDrawList();
	}

	static void aint_void(int tile) {
		Entity h = null, last = null;
		if (ahs == null || ahs[tile] == null)
			return;
		// The head moves on before next's links are cleared. Unflagged objects get releaseToPool, and the
		// bucket ends up starting at the first object with flag 0x100, or null if there is none;
		// the flagged ones keep their order, each linked after the last.
		while (ahs[tile] != null) {
			Entity next = ahs[tile];
			ahs[tile] = next.bh;
			if ((next.dint & 0x100) != 0) {
				next.ch = null;
				next.bh = null;
				if (h == null) {
					h = last = next;
					continue;
				}
				last.bh = next;
				next.ch = last;
				last = next;
			} else
				next.releaseToPool();
		}
		ahs[tile] = h;
	}

	private static void G_void() {
		if (ahs != null) {
			for (int i = 0; i < ahs.length; i++) {
				if (ahs[i] != null)
					aint_void(i);
			}

			ahs = null;
		}
	}

	static void addToActiveList(Entity h) {
		// An object with a ch or bh link is not pushed again.
		if (h.ch == null && h.bh == null) {
			h.bh = dh;
			if (dh != null)
				dh.ch = h;
			dh = h;
		}
	}

	private boolean isOnScreen() {
		int centreX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
		int centreY = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
		// The box lands in the shared static aints, so the next call overwrites it.
		if (aa == null)
			MainCanvas.abs[jint].getFrameBounds(aints, kint, centreX, centreY, dint);
		else {
			int aiIndex = aa.getAnim();
			int frame = aa.b_int();
			if (aiIndex == -1)
				aiIndex = 0;
			if (frame == -1)
				frame = 0;
			SpriteBank ai = aa.getBank();
			// The frame index is an offset from the start of the animation's entries, read as a
			// short or as an unsigned byte (0..255) depending on flag 0x200000.
			frame = ai.bshorts[aiIndex] + frame;
			if ((ai.cint & 0x200000) != 0)
				frame = ai.cshorts[frame];
			else
				frame = ai.bbytes[frame] & 0xFF;
			aints[0] = ai.getFrameLeft(frame) + centreX;
			aints[1] = ai.getFrameTop(frame) + centreY;
			aints[2] = ai.getFrameWidth(frame) + aints[0];
			aints[3] = ai.getFrameHeight(frame) + aints[1];
		}
		// The box is kept if it overlaps -48..688 by -48..408, which is the 640x360 area with a
		// 48-unit margin on every side.
		return Obj_g.aintintintintintintintint_boolean(aints[0], aints[1], aints[2], aints[3], -48, -48, 688, 408);
	}

	private static void clearDrawList() {
		Entity next;
		for (Entity h = eh; h != null; h = next) {
			next = h.qh;
			h.ph = null;
			h.qh = null;
		}
		eh = null;
	}

	// Inserts the object into the ordered list starting at eh.
	private static void insertIntoDrawList(Entity ctrlToUpdate, boolean playSnd) {
		ctrlToUpdate.qh = null;
		ctrlToUpdate.ph = null;
		if (!playSnd || ctrlToUpdate.isOnScreen()) {
			int j = 0;
			Entity ctrl = eh;
			while (true) {
				if (ctrl == null) {
					// The end of the list was reached, so the object goes after the last one
					// passed, or becomes the head if none was.
					if (ctrlToUpdate.ph != null) {
						ctrlToUpdate.ph.qh = ctrlToUpdate;
						break;
					}
					eh = ctrlToUpdate;
					break;
				}
				if (ctrl == ctrlToUpdate)
					break;
				// The walk stops after 101 steps; the object is then left out of the eh list.
				if (j++ > 100)
					break;
				if ((ctrl.abytes[0] == 2 || ctrl.abytes[0] == 3) && ctrlToUpdate == MainCanvas.hh && Gint == 1
						|| ctrl.iint == -129 && ctrlToUpdate.iint != -129) {
					ctrlToUpdate.ph = ctrl;
					ctrl = ctrl.qh;
					continue;
				}
				// The object moves past ctrl while its iint is more than 1 above ctrl's; for
				// MainCanvas.hh with Gint 12 its iint counts 2 lower, so 10 passes 7 but not 8.
				if (ctrlToUpdate == MainCanvas.hh && Gint == 12 && ctrlToUpdate.iint - 2 - ctrl.iint > 1
						|| (ctrlToUpdate != MainCanvas.hh || ctrlToUpdate == MainCanvas.hh && Gint != 12) && ctrlToUpdate.iint - ctrl.iint > 1) {
					ctrlToUpdate.ph = ctrl;
				} else if ((Obj_g.eint_int(ctrlToUpdate.iint - ctrl.iint) >= 2 || ctrl.abytes[0] != 7 || ctrlToUpdate.abytes[0] == 7)
						&& ((ctrlToUpdate.abytes[0] == 2 || ctrlToUpdate.abytes[0] == 3) && ctrl == MainCanvas.hh && Gint == 1 || !ctrlToUpdate.lboolean && ctrl.lboolean || ctrlToUpdate.Wint == 0 && ctrl.Wint > 0 || (ctrlToUpdate.dint & 0x400) > (ctrl.dint & 0x400) || (ctrlToUpdate.dint & 0x400) == (ctrl.dint & 0x400) && ctrlToUpdate.iint + 1 < ctrl.iint || (ctrlToUpdate.dint & 0x400) == (ctrl.dint & 0x400) && ctrlToUpdate.hint < ctrl.hint)) {
					ctrlToUpdate.ph = ctrl.ph;
					if (ctrlToUpdate.ph != null)
						ctrlToUpdate.ph.qh = ctrlToUpdate;
					else
						eh = ctrlToUpdate;
					ctrlToUpdate.qh = ctrl;
					ctrl.ph = ctrlToUpdate;
					break;
				} else {
					ctrlToUpdate.ph = ctrl;
				}
				ctrl = ctrl.qh;
			}
			return;
		} else
			return;
	}

	public static void collectNearbyCells() {
		for (int i = 0; i < bints.length; i++)
			bints[i] = -1;
		int tile = Obj_d.getBlockCell(MainCanvas.hh.gint, MainCanvas.hh.hint);
		// In this mode only the player's own tile is listed.
		if (MainCanvas.isInInterior()) {
			bints[0] = tile;
			return;
		}
		int tileX = Obj_d.aint_int(tile) - Obj_d.aint;
		int tileY = Obj_d.bint_int(tile) - Obj_d.bint;
		int holdX = tileX;
		int banksX = Obj_d.eint_int(0);
		int banksY = Obj_d.fint_int(0);
		int idx = 0;
		// This walks up to nine tiles in a 3x3 block starting one step left and up of the player's
		// tile, so bints needs room for nine entries. Unused slots stay -1.
		for (int y = 0; y < 3; y++) {
			if (tileY < 0 || tileY >= banksY) {
				tileY += Obj_d.bint;
				continue;
			}
			for (int x = 0; x < 3; x++) {
				if (tileX < 0 || tileX >= banksX) {
					tileX += Obj_d.aint;
					continue;
				}
				if (Obj_g.aintintintintintintintint_boolean(tileX, tileY, tileX + Obj_d.aint, tileY + Obj_d.bint, Obj_d.cint_int(0) - 640, Obj_d.dint_int(0) - 360, Obj_d.cint_int(0) + 1280, Obj_d.dint_int(0) + 720)) {
					bints[idx] = Obj_d.getBlockCell(Obj_g.aint_int(tileX), Obj_g.aint_int(tileY));
					idx++;
				}
				tileX += Obj_d.aint;
			}

			tileX = holdX;
			tileY += Obj_d.bint;
		}

	}

	public static void d_void() {
		for (int i = 0; i < bints.length; i++)
			bints[i] = 0;
	}

	public static void aintintintint_void(int destX, int destY, int w, int h) {
		if (ahs == null)
			return;
		int minX = destX - w / 2;
		int minY = destY - h / 2;
		int maxX = minX + w - 1;
		int maxY = minY + h - 1;
		// These are the tiles of the four corners of a w by h box centred on dest. With w 1280,
		// minX is destX - 640 and maxX is minX + 1279.
		bints[0] = Obj_d.getBlockCell(Obj_g.aint_int(minX), Obj_g.aint_int(minY));
		bints[1] = Obj_d.getBlockCell(Obj_g.aint_int(maxX), Obj_g.aint_int(minY));
		bints[2] = Obj_d.getBlockCell(Obj_g.aint_int(minX), Obj_g.aint_int(maxY));
		bints[3] = Obj_d.getBlockCell(Obj_g.aint_int(maxX), Obj_g.aint_int(maxY));
		for (int j = 0; j < 3; j++) {
			if (bints[j] >= ahs.length) {
				bints[j] = -1;
				continue;
			}
			// A later slot that repeats an earlier tile or is out of range becomes -1, so no tile
			// is visited twice.
			for (int k = j + 1; k < 4; k++)
				if (bints[k] < 0 || bints[k] >= Obj_d.eint)
					bints[k] = -1;
				else if (bints[j] == bints[k])
					bints[k] = -1;
		}

	}

	// Unlinks every object of the rh list from the dh list.
	static void e_void() {
		for (Entity h = rh; h != null; h = h.oh) {
			if (h.ch == null && h.bh == null)
				continue;
			if (h.ch != null)
				h.ch.bh = h.bh;
			else if (h == dh)
				dh = h.bh;
			if (h.bh != null)
				h.bh.ch = h.ch;
			h.bh = null;
			h.ch = null;
		}

	}

	static void updateAll(int dt) {
		Entity h;
		e_void();
		axint += Obj_g.b_;
		if (MainCanvas.Mboolean)
			MainCanvas.tint = 0;
		else if (MainCanvas.tint <= 4) {
			Pint += Obj_g.b_;
			// Pint counts up while tint is at most 4. A flagged 0x20 object with ashorts[0] above
			// 0 resets it, and at 7000 lowerWantedLevel(false) runs.
			if (Pint > 5833 && !MainCanvas.Dboolean)
				MainCanvas.Dboolean = true;
			if (!MainCanvas.Qboolean)
				MainCanvas.Eboolean = false;
			else
				MainCanvas.Eboolean = true;
			for (h = dh; h != null; h = h.bh)
				if ((h.dint & 0x20) == 32 && !h.hasLostPlayer() && h.ashorts[0] > 0) {
					Pint = 0;
					MainCanvas.Dboolean = false;
					MainCanvas.Eboolean = true;
					break;
				}

			if (Pint >= 7000) {
				MainCanvas.Dboolean = false;
				lowerWantedLevel(false);
			}
		} else
			MainCanvas.Eboolean = true;
		MainCanvas.nint = Obj_g.b_;
		h = dh;
		// The eh list is cleared before it is rebuilt below.
		clearDrawList();
		while (h != null) {
			Entity next = h.bh;
			if (h.ashorts[0] == -1) {
				h = next;
				continue;
			}
			h.update();
			h = next;
		}
		for (h = dh; h != null; h = h.bh)
			if (h.ashorts[0] != -1
					&& (!MainCanvas.isInInterior() || Obj_d.getBlockCell(MainCanvas.hh.gint, MainCanvas.hh.hint) == Obj_d.getBlockCell(h.gint, h.hint))
					&& (h.abytes[0] != 5 || h.abint != -1))
				insertIntoDrawList(h, true);

		if (MainCanvas.Lboolean)
			aintintintint_void(Obj_d.cint_int(0) + 320, Obj_d.dint_int(0) + 180, 1280, 720);
		else
			collectNearbyCells();
		if (ahs != null)
			for (int i = 0; i < bints.length; i++) {
				if (bints[i] == -1 || bints[i] >= ahs.length || MainCanvas.isInInterior() && Obj_d.getBlockCell(MainCanvas.hh.gint, MainCanvas.hh.hint) != bints[i])
					continue;
				Entity ctrl = ahs[bints[i]];
				do {
					if (ctrl == null)
						break;
					if (ctrl.isOnScreen()) {
						if ((ctrl.dint & 0x100) != 256 || ((ctrl.iint >= 0 && (ctrl.lint == -1 || ctrl.lint == MainCanvas.aMint)) || MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
							insertIntoDrawList(ctrl, false);
							if ((ctrl.ph != null || ctrl.qh != null) && ctrl.aa != null)
								ctrl.aa.advance(Obj_g.b_);
						}
						ctrl = ctrl.bh;
						continue;
					}
					Entity toRemove = ctrl;
					// An unseen object with one of these abint values and dOint 1 reverts to its
					// dTint flags and drops aa once dNint is at least 16000 past its dSint.
					if ((ctrl.abint == 2 || toRemove.abint == 5 || toRemove.abint == 3 || toRemove.abint == 4 || toRemove.abint == 6 || toRemove.abint == 7 || toRemove.abint == 8) && toRemove.dOint == 1 && dNint - toRemove.dSint >= 16000) {
						toRemove.dint = toRemove.dTint;
						toRemove.dOint = 0;
						toRemove.aa = null;
					}
					ctrl = ctrl.bh;
				} while (true);
			}

		if (MainCanvas.jshortss != null
				&& (MainCanvas.aMint < 0 || MainCanvas.hint_int(MainCanvas.aMint) != 2))
			for (int i = 0; i < bints.length; i++) {
				if (bints[i] == -1)
					continue;
				short ars[] = MainCanvas.jshortss[bints[i]];
				if (ars == null)
					continue;
				// Each record takes 7 shorts. [0] and [1] are a position and [6] marks it as
				// spawned; a record at (0,0) is skipped.
				for (int j = 0; j < ars.length; j += 7) {
					int deltaX = ars[j] - Obj_g.bint_int(MainCanvas.hh.gint);
					int deltaY = ars[j + 1] - Obj_g.bint_int(MainCanvas.hh.hint);
					if (cintint_int(deltaX, deltaY) < 960 && ars[j + 6] == 0 && (ars[j] != 0 || ars[j + 1] != 0)) {
						Entity snd = MainCanvas.spawnVehicle(ars[j], ars[j + 1], ars[j + 2], 2, ars[j + 4]);
						// A new object that is already visible is freed unless qboolean is set.
						// Otherwise it keeps its bucket and offset and the record is marked.
						if (snd.isOnScreen() && !MainCanvas.qboolean) {
							snd.releaseToPool();
						} else {
							snd.ayint = bints[i];
							snd.azint = j;
							ars[j + 6] = 1;
						}
					}
				}

			}

	}

    /**
     * Takes an instance from the free pool (or creates a new one), resets it and initializes it
     * from the given spawn parameters according to its type id in abytes[0].
     */
    public static Entity spawn(int[] is)
    {
        Entity ref ;
        if (rh == null)
        {
            ref = ( new Entity() );
        }
        else
        {
            // Pops the head of the free pool. Clearing oh keeps the returned instance from still
            // pointing into the pool.
            ref = rh;
            rh = rh.oh;
            ref.oh = null;
        }
        ref.gboolean = false;
        ref.dboolean = false;
        ref.ayint = -1;
        ref.bYint = 0;
        ref.mh = null;
        ref.aKint = 0;
        ref.wboolean = false;
        ref.Nboolean = false;
        ref.abint = 0;
        ref.acint = 0;
        ref.abytes[ 3 ] = 0;
        ref.ayint = -1;
        ref.rint = -1;
        ref.sint = -1;
        ref.dBint = 0;
        ref.dCint = 0;
        ref.abytes[ 19 ] = 0;
        ref.bhint = -1;
        ref.ashort = 0;
        ref.qint = 0;
        ref.ajint = 0;
        ref.abytes[ 14 ] = 0;
        ref.dint = 0;
        ref.abytes[ 6 ] = 0;
        ref.mint = 0;
        ref.Aint = 0;
        ref.fh = null;
        ref.bkint = -1;
        ref.aAint = 0;
        ref.cint = 0;
        ref.bint = 0;
        ref.aaint = 0;
        ref.aint = 0;
        ref.qh = null;
        ref.ph = null;
        ref.Wint = 0;
        ref.pint = 0;
        ref.oint = -1;
        ref.nh = null;
        ref.lboolean = false;
        ref.eboolean = false;
        ref.Sint = -1;
        ref.aa = null;
        ref.jint = is[ 4 ];
        // Default frame value. Types 2 and 3 overwrite it from is[6].
        ref.abytes[1] = 3;
        ref.abytes[ 0 ] = (byte) is[ 0 ];

        // A type-0 request gets only the reset fields, jint and abytes[1] = 3. It is neither
        // initialized further nor registered.
        if (ref.abytes[ 0 ] != 0)
        {
            ref.gint = is[ 2 ];
            ref.hint = is[ 3 ];
            ref.iint = is[ 10 ];
            ref.ashorts[ 0 ] = 100;
            ref.aeint = 0;
            // The per-instance arrays are allocated once and kept across pool reuse. cints and
            // fints are refilled with -1 every time, while Aints and Cints keep their old
            // contents.
            if (ref.gints == null)
            {
                ref.gints = new int[ 3 ];
                ref.hints = new int[ 3 ];
                ref.iints = new int[ 3 ];
                ref.jints = new int[ 3 ];
            }

            ref.alongs = null;
            ref.abytes[ 2 ] = (byte) is[ 12 ];
            if ( ( ref.dint & 3 ) == 1 )
            {
                ref.abytes[ 16 ] = -1;
            }
            else
            {
                if (ref.abytes[ 2 ] >= 0)
                {
                    ref.abytes[ 16 ] = 0;
                }
            }

            if (ref.cints == null)
            {
                ref.cints = new int[ 6 ];
            }

            for ( int i = 0 ; i < ref.cints.length ; i++ )
            {
                ref.cints[ i ] = -1;
            }

            if (ref.fints == null)
            {
                ref.fints = new int[ 4 ];
            }

            for ( int i = 0 ; i < ref.fints.length ; i++ )
            {
                ref.fints[ i ] = -1;
            }

            ref.bnint = -1;
            ref.Iint = -1;
            ref.Jint = -1;
            ref.Kint = 0;
            Entity one;
            if (ref.Aints == null)
            {
                ref.Aints = new int[ 8 ];
            }

            if (ref.Cints == null)
            {
                ref.Cints = new int[ 8 ];
            }

            // Bints exists only for types 2 and 3. Once allocated, it stays when the instance is
            // later reused for another type.
            if ( ( ref.abytes[ 0 ] == 2 || ref.abytes[ 0 ] == 3 ) && ref.Bints == null)
            {
                ref.Bints = new int[ 8 ];
            }

            ref.vint = 0;
            switch ( ref.abytes[ 0 ] )
            {
                case 1:
                    one = ref;
                    Eint = 0;
                    MainCanvas.Rboolean = false;
                    MainCanvas.pboolean = true;
                    one.ashorts[ 1 ] = 100;
                    // Animation receives the raw is[2]/is[3] values. gint and hint are converted with
                    // Obj_g.aint_int only after that.
                    one.aa = new Animation( MainCanvas.abs[ one.jint ], one.gint, one.hint );
                    resetWantedLevel( );
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    one.adint = 1;
                    Gint = 0;
                    one.setPlayerState( 0 );
                    one.abytes[ 3 ] = 0;
                    MainCanvas.oboolean = true;
                    one.ashort = 0;
                    one.abytes[ 2 ] = -1;
                    one.ashorts[ 7 ] = (short) MainCanvas.aKint;
                    one.ashorts[ 2 ] = 0;
                    one.ashorts[ 3 ] = 0;
                    one.ashorts[ 4 ] = 0;
                    one.ashorts[ 5 ] = 0;
                    break;

                case 2:
                case 3:
                    one = ref;
                    one.stopMoving( );
                    one.uboolean = true;
                    one.azint = -1;
                    one.ayint = -1;
                    one.Kboolean = false;
                    cYint = -1;
                    // vint was set to 0 just above, so cUint always comes from row 0 of cshortss.
                    one.cUint = cshortss[ one.vint ][ 0 ];
                    one.Vint = 0;
                    one.abytes[ 2 ] = -1;
                    one.abytes[ 18 ] = -1;
                    one.dint |= 3;
                    one.jint += 26;
                    // The remap folds 28..38 onto 29, 31, 32, 36 or 37. For example, is[4] = 4
                    // gives 30 and then 32, and is[4] = 9 gives 35 and then 37. Values outside
                    // that range are handled below.
                    if (one.jint == 30 || one.jint == 34)
                    {
                        one.jint = 32;
                    }

                    if (one.jint == 33)
                    {
                        one.jint = 29;
                    }

                    if (one.jint == 35)
                    {
                        one.jint = 37;
                    }

                    if (one.jint == 38)
                    {
                        one.jint = 32;
                    }

                    if (one.jint == 28)
                    {
                        one.jint = 31;
                    }

                    // -1 means the range check below did not set vint. The switch further down
                    // then assigns one, so after it vint is always 8, 0, 12, 1, 4, 14 or 15.
                    one.vint = -1;
                    // Below 28 and 39 or above both collapse to 31 but are told apart by vint (0
                    // with dint bit 0x20, or 12 with ashort 32). For example, is[4] = 1 gives 27
                    // and takes the first branch, and is[4] = 13 gives 39 and takes the second.
                    if (one.jint < 28)
                    {
                        one.jint = 31;
                        one.fint = 1;
                        one.vint = 0;
                        one.dint |= 0x20;
                    }
                    else
                    {
                        if (one.jint >= 39)
                        {
                            one.jint = 31;
                            one.fint = 3;
                            one.vint = 12;
                            one.ashort = 32;
                        }
                    }

                    one.aa = new Animation( MainCanvas.abs[ one.jint ], one.gint, one.hint );
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    // -241 is ~0xF0, so bits 4 to 7 of the looked-up value are cleared.
                    one.iint = MainCanvas.kintint_int( 0,
                            Obj_d.aintintint_int( 0, Obj_g.bint_int( one.gint ), Obj_g.bint_int( one.hint ) ) )
                            & -241;
                    // Frame 0 is applied before copyProbeBoxes and placeAnimAndMeasureBox run. The real frame from is[6]
                    // is applied only afterwards.
                    one.abytes[1] = 0;
                    one.aa.setAnim( one.abytes[1], -1 );
                    one.adint = 3;
                    one.copyProbeBoxes( );
                    one.placeAnimAndMeasureBox( );
                    one.ashorts[ 8 ] = one.ashorts[ 4 ];
                    // Integer division: ashorts[5] = 250 gives 75. This reads values as they stand
                    // after copyProbeBoxes and placeAnimAndMeasureBox.
                    one.ashorts[ 9 ] = (short) ( one.ashorts[ 5 ] * 3 / 10 );
                    one.ashorts[ 7 ] = 3300;
                    one.ashorts[ 6 ] = 500;
                    one.aint = 0;
                    one.abytes[1] = (byte) is[ 6 ];
                    // For example, is[6] = 3 gives 256 - 48 = 208 before conversion. abytes[1] is
                    // a byte, so is[6] values above 127 wrap negative first.
                    one.eint = Obj_g.aint_int( 256 - ( one.abytes[1] << 4 ) );
                    one.aa.setAnim( one.abytes[1], -1 );
                    one.buildProbeBox( );
                    switch ( one.jint )
                    {
                        case 29:
                            one.vint = 8;
                            break;

                        case 31:
                            if (one.vint != 0 && one.vint != 12)
                            {
                                one.vint = 1;
                            }
                            break;

                        case 32:
                            one.vint = 4;
                            break;

                        case 36:
                            one.vint = 14;
                            break;

                        case 37:
                            one.vint = 15;
                            break;
                    }

                    one.aN_void( );
                    // Type 3 additionally calls abyteh_void with 17 while MainCanvas.state is 4.
                    if (one.abytes[0] == 3 && MainCanvas.state == 4)
                    {
                        one.abyteh_void( (byte) 17, null );
                    }

                    // The fint rules below run in order, and each later one overrides the earlier
                    // ones. Bit 0x20 forces 1, vint 12 forces 3, and a plain vint 1 may switch to
                    // 2.
                    one.Aint = Obj_g.aintint_int( 0, 100 );
                    if (one.abytes[0] == 3 && one.aa.getBank( ).dint > 2)
                    {
                        // A random fint is chosen only for type 3 when the animation reports more
                        // than two variants. Otherwise the start is 0.
                        one.fint = Obj_g.aintint_int( 0, one.aa.getBank( ).dint - 1 );
                    }
                    else
                    {
                        one.fint = 0;
                    }

                    if (one.vint == 1 && one.fint == 1 && ( one.dint & 0x20 ) != 32)
                    {
                        one.fint += Obj_g.aintint_int( -1, 2 );
                    }

                    if (( one.dint & 0x20 ) == 32)
                    {
                        one.fint = 1;
                    }

                    if (one.vint == 12)
                    {
                        one.fint = 3;
                    }

                    if (one.vint == 1 && ( one.dint & 0x20 ) != 32
                            && Obj_g.aintint_int( 0, 6 ) < 1)
                    {
                        one.fint = 2;
                    }

                    cKint = 0;
                    one.cOint = 0;
                    one.Uint = one.eint;
                    one.cLint = 0;
                    one.cNint = 0;
                    one.cMint = 0;
                    break;

                case 4:
                    one = ref;
                    one.Bint = -1;
                    one.cjint = 0;
                    one.ceint = -1;
                    one.Aint = 0;
                    one.Jint = -1;
                    one.bsint = 0;
                    one.aEint = Obj_g.aintint_int( 186, 247 );
                    one.xboolean = false;
                    one.adint = 1;
                    one.jint += 22;
                    one.gint = Obj_g.aint_int( one.gint );
                    one.hint = Obj_g.aint_int( one.hint );
                    one.ashorts[ 0 ] = 40;
                    one.ashorts[ 1 ] = 40;
                    // Clears the two low flag bits. The pooled reset above already zeroed dint, so
                    // this only matters for bits set since then.
                    one.dint &= ~3;
                    if (is[ 5 ] != -1)
                    {
                        // Unlike type 1, Animation receives the coordinates after conversion, passed
                        // back through Obj_g.bint_int.
                        one.aa = new Animation( MainCanvas.abs[ one.jint ], Obj_g.bint_int( one.gint ),
                                Obj_g.bint_int( one.hint ) );
                        one.aa.setAnim( is[ 5 ], -1 );
                        setAction( one, 0, one.abytes[1], one.bkint );
                        one.aintintboolean_void( one.aa.getAnim( ), one.aa.b_int( ), false );
                    }
                    else
                    {
                        one.kint = is[ 6 ];
                        one.computeHitBox( one.kint );
                    }

                    one.cints[ 1 ] = one.hint - Obj_g.aint_int( 7 );
                    one.cints[ 5 ] = Obj_g.aint_int( 16 );
                    // cints[3] is cints[1] plus cints[5], so it must follow both assignments.
                    one.cints[ 3 ] = one.cints[ 1 ] + one.cints[ 5 ];
                    one.ashort = 0;
                    one.abytes[ 6 ] = 0;
                    one.L_void( );
                    one.xboolean = false;
                    one.abytes[ 2 ] = -1;
                    break;

                case 5:
                case 7:
                    ref.dint = is[ 8 ];
                    ref.adint = 1;
                    ref.jint += 39;
                    ref.abint = is[ 11 ];
                    ref.gint = Obj_g.aint_int( ref.gint );
                    ref.hint = Obj_g.aint_int( ref.hint );
                    if (is[ 5 ] != -1)
                    {
                        // An existing Animation from a previous use of this pooled instance is
                        // reloaded here instead of being replaced.
                        if (ref.aa == null)
                        {
                            ref.aa = new Animation( );
                        }

                        ref.aa.setBank( MainCanvas.abs[ ref.jint ] );
                        ref.aa
                                .aintint_void( Obj_g.bint_int( ref.gint ), Obj_g.bint_int( ref.hint ) );
                        ref.aa.setAnim( is[ 5 ], -1 );
                        if (( is[ 7 ] & 0x80 ) != 0)
                        {
                            ref.aintintboolean_void( ref.aa.getAnim( ), ref.aa.b_int( ), false );
                        }

                        // Bit 7 of is[7] only selects whether aintintboolean_void or computeHitBox is
                        // called. It is stripped from the stored value.
                        ref.iint = is[ 7 ] & -129;
                    }
                    else
                    {
                        ref.kint = is[ 6 ];
                        if (( is[ 7 ] & 0x80 ) != 0)
                        {
                            ref.computeHitBox( ref.kint );
                        }

                        ref.iint = is[ 7 ] & -129;
                    }

                    // Type 7, or an is[7] of exactly -1, ignores the given value and takes it from
                    // the map at the current position with bits 4 to 7 cleared.
                    if (ref.abytes[ 0 ] == 7 || is[ 7 ] == -1)
                    {
                        ref.iint = MainCanvas.kintint_int( 0,
                                Obj_d.aintintint_int( 0, Obj_g.bint_int( ref.gint ), Obj_g.bint_int( ref.hint ) ) )
                                & -241;
                    }

                    if (ref.abytes[ 0 ] == 7 || ( ref.abytes[ 0 ] == 5 && ref.dint != 0 ))
                    {
                        ref.buildProbeBox( );
                        ref.copyProbeBoxes( );
                        updateCollisionBox( ref );
                    }

                    // A negative result is also recorded as bit 1024 in dint.
                    if (ref.iint < 0)
                    {
                        ref.dint |= 1024;
                    }

                    ref.abytes[ 6 ] = 0;
                    ref.Bint = -1;
                    if (ref.abytes[ 0 ] == 5)
                    {
                        ref.dOint = 0;
                    }
                    break;
            }

            updateCollisionBox( ref );
            // Only type 5 with an abint other than -1 goes into a per-cell list of ahs. Every
            // other type with a non-zero abytes[0] is registered through addToActiveList.
            if (ref.abytes[ 0 ] == 5 && ref.abint != -1)
            {
                int cell = Obj_d.getBlockCell( ref.gint, ref.hint );
                if (ahs == null)
                {
                    // The cell array is sized from Obj_d.eint the first time it is needed and is
                    // reused after that.
                    ahs = new Entity[ Obj_d.eint ];
                }

                Entity head = ahs[ cell ];
                ref.bh = null;
                ref.ch = null;

                // insert into the cell's list, kept in ascending order of hint
                while ( true )
                {
                    boolean atHead;
                    // Reached the end of the list: ref is appended after the last node visited, or
                    // becomes the only entry if the cell was empty.
                    if (head == null)
                    {
                        if (ref.ch != null)
                        {
                            ref.ch.bh = ref;
                            atHead = false;
                        }
                        else
                        {
                            atHead = true;
                        }
                    }
                    else
                    {
                        if (ref.hint >= head.hint)
                        {
                            ref.ch = head;
                            head = head.bh;
                            continue;
                        }

                        // Splices ref in before head. If head had no ch predecessor, then ref
                        // becomes the new first node of the cell.
                        atHead = false;
                        ref.ch = head.ch;
                        if (ref.ch != null)
                        {
                            ref.ch.bh = ref;
                        }
                        else
                        {
                            atHead = true;
                        }

                        ref.bh = head;
                        head.ch = ref;
                    }

                    if (atHead)
                    {
                        ahs[ cell ] = ref;
                    }
                    break;
                }
            }
            else
            {
                addToActiveList( ref );
            }
        }

        // Type 1 also resets dFint and dEint and replaces aintss with 20 empty rows.
        if (ref.abytes[ 0 ] == 1)
        {
            ref.dFint = -1;
            dEint = 0;
            aintss = new int[ 20 ][];
        }

        return ref;
    }

    // Draws every listed entity, the progress and status bars of the selected
    // unit, and either the targeting cursor or the nearest-target marker.
    static void drawAll(int unusedArg) {
        pboolean = false;
        for (Entity entity = eh; entity != null; entity = entity.qh) {
            // Entities with abytes[0] == 5 and jint == 43 are neither updated nor drawn.
            if (entity.abytes[0] != 5 || entity.jint != 43) {
                entity.draw();
                MainCanvas.ah_void(entity);
                // Target marker on the selected unit, unless aNint == 20.
                if (hboolean && entity == MainCanvas.hh && MainCanvas.aNint != 20) {
                    SpriteBank sprite = MainCanvas.abs[46];
                    int frameIdx = Obj_g.c_ % sprite.getAframeCount(0);
                    sprite.drawAframe(Obj_g.aGraphics, 0, frameIdx, entity.aa.aint,
                            entity.aa.bint, 0, 0, 0);
                }
            }
        }

        // The selected unit is drawn again after the loop, so it ends up over the other entities.
        if (pboolean) {
            MainCanvas.hh.draw();
        }

        // Progress bar over the selected unit.
        if (MainCanvas.state == 17) {
            if ((MainCanvas.hh.dint & 0x2000) != 0) {
                // Integer division: arint 750 gives 50 before Obj_g.aint_int.
                int progressValue = Obj_g.aint_int(MainCanvas.arint * 100 / 1500);
                int barX = Obj_g.bint_int(MainCanvas.hh.gint) - Obj_d.cint_int(0);
                int barY = Obj_g.bint_int(MainCanvas.hh.hint) - Obj_d.dint_int(0);
                MainCanvas.aintintintintint_void(progressValue, barX, barY, 16711680, 238);
                // The 0x2000 bit is cleared after each draw, so the bar shows only on frames where
                // it is set again.
                MainCanvas.hh.dint &= ~0x2000;
            } else {
                if (Gint != 11 && !MainCanvas.Zboolean && !MainCanvas.Yboolean) {
                    MainCanvas.arint = 0;
                }
                MainCanvas.hh.dint &= ~4;
            }
        }

        // Status bar above the selected unit: yellow if its mh has abytes[0] == 3, else green.
        Entity owner = MainCanvas.hh;
        int barIdx;
        // Drawn only for a positive cJint; owner.mh must then be non-null.
        if (cJint > 0) {
            int barX = Obj_g.bint_int(owner.gint) - Obj_d.cint_int(0);
            int barY = Obj_g.bint_int(owner.hint) - Obj_d.dint_int(0);
            int barColor;
            if (owner.mh.abytes[0] == 3) {
                barColor = 16776960; // yellow
                barIdx = 237;
            } else {
                barColor = 65280;    // green
                barIdx = 236;
            }
            MainCanvas.aintintintintint_void(cJint, barX, barY, barColor, barIdx);
        }

        if (Gint != 8 && Gint != 9) {
            if (MainCanvas.hh != kh && !MainCanvas.Nboolean && Gint != 11 && !MainCanvas.Lboolean
                    && MainCanvas.bbyte == -1 && MainCanvas.cString == "") {
                Entity target = MainCanvas.hh.findNearestVehicle(Tint);
                if (target != null) {
                    MainCanvas.hboolean = true;
                    SpriteBank sprite = MainCanvas.abs[46];
                    int spriteFrame = Obj_g.c_ % sprite.getAframeCount(0);
                    sprite.drawAframe(Obj_g.aGraphics, 0, spriteFrame, target.aa.aint,
                            target.aa.bint, 0, 0, 0);
                } else {
                    MainCanvas.hboolean = false;
                }
            }
        } else {
            // Flickering corner brackets around jh while in cursor mode.
            MainCanvas.Vint++;
            Entity pendingEnt = jh;
            int flickerCount = MainCanvas.Vint;
            Entity entity = pendingEnt;
            if (!pendingEnt.oboolean) {
                int screenX = Obj_g.bint_int(entity.gint);
                int screenY = Obj_g.bint_int(entity.hint);
                screenX -= Obj_d.cint_int(0);
                screenY -= Obj_d.dint_int(0);
                // Red and blue both take Vint * 10 & 0xff while green stays 0xff; Vint 3 gives
                // 0x1EFF1E, and the shade wraps every 26 frames or so.
                Obj_g.aint_void(flickerCount * 10 & 0xff | ((flickerCount * 10 & 0xff) << 16 | 0xff00));
                // Each corner of a 48-pixel box centred on the entity gets two 12-pixel strokes.
                Obj_g.bintintintint_void(screenX - 24, screenY - 24, screenX - 12, screenY - 24);
                Obj_g.bintintintint_void(screenX - 24, screenY - 24, screenX - 24, screenY - 12);
                Obj_g.bintintintint_void(screenX - 24, screenY + 24, screenX - 12, screenY + 24);
                Obj_g.bintintintint_void(screenX - 24, screenY + 24, screenX - 24, screenY + 12);
                Obj_g.bintintintint_void(screenX + 24, screenY - 24, screenX + 12, screenY - 24);
                Obj_g.bintintintint_void(screenX + 24, screenY - 24, screenX + 24, screenY - 12);
                Obj_g.bintintintint_void(screenX + 24, screenY + 24, screenX + 12, screenY + 24);
                Obj_g.bintintintint_void(screenX + 24, screenY + 24, screenX + 24, screenY + 12);
            }
        }
    }

    // Clear the three static entity references.
    private static void I_void() {
        ih = null;
        jh = null;
        vh = null;
    }

    // Release entity back to pool.
    public final void releaseToPool() {
        // ashorts[0] == -1 marks an entity already released; the body below sets it, so a second call
        // does nothing and cannot push the same node onto the free list twice.
        if (ashorts[0] != -1) {
            if (ayint != -1 && MainCanvas.jshortss != null && MainCanvas.jshortss[ayint] != null
                    && azint < MainCanvas.jshortss[ayint].length) {
                MainCanvas.jshortss[ayint][azint + 6] = 0;
            }

            // Free the tile state entry this entity occupied.
            if (abytes[0] == 7 && oint != -1 && !MainCanvas.qboolean) {
                int tileIndex = Obj_g.bint_int(gint) / (Obj_d.gint_int(0) * 24);
                int gridY = Obj_g.bint_int(hint) / (Obj_d.hint_int(0) * 24);
                // Convert 2D grid coords to linear tile index.
                tileIndex += Obj_d.cint * gridY;
                // Each tile entry holds 8 shorts per slot; oint 2 gives offset 16, so the flag
                // sits at index 23.
                int stateOffset = oint << 3;
                if (MainCanvas.bshortss[tileIndex][stateOffset + 7] == 1) {
                    MainCanvas.bshortss[tileIndex][stateOffset + 7] = 0;
                }
            }

            ayint = -1;
            ashorts[0] = -1;
            mint = -1;
            fh = null;
            sh = null;
            ah = null;
            mh = null;
            th = null;
            uh = null;

            // Push to free list.
            oh = rh;
            rh = this;

            // Unlink from the active list.
            if (ch != null) {
                ch.bh = bh;
            } else if (this == dh) {
                dh = bh;
            }
            if (bh != null) {
                bh.ch = ch;
            }
            bh = null;
            ch = null;
        }
    }

    final void draw()
    {
        if (MainCanvas.Nboolean && (abytes[0] == 2 || abytes[0] == 3 || abytes[0] == 4))
        {
            MainCanvas.w_void();
        }
        // dhint is a phase kept in 0..255 that advances 81 per frame, so 200 becomes 281 & 0xff =
        // 25. The amplitude shrinks in proportion to dfint / dgint as dfint counts down by
        // Obj_g.b_.
        if (dfint > 0)
        {
            diint = Obj_g.bint_int(Obj_g.dint_int(dhint) * ddint) * dfint / dgint;
            // The vertical term uses the mirrored phase, -dhint & 0xff, so phase 25 reads as 231.
            djint = Obj_g.bint_int(Obj_g.cint_int(-dhint & 0xff) * deint) * dfint / dgint;
            dhint += 81;
            dhint &= 0xff;
            dfint -= Obj_g.b_;
        }

        // position is offset for drawing and restored afterwards
        int savedX = gint;
        int savedY = hint;
        // The offset is added to the live position so every draw call in the switch sees it. Each
        // break below falls through to the restore after the switch, so the stored position is
        // unchanged once drawing ends.
        gint += diint;
        hint += djint;

        switch (abytes[0])
        {
            case 0:
                break;

            case 1:
            {
                aa.getBank().eint_void(0);
                aa.getBank().setVariant(-1);
                if (!MainCanvas.Nboolean && Gint != 6)
                {
                    if (MainCanvas.Yboolean)
                    {
                        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
                                Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))), 32))
                        {
                            break;
                        }
                        setAction(this, 30, abytes[1], -1);
                    }

                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                            Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                    aa.getBank().eint_void(0);

                    if (MainCanvas.Rboolean && MainCanvas.Uboolean && MainCanvas.aTint != 11)
                    {
                        SpriteBank markerSheet = MainCanvas.abs[46];
                        int markerIdx = MainCanvas.aTint;
                        int markerFrame = Obj_g.c_ % markerSheet.getAframeCount(markerIdx);
                        markerSheet.drawAframe(Obj_g.aGraphics, markerIdx, markerFrame,
                                aa.aint, aa.bint, 0, 0, 0);

                        if (MainCanvas.aTint == 12)
                        {
                            MainCanvas.abs[2].eint_void(1);
                            MainCanvas.abs[2].drawText(Obj_g.aGraphics,
                                    MainCanvas.getText(326), aa.aint, aa.bint - 130, 3);
                        }
                    }

                    if (MainCanvas.gh == this)
                    {
                        SpriteBank selectSheet = MainCanvas.abs[49];
                        selectSheet.drawAframe(Obj_g.aGraphics, 1, 3, aa.aint, aa.bint,
                                0, 0, 0);
                    }

                    // pboolean is static and shared by every instance. The first object drawn with
                    // a target sets it and stops drawing for that frame; after that, no instance
                    // takes this early exit until something else clears the flag. Case 2/3 uses
                    // the same flag.
                    boolean hasTarget = isUnderHigherLayer(this);
                    if (hasTarget && iint != -1 && Gint != 3)
                    {
                        aa.getBank().eint_void(aa.getBank().dint - 1);
                        if (!pboolean)
                        {
                            pboolean = true;
                            break;
                        }
                    }

                    // Bit 0x400 stays set until aKint passes 1000. At that point it is cleared and
                    // MainCanvas.acint is set.
                    if ((dint & 0x400) == 1024 && !eboolean)
                    {
                        if (aKint > 1000)
                        {
                            dint &= ~0x400;
                            MainCanvas.acint = 1;
                        }
                        else
                        {
                            setAction(this, 30, abytes[1], 1);
                        }
                    }

                    // && binds tighter than ||, so getAction(this) == 5 alone is enough to draw here.
                    if (bjint != 18 && Gint != 2 && (Gint != 5 || Kint != 14) && !hasTarget
                            || getAction(this) == 5)
                    {
                        int offsetX = 0;
                        if (Gint == 7 && bbyte == 3)
                        {
                            if (ah.gint < gint)
                            {
                                // bbytes holds rows of cFint bytes, and this reads column 2 of row
                                // bbyte + 1. With cFint 5 the index is 22. The sign follows which
                                // side of this object ah is on.
                                offsetX = -bbytes[(bbyte + 1) * cFint + 2];
                            }
                            else
                            {
                                offsetX = bbytes[(bbyte + 1) * cFint + 2];
                            }
                        }

                        if (Gint == 3)
                        {
                            int stage;
                            // Below Obj_g.aint_int(128), the raw difference is used. From there
                            // on, it is scaled by bfint / Obj_g.aint_int(256). The result is then
                            // bucketed: 6 and above gives 2, 1..5 gives 1, and anything else gives
                            // 0.
                            if (bfint < Obj_g.aint_int(128))
                            {
                                stage = iint - aRint;
                            }
                            else
                            {
                                stage = bfint * (iint - aRint) / Obj_g.aint_int(256);
                            }

                            if (stage >= 6)
                            {
                                stage = 2;
                            }
                            else if (stage >= 1)
                            {
                                stage = 1;
                            }
                            else
                            {
                                stage = 0;
                            }

                            if (Bboolean)
                            {
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        aYint + bdint - Obj_d.dint_int(0), this, stage);
                            }
                            else if (Cboolean)
                            {
                                // & ~0xf0 clears bits 4..7 of the value. It is clamped to iint,
                                // turned into a depth iint - value, and capped at 6.
                                stage = MainCanvas.kintint_int(0,
                                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~0xf0;
                                if (stage > iint)
                                {
                                    stage = iint;
                                }
                                stage = iint - stage;
                                if (stage > 6)
                                {
                                    stage = 6;
                                }
                                // Each depth step lowers the draw point by 12, so depth 3 gives
                                // +36 and depth 6 gives +72. The depth is then bucketed like
                                // stage.
                                int drawY = Obj_g.bint_int(hint) + stage * 24 / 2;
                                if (stage >= 6)
                                {
                                    stage = 2;
                                }
                                else if (stage >= 1)
                                {
                                    stage = 1;
                                }
                                else
                                {
                                    stage = 0;
                                }
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        drawY - Obj_d.dint_int(0), this, stage);
                            }
                            else
                            {
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, stage);
                            }
                        }
                        else if (Jint != -1)
                        {
                            if (bjint != 18 && Gint != 2)
                            {
                                if (Iint == 0)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) + 12 - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                                else if (Iint == 2)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) - 12 - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                                else if (Iint == 3)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                            }
                        }
                        else if (Gint != 12 && Gint != 13 && getAction(this) != 176)
                        {
                            aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                    Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                        }
                    }

                    // bouncing triangle marker above a targeted object
                    if (hasTarget && iint != -1)
                    {
                        int markX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
                        // (c_ & 3) bobs the marker 0..3 pixels with the frame counter.
                        int markY = Obj_g.bint_int(hint) - Obj_d.dint_int(0) + (Obj_g.c_ & 3);
                        Obj_g.aint_void(16777215);
                        Obj_g.dintintintintintint_void(markX - 12, markY, markX + 12, markY, markX, markY + 12);
                        Obj_g.aint_void(3937113);
                        drawTriangleOutline(markX - 12, markY, markX + 12, markY, markX, markY + 12);
                    }

                    aa.draw();

                    if (Gint == 11 && mh.abytes[0] == 3 && cJint >= Obj_g.aint_int(50))
                    {
                        aString_void(MainCanvas.getText(146));
                    }

                    if (Jint != -1 && bnint == 1 && Kint == 0)
                    {
                        Obj_g.aintintintint_void(0, 0, Obj_g.e_int(), Obj_g.f_int());
                    }

                    L_void();

                    if ((Iint != 2 && Iint != 0 || Jint != 0 || Gint != 5) && Gint != 3 && Gint != 12
                            && !hasTarget)
                    {
                        SpriteBank sheet = aa.getBank();
                        if (aa.getAnim() != -1)
                        {
                            drawCoveringTiles(sheet);
                        }
                    }

                    if (Gint == 4 || Gint == 5)
                    {
                        SpriteBank animSheet = aa.getBank();
                        int frameIndex = animSheet.getFrameId(aa.getAnim(), aa.b_int());
                        int[] points = animSheet.aint_ints(frameIndex);

                        // dFint holds the last frame index that spawned a spark, so only a change
                        // of animation frame adds one, not every draw call. It is reset to -1 when
                        // the frame has fewer than four points, so the next valid frame spawns
                        // again.
                        if (points != null && points.length >= 4 && frameIndex != dFint)
                        {
                            dFint = frameIndex;
                            // The point offsets are converted to absolute coordinates in the array
                            // itself, with even indices taking x and odd indices taking y. Points
                            // 2 and 3 become the spark origin and point 1 becomes its floor.
                            for (int k = 0; k < points.length; k++)
                            {
                                if ((k & 1) == 0)
                                {
                                    points[k] += Obj_g.bint_int(gint);
                                }
                                else
                                {
                                    points[k] += Obj_g.bint_int(hint);
                                }
                            }

                            int sparkX = points[2];
                            int sparkY = points[3];
                            int groundY = points[1];
                            byte dir = abytes[1];

                            // spark entry: x, y, vx, vy, offset x, offset y, ground y
                            if (aintss != null)
                            {
                                // aintss is used as a ring. dEint is wrapped before use, so once
                                // every slot has been used the oldest spark is overwritten. With
                                // length 8, dEint 8 becomes 0.
                                if (dEint >= aintss.length)
                                {
                                    dEint %= aintss.length;
                                }
                                if (aintss[dEint] == null)
                                {
                                    aintss[dEint] = new int[7];
                                }
                                aintss[dEint][0] = sparkX;
                                aintss[dEint][1] = sparkY;
                                // Speeds are picked from 256..512 and 512..700 and then negated,
                                // so a spark starts moving left and up, since y grows downward.
                                // Direction 2 mirrors both the start x about the anchor and the
                                // horizontal speed.
                                aintss[dEint][2] = Obj_g.aintint_int(256, 512);
                                aintss[dEint][3] = Obj_g.aintint_int(512, 700);
                                aintss[dEint][2] = -aintss[dEint][2];
                                aintss[dEint][3] = -aintss[dEint][3];
                                aintss[dEint][4] = sparkX - Obj_g.bint_int(gint);
                                aintss[dEint][5] = sparkY - Obj_g.bint_int(hint);
                                aintss[dEint][6] = groundY;
                                if (dir == 2)
                                {
                                    aintss[dEint][0] -= aintss[dEint][4] * 2;
                                    aintss[dEint][2] = -aintss[dEint][2];
                                }
                                dEint++;
                            }
                        }
                        else if (points == null || points.length < 4)
                        {
                            dFint = -1;
                        }
                    }

                    for (int i = 0; i < aintss.length; i++)
                    {
                        if (aintss[i] != null)
                        {
                            int vx = aintss[i][2];
                            int vy = aintss[i][3];
                            // Velocities go through Obj_g.bint_int like positions, and each frame
                            // adds 256 to vy. On reaching its floor, a spark is clamped and
                            // bounces with a third of its speed reversed, so vy 1200 becomes -400.
                            // The slot is freed once Obj_g.eint_int of the new vy is 512 or less.
                            aintss[i][0] += Obj_g.bint_int(vx);
                            aintss[i][1] += Obj_g.bint_int(vy);
                            aintss[i][3] += 256;
                            if (aintss[i][1] >= aintss[i][6])
                            {
                                aintss[i][1] = aintss[i][6];
                                aintss[i][3] = -aintss[i][3] / 3;
                                if (Obj_g.eint_int(aintss[i][3]) <= 512)
                                {
                                    if (aintss != null && aintss[i] != null)
                                    {
                                        aintss[i] = null;
                                    }
                                }
                            }
                        }
                    }

                    Obj_g.aGraphics.setColor(16691489);
                    for (int i = 0; i < aintss.length; i++)
                    {
                        if (aintss[i] != null)
                        {
                            int sx = aintss[i][0] - 1 - Obj_d.cint_int(0);
                            int sy = aintss[i][1] - 1 - Obj_d.dint_int(0);
                            // The dot alternates between 2x1 and 1x2 on odd and even ticks.
                            if ((Obj_g.c_ & 1) == 0)
                            {
                                Obj_g.aGraphics.fillRect(sx, sy, 2, 1);
                            }
                            else
                            {
                                Obj_g.aGraphics.fillRect(sx, sy, 1, 2);
                            }
                        }
                    }
                }
                break;
            }

            case 2:
            case 3:
            {
                placeAnimAndMeasureBox();
                boolean hasPath = false;
                bboolean = false;

                // For kh, isCoveredByTiles only selects the palette and marker. For any other object, a
                // true result ends its drawing for this frame.
                if (kh == this)
                {
                    hasPath = isCoveredByTiles(this);
                    bboolean = hasPath;
                }
                else
                {
                    bboolean = isCoveredByTiles(this);
                    if (bboolean)
                    {
                        break;
                    }
                }

                // This is the same static pboolean as in case 1. Setting it from either case
                // blocks the early exit in both.
                if (kh == this && bboolean && !pboolean && !b_boolean())
                {
                    pboolean = true;
                    break;
                }

                if (kh != this || !hasPath || iint == -1)
                {
                    if (!lboolean)
                    {
                        // zints is refilled only while lboolean is false. The values are converted
                        // in x,y pairs to offsets from the current position, giving four pairs for
                        // length 8.
                        ahintints_void(this, aa.getAnim(), zints);
                        for (int p = 0; p < zints.length; p += 2)
                        {
                            zints[p] = Obj_g.aint_int(zints[p]) - gint;
                            zints[p + 1] = Obj_g.aint_int(zints[p + 1]) - hint;
                        }
                    }

                    if (vint == 14)
                    {
                        // For non-negative Hint, this equals 100 - Hint / 4, so Hint 40 gives 90.
                        MainCanvas.abs[43].drawAframeScaled(Obj_g.aGraphics, 0, 0, aa.aint, aa.bint,
                                0, 100 - (Hint >> 2));
                    }
                }

                if (MainCanvas.aMint != -1 && MainCanvas.aNint == 58 && MainCanvas.Nboolean && MainCanvas.fh == this
                        && overlapsRect(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint),
                        Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint),
                        Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + MainCanvas.akint),
                        Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + MainCanvas.alint)))
                {
                    MainCanvas.Cboolean = true;
                }

                aa.getBank().eint_void(fint);
                if (kh == this && hasPath && iint != -1)
                {
                    // The last palette is used only when the sheet has more than one, since with a
                    // single palette dint - 1 is 0.
                    int palette = aa.getBank().dint - 1;
                    if (palette > 0)
                    {
                        aa.getBank().eint_void(palette);
                    }
                }

                if (kh == this && vint == 14)
                {
                    aa.bint -= Hint;
                }

                if (vint == 14 && this == MainCanvas.hh && Hint <= 50)
                {
                    SpriteBank bodySheet = aa.getBank();
                    int frame = Obj_g.c_ % bodySheet.getAframeCount(19);
                    bodySheet.drawAframe(Obj_g.aGraphics, 19, frame, aa.aint,
                            aa.bint + Hint, 0, 0, 0);
                }

                if (!hasPath && d_boolean())
                {
                    SpriteBank imagePicked = MainCanvas.abs[64];
                    // Each row has two entries, so row 3 gives 6, or 7 for kh with aint above 0.
                    // Its frame advances every fourth tick.
                    int drawIdx = (aa.getAnim() << 1) + (aint > 0 && this == kh ? 1 : 0);
                    imagePicked.drawAframe(Obj_g.aGraphics, drawIdx,
                            (Obj_g.c_ >> 2) % imagePicked.getAframeCount(drawIdx), aa.aint, aa.bint, 0, 0, 0);
                }

                aa.draw();

                if (vint == 14)
                {
                    SpriteBank bodySheet = aa.getBank();
                    int row;
                    if (this != MainCanvas.hh)
                    {
                        row = 16;
                    }
                    else if (biint < 20)
                    {
                        row = 17;
                    }
                    else
                    {
                        row = 18;
                    }
                    // Row 16 is used for objects other than hh, and 17 or 18 for hh depending on
                    // biint. Frames advance every tick once biint reaches 10 and every second tick
                    // below that.
                    int frame = Obj_g.c_ / (biint >= 10 ? 1 : 2) % bodySheet.getAframeCount(row);
                    bodySheet.drawAframe(Obj_g.aGraphics, row, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if (vint == 1 && fint == 2)
                {
                    SpriteBank drawSpear = MainCanvas.abs[61];
                    int row = aa.getAnim();
                    drawSpear.drawAframe(Obj_g.aGraphics, row, 0, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if ((dint & 0x20) == 32)
                {
                    SpriteBank effectSheet = MainCanvas.abs[60];
                    int palette = effectSheet.dint - 1;
                    if (palette > 0 && isCoveredByTiles(this))
                    {
                        effectSheet.eint_void(palette);
                    }
                    else
                    {
                        effectSheet.eint_void(0);
                    }

                    int row;
                    int frame;
                    // Kinds 9, 20 and 14 animate on the object's own row. All others show frame 0
                    // of the row 16 higher.
                    if (abytes[6] != 9 && abytes[6] != 20 && abytes[6] != 14)
                    {
                        row = aa.getAnim() + 16;
                        frame = 0;
                    }
                    else
                    {
                        row = aa.getAnim();
                        frame = Obj_g.c_ % effectSheet.getAframeCount(aa.getAnim());
                    }
                    effectSheet.drawAframe(Obj_g.aGraphics, row, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if (!e_boolean() && !d_boolean())
                {
                    // low health warning below 10 percent
                    if (ashorts[0] <= ashorts[1] * 10 / 100 && ashorts[0] != -1)
                    {
                        SpriteBank warnSheet = MainCanvas.abs[54];
                        int frame = Obj_g.c_ % warnSheet.getAframeCount(abytes[1]);
                        warnSheet.drawAframe(Obj_g.aGraphics, abytes[1], frame, aa.aint,
                                aa.bint, 0, 0, 0);
                    }
                }
                else if (abytes[0] == 2)
                {
                    if (kh == this || MainCanvas.hh == this)
                    {
                        MainCanvas.bh.aa.aintint_void(aa.aint, aa.bint);
                        MainCanvas.abs[25].eint_void(0);
                        if (hasPath)
                        {
                            MainCanvas.abs[25].eint_void(MainCanvas.abs[25].dint - 1);
                        }

                        if (d_boolean())
                        {
                            MainCanvas.abs[25].drawAframe(Obj_g.aGraphics, aa.getAnim() + 48, 0,
                                    aa.aint, aa.bint, 0);
                        }
                        else
                        {
                            MainCanvas.abs[25].drawAframe(Obj_g.aGraphics, aa.getAnim(), 0,
                                    aa.aint, aa.bint, 0);
                        }
                    }
                }
                else
                {
                    MainCanvas.abs[25].eint_void(3);
                    MainCanvas.abs[25].drawAframe(Obj_g.aGraphics, aa.getAnim(), 0, aa.aint,
                            aa.bint, 0);
                }

                // abytes[18] is a bit index into bCint, and a negative value disables this check.
                // It fires while that bit is unset and ashorts[0] is at most a quarter of
                // ashorts[1], using integer division: 200 gives 50.
                if (abytes[18] >= 0 && (bCint & 1 << abytes[18]) == 0 && ashorts[0] <= ashorts[1] * 25 / 100)
                {
                    abytes[18] = ah_byte(this);
                }

                // && binds tighter than ||, so this is three independent alternatives. The last
                // one needs both bits of 0x180000 set and aint == 0. Otherwise, a nonzero aint
                // clears those bits.
                if (MainCanvas.aMint != -1 && (MainCanvas.aNint == 61 || MainCanvas.aNint == 9)
                        && MainCanvas.fh == this || abytes[0] == 2
                        && (MainCanvas.aNint == 4 || MainCanvas.aNint == 62) && (MainCanvas.cshort & 2) == 2
                        && MainCanvas.oboolean && (dint & 0x800) == 2048
                        && (!MainCanvas.aaboolean || MainCanvas.aaboolean && (dint & 0x4000) == 16384)
                        || (dint & 0x180000) == 1572864 && aint == 0 && MainCanvas.oboolean)
                {
                    SpriteBank markerSheet = MainCanvas.abs[46];
                    int frame = Obj_g.c_ % markerSheet.getAframeCount(0);
                    markerSheet.drawAframe(Obj_g.aGraphics, 0, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }
                else if (aint != 0)
                {
                    dint &= ~0x180000;
                }

                SpriteBank sheet = aa.getBank();
                int frameIndex = sheet.getFrameId(aa.getAnim(), aa.b_int());
                // Bits 0x18 are kept only on MainCanvas.hh and are cleared on every other object
                // as soon as it is drawn.
                if (this != MainCanvas.hh && (dint & 0x18) == 24)
                {
                    dint &= ~0x18;
                }

                int[] points = null;
                if (this == MainCanvas.hh)
                {
                    points = sheet.aint_ints(frameIndex);
                }

                // This runs only for MainCanvas.hh, which is the only case where points was
                // loaded, and only on even ticks. Bits 0x18 must both be set, and fh must exist.
                if (this == MainCanvas.hh && (dint & 0x18) == 24 && fh != null && (Obj_g.c_ & 1) == 0)
                {
                    short frameId = sheet.bshorts[aa.getAnim()];
                    int offX = sheet.getAframeOffsetX(frameId);
                    int offY = sheet.getAframeOffsetY(frameId);
                    int pointIdx = 12;
                    // abytes[1] is scaled by 16 and taken from 256, so 4 gives 192.
                    int dirX = Obj_g.aint_int(Obj_g.dint_int(256 - abytes[1] * 16)) / MainCanvas.aeint;
                    int dirY = Obj_g.aint_int(Obj_g.cint_int(256 - abytes[1] * 16)) / MainCanvas.aeint;

                    boolean ahead;
                    if (aintintintintintintintint_int(gint, hint, dirX, dirY, Obj_g.aint_int(1), fh.gint,
                            fh.hint, 1) > 0)
                    {
                        ahead = true;
                    }
                    else
                    {
                        ahead = false;
                    }

                    // pointIdx is 14 when exactly one of these holds: fh is ahead by the test
                    // above, or the frame is flipped horizontally (cbytes bit 1). Otherwise
                    // pointIdx is 12, and vint 14 always forces 12.
                    if (ahead)
                    {
                        if ((sheet.cbytes[frameId] & 1) == 1)
                        {
                            pointIdx = 14;
                        }
                    }
                    else if ((sheet.cbytes[frameId] & 1) != 1)
                    {
                        pointIdx = 14;
                    }

                    if (vint == 14)
                    {
                        pointIdx = 12;
                    }

                    // Frame flag bit 1 mirrors x offsets and bit 2 mirrors y offsets, so a point's
                    // offset is subtracted instead of added.
                    int drawX;
                    if ((sheet.cbytes[frameId] & 1) != 1)
                    {
                        drawX = aa.aint + points[pointIdx] + offX;
                    }
                    else
                    {
                        drawX = aa.aint - points[pointIdx] + offX;
                    }

                    int drawY;
                    if ((sheet.cbytes[frameId] & 2) != 2)
                    {
                        drawY = aa.bint + points[pointIdx + 1] + offY;
                    }
                    else
                    {
                        drawY = aa.bint - points[pointIdx + 1] + offY;
                    }

                    int currentAngle = abytes[1] / 2;
                    if (fh != null)
                    {
                        currentAngle = iintint_int(fh.gint, fh.hint) / 2;
                    }
                    // The halved angle must stay below 8. Any larger value wraps to 0 before the
                    // 192 row base is added.
                    if (currentAngle >= 8)
                    {
                        currentAngle = 0;
                    }

                    MainCanvas.abs[23].eint_void(0);
                    MainCanvas.abs[23].drawFrame(Obj_g.aGraphics, currentAngle + 192, drawX,
                            drawY, 0, 0, 0);
                }

                if (kh == this && !MainCanvas.isInInterior() && vint <= 12)
                {
                    Entity focus = kh;
                    int areaType = MainCanvas.aintintint_int(0, Obj_g.bint_int(focus.gint),
                            Obj_g.bint_int(focus.hint));
                    if (!e_boolean() && (areaType == 2 || areaType == 3 || MainCanvas.Iboolean)
                            && focus.aint > ashortss[focus.vint][2])
                    {
                        SpriteBank focusSheet = focus.aa.getBank();
                        int focusFrame = focusSheet.getFrameId(focus.abytes[1], 0) & 0xff;
                        points = focusSheet.aint_ints(focusFrame);
                        // kh is this here, so focus.aa and aa are the same object.
                        short frameId = focusSheet.bshorts[aa.getAnim()];
                        int offX = focusSheet.getAframeOffsetX(frameId);
                        int offY = focusSheet.getAframeOffsetY(frameId);

                        int startX;
                        int endX;
                        // Points 16,17 and 18,19 give the segment's start and end, mirrored by the
                        // same frame flags as above. Directions 4 and 12 draw no segment.
                        if ((focusSheet.cbytes[frameId] & 1) != 1)
                        {
                            startX = aa.aint + points[16] + offX;
                            endX = aa.aint + points[18] + offX;
                        }
                        else
                        {
                            startX = aa.aint - points[16] + offX;
                            endX = aa.aint - points[18] + offX;
                        }

                        int startY;
                        int endY;
                        if ((focusSheet.cbytes[frameId] & 2) != 2)
                        {
                            startY = aa.bint + points[17] + offY;
                            endY = offY + (aa.bint + points[19]);
                        }
                        else
                        {
                            startY = aa.bint - points[17] + offY;
                            endY = offY + (aa.bint - points[19]);
                        }

                        if (focus.abytes[1] != 4 && focus.abytes[1] != 12)
                        {
                            if (areaType == 2)
                            {
                                MainCanvas.abs[59].eint_void(1);
                            }
                            else
                            {
                                MainCanvas.abs[59].eint_void(0);
                            }
                            MainCanvas.ca.setAnim(focus.abytes[1] + 15, 1);
                            MainCanvas.ca.aintint_void(startX, startY);
                            MainCanvas.ca.draw();
                            MainCanvas.ca.aintint_void(endX, endY);
                            MainCanvas.ca.draw();
                            MainCanvas.ca.advance(Obj_g.b_);
                        }
                    }
                }

                if (kh != this && MainCanvas.Mboolean && (dint & 0x800) == 2048)
                {
                    SpriteBank markerSheet = MainCanvas.abs[46];
                    markerSheet.drawAframe(Obj_g.aGraphics, 14, 0, aa.aint, aa.bint - 30,
                            0, 0, 0);
                }

                if (!hasPath)
                {
                    drawCoveringTiles(sheet);
                }
                break;
            }

            case 4:
                drawWithMarkers();
                break;

            case 7:
                drawWithMarkers();
                break;

            default:
            {
                // Kind 5 with dOint 1 and abint 3 or 8 draws nothing.
                if (abytes[0] == 5 && dOint == 1 && (abint == 3 || abint == 8))
                {
                    break;
                }

                drawSprite();
                if (dOint == 0 && abytes[0] == 5 && abint == 5)
                {
                    SpriteBank sheet = MainCanvas.abs[jint];
                    int[] points = sheet.aint_ints(kint);
                    boolean mirrored = trafficLightPhase;

                    if (kint == 3 || kint == 21 || kint == 28)
                    {
                        mirrored = !mirrored;
                    }

                    // From index 4, the points are x,y pairs. A y of 86 is rewritten to -170 in
                    // the array itself.
                    for (int index = 4; index < points.length; index += 2)
                    {
                        if (points[index + 1] == 86)
                        {
                            points[index + 1] = -170;
                        }

                        int drawX = Obj_g.bint_int(gint) + points[index];
                        int drawY = Obj_g.bint_int(hint) + points[index + 1];
                        // Bits 1 and 2 of dint mirror the offsets in x and y.
                        if ((dint & 1) == 1)
                        {
                            drawX = Obj_g.bint_int(gint) - points[index];
                        }
                        if ((dint & 2) == 2)
                        {
                            drawY = Obj_g.bint_int(hint) - points[index + 1];
                        }
                        drawX -= Obj_d.cint_int(0);
                        drawY -= Obj_d.dint_int(0);

                        // Sheet id 22 is the base, or 25 for kint 3, 21 and 28. Unmirrored, it
                        // adds 1 when trafficLightClock is over 7000 and 2 otherwise, so kint 21 with trafficLightClock
                        // 8000 gives 26.
                        int id = 22;
                        if (kint == 3 || kint == 21 || kint == 28)
                        {
                            id = 25;
                        }
                        if (!mirrored)
                        {
                            if (trafficLightClock > 7000)
                            {
                                id++;
                            }
                            else
                            {
                                id += 2;
                            }
                        }

                        sheet.drawFrame(Obj_g.aGraphics, id, drawX, drawY, dint);
                    }
                }
                break;
            }
        }

        // This restore has to run after all drawing and before the trailing MainCanvas.eh_void
        // call, so that the call sees the unshifted position.
        gint = savedX;
        hint = savedY;

        if (MainCanvas.Nboolean && (abytes[0] == 2 || abytes[0] == 3 || abytes[0] == 4))
        {
            MainCanvas.eh_void(this);
        }
    }

    public final void update() {
        // This bit is cleared on every call, including calls that do nothing else because
        // abytes[0] is 0.
        dint &= ~0x200000;
        if (abytes[0] != 0) {
            // The start-of-call snapshot of gint, hint and iint in alint, amint and aDint is what
            // a blocked step restores in the slide branch. It must be taken before anything below
            // moves the object.
            rint = gint;
            sint = hint;
            alint = gint;
            amint = hint;
            aDint = iint;
            auint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
            // These three counters grow by Obj_g.b_ on every active call. aKint is reset when
            // a slide stops and once it reaches 500 in state 28.
            aKint += Obj_g.b_;
            aLint += Obj_g.b_;
            cnint += Obj_g.b_;
            duint = gint;
            dvint = hint;
            dDint = eint;
            // aa is advanced only when it is non-null. For types 2 and 3, and whenever the shared
            // Gint is 12 or 13, it is advanced only while aint is non-zero.
            if (aa != null && (abytes[0] != 2 && abytes[0] != 3 || aint != 0) && (Gint != 12 && Gint != 13 || aint != 0)) {
                aa.advance(Obj_g.b_);
            }
            // aJint counts down to 0 and stops there. Mint is decremented once per call in the
            // same way.
            if (aJint > 0) {
                aJint--;
            }
            if (Mint > 0) {
                int rangeX = (Mint + 10) * 0;
                int rangeY = (Mint + 10) * 0;
                int offsetX = Obj_g.aintint_int(-rangeX, rangeX);
                int offsetY = Obj_g.aintint_int(-rangeY, rangeY);
                gint += offsetX >> 8;
                hint += offsetY >> 8;
                Mint--;
            }
            if (Nboolean) {
                Nboolean = false;
                N_void();
                if (MainCanvas.hh == this) {
                    updateVehicle();
                    // A positive aint is negated here when abytes[17] is -1.
                    if (abytes[17] == -1 && aint > 0) {
                        aint = -aint;
                    }
                    if (!MainCanvas.Lboolean && !MainCanvas.Yboolean) {
                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                        MainCanvas.moveCamera();
                    }
                } else if (!Nboolean) {
                    if (lboolean) {
                        updateCarPhysics();
                    } else {
                        // aint loses a sixteenth per call, so 160 becomes 150, then 141. Once aint
                        // is below 16 (decay 0) or not positive, aint is forced to 0 and Nboolean
                        // stays false. Otherwise Nboolean is set again so that this block repeats
                        // on the next call.
                        int decay = aint / 16;
                        Nboolean = true;
                        aint -= decay;
                        if (decay <= 0 || aint <= 0) {
                            Nboolean = false;
                            aint = 0;
                        }
                        // Here aint is multiplied before the division by MainCanvas.aeint, unlike
                        // the slide step below, so small aint values still give a non-zero result. dDint holds
                        // eint as it was at the start of this call.
                        bint = aint * Obj_g.dint_int(Obj_g.bint_int(dDint)) / MainCanvas.aeint;
                        cint = aint * Obj_g.cint_int(Obj_g.bint_int(dDint)) / MainCanvas.aeint;
                    }
                }
            } else if (eboolean) {
                // A non-negative dint (sign bit clear) is required before getAction state 32 is moved
                // on to 33 at the start of a slide. When the slide stops, the same bit is tested the other way, to
                // pick the stop handling.
                if ((abytes[0] == 4 || abytes[0] == 1) && (dint & 0x80000000) != Integer.MIN_VALUE && getAction(this) == 32
                        && aa.isFinished()) {
                    setAction(this, 33, abytes[1], 1);
                }
                // bshorts holds x,y pairs, so abytes[1] << 1 selects the pair for direction
                // abytes[1]: direction 3 reads indices 6 and 7. The division by MainCanvas.aeint
                // happens before the multiply, so any aint below aeint gives zero speed here. For
                // example, aint 300 with aeint 100 gives 3 times the table value. MainCanvas.aeint
                // must be non-zero.
                bint = bshorts[abytes[1] << 1] * (aint / MainCanvas.aeint);
                cint = bshorts[(abytes[1] << 1) + 1] * (aint / MainCanvas.aeint);
                // The step is scaled by 24/16 after the conversion, multiplying first: 10 becomes
                // 15, while 1 stays 1 because of integer division.
                gint += Obj_g.bint_int(bint * MainCanvas.nint) * 24 / 16;
                hint += Obj_g.bint_int(cint * MainCanvas.nint) * 24 / 16;
                int tile = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
                int tileFlags = MainCanvas.kintint_int(0, tile);
                // iint takes the tile value with bits 0xf0 cleared, for example 0x35 becomes 0x05,
                // unless bintint_boolean(tileFlags, 16) is true. In that case iint keeps its old
                // value.
                if (!MainCanvas.bintint_boolean(tileFlags, 16)) {
                    iint = tileFlags & ~0xf0;
                }
                // aint loses aint / aOint on each call; for example, aint 100 with aOint 4 becomes
                // 75, then 57. An aOint of 0 stops the slide at once instead of dividing.
                if (aOint != 0) {
                    aint -= aint / aOint;
                } else {
                    aint = 0;
                }
                // break slide skips the direction conversion, the clearing of eboolean and the
                // clearing of bit 0x400 below, but the type 5 aP_void() call after it still runs.
                slide: {
                    if (abint != -1) {
                        L_void();
                        if (abytes[0] == 1) {
                            handlePlayerCommand(265, null);
                        } else if (abytes[0] == 4) {
                            if (MainCanvas.adboolean) {
                                handleCommand(9, null);
                            } else {
                                handleCommand(265, null);
                            }
                        }
                        updateCollisionBox(this);
                        // The step is kept only if iint rose by at most 1 over the value saved in
                        // aDint and collideWithMap(this, false) is false. Any fall in iint is
                        // accepted. Note that iint was already updated from the new tile right
                        // after the step above.
                        if (iint - aDint <= 1 && !collideWithMap(this, false)) {
                            tile = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
                            tileFlags = MainCanvas.kintint_int(0, tile);
                            if (!MainCanvas.bintint_boolean(tileFlags, 16)) {
                                iint = tileFlags & ~0xf0;
                            }
                        } else {
                            // blocked: undo the step
                            gint = alint;
                            hint = amint;
                            iint = aDint;
                            aint = 0;
                            if (abytes[0] != 5 && abytes[0] != 2 && abytes[0] != 3) {
                                // Adding 8 modulo 16 reverses a fine direction: 3 becomes 11 and
                                // 12 becomes 4. Types 5, 2 and 3 keep their direction.
                                abytes[1] = (byte) ((abytes[1] + 8) % 16);
                            }
                        }
                        // A blocked step set aint to 0 when undoing it, so it always ends in the stop
                        // branch below in the same call. Sliding continues only while half of aint
                        // is at least Obj_g.d_.
                        if (aint != 0 && aint / 2 >= Obj_g.d_) {
                            if (MainCanvas.hh == this && !MainCanvas.Lboolean && !MainCanvas.Yboolean) {
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                MainCanvas.moveCamera();
                            }
                            if (aa != null && aa.getAnim() != -1) {
                                aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                                        Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                            }
                            // aOint only decreases while it is above 2, so this never takes it
                            // below 2. It steps down once every aOint * 4 values of Obj_g.c_; for
                            // example, aOint 5 steps down when Obj_g.c_ is a multiple of 20.
                            if (Obj_g.c_ % (aOint << 2) == 0 && aOint > 2) {
                                aOint--;
                            }
                        } else {
                            aint = 0;
                            aKint = 0;
                            if (MainCanvas.hh == this && !MainCanvas.Lboolean) {
                                MainCanvas.adint = 8;
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                            }
                            if (aa != null && abytes[0] != 5 && abytes[0] != 2 && abytes[0] != 3) {
                                // This test is true exactly when dint is negative.
                                if ((dint & 0x80000000) == Integer.MIN_VALUE) {
                                    if (ashorts[0] > 0) {
                                        setAction(this, 0, abytes[1], -1);
                                    }
                                } else {
                                    // Together with the 32 to 33 step at the start of a slide this forms a chain across calls:
                                    // getAction 32 goes to 33 and then 34, and 34 goes to 0 only once
                                    // aa.isFinished() is true. break slide skips eboolean = false below, so
                                    // eboolean stays true and the next call comes back here.
                                    if (getAction(this) == 33) {
                                        setAction(this, 34, abytes[1], 1);
                                        break slide;
                                    }
                                    if (getAction(this) == 34) {
                                        if (!aa.isFinished()) {
                                            break slide;
                                        }
                                        if (ashorts[0] > 0) {
                                            setAction(this, 0, abytes[1], -1);
                                        }
                                    }
                                }
                            }
                            // This turns a fine direction (0-15) back into a coarse one, as in 11
                            // / 4 = 2. After kintint_int, any value from 4 to 15 is divided by 4
                            // again to bring it back into 0-3.
                            if (abytes[0] != 5 && abytes[0] != 2 && abytes[0] != 3) {
                                abytes[1] = (byte) (abytes[1] / 4);
                            }
                            // This is the only place the sliding mode ends. Until it runs, every
                            // call takes the eboolean branch instead of the per-type switch.
                            eboolean = false;
                            if (abytes[0] != 5 && abytes[0] != 2 && abytes[0] != 3) {
                                abytes[1] = (byte) kintint_int(abytes[1], 4);
                                if (abytes[1] >= 4) {
                                    abytes[1] /= 4;
                                }
                            }
                            // Clearing bit 0x400 re-enables the control path, which in case 1 below
                            // requires this bit to be clear.
                            dint &= ~0x400;
                        }
                    }
                }
                // Type 5 runs aP_void() after every slide step, including steps that left through
                // break slide.
                if (abytes[0] == 5) {
                    aP_void();
                }
            } else {
                switch (abytes[0]) {
                    case 1:
                        // break control jumps straight to the updateCollisionBox(this) call at the end of case 1, so
                        // updateCollisionBox still runs on every exit from this block.
                        control: {
                            if (!MainCanvas.Yboolean && !MainCanvas.Zboolean) {
                                // Control is taken only while bit 0x400 of dint is clear and
                                // getAction is not 28. The exception is Gint 3, which is accepted
                                // even in state 28.
                                if ((dint & 0x400) != 1024 && !eboolean && (getAction(this) != 28 || Gint == 3)) {
                                    if (getAction(this) == 5) {
                                        if (aa.isFinished()) {
                                            Aboolean = false;
                                            // boint values 2, 3, 12 and 13 are replaced with 0
                                            // before being passed to setPlayerState, so those modes are
                                            // never restored from boint here.
                                            if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                                                boint = 0;
                                            }
                                            setPlayerState(boint);
                                            aw_void();
                                        }
                                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                        MainCanvas.moveCamera();
                                        aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                                                Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                                    } else {
                                        if (Gint != 5) {
                                            Iint = -1;
                                            qboolean = false;
                                            rboolean = false;
                                        }
                                        if (MainCanvas.Lboolean) {
                                            if (Gint != 0 && Gint != 6) {
                                                setPlayerState(0);
                                                setAction(this, 0, abytes[1], -1);
                                            }
                                            // abytes[2] of -1 skips this lookup, and the input branch below sets
                                            // it to -1. abytes[16] must lie within
                                            // bbytess[abytes[2]], and that is checked before any
                                            // entry is read.
                                            if (abytes[2] >= 0) {
                                                if (abytes[16] >= 0 && abytes[16] < MainCanvas.bbytess[abytes[2]].length) {
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 5) {
                                                        // Here the pair index is abytes[1] << 2 << 1, which
                                                        // is eight times abytes[1]. A coarse direction 0-3
                                                        // therefore picks the same pair as fine direction
                                                        // abytes[1] * 4 does in the slide step. For example,
                                                        // coarse 2 reads indices 16 and 17, the pair for
                                                        // fine direction 8. bshorts must reach index 8 *
                                                        // abytes[1] + 1.
                                                        bint = bshorts[abytes[1] << 2 << 1] * (aint / MainCanvas.aeint);
                                                        cint = bshorts[(abytes[1] << 2 << 1) + 1]
                                                                * (aint / MainCanvas.aeint);
                                                        setAction(this, 179, abytes[1], -1);
                                                    }
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 3
                                                            || MainCanvas.bbytess[abytes[2]][abytes[16]] == 4) {
                                                        setAction(this, 178, abytes[1], -1);
                                                    }
                                                    // A value of 2 takes the next byte of the same row
                                                    // as a fine direction and stores it in coarse form
                                                    // (divided by 4).
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 2) {
                                                        abytes[1] = (byte) (MainCanvas.bbytess[abytes[2]][abytes[16] + 1]
                                                                / 4);
                                                        setAction(this, 0, abytes[1], -1);
                                                        nextScriptStep();
                                                    }
                                                }
                                                updateScript();
                                            } else if (getAction(this) != 172 && getAction(this) != 173 && getAction(this) != 174
                                                    && getAction(this) != 175 && getAction(this) != 31) {
                                                setAction(this, 0, abytes[1], -1);
                                            }
                                            aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                                                    Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                                        } else {
                                            as_void();
                                            if (MainCanvas.bbyte == -1 && !MainCanvas.wboolean && (MainCanvas.aMint < 0
                                                    || MainCanvas.aNint != 20 && MainCanvas.aNint != 74)) {
                                                // Before this object is made MainCanvas.hh,
                                                // setPlayerState(0) resets its mode, except when Gint is
                                                // 6.
                                                if (Gint != 6 && MainCanvas.hh != this) {
                                                    setPlayerState(0);
                                                    MainCanvas.hh = this;
                                                }
                                                if (Obj_g.cint_boolean(17) && Gint != 3 && Gint != 12 && Gint != 13
                                                        && Gint != 2 && (MainCanvas.aMint == -1 || MainCanvas.aNint
                                                        != 27 && MainCanvas.aNint != 58 && MainCanvas.aNint != 37)) {
                                                    if (Gint != 6) {
                                                        selectNextWeapon();
                                                    }
                                                    if (Gint != 6 && Gint != 5 && Gint != 4) {
                                                        if (Gint == 8) {
                                                            MainCanvas.bh_void(this);
                                                        }
                                                        setPlayerState(0);
                                                    }
                                                } else if (MainCanvas.vboolean && Obj_g.cint_boolean(6) && Gint != 1) {
                                                    stopMoving();
                                                    if (MainCanvas.aYint != -1) {
                                                        MainCanvas.Qint = 32;
                                                        MainCanvas.setState(32);
                                                    } else {
                                                        MainCanvas.Qint = 33;
                                                        MainCanvas.setState(33);
                                                    }
                                                } else {
                                                    // A first target is looked up only when abytes[3] is
                                                    // between 1 and 7 and Gint is not 12. A second
                                                    // target is looked up only when the first was found
                                                    // and abytes[3] is 3 or 5. The same rule repeats at
                                                    // every later target lookup below.
                                                    if (abytes[3] >= 1 && abytes[3] < 8 && Gint != 12) {
                                                        if (MainCanvas.aMint >= 0
                                                                && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1)) {
                                                            fh = findTarget(this, false);
                                                            gh = fh;
                                                            if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                ih = findTarget(this, true);
                                                                hh = ih;
                                                            }
                                                        } else {
                                                            gh = findTarget(this, false);
                                                            if (gh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                hh = findTarget(this, true);
                                                            }
                                                        }
                                                    } else {
                                                        gh = null;
                                                    }
                                                    // This disables the bbytess lookup above and
                                                    // stops any slide speed before zones and modes are
                                                    // handled.
                                                    abytes[2] = -1;
                                                    aint = 0;
                                                    if (MainCanvas.kshortss != null) {
                                                        // MainCanvas.hh must be non-null here, because its
                                                        // position picks the area whose zone entries are
                                                        // scanned.
                                                        int area = Obj_d.getBlockCell(MainCanvas.hh.gint,
                                                                MainCanvas.hh.hint);
                                                        if (MainCanvas.kshortss[area] != null) {
                                                            // each entry holds 8 values: x, y, target x, target y, size, id, condition, used
                                                            for (int k = 0; k < MainCanvas.kshortss[area].length / 8; k++) {
                                                                // Entry k starts at k << 3, so entry 2 covers
                                                                // indices 16 to 23 and its used flag is index 23. An
                                                                // entry fires at most once, because its flag is set
                                                                // to 1 when it fires and entries with a non-zero flag
                                                                // are skipped.
                                                                if (MainCanvas.kshortss[area][(k << 3) + 7] == 0
                                                                        && (MainCanvas.aMint == -1 || MainCanvas.aMint
                                                                        == MainCanvas.kshortss[area][(k << 3) + 5])
                                                                        && (MainCanvas.kshortss[area][(k << 3) + 6]
                                                                        == 0 || MainCanvas.kshortss[area][(k << 3) + 6]
                                                                        == 1 && MainCanvas.Tboolean)) {
                                                                    int zoneX = Obj_g.aint_int(Obj_d.aint_int(area)
                                                                            + MainCanvas.kshortss[area][k << 3]);
                                                                    int zoneY = Obj_g.aint_int(Obj_d.bint_int(area)
                                                                            + MainCanvas.kshortss[area][(k << 3) + 1]);
                                                                    int zoneSize = Obj_g.aint_int(MainCanvas.kshortss[area][(k
                                                                            << 3) + 4]);
                                                                    // The position is measured from the zone centre,
                                                                    // which is the zone origin plus half of zoneSize,
                                                                    // and must be under half of zoneSize to fire.
                                                                    if (cintint_int(MainCanvas.hh.gint
                                                                            - ((zoneSize >> 1) + zoneX),
                                                                            MainCanvas.hh.hint
                                                                            - ((zoneSize >> 1) + zoneY)) < zoneSize >> 1) {
                                                                        MainCanvas.kshortss[area][(k << 3) + 7] = 1;
                                                                        MainCanvas.gintintintint_void(Obj_g.aint_int(MainCanvas.kshortss[area][(k
                                                                                << 3) + 2]) + zoneX,
                                                                                Obj_g.aint_int(MainCanvas.kshortss[area][(k
                                                                                << 3) + 3]) + zoneY, 8, 0);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Uboolean is recomputed only when aMint, aUint and
                                                    // aVint are all set. Otherwise it keeps its previous
                                                    // value. The rectangle test includes both edges.
                                                    if (MainCanvas.aMint != -1 && MainCanvas.aUint != -1
                                                            && MainCanvas.aVint != -1) {
                                                        MainCanvas.Uboolean = false;
                                                        int px = MainCanvas.hh.gint;
                                                        int py = MainCanvas.hh.hint;
                                                        int rx = MainCanvas.nintint_int(MainCanvas.aVint,
                                                                MainCanvas.aUint);
                                                        int ry = MainCanvas.ointint_int(MainCanvas.aVint,
                                                                MainCanvas.aUint);
                                                        int rw = Obj_g.aint_int(MainCanvas.pintint_int(MainCanvas.aVint,
                                                                MainCanvas.aUint));
                                                        int rh = Obj_g.aint_int(MainCanvas.qintint_int(MainCanvas.aVint,
                                                                MainCanvas.aUint));
                                                        if (px >= rx && px <= rx + rw && py >= ry
                                                                && py <= ry + rh) {
                                                            MainCanvas.Uboolean = true;
                                                        }
                                                    }
                                                    // The else branch that switches to mode 9 runs only when Gint
                                                    // is 0, 4, 5 or 7 and one of two sets holds. The
                                                    // first is cint_boolean(16) with hints[aint_int(9)]
                                                    // > 0 and dshort equal to 0 or 2560. The second is
                                                    // any of cint_boolean 16, 11 or 5 with aNint 1 and
                                                    // abytes[3] 9.
                                                    if (Gint != 0 && Gint != 4 && Gint != 7 && Gint != 5
                                                            || (!Obj_g.cint_boolean(16)
                                                            || MainCanvas.hints[aint_int(9)] <= 0
                                                            || MainCanvas.dshort != 0 && MainCanvas.dshort != 2560)
                                                            && (!Obj_g.cint_boolean(16) && !Obj_g.cint_boolean(11)
                                                            && !Obj_g.cint_boolean(5) || MainCanvas.aNint != 1
                                                            || abytes[3] != 9)) {
                                                        if (Gint == 0) {
                                                            ao_void();
                                                        } else if (Gint == 1) {
                                                            int oldX = gint;
                                                            int oldY = hint;
                                                            int stepX = Obj_g.bint_int(aqint * Obj_g.b_) * 24 / 16;
                                                            int stepY = Obj_g.bint_int(arint * Obj_g.b_) * 24 / 16;
                                                            // Each axis moves only while the position has not
                                                            // yet reached ahint or aiint in the direction of
                                                            // afint or agint. The check comes before the add, so
                                                            // the last step can overshoot.
                                                            if (afint > 0 && gint < ahint || afint < 0 && gint > ahint) {
                                                                gint += afint * stepX;
                                                            }
                                                            if (agint > 0 && hint < aiint || agint < 0 && hint > aiint) {
                                                                hint += agint * stepY;
                                                            }
                                                            MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                    Obj_g.bint_int(hint), afint, agint);
                                                            // When neither axis moved, the object goes back to
                                                            // getAction state 0 and the mode saved in boint.
                                                            if (oldX == gint && oldY == hint) {
                                                                setAction(this, 0, abytes[1], -1);
                                                                setPlayerState(boint);
                                                            }
                                                            bjint = 1;
                                                            bkint = -1;
                                                            playAction();
                                                        } else if (Gint == 2) {
                                                            af_void();
                                                            MainCanvas.moveCamera();
                                                        } else if (Gint == 3) {
                                                            ah_void();
                                                            MainCanvas.moveCamera();
                                                        } else if (Gint == 4) {
                                                            // Gint 4 needs abytes[3] between 1 and 7. Any other
                                                            // value resets the mode in the else branch below.
                                                            if (abytes[3] != 0 && abytes[3] < 8) {
                                                                if (Obj_g.dint_boolean(11) || Obj_g.dint_boolean(5)) {
                                                                    // This clears bits 0x8 and 0x10 of dint. The code below
                                                                    // does the same for Gint 5.
                                                                    dint &= ~0x18;
                                                                }
                                                                if (Obj_g.aint_boolean(11) || Obj_g.aint_boolean(5)) {
                                                                    fh = findTarget(this, false);
                                                                    if (fh != null) {
                                                                        fh.J_void();
                                                                    }
                                                                    if (fh != null && (abytes[3] == 3 || abytes[3] == 5)
                                                                            && (ih = findTarget(this, true))
                                                                            != null) {
                                                                        ih.J_void();
                                                                    }
                                                                    // Mode 5 is entered only when a first target exists,
                                                                    // its abytes[0] is not 6 and its ashorts[0] is
                                                                    // positive.
                                                                    if (fh != null && fh.abytes[0] != 6
                                                                            && fh.ashorts[0] > 0) {
                                                                        setPlayerState(5);
                                                                    }
                                                                }
                                                                // cint_boolean(6) takes priority over every other
                                                                // check in this mode: it drops fh and switches to
                                                                // mode 11. The code below does the same for Gint 5.
                                                                if (Obj_g.cint_boolean(6)) {
                                                                    fh = null;
                                                                    setPlayerState(11);
                                                                } else {
                                                                    if (Obj_g.aint_boolean(3) || Obj_g.aint_boolean(10)
                                                                            || Obj_g.aint_boolean(4)
                                                                            || Obj_g.aint_boolean(12)
                                                                            || Obj_g.aint_boolean(1)
                                                                            || Obj_g.aint_boolean(8)
                                                                            || Obj_g.aint_boolean(2)
                                                                            || Obj_g.aint_boolean(14)) {
                                                                        setPlayerState(0);
                                                                    }
                                                                    if (!Obj_g.aint_boolean(11)
                                                                            && !Obj_g.aint_boolean(5)) {
                                                                        // bAint is set to 30 while firing and counts
                                                                        // down here. While it stays positive, the last bjint
                                                                        // and bkint are replayed; when it reaches 0, the
                                                                        // object falls back to state 0.
                                                                        if (bAint > 0) {
                                                                            // Bboolean is forced true only for this chooseShootAction()
                                                                            // call and restored right after it. Keep the restore
                                                                            // ahead of anything else that reads it. The Gint 5 code
                                                                            // follows the same pattern.
                                                                            boolean savedB = MainCanvas.Bboolean;
                                                                            MainCanvas.Bboolean = true;
                                                                            chooseShootAction();
                                                                            MainCanvas.Bboolean = savedB;
                                                                            setAction(this, bjint, abytes[1], bkint);
                                                                            bAint--;
                                                                        } else {
                                                                            bkint = -1;
                                                                            setAction(this, 0, abytes[1], bkint);
                                                                        }
                                                                        MainCanvas.abint = 0;
                                                                        MainCanvas.aaint = 0;
                                                                    } else {
                                                                        bAint = 30;
                                                                        if (bzint != -1) {
                                                                            chooseShootAction();
                                                                            fireWeapon();
                                                                            bjint = 37;
                                                                            // bzint is compared on the fine 0-15 scale, so a
                                                                            // coarse direction (below 4) is scaled by 4 first:
                                                                            // abytes[1] 2 becomes 8. Values of 4 and up are
                                                                            // already fine and are kept as they are.
                                                                            int dir = abytes[1] << 2;
                                                                            if (abytes[1] >= 4) {
                                                                                dir = abytes[1];
                                                                            }
                                                                            // Picks the base of one of three families from how
                                                                            // bzint relates to dir. A difference over 2 gives
                                                                            // 53, a difference of 1 or 2 gives 69, any bzint
                                                                            // below dir gives 53, and equality keeps 37.
                                                                            if (bzint - dir > 2) {
                                                                                bjint = 53;
                                                                            } else if (bzint > dir) {
                                                                                bjint = 69;
                                                                            } else if (bzint != dir) {
                                                                                bjint = 53;
                                                                            }
                                                                            // Shift binds looser than minus, so this adds
                                                                            // (abytes[3] - 1) * 2. With abytes[3] 3 and bzint
                                                                            // equal to dir, bjint becomes 37 + 4 = 41, and the
                                                                            // bjint-- below may lower it to 40.
                                                                            bjint += abytes[3] - 1 << 1;
                                                                            if (this == MainCanvas.hh
                                                                                    && (MainCanvas.Bboolean || aKint
                                                                                    < MainCanvas.lintint_int(abytes[3], 4)
                                                                                    / 2 && abytes[3] != 4 && abytes[3] != 5
                                                                                    && abytes[3] != 3 || Gint == 8)) {
                                                                                bjint--;
                                                                            }
                                                                            setAction(this, bjint, abytes[1], bkint);
                                                                            qint_void(bzint);
                                                                        } else {
                                                                            chooseShootAction();
                                                                            fireWeapon();
                                                                            int dir = abytes[1];
                                                                            if (abytes[1] < 4) {
                                                                                dir <<= 2;
                                                                            }
                                                                            qint_void(dir);
                                                                        }
                                                                        an_void();
                                                                    }
                                                                }
                                                            } else {
                                                                setPlayerState(0);
                                                            }
                                                        } else if (Gint == 5) {
                                                            if (abytes[3] != 0 && abytes[3] < 8) {
                                                                acint = 0;
                                                                MainCanvas.xboolean = false;
                                                                int[] move = new int[2];
                                                                // For as long as bpint stays positive, a direction
                                                                // stored in bqint is held. When the cint_boolean
                                                                // pair for that direction is true, iintint_void is
                                                                // called with the matching unit step. Otherwise
                                                                // bpint is reduced by Obj_g.b_. The pairs are 0 with
                                                                // (1,0), 2 with (-1,0), 1 with (0,-1) and 3 with
                                                                // (0,1).
                                                                if (Kint != 17 && bpint > 0) {
                                                                    if (bqint == 0 && (Obj_g.cint_boolean(4)
                                                                            || Obj_g.cint_boolean(12))) {
                                                                        iintint_void(1, 0);
                                                                    } else if (bqint == 2 && (Obj_g.cint_boolean(3)
                                                                            || Obj_g.cint_boolean(10))) {
                                                                        iintint_void(-1, 0);
                                                                    } else if (bqint == 1 && (Obj_g.cint_boolean(1)
                                                                            || Obj_g.cint_boolean(8))) {
                                                                        iintint_void(0, -1);
                                                                    } else if (bqint == 3 && (Obj_g.cint_boolean(2)
                                                                            || Obj_g.cint_boolean(14))) {
                                                                        iintint_void(0, 1);
                                                                    } else {
                                                                        bpint -= Obj_g.b_;
                                                                    }
                                                                }
                                                                if (Obj_g.cint_boolean(6)) {
                                                                    fh = null;
                                                                    setPlayerState(11);
                                                                } else if (bjint == 18) {
                                                                    if (aa.isFinished()) {
                                                                        // + binds tighter than &, so this is (abytes[1] + 2)
                                                                        // & 3, which reverses a coarse direction: 0 becomes
                                                                        // 2, 1 becomes 3 and 3 becomes 1. Two later turns
                                                                        // use the same form.
                                                                        abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                        gint -= Obj_g.aint_int(afint * 24);
                                                                        if (agint > 0) {
                                                                            hint += Obj_g.aint_int(24);
                                                                        }
                                                                        iint = aRint;
                                                                        aRint = -1;
                                                                        playAction();
                                                                        setPlayerState(2);
                                                                        Kint = 15;
                                                                    }
                                                                } else {
                                                                    if (Obj_g.dint_boolean(11) || Obj_g.dint_boolean(5)) {
                                                                        dint &= ~0x18;
                                                                    }
                                                                    if (Jint == -1) {
                                                                        kh_void(MainCanvas.hh);
                                                                        if (Kint == 17) {
                                                                            ap_void();
                                                                            MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                    Obj_g.bint_int(hint), afint, agint);
                                                                            an_void();
                                                                            break control;
                                                                        }
                                                                        if (Kint == 18) {
                                                                            aq_void();
                                                                            if (fh != null) {
                                                                                qint_void(iintint_int(fh.gint, fh.hint));
                                                                            } else {
                                                                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                        Obj_g.bint_int(hint), afint, agint);
                                                                            }
                                                                            an_void();
                                                                            break control;
                                                                        }
                                                                        chooseShootAction();
                                                                        bkint = 1;
                                                                        if (!Obj_g.aint_boolean(11)
                                                                                && !Obj_g.aint_boolean(5)
                                                                                || MainCanvas.Bboolean) {
                                                                            aints_void(move);
                                                                            // With no movement this call, Gboolean marks that
                                                                            // the last call did move, and only then are the
                                                                            // targets looked up again. The per-step fields are
                                                                            // then cleared.
                                                                            if (move[0] == 0 && move[1] == 0) {
                                                                                MainCanvas.xboolean = true;
                                                                                if (Gboolean) {
                                                                                    fh = findTarget(this, false);
                                                                                    bsint = 0;
                                                                                    if (fh != null
                                                                                            && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                        ih = findTarget(this, true);
                                                                                        btint = 0;
                                                                                    }
                                                                                    MainCanvas.adint = 8;
                                                                                }
                                                                                if (bAint > 0) {
                                                                                    boolean savedB = MainCanvas.Bboolean;
                                                                                    MainCanvas.Bboolean = true;
                                                                                    chooseShootAction();
                                                                                    bkint = -1;
                                                                                    MainCanvas.Bboolean = savedB;
                                                                                    bAint--;
                                                                                } else {
                                                                                    bjint = 0;
                                                                                }
                                                                                bsint = -1;
                                                                                btint = -1;
                                                                                bzint = -1;
                                                                                Gboolean = false;
                                                                                aWint = -1;
                                                                            } else {
                                                                                bAint = -1;
                                                                                bjint = 179;
                                                                                bkint = -1;
                                                                                // walkStep can leave Jint set. In that case the
                                                                                // rest of this step is skipped after playAction().
                                                                                walkStep(move[0], move[1]);
                                                                                if (Jint != -1) {
                                                                                    playAction();
                                                                                    break control;
                                                                                }
                                                                                if (Obj_g.a_int() != -1) {
                                                                                    bpint = 250;
                                                                                    // Later tests overwrite earlier ones, so a diagonal
                                                                                    // move stores its vertical direction: move (1,-1)
                                                                                    // gives bqint 1.
                                                                                    if (move[0] > 0) {
                                                                                        bqint = 0;
                                                                                    }
                                                                                    if (move[0] < 0) {
                                                                                        bqint = 2;
                                                                                    }
                                                                                    if (move[1] > 0) {
                                                                                        bqint = 3;
                                                                                    }
                                                                                    if (move[1] < 0) {
                                                                                        bqint = 1;
                                                                                    }
                                                                                }
                                                                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                        Obj_g.bint_int(hint), move[0], move[1]);
                                                                                if (!Gboolean) {
                                                                                    Gboolean = true;
                                                                                }
                                                                            }
                                                                            if (!Obj_g.aint_boolean(11)
                                                                                    && !Obj_g.aint_boolean(5)
                                                                                    || MainCanvas.Bboolean) {
                                                                                playAction();
                                                                            } else {
                                                                                if (fh == null) {
                                                                                    fh = findTarget(this, false);
                                                                                    bsint = 0;
                                                                                    if (fh != null
                                                                                            && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                        ih = findTarget(this, true);
                                                                                        btint = 0;
                                                                                    }
                                                                                } else if (ih == null
                                                                                        && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                    ih = findTarget(this, true);
                                                                                    btint = 0;
                                                                                }
                                                                                if (fh != null) {
                                                                                    fireWeapon();
                                                                                    qint_void(iintint_int(fh.gint, fh.hint));
                                                                                }
                                                                            }
                                                                        } else {
                                                                            bAint = 30;
                                                                            bsint++;
                                                                            btint++;
                                                                            at_void();
                                                                            // A missing target, or one whose ashorts[0] is not
                                                                            // positive, ends this mode with setPlayerState(4).
                                                                            if (fh == null || fh.ashorts[0] <= 0) {
                                                                                setPlayerState(4);
                                                                                break control;
                                                                            }
                                                                            fireWeapon();
                                                                            qint_void(iintint_int(fh.gint, fh.hint));
                                                                            an_void();
                                                                        }
                                                                    } else {
                                                                        switch (Kint) {
                                                                            case 0:
                                                                                at_void();
                                                                                if (fh != null) {
                                                                                    boolean passed = false;
                                                                                    // Iint gives the side being checked: 0 means passed
                                                                                    // once gint is no longer greater than fh.gint, 2 the
                                                                                    // mirror of that, and 1 and 3 the same on hint. When
                                                                                    // ih is set, it must be passed too. A different iint
                                                                                    // from either target also counts as passed.
                                                                                    switch (Iint) {
                                                                                        case 0:
                                                                                            if (gint > fh.gint
                                                                                                    && (ih == null || gint > ih.gint)) {
                                                                                                break;
                                                                                            }
                                                                                            passed = true;
                                                                                            break;
                                                                                        case 1:
                                                                                            if (hint < fh.hint
                                                                                                    && (ih == null || hint < ih.hint)) {
                                                                                                break;
                                                                                            }
                                                                                            passed = true;
                                                                                            break;
                                                                                        case 2:
                                                                                            if (gint < fh.gint
                                                                                                    && (ih == null || gint < ih.gint)) {
                                                                                                break;
                                                                                            }
                                                                                            passed = true;
                                                                                            break;
                                                                                        case 3:
                                                                                            if (hint > fh.hint
                                                                                                    && (ih == null || hint > ih.hint)) {
                                                                                                break;
                                                                                            }
                                                                                            passed = true;
                                                                                            break;
                                                                                        default:
                                                                                            break;
                                                                                    }
                                                                                    if (iint != fh.iint
                                                                                            || ih != null && iint != ih.iint) {
                                                                                        passed = true;
                                                                                    }
                                                                                    if (passed) {
                                                                                        bsint = -1;
                                                                                        btint = -1;
                                                                                        Jint = -1;
                                                                                        MainCanvas.adint = 8;
                                                                                        // On passing, gint moves half of Obj_g.aint_int(24)
                                                                                        // one way for Iint 2 and the other way for Iint 0.
                                                                                        // The other exits below apply the same shift.
                                                                                        if (Iint == 2) {
                                                                                            gint -= Obj_g.aint_int(24) / 2;
                                                                                        }
                                                                                        if (Iint == 0) {
                                                                                            gint += Obj_g.aint_int(24) / 2;
                                                                                        }
                                                                                        break control;
                                                                                    }
                                                                                }
                                                                                bints_void(move);
                                                                                if (!Obj_g.aint_boolean(11)
                                                                                        && !Obj_g.aint_boolean(5)) {
                                                                                    if (Jint != 0 && Eboolean && bsint > 0) {
                                                                                        if (bjint != 17) {
                                                                                            bjint = 17;
                                                                                            bkint = 1;
                                                                                            playAction();
                                                                                        }
                                                                                        bkint = 1;
                                                                                        if (!aa.isFinished()) {
                                                                                            playAction();
                                                                                            break control;
                                                                                        }
                                                                                        bsint = -1;
                                                                                        btint = -1;
                                                                                        MainCanvas.adint = 8;
                                                                                    }
                                                                                } else {
                                                                                    // A missing fh is looked up and the step ends here
                                                                                    // through break control, so fh is non-null from here
                                                                                    // to the end of this branch.
                                                                                    if (fh == null) {
                                                                                        fh = findTarget(this, false);
                                                                                        bsint = 0;
                                                                                        if (fh != null
                                                                                                && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                            ih = findTarget(this, true);
                                                                                            btint = 0;
                                                                                        }
                                                                                        if (Jint == 0) {
                                                                                            bjint = 17;
                                                                                            bkint = 1;
                                                                                            playAction();
                                                                                        }
                                                                                        bsint = 0;
                                                                                        btint = 0;
                                                                                        Jint = -1;
                                                                                        if (Iint == 2) {
                                                                                            gint -= Obj_g.aint_int(24) / 2;
                                                                                        }
                                                                                        if (Iint == 0) {
                                                                                            gint += Obj_g.aint_int(24) / 2;
                                                                                        }
                                                                                        break control;
                                                                                    }
                                                                                    if (Obj_g.cint_boolean(11)
                                                                                            || Obj_g.cint_boolean(5)) {
                                                                                        bsint = 0;
                                                                                        btint = 0;
                                                                                    }
                                                                                    if (Jint == 0 || Eboolean) {
                                                                                        bsint++;
                                                                                        btint++;
                                                                                        // The six values tested are the 36/37, 52/53 and
                                                                                        // 68/69 families of the mode 4 shot above, shifted by
                                                                                        // (abytes[3] - 1) * 2. Any bjint outside them, other
                                                                                        // than 17, is forced to 17 here.
                                                                                        if (bjint != (abytes[3] - 1 << 1) + 36
                                                                                                && bjint != (abytes[3] - 1 << 1) + 37
                                                                                                && bjint != (abytes[3] - 1 << 1) + 68
                                                                                                && bjint != (abytes[3] - 1 << 1) + 69
                                                                                                && bjint != (abytes[3] - 1 << 1) + 52
                                                                                                && bjint != (abytes[3] - 1 << 1) + 53
                                                                                                && bjint != 17) {
                                                                                            bjint = 17;
                                                                                            bkint = 1;
                                                                                            if (Jint != 0 && Eboolean) {
                                                                                                int axis = this.bnint;
                                                                                            }
                                                                                        } else if (bjint == 17) {
                                                                                            if (aa.isFinished()) {
                                                                                                abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                                                chooseShootAction();
                                                                                                bkint = 1;
                                                                                            }
                                                                                        } else {
                                                                                            if (fh == null) {
                                                                                                fh = findTarget(this, false);
                                                                                                bsint = 0;
                                                                                                if (fh != null
                                                                                                        && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                                    ih = findTarget(this, true);
                                                                                                    btint = 0;
                                                                                                }
                                                                                            } else if (ih == null
                                                                                                    && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                                ih = findTarget(this, true);
                                                                                                btint = 0;
                                                                                            }
                                                                                            if (fh != null) {
                                                                                                chooseShootAction();
                                                                                                bkint = 1;
                                                                                                fireWeapon();
                                                                                                qint_void(iintint_int(fh.gint, fh.hint));
                                                                                                an_void();
                                                                                                break control;
                                                                                            }
                                                                                        }
                                                                                        playAction();
                                                                                        break control;
                                                                                    }
                                                                                    move[0] = 0;
                                                                                    move[1] = 0;
                                                                                    cintintint_void(Obj_d.aintintint_int(0,
                                                                                            Obj_g.bint_int(gint) + move[0] * 12,
                                                                                            Obj_g.bint_int(hint) + move[1] * 12),
                                                                                            move[0], move[1]);
                                                                                    if (!Eboolean) {
                                                                                        if (this.bnint == 0) {
                                                                                            move[0] = fh.gint - gint < 0 ? -1 : 1;
                                                                                        } else {
                                                                                            move[1] = fh.hint - hint < 0 ? -1 : 1;
                                                                                        }
                                                                                    }
                                                                                    bsint = -1;
                                                                                    btint = -1;
                                                                                }
                                                                                if (Iint != -1) {
                                                                                    abytes[1] = (byte) Iint;
                                                                                }
                                                                                if (move[0] == 0 && move[1] == 0) {
                                                                                    if (Gboolean) {
                                                                                        fh = findTarget(this, false);
                                                                                        bsint = 0;
                                                                                        if (fh != null
                                                                                                && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                            ih = findTarget(this, true);
                                                                                            btint = 0;
                                                                                        }
                                                                                    }
                                                                                    Gboolean = false;
                                                                                    brint = 0;
                                                                                    if (Iint != -1) {
                                                                                        abytes[1] = (byte) Iint;
                                                                                    }
                                                                                    int step;
                                                                                    // Walks bjint down over successive calls. 13 and 14
                                                                                    // drop by 1, and 10 and 11 drop by 2. 12, 8 and 9
                                                                                    // are kept, and anything else becomes 12 when Jint
                                                                                    // is 0, otherwise 8. For example, 14 becomes 13 and
                                                                                    // then 12, and 11 becomes 9, so bjint settles on 8,
                                                                                    // 9 or 12.
                                                                                    if (bjint != 13 && bjint != 14) {
                                                                                        if (bjint != 10 && bjint != 11) {
                                                                                            if (bjint != 12 && bjint != 8 && bjint != 9) {
                                                                                                step = Jint == 0 ? 12 : 8;
                                                                                                bjint = step;
                                                                                            }
                                                                                        } else {
                                                                                            step = bjint - 2;
                                                                                            bjint = step;
                                                                                        }
                                                                                    } else {
                                                                                        step = bjint - 1;
                                                                                        bjint = step;
                                                                                    }
                                                                                } else {
                                                                                    cints_void(move);
                                                                                    Gboolean = true;
                                                                                }
                                                                                if (fh != null) {
                                                                                    qint_void(iintint_int(fh.gint, fh.hint));
                                                                                } else {
                                                                                    qint_void(bzint);
                                                                                }
                                                                                playAction();
                                                                                break;
                                                                            case 14:
                                                                                if (bjint == 19) {
                                                                                    if (aa.isFinished()) {
                                                                                        iint = 16;
                                                                                        bjint = 20;
                                                                                        playAction();
                                                                                    }
                                                                                } else if (bjint == 20) {
                                                                                    gint += bint;
                                                                                    hint += cint;
                                                                                    if (fh == null) {
                                                                                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                                Obj_g.bint_int(hint), 0, 0);
                                                                                    } else {
                                                                                        qint_void(iintint_int(fh.gint, fh.hint));
                                                                                    }
                                                                                    // The target (aUint, aVint) is taken as crossed
                                                                                    // when, on both axes, the sign of the remaining
                                                                                    // distance matches the sign of bint and cint. Zero
                                                                                    // counts as positive. Position then snaps to the
                                                                                    // target and bjint becomes 21.
                                                                                    if ((gint - aUint < 0 ? -1 : 1)
                                                                                            == (bint < 0 ? -1 : 1) && (hint - aVint
                                                                                            < 0 ? -1 : 1) == (cint < 0 ? -1 : 1)) {
                                                                                        bjint = 21;
                                                                                        iint = aRint;
                                                                                        gint = aUint;
                                                                                        hint = aVint;
                                                                                        playAction();
                                                                                        break control;
                                                                                    }
                                                                                    // Without a crossing, the position also snaps once
                                                                                    // both remaining distances are no larger than one
                                                                                    // step.
                                                                                    if (Obj_g.eint_int(gint - aUint)
                                                                                            <= Obj_g.eint_int(bint)
                                                                                            && Obj_g.eint_int(hint - aVint)
                                                                                            <= Obj_g.eint_int(cint)) {
                                                                                        bjint = 21;
                                                                                        if (Iint != 1) {
                                                                                            iint = aRint;
                                                                                        }
                                                                                        gint = aUint;
                                                                                        hint = aVint;
                                                                                        playAction();
                                                                                        break control;
                                                                                    }
                                                                                } else if (aa.isFinished()) {
                                                                                    if (Iint == 1) {
                                                                                        iint = aRint;
                                                                                    }
                                                                                    Kint = 0;
                                                                                    Jint = -1;
                                                                                    MainCanvas.adint = 8;
                                                                                    bjint = 0;
                                                                                    abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                                }
                                                                                playAction();
                                                                                break;
                                                                            case 15:
                                                                                af_void();
                                                                                break;
                                                                            case 16:
                                                                                au_void();
                                                                                break;
                                                                            case 17:
                                                                                ap_void();
                                                                                break;
                                                                            case 18:
                                                                                aq_void();
                                                                                playAction();
                                                                                break;
                                                                            default:
                                                                                break;
                                                                        }
                                                                        // When neither target remains after the Kint step,
                                                                        // the pursuit state is cleared and the half-cell
                                                                        // Iint shift is applied.
                                                                        if (fh == null && ih == null) {
                                                                            bsint = -1;
                                                                            btint = -1;
                                                                            Jint = -1;
                                                                            MainCanvas.adint = 8;
                                                                            if (Iint == 2) {
                                                                                gint -= Obj_g.aint_int(24) / 2;
                                                                            }
                                                                            if (Iint == 0) {
                                                                                gint += Obj_g.aint_int(24) / 2;
                                                                            }
                                                                            break control;
                                                                        }
                                                                        if (fh != null) {
                                                                            qint_void(iintint_int(fh.gint, fh.hint));
                                                                        } else {
                                                                            MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                    Obj_g.bint_int(hint), move[0], move[1]);
                                                                        }
                                                                        an_void();
                                                                    }
                                                                    // fh is dropped and the mode switches to 4 when
                                                                    // bh_int(fh) exceeds Obj_g.aint_int(360). No check
                                                                    // is made while aMint is set and aNint is 41 or 1.
                                                                    if (MainCanvas.aMint < 0 || MainCanvas.aNint != 41
                                                                            && MainCanvas.aNint != 1) {
                                                                        if (fh == null) {
                                                                            setPlayerState(4);
                                                                            fh = null;
                                                                            buint = 0;
                                                                        } else {
                                                                            buint = bh_int(fh);
                                                                            if (buint > Obj_g.aint_int(360)) {
                                                                                MainCanvas.adint = 8;
                                                                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                        Obj_g.bint_int(hint), move[0], move[1]);
                                                                                an_void();
                                                                                setPlayerState(4);
                                                                                fh = null;
                                                                            } else {
                                                                                MainCanvas.acint = 0;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                setPlayerState(0);
                                                            }
                                                        } else if (Gint == 11) {
                                                            updateCarjack();
                                                        } else if (Gint == 12) {
                                                            aj_void();
                                                            MainCanvas.moveCamera();
                                                        } else if (Gint == 13) {
                                                            ak_void();
                                                            MainCanvas.moveCamera();
                                                        } else if (Gint != 6) {
                                                            if (Gint == 7) {
                                                                updateMelee();
                                                                an_void();
                                                            } else if (Gint != 8 && Gint != 9) {
                                                                if (Gint == 10) {
                                                                    if (MainCanvas.Cboolean) {
                                                                        if (MainCanvas.aMint != -1
                                                                                && MainCanvas.aNint == 58) {
                                                                            MainCanvas.v_void();
                                                                        }
                                                                    } else {
                                                                        MainCanvas.v_void();
                                                                        if (Obj_g.cint_boolean(11)
                                                                                || Obj_g.cint_boolean(5)) {
                                                                            if (MainCanvas.aMint != -1
                                                                                    && MainCanvas.aNint == 37) {
                                                                                MainCanvas.B_void();
                                                                                MainCanvas.bintintboolean_void(1, 52, true);
                                                                                break control;
                                                                            }
                                                                            MainCanvas.abyte--;
                                                                            handleCommand(4, MainCanvas.ch);
                                                                            MainCanvas.mint_void(250);
                                                                        }
                                                                        if ((MainCanvas.aMint == -1 || MainCanvas.aNint
                                                                                != 27 && MainCanvas.aNint != 58
                                                                                && MainCanvas.aNint != 37) && (abytes[3]
                                                                                != 10
                                                                                || MainCanvas.hints[aint_int(abytes[3])]
                                                                                <= 0 || Obj_g.cint_boolean(6))) {
                                                                            if ((MainCanvas.aMint < 0
                                                                                    || MainCanvas.dshort == 0
                                                                                    || MainCanvas.aNint != 41
                                                                                    && MainCanvas.aNint != 1
                                                                                    && MainCanvas.aNint != 59
                                                                                    || abytes[3] != MainCanvas.dshort - 1)
                                                                                    && MainCanvas.hints[aint_int(abytes[3])]
                                                                                    <= 0) {
                                                                                selectNextWeapon();
                                                                            }
                                                                            setPlayerState(0);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // eboolean is tested after updateCrosshair(). jh must be
                                                                // non-null here, because its position is passed on
                                                                // unchecked.
                                                                updateCrosshair();
                                                                if (!eboolean) {
                                                                    hintint_void(jh.gint, jh.hint);
                                                                    if (Gint == 9) {
                                                                        setAction(this, 0, abytes[1], -1);
                                                                    } else {
                                                                        chooseShootAction();
                                                                    }
                                                                }
                                                                an_void();
                                                            }
                                                        }
                                                    } else {
                                                        // This path fixes abytes[3] at 9, switches to mode
                                                        // 9, and uses jh as fh when no target is found.
                                                        abytes[3] = 9;
                                                        setPlayerState(9);
                                                        fh = findTarget(this, false);
                                                        setAction(this, 0, abytes[1], -1);
                                                        if (fh == null) {
                                                            fh = jh;
                                                        }
                                                        updateCrosshair();
                                                    }
                                                }
                                            } else {
                                                an_void();
                                            }
                                        }
                                    }
                                } else {
                                    // aKint grows by Obj_g.b_ on every active call, so state 28 is
                                    // left once 500 has accumulated since the last reset.
                                    if (getAction(this) == 28 && aKint >= 500) {
                                        aKint = 0;
                                        setAction(this, 0, abytes[1], -1);
                                    }
                                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                    MainCanvas.moveCamera();
                                }
                            } else {
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                            }
                        }
                        updateCollisionBox(this);
                        break;
                    case 2:
                        updateVehicle();
                        break;
                    case 3:
                        updateAiVehicle();
                        break;
                    case 4:
                        updatePedestrian();
                        updateCollisionBox(this);
                        break;
                    case 5:
                        aP_void();
                        break;
                    case 6:
                        // cdint counts down by Obj_g.b_. Once it is 0 or below, the rest runs on
                        // every call until something raises it again.
                        if (cdint > 0) {
                            cdint -= Obj_g.b_;
                        }
                        if (cdint <= 0) {
                            // When bit 0x800 is set, releaseToPool() runs with no counter change. When it
                            // is clear, a low pair of bits of 1 or 2 decrements MainCanvas.afint
                            // and 0 or 3 decrements MainCanvas.agint, each clamped at 0 and each
                            // subject to its own MainCanvas.ah_boolean/bh_boolean checks.
                            if ((dint & 0x800) != 2048) {
                                if ((dint & 3) != 3 && (dint & 3) != 0) {
                                    if (!MainCanvas.ah_boolean(this) && !MainCanvas.bh_boolean(this)) {
                                        if (--MainCanvas.afint < 0) {
                                            MainCanvas.afint = 0;
                                        }
                                        releaseToPool();
                                    }
                                } else if (!MainCanvas.ah_boolean(this)) {
                                    if (--MainCanvas.agint < 0) {
                                        MainCanvas.agint = 0;
                                    }
                                    releaseToPool();
                                }
                            } else {
                                releaseToPool();
                            }
                        }
                        updateCollisionBox(this);
                        break;
                    default:
                        break;
                }
                // Lboolean is cleared only on this per-type path, once aint has reached 0. The
                // slide and Nboolean paths leave it unchanged.
                if (aint == 0) {
                    Lboolean = false;
                }
            }
        }
    }

    public final int bh_int(Entity other) {

        return bintint_int(other.gint, other.hint);
    }

    public final int distanceSquaredTo(Entity other) {

        int dx = Obj_g.bint_int(other.gint - gint);
        int dy = Obj_g.bint_int(other.hint - hint);

        return dx * dx + dy * dy;
    }

    public final int aintint_int(int px, int py) {

        int dx = Obj_g.bint_int(px - gint);
        int dy = Obj_g.bint_int(py - hint);

        return dx * dx + dy * dy;
    }

    public final int bintint_int(int px, int py) {

        return cintint_int(px - gint, py - hint);
    }

    // Octagonal approximation of the Euclidean length of (dx, dy)
    public static int cintint_int(int dx, int dy) {

        if (dx < 0)
            dx = -dx;

        if (dy < 0)
            dy = -dy;

        int min;
        if (dx > dy)
            min = dy;
        else
            min = dx;

        // Each shift term uses integer division, so the result is dx + dy minus about 5/8 of the
        // smaller side. For dx=40, dy=30: min=30, 70 - 15 - 7 + 3 = 51, against a true length of
        // 50.
        int approx = dx + dy - (min >> 1) - (min >> 2) + (min >> 3);

        return approx;
    }

    // Outlines a triangle with three lines
    public static void drawTriangleOutline(int x1, int y1, int x2, int y2, int x3, int y3) {

        Obj_g.bintintintint_void(x1, y1, x2, y2);
        Obj_g.bintintintint_void(x3, y3, x2, y2);
        Obj_g.bintintintint_void(x1, y1, x3, y3);
    }

    private void J_void() {

        akint = 112;
    }

    // Draws the three arrow heads marking this object as the other's target
    public final void drawTargetArrows(Entity other) {

        // The object held in kh never draws markers for anyone; it only clears the other's target.
        if (this == kh) {
            other.fh = null;
            return;
        }

        // Type 6, type 0 or ashorts[0] == -1 all fall to the final else, which clears the other's
        // target instead of drawing.
        if (abytes[0] != 6 && abytes[0] != 0 && ashorts[0] != -1) {
            if (abytes[0] == 1 || MainCanvas.Lboolean) {
                other.fh = null;
                return;
            }

            if (this != jh) {
                if (Gint != 12 && Gint != 13) {
                    if (aJint > 0) {
                        if (other.abytes[3] == 1 || (other.abytes[3] == 3 && fh != ih)) {
                            akint = 46;
                        } else if (other.abytes[3] == 3 && fh == ih) {
                            akint = 51;
                        } else if (other.abytes[3] == 2) {
                            akint = 45;
                        } else if (other.abytes[3] == 4 || other.abytes[3] == 5 || other.abytes[3] == 6) {
                            akint = other.bsint + 45;
                            akint = Obj_g.gintint_int(63, akint);
                        } else if (other.abytes[3] == 7) {
                            akint = 63;
                        } else {
                            akint = 39;
                        }
                    } else if ((akint - 39) / 2 > 0) {
                        // Once the timer runs out, the size shrinks by half its excess over 39 per
                        // call. 63 becomes 51, 45, 42, 41, 40, and then 39, because the halved
                        // step rounds to 0.
                        akint -= (akint - 39) / 2;
                    } else {
                        akint = 39;
                    }

                    int size = akint;
                    int colorIndex = 0;
                    int yOffset = 22;
                    if (abytes[0] == 4) {
                        yOffset = 58;
                    }

                    if (Gint == 0) {
                        // When Gint is 0, one image is drawn in place of the arrows, so neither
                        // the colour clamp nor size is used there.
                        MainCanvas.abs[46].drawFrame(Obj_g.aGraphics, 28, Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset - 10, 0);
                    } else {
                        if (abytes[0] != 2) {
                            colorIndex = Obj_g.bint_int(Obj_g.eintint_int(Obj_g.aint_int(ashorts[0]), Obj_g.aint_int(ashorts[1] / 3))) - 1;
                        }

                        // Clamps the computed index into yints, so any ashorts ratio maps to its
                        // first or last entry.
                        if (colorIndex < 0) {
                            colorIndex = 0;
                        }

                        if (colorIndex >= yints.length) {
                            colorIndex = yints.length - 1;
                        }

                        if (aJint <= 0) {
                            Obj_g.aint_void(yints[colorIndex]);
                        } else {
                            Obj_g.aint_void(16777215);
                        }

                        // Left, right and top heads each put their tip size/2 from the centre and
                        // their 16-pixel-wide base 8 pixels further out, so every head points
                        // inward.
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset);
                        // The value 0 is set before the outlines only when aJint <= 0. Otherwise
                        // the outlines reuse the value set for the fill.
                        if (aJint <= 0) {
                            Obj_g.aint_void(0);
                        }

                        drawTriangleOutline(Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        drawTriangleOutline(Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        drawTriangleOutline(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset);
                    }
                    if (abytes[0] == 6) {
                        MainCanvas.hh.fh = null;
                    }

                }
            }
        } else {
            other.fh = null;
            return;
        }
    }

    private void copyProbeBoxes() {

        // Copies the first adint entries from the shared static tables. Both the sources and these
        // arrays must hold at least adint entries.
        for (int i = 0; i < adint; i++) {
            gints[i] = lints[i];
            hints[i] = mints[i];
            iints[i] = nints[i];
            jints[i] = oints[i];
        }
    }

    private void L_void() {

        anint = 1;
        iints[0] = Obj_g.aint_int(21);
        jints[0] = Obj_g.aint_int(21);
        gints[0] = Obj_g.cintint_int(gint, iints[0] >> 1);
        hints[0] = Obj_g.cintint_int(hint, jints[0] >> 1);
    }

    public final void abyteintintintintintintintint_void(byte type, int px, int py, int kind, int flags, int stat1, int stat2, int shortVal, int index) {

        abytes[0] = type;
        // The cast keeps only the low 8 bits, so a shortVal of 200 is stored as -56.
        ashorts[1] = (byte) (shortVal);
        abytes[14] = (byte) kind;
        gint = Obj_g.aint_int(px);
        hint = Obj_g.aint_int(py);
        dint = flags;
        ashorts[0] = ashorts[1];
        abytes[2] = (byte) index;

        // If the low two flag bits are neither 2 nor 3 and index is negative, abytes[16] keeps
        // whatever it held before.
        if ((flags & 3) == 2) {
            abytes[16] = -1;
        } else if (abytes[2] >= 0) {
            abytes[16] = 0;
        }

        abytes[19] = 0;
        ashorts[7] = (short) stat1;
        ashorts[6] = (short) stat2;

        if ((dint & 3) == 3) {
            if (abytes[2] >= 0) {
                abytes[16] = 0;
                byte bx = MainCanvas.abytess[abytes[2]][0];
                byte by = MainCanvas.abytess[abytes[2]][1];

                int dxTo;
                int dyTo;
                if (bx >= 0 && by >= 0) {
                    dxTo = roadPointX(by, bx) - gint;
                    dyTo = roadPointY(by, bx) - hint;
                } else {
                    dxTo = MainCanvas.nintint_int(-by, -bx) - gint;
                    dyTo = MainCanvas.ointint_int(-by, -bx) - hint;
                }

                // Picks the dominant axis toward the target: 0 for +x, 8 for -x, 12 for +y, 4 for
                // -y. A tie goes to the y axis.
                if (Obj_g.eint_int(dxTo) > Obj_g.eint_int(dyTo)) {
                    if (dxTo > 0) {
                        abytes[15] = 0;
                    } else {
                        abytes[15] = 8;
                    }
                } else if (dyTo > 0) {
                    abytes[15] = 12;
                } else {
                    abytes[15] = 4;
                }

                // abytes[15] >> 2 gives 0, 2, 3 or 1. XOR with 2 swaps 0 with 2 and 1 with 3,
                // selecting the opposite side.
                int axis = abytes[15] >> 2;
                int len = 0;
                // A zone (the negative pair) has no such lengths, so its len stays 0.
                if (bx >= 0 && by >= 0) {
                    switch (axis ^ 2) {
                    case 0:
                        // Each cell spans 7 ints. Entries 2 and 3 each pack two signed 16-bit
                        // values, with the high half taken by >> 16 and the low half by the short
                        // cast.
                        len = Obj_g.eint_int((short) (MainCanvas.aintss[by][bx * 7 + 2] >> 16));
                        break;
                    case 1:
                        len = Obj_g.eint_int((short) MainCanvas.aintss[by][bx * 7 + 2]);
                        break;
                    case 2:
                        len = Obj_g.eint_int((short) (MainCanvas.aintss[by][bx * 7 + 3] >> 16));
                        break;
                    case 3:
                        len = Obj_g.eint_int((short) MainCanvas.aintss[by][bx * 7 + 3]);
                    }
                }

                int half = len >> 1;
                // The half length is never passed as 0; a length of 0 or 1 gives 1.
                setDriveTarget(by, bx, axis ^ 2, half == 0 ? 1 : half);
            }

            aN_void();
            aa.setAnim(0, -1);
            placeAnimAndMeasureBox();
        } else {

            // Kind 31 is caught here first, so the branch below only sees 32 to 39, 41 and 46 and
            // up. Kinds 42 to 45 change nothing. Kind 40 and other kinds below 31 go to updateCollisionBox.
            if (kind == 31) {
                abytes[14] = 0;
                fint = 1;
                dint = dint | 32;
            } else if (kind == 16 || kind == 18) {
                abytes[14] = 1;
                fint = 12;
            } else if (kind >= 31 && kind != 40) {
                if (kind <= 41) {
                    dint = dint | Integer.MIN_VALUE;
                    aa.setBank(MainCanvas.abs[27]);
                    jint = 27;
                    MainCanvas.ch_void(this);
                    abytes[8] = 11;
                } else if (kind == 46) {
                    dint = dint | Integer.MIN_VALUE;
                    abytes[14] = MainCanvas.bbytes[kind];
                    fint = 10;
                    aa.setBank(MainCanvas.abs[27]);
                    jint = 27;
                    abytes[8] = 11;
                } else if (kind >= 47) {
                    abytes[14] = MainCanvas.bbytes[kind];
                    // For example, kind 47 gives fint 2 and kind 50 gives 5.
                    fint = kind - 47 + 2;
                }
            } else {
                MainCanvas.dh_void(this);
            }

            if (kind == 0 || kind == 1 || kind == 27) {
                // These bits are added for kinds 0, 1 and 27 whichever branch ran above.
                dint = dint | 0x801000;
            }

        }

        if (type != 4) {
            k_void();
        } else {
            ashort = 0;
            setAction(this, ashort, abytes[1], -1);
        }

        // Masking with ~240 clears bits 4 to 7 of the result.
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~240;
        updateCollisionBox(this);
    }

    public final void ch_void(Entity newTarget) {

        // Sets fh and ah together, so both fields refer to the same object afterwards.
        fh = newTarget;
        ah = newTarget;
    }

    public final void abyte_void(byte value) {

        // Type 2 stores the value as given. Other types store a quarter, truncated toward zero, so
        // 10 gives 2 and -5 gives -1.
        if (abytes[0] == 2) {
            abytes[1] = value;
        } else {
            abytes[1] = (byte) (value / 4);
        }
    }

    private void moveAndCollide(boolean bool) {
        buildProbeBox();
        copyProbeBoxes();
        moveByVelocity();
        buildProbeBox();
        copyProbeBoxes();
        updateCollisionBox(this);
        int i;
        if (!lboolean && this == kh) {
            // check each of the four corners stored in Aints
            for (i = 0; i < 4; i++) {
                int rawX = Aints[i << 1];
                int rawY = Aints[(i << 1) + 1];
                int scaledX = Obj_g.aint_int(rawX);
                int scaledY = Obj_g.aint_int(rawY);
                // rawY is reused to hold scaledX, so the test gets the scaled x and the scaled y.
                rawY = scaledX;
                if (aintint_boolean(rawY, scaledY)) {
                    MainCanvas.vboolean = true;
                    MainCanvas.bString = MainCanvas.getText(1750);
                    MainCanvas.abshortsint_void(MainCanvas.abs[2],
                            MainCanvas.abs[2].wrapText(MainCanvas.bString, 292, 106), -1);
                    MainCanvas.axint = MainCanvas.gameTime;
                    MainCanvas.awint = 2500;
                    // Stops at the first corner that hits, so the clear below runs only after all
                    // four corners pass while a message is showing.
                    break;
                }
                if (i == 3 && MainCanvas.vboolean) {
                    MainCanvas.vboolean = false;
                    MainCanvas.bString = "";
                }
            }
        }
        if (!lboolean && (!isHelicopter() || this != MainCanvas.hh) && (abytes[0] != 4 || abytes[2] < 0)) {
            i = gint;
            int savedHint = hint;
            // Bit 0x200000 is cleared on every pass through this block and set again only when the
            // move is blocked or taken over by mh or ah.
            dint &= ~0x200000;
            // Both early returns also skip the nh and Wint handling at the end of this method for
            // this call.
            if (this == MainCanvas.hh && mh != null && ahhboolean_boolean(this, mh, false)) {
                dint |= 0x200000;
                sh = mh;
                return;
            }
            if (abytes[0] == 4 && (dint & 0x800) == 2048 && ah != null && ahhboolean_boolean(this, ah, false)) {
                collideWithMap(this, true);
                dint |= 0x200000;
                sh = ah;
                return;
            }
            // && binds tighter than ||, so the drop test (iint more than 1 below aDint) applies
            // only when abytes[0] is 4, while a rise of more than 1, a collideWithMap hit or
            // collideWithAllObjects blocks every type.
            if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || collideWithMap(this, true) || collideWithAllObjects()) {
                if (bool && abytes[0] != 2 && abytes[0] != 3) {
                    // try moving back along one axis at a time before reverting fully
                    gint = alint;
                    hint = savedHint;
                    updateHeightLevel(this);
                    updateCollisionBox(this);
                    if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || collideWithMap(this, true)
                            || collideWithAllObjects()) {
                        gint = i;
                        hint = amint;
                        updateHeightLevel(this);
                        updateCollisionBox(this);
                        if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || collideWithMap(this, true)
                                || collideWithAllObjects()) {
                            // hint already equals amint from the attempt above, so this completes
                            // a full revert to the last positions.
                            gint = alint;
                            iint = aDint;
                            dint |= 0x200000;
                        }
                    }
                } else {
                    if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1
                            || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
                            Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))), 32) && vint <= 12) {
                        gint = alint;
                        hint = amint;
                        iint = aDint;
                    }
                    // The flag is set and dcint reset even when the test above fails and the
                    // position is kept.
                    dint |= 0x200000;
                    dcint = 0;
                }
            }
        }
        if (nh != null) {
            Entity target = nh;
            // Only Wint 1 is handled while nh is set.
            switch (Wint) {
                case 1:
                    {
                        target.dints_void(target.Aints);
                        // Reads as (abytes[1] + 2) & 3, the opposite of a four-way facing, e.g. 1
                        // gives 3.
                        int side = target.abytes[1] + 2 & 3;
                        int horiz = Obj_g.bint_int(gint);
                        int vert = Obj_g.bint_int(hint);
                        // idx is 2 * side. idx - 1 is reached only for side 1 or 3 (idx 2 or 6),
                        // idx - 2 only for side 2, and idx + 4 only for side 0, so every read
                        // stays within the eight corner values.
                        int idx = (target.abytes[1] + 2 & 3) << 1;
                        if (side != 0 && side != 2) {
                            if (side == 1) {
                                if (vert < target.Aints[idx + 1]) {
                                    Wint = 2;
                                    target.ashorts[4] = (short) (target.Aints[idx - 1]
                                            - target.Aints[idx + 1]);
                                }
                            } else if (vert > target.Aints[idx + 1]) {
                                Wint = 2;
                                target.ashorts[4] = (short) (target.Aints[idx + 1]
                                        - target.Aints[idx - 1]);
                            }
                        } else {
                            if (side == 0) {
                                if (horiz > target.Aints[idx]) {
                                    Wint = 2;
                                    target.ashorts[4] = (short) (target.Aints[idx]
                                            - target.Aints[idx + 4]);
                                }
                            } else if (horiz < target.Aints[idx]) {
                                Wint = 2;
                                target.ashorts[4] = (short) (target.Aints[idx - 2] - target.Aints[idx]);
                            }
                            if (Wint == 2) {
                                eint = Obj_g.aint_int(directionToAngle(abytes[1]));
                            }
                        }
                        if (Wint == 2) {
                            // horiz is taken from aint before aint is raised to bshortss[vint][2]
                            // below, so only vert sees the raised value. ashortss[6][6] must be
                            // nonzero. When aint equals it, horiz is 576 and vert is 288.
                            horiz = aint * 576 / ashortss[6][6];
                            horiz += nh.Zint;
                            if (horiz < 144) {
                                horiz = 144;
                            }
                            if (aint < bshortss[vint][2]) {
                                aint = bshortss[vint][2];
                            }
                            vert = aint * 288 / ashortss[6][6];
                            if (vert < 96) {
                                vert = 96;
                            }
                            idx = directionToAngle((nh.abytes[1] + 2 & 3) << 2);
                            if (idx > 128) {
                                horiz <<= 1;
                            }
                            // dx must be computed before horiz is overwritten on the next line,
                            // since both products scale the same horiz.
                            int dx = Obj_g.bint_int(Obj_g.dint_int(idx) * horiz);
                            horiz = Obj_g.bint_int(Obj_g.cint_int(idx) * horiz);
                            bMint = gint;
                            bNint = hint;
                            bRint = dx;
                            bSint = horiz;
                            bTint = -48 - bLint;
                            // Two thirds of dx. Division truncates toward zero, so 90 gives 60 and
                            // -90 gives -60.
                            bOint = dx - dx / 3;
                            bPint = horiz - horiz / 3;
                            bQint = vert;
                            bVint = 0;
                            bWint = Obj_g.aint_int(60);
                            // These are the same codes O_void writes to abytes[15]: 0 for dx > 0,
                            // 8 for dx < 0, then 12 or 4 from the other axis.
                            if (dx > 0) {
                                bXint = 0;
                            } else if (dx < 0) {
                                bXint = 8;
                            } else if (horiz > 0) {
                                bXint = 12;
                            } else {
                                bXint = 4;
                            }
                            lboolean = true;
                            lboolean = true;
                            MainCanvas.mint_void(250);
                            MainCanvas.bintintboolean_void(1, 17, true);
                        }
                        target.dints_void(target.Aints);
                        break;
                    }
                default:
                    break;
            }
        } else if (Wint == 3) {
            // Only reached when nh is null. With ashorts[4] = 40, Wint 3 ends once bint_int(gint)
            // passes 80.
            int limit = ashorts[4] << 1;
            if (Obj_g.bint_int(gint) > limit) {
                Wint = 0;
            }
        }
    }

    // Moves one frame along bint/cint and takes the new height level iint from the map.
    private void moveByVelocity() {
        gint += Obj_g.bint_int(bint * MainCanvas.nint) * 24 / 16;
        hint += Obj_g.bint_int(cint * MainCanvas.nint) * 24 / 16;
        updateHeightLevel(this);
    }

    // Bounce step after a vehicle collision: moves along bint/cint and collides as driving does.
    private void N_void() {
        moveAndCollide(true);
    }

    private void turnBy(int i, boolean bool, int mode) {
        // bool forces the turn even when aint is 0.
        if (bool || aint != 0) {
            abytes[1] += i;
            // The low two bits of mode pick 4, 8 or 16 facings. A full turn spans 256, e.g. mode 2
            // with facing 3 gives 256 - 96 = 160. With mode 0, abytes[1] is changed unmasked and
            // eint is left as is.
            switch (mode & 3) {
                case 1:
                    abytes[1] &= 3;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 6));
                    break;
                case 2:
                    abytes[1] &= 7;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 5));
                    break;
                case 3:
                    abytes[1] &= 15;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 4));
                    break;
                default:
                    break;
            }
            updateVelocity();
            if ((mode & 3) != 1)
                k_void();
        }
    }

    // Picks the direction toward (Cint, Dint) into abytes[15] and the turn sign into abytes[3]
    private void O_void() {
        int dx = Cint - gint;
        int dy = Dint - hint;
        int threshold = Obj_g.bint_int(ashorts[7] * Obj_g.b_) * 24 / 16 * 10;
        if (Obj_g.eint_int(dy) <= threshold) {
            if (dx > 0)
                abytes[15] = 0;
            else
                abytes[15] = 8;
        } else if (Obj_g.eint_int(dx) <= threshold) {
            if (dy > 0)
                abytes[15] = 12;
            else
                abytes[15] = 4;
        } else {
            threshold = Obj_g.eint_int(Obj_g.aint_int(dx) / dy);
            byte dir;
            if (threshold < Obj_g.e_)
                dir = 3;
            else if (threshold < Obj_g.d_)
                dir = 2;
            else if (threshold < Obj_g.d_ * 3 / 2)
                dir = 1;
            else
                dir = 0;
            // This maps the quadrant into 16 directions. For dir 2: dx > 0, dy > 0 gives 14; dx <=
            // 0, dy > 0 gives 10; dx <= 0, dy <= 0 gives 6.
            if (dx > 0) {
                if (dy > 0)
                    dir = (byte) (16 - dir);
            } else if (dy > 0)
                dir += 8;
            else
                dir = (byte) (8 - dir);
            // With dx > 0 and dy > 0, dir 0 becomes 16, and the mask wraps it to 0.
            abytes[15] = (byte) (dir & 0xf);
            // abytes[3] is set only on this diagonal path. The axis-aligned branches above leave
            // it unchanged.
            abytes[3] = (byte) ((dir - abytes[1]) > 0 ? 1 : ((dir - abytes[1]) == 0 ? 0 : -1));
            // The sign flips when going round the other way gives a smaller eint_int value.
            if (Obj_g.eint_int((dir - abytes[1])) > Obj_g.eint_int((dir + 16 - abytes[1])))
                abytes[3] = (byte) (-abytes[3]);
        }
    }

    public final void j_void() {
        if (ah != null) {
            Entity target = ah;
            Cint = target.gint;
            Dint = ah.hint;
        }
    }

    public final void decelerate(int i) {
        int maxStep = 700;
        if (aint > 0) {
            // Each call removes at most 700, e.g. i = 1000 takes off 700.
            aint -= i <= 700 ? i : maxStep;
            if (aint <= 0) {
                aint = 0;
                if (abytes[0] != 3 && abytes[0] != 2)
                    if ((Obj_g.c_ & 1) == 0)
                        setAction(this, 0, abytes[1], -1);
                    else
                        setAction(this, 0, abytes[1], -1);
                else
                    k_void();
            }
            // This runs whenever aint was positive on entry, including the call that brings it to
            // 0.
            if (!Nboolean && abytes[0] != 4)
                updateVelocity();
        }
    }

    public final void accelerate(int i) {
        if ((dint & 0x18) == 0) {
            int before = aint;
            if (abytes[0] == 1) {
                // For type 1, aint is held at MainCanvas.aJint until aKint reaches 1200. Crossing
                // aJint from below snaps aint to it and restarts aKint.
                if (aint == MainCanvas.aJint && aKint < 1200)
                    return;
                // The step is capped at ashorts[6], e.g. i = 50 with a cap of 30 adds 30. The
                // total is capped at ashorts[7].
                aint += i > ashorts[6] ? ashorts[6] : i;
                if (before < MainCanvas.aJint && aint >= MainCanvas.aJint) {
                    aint = MainCanvas.aJint;
                    aKint = 0;
                } else if (aint > ashorts[7])
                    aint = ashorts[7];
            } else {
                aint += i > ashorts[6] ? ashorts[6] : i;
                if (aint > ashorts[7])
                    aint = ashorts[7];
            }
            if (aint != before) {
                if ((dint & 0x18) != 0) {
                    dint &= ~0x18;
                    if (abytes[0] != 4 && abytes[0] != 1)
                        k_void();
                    else
                        setAction(this, 0, abytes[1], bkint);
                } else if (before == 0 && aint > 0) {
                    if (abytes[0] != 4 && abytes[0] != 1)
                        k_void();
                    else
                        setAction(this, 179, abytes[1], -1);
                }
                if (!Nboolean && abytes[0] != 4)
                    updateVelocity();
            }
        }
    }

    public final void gint_void(int i) {
        if (abytes[1] != i) {
            abytes[1] = (byte) i;
            // This uses a 16-facing scale, e.g. facing 4 gives 256 - 64 = 192. Nothing happens
            // when the facing is unchanged.
            eint = Obj_g.aint_int(256 - (abytes[1] << 4));
            if (aint > 0)
                updateVelocity();
            k_void();
        }
    }

    // Rebuilds the velocity bint/cint from the speed aint and the heading eint.
    private void updateVelocity() {
        bint = aint * Obj_g.dint_int(Obj_g.bint_int(eint)) / MainCanvas.aeint;
        cint = aint * Obj_g.cint_int(Obj_g.bint_int(eint)) / MainCanvas.aeint;
    }

    // Sets the speed aint (0 stops, 1024 walks, 1792 runs) and the velocity along the facing
    // abytes[1] (0 +x, 1 -y, 2 -x, 3 +y): a script's step walks a person straight the way
    // hintint_void faced him, as h_boolean tells his arrival along that facing.
    private void setSpeed(int speed) {
        aint = speed;
        bint = aint * Obj_g.dint_int(256 - (abytes[1] << 6)) / MainCanvas.aeint;
        cint = aint * Obj_g.cint_int(256 - (abytes[1] << 6)) / MainCanvas.aeint;
    }

    public final void k_void() {
        int i = -1;
        // Mode 1 leaves the animation untouched. Mode 2 leaves i at -1, so nothing is set.
        switch (dint & 3) {
            case 0:
                i = ashort;
                break;
            case 1:
                return;
            case 3:
                if (abytes[0] == 6) {
                    // Type 6 uses half the facing, e.g. facing 5 gives 18 before ashort is added.
                    i = (abytes[1] >> 1) + 16;
                } else {
                    int facing;
                    // For kh with bit 0x400000 set, the facing is pinned to 0.
                    if (kh == this && (dint & 0x400000) == 4194304) {
                        facing = 0;
                    } else {
                        facing = abytes[1];
                    }
                    i = aAint + (facing & 0xf);
                    if (Nint != 0 && bIint != 0) {
                        if (kh == this && (dint & 0x400000) == 4194304) {
                            i += facing + 1 & 0xf;
                            if (i < 0) {
                                // A negative index is reflected, e.g. -2 becomes 17.
                                i = 15 - i;
                            }
                        } else {
                            i += (facing + 1 & 0xf) - abytes[1];
                            if (i < 0) {
                                i = 15 - i;
                            }
                        }
                    }
                }
                i += ashort;
                break;
            default:
                break;
        }
        if (i >= 0) {
            aa.setAnim(i, -1);
        }
    }

    public final void placeAnimAndMeasureBox() {
        int savedGint = gint;
        int savedHint = hint;
        aa.aint = Obj_g.bint_int(gint);
        aa.bint = Obj_g.bint_int(hint);
        gint = savedGint;
        hint = savedHint;
        // A fresh array is made on every call. It stays all zero when aa has no SpriteBank.
        kints = new int[4];
        if (aa.getBank() != null) {
            if (aa.d_int() >= 0) {
                SpriteBank var_b = aa.getBank();
                int frame = aa.getAnim();
                int offset = aa.b_int();
                // The frame number indexes cshorts when bit 0x200000 of cint is set. Otherwise it
                // indexes bbytes, read as unsigned 0..255.
                frame = var_b.bshorts[frame] + offset;
                if ((var_b.cint & 0x200000) != 0)
                    frame = var_b.cshorts[frame];
                else
                    frame = var_b.bbytes[frame] & 0xff;
                kints[0] = var_b.getFrameLeft(frame) + aa.aint;
                kints[1] = var_b.getFrameTop(frame) + aa.bint;
                kints[2] = var_b.getFrameWidth(frame) + kints[0];
                kints[3] = var_b.getFrameHeight(frame) + kints[1];
            } else if (aa.getAnim() >= 0) {
                aa.getBank().getAnimBounds(kints, aa.getAnim(), aa.aint, aa.bint, 0);
            } else if (aa.b_int() >= 0) {
                aa.getBank().getFrameBounds(kints, aa.b_int(), aa.aint, aa.bint, 0);
            }
        }
        kints[0] = Obj_g.aint_int(kints[0]);
        kints[1] = Obj_g.aint_int(kints[1]);
        kints[2] = Obj_g.aint_int(kints[2]);
        kints[3] = Obj_g.aint_int(kints[3]);
        // ashorts[2] and [3] hold the offset of gint and hint from the box corner. ashorts[4] and
        // [5] hold the box extent, truncated to short.
        ashorts[2] = (short) (gint - kints[0]);
        ashorts[3] = (short) (hint - kints[1]);
        ashorts[4] = (short) (kints[2] - kints[0]);
        ashorts[5] = (short) (kints[3] - kints[1]);
        // The draw position is shifted only after the box is measured, so kints uses the unshifted
        // coordinates.
        aa.aint -= Obj_d.cint_int(0);
        aa.bint -= Obj_d.dint_int(0);
        if (MainCanvas.Nboolean) {
            aa.aint -= MainCanvas.aiint;
            aa.bint -= MainCanvas.ajint;
        }
    }

    final void buildProbeBox() {
        // The static fields hold one box in slot 0 that is shared by every instance, so each call
        // overwrites the box of the previous object.
        aoint = ashorts[9] / 2;
        dint &= ~0xc0000;
        // Types 1, 4 and 7 get a box of aHint by aIint centred on gint and hint, e.g. gint 100
        // with aHint 20 gives a left edge of 90.
        if (abytes[0] != 1 && abytes[0] != 4 && abytes[0] != 7) {
            if (abytes[0] == 5) {
                anint = 1;
                if (aa == null) {
                    SpriteBank var_b = MainCanvas.abs[jint];
                    int i = kint;
                    cints[0] = var_b.getFrameLeft(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.getFrameTop(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.getFrameWidth(i) + cints[0];
                    cints[3] = var_b.getFrameHeight(i) + cints[1];
                } else {
                    SpriteBank var_b = MainCanvas.abs[jint];
                    int i = aa.getAnim();
                    int offset = aa.b_int();
                    i = var_b.bshorts[i] + offset;
                    if ((var_b.cint & 0x200000) != 0) {
                        i = var_b.cshorts[i];
                    } else {
                        i = var_b.bbytes[i] & 0xff;
                    }
                    cints[0] = var_b.getFrameLeft(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.getFrameTop(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.getFrameWidth(i) + cints[0];
                    cints[3] = var_b.getFrameHeight(i) + cints[1];
                }
                // Bits are tested from 0x10 upward, so the lowest set bit wins. 0x20 takes x from
                // the frame, 0x40 takes y, and 0x80 takes both.
                if ((dint & 0x10) != 0) {
                    oints[0] = MainCanvas.aIint;
                    nints[0] = MainCanvas.aHint;
                    lints[0] = gint - nints[0] / 2;
                    mints[0] = hint - oints[0] / 2;
                } else if ((dint & 0x20) != 0) {
                    oints[0] = MainCanvas.aIint;
                    nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                    lints[0] = Obj_g.aint_int(cints[0]);
                    mints[0] = hint - oints[0] / 2;
                } else if ((dint & 0x40) != 0) {
                    oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                    nints[0] = MainCanvas.aHint;
                    lints[0] = gint - nints[0] / 2;
                    mints[0] = Obj_g.aint_int(cints[1]);
                } else if ((dint & 0x80) != 0) {
                    nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                    oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                    lints[0] = Obj_g.aint_int(cints[0]);
                    mints[0] = Obj_g.aint_int(cints[1]);
                } else {
                    anint = 0;
                    aoint = 0;
                    nints[0] = 0;
                    oints[0] = 0;
                }
            } else {
                anint = 0;
                aoint = 0;
                nints[0] = 0;
                oints[0] = 0;
                copyProbeBoxes();
            }
        } else {
            nints[0] = MainCanvas.aHint;
            oints[0] = MainCanvas.aIint;
            anint = 1;
            lints[0] = gint - nints[0] / 2;
            mints[0] = hint - oints[0] / 2;
            // With bit 0x400, types 1 and 4 replace the centred box with the frame box.
            if ((abytes[0] == 1 || abytes[0] == 4) && (dint & 0x400) == 1024) {
                if (aa == null) {
                    SpriteBank var_b = MainCanvas.abs[jint];
                    int i = kint;
                    cints[0] = var_b.getFrameLeft(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.getFrameTop(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.getFrameWidth(i) + cints[0];
                    cints[3] = var_b.getFrameHeight(i) + cints[1];
                } else {
                    SpriteBank var_b = MainCanvas.abs[jint];
                    int i = aa.getAnim();
                    int offset = aa.b_int();
                    i = var_b.bshorts[i] + offset;
                    if ((var_b.cint & 0x200000) != 0) {
                        i = var_b.cshorts[i];
                    } else {
                        i = var_b.bbytes[i] & 0xff;
                    }
                    cints[0] = var_b.getFrameLeft(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.getFrameTop(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.getFrameWidth(i) + cints[0];
                    cints[3] = var_b.getFrameHeight(i) + cints[1];
                }
                nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                lints[0] = Obj_g.aint_int(cints[0]);
                mints[0] = Obj_g.aint_int(cints[1]);
            }
        }
    }

    final boolean aboolean_boolean(final boolean hardMove) {
        int resolve = 0;
        int gapMask = 0;
        boolean blocked = false;
        int bestX = 0;
        int bestY = 0;
        int candidateX = 0;
        int candidateY = 0;

        // Stops at the first probe box with a blocked corner, so later boxes are never tested once
        // one hits.
        for (int point = 0; point < anint; point++) {
            // The per-corner distances are cleared for each probe so one box's values never carry
            // into the next.
            rints[0] = rints[1] = rints[2] = rints[3] = 0;
            int xDelta = lints[point] - lints[0];
            int yDelta = mints[point] - mints[0];
            for (int corner = 0; corner < 4; corner++) {
                // Bit 0 of corner picks the right edge and bit 1 the bottom edge, giving 0
                // top-left, 1 top-right, 2 bottom-left, 3 bottom-right; a probe at (100, 50) sized
                // 20 by 30 tests (120, 80) as corner 3.
                int probeX = lints[point] + (corner & 1) * nints[point];
                int probeY = mints[point] + (corner >> 1) * oints[point];
                // The fourth argument is iint only when a single probe is in use, otherwise 0.
                int probeR = (anint > 1 ? 0 : iint);
                // A corner passes only when the map call returns false and the probe lies inside
                // the bounds; a negative or too-large coordinate therefore counts as a hit.
                if (!MainCanvas.bintintintintint_boolean(
                        0,
                        Obj_g.bint_int(probeX),
                        Obj_g.bint_int(probeY),
                        probeR,
                        (abytes[0] != 2 && abytes[0] != 3 ? 2 : 3)
                ) && probeX >= 0 && probeY >= 0 && Obj_g.bint_int(probeX) < Obj_d.eint_int(0) && Obj_g.bint_int(probeY) < Obj_d.fint_int(0)) {
                    continue;
                }

                // This hit hands control to MainCanvas and returns false without setting flag
                // 0x200000.
                if (tryEnterDoorAt(probeX, probeY)) {
                    MainCanvas.centreCamera(gint, hint);
                    MainCanvas.tboolean = !MainCanvas.tboolean;
                    MainCanvas.Uint = 3;
                    Obj_d.b_void();
                    Obj_g.f_void();
                    return false;
                }
                dint |= 0x200000;
                // With resolve at 0 the first hit corner ends the test: flag 0x200000 is set, sh
                // cleared and true returned.
                if (resolve == 0) {
                    sh = null;
                    return true;
                }
                if (probeX < 0) {
                    probeX += Obj_g.aint_int(24);
                }
                if (probeY < 0) {
                    probeY += Obj_g.aint_int(24);
                }

                int deltaWidth  = (1 - corner % 2) * 24 - Obj_g.bint_int(probeX) % 24 - 1;
                int deltaHeight = (1 - corner / 2) * 24 - Obj_g.bint_int(probeY) % 24 - 1;
                if (rints[corner % 2 + 2] != 0) {
                    rints[corner % 2 + 2] = 0;
                } else {
                    rints[corner % 2 + 2] = deltaHeight;
                }
                if (rints[corner / 2] != 0) {
                    rints[corner / 2] = 0;
                } else {
                    rints[corner / 2] = deltaWidth;
                }
                blocked = true;
                int dir = -1;
                if (aint >= 0) {
                    dir = 1;
                }
                if (corner / 2 == 0) {
                    gapMask += xDelta * dir / 2;
                } else {
                    gapMask -= xDelta * dir / 2;
                }
                if (corner % 2 == 0) {
                    gapMask -= yDelta * dir / 2;
                } else {
                    gapMask += yDelta * dir / 2;
                }
            }

            if (!blocked) {
                continue;
            }
            bestX = (
                    Obj_g.eint_int(rints[0]) > Obj_g.eint_int(rints[1])
                            ? rints[0]
                            : rints[1]
            );
            bestY = (
                    Obj_g.eint_int(rints[2]) > Obj_g.eint_int(rints[3])
                            ? rints[2]
                            : rints[3]
            );
            candidateX = Obj_g.eint_int(bestX);
            candidateY = Obj_g.eint_int(bestY);
            break;
        }
        if (blocked) {
            if (bestX != 0 || bestY != 0) {
                if (bestX != 0) {
                    dint |= 0x40000;
                }
                if (bestY != 0) {
                    dint |= 0x80000;
                }
                // Push out along the axis with the smaller correction.
                if ((bestX == 0 || candidateX > candidateY) && bestY != 0) {
                    hint += Obj_g.aint_int(bestY);
                    int xDir;
                    if (bestX > 0) {
                        xDir = 1;
                    } else if (bestX == 0) {
                        xDir = 0;
                    } else {
                        xDir = -1;
                    }
                    gint += Obj_g.aint_int(candidateY) * xDir;
                    cint = 0;
                } else {
                    gint += Obj_g.aint_int(bestX);
                    int yDir;
                    if (bestY > 0) {
                        yDir = 1;
                    } else if (bestY == 0) {
                        yDir = 0;
                    } else {
                        yDir = -1;
                    }
                    hint += Obj_g.aint_int(candidateX) * yDir;
                    bint = 0;
                }
            }
            eint = apint;
            if (gapMask != 0) {
                int slop = 1;
                if (gapMask < 0) {
                    slop = -1;
                }
                wint = aint * slop;
                eint += wint;
                k_void();
                wint /= 5;
            }
            dint |= 0x200000;
            sh = null;
            blocked = true;
        } else {
            // No corner hit, so flag 0x200000 is cleared and false returned.
            dint &= ~0x200000;
        }
        return blocked;
    }

    /**
     * Moves this and other apart by (deltaX, deltaY); flags 0x40000 (x) and 0x80000 (y) mark an
     * axis that must not be shifted on that object.
     */
    private void ahintintintint_void(final Entity other, final int deltaX, final int deltaY, final int weightA, final int weightB) {
        // When other holds a lock, this takes the whole shift on each locked axis and inherits the
        // flag; an axis other has not locked is moved by neither.
        if ((other.dint & 0xc0000) != 0) {
            if ((other.dint & 0x40000) != 0) {
                gint -= deltaX;
                dint |= 0x40000;
            }
            if ((other.dint & 0x80000) != 0) {
                hint -= deltaY;
                dint |= 0x80000;
            }
        } else if ((dint & 0xc0000) != 0) {
            if ((dint & 0x40000) != 0) {
                other.gint += deltaX;
            }
            if ((dint & 0x80000) != 0) {
                other.hint += deltaY;
            }
        } else {
            // Neither is locked, so the shift is split by weight; deltaX 10 with weights 3 and 1
            // moves other by 7 and this by 2, the remainder lost to integer division. weightA +
            // weightB must not be 0.
            other.gint += deltaX * weightA / (weightA + weightB);
            other.hint += deltaY * weightA / (weightA + weightB);
            gint -= deltaX * weightB / (weightA + weightB);
            hint -= deltaY * weightB / (weightA + weightB);
        }
    }

    /**
     * Half-open overlap test of this object's box against [minX, maxX) by [minY, maxY); boxes that
     * only touch at an edge do not overlap.
     */
    public final boolean overlapsRect(final int minX, final int minY, final int maxX, final int maxY) {
        boolean result = true;

        // Width and height are read unsigned (0 to 65535); ashorts[2] and ashorts[3] are offsets
        // back from the position, so gint 100, offset 8, width 16 gives [92, 108).
        int thisBoxW = ashorts[4] & 0xFFFF;
        int thisBoxH = ashorts[5] & 0xFFFF;
        int thisBoxL = gint - ashorts[2];
        int thisBoxT = hint - ashorts[3];
        int thisBoxR = thisBoxL + thisBoxW;
        int thisBoxB = thisBoxT + thisBoxH;

        if ((thisBoxL >= maxX) || (thisBoxR <= minX)) {
            result = false;
        }
        if ((thisBoxT >= maxY) || (thisBoxB <= minY)) {
            result = false;
        }

        return result;
    }

    public final boolean ah_boolean(final Entity other) {
        boolean result = true;
        // An other with abytes[6] equal to 2 never overlaps.
        if (other.abytes[6] == 2) {
            return false;
        }

        // collision area for this object
        int thisBoxL = gint - ashorts[2]            + 0;
        int thisBoxT = hint - ashorts[3]            + 0;
        int thisBoxR = thisBoxL     + ashorts[4]    + 0;
        int thisBoxB = thisBoxT     + ashorts[5]    + 0;

        // collision area for the other object
        int othBoxL = other.gint - other.ashorts[2] + 0;
        int othBoxT = other.hint - other.ashorts[3] + 0;
        int othBoxR = othBoxL    + other.ashorts[4] + 0;
        int othBoxB = othBoxT    + other.ashorts[5] + 0;

        if ((thisBoxL >= othBoxR) || (thisBoxR <= othBoxL)) {
            result = false;
        }
        if ((thisBoxT >= othBoxB) || (thisBoxB <= othBoxT)) {
            result = false;
        }

        return result;
    }

    /**
     * マップ表示でのX座標を取得
     */
    public final int a_int() {
        return gint;
    }

    /**
     * マップ表示でのY座標を取得
     */
    public final int b_int() {
        return hint;
    }

    public final void computeCurrentFrameBox(final SpriteBank map, final int margin) {
        int i = aa.getAnim();
        int j = aa.b_int();

        int dataIndex = map.bshorts[i] + j; // オブジェクトやタイルの描画位置情報へのindex
        int s;
        // Flag 0x200000 on the map chooses the short index table; otherwise the byte table is read
        // unsigned, 0 to 255.
        if ((map.cint & 0x200000) != 0) {
            s = map.cshorts[dataIndex]; // xy書き込み用のindex
        } else {
            s = map.bbytes[dataIndex] & 0xFF ; // xy書き込み用のindex
        }

        // 描画先の絶対座標(x,y)
        cints[0] = map.getFrameLeft(s) + Obj_g.bint_int(this.gint);
        cints[1] = map.getFrameTop(s) + Obj_g.bint_int(this.hint);
        // 描画先のボックスの右下座標 = (x,y)+描画サイズ(w, h)
        cints[2] = cints[0] + map.getFrameWidth(s);
        cints[3] = cints[1] + map.getFrameHeight(s);

        // widen the box by the margin on every side
        // 重なりぎみに判定するので1当たり逆方向に多めに描画領域サイズ補正
        cints[0] -= margin;  cints[1] -= margin;  // left, top
        cints[2] += margin;  cints[3] += margin;  // right, bottom
    }

    /**
     * When the box is on screen, redraws the map tiles that cover this object (not the sprite).
     */
    private void drawCoveringTiles(final SpriteBank map) {

        computeCurrentFrameBox(map, 6);

        // 画面外判定
        fints[0] = -1;
        MainCanvas.aintintintintints_void(cints[0], cints[1], cints[2], cints[3], fints);
        if (fints[0] != -1) { // 表示フラグ
            // 表示位置のY座標をとる
            int y = Obj_g.bint_int(this.hint);
            // For these types the draw row comes from the largest y among the odd entries of Aints
            // after updateCollisionBox runs, so y only ever grows here.
            if (this.abytes[0] == 2 || this.abytes[0] == 3) {
                Entity.updateCollisionBox(this);
                for (int ix=0; ix<this.Aints.length; ix+=2) {
                    if (this.Aints[ix+1] > y) {
                        y = this.Aints[ix+1];
                    }
                }
            }
            // 24=tile根本サイズ
            MainCanvas.ahGraphicsintsintint_void(this, Obj_g.aGraphics, fints, this.iint, y / 24); // 再描画
        }
    }

    /**
     * Checks the corners and the center of the object's box: true when every point lies on a cell
     * above the object's layer (and not 15) and at least one of those cells carries flag 0x10.
     */
    private static boolean isUnderHigherLayer(final Entity target) {
        int cell;
        int dX, dY;
        boolean blocked = false;

        if (target == jh) {
            return(false);
        }
        if (! target.a_boolean()) {
            return(false);
        }
        if (target.aa == null) {
            return(false);
        }

        // current location of this object
        SpriteBank map = target.aa.getBank();
        Animation aa = target.aa;
        if (aa.getAnim() == -1 || aa.b_int() == -1) {
            return(false);
        }
        // Margin 0, so the exact box corners are sampled.
        target.computeCurrentFrameBox(map, 0);
        blocked = false;
        dX = target.cints[0]; // X座標
        dY = target.cints[1]; // Y座標
        cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY));
        // Masking off bits 4 to 7 removes flag 0x10 before the layer comparison; cell 0x13 gives
        // layer 3 with the flag set.
        cell = cell & ~0xF0;
        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) {
            blocked = true;
        }
        // Order is top-left, top-right, bottom-right, bottom-left, centre; the first point at or
        // below the layer, or equal to 0x0F, returns false even if a flag was already seen.
        if (cell > target.iint && cell != 0x0F) {
            dX = target.cints[2]; // X座標
            dY = target.cints[1]; // Y座標
            cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
            if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
            if (cell > target.iint && cell != 0x0F) {
                dX = target.cints[2]; // X座標
                dY = target.cints[3]; // Y座標
                cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                if (cell > target.iint && cell != 0x0F) {
                    dX = target.cints[0]; // X座標
                    dY = target.cints[3]; // Y座標
                    cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                    if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                    if (cell > target.iint && cell != 0x0F) {
                        dX = target.cints[0] + (target.cints[2] - target.cints[0]) / 2; // X座標
                        dY = target.cints[1] + (target.cints[3] - target.cints[1]) / 2; // Y座標
                        cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                        if (cell <= target.iint || cell == 0x0F) {
                            return (false);
                        }
                    } else {
                        return (false);
                    }
                } else {
                    return (false);
                }
            } else {
                return (false);
            }
        } else {
            return (false);
        }

        return (blocked);
    }

    /**
     * このオブジェクトの輪郭点の下のセルが、対象のレイヤー+1より上にあるか調べる
     */
    private boolean isCoveredByTiles(final Entity oth) {
        int x, y, i;
        int[] xoff;
        int yoff;
        // While lboolean is set this check always returns false.
        if (lboolean) {
            return(false);
        }

        // current location of this object
        SpriteBank map = aa.getBank();
        if (map == null) {
            return(false);
        }
        // data index for this object
        short frame = map.bshorts[aa.getAnim()];
        // index of the object's outline points
        yoff = map.getFrameId(aa.getAnim(), 0) & 0xFF;

        xoff = map.aint_ints(yoff);

        if (xoff == null) {
            return(false);
        }
        // Indices 4 to 11 are read as four (x, y) points, so fewer than 12 entries cannot be
        // checked.
        if (xoff.length < 12) {
            return(false);
        }

        // scale the corner points up a bit
        for (i=0; i<xoff.length; i++) {
            // Scales each offset by 10/9 with truncation toward zero: 18 becomes 20, -9 becomes
            // -10, 5 becomes 5.
            xoff[i] = (xoff[i] * 10) / 9;
        }

        // correct for mirrors of the object
        if (((map.cbytes[frame]) & 0x01) == 1) {
            for (i=0; i<xoff.length; i+=2) {
                xoff[i] = -xoff[i];
            }
        }
        if (((map.cbytes[frame]) & 0x02) == 2) {
            for (i=1; i<xoff.length; i+=2) {
                xoff[i] = -xoff[i];
            }
        }

        // check main corner points first
        x = Obj_g.bint_int(this.gint) + xoff[4];
        y = Obj_g.bint_int(this.hint) + xoff[5];
        int ix = Obj_d.aintintint_int(0, x, y);
        int p = MainCanvas.kintint_int(0, ix) & ~0xF0;
        // Each point must lie on a layer strictly above oth.iint + 1; one point at or below
        // returns false.
        if (p <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[6];
        y = Obj_g.bint_int(this.hint) + xoff[7];
        int cy = Obj_d.aintintint_int(0, x, y);
        int cx = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (cx <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[8];
        y = Obj_g.bint_int(this.hint) + xoff[9];
        cy = Obj_d.aintintint_int(0, x, y);
        int dx = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (dx <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[10];
        y = Obj_g.bint_int(this.hint) + xoff[11];
        cy = Obj_d.aintintint_int(0, x, y);
        int dy = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (dy <= (oth.iint + 1)) {
            return(false);
        }

        // A value of 1 for Obj_g.eint_int of either corner pair's layer difference ends the check
        // with false.
        if ((Obj_g.eint_int(cx - p) == 1) || (Obj_g.eint_int(dy - dx) == 1)) {
            return(false);
        }

        // Midway points are sampled only when the four corner layers are not all equal.
        if ((p != cx) || (p != dx) || (p != dy)) {
            // check midway points next
            x = Obj_g.bint_int(this.gint) + (xoff[4] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[5] >> 1);
            int ix1 = Obj_d.aintintint_int(0, x, y);
            p = MainCanvas.kintint_int(0, ix1) & ~0xF0;
            if (p <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[6] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[7] >> 1);
            int cy1 = Obj_d.aintintint_int(0, x, y);
            cx = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (cx <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[8] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[9] >> 1);
            cy1 = Obj_d.aintintint_int(0, x, y);
            dx = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (dx <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[10] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[11] >> 1);
            cy1 = Obj_d.aintintint_int(0, x, y);
            dy = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (dy <= (oth.iint + 1)) {
                return(false);
            }
        }

        // check center point as well
        x = Obj_g.bint_int(this.gint);
        y = Obj_g.bint_int(this.hint);
        cy = Obj_d.aintintint_int(0, x, y);
        p = MainCanvas.kintint_int(0, cy) & ~0xF0;
        return (p > (oth.iint + 1));
    }

    /**
     * 衝突判定用オブジェクト内でのあたり判定領域データを計算して取得する
     */
    private void computeHitBox(final int i) {
        SpriteBank map = MainCanvas.abs[this.jint];

        // Width and height in cints[4] and cints[5] are taken from the raw edges before
        // Obj_g.aint_int is applied, so they are converted on their own and not derived from the
        // converted edges.
        cints[0] = map.getFrameLeft(i) + Obj_g.bint_int(this.gint);
        cints[1] = map.getFrameTop(i) + Obj_g.bint_int(this.hint);

        cints[2] = cints[0] + map.getFrameWidth(i);
        cints[3] = cints[1] + map.getFrameHeight(i);

        cints[4] = cints[2] - cints[0];
        cints[5] = cints[3] - cints[1];

        cints[0] = Obj_g.aint_int(cints[0]);
        cints[1] = Obj_g.aint_int(cints[1]);

        cints[4] = Obj_g.aint_int(cints[4]);
        cints[5] = Obj_g.aint_int(cints[5]);

        cints[2] = Obj_g.aint_int(cints[2]);
        cints[3] = Obj_g.aint_int(cints[3]);
    }

    private void aintintboolean_void(final int ia, final int i, final boolean yax) {
        SpriteBank map;
        int s;

        // A negative index returns at once and leaves cints untouched.
        if (ia < 0) { return; }

        map = this.aa.getBank();
        // The index is resolved through the map's short or byte table the same way as in
        // computeCurrentFrameBox.
        s = map.bshorts[ia]+i;

        int t;
        if ((map.cint & 0x200000) != 0) {
            t = map.cshorts[s];
        } else {
            t = map.bbytes[s] & 0xFF;
        }
        s = t;

        // 座標(x)
        this.cints[0] = map.getFrameLeft(s) + Obj_g.bint_int(this.gint);
        this.cints[1] = map.getFrameTop(s) + Obj_g.bint_int(this.hint);

        this.cints[2] = this.cints[0] + map.getFrameWidth(s);
        this.cints[3] = this.cints[1] + map.getFrameHeight(s);

        this.cints[4] = this.cints[2] - this.cints[0];
        this.cints[5] = this.cints[3] - this.cints[1];

        this.cints[0] = Obj_g.aint_int(this.cints[0]);
        this.cints[1] = Obj_g.aint_int(this.cints[1]);

        this.cints[4] = Obj_g.aint_int(this.cints[4]);
        this.cints[5] = Obj_g.aint_int(this.cints[5]);

        this.cints[2] = Obj_g.aint_int(this.cints[2]);
        this.cints[3] = Obj_g.aint_int(this.cints[3]);
    }

    /**
     * 足元のセルがフラグ0x10付きで、かつそのレイヤーがこのオブジェクト以下ならfalse
     */
    public final boolean a_boolean() {
        int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
        // False only when the cell carries flag 0x10 and its layer is at or below iint; cell 0x12
        // gives false for iint 3 and true for iint 1.
        return(MainCanvas.bintint_boolean(cell, 0x10) && this.iint >= (cell & ~0xF0) ? false : true);
    }

    /**
     * Tries one step in direction (dx, dy); retries only ever set each component to -1, 0 or 1.
     * Each blocked attempt restores the saved position, turns or slides, and raises acint. acint
     * returns to 0 only when the attempts run out; every return leaves it as it is.
     */
    private void walkStep(int dx, int dy) {
        l1: while (acint < 3) {
            // auint keeps the start tile's flags for the ramp test below; px and py are what every
            // blocked attempt restores.
            int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
            int nx = MainCanvas.kintint_int(0, cell);
            int px = alint;
            int py = amint;
            auint = nx;

            int ny;
            if (dx != 0 && dy != 0) {
                nx = Obj_g.bint_int(Obj_g.dintint_int(aqint, Obj_g.dint_int(32)) * Obj_g.b_);
                ny = Obj_g.bint_int(Obj_g.dintint_int(arint, Obj_g.cint_int(32)) * Obj_g.b_);
            } else {
                nx = Obj_g.bint_int(aqint * Obj_g.b_);
                ny = Obj_g.bint_int(arint * Obj_g.b_);
            }

            av_void();
            // Later attempts halve the step, e.g. 8 becomes 4, before it is multiplied by the
            // direction.
            gint += (acint > 0 ? nx >> 1 : nx) * dx;
            hint += (acint > 0 ? ny >> 1 : ny) * dy;

            computeHitBox(kint);

            // A cints[0] of -3 raises gint by 3; cints[1] does the same for hint.
            if (cints[0] < 0) gint -= cints[0];
            if (cints[1] < 0) hint -= cints[1];

            // nx and ny briefly hold the map size; they are reassigned to the probe point further
            // down.
            nx = Obj_g.aint_int(Obj_d.eint_int(0));
            ny = Obj_g.aint_int(Obj_d.fint_int(0));

            if (cints[2] > nx) gint -= cints[2] - nx;
            if (cints[3] > ny) hint -= cints[3] - ny;

            L_void();

            // The probe point lies half the width or height ahead in the move direction. flag
            // marks it outside the map, a converted y below 48 counting as outside. nx and ny keep
            // this point for the overlap tests below.
            nx = Obj_g.bintint_int(gint, iints[0] * dx >> 1);
            ny = Obj_g.bintint_int(hint, jints[0] * dy >> 1);
            boolean flag = Obj_g.bint_int(nx) < 0
                    || Obj_g.bint_int(ny) - 48 < 0
                    || Obj_g.bint_int(nx) >= Obj_d.eint_int(0)
                    || Obj_g.bint_int(ny) >= Obj_d.fint_int(0);

            // Moving along x, the three probes sit on the front edge at y = hint, hints[0] and
            // hints[0] + jints[0]; along y likewise in x; diagonally at the front corner and at
            // each single-axis step.
            if (dx != 0 && dy == 0) {
                vints[0] = vints[1] = vints[2] = Obj_g.bintint_int(gint, iints[0] * dx >> 1);
                wints[0] = hint;
                wints[1] = hints[0];
                wints[2] = Obj_g.bintint_int(hints[0], jints[0]);
            } else if (dx == 0 && dy != 0) {
                wints[0] = wints[1] = wints[2] = Obj_g.bintint_int(hint, jints[0] * dy >> 1);
                vints[0] = gint;
                vints[1] = gints[0];
                vints[2] = Obj_g.bintint_int(gints[0], iints[0]);
            } else {
                vints[0] = Obj_g.bintint_int(gint, iints[0] * dx >> 1);
                wints[0] = Obj_g.bintint_int(hint, jints[0] * dy >> 1);
                vints[1] = gint;
                wints[1] = wints[0];
                vints[2] = vints[0];
                wints[2] = hint;
            }

            sints[0] = Obj_d.aintintint_int(0, Obj_g.bint_int(vints[0]), Obj_g.bint_int(wints[0]));
            sints[1] = Obj_d.aintintint_int(0, Obj_g.bint_int(vints[1]), Obj_g.bint_int(wints[1]));
            sints[2] = Obj_d.aintintint_int(0, Obj_g.bint_int(vints[2]), Obj_g.bint_int(wints[2]));

            tints[0] = MainCanvas.kintint_int(0, sints[0]);
            tints[1] = MainCanvas.kintint_int(0, sints[1]);
            tints[2] = MainCanvas.kintint_int(0, sints[2]);

            // Clearing bits 0x10 to 0x80 leaves the level compared with iint, e.g. 0x93 becomes
            // 0x03; the cleared bits are the flags tested with 16, 32, 64 and 128.
            uints[0] = tints[0] & ~0xF0;
            uints[1] = tints[1] & ~0xF0;
            uints[2] = tints[2] & ~0xF0;

            if (aintint_boolean(gint, hint)) {
                MainCanvas.vboolean = true;
                MainCanvas.bString = MainCanvas.getText(1750);
                MainCanvas.abshortsint_void(MainCanvas.abs[2],
                        MainCanvas.abs[2].wrapText(MainCanvas.bString, 292, 106), -1);
                MainCanvas.axint = MainCanvas.gameTime;
                MainCanvas.awint = 2500;
            } else if (MainCanvas.vboolean) {
                MainCanvas.vboolean = false;
                MainCanvas.bString = "";
            }

            int v = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
            boolean blocked2;
            boolean blocked0;
            boolean blocked1;

            if (MainCanvas.bintint_boolean(v, 16) && !MainCanvas.bintint_boolean(v, 128)) {
                // Entering a ramp above iint, a probe passes if it is a ramp and the start tile is
                // not a ramp on this level, or if it is on iint; otherwise only probes on iint
                // pass.
                if (iint < (v & ~0xF0)) {
                    // first records whether the start tile is a ramp on the current level
                    blocked2 = MainCanvas.bintint_boolean(auint, 16)
                            && !MainCanvas.bintint_boolean(auint, 128)
                            && (auint & ~0xF0) == iint;
                    blocked0 = !(MainCanvas.bintint_boolean(tints[0], 16)
                            && !MainCanvas.bintint_boolean(tints[0], 128)
                            && !blocked2
                            || iint == uints[0]);
                    blocked1 = !(MainCanvas.bintint_boolean(tints[1], 16)
                            && !MainCanvas.bintint_boolean(tints[1], 128)
                            && !blocked2
                            || iint == uints[1]);
                    // The right-hand side still reads the start-tile test stored in blocked2 above
                    // and replaces it only afterwards, so blocked2 must stay the last of the three
                    // assignments.
                    blocked2 = !(MainCanvas.bintint_boolean(tints[2], 16)
                            && !MainCanvas.bintint_boolean(tints[2], 128)
                            && !blocked2
                            || iint == uints[2]);
                } else {
                    blocked0 = uints[0] != iint;
                    blocked1 = uints[1] != iint;
                    blocked2 = uints[2] != iint;
                }
            } else {
                // Off a ramp, a probe passes when it is a ramp or sits on iint.
                blocked0 = (MainCanvas.bintint_boolean(tints[0], 16) && !MainCanvas.bintint_boolean(tints[0], 128))
                        || iint == uints[0] ? false : true;
                blocked1 = (MainCanvas.bintint_boolean(tints[1], 16) && !MainCanvas.bintint_boolean(tints[1], 128))
                        || iint == uints[1] ? false : true;
                blocked2 = (MainCanvas.bintint_boolean(tints[2], 16) && !MainCanvas.bintint_boolean(tints[2], 128))
                        || iint == uints[2] ? false : true;
            }

            // MainCanvas.gboolean skips all blocking.
            if (!MainCanvas.gboolean && (blocked0 || blocked1 || blocked2 || flag
                    || MainCanvas.bintint_boolean(v, 64) || MainCanvas.bintint_boolean(tints[0], 32)
                    || MainCanvas.bintint_boolean(tints[1], 32) || MainCanvas.bintint_boolean(tints[2], 32)
                    || MainCanvas.bintint_boolean(v, 96))) {
                // A change of at most one level with no other hazard is not blocked; control falls
                // through and the object takes probe 0's level, e.g. iint 2 with uints[0] 3
                // becomes 3. iint -1 skips the level test.
                if ((uints[0] > iint + 1 || uints[1] > iint + 1 || uints[2] > iint + 1 || uints[0] < iint - 1)
                        && iint != -1 || flag || MainCanvas.bintint_boolean(v, 64)
                        || MainCanvas.bintint_boolean(tints[0], 32) || MainCanvas.bintint_boolean(tints[1], 32)
                        || MainCanvas.bintint_boolean(tints[2], 32) || MainCanvas.bintint_boolean(v, 96)) {
                    if (Gint == 5) {
                        if (((!MainCanvas.bintint_boolean(tints[0], 16) || MainCanvas.bintint_boolean(tints[0], 128))
                                && (!MainCanvas.bintint_boolean(tints[1], 16)
                                || MainCanvas.bintint_boolean(tints[1], 128))
                                && (!MainCanvas.bintint_boolean(tints[2], 16)
                                || MainCanvas.bintint_boolean(tints[2], 128))
                                || dx == 0)
                                && cintintint_boolean(cell, dx, dy)) {
                            jintint_void(dx, dy);
                            return;
                        }
                    } else if (MainCanvas.aMint > 0 && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1)) {
                        fh = findTarget(this, false);
                        bsint = 0;
                        if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                            ih = findTarget(this, true);
                            btint = 0;
                        }
                    }
                    // Returns with the moved position kept and nothing committed.
                    if (tryEnterDoorAt(gint, hint)) {
                        MainCanvas.abytebyte_void((byte) 5, (byte) 1);
                        return;
                    }
                    if (!cintint_boolean(cell, dy)) {
                        if (Obj_g.eint_int(dx) != Obj_g.eint_int(dy) && bintintint_boolean(cell, dx, dy)) {
                            if (bhint == -1) {
                                return;
                            }
                        } else {
                            bhint = -1;
                        }

                        // Only on the first attempt. With aWint at -1 the direction is kept in
                        // afint and agint for setPlayerState(2) and the moved position stays; otherwise
                        // it is restored.
                        if (aintintint_boolean(cell, dx, dy) && acint == 0) {
                            if (aWint == -1) {
                                afint = dx;
                                agint = dy;
                                setPlayerState(2);
                                Jint = 0;
                                Kint = 15;
                                return;
                            }
                            gint = px;
                            hint = py;
                            return;
                        }

                        aWint = -1;
                        int tempX = gint;
                        // cell now holds the rejected y, so the slide aims from the attempted
                        // point rather than from the restored one.
                        cell = hint;
                        gint = px;
                        hint = py;
                        if (acint < 3 && bhint == -1) {
                            acint++;
                            // steer toward the probe point that is still free
                            int side = !blocked1 ? 1 : 2;
                            if (vints[side] - tempX > 0) {
                                dx = 1;
                            } else if (vints[side] - tempX == 0) {
                                dx = 0;
                            } else {
                                dx = -1;
                            }
                            if (wints[side] - cell > 0) {
                                dy = 1;
                            } else if (wints[side] - cell == 0) {
                                dy = 0;
                            } else {
                                dy = -1;
                            }
                            continue;
                        }
                    }
                    return;
                }
                iint = uints[0];
            }

            // Walks the dh chain through bh first; only when it ends are the bucket at the new
            // position, the MainCanvas.dints entries and the final commit handled.
            aWint = -1;
            Entity other = dh;
            while (true) {
                if (other == null) {
                    cell = Obj_d.getBlockCell(gint, hint);
                    if (cell >= 0 && ahs != null) {
                        updateCollisionBox(this);
                        other = ahs[cell];
                        while (other != null) {
                            // Objects with dint bit 0x100 are skipped when their iint is negative
                            // or their lint names another aMint, unless MainCanvas.Vboolean is set
                            // or aMint is -1.
                            if ((other.dint & 0x100) == 256
                                    && (other.iint < 0
                                    || other.lint != -1 && other.lint != MainCanvas.aMint)
                                    && !MainCanvas.Vboolean
                                    && MainCanvas.aMint != -1) {
                                other = other.bh;
                                continue;
                            }
                            // Returns with the moved position kept and before the commit below.
                            if (iint == other.iint
                                    && (other.dint & 0x100) == 256
                                    && ahhboolean_boolean(this, other, true)) {
                                return;
                            }
                            // The probe point is inside other's box, corners Aints[0..1] and
                            // Aints[4..5], within two levels.
                            if (nx >= Obj_g.aint_int(other.Aints[0])
                                    && nx <= Obj_g.aint_int(other.Aints[4])
                                    && ny >= Obj_g.aint_int(other.Aints[1])
                                    && ny <= Obj_g.aint_int(other.Aints[5])
                                    && Obj_g.eint_int(iint - other.iint) <= 2
                                    && !other.fh_boolean(this)) {
                                gint = px;
                                hint = py;
                                if (acint < 2) {
                                    acint++;
                                    // Turns for the next attempt: a diagonal with opposite signs
                                    // drops dy, (1, 0) becomes (0, 1), (0, 1) becomes (-1, 0), and
                                    // (1, 1) falls to the second case and becomes (0, 1). acint
                                    // below 2 allows at most two turns here.
                                    if (dx != 0 && dy != 0 && dx != dy) {
                                        dy = 0;
                                        continue l1;
                                    }
                                    if (dx != 0) {
                                        dy = dx;
                                        dx = 0;
                                        continue l1;
                                    }
                                    if (dy != 0) {
                                        dx = -dy;
                                        dy = 0;
                                    }
                                    continue l1;
                                }
                                return;
                            }
                            other = other.bh;
                        }
                    }

                    int cellIdx = cell;
                    if (cellIdx >= 0 && MainCanvas.dints != null) {
                        // cell is reused as the entry counter; entries pass under the same
                        // Obj_g.aint_int(110) limit as the object test below.
                        for (cell = 0; cell < MainCanvas.dints[cellIdx]; cell++) {
                            if (MainCanvas.aintint_boolean(cellIdx, cell)
                                    && bintint_int(Obj_g.aint_int(MainCanvas.iintint_int(cellIdx, cell)),
                                    Obj_g.aint_int(MainCanvas.jintint_int(cellIdx, cell))) <= Obj_g.aint_int(110)) {
                                MainCanvas.aintint_void(cellIdx, cell);
                            }
                        }
                    }

                    // Commit: the direction goes to avint and awint, and aint takes aqint.
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), dx, dy);
                    avint = dx;
                    awint = dy;
                    aint = aqint;
                    return;
                }

                // The successor is read before other is handled, so the walk continues from the
                // link as it was before releaseToPool and the other calls below.
                Entity nextOther = other.bh;
                // Only objects other than MainCanvas.hh, within the 110 limit and less than two
                // levels apart, are handled; the rest are passed over.
                if (other != MainCanvas.hh && bh_int(other) <= Obj_g.aint_int(110)
                        && Obj_g.eint_int(iint - other.iint) < 2) {
                    // Type 7 does not stop the move; its position is copied to MainCanvas.anint
                    // and aoint before releaseToPool.
                    if (other.abytes[0] == 7) {
                        updateCollisionBox(this);
                        updateCollisionBox(other);
                        if (ahhboolean_boolean(this, other, false)) {
                            flag = (other.dint & 0x800) != 0;
                            MainCanvas.bintintboolean_void(2, 29, true);
                            MainCanvas.cintintboolean_void(other.aa.getAnim(), other.ashorts[9], flag);
                            MainCanvas.ba.setAnim(14, 1);
                            MainCanvas.anint = Obj_g.bint_int(other.gint);
                            MainCanvas.aoint = Obj_g.bint_int(other.hint);
                            if (other.oint > -1) {
                                MainCanvas.fh_void(other);
                            }
                            other.releaseToPool();
                            if (MainCanvas.aNint == 8 && MainCanvas.fh == other) {
                                MainCanvas.fh = null;
                                MainCanvas.completeObjective();
                            }
                        }
                    } else if (other.abytes[0] != 5 && other.abytes[0] != 4) {
                        if ((other.abytes[0] == 2 || other.abytes[0] == 3)
                                && Obj_g.eint_int(other.iint - iint) < 2) {
                            if (other.abytes[0] == 6 && (other.dint & 3) == 3) {
                                if (other.vint == 14) {
                                    other = other.bh;
                                    continue;
                                }
                                other.buildProbeBox();
                                other.copyProbeBoxes();
                            }
                            // updateCollisionBox runs on the mover before each ahhboolean_boolean test in
                            // this method; keep that pairing.
                            updateCollisionBox(this);
                            if (ahhboolean_boolean(this, other, true)) {
                                other.aeint++;
                                gint = px;
                                hint = py;
                                // aeint rises by two per blocked contact, here and two lines up,
                                // so from 0 it reads 2, 4, 6, 8 and the push is tried on the
                                // fourth consecutive contact.
                                if (++other.aeint >= 7) {
                                    afint = dx;
                                    agint = dy;
                                    // try to push the blocking object along the movement direction
                                    Entity statue = other;
                                    boolean canMove;
                                    // vint 14 is never pushed. Otherwise the mover steps along
                                    // afint and agint by Obj_g.aint_int(12), at most 25 steps,
                                    // until it no longer overlaps the blocker.
                                    if (statue.vint != 14) {
                                        // dy and cell now hold the push step sizes
                                        dy = Obj_g.aint_int(12);
                                        cell = Obj_g.aint_int(12);
                                        nx = gint;
                                        ny = hint;
                                        int savedLevel = iint;
                                        int startCell = MainCanvas.kintint_int(0,
                                                Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
                                        int step = 0;
                                        while (true) {
                                            if (step >= 25) {
                                                gint = nx;
                                                hint = ny;
                                                iint = savedLevel;
                                                canMove = false;
                                                break;
                                            }
                                            gint += afint * dy;
                                            hint += agint * cell;
                                            updateCollisionBox(this);
                                            if (!ahhboolean_boolean(this, statue, false)) {
                                                // dx now holds tile flags, not a direction; every
                                                // path after the push test returns, so the direction
                                                // is never read again.
                                                dx = MainCanvas.kintint_int(0,
                                                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                                        Obj_g.bint_int(hint)));
                                                // The point fails if it is a ramp above the start
                                                // tile's level or collideWithMap holds.
                                                if ((MainCanvas.bintint_boolean(dx, 16)
                                                        && MainCanvas.bintint_boolean(startCell, 16)
                                                        && (dx & ~0xF0) > (startCell & ~0xF0))
                                                        || collideWithMap(this, false)) {
                                                    canMove = false;
                                                    break;
                                                }
                                                if (collideWithObjects(this, dh, false, false) != null) {
                                                    canMove = false;
                                                    break;
                                                }
                                                // ahint and aiint keep the first clear point; one
                                                // more step must pass the same tests.
                                                ahint = gint;
                                                aiint = hint;
                                                gint += afint * dy;
                                                hint += agint * cell;
                                                updateCollisionBox(this);
                                                dx = MainCanvas.kintint_int(0,
                                                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                                        Obj_g.bint_int(hint)));
                                                if ((MainCanvas.bintint_boolean(dx, 16)
                                                        && MainCanvas.bintint_boolean(startCell, 16)
                                                        && (dx & ~0xF0) > (startCell & ~0xF0))
                                                        || collideWithMap(this, false)) {
                                                    canMove = false;
                                                    break;
                                                }
                                                if (collideWithObjects(this, dh, false, false) != null) {
                                                    canMove = false;
                                                    break;
                                                }
                                                gint = nx;
                                                hint = ny;
                                                iint = savedLevel;
                                                canMove = true;
                                                break;
                                            }
                                            step++;
                                        }
                                    } else {
                                        canMove = false;
                                    }
                                    if (canMove) {
                                        setPlayerState(1);
                                        other.aeint = 0;
                                        MainCanvas.bintintboolean_void(2, 36, true);
                                        return;
                                    }
                                    gint = px;
                                    hint = py;
                                }
                                return;
                            }
                            // A contact that does not block clears the count, so only consecutive
                            // contacts lead to a push.
                            other.aeint = 0;
                        }
                    } else if (nx <= other.gints[0] + other.iints[0]
                            && nx >= other.gints[0]
                            && ny <= other.hints[0] + other.jints[0]
                            && ny >= other.hints[0]
                            && other.abytes[6] != 2
                            && other.abytes[6] != 43) {
                        gint = px;
                        hint = py;
                        if (other.abytes[0] == 4 && other.abytes[6] == 0 && (other.dint & 0x20) != 32) {
                            other.abyteh_void((byte) 45, this);
                            MainCanvas.aa.setAnim(3, 1);
                            other.yint = 0;
                        }
                        if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13 && !MainCanvas.Jboolean
                                && other == MainCanvas.fh) {
                            MainCanvas.aCint = 1709;
                            MainCanvas.failMission();
                        }
                        if (acint < 2) {
                            acint++;
                            if (dx != 0 && dy != 0) {
                                dy = 0;
                                // break leaves only the object walk, and the outer loop retries
                                // with the turned direction. Here any diagonal drops dy, so (1, 1)
                                // becomes (1, 0), while the earlier turn makes it (0, 1).
                                break;
                            }
                            if (dx != 0) {
                                dy = dx;
                                dx = 0;
                                break;
                            }
                            if (dy != 0) {
                                dx = -dy;
                                dy = 0;
                            }
                            break;
                        }
                        return;
                    }
                    other = nextOther;
                    continue;
                }
                other = other.bh;
            }
        }
        acint = 0;
    }

	// Picks the best target for the given object, or the shared target when useShared is set.
	private static Entity findTarget(Entity owner, boolean useShared) {
		// An owner with abytes[3] == 0 always drops its own stored target and rescans from
		// nothing.
		if (owner.abytes[3] == 0)
			owner.fh = null;
		Entity target = owner.fh;
		if (useShared)
			target = Entity.ih;
		// A stale target is cleared from the slot it was read from: ih when useShared, otherwise
		// owner.fh.
		if ((target != null)
				&& ((target.abytes[0] == 6)
						|| (target.ashorts[0] <= 0)
						|| (target.eboolean)
						|| (target.abytes[6] == 2))) {
			target = null;
			if (useShared)
				Entity.ih = null;
			else
				owner.fh = null;
		}
		int ownerX = owner.gint;
		int ownerY = owner.hint;
		int facing = owner.abytes[1];
		if (owner.abytes[0] == 2)
			facing = owner.abytes[1] / 4;
		int bestDistance;
		if (target != null)
			bestDistance = (owner.bh_int(target));
		else
			bestDistance = (Obj_g.aint_int(640));
		int minDistance = (Obj_g.aint_int(172));
		// In mode 9, targets nearer than minDistance are refused. The loop below applies the same limit
		// to candidates.
		if (Entity.Gint == 9 && bestDistance < minDistance) {
			bestDistance = 640;
			bestDistance = (Obj_g.aint_int(bestDistance));
			target = null;
			owner.fh = null;
			target = null;
		}
		for (Entity candidate = Entity.dh; candidate != null; candidate = candidate.bh) {
			if (candidate != MainCanvas.hh
					&& (candidate != MainCanvas.bh)
					&& (candidate.abytes[0] != 6)
					&& (candidate.abytes[0] != 5)
					&& (candidate.abytes[0] != 7)
					&& (!(useShared && candidate == MainCanvas.hh.fh))
					&& (candidate.abytes[6] != 3)
					&& (candidate.abytes[6] != 2)
					&& (candidate.abytes[6] != 43)
					&& (candidate.abytes[6] != 42)
					&& (candidate.eboolean == false)
					&& (((candidate.dint & 0x20) != 32)
							|| (candidate.abytes[6] != 7))
					&& ((candidate.dint & 0x800000) != 8388608)
					&& ((candidate.dint & 0x1000) != 4096)
					&& ((candidate.dint & 0x400) != 1024)
					&& ((candidate.dint & 0x40000000) != 1073741824)
					&& (owner.abytes[3] != 0
							|| (Obj_g.eint_int((owner.iint
							- candidate.iint)) <= 1)
									&& (owner.dintint_boolean(Obj_g
								.bint_int(candidate.gint),
											Obj_g.bint_int(candidate.hint))))) {
				// Outside modes 5, 6, 7 and 9, only candidates on the side the owner faces are
				// considered.
				if ((facing == 2 && candidate.gint < ownerX)
						|| (facing == 1 && candidate.hint < ownerY)
						|| (facing == 0 && candidate.gint > ownerX)
						|| (facing == 3 && candidate.hint > ownerY)
						|| (Entity.Gint == 7) || (Entity.Gint == 5)
						|| (Entity.Gint == 9) || (Entity.Gint == 6)) {
					int candidateDistance = candidate
							.bh_int(MainCanvas.hh);
					if (Entity.Gint == 9
							&& candidateDistance < minDistance)
						continue;
					boolean betterType = false;
					boolean lowerLevel = false;
					boolean gainsFlag20 = false;
					boolean entersRange = false;
					boolean gainsFlag800 = false;
					if (target != null) {
						betterType = (((((target.abytes[0]) == 2)
								|| (((target.abytes[0]) == 3)))
								&& candidate.abytes[0] != 2)
								&& candidate.abytes[0] != 3);
						lowerLevel = target.abytes[3] < candidate
								.abytes[3];
						gainsFlag800 = (((target.dint & 0x800) == 0)
								&& (candidate.dint & 0x800) != 0);
						gainsFlag20 = (((target.dint & 0x20) == 0)
								&& (candidate.dint & 0x20) != 0
								&& MainCanvas.tint > 0);
						entersRange = (((target.abytes[6] < 26)
								|| (target.abytes[6] > 32))
								&& (candidate.abytes[6] >= 26)
								&& candidate.abytes[6] <= 32);
					}
					// A candidate that outranks the current target replaces it at any distance.
					// Rank is checked in this order: gaining flag 0x800, then entering abytes[6]
					// 26..32, then gaining flag 0x20 (only while MainCanvas.tint > 0), then a
					// higher abytes[3], then not being type 2 or 3 at the same level. Each later
					// rule applies only when the earlier flags match. Ranking is used only when
					// owner.abytes[3] != 0.
					if (owner.abytes[3] != 0
							&& (MainCanvas.isOnScreen(candidate.gint,
									candidate.hint))
							&& target != null
							&& (gainsFlag800
									|| entersRange
									&& ((target.dint & 0x800) == (candidate
											.dint & 0x800))
									|| (gainsFlag20
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
									|| (lowerLevel
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)
											&& ((target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32) || ((betterType
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32)
											&& target.abytes[3] == candidate
													.abytes[3]))) {
						bestDistance = candidateDistance;
						target = candidate;
					} else {
						// This mirrors the ranking above with the two objects swapped, so a
						// candidate the target outranks is never taken for being closer. Distance
						// decides only between equally ranked objects.
						if (target != null) {
							// Skip candidates the current target outranks in the same way.
							if (((candidate.dint & 0x800) == 0)
									&& (target.dint & 0x800) != 0)
								gainsFlag800 = true;
							else
								gainsFlag800 = false;
							boolean keepsFlag20 = (((candidate.dint & 0x20) == 0)
									&& (target.dint & 0x20) != 0 && MainCanvas.tint > 0);
							boolean keepsLevel = candidate.abytes[3] < target
									.abytes[3];
							boolean keepsType = (((((candidate.abytes[0]) == 2) || (candidate.abytes[0]) == 3)) && target.abytes[0] != 2)
									&& target.abytes[0] != 3;
							boolean keepsRange = (((candidate.abytes[6] < 26) || (candidate.abytes[6] > 32))
									&& (target.abytes[6] >= 26) && target.abytes[6] <= 32);
							if (gainsFlag800
									|| keepsRange
									&& ((target.dint & 0x800) == (candidate
											.dint & 0x800))
									|| (keepsFlag20
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
									|| (keepsLevel
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)
											&& ((target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32) || ((keepsType
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32)
											&& target.abytes[3] == candidate
													.abytes[3]))
								continue;
						}
						// A distance of zero never wins, so an object at the reference point is
						// never picked by distance.
						if (candidateDistance > 0
								&& candidateDistance < bestDistance
								&& (MainCanvas.isOnScreen(candidate.gint,
										candidate.hint))) {
							bestDistance = candidateDistance;
							target = candidate;
						}
					}
				}
			}
		}
		// In shared mode, when nothing qualifies, the result falls back to MainCanvas.hh.fh, which
		// may be null.
		if (useShared) {
			if (target == null)
				target = MainCanvas.hh.fh;
		} else if (target != null
				&& ((MainCanvas.hh.abytes[0] == 1)
						&& (Entity.Gint == 5)
						&& ((MainCanvas.hh.Jint == -1 && !Entity.Gboolean) || (MainCanvas.hh.dint & 0x18) == 24)))
			MainCanvas.hh.ih_void(target);
		return target;
	}

	/**
	 * Calls raiseWantedLevel at most once per call, and only while MainCanvas.tint is 0.
	 */
	private static void alertNearbyPolice() {
		if (MainCanvas.tint == 0) {
			for (Entity entry = Entity.dh; entry != null; entry = entry.bh) {
				if ((entry.dint & 0x20) == 32
						&& !entry.r_boolean()) {
					raiseWantedLevel();
					return;
				}
			}
		}
	}

	// Converts a tile index to a (optionally scattered) position and places there.
	private void aintboolean_void(int tileIndex, boolean scatter) {
		// Row-major split. If Obj_d.c_int() gave 10, index 23 would be row 2, column 3.
		int row = tileIndex / Obj_d.c_int();
		int column = (tileIndex - row
				* Obj_d.c_int());
		if (scatter) {
			// Scattered placement starts from row * 24, adds aintint_int(0, 192) and subtracts 96.
			// For row 2 that is 48 + value - 96.
			row = (Obj_g
					.aint_int((row * 24 + (Obj_g.aintint_int(0, 192))
					- 96)));
			column = (Obj_g
					.aint_int((column * 24 + (Obj_g.aintint_int(0, 192))
					- 96)));
		} else {
			row = (Obj_g.aint_int((row * 24 + (Obj_g
					.aintint_int(0, 24)))));
			column = (Obj_g.aint_int((column * 24 + (Obj_g
					.aintint_int(0, 24)))));
		}
		int tile = (Obj_d.aintintint_int(0, Obj_g
				.bint_int((column)), Obj_g.bint_int((row))));
		// Hboolean is shared state and is reset here before use. With the flagged test it selects
		// mode 320, 4097 or 1 below. Levels 8 and 9 take mode 8 and override both.
		MainCanvas.Hboolean = false;
		if (!scatter
				&& (MainCanvas.kintint_int(0, tile) & ~0xf0) == 15)
			MainCanvas.Hboolean = true;
		boolean flagged = false;
		if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
				tile), 32))
			flagged = true;
		if (abytes[3] == 8 || abytes[3] == 9) {
			int firstValue = (MainCanvas.lintint_int(abytes[3], 3));
			int secondValue = (MainCanvas.lintint_int(abytes[3],
					1));
			if (secondValue > 0)
				MainCanvas.damageArea(column,
						(row), firstValue, secondValue, this);
			MainCanvas.bintintint_void(column,
					row, 8);
			MainCanvas.bintintboolean_void(1, 15, true);
		} else if (MainCanvas.Hboolean)
			MainCanvas.bintintint_void(column,
					row, 320);
		else if (flagged)
			MainCanvas.bintintint_void(column,
					row, 4097);
		else
			MainCanvas.bintintint_void(column,
					row, 1);
	}

	// Chooses a destination in the facing direction and places there.
	private void placeMissedShot() {
		// Levels below 1 place nothing and skip damageVehicle.
		if (abytes[3] < 1)
			;
		else {
			int targetX = -1;
			int targetY = -1;
			// Even values 0..14 select the direction. Cases 2, 6, 10 and 14 go straight to a
			// screen corner without scanning.
			int direction = (Entity.this.abytes[1] << 2);
			if (bzint != -1)
				direction = bzint;
			boolean open = true;
			int step = (Obj_g.aint_int(24));
			MainCanvas.Hboolean = false;
			switch (direction) {
			case 8: {
				targetX = MainCanvas.Wint + 2560;
				targetY = hint;
				int baseHeight = iint;
				int count = 1;
				// Steps one tile at a time until the bound, stopping at a rise of more than 2
				// above iint. aDint counts the steps taken and aEint marks the block. Both must be
				// 0 on entry and are reset after the case.
				for (;;) {
					if (gint - step * count < targetX)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int((gint - step
							* count))),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight > 2) {
						MainCanvas.aEint = 1;
						break;
					}
					MainCanvas.aDint++;
					count++;
				}
				if (MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					MainCanvas.aFint = 7;
				}
				if (MainCanvas.aEint == 0)
					MainCanvas.Hboolean = false;
				targetX = gint - MainCanvas.aDint * step;
				// Closes the last partial tile in tenths of a step, stopping at a rise of 2 or
				// more.
				for (int fraction = 1; fraction < 10
				&& MainCanvas.Hboolean; fraction++) {
					targetX = gint - MainCanvas.aDint * step
							- step * fraction / 10;
					int tile = (Obj_d.aintintint_int(
							0, Obj_g.bint_int(targetX),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight >= 2)
						break;
				}
				MainCanvas.aEint = 0;
				MainCanvas.aDint = 0;
				break;
			}
			case 0: {
				targetX = MainCanvas.Wint + Obj_g.aint_int(640)
						- 2560;
				targetY = hint;
				int baseHeight = iint;
				int count = 1;
				for (;;) {
					if (gint + step * count > targetX)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int((gint + step
							* count))),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight > 2) {
						MainCanvas.aEint = 1;
						break;
					}
					MainCanvas.aDint++;
					count++;
				}
				if (MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					MainCanvas.aFint = 8;
				}
				if (MainCanvas.aEint == 0)
					MainCanvas.Hboolean = false;
				targetX = gint + MainCanvas.aDint * step;
				for (int fraction = 1; fraction < 10
				&& MainCanvas.Hboolean; fraction++) {
					targetX = gint + MainCanvas.aDint * step
							+ step * fraction / 10;
					int tile = (Obj_d.aintintint_int(
							0, Obj_g.bint_int(targetX),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight >= 2)
						break;
				}
				MainCanvas.aEint = 0;
				MainCanvas.aDint = 0;
				break;
			}
			case 2: {
				targetX = MainCanvas.Wint + Obj_g.aint_int(640)
						- 2560;
				targetY = MainCanvas.Xint + 2560;
				break;
			}
			case 4: {
				targetX = gint;
				targetY = MainCanvas.Xint + 2560;
				int count = 1;
				// aDint counts tiles of height 15. aEint counts open tiles before the first of
				// them.
				for (;;) {
					if (hint - step * count < targetY)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int(gint)),
							Obj_g.bint_int((hint - step
									* count))));
					tile = MainCanvas.kintint_int(0, tile)
							& ~0xf0;
					if (tile == 15) {
						MainCanvas.aDint++;
						open = false;
					}
					if (open)
						MainCanvas.aEint++;
					count++;
				}
				// For example, aEint 4 and aDint 5 capped to 3 give a target 7 steps up.
				if (MainCanvas.aDint > 3)
					MainCanvas.aDint = 3;
				targetY = (hint - (MainCanvas.aDint + MainCanvas.aEint)
						* step);
				int tileType = (MainCanvas.aintintint_int(
						0, (Obj_g.bint_int(targetX)),
						Obj_g.bint_int((targetY))));
				if (MainCanvas.aEint > 3 && MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					// Tile types 5..7 map aFint to 0..2. Other types cancel Hboolean and step back
					// the aDint tiles.
					if (tileType >= 5 && tileType <= 7)
						MainCanvas.aFint = tileType - 5;
					else {
						MainCanvas.aFint = 0;
						MainCanvas.Hboolean = false;
						targetY += MainCanvas.aDint * step;
					}
				}
				MainCanvas.aDint = 0;
				MainCanvas.aEint = 0;
				break;
			}
			case 6: {
				targetX = MainCanvas.Wint + 2560;
				targetY = MainCanvas.Xint + 2560;
				break;
			}
			case 10: {
				targetX = MainCanvas.Wint + 2560;
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				break;
			}
			case 12: {
				targetX = gint;
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				int count = 1;
				for (;;) {
					if (hint + step * count > targetY)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int(gint)),
							Obj_g.bint_int(hint + step
							* count)));
					tile = MainCanvas.kintint_int(0, tile)
							& ~0xf0;
					// Scans down until a tile higher than 4 and stops just before it.
					if (tile > 4)
						break;
					MainCanvas.aDint++;
					count++;
				}
				targetY = hint + MainCanvas.aDint * step;
				MainCanvas.aDint = 0;
				break;
			}
			case 14: {
				targetX = (MainCanvas.Wint
						+ Obj_g.aint_int(640) - 2560);
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				break;
			}
			}
			if (abytes[3] == 8 || abytes[3] == 9) {
				int firstValue = (MainCanvas.lintint_int(abytes[3],
						3));
				int secondValue = (MainCanvas.lintint_int(abytes[3],
						1));
				if (secondValue > 0)
					MainCanvas.damageArea(targetX,
							(targetY), firstValue,
							secondValue, this);
				MainCanvas.bintintint_void(targetX,
						targetY, 8);
				MainCanvas.bintintboolean_void(1, 15, true);
			} else if (MainCanvas.Hboolean)
				MainCanvas.bintintint_void(targetX,
						targetY, 320);
			else
				MainCanvas.bintintint_void(targetX,
						targetY, 1);
			MainCanvas.hint_void(abytes[3]);
		}
	}

    private void fireWeapon() {
        if (MainCanvas.Bboolean && this.abytes[0] != 2) {
            // -25 is ~24, so this clears bits 8 and 16, the pair that is set below after a
            // firing.
            this.dint &= -25;
        } else if (this.aKint > MainCanvas.lintint_int(this.abytes[3], 4)) {
            if (this.abytes[0] == 1) {
                setAction(this, this.bjint, this.abytes[1], this.bkint);
            }
            qboolean = false;
            rboolean = false;
            this.aKint = 0;
            // The count is read from MainCanvas.hints by type and written back below.
            int imaxhealth = MainCanvas.hints[aint_int(this.abytes[3])];
            if (this.abytes[3] != 0 && this.abytes[0] != 2 && (MainCanvas.aMint < 0 || MainCanvas.dshort == 0 || (MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84) || this.abytes[3] != MainCanvas.dshort - 1)
                    && (MainCanvas.aMint < 0 || !(MainCanvas.aNint == 27 || MainCanvas.aNint == 58))) {
                // A non-positive count returns before the flags and the target handling below, so
                // nothing fires.
                if (imaxhealth <= 0) {
                    return;
                }
                switch (this.abytes[3]) {
                    case 3:
                    case 5:
                        // Types 3 and 5 use two per firing. These are the same types that also try
                        // the second target ih below.
                        imaxhealth -= 2;
                        break;
                    default:
                        imaxhealth--;
                        break;
                }
                MainCanvas.hints[aint_int(this.abytes[3])] = imaxhealth;
                // Types 8 and 9 never trigger the empty-count handling. Type 0 calls selectNextWeapon twice
                // and then setPlayerState(0).
                if (imaxhealth <= 0 && this.abytes[3] != 8 && this.abytes[3] != 9) {
                    if (MainCanvas.aMint != -1 && (MainCanvas.aNint == 27 || MainCanvas.aNint == 58 || MainCanvas.aNint == 37)) {
                        MainCanvas.failMission();
                    }
                    selectNextWeapon();
                    if (this.abytes[3] == 0) {
                        selectNextWeapon();
                    }
                    if (this.abytes[3] == 0) {
                        setPlayerState(0);
                    }
                }
                // A count of exactly zero continues and still fires. Only below zero returns here.
                if (imaxhealth < 0) {
                    return;
                }
                // This is true only for nonzero multiples of 65536, e.g. 65536 or 131072. Zero
                // fails because its high bits are clear, and negatives have already returned.
                if ((65535 & imaxhealth) == 0 && (-65536 & imaxhealth) != 0) {
                    MainCanvas.Bboolean = true;
                    if (this.abytes[3] == 9) {
                        this.aKint = MainCanvas.lintint_int(this.abytes[3], 5) + 1;
                        as_void();
                    }
                }
            }
            if ((this.dint & 24) != 24) {
                this.dint |= 24;
            }
            if (this == MainCanvas.hh && this.fh != null && (this.fh.dint & 2048) != 2048) {
                alertNearbyPolice();
            }
            if (this.fh != null) {
                MainCanvas.hint_void(this.abytes[3]);
                // The clause after || reduces to Jint == 0 && Kint == 0, since Jint == 0 already
                // rules out -1. With both at 0 the hit is forced whatever the position tests give.
                qboolean = (dintint_boolean(Obj_g.bint_int(this.fh.gint), Obj_g.bint_int(this.fh.hint) - 48) || bh_int(this.fh) < Obj_g.aint_int(48))
                        && (!isUnderHigherLayer(this.fh) || this.fh.iint >= this.iint)
                        && (!isUnderHigherLayer(this) || this.fh.iint <= this.iint)
                        || this.Jint != -1 && this.Kint == 0 && this.Jint == 0;
                // Types 8 and above always count as a hit, overriding the test above.
                if (this.abytes[3] >= 8) {
                    qboolean = true;
                }
                if (!qboolean) {
                    placeMissedShot();
                } else {
                    resolveShotAt(this.fh);
                }
                // Types 3 and 5 test ih separately and store the result in rboolean, which the
                // ih handling further down reuses. Without ih they repeat the first target's result.
                if (this.abytes[3] == 3 || this.abytes[3] == 5) {
                    if (ih != null) {
                        rboolean = (dintint_boolean(Obj_g.bint_int(ih.gint), Obj_g.bint_int(ih.hint) - 48) || bh_int(ih) < Obj_g.aint_int(48))
                                && (!isUnderHigherLayer(ih) || ih.iint >= this.iint)
                                && (!isUnderHigherLayer(this) || ih.iint <= this.iint)
                                || this.Jint != -1 && this.Kint == 0 && this.Jint == 0;
                        if (!rboolean) {
                            placeMissedShot();
                        } else {
                            resolveShotAt(ih);
                        }
                    } else if (!qboolean) {
                        placeMissedShot();
                    } else {
                        resolveShotAt(this.fh);
                    }
                    MainCanvas.hint_void(this.abytes[3]);
                }
            } else if (MainCanvas.Nboolean) {
                if (MainCanvas.ch == null || MainCanvas.ch.abytes[0] != 4) {
                    MainCanvas.bintintint_void(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + (MainCanvas.akint / 2)), Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + (MainCanvas.alint / 2)), 1);
                } else {
                    MainCanvas.bintintint_void(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + (MainCanvas.akint / 2)), Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + (MainCanvas.alint / 2)), 2);
                }
                if (MainCanvas.ch != null) {
                    MainCanvas.ch.setSpeed(0);
                    MainCanvas.ch.handleCommand(7, null);
                    MainCanvas.ahboolean_void(MainCanvas.ch, true);
                }
                MainCanvas.hint_void(this.abytes[3]);
            } else {
                placeMissedShot();
            }
        } else if (this.fh != null && this.fh.ashorts[0] > 0 && this.fh.abytes[0] == 4) {
            this.dint &= -25;
            if (qboolean) {
                if (!this.fh.eboolean && this.fh.abytes[0] == 4 && this.abytes[0] == 1) {
                    this.bkint = -1;
                    setAction(this.fh, 0, this.fh.abytes[1], -1);
                }
                if (this.fh.abytes[0] == 4) {
                    this.fh.setSpeed(0);
                }
            }
            // Requiring ih != fh keeps a target that is also ih from being handled twice.
            if ((this.abytes[3] == 3 || this.abytes[3] == 5) && ih != null && ih != this.fh && rboolean) {
                if (!ih.eboolean && ih.abytes[0] == 4 && this.abytes[0] == 1) {
                    this.bkint = -1;
                    setAction(ih, 0, ih.abytes[1], -1);
                }
                if (ih.abytes[0] == 4) {
                    ih.setSpeed(0);
                }
            }
        }
    }

    private void resolveShotAt(Entity target) {
        int sum;
        // A non-positive distanceSquaredTo result skips the whole attack, including the miss effect.
        int sum2 = distanceSquaredTo(target);
        if (sum2 > 0) {
            // ih counts as the second target only when it differs from fh. Only then is btint used
            // instead of bsint.
            boolean secondTarget = target == ih && target != this.fh;
            int damage = Obj_g.bint_int(this.buint);
            if (this.Kint == 18) {
                damage -= 60;
            }
            if (secondTarget) {
                damage -= this.btint;
            } else {
                damage -= this.bsint;
            }
            damage -= MainCanvas.lintint_int(this.abytes[3], 2);
            // damage is clamped at 0, and any damage of 0 passes the check below outright.
            if (damage < 0) {
                damage = 0;
            }
            int lnk = Obj_g.aintint_int(100 - damage, 100);
            // Any one of these lets the attack land. sum2 of 1350 or less, types 8 and up, or
            // damage 0 all bypass the lnk comparison.
            if (damage == 0 || this.abytes[3] >= 8 || sum2 <= 1350 || lnk >= MainCanvas.lintint_int(this.abytes[3], 8)) {
                int xdif2 = this.gint - target.gint;
                int ydif = this.hint - target.hint;
                int dmg = MainCanvas.lintint_int(this.abytes[3], 3);
                if (target.abytes[0] == 4) {
                    // The +15 applies only strictly below 1350. At exactly 1350 the attack lands
                    // but gets no bonus.
                    if (sum2 < 1350) {
                        dmg += 15;
                    }
                } else if (target.abytes[0] == 2 || target.abytes[0] == 3) {
                    int pushX = 0;
                    int pushY = 0;
                    if (Obj_g.eint_int(xdif2) > Obj_g.eint_int(ydif)) {
                        pushX = -(xdif2 < 0 ? -1 : 1) * Obj_g.aint_int(8);
                    } else {
                        pushY = -(ydif < 0 ? -1 : 1) * Obj_g.aint_int(8);
                    }
                    MainCanvas.bintintint_void(target.gint + pushX, target.hint + pushY, 1);
                }
                switch (this.abytes[3]) {
                    case 8:
                        int tdmg = MainCanvas.lintint_int(this.abytes[3], 1);
                        MainCanvas.bintintint_void(target.gint, target.hint, 8);
                        MainCanvas.bintintboolean_void(1, 15, true);
                        MainCanvas.damageArea(target.gint + ((xdif2 < 0 ? -1 : 1) * Obj_g.aint_int(Obj_g.aintint_int(1, 4) * Obj_g.aintint_int(1, 4))), target.hint + ((ydif < 0 ? -1 : 1) * Obj_g.aint_int(Obj_g.aintint_int(1, 4) * Obj_g.aintint_int(1, 4))), dmg, tdmg, jh);
                        break;
                    case 9:
                        MainCanvas.aintinth_void(target.gint - this.gint, target.hint - this.hint, this);
                        break;
                    default:
                        // The argument rides in the second byte and the command in the low byte.
                        // For example, dmg 20 gives (20 << 8) | 6 = 5126. dmg above 255 is cut to
                        // its low byte.
                        target.handleCommand(((dmg & 255) << 8) | 6, this);
                        // This walks the dh list through bh. Only type-4 objects close to the
                        // target (sum above 0 and below aint_int(225)) get the command.
                        for (Entity other = dh; other != null; other = other.bh) {
                            if (other.abytes[0] == 4 && (other.dint & 32) != 32 && other.abytes[6] != 18 && target != other && MainCanvas.ah_boolean(other) && (sum = cintint_int(target.gint - other.gint, target.hint - other.hint)) > 0 && sum < Obj_g.aint_int(225) && this.abytes[6] != 33) {
                                other.ahintint_void(MainCanvas.hh, 33, 2);
                            }
                        }
                        break;
                }
                // Kill credit uses lint_void(2) when the target has bit 32 set and lint_void(0)
                // otherwise. Types 8 and 9 are excluded.
                if (target != null && target.ashorts[0] < 1 && this.abytes[3] != 8 && this.abytes[3] != 9) {
                    if ((target.dint & 32) == 32) {
                        MainCanvas.lint_void(2);
                    } else {
                        MainCanvas.lint_void(0);
                    }
                }
            } else if (this.abytes[3] > 0) {
                MainCanvas.bintintint_void(target.gint + Obj_g.aint_int(Obj_g.aintint_int(-32, 33)), target.hint + Obj_g.aint_int(Obj_g.aintint_int(-32, 33)), 1);
            }
        }
    }

    // the low byte of id is the command, the next byte its argument
    public final void handleCommand(int id, Entity o) {
        // This dispatches on abytes[0]. Type 1 uses handlePlayerCommand, 3 uses handleVehicleCommand, and 4 uses
        // handlePedestrianCommand. Type 2 handles commands here only when it is kh. Any other type 2 goes to
        // handleVehicleCommand.
        switch (this.abytes[0]) {
            case 1:
                handlePlayerCommand(id, o);
                return;
            case 2:
                if (this == kh) {
                    switch (id & 255) {
                        case 2:
                            this.dint &= -9;
                            this.dint &= -5;
                            if (MainCanvas.bh.exitVehicle(MainCanvas.hh, true) || MainCanvas.bh.exitVehicle(MainCanvas.hh, false)) {
                                return;
                            }
                            // Dboolean is true only for this repeated call. If either earlier call
                            // returns true, the command ends without it.
                            Dboolean = true;
                            MainCanvas.bh.exitVehicle(MainCanvas.hh, true);
                            Dboolean = false;
                            return;
                        case 3:
                            // 1048576 is bit 20. o is dereferenced, so command 3 needs a non-null
                            // o.
                            o.dint |= 1048576;
                            if (this.abytes[6] != 11) {
                                abyteh_void((byte) 11, o);
                            }
                            return;
                        case 6:
                            damageVehicle((id >> 8) & 255);
                            return;
                        case 7:
                            if (this == MainCanvas.hh) {
                                letPlayerOut(this.gint, this.hint);
                                MainCanvas.hh.abytes[1] = (byte) (MainCanvas.hh.abytes[1] & 3);
                                if (MainCanvas.Mboolean) {
                                    MainCanvas.hh.setPlayerState(0);
                                    MainCanvas.Mboolean = false;
                                }
                                MainCanvas.hh.handleCommand(7, o);
                            }
                            destroyVehicle();
                            MainCanvas.bintintboolean_void(0, 8, true);
                            return;
                        case 9:
                            if (MainCanvas.Nboolean) {
                                return;
                            }
                            damageVehicle((id >> 8) & 255);
                            return;
                        case 10:
                            // This works as a timer. The first pass sets bit 4 and zeroes arint. A
                            // later pass with arint at 1500 or more sends command 2 and clears bit
                            // 8192. Any other pass, including any with abytes[17] of 3 or more,
                            // sets bit 8192.
                            if (this.abytes[17] < 3) {
                                if ((this.dint & 4) != 4) {
                                    this.dint |= 4;
                                    MainCanvas.arint = 0;
                                } else if (MainCanvas.arint >= 1500) {
                                    handleCommand(2, o);
                                    MainCanvas.hh.handleCommand(10, o);
                                    this.dint &= -8193;
                                    return;
                                }
                            }
                            this.dint |= 8192;
                            return;
                        default:
                            return;
                    }
                } else {
                    handleVehicleCommand(id, o);
                    return;
                }
            case 3:
                handleVehicleCommand(id, o);
                return;
            case 4:
                handlePedestrianCommand(id, o);
                return;
            default:
                return;
        }
    }

    private void handlePlayerCommand(int condef, Entity attacker) {
        switch (condef & 255) {
            case 4:
                fireWeapon();
                // This repeats the exclusions fireWeapon uses for its count, so selectNextWeapon here runs only
                // for counts fireWeapon was allowed to consume.
                if (MainCanvas.hints[aint_int(this.abytes[3])] <= 0 && this.abytes[3] != 0 && (MainCanvas.aMint < 0 || MainCanvas.dshort == 0 || (MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84) || this.abytes[3] != MainCanvas.dshort - 1)) {
                    if (MainCanvas.aMint < 0 || !(MainCanvas.aNint == 27 || MainCanvas.aNint == 58)) {
                        selectNextWeapon();
                        if (this.abytes[3] == 8 || this.abytes[3] == 9) {
                            placeCrosshairAhead();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
            case 13:
                // Command 6 is ignored while Gint is 5 and Kint is 17.
                if ((condef & 255) == 6 && Gint == 5 && this.Kint == 17) {
                    return;
                }
                // Command 13 resets with setPlayerState(0) unless Gint is 0, 2, 3 or 11.
                if (Gint != 0 && Gint != 3 && Gint != 2 && (condef & 255) == 13) {
                    if (Gint != 11) {
                        setPlayerState(0);
                    }
                }
                int eDmg = (condef >> 8) & 255;
                if ((condef & 255) == 6) {
                    // Only command 6 scales its argument by 140 through Obj_g.bint_int. Command 13
                    // uses the raw byte.
                    eDmg = Obj_g.bint_int(eDmg * 140);
                }
                if ((condef & 255) == 6 && MainCanvas.bshort > 0) {
                    // bshort absorbs command-6 damage first, and only the overflow reaches
                    // ashorts[0]. For example, bshort 10 and eDmg 25 leave bshort at -15 and eDmg
                    // at 15.
                    MainCanvas.bshort -= eDmg;
                    if (MainCanvas.bshort < 0) {
                        eDmg = -MainCanvas.bshort;
                    } else {
                        eDmg = 0;
                    }
                }
                this.ashorts[0] -= eDmg;
                MainCanvas.bintintboolean_void(2, 51, true);
                if ((condef & 255) == 13) {
                    setAction(this, 28, this.abytes[1], 1);
                    this.aKint = 0;
                }
                if (MainCanvas.aQint == this.abytes[8]) {
                    handleCommand(12, attacker);
                }
                if (this.ashorts[0] <= 0) {
                    // With MainCanvas.eboolean set, a lethal hit restores 100 instead of killing.
                    if (MainCanvas.eboolean) {
                        this.ashorts[0] = 100;
                        return;
                    }
                    this.ashorts[0] = 0;
                    setAction(this, 30, this.abytes[1], -1);
                    // Death goes back through handleCommand. For type 1 this lands in case 7 below.
                    handleCommand(7, attacker);
                    return;
                }
                if ((condef & 255) == 13) {
                    setAction(this, 28, this.abytes[1], 1);
                }
                // The attacker becomes fh only when Gint is 0 and the type is above 0 and not 8 or
                // 9.
                if (Gint == 0 && this.abytes[3] > 0 && this.abytes[3] != 9 && this.abytes[3] != 8 && MainCanvas.ah_boolean(attacker) && getAction(this) != 179) {
                    this.fh = attacker;
                    ih_void(this.fh);
                    setPlayerState(5);
                }
                MainCanvas.gintintintintintint_void(this.gint, this.hint, 2, 0, 0, -1);
                return;
            case 7:
                // Yboolean is set below, so the death sequence runs only once until something
                // clears it.
                if (MainCanvas.Yboolean) {
                    return;
                }
                MainCanvas.aAint = -1;
                MainCanvas.azint = -1;
                MainCanvas.endMission();
                if (Gint == 11) {
                    aM_void();
                }
                MainCanvas.Yboolean = true;
                MainCanvas.Oint = -1;
                MainCanvas.aintintboolean_void(-1, -2, false);
                MainCanvas.bString = "";
                MainCanvas.ayint = -1;
                this.aint = 0;
                this.dint = 1;
                this.ashorts[0] = 0;
                MainCanvas.ashort = 0;
                updateVelocity();
                if (MainCanvas.money > Obj_g.eint_int(-1200)) {
                    MainCanvas.money -= 1200;
                    MainCanvas.vint = MainCanvas.money;
                }
                int Wx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint) + 16);
                int MidForTiles = MainCanvas.kintint_int(0, Wx);
                if (!MainCanvas.bintint_boolean(MidForTiles, 16) && this.iint < (MidForTiles & -241)) {
                    this.hint -= Obj_g.aint_int(16);
                }
                setAction(this, 30, this.abytes[1], -1);
                MainCanvas.Zint = 0;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                MainCanvas.acint = 1;
                MainCanvas.bintintboolean_void(0, 8, true);
                return;
            case 9:
                this.ashorts[0] -= (condef >>> 8) & 255;
                if (Gint != 0 && Gint != 6) {
                    setPlayerState(0);
                    setAction(this, 30, this.abytes[1], -1);
                }
                if (this.ashorts[0] <= 0) {
                    if (MainCanvas.eboolean) {
                        this.ashorts[0] = 100;
                        return;
                    }
                    this.ashorts[0] = 0;
                    // abytes[1] is divided by 4 on death here. Case 11 also divides it before
                    // sending command 9, so a death through case 11 divides it twice.
                    this.abytes[1] = (byte) (this.abytes[1] / 4);
                    setAction(this, 30, this.abytes[1], -1);
                    handleCommand(7, attacker);
                    return;
                }
                return;
            case 10:
                MainCanvas.endMission();
                MainCanvas.aAint = -1;
                MainCanvas.azint = -1;
                MainCanvas.Zboolean = true;
                MainCanvas.aintintboolean_void(-1, -2, false);
                MainCanvas.bString = "";
                MainCanvas.ayint = -1;
                this.aint = 0;
                this.dint = 1;
                this.dint |= 1024;
                MainCanvas.Zint = 0;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                MainCanvas.acint = 1;
                MainCanvas.oboolean = true;
                cJint = 0;
                setAction(this, 30, this.abytes[1], -1);
                MainCanvas.bintintboolean_void(0, 12, true);
                return;
            case 11:
                if (Gint == 11) {
                    aM_void();
                }
                bhboolean_void(attacker, false);
                this.abytes[1] = (byte) (this.abytes[1] / 4);
                // 521 is (2 << 8) | 9, so this runs command 9 with an argument of 2.
                handlePlayerCommand(521, attacker);
                // attacker is dereferenced here and must be non-null.
                if ((this.dint & 1024) == 0 && Obj_g.eint_int(attacker.bint) + Obj_g.eint_int(attacker.cint) > Obj_g.aint_int(2000 / MainCanvas.aeint)) {
                    MainCanvas.gintintintintintint_void(this.gint + ((this.gint - attacker.gint < 0 ? -1 : 1) * Obj_g.aint_int(8)), this.hint + ((this.hint - attacker.hint < 0 ? -1 : 1) * Obj_g.aint_int(8)), 2, 0, 0, this.abytes[1]);
                }
                this.aint = 0;
                // This keeps only bit 256, sets bit 2 and then adds bit 1024.
                this.dint = 2 | (this.dint & 256);
                this.dint |= 1024;
                MainCanvas.ah = null;
                MainCanvas.pboolean = false;
                setAction(this, 30, (byte) (this.abytes[1] & 3), -1);
                return;
            case 12:
                if (this.abytes[8] >= 0 || this.abytes[3] >= 1) {
                    MainCanvas.fints[11] = 0;
                    MainCanvas.fints[0] = 7;
                    MainCanvas.fints[2] = Obj_g.bint_int(this.gint);
                    MainCanvas.fints[3] = Obj_g.bint_int(this.hint);
                    MainCanvas.fints[10] = -1;
                    MainCanvas.fints[4] = 0;
                    MainCanvas.fints[5] = 0;
                    Entity o = spawn(MainCanvas.fints);
                    o.dint = 0;
                    o.ashorts[9] = 1;
                    o.ashort = this.abytes[3] >= 1 ? this.abytes[3] : this.abytes[8];
                    o.hint += Obj_g.aint_int(20);
                    int _Tw = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                    int _Tl = MainCanvas.kintint_int(0, _Tw);
                    // -241 clears bits 4 to 7. The +20 offset is undone when the remaining value
                    // differs from iint.
                    if ((-241 & _Tl) != this.iint) {
                        o.hint -= Obj_g.aint_int(20);
                    }
                    o.bint = 0;
                    o.cint = 0;
                    o.aint = 0;
                    o.abytes[1] = 0;
                    o.k_void();
                    if (MainCanvas.aQint == this.abytes[8]) {
                        o.dint |= 2048;
                        MainCanvas.hh_void(o);
                    }
                    // abytes[8] becomes -1, so a later command 12 spawns again only if abytes[3]
                    // is at least 1.
                    this.abytes[8] = -1;
                    return;
                }
                return;
            case 15:
                // This is the same timer as kh's command 10, but on expiry it sends command 10 to
                // itself.
                if ((this.dint & 4) != 4) {
                    this.dint |= 4;
                    MainCanvas.arint = 0;
                } else if (MainCanvas.arint >= 1500) {
                    handleCommand(10, attacker);
                    this.dint &= -8193;
                    return;
                }
                this.dint |= 8192;
                return;
            default:
                return;
        }
    }

    // Looks through the 2x2 tiles around the point for a hit box that contains it.
    private boolean aintint_boolean(int px, int py) {
        // Nothing is found unless fshortss is loaded and aMint is -1.
        if (MainCanvas.fshortss == null || MainCanvas.aMint != -1) return false;
        if (b_boolean() && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(px), Obj_g.bint_int(py))), 32))
        {
            return false;
        }
        int tileX = Obj_g.bint_int(px) / (Obj_d.gint_int(0) * 24);
        int tileY = Obj_g.bint_int(py) / (Obj_d.hint_int(0) * 24);
        // Points past the last column or row are clamped to it before building the index
        // cint*row+col.
        if (tileX >= Obj_d.cint) { tileX = Obj_d.cint - 1; }
        if (tileY >= Obj_d.dint) { tileY = Obj_d.dint - 1; }
        tileX += Obj_d.cint * tileY;
        if (tileX < 0 || tileX >= Obj_d.abytes.length) return false;
        int idx = tileX;
        // The four offsets are the tile itself, the tile to its left, the tile above and the tile
        // above-left. Negative indices are skipped.
        for (int i = 0; i < 4; i++) {
            tileX = idx - (i % 2);
            tileX -= (i / 2) * Obj_d.cint;
            if (tileX >= 0) {
                // The low 6 bits are the tile id, which keeps the index within 0..63.
                int tileId = Obj_d.abytes[tileX] & 63;
                if (MainCanvas.fshortss[tileId] != null) {
                    // Each hit box takes 7 shorts: x at 0, y at 1, kind at 3, width at 4 and
                    // height at 5.
                    for (int j = 0; j < MainCanvas.fshortss[tileId].length / 7; j++) {
                        int bx = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7]) + Obj_g.aint_int(Obj_d.aint_int(tileX));
                        int by = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+1]) + Obj_g.aint_int(Obj_d.bint_int(tileX));
                        int bw = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+4]);
                        int bh = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+5]);
                        short kind = MainCanvas.fshortss[tileId][j*7+3];
                        if (MainCanvas.gint_boolean(kind) || kind == 3) continue;
                        // When oboolean is set, this object's own gint/hint is tested instead of
                        // the point. Box edges count as inside.
                        boolean hit = MainCanvas.oboolean ? (gint <= bx+bw && gint >= bx && hint <= by+bh && hint >= by)
                                : (px <= bx+bw && px >= bx && py <= by+bh && py >= by);
                        if (hit) {
                            // Only the first box hit is reported.
                            MainCanvas.aYint = kind;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean tryEnterDoorAt(int px, int py) {
        if (MainCanvas.eshortss == null) return false;
        int tileX = Obj_g.bint_int(px) / (Obj_d.gint_int(0) * 24);
        int tileY = Obj_g.bint_int(py) / (Obj_d.hint_int(0) * 24);
        if (tileX >= Obj_d.cint) { tileX = Obj_d.cint - 1; }
        if (tileY >= Obj_d.dint + (MainCanvas.isInInterior() ? 1 : 0)) { tileY = Obj_d.dint - 1 + (MainCanvas.isInInterior() ? 1 : 0); }
        tileX += Obj_d.cint * tileY;
        if (tileX < 0 || tileX >= Obj_d.abytes.length) return false;
        int origin = tileX;
        // The tile itself, the tile to its left, the tile above and the tile above-left.
        for (int i = 0; i < 4; i++) {
            tileX = origin - (i % 2);
            tileX -= (i / 2) * Obj_d.cint;
            if (tileX < 0) continue;
            int tileId = Obj_d.abytes[tileX] & 63;
            if (MainCanvas.eshortss[tileId] == null) continue;
            // Each record takes 10 shorts.
            for (int j = 0; j < MainCanvas.eshortss[tileId].length / 10; j++) {
                int bx = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10]) + Obj_g.aint_int(Obj_d.aint_int(tileX));
                int by = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+1]) + Obj_g.aint_int(Obj_d.bint_int(tileX));
                int bw = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+6]);
                int bh = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+7]);
                int flags = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+8]);
                int dirBits = MainCanvas.eshortss[tileId][j*10+2];
                // A record is skipped unless the point is inside its box and field 5's low byte is
                // nonzero. Outside oboolean mode, flags must also be nonzero, and dirBits*4 must
                // be within one step of the facing or of its opposite, on a 16-step ring. For
                // example, with facing 15 the accepted values are 15, 14 and 0, or 7, 6 and 8.
                if (flags == 0 && !MainCanvas.oboolean
                        || px > bx+bw || px < bx || py > by+bh || py < by
                        || (dirBits << 2 != abytes[1] && dirBits << 2 != (abytes[1]+15&15) && dirBits << 2 != (abytes[1]+1&15) || MainCanvas.oboolean)
                        && (dirBits << 2 != (abytes[1]+8&15) && dirBits << 2 != (abytes[1]+8+15&15) && dirBits << 2 != (abytes[1]+1+8&15) || MainCanvas.oboolean)
                        && (dirBits != abytes[1] && (abytes[0] != 2 || dirBits - abytes[1] > 3) || !MainCanvas.oboolean)
                        || (MainCanvas.eshortss[tileId][j*10+5] & 255) == 0) {
                    continue;
                }
                short slot = MainCanvas.eshortss[tileId][j*10+4];
                int idx = MainCanvas.eshortss[tileId][j*10+3];
                short nextSlot = MainCanvas.eshortss[tileId][j*10+9];
                // -1 means the target lies in the tile at Obj_d.eint-1, which is overwritten with
                // Obj_d.fint first.
                if (idx == -1) {
                    MainCanvas.wint = nextSlot;
                    idx = Obj_d.eint - 1;
                    Obj_d.abytes[idx] = (byte) Obj_d.fint;
                    if (MainCanvas.xint != MainCanvas.wint) {
                        if (MainCanvas.xint == -1) { MainCanvas.xint = nextSlot; }
                        MainCanvas.oint_void(MainCanvas.wint);
                    }
                    // Fields 3 and 4 are filled only while still -1, so the first record that
                    // links keeps them.
                    if (MainCanvas.eshortss[idx][3] == -1) {
                        MainCanvas.eshortss[idx][3] = (short) tileId;
                        MainCanvas.eshortss[idx][4] = (short) j;
                    }
                } else {
                    MainCanvas.wint = -1;
                }
                tileId = Obj_d.abytes[idx] & 63;
                // Cint/Dint start at the center of the target slot's box, offset by its tile
                // origin.
                Cint = Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10] + MainCanvas.eshortss[tileId][slot*10+6]/2) + Obj_g.aint_int(Obj_d.aint_int(idx));
                Dint = Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+1] + MainCanvas.eshortss[tileId][slot*10+7]/2) + Obj_g.aint_int(Obj_d.bint_int(idx));
                // The exit direction is opposite the slot's direction. For example, 1 becomes 3.
                abytes[15] = (byte) (MainCanvas.eshortss[tileId][slot*10+2]+2&3);
                abytes[17] = 0;
                if (!MainCanvas.oboolean) {
                    switch (abytes[15]) {
                        case 0: Cint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 1: Dint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                        case 2: Cint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 3: Dint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                    }
                    // Scaled to the 0..15 range used by abytes[1], because q_void copies it there.
                    abytes[15] <<= 2;
                } else {
                    switch (abytes[15]) {
                        case 0: Cint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] / 2); break;
                        case 1: Dint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] / 2); break;
                        case 2: Cint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] / 2); break;
                        case 3: Dint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] / 2); break;
                    }
                }
                // Entering from the opposite side resets aint.
                if ((dirBits << 2 == (abytes[1]+8&15) || dirBits << 2 == (abytes[1]+8+15&15) || dirBits << 2 == (abytes[1]+1+8&15)) && !MainCanvas.oboolean) {
                    aint = 0;
                    updateVelocity();
                }
                stopMoving();
                return true;
            }
        }
        return false;
    }

    public final int c_int() { return aint; }

    public static int d_int() {
        int[] is = new int[2];
        bints_void(is);
        // Each sign pair maps to an even direction code, and -1 means no input. For example, (+,0)
        // gives 0, (+,-) gives 2, (0,-) gives 4 and (-,0) gives 8.
        return is[0] < 0 ? is[1] > 0 ? 10 : is[1] < 0 ? 6 : 8 : is[0] > 0 ? is[1] > 0 ? 14 : is[1] < 0 ? 2 : 0 : is[1] > 0 ? 12 : is[1] < 0 ? 4 : -1;
    }

    private void updateCrosshair() {
        if (oboolean) {
            // Once aKint reaches 900, the link to fh is dropped.
            if (aKint >= 900) {
                fh = null;
                setPlayerState(0);
                MainCanvas.bh_void(this);
                oboolean = false;
                // The slot falls back to 0 when its count in hints is used up, unless the locked
                // aNint case holds it.
                if ((MainCanvas.aMint < 0 || MainCanvas.dshort == 0
                        || MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84
                        || abytes[3] != MainCanvas.dshort - 1)
                        && MainCanvas.hints[aint_int(abytes[3])] <= 0) {
                    abytes[3] = (byte) 0;
                }
            }
        } else {
            int dir = d_int();
            if (dir >= 0) {
                // Doubled because bshorts stores an x,y pair per code, so code 2 reads entries 4
                // and 5.
                dir <<= 1;
                int step = Obj_g.bint_int(bshorts[dir] * MainCanvas.yint * Obj_g.b_ / MainCanvas.aeint);
                dir = Obj_g.bint_int(bshorts[dir + 1] * MainCanvas.yint * Obj_g.b_ / MainCanvas.aeint);
                jh.gint += step;
                jh.hint += dir;
                // Each axis is undone separately, so jh can still slide along the range limit set
                // by hh's selected slot.
                if (Obj_g.eint_int(Obj_g.bint_int(jh.gint - MainCanvas.hh.gint)) > MainCanvas.lintint_int(MainCanvas.hh.abytes[3], 0)) {
                    jh.gint = jh.gint - step;
                }
                if (Obj_g.eint_int(Obj_g.bint_int(jh.hint - MainCanvas.hh.hint)) > MainCanvas.lintint_int(MainCanvas.hh.abytes[3], 0)) {
                    jh.hint = jh.hint - dir;
                }

                // Clamping runs after the range revert and keeps jh 24 units inside every map
                // edge.
                if (jh.gint < Obj_g.aint_int(24))
                {
                    jh.gint = Obj_g.aint_int(24);
                }

                if (jh.gint > Obj_g.aint_int(Obj_d.eint_int(0) - 24))
                {
                    jh.gint = Obj_g.aint_int(Obj_d.eint_int(0) - 24);
                }

                if (jh.hint < Obj_g.aint_int(24))
                {
                    jh.hint = Obj_g.aint_int(24);
                }

                if (jh.hint > Obj_g.aint_int(Obj_d.fint_int(0) - 24))
                {
                    jh.hint = Obj_g.aint_int(Obj_d.fint_int(0) - 24);
                }

                MainCanvas.eintintintint_void( Obj_g.bint_int(jh.gint),  Obj_g.bint_int(jh.hint), 0, 0);

                if (!eboolean) {
                    hintint_void(jh.gint, jh.hint);
                    chooseShootAction();
                    setAction(this, bjint, abytes[1], bkint);
                }
            }
            // Bits 3-4 of hh.dint are cleared and then only bit 3 is set.
            int mask = 24;
            MainCanvas.hh.dint &= ~mask;
            MainCanvas.hh.dint |= 8;
            if (!Obj_g.cint_boolean(11) && !Obj_g.cint_boolean(5) && (!Obj_g.cint_boolean(16) || 9 != Gint)) {
                if (Obj_g.cint_boolean(6)) {
                    dint &= ~mask;
                    fh = null;
                    setPlayerState(0);
                    MainCanvas.bh_void(this);
                }
            } else {
                handleCommand(4, jh);
                if (abytes[3] != 9) {
                    fh = jh;
                }
                if (abytes[3] == 9 || abytes[3] == 0) {
                    fh = null;
                    setPlayerState(0);
                    MainCanvas.bh_void(this);
                } else {
                    aKint = 0;
                    oboolean = true;
                    if (!eboolean && 9 != Gint) {
                        hintint_void(jh.gint, jh.hint);
                        chooseShootAction();
                        bjint++;
                        bkint = 1;
                        setAction(this, bjint, abytes[1], bkint);
                    }
                }
            }
        }
    }

    private static void placeCrosshairAhead() {
        jh.gint = MainCanvas.hh.gint;
        jh.hint = MainCanvas.hh.hint;
        // The facing in abytes[1] is scaled by 8 to index bshorts, and that entry is stretched by
        // 137 to place jh ahead of hh.
        jh.gint += bshorts[MainCanvas.hh.abytes[1] << 3] * 137;
        jh.hint += bshorts[(MainCanvas.hh.abytes[1] << 3) + 1] * 137;
        MainCanvas.hh.fh = jh;
        MainCanvas.hh.ch_void(jh);
    }

    public static void n_void()
    {
        tint = 0;
    }

    public static void o_void()
    {
        // The low bits count up to 255 and then stop.
        if ((tint & 65535) < 255)
        {
            tint++;
        }

        for (int i = 0; i < MainCanvas.ebytes.length; i++)
        {
            // Bit 24+i is set once the counter reaches ebytes[i]. Only eight such bits fit in an
            // int.
            if ((tint & 255) >= MainCanvas.ebytes[i] && (tint & (1 << i + 24)) == 0)
            {
                tint |= (1 << i + 24);
            }
        }
    }

    public static void setAmmo(int cooldownIdx, int seconds) {
        // Indices 2 and 3 share slot 1, and 5 shares slot 4.
        if (cooldownIdx == 2 || cooldownIdx == 3) { cooldownIdx = 1; }
        if (cooldownIdx == 5) { cooldownIdx = 4; }
        int value = Obj_g.gintint_int(MainCanvas.lintint_int(cooldownIdx, 6), seconds);
        // The high 16 bits hold the value minus 1, and the low bits hold lintint_int(idx, 7).
        MainCanvas.hints[cooldownIdx] = value - 1 << 16 | MainCanvas.lintint_int(cooldownIdx, 7);
    }

    public final void selectNextWeapon() {
        ih = null;
        if (MainCanvas.aMint == -1 || MainCanvas.dshort == 0 || MainCanvas.aNint != 41 && MainCanvas.aNint != 1
                && MainCanvas.aNint != 59 && MainCanvas.aNint != 82 && MainCanvas.aNint != 84) {
            do {
                // Cycles through 0..10, skipping empty slots, gated slots 2 and 3, and slot 10
                // when isInInterior holds. Slot 0 always passes, so the loop ends.
                abytes[3] = (byte) ((abytes[3] + 1) % 11);
            } while ((MainCanvas.hints[aint_int(abytes[3])] <= 0 && abytes[3] != 0)
                    ||  (abytes[3] == 2 && !MainCanvas.zboolean)
                    ||  (abytes[3] == 3 && !MainCanvas.Aboolean)
                    || (MainCanvas.isInInterior() && abytes[3] == 10));
        }
    }

    final void q_void() {
        gint = Cint;
        hint = Dint;
        abytes[1] = abytes[15];
        if (abytes[0] != 1) {
            eint = Obj_g.aint_int(directionToAngle(abytes[1]));
            abytes[17] = 1;
            // aint drops by at most two.
            if (aint > 0) {
                applyThrottle(-1);
                if (aint > 0) {
                    applyThrottle(-1);
                }
            }
            wint = 0;
            xint = 0;
            Uint = eint;
            updateVelocity();
            k_void();
        }
        // -1 marks that no target is pending.
        abytes[15] = -1;
        Dint = -1;
        Cint = -1;
        MainCanvas.r_void();
        // Bits 4-7 are cleared.
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~240;
        if (Gint != 6) {
            setPlayerState(0);
        }
        MainCanvas.centreCamera(gint, hint);
        MainCanvas.tboolean = !MainCanvas.tboolean;
        Obj_d.b_void();
        MainCanvas.Uint = 3;
        Obj_g.f_void();
        // Clears bit 21.
        dint &= ~2097152;
    }

  
  /**
   * throttle above 0 speeds up or backs out of reverse; otherwise brakes and then reverses.
   * abytes[17] of -1 means reversing, so step index 0 holds the reverse limit.
   */
  private void applyThrottle(int throttle)
  {
    if (throttle > 0)
    {
      if (this == kh && kh.aint < 500)
      {
        if (!kh.b_boolean() && !kh.d_boolean() && !kh.isHelicopter()) {
          MainCanvas.bintintboolean_void(1, 21, true);
        } else if (kh.b_boolean()) {
          MainCanvas.bintintboolean_void(1, 42, true);
        }
      }
      // Bits 4 and 8 of cVint lock throttle and brake, bits 1 and 2 lock steering; all are cleared
      // when the cWint countdown ends.
      if ((cVint & 4) != 4)
      {
        if (abytes[17] == 0) {
          abytes[17] = 1;
        }
        // abytes[17] is the current step; ashortss holds the speed limit of each step
        int step = abytes[17] + 1;
        int reverseAccel = 0;
        int forwardAccel = 0;
        if (step > 1)
        {
          int upper = ashortss[vint][step];
          int lower = ashortss[vint][step - 1];
          forwardAccel = Obj_g.b_ * (upper - lower) / bshortss[vint][step];
        }
        else
        {
          int upper = ashortss[vint][step];
          reverseAccel = Obj_g.b_ * (0 - upper) / -bshortss[vint][step];
        }
        if (abytes[17] == -1)
        {
          aint += Obj_g.bint_int(MainCanvas.Aint * reverseAccel);
          // Reversing under throttle stops at the step 1 limit and leaves reverse by setting step
          // 0.
          if (aint >= ashortss[vint][step + 1])
          {
            aint = ashortss[vint][step + 1];
            abytes[17] = 0;
          }
          dcint = 0;
        }
        else
        {
          aint += Obj_g.bint_int(MainCanvas.Bint * forwardAccel);
          if (aint >= ashortss[vint][step])
          {
            // Steps never pass 5, so each ashortss row needs at least seven entries.
            if (abytes[17] < 5 && sboolean) {
              abytes[17]++;
            } else {
              aint = ashortss[vint][step];
            }
          }
        }
      }
    }
    else
    {
      if (kh != null && kh.aint > 2000 && !kh.b_boolean() && !kh.d_boolean() && !kh.isHelicopter()) {
        MainCanvas.bintintboolean_void(2, 43, true);
      }
      if ((cVint & 8) != 8)
      {
        // From a standstill, braking starts reversing.
        if (abytes[17] == 0) {
          abytes[17] = -1;
        }
        int step = abytes[17] + 1;
        int brakeDecel = 0;
        int reverseAccel = 0;
        if (step > 1)
        {
          int upper = ashortss[vint][step];
          int lower = ashortss[vint][step - 1];
          brakeDecel = Obj_g.b_ * (upper - lower) / bshortss[vint][step];
        }
        else
        {
          int upper = ashortss[vint][step];
          reverseAccel = Obj_g.b_ * (0 - upper) / bshortss[vint][step];
        }
        if (abytes[17] != -1 && (abytes[17] != 0 || aint != 0))
        {
          // The player brakes twice as hard when Eint is 2.
          if (Eint == 2 && kh == this) {
            aint -= Obj_g.bint_int(MainCanvas.Aint * brakeDecel) * 2;
          } else {
            aint -= Obj_g.bint_int(MainCanvas.Aint * brakeDecel);
          }
          if (aint < 0) {
            aint = 0;
          }
          // Falling to the lower limit of this step drops one step.
          if (step >= 1 && aint <= ashortss[vint][step - 1])
          {
            aint = ashortss[vint][step - 1];
            abytes[17]--;
          }
        }
        else
        {
          aint += Obj_g.bint_int(MainCanvas.Bint * reverseAccel);
          // ashortss[vint][0] caps the reverse speed.
          if (aint <= ashortss[vint][0]) {
            aint = ashortss[vint][0];
          }
          abytes[17] = -1;
        }
      }
    }
  }
  
  private void applySteering(int steer)
  {
    // steer below 0 steers one way and above 0 the other; 0 releases the turn. It is stored in
    // daint for updateCarPhysics.
    int steerSign = -1;
    daint = steer;
    if (steer == 0)
    {
      if (e_boolean() || d_boolean())
      {
        aAint = 0;
        vboolean = false;
      }
      if (Vint != 0)
      {
        Vint = 0;
        wint = 0;
      }
    }
    else
    {
      if (Vint != 0)
      {
        int turnSign = Vint > 0 ? 1 : Vint == 0 ? 0 : -1;
        if (steer > 0) {
          steerSign = 1;
        } else if (steer == 0) {
          steerSign = 0;
        }
        // steering against the current turn resets it to the heading of aa
        if (turnSign != steerSign)
        {
          Vint = 0;
          int direction = aa.getAnim();
          direction &= 0xf;
          // Stepping one direction back wraps within 0..15, so 0 becomes 15.
          if (Nint != 0 && bIint != 0) {
            direction = direction - 1 & 0xf;
          }
          abytes[1] = (byte) direction;
          eint = Obj_g.aint_int(directionToAngle(abytes[1]));
        }
      }
      if (Wint != 1)
      {
        if (steer < 0 && aint != 0 && (cVint & 1) != 1)
        {
          if (e_boolean()) {
            aAint = 16;
          }
          Vint -= steeringStep();
          cUint = steeringLimit();
          // Vint stays within -steeringLimit() and steeringLimit().
          if (Vint <= -cUint) {
            Vint = -cUint;
          }
          // The aint != 0 tests above keep this division defined; the turn rate grows with Vint
          // and shrinks with speed.
          wint = Obj_g.aint_int(Vint) * 4 / aint;
        }
        if (steer > 0 && aint != 0 && (cVint & 2) != 2)
        {
          if (e_boolean()) {
            aAint = 32;
          }
          Vint += steeringStep();
          cUint = steeringLimit();
          if (Vint >= cUint) {
            Vint = cUint;
          }
          wint = Obj_g.aint_int(Vint) * 4 / aint;
        }
      }
      // kh must be set before steering with any input other than 0.
      if (kh.b_boolean()) {
        MainCanvas.bintintboolean_void(1, 42, true);
      }
    }
  }
  
  private void updateCarPhysics()
  {
    if (kh == this)
    {
      if (!lboolean && vint != 14 && iint > 13)
      {
        hint += Obj_g.bint_int(Obj_g.b_ * 16800);
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)))
          & ~0xf0;
        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
        if (iint < 14) {
          collideWithMap(this, true);
        }
      }
      else
      {
        // The position before this move is the start of the skid marks drawn below.
        rint = gint;
        sint = hint;
        if (!Nboolean || abytes[17] != -1) {
          if (aint >= 0)
          {
            // pick the step that matches the current speed
            abytes[17] = (byte) (ashortss[vint].length - 2);
            // Scans from the top limit down. Example: aint 150 with limits 100 at index 2 and 200
            // at index 3 gives step 1.
            for (int i = ashortss[vint].length - 1; i > 0; i--) {
              if (aint >= ashortss[vint][i])
              {
                abytes[17] = (byte) (i - 1);
                break;
              }
            }
            // A moving car never stays on step 0.
            if (abytes[17] == 0 && aint > 0) {
              abytes[17] = 1;
            }
          }
          else
          {
            abytes[17] = -1;
          }
        }
        wint = steeringLimit() * daint;
        if (abytes[17] == -1) {
          // When reversing, steering is inverted and four times as strong.
          wint *= -4;
        }
        int turn = wint * Obj_g.b_ / MainCanvas.aeint;
        if (cZint > 0)
        {
          // While cZint counts down, steering adds no turn.
          cZint -= Obj_g.b_;
          turn = 0;
        }
        int slowedSpeed = Obj_g.bint_int(aint * Obj_g.dint_int(Obj_g.bint_int(turn / 2)));
        // Cornering slows the car but never to minSpeed or below; e.g. a step 2 limit of 300 gives
        // a floor of 151. Below minSpeed the turn is halved instead.
        int minSpeed = ashortss[vint][2] / 2;
        if (aint > minSpeed)
        {
          aint = slowedSpeed > minSpeed + 1 ? slowedSpeed : minSpeed + 1;
          // Slowing under the current step limit drops one step.
          if (abytes[17] >= 0 && aint <= ashortss[vint][abytes[17]])
          {
            aint = ashortss[vint][abytes[17]];
            abytes[17]--;
          }
        }
        else
        {
          wint /= 2;
          turn = wint * Obj_g.b_ / MainCanvas.aeint;
        }
        if (Wint != 1)
        {
          eint += turn;
          // keep the heading within one full turn
          eint = eint & (Obj_g.aint_int(256) - 1);
        }
        if (!e_boolean() || cZint < 1) {
          abytes[1] = (byte) (angleToDirection(Obj_g.bint_int(eint)) & 0xf);
        }
        wint = 0;
        int moveSpeed = aint;
        // A stopped car keeps coasting on dcint, which shrinks by 20 each frame; reverse throttle
        // zeroes it.
        if (moveSpeed == 0 && b_boolean() && dcint > 0)
        {
          moveSpeed = dcint;
          dcint -= 20;
        }
        if (daint == 0 && !Nboolean) {
          // With no steering, eint is snapped to the value its 16-step direction maps back to.
          eint = Obj_g.aint_int(directionToAngle(angleToDirection(Obj_g.bint_int(eint))));
        }
        // difference between heading and direction of travel, taken the short way round
        int drift = eint - Uint;
        if (Obj_g.eint_int(drift) >= Obj_g.aint_int(128)) {
          // In units of Obj_g.aint_int(256), a drift of 200 becomes -56.
          drift = (Obj_g.eint_int(drift) - Obj_g.aint_int(256)) * (drift > 0 ? 1 : drift == 0 ? 0 : -1);
        }
        if (abytes[17] == -1) {
          drift = -drift;
        }
        int gripIndex = vint * 3;
        cLint = drift;
        // Iints holds three values per vint; index 0 sets grip and index 1 divides the slide, so
        // it must not be 0.
        int gripStep = Obj_g.bint_int(Iints[gripIndex] * moveSpeed);
        // At zero speed the travel direction snaps to the heading, which also avoids dividing by
        // zero.
        if (gripStep == 0)
        {
          gripStep = 0;
          drift = 0;
          Uint = eint;
        }
        else
        {
          gripStep = Obj_g.b_ * Obj_g.aint_int(drift) / gripStep;
        }
        Uint += gripStep;
        Uint = Uint & (Obj_g.aint_int(256) - 1);
        int heading = eint;
        // Velocity along the heading; the sideways slide from drift is added below.
        bint = Obj_g.dint_int(Obj_g.bint_int(heading)) * moveSpeed / MainCanvas.aeint;
        cint = Obj_g.cint_int(Obj_g.bint_int(heading)) * moveSpeed / MainCanvas.aeint;
        int travelAngle = Uint;
        int slideX = Obj_g.bint_int(Obj_g.dint_int(Obj_g.bint_int(travelAngle))
          * Obj_g.bint_int(Obj_g.eint_int(drift) * moveSpeed / 2) / Iints[gripIndex + 1]);
        int slideYRaw = Obj_g.cint_int(Obj_g.bint_int(travelAngle)) * Obj_g.bint_int(Obj_g.eint_int(drift) * moveSpeed / 2);
        int slideY = Obj_g.bint_int(slideYRaw / Iints[gripIndex + 1]);
        cMint = slideX;
        cNint = slideY;
        bint += slideX;
        cint += slideY;
        k_void();
        updateCollisionBox(this);
        if (dfint <= 0) {
          // The first sample only records the surface.
          if (cYint == -1)
          {
            cYint = MainCanvas.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
          }
          else
          {
            int surface = MainCanvas.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
            if (surface < 0 || surface >= dints.length) {
              surface = 0;
            }
            dbint = dints[surface];
            if (cYint != surface)
            {
              // cbytes maps a change of surface to an effect
              int transition = surface * 5 + cYint;
              // If the entry is out of range, cYint keeps its value and the same change is checked
              // again next frame.
              if (transition < cbytes.length)
              {
                switch (cbytes[transition])
                {
                case 1: 
                  mintint_void(cPint, cQint);
                  dintintint_void(100, 1, 0);
                  break;
                case 2: 
                  mintint_void(cRint, cSint);
                  dintintint_void(80, 1, 0);
                  break;
                default: 
                  break;
                }
                cYint = surface;
              }
            }
          }
        }
        av_void();
        moveAndCollide(true);
        placeAnimAndMeasureBox();
        if (!b_boolean() && vint != 14)
        {
          // Both angles lean by Obj_g.aint_int(32) toward the steering side.
          int curAngle = eint + (daint > 0 ? 1 : daint == 0 ? 0 : -1) * Obj_g.aint_int(32);
          int prevAngle = apint + (daint > 0 ? 1 : daint == 0 ? 0 : -1) * Obj_g.aint_int(32);
          // Marks need a recorded previous position and a strong drift, high uint, the cTint
          // window or Eint 2.
          if (rint != -1 && sint != -1 && (Obj_g.eint_int(cLint) > Obj_g.aint_int(40) || uint >= 400
            || !MainCanvas.abboolean && cTint > 0 && cTint <= 1000 || Eint == 2))
          {
            // mboolean makes the effect play once per skid, not every frame.
            if (!mboolean)
            {
              if (Eint != 2 && kh != null && kh.aint > 200)
              {
                MainCanvas.bintintboolean_void(1, 33, true);
                if (MainCanvas.aNint == 117) {
                  MainCanvas.aPint += 2;
                }
              }
              mboolean = true;
            }
            int prevDx = Obj_g.dint_int(Obj_g.bint_int(prevAngle));
            int prevDy = Obj_g.cint_int(Obj_g.bint_int(prevAngle));
            int curDx = Obj_g.dint_int(Obj_g.bint_int(curAngle));
            int curDy = Obj_g.cint_int(Obj_g.bint_int(curAngle));
            // offsets of the two marks, rotated by the previous and the current angle
            int leftPrevX = Obj_g.bint_int((ashorts[8] * prevDx - ashorts[9] * prevDy) / 3);
            int leftPrevY = Obj_g.bint_int((ashorts[9] * prevDx + ashorts[8] * prevDy) / 3);
            int leftCurX = Obj_g.bint_int((ashorts[8] * curDx - ashorts[9] * curDy) / 3);
            int leftCurY = Obj_g.bint_int((ashorts[9] * curDx + ashorts[8] * curDy) / 3);
            int rightPrevX = Obj_g.bint_int((ashorts[8] * prevDx + ashorts[9] * prevDy) / 3);
            int rightPrevY = Obj_g.bint_int((-ashorts[9] * prevDx + ashorts[8] * prevDy) / 3);
            int rightCurX = Obj_g.bint_int((ashorts[8] * curDx + ashorts[9] * curDy) / 3);
            int rightCurY = Obj_g.bint_int((-ashorts[9] * curDx + ashorts[8] * curDy) / 3);
            int prevX = rint;
            int prevY = sint;
            int curX = gint;
            int curY = hint;
            int markColor = dbint;
            if (!MainCanvas.abboolean && cTint > 0)
            {
              markColor = 14423556;
              cTint -= Obj_g.b_;
            }
            if (uint >= 400)
            {
              MainCanvas.apint = Obj_g.bint_int(prevX - rightPrevX) - Obj_d.cint_int(0);
              MainCanvas.aqint = Obj_g.bint_int(prevY - rightPrevY) - Obj_d.dint_int(0);
            }
            int fromX = prevX - rightPrevX;
            int fromY = prevY - rightPrevY;
            int toX = curX - rightCurX;
            int toY = curY - rightCurY;
            // Each segment is drawn only if both ends have a masked value no higher than iint.
            if ((MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(fromX), Obj_g.bint_int(fromY))) & ~0xf0)
              <= iint && (MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(toX), Obj_g.bint_int(toY))) & ~0xf0)
              <= iint) {
              MainCanvas.eintintintintintint_void(fromX, fromY, toX, toY, 3, markColor);
            }
            fromX = prevX - leftPrevX;
            fromY = prevY - leftPrevY;
            toX = curX - leftCurX;
            toY = curY - leftCurY;
            if ((MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(fromX), Obj_g.bint_int(fromY))) & ~0xf0)
              <= iint && (MainCanvas.kintint_int(0,
              Obj_d.aintintint_int(0, Obj_g.bint_int(toX), Obj_g.bint_int(toY))) & ~0xf0)
              <= iint) {
              MainCanvas.eintintintintintint_void(fromX, fromY, toX, toY, 3, markColor);
            }
          }
          else
          {
            mboolean = false;
          }
          if (cTint > 0 && cTint > 1000) {
            cTint -= Obj_g.b_;
          }
          apint = eint;
        }
        if (cWint > 0 && (cWint -= Obj_g.b_) <= 0) {
          cVint = 0;
        }
        // apint gives next frame's previous angle.
        apint = eint;
      }
    }
    else
    {
      aint = 0;
      updateVelocity();
      // Velocity comes from aint as left by updateVelocity and from direction abytes[1].
      bint = aint * Obj_g.dint_int(directionToAngle(abytes[1])) / MainCanvas.aeint;
      cint = aint * Obj_g.cint_int(directionToAngle(abytes[1])) / MainCanvas.aeint;
      moveAndCollide(true);
    }
  }

	private void updateAiVehicle() {
		if (lboolean) {
		    updateVehicle();
		    // updateVehicle may clear lboolean. handleCommand runs only if it did and flag 0x20 is not set.
		    if (!lboolean && (dint & 0x20) != 32)
			handleCommand(7, this);
		}
		else if (MainCanvas.aMint != -1 && dboolean
			 && ((abytes[2] >= 0
			      && (abytes[16] + 2
				  >= MainCanvas.abytess[abytes[2]].length)
			      && hasReachedDriveTarget () )
			     || abytes[2] < 0)) {
		    MainCanvas.aCint = 1710;
		    MainCanvas.failMission();
		}
		else if ((dint & 0x200000) != 0 && ashorts[0] > 0) {
		    if (ajint > 0)
			ajint--;
		    // The countdown is clamped at zero. Flag 0x200000 is cleared once it runs out.
		    if (ajint <= 0) {
			dint &= ~0x200000;
			ajint = 0;
		    }
		    moveAndCollide(true);
		    k_void();
		}
		// Out of bounds or too far away: remove the object
		else if ((Sint != -1 && MainCanvas.tint == 5)
			 ? (gint < 0 || hint < 0
			    || gint >= Obj_g.aint_int(Obj_d.eint_int(0))
			    || hint >= Obj_g.aint_int(Obj_d.fint_int(0)))
			 : (((dint & 0x800) == 0
			     && !MainCanvas.ah_boolean(this))
			    && !(cintint_int(Obj_g.bint_int(gint
							    - MainCanvas.hh.gint),
					     Obj_g.bint_int(hint
							    - MainCanvas.hh.hint))
				 <= 960))) {
		    // Only objects with Sint == -1 lower the counter, and it never drops below zero.
		    if (Sint == -1 && --MainCanvas.agint < 0)
			MainCanvas.agint = 0;
		    releaseToPool();
		} else {
		    if (ashorts[0] <= 0) {
			updateCarPhysics();
			// kint_void must see abytes[18] before it is reset to -1.
			kint_void(abytes[18]);
			abytes[18] = -1;
			abytes[12] = -1;
			handleCommand(7, null);
		    } else {
			if (abytes[6] != 0
			    && (abytes[6] == 12 || abytes[2] < 0)) {
			    if (Mboolean
				&& abytes[6] != 9 && abytes[6] != 7
				&& (!MainCanvas.Mboolean
				    || (dint & 0x800) != 2048)) {
				decelerate(61439);
				updateVelocity();
				if (aint == 0)
				    collideWithAllObjects();
			    }
			    if (abytes[6] == 12)
				updateCarPhysics();
			    else
				moveAndCollide(true);
			    if (aKint >= 100
				&& (!Mboolean || abytes[6] == 7)) {
				if ((MainCanvas.Yboolean
				     || MainCanvas.Zboolean)
				    && ah == MainCanvas.hh)
				    abyteh_void((byte) 0, null);
				else {
				    switch (abytes[6]) {
				    case 25:
					if (hasReachedDriveTarget()) {
					    aint = 0;
					    updateVelocity();
					    al_void();
					    abytes[0] = 3;
					    MainCanvas.agint++;
					    Dint = Cint = 0;
					    abyteh_void((byte) 0, null);
					} else {
					    aint = 2050;
					    updateVelocity();
					    if (abytes[15] == abytes[1])
						ay_void();
					    else {
						if (aLint > 250) {
						    O_void();
						    if (abytes[3] < 0) {
							int oDint = dint;
							turnBy
							    (1, false, oDint);
						    } else {
							int oDint = dint;
							turnBy
							    (-1, false, oDint);
						    }
						    aLint = 0;
						}
					    }
					}
					break;
				    case 12:
					if ((Obj_g.eint_int(bint)
					     <= Obj_g.d_ * 2)
					    && (Obj_g.eint_int(cint)
						<= Obj_g.d_ * 2)
					    && aKint >= 500) {
					    if (abytes[2] == -1) {
						// When abytes[7] is 9 and ah is null, MainCanvas.hh is used as the target.
						if (abytes[7] == 9 && ah == null)
						    ah = MainCanvas.hh;
						if (abytes[7] == 9 && ah != null
						    && (ah.abytes[0] == 2)) {
						    if (distanceSquaredTo(ah) < 9600)
							handleCommand(2, ah);
						    else
							abyteh_void(abytes[7], ah);
						} else
						    abyteh_void((byte) 13,
								null);
					    } else {
						abyteh_void(abytes[7], null);
						if (abytes[7] == 9
						    || abytes[7] == 7)
						    handleCommand(2, ah);
					    }
					}
					break;
				    case 17:
					aint = 0;
					updateVelocity();
					k_void();
					if (MainCanvas.tint >= 3) {
					    if ((dint & 0x20) != 0) {
						if (MainCanvas.aMint >= 0)
						    dint |= 0x800;
						abyteh_void((byte) 9,
							    MainCanvas.hh);
					    }
					}
					break;
				    case 9:
					{
					    if ((dint & 0x20) == 32
						&& MainCanvas.tint <= 0) {
						abyteh_void((byte) 13, null);
						// This break leaves the whole switch, so the updateVelocity and k_void calls after
						// the block are skipped.
						break;
					    }
					    ah = MainCanvas.hh;
					    if (MainCanvas.tint != 0
						|| (dint & 0x20) != 32) {
						int deltaxie100 = aint;
						int deltaxrve100 = bint;
						int deltayrve100 = cint;
						if (aint == 0) {
						    deltaxie100
							= Obj_g.aint_int(1);
						    // If aint is zero, defaults are derived from abytes[1]. Otherwise the
						    // current aint, bint and cint are reused unchanged.
						    deltaxrve100
							= (Obj_g.aint_int
							   (Obj_g.dint_int
							    (256 - abytes[1] * 16)))
							  / MainCanvas.aeint;
						    deltayrve100
							= (Obj_g.aint_int
							   (Obj_g.cint_int
							    (256 - abytes[1] * 16)))
							  / MainCanvas.aeint;
						}
						// A value of -1 reverses both components.
						if (abytes[17] == -1) {
						    deltaxrve100 = -deltaxrve100;
						    deltayrve100 = -deltayrve100;
						}
						int angleToTarget100 = bh_int(ah);
						if (((ah.aint == 0
						      || ((ah.bint == 0
							   && ah.cint == 0))
						      || MainCanvas.oboolean)
						     && (angleToTarget100 / 10
							 <= 5400)
						     && (dint & 0x20) == 32)) {
						    aint = 0;
						    updateVelocity();
						    k_void();
						    if (uboolean) {
							al_void();
							abytes[0] = 3;
							setSpeed(0);
							abyteh_void((byte) 17,
								    null);
							uboolean = false;
						    }
						}
						// aLint is cleared after each turn, so another turn waits until it passes
						// 250 again.
						if (aLint > 250) {
						    if ((aintintintintintint_int
							 (gint, hint, deltaxrve100,
							  deltayrve100, ah.gint,
							  ah.hint)) <= 0) {
							// A shift of 8 scales bint and cint by 256. The other branch shifts by
							// 2, which scales by 4. For example, bint = 3 gives 768 here and 12
							// there.
							Cint = (ah.gint
								+ (ah.bint << 8));
							Dint = (ah.hint
								+ (ah.cint << 8));
							// The sign of the result depends on both abytes[17] and whether aint
							// has reached the shared static caint.
							if (((abytes[17] != -1)
							     && (aint >= caint)))
							    deltaxie100
								= -(aintintintintintintintint_int
								    (gint, hint,
								     deltaxrve100,
								     deltayrve100,
								     deltaxie100,
								     Cint, Dint,
								     (Obj_g
								      .aint_int
								      (32))));
							else
							    deltaxie100
								= (aintintintintintintintint_int
								   (gint, hint,
								    deltaxrve100,
								    deltayrve100,
								    deltaxie100,
								    Cint, Dint,
								    (Obj_g
								     .aint_int
								     (32))));
							// cbint is a field, so applyThrottle keeps getting the last side chosen
							// even on calls where aLint is 250 or less.
							cbint = -1;
						    } else {
							Cint
							    = (ah.gint
							       + (ah.bint << 2));
							Dint = (ah.hint
								+ (ah.cint << 2));
							deltaxie100
							    = -(aintintintintintintintint_int
								(gint, hint,
								 deltaxrve100,
								 deltayrve100,
								 deltaxie100, Cint,
								 Dint,
								 (Obj_g.aint_int
								  (32))));
							cbint = 1;
						    }
						    abytes[1] += deltaxie100;
						    // Keeps the value in 0..15 and wraps in both directions: 15 + 1 gives
						    // 0, and 0 - 1 gives 15.
						    abytes[1] &= 0xf;
						    // With abytes[1] in 0..15 the argument runs from 256 down to 16. For
						    // example, 3 gives 256 - 48 = 208.
						    eint = (Obj_g.aint_int
							    ((256
							      - (abytes[1] << 4))));
						    aLint = 0;
						}
						applyThrottle(cbint);
					    } else
						abyteh_void((byte) 13, null);
					}
					updateVelocity();
					k_void();
					break;
				    case 13:
					if ((dint & 0x200000) != 0) {
					    decelerate(Obj_g.d_);
					    dint &= ~0x200000;
					} else {
					    if (aLint > 125) {
						O_void();
						if (abytes[15] != abytes[1]) {
						    if (abytes[3] > 0) {
							int oDint = dint;
							turnBy
							    (1, false, oDint);
						    } else {
							int oDint = dint;
							turnBy
							    (-1, false, oDint);
						    }
						    dboolean_void(true);
						} else {
						    dboolean_void(false);
						    ay_void();
						}
						aLint = 0;
					    }
					    // This compares against the square of the converted ashorts[8]. It applies
					    // only when abytes[1] is 0, 4, 8 or 12.
					    if ((aintint_int(Cint, Dint)
						 < ((Obj_g.bint_int
						     (ashorts[8]))
						    * (Obj_g.bint_int
						       (ashorts[8]))))
						&& ((abytes[1] & 3) == 0))
						abyteh_void((byte) 0, null);
					}
					break;
				    case 11:
					// Requires aLint to be at least 500 and less than 500 + Obj_g.b_, plus a
					// result of 95 or more from aintint_int(0, 100).
					if ((dint & 0x800) == 0 && aLint >= 500
					    && (aLint - Obj_g.b_) < 500
					    && Obj_g.aintint_int(0, 100) >= 95) {
					    aint = 2050;
					    updateVelocity();
					    abyteh_void((byte) 13, null);
					} else
					    decelerate(aint);
					break;
				    case 7:
					if (ah == null)
					    abyteh_void((byte) 13, null);
					else {
					    if (aint == 0) {
						aint = ashortss[vint][4];
						updateVelocity();
						k_void();
					    }
					    driveOnRoads();
					}
					break;
				    }
				}
			    }
			} else if (MainCanvas.tint >= 1
				   && (dint & 0x20) == 32 && !r_boolean())
			    abyteh_void((byte) 9, MainCanvas.hh);
			else if (abytes[15] == -1 || abytes[4] == -1)
			    abyteh_void((byte) 13, null);
			else
			    driveOnRoads();
		    }
		}
	    }

	private void W_void() {
		cNint = cMint = cLint = 0;
		Uint = eint;
		wint = 0;
		// daint and cXint are static, so resetting one object clears them for every instance.
		cUint = Vint = dBint = dCint = daint = cXint = 0;
	    }

	public final void stopMoving() {
		// aint, bint and cint are cleared before W_void copies eint into Uint.
		aint = bint = cint = 0;
		W_void();
	    }

    // Per-frame update: despawn when far away, health decay, player input, jumps and pickups.
    private void updateVehicle() {
        Entity target;
        // Skipped only when this is MainCanvas.hh with abytes[2] at -1 and MainCanvas.Lboolean
        // set.
        if (this != MainCanvas.hh || abytes[2] != -1 || !MainCanvas.Lboolean) {

            if (kh == this) {
                bwint -= Obj_g.b_;
            }

            // 0x800 is 2048, so this requires bit 11 of dint to be clear. lh and MainCanvas.hh
            // never despawn here.
            if (this != MainCanvas.hh && lh != this && cintint_int(Obj_g.bint_int(MainCanvas.hh.gint - gint),
                    Obj_g.bint_int(MainCanvas.hh.hint - hint)) > Obj_d.aint && (dint & 0x800) != 2048) {

                // The attached aas entry is released before releaseToPool, while abytes[18] still names
                // it.
                if (abytes[18] >= 0) {
                    aas[abytes[18]].setAnim(-1, -1);
                }
                releaseToPool();
            } else {

                byte slot;

                // iint is filled lazily from the tile value with bits 4-7 cleared, e.g. 0x35 gives
                // 5.
                if (iint == -1) {
                    iint = MainCanvas.kintint_int(0,
                            Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~0xf0;
                }

                // Integer thresholds apply: with ashorts[1] = 95 the 10% limit is 9. This runs
                // before the health check below, so a drop to 0 or less is handled in the same
                // frame.
                if (ashorts[0] > 0 && ashorts[0] <= ashorts[1] * 10 / 100 && aKint > 1000
                        && ((dint & 0x4000) != 16384 || MainCanvas.hh.abytes[0] == 2)) {
                    aKint = 0;
                    ashorts[0] -= 3;
                }

                if (abytes[18] >= 0) {
                    slot = abytes[18];
                    byte index;
                    if (aas[index = slot].isFinished()) {
                        // The attached entry is placed ashorts[8] / 3 away along eint, e.g. 10
                        // gives 3 before conversion.
                        aas[index].aint = gint + Obj_g.bint_int(ashorts[8] / 3)
                                * Obj_g.dint_int(Obj_g.bint_int(eint));
                        aas[index].bint = hint + Obj_g.bint_int(ashorts[8] / 3)
                                * Obj_g.cint_int(Obj_g.bint_int(eint));
                        aas[index].setAnim(24, 1);
                    }
                }

                // Death: the aas slot and abytes[12] are cleared before handleCommand(7, null).
                // abytes[0] of 2 also sets bit 1 of MainCanvas.avint.
                if (ashorts[0] <= 0) {
                    kint_void(abytes[18]);
                    abytes[18] = -1;
                    abytes[12] = -1;
                    handleCommand(7, null);
                    if (abytes[0] == 2) {
                        MainCanvas.avint |= 2;
                    }
                } else if (cintint_int(Obj_g.bint_int(gint - MainCanvas.hh.gint),
                        Obj_g.bint_int(hint - MainCanvas.hh.hint)) > Obj_d.aint && (mint == -1 || ayint != -1
                        && ayint < MainCanvas.jshortss.length
                        && MainCanvas.jshortss[ayint] != null
                        && azint < MainCanvas.jshortss[ayint].length
                        && (MainCanvas.jshortss[ayint][azint] != Obj_g.bint_int(gint)
                        || MainCanvas.jshortss[ayint][azint + 1] != Obj_g.bint_int(hint)))
                        && ((dint & 0x800) != 2048 || MainCanvas.aMint == -1)
                        && (Sint == -1 || MainCanvas.tint != 5) && this != lh) {

                    // Clears entry azint + 6 of the spawn record before despawning. The guard is
                    // needed because the mint == -1 path does not check ayint.
                    if (ayint != -1) {
                        MainCanvas.jshortss[ayint][azint + 6] = 0;
                    }
                    releaseToPool();
                } else {

                    // The countdown can go below 0 by up to one frame step.
                    if (xint > 0) {
                        xint -= Obj_g.b_;
                    }

                    if (MainCanvas.Lboolean && MainCanvas.aString == "") {
                        if (kh == this && MainCanvas.Yint == 2) {
                            moveByVelocity();
                        }
                    } else {

                        int cell;

                        if (iint == -1) {
                            cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
                            int tileInfo = MainCanvas.kintint_int(0, cell);
                            iint = tileInfo & ~0xf0;
                        }

                        if (kh == this) {
                            // While Eint is 2, aint is run down first. Eint resets to 0 only after
                            // bh matches this object.
                            if (Eint == 2) {
                                if (aint > 0) {
                                    applyThrottle(-1);
                                } else if (MainCanvas.bh.exitVehicle(this, true)) {
                                    Eint = 0;
                                }
                            } else {

                                // hboolean is recomputed every frame and stays true only while one
                                // of the two bhboolean_boolean checks holds.
                                hboolean = false;
                                if ((b_boolean() || vint == 14)
                                        && (bhboolean_boolean(MainCanvas.hh, true)
                                        || bhboolean_boolean(MainCanvas.hh, false))) {
                                    hboolean = true;
                                }

                                if ((!MainCanvas.Mboolean || MainCanvas.aOint <= 0)
                                        && !lboolean && bYint == 0 && Wint != 1
                                        && !MainCanvas.wboolean && MainCanvas.bbyte == -1
                                        && (MainCanvas.aMint < 0 || MainCanvas.aNint != 20
                                        && MainCanvas.aNint != 74)) {

                                    if (abytes[17] >= 3 && (dint & 4) == 4) {
                                        dint &= ~4;
                                    }

                                    if (ashorts[0] < 0) {
                                        updateCarPhysics();
                                        if (aLint > 0) {
                                            kint_void(abytes[18]);
                                            abytes[18] = -1;
                                            abytes[12] = -1;
                                            handleCommand(7, null);
                                        }
                                    } else if (MainCanvas.Lboolean) {
                                        if (MainCanvas.Yint == 2) {
                                            moveAndCollide(true);
                                        }
                                    } else {

                                        sboolean = false;

                                        if (Obj_g.a_int() != -1 && Obj_g.bint_boolean(6)) {
                                            Eint = 0;
                                        }

                                        // bh's facing is set to 0 before both checks, so they test
                                        // that facing.
                                        if (Obj_g.cint_boolean(6) && iboolean && !MainCanvas.vboolean
                                                && aint == 0) {
                                            MainCanvas.bh.abytes[1] = 0;
                                            if (MainCanvas.bh.exitVehicle(MainCanvas.hh, true)
                                                    || MainCanvas.bh.exitVehicle(MainCanvas.hh,
                                                    false)) {
                                                Obj_g.f_void();
                                                MainCanvas.hh.fh = null;
                                            }
                                        } else if (Obj_g.aint_boolean(6) && aint != 0) {
                                            aaint = 0;
                                            cXint = 0;
                                            applyThrottle(-1);
                                            if (aint > 0) {
                                                uint += Obj_g.b_;
                                            } else {
                                                aint = 0;
                                            }
                                        } else {

                                            as_void();
                                            fh = null;
                                            fh = findTarget(this, false);
                                            MainCanvas.jboolean = false;

                                            boolean guarding;
                                            if (!e_boolean() && abytes[3] == 4
                                                    && !MainCanvas.Mboolean && (MainCanvas.aMint ==
                                                    -1 || MainCanvas.dshort == 0
                                                    || abytes[3] == 4)) {
                                                MainCanvas.jboolean = true;
                                                guarding = true;
                                            } else {
                                                guarding = false;
                                            }

                                            // 0x18 clears bits 3 and 4 of dint whenever no guarded
                                            // fireWeapon runs.
                                            if (guarding && (Obj_g.aint_boolean(11)
                                                    || Obj_g.aint_boolean(5))) {
                                                abytes[3] = 4;
                                                bsint = 0;
                                                if (fh != null) {
                                                    fireWeapon();
                                                } else {
                                                    dint &= ~0x18;
                                                }
                                            } else {
                                                dint &= ~0x18;
                                            }

                                            if (Obj_g.cint_boolean(16)
                                                    && MainCanvas.hints[aint_int(9)] > 0
                                                    && vint == 14) {

                                                // Temporarily switch to state 9 and act from a raised position.
                                                byte statCopy = abytes[3];
                                                abytes[3] = 9;
                                                fh = findTarget(this, false);
                                                boint = Gint;
                                                Gint = 9;
                                                if (fh == null) {
                                                    fh = jh;
                                                }
                                                jh.gint = gint;
                                                jh.hint = hint - Obj_g.aint_int(48);
                                                hint -= Obj_g.aint_int(Hint - 96);
                                                fireWeapon();
                                                // hint is rebuilt from jh.hint, not from a saved
                                                // copy, so any move fireWeapon makes to jh carries over
                                                // to this object.
                                                hint = jh.hint + Obj_g.aint_int(48);
                                                fh = null;
                                                Gint = boint;
                                                abytes[3] = statCopy;
                                            }

                                            // The first 20 frames only grow biint. After that,
                                            // starting from Hint 0, Hint goes up by 1 to 10, by 4
                                            // to 42, then by 10 to 102, and the charge stops at
                                            // 100 or more. That is 24 more frames, and Hint can
                                            // end above 100.
                                            if (jboolean) {
                                                if (biint < 20) {
                                                    biint++;
                                                    MainCanvas.bintintboolean_void(1,
                                                            37, true);
                                                } else if (Hint < 10) {
                                                    Hint++;
                                                } else if (Hint < 40) {
                                                    Hint += 4;
                                                } else {
                                                    Hint += 10;
                                                }

                                                if (Hint >= 100) {
                                                    jboolean = false;
                                                }
                                            } else if (kboolean) {
                                                if (Hint > 40) {
                                                    Hint -= 5;
                                                    MainCanvas.bintintboolean_void(1,
                                                            37, true);
                                                } else if (Hint > 10) {
                                                    Hint -= 3;
                                                } else {
                                                    Hint--;
                                                }

                                                if (Hint <= 0) {
                                                    // Each remaining biint unit buys one more frame at
                                                    // Hint 1. The charge ends only once biint reaches 0,
                                                    // and it restarts only if bh matches this object in
                                                    // neither mode.
                                                    if (biint > 0) {
                                                        Hint = 1;
                                                        biint--;
                                                    } else {
                                                        if (!MainCanvas.bh.exitVehicle(this, true)
                                                                && !MainCanvas.bh.exitVehicle(this, false)) {
                                                            jboolean = true;
                                                        }
                                                        kboolean = false;
                                                    }
                                                }
                                            } else if (isHelicopter()) {
                                                MainCanvas.bintintboolean_void(1, 37, true);
                                            }

                                            if (!lboolean && !jboolean && !kboolean) {
                                                // Map the pressed keys to a direction code.
                                                byte dirCode;
                                                // Earlier key pairs win when several keys are held:
                                                // 3/10, then 4/12, 1/8 and 2/14, then the single
                                                // keys 7, 9, 13 and 15.
                                                if (!Obj_g.aint_boolean(3)
                                                        && !Obj_g.aint_boolean(10)) {
                                                    if (!Obj_g.aint_boolean(4)
                                                            && !Obj_g.aint_boolean(12)) {
                                                        if (!Obj_g.aint_boolean(1)
                                                                && !Obj_g.aint_boolean(8)) {
                                                            if (!Obj_g.aint_boolean(2)
                                                                    && !Obj_g.aint_boolean(14)) {
                                                                if (Obj_g.aint_boolean(7)) {
                                                                    dirCode = 6;
                                                                } else if (Obj_g.aint_boolean(9)) {
                                                                    dirCode = 2;
                                                                } else if (Obj_g.aint_boolean(13)) {
                                                                    dirCode = 10;
                                                                } else if (Obj_g.aint_boolean(15)) {
                                                                    dirCode = 14;
                                                                } else {
                                                                    dirCode = -1;
                                                                }
                                                            } else {
                                                                dirCode = 12;
                                                            }
                                                        } else {
                                                            dirCode = 4;
                                                        }
                                                    } else {
                                                        dirCode = 0;
                                                    }
                                                } else {
                                                    dirCode = 8;
                                                }

                                                if (dirCode >= 0) {
                                                    // Direction codes are even values 0 to 14 and are
                                                    // compared with the current facing abytes[1].
                                                    int turnDiff = dirCode - abytes[1];
                                                    if (Obj_g.eint_int(turnDiff) >= 7
                                                            && Obj_g.eint_int(turnDiff) <= 9) {
                                                        aaint = 0;
                                                        cXint = 0;
                                                        applyThrottle(-1);
                                                        if (aint > 0) {
                                                            uint += Obj_g.b_;
                                                        }
                                                    } else {
                                                        // This acts on MainCanvas.hh, not on this object.
                                                        if (Obj_g.eint_int(turnDiff)
                                                                <= (MainCanvas.hh.abytes[1] & 1)
                                                                || MainCanvas.hh
                                                                .abytes[1] <= 2) {
                                                            sboolean = true;
                                                            MainCanvas.hh.applyThrottle(1);
                                                        }

                                                        if (Obj_g.eint_int(turnDiff) == 0) {
                                                            MainCanvas.hh.applySteering(0);
                                                        } else {
                                                            // aaint keeps the highest aint reached while
                                                            // turning. The no-key branch below uses it to keep
                                                            // moving.
                                                            if (aint > aaint) {
                                                                aaint = aint;
                                                            }
                                                            cXint = 0;
                                                            // The sign of turnDiff is used as-is once eint_int
                                                            // exceeds 8, and negated otherwise.
                                                            MainCanvas.hh.applySteering(
                                                                    Obj_g.eint_int(
                                                                            turnDiff) > 8 ? (
                                                                            turnDiff >= 0 ? 1
                                                                                    : -1)
                                                                            : -(
                                                                                    turnDiff >= 0
                                                                                            ? 1
                                                                                            : -1));
                                                        }
                                                    }
                                                } else if (aaint > aint) {
                                                    sboolean = true;
                                                    MainCanvas.hh.applyThrottle(1);
                                                    MainCanvas.hh.applySteering(0);
                                                } else {
                                                    aaint = 0;
                                                    uint = 0;
                                                    sboolean = false;
                                                    tboolean = false;
                                                    MainCanvas.hh.applySteering(0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            updateCarPhysics();
                            updateCollisionBox(this);

                            // Push the object back inside the map bounds.
                            for (int i = 0; i < 4; i++) {
                                // Aints holds four corner (x, y) pairs in eight entries. The
                                // corners are not re-read after each push, so when two corners are
                                // outside on the same side both pushes add up.
                                int cornerX = Aints[i << 1];
                                int cornerY = Aints[(i << 1) + 1];
                                if (cornerX <= 0) {
                                    // A corner at -2 moves gint by -aint_int(-3). A corner at
                                    // eint_int(0) + 2 moves it back by aint_int(3). The extra 1
                                    // puts the corner strictly inside the bounds.
                                    gint -= Obj_g.aint_int(cornerX - 1);
                                }

                                if (cornerY <= 0) {
                                    hint -= Obj_g.aint_int(cornerY - 1);
                                }

                                if (cornerX >= Obj_d.eint_int(0)) {
                                    gint -= Obj_g.aint_int(cornerX - Obj_d.eint_int(0) + 1);
                                }

                                if (cornerY >= Obj_d.fint_int(0)) {
                                    hint -= Obj_g.aint_int(cornerY - Obj_d.fint_int(0) + 1);
                                }
                            }

                            // The camera follows the car as it follows the player on foot, looking ahead along
                            // its heading; in the air the jump camera below targets it.
                            if (!lboolean)
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), Math.round(Obj_g.dint_int(Obj_g.bint_int(eint)) / 256f),
                                        Math.round(Obj_g.cint_int(Obj_g.bint_int(eint)) / 256f));
                            MainCanvas.moveCamera();
                        } else {
                            updateCarPhysics();
                        }

                        if (lboolean) {
                            W_void();
                            Obj_g.aintintintintintintintintintint_void(0, 0, 0, bOint,
                                    bPint, bQint, bRint, bSint, bTint,
                                    Obj_g.bint_int(bVint));
                            gint = bMint + Obj_g.aint_int(Obj_g.h_) * 24 / 16;
                            hint = bNint + Obj_g.aint_int(Obj_g.i_ / 2 - Obj_g.j_) * 24 / 16;
                            bUint = Obj_g.j_ - bTint + bLint;
                            // Each tile level is 24 height units, e.g. bUint 60 gives level 2.
                            iint = bUint / 24;
                            if (bYint == 2 && abytes[1] != 12 && abytes[1] != 8
                                    && abytes[1] != 7 && abytes[1] != 0
                                    && abytes[1] != 1) {
                                iint -= nh.iint;
                            }

                            bKint = bNint + Obj_g.aint_int(Obj_g.i_ / 2 - bTint);
                            if (this == MainCanvas.hh) {
                                MainCanvas.fintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                            }

                            placeAnimAndMeasureBox();
                            k_void();
                            cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                    Obj_g.bint_int(bKint));
                            // With bUint 100 over level 1 this is (100 - 24) / 32 = 2. It is
                            // clamped to at least 1 because zints is divided by it below.
                            int divisor = (bUint
                                    - (MainCanvas.kintint_int(0, cell) & ~0xf0) * 24) / 32;
                            if (divisor < 1) {
                                divisor = 1;
                            }

                            // The facing is switched to bXint only while zints is sampled. k_void
                            // runs after each change so the derived state always matches the
                            // current facing.
                            slot = abytes[1];
                            abytes[1] = (byte) bXint;
                            k_void();
                            ahintints_void(this, aa.getAnim(), zints);
                            abytes[1] = slot;
                            k_void();

                            int level;
                            for (level = 0; level < zints.length; level += 2) {
                                // Corner points become offsets from the position, shrunk by the
                                // height-based divisor. Java division truncates toward zero.
                                zints[level] = (Obj_g.aint_int(zints[level]) - gint)
                                        / divisor;
                                zints[level + 1] =
                                        (Obj_g.aint_int(zints[level + 1]) - hint)
                                                / divisor;
                            }

                            cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                    Obj_g.bint_int(bKint));
                            // divisor is reused here as the map cell index of the current
                            // position, not a divisor. The loop below only walks cells from
                            // bKint's cell down to 0 while they stay at or below this index.
                            divisor = Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                    Obj_g.bint_int(hint));
                            level = MainCanvas.kintint_int(0, cell) & ~0xf0;
                            int floorHeight = level * 24;
                            updateCollisionBox(this);

                            int step;
                            if (nh != null) {
                                // Because + binds tighter than &, this is ((nh.abytes[1] + 2) & 3)
                                // << 2, so the value passed to directionToAngle is always 0, 4, 8 or 12.
                                step = directionToAngle((nh.abytes[1] + 2 & 3) << 2);
                                if (bYint == 2 && (step == 0 || step == 128)) {
                                    // step becomes eint_int(0) / 24. The search checks at most 8
                                    // cells and lands on the first one below level 14 that is not
                                    // under iint, moving hint by i levels.
                                    step = Obj_d.eint_int(0) / 24;

                                    for (int i = 0; cell > -1 && cell <= divisor && i < 8;
                                            i++, cell -= step) {
                                        level = MainCanvas.kintint_int(0, cell) & ~0xf0;
                                        if (level < 14 && iint <= level) {
                                            hint -= Obj_g.aint_int(i * 24);
                                            iint = level;
                                            lboolean = false;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (lboolean) {
                                // bYint 1 lands only below the floor height, while bYint 2 also
                                // lands exactly on it.
                                if (!collideWithMap(this, false) && (bYint == 1
                                        && bUint < floorHeight
                                        || bYint == 2 && bUint <= floorHeight)) {
                                    iint = level;
                                    lboolean = false;
                                } else if (bVint < Obj_g.aint_int(Obj_g.d_)) {
                                    bVint += Obj_g.bint_int(bWint * Obj_g.b_);
                                    if (bVint > Obj_g.aint_int(Obj_g.d_)) {
                                        bVint = Obj_g.aint_int(Obj_g.d_);
                                    }
                                } else {
                                    lboolean = false;
                                    iint = level;
                                    lboolean = false;
                                }
                            }

                            if (!lboolean) {
                                bYint = 0;
                                if (nh != null) {
                                    target = nh;
                                    Entity node = target;
                                    if (target.Yint >= 0 && MainCanvas.gshortss != null
                                            && MainCanvas.gshortss[node.Xint] != null) {

                                        // Each region record is 5 shorts: x, y, width, height,
                                        // then one more. The test is half-open, so x 10 with width
                                        // 4 covers 10 to 13.
                                        int regionOffset = node.Yint * 5;
                                        int regionX = MainCanvas.gshortss[node.Xint][regionOffset];
                                        int regionY = MainCanvas.gshortss[node.Xint][regionOffset + 1];
                                        int regionW = MainCanvas.gshortss[node.Xint][regionOffset + 2];
                                        int regionH = MainCanvas.gshortss[node.Xint][regionOffset + 3];
                                        int px = Obj_g.bint_int(gint);
                                        int py = Obj_g.bint_int(hint);

                                        if (px >= regionX && py >= regionY
                                                && px < regionX + regionW && py < regionY + regionH) {

                                            // Objective 66's jump pays it, not the stunt bonus,
                                            // though it may end the mission (aMint -1).
                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 66
                                                    && nh == MainCanvas.fh) {
                                                MainCanvas.completeObjective();
                                                nh = null;
                                            } else if (MainCanvas.aMint == -1) {
                                                // Bit node.Lint of iints[aZint] marks a node already
                                                // reached. Only the first visit awards 8000, sets
                                                // the bit and bumps aXint. If Yint is negative or
                                                // gshortss has no entry, nh is kept.
                                                if ((MainCanvas.iints[MainCanvas.aZint] >> node.Lint
                                                        & 1) == 1) {
                                                    nh = null;
                                                } else {
                                                    MainCanvas.iint_void(8000);
                                                    MainCanvas.dintint_void(8000, 0);
                                                    MainCanvas.iints[MainCanvas.aZint] |= 1 << node.Lint;
                                                    MainCanvas.aXint++;
                                                    MainCanvas.dintintboolean_void(3, -1, false);
                                                    nh = null;
                                                }
                                            } else {
                                                nh = null;
                                            }
                                        } else {
                                            nh = null;
                                        }
                                    }
                                }

                                // After landing, the facing returns to bXint and eint is
                                // recomputed from it.
                                Wint = 0;
                                abytes[1] = (byte) bXint;
                                eint = Obj_g.aint_int(directionToAngle(abytes[1]));
                                k_void();
                                aw_void();
                            }
                        }
                        k_void();
                    }
                }
            }
        }
    }

    // Applies damage scaled by the class table, handling death and low-health states.
    public final void damageVehicle(int damage) {
        if (!MainCanvas.Mboolean) {
            boolean boosted;
            if (MainCanvas.aMint >= 0 && MainCanvas.aNint == 41 && this == MainCanvas.fh) {
                boosted = true;
            } else {
                boosted = false;
            }

            if (boosted) {
                damage = Obj_g.bint_int(MainCanvas.zint * damage);
            }

            // Column 7 of the row for vint is a percentage. The product goes through aint_int
            // before dividing by 100 and back through bint_int afterwards.
            damage = Obj_g.bint_int(Obj_g.aint_int(cshortss[vint][7] * damage) / 100);
            // This uses the health before the hit: at or under 10%, with abytes[0] of 2, a hit of
            // 20 becomes 6.
            if (ashorts[0] <= ashorts[1] * 10 / 100 && abytes[0] == 2) {
                damage = damage * 30 / 100;
            }

            // aKint restarts only on the hit that takes health from positive to 0 or less.
            if (ashorts[0] > 0 && ashorts[0] - damage <= 0) {
                aKint = 0;
            }

            // The aPint bonus counts only hits that still do damage after scaling.
            if (damage > 0 && MainCanvas.aNint == 117 && kh == this) {
                MainCanvas.aPint += 4;
            }

            ashorts[0] -= damage;
            if (ashorts[0] <= 0) {
                if (this == kh) {
                    MainCanvas.x_void();
                }
                ashorts[0] = 0;

                // The first death sets abytes[12] to 0. Later hits while it is non-negative add 50
                // to aLint per damage point.
                if (abytes[12] < 0) {
                    abytes[12] = 0;
                    aLint = 0;
                } else {
                    aLint += damage * 50;
                }
            } else if (abytes[18] < 0 && ashorts[0] <= ashorts[1] * 25 / 100) {
                abytes[18] = ah_byte(this);
            }

            if ((dint & 0x800) != 0 && abytes[2] != 0 && abytes[6] == 7
                    && ashorts[0] < 20) {
                // handleCommand(2, null) runs twice, with abytes[0] set to 3 before each call. damage
                // is reused as the counter and no longer holds the hit.
                for (damage = 0; damage < 2; damage++) {
                    abytes[0] = 3;
                    handleCommand(2, null);
                }
            }
        }
    }

    private void letPlayerOut(int i, int j) {
        if (!MainCanvas.Mboolean && this == kh) {
            MainCanvas.oboolean = true;
            MainCanvas.x_void();
            MainCanvas.mint_void(250);
            Entity obj = MainCanvas.bh;
            MainCanvas.bh = null;
            if (obj != null) {
                MainCanvas.hh = obj;
                // kh is cleared only when MainCanvas.bh held an object. Otherwise this object
                // stays kh and the call can run again.
                kh = null;
                // hand this object's position over to the taken-over object
                obj.alint = obj.gint = gint;
                obj.amint = obj.hint = hint;
                obj.aDint = obj.iint = iint;
                obj.setPlayerState(0);
                obj.aa.aintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint));

                abytes[0] = 2;
                // -(i - gint) + gint equals 2*gint - i, which mirrors i around this object's
                // position. For example, gint 10 and i 14 give 6.
                obj.dintint_void(-(i - gint) + gint, -(j - hint) + hint);
            }

            if (e_boolean()) aAint = 48;
            abytes[17] = 1;
            lh = this;
        }
    }

    private void gh_void(Entity other) {
        letPlayerOut(other.gint, other.hint);
    }

    private void ejectDriver(int i, int j) {
        // 0x800 is 2048, so this returns when bit 0x800 is set. destroyVehicle clears that bit before
        // calling here.
        if (MainCanvas.Mboolean && (dint & 0x800) == 2048) return;

        Entity obj = null;
        // reuse an object that is already attached to this one
        for (Entity enemy = dh; enemy != null; enemy = enemy.bh) {
            // Only the first match in the dh list is reused, because of the break.
            if (enemy.abytes[0] == 4 && enemy.abytes[6] == 2) {
                if (enemy.ah == this) {
                    obj = enemy;
                    enemy.abyteh_void((byte) 0, null);
                    break;
                }
            }
        }
        if (obj == null) {
            obj = MainCanvas.spawnPerson(gint, hint, (dint & 32) != 0, !e_boolean() ? Obj_g.aintint_int(0, 2) == 0 : false, -1);
            obj.gboolean = true;
            if (e_boolean()) {
                obj.abytes[14] = 0;
                obj.fint = 3;
            }

            if ((dint & 32) == 32) {
                obj.abyteh_void((byte) 9, MainCanvas.hh);
            }
            // Counted only for newly created objects, not for reused ones.
            MainCanvas.afint++;
        }
        obj.aa.aintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint));

        obj.iint = iint;
        // Keeps MainCanvas.agint from going below zero.
        if (--MainCanvas.agint < 0) MainCanvas.agint = 0;

        abytes[0] = 2;
        // This mirrors i and j around this object's position, as letPlayerOut does.
        obj.dintint_void(-(i - gint) + gint, -(j - hint) + hint);
        if (e_boolean()) aAint = 48;
        abytes[17] = 1;
    }

    private void hh_void(Entity other) {
        ejectDriver(other.gint, other.hint);
    }

    public final void destroyVehicle() {
        // This assumes MainCanvas.bh is non-null whenever this object is MainCanvas.hh.
        if (this == MainCanvas.hh) {
            MainCanvas.bh.setPlayerState(0);
        }

        if (MainCanvas.aMint >= 0 && ((dint & 0x800000) == 0x800000 || (dint & 0x4000) == 0x4000)) {
            MainCanvas.aCint = 1708;
            MainCanvas.failMission();
        }

        // The bit is cleared only after the test above has read it.
        dint &= ~0x800000;

        if (MainCanvas.aNint == 84) {
            MainCanvas.aSint++;
        }

        // Clearing 0x800 here keeps the early return in ejectDriver from firing on the call
        // below.
        dint &= ~0x800;
        boolean flag = e_boolean();
        if (!flag) {
            // This clears the low bit, so 5 becomes 4.
            if ((abytes[1] & 1) == 1) abytes[1] = (byte) (abytes[1] - 1);
            // release objects attached to this one
            if (abytes[0] == 3) {
                Entity obj = dh;
                while (obj != null) {
                    if (obj.abytes[6] == 2 && obj.ah == this) {
                        obj.exitVehicle(this, false);
                        obj.abyteh_void(obj.abytes[7], MainCanvas.hh);
                    }
                    obj = obj.bh;
                }
            }
        } else {
            // abytes[0] must be tested before abytes[0] = 6 below overwrites it. Passing this object's own
            // position makes the mirrored target equal to gint and hint.
            if (abytes[0] == 3) {
                ejectDriver(gint, hint);
            }
            abytes[0] = 6;
            // dint is reset only after ejectDriver has read its 0x800 and 32 bits.
            dint = 0;
            adint = 0;
        }
        abytes[12] = 0;
        aa.a_void();

        if (isHelicopter()) {
            aa.setBank(MainCanvas.abs[55]);
            aa.setAnim(1, 1);
        } else {
            aa.setBank(MainCanvas.abs[54]);
            if (flag) aa.setAnim(26, 1);
            else aa.setAnim((abytes[1] >> 1) + 16, 1);
        }
        aKint = 0;
        aLint = 0;
        // This is set again because ejectDriver may have changed abytes[0] to 2.
        abytes[0] = 6;
        cdint = 0;
        ashorts[0] = 0;
        bint = 0;
        cint = 0;
        aint = 0;
        dint |= 0x400;
        MainCanvas.bintintboolean_void(1, 15, true);
        aint = 0;
        aLint = 0;
        MainCanvas.bintintint_void(gint, hint, 576);
        MainCanvas.damageArea(gint, hint, 75, Obj_g.aint_int(120), this);
    }

    private void drawSprite() {
        if (aa != null) {
            // && binds tighter than ||, so this reads abytes[0] == 4 || (abytes[0] == 6 && (dint &
            // 3) == 1).
            if (abytes[0] == 4 || abytes[0] == 6 && (dint & 3) == 1) {
                aa.getBank().eint_void(0);
                aa.getBank().setVariant(-1);
                // 0x80000000 is the sign bit, so this holds exactly when dint is negative.
                if ((dint & 0x80000000) == 0x80000000) {
                    aa.getBank().setVariant(abytes[14]);
                    aa.getBank().eint_void(fint);
                } else {
                    aa.getBank().eint_void(fint);
                    // Positive values are capped at 1, and zero or negative values pass unchanged.
                    aa.getBank().setVariant(abytes[14] > 0 ? 1 : abytes[14]);
                }
            }

            if (MainCanvas.Nboolean) {
                aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint, Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint);
            } else {
                aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
            }

            if (abytes[0] == 5 && abint == 1) {
                if (Obj_g.aintint_int(0, 100) > 98 && (aa.getAnim() != 5 && aa.getAnim() != 6 && aa.getAnim() != 7 && aa.getAnim() != 8)) {
                    // Indices 1 to 4 map to 5 to 8. For example, index 1 becomes 5.
                    aa.setAnim(4 + aa.getAnim(), 1);
                }
                if ((aa.getAnim() == 7 || aa.getAnim() == 8) && aa.isFinished()) {
                    // Index 7 or 8 maps back to 3 or 4.
                    aa.setAnim(aa.getAnim() - 4, -1);
                }
                if (bh_int(MainCanvas.hh) < Obj_g.aint_int(90)) {
                    if (!yboolean) {
                        aFint = Obj_g.aintint_int(4, 8);
                        aGint = Obj_g.aintint_int(-2, 3);
                        // The random value is reduced to a direction of -1 or +1, and index 6 or 5
                        // is chosen to match.
                        if (aGint < 0) {
                            aGint = -1;
                            aa.setAnim(6, -1);
                        } else {
                            aGint = 1;
                            aa.setAnim(5, -1);
                        }
                    }
                    yboolean = true;
                }
                if (yboolean) {
                    // move along a parabola while jumping away
                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + aGint * aFint * aHint, Obj_g.bint_int(hint) - Obj_d.dint_int(0) - aHint * aHint / 2);
                    aHint++;
                }
            }

            // The tile path is skipped only during the first 40 steps of a jump in state 5 with
            // abint 1.
            if (abytes[0] != 5 || abint != 1 || aHint >= 40) {
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
                if (abytes[0] == 6 && (dint & 3) == 1) {
                    if (abytes[1] != 0 && abytes[1] != 2) {
                        ba.setAnim(0, 1);
                    } else {
                        ba.setAnim(1, 1);
                    }
                    ba.setAframe(0);
                    ba.aintint_void(aa.aint, aa.bint);
                    ba.advance(3000 - cdint);
                    if (!MainCanvas.abboolean && !MainCanvas.bintint_boolean(tile, 16)) {
                        MainCanvas.abintintintintint_void(ba.getBank(), ba.getAnim(), ba.b_int(), gint, hint, 0);
                    }
                }

                if (!MainCanvas.bintint_boolean(tile, 32)) {
                    if (abytes[0] == 5 && abint == 0 && aa.getAnim() > 2) {
                        aa.setAnim(0, -1);
                    }

                    aa.draw();
                }
            } else {
                if (aIint == 0) {
                    aa.draw();
                }
            }

            // aHint grows only while yboolean is true. Between 40 and 49 the tile path above
            // already runs again.
            if (aHint >= 50 && bh_int(MainCanvas.hh) + Obj_g.aint_int(Obj_d.gint_int(0)) > Obj_g.aint_int(MainCanvas.Gint)) {
                yboolean = false;
                aHint = 0;
                aIint = Obj_g.aintint_int(0, 2);
                aa.setAnim(3 + Obj_g.aintint_int(0, 2), -1);
            }

            if (abytes[0] == 6 && (dint & 3) == 1) {
                SpriteBank obj_b = aa.getBank();
                drawCoveringTiles(obj_b);
            }
        } else {
            if (MainCanvas.Nboolean) {
                int screenX = Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint;
                int screenY = Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint;
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    // The call with true and the call with false bracket the draw on the same
                    // graphics and position.
                    MainCanvas.aGraphicshintintboolean_void(MainCanvas.bGraphics, this, screenX, screenY, true);
                }
                MainCanvas.abs[jint].drawFrame(MainCanvas.bGraphics, kint, screenX, screenY, dint);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(MainCanvas.bGraphics, this, screenX, screenY, false);
                }
            } else {
                int screenX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
                int screenY = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(Obj_g.aGraphics, this, screenX, screenY, true);
                }
                MainCanvas.abs[jint].drawFrame(Obj_g.aGraphics, kint, screenX, screenY, dint);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(Obj_g.aGraphics, this, screenX, screenY, false);
                }
            }
        }
    }

	/**
	 * This draws the object for the current frame unless isUnderHigherLayer(this) is true.
	 */
	private void drawWithMarkers() {
		if (!isUnderHigherLayer(this)) {
			try {
				// Type 2 draws nothing here, and neither does type 43 below.
				if (abytes[6] == 2)
					return;
			} catch (Exception _ex) {
				return;
			}
			try {

				if (abytes[6] != 43) {
					if (MainCanvas.gh == this) {
						SpriteBank pointer = MainCanvas.abs[49];
						pointer.drawAframe(Obj_g.aGraphics, 1, 3, aa.aint, aa.bint, 0,
								0, 0);
					}
					int px = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
					int py = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
					int w = Obj_g.bint_int(iints[0]);
					int r = Obj_g.bint_int(jints[0]);
					// With Nboolean, the aiint/ajint offset is also subtracted, as in the ox/oy
					// branch below.
					if (MainCanvas.Nboolean) {
						px -= MainCanvas.aiint;
						py -= MainCanvas.ajint;
					}
					if (abytes[6] == 18 || abytes[6] == 19 || Bint != -1) {
						Obj_g.aint_void(255);
						int dx = Obj_g.bint_int(Obj_g.dintint_int(Obj_g.aint_int(90), Obj_g.cint_int(56)));
						int dy = Obj_g.bint_int(Obj_g.dintint_int(Obj_g.aint_int(180), Obj_g.dint_int(56)));
						// дуга и линии в сторону, заданную abytes[1]
						switch (abytes[1]) {
							case 0:
								// All four arcs use a 180 by 180 box centred on px, py and span
								// 45. Their start values differ by 90, so the four cases are a
								// quarter turn apart. Here 337 plus 45 runs past 360.
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 337, 45);
								Obj_g.bintintintint_void(px + 10,
										Obj_g.bint_int(iints[0] / 2) + py,
										px + dx + MainCanvas.aints[0],
										py + dy + MainCanvas.aints[1]);
								Obj_g.bintintintint_void(px + 10,
										py - Obj_g.bint_int(iints[0] / 2),
										px + dx + MainCanvas.aints[2],
										py - dy + MainCanvas.aints[3]);
								Obj_g.bintintintint_void(px + 10,
										py - Obj_g.bint_int(iints[0] / 2), px + 10,
										Obj_g.bint_int(iints[0] / 2) + py);
								break;
							case 1:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 67, 45);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py - 10, px - dy + MainCanvas.aints[8],
										py - dx + MainCanvas.aints[9]);
								Obj_g.bintintintint_void(Obj_g.bint_int(iints[0] / 2) + px,
										py - 10, px + dy + MainCanvas.aints[10],
										py - dx + MainCanvas.aints[11]);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py - 10, Obj_g.bint_int(iints[0] / 2) + px,
										py - 10);
								break;
							case 2:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 157, 45);
								Obj_g.bintintintint_void(px - 10,
										Obj_g.bint_int(iints[0] / 2) + py,
										px - dx + MainCanvas.aints[4],
										py + dy + MainCanvas.aints[5]);
								Obj_g.bintintintint_void(px - 10,
										py - Obj_g.bint_int(iints[0] / 2),
										px - dx + MainCanvas.aints[6],
										py - dy + MainCanvas.aints[7]);
								Obj_g.bintintintint_void(px - 10,
										py - Obj_g.bint_int(iints[0] / 2), px - 10,
										Obj_g.bint_int(iints[0] / 2) + py);
								break;
							case 3:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 247, 45);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py + 10, px - dy + MainCanvas.aints[12],
										py + dx + MainCanvas.aints[13]);
								Obj_g.bintintintint_void(Obj_g.bint_int(iints[0] / 2) + px,
										py + 10, px + dy + MainCanvas.aints[14],
										py + dx + MainCanvas.aints[15]);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py + 10, Obj_g.bint_int(iints[0] / 2) + px,
										py + 10);
						}
					}
					// Shifting left by half the width centres the ellipse on px.
					int cx = px - (w >> 1);
					// Each mask is compared with its own value, so this needs bit 0x800 set, bits
					// 0x800000 and 0x1000 clear, and aNint equal to one of the four listed values.
					if (MainCanvas.aMint >= 0 && (dint & 0x800) == 2048 && (dint & 0x800000) != 8388608
							&& (dint & 0x1000) != 4096 && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1
							|| MainCanvas.aNint == 57 || MainCanvas.aNint == 37)) {
						int cellCode = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
						int cellValue = MainCanvas.kintint_int(0, cellCode);
						// This clears only bits 4 to 7 before the comparison with iint. For
						// example, 0x35 becomes 0x05.
						int cellLevel = cellValue & ~0xf0;
						if (!MainCanvas.bintint_boolean(cellValue, 16) || cellLevel <= iint) {
							Obj_g.aint_void(0xAA0000); // тёмно-красный
							// These are three ellipses one pixel apart vertically, each 2r/3 high.
							// For example, r = 30 gives 20.
							Obj_g.cintintintintintint_void(cx, py + 1, w, (r << 1) / 3, 0, 360);
							Obj_g.aint_void(0xFF0000); // красный
							Obj_g.cintintintintintint_void(cx, py - 1, w, (r << 1) / 3, 0, 360);
							Obj_g.cintintintintintint_void(cx, py, w, (r << 1) / 3, 0, 360);
						}
					}
					if (Gint == 7 && MainCanvas.hh.ah == this) {
						int cellCode2 = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
						int cellValue2 = MainCanvas.kintint_int(0, cellCode2);
						int cellLevel2 = cellValue2 & ~0xf0;
						if (!MainCanvas.bintint_boolean(cellValue2, 16) || cellLevel2 <= iint) {
							// The index is clamped into 0 .. yints.length - 1 before it is used.
							int colorIndex = Obj_g.bint_int(
									Obj_g.eintint_int(Obj_g.aint_int(ashorts[0]), Obj_g.aint_int(ashorts[1] / 3))) - 1;
							if (colorIndex < 0)
								colorIndex = 0;
							if (colorIndex >= yints.length)
								colorIndex = yints.length - 1;
							Obj_g.aint_void(yints[colorIndex]);
							// When aJint is positive, white replaces both the palette colour and
							// the black outline.
							if (aJint > 0)
								Obj_g.aint_void(0xFFFFFF);
							Obj_g.cintintintintintint_void(cx, py, w, (r << 1) / 3, 0, 360);
							Obj_g.cintintintintintint_void(cx, py - 1, w, (r << 1) / 3 + 2, 0, 360);
							Obj_g.aint_void(0);
							if (aJint > 0)
								Obj_g.aint_void(0xFFFFFF);
							Obj_g.cintintintintintint_void(cx, py - 2, w, (r << 1) / 3 + 4, 0, 360);
							Obj_g.cintintintintintint_void(cx, py + 1, w, (r << 1) / 3 - 2, 0, 360);

						}
					}
					if (abytes[0] == 4) {
						// The branch before else is empty, so Cboolean is set true only when all
						// five tests fail: aMint is not -1, aNint is 58, Nboolean holds, fh is
						// this, and the area check passes. Nothing here sets it back to false.
						if (MainCanvas.aMint == -1
								|| MainCanvas.aNint != 58
								|| !MainCanvas.Nboolean
								|| MainCanvas.fh != this
								|| !overlapsRect(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint),
										Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint),
										Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + MainCanvas.akint),
										Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + MainCanvas.alint)))
							;
						else
							MainCanvas.Cboolean = true;
						// abytes[16] is bounds-checked against the row before the lookup. Entries
						// 17 and 18 block this call unless getAction returns 5.
						if (abytes[2] == -1 || (abytes[2] >= 0 && abytes[16] >= 0
								&& abytes[16] < MainCanvas.bbytess[abytes[2]].length
								&& MainCanvas.bbytess[abytes[2]][abytes[16]] != 17
								&& MainCanvas.bbytess[abytes[2]][abytes[16]] != 18) || getAction(this) == 5) {
							if (MainCanvas.Nboolean) {
								int ox = Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint;
								// Only this branch adds 205 to the y value.
								int oy = Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint
										+ 205;
								int oy2 = oy;
								aintinthint_void(ox, oy2, this, 0);
							} else {
								int ox2 = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
								int oy3 = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
								int oy4 = oy3;
								aintinthint_void(ox2, oy4, this, 0);
							}
						}
					}

					drawSprite();
					SpriteBank obj = aa.getBank();
					if (aa.getAnim() != -1) {
						drawCoveringTiles(obj);
					}

					if (!MainCanvas.Nboolean && xboolean && MainCanvas.aQint != -1) { // треугольник над выбранным объектом
						Obj_g.aint_void(0xffff00);
						// The apex sits 51 pixels above hint, and the base is 16 pixels higher and
						// 16 wide. The triangle is drawn in yellow, then again in black.
						Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39);
						Obj_g.aint_void(0);
						drawTriangleOutline(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39);

					}

					if (abytes[0] == 4 && ((abytes[6] == 22 && yint > 0) || abytes[6] == 45)) {
						MainCanvas.aa.aintint_void(aa.aint, aa.bint);
						MainCanvas.aa.draw();
						// Type 45 never reaches ae_void and always takes the advance branch.
						if (MainCanvas.aa.isFinished() && abytes[6] != 45) {
							ae_void();
						} else {
							MainCanvas.aa.advance(Obj_g.b_);
						}
					}

					if ((dint & 0x20) == 32 && !MainCanvas.Lboolean && MainCanvas.tint > 0) {
						if (abytes[6] == 28 && MainCanvas.tint > 3) {
							aString_void(MainCanvas.getText(1808));
						} else if (abytes[6] == 9 && (MainCanvas.hh.dint & 0x2000) != 0
								&& MainCanvas.arint <= 750)
						{
							aString_void(MainCanvas.getText(1809));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Per-pass update that dispatches on abytes[6]. The first block handles overrides that end the
     * pass and drops any exception silently. The second block always returns and prints its
     * exceptions. The trailing animation check and L_void run only when the first block reaches
     * break l1, that is, when gboolean is false.
     */
    private void updatePedestrian() {
        l1: {
            try {
                if (abytes[6] == 44) {
                    gboolean = true;
                }

                if (abytes[2] >= 0 && getAction(this) == 28) {
                    if (aa.isFinished()) {
                        setAction(this, 0, abytes[1], -1);
                    }
                    return;
                }

                // For abytes[6] 0, 13 or 22 with bit 32 set, pint is copied from MainCanvas.tint
                // before s_boolean, which can end the pass.
                if ((abytes[6] == 0 || abytes[6] == 13 || abytes[6] == 22) && (dint & 32) == 32) {
                    pint = MainCanvas.tint;
                    if (s_boolean()) {
                        return;
                    }
                }

                if (ashorts[0] <= 0) {
                    die();
                    return;
                }

                if (aJint > 0)
                    return;

                if (abytes[6] == 18 && seesPlayer()) {
                    alertToPlayer();
                    return;
                }

                if (Gint == 7 && MainCanvas.hh.abyte == 4 && this == MainCanvas.hh.ah) {
                    aint = 0;
                    updateVelocity();
                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                    setAction(this, 0, abytes[1], -1);
                    return;
                }

                if (!MainCanvas.ah_boolean(this) && mint == -1 && MainCanvas.aMint == -1) {
                    releaseToPool();
                    return;
                }

                // Bit 0x40000000 holds animation 30 with bkint, but updateScript still runs when
                // abytes[2] is not negative.
                if ((dint & 0x40000000) != 0) {
                    setAction(this, 30, abytes[1], bkint);
                    if (abytes[2] >= 0)
                        updateScript();
                    return;
                }

                // While bit 1024 is set and abytes[6] is not 16, nothing else runs this pass. With
                // ashorts[0] above 0 the flag is cleared only once aKint passes 1000. At
                // ashorts[0] of 0 or below, abytes[6] 15 first passes fh to MainCanvas.hh_void,
                // then state 7 is set.
                if ((dint & 1024) != 0 && abytes[6] != 16) {
                    if (aKint > 1000 || ashorts[0] <= 0) {
                        if (ashorts[0] <= 0) {
                            if (abytes[6] == 15) {
                                MainCanvas.hh_void(fh);
                            }
                            handleCommand(7, null);
                        } else {
                            dint &= -1025;
                        }
                        return;
                    }
                    return;
                }

                if (abytes[6] == 19) {
                    if (aint != 0)
                        moveAndCollide(true);
                    updateArmedCombat();
                    return;
                }

                if (abytes[2] >= 0) {
                    updateScript();
                    return;
                }

                // A false gboolean jumps past the second block, straight to the closing animation
                // check and L_void.
                if (!gboolean) {
                    break l1;
                }

                kh_void(this);
                if (Bint != -1 && seesPlayer()) {
                    // Applies each member's saved Bint as its new state aimed at the player, then
                    // sets it to -1 so it is applied only once.
                    for (Entity member = dh; member != null; member = member.bh) {
                        member.abyteh_void((byte) member.Bint, MainCanvas.hh);
                        member.Bint = -1;
                    }
                    return;
                }
            } catch (Exception e) {
                // An exception here ends the pass without reaching L_void.
                return;
            }

            try {
                // s_boolean is called only when bit 32 is set. Without that bit this branch runs
                // directly.
                if (abytes[6] == 0 && ((dint & 32) != 32 || (dint & 32) == 32 && !s_boolean())) {
                    if (!i_boolean()) {
                        // MainCanvas.afint is decreased by one and clamped at 0, but only when
                        // Sint is -1. The other branch below does this unconditionally.
                        if (Sint == -1 && --MainCanvas.afint < 0)
                            MainCanvas.afint = 0;
                        releaseToPool();
                        return;
                    }

                    moveAndCollide(false);
                    if (!eboolean) {
                        // The animation follows speed: aint above 1024 gives 179, above 0 gives
                        // 178, and otherwise 0. The & 3 keeps the facing within 0..3.
                        if (aint > 1024)
                            setAction(this, 179, (byte) (abytes[1] & 3), -1);
                        else if (aint > 0)
                            setAction(this, 178, (byte) (abytes[1] & 3), -1);
                        else
                            setAction(this, 0, (byte) (abytes[1] & 3), -1);
                    }

                    // The wander logic runs only once aKint reaches 200, and the branch sets aKint
                    // back to 0 when it finishes. Below 200 nothing in this branch runs.
                    if (aKint >= 200) {
                        dint &= -65;
                        if (abytes[6] != 44) {
                            if (MainCanvas.cshortss == null)
                                return;

                            // Fights and follows are tried only when MainCanvas.ah_boolean(this)
                            // holds and the low bit of Obj_g.c_ is clear.
                            if (MainCanvas.ah_boolean(this) && (Obj_g.c_ & 1) == 0) {
                                boolean startedAttack;
                                l2: {
                                    // The sign bit of dint turns off two things: picking a fight
                                    // with another member and starting to follow the player.
                                    if ((dint & Integer.MIN_VALUE) != Integer.MIN_VALUE) {
                                        Entity other = dh;
                                        while (other != null) {
                                            // Skips a member when its abytes[0] is not 4, when it
                                            // is this object or the player, or when both this
                                            // object and the member carry bit 32.
                                            if (other.abytes[0] != 4 || other == this || other == MainCanvas.hh || ((dint & 32) == 32 && (other.dint & 32) == 32)) {
                                                other = other.bh;
                                                continue;
                                            }

                                            if ((other.dint & 2048) == 0) {
                                                int roll = Obj_g.aintint_int(0, 100);
                                                // Doubling the roll for abytes[6] 9, or 26 and
                                                // above, halves the chance of passing roll < 2: a
                                                // roll of 1 becomes 2 and fails.
                                                if (other.abytes[6] == 9 || other.abytes[6] >= 26)
                                                    roll <<= 1;
                                                if (bintint_int(other.gint, other.hint) < Obj_g.aint_int(105) && roll < 2 && (other.dint & 32) != 32) {
                                                    abyteh_void((byte) 9, other);
                                                    startedAttack = true;
                                                    break l2;
                                                }
                                            }
                                            other = other.bh;
                                        }
                                    }
                                    startedAttack = false;
                                }

                                if (startedAttack || j_boolean())
                                    return;

                                boolean startedFollow;
                                l3: {
                                    // Following the player is tried only when yint is at or below
                                    // 0 and no member in the list has abytes[6] 22. The first such
                                    // member ends the scan.
                                    if ((dint & Integer.MIN_VALUE) != Integer.MIN_VALUE && yint <= 0) {
                                        Entity other = dh;
                                        while (true) {
                                            if (other == null) {
                                                // When the scan reaches the end of the list, a
                                                // player within aint_int(105) and a roll below 5
                                                // start state 21 aimed at the player.
                                                if (bintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint) < Obj_g.aint_int(105) && Obj_g.aintint_int(0, 100) < 5) {
                                                    abyteh_void((byte) 21, MainCanvas.hh);
                                                    aint = 0;
                                                    updateVelocity();
                                                    yint = 0;
                                                    startedFollow = true;
                                                    break l3;
                                                }
                                                break;
                                            } else if (other.abytes[6] == 22) {
                                                break;
                                            }
                                            other = other.bh;
                                        }
                                    }
                                    startedFollow = false;
                                }

                                if (startedFollow)
                                    return;
                            }
                        }

                        if (yint > 0)
                            yint -= Obj_g.b_;

                        // An aMint above 0 is a pause. It counts down by Obj_g.b_ each pass, and
                        // the method returns until it reaches 0; animation 0 is then set without
                        // bkint. aLint grows only when no pause is running.
                        if (aMint > 0) {
                            // bint and cint are restored after decelerate. The call's changes to
                            // those two are discarded, while its other effects stay.
                            int savedBint = bint;
                            int savedCint = cint;
                            decelerate(ashorts[6]);
                            bint = savedBint;
                            cint = savedCint;
                            steerTowardTarget();

                            if (aMint > 0)
                                aMint -= Obj_g.b_;

                            setAction(this, 0, abytes[1], bkint);
                            if (aMint > 0)
                                return;

                            aMint = 0;
                            setAction(this, 0, abytes[1], -1);
                        } else {
                            aLint += Obj_g.b_;
                        }

                        // Once aLint passes 100000, each pass with a roll below 15 starts a new
                        // pause of aintint_int(2, 90) * 200 (for example 400 when that gives 2).
                        // The counter then restarts at 0.
                        if (aLint > 100000 && Obj_g.aintint_int(0, 100) < 15) {
                            aMint = Obj_g.aintint_int(2, 90) * 200;
                            aLint = 0;
                            aint = 0;
                            updateVelocity();
                            setAction(this, 0, abytes[1], -1);
                            return;
                        }

                        if (aint > 0) {
                            byte oldDirection = abytes[1];
                            steerTowardTarget();
                            // If steerTowardTarget turned the facing while the object is still moving,
                            // animation 179 is set again with the new facing.
                            if (oldDirection != abytes[1] && aint > 0)
                                setAction(this, 179, abytes[1], -1);
                        }

                        if (h_boolean()) {
                            byte area = abytes[5];
                            // Guards every index used below. An area out of range, an empty area,
                            // or a node whose 5-short record would run past the array ends this
                            // step: animation 0 is set with bkint and gboolean is cleared.
                            if (area < 0 || area >= MainCanvas.cshortss.length || MainCanvas.cshortss[area] == null || abytes[4] < 0 || abytes[4] * 5 + 4 >= MainCanvas.cshortss[area].length) {
                                setAction(this, 0, abytes[1], bkint);
                                gboolean = false;
                                return;
                            }

                            // Each node takes 5 shorts. The fifth one (index node * 5 + 4) holds
                            // an exit mask in its low 8 bits, with one bit per direction 0..3. For
                            // example, node 3 uses entries 15..19 and reads its mask from entry
                            // 19.
                            int exits = MainCanvas.cshortss[area][abytes[4] * 5 + 4] & 255;
                            int exitDir = -1;
                            // Scans directions 0..3 for set exit bits. A set bit is taken at once
                            // only when the roll is above 50 and the bit is not the reverse of the
                            // facing (abytes[1] + 2 & 3). Otherwise the scan goes on, so exitDir
                            // ends up as the last set bit seen, which may be the reverse. It stays
                            // -1 when the mask is empty.
                            for (int dir = 0; dir < 4; dir++) {
                                if ((exits >> dir & 1) == 1) {
                                    exitDir = dir;
                                    if (Obj_g.aintint_int(0, 100) <= 50 || exitDir == (abytes[1] + 2 & 3))
                                        continue;
                                    break;
                                }
                            }

                            byte node = aintintint_byte(area, abytes[4], exitDir);
                            int nextCell = -1;

                            // A node of -1 means the chosen exit gave nothing inside this area, so
                            // the neighbouring cell in the facing direction is searched next.
                            if (node == -1) {
                                byte areaCopy = area;
                                byte nodeCopy = abytes[4];
                                byte direction = abytes[1];
                                byte nodeIndex = nodeCopy;
                                byte areaIndex = areaCopy;
                                // Gives the cell step for each direction on a grid Obj_d.cint
                                // cells wide. Direction 0 is the next cell in the row, 1 the row
                                // before, 2 the previous cell and 3 the row after. Because
                                // direction indexes this 4-entry table, abytes[1] must be 0..3
                                // here.
                                int[] cellOffsets = new int[]{1, -Obj_d.cint, -1, Obj_d.cint};
                                short nodeX = MainCanvas.cshortss[areaIndex][nodeIndex * 5];
                                short nodeY = MainCanvas.cshortss[areaIndex][nodeIndex * 5 + 1];
                                int cell = Obj_d.getBlockCell(gint, hint);
                                int neighbourCell = cell + cellOffsets[direction];
                                // Takes the sign of the direction's entry in MainCanvas.gints and
                                // scales it by Obj_d.aint (Obj_d.bint for y). There are 8 ints per
                                // direction, so direction 2 reads indexes 16 and 17. Candidates
                                // below are measured from the node's position minus these offsets.
                                int offsetX = (MainCanvas.gints[direction << 2 << 1] > 0 ? 1 : MainCanvas.gints[direction << 2 << 1] == 0 ? 0 : -1) * Obj_d.aint;
                                int offsetY = (MainCanvas.gints[(direction << 2 << 1) + 1] > 0 ? 1 : MainCanvas.gints[(direction << 2 << 1) + 1] == 0 ? 0 : -1) * Obj_d.bint;
                                short link;

                                // nearest node of the neighbouring cell that lies in the facing direction
                                if (((direction & 1) == 1 || cell / Obj_d.cint == neighbourCell / Obj_d.cint) && neighbourCell >= 0 && neighbourCell < Obj_d.eint) {
                                    int neighbourArea = Obj_d.abytes[neighbourCell] & 63;
                                    if (MainCanvas.cshortss[neighbourArea] == null) {
                                        link = -1;
                                    } else {
                                        int bestIndex = -1;
                                        // Only a node whose summed distance is under 75 can be
                                        // chosen. If none is that close, no link is made.
                                        int bestDistance = 75;

                                        for (int i = 0; i < MainCanvas.cshortss[neighbourArea].length; i += 5) {
                                            int dx = MainCanvas.cshortss[neighbourArea][i] - (nodeX - offsetX);
                                            int dy = MainCanvas.cshortss[neighbourArea][i + 1] - (nodeY - offsetY);
                                            // Skips candidates that are not on the facing side.
                                            // The signs of dx and dy must both match the signs of
                                            // the direction's gints entries, and a zero sign must
                                            // match zero.
                                            if ((dx > 0 ? 1 : dx == 0 ? 0 : -1) != (MainCanvas.gints[direction << 2 << 1] > 0 ? 1 : MainCanvas.gints[direction << 2 << 1] == 0 ? 0 : -1) || (dy > 0 ? 1 : dy == 0 ? 0 : -1) != (MainCanvas.gints[(direction << 2 << 1) + 1] > 0 ? 1 : MainCanvas.gints[(direction << 2 << 1) + 1] == 0 ? 0 : -1)) {
                                                continue;
                                            }

                                            int distance = Obj_g.eint_int(dx) + Obj_g.eint_int(dy);
                                            if (distance < bestDistance) {
                                                bestDistance = distance;
                                                bestIndex = i;
                                            }
                                        }

                                        if (bestIndex >= 0) {
                                            // Packs the link into one short: the node number
                                            // (bestIndex / 5) goes in the low 8 bits and the
                                            // neighbour cell in the bits above. For example,
                                            // bestIndex 15 and neighbourCell 6 give 3 | 6 << 8 =
                                            // 1539. The value -1 is kept for "no link", and the
                                            // lines below unpack it the same way.
                                            link = (short) (bestIndex / 5 & 255 | neighbourCell << 8);
                                        } else {
                                            link = -1;
                                        }
                                    }
                                } else {
                                    link = -1;
                                }

                                short linkCopy = link;
                                if (link != -1) {
                                    // Unpacks the value built above. The bits above the low 8 give
                                    // the cell and the low 8 give the node. The area comes from
                                    // the low 6 bits of that cell's Obj_d.abytes entry, read the
                                    // same way as neighbourArea.
                                    nextCell = (byte) (linkCopy >>> 8);
                                    node = (byte) linkCopy;
                                    area = (byte) (Obj_d.abytes[nextCell] & 63);
                                } else if (node == -1) {
                                    aMint = Obj_g.aintint_int(1, 45) * 500;
                                    aint = 0;
                                    updateVelocity();
                                    return;
                                }
                            }

                            // A nextCell of -1 means the target node is in the current area and
                            // bintint_void handles it. Otherwise the target position is built here
                            // from the node's coordinates plus the cell's origin.
                            if (nextCell == -1) {
                                bintint_void(area, node);
                            } else {
                                int linkedCell = nextCell;
                                byte linkedArea = area;
                                byte targetNode = node;
                                byte targetArea = linkedArea;
                                int targetCell = linkedCell;

                                Cint = dintint_int(targetArea, targetNode) + Obj_g.aint_int(Obj_d.aint_int(targetCell));
                                Dint = eintint_int(targetArea, targetNode) + Obj_g.aint_int(Obj_d.bint_int(targetCell));
                                // Adds a value between -aint_int(24) and aint_int(24) on each
                                // axis, so the target is not the node's exact point.
                                Cint += Obj_g.aintint_int(-Obj_g.aint_int(24), Obj_g.aint_int(24));
                                Dint += Obj_g.aintint_int(-Obj_g.aint_int(24), Obj_g.aint_int(24));
                                abytes[4] = targetNode;
                                abytes[5] = targetArea;
                                hintint_void(Cint, Dint);
                                setAction(this, 178, abytes[1], -1);
                            }

                            // A dead end with no exit, or an exit leading only back the way it
                            // came, while staying in the area, also starts a pause and resets
                            // aKint.
                            if ((exitDir == -1 || exitDir == (abytes[1] + 2 & 3)) && nextCell == -1) {
                                aMint = Obj_g.aintint_int(1, 45) * 500;
                                aKint = 0;
                                aint = 0;
                                updateVelocity();
                            }
                        }

                        // Uses the same save and restore of bint and cint around accelerate.
                        int savedBint = bint;
                        int savedCint = cint;
                        accelerate(ashorts[7]);
                        bint = savedBint;
                        cint = savedCint;
                        steerTowardTarget();
                        aKint = 0;
                    }
                    return;
                }

                if (abytes[6] != 43) {
                    if (!i_boolean()) {
                        releaseToPool();
                        if (--MainCanvas.afint < 0)
                            MainCanvas.afint = 0;
                        return;
                    }

                    if (abytes[6] == 2) {
                        if (ah != null) {
                            gint = ah.gint;
                            hint = ah.hint;
                            iint = ah.iint;
                        }
                    } else if (abytes[6] == 16) {
                        aint = 0;
                        updateVelocity();
                        L_void();
                        aCint -= Obj_g.b_ / 4;

                        if (ah == MainCanvas.hh && getAction(this) == 162 && aa.b_int() > 0) {
                            // The division happens first. With MainCanvas.aeint at 256 the step is
                            // 7 * Obj_g.b_, and any aeint above 1792 gives 0.
                            int step = 1792 / MainCanvas.aeint * Obj_g.b_;
                            alint = gint;
                            amint = hint;
                            aDint = iint;
                            // bshorts holds 8 entries per facing and is read at ah.abytes[1] * 8.
                            gint += Obj_g.bint_int(bshorts[ah.abytes[1] << 2 << 1] * step);
                            updateCollisionBox(this);
                            collideWithMap(this, true);
                            ah.collideWithAllObjects();
                        }

                        if (getAction(this) == 163 || (getAction(this) == 162 && aa.isFinished())) {
                            dint |= 1024;
                            setAction(this, 30, abytes[1], -1);
                            alertNearbyPolice();
                            return;
                        }

                        if ((dint & 1024) == 1024)
                            setAction(this, 30, abytes[1], -1);

                        if (aCint <= 0) {
                            dint &= -1025;
                            setAction(this, 0, abytes[1], -1);
                            aCint = 0;
                            if (ah == MainCanvas.hh && ah.bbyte == 5) {
                                ah.abyte = 0;
                                ah.bbyte = 0;
                            }

                            // Values of abytes[7] below 47 fall back to state 46.
                            if (abytes[7] < 47) {
                                abyteh_void((byte) 46, ah);
                            } else {
                                abyteh_void(abytes[7], ah);
                            }
                            aCint = 0;
                        }
                    } else {
                        if (abytes[6] != 22 && abytes[6] != 21 && abytes[6] != 45) {
                            yint -= Obj_g.b_;
                        }

                        if (ah == null && abytes[6] != 7 && abytes[6] != 16 && abytes[6] != 17 && abytes[6] < 47) {
                            abyteh_void((byte) 0, null);
                            // Clears bit 0x800000; -8388609 is its complement.
                            dint &= -8388609;
                            return;
                        }

                        if (aint != 0)
                            moveAndCollide(true);

                        if (abytes[6] != 44 && abytes[6] != 23 && !eboolean) {
                            if (aint > 1024)
                                setAction(this, 179, abytes[1], -1);
                            else if (aint > 0)
                                setAction(this, 178, abytes[1], -1);
                        }

                        // Below 200 the rest of the state logic waits. aKint is left unchanged
                        // here and is reset only after the threshold is met. The mask -25 clears
                        // bits 8 and 16 (24 = 8 + 16).
                        if (aKint < 200) {
                            dint &= -25;
                            return;
                        }

                        if (ah != null) {
                            if (ah == MainCanvas.bh)
                                ah = MainCanvas.hh;
                            else if (ah.abytes[0] == 4 && MainCanvas.oboolean && MainCanvas.hh.fh == ah)
                                ah = MainCanvas.hh;
                            j_void();
                        }

                        // aNint sums the aKint of each pass that gets this far. During a pause
                        // (aMint > 0) the state logic below waits until that sum reaches aMint;
                        // then both are cleared along with bit 512.
                        aNint += aKint;
                        if (aMint > 0) {
                            decelerate(ashorts[6]);

                            if (aNint < aMint)
                                return;

                            aMint = 0;
                            aNint = 0;
                            dint &= -513;
                        }

                        l6: {
                            switch (abytes[6]) {
                                case 2:
                                    if (ah.abytes[0] == 3 || ah.abytes[0] == 2) {
                                        gint = ah.gint;
                                        hint = ah.hint;
                                    } else {
                                        handleCommand(2, null);
                                        abyteh_void((byte) 0, null);
                                    }
                                    break;

                                case 3: {
                                    ah = MainCanvas.hh;
                                    int distance = distanceSquaredTo(ah);
                                    // Only a distance strictly between 0 and 1536 takes the
                                    // decelerate path. Any other value uses accelerate with
                                    // ashorts[6].
                                    if (distance > 0 && distance < 1536) {
                                        if (aint >= 0) {
                                            decelerate(aint);
                                            setAction(this, 0, abytes[1], -1);
                                        }
                                    } else {
                                        accelerate(ashorts[6]);
                                        if (aint <= 1792)
                                            setAction(this, 178, abytes[1], -1);
                                        else
                                            setAction(this, 179, abytes[1], -1);
                                    }

                                    Cint = ah.gint;
                                    Dint = ah.hint;
                                    steerTowardTarget();
                                    break;
                                }

                                case 7:
                                    fleeFromPlayer();
                                    break;

                                case 8:
                                    if (abytes[3] <= 0) {
                                        abyteh_void((byte) 7, ah);
                                        return;
                                    }

                                    t_void();
                                    if (distanceSquaredTo(ah) <= 15000) {
                                        attackTarget(false, false);
                                    } else if ((dint & 2048) == 0) {
                                        abyteh_void((byte) 0, null);
                                        return;
                                    }
                                    break;

                                case 9:
                                    MainCanvas.arint += Obj_g.b_;
                                    if ((dint & 32) == 0 || MainCanvas.tint > 3) {
                                        if (abytes[3] <= 0 && (dint & 32) == 0) {
                                            if ((dint & 2048) != 0 && pint > 0) {
                                                ahintint_void(ah, 40, 1);
                                                return;
                                            }

                                            if ((MainCanvas.aNint != 41 && MainCanvas.aNint != 1 || (dint & 2048) == 0) && Aint < Obj_g.aintint_int(0, 100)) {
                                                abyteh_void((byte) 7, ah);
                                                return;
                                            }

                                            ahintint_void(ah, 40, 1);
                                            return;
                                        }

                                        if ((dint & 32) == 0 || abytes[3] > 0) {
                                            ahintint_void(ah, 26, 1);
                                            break;
                                        }
                                    }

                                    if (ah.ashorts[0] > 0 && ((dint & 32) == 0 || MainCanvas.tint != 0 && !MainCanvas.Nboolean && !hasLostPlayer())) {
                                        int distance = distanceSquaredTo(ah);
                                        if ((ah.dint & 3) != 3 && MainCanvas.tint > 3 || distance > 1350 || ah.ashorts[0] <= 0) {
                                            Cint = ah.gint;
                                            Dint = ah.hint;
                                            steerTowardTarget();
                                            if (!MainCanvas.Lboolean && (ah.dint & 3) < 3 && (dint & 32) == 0 && MainCanvas.tint > 2 && distance <= 5400) {
                                                decelerate(ashorts[6]);
                                                attackTarget(false, false);
                                                return;
                                            } else if (distance > 9600) {
                                                // Beyond 9600 aint is fixed at 1792.
                                                if (aint != 1792) {
                                                    aint = 1792;
                                                }
                                            } else {
                                                accelerate(MainCanvas.aeint);
                                            }
                                            break;
                                        }

                                        decelerate(ashorts[6]);
                                        if (!MainCanvas.Lboolean && (dint & 32) != 0 && Obj_g.eint_int(iint - ah.iint) < 2 && eintint_boolean(Obj_g.bint_int(ah.gint), Obj_g.bint_int(ah.hint)) && !isUnderHigherLayer(this)) {
                                            ah = MainCanvas.hh;
                                            if ((ah.dint & 3) == 3) {
                                                ah.handleCommand(10, this);
                                                return;
                                            }
                                            ah.handleCommand(15, this);
                                        }
                                        return;
                                    }

                                    if (MainCanvas.Oboolean) {
                                        MainCanvas.aCint = 1708;
                                        MainCanvas.failMission();
                                    }
                                    abyteh_void((byte) 0, null);
                                    ab_void();
                                    return;

                                case 15:
                                    if (ah.ashorts[0] <= 0 || (dint & 32) != 0 && (MainCanvas.tint == 0 || MainCanvas.Nboolean)) {
                                        abyteh_void((byte) 9, MainCanvas.hh);
                                        return;
                                    }

                                    int targetDistance = distanceSquaredTo(ah);
                                    t_void();
                                    if (targetDistance > 9600) {
                                        if (aint != 1792) {
                                            aint = 1792;
                                            updateVelocity();
                                            setAction(this, 179, abytes[1], -1);
                                        }
                                    } else {
                                        accelerate(MainCanvas.aeint);
                                        updateVelocity();
                                        setAction(this, 179, abytes[1], -1);
                                    }
                                    break;

                                case 17:
                                    if ((dint & 2048) == 0 && j_boolean() || getAction(this) == 36)
                                        return;

                                    aint = 0;
                                    updateVelocity();
                                    setAction(this, 0, abytes[1], -1);
                                    break;

                                case 21:
                                    if (!MainCanvas.ah_boolean(this)) {
                                        hintint_void(Cint, Dint);
                                        abyteh_void((byte) 0, null);
                                        return;
                                    }

                                    if (!j_boolean()) {
                                        aint = 0;
                                        updateVelocity();
                                        hintint_void(ah.gint, ah.hint);
                                        yint += Obj_g.b_;

                                        if (bintint_int(ah.gint, ah.hint) >= Obj_g.aint_int(105) || yint >= 2500) {
                                            hintint_void(Cint, Dint);
                                            abyteh_void((byte) 0, null);
                                        }

                                        setAction(this, 0, abytes[1], -1);
                                        break;
                                    }
                                    return;

                                case 22:
                                    if (!MainCanvas.ah_boolean(this) && (dint & 32) == 0) {
                                        hintint_void(ah.Cint, ah.Dint);
                                        abyteh_void((byte) 0, null);
                                        if (ah != null) {
                                            ah.abyteh_void((byte) 0, null);
                                            ah.hintint_void(ah.Cint, ah.Dint);
                                        }
                                        return;
                                    }

                                    // MainCanvas.dh and MainCanvas.eh are set to aim at each
                                    // other.
                                    if (this == MainCanvas.dh) {
                                        ah = MainCanvas.eh;
                                    } else if (this == MainCanvas.eh) {
                                        ah = MainCanvas.dh;
                                    }

                                    if (!j_boolean()) {
                                        if (ah != null && (ah.ashorts[0] <= 0 || ah.abytes[0] == 6)) {
                                            abyteh_void((byte) 7, null);
                                            return;
                                        }

                                        if (ah.abytes[6] != abytes[6])
                                            abyteh_void((byte) 0, null);

                                        aint = 0;
                                        updateVelocity();

                                        if (ah != null) {
                                            abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) / 4);
                                            setAction(this, 0, abytes[1], -1);
                                        }

                                        // After 3 rounds without bit 32, both sides return to
                                        // state 0 at their Cint/Dint, with yint set to 8000.
                                        if (zint >= 3 && (dint & 32) == 0) {
                                            if (ah != null && MainCanvas.hh != ah) {
                                                ah.hintint_void(ah.Cint, ah.Dint);
                                                ah.abyteh_void((byte) 0, null);
                                                ah.yint = 8000;
                                            }

                                            hintint_void(Cint, Dint);
                                            abyteh_void((byte) 0, null);
                                            yint = 8000;
                                            return;
                                        }

                                        yint += Obj_g.b_;
                                        if (yint > 0) {
                                            if (fboolean) {
                                                ae_void();
                                                fboolean = false;
                                            }

                                            // yint climbs by Obj_g.b_. At 500 it jumps to -500,
                                            // zint counts one round and fboolean is set, so
                                            // ae_void runs once when yint turns positive again.
                                            if (yint >= 500) {
                                                yint = -500;
                                                fboolean = true;
                                                zint++;
                                            }
                                        }
                                        break;
                                    }
                                    return;

                                case 23:
                                    if (bjint == 23 || bjint == 22) {
                                        int targetXCopy = aUint;
                                        int targetY = aVint;
                                        int targetX = targetXCopy;
                                        boolean passed;

                                        // whether the target point has been passed in the facing direction
                                        switch (abytes[1] & -4) {
                                            case 0:
                                                if (gint > targetX) {
                                                    passed = true;
                                                } else {
                                                    passed = false;
                                                }
                                                break;
                                            case 4:
                                                if (hint < targetY) {
                                                    passed = true;
                                                    break;
                                                } else {
                                                    passed = false;
                                                    break;
                                                }
                                            case 8:
                                                if (gint < targetX) {
                                                    passed = true;
                                                    break;
                                                } else {
                                                    passed = false;
                                                    break;
                                                }
                                            case 12:
                                                if (hint > targetY) {
                                                    passed = true;
                                                    break;
                                                } else {
                                                    passed = false;
                                                    break;
                                                }
                                            default:
                                                passed = false;
                                                break;
                                        }

                                        // Movement stops once the object is past aUint/aVint.
                                        // After masking, facing values other than 0, 4, 8 and 12
                                        // never count as passed.
                                        if (passed) {
                                            aint = 0;
                                            updateVelocity();
                                        }
                                    }

                                    if (aa.isFinished()) {
                                        if (ah == MainCanvas.hh) {
                                            abyteh_void((byte) 45, ah);
                                            MainCanvas.aa.setAnim(3, 1);
                                        } else {
                                            abyteh_void((byte) 0, null);
                                        }
                                    }
                                    break;

                                case 24:
                                    if (ah == null || ah.ashorts[0] <= 0) {
                                        abyteh_void((byte) 0, null);
                                        return;
                                    }

                                    if (ah.abytes[0] != 3 && ah != MainCanvas.hh) {
                                        lintint_void(ah.gint, ah.hint);

                                        if ((dint & 2097152) == 2097152 && sh == null) {
                                            // Cell index from the map position: the column is x /
                                            // Obj_d.bint, and the row is y / Obj_d.aint times
                                            // Obj_d.cint cells per row.
                                            int cell = Obj_g.bint_int(gint) / Obj_d.bint + Obj_g.bint_int(hint) / Obj_d.aint * Obj_d.cint;

                                            if (MainCanvas.aintss[cell] != null) {
                                                // Each point takes 7 ints in the cell's
                                                // MainCanvas.aintss entry.
                                                int pointCount = MainCanvas.aintss[cell].length / 7;
                                                int randomDir = Obj_g.aintint_int(0, 4);
                                                int bestDistance = 268435455;
                                                int bestPoint = -1;

                                                for (int p = 0; p < pointCount; p++) {
                                                    int d = aintint_int(roadPointX(cell, p), roadPointX(cell, p));
                                                    // The d > 0 test excludes a zero result.
                                                    // bestDistance starts at 268435455 (0x0FFFFFFF), so
                                                    // bestPoint stays -1 when no point passes.
                                                    if (d < bestDistance && d > 0) {
                                                        bestDistance = d;
                                                        bestPoint = p;
                                                    }
                                                }

                                                int point = bestPoint;
                                                ah.abytes[0] = 3;
                                                abyteh_void((byte) 2, ah);
                                                ah.setDriveTarget(cell, point, randomDir, 0);
                                                ah.abytes[15] = (byte) iintint_int(roadPointX(cell, point), roadPointX(cell, point));
                                                ah.abyteh_void((byte) 13, null);
                                                ah.aint = 2050;
                                                ah.updateVelocity();
                                            } else {
                                                abyteh_void((byte) 0, null);
                                            }
                                        }
                                    } else {
                                        abyteh_void((byte) 0, null);
                                        return;
                                    }
                                    break;

                                case 42:
                                    // State 42 ends on coming within aint_int(24) of ah or when
                                    // aLint reaches 4000. aint is then half of MainCanvas.aKint.
                                    if (bh_int(ah) <= Obj_g.aint_int(24) || aLint >= 4000) {
                                        setAction(this, 0, abytes[1], -1);
                                        abyteh_void((byte) 43, null);
                                    }

                                    aint = MainCanvas.aKint >> 1;
                                    steerTowardTarget();
                                    break;

                                case 44: {
                                    ah = MainCanvas.hh;
                                    boolean inRange;

                                    if (bh_int(ah) < Obj_g.aint_int(360)) {
                                        inRange = true;
                                    } else {
                                        inRange = false;
                                    }

                                    // The iintint_int result >> 2 & 3 gives a facing of 0..3
                                    // toward the player.
                                    abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) >> 2 & 3);

                                    if (!ahhboolean_boolean(this, ah, false) && inRange) {
                                        cmint = 0;
                                        accelerate(MainCanvas.aLint / 4);
                                        if (aint > MainCanvas.aLint) {
                                            aint = MainCanvas.aLint;
                                        }

                                        setAction(this, 178, abytes[1], -1);
                                    } else {
                                        if (inRange) {
                                            // By precedence this is (cmint++ + 1) << 8 | 6: a
                                            // count above bit 8 and 6 below it. For example, cmint
                                            // 0 sends 262 and leaves cmint at 1.
                                            ah.handleCommand(cmint++ + 1 << 8 | 6, this);

                                            if (ah.abytes[0] == 1) {
                                                MainCanvas.gintintintintintint_void(gint, hint, 2, 0, 0, Obj_g.aintint_int(0, 4));
                                            } else {
                                                MainCanvas.bintintint_void(gint, hint - Obj_g.aint_int(48), 4);
                                            }
                                        }

                                        aint = 0;
                                        setAction(this, 0, abytes[1], -1);
                                    }

                                    updateVelocity();
                                    break;
                                }

                                case 45:
                                    ah = MainCanvas.hh;
                                    abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) >> 2 & 3);
                                    setAction(this, 0, abytes[1], -1);
                                    aint = 0;
                                    updateVelocity();
                                    yint += Obj_g.b_;

                                    if (yint >= 250 || !MainCanvas.ah_boolean(this)) {
                                        abyteh_void((byte) 0, null);
                                        yint = 0;
                                    }
                                    break;

                                case 46:
                                    // The wait shrinks as pint grows: it is 200 / (pint + 1), for
                                    // example 50 when pint is 3.
                                    if (aLint >= 200 / (pint + 1)) {
                                        aLint = 0;

                                        if ((dint & 32) == 32) {
                                            abyteh_void((byte) 9, MainCanvas.hh);
                                            break;
                                        }

                                        if ((dint & Integer.MIN_VALUE) != Integer.MIN_VALUE && (Aint >= Obj_g.aintint_int(10, 100) || (dint & 2048) == 2048)) {
                                            if (abytes[3] == 0) {
                                                ahintint_void(MainCanvas.hh, 40, 1);
                                                break;
                                            }
                                            ahintint_void(MainCanvas.hh, 26, 1);
                                            break;
                                        }

                                        abyteh_void((byte) 7, MainCanvas.hh);
                                    }
                                    break;

                                case 47:
                                    dMint = -1;
                                    dLint = -1;
                                    abyteh_void((byte) 48, MainCanvas.hh);
                                    break;

                                case 48: {
                                    if (dLint == -1 && dMint == -1) {
                                        // dbytes holds x,y pairs of offsets from the player,
                                        // scaled by dJint. The search starts at dKint when it is
                                        // set, so the last offset that fitted is tried first.
                                        int start = Obj_g.aintint_int(0, dbytes.length / 2);

                                        if (dKint != -1) {
                                            start = dKint;
                                        }

                                        // try the offsets around the player in turn until one fits
                                        int index = start;
                                        boolean found;
                                        // Tries the offsets in order, wrapping to 0, until one
                                        // fits or the index comes back to start.
                                        do {
                                            dLint = MainCanvas.hh.gint + dbytes[index << 1] * dJint;
                                            dMint = MainCanvas.hh.hint + dbytes[(index << 1) + 1] * dJint;
                                            index++;

                                            if (index >= dbytes.length / 2) {
                                                index = 0;
                                            }

                                            int targetX = dLint;
                                            int targetY = dMint;
                                            int targetXCopy = targetX;
                                            int layer = Obj_d.iint;
                                            aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), layer), Obj_d.eintint_int(0, Obj_g.bint_int(hint)), Obj_d.dintint_int(Obj_g.bint_int(targetXCopy), layer), Obj_d.eintint_int(0, Obj_g.bint_int(targetY)), layer);

                                            // Checks the candidate with aintintintintint_void from
                                            // the current cell to the candidate's cell. The loop
                                            // ends with a fit when n_boolean turns false. It ends
                                            // with no fit when MainCanvas.kintint_int, with bits
                                            // 4..7 cleared (& -241), is more than 1 above iint.
                                            while (true) {
                                                if (!n_boolean()) {
                                                    found = true;
                                                    break;
                                                }
                                                if ((MainCanvas.kintint_int(0, csint) & -241) - iint > 1) {
                                                    found = false;
                                                    break;
                                                }
                                            }
                                        } while (!found && start != index);

                                        // Coming back to start with no fit, dJint is halved so
                                        // the next search uses offsets half as far, and the
                                        // target stays -1. A fit keeps the offset before index.
                                        if (!found) {
                                            dLint = -1;
                                            dMint = -1;
                                            dJint /= 2;
                                            break;
                                        } else {
                                            dKint = (index == 0 ? dbytes.length / 2 : index) - 1;
                                            break;
                                        }
                                    } else {
                                        // With a saved index, the target is rebuilt each pass from
                                        // the player's current position.
                                        if (dKint != -1) {
                                            dLint = MainCanvas.hh.gint + dbytes[dKint << 1] * dJint;
                                            dMint = MainCanvas.hh.hint + dbytes[(dKint << 1) + 1] * dJint;
                                        }

                                        int toDestination = cintint_int(dLint - gint, dMint - hint);
                                        int toPlayer = cintint_int(MainCanvas.hh.gint - gint, MainCanvas.hh.hint - hint);
                                        // The object walks on while it is more than aint_int(48)
                                        // from the target and cnint is below 4000. On arrival or
                                        // timeout the radius returns to dGint, and state 49 or 50
                                        // follows depending on whether the player is within dHint.
                                        if (toDestination > Obj_g.aint_int(48) && cnint < 4000) {
                                            lintint_void(dLint, dMint);
                                            break;
                                        } else {
                                            cnint = 0;
                                            dJint = dGint;
                                            if (dHint > toPlayer) {
                                                abyteh_void((byte) 49, MainCanvas.hh);
                                                break;
                                            } else {
                                                abyteh_void((byte) 50, MainCanvas.hh);
                                                break;
                                            }
                                        }
                                    }
                                }

                                case 49:
                                    aint = 0;
                                    updateVelocity();
                                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                                    attackTarget(false, false);
                                    // When cnint reaches 1500 the search returns to state 48 with
                                    // a fresh target.
                                    if (cnint >= 1500) {
                                        dLint = -1;
                                        dMint = -1;
                                        cnint = 0;
                                        abyteh_void((byte) 48, MainCanvas.hh);
                                    }
                                    break;

                                case 50:
                                    aint = 0;
                                    updateVelocity();
                                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                                    setAction(this, 0, abytes[1], -1);

                                    if (cnint >= 800) {
                                        cnint = 0;
                                        // After 3 rounds in state 50, or when the player comes
                                        // within dHint, a fresh search starts in state 48.
                                        if (dIint >= 3) {
                                            dLint = -1;
                                            dMint = -1;
                                            dIint = 0;
                                            cnint = 0;
                                            abyteh_void((byte) 48, MainCanvas.hh);
                                            break;
                                        }

                                        if (dHint > cintint_int(MainCanvas.hh.gint - gint, MainCanvas.hh.hint - hint)) {
                                            dLint = -1;
                                            dMint = -1;
                                            dIint = 0;
                                            cnint = 0;
                                            abyteh_void((byte) 48, MainCanvas.hh);
                                            break;
                                        }

                                        Entity player = MainCanvas.hh;
                                        int dx = player.gint - gint;
                                        Entity target = MainCanvas.hh;
                                        MainCanvas.aintinth_void(dx, target.hint - hint, this);
                                        dIint++;
                                    }
                                    break;

                                default:
                                    if (ah.abytes[0] != 6 && ah.ashorts[0] > 0) {
                                        updateArmedCombat();
                                        break;
                                    }
                                    abyteh_void((byte) 0, null);
                                    break l6;
                            }

                            // After the switch, a target whose ashorts[0] is 0 or below, or whose
                            // abytes[0] is 6, is dropped. The default case skips this check with
                            // break l6.
                            if (ah != null && (ah.ashorts[0] <= 0 || ah.abytes[0] == 6)) {
                                abyteh_void((byte) 0, null);
                            }
                        }
                        aKint = 0;
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        if (getAction(this) == 102 && abytes[6] == 3) {
            setAction(this, 180, abytes[1], bkint);
        }

        L_void();
    }

    public static int dintint_int( int area , int index )
    {
        return Obj_g.aint_int( MainCanvas.cshortss[ area ][ index * 5 ] );
    }

    public static int eintint_int( int area , int index )
    {
        return Obj_g.aint_int( MainCanvas.cshortss[ area ][ index * 5 + 1 ] );
    }

    public static byte aintintint_byte( int area , int index , int slot )
    {
        // Each waypoint occupies 5 shorts: x, y, slots 0 and 1 packed low byte first in the third
        // short, and slots 2 and 3 in the fourth. (slot - 2 << 3) parses as (slot - 2) << 3, so
        // slot 3 shifts by 8. The cast keeps the low 8 bits.
        return slot < 2 ? ( byte ) ( MainCanvas.cshortss[ area ][ index * 5 + 2 ] >>> ( slot << 3 ) ) : ( byte ) ( MainCanvas.cshortss[ area ][ index * 5 + 3 ] >>> ( slot - 2 << 3 ) );
    }

    public final void bintint_void( int area , int index )
    {
        // The target is the waypoint plus the area origin. Each axis is then shifted by a random
        // amount that Obj_g.aintint_int draws between -Obj_g.aint_int(24) and +Obj_g.aint_int(24).
        // abytes[4] and abytes[5] record which waypoint was chosen.
        Cint = dintint_int( area , index ) + e_int();
        Dint = eintint_int( area , index ) + f_int();
        Cint += Obj_g.aintint_int( -Obj_g.aint_int( 24 ) , Obj_g.aint_int( 24 ) );
        Dint += Obj_g.aintint_int( -Obj_g.aint_int( 24 ) , Obj_g.aint_int( 24 ) );
        abytes[ 4 ] = ( byte ) index;
        abytes[ 5 ] = ( byte ) area;
        hintint_void( Cint , Dint );
        setAction( this , 178 , abytes[ 1 ] , -1 );
    }

    public final void cintint_void( int dx , int dy )
    {
        gint = MainCanvas.nintint_int( - dx , - dy );
        hint = MainCanvas.ointint_int( - dx , - dy );
    }

    private void ab_void()
    {
        if( MainCanvas.cshortss != null )
        {
            // Position relative to the area origin, in the units the waypoint table uses.
            int localX = Obj_g.bint_int( gint - e_int() );
            int localY = Obj_g.bint_int( hint - f_int() );
            // Skips the search when the cell index falls outside Obj_d.abytes.
            if( Obj_d.getBlockCell( gint , hint ) >= 0 && Obj_d.getBlockCell( gint , hint ) < Obj_d.abytes.length )
            {
                int area = Obj_d.getBlockIdAt( gint , hint );
                int cell = Obj_d.getBlockCell( gint , hint );
                int nearest = -1;
                int bestDist = 268435455;
                if( MainCanvas.cshortss[ area ] == null )
                {
                    // look for a neighbouring cell that has waypoints
                    int[] offsets = { 1 , - Obj_d.cint , -1 , Obj_d.cint };
                    for( int dir = 0 ; dir < 4 ; dir++ )
                    {
                        int neighbour = cell + offsets[ dir ];
                        if( neighbour >= 0 && neighbour < Obj_d.eint )
                        {
                            int neighbourArea = Obj_d.abytes[ neighbour ] & 0x3f;
                            // Steps +1 and -1 must stay on the same row, or they would wrap to the
                            // far end of the next row; vertical steps need only the range check.
                            // The first neighbour with waypoints wins, tried in the order +1,
                            // -Obj_d.cint, -1, +Obj_d.cint.
                            if( ( ( dir & 1 ) == 1 || cell / Obj_d.cint == neighbour / Obj_d.cint ) && neighbour >= 0 && neighbour < Obj_d.eint && MainCanvas.cshortss[ neighbourArea ] != null )
                            {
                                area = neighbourArea;
                                break;
                            }
                        }
                    }
                    // No target is chosen when neither the area nor any neighbour has waypoints.
                    if( MainCanvas.cshortss[ area ] == null ) return;
                }
                short[] points = MainCanvas.cshortss[ area ];
                for( int p = 0 ; p < points.length / 5 ; p++ )
                {
                    int dx = points[ p * 5 ] - localX;
                    int dy = points[ p * 5 + 1 ] - localY;
                    // cell now holds the distance to this waypoint
                    cell = Obj_g.eint_int( dx ) + Obj_g.eint_int( dy );
                    // Strict comparison keeps the earliest waypoint on ties.
                    if( cell < bestDist )
                    {
                        bestDist = cell;
                        nearest = p;
                    }
                }
                bintint_void( area , nearest );
            }
        }
    }

    private int e_int()
    {
        // Rounds the bint_int value down to a multiple of Obj_d.aint, which gives the origin of
        // the block holding gint. For example, 250 with Obj_d.aint 96 gives 192. Division
        // truncates toward zero, so negative values round toward zero.
        return Obj_g.aint_int( Obj_g.bint_int( gint ) / Obj_d.aint * Obj_d.aint );
    }

    private int f_int()
    {
        return Obj_g.aint_int( Obj_g.bint_int( hint ) / Obj_d.aint * Obj_d.aint );
    }

    public final void iint_void( int value )
    {
        abytes[ 2 ] = ( byte ) value;
        abytes[ 16 ] = 0;
    }

    private boolean h_boolean()
    {
        int margin = Obj_g.aint_int( 24 );
        // True once the position is within margin of the target, or past it, along the current
        // facing, using the codes set by hintint_void.
        switch( abytes[ 1 ] )
        {
            case 0:
                if( gint > Cint - margin ) return true;
                break;
            case 1:
                if( hint < Dint + margin ) return true;
                break;
            case 2:
                if( gint < Cint + margin ) return true;
                break;
            case 3:
                if( hint > Dint - margin ) return true;
                break;
            default:
                break;
        }
        return false;
    }

    // True when the spot one tile (24 pixels) away in facing dir (0 +x, 1 -y, 2 -x, 3 +y) does not
    // block a walker on level iint.
    private boolean aint_boolean( int dir )
    {
        return !MainCanvas.bintintintintint_boolean( 0 , Obj_g.bint_int( gint ) + ( dir == 0 ? 24 : dir == 2 ? -24 : 0 ) , Obj_g.bint_int( hint ) + ( dir == 3 ? 24 : dir == 1 ? -24 : 0 ) , iint , 2 );
    }

    public final void t_void()
    {
        hintint_void( ah.gint , ah.hint );
    }

    private void ih_void( Entity target )
    {
        hintint_void( target.gint , target.hint );
    }

    private void hintint_void( int x , int y )
    {
        int dy = y - hint;
        int dx = x - gint;
        // Facing codes are 0 for +x, 2 for -x, 1 for -y and 3 for +y. A tie between the axes picks
        // the vertical one. The facing stays unchanged only when the target equals the current
        // position.
        if( Obj_g.eint_int( dy ) < Obj_g.eint_int( dx ) )
        {
            if( dx < 0 ) abytes[ 1 ] = 2;
            else if( dx > 0 ) abytes[ 1 ] = 0;
        }
        else if( dy < 0 ) abytes[ 1 ] = 1;
        else if( dy > 0 ) abytes[ 1 ] = 3;
    }

    private void handlePedestrianCommand( int event , Entity source )
    {
        // The low byte of event selects the handler. Bits 8 to 15 carry an amount in cases 6, 9
        // and 13, and a state byte in case 2.
        switch( event & 0xff )
        {
            case 2:
                if( abytes[ 6 ] == 2 && exitVehicle( source , false ) ) abyteh_void( ( byte ) ( event >> 8 ) , source );
                break;
            case 1:
                abyteh_void( ( byte ) 2 , source );
                break;
            case 6:
                if( !eboolean )
                {
                    if( abytes[ 6 ] < 47 && abytes[ 6 ] != 44 )
                    {
                        if( abytes[ 6 ] == 18 )
                        {
                            if( MainCanvas.hh.abytes[ 3 ] != 2 )
                            {
                                abytes[ 2 ] = -1;
                                alertToPlayer();
                            }
                            else
                            {
                                aint = 0;
                                updateVelocity();
                            }
                        }
                        else if( ( dint & 0x20 ) == 32 ) abyteh_void( ( byte ) 9 , MainCanvas.hh );
                        else ahintint_void( source , 33 , 2 );
                    }
                    if( ashorts[ 0 ] > 0 && ( dint & 0x40000000 ) != 1073741824 )
                    {
                        aJint = 2;
                        // The amount is bits 8 to 15 of event; flag 0x40000000 blocks the
                        // reduction.
                        ashorts[ 0 ] -= event >> 8 & 0xff;
                        if( MainCanvas.aQint != -1 && MainCanvas.aQint == abytes[ 8 ] && abytes[ 6 ] != 44 )
                        {
                            handleCommand( 12 , source );
                            xboolean = false;
                            if( abytes[ 6 ] != 15 && ( dint & 0x80000000 ) != Integer.MIN_VALUE )
                                if( ( dint & 0x20 ) == 32 ) ahintint_void( source , 26 , 1 );
                                else
                                {
                                    abyteh_void( ( byte ) 9 , source );
                                    if( source == MainCanvas.hh && MainCanvas.aMint >= 0 ) ahintint_void( source , 33 , 2 );
                                }
                        }
                        setAction( this , 28 , abytes[ 1 ] , 1 );
                        // At zero or below, ashorts[0] is clamped to 0 and flag 0x400 is set.
                        if( ashorts[ 0 ] <= 0 )
                        {
                            MainCanvas.ahboolean_void( this , true );
                            ashorts[ 0 ] = 0;
                            dint |= 0x400;
                            setAction( this , 30 , abytes[ 1 ] , -1 );
                            aKint = 0;
                        }
                        else MainCanvas.gintintintintintint_void( gint , hint , 2 , 0 , -1 , -1 );
                    }
                }
                break;
            case 9:
                if( ( dint & 0x40000000 ) != 1073741824 && abytes[ 6 ] != 43 && abytes[ 6 ] != 2 && abytes[ 6 ] != 42 )
                {
                    ashorts[ 0 ] -= event >> 8 & 0xff;
                    if( ashorts[ 0 ] <= 0 ) ashorts[ 0 ] = 0;
                    if( abytes[ 6 ] == 18 )
                    {
                        alertToPlayer();
                        abytes[ 2 ] = -1;
                    }
                    if( MainCanvas.Nboolean && abytes[ 6 ] == 0 )
                        abyteh_void( ( byte ) 7 , null );
                    else if( ( dint & 0x20 ) == 0 && abytes[ 6 ] == 0 && abytes[ 3 ] == 0 )
                        abyteh_void( ( byte ) 7 , source );
                    if( source == null )
                    {
                        Cint = gint;
                        Dint = hint;
                    }
                    else
                    {
                        Cint = source.gint;
                        Dint = source.hint;
                    }
                }
                break;
            case 7:
                die();
                break;
            case 12:
            {
                // Spawning is allowed only 96 or more inside each edge of map 0.
                int maxX = Obj_d.eint_int( 0 ) * 24 - 96;
                int maxY = Obj_d.fint_int( 0 ) * 24 - 96;
                int tileX = Obj_g.bint_int( gint );
                int tileY = Obj_g.bint_int( hint );
                if( abytes[ 3 ] == 2 || abytes[ 8 ] == 3 ) abytes[ 3 ] = 1;
                if( abytes[ 3 ] == 5 ) abytes[ 3 ] = 4;
                if( abytes[ 19 ] == 0 && ( abytes[ 8 ] >= 0 || abytes[ 3 ] >= 1 ) && tileX >= 96 && tileX <= maxX && tileY >= 96 && tileY <= maxY )
                {
                    // MainCanvas.fints is a shared argument block for spawn, so all these
                    // slots are overwritten before each call.
                    MainCanvas.fints[ 11 ] = 0;
                    MainCanvas.fints[ 0 ] = 7;
                    MainCanvas.fints[ 2 ] = tileX;
                    MainCanvas.fints[ 3 ] = tileY;
                    MainCanvas.fints[ 10 ] = -1;
                    MainCanvas.fints[ 4 ] = 0;
                    MainCanvas.fints[ 5 ] = 0;
                    Entity spawned = spawn( MainCanvas.fints );
                    spawned.dint = 0;
                    spawned.ashorts[ 9 ] = 1;
                    spawned.ashort = abytes[ 3 ] >= 1 ? ( short ) ( byte ) ( abytes[ 3 ] - 1 ) : ( short ) abytes[ 8 ];
                    // Tries hint +20 first, then the original hint, then -20. The last spot is
                    // kept even if its tile class still differs from iint. ~0xf0 clears bits 4 to
                    // 7 before each comparison.
                    spawned.hint += Obj_g.aint_int( 20 );
                    if( ( MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( spawned.gint ) , Obj_g.bint_int( spawned.hint ) ) ) & ~0xf0 ) != iint )
                    {
                        spawned.hint -= Obj_g.aint_int( 20 );
                        if( ( MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( spawned.gint ) , Obj_g.bint_int( spawned.hint ) ) ) & ~0xf0 ) != iint )
                            spawned.hint -= Obj_g.aint_int( 20 );
                    }
                    spawned.iint = iint;
                    spawned.abytes[ 6 ] = 0;
                    spawned.Bint = -1;
                    spawned.dint = 0;
                    spawned.bint = 0;
                    spawned.cint = 0;
                    spawned.aint = 0;
                    spawned.abytes[ 1 ] = 0;
                    // Type 1 is promoted to 11, which gets the wider 5 to 30 range for ashorts[9].
                    if( abytes[ 8 ] == 1 ) abytes[ 8 ] = 11;
                    if( abytes[ 8 ] == 11 ) spawned.ashorts[ 9 ] = ( short ) Obj_g.aintint_int( 5 , 30 );
                    else spawned.ashorts[ 9 ] = ( short ) Obj_g.aintint_int( 1 , 5 );
                    spawned.k_void();
                    if( MainCanvas.aQint == abytes[ 8 ] && MainCanvas.aQint != -1 )
                    {
                        spawned.dint |= 0x800;
                        MainCanvas.hh_void( spawned );
                    }
                    spawned.abytes[ 6 ] = 0;
                    // Cleared so this object spawns at most once until abytes[8] is set again.
                    abytes[ 8 ] = -1;
                }
            }
            break;
            case 11:
                // source is dereferenced here, so event 11 requires a non-null source.
                if( ( source.dint & 0x40000000 ) != 1073741824 )
                {
                    bhboolean_void( source , false );
                    if( source == MainCanvas.hh ) alertNearbyPolice();
                    if( MainCanvas.adboolean && abytes[ 6 ] != 44 )
                        handlePedestrianCommand( 9 , source );
                    else if( Obj_g.eint_int( source.bint ) + Obj_g.eint_int( source.cint ) > Obj_g.aint_int( 2000 / MainCanvas.aeint ) )
                        handlePedestrianCommand( ashorts[ 0 ] << 8 | 9 , source );
                    else handlePedestrianCommand( 2569 , source );
                    if( ashorts[ 0 ] <= 0 ) MainCanvas.ahboolean_void( this , false );
                    if( ( dint & 0x400 ) == 0 )
                    {
                        // -25 is ~24, so this clears bits 0x8 and 0x10 and leaves the rest.
                        dint &= -25;
                        dint |= 0x400;
                        aKint = 0;
                        if( abytes[ 2 ] >= 0 )
                        {
                            abytes[ 2 ] = -1;
                            if( abytes[ 6 ] == 0 ) abyteh_void( abytes[ 3 ] != 0 && ashort < 2 ? ( byte ) 8 : ( byte ) 7 , source );
                        }
                    }
                    // Maps facings 0 to 15 onto 0 to 3, so 13 becomes 3 and plain 0 to 3 values
                    // become 0.
                    abytes[ 1 ] /= 4;
                    setAction( this , 28 , abytes[ 1 ] , -1 );
                }
                break;
            case 13:
                if( abytes[ 2 ] != -1 || abytes[ 4 ] != -1 )
                {
                    setSpeed( 0 );
                    if( abytes[ 2 ] >= 0 ) abytes[ 2 ] = -1;
                }
                if( ashorts[ 0 ] > 0 && ( dint & 0x40000000 ) != 1073741824 )
                {
                    if( ( dint & 0x20 ) == 32 && MainCanvas.tint == 0 && source == MainCanvas.hh ) raiseWantedLevel();
                    aJint = 2;
                    ashorts[ 0 ] -= event >> 8 & 0xff;
                    if( MainCanvas.aQint != -1 && MainCanvas.aQint == abytes[ 8 ] )
                    {
                        handleCommand( 12 , source );
                        xboolean = false;
                        if( abytes[ 6 ] != 15 && ( dint & 0x80000000 ) != Integer.MIN_VALUE ) abyteh_void( ( byte ) 9 , source );
                    }
                    else if( abytes[ 6 ] < 47 )
                    {
                        if( abytes[ 6 ] == 18 )
                        {
                            abytes[ 2 ] = -1;
                            alertToPlayer();
                        }
                        if( Bint != -1 )
                        {
                            abyteh_void( ( byte ) Bint , source );
                            Aint = 100;
                        }
                        else if( Aint < Obj_g.aintint_int( 0 , 100 ) && ( dint & 0x800 ) != 2048 && cjint != 1 && ( abytes[ 6 ] < 26 || abytes[ 6 ] > 41 ) || ( dint & 0x80000000 ) == Integer.MIN_VALUE || ( dint & 0x8000 ) == 32768 )
                            abyteh_void( ( byte ) 7 , source );
                        else abyteh_void( ( byte ) 9 , source );
                    }
                    if( ashorts[ 0 ] <= 0 )
                    {
                        MainCanvas.ahboolean_void( this , true );
                        ashorts[ 0 ] = 0;
                        aJint = 4;
                        dint |= 0x400;
                        setAction( this , 30 , abytes[ 1 ] , -1 );
                        aKint = 0;
                    }
                    else if( ( dint & 0x400 ) != 1024 ) setAction( this , 28 , abytes[ 1 ] , -1 );
                    else if( ( dint & 0x80000000 ) != Integer.MIN_VALUE ) setAction( this , 35 , abytes[ 1 ] , 1 );
                    // bshorts[facing << 3] supplies only a sign of -1, 0 or 1; facing 2, for
                    // example, reads bshorts[16]. With bbyte below 3 this moves one unit along x.
                    if( source == MainCanvas.hh && source.bbyte < 3 ) gint += Obj_g.aint_int( 1 ) * ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 );
                    if( source == MainCanvas.hh && source.bbyte >= 2 )
                        if( ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 ) > 0 ) aa.aint_void( 0 );
                        else aa.aint_void( 2 );
                    // With bbyte 3 the push is half of the bbytes entry instead of one unit. bbyte
                    // 2 and 3 also call aa.aint_void.
                    if( source == MainCanvas.hh && source.bbyte == 3 ) gint += Obj_g.aint_int( bbytes[ ( source.bbyte + 1 ) * cFint + 2 ] / 2 ) * ( bshorts[ source.abytes[ 1 ] << 2 << 1 ] > 0 ? 1 : bshorts[ source.abytes[ 1 ] << 2 << 1 ] == 0 ? 0 : -1 );
                    updateCollisionBox( this );
                    // If the two still overlap, source is placed 36 units away, on the side it was
                    // already on.
                    if( collideWithMap( this , true ) )
                        if( source.gint >= gint ) source.gint = gint + Obj_g.aint_int( 36 );
                        else source.gint = gint - Obj_g.aint_int( 36 );
                    if( ah != null ) ah.collideWithAllObjects();
                }
                break;
            case 14:
                ahintint_void( source , 33 , 2 );
                break;
            default:
                break;
        }
    }

    private void die()
    {
        if( MainCanvas.acboolean && ( dint & 0x20 ) == 32 )
        {
            ashorts[ 0 ] = 100;
            abyteh_void( ( byte ) 7 , MainCanvas.hh );
        }
        else
        {
            if( ( dint & 0x80000000 ) == Integer.MIN_VALUE && MainCanvas.ah_boolean( this ) ) MainCanvas.bintintboolean_void( 2 , 53 , true );
            else if( MainCanvas.ah_boolean( this ) ) MainCanvas.bintintboolean_void( 2 , 54 , true );
            if( ashorts[ 0 ] <= 0 && ( this == MainCanvas.hh.fh || this == ih ) && ( dint & 0x800 ) != 2048 && MainCanvas.Eboolean )
                countKill( ( dint & 0x20 ) == 32 );
            if( MainCanvas.aMint >= 0 && ( abytes[ 6 ] == 3 || abytes[ 6 ] == 42 || abytes[ 6 ] == 43 || ( dint & 0x800000 ) == 8388608 ||( dint & 0x1000 ) == 4096 ) )
            {
                MainCanvas.aCint = 1708;
                MainCanvas.failMission();
            }
            aDint = iint;
            handleCommand( 12 , null );
            MainCanvas.ahint_void( this , 7 );
            abytes[ 0 ] = 6;
            aKint = 0;
            cdint = 3000;
            // & binds tighter than |, so this keeps only bits 0x20 and 0x80000000 of dint and sets
            // 0x400 and 0x1. Every other flag is cleared.
            dint = dint & 0x20 | 0x401 | dint & 0x80000000;
            ashorts[ 0 ] = 0;
            bint = 0;
            cint = 0;
            aint = 0;
            updateVelocity();
            aa.aint_void( 0 );
            setAction( this , 30 , abytes[ 1 ] , -1 );
        }
    }

    public final void abyteh_void( byte state , Entity target )
    {
        if( abytes[ 6 ] != 44 )
        {
            // While flag 0x80000000 is set, state 9 is replaced by 7. State 44 ignores all
            // changes.
            if( ( dint & 0x80000000 ) == Integer.MIN_VALUE && state == 9 ) state = 7;
            if( abytes[ 6 ] != state )
            {
                if( aa != null ) aa.aint_void( 0 );
                cjint = 0;
                // Only an actual change stores the previous state in abytes[7] and resets the
                // per-state counters.
                abytes[ 7 ] = abytes[ 6 ];
                abytes[ 6 ] = state;
                ah = target;
                aKint = 0;
                aLint = 0;
                Bint = -1;
            }
            // Entering or staying in state 0 picks a new waypoint, unless both low bits of dint
            // are set.
            if( abytes[ 6 ] == 0 && ( dint & 0x3 ) != 3 ) ab_void();
        }
    }

    private void fleeFromPlayer()
    {
        // Gives up once aintint_int(Cint, Dint) passes 153600, except when MainCanvas.aNint is 48
        // and flag 0x800 is set. Past 307200 it always gives up.
        if( aintint_int( Cint , Dint ) > 153600 && ( MainCanvas.aNint != 48 || ( dint & 0x800 ) != 2048 ) || aintint_int( Cint , Dint ) > 307200 )
        {
            abyteh_void( ( byte ) 0 , null );
            aint = 1024;
            updateVelocity();
            setAction( this , 179 , abytes[ 1 ] , -1 );
            aC_void();
        }
        else
        {
            int dx = MainCanvas.hh.gint - gint;
            int dy = MainCanvas.hh.hint - hint;
            // Facing is recomputed only after hh has moved. It points away from hh along the
            // larger axis, falling back through the aint_boolean checks.
            if( MainCanvas.hh.gint != MainCanvas.hh.alint || MainCanvas.hh.hint != MainCanvas.hh.amint )
                if( Obj_g.eint_int( dx ) > Obj_g.eint_int( dy ) )
                {
                    if( dx < 0 && aint_boolean( 0 ) ) abytes[ 1 ] = 0;
                    else if( dx > 0 && aint_boolean( 2 ) ) abytes[ 1 ] = 2;
                    else if( dy < 0 && aint_boolean( 3 ) ) abytes[ 1 ] = 3;
                    else if( aint_boolean( 1 ) ) abytes[ 1 ] = 1;
                }
                else if( dy < 0 && aint_boolean( 3 ) ) abytes[ 1 ] = 3;
                else if( dy > 0 && aint_boolean( 1 ) ) abytes[ 1 ] = 1;
                else if( dx < 0 && aint_boolean( 0 ) ) abytes[ 1 ] = 0;
                else if( aint_boolean( 2 ) ) abytes[ 1 ] = 2;
            // If this has not moved while aint is nonzero, it turns to the next facing, with 3
            // wrapping to 0.
            if( gint == alint && hint == amint && aint != 0 ) abytes[ 1 ] = ( byte ) ( ++abytes[ 1 ] % 4 );
            if( aint != 1792 ) aint = 1792;
            updateVelocity();
            setAction( this , 179 , abytes[ 1 ] , -1 );
        }
    }

    public final void dintint_void( int x , int y )
    {
        // Does nothing while eboolean is set; the first call sets it.
        if( !eboolean )
        {
            dint |= 0x400;
            eboolean = true;
            abytes[ 1 ] = ( byte ) iintint_int( x , y );
            // Adds 8 and keeps four bits, so 11 becomes 3. The later /4 in event 11 maps these 0
            // to 15 values onto 0 to 3.
            abytes[ 1 ] = ( byte ) ( abytes[ 1 ] + 8 & 0xf );
            if( aa != null ) setAction( this , 30 , abytes[ 1 ] , -1 );
            aint = MainCanvas.aKint * 3;
            // A missing tile class is taken from the tile under the current position, with bits 4
            // to 7 cleared.
            if( iint == -1 ) iint = MainCanvas.kintint_int( 0 , Obj_d.aintintint_int( 0 , Obj_g.bint_int( gint ) , Obj_g.bint_int( hint ) ) ) & ~0xf0;
            aOint = 8;
        }
    }

   /** Approximate angle of the vector (dx, dy), masked to one full turn. */
   static int fintint_int(int dx, int dy) {
      int inputDifference = dx;
      int absDy = Obj_g.eint_int(dy) + 1;
      int angle;
      if (inputDifference >= 0) {
         // For dx >= 0 the result runs from near 0 (dx much larger than the dy term) through 201
         // (dx equal to it) to 402 (dx = 0). The other branch continues from 402 to 603 at dx =
         // -term. The +1 keeps the first divisor above zero for dx = 0 whenever eint_int(dy) is
         // not negative.
         angle = 201 - (inputDifference - absDy) * 201 / (inputDifference + absDy);
      } else {
         angle = 603 - (inputDifference + absDy) * 201 / (absDy - inputDifference);
      }
      int signedAngle = dy < 0 ? -angle : angle;
      // The scale is 804 for a full turn. Negative angles wrap into range through the mask, which
      // acts as a modulus only when aint_int(256) is a power of two.
      return Obj_g.aint_int(128) * signedAngle / 804 & Obj_g.aint_int(256) - 1;
   }

   /** Rounds the angle of (dx, dy) to the nearest of 16 directions. */
   private static int jintint_int(int dx, int dy) {
      int angle = Obj_g.bint_int(fintint_int(dx, dy));
      int low = angle >> 4;
      int high = low + 1;
      low <<= 4;
      high <<= 4;
      // Picks whichever multiple of 16 lies closer to the angle, and ties go to the lower one.
      // Negating before the shift reverses the order of directions, and the mask keeps the result
      // in 0..15. Example: angle 37 gives low 32 and high 48, so 32 is chosen, and -32 >> 4 & 15 =
      // 14.
      return -(Obj_g.eint_int(low - angle) > Obj_g.eint_int(high - angle) ? high : low) >> 4 & 0xf;
   }

   private void jh_void(Entity other) {
      if (!this.eboolean) {
         // Bit 0x400 and eboolean together make this body run only once until eboolean is cleared.
         this.dint |= 0x400;
         this.eboolean = true;
         byte facing = (byte) jintint_int(this.gint - other.gint, this.hint - other.hint);
         this.abytes[1] = facing;
         if (this.abytes[0] != 5 && this.abytes[0] != 2 && this.abytes[0] != 3
               && (this.dint & 0x80000000) == Integer.MIN_VALUE) facing = (byte) kintint_int(facing, 16);
         if (this.aa != null && !(this.abytes[0] == 5 || this.abytes[0] == 2 || this.abytes[0] == 3)) {
            setAction(
                  this,
                  (this.dint & 0x80000000) == Integer.MIN_VALUE ? 30 : 32,
                  facing,
                  (this.dint & 0x80000000) == Integer.MIN_VALUE ? -1 : 1);
         }

         if (this.abytes[0] == 5) {
            if (other.abytes[0] == 2 || other.abytes[0] == 3) {
               short[] table = ashortss[other.vint];
               // Scales by other.aint relative to the table's last entry. Example: other.aint 100
               // with a last entry of 1792 gives 600. The table must be non-empty with a nonzero
               // last entry. The product stays in int range only while other.aint is below about
               // 199,700.
               this.aint = other.aint * 1792 * 6 / table[table.length - 1];
            } else {
               // Same value as the scaled case when other.aint equals the table's last entry.
               this.aint = 10752;
            }
         } else if (this.abytes[0] != 2 && this.abytes[0] != 3) {
            this.aint = 5376;
         }

         // iint -1 means unset. It is derived from the cell under the position with bits 4 to 7
         // cleared.
         if (this.iint == -1) {
            int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
            int zone = MainCanvas.kintint_int(0, cell);
            this.iint = zone & ~0xf0;
         }

         this.aOint = 8;
      }
   }

   private void attackTarget(boolean flag, boolean counterAttack) {
      // Skip the update while any of these canvas states is active.
      if (MainCanvas.Nboolean || MainCanvas.Lboolean || MainCanvas.uboolean
            || MainCanvas.aMint >= 0
               && (MainCanvas.aNint == 20 || MainCanvas.aNint == 74 || MainCanvas.aNint == 28 || MainCanvas.aWint == 63))
         return;
      if (this.ah == MainCanvas.hh && Gint == 0 && getAction(MainCanvas.hh) == 0 && MainCanvas.hh.abytes[3] > 0
            && MainCanvas.hh.abytes[3] != 9 && MainCanvas.hh.abytes[3] != 8 && MainCanvas.hh.abytes[3] != 10) {
         this.buint = bh_int(this.ah);
         if (this.buint <= Obj_g.aint_int(360)) {
            MainCanvas.hh.fh = this;
            MainCanvas.hh.ih_void(MainCanvas.hh.fh);
            MainCanvas.hh.setPlayerState(5);
         }
      }

      // While aint is positive the attack is skipped and the accumulated bsint is reset.
      if (this.aint > 0) {
         this.bsint = 0;
         return;
      }
      // Normal attacks wait for aLint to reach the threshold; counter attacks bypass it.
      if (!counterAttack && this.aLint < MainCanvas.lintint_int(this.abytes[3], 4)) {
         return;
      }
      this.aLint = 0;
      t_void();

      this.fh = this.ah;
      chooseShootAction();
      setAction(this, this.bjint, this.abytes[1], -1);
      // chooseShootAction may clear ah, so the target is checked only after it runs.
      if (this.ah == null) {
         return;
      }
      boolean closeToPlayer = false;
      if (counterAttack) {
         closeToPlayer = bh_int(MainCanvas.hh) < Obj_g.aint_int(96);
      }

      if (counterAttack && !closeToPlayer && (this.ah.aint != 0 || this.ah.Jint != -1 || (this.ah.aint == 0 && 98 >= Obj_g.aintint_int(0, 100)))) {
         boolean ranged = this.ah.b_boolean();
         int cell = Obj_d.aintintint_int(
            0, Obj_g.bint_int(this.ah.gint), Obj_g.bint_int(this.ah.hint)
         );
         // The aim cell moves 6 steps for ranged targets and 2 otherwise. Directions 1 and 3 scale
         // by Obj_d.c_int().
         int step = (ranged ? 3 : 1) * 2;
         if (this.ah.aint != 0) {
            switch (this.ah.abytes[1]) {
               case 0:
                  cell -= step;
                  break;
               case 1:
                  cell += Obj_d.c_int() * step;
                  break;
               case 2:
                  cell += step;
                  break;
               case 3:
                  cell -= Obj_d.c_int() * step;
                  break;
               default:
                  break;
            }
         }

         aintboolean_void(cell, true);
         // This call runs at most once per 1500 ms measured from MainCanvas.along.
         if (System.currentTimeMillis() - MainCanvas.along > 1500L) {
            MainCanvas.bintintboolean_void(1, 19, true);
         }
      } else {
         int delta;
         this.bsint += Obj_g.b_;
         this.buint = cintint_int(this.ah.gint - this.gint, this.ah.hint - this.hint);

         boolean inRange = dh_boolean(this.ah);
         // Out of range, or the target is in a lower iint, or isOnScreen fails, so the object moves
         // toward csint rather than striking.
         if (!counterAttack && (!inRange || isUnderHigherLayer(this.ah) && this.ah.iint < this.iint || !isOnScreen())) {
            this.bvint += Obj_g.b_;
            if (MainCanvas.ah_boolean(this) && (this.ah != MainCanvas.hh || !MainCanvas.isInInterior()
                  || Obj_d.getBlockCell(this.ah.gint, this.ah.hint) == Obj_d.getBlockCell(this.gint, this.hint))) {
               delta = csint;
               aintboolean_void(delta, false);
            }
         } else {
            if (this.ah == MainCanvas.hh) {
               delta = this.ah.gint - this.gint;
               int deltaY = this.ah.hint - this.hint;
               if (Obj_g.eint_int(delta) <= Obj_g.eint_int(deltaY)) {
                  if (deltaY > 0) {
                     MainCanvas.nint_void(2);
                  }

                  if (deltaY < 0) {
                     MainCanvas.nint_void(3);
                  }
               } else {
                  if (delta > 0) {
                     MainCanvas.nint_void(0);
                  }

                  if (delta < 0) {
                     MainCanvas.nint_void(1);
                  }
               }
            }

            delta = MainCanvas.lintint_int(this.abytes[3], 3) & 0xFF;
            int reach = Obj_g.bint_int(this.buint);
            if (this.Kint == 18) {
               reach -= Obj_g.aint_int(60);
            }

            reach -= this.bsint / 100;
            reach -= MainCanvas.lintint_int(this.abytes[3], 2);
            // Every 24 units of remaining reach cost one point, and negative reach counts as zero.
            // Example: base 20 and reach 96 give 16. Counter attacks ignore this and deal a fixed
            // 4, 2 or 1.
            int damage = delta - (reach < 0 ? 0 : reach) / 24;
            if (counterAttack && this.ah.b_boolean()) {
               damage = 4;
            } else if (counterAttack && closeToPlayer) {
               damage = 2;
            } else if (counterAttack) {
               damage = 1;
            }

            if (damage < 0) {
               damage = 0;
            }

            // The full damage is added to ckint even when the hit below is cancelled and dealt
            // becomes 0.
            this.ah.ckint += damage;
            MainCanvas.hint_void(this.abytes[3]);
            this.clint++;
            int dealt = damage;
            // For player kind 18 under Gint 5, rolls up to 75 cancel the hit.
            if (this.ah == MainCanvas.hh
                  && Gint == 5
                  && this.ah.Kint == 18
                  && 75 >= Obj_g.aintint_int(0, 100)) {
               dealt = 0;
            }

            this.cmint += dealt;
            // The amount goes above the low byte and 6 sits in the low byte. Example: 5 dealt
            // gives 0x506 = 1286.
            this.ah.handleCommand(dealt << 8 | 6, this);
            if (this.ah == MainCanvas.hh && this.ah.ashorts[0] < 1) {
               MainCanvas.kint_void(0);
            }

            if (this.ah != MainCanvas.hh) {
               this.ah.abytes[19] = 1;
            }
         }
      }
   }

   private boolean i_boolean() {
      // With Sint set in mode 5, only the map bounds decide.
      if (this.Sint != -1 && MainCanvas.tint == 5) {
         return this.gint >= 0 && this.hint >= 0 && this.gint < Obj_g.aint_int(Obj_d.eint_int(0))
               && this.hint < Obj_g.aint_int(Obj_d.fint_int(0));
      } else if (this == MainCanvas.dh || this == MainCanvas.eh) {
         return true;
      } else if ((this.dint & 0x800) != 0 || MainCanvas.ah_boolean(this)) {
         return true;
      } else if (this.gint >= 0 && this.hint >= 0 && this.gint < Obj_g.aint_int(Obj_d.eint_int(0))
            && this.hint < Obj_g.aint_int(Obj_d.fint_int(0))) {
         int halfRange = Obj_d.aint / 2;
         int distance = cintint_int(Obj_g.bint_int(this.gint - MainCanvas.hh.gint),
               Obj_g.bint_int(this.hint - MainCanvas.hh.hint));
         // The player's facing is multiplied by 64 and subtracted from 256 to build a look vector,
         // which decides front and back below.
         int lookX = Obj_g.aint_int(Obj_g.dint_int(256 - (MainCanvas.hh.abytes[1] * 16 << 2))) / MainCanvas.aeint;
         int lookY = Obj_g.aint_int(Obj_g.cint_int(256 - (MainCanvas.hh.abytes[1] * 16 << 2))) / MainCanvas.aeint;
         // Behind the player only a short range counts as visible.
         if (aintintintintintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint, lookX, lookY, this.gint, this.hint) < 0) {
            return distance <= 360;
         } else {
            return distance <= halfRange;
         }
      } else {
         return false;
      }
   }

   private boolean j_boolean() {
      Entity other = dh;
      boolean grabActive = false;

      // A grab already in progress anywhere in the list (state 22) blocks starting another one.
      while (other != null) {
         if (other.abytes[6] == 22) {
            grabActive = true;
            break;
         }

         other = other.bh;
      }

      other = dh;
      while (other != null && (this.dint & 0x20) == 0) {
         if (other.abytes[0] != 4 && other.abytes[0] != 3 && kh != other || other == this
               || kh == null && other == MainCanvas.hh || this.iint != other.iint
               || (other.dint & 0x20) == 32) {
            other = other.bh;
            continue;
         }
         if (other.abytes[0] != 4 || other.abytes[6] != 0 || other.yint > 0 || this.abytes[6] != 0
               || this.yint > 0 || bintint_int(other.gint, other.hint) >= Obj_g.aint_int(120)
               || other.abytes[2] >= 0 || !other.gboolean || Obj_g.aintint_int(0, 100) << 1 >= 15 || grabActive) {
            if (other == kh && this.abytes[6] != 23 && (this.dint & 0x80000000) != Integer.MIN_VALUE) {
               int dodgeDir = -1;
               if (Obj_g.aintint_int(0, 10) > 3 && (other.aint > 1000 || other.aint <= -1000)
                     && Obj_g.eint_int(other.iint - this.iint) <= 2
                     && this.aEint >= Obj_g.bint_int(bh_int(other))) {
                  hintint_void(other.gint, other.hint);
                  int lookX = Obj_g.aint_int(Obj_g.dint_int(256 - other.abytes[1] * 16)) / MainCanvas.aeint;
                  int lookY = Obj_g.aint_int(Obj_g.cint_int(256 - other.abytes[1] * 16)) / MainCanvas.aeint;
                  int side = aintintintintintintintint_int(other.gint, other.hint, lookX, lookY,
                        Obj_g.aint_int(1), this.gint, this.hint, Obj_g.aint_int(32));
                  if (side == 0) {
                     side = aintintintintintintintint_int(other.gint, other.hint, lookX, lookY,
                           Obj_g.aint_int(1), this.gint, this.hint, Obj_g.aint_int(1));
                     if (side > 0) {
                        dodgeDir = (other.abytes[1] + 12) % 15;
                     } else if (side == 0) {
                        abyteh_void((byte) 7, other);
                        dodgeDir = -1;
                     } else {
                        dodgeDir = (other.abytes[1] + 4) % 15;
                     }
                  }

                  if (dodgeDir != -1) {
                     // The dodge target lies five steps along dodgeDir. It is dropped when
                     // dintint_boolean rejects it.
                     this.aUint = Obj_g.bint_int(this.gint)
                           + Obj_g.bint_int(Obj_g.bint_int(bshorts[dodgeDir << 1] * MainCanvas.nint) * 24 / 16) * 5;
                     this.aVint = Obj_g.bint_int(this.hint)
                           + Obj_g.bint_int(Obj_g.bint_int(bshorts[(dodgeDir << 1) + 1] * MainCanvas.nint) * 24 / 16) * 5;
                     if (!dintint_boolean(this.aUint, this.aVint)) {
                        dodgeDir = -1;
                     }
                  }
               }

               if (dodgeDir != -1) {
                  hintint_void(other.gint, other.hint);
                  // Dodge speed is three times ashorts[7].
                  this.aint = this.ashorts[7] * 3;
                  // aint / aeint truncates before the direction table is applied, so small speeds
                  // can round to zero.
                  this.bint = bshorts[dodgeDir << 1] * (this.aint / MainCanvas.aeint);
                  this.cint = bshorts[(dodgeDir << 1) + 1] * (this.aint / MainCanvas.aeint);
                  this.bjint = 22;
                  // Animation 23 replaces 22 for these facing and velocity pairs.
                  if (this.abytes[1] == 3 && this.bint > 0 || this.abytes[1] == 1 && this.bint < 0
                        || this.abytes[1] == 2 && this.cint > 0 || this.abytes[1] == 0 && this.cint < 0) {
                     this.bjint = 23;
                  }

                  setAction(this, this.bjint, this.abytes[1], 1);
                  abyteh_void((byte) 23, other);
                  return true;
               }
            }
            other = other.bh;
            continue;
         }

         // Both sides enter state 22 and stop moving. The other object is raised by yint -500.
         abyteh_void((byte) 22, other);
         other.abyteh_void((byte) 22, this);
         this.aint = 0;
         other.aint = 0;
         updateVelocity();
         other.updateVelocity();
         this.yint = 0;
         this.zint = 0;
         this.fboolean = false;
         other.yint = -500;
         other.zint = 0;
         other.fboolean = true;
         // When closer than aint_int(24), both are pushed 12 apart along this object's facing.
         if (bintint_int(other.gint, other.hint) < Obj_g.aint_int(24)) {
            switch (this.abytes[1]) {
               case 0:
                  this.gint += Obj_g.aint_int(12);
                  other.gint -= Obj_g.aint_int(12);
                  break;
               case 1:
                  this.hint += Obj_g.aint_int(12);
                  other.hint -= Obj_g.aint_int(12);
                  break;
               case 2:
                  this.gint -= Obj_g.aint_int(12);
                  other.gint += Obj_g.aint_int(12);
                  break;
               case 3:
                  this.hint -= Obj_g.aint_int(12);
                  other.hint += Obj_g.aint_int(12);
                  break;
               default:
                  break;
            }
         }

         // State resets run before the animations are applied.
         other.t_void();
         t_void();
         setAction(other, 0, this.abytes[1], -1);
         setAction(this, 0, this.abytes[1], -1);
         MainCanvas.aa.setAnim(1, 1);
         return true;
      }

      return false;
   }

   private void aString_void(String text) {
      MainCanvas.abs[2].eint_void(1);
      // The text is drawn 117 above the aa anchor, so aa must be set.
      MainCanvas.abs[2].drawText(Obj_g.aGraphics, text, this.aa.aint, this.aa.bint - 117, 3);
   }

   private void ae_void() {
      byte[] weights = new byte[]{70, 0, 30};
      if ((this.dint & 0x80000000) == Integer.MIN_VALUE) {
         weights[0] = 60;
         weights[1] = 25;
         weights[2] = 15;
      }

      // The weights sum to 100. With the default set index 1 is never chosen, because any roll up
      // to 70 already stops at index 0. Example: a roll of 75 picks index 2 and passes 3. A roll
      // above 100 leaves chosen at -1 and passes 0.
      int roll = Obj_g.aintint_int(0, 101);
      int chosen = -1;
      int total = 0;

      for (int index = 0; index < weights.length; ++index) {
         total += weights[index];
         if (roll <= total) {
            chosen = index;
            break;
         }
      }

      MainCanvas.aa.setAnim(chosen + 1, 1);
   }

   private void af_void() {
      if (this.aa.isFinished()) {
         if (this.aRint == -1) {
            this.ag_void();
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
               MainCanvas.moveCamera();
            }

            this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
         } else {
            this.ag_void();
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
               MainCanvas.moveCamera();
               this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
            }
         }
      } else {
         if (this.aRint == -1) {
            // Progress is b_int() steps of a truncated per-step size, so getAframeCount() must not be 0.
            this.aSint = this.gint + this.aa.b_int() * ((this.aUint - this.gint) / this.aa.getAframeCount());
            this.aTint = this.hint + this.aa.b_int() * ((this.aVint - this.hint) / this.aa.getAframeCount());
            if (this == MainCanvas.hh) {
               MainCanvas.adint = 8;
               MainCanvas.eintintintint_void(Obj_g.bint_int(this.aSint), Obj_g.bint_int(this.aTint), this.afint, this.agint);
               MainCanvas.moveCamera();
            }

            this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
         }

         this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
      }
   }

   private void ag_void() {
      if (this.aRint != -1) {
         this.iint = this.aRint;
      }

      this.gint = this.aUint;
      this.hint = this.aVint;
      this.zboolean = false;
      if (this == MainCanvas.hh) {
         this.Kint = 0;
         this.Jint = -1;
         // These animation states are not carried over after a move and fall back to 0.
         if (boint == 2 || boint == 3 || boint == 12 || boint == 13 || boint == 5) {
            boint = 0;
         }

         this.setPlayerState(boint);
      }

      // Recomputed the same way as in jh_void when no level was given.
      if (this.iint == -1) {
         this.iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)))
               & ~0xf0;
      }
   }

   private boolean aintintint_boolean(int tile, int dx, int dy) {
      if (Gint == 7) {
         return false;
      } else if (MainCanvas.aMint != -1 && !MainCanvas.Sboolean) {
         return false;
      } else if (isUnderHigherLayer(this)) {
         return false;
      } else {
         int altTile = -1;
         if (dx != 0 && dy != 0) {
            return false;
         } else {
            this.aUint = this.gint;
            this.aVint = this.hint;
            // aQint 2 marks a climb of exactly two levels. aUint and aVint receive the target tile
            // centre.
            this.aQint = 2;
            int nextTile;
            if (dx != 0 && dy == 0) {
               // This is two rows up in the neighbouring column. With width 10, tile 55 and dx 1,
               // it gives 36.
               nextTile = tile + dx - (Obj_d.c_int() << 1);
               // A sideways climb needs the current tile's level to equal iint.
               if ((MainCanvas.kintint_int(0, tile) & ~0xf0) != this.iint) {
                  return false;
               }
            } else if (dy < 0) {
               nextTile = tile - Obj_d.c_int() * 3;
               altTile = tile - (Obj_d.c_int() << 1);
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, tile - Obj_d.c_int()), 16)) {
               nextTile = tile - Obj_d.c_int();
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.c_int() + tile), 32) == !this.b_boolean()) {
               nextTile = tile + (Obj_d.c_int() << 1);
            } else {
               nextTile = tile;
            }

            int tileCount = Obj_d.c_int() * Obj_d.d_int();
            if (nextTile >= 0 && nextTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, nextTile), 64)) {
               int newType = MainCanvas.kintint_int(0, nextTile) & ~0xf0;
               int row = nextTile / Obj_d.c_int();
               this.aUint = Obj_g.aint_int((nextTile - Obj_d.c_int() * row) * 24 + 12);
               this.aVint = Obj_g.aint_int(row * 24 + 12);
               if (newType - 2 == this.iint && this.acint == 0) {
                  // MainCanvas.hh is held back. From aWint -1 it gets five true returns without
                  // moving and moves on the sixth call. Other objects move at once.
                  if (this == MainCanvas.hh && 4 > this.aWint) {
                     ++this.aWint;
                     return true;
                  }

                  this.aWint = -1;
                  int row2 = tile / Obj_d.c_int();
                  int col = tile - Obj_d.c_int() * row2;
                  if (dx != 0 && dy == 0) {
                     // Column 3 gives x 96 when moving left and 72 when moving right.
                     this.gint = Obj_g.aint_int(col * 24 + (dx < 0 ? 24 : 0));
                     this.hint = Obj_g.aint_int(row2 * 24 + 12 - 1);
                  } else if (dy < 0) {
                     this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                     this.hint = Obj_g.aint_int(row2 * 24 + 12 - 3);
                  } else {
                     this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                     if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, tile - Obj_d.c_int()), 16)) {
                        this.hint = Obj_g.aint_int(row2 * 24 + 18 - 1);
                     } else {
                        this.hint = Obj_g.aint_int(row2 * 24 + 24 + 18 - 1);
                     }
                  }

                  this.iint = newType;
                  this.aRint = -1;
                  this.afint = dx;
                  this.agint = dy;
                  return true;
               }
            }

            if (dy < 0 && altTile >= 0 && altTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, altTile), 64)) {
               int altType = MainCanvas.kintint_int(0, altTile) & ~0xf0;
               int altRow = altTile / Obj_d.c_int();
               this.aUint = Obj_g.aint_int((altTile - Obj_d.c_int() * altRow) * 24 + 12);
               this.aVint = Obj_g.aint_int(altRow * 24 + 12);
               if (altType - 2 == this.iint && this.acint == 0) {
                  // The two-row alternative holds MainCanvas.hh for nine calls instead of five.
                  if (this == MainCanvas.hh && 8 > this.aWint) {
                     ++this.aWint;
                     return true;
                  }

                  this.aWint = -1;
                  altRow = tile / Obj_d.c_int();
                  int col = tile - Obj_d.c_int() * altRow;
                  this.gint = Obj_g.aint_int(col * 24 + 12 - 1);
                  this.hint = Obj_g.aint_int(altRow * 24 + 12 - 3);
                  this.iint = altType;
                  this.aRint = -1;
                  this.afint = dx;
                  this.agint = dy;
                  return true;
               }
            }

            // aQint 3 marks a drop of exactly two levels. The position is left alone and the
            // target level goes to aRint.
            this.aQint = 3;
            this.aUint = this.gint;
            if (dx != 0 && dy == 0) {
               if (dx < 0 && Obj_g.bint_int(this.gint) / 24 == 0 || dx > 0 && Obj_d.iint == Obj_g.bint_int(this.gint) / 24) {
                  return false;
               }
               // This is two rows down in the neighbouring column. Width 10, tile 55 and dx -1
               // give 74.
               nextTile = tile + dx + (Obj_d.c_int() << 1);
               int row3 = nextTile / Obj_d.c_int();
               this.aUint = this.gint + Obj_g.aint_int(16) * dx;
               this.aVint = Obj_g.aint_int(row3 * 24 + 12);
            } else if (dy > 0) {
               nextTile = tile + Obj_d.c_int() * 3;
               int row4 = nextTile / Obj_d.c_int();
               this.aVint = Obj_g.aint_int(row4 * 24 + 12);
            } else {
               nextTile = tile - Obj_d.c_int();
               this.aVint = this.hint;
            }

            if (nextTile >= 0 && nextTile < tileCount && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, nextTile), 64)) {
               int tileVal = MainCanvas.kintint_int(0, nextTile);
               if (!MainCanvas.bintint_boolean(tileVal, 32)) {
                  tileVal &= ~0xf0;
                  if (tileVal + 2 == this.iint && this.acint == 0) {
                     this.aRint = tileVal;
                     this.aWint = -1;
                     return true;
                  }
               }
            }

            return false;
         }
      }
   }

   /**
    * Picks a climb, a gap hop, a straight drop or an arc drop. Bboolean and Cboolean are cleared
    * each call; Bboolean is set by an arc drop and Cboolean by a hop.
    */
   private boolean bintintint_boolean(int tile, int originalDirX, int originalDirY) {
      if (Gint == 7 || this.b_boolean()) {
         return false;
      } else if (this.acint > 0) {
         return false;
      } else {
         int dirX = originalDirX;
         int dirY = originalDirY;
         // diagonal input keeps only one axis, chosen by the facing
         if (dirX != 0 && dirY != 0) {
            if (this.abytes[1] != 2 && this.abytes[1] != 0) {
               dirX = 0;
            } else {
               dirY = 0;
            }
         }

         Bboolean = false;
         Cboolean = false;
         int widthTile = Obj_d.c_int();
         int tx = Obj_g.bint_int(this.gint) / 24;
         int ty = Obj_g.bint_int(this.hint) / 24;
         int heightTile = Obj_d.d_int();
         int dx;
         if (dirX > 0) {
            dx = 1;
         } else if (dirX == 0) {
            dx = 0;
         } else {
            dx = -1;
         }

         int dy;
         if (dirY > 0) {
            dy = 1;
         } else if (dirY == 0) {
            dy = 0;
         } else {
            dy = -1;
         }

         int startIdx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
         int bestStep = -1;
         int bestType = -1;
         boolean flag = false;
         int n = 5;
         if (dx != 0 && dy != 0) {
            n = 3;
         }

         if (Gint == 13) {
            n = this.iint;
         }

         // For vertical input the climb is tried before the scan. If it succeeds, this method
         // returns false and the scan does not run.
         if (dirX == 0 && this.aintintint_boolean(tile, dirX, dirY)) {
            return false;
         }

         // straight search for a tile on the current level or the highest lower one
         for (int step = 1; step <= n + 1; ++step) {
            int checkIdx = step * dx + startIdx + step * dy * widthTile;
            if (step * dx + tx >= 0 && step * dx + tx < widthTile && step * dy + ty >= 0 && step * dy + ty < heightTile) {
               int checkType = MainCanvas.kintint_int(0, checkIdx) & ~0xf0;
               if (checkType < this.iint) {
                  flag = true;
               }

               // A same-level tile seen after a lower one is a gap to hop across, and the level
               // stays iint.
               if (checkType == this.iint && flag) {
                  this.aintintint_void(step * dx, step * dy, step);
                  this.aRint = this.iint;
                  Cboolean = true;
                  return true;
               }

               // Level 15 ends a horizontal scan but not a vertical one. Flags 96 and 64 always
               // end it.
               if (checkType >= this.iint && (checkType != 15 || checkType == 15 && dy == 0)
                     || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 96)
                     || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 64)) {
                  break;
               }

               // Only vertical scans record a landing. The highest lower level under 15 wins, and
               // its flag 32 must match b_boolean.
               if (checkType < this.iint && checkType > bestType && dx == 0 && checkType < 15
                     && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 32) == this.b_boolean()) {
                  bestStep = step;
                  bestType = checkType;
               }
            }
         }

         // A climb found here wins over any hop or drop found by the scan, and it is reported as
         // false.
         if (this.aintintint_boolean(tile, dirX, dirY)) {
            return false;
         } else if (bestStep != -1 && bestType != -1) {
            // When the tile just before the landing has flag 16, the landing moves two more tiles
            // down.
            if (dy > 0) {
               int idx = (bestStep - 1) * dx + startIdx + (bestStep - 1) * dy * widthTile;
               if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, idx), 16)) {
                  bestStep += 2;
               }
            }

            // A refused large drop still falls through to return true without moving. Only the
            // bhint count lets a later call succeed.
            if (this.aintintboolean_boolean(this.iint, bestType, false)) {
               this.aintintint_void(bestStep * dx, bestStep * dy, bestStep);
               // The climb path through aintintint_void reaches ai_void, which zeroes aPint, so
               // the damage amount must be set after it. pint_void gives diff-5: an eight-level
               // drop sets aPint to 3, which costs 45 from ashorts[0] on landing.
               if (this.iint - bestType >= 6) {
                  this.pint_void(this.iint - bestType);
               }

               // Only upward moves take the new level now. Other moves take it from aRint when
               // ah_void finishes.
               if (dy < 0) {
                  this.iint = bestType;
               }

               // This doubles the speed set by aintintint_void. Only vertical scans reach here, so
               // going up 96 becomes 192 and going down 64 becomes 128.
               this.bgint <<= 1;
               this.aRint = bestType;
            }

            return true;
         } else if (dy != 0) {
            return false;
         } else {
            // jump down and forward along an arc
            int curTx = Obj_g.bint_int(this.gint) / 24;
            int curTy = Obj_g.bint_int(this.hint) / 24;

            for (int k = 2; k < 15; ++k) {
               int checkX = curTx + (k - 1) * dx;
               int checkY = curTy + k + 1;
               boolean canMove = true;
               if ((k - 1) * dx + tx >= 0 && (k - 1) * dx + tx < widthTile && ty + k + 1 >= 0 && ty + k + 1 < heightTile) {
                  int checkIdx = (k + 1) * widthTile + startIdx + (k - 1) * dx;
                  // From k 7 on, the checked cell stays five across and seven down while k keeps
                  // growing, so a drop of 7 to 14 levels there matches.
                  if (k > 6) {
                     checkIdx = widthTile * 7 + startIdx + dx * 5;
                     checkX = curTx + dx * 5;
                     checkY = curTy + 7;
                  }

                  int checkType = MainCanvas.kintint_int(0, checkIdx) & ~0xf0;
                  // The cell must lie exactly k levels below iint.
                  if (checkType + k == this.iint) {
                     int diffX = Obj_g.bint_int(this.gint) - curTx * 24;
                     int diffY = Obj_g.bint_int(this.hint) - curTy * 24;
                     // The target keeps the offset inside the tile. For example, x 80 in column 3
                     // (offset 8) with dx 1 and k 2 gives targetX 24.
                     int targetX = checkX * 24 + diffX - Obj_g.bint_int(this.gint);
                     int targetY = checkY * 24 + diffY - Obj_g.bint_int(this.hint);
                     int px = targetX / 2;
                     int py = targetY / 2;
                     // The arc height is one tile per level dropped, halved when Gint is 13.
                     int pz = k * 24;
                     if (Gint == 13) {
                        pz >>= 1;
                     }

                     if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, checkIdx), 32)) {
                        // sample the arc and stop if it passes through a blocking tile
                        for (int progress = 32; progress < Obj_g.d_; progress += 32) {
                           Obj_g.aintintintintintintintintintint_void(0, 0, 0, px, py, pz, targetX, targetY, 0, progress);
                           int gx = this.gint + Obj_g.aint_int(Obj_g.h_);
                           int gy = this.hint + Obj_g.aint_int(Obj_g.i_ - Obj_g.j_);
                           int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gx), Obj_g.bint_int(gy)));
                           int lvl = cell & ~0xf0;
                           // A sample blocks when it lacks flags 80 and 64 and its level is iint
                           // or higher or 15. Any sample with flag 32 also blocks.
                           if (!MainCanvas.bintint_boolean(cell, 80) && !MainCanvas.bintint_boolean(cell, 64)
                                 && (lvl >= this.iint || lvl == 15)
                                 || MainCanvas.bintint_boolean(cell, 32)) {
                              canMove = false;
                              break;
                           }
                        }

                        if (canMove) {
                           // Gint 12 and 13 skip the large-drop delay.
                           boolean forceBreak = Gint == 12 || Gint == 13;
                           if (this.aintintboolean_boolean(this.iint, checkType, forceBreak)) {
                              this.aXint = Obj_g.bint_int(this.gint);
                              this.aYint = Obj_g.bint_int(this.hint);
                              this.bcint = targetX;
                              this.bdint = targetY;
                              this.beint = 0;
                              this.aZint = px;
                              this.baint = py;
                              this.bbint = pz;
                              // The start is shifted 48 lower and bdint reduced by as much, so
                              // the landing point stays on the checked cell.
                              if (Gint == 13) {
                                 this.aYint += 48;
                                 this.bdint -= 48;
                              }

                              this.bgint = 64;
                              this.ai_void();
                              if (this.iint - checkType >= 6) {
                                 this.pint_void(this.iint - checkType);
                              }

                              this.aRint = checkType;
                              Bboolean = true;
                           }

                           // Once the arc is clear, this returns true even if the delay refused
                           // the jump.
                           return true;
                        }
                     }
                  }
               }
            }

            return false;
         }
      }
   }

   private void ah_void() {
      int prevTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      Obj_g.aintintintintintintintintintint_void(0, 0, 0, this.aZint, this.baint, this.bbint, this.bcint, this.bdint, 0, Obj_g.bint_int(this.bfint));
      this.gint = Obj_g.aint_int(this.aXint + Obj_g.h_);
      this.hint = Obj_g.aint_int(this.aYint + Obj_g.i_ - Obj_g.j_);
      // Bboolean is static, so it reflects the latest bintintint_boolean call of any object.
      // Halving bgint just before progress would reach 256 slows the last step.
      if (Bboolean && this.bfint < Obj_g.aint_int(256) && this.bfint + this.bgint * Obj_g.b_ >= Obj_g.aint_int(256)) {
         this.bgint /= 2;
      }

      MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
      int newTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      // Stepping from a tile without flag 64 onto one with it hands over to state 12 and ends this
      // update.
      if (!this.cintint_boolean(prevTile, 0)) {
         if (boint != 13) {
            newTile -= Obj_d.c_int() << 1;
            boolean handled;
            if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, newTile), 96)) {
               int col = newTile % Obj_d.c_int();
               newTile /= Obj_d.c_int();
               this.gint = Obj_g.aint_int(col * 24 + 12);
               this.hint = Obj_g.aint_int(newTile * 24 + 12);
               this.bjint = 168;
               this.bkint = -1;
               this.setPlayerState(13);
               handled = true;
            } else {
               handled = false;
            }

            if (handled) {
               return;
            }
         }

         // Progress runs to 256. A bgint of 0 finishes on this call.
         if (this.bfint <= Obj_g.aint_int(256)) {
            this.bfint += this.bgint * Obj_g.b_;
            if (this.bgint == 0) {
               this.bfint = Obj_g.aint_int(256);
            }

            if (this.bfint >= Obj_g.aint_int(256)) {
               this.bfint = Obj_g.aint_int(256);
               this.gint = Obj_g.aint_int(this.aXint + this.bcint);
               this.hint = Obj_g.aint_int(this.aYint + this.bdint);
               this.iint = this.aRint;
               if (getAction(this) == 3) {
                  this.Aboolean = false;
                  // States 2, 3, 12 and 13 are not restored; state 0 is used instead.
                  if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                     boint = 0;
                  }

                  this.setPlayerState(boint);
               } else if (getAction(this) == 5) {
                  if (this.aa.isFinished()) {
                     this.Aboolean = false;
                     if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                        boint = 0;
                     }

                     this.setPlayerState(boint);
                  }
               } else if (this.aPint > 0) {
                  this.dint |= 1024;
                  setAction(this, 30, this.abytes[1], 1);
                  // aPint 2 costs 30, and ashorts[0] is clamped at 0 below.
                  this.ashorts[0] -= this.aPint * 15;
                  MainCanvas.mint_void(250);
                  this.iint = this.aRint;
                  MainCanvas.sint = 30;
                  if (this.ashorts[0] <= 0) {
                     this.ashorts[0] = 0;
                     if (this.abytes[0] != 1) {
                        this.die();
                     } else {
                        setAction(this, 30, this.abytes[1], -1);
                        this.handleCommand(7, this);
                        MainCanvas.kint_void(2);
                     }
                  }

                  // For example, aPint 2 gives -1000.
                  this.aKint = this.aPint * -500;
                  MainCanvas.bintintboolean_void(1, 30, true);
                  this.Aboolean = false;
                  if (this == MainCanvas.hh) {
                     if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                        boint = 0;
                     }

                     this.setPlayerState(boint);
                  }
               } else {
                  setAction(this, 5, this.abytes[1], 1);
                  MainCanvas.bintintboolean_void(1, 30, true);
               }
            }
         }
      }
   }

   private boolean aintintboolean_boolean(int level, int targetLevel, boolean force) {
      // large drops are delayed by a growing retry counter
      if (level - targetLevel >= 4 && !force) {
         // From bhint -1, a drop of d levels is refused d+1 times, so a four-level drop goes
         // through on the sixth call. Small or forced drops do not reset bhint, so a count left by
         // an earlier attempt carries over.
         if (level - targetLevel > this.bhint) {
            ++this.bhint;
            return false;
         }

         this.bhint = -1;
      }

      return true;
   }

   private void aintintint_void(int directionX, int directionY, int step) {
      int tx = Obj_g.bint_int(this.gint) / 24;
      int ty = Obj_g.bint_int(this.hint) / 24;
      this.aXint = tx * 24 + 12;
      this.aYint = ty * 24 + 12;
      this.bcint = directionX * 24;
      this.bdint = directionY * 24;
      this.beint = 0;
      // Vertical moves get speed 96, and horizontal and downward ones get 64.
      if ((directionX > 0 ? 1 : (directionX == 0 ? 0 : -1)) == 0) {
         this.bcint = 0;
         this.bgint = 96;
      }

      if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) == 0) {
         this.bdint = 0;
         this.bgint = 64;
      }

      this.aZint = this.bcint / 2;
      this.baint = this.bdint / 2;
      // Integer division: step 1 gives height 0, step 3 gives 24 and step 5 gives 48. Horizontal
      // moves halve it.
      this.bbint = step / 2 * 24;
      if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) == 0) {
         this.bbint /= 2;
      } else if ((directionY > 0 ? 1 : (directionY == 0 ? 0 : -1)) > 0) {
         this.bgint = 64;
      }

      // The start moves 48 down and the offset shrinks by the same 48, so the end point
      // aYint+bdint is unchanged.
      if (Gint == 13) {
         this.aYint += 48;
         this.bdint -= 48;
      }

      this.ai_void();
   }

   /**
    * Starts a jump at progress 0 with aPint cleared, so callers set aPint afterwards.
    */
   private void ai_void() {
      this.bfint = 0;
      this.aPint = 0;
      this.bjint = 4;
      this.bkint = 1;
      MainCanvas.bintintboolean_void(1, 36, true);
      this.setPlayerState(3);
   }

   /**
    * Called only for drops of 6 or more: 6 gives 1 and 10 gives 5.
    */
   private void pint_void(int diff) {
      this.aPint = diff - 6 + 1;
   }

   /**
    * Only a step onto flag 64 from a tile without it counts. Moving between flag-64 tiles returns
    * false.
    */
   private boolean cintint_boolean(int prevTile, int dir) {
      int curTile = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
      if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, prevTile), 64)
            && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, curTile), 64)) {
         int col = curTile % Obj_d.c_int();
         curTile /= Obj_d.c_int();
         if (dir > 0) {
            this.aUint = Obj_g.aint_int(col * 24 + 12);
            this.aVint = Obj_g.aint_int((curTile + 3) * 24 + 12);
            this.bjint = 167;
            this.bkint = 1;
            this.bmint = -1;
            this.setPlayerState(12);
         } else {
            this.gint = Obj_g.aint_int(col * 24 + 12);
            this.hint = Obj_g.aint_int(curTile * 24 + 12);
            this.bjint = 165;
            this.bkint = -1;
            this.bmint = -1;
            this.setPlayerState(12);
         }

         return true;
      } else {
         return false;
      }
   }

    private void aj_void() {
        this.acint = 0;
        int oldX = this.gint;
        int oldY = this.hint;
        if (getAction(this) == 167) {
            if (!this.aa.isFinished()) {
                // Integer step per frame times the current frame, measured from the current gint.
                // With gint 0, aUint 100, getAframeCount 4 and frame 2 this gives 0 + 2 * 25 = 50. Division
                // comes first, so a gap smaller than getAframeCount gives no step.
                this.aSint = this.gint + this.aa.b_int() * ((this.aUint - this.gint) / this.aa.getAframeCount());
                this.aTint = this.hint + this.aa.b_int() * ((this.aVint - this.hint) / this.aa.getAframeCount());
                MainCanvas.adint = 8;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.aSint), Obj_g.bint_int(this.aTint), this.afint, this.agint);
                MainCanvas.moveCamera();
                this.aa.advance(Obj_g.b_);
                return;
            } else {
                // Finished: snap to the target. oldX and oldY are reset too, so later rollbacks in
                // this call return to the snapped spot.
                this.gint = this.aSint;
                this.hint = this.aTint;
                oldX = this.gint;
                oldY = this.hint;
                this.bjint = 166;
                this.bkint = -1;
                setAction(this, this.bjint, this.abytes[1], this.bkint);
            }
        }
        int bx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        int[] dirBuf = new int[2];
        aintsboolean_void(dirBuf, true);
        int dx = dirBuf[0];
        int dy = dirBuf[1];
        this.aint = dy;
        int moveX = Obj_g.bint_int(asint * Obj_g.b_);
        int moveY = Obj_g.bint_int(asint * Obj_g.b_);
        int frame = this.aa.b_int();
        // Moves at most one step per animation frame, and only while aa shows animation 33 or 34.
        // bmint remembers the frame already stepped on.
        if ((this.aa.getAnim() == 33 || this.aa.getAnim() == 34) && frame != this.bmint) {
            this.gint += dx * moveX;
            this.hint += dy * moveY;
            this.bmint = frame;
        }
        this.iint = MainCanvas.kintint_int(0, bx) & ~0xf0;
        // && binds first. A blocked horizontal step with bhint at -1 returns at once. It keeps the
        // moved position and leaves afint, agint and aa untouched. Blocked with any other bhint
        // undoes both axes. Unblocked clears bhint and undoes only x, so past here only vertical
        // motion survives.
        if (dx != 0 && bintintint_boolean(bx, dx, dy)) {
            if (this.bhint == -1) {
                return;
            } else {
                this.gint = oldX;
                this.hint = oldY;
            }
        } else {
            this.bhint = -1;
            this.gint = oldX;
        }
        if (dy < 0) {
            // moveY is reused as a cell index, 3 * Obj_d.c_int() before bx. If that cell has flag
            // 64, nothing below is checked.
            moveY = bx - Obj_d.c_int() * 3;
            if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveY), 64)) {
                if (aintintint_boolean(bx, dx, dy)) {
                    if (this.aWint == -1) {
                        this.afint = dx;
                        this.agint = dy;
                        setPlayerState(2);
                    } else {
                        this.gint = oldX;
                        this.hint = oldY;
                    }
                } else {
                    // Retry one Obj_d.c_int() further back; only if that also fails is the move
                    // undone.
                    if (!aintintint_boolean(bx - Obj_d.c_int(), dx, dy)) {
                        this.gint = oldX;
                        this.hint = oldY;
                    }
                }
            }
        } else if (dy > 0) {
            // moveY now holds the cell at the moved position; without flag 64 there the state
            // drops to 0.
            moveY = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
            if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveY), 64)) {
                this.bjint = 0;
                this.bkint = -1;
                setPlayerState(0);
            }
        }

        this.afint = dx;
        this.agint = dy;

        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        if (dy != 0) {
            MainCanvas.adint = 8;
            MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
        }
    }

    private void ak_void() {
        int oldX = this.gint;
        int oldY = this.hint;
        int bx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        int[] dirBuf = new int[2];
        aintsboolean_void(dirBuf, false);
        int dx = dirBuf[0];
        int dy = dirBuf[1];
        this.aint = dx;
        int moveX = Obj_g.bint_int(atint * Obj_g.b_);
        int moveY = Obj_g.bint_int(atint * Obj_g.b_);
        this.gint += dx * moveX;
        this.hint += dy * moveY;
        this.iint = MainCanvas.kintint_int(0, bx) & ~0xf0;
        moveX = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        // Sampled at the moved position, while bx is the cell before moving.
        boolean inDoorZone = MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveX), 96);
        if (dx > 0 && inDoorZone) {
            this.bjint = 169;
            this.bkint = -1;
            setAction(this, this.bjint, this.abytes[1], this.bkint);
        } else {
            if (dx < 0 && inDoorZone) {
                this.bjint = 168;
                this.bkint = -1;
                setAction(this, this.bjint, this.abytes[1], this.bkint);
            } else {
                // Each call with down held and bhint at least 2 restarts 171 and sets blint back
                // to 0.
                if (dy > 0 && this.bhint >= 2) {
                    this.bjint = 171;
                    this.bkint = 1;
                    this.blint = 0;
                    setAction(this, this.bjint, this.abytes[1], this.bkint);
                } else if (this.bjint != 171 || this.blint >= 4 && dy <= 0) {
                    this.bjint = 170;
                    this.bkint = -1;
                    this.blint = 0;
                    setAction(this, this.bjint, this.abytes[1], this.bkint);
                }
            }
        }
        if (this.bjint == 171) {
            this.blint++;
        }
        // Horizontal input overrides vertical for the tests below, though hint was already moved
        // with the original dy.
        if (dx != 0) {
            dy = 0;
            MainCanvas.bintintboolean_void(1, 35, true);
        }
        // && binds tighter, so this is (dy != 1 and (no dx or in the door zone)) or
        // bintintint_boolean false. When it holds, bhint is cleared and only the door zone keeps
        // the new x. Otherwise bhint == -1 returns with both moved coordinates kept.
        if (dy != 1 && (dx == 0 || inDoorZone) || !bintintint_boolean(bx, dx, dy)) {
            this.bhint = -1;
            if (!inDoorZone) {
                this.gint = oldX;
            }
        } else {
            if (this.bhint == -1) {
                return;
            }
            this.gint = oldX;
        }

        // y is always rolled back here, so this method keeps vertical movement only through the
        // early return.
        this.hint = oldY;
        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        MainCanvas.adint = 8;
        MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
    }

    private void bhboolean_void(Entity h, boolean flag) {
        int dx = this.gint - h.gint;
        int dy = this.hint - h.hint;
        // Each axis is pushed 24, converted by Obj_g.aint_int, further from h. A zero difference
        // counts as positive, so coincident objects still separate.
        dx += Obj_g.aint_int((dx < 0 ? -1 : 1) * 24);
        dy += Obj_g.aint_int((dy < 0 ? -1 : 1) * 24);
        // The +1 keeps len at least 1, so the divisions below never divide by zero.
        int len = Obj_g.bint_int(Obj_g.eint_int(dy) + Obj_g.eint_int(dx)) + 1;
        // Division comes before multiplication: dx 100 with len 30 gives 3 * 32 = 96, not 106.
        this.bint = dx / len * 32;
        this.cint = dy / len * 32;
        // Each axis also takes a share of h's velocity on the other axis, weighted by this axis's
        // distance over twice len.
        this.bint += Obj_g.eint_int(h.cint) * (Obj_g.bint_int(dx) + (dx < 0 ? -1 : 1)) / (len << 1);
        this.cint += Obj_g.eint_int(h.bint) * (Obj_g.bint_int(dy) + (dy < 0 ? -1 : 1)) / (len << 1);
        // direction byte is kept in the range 0..15
        this.abytes[1] = 0;
        // Vertical velocity wins: down gives -4 (12 after the wrap), up 4, right 0, left 8. The
        // halving reads the freshly cleared 0, so those cases yield only 0 and 8.
        if (this.cint > 0) {
            this.abytes[1] = -4;
        } else if (this.cint < 0) {
            this.abytes[1] = 4;
        } else if (this.bint > 0) {
            this.abytes[1] /= 2;
        } else if (this.bint < 0) {
            this.abytes[1] = (byte) (8 - this.abytes[1] / 2);
        }
        if (this.abytes[1] < 0) {
            this.abytes[1] += 16;
        }
        // h keeps 8/10 of its velocity, truncated toward zero: 50 becomes 400 / 10 = 40, and -50
        // becomes -40.
        h.bint = (h.bint << 3) / 10;
        h.cint = (h.cint << 3) / 10;
    }

    /**
     * Places this beside other at point 0/1 or 2/3 of the tile bank rectangle and returns true on
     * success. The hh path with a non-null MainCanvas.bh instead moves bh beside kh and releases
     * kh, so kh must be set there.
     */
    private boolean exitVehicle(Entity other, boolean flip) {
        boolean result;
        // Checked before MainCanvas.Mboolean, so this branch can succeed while that is set; it
        // needs kh non-null.
        if (this.abytes[0] == 1 && other.vint == 14 && Hint > 0) {
            if (hboolean || Dboolean) {
                kh.cint = 0;
                kh.bint = 0;
                kh.aaint = 0;
                kh.aint = 0;
                kboolean = true;
                result = true;
            } else {
                result = false;
            }
        } else {
            hboolean = false;
            if (MainCanvas.Mboolean) {
                result = false;
            } else if (this.abytes[0] == 1 && other.aint > 0) {
                Eint = 2;
                result = false;
            } else {
                Eint = 0;
                if (other == MainCanvas.hh && this.abytes[0] == 1) {
                    if (MainCanvas.bh == null) {
                        mboolean = false;
                        result = true;
                    } else {
                        MainCanvas.bh.alint = kh.gint;
                        MainCanvas.bh.amint = kh.hint;
                        MainCanvas.bh.aDint = kh.aDint;
                        MainCanvas.bh.iint = kh.iint;
                        MainCanvas.bh.auint = kh.auint;
                        SpriteBank tileBank = kh.aa.getBank();
                        int tileNo = tileBank.getFrameId(kh.aa.getAnim(), 0);
                        int[] rect = tileBank.aint_ints(tileNo);
                        if (rect == null) {
                            result = false;
                        } else {
                            short tileIdx = tileBank.bshorts[kh.aa.getAnim()];
                            int tileA = tileBank.getAframeOffsetX(tileIdx);
                            int tileB = tileBank.getAframeOffsetY(tileIdx);
                            rect[0] += tileA;
                            rect[1] += tileB;
                            rect[2] += tileA;
                            rect[3] += tileB;
                            // Bit 0 of cbytes mirrors the x values and swaps which point is tried
                            // first.
                            if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                                rect[0] = -rect[0];
                                rect[2] = -rect[2];
                                if (flip) {
                                    flip = false;
                                } else {
                                    flip = true;
                                }
                            }
                            if (!flip) {
                                MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[0]);
                                MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[1]);
                            } else {
                                MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[2]);
                                MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[3]);
                            }
                            // Gint is 0 only while the checks run; every exit from here, success
                            // included, sets it to 6.
                            Gint = 0;
                            updateCollisionBox(MainCanvas.bh);
                            MainCanvas.bh.iint = MainCanvas.hh.iint;
                            Entity hit = collideWithObjects(MainCanvas.bh, dh, true, true);
                            tileA = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(MainCanvas.bh.gint), Obj_g.bint_int(MainCanvas.bh.hint)));
                            tileB = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint)));
                            if (other.b_boolean() && !Dboolean) {
                                // Needs flag 0 at the target cell, flag 32 under kh, a rise of at
                                // most 2 over kh.iint, and other.eintint_boolean at the target.
                                // Dboolean skips these and the vint 14 check.
                                if (!MainCanvas.bintint_boolean(tileA, 0) || !MainCanvas.bintint_boolean(tileB, 32) || (tileA & ~0xf0) - kh.iint > 2 || !other.eintint_boolean(Obj_g.bint_int(MainCanvas.bh.gint), Obj_g.bint_int(MainCanvas.bh.hint))) {
                                    Gint = 6;
                                    return false;
                                }
                            } else if (other.vint == 14 && !Dboolean && !MainCanvas.bintint_boolean(tileA, 112)) {
                                Gint = 6;
                                return false;
                            }
                            // first spot blocked: try the other offset
                            if (!other.b_boolean() && other.vint != 14 && !Dboolean && (collideWithMap(MainCanvas.bh, true) || hit != null && hit != MainCanvas.hh)) {
                                if (flip) {
                                    MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[0]);
                                    MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[1]);
                                } else {
                                    MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[2]);
                                    MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[3]);
                                }
                                updateCollisionBox(MainCanvas.bh);
                                hit = collideWithObjects(MainCanvas.bh, dh, true, true);
                                if (collideWithMap(MainCanvas.bh, true) || hit != null && hit != MainCanvas.hh) {
                                    Gint = 6;
                                    return false;
                                }
                            }
                            Gint = 6;

                            MainCanvas.bh.setPlayerState(0);
                            if (other.vint != 14 && !other.b_boolean()) {
                                MainCanvas.hh.iint = kh.iint;
                            } else {
                                MainCanvas.hh.iint = tileA & ~0xf0;
                            }
                            // Unlike the other aa placements here, this one subtracts
                            // Obj_d.cint_int(0) and dint_int(0).
                            MainCanvas.hh.aa.aintint_void(Obj_g.bint_int(MainCanvas.hh.gint) - Obj_d.cint_int(0), Obj_g.bint_int(MainCanvas.hh.hint) - Obj_d.dint_int(0));
                            // Must run before kh is cleared below, because the match tests node.ah
                            // == kh. Nodes are walked from dh through bh.
                            if (MainCanvas.aMint >= 0) {
                                Entity node = dh;
                                while (node != null) {
                                    if (node.abytes[6] == 2 && node.ah == kh && (node.dint & 0x1000) == 4096) {
                                        node.exitVehicle(kh, false);
                                        node.abyteh_void((byte) 3, MainCanvas.hh);
                                    }
                                    node = node.bh;
                                }
                            }

                            // Clears both bits of 0x600000 and all motion before kh is released.
                            // From here kh is null until set again.
                            kh.dint &= ~0x600000;
                            kh.cint = 0;
                            kh.bint = 0;
                            kh.aaint = 0;
                            kh.aint = 0;
                            kh.updateVelocity();
                            kh = null;
                            MainCanvas.bh = null;
                            this.fh = null;
                            MainCanvas.oboolean = true;
                            MainCanvas.asint = 500;
                            MainCanvas.atint = -1;
                            MainCanvas.x_void();
                            mboolean = false;
                            result = true;
                        }
                    }
                } else {
                    SpriteBank tileBank = other.aa.getBank();
                    // Uses other's current frame, where the kh path uses frame 0.
                    int tileNo = tileBank.getFrameId(other.aa.getAnim(), other.aa.b_int());
                    int[] rect = tileBank.aint_ints(tileNo);
                    if (rect == null) {
                        result = false;
                    } else {
                        short tileIdx = tileBank.bshorts[other.aa.getAnim()];
                        int tileA = tileBank.getAframeOffsetX(tileIdx);
                        int tileB = tileBank.getAframeOffsetY(tileIdx);
                        rect[0] += tileA;
                        rect[1] += tileB;
                        rect[2] += tileA;
                        rect[3] += tileB;
                        if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                            rect[0] = -rect[0];
                            rect[2] = -rect[2];
                            if (flip) {
                                flip = false;
                            } else {
                                flip = true;
                            }
                        }
                        if (!flip) {
                            this.gint = other.gint + Obj_g.aint_int(rect[0]);
                            this.hint = other.hint + Obj_g.aint_int(rect[1]);
                        } else {
                            this.gint = other.gint + Obj_g.aint_int(rect[2]);
                            this.hint = other.hint + Obj_g.aint_int(rect[3]);
                        }
                        int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                        cell = MainCanvas.kintint_int(0, cell);
                        tileNo = cell & ~0xf0;
                        // Flag 16 counts the cell as level with other.
                        if (MainCanvas.bintint_boolean(cell, 16)) {
                            tileNo = other.iint;
                        }

                        // If the target is higher than other, try the other point; if that is
                        // higher too, fail.
                        if (tileNo > other.iint) {
                            if (flip) {
                                this.gint = other.gint + Obj_g.aint_int(rect[0]);
                                this.hint = other.hint + Obj_g.aint_int(rect[1]);
                            } else {
                                this.gint = other.gint + Obj_g.aint_int(rect[2]);
                                this.hint = other.hint + Obj_g.aint_int(rect[3]);
                            }
                            cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                            cell = MainCanvas.kintint_int(0, cell);
                            tileNo = cell & ~0xf0;
                            if (MainCanvas.bintint_boolean(cell, 16)) {
                                tileNo = other.iint;
                            }

                            if (tileNo > other.iint) {
                                return false;
                            }
                        }

                        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                        if (other.vint != 14 && !other.b_boolean()) {
                            this.iint = other.iint;
                        } else {
                            this.iint = tileNo;
                        }
                        this.fh = null;
                        this.aint = this.ashorts[7];
                        mboolean = false;
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Check only: the same point selection as the hh path of exitVehicle, against kh, with
     * nothing moved. Needs kh non-null once other is MainCanvas.hh.
     */
    private boolean bhboolean_boolean(Entity other, boolean flip) {
        boolean result;
        // && binds first: fails when abytes[0] is 1 with other.aint > 0, or when iboolean is
        // false.
        if (this.abytes[0] == 1 && other.aint > 0 || !iboolean) {
            result = false;
        } else if (Hint < 100 && other.vint == 14) {
            result = false;
        } else if (MainCanvas.Mboolean) {
            result = false;
        } else {
            if (other != MainCanvas.hh) {
                result = false;
            } else {
                int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint)));
                if (b_boolean() && !MainCanvas.bintint_boolean(cell, 32)) {
                    return false;
                } else {
                    SpriteBank tileBank = kh.aa.getBank();
                    int tileNo = tileBank.getFrameId(kh.aa.getAnim(), 0);
                    int[] rect = tileBank.aint_ints(tileNo);
                    if (rect == null) {
                        return false;
                    } else {
                        short tileIdx = tileBank.bshorts[kh.aa.getAnim()];
                        int tileA = tileBank.getAframeOffsetX(tileIdx);
                        int tileB = tileBank.getAframeOffsetY(tileIdx);
                        rect[0] += tileA;
                        rect[1] += tileB;
                        rect[2] += tileA;
                        rect[3] += tileB;
                        if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                            rect[0] = -rect[0];
                            rect[2] = -rect[2];
                            if (flip) {
                                flip = false;
                            } else {
                                flip = true;
                            }
                        }

                        int py;
                        if (!flip) {
                            // cell holds the target x from here.
                            cell = kh.gint + Obj_g.aint_int(rect[0]);
                            py = kh.hint + Obj_g.aint_int(rect[1]);
                        } else {
                            cell = kh.gint + Obj_g.aint_int(rect[2]);
                            py = kh.hint + Obj_g.aint_int(rect[3]);
                        }

                        if (b_boolean() && !eintint_boolean(Obj_g.bint_int(cell), Obj_g.bint_int(py))) {
                            return false;
                        } else {
                            int cellB = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(cell), Obj_g.bint_int(py)));
                            // (x & ~0xf0) - kh.iint < 3 matches the rise of at most 2 allowed in
                            // exitVehicle.
                            if (b_boolean() && MainCanvas.bintint_boolean(cellB, 0) && (cellB & ~0xf0) - kh.iint < 3) {
                                return true;
                            } else {
                                // For vint 14, both the target cell and the cell under kh need
                                // flag 112.
                                return vint == 14 && MainCanvas.bintint_boolean(cellB, 112) && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint))), 112);
                            }
                        }
                    }
                }
            }
            // result is only ever false here; every true comes from a direct return.
            return result;
        }
        return false;
    }

    /**
     * Reuses every list entry with abytes[6] == 2 whose ah is this object. A new one is created
     * only when none matches; when several match, the last one is kept.
     */
    private void al_void() {
        Entity newObj = null;
        Entity cur = dh;
        while (cur != null) {
            if (cur.abytes[6] == 2 && cur.ah == this) {
                cur.exitVehicle(this, false);
                newObj = cur;
                cur.abyteh_void(cur.abytes[7], MainCanvas.hh);
            }
            cur = cur.bh;
        }
        // Bit 32 of dint chooses which MainCanvas factory builds the replacement and which code (9
        // or 7) it receives.
        if (newObj == null) {
            if ((dint & 32) != 0) {
                newObj = MainCanvas.spawnPerson(gint, hint, true, -1);
                newObj.abyteh_void((byte) 9, MainCanvas.hh);
            } else {
                newObj = MainCanvas.spawnPerson(gint, hint, false,
                        e_boolean() ? false : Obj_g.aintint_int(0, 2) == 0, -1);
                if (e_boolean()) {
                    newObj.abytes[14] = 0;
                    newObj.fint = 3;
                }
                newObj.abyteh_void((byte) 7, MainCanvas.hh);
            }
            // The counter is incremented only when a new object is created, not when an existing
            // one is reused.
            newObj.gboolean = true;
            MainCanvas.afint++;
            newObj.exitVehicle(this, false);
            newObj.aint = 0;
            newObj.updateVelocity();
            newObj.iint = iint;
        }
        // Setting abytes[0] to 2 also stops handleVehicleCommand from calling this again, because that call
        // requires abytes[0] == 3.
        abytes[0] = 2;
        // Clamped so that calling this more often than the counter was raised never leaves it
        // negative.
        if (--MainCanvas.agint < 0) {
            MainCanvas.agint = 0;
        }
    }
    /**
     * The low byte of code selects the action and the higher bits carry its argument. For example,
     * case 9 passes bits 8 to 15 to damageVehicle.
     */
    private void handleVehicleCommand(int code, Entity other) {
        switch (code & 0xff) {
            case 6:
                int packed = Obj_g.bint_int(code * 728);
                damageVehicle(packed >> 8 & 0xff);
                aJint = 2;
                if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13 && !MainCanvas.Jboolean
                        && other == MainCanvas.hh && this == MainCanvas.fh) {
                    MainCanvas.aCint = 1709;
                    MainCanvas.failMission();
                }
                // This object is replaced only when it is in state 3, has abytes[6] == 0 and
                // abytes[2] == -1, and bit 2048 of dint is clear. When that bit is set, handling
                // goes to MainCanvas instead.
                if (abytes[0] == 3 && abytes[6] == 0 && (dint & 2048) == 0 && abytes[2] == -1) {
                    al_void();
                } else if ((dint & 2048) != 0) {
                    MainCanvas.ahint_void(this, code);
                }
                break;
            case 7:
                if ((dint & 2048) != 0 && MainCanvas.aNint != 3) {
                    if (MainCanvas.aMint != -1 && MainCanvas.aNint == 9) {
                        MainCanvas.failMission();
                    }
                    MainCanvas.ahint_void(this, code);
                }
                destroyVehicle();
                break;
            default:
                break;
            case 9:
                if (!MainCanvas.Nboolean) {
                    damageVehicle(code >> 8 & 0xff);
                }
                break;
        }
    }
    /**
     * Folds codes onto shared values: 2 and 3 give 1, 5 gives 4, and any other value is returned
     * unchanged. For example, aint_int(3) is 1 and aint_int(0) is 0.
     */
    public static int aint_int(int d) {
        if ((d == 2) || (d == 3)) d = 1;
        if (d == 5) d = 4;
        return d;
    }
    /**
     * State change. The previous state is kept in boint. The same state, or state 10 while
     * MainCanvas.isInInterior() holds, is refused before any side effect. Later refusals (case 5, 6
     * or 11) return after the reset steps below have already run.
     */
    public final void setPlayerState(int newState) {
        if (newState == Gint) return;
        // cJint survives only a move from 11 to 6.
        if (Gint == 11 && newState != 11 && newState != 6) {
            cJint = 0;
        }
        if (MainCanvas.isInInterior() && newState == 10) return;

        aa.aint_void(0);
        boint = Gint;
        MainCanvas.xboolean = false;
        MainCanvas.oboolean = true;
        MainCanvas.asint = 500;
        MainCanvas.atint = -1;

        // Leaving state 5 with Jint set moves gint by half of Obj_g.aint_int(24): left when Iint
        // is 2, right when Iint is 0.
        if (boint == 5 && Jint != -1) {
            if (Iint == 2) gint -= Obj_g.aint_int(24) / 2;
            if (Iint == 0) gint += Obj_g.aint_int(24) / 2;
        }

        switch (newState) {
            case 0:
                ah = null;
                if (boint == 4 || boint == 5) {
                    MainCanvas.yboolean = false;
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                    MainCanvas.cintint_void(gint, hint);
                    MainCanvas.t_void();
                } else if (boint == 6) {
                    // Gives the opposite of the facing on a 0 to 15 scale. For example, facing 1
                    // gives 4 + 8 = 12, and facing 2 gives (8 + 8) & 15 = 0.
                    int dirCode = abytes[1] << 2;
                    dirCode = (dirCode + 8) & 0xF;
                    if (fh != null && fh.ashorts[0] > 0) {
                        MainCanvas.adint = 8;
                        if (!MainCanvas.Zboolean && !eboolean) {
                            qint_void(dirCode);
                        }
                        // Clears bits 0x2000 and 0x4 of the object that was being controlled.
                        fh.dint &= ~0x2004;
                    } else {
                        MainCanvas.adint = 8;
                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                        MainCanvas.acint = 1;
                    }
                    fh = null;
                }
                // Undoes the handover made in case 6, where MainCanvas.bh saved the previous hh.
                if (MainCanvas.bh == this) {
                    MainCanvas.hh = this;
                    // The division must come before the mask at the mask line below. For example,
                    // 8 becomes 2 here, whereas masking it first would give 0.
                    if (abytes[1] >= 4) {
                        abytes[1] = (byte) (abytes[1] / 4);
                    }
                }
                bjint = 0;
                abytes[1] &= 3;
                bkint = -1;
                break;
            case 1:
            case 12:
            case 13:
                break;
            case 2:
                // agint is derived from afint only once, and only when aRint is not -1.
                if (aRint != -1 && afint != 0 && agint == 0) {
                    agint = Obj_g.eint_int(afint);
                }
                if (afint != 0 && agint != 0) {
                    bint = Obj_g.dintint_int(aqint >> 1, Obj_g.dint_int(32)) << 1;
                    cint = Obj_g.dintint_int(arint, Obj_g.cint_int(32)) << 1;
                } else {
                    bint = aqint >> 1;
                    cint = arint * 3;
                }
                // With aRint == -1, the current position is recorded in aSint/aTint.
                if (aRint == -1) {
                    aSint = gint;
                    aTint = hint;
                }
                // When afint or agint is 0, the matching speed also becomes 0. For example, aqint
                // 10, arint 4 and afint 0 give bint 0 and cint 12 * agint.
                bint *= afint;
                cint *= agint;
                bjint = aQint;
                bkint = 1;
                MainCanvas.bintintboolean_void(2, 36, true);
                break;
            case 3:
                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                break;
            case 4:
                MainCanvas.adint = 8;
                break;
            case 5:
                // State 5 is accepted only when abytes[3] is non-zero. Otherwise Gint stays as it
                // was.
                if (abytes[3] != 0) {
                    Jint = -1;
                    if (boint == 4) {
                        qint_void(0);
                    }
                    break;
                }
                return;
            case 6:
                dcint = 0;
                // Only an mh in state 2 or 3 can be taken over. Gint is set here directly because
                // the tail below reads it.
                fh = mh;
                if (fh == null || (fh.abytes[0] != 2 && fh.abytes[0] != 3)) return;
                Gint = 6;
                if (fh.vint == 14) {
                    Hint = 0;
                    jboolean = true;
                }
                kh = fh;
                // Control passes to kh, and the previous hh is saved for the return through case
                // 0.
                MainCanvas.bh = MainCanvas.hh;
                MainCanvas.hh = kh;
                lh = kh;
                MainCanvas.adint = 1;
                MainCanvas.cintint_void(kh.gint, kh.hint);
                MainCanvas.t_void();
                Obj_g.f_void();
                MainCanvas.oboolean = false;
                MainCanvas.Fboolean = true;
                MainCanvas.asint = 500;
                MainCanvas.atint = 1;
                MainCanvas.jint_void(MainCanvas.amint);
                // Every list entry with abytes[6] == 3 receives code 2 with the new target, but
                // only when MainCanvas.aMint is not negative.
                if (MainCanvas.aMint >= 0) {
                    Entity cur = dh;
                    while (cur != null) {
                        if (cur.abytes[6] == 3) {
                            cur.abyteh_void((byte) 2, fh);
                        }
                        cur = cur.bh;
                    }
                }
                kh.wint = 0;
                kh.Vint = 0;
                if (!kh.e_boolean() && !kh.d_boolean() && MainCanvas.hints[4] > 0
                        && (MainCanvas.aMint == -1 || MainCanvas.dshort == 0 || abytes[3] == 4)) {
                    kh.abytes[3] = 4;
                }
                break;
            case 7:
                abyte = 0;
                bbyte = 0;
                if (abytes[1] == 2) {
                    aa.aint_void(2);
                }
                break;
            case 8:
            case 9:
                placeCrosshairAhead();
                oboolean = false;
                break;
            case 10:
                MainCanvas.Nboolean = true;
                MainCanvas.fintintintintintint_void(284, 144, 150, 150, MainCanvas.lintint_int(abytes[3], 5),
                        MainCanvas.lintint_int(abytes[3], 4));
                break;
            case 11:
                if (boint == 4 || boint == 5) {
                    MainCanvas.adint = 8;
                    MainCanvas.yboolean = false;
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                }
                // If no object is found, the state is left unchanged. State 11 always returns from
                // this block, so the shared tail never runs for it.
                mh = findNearestVehicle(Tint);
                if (mh == null) return;
                Gint = 11;
                cJint = 0;
                Obj_g.f_void();
                if ((mh.dint & 32) == 32 && MainCanvas.tint == 0) {
                    raiseWantedLevel();
                    return;
                }
                return;
            default:
                return;
        }
        // Gint still holds the old state here, except in case 6, which already set it to 6. So a
        // move from 10 to 6 does not reach MainCanvas.u_void().
        if (Gint == 10 && Gint != newState) {
            MainCanvas.u_void();
        }
        // The update is skipped when returning to 0 from 4 or 5, and when entering 9 from 6.
        if (!(newState == 0 && (boint == 4 || boint == 5)) && !(newState == 9 && boint == 6)) {
            setAction(this, bjint, abytes[1], bkint);
        }
        Gint = newState;
    }

    /**
     * The view through an_void is followed only for the controlled object hh.
     */
    private void playAction() {
        setAction(this, bjint, abytes[1], bkint);
        bwint -= Obj_g.b_;
        if (this == MainCanvas.hh) {
            an_void();
        }
    }

    private void an_void() {
        MainCanvas.moveCamera();
        aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
    }

    private void aints_void(int[] dirs) {
        aintsboolean_void(dirs, false);
    }

    /**
     * dirs is not cleared here, so the caller must pass zeros. Later checks override earlier ones,
     * which means vertical input overrides the horizontal facing. flag switches only the
     * horizontal checks to cint_boolean.
     */
    private void aintsboolean_void(int[] dirs, boolean flag) {
        if (!flag && (Obj_g.aint_boolean(3) || Obj_g.aint_boolean(10))
                || flag && (Obj_g.cint_boolean(3) || Obj_g.cint_boolean(10))) {
            dirs[0] = -1;
            abytes[1] = 2;
        }
        if (!flag && (Obj_g.aint_boolean(4) || Obj_g.aint_boolean(12))
                || flag && (Obj_g.cint_boolean(4) || Obj_g.cint_boolean(12))) {
            dirs[0] = 1;
            abytes[1] = 0;
        }
        if (Obj_g.aint_boolean(1) || Obj_g.aint_boolean(8)) {
            dirs[1] = -1;
            abytes[1] = 1;
        }
        if (Obj_g.aint_boolean(2) || Obj_g.aint_boolean(14)) {
            dirs[1] = 1;
            abytes[1] = 3;
        }
        if (Obj_g.aint_boolean(7)) {
            dirs[0] = -1;
            dirs[1] = -1;
            abytes[1] = 1;
        }
        if (Obj_g.aint_boolean(9)) {
            dirs[0] = 1;
            dirs[1] = -1;
            abytes[1] = 1;
        }
        if (Obj_g.aint_boolean(13)) {
            dirs[0] = -1;
            dirs[1] = 1;
            abytes[1] = 3;
        }
        if (Obj_g.aint_boolean(15)) {
            dirs[0] = 1;
            dirs[1] = 1;
            abytes[1] = 3;
        }
        // Second pass over the diagonals. While Fboolean is false, the facing toggles: code 7
        // first sets 1, then 1 becomes 2, so the first diagonal step faces sideways. Once Fboolean
        // is true, the 1 or 3 from the first pass is kept.
        if (Obj_g.aint_boolean(7)) {
            dirs[0] = -1;
            dirs[1] = -1;
            if (!Fboolean) {
                if (abytes[1] == 1) abytes[1] = 2;
                else abytes[1] = 1;
            }
        }
        if (Obj_g.aint_boolean(9)) {
            dirs[0] = 1;
            dirs[1] = -1;
            if (!Fboolean) {
                if (abytes[1] == 1) abytes[1] = 0;
                else abytes[1] = 1;
            }
        }
        if (Obj_g.aint_boolean(13)) {
            dirs[0] = -1;
            dirs[1] = 1;
            if (!Fboolean) {
                if (abytes[1] == 3) abytes[1] = 2;
                else abytes[1] = 3;
            }
        }
        if (Obj_g.aint_boolean(15)) {
            dirs[0] = 1;
            dirs[1] = 1;
            if (!Fboolean) {
                if (abytes[1] == 3) abytes[1] = 0;
                else abytes[1] = 3;
            }
        }
        // Fboolean is static, so the diagonal memory is shared by every instance.
        if (dirs[0] != 0 && dirs[1] != 0) Fboolean = true;
        else Fboolean = false;
    }

    /**
     * Clears dirs itself. When opposite inputs are both held, right and down win.
     */
    private static void bints_void(int[] dirs) {
        dirs[1] = 0;
        dirs[0] = 0;
        if (Obj_g.aint_boolean(3) || Obj_g.aint_boolean(10)) {
            dirs[0] = -1;
        }
        if (Obj_g.aint_boolean(4) || Obj_g.aint_boolean(12)) {
            dirs[0] = 1;
        }
        if (Obj_g.aint_boolean(1) || Obj_g.aint_boolean(8)) {
            dirs[1] = -1;
        }
        if (Obj_g.aint_boolean(2) || Obj_g.aint_boolean(14)) {
            dirs[1] = 1;
        }
    }
    /**
     * ~24 clears bits 8 and 16 of dint before the input is read. dirs is a fresh zeroed array, as
     * aintsboolean_void requires.
     */
    private void ao_void() {
        acint = 0;
        bzint = -1;
        dint &= ~24;
        int[] dirs = new int[2];
        aintsboolean_void(dirs, false);
        if (Obj_g.cint_boolean(6) && !MainCanvas.Nboolean) {
            setPlayerState(11);
            // An exception here is printed and dropped, so the switch to state 11 still stands.
            try {
                if (Animation.isPlaying(0) && MainCanvas.oint >= 1 && MainCanvas.oint <= 6) {
                    MainCanvas.gint_void(0);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (!Obj_g.cint_boolean(11) && !Obj_g.cint_boolean(5) || abytes[3] != 0 || MainCanvas.aMint != -1
                && (MainCanvas.aNint == 27 || MainCanvas.aNint == 58 || MainCanvas.aNint == 37)) {
            // Action input with no direction: abytes[3] values 8 and 10 start their own states and
            // return early. Any other value looks up targets first.
            if ((Obj_g.cint_boolean(11) || Obj_g.cint_boolean(5)) && dirs[0] == 0 && dirs[1] == 0) {
                if (abytes[3] == 8) {
                    setPlayerState(8);
                    chooseShootAction();
                    setAction(this, bjint, abytes[1], -1);
                    return;
                }
                if (abytes[3] == 10) {
                    setPlayerState(10);
                    setAction(this, 0, abytes[1], -1);
                    return;
                }
                fh = findTarget(this, false);
                if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                    ih = findTarget(this, true);
                }
                if (fh != null) {
                    fh.akint = 112;
                }
                if (ih != null) {
                    ih.akint = 112;
                }
                if (abytes[3] != 0) {
                    if (fh != null || (MainCanvas.aMint > 0 && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1))) {
                        setPlayerState(5);
                    } else {
                        setPlayerState(4);
                    }
                }
            }
            if (dirs[0] == 0 && dirs[1] == 0) {
                if (bjint != 0) {
                    bkint = -1;
                    bjint = 0;
                    if ((Obj_g.c_ & 1) == 0) {
                        bjint = 0;
                        bkint = 1;
                    }
                }
                if (bjint == 0 && aa.isFinished()) {
                    bkint = -1;
                    bjint = 0;
                }
                aWint = -1;
                aint = 0;
            } else {
                // Movement sets bjint to 179 and bkint to -1 before the position is passed on.
                bjint = 179;
                bkint = -1;
                walkStep(dirs[0], dirs[1]);
                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
            }
            playAction();
            kh_void(MainCanvas.hh);
        } else {
            // Reached when action input is held, abytes[3] is 0 and no listed MainCanvas.aNint
            // applies.
            fh = findTarget(this, false);
            setPlayerState(7);
            updateMelee();
        }
    }

    /**
     * alongs holds six records of four longs: x, y, time and 4 or 0 for facing 1 or 3. A record is
     * written only when the tile index differs from byint.
     */
    private void kh_void(Entity target) {
        if (alongs == null) {
            alongs = new long[24];
        }
        SpriteBank tileMap = target.aa.getBank();
        // Returning here also skips the ageing loop at the end.
        if (target.aa.getAnim() == -1 || target.aa.b_int() == -1) return;
        int idx = tileMap.getFrameId(target.aa.getAnim(), target.aa.b_int());
        int[] steps = tileMap.aint_ints(idx);
        if (byint != idx) {
            if (steps != null && tileMap == MainCanvas.abs[26] && (MainCanvas.aintintint_int(0, Obj_g.bint_int(target.gint), Obj_g.bint_int(target.hint)) == 2 || MainCanvas.aintintint_int(0, Obj_g.bint_int(target.gint), Obj_g.bint_int(target.hint)) == 3 || MainCanvas.Iboolean)) {
                if (MainCanvas.aintintint_int(0, Obj_g.bint_int(target.gint), Obj_g.bint_int(target.hint)) == 2) {
                    int k = 0;
                    // Before a new record is written, the time of each non-empty record is raised
                    // by one.
                    while (k < 24) {
                        if (alongs[k + 2] != 0L) {
                            alongs[k + 2] += 1L;
                        }
                        k += 4;
                    }
                    alongs[bxint++] = Obj_g.bint_int(target.gint + Obj_g.aint_int(steps[0]));
                    alongs[bxint++] = Obj_g.bint_int(target.hint + Obj_g.aint_int(steps[1]));
                    alongs[bxint++] = System.currentTimeMillis();
                    if (target.abytes[1] == 1 || target.abytes[1] == 3) {
                        alongs[bxint++] = 4L;
                    } else {
                        alongs[bxint++] = 0L;
                    }
                    // Index wraps after the sixth record. For example, writing at 20 leaves bxint
                    // at 24, which resets it to 0.
                    if (bxint >= 23) {
                        bxint = 0;
                    }
                }
                // For hh, the same step position also goes to MainCanvas.eints, which u_void
                // reads.
                if (target == MainCanvas.hh && (MainCanvas.aintintint_int(0, Obj_g.bint_int(target.gint), Obj_g.bint_int(target.hint)) == 3 || MainCanvas.Iboolean)) {
                    MainCanvas.eints[0] = Obj_g.bint_int(target.gint + Obj_g.aint_int(steps[0]));
                    MainCanvas.eints[1] = Obj_g.bint_int(target.hint + Obj_g.aint_int(steps[1]));
                }
            }
            byint = idx;
        }
        // entries older than seven seconds are cleared
        for (int k = 0; k < 24; k += 4) {
            if (System.currentTimeMillis() - alongs[k + 2] >= 7000L) {
                alongs[k + 2] = 0L;
            }
        }
    }

    /**
     * MainCanvas.eints with either coordinate at 0 counts as empty. The draw call for facing 2
     * uses 10, for 0 uses 9, and any other facing uses 11.
     */
    public static void u_void() {
        for (Entity cur = dh; cur != null; cur = cur.bh) {
            if ((cur.abytes[0] == 4 || cur.abytes[0] == 1) && cur.abytes[6] != 43 && cur.abytes[6] != 42 && cur.abytes[6] != 2 && cur == MainCanvas.hh && MainCanvas.eints[0] != 0 && MainCanvas.eints[1] != 0 && !MainCanvas.isInInterior() && cur.vint <= 12) {
                MainCanvas.abs[59].eint_void(0);
                if (cur.abytes[1] == 2) MainCanvas.ca.setAnim(10, 1);
                else if (cur.abytes[1] == 0) MainCanvas.ca.setAnim(9, 1);
                else MainCanvas.ca.setAnim(11, 1);
                MainCanvas.ca.aintint_void(MainCanvas.eints[0] - Obj_d.cint_int(0), MainCanvas.eints[1] - Obj_d.dint_int(0));
                MainCanvas.ca.draw();
                MainCanvas.ca.advance(Obj_g.b_);
                // Once ca reports true, eints is zeroed so the position is not drawn again.
                if (MainCanvas.ca.isFinished()) {
                    MainCanvas.eints[0] = 0;
                    MainCanvas.eints[1] = 0;
                }
            }
        }
    }

    // Moves the camera towards the current target, or along a fixed direction when there is none.
    private void qint_void(final int direction) {
        int camX = Obj_g.bint_int(this.gint);
        int camY = Obj_g.bint_int(this.hint);
        int stepX = 0;
        int stepY = 0;
        // This flag ends up true only on the early return when MainCanvas.ah_boolean rejects the
        // target.
        MainCanvas.yboolean = false;
        // The direction argument is used only when there is no target. With a target the sector is
        // recomputed from the target's position.
        if (this.fh == null) {
            // Values of direction / 2 outside 0..7 leave the camera on this object's own position
            // with a zero step, and t_void still runs.
            switch (direction / 2) {
                case 0:
                    camX += 213;
                    stepX = 1;
                    break;
                case 1:
                    camX += 213;
                    camY -= 90;
                    stepX = 1;
                    stepY = -1;
                    break;
                case 2:
                    camY -= 90;
                    stepY = -1;
                    break;
                case 3:
                    camX -= 213;
                    camY -= 90;
                    stepX = -1;
                    stepY = -1;
                    break;
                case 4:
                    camX -= 213;
                    stepX = -1;
                    break;
                case 5:
                    camX -= 213;
                    camY += 90;
                    stepX = -1;
                    stepY = 1;
                    break;
                case 6:
                    camY += 90;
                    stepY = 1;
                    break;
                case 7:
                    camX += 213;
                    camY += 90;
                    stepX = 1;
                    stepY = 1;
                    break;
                default:
                    break;
            }
        } else {
            final int dx = this.fh.gint - this.gint;
            final int dy = this.fh.hint - this.hint;
            // If the target is rejected, the camera is centred on this object with no step and
            // t_void is skipped.
            if (!MainCanvas.ah_boolean(this.fh)) {
                MainCanvas.yboolean = true;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                return;
            }
            int sector = this.iintint_int(this.fh.gint, this.fh.hint);
            int offsetX;
            // The horizontal offset scales the distance by 213/640 twice over, and the result is
            // capped at 213. Integer division truncates: a scaled distance of 160 gives
            // 160*2*213/640 = 106, and the cap is reached at 320.
            if (213 < Obj_g.eint_int(Obj_g.bint_int(dx) * 2 * 213 / 640)) {
                offsetX = 213;
            } else {
                offsetX = Obj_g.eint_int(Obj_g.bint_int(dx) * 2 * 213 / 640);
            }
            int offsetY;
            // Same scheme vertically at 90/360: a scaled distance of 90 gives 45, and the cap of
            // 90 is reached at 180.
            if (90 < Obj_g.eint_int(Obj_g.bint_int(dy) * 2 * 90 / 360)) {
                offsetY = 90;
            } else {
                offsetY = Obj_g.eint_int(Obj_g.bint_int(dy) * 2 * 90 / 360);
            }
            // Reduce the 16 sectors to four quadrants
            if (sector <= 6 && sector > 2) {
                sector = 1;
            } else if (sector <= 10 && sector > 6) {
                sector = 2;
            } else if (sector <= 14 && sector > 10) {
                sector = 3;
            } else {
                sector = 0;
            }
            // bzint is set to an even value 0..14. Half of it matches the case of the no-target
            // switch above, which moves the camera the same way: 0 is +x, 4 is -y, 14 is +x and
            // +y.
            switch (sector) {
                case 0:
                    // The move stays horizontal while dy measures below a quarter of dx. For
                    // example, dx = 100 gives dx >> 2 = 25. On a negative value >> rounds
                    // downward: -5 >> 2 = -2.
                    if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                        camX += offsetX;
                        stepX = 1;
                        bzint = 0;
                        break;
                    }
                    if (dy < 0) {
                        camX += offsetX;
                        camY -= offsetY;
                        stepX = 1;
                        stepY = -1;
                        bzint = 2;
                        break;
                    }
                    camX += offsetX;
                    camY += offsetY;
                    stepX = 1;
                    stepY = 1;
                    bzint = 14;
                    break;
                case 1:
                    if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                        camY -= offsetY;
                        stepY = -1;
                        bzint = 4;
                        break;
                    }
                    if (dx > 0) {
                        camX += offsetX;
                        camY -= offsetY;
                        stepX = 1;
                        stepY = -1;
                        bzint = 2;
                        break;
                    }
                    camX -= offsetX;
                    camY -= offsetY;
                    stepX = -1;
                    stepY = -1;
                    bzint = 6;
                    break;
                case 2:
                    if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                        camX -= offsetX;
                        stepX = -1;
                        bzint = 8;
                        break;
                    }
                    if (dy < 0) {
                        camX -= offsetX;
                        camY -= offsetY;
                        stepX = -1;
                        stepY = -1;
                        bzint = 6;
                        break;
                    }
                    camX -= offsetX;
                    camY += offsetY;
                    stepX = -1;
                    stepY = 1;
                    bzint = 10;
                    break;
                case 3:
                    if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                        camY += offsetY;
                        stepY = 1;
                        bzint = 12;
                        break;
                    }
                    if (dx > 0) {
                        camX += offsetX;
                        camY += offsetY;
                        stepX = 1;
                        stepY = 1;
                        bzint = 14;
                        break;
                    }
                    camX -= offsetX;
                    camY += offsetY;
                    stepX = -1;
                    stepY = 1;
                    bzint = 10;
                    break;
                default:
                    break;
            }
        }
        MainCanvas.eintintintint_void(camX, camY, stepX, stepY);
        MainCanvas.t_void();
    }

    // Starts a step towards the target in the given direction.
    private void iintint_void(final int dirX, final int dirY) {
        if (this.fh != null) {
            // The facing is recomputed only when Jint is -1. Otherwise the stored facing is passed
            // through unchanged.
            byte facing = this.abytes[1];
            this.Kint = 17;
            bpint = 0;
            this.bjint = 24;
            // When Jint is -1, a nonzero dirX decides the facing before dirY is looked at.
            if (this.Jint == -1) {
                this.bjint = 26;
                if (dirX != 0) {
                    if (dirX > 0) {
                        facing = 3;
                    } else {
                        facing = 1;
                    }
                } else if (dirY < 0) {
                    facing = 0;
                } else {
                    facing = 2;
                }
                this.abytes[1] = facing;
            } else if (this.bnint == 0) {
                if (this.Iint == 3) {
                    if (dirX < 0) {
                        this.bjint = 24;
                    } else {
                        this.bjint = 26;
                    }
                } else if (dirX > 0) {
                    this.bjint = 24;
                } else {
                    this.bjint = 26;
                }
            } else if (this.Iint == 2) {
                if (dirY < 0) {
                    this.bjint = 24;
                } else {
                    this.bjint = 26;
                }
            } else if (dirY > 0) {
                this.bjint = 24;
            } else {
                this.bjint = 26;
            }
            this.bkint = -1;
            // The destination lies one unit of aint_int(95) along each axis of the direction. With
            // a zero direction it equals the current position and the velocity is zero.
            this.aUint = this.gint + Obj_g.aint_int(95) * dirX;
            this.aVint = this.hint + Obj_g.aint_int(95) * dirY;
            this.bint = aqint * dirX;
            this.cint = arint * dirY;
            // The direction is kept so the per-frame camera update in ap_void can pass it on.
            this.afint = dirX;
            this.agint = dirY;
            setAction(this, this.bjint, facing, this.bkint);
            if (this == MainCanvas.hh) {
                this.an_void();
            }
        }
    }

    private void ap_void() {
        if (this.fh == null) {
            this.fh = findTarget(this, false);
            if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
                ih = findTarget(this, true);
                this.btint = 0;
            }
        }
        // Only 24 and 26 are walking states. Every other value, including 25 and 27 after a step
        // ends, goes through the turning branch.
        if (this.bjint != 24 && this.bjint != 26) {
            if (this.aa.isFinished()) {
                // Turn to the next facing
                if (this.abytes[1] == 0) {
                    this.abytes[1] = 1;
                } else if (this.abytes[1] == 1) {
                    this.abytes[1] = 2;
                } else if (this.abytes[1] == 2) {
                    this.abytes[1] = 3;
                } else if (this.abytes[1] == 3) {
                    this.abytes[1] = 0;
                }
                this.Iint = -1;
                if (!Obj_g.aint_boolean(5) && !Obj_g.aint_boolean(11)) {
                    this.Kint = 0;
                    this.Jint = -1;
                    this.Iint = -1;
                    MainCanvas.adint = 8;
                } else {
                    this.Kint = 18;
                    this.bkint = -1;
                }
            }
        } else {
            // Advance by velocity times Obj_g.b_. The collision branch subtracts the same delta to
            // return to the pre-step position.
            this.gint += Obj_g.bint_int(this.bint * Obj_g.b_);
            this.hint += Obj_g.bint_int(this.cint * Obj_g.b_);
            final int savedX = this.gint;
            final int savedY = this.hint;
            // The collision probe is shifted by aint_int(12) depending on Iint. Iint 3 and -1 get
            // no shift, and there is no shift at all while Jint is -1.
            if (this.Jint != -1) {
                if (this.Iint == 1) {
                    this.hint -= Obj_g.aint_int(12);
                } else if (this.Iint == 2) {
                    this.gint -= Obj_g.aint_int(12);
                } else if (this.Iint == 0) {
                    this.gint += Obj_g.aint_int(12);
                }
            }
            updateCollisionBox(this);
            final boolean collided = collideWithMap(this, false);
            // The probe position is restored and updateCollisionBox is run again, so whatever it derives
            // matches the real position and not the probe.
            this.gint = savedX;
            this.hint = savedY;
            updateCollisionBox(this);
            if (collided) {
                this.gint -= Obj_g.bint_int(this.bint * Obj_g.b_);
                this.hint -= Obj_g.bint_int(this.cint * Obj_g.b_);
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
                if (!MainCanvas.bintint_boolean(tile, 16)) {
                    // Masking with ~0xf0 clears bits 4..7, leaving the level. When flag 16 is set,
                    // the new level is accepted only if Obj_g.eint_int of the difference is 1.
                    this.iint = tile & ~0xf0;
                } else {
                    tile &= ~0xf0;
                    if (Obj_g.eint_int(tile - this.iint) == 1) {
                        this.iint = tile;
                    }
                }
                this.bjint++;
                this.bkint = 1;
                this.playAction();
            } else {
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
                if (!MainCanvas.bintint_boolean(tile, 16)) {
                    this.iint = tile & ~0xf0;
                } else {
                    tile &= ~0xf0;
                    if (Obj_g.eint_int(tile - this.iint) == 1) {
                        this.iint = tile;
                    }
                }
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
                this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
                // The step ends once the destination is passed or within one more move
                if ((this.gint - this.aUint < 0 ? -1 : 1) == (this.bint < 0 ? -1 : 1)
                        && (this.hint - this.aVint < 0 ? -1 : 1) == (this.cint < 0 ? -1 : 1)) {
                    this.bjint++;
                    this.bkint = 1;
                    this.playAction();
                } else if (Obj_g.eint_int(this.gint - this.aUint) <= Obj_g.eint_int(Obj_g.bint_int(this.bint * Obj_g.b_))
                        && Obj_g.eint_int(this.hint - this.aVint) <= Obj_g.eint_int(Obj_g.bint_int(this.cint * Obj_g.b_))) {
                    this.bjint++;
                    this.bkint = 1;
                    this.playAction();
                }
            }
        }
    }

    private void aq_void() {
        if (!Obj_g.dint_boolean(5) && !Obj_g.dint_boolean(11)) {
            this.bjint = 108;
            this.bkint = 1;
            if (this.fh != null) {
                final int dy = this.fh.hint - this.hint;
                final int dx = this.fh.gint - this.gint;
                this.ih_void(this.fh);
                // Base animation: 108 for mostly sideways relative to the facing, otherwise 116 or
                // 124 by side. Facings 1 and 3 use opposite sign tests for 124.
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    default:
                        break;
                }
            } else {
                this.fh = findTarget(this, false);
                this.bsint = 0;
                if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
                    // ih is static and shared by all instances. It is picked only when abytes[3]
                    // is 3 or 5.
                    ih = findTarget(this, true);
                    this.btint = 0;
                }
            }
            // Type values below 9 shift the animation by abytes[3] - 1; 0 gives -1. Values of 9
            // and above get no shift.
            if (this.abytes[3] < 9) {
                this.bjint += this.abytes[3] - 1;
            }
            // Both counters grow by one on each call. at_void resets them when the target changes,
            // and the other branch sets them to -1.
            this.btint++;
            this.bsint++;
            if (this.fh != null) {
                this.fireWeapon();
                this.qint_void(this.iintint_int(this.fh.gint, this.fh.hint));
            }
        } else {
            this.Jint = -1;
            this.Kint = 0;
            this.bsint = -1;
            this.btint = -1;
            MainCanvas.adint = 8;
        }
    }

    private void chooseShootAction() {
        if (this.abytes[0] == 4 && this.abytes[14] != 0) {
            // In this branch bkint keeps its previous value.
            this.bjint = 37;
            if (this.fh != null) {
                final int dx = this.fh.gint - this.gint;
                final int dy = this.fh.hint - this.hint;
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dy > 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    default:
                        break;
                }
            }
            // Types 4 and 5 add 2, 6 adds 4 and 7 adds 6. Every other type adds nothing.
            if (this.abytes[3] != 4 && this.abytes[3] != 5) {
                if (this.abytes[3] == 6) {
                    this.bjint += 4;
                } else if (this.abytes[3] == 7) {
                    this.bjint += 6;
                }
            } else {
                this.bjint += 2;
            }
        } else {
            this.bjint = 37;
            this.bkint = 1;
            if (this.fh != null) {
                final int dx = this.fh.gint - this.gint;
                final int dy = this.fh.hint - this.hint;
                if (this.Jint == -1) {
                    this.ih_void(this.fh);
                }
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dy > 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    default:
                        break;
                }
            }
            if (this.abytes[3] < 9) {
                // Shift binds looser than minus, so this adds (abytes[3] - 1) * 2. For example,
                // abytes[3] = 4 adds 6.
                this.bjint += this.abytes[3] - 1 << 1;
            }
            // && binds tighter than ||. Only MainCanvas.hh steps back one frame: when Bboolean is
            // set, or Gint is 8, or aKint is below half of lintint_int(type, 4) for a type other
            // than 3, 4 and 5.
            if (this == MainCanvas.hh && (MainCanvas.Bboolean || this.aKint < MainCanvas.lintint_int(this.abytes[3], 4) / 2
                    && this.abytes[3] != 4 && this.abytes[3] != 5 && this.abytes[3] != 3 || Gint == 8)) {
                this.bjint--;
            }
        }
    }

    private void as_void() {
        if (MainCanvas.Bboolean) {
            // The upper 16 bits hold a count, the lower 16 bits a progress value
            if ((MainCanvas.hints[aint_int(this.abytes[3])] & ~0xffff) != 0) {
                // The lower half is cleared first, so the progress written below replaces it.
                MainCanvas.hints[aint_int(this.abytes[3])] &= ~0xffff;
                if (this.aKint <= MainCanvas.lintint_int(this.abytes[3], 5)) {
                    // Progress is the full value times aKint / lintint_int(type, 5). With a full
                    // value of 100, a limit of 20 and aKint 5, this gives 25. Returning here
                    // leaves Bboolean set, so the update repeats.
                    MainCanvas.hints[aint_int(this.abytes[3])] |= MainCanvas.lintint_int(this.abytes[3], 7) * this.aKint
                            / MainCanvas.lintint_int(this.abytes[3], 5);
                    return;
                }
                // Once aKint passes the limit, the count drops by one and the progress refills.
                // For example, a count of 3 becomes 2 with the lower half set to lintint_int(type,
                // 7).
                MainCanvas.hints[aint_int(this.abytes[3])] = (MainCanvas.hints[aint_int(this.abytes[3])] >> 16) - 1 << 16;
                MainCanvas.hints[aint_int(this.abytes[3])] |= MainCanvas.lintint_int(this.abytes[3], 7);
            }
            MainCanvas.Bboolean = false;
            this.aKint = 0;
        }
    }

    // Picks new targets and resets the counters when they change.
    private void at_void() {
        Entity previous = this.fh;
        this.fh = findTarget(this, false);
        if (previous != this.fh) {
            this.bsint = 0;
            if (this.fh != null) {
                // A newly chosen target gets akint 112. An unchanged target keeps its value.
                this.fh.akint = 112;
            }
        }
        if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
            previous = ih;
            ih = findTarget(this, true);
            if (previous != ih) {
                this.btint = 0;
                if (ih != null) {
                    ih.akint = 112;
                }
            }
        }
    }

    // True when a target stands on a different tile level than this object.
    private boolean k_boolean() {
        // ih is static and is compared even when fh is null.
        return this.fh != null && this.iint != this.fh.iint || ih != null && this.iint != ih.iint;
    }

    // Checks whether a step from the given cell in the given direction is possible and, if so, starts it.
    private boolean cintintint_boolean(final int cell, final int dx, final int dy) {
        boolean result;
        // Diagonal steps and the no-target case are refused outright.
        if (dx != 0 && dy != 0 || this.fh == null) {
            result = false;
        } else if ((this.fh.gint - this.gint < 0 ? -1 : 1) != -dx && (this.fh.hint - this.hint < 0 ? -1 : 1) != -dy
                && (Obj_g.eint_int(Obj_g.bint_int(this.fh.hint - this.hint)) >= 10 || (this.fh.hint - this.hint < 0 ? -1 : 1) != dy)
                && (Obj_g.eint_int(Obj_g.bint_int(this.fh.gint - this.gint)) >= 10 || (this.fh.gint - this.gint < 0 ? -1 : 1) != dx)) {
            int next;
            if (dx != 0 && dy == 0) {
                next = cell + dx;
                // A horizontal step also requires the current cell to be at this object's level.
                if ((MainCanvas.kintint_int(0, cell) & ~0xf0) != this.iint) {
                    return false;
                }
            } else if (dy < 0) {
                next = cell - Obj_d.c_int() * 3;
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, cell - Obj_d.c_int()), 16)) {
                next = cell - (Obj_d.c_int() << 1);
            } else {
                next = cell;
            }
            // A negative cell index means the candidate is outside the map and is never read.
            if (next >= 0) {
                final int raw = MainCanvas.kintint_int(0, next);
                final int level = raw & ~0xf0;
                // The candidate must be at least two levels above iint, and acint must be 0.
                if (level - 2 >= this.iint && this.acint == 0) {
                    this.bintintintintintint_void(cell, dx, dy, level, next, raw);
                    // The step has already been started when this check runs. A flagged cell while
                    // Iint is 2 or 0, or a target on another level, clears Iint and Jint and
                    // reports failure.
                    if (MainCanvas.bintint_boolean(raw, 16) && (this.Iint == 2 || this.Iint == 0) || this.k_boolean()) {
                        this.Iint = -1;
                        this.Jint = -1;
                        return false;
                    }
                    return true;
                }
                // Vertical moves retry one row closer
                if (dy != 0) {
                    if (dy < 0) {
                        next = cell - (Obj_d.c_int() << 1);
                    } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, cell - Obj_d.c_int()), 16)) {
                        next = cell - Obj_d.c_int();
                    } else {
                        next = cell;
                    }
                    final int retryRaw = MainCanvas.kintint_int(0, next);
                    final int retryLevel = retryRaw & ~0xf0;
                    if (next >= 0 && retryLevel - 2 >= this.iint && this.acint == 0) {
                        this.bintintintintintint_void(cell, dx, dy, retryLevel, next, retryRaw);
                        if (MainCanvas.bintint_boolean(retryRaw, 16) && (this.Iint == 2 || this.Iint == 0) || this.k_boolean()) {
                            this.Iint = -1;
                            this.Jint = -1;
                            return false;
                        }
                        return true;
                    }
                }
            }
            result = false;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * A cell index is row * width + col. With width 10, cell 23 gives row 2 and col 3, so col * 24
     * + 12 - 1 = 83, one unit before that column's centre.
     */
    private void bintintintintintint_void(int cell, int stepX, int stepY, int level, int extra1, int extra2) {
        int row = cell / Obj_d.c_int();
        int col = cell - Obj_d.c_int() * row;
        if (stepX != 0 && stepY == 0) {
            gint = Obj_g.aint_int(col * 24 + 12 - 1);
            hint = Obj_g.aint_int(row * 24 + 12 - 1);
            gint += Obj_g.aint_int(stepX * 11);
        } else if (stepY < 0) {
            gint = Obj_g.aint_int(col * 24 + 12 - 1);
            hint = Obj_g.aint_int(row * 24 + 12 - 3);
        } else {
            gint = Obj_g.aint_int(col * 24 + 12 - 1);
            hint = Obj_g.aint_int(row * 24 + 24 - 1);
        }
        // Jint is 0 when level is exactly iint + 2. On a horizontal step it is also 0 when the
        // cell one step sideways and two rows up has that height. Otherwise Jint is 1.
        if (level - 2 == iint) {
            Jint = 0;
        } else if (stepX != 0) {
            if ((MainCanvas.kintint_int(0, cell + stepX - (Obj_d.c_int() << 1)) & ~0xf0) - 2 == iint) {
                Jint = 0;
            } else {
                Jint = 1;
            }
        } else {
            Jint = 1;
        }
        bBint = 4;
    }

    /**
     * Facing is 2 for positive x, 0 for negative x, 1 for positive y, and 3 otherwise, including
     * when both steps are zero. bnint is 1 only for the x facings.
     */
    private void jintint_void(int stepX, int stepY) {
        if (stepX != 0) {
            bnint = 1;
            if (stepX > 0) {
                Iint = 2;
            } else {
                Iint = 0;
            }
        } else {
            bnint = 0;
            if (stepY > 0) {
                Iint = 1;
            } else {
                Iint = 3;
            }
        }
        if (Jint == 0) {
            bjint = 12;
        } else {
            bjint = 8;
        }
        bkint = -1;
        Kint = 0;
        abytes[1] = (byte) Iint;
        Eboolean = false;
        Obj_g.f_void();
    }

    /**
     * Applies one movement step along dir. One component of dir may be zeroed in place, and
     * callers see that change.
     */
    private void cints_void(int[] dir) {
        // While bBint is 0, repeating the direction saved in avint/awint adds Obj_g.b_ to brint
        // and returns until the sum reaches 400. A different direction, or reaching 400, resets
        // brint and lets the step proceed.
        if (bBint == 0) {
            if (dir[0] == avint && dir[1] == awint) {
                bpint = 250;
                // Later tests override earlier ones, so a vertical component decides bqint when
                // both components are set.
                if (dir[0] > 0) {
                    bqint = 0;
                }
                if (dir[0] < 0) {
                    bqint = 2;
                }
                if (dir[1] > 0) {
                    bqint = 3;
                }
                if (dir[1] < 0) {
                    bqint = 1;
                }
                if ((brint += Obj_g.b_) < 400) {
                    return;
                }
            }
            brint = 0;
        }
        int prevX = gint;
        int prevY = hint;
        if (bnint == 1 && dir[1] != 0) {
            dir[0] = 0;
            hint += Obj_g.bint_int((arint >> 1) * Obj_g.b_) * dir[1];
            int ahead = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint) + 12)) & ~0xf0;
            if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))), 64)) {
                hint = prevY;
                return;
            }
            if (Iint == 0) {
                if (dir[1] < 0) {
                    bjint = Jint == 0 ? 14 : 11;
                    ahead = MainCanvas.kintint_int(0,
                            Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint) - 12)) & ~0xf0;
                } else {
                    bjint = Jint == 0 ? 13 : 10;
                }
            } else if (dir[1] > 0) {
                bjint = Jint == 0 ? 14 : 11;
                ahead = MainCanvas.kintint_int(0,
                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint) - 12, Obj_g.bint_int(hint))) & ~0xf0;
            } else {
                bjint = Jint == 0 ? 13 : 10;
                ahead = MainCanvas.kintint_int(0,
                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint) - 12, Obj_g.bint_int(hint) - 12)) & ~0xf0;
            }
            // too high to climb: undo the step
            if (ahead >= iint + 2) {
                hint = prevY;
                return;
            }
        }
        if (bnint == 0 && dir[0] != 0) {
            dir[1] = 0;
            // && binds tighter than ||. The position advances unless Eboolean is set and
            // aint_boolean(11) or aint_boolean(5) holds. The height checks below run either way.
            if (!Eboolean || !Obj_g.aint_boolean(11) && !Obj_g.aint_boolean(5)) {
                if (Jint == 1) {
                    gint += Obj_g.bint_int(aqint / 2 * Obj_g.b_) * dir[0];
                } else {
                    gint += Obj_g.bint_int((aqint >> 2) * Obj_g.b_) * dir[0];
                }
            }
            // The climb limit starts at iint. When facing 1 and the cell ahead is flagged 16, the
            // limit becomes that cell's own height, or the previous tile's height if a_boolean()
            // holds. With limit equal to aheadHeight, the test below can never block.
            int limit = iint;
            int aheadRaw = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(gint) + 12, Obj_g.bint_int(hint)));
            int prevTile = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(prevX), Obj_g.bint_int(prevY))) & ~0xf0;
            int aheadHeight = aheadRaw & ~0xf0;
            boolean aheadFlag = MainCanvas.bintint_boolean(aheadRaw, 16);
            boolean state = a_boolean();
            if (Iint == 1) {
                if (dir[0] < 0) {
                    bjint = Jint == 0 ? 14 : 10;
                    aheadRaw = MainCanvas.kintint_int(0,
                            Obj_d.aintintint_int(0, Obj_g.bint_int(gint) - 12, Obj_g.bint_int(hint)));
                    aheadFlag = MainCanvas.bintint_boolean(aheadRaw, 16);
                    aheadHeight = aheadRaw & ~0xf0;
                } else {
                    bjint = Jint == 0 ? 13 : 11;
                }
                if (aheadFlag && state) {
                    limit = prevTile;
                } else if (aheadFlag) {
                    limit = aheadHeight;
                }
            } else if (dir[0] > 0) {
                bjint = Jint == 0 ? 14 : 10;
            } else {
                bjint = Jint == 0 ? 13 : 11;
                aheadHeight = MainCanvas.kintint_int(0,
                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint) - 12, Obj_g.bint_int(hint))) & ~0xf0;
            }
            // A height two or more above the limit undoes the step. With limit 3, heights 5 and up
            // block and 4 passes.
            if (aheadHeight >= limit + 2) {
                gint = prevX;
                return;
            }
        }
        int prevFacing = Iint;
        cintintint_void(Obj_d.aintintint_int(0, Obj_g.bint_int(gint) + dir[0] * 12, Obj_g.bint_int(hint) + dir[1] * 12),
                dir[0], dir[1]);
        if (bBint == 5 && !Obj_g.aint_boolean(11) && !Obj_g.aint_boolean(5)) {
            int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
            int stepX = dir[0];
            int stepY = dir[1];
            boolean found;
            // look two to four cells ahead for a place to slide to
            search: {
                if (stepX != 0) {
                    if (Iint == 3) {
                        cell -= Obj_d.c_int();
                    }
                    // Only distances 2, 3 and 4 are tried, and the nearest match wins.
                    for (int distance = 2; distance <= 4; distance++) {
                        int target = cell + distance * stepX;
                        int raw = MainCanvas.kintint_int(0, target);
                        int height = raw & ~0xf0;
                        if (Iint == 1) {
                            if (MainCanvas.bintint_boolean(raw, 16)) {
                                bintintint_void(target, stepX, stepY);
                                found = true;
                                break search;
                            }
                        } else if (Iint == 3 && height - 2 >= iint) {
                            target += Obj_d.c_int();
                            raw = MainCanvas.kintint_int(0, target);
                            height = raw & ~0xf0;
                            if (height == iint) {
                                bintintint_void(target, stepX, stepY);
                                found = true;
                                break search;
                            }
                        }
                    }
                } else {
                    // The search runs one column beside the object, and a match needs the cell
                    // back in the object's own column to be exactly at iint. Facings 1 and 3 never
                    // match here.
                    if (Iint == 2) {
                        cell++;
                    } else {
                        cell--;
                    }
                    for (int distance = 2; distance <= 4; distance++) {
                        int target = cell + distance * stepY * Obj_d.c_int();
                        int raw = MainCanvas.kintint_int(0, target);
                        int height = raw & ~0xf0;
                        boolean free;
                        if (MainCanvas.bintint_boolean(raw, 16)) {
                            free = false;
                        } else {
                            free = true;
                        }
                        if (height - 2 >= iint) {
                            if (Iint == 2) {
                                target--;
                                raw = MainCanvas.kintint_int(0, target);
                                height = raw & ~0xf0;
                                if (height == iint && free) {
                                    bintintint_void(target, stepX, stepY);
                                    found = true;
                                    break search;
                                }
                            } else if (Iint == 0) {
                                target++;
                                int sideRaw = MainCanvas.kintint_int(0, target);
                                int sideHeight = sideRaw & ~0xf0;
                                if (sideHeight == iint && free) {
                                    bintintint_void(target, stepX, stepY);
                                    found = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
                found = false;
            }
            // Without a match, Jint becomes -1 and MainCanvas.adint becomes 8.
            if (found) {
                Kint = 16;
            } else {
                if (bnint == 1) {
                    // This uses the same 11/12 sideways offset that au_void applies after a
                    // vertical slide.
                    gint += prevFacing == 2 ? Obj_g.aint_int(11) : -Obj_g.aint_int(12);
                }
                Jint = -1;
                MainCanvas.adint = 8;
            }
        }
    }

    /**
     * Sets the slide target (aUint, aVint) and velocity (bint, cint). On an axis without a step,
     * the target stays at the current coordinate, which the stop test in au_void relies on.
     */
    private void bintintint_void(int cell, int stepX, int stepY) {
        int row = cell / Obj_d.c_int();
        int col = cell - Obj_d.c_int() * row;
        aUint = stepX != 0 ? Obj_g.aint_int(col * 24 + 12 - 1) : gint;
        aVint = stepY != 0 ? Obj_g.aint_int(row * 24 + 12 - 1) : hint;
        if (stepY > 0) {
            aVint += Obj_g.aint_int(24);
        }
        bint = aqint * stepX;
        cint = arint * stepY;
        if (bint >= 0 && cint >= 0) {
            if (Iint != 1 && Iint != 0) {
                bjint = 23;
            } else {
                bjint = 22;
            }
        } else if (Iint != 3 && Iint != 2) {
            bjint = 23;
        } else {
            bjint = 22;
        }
        bkint = -1;
        playAction();
    }

    private void au_void() {
        gint += Obj_g.bint_int(bint * Obj_g.b_);
        hint += Obj_g.bint_int(cint * Obj_g.b_);
        if (fh != null) {
            qint_void(iintint_int(fh.gint, fh.hint));
        } else {
            MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
        }
        aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
        // stop once the target has been reached or passed
        if ((gint - aUint < 0 ? -1 : 1) == (bint < 0 ? -1 : 1) && (hint - aVint < 0 ? -1 : 1) == (cint < 0 ? -1 : 1)) {
            // Zero counts as positive in both sign tests. An axis with zero velocity therefore
            // passes them only while the position is at or above its target. Both slide setups
            // make the target on an unstepped axis equal to the current coordinate, so this holds.
            Kint = 0;
            if (cint != 0 && Jint == 0) {
                gint += Iint == 2 ? Obj_g.aint_int(11) : -Obj_g.aint_int(12);
            }
            aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
        } else if (Obj_g.eint_int(gint - aUint) <= Obj_g.eint_int(Obj_g.bint_int(bint * Obj_g.b_))
                && Obj_g.eint_int(hint - aVint) <= Obj_g.eint_int(Obj_g.bint_int(cint * Obj_g.b_))) {
            // Being within one scaled step of the target on both axes also ends the slide.
            Kint = 0;
            aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
        }
    }

    private void cintintint_void(int cell, int stepX, int stepY) {
        int target = cell;
        if (stepX != 0 && stepY == 0) {
            // A horizontal step against a horizontal facing sets bBint to 5 and moves half a cell.
            // Other horizontal steps reach kintint_void only when aint_boolean(3)/(10) holds for
            // negative x, or (4)/(12) for positive x.
            if (bnint != 0) {
                if (stepX < 0) {
                    if (Iint == 2) {
                        bBint = 5;
                        gint -= Obj_g.aint_int(24) / 2;
                        return;
                    }
                    if (!Obj_g.aint_boolean(3) && !Obj_g.aint_boolean(10)) {
                        return;
                    }
                    kintint_void(stepX, stepY);
                    return;
                }
                if (Iint == 0) {
                    bBint = 5;
                    gint += Obj_g.aint_int(24) / 2;
                    return;
                }
                if (!Obj_g.aint_boolean(4) && !Obj_g.aint_boolean(12)) {
                    return;
                }
                kintint_void(stepX, stepY);
                return;
            }
            if (Iint == 3) {
                target = cell - Obj_d.c_int();
            }
        } else {
            if (stepX != 0 || stepY == 0) {
                return;
            }
            // The vertical counterpart pairs negative y with facing 1 and aint_boolean(1)/(8), and
            // positive y with facing 3 and (2)/(14). There is no half-cell move.
            if (bnint != 1) {
                if (stepY < 0) {
                    if (Iint == 1) {
                        bBint = 5;
                        return;
                    }
                    if (!Obj_g.aint_boolean(1) && !Obj_g.aint_boolean(8)) {
                        return;
                    }
                    kintint_void(stepX, stepY);
                    return;
                }
                if (Iint == 3) {
                    bBint = 5;
                    return;
                }
                if (!Obj_g.aint_boolean(2) && !Obj_g.aint_boolean(14)) {
                    return;
                }
                kintint_void(stepX, stepY);
                return;
            }
            if (stepY < 0) {
                target = cell - Obj_d.c_int();
            }
            if (Iint == 2) {
                target++;
            } else {
                target--;
            }
        }
        int raw = MainCanvas.kintint_int(0, target);
        int height = raw & ~0xf0;
        boolean blocked;
        // Flag 16 blocks only for the horizontal facings 0 and 2.
        if (MainCanvas.bintint_boolean(raw, 16) && (Iint == 2 || Iint == 0)) {
            blocked = true;
        } else {
            blocked = false;
        }
        if (height - 2 >= iint && !blocked) {
            bBint = 4;
            if (stepX < 0) {
                target--;
            } else if (stepX > 0) {
                target++;
            } else if (stepY < 0) {
                target -= Obj_d.c_int();
            } else if (stepY > 0) {
                target += Obj_d.c_int();
            }
            // When the cell one further on is less than two above iint, Eboolean is set and the
            // direction saved for the hold check in cints_void.
            if ((MainCanvas.kintint_int(0, target) & ~0xf0) - 2 < iint) {
                Eboolean = true;
                avint = stepX;
                awint = stepY;
                brint = 0;
                bpint = 250;
                if (stepX > 0) {
                    bqint = 0;
                }
                if (stepX < 0) {
                    bqint = 2;
                }
                if (stepY > 0) {
                    bqint = 3;
                }
                if (stepY < 0) {
                    bqint = 1;
                }
            } else {
                Eboolean = false;
            }
        } else if (bBint == 0) {
            bBint = 5;
        } else {
            // Starts the hold that cints_void counts up to 400 before a step in the same direction
            // goes through.
            Eboolean = true;
            bBint = 0;
            avint = stepX;
            awint = stepY;
            brint = 0;
            bpint = 250;
            if (stepX > 0) {
                bqint = 0;
            }
            if (stepX < 0) {
                bqint = 2;
            }
            if (stepY > 0) {
                bqint = 3;
            }
            if (stepY < 0) {
                bqint = 1;
            }
        }
    }

    private void kintint_void(int stepX, int stepY) {
        int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
        if (Jint != 1) {
            switch (Iint) {
                case 0:
                    cell -= 3;
                    break;
                case 1:
                    cell += Obj_d.c_int() * 3;
                    break;
                case 2:
                    cell += 2;
                    break;
                case 3:
                    cell -= Obj_d.c_int() * 3;
                    break;
                default:
                    break;
            }
            int raw = MainCanvas.kintint_int(0, cell);
            int height = raw & ~0xf0;
            bkint = 1;
            afint = stepX;
            agint = stepY;
            if (iint != height && !MainCanvas.bintint_boolean(raw, 16)) {
                cell = Obj_d.aintintint_int(0, Obj_g.bint_int(gint) - stepX * 12, Obj_g.bint_int(hint) - stepY * 12);
                int savedLevel = iint;
                if (aintintint_boolean(cell, stepX, stepY) && aWint == -1) {
                    afint = stepX;
                    agint = stepY;
                    gint += Obj_g.aint_int(stepX * 24);
                    if (stepY > 0) {
                        // For positive-y moves, iint is restored to its value before
                        // aintintint_boolean, together with the 24-unit shift back.
                        iint = savedLevel;
                        hint -= Obj_g.aint_int(24);
                    }
                    bjint = 18;
                }
            } else {
                // The facing must match the same input pairs that cintintint_void tests with
                // aint_boolean, here tested through cint_boolean.
                switch (Iint) {
                    case 0:
                        if (!Obj_g.cint_boolean(3) && !Obj_g.cint_boolean(10)) {
                            return;
                        }
                        break;
                    case 1:
                        if (!Obj_g.cint_boolean(2) && !Obj_g.cint_boolean(14)) {
                            return;
                        }
                        break;
                    case 2:
                        if (!Obj_g.cint_boolean(4) && !Obj_g.cint_boolean(12)) {
                            return;
                        }
                        break;
                    case 3:
                        if (!Obj_g.cint_boolean(1) && !Obj_g.cint_boolean(8)) {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                int row = cell / Obj_d.c_int();
                int col = cell - Obj_d.c_int() * row;
                aUint = stepX != 0 ? Obj_g.aint_int(col * 24 + 12 + stepX) : gint;
                aVint = stepY != 0 ? Obj_g.aint_int(row * 24 + 12 + stepY) : hint;
                // The multiply and divide run left to right in ints, giving 1.5 times the scaled
                // value, truncated. A scaled value of 10 gives 10 * 24 / 16 = 15, and 11 gives 16.
                bint = Obj_g.bint_int(aqint * Obj_g.b_ * 3 / 2) * 24 / 16 * stepX;
                cint = Obj_g.bint_int(arint * Obj_g.b_ * 3 / 2) * 24 / 16 * stepY;
                // The previous level is kept in aRint. iint becomes 16 except when facing 1.
                Kint = 14;
                aRint = iint;
                if (Iint != 1) {
                    iint = 16;
                }
                bjint = 19;
            }
        }
    }

    /**
     * aas must already have at least 32 elements.
     */
    static void v_void() {
        for (int i = 0; i < 32; i++) {
            aas[i] = new Animation();
            aas[i].setBank(MainCanvas.abs[54]);
            aas[i].setAnim(24, 1);
        }
        bCint = 0;
    }

    /**
     * Clearing the mask together with the entries keeps x_void from reaching a null slot.
     */
    static void w_void() {
        for (int i = 0; i < 32; i++) {
            aas[i] = null;
        }
        bCint = 0;
        Obj_g.h_void();
    }

    static void x_void() {
        for (int i = 0; i < 32; i++) {
            if ((bCint & 1 << i) != 0) {
                int savedX = aas[i].aint;
                int savedY = aas[i].bint;
                // draw in screen coordinates, then restore world coordinates
                aas[i].aint = Obj_g.bint_int(savedX) - Obj_d.cint_int(0);
                aas[i].bint = Obj_g.bint_int(savedY) - Obj_d.dint_int(0);
                if (MainCanvas.Nboolean) {
                    aas[i].aint -= MainCanvas.aiint;
                    aas[i].bint -= MainCanvas.ajint;
                }
                aas[i].draw();
                aas[i].aint = savedX;
                aas[i].bint = savedY;
                // World coordinates are restored before advance runs.
                aas[i].advance(Obj_g.b_);
            }
        }
    }

    /**
     * Claims the lowest free slot and places its entry offset from the owner by ashorts[8]/3 along
     * eint. Returns -1 when all 32 bits are set.
     */
    public static byte ah_byte(Entity owner) {
        byte slot;
        for (slot = 0; slot < 32; slot++) {
            if ((bCint & 1 << slot) == 0) {
                aas[slot].aint = owner.gint
                        + Obj_g.bint_int(owner.ashorts[8] / 3) * Obj_g.dint_int(Obj_g.bint_int(owner.eint));
                aas[slot].bint = owner.hint
                        + Obj_g.bint_int(owner.ashorts[8] / 3) * Obj_g.cint_int(Obj_g.bint_int(owner.eint));
                bCint |= 1 << slot;
                return slot;
            }
        }
        return -1;
    }

    /**
     * Java uses only the low five bits of a shift count, so slot must be 0–31. Passing -1 would
     * clear bit 31.
     */
    public static void kint_void(int slot) {
        bCint &= ~(1 << slot);
    }

    /**
     * Returns null when the tile index falls outside Obj_d.abytes, when the table is null, or when
     * the entry is past the table's end.
     */
    private short[] a_shorts() {
        int tileW = Obj_d.kint;
        int tileH = Obj_d.lint;
        int index = Obj_g.bint_int(gint) / tileW + Obj_g.bint_int(hint) / tileH * Obj_d.cint;
        short[] ss;
        if (index >= 0 && index < Obj_d.abytes.length) {
            if (MainCanvas.ishortss == null) {
                ss = null;
            } else {
                // The mask limits the index to 0–63, so only the upper bound can fail.
                index = Obj_d.abytes[index] & 0x3f;
                ss = index >= 0 && index < MainCanvas.ishortss.length ? MainCanvas.ishortss[index] : null;
            }
        } else {
            ss = null;
        }
        return ss;
    }

	// Starts following the slope between two linked rectangles (x, y, width, height each).
	private void aintintintintintintintint_void(int x0, int y0, int w0, int h0, int x1, int y1, int w1, int h1) {
		bHint = x0;
		Oint = 0;
		if ((x1 - x0) == 0) {
			bIint = 0;
		} else {
			// Slope of the line joining the two rectangles. Equal x gives slope 0 instead of
			// dividing by zero.
			bIint = Obj_g.aint_int((y1 - y0)) / (x1 - x0);
		}
		int midA = Obj_d.aintintint_int(0, (w0 / 2) + x0, (h0 / 2) + y0);
		int midB = Obj_d.aintintint_int(0, (w1 / 2) + x1, (h1 / 2) + y1);
		// Masking with ~0xf0 clears bits 4 to 7 before comparing. With aint 90, a higher start
		// gives 120 and a lower one gives 60; an aint below 3 does not change.
		if ((MainCanvas.kintint_int(0, midA) & ~0xf0) > (MainCanvas.kintint_int(0, midB) & ~0xf0)) {
			aint += aint / 3;
		} else {
			aint -= aint / 3;
		}
		Oint = Obj_g.bint_int((gint - Obj_g.aint_int(bHint)) * bIint);
	}

	private void av_void() {
		if (lboolean || MainCanvas.ishortss == null) {
			return;
		}
		switch (Nint) {
			case 0:
				bIint = 0;
				short[] segments = a_shorts();
				if (segments != null) {
					int px = Obj_g.bint_int(gint);
					int py = Obj_g.bint_int(hint);
					int offX = Obj_d.kint;
					int offY = Obj_d.lint;
					// Snaps the offset down to a multiple of Obj_d.kint, so segment coordinates
					// count from the cell that holds the point: kint 240 and px 500 give offX 480.
					// Obj_d.kint and Obj_d.lint must be nonzero.
					offX *= px / offX;
					offY *= py / offY;
					// Each segment takes 5 entries: x, y, width, height, index of the linked segment.
					for (int k = 0; k < segments.length; k += 5) {
						int x0 = segments[k] + offX;
						int y0 = segments[k + 1] + offY;
						int w0 = segments[k + 2];
						int h0 = segments[k + 3];
						int x1 = w0 + x0;
						int y1 = h0 + y0;
						if ((px < x0) || (px >= x1) || (py < y0) || (py >= y1)) {
							continue;
						}
						Nint = 1;
						// From here px holds the linked segment's y and py holds its x.
						px = segments[k + 4] * 5;
						py = segments[px] + offX;
						px = segments[px + 1] + offY;
						offX = segments[k + 2];
						int h1 = segments[k + 3];
						offY = offX + py;
						int yB = h1 + px;
						// The box from bDint to bFint and from bEint to bGint covers both
						// rectangles; state 1 lasts only while the point stays inside it.
						if (x0 > py) {
							bDint = py;
							bFint = x1;
						} else {
							bDint = x0;
							bFint = offY;
						}
						if (y0 > px) {
							bEint = px;
							bGint = y1;
						} else {
							bEint = y0;
							bGint = yB;
						}
						aintintintintintintintint_void(x0, y0, w0, h0, py, px, offX, h1);
						break;
					}
				}
				break;
			case 1:
				int px = Obj_g.bint_int(gint);
				int py = Obj_g.bint_int(hint);
				if ((px < bDint) || (px >= bFint) || (py < bEint) || (py >= bGint)) {
					Nint = 0;
				} else {
					// Removing the old offset before adding the new one keeps hint on the slope
					// without piling up offsets frame after frame.
					hint -= Oint;
					Oint = Obj_g.bint_int((gint - Obj_g.aint_int(bHint)) * bIint);
					hint += Oint;
				}
				break;
		}
	}

	private void aw_void() {
		short[] segments = a_shorts();
		if (segments != null) {
			int px = Obj_g.bint_int(gint);
			int py = Obj_g.bint_int(hint);
			int offX = Obj_d.kint;
			int offY = Obj_d.lint;
			offX *= px / offX;
			offY *= py / offY;
			for (int k = 0; k < segments.length; k += 5) {
				int x0 = segments[k] + offX;
				int y0 = segments[k + 1] + offY;
				int w0 = segments[k + 2];
				int h0 = segments[k + 3];
				int x1 = w0 + x0;
				int y1 = h0 + y0;
				int idx = segments[k + 4] * 5;
				int x2 = segments[idx] + offX;
				idx = segments[idx + 1] + offY;
				int w2 = segments[k + 2];
				int h2 = segments[k + 3];
				int x3 = w2 + x2;
				int y3 = h2 + idx;
				if (x0 > x2) {
					bDint = x2;
					bFint = x1;
				} else {
					bDint = x0;
					bFint = x3;
				}
				if (y0 > idx) {
					bEint = idx;
					bGint = y1;
				} else {
					bEint = y0;
					bGint = y3;
				}
				if ((px >= bDint) && (px < bFint) && (py >= bEint) && (py < bGint)) {
					aintintintintintintintint_void(x0, y0, w0, h0, x2, idx, w2, h2);
					Nint = 1;
					return;
				}
			}
		}
	}

	public static int roadPointX(int index, int pos) {
		// Each pos takes 7 ints in the row: 0 is x, 1 is y, 2 and 3 each pack a low and a high
		// short, and 5 and 6 pack the four parts.
		return Obj_g.aint_int((MainCanvas.aintss[index][pos * 7]));
	}

	public static int roadPointY(int index, int pos) {
		return Obj_g.aint_int((MainCanvas.aintss[index][(pos * 7) + 1]));
	}

	private boolean hasReachedDriveTarget() {
		boolean result;
		if (MainCanvas.Mboolean) {
			// abytes[16] walks the path table in pairs; the path ends when abytes[2] is -1 or the
			// index runs past the row.
			if ((abytes[2] == -1) || (abytes[16] >= MainCanvas.abytess[abytes[2]].length)) {
				result = true;
			} else {
				byte a = MainCanvas.abytess[abytes[2]][abytes[16]];
				byte b = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
				// Tests a 240-unit box centred on the next path point.
				int x = roadPointX(b, a) - Obj_g.aint_int(120);
				int y = roadPointY(b, a) - Obj_g.aint_int(120);
				result = overlapsRect(x, y, Obj_g.aint_int(240) + x, Obj_g.aint_int(240) + y);
			}
		} else if (abytes[15] == -1) {
			result = true;
		} else {
			// 400 / aeint is truncated first: aeint 10 gives 40 * 24 / 16 = 60. aeint must be
			// nonzero.
			int margin = (400 / MainCanvas.aeint * 24) / 16;
			// Groups the 16 directions into four quadrants shifted by one: values 0 to 2 and 15
			// give 0, 3 to 6 give 4, 7 to 10 give 8, 11 to 14 give 12.
			switch ((abytes[15] + 1) & 0xf & ~3) {
				case 0:
					if (gint > (Cint - margin)) return true;
					break;
				case 4:
					if (hint < (Dint + margin)) return true;
					break;
				case 8:
					if (gint < (Cint + margin)) return true;
					break;
				case 12:
					if (hint > (Dint - margin)) return true;
					break;
			}
			result = false;
		}
		return result;
	}

	public static int aintintintintint_int(int index, int pos, int align, int width, int size) {
		int x = roadPointX(index, pos);
		int w = Obj_g.eint_int((short) (MainCanvas.aintss[index][(pos * 7) + 2]));
		int h = Obj_g.eint_int((short) (MainCanvas.aintss[index][(pos * 7) + 3]));
		// The larger of the two sizes is used, so the offset fits the wider side.
		if (w > h) {
			h = w;
		}
		// Aligns 0 and 2 shift x past half the width plus 24, and 1 and 3 shift x by size steps of
		// aGint. The y method uses the same pattern with the axes swapped.
		switch (align) {
			case 0:
				x += Obj_g.aint_int(width >> 1);
				x += Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				x += Obj_g.aint_int(24);
				break;
			case 1:
				x -= Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 2:
				x -= Obj_g.aint_int(width >> 1);
				x -= Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				x -= Obj_g.aint_int(24);
				break;
			case 3:
				x += Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
		}
		return x;
	}

	public static int bintintintintint_int(int index, int pos, int align, int height, int size) {
		int y = roadPointY(index, pos);
		int w = Obj_g.eint_int((MainCanvas.aintss[index][(pos * 7) + 2] >> 16));
		int h = Obj_g.eint_int((MainCanvas.aintss[index][(pos * 7) + 3] >> 16));
		if (w > h) {
			h = w;
		}
		switch (align) {
			case 0:
				y -= Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 1:
				y -= Obj_g.aint_int(height >> 1);
				y -= Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				y -= Obj_g.aint_int(24);
				break;
			case 2:
				y += Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 3:
				y += Obj_g.aint_int(height >> 1);
				y += Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				y += Obj_g.aint_int(24);
				break;
		}
		return y;
	}

	public static short aintintint_short(int index, int pos, int part) {
		short value = 0;
		switch (part) {
			case 0:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 5] >> 16);
				break;
			case 1:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 5]);
				break;
			case 2:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 6] >> 16);
				break;
			case 3:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 6]);
				break;
		}
		if (value == 65535) {
			value = -1;
		}
		return value;
	}

	public final void setDriveTarget(int tx, int ty, int layer, int size) {
		int cx = tx;
		int cy = ty;
		int cl = layer;
		if (size > 0) {
			size = Obj_g.aintint_int(1, size + 1);
		}
		// When the two directions match there is no approach point, so -1 marks it as unset.
		if (abytes[1] == abytes[15]) {
			aMint = -1;
			aNint = -1;
			abytes[3] = 0;
		} else {
			int baseXv;
			int baseYv;
			// Negative coordinates address positions through MainCanvas instead of the tables.
			if ((cx < 0) || (cy < 0)) {
				baseXv = MainCanvas.nintint_int(-cx, -cy);
				baseYv = MainCanvas.ointint_int(-cx, -cy);
			} else {
				baseXv = roadPointX(cx, cy);
				baseYv = roadPointY(cx, cy);
			}
			// Shifting by 2 turns a 16-step direction into a quadrant from 0 to 3.
			int dir = abytes[15] >> 2;
			switch (abytes[1] >> 2) {
				case 0:
					if (dir == 3) {
						aMint = baseXv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) - (ashorts[4] / 2);
						abytes[3] = -1;
					} else {
						aMint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseXv - (ashorts[4] / 2);
						abytes[3] = 1;
					}
					aNint = baseYv;
					break;
				case 1:
					aMint = baseXv;
					if (dir == 0) {
						aNint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseYv + (ashorts[5] / 2);
						abytes[3] = -1;
					} else {
						aNint = baseYv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + (ashorts[5] / 3);
						abytes[3] = 1;
					}
					break;
				case 2:
					if (dir == 1) {
						aMint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseXv + (ashorts[4] / 2);
						abytes[3] = -1;
					} else {
						aMint = baseXv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + (ashorts[4] / 3);
						abytes[3] = 1;
					}
					aNint = baseYv;
					break;
				case 3:
					aMint = baseXv;
					if (dir == 2) {
						aNint = baseYv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) - (ashorts[5] / 2);
						abytes[3] = -1;
					} else {
						aNint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseYv - (ashorts[5] / 3);
						abytes[3] = 1;
					}
					break;
			}
		}
		if ((cx < 0) || (cy < 0)) {
			Cint = MainCanvas.nintint_int(-cx, -cy);
			Dint = MainCanvas.ointint_int(-cx, -cy);
		} else {
			Cint = aintintintintint_int(cx, cy, cl, Obj_g.bint_int(ashorts[4]), size);
			Dint = bintintintintint_int(cx, cy, cl, Obj_g.bint_int(ashorts[5]), size);
			// Only the low 8 bits are kept, so values above 127 read back as negative.
			abytes[4] = (byte) (cy);
			abytes[5] = (byte) (cx);
		}
	}

	public final void cintintintint_void(int index, int pos, int layer, int size) {
		gint = aintintintintint_int(index, pos, layer, Obj_g.bint_int(ashorts[4]), size);
		hint = bintintintintint_int(index, pos, layer, Obj_g.bint_int(ashorts[5]), size);
		iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~0xf0;
	}

	private void startLedgeJump(int pass) {
		// Runs once per launch; bYint is set to 1 at the end.
		if (bYint != 0) {
			return;
		}
		int yVel;
		if (aint < bshortss[vint][2]) {
			aint = bshortss[vint][2];
		}
		// Speed scales with aint, has a floor of 72, and is overridden by pass * 24 when pass is
		// not -1.
		yVel = (aint * 288) / ashortss[6][6];
		if (yVel < 72) {
			yVel = 72;
		}
		if (pass != -1) {
			yVel = pass * 24;
		}
		int angle = directionToAngle(abytes[1]);
		int dx = Obj_g.bint_int(Obj_g.dint_int(angle) * yVel);
		yVel = Obj_g.bint_int(Obj_g.cint_int(angle) * yVel);
		// Above angle 128 vertical speed is tripled, and small negative values are pushed out to
		// -bZint.
		if (angle > 128) {
			yVel *= 3;
			if ((yVel > -bZint) && (yVel < 0)) {
				yVel = -bZint;
			}
		}
		// Samples the trajectory and damps the velocity at the first blocking tile.
		int i1 = 32;
		while (i1 < Obj_g.d_) {
			Obj_g.aintintintintintintintintintint_void(0, 0, 0, dx / 3, yVel / 3, 0, dx, yVel, -iint * 24, i1);
			int tx = gint + Obj_g.aint_int(Obj_g.h_);
			int ty = hint + Obj_g.aint_int(Obj_g.i_ - Obj_g.j_);
			tx = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(tx), Obj_g.bint_int(ty)));
			ty = tx & ~0xf0;
			// A tile blocks if flag 32 is set, or if flags 80 and 64 are both clear and its height
			// is at least iint or is 15.
			if (((!MainCanvas.bintint_boolean(tx, 80) && !MainCanvas.bintint_boolean(tx, 64) && (ty >= iint || ty == 15))
					|| MainCanvas.bintint_boolean(tx, 32))) {
				// Ends the loop, so the damping below applies at most once.
				i1 = Obj_g.d_;
				yVel >>= 2;
				dx >>= 1;
			}
			i1 += 32;
		}
		bKint = hint;
		bLint = 0;
		bMint = gint;
		bNint = hint;
		bRint = dx;
		bSint = yVel;
		bTint = -iint * 24;
		bOint = dx / 3;
		bPint = yVel / 3;
		bQint = 0;
		bVint = 0;
		bWint = Obj_g.aint_int(160);
		bXint = aa.getAnim() & 0xf;
		bYint = 1;
	}

    private void driveOnRoads() {
        if (MainCanvas.aintss != null && (abytes[6] != 14 || !MainCanvas.Mboolean || MainCanvas.aOint <= 0)) {
            if (abytes[6] == 14 && MainCanvas.Mboolean) {
                int slot;
                // This loop has no bound, so this object must be present in MainCanvas.ahs.
                for (slot = 0; MainCanvas.ahs[slot] != this; slot++) {}
                MainCanvas.cbytes[slot] = abytes[16];
                // keep the route position no more than four steps behind
                if (slot > MainCanvas.dbyte && MainCanvas.cbytes[slot] < MainCanvas.cbyte - 4) {
                    MainCanvas.cbytes[slot] = (byte) (MainCanvas.cbyte - 4);
                    abytes[16] = MainCanvas.cbytes[slot];
                    int node = MainCanvas.abytess[abytes[2]][abytes[16]];
                    int area = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
                    int dx, dy;
                    // Route entries are (node, area) byte pairs. When both bytes are negative, the
                    // position comes from MainCanvas instead, using the negated values.
                    if (node >= 0 && area >= 0) {
                        dx = roadPointX(area, node) - gint;
                        dy = roadPointY(area, node) - hint;
                    } else {
                        dx = MainCanvas.nintint_int(-area, -node) - gint;
                        dy = MainCanvas.ointint_int(-area, -node) - hint;
                    }
                    // The dominant axis sets the facing: 0 for +x, 8 for -x, 12 for +y and 4 for
                    // -y. A tie goes to the y axis.
                    if (Obj_g.eint_int(dx) > Obj_g.eint_int(dy))
                        abytes[15] = dx > 0 ? (byte) 0 : (byte) 8;
                    else
                        abytes[15] = dy > 0 ? (byte) 12 : (byte) 4;
                    int dir = abytes[15] >> 2;
                    int gap = 0;
                    // dir ^ 2 is the opposite direction (0↔2, 1↔3). The gap comes from the node
                    // record for that side: the high or low half-word of field 2 or 3. It is
                    // halved and never allowed below 1, so a stored 9 gives 4 and a stored 1 gives
                    // 1.
                    switch (dir ^ 2) {
                        case 0:
                            gap = Obj_g.eint_int((short) (MainCanvas.aintss[area][node * 7 + 2] >> 16));
                            break;
                        case 1:
                            gap = Obj_g.eint_int((short) MainCanvas.aintss[area][node * 7 + 2]);
                            break;
                        case 2:
                            gap = Obj_g.eint_int((short) (MainCanvas.aintss[area][node * 7 + 3] >> 16));
                            break;
                        case 3:
                            gap = Obj_g.eint_int((short) MainCanvas.aintss[area][node * 7 + 3]);
                            break;
                        default:
                            break;
                    }
                    gap >>= 1;
                    if (gap == 0)
                        gap = 1;
                    cintintintint_void(area, node, dir, gap);
                    setDriveTarget(area, node, dir ^ 2, gap);
                    aKint = 133;
                    return;
                }
            }
            if (Mboolean && abytes[6] != 7 && (!MainCanvas.Mboolean || (dint & 0x800) != 2048)) {
                decelerate(61439);
                updateVelocity();
                if (aint == 0)
                    collideWithAllObjects();
            }
            if (abytes[6] != 7)
                moveAndCollide(true);
            // Movement is evaluated only at a node (under MainCanvas.Mboolean) or after aKint has
            // reached 200.
            if ((!Mboolean || abytes[6] == 7) && (abytes[6] != 14 || MainCanvas.Mboolean)
                    && (MainCanvas.Mboolean && hasReachedDriveTarget() || aKint >= 200)) {
                if (MainCanvas.Mboolean && abytes[2] != -1)
                    MainCanvas.gh_void(this);
                if (hasReachedDriveTarget()) {
                    int area = abytes[5];
                    if (area >= MainCanvas.aintss.length) {
                        abyteh_void((byte) 17, null);
                        return;
                    }
                    if (abytes[4] * 7 >= MainCanvas.aintss[area].length) {
                        abyteh_void((byte) 17, null);
                        return;
                    }
                    short lowA = (short) MainCanvas.aintss[area][abytes[4] * 7 + 2];
                    short lowB = (short) MainCanvas.aintss[area][abytes[4] * 7 + 3];
                    int highA = MainCanvas.aintss[area][abytes[4] * 7 + 2] >> 16;
                    int highB = MainCanvas.aintss[area][abytes[4] * 7 + 3] >> 16;
                    boolean anyNegative;
                    if (lowA >= 0 && lowB >= 0 && highA >= 0 && highB >= 0)
                        anyNegative = false;
                    else
                        anyNegative = true;
                    // This only applies when all four half-words are non-negative. The shared
                    // phase flag lets either objects with facing bit 4 clear or those with it set
                    // move, and after 7200 accumulated units everyone may move. A blocked object
                    // stops with aint set to 0.
                    if (!anyNegative && MainCanvas.rint != 0 && !MainCanvas.Lboolean && abytes[6] != 7
                            && (abytes[2] < 0 || abytes[6] != 14 && abytes[6] != 9)
                            && ((dint & 0x800) == 0 || MainCanvas.aNint != 13)
                            && (trafficLightPhase != ((abytes[1] & 4) == 0) || trafficLightClock > 7200)) {
                        aint = 0;
                        updateVelocity();
                        return;
                    }
                    if (abytes[2] == -1 && MainCanvas.aintss != null && MainCanvas.aintss[area] != null) {
                        int exits = MainCanvas.aintss[area][abytes[4] * 7 + 4];
                        int turnSet = 0;
                        if (Obj_g.aintint_int(0, 100) < 40)
                            turnSet = 2;
                        int tries = 0;
                        int dir;
                        // take the first open exit from the turn table, at most four tries
                        while (true) {
                            // Directions wrap into 0..3, so a negative turn gets 4 added. The loop
                            // indexes xints up to (2 << 2) + 3 = 11, so xints needs at least
                            // twelve entries. After the fourth try the last direction is kept even
                            // if that exit is closed.
                            dir = abytes[1] / 4 + xints[(turnSet << 2) + tries];
                            tries++;
                            if (dir < 0)
                                dir += 4;
                            else
                                dir &= 3;
                            // Each direction owns two bits of the exit mask. For example,
                            // direction 2 tests 3 << 4, which is 0x30.
                            if ((3 << (dir << 1) & exits) != 0 || tries >= 4)
                                break;
                        }
                        short link = aintintint_short(area, abytes[4], dir);
                        // The high byte of the link is the next area and the low byte is the node.
                        // An area byte of 0xff reads as -1 and means there is no link that way.
                        byte nextArea = (byte) (link >>> 8);
                        link &= 0xff;
                        if (nextArea == -1)
                            return;
                        abytes[15] = (byte) (dir << 2);
                        int gap = 0;
                        switch (dir ^ 2) {
                            case 0:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nextArea][link * 7 + 2] >> 16));
                                break;
                            case 1:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nextArea][link * 7 + 2]);
                                break;
                            case 2:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nextArea][link * 7 + 3] >> 16));
                                break;
                            case 3:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nextArea][link * 7 + 3]);
                                break;
                            default:
                                break;
                        }
                        gap >>= 1;
                        if (gap == 0)
                            gap = 1;
                        setDriveTarget(nextArea, link, dir ^ 2, gap);
                    } else if (abytes[2] >= 0) {
                        // The position only advances while inside the route, so the end test below
                        // fires once the position reaches the route's length.
                        if (abytes[16] < MainCanvas.abytess[abytes[2]].length)
                            abytes[16] += 2;
                        if (MainCanvas.Mboolean) {
                            int slot;
                            for (slot = 0; MainCanvas.ahs[slot] != this; slot++) {}
                            MainCanvas.cbytes[slot] = abytes[16];
                        }
                        if (abytes[16] >= MainCanvas.abytess[abytes[2]].length) {
                            // Under MainCanvas.Mboolean a finished route keeps the object on it
                            // and marks it with state 4 once it has stopped. Otherwise the object
                            // leaves route mode with abytes[2] set to -1.
                            if (MainCanvas.Mboolean) {
                                decelerate(61439);
                                if (aint == 0) {
                                    abytes[0] = 4;
                                    dint |= 4;
                                }
                                return;
                            }
                            abytes[2] = -1;
                            decelerate(aint);
                            return;
                        }
                        int node = (short) MainCanvas.abytess[abytes[2]][abytes[16]];
                        int nodeArea = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
                        int dx, dy;
                        if (node >= 0 && nodeArea >= 0) {
                            dx = roadPointX(nodeArea, node) - gint;
                            dy = roadPointY(nodeArea, node) - hint;
                        } else {
                            dx = MainCanvas.nintint_int(-nodeArea, -node) - gint;
                            dy = MainCanvas.ointint_int(-nodeArea, -node) - hint;
                        }
                        if (Obj_g.eint_int(dx) > Obj_g.eint_int(dy))
                            abytes[15] = dx > 0 ? (byte) 0 : (byte) 8;
                        else
                            abytes[15] = dy > 0 ? (byte) 12 : (byte) 4;
                        int dir = abytes[15] >> 2;
                        int gap = 0;
                        // A zone (the negative pair) has no such sizes, so its gap stays 0.
                        if (node >= 0 && nodeArea >= 0) {
                            switch (dir ^ 2) {
                                case 0:
                                    gap = Obj_g.eint_int((short) (MainCanvas.aintss[nodeArea][node * 7 + 2] >> 16));
                                    break;
                                case 1:
                                    gap = Obj_g.eint_int((short) MainCanvas.aintss[nodeArea][node * 7 + 2]);
                                    break;
                                case 2:
                                    gap = Obj_g.eint_int((short) (MainCanvas.aintss[nodeArea][node * 7 + 3] >> 16));
                                    break;
                                case 3:
                                    gap = Obj_g.eint_int((short) MainCanvas.aintss[nodeArea][node * 7 + 3]);
                                    break;
                                default:
                                    break;
                            }
                        }
                        gap >>= 1;
                        if (gap == 0)
                            gap = 1;
                        setDriveTarget(nodeArea, node, dir ^ 2, gap);
                        aKint = 133;
                        return;
                    }
                } else if (abytes[1] == abytes[15]) {
                    // The default target speed is 2050. Under aNint 13 a quarter is taken off, so
                    // ashorts[7] = 400 gives 300.
                    int speed = 2050;
                    if (MainCanvas.aMint >= 0 && MainCanvas.aNint == 13 && this == MainCanvas.fh
                            || MainCanvas.Mboolean && abytes[2] >= 0) {
                        if (MainCanvas.aNint == 13)
                            speed = ashorts[7] - (ashorts[7] >> 2);
                        else
                            speed = ashorts[7];
                    }
                    if (aint < speed) {
                        accelerate(speed - aint);
                        if (abytes[2] >= 0)
                            updateVelocity();
                    }
                    ay_void();
                } else {
                    int high = 1000;
                    int low = 800;
                    if (MainCanvas.Mboolean && abytes[2] >= 0) {
                        high = 1800;
                        low = 1000;
                    }
                    // This keeps aint within [low, high]. Note that being below low accelerates
                    // all the way up to high: aint 700 with 800/1000 gives accelerate(300).
                    if (aint > high)
                        decelerate(aint - high);
                    else if (aint < low)
                        accelerate(high - aint);
                    // aMint is -1 once the target coordinate has been passed, and the sign of
                    // abytes[3] picks the direction of the call.
                    if (aMint == -1) {
                        if (abytes[3] > 0)
                            turnBy(1, false, dint);
                        else
                            turnBy(-1, false, dint);
                        aKint = 66;
                        return;
                    }
                    // The passed-target test depends on facing: x rising for 0, y falling for 4, x
                    // falling for 8 and y rising for 12.
                    switch (abytes[1]) {
                        case 0:
                            if (gint >= aMint)
                                aMint = -1;
                            break;
                        case 4:
                            if (hint <= aNint)
                                aMint = -1;
                            break;
                        case 8:
                            if (gint <= aMint)
                                aMint = -1;
                            break;
                        case 12:
                            if (hint >= aNint)
                                aMint = -1;
                            break;
                        default:
                            break;
                    }
                }
                aKint = 0;
            }
        }
    }

    private void dboolean_void(boolean bool) {
        if (bool) {
            // With true, aint is pulled to exactly 1000 from either side. With false, it is only
            // raised, to 2050, or to 3300 when abytes[0] is 3, and is never lowered.
            if (aint > 1000)
                decelerate(aint - 1000);
            else if (aint < 1000)
                accelerate(1000 - aint);
        } else {
            int speed = 2050;
            if (abytes[0] == 3)
                speed = 3300;
            if (aint < speed)
                accelerate(speed - aint);
        }
    }

    private void ay_void() {
        // Only objects facing exactly along an axis get a cross-axis correction. Facings 0 and 8
        // adjust cint toward Dint, while 4 and 12 adjust bint toward Cint.
        if ((abytes[1] & 3) == 0) {
            if ((abytes[1] & 4) == 0) {
                int diff = Dint - hint;
                if (Obj_g.eint_int(diff) <= Tuning.LANE_TOLERANCE)
                    cint = 0;
                else
                    cint = Tuning.LANE_CORRECTION_SPEED * (diff < 0 ? -1 : 1);
            } else {
                int diff = Cint - gint;
                if (Obj_g.eint_int(diff) <= Tuning.LANE_TOLERANCE)
                    bint = 0;
                else
                    bint = Tuning.LANE_CORRECTION_SPEED * (diff < 0 ? -1 : 1);
            }
        }
    }

    /**
     * This evaluates as (n + m/2) & (m - 1), so m must be a power of two. It gives the value
     * half-way round: n = 6, m = 8 yields 2.
     */
    private static int kintint_int(int n, int m) { return n + m / 2 & m - 1; }

    /**
     * This is the cross product of (start − end) and (point − end), with each product passed
     * through Obj_g.bint_int. Start is (n, a), end is (n + c, a + d) and the point is (e, f). The
     * sign picks the side.
     */
    private static int bintintintintintint_int(int n, int a, int c, int d, int e, int f) {
        int endX = c + n;
        int endY = d + a;
        return Obj_g.bint_int((n - endX) * (f - endY)) - Obj_g.bint_int((a - endY) * (e - endX));
    }

    static int aintintintintintint_int(int n, int a, int c, int d, int e, int f) {
        // The segment used runs from (n + d, a − c) to (n − d, a + c). It is centred on (n, a) and
        // perpendicular to (c, d).
        return bintintintintintint_int(n + d, a - c, -(d << 1), c << 1, e, f);
    }

    private static int aintintintintintintintint_int(int n, int a, int c, int d, int e, int f, int g, int h) {
        // The segment is shifted both ways along its normal. The result is -1 if the point is not
        // behind the first shift, 1 if it is behind the second, and 0 in between. The -1 test is
        // made first.
        h = Obj_g.aint_int(h >> 1) / e;
        e = -Obj_g.bint_int(d * h);
        h = Obj_g.bint_int(c * h);
        return bintintintintintint_int(n - e, a - h, c, d, f, g) >= 0 ? -1 : bintintintintintint_int(n + e, a + h, c, d, f, g) < 0 ? 1 : 0;
    }

    // flips the shared phase flag once 8000 units have accumulated
    public static void advanceTrafficLights() {
        // The counter restarts at 0 and any overshoot past 8000 is dropped.
        if ((trafficLightClock += Obj_g.b_) >= 8000) {
            trafficLightPhase = !trafficLightPhase;
            trafficLightClock = 0;
        }
    }

    final void nextScriptStep() {
        if (abytes[2] != -1) {
            if (abytes[16] == -1)
                abytes[16] = 0;
            else
                abytes[16] += MainCanvas.dbytes[MainCanvas.bbytess[abytes[2]][abytes[16]]];
            startScriptStep();
        }
    }

    final void startScriptStep() {
        if (abytes[2] != -1) {
            if (abytes[16] == -1)
                abytes[16] = 0;
            // Only position steps set these; every other step leaves them at -1.
            Cint = -1;
            Dint = -1;
            // Running past the end of the script stops the object by zeroing aint, bint and cint.
            if (abytes[16] >= MainCanvas.bbytess[abytes[2]].length) {
                aint = 0;
                cint = 0;
                bint = 0;
            } else {
                byte[] is = MainCanvas.bbytess[abytes[2]];
                // Opcode 10 has no operand byte, so it uses 0 rather than reading past it.
                byte i = is[abytes[16]] == 10 ? (byte) 0 : is[abytes[16] + 1];
                switch (is[abytes[16]]) {
                    default:
                        break;
                    case 23: {
                        int arg = is[abytes[16] + 1 + 1];
                        int action = is[abytes[16] + 1] & 255;
                        setAction(MainCanvas.aintint_Obj_h(-1, is[abytes[16] + 1 + 2]), action, abytes[1], arg);
                        if (action == 174 || action == 175) {
                            MainCanvas.bintintboolean_void(1, 28, true);
                            MainCanvas.mint_void(250);
                        }
                        // An argument of -1 runs the next step at once through recursion. Opcode
                        // 19 always chains this way.
                        if (arg == -1)
                            nextScriptStep();
                        break;
                    }
                    case 22: {
                        int arg = is[abytes[16] + 1 + 1];
                        int action = is[abytes[16] + 1] & 255;
                        setAction(MainCanvas.hh, action, abytes[1], arg);
                        if (action == 174 || action == 175) {
                            MainCanvas.bintintboolean_void(1, 28, true);
                            MainCanvas.mint_void(250);
                        }
                        if (arg == -1)
                            nextScriptStep();
                        break;
                    }
                    case 21: {
                        ah = MainCanvas.aintint_Obj_h(2, i);
                        if (ah == null)
                            ah = MainCanvas.aintint_Obj_h(-1, i);
                        cdint = 10000;
                        break;
                    }
                    case 19:
                        abyteh_void(i, MainCanvas.hh);
                        gboolean = true;
                        nextScriptStep();
                        break;
                    case 16: {
                        int offsetY = is[abytes[16] + 1 + 2];
                        int offsetX = is[abytes[16] + 1 + 1];
                        setSpeed(0);
                        jint = i + 22;
                        aa.setBank(MainCanvas.abs[i + 22]);
                        // The X offset is mirrored by facing through eints[i].
                        offsetX += eints[i] * abytes[1];
                        aa.aint_void(0);
                        aa.setAnim(offsetX, offsetY);
                        break;
                    }
                    case 15:
                    case 12:
                        ah = MainCanvas.aintint_Obj_h(4, i);
                        if (ah == null)
                            ah = MainCanvas.aintint_Obj_h(-1, i);
                        abyteh_void((byte) 9, ah);
                        break;
                    case 8:
                        // The wait is the operand times 1000, so 3 gives 3000.
                        cdint = i * 1000;
                        aKint = 0;
                        setSpeed(0);
                        break;
                    case 20:
                    case 7:
                    case 5:
                    case 4:
                    case 3: {
                        int spot = is[abytes[16] + 1 + 1];
                        // When both operands are negative, the spot is looked up through Obj_d
                        // with the indices negated. The area is always masked to 0..63.
                        if (spot < 0 && i < 0) {
                            int area = Obj_d.abytes[-spot] & 63;
                            Cint = dintint_int(area, -i) + Obj_g.aint_int(Obj_d.aint_int(-spot));
                            Dint = eintint_int(area, -i) + Obj_g.aint_int(Obj_d.bint_int(-spot));
                            abytes[4] = (byte) -i;
                            abytes[5] = (byte) area;
                        } else {
                            int area = Obj_d.abytes[spot] & 63;
                            // Without a table for the area, Cint and Dint stay at -1 and nothing
                            // is moved.
                            if (MainCanvas.dshortss[Obj_d.abytes[spot] & 63] == null)
                                break;
                            Cint = MainCanvas.nintint_int(spot, i) + Obj_g.aint_int(MainCanvas.pintint_int(spot, i) / 2);
                            Dint = MainCanvas.ointint_int(spot, i) + Obj_g.aint_int(MainCanvas.qintint_int(spot, i) / 2);
                            abytes[4] = i;
                            abytes[5] = (byte) area;
                        }
                        hintint_void(Cint, Dint);
                        if (is[abytes[16]] == 5)
                            setAction(this, 179, abytes[1], -1);
                        else if (is[abytes[16]] == 3 || is[abytes[16]] == 4)
                            setAction(this, 178, abytes[1], -1);
                        else if (is[abytes[16]] == 20)
                            setAction(this, 178, (byte) (abytes[1] + 2 & 3), -1);
                        else
                            setAction(this, 1, abytes[1], -1);
                        break;
                    }
                }
            }
        }
    }

	
	
	private void updateScript()
	{
		// While aKint is under 200 and aint is non-zero, the current move continues. Otherwise the
		// next step of script abytes[2] runs from position abytes[16].
		if (aKint < 200 && aint != 0)
		{
			moveAndCollide(true);
		}
		else
		{
			aKint = 0;
			if (abytes[6] == 7 || abytes[6] == 8)
			{
				int i = distanceSquaredTo(MainCanvas.hh);
				// In states 7 and 8 the script is dropped once distanceSquaredTo to the player is positive
				// and under 9600 or 15000. Returning here skips the state-18 check below.
				if (i > 0 && (abytes[6] == 7 && i < 9600 || abytes[6] == 8 && i < 15000))
				{
					abytes[2] = -1;
					return;
				}
			}
			if (abytes[16] < 0)
				abytes[16] = 0;
			if (abytes[16] < MainCanvas.bbytess[abytes[2]].length)
			{
				byte[] asbyte = MainCanvas.bbytess[abytes[2]];
				// Opcode 10 takes no operand. Every other opcode reads the byte after it, so the
				// script must contain that byte.
				int i = asbyte[abytes[16]] != 10 ? asbyte[abytes[16] + 1] : 0;
				switch (asbyte[abytes[16]])
				{
					case 14:
						if (i == 1)
						{
							dint |= 0x40000000;
							ashorts[0] = 1;
							abytes[1] = 0;
							Entity.setAction(this, 30, abytes[1], -1);
						}
						else
						{
							dint &= 0xbfffffff;
							Entity.setAction(this, 0, abytes[1], -1);
						}
						nextScriptStep();
						break;

					case 16:
						if (aa.isFinished())
							nextScriptStep();
						break;

					case 18:
						af_void();
						nextScriptStep();
						break;

					case 17:
						ah_void();
						nextScriptStep();
						break;

					case  2:
						// The operand divided by 4 gives the facing, e.g. 8 gives 2.
						abytes[1] = (byte) (i / 4);
						Entity.setAction(this, 0, abytes[1], -1);
						nextScriptStep();
						return;

					case 15:
						if (ah != null)
							ah.handleCommand(7, null);
						nextScriptStep();
						return;

					case 6:
						abytes[1] = abytes[4];
						ah = null;
						moveAndCollide(true);
						break;

					case 8:
						// This step repeats, counting cdint down by Obj_g.b_, until cdint reaches
						// zero.
						cdint -= Obj_g.b_;
						if (cdint <= 0)
						{
							nextScriptStep();
							return;
						}
						break;
					case 22:
					case 23:
						if (aa.isFinished())
							nextScriptStep();
						break;

					case 7:
					case 20:
					case 3:
					case 4:
					case 5:
						moveAndCollide(true);
						if (asbyte[abytes[16]] == 5)
						{
							Entity.setAction(this, 179, abytes[1], -1);
							setSpeed(1792);
						}
						else
						{
							Entity.setAction(this, 178, abytes[1], -1);
							setSpeed(1024);
						}
						if (asbyte[abytes[16]] == 7)
							dint |= 0x10000000;
						if (asbyte[abytes[16]] == 4)
							dint |= 0x10000;
						if (h_boolean())
						{
							dint &= 0xefffffff;
							if (asbyte[abytes[16]] == 20)
								abytes[1] = (byte) (abytes[1] + 2 & 3);
							Entity.setAction(this, 0, (byte) (abytes[1] % 4), -1);
							nextScriptStep();
						}
						break;

							
					case 11:
						if (MainCanvas.Nboolean && (dint & 0x800) != 0)
						{
							MainCanvas.failMission();
							return;
						}

						releaseToPool();
						nextScriptStep();
						return;

				 	case 12:
					case 24:
						if (asbyte[abytes[16]] == 24)
							ah = MainCanvas.hh;

						if (ah == null || ah.ashorts[0] <= 0)
						{
							abyteh_void((byte) 0, MainCanvas.hh);
							nextScriptStep();
							return;
						}
						t_void();
						int j = distanceSquaredTo(ah);
						i = 1350;
						if (asbyte[abytes[16]] == 24)
							i = 15000;
						// The limit is the threshold times 576: 777600 for opcode 12 and 8640000
						// for opcode 24.
						if (j > 0 && j < i * 24 * 24)
						{
							if (aint >= 0)
							{
								decelerate(aint);
								attackTarget(false, asbyte[abytes[16]] == 24);
							}

						}
						else
						{
							if (asbyte[abytes[16]] != 24)
							{
								if (aint <= 1792)
								{
									accelerate(ashorts[6]);
									Entity.setAction(this, 178, abytes[1], -1);
								}
								else
								{
									Entity.setAction(this, 179, abytes[1], -1);
								}

								bsint = 0;
							}
						}
						updateVelocity();
						break;

					case 13:
						Entity obj_h = MainCanvas.aintint_Obj_h(-1, i);
						handleCommand(1, obj_h);
						nextScriptStep();
						break;


					case 21:
						if (cdint > 0)
							cdint -= Obj_g.b_;
						if (cdint <= 0)
						{
							ah = null;
							aint = 0;
							updateVelocity();
							nextScriptStep();
							return;
						}
						if (ah == null || ah.abytes[0] == 6)
						{
							ah = null;
							aint = 0;
							updateVelocity();
							nextScriptStep();
							return;
						}
						lintint_void(ah.gint, ah.hint);
						i = Obj_g.bint_int(cintint_int(ah.gint - gint, ah.hint - hint));
						// The step also ends within 72 of the target, or when blocked while sh is
						// the target.
						if ((dint & 0x200000) == 2097152 && sh == ah || i <= 72)
						{
							ah = null;
							aint = 0;
							updateVelocity();
							nextScriptStep();
						}
						break;
				}
			}
			else
			if (MainCanvas.Nboolean)
			{
				// When the script is exhausted and MainCanvas.Nboolean is set, a new script is
				// chosen from abytes[1] >> 2 and restarted at step 0.
				abytes[2] = (byte) ((abytes[1] >> 2) + 0);
				abytes[16] = 0;
				MainCanvas.ahint_void(this, -1);
			}
			else
			{
				abytes[2] = -1;
			}
			// seesPlayer runs first and may set ah to the player.
			if (abytes[6] == 18 && (seesPlayer() || MainCanvas.hh.abytes[3] != 2 && (MainCanvas.hh.dint & 0x18) == 24 && bh_int(MainCanvas.hh) <= MainCanvas.Cint))
				alertToPlayer();
			aKint = 0;
		}
	}

		
	private void steerTowardTarget()
	{
		int i = gint;
		int j = hint;
		int k = iint;
		// Flag 0x200000 marks a blocked move. Each probe restores gint, hint and iint, so only the
		// facing changes.
		if (wboolean || (dint & 0x200000) == 2097152)
		{
			if ((dint & 0x200000) == 2097152)
			{
				abytes[1] += aBint;
				abytes[1] &= 3;
				updateVelocity();
				Entity.updateCollisionBox(this);
				moveAndCollide(false);
				gint = i;
				hint = j;
				iint = k;
			}
			wboolean = false;
			// This tries up to four turns the other way while still blocked. If any turn ran, the
			// call ends here.
			for (int t = 0; t < 4 && (dint & 0x200000) == 2097152; t++)
			{
				wboolean = true;
				abytes[1] -= aBint;
				abytes[1] &= 3;
				updateVelocity();
				Entity.updateCollisionBox(this);
				moveAndCollide(false);
				gint = i;
				hint = j;
				iint = k;
			}

			if (wboolean)
				return;
		}
		byte byte0 = abytes[1];
		int l = eint;
		int i1 = bint;
		int j1 = cint;
		eint = Obj_g.bint_int(fintint_int(Cint - gint, Dint - hint));
		// This is integer division: aint 500 over an aeint of 256 gives 1, and any aint below
		// aeint gives 0.
		bint = Obj_g.dint_int(eint) * (aint / MainCanvas.aeint);
		cint = Obj_g.cint_int(eint) * (aint / MainCanvas.aeint);
		// The larger axis picks the facing: 0 is +x, 2 is -x, 3 is +y, 1 is -y. Ties go to the y
		// axis.
		if (Obj_g.eint_int(bint) > Obj_g.eint_int(cint))
		{
			if (bint > 0)
				abytes[1] = 0;
			else
				abytes[1] = 2;
		}
		else
		if (cint > 0)
			abytes[1] = 3;
		else
			abytes[1] = 1;
		if (gint == alint && hint == amint && aint != 0 && MainCanvas.hh.gint == MainCanvas.hh.alint && MainCanvas.hh.hint == MainCanvas.hh.amint)
			abytes[1] = (byte) (++abytes[1] % 4);
		moveAndCollide(false);
		gint = i;
		hint = j;
		iint = k;
		// If the probe was blocked, direction and speed revert, and wboolean makes the next call
		// try turning.
		if ((dint & 0x200000) == 2097152)
		{
			eint = l;
			abytes[1] = byte0;
			bint = i1;
			cint = j1;
			wboolean = true;
		}
		else
		{
			aBint = Obj_g.aintint_int(0, 2);
			// A result of 0 becomes -1, so aBint is never zero.
			if (aBint == 0)
				aBint = -1;
		}
	}

	private boolean seesPlayer()
	{
		// A target in lh within 90 is accepted without the facing check.
		if (lh != null && 90 >= Obj_g.bint_int(bh_int(lh)) && dh_boolean(lh))
			return true;
		int i = MainCanvas.hh.hint - hint;
		int j = MainCanvas.hh.gint - gint;
		byte byte0 = -1;
		if (Obj_g.eint_int(i) < Obj_g.eint_int(j))
		{
			if (j < 0)
				byte0 = 2;
			else if (j > 0)
				byte0 = 0;
		}
		else
		if (i < 0)
			byte0 = 1;
		else if (i > 0)
			byte0 = 3;
		// only a target in the facing direction can be seen
		if (byte0 == abytes[1])
		{
			// ah stays set to the player even when the checks below fail.
			ah = MainCanvas.hh;
			if (45 < Obj_g.bint_int(Obj_g.gintint_int(Obj_g.eint_int(j), Obj_g.eint_int(i))))
				return false;
			if (90 >= Obj_g.bint_int(bh_int(MainCanvas.hh)) && dh_boolean(ah))
				return true;
		}
		return false;
	}

	
	private void alertToPlayer()
	{
		abytes[2] = -1;
		gboolean = true;
		Aint = 100;
		// A Bint of -1 means 9. It is reset after use, so each override applies once.
		if (Bint != -1)
			abyteh_void((byte) Bint, MainCanvas.hh);
		else
			abyteh_void((byte) 9, MainCanvas.hh);
		if (MainCanvas.aMint != -1 && MainCanvas.Pboolean)
		{
			MainCanvas.aCint = 1709;
			MainCanvas.failMission();
		}
		Bint = -1;
	}

	// Prepares a Bresenham-style line walk between two grid cells; n_boolean advances it
	private static void aintintintintint_void(int i, int j, int k, int l, int i1)
	{
		// Cells are numbered row * i1 + column. cpint/cqint hold the major axis length and step,
		// coint/crint the minor ones. For example, (0,0) to (3,1) with stride 10 gives 3, 1, 1 and
		// 10.
		int j1 = k - i;
		int k1 = l - j;
		if (Obj_g.eint_int(j1) > Obj_g.eint_int(k1))
		{
			if (j1 < 0)
			{
				cpint = -j1;
				cqint = -1;
			}
			else
			{
				cpint = j1;
				cqint = 1;
			}
			if (k1 < 0)
			{
				coint = -k1;
				crint = -i1;
			}
			else
			{
				coint = k1;
				crint = i1;
			}
		}
		else
		{
			if (k1 < 0)
			{
				cpint = -k1;
				cqint = -i1;
			}
			else
			{
				cpint = k1;
				cqint = i1;
			}
			if (j1 < 0)
			{
				coint = -j1;
				crint = -1;
			}
			else
			{
				coint = j1;
				crint = 1;
			}
		}
		// coint is doubled before the initial error 2*minor - major is taken. cuint copies cpint
		// before cpint doubles, so it keeps the step count. In the example: error -1, cuint 3,
		// cpint 6.
		ctint = (coint <<= 1) - cpint;
		cuint = cpint;
		cpint <<= 1;
		csint = j * i1 + i;
	}

	/**
	 * cuint is decremented first, so a walk of length n visits n-1 cells and neither end. The
	 * example visits 1 and 12 but not 13.
	 */
	private static boolean n_boolean()
	{
		if (--cuint < 1)
			return false;
		if (ctint > -1)
		{
			ctint -= cpint;
			csint += crint;
		}
		ctint += coint;
		csint += cqint;
		return true;
	}

	private void ahintint_void(Entity obj_h, int i, int j)
	{
		// A new target is taken only when cjint has run out. Flag 0x20 forces the count to 1, and
		// cfint -1 stops findCoverPoint from skipping its last pick.
		if (cjint <= 0)
		{
			if ((dint & 0x20) == 32)
				j = 1;
			sint_void(i);
			ah = obj_h;
			cfint = -1;
			cjint = j;
		}
	}

		
	private void aC_void()
	{
		cjint = 0;
		ceint = -1;
	}

	private void sint_void(int i)
	{
		// The counters reset only on a real change of state. The old state is kept in abytes[7].
		if (abytes[6] != i)
		{
			abytes[7] = abytes[6];
			abytes[6] = (byte) i;
			cmint = 0;
			clint = 0;
			ckint = 0;
			cnint = 0;
		}
	}

		
	/**
	 * ah must be non-null. This picks the nearest entry under 400 whose third value is not
	 * positive and that passes the facing test; ties keep the earlier entry.
	 */
	private boolean findCoverPoint()
	{
		if (MainCanvas.hshortss == null)
			return false;
		int i = Obj_d.kint;
		int j = Obj_d.lint;
		int k = Obj_g.bint_int(gint) / i;
		int l = Obj_g.bint_int(hint) / j;
		int i1 = k + Obj_d.cint * l;
		i1 = Obj_d.abytes[i1] & 0x3f;
		short aword[] = MainCanvas.hshortss[i1];
		if (aword == null)
			return false;
		int j1 = -1;
		int k1 = 0;
		k *= i;
		l *= j;
		// entries are five shorts long
		int l1 = 0;
		while (l1 < aword.length)
		{
			if (Jint != -1 && i1 == cfint && l1 == cgint)
			{
				l1 += 5;
				continue;
			}
			int start = l1;
			int i2 = aword[l1];
			int k2 = aword[l1 + 1];
			int l2 = aword[l1 + 2];
			int i3 = aword[l1 + 3];
			l1 += 5;
			if (l2 > 0)
				continue;
			i2 += k;
			k2 += l;
			if (!aintintintintint_boolean(i3, Obj_g.aint_int(i2), Obj_g.aint_int(k2), ah.gint, ah.hint))
				continue;
			l2 = cintint_int(i2 - Obj_g.bint_int(gint), k2 - Obj_g.bint_int(hint));
			if (l2 >= 400)
				continue;
			if (Jint != -1)
			{
				int j2 = cintint_int(ah.gint - gint, ah.hint - hint);
				int j3 = cintint_int(ah.gint - Obj_g.aint_int(i2), ah.hint - Obj_g.aint_int(k2));
				if (j3 < j2)
					continue;
			}
			if (j1 != -1 && l2 >= k1)
				continue;
			j1 = start;
			k1 = l2;
			chint = i2;
			ciint = k2;
		}

		if (j1 == -1)
		{
			return false;
		}
		else
		{
			cgint = j1;
			cfint = i1;
			return true;
		}
	}

	final int iintint_int(int i, int j)
	{
		return aintintintint_int(gint, hint, i, j);
	}

	public static int aintintintint_int(int i, int j, int k, int l)
	{
		i = k - i;
		j = l - j;
		int i1 = jintint_int(i, j);
		// Only the low four bits are kept.
		return i1 & 0xf;
	}

	private void lintint_void(int i, int j)
	{
		Cint = i;
		Dint = j;
		aint = MainCanvas.aKint;
		if (bint == 0 && cint == 0)
			updateVelocity();
		steerTowardTarget();
		Entity.setAction(this, 179, abytes[1], 1);
	}

	/**
	 * Direction 0 is +x, 1 is -y, 2 is -x, and anything else is +y. The result is true only if (l,
	 * i1) is at least 10 ahead of (j, k) on that axis, measured after Obj_g.bint_int. A zero
	 * offset counts as positive.
	 */
	private static boolean aintintintintint_boolean(int i, int j, int k, int l, int i1)
	{
		int j1 = 0;
		int k1 = 0;
		if (i == 2 || i == 0)
		{
			k1 = 0;
			if (i == 2)
				j1 = -1;
			else
				j1 = 1;
		}
		else
		{
			j1 = 0;
			if (i == 1)
				k1 = -1;
			else
				k1 = 1;
		}
		if ((l - j < 0 ? -1 : 1) == -j1)
			return false;
		if ((i1 - k < 0 ? -1 : 1) == -k1)
			return false;
		if (Obj_g.eint_int(Obj_g.bint_int(l - j)) < 10 && (l - j < 0 ? -1 : 1) == j1)
			return false;
		return Obj_g.eint_int(Obj_g.bint_int(i1 - k)) >= 10 || (i1 - k < 0 ? -1 : 1) != k1;
	}

	/**
	 * ah must be non-null.
	 */
	private boolean p_boolean()
	{
		return dintint_boolean(Obj_g.bint_int(ah.gint), Obj_g.bint_int(ah.hint));
	}

	private boolean dintint_boolean(int i, int j)
	{
		int k = Obj_d.iint;
		// The sight line starts 48 above hint. The target end moves 24 toward this object when
		// this object is on the side ah.Iint names.
		Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j), k);
		int l = 2;
		int i1 = 15;
		if (ah != null && ah.Jint == 0 && (dint & 0x18) != 24)
		{
			l = 1;
			i1 = 16;
			switch (ah.Iint)
			{
				case 0:
					if (gint > ah.gint)
						Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i + 24, k), Obj_d.eintint_int(0, j), k);
					break;

				case 1:
					if (hint < ah.hint)
						Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j - 24), k);
					break;

				case 2:
					if (gint < ah.gint)
						Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i - 24, k), Obj_d.eintint_int(0, j), k);
					break;

				case 3:
					if (hint > ah.hint)
						Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j + 24), k);
					break;
		   }
		}
		while (Entity.n_boolean())
		{
			// Bits 4–7 are cleared. A cell more than l above iint and below i1 blocks the view.
			int j1 = MainCanvas.kintint_int(0, csint) & ~0xf0;
			if (j1 - iint > l && j1 < i1)
				return false;
		}
		return true;
	}

	private boolean eintint_boolean(int i, int j)
	{
		int k = Obj_d.iint;
		Entity.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint)), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j), k);
		int l = 2;
		if ((dint & 0x20) == 32 && MainCanvas.tint <= 3)
			l = 1;
		while (Entity.n_boolean()) 
		{
			int i1 = MainCanvas.kintint_int(0, csint) & ~0xf0;
			// A cell blocks only if MainCanvas.bintint_boolean(value, 16) is false.
			int j1 = MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, csint), 16) ? 0 : 1;
			if (i1 - iint > l && i1 <= 15 && j1 != 0)
				return false;
		}

		return true;
	}

    // Walks the tiles between this object and the other one; false as soon as a tile
    // within the allowed height step is found.
    private boolean dh_boolean(Entity other) {
        int bound = Obj_d.iint;
        if (other != null) {
            int tile = Obj_g.bint_int(other.gint);
            int step = Obj_g.bint_int(other.hint);
            // This sets up the line from this position to the other's, which n_boolean then steps
            // through. Each step reads its tile from csint.
            aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), bound),
                    Obj_d.eintint_int(0, Obj_g.bint_int(hint)), Obj_d.dintint_int(tile, bound),
                    Obj_d.eintint_int(0, step), bound);
            step = 2;
            bound = 15;
            // The step and bound are loosened to 1 and 16 only when the target is MainCanvas.hh
            // with Jint 0 and dint does not have both 0x8 and 0x10 set.
            if (ah != null && ah == MainCanvas.hh && ah.Jint == 0 && (dint & 0x18) != 24) {
                step = 1;
                bound = 16;
            }
            while (n_boolean()) {
                tile = MainCanvas.kintint_int(0, csint);
                if (!MainCanvas.bintint_boolean(tile, 16)) {
                    tile &= ~0xf0;
                    // After the upper four bits are cleared, a tile more than step above iint but
                    // not above bound ends the walk with false. Tiles flagged by
                    // bintint_boolean(tile, 16) are skipped.
                    if (tile - iint > step && tile <= bound) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void aD_void() {
        Jint = -1;
        // The direction comes from the current path entry. The object moves one 24-unit tile along
        // it, and the flag at cgint + 2 is cleared; Jint of -1 marks it as off the path.
        short direction = MainCanvas.hshortss[cfint][cgint + 3];
        int dy;
        int dx;
        if (direction != 2 && direction != 0) {
            dx = 0;
            if (direction == 1) {
                dy = 1;
            } else {
                dy = -1;
            }
        } else {
            dy = 0;
            if (direction == 2) {
                dx = 1;
            } else {
                dx = -1;
            }
        }
        gint += Obj_g.aint_int(dx * 24);
        hint += Obj_g.aint_int(dy * 24);
        MainCanvas.hshortss[cfint][cgint + 2] = 0;
    }

    private void aE_void() {
        setAction(this, 0, abytes[1], -1);
        aint = 0;
        updateVelocity();
    }

    private void updateArmedCombat() {
        // The target switches to MainCanvas.hh only while MainCanvas.aMint is non-negative and
        // dint has bit 0x800 set.
        if (MainCanvas.aMint >= 0 && (dint & 0x800) == 2048) {
            this.ah = MainCanvas.hh;
        }
        switch (abytes[6]) {
            case 26:
                {
                    int distance = cintint_int(MainCanvas.hh.gint - gint, MainCanvas.hh.hint - hint);
                    if (distance < cyint) {
                        Entity current = this.ah;
                        this.ah = current;
                        sint_void(27);
                    }
                    break;
                }
            case 27:
                {
                    int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                    if (distance < czint) {
                        if (abytes[3] == 0) {
                            cwint = this.ah.gint;
                            cxint = this.ah.hint;
                            sint_void(40);
                            break;
                        }
                        aG_void();
                        break;
                    }
                    lintint_void(this.ah.gint, this.ah.hint);
                    break;
                }
            case 28:
                {
                    int distance = cintint_int(cwint - gint, cxint - hint);
                    int bonus = 0;
                    if (pint >= 2) {
                        // This needs ashorts[1] to be nonzero whenever pint is 2 or more.
                        // Multiplying before dividing keeps the precision: ashorts {4, 10} with
                        // cCint 50 gives (10 - 4) * 50 / 10 = 30.
                        bonus = (ashorts[1] - ashorts[0]) * cCint / ashorts[1];
                    }
                    if (bsint < 0) {
                        bsint = 0;
                        lintint_void(cwint, cxint);
                        break;
                    }
                    aI_void();
                    lintint_void(cwint, cxint);
                    // The arrival distance is a quarter of the current range, widened by the bonus
                    // computed above.
                    int reach = g_int() / 4;
                    if (distance < reach + bonus) {
                        aE_void();
                        bsint = 0;
                        aG_void();
                    }
                    break;
                }
            case 29:
                aint = 0;
                updateVelocity();
                if (Jint == -1) {
                    // The value from iintint_int, shifted right by two and masked with 3, gives
                    // one of the four facings 0 to 3. For example, 13 gives (13 >> 2) & 3 = 3.
                    abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                    attackTarget(false, false);
                    aG_void();
                    break;
                }
                abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                attackTarget(false, false);
                aH_void();
                if (!p_boolean() && !findCoverPoint()) {
                    sint_void(38);
                }
                break;
            case 30:
                {
                    if (dh_boolean(this.ah)) {
                        vh = null;
                        aG_void();
                        break;
                    }
                    // pick a side of the target at random
                    int side;
                    if (Obj_g.aintint_int(0, 2) > 0) {
                        // Subtraction binds tighter than &, so this is (facing - 1) & 3, which
                        // wraps facing 0 to 3. The other branch wraps facing 3 to 0.
                        side = this.ah.abytes[1] - 1 & 3;
                    } else {
                        side = this.ah.abytes[1] + 1 & 3;
                    }
                    int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                    // Sides 0 and 2 offset along gint and sides 1 and 3 along hint. The offset
                    // equals the current distance, so the chosen point sits beside the target at
                    // the same range.
                    if (side != 2 && side != 0) {
                        chint = this.ah.gint;
                        if (side == 1) {
                            ciint = this.ah.hint - distance;
                        } else {
                            ciint = this.ah.hint + distance;
                        }
                    } else {
                        ciint = this.ah.hint;
                        if (side == 2) {
                            chint = this.ah.gint - distance;
                        } else {
                            chint = this.ah.gint + distance;
                        }
                    }
                    lintint_void(chint, ciint);
                    break;
                }
            case 31:
                {
                    // In this state chint and ciint are compared in bint_int units. When the point
                    // is reached, they are converted back with aint_int to snap the position.
                    int distance = cintint_int(chint - Obj_g.bint_int(gint), ciint - Obj_g.bint_int(hint));
                    if (distance <= 24) {
                        ceint = -1;
                        gint = Obj_g.aint_int(chint);
                        hint = Obj_g.aint_int(ciint);
                        abytes[1] = (byte) MainCanvas.hshortss[cfint][cgint + 3];
                        updateVelocity();
                        k_void();
                        sint_void(32);
                        break;
                    }
                    // A turn is taken only when bint and cint are both zero and aint is nonzero.
                    // ceint keeps the previous facing so it can be restored once aint_boolean
                    // accepts it.
                    if (bint == 0 && cint == 0 && aint != 0) {
                        ceint = abytes[1];
                        short[] path = MainCanvas.hshortss[cfint];
                        short pathDirection = path[cgint + 3];
                        short turnDirection = path[cgint + 4];
                        // If the current facing and the path direction lie on different axes, the
                        // object turns to the reverse of the path direction; (d + 2) & 3 maps 1 to
                        // 3 and 0 to 2. Otherwise it takes the turn stored at cgint + 4.
                        if (abytes[1] != 1 && abytes[1] != 3) {
                            if (pathDirection != 2 && pathDirection != 0) {
                                abytes[1] = (byte) (pathDirection + 2 & 3);
                            } else {
                                abytes[1] = (byte) turnDirection;
                            }
                        } else if (pathDirection != 1 && pathDirection != 3) {
                            abytes[1] = (byte) (pathDirection + 2 & 3);
                        } else {
                            abytes[1] = (byte) turnDirection;
                        }
                        if (!findCoverPoint()) {
                            sint_void(38);
                            break;
                        }
                    } else {
                        // A ceint of -1 means no facing is waiting to be restored, so the object
                        // simply keeps heading for the point.
                        if (ceint == -1) {
                            lintint_void(Obj_g.aint_int(chint), Obj_g.aint_int(ciint));
                            break;
                        }
                        if (aint_boolean(ceint)) {
                            abytes[1] = (byte) ceint;
                            ceint = -1;
                        }
                    }
                    setAction(this, 178, abytes[1], -1);
                    aint = MainCanvas.aKint;
                    updateVelocity();
                    break;
                }
            case 32:
                if ((dint & 0x200000) != 0) {
                    MainCanvas.hshortss[cfint][cgint + 2] = 1;
                    aE_void();
                    Entity previous;
                    Entity current = previous = this.ah;
                    fh = previous;
                    this.ah = current;
                    short[] path = MainCanvas.hshortss[cfint];
                    abytes[1] = (byte) path[cgint + 3];
                    updateVelocity();
                    acint = 0;
                    int dx = 0;
                    int dy = 0;
                    switch (abytes[1]) {
                        case 0:
                            dx = 1;
                            break;
                        case 1:
                            dy = -1;
                            break;
                        case 2:
                            dx = -1;
                            break;
                        case 3:
                            dy = 1;
                            break;
                        default:
                            break;
                    }
                    // When facing 3, the position moves down one 24-unit tile before the cell is
                    // looked up.
                    if (abytes[1] == 3) {
                        hint += Obj_g.aint_int(24);
                    }
                    cintintint_boolean(Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)), dx, dy);
                    jintint_void(dx, dy);
                    // The animation is played facing the reverse of the path direction.
                    setAction(this, bjint, (byte) (abytes[1] + 2 & 3), 1);
                    if (cjint != 1) {
                        dx = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                        if (dx <= cyint && this.ah.abytes[0] != 6) {
                            break;
                        }
                        abyteh_void((byte) 0, null);
                        aC_void();
                        break;
                    }
                    aH_void();
                }
                break;
            case 33:
                {
                    int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                    if (distance < cyint) {
                        if (abytes[3] == 0) {
                            // look for the nearest weapon pickup
                            Entity nearest = null;
                            // Candidates come from the list that starts at the static dh and links
                            // through bh. Only entries with abytes[0] == 7 and abytes[8] from 0 to
                            // 8 count. cvint is static and shared by every instance; it is only
                            // valid once nearest is non-null, which is why the first match always
                            // overwrites it. On equal distances the earlier entry in the list
                            // wins.
                            for (Entity candidate = dh; candidate != null; candidate = candidate.bh) {
                                if (candidate.abytes[0] == 7 && candidate.abytes[8] >= 0
                                        && candidate.abytes[8] < 9) {
                                    int candidateDistance = cintint_int(candidate.gint - gint, candidate.hint - hint);
                                    if (nearest == null || candidateDistance < cvint) {
                                        cvint = candidateDistance;
                                        nearest = candidate;
                                    }
                                }
                            }
                            th = nearest;
                            // The pickup is used only when one was found and it lies closer than
                            // cDint. Otherwise the object leaves the path if it is on one (Jint !=
                            // -1) and goes to state 35.
                            if (th != null && cvint < cDint) {
                                sint_void(34);
                                break;
                            }
                            if (Jint != -1) {
                                aD_void();
                            }
                            sint_void(35);
                            break;
                        }
                        if (findCoverPoint()) {
                            sint_void(31);
                            break;
                        }
                        sint_void(36);
                        break;
                    }
                    abyteh_void((byte) 0, null);
                    break;
                }
            case 34:
                {
                    int distance = cintint_int(th.gint - gint, th.hint - hint);
                    // Approach continues while at least one tile (aint_int(24)) away and abytes[3]
                    // is 0.
                    if (distance >= Obj_g.aint_int(24) && abytes[3] == 0) {
                        lintint_void(th.gint, th.hint);
                        break;
                    }
                    abytes[6] = 33;
                    sint_void(41);
                    aLint = 0;
                    break;
                }
            case 35:
                fleeFromPlayer();
                break;
            case 36:
                {
                    int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                    if (distance <= cyint && this.ah.abytes[0] != 6) {
                        if (cnint < 0) {
                            if (findCoverPoint()) {
                                sint_void(31);
                                break;
                            }
                            sint_void(41);
                            aLint = 0;
                            break;
                        }
                        fleeFromPlayer();
                        break;
                    }
                    sint_void(7);
                    aC_void();
                    break;
                }
            case 37:
                aH_void();
                break;
            case 38:
                aG_void();
                break;
            case 39:
                if (((Entity) null).abytes[0] != 6 && ((Entity) null).abytes[0] != 3 && MainCanvas.hh != null) {
                    lintint_void(((Entity) null).gint, ((Entity) null).hint);
                    if ((dint & 0x200000) == 2097152 && sh == null) {
                        abyteh_void((byte) 2, null);
                        ((Entity) null).abytes[0] = 3;
                        ((Entity) null).abyteh_void((byte) 9, this.ah);
                    }
                    break;
                }
                sint_void(abytes[7]);
                break;
            case 40:
                if (!MainCanvas.Lboolean) {
                    if (this.ah.abytes[0] != 2 && this.ah.abytes[0] != 3) {
                        aa.aint_void(0);
                        int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                        if (distance > Obj_g.aint_int(45)) {
                            // The new point is offset from the target on each axis by a random
                            // amount between minus and plus half of aint_int(45).
                            cwint = this.ah.gint + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                            cxint = this.ah.hint + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                            lintint_void(cwint, cxint);
                            break;
                        }
                        if (gint > this.ah.gint) {
                            aa.aint_void(2);
                        } else {
                            aa.aint_void(0);
                        }
                        // The attack sequence runs 135, 136, 137 and back to 0. Each step advances
                        // only when aa.isFinished() reports true, and 135 repeats while the height
                        // difference is more than 1.
                        switch (getAction(this)) {
                            case 135:
                                if (aa.isFinished()) {
                                    if (Obj_g.eint_int(this.ah.iint - iint) <= 1) {
                                        setAction(this, 136, abytes[1], 1);
                                        break;
                                    }
                                    setAction(this, 135, abytes[1], 1);
                                }
                                break;
                            case 136:
                                if (aa.isFinished()) {
                                    setAction(this, 137, abytes[1], 1);
                                    // The hit lands only if the target is still within
                                    // aint_int(45), the height difference is under 2, and
                                    // p_boolean() holds.
                                    if (distance <= Obj_g.aint_int(45) && Obj_g.eint_int(iint - this.ah.iint) < 2
                                            && p_boolean()) {
                                        this.ah.handleCommand(525, this);
                                    }
                                }
                                break;
                            case 137:
                                if (aa.isFinished()) {
                                    setAction(this, 0, abytes[1], 1);
                                    cwint = this.ah.gint
                                            + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                                    cxint = this.ah.hint
                                            + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                                    lintint_void(cwint, cxint);
                                }
                                break;
                            default:
                                aint = 0;
                                updateVelocity();
                                setAction(this, 135, abytes[1], 1);
                                break;
                        }
                        collideWithMap(this, true);
                        break;
                    }
                    abyteh_void((byte) 7, this.ah);
                }
                break;
            case 41:
                if (abytes[3] == 0) {
                    sint_void(33);
                    break;
                }
                if (cnint <= 800) {
                    aint = 0;
                    updateVelocity();
                    abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                    attackTarget(false, false);
                    break;
                }
                sint_void(abytes[7]);
                break;
            default:
                break;
        }
    }

    private void aG_void() {
        if (ah == null) {
            abyteh_void((byte) 0, null);
        } else {
            byte previousState = abytes[6];
            // The threshold is drawn again on every call. bvint is compared against a fresh value
            // between 1000 and 5000 each time and is cleared only when state 30 is entered.
            int threshold = Obj_g.aintint_int(1000, 5000);
            if (bvint >= threshold) {
                sint_void(30);
                bvint = 0;
            } else {
                sint_void(29);
                // The wait grows with pint. For example, pint 2 needs bsint of at least 2 * 100 +
                // 50 = 250 before a new spot is picked and state 28 begins.
                if (bsint >= pint * 100 + 50) {
                    aI_void();
                    sint_void(28);
                    cdint = 1000;
                    // Setting bsint to -1 marks a fresh entry into state 28. The first tick of
                    // case 28 resets it to 0 and only moves, so the spot just chosen by aI_void is
                    // kept for that tick.
                    bsint = -1;
                } else if (previousState == 29 && previousState != abytes[6]) {
                    bsint = 0;
                }
            }
        }
    }

    private void aH_void() {
        if (MainCanvas.hh.abytes[0] == 2) {
            sint_void(38);
        } else if (Jint != -1) {
            if (ah == null) {
                abyteh_void((byte) 13, null);
            } else {
                int distance = cintint_int(ah.gint - gint, ah.hint - hint);
                if (distance < cEint) {
                    sint_void(33);
                } else {
                    short[] path = MainCanvas.hshortss[cfint];
                    if (!aintintintintint_boolean(path[cgint + 3], Obj_g.aint_int(chint), Obj_g.aint_int(ciint), ah.gint,
                            ah.hint)) {
                        aD_void();
                        aG_void();
                    } else {
                        sint_void(29);
                    }
                }
            }
        } else {
            // The index is checked before writing, because cfint can lie outside hshortss here.
            if (cfint >= 0 && cfint < MainCanvas.hshortss.length) {
                MainCanvas.hshortss[cfint][cgint + 2] = 0;
            }
            if (!findCoverPoint()) {
                sint_void(38);
            } else {
                sint_void(31);
            }
        }
    }

    // Range shrinks from cAint towards cBint as pint grows, fixed at cBint above 4.
    private int g_int() {
        // Integer division truncates. For example, cAint 100, cBint 40 and pint 2 give 100 - 60 *
        // 2 / 4 = 70, and pint 4 gives exactly cBint.
        return pint > 4 ? cBint : cAint - (cAint - cBint) * pint / 4;
    }

    private void aI_void() {
        int range = g_int();
        // The spot is placed on the side opposite the target's facing, between range/4 and range/2
        // out from it and within range/2 across.
        if (ah.abytes[0] == 1 && Gint == 5 && ah.Jint != -1) {
            int side = ah.Iint + 2 & 3;
            switch (side) {
                case 0:
                    cwint = ah.gint + Obj_g.aintint_int(range / 4, range / 2);
                    cxint = ah.hint + Obj_g.aintint_int(-range / 2, range / 2);
                    break;
                case 1:
                    cwint = ah.gint + Obj_g.aintint_int(-range / 2, range / 2);
                    cxint = ah.hint - Obj_g.aintint_int(range / 4, range / 2);
                    break;
                case 2:
                    cwint = ah.gint - Obj_g.aintint_int(range / 4, range / 2);
                    cxint = ah.hint + Obj_g.aintint_int(-range / 2, range / 2);
                    break;
                case 3:
                    cwint = ah.gint + Obj_g.aintint_int(-range / 2, range / 2);
                    cxint = ah.hint + Obj_g.aintint_int(range / 4, range / 2);
                    break;
                default:
                    break;
            }
        } else {
            // The offset ranges are uneven on purpose of the sign: range/8 to range/4 on one side
            // of each axis and range/6 to range/3 on the other.
            if (ah.gint - gint < 0) {
                cwint = ah.gint + Obj_g.aintint_int(range / 8, range / 4);
            } else {
                cwint = ah.gint - Obj_g.aintint_int(range / 6, range / 3);
            }
            if (ah.hint - hint < 0) {
                cxint = ah.hint + Obj_g.aintint_int(range / 6, range / 3);
            } else {
                cxint = ah.hint - Obj_g.aintint_int(range / 8, range / 4);
            }
            // fall back to the target's own position when the chosen spot is too high
            if (Obj_g.eint_int(MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(cwint), Obj_g.bint_int(cxint))) & ~0xf0) - iint > 2) {
                cwint = ah.gint;
                cxint = ah.hint;
            }
        }
    }

    private void updateMelee() {
        if (ah != null) {
            abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) / 4);		// face the target
            if ((ah.dint & 32) == 32 && ah.abytes[6] == 7) {
                ah = null;
                abyte = 0;
            }
        }
        switch (abyte)
        {
            case 0:
                bbyte = 0;
                if (Obj_g.aint_boolean(6) || Obj_g.aint_boolean(3) || Obj_g.aint_boolean(10) || Obj_g.aint_boolean(4) || Obj_g.aint_boolean(12) || Obj_g.aint_boolean(1) || Obj_g.aint_boolean(8) || Obj_g.aint_boolean(2) || Obj_g.aint_boolean(14)) {
                    aa.aint_void(0);
                    setPlayerState(0);
                }
                else {
                    // This sum is compared against 10 twice. Inside the distance branches i is
                    // overwritten only in the nearest branch, so the i >= 10 test further down
                    // still sees this sum.
                    int i = Obj_g.abytes[11] + Obj_g.abytes[5];
                    if (!Obj_g.cint_boolean(11) && !Obj_g.cint_boolean(5) && i < 10) {
                        setAction(this, 135, abytes[1], -1);
                    } else {
                        if (ah == this || ah == null || ah.ashorts[0] <= 0 || ah.abytes[0] == 6) {
                            ah = findTarget(this, false);
                        }
                        if (ah == null) {
                            if (i <= 1) {
                                abyte = 1;
                                bjint = 136;
                                bkint = 1;
                                setAction(this, bjint, abytes[1], bkint);
                                aKint = 0;
                                // Re-enters updateMelee so the new state runs in the same call.
                                // Recursion stays bounded because state 1 leaves itself or breaks
                                // without re-entering, and state 6 re-enters only when moving to
                                // state 4.
                                updateMelee();
                            } else {
                                setAction(this, 135, abytes[1], -1);
                            }
                        }
                        else {
                            if (ah.iint > iint + 2 || ah.abytes[0] == 2 || ah.abytes[0] == 3) {
                                ah = null;
                                abyte = 1;
                                bjint = 136;
                                bkint = 1;
                                setAction(this, bjint, abytes[1], bkint);
                                aKint = 0;
                                updateMelee();
                                // The break skips the position update at the end of state 0,
                                // because the recursive call has already done it.
                                break;
                            }
                            else {
                                t_void();
                                int distance = Obj_g.bint_int(bh_int(ah));	//this is distance
                                if (distance <= 45) {
                                    if (Obj_g.cint_boolean(11) || Obj_g.cint_boolean(5)) {
                                        abyte = 1;
                                        if ((ah.dint & 1024) == 1024) {
                                            bbyte = 5;
                                            bjint = 151;
                                        } else {
                                            bjint = 136;
                                        }
                                        setAction(this, bjint, abytes[1], 1);
                                        aKint = 0;
                                        // Places this object 36 units (through Obj_g.aint_int) on
                                        // the near side of the target. If the MainCanvas check
                                        // reports the spot as blocked, the x position falls back
                                        // to alint.
                                        if (ah.gint < gint) {
                                            aa.aint_void(2);
                                            gint = ah.gint + Obj_g.aint_int(36);
                                            if (MainCanvas.bintintintintint_boolean(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint), iint, 2)) {
                                                gint = alint;
                                            }
                                        } else {
                                            aa.aint_void(0);
                                            gint = ah.gint - Obj_g.aint_int(36);
                                            if (MainCanvas.bintintintintint_boolean(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint), iint, 2)) {
                                                gint = alint;
                                            }
                                        }
                                        i = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1);
                                        int tile = MainCanvas.kintint_int(0, i);
                                        // The low nibble and bits 8 and up of the tile must match
                                        // iint. Otherwise, flags 16 and 128 decide whether the
                                        // target's row is reachable; if not, the approach is
                                        // dropped.
                                        if ((tile & ~0xf0) != iint
                                                && (!MainCanvas.bintint_boolean(tile, 16) || MainCanvas.bintint_boolean(
                                                        tile, 128))) {
                                            abyte = 0;
                                            bjint = 0;
                                            bkint = -1;
                                            setAction(this, bjint, abytes[1], bkint);
                                        } else {
                                            hint = ah.hint + Obj_g.aint_int(1);
                                        }
                                    }
                                } else if (distance <= 105) {
                                    if (Obj_g.cint_boolean(11) || Obj_g.cint_boolean(5)) {
                                        abyte = 4;
                                        bjint = 132;
                                        bkint = 1;
                                        aKint = 0;
                                        setAction(this, 132, abytes[1], bkint);
                                        if (ah.gint < gint) {
                                            aa.aint_void(2);
                                        } else {
                                            aa.aint_void(0);
                                        }
                                    }
                                } else if (i >= 10) {
                                    abyte = 6;
                                    bjint = 179;
                                    bkint = -1;
                                    setAction(this, 179, abytes[1], bkint);
                                    // State 6 is only entered here when the sum from Obj_g.abytes
                                    // is at least 10. Running it immediately lets it switch to
                                    // state 4 on the same call if the target is already within
                                    // 105.
                                    updateMelee();
                                } else {
                                    ah = null;
                                    abyte = 1;
                                    bjint = 136;
                                    bkint = 1;
                                    setAction(this, bjint, abytes[1], bkint);
                                    aKint = 0;
                                    updateMelee();
                                }
                            }
                        }
                    }
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                }
                break;
            case 1:
                if (!aa.isFinished()) {
                    aKint = 0;
                    if (ah != null && ah.ashorts[0] > 0) {
                        ah.hintint_void(gint, hint);
                        ah.abyteh_void((byte) 16, this);
                        ah.gboolean = true;
                    }
                }
                // bbytes is laid out in rows of cFint entries per bbyte value. Column 0 is the
                // wait before the hit lands, column 1 is both a wait and a bonus, and column 2 is
                // a horizontal step.
                if (aKint < bbytes[bbyte * cFint]) {
                    break;
                }
                if (ah != null && ah.ashorts[0] > 0) {
                    int i = gint;
                    updateCollisionBox(this);
                    int shift = 0;
                    if (bbyte == 3) {
                        if (ah.gint < gint) {
                            // Reads column 2 of the next bbyte row, not the current one. The sign
                            // follows which side of this object the target is on.
                            shift = -bbytes[(bbyte + 1) * cFint + 2];
                        } else {
                            shift = bbytes[(bbyte + 1) * cFint + 2];
                        }
                        // The even Aints entries are shifted only for the collideWithMap test
                        // below. The shift must be undone by the same amount afterwards, or the
                        // offset stays in Aints.
                        Aints[0] += shift;
                        Aints[2] += shift;
                        Aints[4] += shift;
                        Aints[6] += shift;
                    }
                    // If the moved position collides, x goes back to the saved value, less the
                    // converted shift for bbyte 3.
                    if (collideWithMap(this, true)) {
                        gint = i;
                        if (bbyte == 3) {
                            gint -= Obj_g.aint_int(shift);
                        }
                    }
                    if (bbyte == 3) {
                        Aints[0] -= shift;
                        Aints[2] -= shift;
                        Aints[4] -= shift;
                        Aints[6] -= shift;
                    }
                    collideWithAllObjects();
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                    if ((ah.dint & 3) != 3) {
                        ah.handleCommand((MainCanvas.Dint & 255) << 8 | 13, this);
                        i = 0;
                        int offsetY = 0;
                        if (bbyte < 5 && ah != null) {
                            // The marker is offset 12 units toward this object's side of the
                            // target and 48 units up. This only happens for bbyte below 5; higher
                            // bbytes draw it centred.
                            i = ((gint - ah.gint < 0 ? -1 : 1) * Obj_g.aint_int(12));
                            offsetY = -Obj_g.aint_int(48);
                        }
                        if (ah != null) {
                            MainCanvas.gintintintintintint_void(ah.gint + i, ah.hint + offsetY, 16, 0, 0, -1);
                        }
                    }

                    if (bbyte == 0)
                        ah.aCint = 0;

                    // aCint is cleared on the first hit of a sequence (bbyte 0) and then
                    // accumulates. For example, a column-1 value of 10 adds 210.
                    ah.aCint += bbytes[bbyte * cFint + 1] + 200;

                    if (ah != null && ah.ashorts[0] > 0) {
                        ah.abyteh_void((byte) 16, this);
                        // Masking with Integer.MIN_VALUE tests the sign bit, so this is true
                        // whenever ah.dint is negative.
                        if (bbyte == 4 || ((ah.dint & Integer.MIN_VALUE) == -2147483648 && bbyte >= 2)) {
                            ah.dint |= 1024;
                            if ((ah.dint & 2048) != 2048) {
                                alertNearbyPolice();
                            }
                        }
                        aKint = 0;
                        ah.gboolean = true;
                    }
                    if (bbyte == 4) {
                        MainCanvas.bintintboolean_void(1, 26, true);
                        MainCanvas.mint_void(250);
                    } else {
                        MainCanvas.bintintboolean_void(1, 14, true);
                    }
                } else {
                    walkStep(abytes[1] != 2 ? 1 : -1, 0);
                }
                abyte = 2;
                Jboolean = false;
                // bjint is the middle value of this bbyte's triple. For example, bbyte 0 gives 137
                // and bbyte 2 gives 143.
                bjint = bbyte * 3 + 136 + 1;
                bkint = 1;
                aKint = 0;
                setAction(this, bjint, abytes[1], bkint);
                if (ah != null) {
                    int i = 28;
                    if (bbyte < 2) {
                        if (bbyte == 0)
                            i = 28;
                        else if ((ah.dint & -2147483648) == -2147483648)
                            i = 28;
                        else
                            i = 157;
                    } else
                        i = (bbyte - 2 << 1) + 159;
                    if ((ah.dint & 1024) != 1024 && bbyte <= 5) {
                        setAction(ah, i, ah.abytes[1], 1);
                        // The index is ah.abytes[1]*8. For example, a direction of 3 reads
                        // bshorts[24].
                        if (bshorts[(ah.abytes[1] << 2 << 1)] >= 0 && i != 28) {
                            ah.aa.aint_void(2);
                        } else {
                            ah.aa.aint_void(0);
                        }
                    }
                }
                break;
            case 2:
                if (Obj_g.cint_boolean(11) || Obj_g.cint_boolean(5)) {
                    Jboolean = true;
                }
                if (aa.isFinished()) {
                    abyte = 3;
                    aKint = 0;
                }
                break;
            case 3:
                if (Obj_g.cint_boolean(11) || Obj_g.cint_boolean(5) || Jboolean) {
                    if (ah == null || ah.ashorts[0] <= 0) {
                        abyte = 0;
                        bbyte = 0;
                        break;
                    } else {
                        // bbyte normally stops growing at 5. It may reach 7 only while bjint is in
                        // 151 to 153. The check below then uses the already incremented bbyte and
                        // a slightly wider bjint range.
                        if (((bjint >= 151 && bjint < 154 && bbyte < 7)||(bbyte < 5))) {
                            bbyte++;
                        }
                        if (((bjint >= 151 && bjint < 156 && bbyte < 7)||(bbyte < 5))) {
                            // A target with the sign bit and 1024 both set skips the intermediate
                            // steps and goes straight to bbyte 5.
                            if ((ah.dint & Integer.MIN_VALUE) == Integer.MIN_VALUE
                                    && (ah.dint & 1024) == 1024
                                    && ah.ashorts[0] > 0 && bbyte < 5) {
                                bbyte = 5;
                            }
                            abyte = 1;
                            // bjint is the first value of the new bbyte's triple. For example,
                            // bbyte 1 gives 139.
                            bjint = bbyte * 3 + 136;
                            bkint = 1;
                            aKint = 0;
                            setAction(this, bjint, abytes[1], bkint);
                            if (ah.gint < gint) {
                                gint -= Obj_g.aint_int(bbytes[bbyte * cFint + 2]);
                                aa.aint_void(2);
                            } else {
                                gint += Obj_g.aint_int(bbytes[bbyte * cFint + 2]);
                                aa.aint_void(0);
                            }
                            MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                            break;
                        }
                    }
                }
                // Each bbyte owns three consecutive bjint values, 136+3*bbyte to 138+3*bbyte. This
                // list is the last of each triple for bbyte 0 to 6 (0 gives 138, 6 gives 156).
                // Until bjint reaches it, bjint is stepped one at a time below; once there, the
                // sequence may end.
                if (bjint != 138 && bjint != 141 && bjint != 144 && bjint != 147
                        && bjint != 150 && bjint != 153 && bjint != 156) {
                    // From bbyte 5 upward there is no wait, so the triple advances one value per
                    // call.
                    if (bbyte < 5 && aKint < bbytes[bbyte * cFint + 1]) {
                        break;
                    }
                    bjint++;
                    setAction(this, bjint, abytes[1], 1);
                    if (ah != null && ah.ashorts[0] > 0) {
                        ah.abyteh_void((byte) 16, this);
                        ah.gboolean = true;
                    }
                    break;
                }
                if (aa.isFinished()) {
                    aKint = 0;
                    bbyte = 0;
                    abyte = 0;
                }
                break;
            case 4:
                // State 4 runs through the getAction values 132, 133 and 134 in that order. 132
                // waits, 133 moves, and any other value lands the hit after 250 units of aKint.
                if (getAction(this) == 134 && aa.isFinished()) {
                    abyte = 0;
                    if (ah != null && (MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1)) & ~0xf0) == iint) {
                        hint = ah.hint + Obj_g.aint_int(1);
                    }
                    break;
                } else if (getAction(this) == 132) {
                    aKint = 0;
                    if (aa.isFinished()) {
                        if (ah != null) {
                            aUint = ah.gint;
                            aVint = ah.hint;
                        }
                        // Integer division spreads the remaining offset over 250 units and
                        // truncates toward zero. For example, a gap of 1000 gives 4 per unit of
                        // Obj_g.b_, while any gap under 250 gives no motion on that axis. aUint
                        // and aVint keep the last target position if ah has become null.
                        bint = (aUint - gint) / 250;
                        cint = (aVint - hint) / 250;
                        aKint = 0;
                        setAction(this, 133, abytes[1], 1);
                        break;
                    }
                } else {
                    if (aKint >= 250) {
                        if (ah != null && ah.ashorts[0] > 0 && Obj_g.bint_int(bh_int(ah)) < 90) {
                            if ((ah.dint & 3) != 3) {
                                ah.handleCommand((MainCanvas.Eint & 255) << 8 | 13, this);
                                int i = (gint - ah.gint < 0 ? -1 : 1) * Obj_g.aint_int(12);
                                int offsetY = -Obj_g.aint_int(48);
                                MainCanvas.gintintintintintint_void(ah.gint + i, ah.hint + offsetY, 16, 0, 0, -1);
                            }
                            // The target is pushed 36 units toward the side the dash was heading.
                            // Its previous x is restored if that spot collides.
                            ah.aCint = 500;
                            if (ah.ashorts[0] > 0) {
                                int i = ah.gint;
                                if (bint < 0) {
                                    ah.gint = gint - Obj_g.aint_int(36);
                                } else {
                                    ah.gint = gint + Obj_g.aint_int(36);
                                }
                                updateCollisionBox(ah);
                                if (collideWithMap(ah, true)) {
                                    ah.gint = i;
                                }
                                ah.collideWithAllObjects();
                                ah.abyteh_void((byte) 16, this);
                                aKint = 0;
                                ah.gboolean = true;
                                MainCanvas.bintintboolean_void(1, 14, true);
                            }
                        }
                        setAction(this, 134, abytes[1], 1);
                        break;
                    }
                }
                if (getAction(this) == 133) {
                    gint += bint * Obj_g.b_;
                    hint += cint * Obj_g.b_;
                    updateCollisionBox(this);
                    Entity hit = collideWithObjects(this, dh, true, false);
                    // && binds tighter than ||. The dash therefore ends on hitting some object
                    // other than ah, or on any failed collideWithMap check.
                    if (hit != null && hit != ah || collideWithMap(this, true)) {
                        abyte = 0;
                    }
                }
                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                break;
            case 6:
                aa.aint_void(0);
                if (Obj_g.dint_boolean(11) || Obj_g.dint_boolean(5)) {
                    abyte = 0;
                    bjint = 0;
                    bkint = -1;
                    setAction(this, bjint, abytes[1], 1);
                } else {
                    if (ah == null || ah.ashorts[0] <= 0) {
                        abyte = 0;
                        bjint = 0;
                        bkint = -1;
                        setAction(this, bjint, abytes[1], bkint);
                    } else {
                        if (Obj_g.bint_int(bh_int(ah)) <= 105) {
                            abyte = 4;
                            bjint = 132;
                            bkint = 1;
                            aKint = 0;
                            setAction(this, 132, abytes[1], 1);
                            if (ah.gint < gint) {
                                aa.aint_void(2);
                            } else {
                                aa.aint_void(0);
                            }
                            int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1));
                            if ((tile & ~0xf0) != iint
                                    && (!MainCanvas.bintint_boolean(tile, 16) || MainCanvas.bintint_boolean(
                                    tile, 128))) {
                                abyte = 0;
                                bjint = 0;
                                bkint = -1;
                                setAction(this, bjint, abytes[1], -1);
                            } else {
                                hint = ah.hint + Obj_g.aint_int(1);
                            }
                            updateMelee();
                        } else {
                            int[] step = new int[2];
                            bjint = 179;
                            bkint = -1;
                            t_void();
                            // Direction 0 steps +x, 2 steps -x, 1 steps -y and 3 steps +y. Any
                            // other value leaves step at zero.
                            if (abytes[1] == 2)
                                step[0] = -1;
                            if (abytes[1] == 0)
                                step[0] = 1;
                            if (abytes[1] == 1)
                                step[1] = -1;
                            if (abytes[1] == 3)
                                step[1] = 1;
                            walkStep(step[0], step[1]);
                            setAction(this, bjint, abytes[1],
                                    bkint);
                        }
                    }
                }
               
            break;
        }
        // While a hit sequence is running, this object stays at the target's hint plus one
        // converted unit, but only as long as the tile check passes. Otherwise it falls back to
        // state 0.
        if (ah != null && (abyte == 1 || abyte == 2 || abyte == 3)) {
            int i = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1);
            i = MainCanvas.kintint_int(0, i);
            if ((i & ~0xf0) == iint
                    || (MainCanvas.bintint_boolean(i, 16) && !MainCanvas.bintint_boolean(i, 128))) {
                hint = ah.hint + Obj_g.aint_int(1);
            } else {
                abyte = 0;
                bjint = 0;
                bkint = -1;
                setAction(this, bjint, abytes[1], -1);
            }
        }
        // After all state changes, a failed collision check rolls the position back to alint,
        // amint and aDint. The same check is then applied to the target.
        updateCollisionBox(this);
        if (collideWithMap(this, false)) {
            gint = alint;
            hint = amint;
            iint = aDint;
            MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
        }
        if (ah != null) {
            if (collideWithMap(ah, false)) {
                ah.gint = ah.alint;
                ah.hint = ah.amint;
                ah.iint = ah.aDint;
            }
        }
    }

    public static void resetWantedLevel() {
        Pint = 0;
        MainCanvas.tint = 0;
        Rint = 0;
        Qint = 0;
        MainCanvas.auint = -1;
        // fbytes is cleared with ebytes's length, so fbytes must be at least as long as ebytes.
        for (int i = 0; i < Entity.ebytes.length; i++) {
            byte[] ebytes = Entity.ebytes;
            fbytes[i] = 0;
            ebytes[i] = 0;
        }
    }

    private static void raiseWantedLevel() {
        // tint rises one step per call and never goes past 5.
        if (MainCanvas.tint != 5) {
            MainCanvas.bintintboolean_void(2, 20, true);
            setWantedLevel(MainCanvas.tint + 1);
        }
    }

    public static void lowerWantedLevel(boolean bool) {
        // Only runs while tint is 4 or lower, unless forced, and never while MainCanvas.Qboolean
        // is set. Higher tint costs more. For example, tint 3 with Qint 10 and Rint 10 leaves 6
        // and 5 and drops tint to 2. At tint 1 or 0 both are zeroed.
        if ((MainCanvas.tint <= 4 || bool) && !MainCanvas.Qboolean) {
            if (MainCanvas.tint > 4) {
                Qint -= 6;
            } else if (MainCanvas.tint > 3) {
                Qint -= 5;
            } else if (MainCanvas.tint > 2) {
                Qint -= 4;
            } else if (MainCanvas.tint > 1) {
                Qint -= 3;
            } else {
                Qint = 0;
            }
            if (Qint <= 0) {
                Qint = 0;
            }
            if (MainCanvas.tint > 4) {
                Rint -= 9;
            } else if (MainCanvas.tint > 3) {
                Rint -= 7;
            } else if (MainCanvas.tint > 2) {
                Rint -= 5;
            } else if (MainCanvas.tint > 1) {
                Rint -= 3;
            } else {
                Rint = 0;
            }
            if (Rint <= 0) {
                Rint = 0;
            }
            // Going below 0 clamps tint to 0 and resets MainCanvas.aBint to -1.
            MainCanvas.tint--;
            if (MainCanvas.tint < 0) {
                MainCanvas.tint = 0;
                MainCanvas.aBint = -1;
            }
            Pint = 0;
        }
    }

    public static void setWantedLevel(int i) {
        // i indexes fbytes and ebytes directly, so it must be in range for both. auint is reset
        // only when tint goes up.
        if (i > MainCanvas.tint) {
            MainCanvas.auint = 0;
        }
        byte[] ebytes = Entity.ebytes;
        fbytes[i] = 0;
        ebytes[i] = 0;
        MainCanvas.tint = i;
        Pint = 0;
        if (MainCanvas.nboolean && MainCanvas.tint > 0) {
            if (MainCanvas.aMint != -1) {
                MainCanvas.failMission();
            }
        }
    }

    private boolean hasLostPlayer() {
        // The distance limit grows with tint, through Obj_g.aint_int of 120, 160, 200 and 240. Any
        // tint outside 0 to 5 always returns false.
        int i = cintint_int(MainCanvas.hh.gint - gint, MainCanvas.hh.hint - hint);
        switch (MainCanvas.tint) {
            case 0:
            case 1:
                if ((i > Obj_g.aint_int(120) && !MainCanvas.ah_boolean(this)) || !dh_boolean(MainCanvas.hh)) {
                    return true;
                }
                break;
            case 2:
                if ((i > Obj_g.aint_int(160) && !MainCanvas.ah_boolean(this)) || !dh_boolean(MainCanvas.hh)) {
                    return true;
                }
                break;
            case 3:
                if ((i > Obj_g.aint_int(200) && !MainCanvas.ah_boolean(this)) || !dh_boolean(MainCanvas.hh)) {
                    return true;
                }
                break;
            case 4:
            case 5:
                if ((i > Obj_g.aint_int(240) && !MainCanvas.ah_boolean(this)) || !dh_boolean(MainCanvas.hh)) {
                    return true;
                }
                break;
        }
        return false;
    }

    public static void countKill(boolean flagged) {
        // Both arrays are indexed by the level before any raise below, so MainCanvas.tint must be
        // a valid index for ebytes and fbytes.
        ebytes[MainCanvas.tint]++;
        Qint++;

        if (flagged) {
            fbytes[MainCanvas.tint]++;
            Rint++;

            // flagged hits use lower thresholds than the total count
            if (Rint >= 9 && MainCanvas.tint < 5) setWantedLevel(5);
            else if (Rint >= 7 && MainCanvas.tint < 4) setWantedLevel(4);
            else if (Rint >= 5 && MainCanvas.tint < 3) setWantedLevel(3);
            else if (Rint >= 3 && MainCanvas.tint < 2) setWantedLevel(2);
            else if (Rint >= 1 && MainCanvas.tint < 1) setWantedLevel(1);
        } else {
            // Qint also counts flagged hits, but only unflagged hits are tested against it.
            if (Qint >= 19 && MainCanvas.tint < 5) setWantedLevel(5);
            else if (Qint >= 13 && MainCanvas.tint < 4) setWantedLevel(4);
            else if (Qint >= 8 && MainCanvas.tint < 3) setWantedLevel(3);
            else if (Qint >= 4 && MainCanvas.tint < 2) setWantedLevel(2);
            else if (Qint >= 1 && MainCanvas.tint < 1) setWantedLevel(1);
        }
    }

    private boolean r_boolean() {
        // The count starts at 1, so this object counts toward the cap along with every type 4
        // object whose dint has bit 32 and whose abytes[6] is 9.
        int count = 1;
        for (Entity h = dh; h != null; h = h.bh) {
            if (h.abytes[0] == 4) {
                if ((h.dint & 32) == 32 && h.abytes[6] == 9) {
                    count++;
                }
            }
        }
        int dx = MainCanvas.hh.gint - this.gint;
        int dy = MainCanvas.hh.hint - this.hint;
        int approxDist = cintint_int(dx, dy);
        // Levels 0 and 1 share the same cap and range, and so do 4 and 5. A level outside 0..5
        // returns false, which makes s_boolean act.
        switch (MainCanvas.tint) {
            case 0: {
                return !(count <= 0x2
                        && (approxDist <= Obj_g.aint_int(0x78) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 1: {
                return !(count <= 0x2
                        && (approxDist <= Obj_g.aint_int(0x78) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 2: {
                return !(count <= 0x4
                        && (approxDist <= Obj_g.aint_int(0xa0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 3: {
                return !(count <= 0x6
                        && (approxDist <= Obj_g.aint_int(0xc8) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 4: {
                return !(count <= 0xa
                        && (approxDist <= Obj_g.aint_int(0xf0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 5: {
                return !(count <= 0xa
                        && (approxDist <= Obj_g.aint_int(0xf0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Does nothing at level 0. Otherwise it switches this to state 9 toward MainCanvas.hh whenever
     * r_boolean fails.
     */
    private boolean s_boolean() {
        if (MainCanvas.tint != 0) {
            if (!this.r_boolean()) {
                this.abyteh_void((byte) 9, MainCanvas.hh);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the whole dh/bh list and returns the nearest object of type 2 or 3 that passes every
     * filter, or null. It always returns null while MainCanvas.vboolean is set.
     */
    final Entity findNearestVehicle(final int maxDist) {
        if (MainCanvas.vboolean) {
            return null;
        }
        int minDist = maxDist;
        Entity target = null;
        boolean prioritizeFront = false;
        boolean useNarrowFilter = false;
        if (MainCanvas.aMint != -1 && MainCanvas.aNint == 4
                && (MainCanvas.cshort & 0x2) == 2) {
            useNarrowFilter = true;
        }
        if (MainCanvas.aMint != -1
                && (MainCanvas.aNint == 4 || MainCanvas.aNint == 62
                        || MainCanvas.aNint == 13 || MainCanvas.aNint == 9
                        || MainCanvas.aNint == 59 || MainCanvas.aNint == 49
                        || MainCanvas.aNint == 41 || MainCanvas.aNint == 1
                        || MainCanvas.aNint == 79)
                && ((MainCanvas.cshort & 0x2) == 2
                        || MainCanvas.aNint == 9 || MainCanvas.aNint == 79
                        || MainCanvas.aNint == 49)
                && MainCanvas.aaboolean) {
            prioritizeFront = true;
        }
        if (this != MainCanvas.hh) {
            prioritizeFront = false;
        }
        for (Entity cur = Entity.dh; cur != null; cur = cur.bh) {
            if ((cur.abytes[0] == 2 || cur.abytes[0] == 3)) {
                if ((cur.dint & 4) == 4) {
                    continue;
                }
                if (cur.ashorts[0] <= 0) {
                    continue;
                }
                if (MainCanvas.aMint != -1 && !MainCanvas.Xboolean) {
                    continue;
                }
                // A candidate must be within 3 on iint when it matches b_boolean, otherwise within
                // 2, measured through Obj_g.eint_int.
                if (Obj_g.eint_int(cur.iint - this.iint) >= ((cur.b_boolean()) ? 3 : 2)) {
                    continue;
                }
                if (!this.eintint_boolean(Obj_g.bint_int(cur.gint),
                        Obj_g.bint_int(cur.hint))) {
                    continue;
                }
                if (useNarrowFilter && (cur.dint & 0x20) == 32) {
                    continue;
                }
                // The mask 0xa & ~0x2 is 0x8, so this filter applies only while bit 0x8 of
                // MainCanvas.cshort is clear.
                if (MainCanvas.aMint >= 0 && MainCanvas.hint_int(MainCanvas.aMint) == 1
                        && (MainCanvas.cshort & 0xa & ~0x2) == 0
                        && cur.isHelicopter()) {
                    continue;
                }
                int dx = cur.gint - this.gint;
                int dy = cur.hint - this.hint;
                int dist = cintint_int(dx, dy);
                // This is the one case that accepts dist equal to maxDist. It returns
                // MainCanvas.fh at once, ahead of any nearer candidate.
                if (MainCanvas.aNint == 61 && dist <= maxDist && cur == MainCanvas.fh) {
                    target = cur;
                    break;
                }
                // Because minDist starts at maxDist, only candidates strictly closer than maxDist
                // are kept. Zero distance is never chosen. On a tie the earlier object in the dh
                // list wins.
                if (dist > 0 && dist < minDist) {
                    // This restriction applies only when this is MainCanvas.hh (cleared above). It
                    // then admits only candidates with bit 0x4000 of dint set.
                    if (prioritizeFront) {
                        boolean flagged = (cur.dint & 0x4000) == 16384;
                        if (!flagged) {
                            continue;
                        }
                    }
                    minDist = dist;
                    target = cur;
                }
            }
        }
        return target;
    }

    private void updateCarjack() {
        if (this.mh == null) {
            this.aM_void();
            return;
        }
        if (Obj_g.a_int() > 0) {
            this.setPlayerState(0);
            Entity.cJint = 0;
            if (this.mh.abytes[0] == 3) {
                this.mh.abyteh_void((byte) 0, null);
            }
            return;
        }
        if (this.mh.abytes[0] == 6) {
            this.mh = null;
            this.aM_void();
            return;
        }
        final int dx = this.mh.gint - this.gint;
        final int dy = this.mh.hint - this.hint;
        final int dist = cintint_int(dx, dy);
        if (this.mh.aint > 0) {
            // Beyond twice Tint the hold is dropped, but only while mh.aint is positive. Otherwise
            // the Tint limit below applies.
            if (dist >= Entity.Tint << 1) {
                this.aM_void();
                return;
            }
            if (this.mh.abytes[6] == 7
                    && (MainCanvas.aNint != 61
                            || this.mh != MainCanvas.fh)) {
                this.aM_void();
                return;
            }
        }
        if (dist > Entity.Tint) {
            this.aM_void();
            return;
        }
        // too far to grab: dash towards the target instead
        if (dist >= Obj_g.aint_int((((this.b_boolean()) ? 4 : 3) * 24))
                && !ahhboolean_boolean(this, this.mh, false)) {
            Entity.cJint = 0;
            final int tx = this.mh.gint;
            final int ty = this.mh.hint;
            this.aint = this.ashorts[7];
            this.eint = Obj_g
                    .bint_int(fintint_int(tx - this.gint, ty - this.hint));
            // The division is done before the multiply. With aint = 5 and MainCanvas.aeint = 2,
            // each component is scaled by 2, not 2.5.
            this.bint = Obj_g.dint_int(this.eint)
                    * (this.aint / MainCanvas.aeint);
            this.cint = Obj_g.cint_int(this.eint)
                    * (this.aint / MainCanvas.aeint);
            // angleToDirection returns 0..15, so this stores 0..3.
            this.abytes[1] = (byte) (angleToDirection(this.eint) / 4);
            this.moveAndCollide(true);
            setAction(this, 179, this.abytes[1], -1);
            this.an_void();
            MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint),
                    Obj_g.bint_int(this.hint), 0, 0);
            return;
        }
        if (this.mh.abytes[0] == 3) {
            // Targets already in state 17, 9 or 7 are skipped, so the state is chosen from mh.Aint
            // only once: 95 and above gives 9, 2..94 gives 17, and below 2 gives 7.
            if (this.mh.abytes[6] != 17
                    && this.mh.abytes[6] != 9
                    && this.mh.abytes[6] != 7) {
                if (this.mh.Aint >= 95) {
                    this.mh.abyteh_void((byte) 9, MainCanvas.hh);
                } else if (this.mh.Aint >= 2) {
                    this.mh.abyteh_void((byte) 17, null);
                } else {
                    this.mh.abyteh_void((byte) 7, MainCanvas.hh);
                    this.mh.Aint =
                            Obj_g.aintint_int(this.mh.Aint, 95);
                }
            }
        }
        setAction(this, 0, this.abytes[1], -1);
        if (this.mh.abytes[0] == 3) {
            if (this.mh.e_boolean()) {
                Entity.cJint += Obj_g
                        .bint_int(Entity.cHint * Obj_g.b_);
            } else {
                Entity.cJint += Obj_g
                        .bint_int(Entity.cGint * Obj_g.b_);
            }
        } else if (this.mh.Kboolean) {
            // The rate is cIint times b_ plus half of b_, using integer halving. With b_ = 3 that
            // is 3 + 1 = 4.
            Entity.cJint += Obj_g.bint_int(Entity.cIint
                    * (Obj_g.b_ + Obj_g.b_ / 2));
        } else {
            Entity.cJint += Obj_g.bint_int(Entity.cIint * Obj_g.b_);
        }
        // Progress is capped at Obj_g.aint_int(100) before completing, and completeCarjack resets it to 0.
        if (Entity.cJint >= Obj_g.aint_int(100)) {
            Entity.cJint = Obj_g.aint_int(100);
            this.completeCarjack();
        }
    }

    public final void completeCarjack() {
        Entity.cJint = 0;
        this.mh.setSpeed(0);
        this.mh.abytes[17] = 0;
        this.mh.updateVelocity();
        // alertNearbyPolice must run while mh is still type 3. The next block changes it to type 2.
        if (this.mh.abytes[0] == 3) {
            Entity.alertNearbyPolice();
        }
        if (this.mh.abytes[0] == 3) {
            this.mh.abytes[0] = 2;
            // ejectDriver lowers MainCanvas.agint for the car taken.
            this.mh.ejectDriver(this.gint, this.hint);
        } else if (this.mh.e_boolean() || this.mh.d_boolean()) {
            this.mh.aAint = 0;
            this.mh.k_void();
        }
        // Checked before Kboolean is set below, so amint is only randomized the first time mh is
        // handled.
        if (!this.mh.Kboolean) {
            MainCanvas.amint = Obj_g.aintint_int(0, 0x3);
        }
        this.mh.Kboolean = true;
        // Clears bits 21 and 22 of mh.dint.
        this.mh.dint &= ~0x600000;
        this.mh.aAint = 0;
        this.mh.abytes[0x2] = -1;
        this.setPlayerState(6);
        this.mh.aw_void();
        // Cleared last because every line above still reads mh.
        this.mh = null;
    }
    
    private void aM_void() {
        this.setPlayerState(0);
        Entity.cJint = 0;
        this.mh = null;
    }

    private int steeringLimit() {
        int v = Entity.cshortss[this.vint][0];
        v = v * 3 / 2 + Obj_g.aint_int(Obj_g.eint_int(this.cMint + this.cNint)) / 724;
        v &= Obj_g.aint_int(256) - 1;
        // The value is clamped to the third Iints entry for this vint.
        if (Entity.Iints[this.vint * 3 + 2] < v) v = Entity.Iints[this.vint * 3 + 2];
        // Doubling before dividing keeps precision. Example: v = 90 becomes 180 / 3 = 60.
        if (this.abytes[17] == -1) v = (v << 1) / 3;
        return v;
    }

    private int steeringStep() {
        final int m = Entity.cshortss[this.vint][2];
        final int d = Entity.cshortss[this.vint][3];
        int n = Entity.ashortss[this.vint][6];
        final int e = this.aint;
        // For negative aint the divisor comes from ashortss[vint][0] instead of [6]. Either entry
        // being zero would divide by zero.
        if (e < 0) n = Entity.ashortss[this.vint][0];
        return m - Obj_g.bint_int(Obj_g.aint_int(n - e) / n * (m - d));
    }
    
    private static int angleToDirection(int a) {
        final int n2 = Obj_g.aint_int((256 - a) / 16 & 0xF);
        final int n3 = Obj_g.bint_int(n2);
        final int n4 = n3 + 1;
        // Picks n3 or n3 + 1, whichever maps closer to n2, with ties going to n3. The result is
        // kept in 0..15.
        return ((n2 - Obj_g.aint_int(n3) > Obj_g.aint_int(n4) - n2) ? n4
                : n3) & 0xF;
    }
    
    public static int directionToAngle(int n) {
        final int c = -Obj_g.aint_int((n << 4) - 256 & 0xFF);
        final int n2 = Obj_g.bint_int(c);
        final int n3 = n2 + 1;
        // Same nearest choice as angleToDirection, kept in 0..255.
        return ((c - Obj_g.aint_int(n2) > Obj_g.aint_int(n3) - c) ? n3 : n2)
                & 0xFF;
    }
    
    private static void dintintint_void(final int index, final int /* NOT USED */ var2, final int /* NOT USED */ var3) {
        Entity.cVint = 255;
        Entity.cWint = index;
    }

    private void mintint_void(final int n, final int n2) {
        int width;
        int height;
        switch (this.abytes[1]) {
            case 0:
            case 8: {
                width = n;
                height = n2;
                break;
            }
            case 1:
            case 7:
            case 9:
            case 15: {
                // Example: n = 40 gives width 30 and height 10. Height here comes from n, not n2.
                width = n * 3 / 4;
                height = n / 4;
                break;
            }
            case 2:
            case 6:
            case 10:
            case 14: {
                width = n / 2;
                height = width;
                break;
            }
            case 3:
            case 5:
            case 11:
            case 13: {
                width = n / 4;
                height = n * 3 / 4;
                break;
            }
            // Directions 4 and 12 fall here, with n and n2 swapped.
            default: {
                width = n2;
                height = n;
                break;
            }
        }
        int scale = Obj_g
                .aint_int((Obj_g.bint_int(this.aint * 275)
                        / Entity.ashortss[this.vint][6])) + 225;
        this.ddint = width;
        this.deint = height;
        this.dgint = scale;
        this.dfint = scale;
        final int phase = Obj_g.aintint_int(0, 256);
        this.dhint = phase;
        // buildProbeBox has to run first, because the lints, mints and nints read below are filled by it.
        this.buildProbeBox();
        MainCanvas.cintintint_void(
                Entity.lints[0] + Entity.nints[0]
                        + Obj_g.aint_int(8),
                Entity.mints[1], 68);
        MainCanvas.cintintint_void(Entity.lints[0] - Obj_g.aint_int(8),
                Entity.mints[1], 68);
    }
    
    public final boolean b_boolean() {
        // Only objects of type 2 or 3 can match. vint 15 satisfies both this and d_boolean.
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && (this.vint == 13 || this.vint == 15);
    }
    
    public final boolean isHelicopter() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 14;
    }
    
    public final boolean d_boolean() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 15;
    }
    
    public final boolean e_boolean() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 8;
    }
    
    private void aN_void() {
        this.ashorts[0x1] = (this.ashorts[0] = 450);
    }

    private static void ahintints_void(final Entity obj, final int n, final int[] array) {
        final SpriteBank sheet = obj.aa.getBank();
        final int[] frame = sheet.aint_ints(sheet
                .getFrameId(n, 0));
        // If the frame is null, the array keeps whatever it held before.
        if (frame != null) {
            final short n5 = sheet.bshorts[obj.aa.getAnim()];
            final int n6 = sheet.getAframeOffsetX(n5);
            final int n7 = sheet.getAframeOffsetY(n5);
            array[0] = Obj_g.bint_int(obj.gint)
                    + frame[4] + n6;
            array[1] = Obj_g.bint_int(obj.hint)
                    + frame[5] + n7;
            array[2] = Obj_g.bint_int(obj.gint)
                    + frame[6] + n6;
            array[3] = Obj_g.bint_int(obj.hint)
                    + frame[7] + n7;
            array[4] = Obj_g.bint_int(obj.gint)
                    + frame[8] + n6;
            array[5] = Obj_g.bint_int(obj.hint)
                    + frame[9] + n7;
            array[6] = Obj_g.bint_int(obj.gint)
                    + frame[10] + n6;
            array[7] = Obj_g.bint_int(obj.hint)
                    + frame[11] + n7;
            // A horizontal flip negates the x offsets and swaps the corners in pairs (0 with 1, 2
            // with 3). This keeps the corner order the same after mirroring.
            if ((sheet.cbytes[n5] & 0x1) == 0x1) {
                frame[4] = -frame[4]; // flip x for mirrored direction
                frame[6] = -frame[6];
                frame[8] = -frame[8];
                frame[10] = -frame[10];
                array[2] = Obj_g.bint_int(obj.gint)
                        + frame[4] + n6;
                array[3] = Obj_g.bint_int(obj.hint)
                        + frame[5] + n7;
                array[0] = Obj_g.bint_int(obj.gint)
                        + frame[6] + n6;
                array[1] = Obj_g.bint_int(obj.hint)
                        + frame[7] + n7;
                array[6] = Obj_g.bint_int(obj.gint)
                        + frame[8] + n6;
                array[7] = Obj_g.bint_int(obj.hint)
                        + frame[9] + n7;
                array[4] = Obj_g.bint_int(obj.gint)
                        + frame[10] + n6;
                array[5] = Obj_g.bint_int(obj.hint)
                        + frame[11] + n7;
            }
            // A vertical flip negates the y offsets and takes the corners in reverse order (0
            // with 3, 1 with 2), after the horizontal swap when both flags are set.
            if ((sheet.cbytes[n5] & 0x2) == 0x2) {
                frame[5] = -frame[5];
                frame[7] = -frame[7];
                frame[9] = -frame[9];
                frame[11] = -frame[11];
                for (int i = 0; i < 4; i++) {
                    final int c = 3 - (i ^ (sheet.cbytes[n5] & 0x1));
                    array[i * 2] = Obj_g.bint_int(obj.gint) + frame[4 + c * 2] + n6;
                    array[i * 2 + 1] = Obj_g.bint_int(obj.hint) + frame[5 + c * 2] + n7;
                }
            }
        }
    }

    public static void updateCollisionBox(final Entity obj) {
        if (obj.abytes[0] == 2 || obj.abytes[0] == 3) {
            final int n = obj.aa.getAnim();
            // The previous corners are saved into Bints before Aints is rewritten. Both arrays
            // need at least 8 entries.
            for (int i = 0; i < 8; ++i) {
                obj.Bints[i] = obj.Aints[i];
            }
            Entity.ahintints_void(obj, n, obj.Aints);
        } else {
            if ((obj.dint & 0x100) == 256
                    && obj.abytes[0] == 5) {
                final int[] array = obj.Aints;
                obj.dints_void(array);
            } else {
                // Builds an axis-aligned box from the values buildProbeBox fills: (x, y), (x + w, y), (x
                // + w, y + h), (x, y + h).
                obj.buildProbeBox();
                obj.Aints[0] = Obj_g.bint_int(Entity.lints[0]);
                obj.Aints[1] = Obj_g.bint_int(Entity.mints[0]);
                obj.Aints[2] = Obj_g.bint_int(Entity.lints[0]
                        + Entity.nints[0]);
                obj.Aints[3] = Obj_g.bint_int(Entity.mints[0]);
                obj.Aints[4] = Obj_g.bint_int(Entity.lints[0]
                        + Entity.nints[0]);
                obj.Aints[5] = Obj_g.bint_int(Entity.mints[0]
                        + Entity.oints[0]);
                obj.Aints[6] = Obj_g.bint_int(Entity.lints[0]);
                obj.Aints[7] = Obj_g.bint_int(Entity.mints[0]
                        + Entity.oints[0]);
            }
        }
        Entity.lh_void(obj);
    }

    /**
     * Stores each edge as the next corner minus the current one, wrapping the last edge back to
     * corner 0. Example: corners (0,0), (4,0), (4,3), (0,3) give (4,0), (0,3), (-4,0), (0,-3).
     * Aints needs an even length and Cints needs at least as many entries.
     */
    private static void lh_void(final Entity obj) {
        for (int i = 0; i < obj.Aints.length; i += 2) {
            if (i + 2 < obj.Aints.length) {
                obj.Cints[i] = obj.Aints[i + 2]
                        - obj.Aints[i];
                obj.Cints[i + 1] = obj.Aints[i + 3]
                        - obj.Aints[i + 1];
            } else {
                obj.Cints[i] = obj.Aints[0]
                        - obj.Aints[i];
                obj.Cints[i + 1] = obj.Aints[1]
                        - obj.Aints[i + 1];
            }
        }
    }

    private static void aintsh_void(final int[] array, final Entity obj) {
        final int n = array[0];
        final int n2 = array[1];
        int distance = Obj_g.aintintintint_int(n, n2,
                Obj_g.aint_int(obj.Aints[0]),
                Obj_g.aint_int(obj.Aints[1]));
        Entity.dkint = distance;
        Entity.dlint = distance;
        obj.doint = obj.Aints[0];
        obj.dpint = obj.Aints[1];
        obj.dqint = obj.Aints[0];
        obj.drint = obj.Aints[1];
        // Because of the else-if, a single corner updates either the nearest or the farthest
        // record, never both.
        for (int i = 0; i < obj.Aints.length; i += 2) {
            distance = Obj_g.aintintintint_int(
                    Obj_g.aint_int(obj.Aints[i]),
                    Obj_g.aint_int(obj.Aints[i + 1]), n, n2);
            if (distance < Entity.dkint) {
                Entity.dkint = distance;
                obj.doint = obj.Aints[i];
                obj.dpint = obj.Aints[i + 1];
            } else if (distance > Entity.dlint) {
                Entity.dlint = distance;
                obj.dqint = obj.Aints[i];
                obj.drint = obj.Aints[i + 1];
            }
        }
        // The stored corners are converted with Obj_g.aint_int only after the search.
        obj.doint = Obj_g.aint_int(obj.doint);
        obj.dpint = Obj_g.aint_int(obj.dpint);
        obj.dqint = Obj_g.aint_int(obj.dqint);
        obj.drint = Obj_g.aint_int(obj.drint);
    }

    private static void dintintintint_void(final int n, final int n2, final int n3,
            final int n4) {
        final int distance = Obj_g.aintintintint_int(n, n2, 0, 0);
        Entity.dkint = distance;
        Entity.dlint = distance;
        final int distance2 = Obj_g.aintintintint_int(n3, n4, n, n2);
        if (distance2 < Entity.dkint) {
            Entity.dkint = distance2;
        } else if (distance2 > Entity.dlint) {
            Entity.dlint = distance2;
        }
    }

    private static int bintintintint_int(final int n, final int n2, final int n3,
            final int n4) {
        // Example: n = 10, n2 = 2, n3 = 5, n4 = 7 gives 10 - 7 = 3. With n below n3 the result is
        // n3 - n2.
        return (n >= n3) ? n - n4 : (n3 - n2);
    }

    /**
     * Separating-axis test over four edge vectors of each box. Returns false as soon as an axis
     * shows a gap, and on that exit only it clears Lboolean again; otherwise Lboolean stays true.
     */
    public static boolean ahhboolean_boolean(Entity self, Entity other,
            boolean applyMovement) {
        self.Lboolean = true;
        int[] axis = new int[2];
        int[] pushDirX = new int[2];
        int[] pushDirY = new int[2];
        // Starts far above any expected overlap so the first non-separating axis becomes the best
        // one.
        int bestOverlap = 268435455;
        for (int idx = 0; idx < 8; idx++) {
            if (idx < 4) {
                pushDirX[0] = self.Cints[idx << 1];
                pushDirX[1] = self.Cints[(idx << 1) + 1];
            } else {
                pushDirX[0] = other.Cints[idx - 4 << 1];
                pushDirX[1] = other.Cints[(idx - 4 << 1) + 1];
            }
            // The edge is turned a quarter turn, (-y, x), to get the axis to project on.
            pushDirY[0] = Obj_g.aint_int(-pushDirX[1]);
            pushDirY[1] = Obj_g.aint_int(pushDirX[0]);
            int lenSq = Obj_g.fintint_int(pushDirY[0], pushDirY[1]);
            // A zero-length edge gives no axis; it is skipped with the normal zeroed.
            if (lenSq != 0) {
                int invLen = Obj_g.eintint_int(pushDirY[0], lenSq);
                int invLenY = Obj_g.eintint_int(pushDirY[1], lenSq);
                pushDirY[0] = invLen;
                pushDirY[1] = invLenY;
                // Projection bounds come back through the shared statics dkint/dlint, so each pair
                // must be read before the next call overwrites them.
                aintsh_void(pushDirY, self);
                int minA = dkint;
                int maxA = dlint;
                aintsh_void(pushDirY, other);
                int minB = dkint;
                int maxB = dlint;

                int overlap = bintintintint_int(minA, maxA, minB, maxB);
                // A positive result means the two ranges do not meet, so there is no collision.
                if (overlap > 0) {
                    self.Lboolean = false;
                    return false;
                }
                overlap = Obj_g.eint_int(overlap);
                if (overlap < bestOverlap) {
                    bestOverlap = overlap;
                    // Determine which side the separation goes
                    int dot = Obj_g.aintintintint_int(self.gint - other.gint,
                            self.hint - other.hint, pushDirY[0], pushDirY[1]);
                    // The axis is signed by the dot product with the centre difference, so it
                    // always points from other toward self and moving self by it pushes the two
                    // apart.
                    if (dot < 0) {
                        axis[0] = -Obj_g.dintint_int(pushDirY[0], bestOverlap);
                        axis[1] = -Obj_g.dintint_int(pushDirY[1], bestOverlap);
                    } else {
                        axis[0] = Obj_g.dintint_int(pushDirY[0], bestOverlap);
                        axis[1] = Obj_g.dintint_int(pushDirY[1], bestOverlap);
                    }
                    // Swap x/y with negation for rotation
                    self.dmint = axis[1];
                    self.dnint = -axis[0];
                    other.dmint = -axis[1];
                    other.dnint = axis[0];
                    dsint = axis[0];
                    dtint = axis[1];
                }
            } else {
                pushDirY[0] = 0;
                pushDirY[1] = 0;
            }
        }
        aintsints_void(self.Aints, other.Aints);
        // Without applyMovement only the detection side effects happen; self is not moved.
        if (applyMovement) {
            if (other.abytes[0] == 5 && (other.dint & 0x100) == 256
                    && (other.lint == -1 || other.lint == MainCanvas.aMint)
                    && (MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
                // Reports no collision even though the boxes overlap.
                if ((self.abytes[0] == 2 || self.abytes[0] == 3) && self.lboolean) {
                    return false;
                }
                Entity hero = self;
                Entity target = other;
                boolean handled;
                if (hero != kh) {
                    handled = false;
                } else if (Eint == 2) {
                    handled = false;
                } else if (hero.lboolean) {
                    handled = false;
                } else if (hero.Wint == 1) {
                    handled = true;
                } else {
                    int facing = hero.aa.getAnim() & 0xf;
                    // Hero facing is in 16 steps and a target side is side*4. The 6..10 window is
                    // centred on 8, half a turn from that side.
                    facing = Obj_g.eint_int(facing - (target.abytes[1] << 2));
                    if (facing >= 6 && facing <= 10) {
                        // Turn the hero to face the target's side and test
                        // whether a probe from the hero crosses that side.
                        hero.abytes[1] = (byte) ((target.abytes[1] << 2) + 8 & 0xf);
                        int startX = Obj_g.bint_int(hero.gint);
                        int startY = Obj_g.bint_int(hero.hint);
                        int endX = startX
                                + Obj_g.bint_int(Obj_g
                                        .bint_int(hero.ashorts[8] / 2)
                                        * Obj_g.dint_int(Obj_g.bint_int(hero.eint)));
                        int endY = startY
                                + Obj_g.bint_int(Obj_g
                                        .bint_int(hero.ashorts[8] / 2)
                                        * Obj_g.cint_int(Obj_g.bint_int(hero.eint)));
                        int side = target.abytes[1] << 1;
                        endX += 50;
                        target.dints_void(target.Aints);
                        // The &7 wraps the corner indices, e.g. side 3 reads Aints[6], [7], [0],
                        // [1].
                        int c0 = target.Aints[side & 0x7];
                        int c1 = target.Aints[side + 1 & 0x7];
                        int c2 = target.Aints[side + 2 & 0x7];
                        int c3 = target.Aints[side + 3 & 0x7];
                        int hit = Obj_g.aintintintintintintintint_int(startX, startY,
                                endX, endY, c0, c1, c2, c3);
                        if (hit == 1) {
                            if (target.abytes[1] == 0 || target.abytes[1] == 2) {
                                if (target.abytes[1] == 0)
                                    hero.abytes[1] -= 1;
                                else
                                    hero.abytes[1] += 1;
                                // Keeps the direction in 0..15, e.g. 0-1 becomes 15.
                                hero.abytes[1] &= 0xf;
                            }
                            hero.eint = Obj_g.aint_int(directionToAngle(hero.abytes[1]));
                            hero.k_void();
                            hero.Wint = 1;
                            hero.nh = target;
                            hero.Uint = hero.eint;
                            if (MainCanvas.aMint != -1
                                    && MainCanvas.aNint == 62
                                    && hero == MainCanvas.hh) {
                                MainCanvas.aPint += 5;
                            }
                            hero.bKint = hero.hint;
                            hero.bLint = hero.iint * 24;
                            hero.bYint = 2;
                            handled = true;
                        } else {
                            target.dints_void(target.Aints);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                }
                if (handled)
                    return true;
            }
            // Self is not pushed out of type 7 objects, nor when a type 2/3 self meets a type 1/4
            // other.
            if (other.abytes[0] != 7
                    && (self.abytes[0] != 2 && self.abytes[0] != 3
                            || other.abytes[0] != 1 && other.abytes[0] != 4)) {
                self.gint += axis[0];
                self.hint += axis[1];
            }
        }
        return true;
    }

    /**
     * Walks the objects after src and handles the collisions of unit with them.
     * Returns the last object hit, or the first one when collide is false.
     */
    private static Entity collideWithObjects(Entity unit, Entity src, boolean mark, boolean collide) {
        Entity nearest = null;

        if (src == null) {
            return null;
        }
        // These unit kinds never collide here; both flags are cleared so no earlier result carries
        // over.
        if ((unit.abytes[0] == 4 && unit.abytes[6] == 2)
                || (unit.abytes[0] == 1 && Gint == 6)
                || unit.abytes[0] == 7 || unit.abytes[0] == 5) {
            unit.Lboolean = false;
            unit.Mboolean = false;
            return null;
        }

        // Cleared each call; only the obstacle-ahead test below sets it again.
        unit.Mboolean = false;

        // mult2x and mult2y are the unit's heading, taken from abytes[1] and scaled down by
        // MainCanvas.aeint, and are used for the line tests below.
        int mult = Obj_g.aint_int(1);
        int mult2x = Obj_g.aint_int(Obj_g.dint_int(directionToAngle(unit.abytes[1]))) / MainCanvas.aeint;
        int mult2y = Obj_g.aint_int(Obj_g.cint_int(directionToAngle(unit.abytes[1]))) / MainCanvas.aeint;

        //get the first target
        Entity target = src.bh;
        updateCollisionBox(unit);
        // dwint is reset on every call that gets past the early exits.
        dwint = 0;

        while (target != null) {
            // The successor is read before the target is handled, so every continue resumes from
            // this saved link whatever the handling does to target.bh.
            Entity oldest = target.bh;

            // skip targets that cannot be touched by this unit
            if ((target.dint & 0x400) != 1024
                    && target.abytes[0] != 6
                    && (target.abytes[0] != 4
                    || target.abytes[6] != 2 && target.abytes[6] != 43
                    && unit.abytes[0] != 4 && unit.abytes[0] != 1)
                    && (target.abytes[0] != 1
                    || Gint != 6 && Gint != 1
                    && (!target.b_boolean() || unit.b_boolean())
                    && unit.abytes[0] != 4)
                    && (target.abytes[0] != 7 || unit == MainCanvas.hh)
                    && (target.dint & 0x40000000) != 1073741824
                    && unit != target
                    && (Obj_g.eint_int(unit.iint - target.iint) <= 2
                    || target.iint == -1
                    || target.abytes[0] == 7)) {
                // Pairs made only of types 2 and 3 reach out to 165; any other pairing uses 120.
                // Both limits are scaled by Obj_g.aint_int.
                if ((unit.abytes[0] == 2
                        || unit.abytes[0] == 3)
                        && (target.abytes[0] == 2
                        || target.abytes[0] == 3)) {
                    if (cintint_int(unit.gint - target.gint,
                            unit.hint - target.hint) > Obj_g.aint_int(165)) {
                        target = oldest;
                        continue;
                    }
                } else {
                    if (cintint_int(unit.gint - target.gint,
                            unit.hint - target.hint) > Obj_g.aint_int(120)) {
                        target = oldest;
                        continue;
                    }
                }
                // Objects only interact when their a_boolean() values match.
                if (unit.a_boolean()
                        == target.a_boolean()) {
                    // For a type 3 unit, Mboolean ends up true when the line along its heading
                    // reaches a type 2 or 3 target that is ahead of it, or, within the radius of
                    // 36, a type 4 target or the player.
                    if (unit.abytes[0] == 3) {
                        // test for an obstacle ahead along the car's heading
                        if (target.abytes[0] != 2 && target.abytes[0] != 3
                                || aintintintintintintintint_int(
                                unit.gint, unit.hint, mult2x, mult2y, mult,
                                target.Aints[0], target.Aints[1], Obj_g.aint_int(24)) != 0
                                && aintintintintintintintint_int(
                                unit.gint, unit.hint, mult2x, mult2y, mult,
                                target.Aints[2], target.Aints[3], Obj_g.aint_int(24)) != 0
                                && aintintintintintintintint_int(
                                unit.gint, unit.hint, mult2x, mult2y, mult,
                                target.Aints[4], target.Aints[5], Obj_g.aint_int(24)) != 0
                                && aintintintintintintintint_int(
                                unit.gint, unit.hint, mult2x, mult2y, mult,
                                target.Aints[6], target.Aints[7], Obj_g.aint_int(24)) != 0
                                && aintintintintintintintint_int(
                                unit.gint, unit.hint, mult2x, mult2y, mult,
                                target.gint, target.hint, Obj_g.aint_int(24)) != 0
                                || aintintintintintint_int(unit.gint, unit.hint,
                                mult2x, mult2y,
                                target.gint, target.hint) <= 0) {
                            if ((target.abytes[0] == 4
                                    || target == MainCanvas.hh)
                                    && aintintintintintintintint_int(
                                    unit.gint, unit.hint, mult2x, mult2y, mult,
                                    target.gint, target.hint,
                                    Obj_g.aint_int(36)) == 0
                                    && aintintintintintint_int(
                                    unit.gint, unit.hint, mult2x, mult2y,
                                    target.gint, target.hint) > 0) {
                                if (target == MainCanvas.hh) {
                                    if (target == MainCanvas.hh) {
                                        // go through all tiles and see if there is a collision
                                        boolean coll = false;
                                        Entity tempTarget = target;
                                        int block = Obj_d.getBlockCell(
                                                target.gint, tempTarget.hint);
                                        // Only the one block holding the player's position is
                                        // searched; a tile in a neighbouring block never blocks
                                        // the line.
                                        if (MainCanvas.aintss[block] != null) {
                                            for (int i = 0; i < MainCanvas.aintss[block].length / 7; i++) {
                                                // get co-ordinates
                                                int x = roadPointX(block, i);
                                                int y = roadPointY(block, i);

                                                // Each tile record is 7 ints. Fields 2 and 3 each
                                                // pack two 16-bit values: the low halves give
                                                // range1, the larger after Obj_g.eint_int, and the
                                                // high halves give range2. The mask reads the low
                                                // half unsigned, but >> 16 keeps the sign of the
                                                // high half.
                                                int width1 = Obj_g.eint_int(MainCanvas.aintss[block][i * 7 + 2] & 0xffff);
                                                int hight1 = Obj_g.eint_int(MainCanvas.aintss[block][i * 7 + 3] & 0xffff);
                                                int range1 = width1 > hight1 ? width1 : hight1;
                                                width1 = Obj_g.eint_int(MainCanvas.aintss[block][i * 7 + 2] >> 16);
                                                hight1 = Obj_g.eint_int(MainCanvas.aintss[block][i * 7 + 3] >> 16);
                                                int range2 = width1 > hight1 ? width1 : hight1;

                                                // The box is range times aGint wide, centred on the
                                                // tile. The tests below are strict, so a point
                                                // exactly on an edge does not count as inside.
                                                int x1 = x - Obj_g.aint_int((MainCanvas.aGint * range1) >> 1);
                                                int x2 = x + Obj_g.aint_int((range1 * MainCanvas.aGint) >> 1);
                                                int y1 = y - Obj_g.aint_int((MainCanvas.aGint * range2) >> 1);
                                                int y2 = y + Obj_g.aint_int((range2 * MainCanvas.aGint) >> 1);

                                                if (x1 < tempTarget.gint && x2 > tempTarget.gint
                                                        && y1 < tempTarget.hint && y2 > tempTarget.hint) {
                                                    coll = true;
                                                    break;
                                                }
                                            }
                                        }
                                        // Mboolean is set for the player only when its position
                                        // lies inside no tile box of its block.
                                        if (!coll) {
                                            unit.Mboolean = true;
                                        }
                                    }
                                } else {
                                    unit.Mboolean = true;
                                }
                            }
                        } else {
                            unit.Mboolean = true;
                        }
                    }
                    //if touching target
                    updateCollisionBox(target);
                    boolean c;
                    // Items are always tested with mark false, whatever the caller passed.
                    if (target.abytes[0] == 7) {
                        c = ahhboolean_boolean(unit, target, false);
                    } else {
                        c = ahhboolean_boolean(unit, target, mark);
                    }
                    if (c) {
                        if (target.abytes[0] == 7) {
                            // target is an item: pick it up
                            if (mark) {
                                if (unit.abytes[0] == 4) {
                                    Entity p = unit;
                                    Entity weapon = target;

                                    // Only the item whose ashort matches MainCanvas.aQint and that
                                    // has bit 0x800 set is taken this way.
                                    if (MainCanvas.aQint
                                            == weapon.ashort && (weapon.dint & 0x800) != 0) {
                                        p.abytes[8] = (byte) weapon.ashort;
                                        p.abyteh_void(
                                                (byte) 7, MainCanvas.hh);
                                        p.xboolean = true;
                                        p.sh = weapon;
                                        weapon.releaseToPool();
                                    }

                                    // Stores ashort + 1 in abytes[3], e.g. ashort 4 gives 5, then
                                    // skips the rest of this target so it is not counted as a hit.
                                    if (weapon.ashort <= 9) {
                                        p.abytes[3]
                                                = (byte) (weapon.ashort + 1);
                                        p.sh = weapon;
                                        weapon.releaseToPool();
                                        target = oldest;
                                        continue;
                                    }
                                } else if (unit.abytes[0] == 1
                                        || (unit.abytes[0] == 2
                                        && unit == MainCanvas.hh)) {
                                    // Pickups by a type 1 unit, or by the player while it is type
                                    // 2.
                                    Entity weapon = target;
                                    boolean s = (target.dint & 0x800) != 0;
                                    MainCanvas.bintintboolean_void(
                                            1, 16, true);
                                    MainCanvas.cintintboolean_void(
                                            weapon.aa.getAnim(), weapon.ashorts[9], s);

                                    MainCanvas.ba.setAnim(
                                            14, 1);
                                    MainCanvas.anint
                                            = Obj_g.bint_int(weapon.gint);
                                    MainCanvas.aoint
                                            = Obj_g.bint_int(weapon.hint);
                                    if (weapon.oint > -1) {
                                        MainCanvas.fh_void(weapon);
                                    }
                                    weapon.releaseToPool();
                                    // Item hits never reach nearest or the early return; whether
                                    // or not this branch is taken, the walk moves on to the next
                                    // object.
                                    if (MainCanvas.aNint == 8 && MainCanvas.fh == weapon) {
                                        MainCanvas.fh = null;
                                        MainCanvas.completeObjective();
                                        target = oldest;
                                        continue;
                                    }
                                }
                            }
                        } else {
                            if (mark) {
                                // Without Lboolean nothing is acted on, but under mark the hit
                                // still counts toward the return value below.
                                if (unit.Lboolean) {

                                    if (unit.abytes[0] != 2
                                            && unit.abytes[0] != 3) {
                                        if (unit.abytes[0] == 1) {
                                            if (mark && target.abytes[0] != 4
                                                    && target.abytes[0] != 2) {
                                                byte mm = target.abytes[0];
                                            }
                                        } else {
                                            // record the blocking object in sh
                                            unit.dmint = 0;
                                            unit.dnint = 0;
                                            unit.sh = target;
                                            unit.dint |= 0x200000;

                                            if ((target.abytes[0] == 2
                                                    && target == MainCanvas.hh) || target.abytes[0] == 3) {
                                                // The player or type 3 target goes first here; at
                                                // the other handleVehicleImpact call below the unit goes first.
                                                handleVehicleImpact(target, unit);
                                                unit.dmint = 0;
                                                target.dmint = 0;
                                                if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62
                                                        && target == MainCanvas.hh) {
                                                    // A type 4 unit adds 5 more, 8 in all.
                                                    MainCanvas.aPint += 3;
                                                    if (unit.abytes[0] == 4) {
                                                        MainCanvas.aPint += 5;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (unit == MainCanvas.hh && MainCanvas.aMint != -1
                                                && MainCanvas.Wboolean) {
                                            MainCanvas.aCint = 1840;
                                            MainCanvas.failMission();
                                        }
                                        if (MainCanvas.aNint == 57
                                                && MainCanvas.fh == target
                                                && unit == MainCanvas.hh) {
                                            MainCanvas.aPint += 4;
                                        }

                                        if (target.abytes[0] != 2
                                                && target.abytes[0] != 3) {
                                            if (mark) {
                                                handleVehicleImpact(unit, target);
                                            }
                                            unit.dmint = 0;
                                            target.dmint = 0;
                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62
                                                    && unit == MainCanvas.hh) {
                                                MainCanvas.aPint += 3;
                                                if (target.abytes[0] == 4) {
                                                    MainCanvas.aPint += 5;
                                                }
                                            }
                                        } else {
                                            // both objects bounce off each other
                                            Entity p = unit;
                                            Entity weapon = target;
                                            // Both objects get flag 0x200000, whether or not a
                                            // speed update follows.
                                            p.dint |= 0x200000;
                                            weapon.dint |= 0x200000;

                                            // if either speed aint is above its ashortss[vint][2], both take damage
                                            if (p.aint > ashortss[p.vint][2]
                                                    || weapon.aint > ashortss[weapon.vint][2]) {
                                                MainCanvas.bintintint_void(
                                                        Obj_g.aint_int(dzint),
                                                        Obj_g.aint_int(dAint), 4);
                                                if ((p.dint & 0x20) == 32 && weapon == MainCanvas.hh) {
                                                    p.abyteh_void((byte) 9, MainCanvas.hh);
                                                }
                                                if ((weapon.dint & 0x20) == 32 && p == MainCanvas.hh) {
                                                    weapon.abyteh_void((byte) 9, MainCanvas.hh);
                                                }
                                                if (p == MainCanvas.hh
                                                        && (weapon.dint & 0x20) == 32
                                                        && MainCanvas.tint == 0) {
                                                    raiseWantedLevel();
                                                }

                                                MainCanvas.ahintint_void(
                                                        p, dzint, dAint);
                                                MainCanvas.ahintint_void(
                                                        weapon, dzint, dAint);

                                                // damage from the relative speed
                                                int dx = p.bint * 2 - weapon.bint * 2;
                                                int dy = p.cint * 2 - weapon.cint * 2;
                                                int dxSquared = Obj_g.bint_int(dx) * Obj_g.bint_int(dx);
                                                int dySquared = Obj_g.bint_int(dy) * Obj_g.bint_int(dy);
                                                int impact = Obj_g.bint_int(dySquared + dxSquared);
                                                int damage = impact * 60 / 100;

                                                p.damageVehicle(damage);
                                                weapon.damageVehicle(damage);
                                                if ((p == MainCanvas.hh || weapon == MainCanvas.hh)
                                                        && bwint <= 0) {
                                                    MainCanvas.bintintboolean_void(1, 25, true);
                                                    bwint = 5000;
                                                }
                                            }

                                            // The effect runs only when the first object's aint is
                                            // above 2850.
                                            if (p.aint > 2850) {
                                                // play effect
                                                if (p.e_boolean()) {
                                                    if (p == MainCanvas.hh) {
                                                        p.letPlayerOut(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));

                                                    } else if (p.abytes[0] == 3) {
                                                        p.ejectDriver(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                    }
                                                }
                                                if (weapon.e_boolean()) {
                                                    if (weapon == MainCanvas.hh) {
                                                        weapon.letPlayerOut(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                        // Doubles the player's aint, which was just set to
                                                        // newSpeed, after the effect plays.
                                                        MainCanvas.hh.aint <<= 1;
                                                    } else if (weapon.abytes[0] == 3) {
                                                        weapon.ejectDriver(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                    }
                                                }
                                            }

                                            updateCollisionBox(p);
                                            updateCollisionBox(weapon);

                                            // share the momentum by weight
                                            int weight1 = cshortss[p.vint][6];
                                            int weight2 = cshortss[weapon.vint][6];
                                            int speed1 = Obj_g.eint_int(p.aint);
                                            int speed2 = Obj_g.eint_int(weapon.aint);
                                            int totalWeight = weight1 + weight2;
                                            // Weighted average of the two aint values. Weights 2
                                            // and 3 with speeds 10 and 20: momentum 80, divided by
                                            // 5 gives 16, shares 6 and 9, so newSpeed is 15, since
                                            // each integer division truncates.
                                            int momentum = speed2 * weight2 + weight1 * speed1;
                                            // A zero sum skips the whole velocity, heading and
                                            // direction update for both objects. Otherwise weight1
                                            // + weight2 must not be zero or the division throws.
                                            if (momentum != 0) {
                                                momentum /= totalWeight;
                                                int share1 = momentum * weight1 / totalWeight;
                                                int share2 = weight2 * momentum / totalWeight;
                                                int newSpeed = share1 + share2;

                                                p.aint = newSpeed;
                                                weapon.aint = newSpeed;
                                                int ty = p.bint + weapon.bint;
                                                int ty2 = p.cint + weapon.cint;
                                                // Both objects take one common direction, computed
                                                // from their summed bint and cint.
                                                int direction = fintint_int(ty, ty2);

                                                weapon.dDint = direction;
                                                p.dDint = direction;

                                                // The sign of dd tells which side of the shared
                                                // direction the object lies on; the heading eint
                                                // turns by newSpeed toward that side, or not at all
                                                // when dd is 0.
                                                int dd = aintintintintintintintint_int(
                                                        Obj_g.bint_int(p.gint), Obj_g.bint_int(p.hint),
                                                        ty, ty2,
                                                        4096, dzint, dAint, 12);
                                                // The player is skipped here unless its aint, now
                                                // newSpeed, is 0.
                                                if (p != MainCanvas.hh || p.aint == 0) {
                                                    if (dd < 0) {
                                                        p.eint = p.eint + newSpeed;
                                                    } else if (dd > 0) {
                                                        p.eint = p.eint - newSpeed;
                                                    }
                                                }
                                                dd = aintintintintintintintint_int(
                                                        Obj_g.bint_int(weapon.gint), Obj_g.bint_int(weapon.hint),
                                                        ty, ty2,
                                                        4096, dzint, dAint, 12);
                                                if (weapon != MainCanvas.hh || weapon.aint == 0) {
                                                    if (dd < 0) {
                                                        weapon.eint = weapon.eint + newSpeed;
                                                    } else if (dd > 0) {
                                                        weapon.eint = weapon.eint - newSpeed;
                                                    }
                                                }
                                                // Keeps eint in 0 to Obj_g.aint_int(256) - 1; the
                                                // mask wraps only when that value is a power of two.
                                                p.eint = p.eint & (Obj_g.aint_int(256) - 1);
                                                weapon.eint = weapon.eint & (Obj_g.aint_int(256) - 1);

                                                p.abytes[1]
                                                        = (byte) angleToDirection(
                                                        Obj_g.bint_int(p.eint));
                                                weapon.abytes[1]
                                                        = (byte) angleToDirection(
                                                        Obj_g.bint_int(weapon.eint));
                                                p.k_void();
                                                weapon.k_void();
                                                weapon.Nboolean = true;
                                                p.Nboolean = true;

                                                // Velocity is rebuilt from the new aint and shared
                                                // direction, in the same dint/cint over aeint form
                                                // used for mult2x and mult2y.
                                                p.bint = p.aint * Obj_g.dint_int(Obj_g.bint_int(p.dDint)) / MainCanvas.aeint;
                                                p.cint = p.aint * Obj_g.cint_int(Obj_g.bint_int(p.dDint)) / MainCanvas.aeint;

                                                weapon.bint = weapon.aint * Obj_g.dint_int(Obj_g.bint_int(weapon.dDint)) / MainCanvas.aeint;
                                                weapon.cint = weapon.aint * Obj_g.cint_int(Obj_g.bint_int(weapon.dDint)) / MainCanvas.aeint;
                                            }
                                            unit.aKint = 0;
                                            // Objective 13's car and the player touching, either
                                            // way, fails it.
                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13
                                                    && !MainCanvas.Jboolean && (unit == MainCanvas.hh
                                                    && target == MainCanvas.fh
                                                    || target == MainCanvas.hh && unit == MainCanvas.fh)) {
                                                MainCanvas.aCint = 1709;
                                                MainCanvas.failMission();
                                            }
                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62
                                                    && unit == MainCanvas.hh) {
                                                MainCanvas.aPint += 3;
                                            }
                                        }
                                    }
                                }
                                // With collide false the first non-item hit under mark ends the
                                // walk at once; with collide true the walk goes on and the last
                                // such hit wins.
                                if (!collide) {
                                    unit.dint |= 0x200000;
                                    return target;
                                }
                                nearest = target;
                                target = oldest;
                                continue;
                            }
                            // Without mark, a hit is never stored in nearest, so with collide true
                            // such hits leave the result null and the walk just goes on.
                            if (!collide) {
                                unit.dint |= 0x200000;
                                return target;
                            }
                        }
                    }
                }
            }

            target = oldest;
        }

        // Flag 0x200000 is set only when some hit was recorded.
        if (nearest != null) {
            unit.dint |= 0x200000;
        }
        return nearest;
    }

    private boolean collideWithAllObjects() { return collideWithObjects(this, dh, true, true) != null; }

    private static void handleVehicleImpact(Entity self, Entity other) {
        if (other != MainCanvas.hh || self != other.mh) {
            self.ajint = 0;
            if (other.abytes[0] != 7) {
                if (self.e_boolean() && self.aint > 2850 && other.abytes[0] != 4) {
                    if (self == MainCanvas.hh)
                        self.letPlayerOut(self.gint, self.hint);
                    else if (self.abytes[0] == 3)
                        self.ejectDriver(self.gint, self.hint);
                }
                if (self.aint > 2850 && other.abytes[0] != 4
                    && self.e_boolean()) {
                    if (self == MainCanvas.hh)
                        self.letPlayerOut(other.gint, other.hint);
                    else if (self.abytes[0] == 3)
                        self.ejectDriver(other.gint, other.hint);
                }
                if (other.abytes[0] == 4 || other.abytes[0] == 1 || other.abytes[0] == 6) {
                    if (other.abytes[0] == 6 || self.aint != 0) {
                        if (other.abytes[0] != 6 && (other.dint & 0x400) == 0) {
                            if ((other.dint & 0x100) == 0 || other.abytes[0] == 4) {
                                other.handleCommand(11, self);
                                if (self == kh && other.ashorts[0] < 1)
                                    MainCanvas.lint_void(1);
                                else if (other == MainCanvas.hh && other.ashorts[0] < 1)
                                    MainCanvas.kint_void(1);
                                // At exactly the threshold jh_void is called, but the effect below
                                // needs a strictly greater value.
                                if (self.aint >= ashortss[self.vint][2])
                                    other.jh_void(self);
                            }
                            if (self.aint > ashortss[self.vint][2]) {
                                int amount = other.abytes[1];
                                if (other.eboolean)
                                    amount /= 4;
                                MainCanvas.gintintintintintint_void(other.gint, other.hint, 2, 0, 0, amount);
                            }
                        } else {
                            if (!MainCanvas.abboolean)
                                self.cTint = 1400;
                        }
                    }
                } else {
                    if (self.aint > ashortss[self.vint][2])
                        MainCanvas.bintintint_void(other.gint, other.hint, 4);
                    if (other.abytes[0] != 4 && other.abytes[0] != 1) {
                        int moveX = self.dmint;
                        int moveY = self.dnint;
                        int length = Obj_g.fintint_int(moveX, moveY);
                        int dirX = 0;
                        int dirY = 0;
                        // With zero movement both direction components stay 0 and are still
                        // projected.
                        if (length != 0) {
                            dirX = Obj_g.eintint_int(moveX, length);
                            dirY = Obj_g.eintint_int(moveY, length);
                        }
                        dintintintint_void(dirX, dirY, self.bint, self.cint);
                        int span = dlint - dkint;
                        int resultX = Obj_g.dintint_int(dirX, span);
                        int resultY = Obj_g.dintint_int(dirY, span);
                        // rotate the direction by a quarter turn and project again
                        int swap = dirX;
                        dirX = -dirY;
                        dirY = swap;
                        dintintintint_void(dirX, dirY, self.bint, self.cint);
                        span = dlint - dkint;
                        resultX += (-Obj_g.dintint_int(dirX, span));
                        resultY += (-Obj_g.dintint_int(dirY, span));
                        self.dmint = resultX;
                        self.dnint = resultY;
                        // The stored movement is replaced, not added to, and ajint is cleared
                        // again after the update.
                        self.ajint = 0;
                    }
                }
            }
        }
    }

    public static void updateHeightLevel(Entity obj) {
        if (obj.vint == 14 && obj == kh)
            obj.iint = 19;
        else {
            int current = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(obj.gint), Obj_g.bint_int(obj.hint)));
            int previous = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(obj.alint), Obj_g.bint_int(obj.amint)));
            // Clearing bits 4 to 7 keeps the low part, e.g. 0x35 becomes 0x05. Bits 16 and 32 are
            // still tested on the unmasked values.
            int currentBase = current & ~0xf0;
            int previousBase = previous & ~0xf0;
            // When this test fails, iint keeps its earlier value.
            if ((previousBase == obj.aDint || !MainCanvas.bintint_boolean(current, 16) || obj.aDint >= 16)
                    && (currentBase <= obj.aDint
                        || (MainCanvas.bintint_boolean(current, 16)
                            == MainCanvas.bintint_boolean(previous, 16)))
                    && (obj.b_boolean() || !MainCanvas.bintint_boolean(current, 32)))
                obj.iint = currentBase;
        }
    }

    // sums the third and fourth values of every stored entry
    private static void aO_void() {
        dxint = 0;
        dyint = 0;
        // Only the first dwint entries are summed, so values past them from earlier fills are
        // ignored.
        int end = dwint << 2;
        for (int index = 0; index < end; index += 4) {
            dxint += Dints[index + 2];
            dyint += Dints[index + 3];
        }
    }

    // stores four values as one entry while there is room left
    private static void eintintintint_void(int first, int second, int third, int fourth) {
        // Dints holds four ints per entry and dwint counts entries. Once full, later entries are
        // dropped without notice.
        if (dwint < Dints.length / 4) {
            int offset = dwint << 2;
            Dints[offset] = first;
            Dints[offset + 1] = second;
            Dints[offset + 2] = third;
            Dints[offset + 3] = fourth;
            dwint++;
        }
    }

    // intersects every edge of the first point list with every edge of the second one
    // and stores the resulting point in dzint/dAint (-1/-1 when nothing intersects)
    private static void aintsints_void(int[] first, int[] second) {
        int count = 0;
        for (int start = 0; start < first.length; start += 2) {
            int startX = first[start];
            int startY = first[start + 1];
            int endX;
            int endY;
            if (start + 2 < first.length) {
                endX = first[start + 2];
                endY = first[start + 3];
            } else {
                endX = first[0];
                endY = first[1];
            }
            for (int otherStart = 0; otherStart < second.length; otherStart += 2) {
                int otherStartX = second[otherStart];
                int otherStartY = second[otherStart + 1];
                int otherEndX;
                int otherEndY;
                if (otherStart + 2 < second.length) {
                    otherEndX = second[otherStart + 2];
                    otherEndY = second[otherStart + 3];
                } else {
                    otherEndX = second[0];
                    otherEndY = second[1];
                }
                // Edges wrap around: the last point of each list joins back to the first, so each
                // list is treated as a closed outline given as x,y pairs.
                int result = Obj_g.aintintintintintintintint_int(endX, endY, startX,
                        startY, otherEndX, otherEndY, otherStartX, otherStartY);
                if (result == 1) {
                    Eints[count] = Obj_g.f_;
                    Eints[count + 1] = Obj_g.g_;
                    count += 2;
                }
            }
        }
        // With no hit, dzint and dAint are set to -1 rather than left with the previous result.
        if (count == 0) {
            dzint = -1;
            dAint = -1;
        } else if (count == 2) {
            dzint = Eints[0];
            dAint = Eints[1];
        } else {
            if (count != 4) {
                dzint = 0;
                dAint = 0;
                // Three or more than four hits are averaged with integer division, so (0,0),
                // (5,0), (0,5) give (1,1).
                for (int index = 0; index < count; index += 2) {
                    dzint += Eints[index];
                    dAint += Eints[index + 1];
                }
                int points = count / 2;
                dzint /= points;
                dAint /= points;
                return;
            }
            // Exactly two hits give their midpoint, e.g. (10,20) and (30,40) give (20,30).
            dzint = Eints[0] + (Eints[2] - Eints[0]) / 2;
            dAint = Eints[1] + (Eints[3] - Eints[1]) / 2;
        }
    }

    /**
     * Checks the four corners in Aints, stored as x,y pairs at 2i and 2i+1, against the map and
     * its cell flags. For abytes[0] other than 2 or 3, the first blocked corner returns true. When
     * apply is set, it also restores gint, hint and iint from alint, amint and aDint. Types 2 and
     * 3 go on to resolve against boxes of blocked cells. All static fields used here are scratch
     * shared by every call, including the nested calls in the response block.
     */
    private static boolean collideWithMap(Entity monster, boolean apply) {
        int level = monster.iint;
        Fints[0] = 0;
        Fints[1] = 0;
        monster.Lboolean = false;

        for (int i = 0; i < 4; i++) {
            rints[i] = 0;
        }

        for (int ii4 = 0; ii4 < 4; ii4++) {
            int x = monster.Aints[ii4 << 1];
            int y = monster.Aints[(ii4 << 1) + 1];
            int pos = Obj_d.aintintint_int(0, x, y);
            int state = MainCanvas.kintint_int(0, pos);
            if (((monster.lboolean && MainCanvas.aintintintintint_boolean(0, x, y, level, (monster.abytes[0] != 2 && monster.abytes[0] != 3) ? 2 : 3))
                    || (!monster.lboolean && MainCanvas.aintintintintintint_boolean(0, x, y, level, (monster.abytes[0] != 2 && monster.abytes[0] != 3) ? 2 : 3, monster.auint)))
                    || x < 0
                    || y < 0
                    || x >= Obj_d.eint_int(0)
                    || y >= Obj_d.fint_int(0)
                    || (MainCanvas.bintint_boolean(state, 32) && monster.vint <= 12)
                    || (MainCanvas.bintint_boolean(state, 0) && monster.b_boolean())
                    || (MainCanvas.bintint_boolean(state, 64))) {

                // Only MainCanvas.hh gets this check. A hit here returns false before any other
                // handling, so it is never reported as blocked.
                if (monster == MainCanvas.hh) {
                    int r = Obj_g.aint_int(x);
                    int s = Obj_g.aint_int(y);
                    if (monster.tryEnterDoorAt(r, s)) {
                        MainCanvas.abytebyte_void((byte) 5, (byte) 1);
                        return false;
                    }
                }
                if ((monster.abytes[0] == 4) && apply) {
                    monster.sh = monster;
                    monster.dint |= 0x200000;
                }

                // For types 2 and 3 no early return happens; the break moves on to box resolution.
                if ((monster.abytes[0] != 2) && (monster.abytes[0] != 3)) {
                    monster.Lboolean = true;
                    if (apply) {
                        monster.gint = monster.alint;
                        monster.hint = monster.amint;
                        monster.iint = monster.aDint;
                    }
                    return true;
                }
                break;
            }
        }

        boolean result;
        // The non-short-circuit | keeps collideWithProps running whatever blocked holds.
        if ((monster.abytes[0] != 2) && (monster.abytes[0] != 3)) {
            boolean blocked = monster.Lboolean;
            result = collideWithProps(monster) | blocked;
        } else {
            boolean blocked = monster.Lboolean;
            boolean moved;
            // With Wint == 1 no resolution is done and nothing counts as moved.
            if (monster.Wint != 1) {
                boolean canUseDoors = monster.a_boolean();
                int tileWidth = Obj_d.aintss[0][2];
                int tileHeight = Obj_d.aintss[0][3];
                int mapWidth = Obj_d.iint;
                int mapHeight = Obj_d.jint;
                int cellCount = mapWidth * mapHeight;

                boolean collided = false;

                // Min values start high so the first corner replaces them. Max values start at 0,
                // so corners left of or above zero still give 0.
                int minX = 0x0fffffff;
                int minY = 0x0fffffff;
                int maxX = 0;
                int maxY = 0;
                updateCollisionBox(monster);
                lh_void(monster);

                for (int s = 0; s < 4; s++) {
                    if (minX > monster.Aints[s << 1]) {
                        minX = monster.Aints[s << 1];
                    }
                    if (minY > monster.Aints[(s << 1) + 1]) {
                        minY = monster.Aints[(s << 1) + 1];
                    }
                    if (maxX < monster.Aints[s << 1]) {
                        maxX = monster.Aints[s << 1];
                    }
                    if (maxY < monster.Aints[(s << 1) + 1]) {
                        maxY = monster.Aints[(s << 1) + 1];
                    }
                }

                // The corner bounds are padded by 24, one cell, on each side. Gints comes back as
                // start column, start row, width and height in cells. For example {2,3,4,5} covers
                // x 48..144 and y 72..192.
                MainCanvas.aintintintintints_void(minX - 24, minY - 24, maxX + 24, maxY + 24, Gints);

                int hntr = 0;

                // Mark as unused by setting left to -1
                for (int i2 = 0; i2 < Hints.length; i2++) {
                    Hints[i2] = -1;
                }

                // West edge
                Hints[0] = -72;
                Hints[1] = 0;
                Hints[2] = 0;
                Hints[3] = Obj_d.fint_int(0);
                hntr += 4;

                // North edge
                Hints[4] = 0;
                Hints[5] = -72;
                Hints[6] = Obj_d.eint_int(0);
                Hints[7] = 0;
                hntr += 4;

                // East edge
                Hints[8] = Obj_d.eint_int(0) - 1;
                Hints[9] = 0;
                Hints[10] = Obj_d.eint_int(0) + 72;
                Hints[11] = Obj_d.fint_int(0);
                hntr += 4;

                // South edge
                Hints[12] = 0;
                Hints[13] = Obj_d.fint_int(0) - 1;
                Hints[14] = Obj_d.eint_int(0);
                Hints[15] = Obj_d.fint_int(0) + 72;
                hntr += 4;

                // A cell is passable only if its level is within leashD of monster.iint. The
                // allowance widens to 2 when Nint == 1 or lboolean is set.
                int leashD = 1;
                if ((monster.Nint == 1) || (monster.lboolean) || (monster.Wint == 1)) {
                    leashD = 2;
                }

                // Collect blocked runs of cells row by row as boxes
                for (int ii2 = 0; ii2 < Gints[3]; ii2++) {
                    // Cells are indexed row-major, column + row * mapWidth. The inner loop stops
                    // at cellCount so the index never passes the last cell.
                    int pos = (Gints[1] + ii2) * mapWidth + Gints[0];
                    int l3 = -1;
                    int t3 = -1;
                    int r3 = 0;
                    int b3 = 0;
                    for (int ii3 = 0; (ii3 < Gints[2]) && (pos < cellCount); ii3++, pos++) {
                        int r = (Gints[0] + ii3) * 24;
                        int s = (Gints[1] + ii2) * 24;

                        // Cell coordinates are divided by the tile size to index Obj_d.abytes with
                        // row stride Obj_d.cint. Out-of-range tiles are skipped and treated as
                        // neither blocked nor passable.
                        int ix = (Gints[0] + ii3) / tileWidth;
                        int iy = (Gints[1] + ii2) / tileHeight;

                        if ((Obj_d.cint * iy + ix >= 0) && (Obj_d.cint * iy + ix < Obj_d.abytes.length)) {
                            int iii4 = Obj_d.abytes[(iy * Obj_d.cint) + ix] & 0x3f;
                            iii4 = MainCanvas.kintint_int(iii4, pos) & 0xff;
                            // After the 0xff mask this keeps the low four bits, a level of 0..15.
                            // For example 0x3A gives 10.
                            int cellLevel = iii4 & ~0xf0;

                            // A passable cell, or a door cell (16 set, 128 clear) when canUseDoors
                            // holds, ends the current run of blocked cells. Any other cell extends
                            // it.
                            if (((Obj_g.eint_int(cellLevel - monster.iint) <= leashD)
                                    && ((!MainCanvas.bintint_boolean(iii4, 32)) || (monster.vint > 12))
                                    && ((!MainCanvas.bintint_boolean(iii4, 0)) || (!monster.b_boolean()))
                                    && (!MainCanvas.bintint_boolean(iii4, 64)))
                                    || (MainCanvas.bintint_boolean(iii4, 16)) && (!MainCanvas.bintint_boolean(iii4, 128)) && canUseDoors) {
                                if (l3 != -1) {
                                    Hints[hntr] = l3;
                                    Hints[hntr + 1] = t3;
                                    Hints[hntr + 2] = r3;
                                    Hints[hntr + 3] = b3;
                                    hntr += 4;

                                    l3 = -1;
                                    t3 = -1;
                                    r3 = 0;
                                    b3 = 0;
                                }
                            } else {
                                // A run starts at its first blocked cell and ends one cell past
                                // its last. Blocked columns 5..7 in row 2 give the box
                                // 120,48,192,72.
                                if (l3 == -1) {
                                    l3 = r;
                                    t3 = s;
                                }
                                if (r3 < r + 24) {
                                    r3 = r + 24;
                                }
                                if (b3 < s + 24) {
                                    b3 = s + 24;
                                }
                            }
                        }
                    }
                    // This flushes a run that reaches the end of the row.
                    if (l3 != -1) {
                        Hints[hntr] = l3;
                        Hints[hntr + 1] = t3;
                        Hints[hntr + 2] = r3;
                        Hints[hntr + 3] = b3;
                        hntr += 4;
                    }
                }

                // Collapse lists
                for (int ii2 = 0; ii2 < hntr; ii2 += 4) {
                    if (Hints[ii2] == -1) {
                        continue;
                    }
                    for (int ii3 = 0; ii3 < hntr; ii3 += 4) {
                        if (ii3 == ii2) {
                            continue;
                        }
                        if (Hints[ii3] == -1) {
                            continue;
                        }

                        if ((Hints[ii3] == Hints[ii2]) && (Hints[ii2 + 2] == Hints[ii3 + 2])) {
                            if (Hints[ii2 + 3] == Hints[ii3 + 1]) {
                                Hints[ii2 + 3] = Hints[ii3 + 3];
                                Hints[ii3] = -1;
                                ii2 = 0;
                                break;
                            }
                            if (Hints[ii3 + 3] == Hints[ii2 + 1]) {
                                Hints[ii3 + 3] = Hints[ii2 + 3];
                                Hints[ii2] = -1;
                                ii2 = 0;
                                break;
                            }
                        }
                    }
                }

                int l2 = Gints[0] * 24;
                int t2 = Gints[1] * 24;
                int r2 = l2 + Gints[2] * 24;
                int b2 = t2 + Gints[3] * 24;

                // Extend boxes touching the scanned area outward
                for (int ii2 = 0; ii2 < hntr; ii2 += 4) {
                    if (Hints[ii2] == -1) {
                        continue;
                    }

                    if (Hints[ii2] == l2) {
                        Hints[ii2] -= 72;
                    }
                    if (Hints[ii2 + 1] == t2) {
                        Hints[ii2 + 1] -= 72;
                    }
                    if (Hints[ii2 + 2] == r2) {
                        Hints[ii2 + 2] += 72;
                    }
                    if (Hints[ii2 + 3] == b2) {
                        Hints[ii2 + 3] += 72;
                    }
                }

                // dwint is reset for this pass. Below it is read as a count: the dwint < 4 gate,
                // dwint == 1, and dwint << 2 ints of Dints.
                dwint = 0;

                resolve: {
                    for (int ii2 = 0; ii2 < hntr; ii2 += 4) {
                        if (Hints[ii2] != -1) {
                            int left = Hints[ii2];
                            int top = Hints[ii2 + 1];
                            int right = Hints[ii2 + 2];
                            int bottom = Hints[ii2 + 3];

                            // The corners go left-top, right-top, right-bottom, left-bottom.
                            MainCanvas.bints[0] = left;
                            MainCanvas.bints[1] = top;
                            MainCanvas.bints[2] = right;
                            MainCanvas.bints[3] = top;
                            MainCanvas.bints[4] = right;
                            MainCanvas.bints[5] = bottom;
                            MainCanvas.bints[6] = left;
                            MainCanvas.bints[7] = bottom;

                            // Edge vectors of the box
                            for (int t = 0; t < MainCanvas.bints.length; t += 2) {
                                if (t + 2 < MainCanvas.bints.length) {
                                    MainCanvas.cints[t] = MainCanvas.bints[t + 2] - MainCanvas.bints[t];
                                    MainCanvas.cints[t + 1] = MainCanvas.bints[t + 3] - MainCanvas.bints[t + 1];
                                } else {
                                    MainCanvas.cints[t] = MainCanvas.bints[0] - MainCanvas.bints[t];
                                    MainCanvas.cints[t + 1] = MainCanvas.bints[1] - MainCanvas.bints[t + 1];
                                }
                            }

                            int rr = Obj_g.aint_int((right - left) / 2 + left);
                            int ss = Obj_g.aint_int(top + (bottom - top) / 2);
                            boolean applyPush = false;

                            // Assume intersecting until a separating axis is found
                            monster.Lboolean = true;

                            int[] deltas = new int[2];
                            int[] aAxis = new int[2];
                            int[] axis = new int[2];
                            int bestD = 0x0fffffff;
                            boolean overlapping = true;

                            // Separating axis test over the edges of both boxes
                            for (int deltar = 0; deltar < 8; deltar++) {
                                if (deltar < 4) {
                                    aAxis[0] = monster.Cints[deltar << 1];
                                    aAxis[1] = monster.Cints[(deltar << 1) + 1];
                                } else {
                                    aAxis[0] = MainCanvas.cints[((deltar - 4) << 1)];
                                    aAxis[1] = MainCanvas.cints[((deltar - 4) << 1) + 1];
                                }

                                axis[0] = Obj_g.aint_int(-aAxis[1]);
                                axis[1] = Obj_g.aint_int(aAxis[0]);
                                int axisLen = Obj_g.fintint_int(axis[0], axis[1]);

                                if (axisLen == 0) {
                                    axis[0] = 0;
                                    axis[1] = 0;
                                    continue;
                                }

                                axis[0] = Obj_g.eintint_int(axis[0], axisLen);
                                axis[1] = Obj_g.eintint_int(axis[1], axisLen);

                                // Project own corners
                                aintsh_void(axis, monster);
                                int shiftX = dkint;
                                int shiftY = dlint;

                                // Project box corners
                                int first = Obj_g.aintintintint_int(axis[0], axis[1], Obj_g.aint_int(MainCanvas.bints[0]), Obj_g.aint_int(MainCanvas.bints[1]));
                                dkint = first;
                                dlint = first;
                                for (int u3 = 0; u3 < MainCanvas.bints.length; u3 += 2) {
                                    int projected = Obj_g.aintintintint_int(Obj_g.aint_int(MainCanvas.bints[u3]), Obj_g.aint_int(MainCanvas.bints[u3 + 1]), axis[0], axis[1]);
                                    if (projected < dkint) {
                                        dkint = projected;
                                    } else if (projected > dlint) {
                                        dlint = projected;
                                    }
                                }

                                // Test if separated
                                int separation = bintintintint_int(shiftX, shiftY, dkint, dlint);
                                if (separation > 0) {
                                    monster.Lboolean = false;
                                    overlapping = false;
                                    break;
                                }
                                separation = Obj_g.eint_int(separation);
                                if (separation < bestD) {
                                    bestD = separation;

                                    // Determine direction of separation
                                    if (Obj_g.aintintintint_int(monster.gint - rr, monster.hint - ss, axis[0], axis[1]) < 0) {
                                        deltas[0] = -Obj_g.dintint_int(axis[0], bestD + 256);
                                        deltas[1] = -Obj_g.dintint_int(axis[1], bestD + 256);
                                    } else {
                                        deltas[0] = Obj_g.dintint_int(axis[0], bestD + 256);
                                        deltas[1] = Obj_g.dintint_int(axis[1], bestD + 256);
                                    }

                                    monster.dmint = deltas[1];
                                    monster.dnint = -deltas[0];
                                    dsint = deltas[0];
                                    dtint = deltas[1];
                                }
                            }

                            if (overlapping) {
                                aintsints_void(monster.Aints, MainCanvas.bints);
                                if (applyPush) {
                                    monster.gint += deltas[0];
                                    monster.hint += deltas[1];
                                }
                            }

                            // Did we intersect?
                            if (overlapping) {
                                collided = true;
                                if (dwint < 4) {
                                    int q = Obj_d.aintintint_int(0, dzint, dAint);
                                    int ownLevel = monster.iint;
                                    boolean autoPathed;

                                    // Any failed condition leaves autoPathed false and falls
                                    // through to normal contact handling.
                                    autoPath: {
                                        if (MainCanvas.aZint == 2) {
                                            autoPathed = false;
                                        } else if (MainCanvas.bintint_boolean(monster.auint, 32)) {
                                            autoPathed = false;
                                        } else if (monster.lboolean) {
                                            autoPathed = false;
                                        } else if (monster.aint <= 0) {
                                            autoPathed = false;
                                        } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(monster.gint), Obj_g.bint_int(monster.hint))), 16)
                                                && monster.a_boolean()) {
                                            autoPathed = false;
                                        } else {
                                            int target = -1;
                                            boolean com = false;

                                            // For abytes[1] in 10..14 this steps from q in strides
                                            // of Obj_d.c_int(), up to bJint + 6 cells. Flag 32 or
                                            // a negative level ends the attempt.
                                            if ((monster.abytes[1] > 9) && (monster.abytes[1] < 15)) {
                                                for (int k = 0; k <= monster.bJint + 6; k++) {
                                                    int flags = MainCanvas.kintint_int(0, Obj_d.c_int() * k + q);
                                                    if (MainCanvas.bintint_boolean(flags, 32)) {
                                                        autoPathed = false;
                                                        break autoPath;
                                                    }
                                                    // ~0xf0 keeps the sign bit, so a negative value from
                                                    // kintint_int survives here and is caught next.
                                                    flags &= ~0xf0;
                                                    if (flags < 0) {
                                                        autoPathed = false;
                                                        break autoPath;
                                                    }
                                                    if (k <= monster.bJint || com) {
                                                        if (flags < ownLevel) {
                                                            if (!com) {
                                                                target = k + 5;
                                                                com = true;
                                                            } else if (k == target) {
                                                                // start a jump off the ledge
                                                                monster.startLedgeJump(target);
                                                                autoPathed = true;
                                                                break autoPath;
                                                            }
                                                        } else if (flags != 15) {
                                                            autoPathed = false;
                                                            break autoPath;
                                                        }
                                                    }
                                                }
                                                autoPathed = false;
                                            } else {
                                                target = -1;
                                                com = false;
                                                // Each step moves 24 toward the contact on each axis
                                                // by sign; c = 30, cc = -10 steps (24, -24). Unless
                                                // the first stepped cell is low enough, target drops
                                                // from -1 to -2 and the loop ends after one step.
                                                if (monster.aint >= bshortss[monster.vint][3]) {
                                                    int c = dzint - Obj_g.bint_int(monster.gint);
                                                    int cc = dAint - Obj_g.bint_int(monster.hint);
                                                    int d = c;
                                                    int dd = cc;
                                                    do {
                                                        d += ((c > 0) ? 1 : (c == 0) ? 0 : -1) * 24;
                                                        dd += ((cc > 0) ? 1 : (cc == 0) ? 0 : -1) * 24;
                                                        int flags = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(monster.gint) + d, Obj_g.bint_int(monster.hint) + dd));
                                                        if (MainCanvas.bintint_boolean(flags, 32)) {
                                                            autoPathed = false;
                                                            break autoPath;
                                                        }
                                                        flags &= ~0xf0;
                                                        if ((flags < ownLevel - 2) && (flags >= 0)) {
                                                            if (!com) {
                                                                // ashortss[6][6] must be non-zero. aint above about
                                                                // 7.4 million overflows the product. A reach of 72,
                                                                // the minimum, gives target 4.
                                                                int reach = monster.aint * 288 / Entity.ashortss[6][6];
                                                                if (reach < 72) {
                                                                    reach = 72;
                                                                }
                                                                target = reach / 24 + 1;
                                                                com = true;
                                                            } else if (target == 0) {
                                                                // start a jump off the ledge
                                                                monster.startLedgeJump(-1);
                                                                autoPathed = true;
                                                                break autoPath;
                                                            }
                                                        }
                                                        target--;
                                                    } while (target >= 0);
                                                    autoPathed = false;
                                                } else {
                                                    autoPathed = false;
                                                }
                                            }
                                        }
                                    }

                                    // A steered contact ends resolution at once and skips
                                    // collideWithProps and the whole response.
                                    if (autoPathed) {
                                        if (monster.Wint == 0) {
                                            monster.lboolean = true;
                                        }
                                        moved = false;
                                        break resolve;
                                    }
                                    eintintintint_void(dzint, dAint, dsint, dtint);
                                }
                            }
                        }
                    }

                    if (collideWithProps(monster)) {
                        collided = true;
                    }

                    response: {
                        // The response only runs when apply is set. Its own nested calls pass
                        // false, so they cannot enter it again.
                        if (collided && apply) {
                            if ((!monster.lboolean)
                                    && (monster.iint != 15)
                                    && (monster.iint != 14)
                                    && (monster.aint > 2850)
                                    && (monster.e_boolean())) {
                                if (monster == MainCanvas.hh) {
                                    monster.letPlayerOut(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint));
                                } else if (monster.abytes[0] == 3) {
                                    monster.ejectDriver(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint));
                                }
                            }

                            updateCollisionBox(monster);

                            if ((monster.abytes[0] == 3)
                                    && ((monster.dint & 0x800) != 2048)
                                    && ((monster.dint & 0x20) != 32)) {
                                monster.al_void();
                            }

                            monster.Uint = monster.eint;

                            if (Obj_g.eint_int(monster.aint) >= Entity.ashortss[monster.vint][2]) {
                                for (int ii3 = 0, i4 = (dwint << 2); ii3 < i4; ii3 += 4) {
                                    MainCanvas.bintintint_void(Obj_g.aint_int(Dints[ii3]), Obj_g.aint_int(Dints[ii3 + 1]), 4);
                                }
                            }

                            aO_void();

                            if (dwint == 1) {
                                // get difference between current and desired direction
                                int n = directionToAngle(monster.abytes[1] & 0xf);
                                int u = Obj_g.bint_int(fintint_int(dxint, dyint));
                                // Directions use 256 per full turn, and the difference is wrapped
                                // to the short way round. u = 10, n = 250 gives -240, which wraps
                                // to 16. 200 wraps to -56.
                                int turn = u - n;
                                if (Obj_g.eint_int(turn) >= 128) {
                                    int wrapped = Obj_g.eint_int(turn) - 256;
                                    turn = ((turn > 0) ? 1 : (turn == 0) ? 0 : -1) * wrapped;
                                }

                                int dirX = Obj_g.dint_int(Obj_g.bint_int(monster.eint)) * 128;
                                int dirY = Obj_g.cint_int(Obj_g.bint_int(monster.eint)) * 128;
                                if (monster.abytes[17] == -1
                                        || aintintintintintint_int(Obj_g.bint_int(monster.gint), Obj_g.bint_int(monster.hint), dirX, dirY, dzint, dAint) < 0) {
                                    turn = -turn;
                                }

                                // the damage taken depends on speed and this turn
                                int amt = Obj_g.bint_int(monster.aint * cshortss[monster.vint][8]) * 70 / 100;
                                amt = Obj_g.eint_int(amt);

                                // Above 64 the magnitude is folded back by 64, so 100 becomes 36.
                                // A value of 64 gives amt * 100.
                                int m = Obj_g.eint_int(turn);
                                if (m > 64) {
                                    m -= 64;
                                }

                                monster.damageVehicle(Obj_g.bint_int(amt * m * 100 / 64));

                                // An exact quarter turn leaves the facing as it is. Otherwise
                                // abytes[1] steps once against turn and stays in 0..15, so 0 - 1
                                // becomes 15. If the probe then finds no collision, the response
                                // ends there.
                                if (Obj_g.eint_int(turn) != 64) {
                                    monster.abytes[1] -= turn > 0 ? 1 : turn == 0 ? 0 : -1;
                                    monster.abytes[1] &= 0xf;
                                    monster.eint = Obj_g.aint_int(directionToAngle(monster.abytes[1]));
                                    monster.k_void();
                                    updateCollisionBox(monster);

                                    if (!collideWithMap(monster, false)) {
                                        break response;
                                    }
                                }
                            }

                            // Otherwise aint loses a quarter: 1000 becomes 750. With >> 2 a
                            // negative value rounds down, so -10 becomes -7.
                            if (monster.aint <= Obj_g.d_) {
                                monster.aint = 0;
                            } else {
                                monster.aint -= monster.aint >> 2;
                            }
                            aO_void();

                            // Fallbacks run in order while still blocked. First it moves by dxint,
                            // dyint. Next it restores the facing from dDint. Then it undoes the
                            // move. Last it restores from duint, dvint the axis with the larger
                            // displacement, and the other axis only if still blocked. Equal
                            // displacements restore both.
                            monster.gint += dxint;
                            monster.hint += dyint;
                            updateCollisionBox(monster);

                            if (collideWithMap(monster, false)) {
                                monster.eint = monster.dDint;
                                monster.abytes[1] = (byte) angleToDirection(Obj_g.bint_int(monster.eint));
                                monster.k_void();
                                updateCollisionBox(monster);

                                if (collideWithMap(monster, false)) {
                                    // what went wrong? horizontal or vertical?
                                    monster.gint -= dxint;
                                    monster.hint -= dyint;
                                    updateCollisionBox(monster);

                                    if (collideWithMap(monster, false)) {
                                        int r = monster.gint - monster.duint;
                                        int s = monster.hint - monster.dvint;
                                        if (Obj_g.eint_int(r) > Obj_g.eint_int(s)) {
                                            monster.gint = monster.duint;
                                            updateCollisionBox(monster);

                                            if (collideWithMap(monster, false)) {
                                                monster.hint = monster.dvint;
                                            }
                                        } else if (Obj_g.eint_int(r) < Obj_g.eint_int(s)) {
                                            monster.hint = monster.dvint;
                                            updateCollisionBox(monster);

                                            if (collideWithMap(monster, false)) {
                                                monster.gint = monster.duint;
                                            }
                                        } else {
                                            monster.gint = monster.duint;
                                            monster.hint = monster.dvint;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // moved reports whether any box or collideWithProps collided, even when apply was
                    // false.
                    moved = collided;
                }
            } else {
                moved = false;
            }
            result = moved | blocked;
        }

        return result;
    }

	private static boolean collideWithProps(Entity def) {
		if (ahs == null) return false;
		boolean hitSomething = false;
		aintintintint_void(Obj_g.bint_int(def.gint), Obj_g.bint_int(def.hint), 72, 72);
		for (int i = 0; i < 4; ++i) {
			// Indices outside ahs are skipped, so a -1 slot is harmless.
			if (bints[i] <= -1 || bints[i] >= ahs.length) continue;
			Entity cur = ahs[bints[i]];
			while (cur != null) {
				// Only objects with a flag in 112 (16, 32 or 64) or with flag 256 take part.
				if ((cur.dint & 112) != 0 || (cur.dint & 256) == 256) {
					if (cintint_int(def.gint - cur.gint, def.hint - cur.hint) <= Obj_g.aint_int(80)
							&& (Obj_g.eint_int(def.iint - cur.iint) <= 2 || cur.iint == -1)) {
						if ((cur.dint & 256) == 256 && (cur.iint < 0 || cur.lint != -1 && cur.lint != MainCanvas.aMint) && !MainCanvas.Vboolean && MainCanvas.aMint != -1) {
							def.Lboolean = false;
						} else if (ahhboolean_boolean(def, cur, true) && def.Lboolean) {
							if (def.abytes[0] != 2 && def.abytes[0] != 3) {
								// A hit counts even when cur absorbs it; only an unabsorbed hit
								// records sh and sets flag 2097152.
								if (!cur.fh_boolean(def)) {
									def.dmint = 0;
									def.dnint = 0;
									def.sh = cur;
									def.dint |= 2097152;
								}
								hitSomething = true;
							} else {
								if (def.Wint > 0 && (cur.dint & 256) == 256 && (cur.lint == -1 || cur.lint == MainCanvas.aMint) && (MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
									def.Uint = def.eint;
									if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62 && def == MainCanvas.hh) {
										MainCanvas.aPint += 10;
									}
									// Leaves at once, so objects not yet checked are never tested.
									return false;
								}
								if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62 && def == MainCanvas.hh) {
									MainCanvas.aPint += 3;
								}
								if (!cur.fh_boolean(def)) {
									eintintintint_void(dzint, dAint, dsint, dtint);
									hitSomething = true;
								}
							}
						}
					}
					else def.Lboolean = false;
				}
				cur = cur.bh;
			}
		}
		return hitSomething;
	}

	// Draws a filled ellipse and turns its left half into a translucent mask.
	private static void aImageGraphicsintsintint_void(Image src, Graphics g, int[] buf, int w, int h) {
		g.setColor(0);
		g.fillArc(0, 0, w, h, 0, 360);
		// Scan length w/2 packs the rows back to back, so the buffer lines up with createRGBImage
		// at width w/2: for w=27, h=18 that is 13 x 18 = 234 values.
		src.getRGB(buf, 0, w / 2, 0, 0, w / 2, h);
		for (int f = 0; f < buf.length; ++f) {
			if (buf[f] != -1) {
				// Pixels other than opaque white (the ellipse) become translucent black (alpha
				// 0x88); the white background becomes fully transparent.
				buf[f] = -2013265920;
			} else buf[f] = 16777215;
		}
	}

	public static void D_void() {
		aImages[0] = null;
		aImages[1] = null;
		aImages[2] = null;
		// 243 entries cover the largest half image, 13 x 18 = 234.
		int[] buf = new int[243];
		Image src = Image.createImage(27, 18);
		Graphics g = src.getGraphics();
		aImageGraphicsintsintint_void(src, g, buf, 27, 18);
		aImages[0] = Image.createRGBImage(buf, 13, 18, true);
		aImageGraphicsintsintint_void(src, g, buf, 25, 17);
		aImages[1] = Image.createRGBImage(buf, 12, 17, true);
		aImageGraphicsintsintint_void(src, g, buf, 23, 16);
		aImages[2] = Image.createRGBImage(buf, 11, 16, true);
	}

	private static void aintinthint_void(int x, int y, Entity h, int type) {
		if (h.aa.getAnim() < 0) return;
		int left = x - aImages[type].getWidth();
		int top = y - aImages[type].getHeight() / 2;
		Animation anim = h.aa;
		SpriteBank b = anim.getBank();
		int f = b.getFrameId(h.aa.getAnim(), h.aa.b_int());
		int[] data = b.aint_ints(f);
		int fid = -1;
		if (data != null && b == MainCanvas.abs[23]) {
			for (int j = 0; j + 1 < data.length; j += 2) {
				if (data[j + 1] == 0) {
					fid = data[j];
					break;
				}
			}
		}
		if (fid < 0) {
			// Anchor 20 is Graphics.TOP | LEFT; the half image is drawn left of x, then again from
			// x with transform 2.
			Obj_g.aImageintintintintintintintint_void(aImages[type], 0, 0, aImages[type].getWidth(), aImages[type].getHeight(), 0, left, top, 20);
			Obj_g.aImageintintintintintintintint_void(aImages[type], 0, 0, aImages[type].getWidth(), aImages[type].getHeight(), 2, x, top, 20);
		}
	}

	private void dints_void(int[] buf) {
		SpriteBank b = MainCanvas.abs[40];
		int f = kint;
		int[] box = b.aint_ints(f);
		// A frame with no box leaves buf unchanged.
		if (box != null) {
			buf[0] = Obj_g.bint_int(gint) + box[0];
			buf[1] = Obj_g.bint_int(hint) + box[1];
			buf[2] = Obj_g.bint_int(gint) + box[2];
			buf[3] = Obj_g.bint_int(hint) + box[3];
			buf[4] = Obj_g.bint_int(gint) + box[4];
			buf[5] = Obj_g.bint_int(hint) + box[5];
			buf[6] = Obj_g.bint_int(gint) + box[6];
			buf[7] = Obj_g.bint_int(hint) + box[7];
		}
	}

	static void E_void() {
		// Each shared animation is created only once and reused by every object.
		if (ca == null) {
			ca = new Animation(MainCanvas.abs[1], 0, 0);
			ca.setAnim(1, -1);
		}
		if (da == null) {
			da = new Animation(MainCanvas.abs[1], 0, 0);
			da.setAnim(3, -1);
		}
		if (ea == null) {
			ea = new Animation(MainCanvas.abs[1], 0, 0);
			ea.setAnim(2, -1);
		}
	}

	static void F_void() {
		dNint += Obj_g.b_;
	}

	private Entity a_Obj_h() {
		MainCanvas.fints[0] = 5;
		MainCanvas.fints[11] = -1;
		MainCanvas.fints[4] = jint - 39;
		MainCanvas.fints[8] = dint & 3;
		MainCanvas.fints[5] = -1;
		if (aa != null) MainCanvas.fints[5] = aa.getAnim();
		MainCanvas.fints[6] = kint;
		MainCanvas.fints[7] = 0;
		Entity result = spawn(MainCanvas.fints);
		result.gint = gint;
		result.hint = hint;
		result.iint = iint;
		result.dQint = 300;
		result.dPint = 0;
		result.dRint = 0;
		result.wh = this;
		wh = result;
		// fints[11] is -1 only while the new object is being built.
		MainCanvas.fints[11] = 0;
		return result;
	}

	private boolean fh_boolean(Entity def) {
		if (abint == 2 || abint == 5 || abint == 3 || abint == 4 || abint == 6 || abint == 7 || abint == 8) {
			// Once triggered, this object hits only types 2 and 3, pushes them back by (dsint,
			// dtint) and still reports the hit.
			if (dOint == 1) {
				if (def.abytes[0] == 2 || def.abytes[0] == 3) {
					def.gint -= dsint;
					def.hint -= dtint;
				}
				return true;
			}
			if (def.abytes[0] == 2 || def.abytes[0] == 3) {
				MainCanvas.gintintintintintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint), 16, 0, 0, -1);
				MainCanvas.bintintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint), 4);
				if (abint == 2 || abint == 5) {
					this.a_Obj_h().jh_void(def);
					aa = ca;
				} else if (abint == 3) {
					MainCanvas.bintintint_void(gint, hint, 1024);
					MainCanvas.bintintint_void(gint, hint, 2048);
				} else if (abint == 4) {
					this.a_Obj_h().jh_void(def);
					aa = da;
				} else if (abint == 6) {
					MainCanvas.bintintint_void(gint, hint, 2048);
					aa = ea;
				} else if (abint == 7) {
					this.a_Obj_h().jh_void(def);
					aa = ea;
				} else if (abint == 8) {
					this.a_Obj_h().jh_void(def);
				}
				dOint = 1;
				dTint = dint;
				dint |= 1024;
				// dSint keeps the dNint clock at trigger time, and dTint keeps the flags as they
				// were before 1024 was added.
				dSint = dNint;
				MainCanvas.bintintboolean_void(1, 25, true);
				return true;
			}
		}
		return false;
	}

	// Blinks with a halving period until the period runs out, then releases the object.
	private void aP_void() {
		if (abint == -1) {
			if (dPint > 0) {
				dPint -= Obj_g.b_;
				if (dPint <= 0) {
					// The period halves only on every second expiry, so each halved length is used
					// for one on and one off phase: 300, 150, 75, 37, 18, 9, 4, 2, 1, 0.
					if (dRint == 0) dQint /= 2;
					dRint ^= 1;
					dPint = dQint;
				}
			} else dPint = dQint;
			// Integer halving always reaches 0, so the object is released; the link back from the
			// object that spawned it is cleared first.
			if (dQint <= 0) {
				wh.wh = null;
				releaseToPool();
			}
		}
	}

	public static boolean f_boolean() {
		if (MainCanvas.vboolean) return true;
		if (Gint == 6 || MainCanvas.hboolean || Gint == 10) {
			if (Gint == 10 && MainCanvas.aMint != -1 && (MainCanvas.aNint == 27 || MainCanvas.aNint == 58 || MainCanvas.aNint == 37))
				return false;
			return true;
		}
		return false;
	}
}
