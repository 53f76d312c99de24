/**
 * Holds a map object's position (gint, hint), height state and health. The statics are shared by
 * every instance, e.g. kh is the object that takes input.
 */
final class Obj_h {

    static int Eint;
    public static int Hint;
    private static int avint;
    private static int biint;
    private static int bwint;
    private static int cXint;
    static Obj_h lh;
    private static boolean sboolean;
    static int uint;
    public static Obj_h jh;
    public static int tint;
    static Obj_h kh;
    static boolean hboolean;
    static boolean iboolean;
    public static int Gint;
    public static boolean jboolean;
    public static boolean kboolean;
    private static int boint;
    static Obj_a[] aas;
    /**
     * One row per vint value; column 7 is read as a damage percentage.
     */
    static final short[][] cshortss;

    private int[] Aints;
    int Lint;
    public int Sint;
    public int Wint;
    public int Xint;
    public int Yint;
    private int aMint;
    private int aNint;
    private int aOint;
    private int aXint;
    private int aZint;
    public Obj_a aa;
    private int ayint;

    private int azint;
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
    private byte bbyte;

    Obj_h bh;
    private int bsint;
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    private int[] iints;
    boolean lboolean;
    public int mint;
    public Obj_h nh;
    private boolean vboolean;
    private boolean wboolean;
    int aint = 0;
    private int aaint = 0;
    int bint = 0;
    int dint = 0;
    /**
     * abytes[18] holds an index into aas, or -1 when no entry is attached.
     */
    final byte[] abytes = new byte[20];
    /**
     * ashorts[0] is current health and ashorts[1] the base for the 10% and 25% thresholds.
     */
    final short[] ashorts = new short[10];
    int eint = 0;
    int vint = 3;
    private boolean tboolean = false;
    int xint = 0;
    private int aKint = 0;
    private int aLint = 0;
    /**
     * Four (x, y) pairs, rewritten as scaled offsets while airborne.
     */
    private int[] zints = new int[8];
    private boolean Lboolean = false;
    private boolean Mboolean = false;

    // Per-frame update: despawn when far away, health decay, player input, jumps and pickups.
    private void X_void() {
        Obj_h target;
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

                // The attached aas entry is released before f_void, while abytes[18] still names
                // it.
                if (abytes[18] >= 0) {
                    aas[abytes[18]].bintint_void(-1, -1);
                }
                f_void();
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
                    if (aas[index = slot].a_boolean()) {
                        // The attached entry is placed ashorts[8] / 3 away along eint, e.g. 10
                        // gives 3 before conversion.
                        aas[index].aint = gint + Obj_g.bint_int(ashorts[8] / 3)
                                * Obj_g.dint_int(Obj_g.bint_int(eint));
                        aas[index].bint = hint + Obj_g.bint_int(ashorts[8] / 3)
                                * Obj_g.cint_int(Obj_g.bint_int(eint));
                        aas[index].bintint_void(24, 1);
                    }
                }

                // Death: the aas slot and abytes[12] are cleared before ainth_void(7, null).
                // abytes[0] of 2 also sets bit 1 of MainCanvas.avint.
                if (ashorts[0] <= 0) {
                    kint_void(abytes[18]);
                    abytes[18] = -1;
                    abytes[12] = -1;
                    ainth_void(7, null);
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
                    f_void();
                } else {

                    // The countdown can go below 0 by up to one frame step.
                    if (xint > 0) {
                        xint -= Obj_g.b_;
                    }

                    if (MainCanvas.Lboolean && MainCanvas.aString == "") {
                        if (kh == this && MainCanvas.Yint == 2) {
                            M_void();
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
                                    nint_void(-1);
                                } else if (MainCanvas.bh.ahboolean_boolean(this, true)) {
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
                                        U_void();
                                        if (aLint > 0) {
                                            kint_void(abytes[18]);
                                            abytes[18] = -1;
                                            abytes[12] = -1;
                                            ainth_void(7, null);
                                        }
                                    } else if (MainCanvas.Lboolean) {
                                        if (MainCanvas.Yint == 2) {
                                            cboolean_void(true);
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
                                            if (MainCanvas.bh.ahboolean_boolean(MainCanvas.hh, true)
                                                    || MainCanvas.bh.ahboolean_boolean(MainCanvas.hh,
                                                    false)) {
                                                Obj_g.f_void();
                                                MainCanvas.hh.fh = null;
                                            }
                                        } else if (Obj_g.aint_boolean(6) && aint != 0) {
                                            aaint = 0;
                                            cXint = 0;
                                            nint_void(-1);
                                            if (aint > 0) {
                                                uint += Obj_g.b_;
                                            } else {
                                                aint = 0;
                                            }
                                        } else {

                                            as_void();
                                            fh = null;
                                            fh = ahboolean_Obj_h(this, false);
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
                                            // R_void runs.
                                            if (guarding && (Obj_g.aint_boolean(11)
                                                    || Obj_g.aint_boolean(5))) {
                                                abytes[3] = 4;
                                                bsint = 0;
                                                if (fh != null) {
                                                    R_void();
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
                                                fh = ahboolean_Obj_h(this, false);
                                                boint = Gint;
                                                Gint = 9;
                                                if (fh == null) {
                                                    fh = jh;
                                                }
                                                jh.gint = gint;
                                                jh.hint = hint - Obj_g.aint_int(48);
                                                hint -= Obj_g.aint_int(Hint - 96);
                                                R_void();
                                                // hint is rebuilt from jh.hint, not from a saved
                                                // copy, so any move R_void makes to jh carries over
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
                                                        if (!MainCanvas.bh.ahboolean_boolean(this, true)
                                                                && !MainCanvas.bh.ahboolean_boolean(this, false)) {
                                                            jboolean = true;
                                                        }
                                                        kboolean = false;
                                                    }
                                                }
                                            } else if (c_boolean()) {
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
                                                        nint_void(-1);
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
                                                            MainCanvas.hh.nint_void(1);
                                                        }

                                                        if (Obj_g.eint_int(turnDiff) == 0) {
                                                            MainCanvas.hh.oint_void(0);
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
                                                            MainCanvas.hh.oint_void(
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
                                                    MainCanvas.hh.nint_void(1);
                                                    MainCanvas.hh.oint_void(0);
                                                } else {
                                                    aaint = 0;
                                                    uint = 0;
                                                    sboolean = false;
                                                    tboolean = false;
                                                    MainCanvas.hh.oint_void(0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            U_void();
                            dh_void(this);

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

                            MainCanvas.s_void();
                        } else {
                            U_void();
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

                            l_void();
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
                            ahintints_void(this, aa.a_int(), zints);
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
                            dh_void(this);

                            int step;
                            if (nh != null) {
                                // Because + binds tighter than &, this is ((nh.abytes[1] + 2) & 3)
                                // << 2, so the value passed to bint_int is always 0, 4, 8 or 12.
                                step = bint_int((nh.abytes[1] + 2 & 3) << 2);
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
                                if (!chboolean_boolean(this, false) && (bYint == 1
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
                                    Obj_h node = target;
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

                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 66
                                                    && nh == MainCanvas.fh) {
                                                MainCanvas.z_void();
                                            }

                                            if (MainCanvas.aMint == -1) {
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
                                eint = Obj_g.aint_int(bint_int(abytes[1]));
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
    public final void hint_void(int damage) {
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
                // ainth_void(2, null) runs twice, with abytes[0] set to 3 before each call. damage
                // is reused as the counter and no longer holds the hit.
                for (damage = 0; damage < 2; damage++) {
                    abytes[0] = 3;
                    ainth_void(2, null);
                }
            }
        }
    }


}
