final class Obj_h {
    private static int[][] aintss;
    public static short[] bshorts;
    private static int csint;
    static byte[] dbytes;
    static Obj_h dh;
    static Obj_h eh;
    private static int arint;
    public static int tint;
    public static int Gint;
    private static int dGint;
    private static int dHint;
    private static int dIint;
    private static int dJint;
    private static int dKint;
    private static int dLint;
    private static int dMint;
    static final short[][] cshortss;
    public int Aint;
    public int Cint;
    public int Dint;
    private boolean Nboolean;
    public int Sint;
    private int aCint;
    private int aMint;
    private int aNint;
    private int aUint;
    private int aVint;
    public Obj_a aa;
    private byte abyte;
    private int aeint;
    private int afint;
    public Obj_h ah;
    private int alint;
    private int amint;
    private byte bbyte;
    Obj_h bh;
    private int bjint;
    private int bkint;
    private int cmint;
    private int cnint;
    public boolean fboolean;
    public Obj_h fh;
    public int gint;
    private int[] gints;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int mint;
    public int pint;
    private Obj_h sh;
    public int yint;
    public int zint;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    private boolean oboolean = false;
    public boolean eboolean = false;
    private int aDint = -1;
    public int Bint = -1;
    public boolean gboolean = false;
    private int aJint = 0;
    private int aKint = 0;
    private int aLint = 0;
    private boolean Lboolean = false;

    /**
     * Per-pass update that dispatches on abytes[6]. The first block handles overrides that end the
     * pass and drops any exception silently. The second block always returns and prints its
     * exceptions. The trailing animation check and L_void run only when the first block reaches
     * break l1, that is, when gboolean is false.
     */
    private void aa_void() {
        l1: {
            try {
                if (abytes[6] == 44) {
                    gboolean = true;
                }

                if (abytes[2] >= 0 && ah_int(this) == 28) {
                    if (aa.a_boolean()) {
                        ahintbyteint_void(this, 0, abytes[1], -1);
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
                    ac_void();
                    return;
                }

                if (aJint > 0)
                    return;

                if (abytes[6] == 18 && m_boolean()) {
                    aB_void();
                    return;
                }

                if (Gint == 7 && MainCanvas.hh.abyte == 4 && this == MainCanvas.hh.ah) {
                    aint = 0;
                    i_void();
                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                    ahintbyteint_void(this, 0, abytes[1], -1);
                    return;
                }

                if (!MainCanvas.ah_boolean(this) && mint == -1 && MainCanvas.aMint == -1) {
                    f_void();
                    return;
                }

                // Bit 0x40000000 holds animation 30 with bkint, but az_void still runs when
                // abytes[2] is not negative.
                if ((dint & 0x40000000) != 0) {
                    ahintbyteint_void(this, 30, abytes[1], bkint);
                    if (abytes[2] >= 0)
                        az_void();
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
                            ainth_void(7, null);
                        } else {
                            dint &= -1025;
                        }
                        return;
                    }
                    return;
                }

                if (abytes[6] == 19) {
                    if (aint != 0)
                        cboolean_void(true);
                    aF_void();
                    return;
                }

                if (abytes[2] >= 0) {
                    az_void();
                    return;
                }

                // A false gboolean jumps past the second block, straight to the closing animation
                // check and L_void.
                if (!gboolean) {
                    break l1;
                }

                kh_void(this);
                if (Bint != -1 && m_boolean()) {
                    // Applies each member's saved Bint as its new state aimed at the player, then
                    // sets it to -1 so it is applied only once.
                    for (Obj_h member = dh; member != null; member = member.bh) {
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
                        f_void();
                        return;
                    }

                    cboolean_void(false);
                    if (!eboolean) {
                        // The animation follows speed: aint above 1024 gives 179, above 0 gives
                        // 178, and otherwise 0. The & 3 keeps the facing within 0..3.
                        if (aint > 1024)
                            ahintbyteint_void(this, 179, (byte) (abytes[1] & 3), -1);
                        else if (aint > 0)
                            ahintbyteint_void(this, 178, (byte) (abytes[1] & 3), -1);
                        else
                            ahintbyteint_void(this, 0, (byte) (abytes[1] & 3), -1);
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
                                        Obj_h other = dh;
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
                                        Obj_h other = dh;
                                        while (true) {
                                            if (other == null) {
                                                // When the scan reaches the end of the list, a
                                                // player within aint_int(105) and a roll below 5
                                                // start state 21 aimed at the player.
                                                if (bintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint) < Obj_g.aint_int(105) && Obj_g.aintint_int(0, 100) < 5) {
                                                    abyteh_void((byte) 21, MainCanvas.hh);
                                                    aint = 0;
                                                    i_void();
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
                            // bint and cint are restored after eint_void. The call's changes to
                            // those two are discarded, while its other effects stay.
                            int savedBint = bint;
                            int savedCint = cint;
                            eint_void(ashorts[6]);
                            bint = savedBint;
                            cint = savedCint;
                            aA_void();

                            if (aMint > 0)
                                aMint -= Obj_g.b_;

                            ahintbyteint_void(this, 0, abytes[1], bkint);
                            if (aMint > 0)
                                return;

                            aMint = 0;
                            ahintbyteint_void(this, 0, abytes[1], -1);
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
                            i_void();
                            ahintbyteint_void(this, 0, abytes[1], -1);
                            return;
                        }

                        if (aint > 0) {
                            byte oldDirection = abytes[1];
                            aA_void();
                            // If aA_void turned the facing while the object is still moving,
                            // animation 179 is set again with the new facing.
                            if (oldDirection != abytes[1] && aint > 0)
                                ahintbyteint_void(this, 179, abytes[1], -1);
                        }

                        if (h_boolean()) {
                            byte area = abytes[5];
                            // Guards every index used below. An area out of range, an empty area,
                            // or a node whose 5-short record would run past the array ends this
                            // step: animation 0 is set with bkint and gboolean is cleared.
                            if (area < 0 || area >= MainCanvas.cshortss.length || MainCanvas.cshortss[area] == null || abytes[4] < 0 || abytes[4] * 5 + 4 >= MainCanvas.cshortss[area].length) {
                                ahintbyteint_void(this, 0, abytes[1], bkint);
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
                                int cell = Obj_d.aintint_int(gint, hint);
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
                                    i_void();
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
                                ahintbyteint_void(this, 178, abytes[1], -1);
                            }

                            // A dead end with no exit, or an exit leading only back the way it
                            // came, while staying in the area, also starts a pause and resets
                            // aKint.
                            if ((exitDir == -1 || exitDir == (abytes[1] + 2 & 3)) && nextCell == -1) {
                                aMint = Obj_g.aintint_int(1, 45) * 500;
                                aKint = 0;
                                aint = 0;
                                i_void();
                            }
                        }

                        // Uses the same save and restore of bint and cint around fint_void.
                        int savedBint = bint;
                        int savedCint = cint;
                        fint_void(ashorts[7]);
                        bint = savedBint;
                        cint = savedCint;
                        aA_void();
                        aKint = 0;
                    }
                    return;
                }

                if (abytes[6] != 43) {
                    if (!i_boolean()) {
                        f_void();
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
                        i_void();
                        L_void();
                        aCint -= Obj_g.b_ / 4;

                        if (ah == MainCanvas.hh && ah_int(this) == 162 && aa.b_int() > 0) {
                            // The division happens first. With MainCanvas.aeint at 256 the step is
                            // 7 * Obj_g.b_, and any aeint above 1792 gives 0.
                            int step = 1792 / MainCanvas.aeint * Obj_g.b_;
                            alint = gint;
                            amint = hint;
                            aDint = iint;
                            // bshorts holds 8 entries per facing and is read at ah.abytes[1] * 8.
                            gint += Obj_g.bint_int(bshorts[ah.abytes[1] << 2 << 1] * step);
                            dh_void(this);
                            chboolean_boolean(this, true);
                            ah.t_boolean();
                        }

                        if (ah_int(this) == 163 || (ah_int(this) == 162 && aa.a_boolean())) {
                            dint |= 1024;
                            ahintbyteint_void(this, 30, abytes[1], -1);
                            P_void();
                            return;
                        }

                        if ((dint & 1024) == 1024)
                            ahintbyteint_void(this, 30, abytes[1], -1);

                        if (aCint <= 0) {
                            dint &= -1025;
                            ahintbyteint_void(this, 0, abytes[1], -1);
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
                            cboolean_void(true);

                        if (abytes[6] != 44 && abytes[6] != 23 && !eboolean) {
                            if (aint > 1024)
                                ahintbyteint_void(this, 179, abytes[1], -1);
                            else if (aint > 0)
                                ahintbyteint_void(this, 178, abytes[1], -1);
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
                            eint_void(ashorts[6]);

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
                                        ainth_void(2, null);
                                        abyteh_void((byte) 0, null);
                                    }
                                    break;

                                case 3: {
                                    ah = MainCanvas.hh;
                                    int distance = ch_int(ah);
                                    // Only a distance strictly between 0 and 1536 takes the
                                    // eint_void path. Any other value uses fint_void with
                                    // ashorts[6].
                                    if (distance > 0 && distance < 1536) {
                                        if (aint >= 0) {
                                            eint_void(aint);
                                            ahintbyteint_void(this, 0, abytes[1], -1);
                                        }
                                    } else {
                                        fint_void(ashorts[6]);
                                        if (aint <= 1792)
                                            ahintbyteint_void(this, 178, abytes[1], -1);
                                        else
                                            ahintbyteint_void(this, 179, abytes[1], -1);
                                    }

                                    Cint = ah.gint;
                                    Dint = ah.hint;
                                    aA_void();
                                    break;
                                }

                                case 7:
                                    ad_void();
                                    break;

                                case 8:
                                    if (abytes[3] <= 0) {
                                        abyteh_void((byte) 7, ah);
                                        return;
                                    }

                                    t_void();
                                    if (ch_int(ah) <= 15000) {
                                        abooleanboolean_void(false, false);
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

                                    if (ah.ashorts[0] > 0 && ((dint & 32) == 0 || MainCanvas.tint != 0 && !MainCanvas.Nboolean && !q_boolean())) {
                                        int distance = ch_int(ah);
                                        if ((ah.dint & 3) != 3 && MainCanvas.tint > 3 || distance > 1350 || ah.ashorts[0] <= 0) {
                                            Cint = ah.gint;
                                            Dint = ah.hint;
                                            aA_void();
                                            if (!MainCanvas.Lboolean && (ah.dint & 3) < 3 && (dint & 32) == 0 && MainCanvas.tint > 2 && distance <= 5400) {
                                                eint_void(ashorts[6]);
                                                abooleanboolean_void(false, false);
                                                return;
                                            } else if (distance > 9600) {
                                                // Beyond 9600 aint is fixed at 1792.
                                                if (aint != 1792) {
                                                    aint = 1792;
                                                }
                                            } else {
                                                fint_void(MainCanvas.aeint);
                                            }
                                            break;
                                        }

                                        eint_void(ashorts[6]);
                                        if (!MainCanvas.Lboolean && (dint & 32) != 0 && Obj_g.eint_int(iint - ah.iint) < 2 && eintint_boolean(Obj_g.bint_int(ah.gint), Obj_g.bint_int(ah.hint)) && !bh_boolean(this)) {
                                            ah = MainCanvas.hh;
                                            if ((ah.dint & 3) == 3) {
                                                ah.ainth_void(10, this);
                                                return;
                                            }
                                            ah.ainth_void(15, this);
                                        }
                                        return;
                                    }

                                    if (MainCanvas.Oboolean) {
                                        MainCanvas.aCint = 1708;
                                        MainCanvas.A_void();
                                    }
                                    abyteh_void((byte) 0, null);
                                    ab_void();
                                    return;

                                case 15:
                                    if (ah.ashorts[0] <= 0 || (dint & 32) != 0 && (MainCanvas.tint == 0 || MainCanvas.Nboolean)) {
                                        abyteh_void((byte) 9, MainCanvas.hh);
                                        return;
                                    }

                                    int targetDistance = ch_int(ah);
                                    t_void();
                                    if (targetDistance > 9600) {
                                        if (aint != 1792) {
                                            aint = 1792;
                                            i_void();
                                            ahintbyteint_void(this, 179, abytes[1], -1);
                                        }
                                    } else {
                                        fint_void(MainCanvas.aeint);
                                        i_void();
                                        ahintbyteint_void(this, 179, abytes[1], -1);
                                    }
                                    break;

                                case 17:
                                    if ((dint & 2048) == 0 && j_boolean() || ah_int(this) == 36)
                                        return;

                                    aint = 0;
                                    i_void();
                                    ahintbyteint_void(this, 0, abytes[1], -1);
                                    break;

                                case 21:
                                    if (!MainCanvas.ah_boolean(this)) {
                                        hintint_void(Cint, Dint);
                                        abyteh_void((byte) 0, null);
                                        return;
                                    }

                                    if (!j_boolean()) {
                                        aint = 0;
                                        i_void();
                                        hintint_void(ah.gint, ah.hint);
                                        yint += Obj_g.b_;

                                        if (bintint_int(ah.gint, ah.hint) >= Obj_g.aint_int(105) || yint >= 2500) {
                                            hintint_void(Cint, Dint);
                                            abyteh_void((byte) 0, null);
                                        }

                                        ahintbyteint_void(this, 0, abytes[1], -1);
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
                                        i_void();

                                        if (ah != null) {
                                            abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) / 4);
                                            ahintbyteint_void(this, 0, abytes[1], -1);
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
                                            i_void();
                                        }
                                    }

                                    if (aa.a_boolean()) {
                                        if (ah == MainCanvas.hh) {
                                            abyteh_void((byte) 45, ah);
                                            MainCanvas.aa.bintint_void(3, 1);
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
                                                    int d = aintint_int(gintint_int(cell, p), gintint_int(cell, p));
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
                                                ah.bintintintint_void(cell, point, randomDir, 0);
                                                ah.abytes[15] = (byte) iintint_int(gintint_int(cell, point), gintint_int(cell, point));
                                                ah.abyteh_void((byte) 13, null);
                                                ah.aint = 2050;
                                                ah.i_void();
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
                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                        abyteh_void((byte) 43, null);
                                    }

                                    aint = MainCanvas.aKint >> 1;
                                    aA_void();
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
                                        fint_void(MainCanvas.aLint / 4);
                                        if (aint > MainCanvas.aLint) {
                                            aint = MainCanvas.aLint;
                                        }

                                        ahintbyteint_void(this, 178, abytes[1], -1);
                                    } else {
                                        if (inRange) {
                                            // By precedence this is (cmint++ + 1) << 8 | 6: a
                                            // count above bit 8 and 6 below it. For example, cmint
                                            // 0 sends 262 and leaves cmint at 1.
                                            ah.ainth_void(cmint++ + 1 << 8 | 6, this);

                                            if (ah.abytes[0] == 1) {
                                                MainCanvas.gintintintintintint_void(gint, hint, 2, 0, 0, Obj_g.aintint_int(0, 4));
                                            } else {
                                                MainCanvas.bintintint_void(gint, hint - Obj_g.aint_int(48), 4);
                                            }
                                        }

                                        aint = 0;
                                        ahintbyteint_void(this, 0, abytes[1], -1);
                                    }

                                    i_void();
                                    break;
                                }

                                case 45:
                                    ah = MainCanvas.hh;
                                    abytes[1] = (byte) (iintint_int(ah.gint, ah.hint) >> 2 & 3);
                                    ahintbyteint_void(this, 0, abytes[1], -1);
                                    aint = 0;
                                    i_void();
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

                                        // Coming back to start counts as no fit. dJint is halved
                                        // so the next search uses offsets half as far, and the
                                        // target stays -1.
                                        if (start == index) {
                                            dLint = -1;
                                            dMint = -1;
                                            dJint /= 2;
                                            break;
                                        } else {
                                            dKint = index;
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
                                    i_void();
                                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                                    abooleanboolean_void(false, false);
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
                                    i_void();
                                    hintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
                                    ahintbyteint_void(this, 0, abytes[1], -1);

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

                                        Obj_h player = MainCanvas.hh;
                                        int dx = player.gint - gint;
                                        Obj_h target = MainCanvas.hh;
                                        MainCanvas.aintinth_void(dx, target.hint - hint, this);
                                        dIint++;
                                    }
                                    break;

                                default:
                                    if (ah.abytes[0] != 6 && ah.ashorts[0] > 0) {
                                        aF_void();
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

        if (ah_int(this) == 102 && abytes[6] == 3) {
            ahintbyteint_void(this, 180, abytes[1], bkint);
        }

        L_void();
    }
}
