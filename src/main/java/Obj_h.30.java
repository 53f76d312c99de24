final class Obj_h {
    private static int csint;
    private static int cvint;
    static Obj_h dh;
    private static Obj_h vh;
    public static int Gint;
    private static int cyint;
    private static int czint;
    private static int cAint;
    private static int cBint;
    private static int cCint;
    private static int cDint;
    private static int cEint;
    public int Jint;
    private int aMint;
    public Obj_a aa;
    private int acint;
    public Obj_h ah;
    Obj_h bh;
    private int bjint;
    private int bsint;
    private int bvint;
    private int cdint;
    private int ceint;
    private int cfint;
    private int cgint;
    private int chint;
    private int ciint;
    private int cjint;
    private int cnint;
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int pint;
    private Obj_h sh;
    private Obj_h th;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private int aKint = 0;
    private int aLint = 0;
    private int cwint = 0;
    private int cxint = 0;
    private boolean Lboolean = false;

    // Walks the tiles between this object and the other one; false as soon as a tile
    // within the allowed height step is found.
    private boolean dh_boolean(Obj_h other) {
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
        ahintbyteint_void(this, 0, abytes[1], -1);
        aint = 0;
        i_void();
    }

    private void aF_void() {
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
                        Obj_h current = this.ah;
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
                i_void();
                if (Jint == -1) {
                    // The value from iintint_int, shifted right by two and masked with 3, gives
                    // one of the four facings 0 to 3. For example, 13 gives (13 >> 2) & 3 = 3.
                    abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                    abooleanboolean_void(false, false);
                    aG_void();
                    break;
                }
                abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                abooleanboolean_void(false, false);
                aH_void();
                if (!p_boolean() && !o_boolean()) {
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
                        i_void();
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
                        if (!o_boolean()) {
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
                    ahintbyteint_void(this, 178, abytes[1], -1);
                    aint = MainCanvas.aKint;
                    i_void();
                    break;
                }
            case 32:
                if ((dint & 0x200000) != 0) {
                    MainCanvas.hshortss[cfint][cgint + 2] = 1;
                    aE_void();
                    Obj_h previous;
                    Obj_h current = previous = this.ah;
                    fh = previous;
                    this.ah = current;
                    short[] path = MainCanvas.hshortss[cfint];
                    abytes[1] = (byte) path[cgint + 3];
                    i_void();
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
                    ahintbyteint_void(this, bjint, (byte) (abytes[1] + 2 & 3), 1);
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
                            // look for the nearest free post
                            Obj_h nearest = null;
                            // Candidates come from the list that starts at the static dh and links
                            // through bh. Only entries with abytes[0] == 7 and abytes[8] from 0 to
                            // 8 count. cvint is static and shared by every instance; it is only
                            // valid once nearest is non-null, which is why the first match always
                            // overwrites it. On equal distances the earlier entry in the list
                            // wins.
                            for (Obj_h candidate = dh; candidate != null; candidate = candidate.bh) {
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
                            // The post is used only when one was found and it lies closer than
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
                        if (o_boolean()) {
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
                ad_void();
                break;
            case 36:
                {
                    int distance = cintint_int(this.ah.gint - gint, this.ah.hint - hint);
                    if (distance <= cyint && this.ah.abytes[0] != 6) {
                        if (cnint < 0) {
                            if (o_boolean()) {
                                sint_void(31);
                                break;
                            }
                            sint_void(41);
                            aLint = 0;
                            break;
                        }
                        ad_void();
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
                if (((Obj_h) null).abytes[0] != 6 && ((Obj_h) null).abytes[0] != 3 && MainCanvas.hh != null) {
                    lintint_void(((Obj_h) null).gint, ((Obj_h) null).hint);
                    if ((dint & 0x200000) == 2097152 && sh == null) {
                        abyteh_void((byte) 2, null);
                        ((Obj_h) null).abytes[0] = 3;
                        ((Obj_h) null).abyteh_void((byte) 9, this.ah);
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
                        // only when aa.a_boolean() reports true, and 135 repeats while the height
                        // difference is more than 1.
                        switch (ah_int(this)) {
                            case 135:
                                if (aa.a_boolean()) {
                                    if (Obj_g.eint_int(this.ah.iint - iint) <= 1) {
                                        ahintbyteint_void(this, 136, abytes[1], 1);
                                        break;
                                    }
                                    ahintbyteint_void(this, 135, abytes[1], 1);
                                }
                                break;
                            case 136:
                                if (aa.a_boolean()) {
                                    ahintbyteint_void(this, 137, abytes[1], 1);
                                    // The hit lands only if the target is still within
                                    // aint_int(45), the height difference is under 2, and
                                    // p_boolean() holds.
                                    if (distance <= Obj_g.aint_int(45) && Obj_g.eint_int(iint - this.ah.iint) < 2
                                            && p_boolean()) {
                                        this.ah.ainth_void(525, this);
                                    }
                                }
                                break;
                            case 137:
                                if (aa.a_boolean()) {
                                    ahintbyteint_void(this, 0, abytes[1], 1);
                                    cwint = this.ah.gint
                                            + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                                    cxint = this.ah.hint
                                            + Obj_g.aintint_int(-Obj_g.aint_int(45) / 2, Obj_g.aint_int(45) / 2);
                                    lintint_void(cwint, cxint);
                                }
                                break;
                            default:
                                aint = 0;
                                i_void();
                                ahintbyteint_void(this, 135, abytes[1], 1);
                                break;
                        }
                        chboolean_boolean(this, true);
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
                    i_void();
                    abytes[1] = (byte) (iintint_int(this.ah.gint, this.ah.hint) >> 2 & 3);
                    abooleanboolean_void(false, false);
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
            if (!o_boolean()) {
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
}
