/**
 * Instances form a singly linked list that starts at the static dh and continues through bh; the
 * static loops here walk it from dh. Slots of abytes are read by index, and abytes[1] holds the
 * facing.
 */
final class Obj_h {
    public static int Hint;
    private static boolean Iboolean;
    private static int bwint;
    private static int cJint;
    private static Obj_a ca;
    private static int dcint;
    static Obj_h dh;
    static Obj_h lh;
    private static int[] eints;
    private static int aqint;
    private static int arint;
    private static int asint;
    private static int atint;
    public static Obj_h ih;
    public static int tint;
    static Obj_h kh;
    public static int Gint;
    public static boolean jboolean;
    private static int boint;
    private static boolean Fboolean;
    private static int bzint;
    static final int Tint;
    public int Iint;
    private boolean Jboolean;
    public int Jint;
    private boolean Nboolean;
    public int Vint;
    private int aCint;
    private int aMint;
    private int aNint;
    private int aQint;
    private int aRint;
    private int aSint;
    private int aTint;
    private int aWint;
    public Obj_a aa;
    private byte abyte;
    private int acint;
    private int adint;
    private int afint;
    private int agint;
    public Obj_h ah;
    private long[] alongs;
    private int amint;
    private byte bbyte;
    Obj_h bh;
    private int bjint;
    private int bkint;
    private int byint;
    public Obj_h fh;
    public int fint;
    public int gint;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    Obj_h mh;
    private boolean xboolean;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private boolean oboolean = false;
    int vint = 3;
    int wint = 0;
    public boolean eboolean = false;
    private boolean yboolean = false;
    public boolean gboolean = false;
    private int aJint = 0;
    private int bxint = 0;
    /**
     * Reuses every list entry with abytes[6] == 2 whose ah is this object. A new one is created
     * only when none matches; when several match, the last one is kept.
     */
    private void al_void() {
        Obj_h newObj = null;
        Obj_h cur = dh;
        while (cur != null) {
            if (cur.abytes[6] == 2 && cur.ah == this) {
                cur.ahboolean_boolean(this, false);
                newObj = cur;
                cur.abyteh_void(cur.abytes[7], MainCanvas.hh);
            }
            cur = cur.bh;
        }
        // Bit 32 of dint chooses which MainCanvas factory builds the replacement and which code (9
        // or 7) it receives.
        if (newObj == null) {
            if ((dint & 32) != 0) {
                newObj = MainCanvas.aintintbooleanint_Obj_h(gint, hint, true, -1);
                newObj.abyteh_void((byte) 9, MainCanvas.hh);
            } else {
                newObj = MainCanvas.aintintbooleanbooleanint_Obj_h(gint, hint, false,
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
            newObj.ahboolean_boolean(this, false);
            newObj.aint = 0;
            newObj.i_void();
            newObj.iint = iint;
        }
        // Setting abytes[0] to 2 also stops dinth_void from calling this again, because that call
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
     * case 9 passes bits 8 to 15 to hint_void.
     */
    private void dinth_void(int code, Obj_h other) {
        switch (code & 0xff) {
            case 6:
                int packed = Obj_g.bint_int(code * 728);
                hint_void(packed >> 8 & 0xff);
                aJint = 2;
                if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13 && !MainCanvas.Jboolean
                        && other == MainCanvas.hh && this == MainCanvas.fh) {
                    MainCanvas.aCint = 1709;
                    MainCanvas.A_void();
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
                        MainCanvas.A_void();
                    }
                    MainCanvas.ahint_void(this, code);
                }
                s_void();
                break;
            default:
                break;
            case 9:
                if (!MainCanvas.Nboolean) {
                    hint_void(code >> 8 & 0xff);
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
     * MainCanvas.a_boolean() holds, is refused before any side effect. Later refusals (case 5, 6
     * or 11) return after the reset steps below have already run.
     */
    public final void jint_void(int newState) {
        if (newState == Gint) return;
        // cJint survives only a move from 11 to 6.
        if (Gint == 11 && newState != 11 && newState != 6) {
            cJint = 0;
        }
        if (MainCanvas.a_boolean() && newState == 10) return;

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
                    abytes[1] &= 3;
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
                int c_ = Obj_g.c_;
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
                    Obj_h cur = dh;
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
                T_void();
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
                mh = aint_Obj_h(Tint);
                if (mh == null) return;
                Gint = 11;
                cJint = 0;
                Obj_g.f_void();
                if ((mh.dint & 32) == 32 && MainCanvas.tint == 0) {
                    aK_void();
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
            ahintbyteint_void(this, bjint, abytes[1], bkint);
        }
        Gint = newState;
    }

    /**
     * The view through an_void is followed only for the controlled object hh.
     */
    private void am_void() {
        ahintbyteint_void(this, bjint, abytes[1], bkint);
        bwint -= Obj_g.b_;
        if (this == MainCanvas.hh) {
            an_void();
        }
    }

    private void an_void() {
        MainCanvas.s_void();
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
            jint_void(11);
            // An exception here is printed and dropped, so the switch to state 11 still stands.
            try {
                if (Obj_a.aint_boolean(0) && MainCanvas.oint >= 1 && MainCanvas.oint <= 6) {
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
                    jint_void(8);
                    ar_void();
                    ahintbyteint_void(this, bjint, abytes[1], -1);
                    return;
                }
                if (abytes[3] == 10) {
                    jint_void(10);
                    ahintbyteint_void(this, 0, abytes[1], -1);
                    return;
                }
                fh = ahboolean_Obj_h(this, false);
                if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                    ih = ahboolean_Obj_h(this, true);
                }
                if (fh != null) {
                    fh.akint = 112;
                }
                if (ih != null) {
                    ih.akint = 112;
                }
                if (abytes[3] != 0) {
                    if (fh != null || (MainCanvas.aMint > 0 && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1))) {
                        jint_void(5);
                    } else {
                        jint_void(4);
                    }
                }
            }
            if (dirs[0] == 0 && dirs[1] == 0) {
                if (bjint != 0 && bjint != 0) {
                    bkint = -1;
                    bjint = 0;
                    if ((Obj_g.c_ & 1) == 0) {
                        bjint = 0;
                        bkint = 1;
                    }
                }
                if (bjint == 0 && aa.a_boolean()) {
                    bkint = -1;
                    bjint = 0;
                }
                aWint = -1;
                aint = 0;
            } else {
                // Movement sets bjint to 179 and bkint to -1 before the position is passed on.
                bjint = 179;
                bkint = -1;
                eintint_void(dirs[0], dirs[1]);
                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
            }
            am_void();
            kh_void(MainCanvas.hh);
        } else {
            // Reached when action input is held, abytes[3] is 0 and no listed MainCanvas.aNint
            // applies.
            fh = ahboolean_Obj_h(this, false);
            jint_void(7);
            aJ_void();
        }
    }

    /**
     * alongs holds six records of four longs: x, y, time and 4 or 0 for facing 1 or 3. A record is
     * written only when the tile index differs from byint.
     */
    private void kh_void(Obj_h target) {
        if (alongs == null) {
            alongs = new long[24];
        }
        Obj_b tileMap = target.aa.a_Obj_b();
        // Returning here also skips the ageing loop at the end.
        if (target.aa.a_int() == -1 || target.aa.b_int() == -1) return;
        int idx = tileMap.hintint_int(target.aa.a_int(), target.aa.b_int());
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
        for (Obj_h cur = dh; cur != null; cur = cur.bh) {
            if ((cur.abytes[0] == 4 || cur.abytes[0] == 1) && cur.abytes[6] != 43 && cur.abytes[6] != 42 && cur.abytes[6] != 2 && cur == MainCanvas.hh && MainCanvas.eints[0] != 0 && MainCanvas.eints[1] != 0 && !MainCanvas.a_boolean() && cur.vint <= 12) {
                MainCanvas.abs[59].eint_void(0);
                if (cur.abytes[1] == 2) MainCanvas.ca.bintint_void(10, 1);
                else if (cur.abytes[1] == 0) MainCanvas.ca.bintint_void(9, 1);
                else MainCanvas.ca.bintint_void(11, 1);
                MainCanvas.ca.aintint_void(MainCanvas.eints[0] - Obj_d.cint_int(0), MainCanvas.eints[1] - Obj_d.dint_int(0));
                MainCanvas.ca.b_void();
                MainCanvas.ca.bint_void(Obj_g.b_);
                // Once ca reports true, eints is zeroed so the position is not drawn again.
                if (MainCanvas.ca.a_boolean()) {
                    MainCanvas.eints[0] = 0;
                    MainCanvas.eints[1] = 0;
                }
            }
        }
    }
}
