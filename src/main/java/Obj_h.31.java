final class Obj_h {
    static int Eint;
    public static int Pint;
    public static int Qint;
    public static int Rint;
    public static byte[] bbytes;
    public static short[] bshorts;
    static Obj_h dh;
    private static boolean nboolean;
    public static int tint;
    private static int cFint;
    private static byte[] ebytes;
    private static byte[] fbytes;
    private int[] Aints;
    public int Dint;
    private boolean Jboolean;
    private int aCint;
    private int aMint;
    private int aUint;
    private int aVint;
    public Obj_a aa;
    private byte abyte;
    public Obj_h ah;
    private int alint;
    private int amint;
    private int auint;
    private byte bbyte;
    private int bjint;
    private int bkint;
    public int gint;
    public int hint;
    public int iint;

    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private int aDint = -1;
    public boolean gboolean = false;
    private int aKint = 0;

    private void aJ_void() {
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
                    jint_void(0);
                }
                else {
                    // This sum is compared against 10 twice. Inside the distance branches i is
                    // overwritten only in the nearest branch, so the i >= 10 test further down
                    // still sees this sum.
                    int i = Obj_g.abytes[11] + Obj_g.abytes[5];
                    if (!Obj_g.cint_boolean(11) && !Obj_g.cint_boolean(5) && i < 10) {
                        ahintbyteint_void(this, 135, abytes[1], -1);
                    } else {
                        if (ah == this || ah == null || ah.ashorts[0] <= 0 || ah.abytes[0] == 6) {
                            ah = ahboolean_Obj_h(this, false);
                        }
                        if (ah == null) {
                            if (i <= 1) {
                                abyte = 1;
                                bjint = 136;
                                bkint = 1;
                                ahintbyteint_void(this, bjint, abytes[1], bkint);
                                aKint = 0;
                                // Re-enters aJ_void so the new state runs in the same call.
                                // Recursion stays bounded because state 1 leaves itself or breaks
                                // without re-entering, and state 6 re-enters only when moving to
                                // state 4.
                                aJ_void();
                            } else {
                                ahintbyteint_void(this, 135, abytes[1], -1);
                            }
                        }
                        else {
                            if (ah.iint > iint + 2 || ah.abytes[0] == 2 || ah.abytes[0] == 3) {
                                ah = null;
                                abyte = 1;
                                bjint = 136;
                                bkint = 1;
                                ahintbyteint_void(this, bjint, abytes[1], bkint);
                                aKint = 0;
                                aJ_void();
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
                                        ahintbyteint_void(this, bjint, abytes[1], 1);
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
                                            ahintbyteint_void(this, bjint, abytes[1], bkint);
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
                                        ahintbyteint_void(this, 132, abytes[1], bkint);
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
                                    ahintbyteint_void(this, 179, abytes[1], bkint);
                                    // State 6 is only entered here when the sum from Obj_g.abytes
                                    // is at least 10. Running it immediately lets it switch to
                                    // state 4 on the same call if the target is already within
                                    // 105.
                                    aJ_void();
                                } else {
                                    ah = null;
                                    abyte = 1;
                                    bjint = 136;
                                    bkint = 1;
                                    ahintbyteint_void(this, bjint, abytes[1], bkint);
                                    aKint = 0;
                                    aJ_void();
                                }
                            }
                        }
                    }
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                }
                break;
            case 1:
                if (!aa.a_boolean()) {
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
                    dh_void(this);
                    int shift = 0;
                    if (bbyte == 3) {
                        if (ah.gint < gint) {
                            // Reads column 2 of the next bbyte row, not the current one. The sign
                            // follows which side of this object the target is on.
                            shift = -bbytes[(bbyte + 1) * cFint + 2];
                        } else {
                            shift = bbytes[(bbyte + 1) * cFint + 2];
                        }
                        // The even Aints entries are shifted only for the chboolean_boolean test
                        // below. The shift must be undone by the same amount afterwards, or the
                        // offset stays in Aints.
                        Aints[0] += shift;
                        Aints[2] += shift;
                        Aints[4] += shift;
                        Aints[6] += shift;
                    }
                    // If the moved position collides, x goes back to the saved value, less the
                    // converted shift for bbyte 3.
                    if (chboolean_boolean(this, true)) {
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
                    t_boolean();
                    MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                    if ((ah.dint & 3) != 3) {
                        ah.ainth_void((MainCanvas.Dint & 255) << 8 | 13, this);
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
                                P_void();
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
                    eintint_void(abytes[1] != 2 ? 1 : -1, 0);
                }
                abyte = 2;
                Jboolean = false;
                // bjint is the middle value of this bbyte's triple. For example, bbyte 0 gives 137
                // and bbyte 2 gives 143.
                bjint = bbyte * 3 + 136 + 1;
                bkint = 1;
                aKint = 0;
                ahintbyteint_void(this, bjint, abytes[1], bkint);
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
                        ahintbyteint_void(ah, i, ah.abytes[1], 1);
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
                if (aa.a_boolean()) {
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
                            ahintbyteint_void(this, bjint, abytes[1], bkint);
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
                    ahintbyteint_void(this, bjint, abytes[1], 1);
                    if (ah != null && ah.ashorts[0] > 0) {
                        ah.abyteh_void((byte) 16, this);
                        ah.gboolean = true;
                    }
                    break;
                }
                if (aa.a_boolean()) {
                    aKint = 0;
                    bbyte = 0;
                    abyte = 0;
                }
                break;
            case 4:
                // State 4 runs through the ah_int values 132, 133 and 134 in that order. 132
                // waits, 133 moves, and any other value lands the hit after 250 units of aKint.
                if (ah_int(this) == 134 && aa.a_boolean()) {
                    abyte = 0;
                    if (ah != null && (MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1)) & ~0xf0) == iint) {
                        hint = ah.hint + Obj_g.aint_int(1);
                    }
                    break;
                } else if (ah_int(this) == 132) {
                    aKint = 0;
                    if (aa.a_boolean()) {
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
                        ahintbyteint_void(this, 133, abytes[1], 1);
                        break;
                    }
                } else {
                    if (aKint >= 250) {
                        if (ah != null && ah.ashorts[0] > 0 && Obj_g.bint_int(bh_int(ah)) < 90) {
                            if ((ah.dint & 3) != 3) {
                                ah.ainth_void((MainCanvas.Eint & 255) << 8 | 13, this);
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
                                dh_void(ah);
                                if (chboolean_boolean(ah, true)) {
                                    ah.gint = i;
                                }
                                ah.t_boolean();
                                ah.abyteh_void((byte) 16, this);
                                aKint = 0;
                                ah.gboolean = true;
                                MainCanvas.bintintboolean_void(1, 14, true);
                            }
                        }
                        ahintbyteint_void(this, 134, abytes[1], 1);
                        break;
                    }
                }
                if (ah_int(this) == 133) {
                    gint += bint * Obj_g.b_;
                    hint += cint * Obj_g.b_;
                    dh_void(this);
                    Obj_h hit = ahhbooleanboolean_Obj_h(this, dh, true, false);
                    // && binds tighter than ||. The dash therefore ends on hitting some object
                    // other than ah, or on any failed chboolean_boolean check.
                    if (hit != null && hit != ah || chboolean_boolean(this, true)) {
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
                    ahintbyteint_void(this, bjint, abytes[1], 1);
                } else {
                    if (ah == null || ah.ashorts[0] <= 0) {
                        abyte = 0;
                        bjint = 0;
                        bkint = -1;
                        ahintbyteint_void(this, bjint, abytes[1], bkint);
                    } else {
                        if (Obj_g.bint_int(bh_int(ah)) <= 105) {
                            abyte = 4;
                            bjint = 132;
                            bkint = 1;
                            aKint = 0;
                            ahintbyteint_void(this, 132, abytes[1], 1);
                            if (ah.gint < gint) {
                                aa.aint_void(2);
                            } else {
                                aa.aint_void(0);
                            }
                            int tile = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(ah.hint) + 1);
                            if ((MainCanvas.kintint_int(0, tile) & ~0xf0) != iint
                                    && (!MainCanvas.bintint_boolean(tile, 16) || MainCanvas.bintint_boolean(
                                    tile, 128))) {
                                abyte = 0;
                                bjint = 0;
                                bkint = -1;
                                ahintbyteint_void(this, bjint, abytes[1], -1);
                            } else {
                                hint = ah.hint + Obj_g.aint_int(1);
                            }
                            aJ_void();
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
                            eintint_void(step[0], step[1]);
                            ahintbyteint_void(this, bjint, abytes[1],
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
                ahintbyteint_void(this, bjint, abytes[1], -1);
            }
        }
        // After all state changes, a failed collision check rolls the position back to alint,
        // amint and aDint. The same check is then applied to the target.
        dh_void(this);
        if (chboolean_boolean(this, false)) {
            gint = alint;
            hint = amint;
            iint = aDint;
            MainCanvas.eintintintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint), 0, 0);
        }
        if (ah != null) {
            if (chboolean_boolean(ah, false)) {
                ah.gint = ah.alint;
                ah.hint = ah.amint;
                ah.iint = ah.aDint;
            }
        }
    }

    public static void B_void() {
        Pint = 0;
        MainCanvas.tint = 0;
        Rint = 0;
        Qint = 0;
        MainCanvas.auint = -1;
        // fbytes is cleared with ebytes's length, so fbytes must be at least as long as ebytes.
        for (int i = 0; i < Obj_h.ebytes.length; i++) {
            byte[] ebytes = Obj_h.ebytes;
            fbytes[i] = 0;
            ebytes[i] = 0;
        }
    }

    private static void aK_void() {
        // tint rises one step per call and never goes past 5.
        if (MainCanvas.tint != 5) {
            MainCanvas.bintintboolean_void(2, 20, true);
            lint_void(MainCanvas.tint + 1);
        }
    }

    public static void aboolean_void(boolean bool) {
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

    public static void lint_void(int i) {
        // i indexes fbytes and ebytes directly, so it must be in range for both. auint is reset
        // only when tint goes up.
        if (i > MainCanvas.tint) {
            MainCanvas.auint = 0;
        }
        byte[] ebytes = Obj_h.ebytes;
        fbytes[i] = 0;
        ebytes[i] = 0;
        MainCanvas.tint = i;
        Pint = 0;
        if (MainCanvas.nboolean && MainCanvas.tint > 0) {
            if (MainCanvas.aMint != -1) {
                MainCanvas.A_void();
            }
        }
    }

    private boolean q_boolean() {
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
}
