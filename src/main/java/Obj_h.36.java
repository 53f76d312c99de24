final class Obj_h {
    private static int[][] aintss;
    public static short[][] ashortss;
    public static short[][] bshortss;
    private static int dAint;
    private static int dsint;
    private static int dtint;
    private static int dwint;
    private static int dxint;
    private static int dyint;
    private static int dzint;
    static int[] bints;
    private static int[] rints;
    private static int dkint;
    private static int dlint;
    private static int[] Dints;
    private static int[] Fints;
    private static int[] Gints;
    private static int[] Hints;
    static final short[][] cshortss;
    private int[] Aints;
    private int[] Cints;
    int Nint;
    int Uint;
    public int Wint;
    private int aZint;
    private int alint;
    private int amint;
    private int auint;
    int[] cints;
    private int dDint;
    private int duint;
    private int dvint;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int jint;
    boolean lboolean;
    private Obj_h sh;
    int aint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    int eint = 0;
    int vint = 3;
    private int aDint = -1;
    private int bJint = 8;
    private boolean Lboolean = false;
    private int dmint = 0;
    private int dnint = 0;

    /**
     * Checks the four corners in Aints, stored as x,y pairs at 2i and 2i+1, against the map and
     * its cell flags. For abytes[0] other than 2 or 3, the first blocked corner returns true. When
     * apply is set, it also restores gint, hint and iint from alint, amint and aDint. Types 2 and
     * 3 go on to resolve against boxes of blocked cells. All static fields used here are scratch
     * shared by every call, including the nested calls in the response block.
     */
    private static boolean chboolean_boolean(Obj_h monster, boolean apply) {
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
                    if (monster.bintint_boolean(r, s)) {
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
        // The non-short-circuit | keeps eh_boolean running whatever blocked holds.
        if ((monster.abytes[0] != 2) && (monster.abytes[0] != 3)) {
            boolean blocked = monster.Lboolean;
            result = eh_boolean(monster) | blocked;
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
                dh_void(monster);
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
                                                                // Found clear turning space
                                                                monster.rint_void(target);
                                                                autoPathed = true;
                                                                break autoPath;
                                                            }
                                                        }
                                                        if (flags != 15) {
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
                                                                int reach = monster.aint * 288 / Obj_h.ashortss[6][6];
                                                                if (reach < 72) {
                                                                    reach = 72;
                                                                }
                                                                target = reach / 24 + 1;
                                                                com = true;
                                                            } else if (target == 0) {
                                                                // Found clear turning space
                                                                monster.rint_void(-1);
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
                                    // eh_boolean and the whole response.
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

                    if (eh_boolean(monster)) {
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
                                    monster.fintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint));
                                } else if (monster.abytes[0] == 3) {
                                    monster.gintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint));
                                }
                            }

                            dh_void(monster);

                            if ((monster.abytes[0] == 3)
                                    && ((monster.dint & 0x800) != 2048)
                                    && ((monster.dint & 0x20) != 32)) {
                                monster.al_void();
                            }

                            monster.Uint = monster.eint;

                            if (Obj_g.eint_int(monster.aint) >= Obj_h.ashortss[monster.vint][2]) {
                                for (int ii3 = 0, i4 = (dwint << 2); ii3 < i4; ii3 += 4) {
                                    MainCanvas.bintintint_void(Obj_g.aint_int(Dints[ii3]), Obj_g.aint_int(Dints[ii3 + 1]), 4);
                                }
                            }

                            aO_void();

                            if (dwint == 1) {
                                // get difference between current and desired direction
                                int n = bint_int(monster.abytes[1] & 0xf);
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

                                // set speed based off this turn
                                int amt = Obj_g.bint_int(monster.aint * cshortss[monster.vint][8]) * 70 / 100;
                                amt = Obj_g.eint_int(amt);

                                // Above 64 the magnitude is folded back by 64, so 100 becomes 36.
                                // A value of 64 gives amt * 100.
                                int m = Obj_g.eint_int(turn);
                                if (m > 64) {
                                    m -= 64;
                                }

                                monster.hint_void(Obj_g.bint_int(amt * m * 100 / 64));

                                // An exact quarter turn leaves the facing as it is. Otherwise
                                // abytes[1] steps once against turn and stays in 0..15, so 0 - 1
                                // becomes 15. If the probe then finds no collision, the response
                                // ends there.
                                if (Obj_g.eint_int(turn) != 64) {
                                    monster.abytes[1] -= turn > 0 ? 1 : turn == 0 ? 0 : -1;
                                    monster.abytes[1] &= 0xf;
                                    monster.eint = Obj_g.aint_int(bint_int(monster.abytes[1]));
                                    monster.k_void();
                                    dh_void(monster);

                                    if (!chboolean_boolean(monster, false)) {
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
                            dh_void(monster);

                            if (chboolean_boolean(monster, false)) {
                                monster.eint = monster.dDint;
                                monster.abytes[1] = (byte) cint_int(Obj_g.bint_int(monster.eint));
                                monster.k_void();
                                dh_void(monster);

                                if (chboolean_boolean(monster, false)) {
                                    // what went wrong? horizontal or vertical?
                                    monster.gint -= dxint;
                                    monster.hint -= dyint;
                                    dh_void(monster);

                                    if (chboolean_boolean(monster, false)) {
                                        int r = monster.gint - monster.duint;
                                        int s = monster.hint - monster.dvint;
                                        if (Obj_g.eint_int(r) > Obj_g.eint_int(s)) {
                                            monster.gint = monster.duint;
                                            dh_void(monster);

                                            if (chboolean_boolean(monster, false)) {
                                                monster.hint = monster.dvint;
                                            }
                                        } else if (Obj_g.eint_int(r) < Obj_g.eint_int(s)) {
                                            monster.hint = monster.dvint;
                                            dh_void(monster);

                                            if (chboolean_boolean(monster, false)) {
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
                    // moved reports whether any box or eh_boolean collided, even when apply was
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
}
