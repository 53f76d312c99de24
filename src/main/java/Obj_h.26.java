final class Obj_h {
    private static int avint;
    private static int awint;
    private static int bBint;
    private static int bCint;
    private static int brint;
    private static int aqint;
    private static int arint;
    private static int bpint;
    private static int bqint;
    private static boolean Eboolean;
    static Obj_a[] aas;
    public int Iint;
    public int Jint;
    public int Kint;
    private int aRint;
    private int aUint;
    private int aVint;
    private int aWint;
    public Obj_a aa;
    private int afint;
    private int agint;
    private int bjint;
    private int bkint;
    private int bnint;
    public Obj_h fh;
    public int gint;
    public int hint;
    public int iint;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;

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
                    gint += prevFacing != 2 ? Obj_g.aint_int(11) : -Obj_g.aint_int(12);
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
        am_void();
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
            aas[i] = new Obj_a();
            aas[i].ab_void(MainCanvas.abs[54]);
            aas[i].bintint_void(24, 1);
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
                aas[i].b_void();
                aas[i].aint = savedX;
                aas[i].bint = savedY;
                // World coordinates are restored before bint_void runs.
                aas[i].bint_void(Obj_g.b_);
            }
        }
    }

    /**
     * Claims the lowest free slot and places its entry offset from the owner by ashorts[8]/3 along
     * eint. Returns -1 when all 32 bits are set.
     */
    public static byte ah_byte(Obj_h owner) {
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
}
