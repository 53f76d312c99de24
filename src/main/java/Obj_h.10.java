final class Obj_h {
    public static int Pint;
    public static Obj_h[] ahs;
    private static int avint;
    private static int awint;
    private static int axint;
    static Obj_h dh;
    public static int[] dints;
    private static int anint;
    private static int aoint;
    private static int aqint;
    private static int arint;
    public static Obj_h ih;
    private static int[] sints;
    private static int[] tints;
    private static int[] uints;
    private static int[] vints;
    private static int[] wints;
    static Obj_a ba;
    public static int Gint;
    private int[] Aints;
    private boolean Jboolean;
    public int Jint;
    public int Kint;
    private int aCint;
    private int aMint;
    private int aNint;
    private int aWint;
    public Obj_a aa;
    private int acint;
    private int aeint;
    private int afint;
    private int agint;
    private int ahint;
    private int aiint;
    private int alint;
    private int amint;
    private int auint;
    Obj_h bh;
    private int bsint;
    private int btint;
    int[] cints;
    public Obj_h fh;
    public int gint;
    private int[] gints;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    private int[] iints;
    private int[] jints;
    public int kint;
    public int lint;
    public int oint;
    private boolean vboolean;
    public int yint;
    int aint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int vint = 3;
    public boolean gboolean = false;
    private int bhint = -1;

    /**
     * Tries one step in direction (dx, dy); retries only ever set each component to -1, 0 or 1.
     * Each blocked attempt restores the saved position, turns or slides, and raises acint. acint
     * returns to 0 only when the attempts run out; every return leaves it as it is.
     */
    private void eintint_void(int dx, int dy) {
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

            mint_void(kint);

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
                MainCanvas.bString = MainCanvas.cint_String(1750);
                MainCanvas.abshortsint_void(MainCanvas.abs[2],
                        MainCanvas.abs[2].aStringintint_shorts(MainCanvas.bString, 292, 106), -1);
                MainCanvas.axint = MainCanvas.Pint;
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
                        fh = ahboolean_Obj_h(this, false);
                        bsint = 0;
                        if (fh != null && (abytes[3] == 3 || abytes[3] == 5)) {
                            ih = ahboolean_Obj_h(this, true);
                            btint = 0;
                        }
                    }
                    // Returns with the moved position kept and nothing committed.
                    if (bintint_boolean(gint, hint)) {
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
                        // afint and agint for jint_void(2) and the moved position stays; otherwise
                        // it is restored.
                        if (aintintint_boolean(cell, dx, dy) && acint == 0) {
                            if (aWint == -1) {
                                afint = dx;
                                agint = dy;
                                jint_void(2);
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
            Obj_h other = dh;
            while (true) {
                if (other == null) {
                    cell = Obj_d.aintint_int(gint, hint);
                    if (cell >= 0 && ahs != null) {
                        dh_void(this);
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
                    if (MainCanvas.dints != null) {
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
                // link as it was before f_void and the other calls below.
                Obj_h nextOther = other.bh;
                // Only objects other than MainCanvas.hh, within the 110 limit and less than two
                // levels apart, are handled; the rest are passed over.
                if (other != MainCanvas.hh && bh_int(other) <= Obj_g.aint_int(110)
                        && Obj_g.eint_int(iint - other.iint) < 2) {
                    // Type 7 does not stop the move; its position is copied to MainCanvas.anint
                    // and aoint before f_void.
                    if (other.abytes[0] == 7) {
                        dh_void(this);
                        dh_void(other);
                        if (ahhboolean_boolean(this, other, false)) {
                            flag = (other.dint & 0x800) != 0;
                            MainCanvas.bintintboolean_void(2, 29, true);
                            MainCanvas.cintintboolean_void(other.aa.a_int(), other.ashorts[9], flag);
                            MainCanvas.ba.bintint_void(14, 1);
                            MainCanvas.anint = Obj_g.bint_int(other.gint);
                            MainCanvas.aoint = Obj_g.bint_int(other.hint);
                            if (other.oint > -1) {
                                MainCanvas.fh_void(other);
                            }
                            other.f_void();
                            if (MainCanvas.aNint == 8 && MainCanvas.fh == other) {
                                MainCanvas.fh = null;
                                MainCanvas.z_void();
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
                                other.m_void();
                                other.K_void();
                            }
                            // dh_void runs on the mover before each ahhboolean_boolean test in
                            // this method; keep that pairing.
                            dh_void(this);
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
                                    Obj_h statue = other;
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
                                            dh_void(this);
                                            if (!ahhboolean_boolean(this, statue, false)) {
                                                // dx now holds tile flags, not a direction; every
                                                // path after the push test returns, so the direction
                                                // is never read again.
                                                dx = MainCanvas.kintint_int(0,
                                                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint),
                                                        Obj_g.bint_int(hint)));
                                                // The point fails if it is a ramp above the start
                                                // tile's level or chboolean_boolean holds.
                                                if ((MainCanvas.bintint_boolean(dx, 16)
                                                        && MainCanvas.bintint_boolean(startCell, 16)
                                                        && (dx & ~0xF0) > (startCell & ~0xF0))
                                                        || chboolean_boolean(this, false)) {
                                                    canMove = false;
                                                    break;
                                                }
                                                if (ahhbooleanboolean_Obj_h(this, dh, false, false) != null) {
                                                    canMove = false;
                                                    break;
                                                }
                                                // ahint and aiint keep the first clear point; one
                                                // more step must pass the same tests.
                                                ahint = gint;
                                                aiint = hint;
                                                gint += afint * dy;
                                                hint += agint * cell;
                                                if ((MainCanvas.bintint_boolean(dx, 16)
                                                        && MainCanvas.bintint_boolean(startCell, 16)
                                                        && (dx & ~0xF0) > (startCell & ~0xF0))
                                                        || chboolean_boolean(this, false)) {
                                                    canMove = false;
                                                    break;
                                                }
                                                if (ahhbooleanboolean_Obj_h(this, dh, false, false) != null) {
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
                                        jint_void(1);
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
                            MainCanvas.aa.bintint_void(3, 1);
                            other.yint = 0;
                        }
                        if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13 && !MainCanvas.Jboolean
                                && other == MainCanvas.fh) {
                            MainCanvas.aCint = 1709;
                            MainCanvas.A_void();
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
}
