final class Obj_h {
    private static int cJint;
    static Obj_h dh;
    static int uint;
    private static int arint;
    public static Obj_h ih;
    public static Obj_h jh;
    private static boolean pboolean;
    private static boolean qboolean;
    private static boolean rboolean;
    static Obj_h kh;
    private static boolean Dboolean;
    public static int Gint;
    public int Jint;
    public int Kint;
    private boolean Nboolean;
    int Oint;
    public int Zint;
    private int aAint;
    private int aMint;
    private int aNint;
    private int aQint;
    private int acint;
    private int aeint;
    public Obj_h ah;
    public short ashort;
    private int ayint;
    private int azint;
    Obj_h bh;
    private int bjint;
    private int bkint;
    private int bsint;
    private int btint;
    private int buint;
    public Obj_h fh;
    private int[] fints;
    public int gint;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private boolean oboolean = false;
    int vint = 3;
    public boolean eboolean = false;
    private int aKint = 0;
    private boolean Mboolean = false;

    private void R_void() {
        if (MainCanvas.Bboolean && this.abytes[0] != 2) {
            // -25 is ~24, so this clears bits 8 and 16, the pair that line 105 sets after a
            // firing.
            this.dint &= -25;
        } else if (this.aKint > MainCanvas.lintint_int(this.abytes[3], 4)) {
            if (this.abytes[0] == 1) {
                ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
            }
            qboolean = false;
            rboolean = false;
            this.aKint = 0;
            // The count is read from MainCanvas.hints by type and written back at line 80.
            int imaxhealth = MainCanvas.hints[aint_int(this.abytes[3])];
            if (this.abytes[3] != 0 && this.abytes[0] != 2 && (MainCanvas.aMint < 0 || MainCanvas.dshort == 0 || (MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84) || this.abytes[3] != MainCanvas.dshort - 1)
                    && (MainCanvas.aMint < 0 || !(MainCanvas.aNint == 27 || MainCanvas.aNint == 58))) {
                // A non-positive count returns before the flags and the target handling below, so
                // nothing fires.
                if (imaxhealth <= 0) {
                    return;
                }
                switch (this.abytes[3]) {
                    case 3:
                    case 5:
                        // Types 3 and 5 use two per firing. These are the same types that also try
                        // the second target ih below.
                        imaxhealth -= 2;
                        break;
                    default:
                        imaxhealth--;
                        break;
                }
                MainCanvas.hints[aint_int(this.abytes[3])] = imaxhealth;
                // Types 8 and 9 never trigger the empty-count handling. Type 0 calls p_void twice
                // and then jint_void(0).
                if (imaxhealth <= 0 && this.abytes[3] != 8 && this.abytes[3] != 9) {
                    if (MainCanvas.aMint != -1 && (MainCanvas.aNint == 27 || MainCanvas.aNint == 58 || MainCanvas.aNint == 37)) {
                        MainCanvas.A_void();
                    }
                    p_void();
                    if (this.abytes[3] == 0) {
                        p_void();
                    }
                    if (this.abytes[3] == 0) {
                        jint_void(0);
                    }
                }
                // A count of exactly zero continues and still fires. Only below zero returns here.
                if (imaxhealth < 0) {
                    return;
                }
                // This is true only for nonzero multiples of 65536, e.g. 65536 or 131072. Zero
                // fails because its high bits are clear, and negatives have already returned.
                if ((65535 & imaxhealth) == 0 && (-65536 & imaxhealth) != 0) {
                    MainCanvas.Bboolean = true;
                    if (this.abytes[3] == 9) {
                        this.aKint = MainCanvas.lintint_int(this.abytes[3], 5) + 1;
                        as_void();
                    }
                }
            }
            if ((this.dint & 24) != 24) {
                this.dint |= 24;
            }
            if (this == MainCanvas.hh && this.fh != null && (this.fh.dint & 2048) != 2048) {
                P_void();
            }
            if (this.fh != null) {
                MainCanvas.hint_void(this.abytes[3]);
                // The clause after || reduces to Jint == 0 && Kint == 0, since Jint == 0 already
                // rules out -1. With both at 0 the hit is forced whatever the position tests give.
                qboolean = (dintint_boolean(Obj_g.bint_int(this.fh.gint), Obj_g.bint_int(this.fh.hint) - 48) || bh_int(this.fh) < Obj_g.aint_int(48))
                        && (!bh_boolean(this.fh) || this.fh.iint >= this.iint)
                        && (!bh_boolean(this) || this.fh.iint <= this.iint)
                        || this.Jint != -1 && this.Kint == 0 && this.Jint == 0;
                // Types 8 and above always count as a hit, overriding the test above.
                if (this.abytes[3] >= 8) {
                    qboolean = true;
                }
                if (!qboolean) {
                    Q_void();
                } else {
                    fh_void(this.fh);
                }
                // Types 3 and 5 test ih separately and store the result in rboolean, which line
                // 168 reuses. Without ih they repeat the first target's result.
                if (this.abytes[3] == 3 || this.abytes[3] == 5) {
                    if (ih != null) {
                        rboolean = (dintint_boolean(Obj_g.bint_int(ih.gint), Obj_g.bint_int(ih.hint) - 48) || bh_int(ih) < Obj_g.aint_int(48))
                                && (!bh_boolean(ih) || ih.iint >= this.iint)
                                && (!bh_boolean(this) || ih.iint <= this.iint)
                                || this.Jint != -1 && this.Kint == 0 && this.Jint == 0;
                        if (!rboolean) {
                            Q_void();
                        } else {
                            fh_void(ih);
                        }
                    } else if (!qboolean) {
                        Q_void();
                    } else {
                        fh_void(this.fh);
                    }
                    MainCanvas.hint_void(this.abytes[3]);
                }
            } else if (MainCanvas.Nboolean) {
                if (MainCanvas.ch == null || MainCanvas.ch.abytes[0] != 4) {
                    MainCanvas.bintintint_void(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + (MainCanvas.akint / 2)), Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + (MainCanvas.alint / 2)), 1);
                } else {
                    MainCanvas.bintintint_void(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + (MainCanvas.akint / 2)), Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + (MainCanvas.alint / 2)), 2);
                }
                if (MainCanvas.ch != null) {
                    MainCanvas.ch.dint_void(0);
                    MainCanvas.ch.ainth_void(7, null);
                    MainCanvas.ahboolean_void(MainCanvas.ch, true);
                }
                MainCanvas.hint_void(this.abytes[3]);
            } else {
                Q_void();
            }
        } else if (this.fh != null && this.fh.ashorts[0] > 0 && this.fh.abytes[0] == 4) {
            this.dint &= -25;
            if (qboolean) {
                if (!this.fh.eboolean && this.fh.abytes[0] == 4 && this.abytes[0] == 1) {
                    this.bkint = -1;
                    ahintbyteint_void(this.fh, 0, this.fh.abytes[1], -1);
                }
                if (this.fh.abytes[0] == 4) {
                    this.fh.dint_void(0);
                }
            }
            // Requiring ih != fh keeps a target that is also ih from being handled twice.
            if ((this.abytes[3] == 3 || this.abytes[3] == 5) && ih != null && ih != this.fh && rboolean) {
                if (!ih.eboolean && ih.abytes[0] == 4 && this.abytes[0] == 1) {
                    this.bkint = -1;
                    ahintbyteint_void(ih, 0, ih.abytes[1], -1);
                }
                if (ih.abytes[0] == 4) {
                    ih.dint_void(0);
                }
            }
        }
    }

    private void fh_void(Obj_h target) {
        int sum;
        // A non-positive ch_int result skips the whole attack, including the miss effect.
        int sum2 = ch_int(target);
        if (sum2 > 0) {
            // ih counts as the second target only when it differs from fh. Only then is btint used
            // instead of bsint.
            boolean secondTarget = target == ih && target != this.fh;
            int damage = Obj_g.bint_int(this.buint);
            if (this.Kint == 18) {
                damage -= 60;
            }
            if (secondTarget) {
                damage -= this.btint;
            } else {
                damage -= this.bsint;
            }
            damage -= MainCanvas.lintint_int(this.abytes[3], 2);
            // damage is clamped at 0, and any damage of 0 passes the check below outright.
            if (damage < 0) {
                damage = 0;
            }
            int lnk = Obj_g.aintint_int(100 - damage, 100);
            // Any one of these lets the attack land. sum2 of 1350 or less, types 8 and up, or
            // damage 0 all bypass the lnk comparison.
            if (damage == 0 || this.abytes[3] >= 8 || sum2 <= 1350 || lnk >= MainCanvas.lintint_int(this.abytes[3], 8)) {
                int xdif2 = this.gint - target.gint;
                int ydif = this.hint - target.hint;
                int dmg = MainCanvas.lintint_int(this.abytes[3], 3);
                if (target.abytes[0] == 4) {
                    // The +15 applies only strictly below 1350. At exactly 1350 the attack lands
                    // but gets no bonus.
                    if (sum2 < 1350) {
                        dmg += 15;
                    }
                } else if (target.abytes[0] == 2 || target.abytes[0] == 3) {
                    int pushX = 0;
                    int pushY = 0;
                    if (Obj_g.eint_int(xdif2) > Obj_g.eint_int(ydif)) {
                        pushX = -(xdif2 < 0 ? -1 : 1) * Obj_g.aint_int(8);
                    } else {
                        pushY = -(xdif2 < 0 ? -1 : 1) * Obj_g.aint_int(8);
                    }
                    MainCanvas.bintintint_void(target.gint + pushX, target.hint + pushY, 1);
                }
                switch (this.abytes[3]) {
                    case 8:
                        int tdmg = MainCanvas.lintint_int(this.abytes[3], 1);
                        MainCanvas.bintintint_void(target.gint, target.hint, 8);
                        MainCanvas.bintintboolean_void(1, 15, true);
                        MainCanvas.aintintintinth_void(target.gint + ((xdif2 < 0 ? -1 : 1) * Obj_g.aint_int(Obj_g.aintint_int(1, 4) * Obj_g.aintint_int(1, 4))), target.hint + ((ydif < 0 ? -1 : 1) * Obj_g.aint_int(Obj_g.aintint_int(1, 4) * Obj_g.aintint_int(1, 4))), dmg, tdmg, jh);
                        break;
                    case 9:
                        MainCanvas.aintinth_void(target.gint - this.gint, target.hint - this.hint, this);
                        break;
                    default:
                        // The argument rides in the second byte and the command in the low byte.
                        // For example, dmg 20 gives (20 << 8) | 6 = 5126. dmg above 255 is cut to
                        // its low byte.
                        target.ainth_void(((dmg & 255) << 8) | 6, this);
                        // This walks the dh list through bh. Only type-4 objects close to the
                        // target (sum above 0 and below aint_int(225)) get the command.
                        for (Obj_h other = dh; other != null; other = other.bh) {
                            if (other.abytes[0] == 4 && (other.dint & 32) != 32 && other.abytes[6] != 18 && target != other && MainCanvas.ah_boolean(other) && (sum = cintint_int(target.gint - other.gint, target.hint - other.hint)) > 0 && sum < Obj_g.aint_int(225) && this.abytes[6] != 33) {
                                other.ahintint_void(MainCanvas.hh, 33, 2);
                            }
                        }
                        break;
                }
                // Kill credit uses lint_void(2) when the target has bit 32 set and lint_void(0)
                // otherwise. Types 8 and 9 are excluded.
                if (target != null && target.ashorts[0] < 1 && this.abytes[3] != 8 && this.abytes[3] != 9) {
                    if ((target.dint & 32) == 32) {
                        MainCanvas.lint_void(2);
                    } else {
                        MainCanvas.lint_void(0);
                    }
                }
            } else if (this.abytes[3] > 0) {
                MainCanvas.bintintint_void(target.gint + Obj_g.aint_int(Obj_g.aintint_int(-32, 33)), target.hint + Obj_g.aint_int(Obj_g.aintint_int(-32, 33)), 1);
            }
        }
    }

    // the low byte of id is the command, the next byte its argument
    public final void ainth_void(int id, Obj_h o) {
        // This dispatches on abytes[0]. Type 1 uses binth_void, 3 uses dinth_void, and 4 uses
        // cinth_void. Type 2 handles commands here only when it is kh. Any other type 2 goes to
        // dinth_void.
        switch (this.abytes[0]) {
            case 1:
                binth_void(id, o);
                return;
            case 2:
                if (this == kh) {
                    switch (id & 255) {
                        case 2:
                            this.dint &= -9;
                            this.dint &= -5;
                            if (MainCanvas.bh.ahboolean_boolean(MainCanvas.hh, true) || MainCanvas.bh.ahboolean_boolean(MainCanvas.hh, false)) {
                                return;
                            }
                            // Dboolean is true only for this repeated call. If either earlier call
                            // returns true, the command ends without it.
                            Dboolean = true;
                            MainCanvas.bh.ahboolean_boolean(MainCanvas.hh, true);
                            Dboolean = false;
                            return;
                        case 3:
                            // 1048576 is bit 20. o is dereferenced, so command 3 needs a non-null
                            // o.
                            o.dint |= 1048576;
                            if (this.abytes[6] != 11) {
                                abyteh_void((byte) 11, o);
                            }
                            return;
                        case 6:
                            hint_void((id >> 8) & 255);
                            return;
                        case 7:
                            if (this == MainCanvas.hh) {
                                fintint_void(this.gint, this.hint);
                                MainCanvas.hh.abytes[1] = (byte) (MainCanvas.hh.abytes[1] & 3);
                                if (MainCanvas.Mboolean) {
                                    MainCanvas.hh.jint_void(0);
                                    MainCanvas.Mboolean = false;
                                }
                                MainCanvas.hh.ainth_void(7, o);
                            }
                            s_void();
                            MainCanvas.bintintboolean_void(0, 8, true);
                            return;
                        case 9:
                            if (MainCanvas.Nboolean) {
                                return;
                            }
                            hint_void((id >> 8) & 255);
                            return;
                        case 10:
                            // This works as a timer. The first pass sets bit 4 and zeroes arint. A
                            // later pass with arint at 1500 or more sends command 2 and clears bit
                            // 8192. Any other pass, including any with abytes[17] of 3 or more,
                            // sets bit 8192.
                            if (this.abytes[17] < 3) {
                                if ((this.dint & 4) != 4) {
                                    this.dint |= 4;
                                    MainCanvas.arint = 0;
                                } else if (MainCanvas.arint >= 1500) {
                                    ainth_void(2, o);
                                    MainCanvas.hh.ainth_void(10, o);
                                    this.dint &= -8193;
                                    return;
                                }
                            }
                            this.dint |= 8192;
                            return;
                        default:
                            return;
                    }
                } else {
                    dinth_void(id, o);
                    return;
                }
            case 3:
                dinth_void(id, o);
                return;
            case 4:
                cinth_void(id, o);
                return;
            default:
                return;
        }
    }

    private void binth_void(int condef, Obj_h attacker) {
        switch (condef & 255) {
            case 4:
                R_void();
                // This repeats the exclusions R_void uses for its count, so p_void here runs only
                // for counts R_void was allowed to consume.
                if (MainCanvas.hints[aint_int(this.abytes[3])] <= 0 && this.abytes[3] != 0 && (MainCanvas.aMint < 0 || MainCanvas.dshort == 0 || (MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84) || this.abytes[3] != MainCanvas.dshort - 1)) {
                    if (MainCanvas.aMint < 0 || !(MainCanvas.aNint == 27 || MainCanvas.aNint == 58)) {
                        p_void();
                        if (this.abytes[3] == 8 || this.abytes[3] == 9) {
                            T_void();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
            case 13:
                // Command 6 is ignored while Gint is 5 and Kint is 17.
                if ((condef & 255) == 6 && Gint == 5 && this.Kint == 17) {
                    return;
                }
                // Command 13 resets with jint_void(0) unless Gint is 0, 2, 3 or 11.
                if (Gint != 0 && Gint != 3 && Gint != 2 && (condef & 255) == 13) {
                    if (Gint != 11) {
                        jint_void(0);
                    }
                }
                int eDmg = (condef >> 8) & 255;
                if ((condef & 255) == 6) {
                    // Only command 6 scales its argument by 140 through Obj_g.bint_int. Command 13
                    // uses the raw byte.
                    eDmg = Obj_g.bint_int(eDmg * 140);
                }
                if ((condef & 255) == 6 && MainCanvas.bshort > 0) {
                    // bshort absorbs command-6 damage first, and only the overflow reaches
                    // ashorts[0]. For example, bshort 10 and eDmg 25 leave bshort at -15 and eDmg
                    // at 15.
                    MainCanvas.bshort -= eDmg;
                    if (MainCanvas.bshort < 0) {
                        eDmg = -MainCanvas.bshort;
                    } else {
                        eDmg = 0;
                    }
                }
                this.ashorts[0] -= eDmg;
                MainCanvas.bintintboolean_void(2, 51, true);
                if ((condef & 255) == 13) {
                    ahintbyteint_void(this, 28, this.abytes[1], 1);
                    this.aKint = 0;
                }
                if (MainCanvas.aQint == this.abytes[8]) {
                    ainth_void(12, attacker);
                }
                if (this.ashorts[0] <= 0) {
                    // With MainCanvas.eboolean set, a lethal hit restores 100 instead of killing.
                    if (MainCanvas.eboolean) {
                        this.ashorts[0] = 100;
                        return;
                    }
                    this.ashorts[0] = 0;
                    ahintbyteint_void(this, 30, this.abytes[1], -1);
                    // Death goes back through ainth_void. For type 1 this lands in case 7 below.
                    ainth_void(7, attacker);
                    return;
                }
                if ((condef & 255) == 13) {
                    ahintbyteint_void(this, 28, this.abytes[1], 1);
                }
                // The attacker becomes fh only when Gint is 0 and the type is above 0 and not 8 or
                // 9.
                if (Gint == 0 && this.abytes[3] > 0 && this.abytes[3] != 9 && this.abytes[3] != 8 && MainCanvas.ah_boolean(attacker) && ah_int(this) != 179) {
                    this.fh = attacker;
                    ih_void(this.fh);
                    jint_void(5);
                }
                MainCanvas.gintintintintintint_void(this.gint, this.hint, 2, 0, 0, -1);
                return;
            case 7:
                // Yboolean is set below, so the death sequence runs only once until something
                // clears it.
                if (MainCanvas.Yboolean) {
                    return;
                }
                MainCanvas.aAint = -1;
                MainCanvas.azint = -1;
                MainCanvas.y_void();
                if (Gint == 11) {
                    aM_void();
                }
                MainCanvas.Yboolean = true;
                MainCanvas.Oint = -1;
                MainCanvas.aintintboolean_void(-1, -2, false);
                MainCanvas.bString = "";
                MainCanvas.ayint = -1;
                this.aint = 0;
                this.dint = 1;
                this.ashorts[0] = 0;
                MainCanvas.ashort = 0;
                i_void();
                if (MainCanvas.uint > Obj_g.eint_int(-1200)) {
                    MainCanvas.uint -= 1200;
                    MainCanvas.vint = MainCanvas.uint;
                }
                int Wx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint) + 16);
                int MidForTiles = MainCanvas.kintint_int(0, Wx);
                if (!MainCanvas.bintint_boolean(MidForTiles, 16) && this.iint < (MidForTiles & -241)) {
                    this.hint -= Obj_g.aint_int(16);
                }
                ahintbyteint_void(this, 30, this.abytes[1], -1);
                MainCanvas.Zint = 0;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                MainCanvas.acint = 1;
                MainCanvas.bintintboolean_void(0, 8, true);
                return;
            case 9:
                this.ashorts[0] -= (condef >>> 8) & 255;
                if (Gint != 0 && Gint != 6) {
                    jint_void(0);
                    ahintbyteint_void(this, 30, this.abytes[1], -1);
                }
                if (this.ashorts[0] <= 0) {
                    if (MainCanvas.eboolean) {
                        this.ashorts[0] = 100;
                        return;
                    }
                    this.ashorts[0] = 0;
                    // abytes[1] is divided by 4 on death here. Case 11 also divides it before
                    // sending command 9, so a death through case 11 divides it twice.
                    this.abytes[1] = (byte) (this.abytes[1] / 4);
                    ahintbyteint_void(this, 30, this.abytes[1], -1);
                    ainth_void(7, attacker);
                    return;
                }
                return;
            case 10:
                MainCanvas.y_void();
                MainCanvas.aAint = -1;
                MainCanvas.azint = -1;
                MainCanvas.Zboolean = true;
                MainCanvas.aintintboolean_void(-1, -2, false);
                MainCanvas.bString = "";
                MainCanvas.ayint = -1;
                this.aint = 0;
                this.dint = 1;
                this.dint |= 1024;
                MainCanvas.Zint = 0;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                MainCanvas.acint = 1;
                MainCanvas.oboolean = true;
                cJint = 0;
                ahintbyteint_void(this, 30, this.abytes[1], -1);
                MainCanvas.bintintboolean_void(0, 12, true);
                return;
            case 11:
                if (Gint == 11) {
                    aM_void();
                }
                bhboolean_void(attacker, false);
                this.abytes[1] = (byte) (this.abytes[1] / 4);
                // 521 is (2 << 8) | 9, so this runs command 9 with an argument of 2.
                binth_void(521, attacker);
                // attacker is dereferenced here and must be non-null.
                if ((this.dint & 1024) == 0 && Obj_g.eint_int(attacker.bint) + Obj_g.eint_int(attacker.cint) > Obj_g.aint_int(2000 / MainCanvas.aeint)) {
                    MainCanvas.gintintintintintint_void(this.gint + ((this.gint - attacker.gint < 0 ? -1 : 1) * Obj_g.aint_int(8)), this.hint + ((this.hint - attacker.hint < 0 ? -1 : 1) * Obj_g.aint_int(8)), 2, 0, 0, this.abytes[1]);
                }
                this.aint = 0;
                // This keeps only bit 256, sets bit 2 and then adds bit 1024.
                this.dint = 2 | (this.dint & 256);
                this.dint |= 1024;
                MainCanvas.ah = null;
                MainCanvas.pboolean = false;
                ahintbyteint_void(this, 30, (byte) (this.abytes[1] & 3), -1);
                return;
            case 12:
                if (this.abytes[8] >= 0 || this.abytes[3] >= 1) {
                    MainCanvas.fints[11] = 0;
                    MainCanvas.fints[0] = 7;
                    MainCanvas.fints[2] = Obj_g.bint_int(this.gint);
                    MainCanvas.fints[3] = Obj_g.bint_int(this.hint);
                    MainCanvas.fints[10] = -1;
                    MainCanvas.fints[4] = 0;
                    MainCanvas.fints[5] = 0;
                    Obj_h o = aints_Obj_h(MainCanvas.fints);
                    o.dint = 0;
                    o.ashorts[9] = 1;
                    o.ashort = this.abytes[3] >= 1 ? this.abytes[3] : this.abytes[8];
                    o.hint += Obj_g.aint_int(20);
                    int _Tw = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                    int _Tl = MainCanvas.kintint_int(0, _Tw);
                    // -241 clears bits 4 to 7. The +20 offset is undone when the remaining value
                    // differs from iint.
                    if ((-241 & _Tl) != this.iint) {
                        o.hint -= Obj_g.aint_int(20);
                    }
                    o.bint = 0;
                    o.cint = 0;
                    o.aint = 0;
                    o.abytes[1] = 0;
                    o.k_void();
                    if (MainCanvas.aQint == this.abytes[8]) {
                        o.dint |= 2048;
                        MainCanvas.hh_void(o);
                    }
                    // abytes[8] becomes -1, so a later command 12 spawns again only if abytes[3]
                    // is at least 1.
                    this.abytes[8] = -1;
                    return;
                }
                return;
            case 15:
                // This is the same timer as kh's command 10, but on expiry it sends command 10 to
                // itself.
                if ((this.dint & 4) != 4) {
                    this.dint |= 4;
                    MainCanvas.arint = 0;
                } else if (MainCanvas.arint >= 1500) {
                    ainth_void(10, attacker);
                    this.dint &= -8193;
                    return;
                }
                this.dint |= 8192;
                return;
            default:
                return;
        }
    }
}
