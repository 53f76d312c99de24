final class Obj_h {

    private static int[][] aintss;
    public static short[][] ashortss;

    private static int bwint;
    private static int dAint;
    private static int dwint;
    private static int dzint;
    private static int anint;
    private static int aoint;
    public static int tint;
    static Obj_a ba;
    public static int Gint;
    static final short[][] cshortss;

    private int[] Aints;
    private boolean Jboolean;
    private boolean Nboolean;
    private int aCint;
    private int aGint;
    private int aMint;
    private int aNint;
    private int aPint;
    private int aQint;
    public Obj_a aa;
    private int aeint;
    public short ashort;
    Obj_h bh;                     //next object in the list
    private int dDint;
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int oint;
    private Obj_h sh;              //object being held
    private boolean xboolean;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    int vint = 3;
    private int aKint = 0;
    private boolean Lboolean = false;
    private boolean Mboolean = false;
    private int dmint = 0;
    private int dnint = 0;

    /**
     * Walks the objects after src and handles the collisions of unit with them.
     * Returns the last object hit, or the first one when collide is false.
     */
    private static Obj_h ahhbooleanboolean_Obj_h(Obj_h unit, Obj_h src, boolean mark, boolean collide) {
        Obj_h nearest = null;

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

        // Cleared each call; only the grapple line test below sets it again.
        unit.Mboolean = false;

        // mult2x and mult2y are the unit's heading, taken from abytes[1] and scaled down by
        // MainCanvas.aeint, and are used for the line tests below.
        int mult = Obj_g.aint_int(1);
        int mult2x = Obj_g.aint_int(Obj_g.dint_int(bint_int(unit.abytes[1]))) / MainCanvas.aeint;
        int mult2y = Obj_g.aint_int(Obj_g.cint_int(bint_int(unit.abytes[1]))) / MainCanvas.aeint;

        //get the first target
        Obj_h target = src.bh;
        dh_void(unit);
        // dwint is reset on every call that gets past the early exits.
        dwint = 0;

        while (target != null) {
            // The successor is read before the target is handled, so every continue resumes from
            // this saved link whatever the handling does to target.bh.
            Obj_h oldest = target.bh;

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
                        // works out if grapple line will collide with anything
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
                                        Obj_h tempTarget = target;
                                        int block = Obj_d.aintint_int(
                                                target.gint, tempTarget.hint);
                                        // Only the one block holding the player's position is
                                        // searched; a tile in a neighbouring block never blocks
                                        // the line.
                                        if (MainCanvas.aintss[block] != null) {
                                            for (int i = 0; i < MainCanvas.aintss[block].length / 7; i++) {
                                                // get co-ordinates
                                                int x = gintint_int(block, i);
                                                int y = hintint_int(block, i);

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
                    dh_void(target);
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
                                    Obj_h p = unit;
                                    Obj_h weapon = target;

                                    // Only the item whose ashort matches MainCanvas.aQint and that
                                    // has bit 0x800 set is taken this way.
                                    if (MainCanvas.aQint
                                            == weapon.ashort && (weapon.dint & 0x800) != 0) {
                                        p.abytes[8] = (byte) weapon.ashort;
                                        p.abyteh_void(
                                                (byte) 7, MainCanvas.hh);
                                        p.xboolean = true;
                                        p.sh = weapon;
                                        weapon.f_void();
                                    }

                                    // Stores ashort + 1 in abytes[3], e.g. ashort 4 gives 5, then
                                    // skips the rest of this target so it is not counted as a hit.
                                    if (weapon.ashort <= 9) {
                                        p.abytes[3]
                                                = (byte) (weapon.ashort + 1);
                                        p.sh = weapon;
                                        weapon.f_void();
                                        target = oldest;
                                        continue;
                                    }
                                } else if (unit.abytes[0] == 1
                                        || (unit.abytes[0] == 2
                                        && unit == MainCanvas.hh)) {
                                    // Pickups by a type 1 unit, or by the player while it is type
                                    // 2.
                                    Obj_h weapon = target;
                                    boolean s = (target.dint & 0x800) != 0;
                                    MainCanvas.bintintboolean_void(
                                            1, 16, true);
                                    MainCanvas.cintintboolean_void(
                                            weapon.aa.a_int(), weapon.ashorts[9], s);

                                    MainCanvas.ba.bintint_void(
                                            14, 1);
                                    MainCanvas.anint
                                            = Obj_g.bint_int(weapon.gint);
                                    MainCanvas.aoint
                                            = Obj_g.bint_int(weapon.hint);
                                    if (weapon.oint > -1) {
                                        MainCanvas.fh_void(weapon);
                                    }
                                    weapon.f_void();
                                    // Item hits never reach nearest or the early return; whether
                                    // or not this branch is taken, the walk moves on to the next
                                    // object.
                                    if (MainCanvas.aNint == 8 && MainCanvas.fh == weapon) {
                                        MainCanvas.fh = null;
                                        MainCanvas.z_void();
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
                                            //head is holding
                                            unit.dmint = 0;
                                            unit.dnint = 0;
                                            unit.sh = target;
                                            unit.dint |= 0x200000;

                                            if ((target.abytes[0] == 2
                                                    && target == MainCanvas.hh) || target.abytes[0] == 3) {
                                                // The player or type 3 target goes first here; at
                                                // line 303 the unit goes first.
                                                ahh_void(target, unit);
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
                                            MainCanvas.A_void();
                                        }
                                        if (MainCanvas.aNint == 57
                                                && MainCanvas.fh == target
                                                && unit == MainCanvas.hh) {
                                            MainCanvas.aPint += 4;
                                        }

                                        if (target.abytes[0] != 2
                                                && target.abytes[0] != 3) {
                                            if (mark) {
                                                ahh_void(unit, target);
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
                                            Obj_h p = unit;
                                            Obj_h weapon = target;
                                            // Both objects get flag 0x200000, whether or not a
                                            // speed update follows.
                                            p.dint |= 0x200000;
                                            weapon.dint |= 0x200000;

                                            // if life > normal then both take damage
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
                                                    aK_void();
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

                                                p.hint_void(damage);
                                                weapon.hint_void(damage);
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
                                                        p.fintint_void(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));

                                                    } else if (p.abytes[0] == 3) {
                                                        p.gintint_void(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                    }
                                                }
                                                if (weapon.e_boolean()) {
                                                    if (weapon == MainCanvas.hh) {
                                                        weapon.fintint_void(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                        // Doubles the player's aint, which was just set to
                                                        // newSpeed, after the effect plays.
                                                        MainCanvas.hh.aint <<= 1;
                                                    } else if (weapon.abytes[0] == 3) {
                                                        weapon.gintint_void(Obj_g.aint_int(dzint),
                                                                Obj_g.aint_int(dAint));
                                                    }
                                                }
                                            }

                                            dh_void(p);
                                            dh_void(weapon);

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
                                                        = (byte) cint_int(
                                                        Obj_g.bint_int(p.eint));
                                                weapon.abytes[1]
                                                        = (byte) cint_int(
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
                                            // && binds tighter than ||, so the second alternative
                                            // (target is the player and unit is MainCanvas.fh)
                                            // fires even when aMint is -1 or aNint is not 13.
                                            if (MainCanvas.aMint != -1 && MainCanvas.aNint == 13
                                                    && !MainCanvas.Jboolean && unit == MainCanvas.hh
                                                    && target == MainCanvas.fh
                                                    || target == MainCanvas.hh && unit == MainCanvas.fh) {
                                                MainCanvas.aCint = 1709;
                                                MainCanvas.A_void();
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
}
