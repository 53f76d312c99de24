final class Obj_h {
    /**
     * Static fields are shared by every Obj_h. Assignments to ih, jh, Gint and the private static
     * counters from one object are therefore seen by all of them, for example ih at lines 330, 441
     * and 595.
     */
    private static int brint;
    public static short[] bshorts;
    private static int aqint;
    private static int arint;
    public static Obj_h ih;
    public static Obj_h jh;
    private static boolean qboolean;
    private static boolean rboolean;
    public static int Gint;
    private static int boint;
    private static int bpint;
    private static int bqint;
    private static boolean Eboolean;
    private static int bzint;
    private static int bAint;
    private static boolean Gboolean;
    private boolean Aboolean;
    public int Iint;
    public int Jint;
    public int Kint;
    public int Mint;
    private boolean Nboolean;
    private int aOint;
    private int aRint;
    private int aUint;
    private int aVint;
    private int aWint;
    public Obj_a aa;
    private int abint;
    private int acint;
    private int afint;
    private int agint;
    private int ahint;
    private int aiint;
    private int alint;
    private int amint;
    private int auint;
    private int bjint;
    private int bkint;
    private int bnint;
    private int bsint;
    private int btint;
    private int buint;
    private int cdint;
    private int cnint;
    private int dDint;
    private int duint;
    private int dvint;
    public Obj_h fh;
    public Obj_h gh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    boolean lboolean;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    // 01 - dir
    // 02 - path id
    // 16 - path stage
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    /**
     * rint and sint stay -1 until the first call with a non-zero abytes[0]. After that they hold
     * gint and hint as they were at the start of the most recent such call.
     */
    public int rint = -1;
    public int sint = -1;
    public boolean eboolean = false;
    /**
     * This keeps the iint snapshot used by the rise check at line 166 and by the restore at line
     * 176.
     */
    private int aDint = -1;
    private int aJint = 0;
    private int aKint = 0;
    private int aLint = 0;
    private boolean Lboolean = false;

    public final void h_void() {
        // This bit is cleared on every call, including calls that do nothing else because
        // abytes[0] is 0.
        dint &= ~0x200000;
        if (abytes[0] != 0) {
            // The start-of-call snapshot of gint, hint and iint in alint, amint and aDint is what
            // a blocked step restores at lines 174-176. It must be taken before anything below
            // moves the object.
            rint = gint;
            sint = hint;
            alint = gint;
            amint = hint;
            aDint = iint;
            auint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
            // These three counters grow by Obj_g.b_ on every active call. aKint is reset at line
            // 196 when a slide stops and at line 1088 once it reaches 500 in state 28.
            aKint += Obj_g.b_;
            aLint += Obj_g.b_;
            cnint += Obj_g.b_;
            duint = gint;
            dvint = hint;
            dDint = eint;
            // aa is advanced only when it is non-null. For types 2 and 3, and whenever the shared
            // Gint is 12 or 13, it is advanced only while aint is non-zero.
            if (aa != null && (abytes[0] != 2 && abytes[0] != 3 || aint != 0) && (Gint != 12 && Gint != 13 || aint != 0)) {
                aa.bint_void(Obj_g.b_);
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
                    X_void();
                    // A positive aint is negated here when abytes[17] is -1.
                    if (abytes[17] == -1 && aint > 0) {
                        aint = -aint;
                    }
                    if (!MainCanvas.Lboolean && !MainCanvas.Yboolean) {
                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                        MainCanvas.s_void();
                    }
                } else if (!Nboolean) {
                    if (lboolean) {
                        U_void();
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
                        // line 139, so small aint values still give a non-zero result. dDint holds
                        // eint as it was at the start of this call.
                        bint = aint * Obj_g.dint_int(Obj_g.bint_int(dDint)) / MainCanvas.aeint;
                        cint = aint * Obj_g.cint_int(Obj_g.bint_int(dDint)) / MainCanvas.aeint;
                    }
                }
            } else if (eboolean) {
                // A non-negative dint (sign bit clear) is required before ah_int state 32 is moved
                // on to 33 at the start of a slide. Line 202 tests the same bit the other way, to
                // pick the stop handling.
                if ((abytes[0] == 4 || abytes[0] == 1) && (dint & 0x80000000) != Integer.MIN_VALUE && ah_int(this) == 32
                        && aa.a_boolean()) {
                    ahintbyteint_void(this, 33, abytes[1], 1);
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
                // clearing of bit 0x400 below, but line 235 still runs.
                slide: {
                    if (abint != -1) {
                        L_void();
                        if (abytes[0] == 1) {
                            binth_void(265, null);
                        } else if (abytes[0] == 4) {
                            if (MainCanvas.adboolean) {
                                ainth_void(9, null);
                            } else {
                                ainth_void(265, null);
                            }
                        }
                        dh_void(this);
                        // The step is kept only if iint rose by at most 1 over the value saved in
                        // aDint and chboolean_boolean(this, false) is false. Any fall in iint is
                        // accepted. Note that iint was already updated from the new tile at line
                        // 146.
                        if (iint - aDint <= 1 && !chboolean_boolean(this, false)) {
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
                        // A blocked step set aint to 0 at line 177, so it always ends in the stop
                        // branch below in the same call. Sliding continues only while half of aint
                        // is at least Obj_g.d_.
                        if (aint != 0 && aint / 2 >= Obj_g.d_) {
                            if (MainCanvas.hh == this && !MainCanvas.Lboolean && !MainCanvas.Yboolean) {
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                MainCanvas.s_void();
                            }
                            if (aa != null && aa.a_int() != -1) {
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
                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                    }
                                } else {
                                    // Together with line 135 this forms a chain across calls:
                                    // ah_int 32 goes to 33 and then 34, and 34 goes to 0 only once
                                    // aa.a_boolean() is true. break slide skips line 224, so
                                    // eboolean stays true and the next call comes back here.
                                    if (ah_int(this) == 33) {
                                        ahintbyteint_void(this, 34, abytes[1], 1);
                                        break slide;
                                    }
                                    if (ah_int(this) == 34) {
                                        if (!aa.a_boolean()) {
                                            break slide;
                                        }
                                        if (ashorts[0] > 0) {
                                            ahintbyteint_void(this, 0, abytes[1], -1);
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
                            // Clearing bit 0x400 re-enables the control path, which at line 243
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
                        // break control jumps straight to the dh_void(this) call at line 1098, so
                        // dh_void still runs on every exit from this block.
                        control: {
                            if (!MainCanvas.Yboolean && !MainCanvas.Zboolean) {
                                // Control is taken only while bit 0x400 of dint is clear and
                                // ah_int is not 28. The exception is Gint 3, which is accepted
                                // even in state 28.
                                if ((dint & 0x400) != 1024 && !eboolean && (ah_int(this) != 28 || Gint == 3)) {
                                    if (ah_int(this) == 5) {
                                        if (aa.a_boolean()) {
                                            Aboolean = false;
                                            // boint values 2, 3, 12 and 13 are replaced with 0
                                            // before being passed to jint_void, so those modes are
                                            // never restored from boint here.
                                            if (boint == 2 || boint == 3 || boint == 12 || boint == 13) {
                                                boint = 0;
                                            }
                                            jint_void(boint);
                                            aw_void();
                                        }
                                        MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                        MainCanvas.s_void();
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
                                                jint_void(0);
                                                ahintbyteint_void(this, 0, abytes[1], -1);
                                            }
                                            // abytes[2] of -1 skips this lookup, and line 342 sets
                                            // it to -1. abytes[16] must lie within
                                            // bbytess[abytes[2]], and that is checked before any
                                            // entry is read.
                                            if (abytes[2] >= 0) {
                                                if (abytes[16] >= 0 && abytes[16] < MainCanvas.bbytess[abytes[2]].length) {
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 5) {
                                                        // Here the pair index is abytes[1] << 2 << 1, which
                                                        // is eight times abytes[1]. A coarse direction 0-3
                                                        // therefore picks the same pair as fine direction
                                                        // abytes[1] * 4 does at line 139. For example,
                                                        // coarse 2 reads indices 16 and 17, the pair for
                                                        // fine direction 8. bshorts must reach index 8 *
                                                        // abytes[1] + 1.
                                                        bint = bshorts[abytes[1] << 2 << 1] * (aint / MainCanvas.aeint);
                                                        cint = bshorts[(abytes[1] << 2 << 1) + 1]
                                                                * (aint / MainCanvas.aeint);
                                                        ahintbyteint_void(this, 179, abytes[1], -1);
                                                    }
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 3
                                                            || MainCanvas.bbytess[abytes[2]][abytes[16]] == 4) {
                                                        ahintbyteint_void(this, 178, abytes[1], -1);
                                                    }
                                                    // A value of 2 takes the next byte of the same row
                                                    // as a fine direction and stores it in coarse form
                                                    // (divided by 4).
                                                    if (MainCanvas.bbytess[abytes[2]][abytes[16]] == 2) {
                                                        abytes[1] = (byte) (MainCanvas.bbytess[abytes[2]][abytes[16] + 1]
                                                                / 4);
                                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                                        z_void();
                                                    }
                                                }
                                                az_void();
                                            } else if (ah_int(this) != 172 && ah_int(this) != 173 && ah_int(this) != 174
                                                    && ah_int(this) != 175 && ah_int(this) != 31) {
                                                ahintbyteint_void(this, 0, abytes[1], -1);
                                            }
                                            aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                                                    Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                                        } else {
                                            as_void();
                                            if (MainCanvas.bbyte == -1 && !MainCanvas.wboolean && (MainCanvas.aMint < 0
                                                    || MainCanvas.aNint != 20 && MainCanvas.aNint != 74)) {
                                                // Before this object is made MainCanvas.hh,
                                                // jint_void(0) resets its mode, except when Gint is
                                                // 6.
                                                if (Gint != 6 && MainCanvas.hh != this) {
                                                    jint_void(0);
                                                    MainCanvas.hh = this;
                                                }
                                                if (Obj_g.cint_boolean(17) && Gint != 3 && Gint != 12 && Gint != 13
                                                        && Gint != 2 && (MainCanvas.aMint == -1 || MainCanvas.aNint
                                                        != 27 && MainCanvas.aNint != 58 && MainCanvas.aNint != 37)) {
                                                    if (Gint != 6) {
                                                        p_void();
                                                    }
                                                    if (Gint != 6 && Gint != 5 && Gint != 4) {
                                                        if (Gint == 8) {
                                                            MainCanvas.bh_void(this);
                                                        }
                                                        jint_void(0);
                                                    }
                                                } else if (MainCanvas.vboolean && Obj_g.cint_boolean(6) && Gint != 1) {
                                                    r_void();
                                                    if (MainCanvas.aYint != -1) {
                                                        MainCanvas.Qint = 32;
                                                        MainCanvas.fint_void(32);
                                                    } else {
                                                        MainCanvas.Qint = 33;
                                                        MainCanvas.fint_void(33);
                                                    }
                                                } else {
                                                    // A first target is looked up only when abytes[3] is
                                                    // between 1 and 7 and Gint is not 12. A second
                                                    // target is looked up only when the first was found
                                                    // and abytes[3] is 3 or 5. The same rule repeats at
                                                    // lines 440, 593, 653, 759, 810 and 855.
                                                    if (abytes[3] >= 1 && abytes[3] < 8 && Gint != 12) {
                                                        if (MainCanvas.aMint >= 0
                                                                && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1)) {
                                                            fh = ahboolean_Obj_h(this, false);
                                                            gh = fh;
                                                            if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                ih = ahboolean_Obj_h(this, true);
                                                                hh = ih;
                                                            }
                                                        } else {
                                                            gh = ahboolean_Obj_h(this, false);
                                                            if (gh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                hh = ahboolean_Obj_h(this, true);
                                                            }
                                                        }
                                                    } else {
                                                        gh = null;
                                                    }
                                                    // This disables the bbytess lookup at line 268 and
                                                    // stops any slide speed before zones and modes are
                                                    // handled.
                                                    abytes[2] = -1;
                                                    aint = 0;
                                                    if (MainCanvas.kshortss != null) {
                                                        // MainCanvas.hh must be non-null here, because its
                                                        // position picks the area whose zone entries are
                                                        // scanned.
                                                        int area = Obj_d.aintint_int(MainCanvas.hh.gint,
                                                                MainCanvas.hh.hint);
                                                        if (MainCanvas.kshortss[area] != null) {
                                                            // each entry holds 8 values: x, y, target x, target y, size, id, condition, used
                                                            for (int k = 0; k < MainCanvas.kshortss[area].length / 8; k++) {
                                                                // Entry k starts at k << 3, so entry 2 covers
                                                                // indices 16 to 23 and its used flag is index 23. An
                                                                // entry fires at most once, because its flag is set
                                                                // to 1 at line 366 and entries with a non-zero flag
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
                                                    // The else branch at line 1071 runs only when Gint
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
                                                            // ah_int state 0 and the mode saved in boint.
                                                            if (oldX == gint && oldY == hint) {
                                                                int frame = Obj_g.c_;
                                                                ahintbyteint_void(this, 0, abytes[1], -1);
                                                                jint_void(boint);
                                                            }
                                                            bjint = 1;
                                                            bkint = -1;
                                                            am_void();
                                                        } else if (Gint == 2) {
                                                            af_void();
                                                            MainCanvas.s_void();
                                                        } else if (Gint == 3) {
                                                            ah_void();
                                                            MainCanvas.s_void();
                                                        } else if (Gint == 4) {
                                                            // Gint 4 needs abytes[3] between 1 and 7. Any other
                                                            // value resets the mode at line 518.
                                                            if (abytes[3] != 0 && abytes[3] < 8) {
                                                                if (Obj_g.dint_boolean(11) || Obj_g.dint_boolean(5)) {
                                                                    // This clears bits 0x8 and 0x10 of dint. Line 560
                                                                    // does the same for Gint 5.
                                                                    dint &= ~0x18;
                                                                }
                                                                if (Obj_g.aint_boolean(11) || Obj_g.aint_boolean(5)) {
                                                                    fh = ahboolean_Obj_h(this, false);
                                                                    if (fh != null) {
                                                                        fh.J_void();
                                                                    }
                                                                    if (fh != null && (abytes[3] == 3 || abytes[3] == 5)
                                                                            && (ih = ahboolean_Obj_h(this, true))
                                                                            != null) {
                                                                        ih.J_void();
                                                                    }
                                                                    // Mode 5 is entered only when a first target exists,
                                                                    // its abytes[0] is not 6 and its ashorts[0] is
                                                                    // positive.
                                                                    if (fh != null && fh.abytes[0] != 6
                                                                            && fh.ashorts[0] > 0) {
                                                                        jint_void(5);
                                                                    }
                                                                }
                                                                // cint_boolean(6) takes priority over every other
                                                                // check in this mode: it drops fh and switches to
                                                                // mode 11. Line 542 does the same for Gint 5.
                                                                if (Obj_g.cint_boolean(6)) {
                                                                    fh = null;
                                                                    jint_void(11);
                                                                } else {
                                                                    if (Obj_g.aint_boolean(3) || Obj_g.aint_boolean(10)
                                                                            || Obj_g.aint_boolean(4)
                                                                            || Obj_g.aint_boolean(12)
                                                                            || Obj_g.aint_boolean(1)
                                                                            || Obj_g.aint_boolean(8)
                                                                            || Obj_g.aint_boolean(2)
                                                                            || Obj_g.aint_boolean(14)) {
                                                                        jint_void(0);
                                                                    }
                                                                    if (!Obj_g.aint_boolean(11)
                                                                            && !Obj_g.aint_boolean(5)) {
                                                                        // bAint is set to 30 at lines 479 and 669 and counts
                                                                        // down here. While it stays positive, the last bjint
                                                                        // and bkint are replayed; when it reaches 0, the
                                                                        // object falls back to state 0.
                                                                        if (bAint > 0) {
                                                                            // Bboolean is forced true only for this ar_void()
                                                                            // call and restored right after it. Keep the restore
                                                                            // ahead of anything else that reads it. Line 601
                                                                            // follows the same pattern.
                                                                            boolean savedB = MainCanvas.Bboolean;
                                                                            MainCanvas.Bboolean = true;
                                                                            ar_void();
                                                                            MainCanvas.Bboolean = savedB;
                                                                            ahintbyteint_void(this, bjint, abytes[1], bkint);
                                                                            bAint--;
                                                                        } else {
                                                                            bkint = -1;
                                                                            ahintbyteint_void(this, 0, abytes[1], bkint);
                                                                        }
                                                                        MainCanvas.abint = 0;
                                                                        MainCanvas.aaint = 0;
                                                                    } else {
                                                                        bAint = 30;
                                                                        if (bzint != -1) {
                                                                            ar_void();
                                                                            R_void();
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
                                                                            // equal to dir, bjint becomes 37 + 4 = 41, and line
                                                                            // 501 may lower it to 40.
                                                                            bjint += abytes[3] - 1 << 1;
                                                                            if (this == MainCanvas.hh
                                                                                    && (MainCanvas.Bboolean || aKint
                                                                                    < MainCanvas.lintint_int(abytes[3], 4)
                                                                                    / 2 && abytes[3] != 4 && abytes[3] != 5
                                                                                    && abytes[3] != 3 || Gint == 8)) {
                                                                                bjint--;
                                                                            }
                                                                            ahintbyteint_void(this, bjint, abytes[1], bkint);
                                                                            qint_void(bzint);
                                                                        } else {
                                                                            ar_void();
                                                                            R_void();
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
                                                                jint_void(0);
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
                                                                    jint_void(11);
                                                                } else if (bjint == 18) {
                                                                    if (aa.a_boolean()) {
                                                                        // + binds tighter than &, so this is (abytes[1] + 2)
                                                                        // & 3, which reverses a coarse direction: 0 becomes
                                                                        // 2, 1 becomes 3 and 3 becomes 1. Lines 802 and 939
                                                                        // use the same form.
                                                                        abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                        gint -= Obj_g.aint_int(afint * 24);
                                                                        if (agint > 0) {
                                                                            hint += Obj_g.aint_int(24);
                                                                        }
                                                                        iint = aRint;
                                                                        aRint = -1;
                                                                        am_void();
                                                                        jint_void(2);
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
                                                                        ar_void();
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
                                                                                    fh = ahboolean_Obj_h(this, false);
                                                                                    bsint = 0;
                                                                                    if (fh != null
                                                                                            && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                        ih = ahboolean_Obj_h(this, true);
                                                                                        btint = 0;
                                                                                    }
                                                                                    MainCanvas.adint = 8;
                                                                                }
                                                                                if (bAint > 0) {
                                                                                    boolean savedB = MainCanvas.Bboolean;
                                                                                    MainCanvas.Bboolean = true;
                                                                                    ar_void();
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
                                                                                // eintint_void can leave Jint set. In that case the
                                                                                // rest of this step is skipped after am_void().
                                                                                eintint_void(move[0], move[1]);
                                                                                if (Jint != -1) {
                                                                                    am_void();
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
                                                                                am_void();
                                                                            } else {
                                                                                if (fh == null) {
                                                                                    fh = ahboolean_Obj_h(this, false);
                                                                                    bsint = 0;
                                                                                    if (fh != null
                                                                                            && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                        ih = ahboolean_Obj_h(this, true);
                                                                                        btint = 0;
                                                                                    }
                                                                                } else if (ih == null
                                                                                        && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                    ih = ahboolean_Obj_h(this, true);
                                                                                    btint = 0;
                                                                                }
                                                                                if (fh != null) {
                                                                                    R_void();
                                                                                    qint_void(iintint_int(fh.gint, fh.hint));
                                                                                }
                                                                            }
                                                                        } else {
                                                                            bAint = 30;
                                                                            bsint++;
                                                                            btint++;
                                                                            at_void();
                                                                            // A missing target, or one whose ashorts[0] is not
                                                                            // positive, ends this mode with jint_void(4).
                                                                            if (fh == null || fh.ashorts[0] <= 0) {
                                                                                jint_void(4);
                                                                                break control;
                                                                            }
                                                                            R_void();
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
                                                                                        // Lines 772 and 964 apply the same shift.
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
                                                                                            am_void();
                                                                                        }
                                                                                        bkint = 1;
                                                                                        if (!aa.a_boolean()) {
                                                                                            am_void();
                                                                                            break control;
                                                                                        }
                                                                                        bsint = -1;
                                                                                        btint = -1;
                                                                                        MainCanvas.adint = 8;
                                                                                    }
                                                                                } else {
                                                                                    // A missing fh is looked up and the step ends here
                                                                                    // through break control, so fh is non-null from here
                                                                                    // to line 846.
                                                                                    if (fh == null) {
                                                                                        fh = ahboolean_Obj_h(this, false);
                                                                                        bsint = 0;
                                                                                        if (fh != null
                                                                                                && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                            ih = ahboolean_Obj_h(this, true);
                                                                                            btint = 0;
                                                                                        }
                                                                                        if (Jint == 0) {
                                                                                            bjint = 17;
                                                                                            bkint = 1;
                                                                                            am_void();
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
                                                                                        // 68/69 families from lines 483-495, shifted by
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
                                                                                            if (aa.a_boolean()) {
                                                                                                abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                                                ar_void();
                                                                                                bkint = 1;
                                                                                            }
                                                                                        } else {
                                                                                            if (fh == null) {
                                                                                                fh = ahboolean_Obj_h(this, false);
                                                                                                bsint = 0;
                                                                                                if (fh != null
                                                                                                        && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                                    ih = ahboolean_Obj_h(this, true);
                                                                                                    btint = 0;
                                                                                                }
                                                                                            } else if (ih == null
                                                                                                    && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                                ih = ahboolean_Obj_h(this, true);
                                                                                                btint = 0;
                                                                                            }
                                                                                            if (fh != null) {
                                                                                                ar_void();
                                                                                                bkint = 1;
                                                                                                R_void();
                                                                                                qint_void(iintint_int(fh.gint, fh.hint));
                                                                                                an_void();
                                                                                                break control;
                                                                                            }
                                                                                        }
                                                                                        am_void();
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
                                                                                        fh = ahboolean_Obj_h(this, false);
                                                                                        bsint = 0;
                                                                                        if (fh != null
                                                                                                && (abytes[3] == 3 || abytes[3] == 5)) {
                                                                                            ih = ahboolean_Obj_h(this, true);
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
                                                                                am_void();
                                                                                break;
                                                                            case 14:
                                                                                if (bjint == 19) {
                                                                                    if (aa.a_boolean()) {
                                                                                        iint = 16;
                                                                                        bjint = 20;
                                                                                        am_void();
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
                                                                                        am_void();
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
                                                                                        am_void();
                                                                                        break control;
                                                                                    }
                                                                                } else if (aa.a_boolean()) {
                                                                                    if (Iint == 1) {
                                                                                        iint = aRint;
                                                                                    }
                                                                                    Kint = 0;
                                                                                    Jint = -1;
                                                                                    MainCanvas.adint = 8;
                                                                                    bjint = 0;
                                                                                    abytes[1] = (byte) (abytes[1] + 2 & 3);
                                                                                }
                                                                                am_void();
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
                                                                                am_void();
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
                                                                            jint_void(4);
                                                                            fh = null;
                                                                            buint = 0;
                                                                        } else {
                                                                            buint = bh_int(fh);
                                                                            if (buint > Obj_g.aint_int(360)) {
                                                                                MainCanvas.adint = 8;
                                                                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint),
                                                                                        Obj_g.bint_int(hint), move[0], move[1]);
                                                                                an_void();
                                                                                jint_void(4);
                                                                                fh = null;
                                                                            } else {
                                                                                MainCanvas.acint = 0;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                jint_void(0);
                                                            }
                                                        } else if (Gint == 11) {
                                                            aL_void();
                                                        } else if (Gint == 12) {
                                                            aj_void();
                                                            MainCanvas.s_void();
                                                        } else if (Gint == 13) {
                                                            ak_void();
                                                            MainCanvas.s_void();
                                                        } else if (Gint != 6) {
                                                            if (Gint == 7) {
                                                                aJ_void();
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
                                                                            ainth_void(4, MainCanvas.ch);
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
                                                                                p_void();
                                                                            }
                                                                            jint_void(0);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // eboolean is tested after S_void(). jh must be
                                                                // non-null here, because its position is passed on
                                                                // unchecked.
                                                                S_void();
                                                                if (!eboolean) {
                                                                    hintint_void(jh.gint, jh.hint);
                                                                    if (Gint == 9) {
                                                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                                                    } else {
                                                                        ar_void();
                                                                    }
                                                                }
                                                                an_void();
                                                            }
                                                        }
                                                    } else {
                                                        // This path fixes abytes[3] at 9, switches to mode
                                                        // 9, and uses jh as fh when no target is found.
                                                        abytes[3] = 9;
                                                        jint_void(9);
                                                        fh = ahboolean_Obj_h(this, false);
                                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                                        if (fh == null) {
                                                            fh = jh;
                                                        }
                                                        S_void();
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
                                    if (ah_int(this) == 28 && aKint >= 500) {
                                        aKint = 0;
                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                    }
                                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                                    MainCanvas.s_void();
                                }
                            } else {
                                MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                            }
                        }
                        dh_void(this);
                        break;
                    case 2:
                        X_void();
                        break;
                    case 3:
                        V_void();
                        break;
                    case 4:
                        aa_void();
                        dh_void(this);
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
                            // When bit 0x800 is set, f_void() runs with no counter change. When it
                            // is clear, a low pair of bits of 1 or 2 decrements MainCanvas.afint
                            // and 0 or 3 decrements MainCanvas.agint, each clamped at 0 and each
                            // subject to its own MainCanvas.ah_boolean/bh_boolean checks.
                            if ((dint & 0x800) != 2048) {
                                if ((dint & 3) != 3 && (dint & 3) != 0) {
                                    if (!MainCanvas.ah_boolean(this) && !MainCanvas.bh_boolean(this)) {
                                        if (--MainCanvas.afint < 0) {
                                            MainCanvas.afint = 0;
                                        }
                                        f_void();
                                    }
                                } else if (!MainCanvas.ah_boolean(this)) {
                                    if (--MainCanvas.agint < 0) {
                                        MainCanvas.agint = 0;
                                    }
                                    f_void();
                                }
                            } else {
                                f_void();
                            }
                        }
                        dh_void(this);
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
}
