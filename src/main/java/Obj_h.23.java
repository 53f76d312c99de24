/**
 * Instances form a list linked through bh and walked from dh. kh is the object others are placed
 * beside. gint and hint go through Obj_g.bint_int before every map lookup.
 */
final class Obj_h {
    static int Eint;
    public static int Hint;
    public static short[] bshorts;
    public static byte[] cbytes;
    static Obj_h dh;
    static boolean mboolean;
    private static int asint;
    private static int atint;
    static Obj_h kh;
    static boolean hboolean;
    private static boolean Dboolean;
    static boolean iboolean;
    public static int Gint;
    public static boolean kboolean;
    private int aMint;
    private int aSint;
    private int aTint;
    private int aUint;
    private int aVint;
    private int aWint;
    public Obj_a aa;
    private int acint;
    private int afint;
    private int agint;
    public Obj_h ah;
    private int alint;
    private int amint;
    private int auint;
    Obj_h bh;
    private int bjint;
    private int bkint;
    private int blint;
    private int bmint;
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    int aint = 0;
    private int aaint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    /**
     * Index 0 equal to 1 selects the kh placement rules. Index 1 is the direction passed to
     * ahintbyteint_void, and index 6 is matched against 2 when kh is released.
     */
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private boolean oboolean = false;
    int vint = 3;
    private int aDint = -1;
    /**
     * At -1, a blocked move returns with its new position kept; any other value forces a rollback.
     */
    private int bhint = -1;
    private boolean Mboolean = false;

    private void aj_void() {
        this.acint = 0;
        int oldX = this.gint;
        int oldY = this.hint;
        if (ah_int(this) == 167) {
            if (!this.aa.a_boolean()) {
                // Integer step per frame times the current frame, measured from the current gint.
                // With gint 0, aUint 100, c_int 4 and frame 2 this gives 0 + 2 * 25 = 50. Division
                // comes first, so a gap smaller than c_int gives no step.
                this.aSint = this.gint + this.aa.b_int() * ((this.aUint - this.gint) / this.aa.c_int());
                this.aTint = this.hint + this.aa.b_int() * ((this.aVint - this.hint) / this.aa.c_int());
                MainCanvas.adint = 8;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.aSint), Obj_g.bint_int(this.aTint), this.afint, this.agint);
                MainCanvas.s_void();
                this.aa.bint_void(Obj_g.b_);
                return;
            } else {
                // Finished: snap to the target. oldX and oldY are reset too, so later rollbacks in
                // this call return to the snapped spot.
                this.gint = this.aSint;
                this.hint = this.aTint;
                oldX = this.gint;
                oldY = this.hint;
                this.bjint = 166;
                this.bkint = -1;
                ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
            }
        }
        int bx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        int[] dirBuf = new int[2];
        aintsboolean_void(dirBuf, true);
        int dx = dirBuf[0];
        int dy = dirBuf[1];
        this.aint = dy;
        int moveX = Obj_g.bint_int(asint * Obj_g.b_);
        int moveY = Obj_g.bint_int(asint * Obj_g.b_);
        int frame = this.aa.b_int();
        // Moves at most one step per animation frame, and only while aa shows animation 33 or 34.
        // bmint remembers the frame already stepped on.
        if ((this.aa.a_int() == 33 || this.aa.a_int() == 34) && frame != this.bmint) {
            this.gint += dx * moveX;
            this.hint += dy * moveY;
            this.bmint = frame;
        }
        this.iint = MainCanvas.kintint_int(0, bx) & ~0xf0;
        // && binds first. A blocked horizontal step with bhint at -1 returns at once. It keeps the
        // moved position and leaves afint, agint and aa untouched. Blocked with any other bhint
        // undoes both axes. Unblocked clears bhint and undoes only x, so past here only vertical
        // motion survives.
        if (dx != 0 && bintintint_boolean(bx, dx, dy)) {
            if (this.bhint == -1) {
                return;
            } else {
                this.gint = oldX;
                this.hint = oldY;
            }
        } else {
            this.bhint = -1;
            this.gint = oldX;
        }
        if (dy < 0) {
            // moveY is reused as a cell index, 3 * Obj_d.c_int() before bx. If that cell has flag
            // 64, nothing below is checked.
            moveY = bx - Obj_d.c_int() * 3;
            if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveY), 64)) {
                if (aintintint_boolean(bx, dx, dy)) {
                    if (this.aWint == -1) {
                        this.afint = dx;
                        this.agint = dy;
                        jint_void(2);
                    } else {
                        this.gint = oldX;
                        this.hint = oldY;
                    }
                } else {
                    // Retry one Obj_d.c_int() further back; only if that also fails is the move
                    // undone.
                    if (!aintintint_boolean(bx - Obj_d.c_int(), dx, dy)) {
                        this.gint = oldX;
                        this.hint = oldY;
                    }
                }
            }
        } else if (dy > 0) {
            // moveY now holds the cell at the moved position; without flag 64 there the state
            // drops to 0.
            moveY = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
            if (!MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveY), 64)) {
                this.bjint = 0;
                this.bkint = -1;
                jint_void(0);
            }
        }

        this.afint = dx;
        this.agint = dy;

        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        if (dy != 0) {
            MainCanvas.adint = 8;
            MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
        }
    }

    private void ak_void() {
        int oldX = this.gint;
        int oldY = this.hint;
        int bx = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        int[] dirBuf = new int[2];
        aintsboolean_void(dirBuf, false);
        int dx = dirBuf[0];
        int dy = dirBuf[1];
        this.aint = dx;
        int moveX = Obj_g.bint_int(atint * Obj_g.b_);
        int moveY = Obj_g.bint_int(atint * Obj_g.b_);
        this.gint += dx * moveX;
        this.hint += dy * moveY;
        this.iint = MainCanvas.kintint_int(0, bx) & ~0xf0;
        moveX = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        // Sampled at the moved position, while bx is the cell before moving.
        boolean inDoorZone = MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, moveX), 96);
        if (dx > 0 && inDoorZone) {
            this.bjint = 169;
            this.bkint = -1;
            ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
        } else {
            if (dx < 0 && inDoorZone) {
                this.bjint = 168;
                this.bkint = -1;
                ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
            } else {
                // Each call with down held and bhint at least 2 restarts 171 and sets blint back
                // to 0.
                if (dy > 0 && this.bhint >= 2) {
                    this.bjint = 171;
                    this.bkint = 1;
                    this.blint = 0;
                    ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
                } else if (this.bjint != 171 || this.blint >= 4 && dy <= 0) {
                    this.bjint = 170;
                    this.bkint = -1;
                    this.blint = 0;
                    ahintbyteint_void(this, this.bjint, this.abytes[1], this.bkint);
                }
            }
        }
        if (this.bjint == 171) {
            this.blint++;
        }
        // Horizontal input overrides vertical for the tests below, though hint was already moved
        // with the original dy.
        if (dx != 0) {
            dy = 0;
            MainCanvas.bintintboolean_void(1, 35, true);
        }
        // && binds tighter, so this is (dy != 1 and (no dx or in the door zone)) or
        // bintintint_boolean false. When it holds, bhint is cleared and only the door zone keeps
        // the new x. Otherwise bhint == -1 returns with both moved coordinates kept.
        if (dy != 1 && (dx == 0 || inDoorZone) || !bintintint_boolean(bx, dx, dy)) {
            this.bhint = -1;
            if (!inDoorZone) {
                this.gint = oldX;
            }
        } else {
            if (this.bhint == -1) {
                return;
            }
            this.gint = oldX;
        }

        // y is always rolled back here, so this method keeps vertical movement only through the
        // early return.
        this.hint = oldY;
        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
        MainCanvas.adint = 8;
        MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
    }

    private void bhboolean_void(Obj_h h, boolean flag) {
        int dx = this.gint - h.gint;
        int dy = this.hint - h.hint;
        // Each axis is pushed 24, converted by Obj_g.aint_int, further from h. A zero difference
        // counts as positive, so coincident objects still separate.
        dx += Obj_g.aint_int((dx < 0 ? -1 : 1) * 24);
        dy += Obj_g.aint_int((dy < 0 ? -1 : 1) * 24);
        // The +1 keeps len at least 1, so the divisions below never divide by zero.
        int len = Obj_g.bint_int(Obj_g.eint_int(dy) + Obj_g.eint_int(dx)) + 1;
        // Division comes before multiplication: dx 100 with len 30 gives 3 * 32 = 96, not 106.
        this.bint = dx / len * 32;
        this.cint = dy / len * 32;
        // Each axis also takes a share of h's velocity on the other axis, weighted by this axis's
        // distance over twice len.
        this.bint += Obj_g.eint_int(h.cint) * (Obj_g.bint_int(dx) + (dx < 0 ? -1 : 1)) / (len << 1);
        this.cint += Obj_g.eint_int(h.bint) * (Obj_g.bint_int(dy) + (dy < 0 ? -1 : 1)) / (len << 1);
        // direction byte is kept in the range 0..15
        this.abytes[1] = 0;
        // Vertical velocity wins: down gives -4 (12 after the wrap), up 4, right 0, left 8. The
        // halving reads the freshly cleared 0, so those cases yield only 0 and 8.
        if (this.cint > 0) {
            this.abytes[1] = -4;
        } else if (this.cint < 0) {
            this.abytes[1] = 4;
        } else if (this.bint > 0) {
            this.abytes[1] /= 2;
        } else if (this.bint < 0) {
            this.abytes[1] = (byte) (8 - this.abytes[1] / 2);
        }
        if (this.abytes[1] < 0) {
            this.abytes[1] += 16;
        }
        // h keeps 8/10 of its velocity, truncated toward zero: 50 becomes 400 / 10 = 40, and -50
        // becomes -40.
        h.bint = (h.bint << 3) / 10;
        h.cint = (h.cint << 3) / 10;
    }

    /**
     * Places this beside other at point 0/1 or 2/3 of the tile bank rectangle and returns true on
     * success. The hh path with a non-null MainCanvas.bh instead moves bh beside kh and releases
     * kh, so kh must be set there.
     */
    private boolean ahboolean_boolean(Obj_h other, boolean flip) {
        boolean result;
        // Checked before MainCanvas.Mboolean, so this branch can succeed while that is set; it
        // needs kh non-null.
        if (this.abytes[0] == 1 && other.vint == 14 && Hint > 0) {
            if (hboolean || Dboolean) {
                kh.cint = 0;
                kh.bint = 0;
                kh.aaint = 0;
                kh.aint = 0;
                kboolean = true;
                result = true;
            } else {
                result = false;
            }
        } else {
            hboolean = false;
            if (MainCanvas.Mboolean) {
                result = false;
            } else if (this.abytes[0] == 1 && other.aint > 0) {
                Eint = 2;
                result = false;
            } else {
                Eint = 0;
                if (other == MainCanvas.hh && this.abytes[0] == 1) {
                    if (MainCanvas.bh == null) {
                        mboolean = false;
                        result = true;
                    } else {
                        MainCanvas.bh.alint = kh.gint;
                        MainCanvas.bh.amint = kh.hint;
                        MainCanvas.bh.aDint = kh.aDint;
                        MainCanvas.bh.iint = kh.iint;
                        MainCanvas.bh.auint = kh.auint;
                        Obj_b tileBank = kh.aa.a_Obj_b();
                        int tileNo = tileBank.hintint_int(kh.aa.a_int(), 0);
                        int[] rect = tileBank.aint_ints(tileNo);
                        if (rect == null) {
                            result = false;
                        } else {
                            short tileIdx = tileBank.bshorts[kh.aa.a_int()];
                            int tileA = tileBank.cint_int(tileIdx);
                            int tileB = tileBank.dint_int(tileIdx);
                            rect[0] += tileA;
                            rect[1] += tileB;
                            rect[2] += tileA;
                            rect[3] += tileB;
                            // Bit 0 of cbytes mirrors the x values and swaps which point is tried
                            // first.
                            if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                                rect[0] = -rect[0];
                                rect[2] = -rect[2];
                                if (flip) {
                                    flip = false;
                                } else {
                                    flip = true;
                                }
                            }
                            if (!flip) {
                                MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[0]);
                                MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[1]);
                            } else {
                                MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[2]);
                                MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[3]);
                            }
                            // Gint is 0 only while the checks run; every exit from here, success
                            // included, sets it to 6.
                            Gint = 0;
                            dh_void(MainCanvas.bh);
                            MainCanvas.bh.iint = MainCanvas.hh.iint;
                            Obj_h hit = ahhbooleanboolean_Obj_h(MainCanvas.bh, dh, true, true);
                            tileA = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(MainCanvas.bh.gint), Obj_g.bint_int(MainCanvas.bh.hint)));
                            tileB = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint)));
                            if (other.b_boolean() && !Dboolean) {
                                // Needs flag 0 at the target cell, flag 32 under kh, a rise of at
                                // most 2 over kh.iint, and other.eintint_boolean at the target.
                                // Dboolean skips these and the vint 14 check.
                                if (!MainCanvas.bintint_boolean(tileA, 0) || !MainCanvas.bintint_boolean(tileB, 32) || (tileA & ~0xf0) - kh.iint > 2 || !other.eintint_boolean(Obj_g.bint_int(MainCanvas.bh.gint), Obj_g.bint_int(MainCanvas.bh.hint))) {
                                    Gint = 6;
                                    return false;
                                }
                            } else if (other.vint == 14 && !Dboolean && !MainCanvas.bintint_boolean(tileA, 112)) {
                                Gint = 6;
                                return false;
                            }
                            // first spot blocked: try the other offset
                            if (!other.b_boolean() && other.vint != 14 && !Dboolean && (chboolean_boolean(MainCanvas.bh, true) || hit != null && hit != MainCanvas.hh)) {
                                if (flip) {
                                    MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[0]);
                                    MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[1]);
                                } else {
                                    MainCanvas.bh.gint = kh.gint + Obj_g.aint_int(rect[2]);
                                    MainCanvas.bh.hint = kh.hint + Obj_g.aint_int(rect[3]);
                                }
                                dh_void(MainCanvas.bh);
                                hit = ahhbooleanboolean_Obj_h(MainCanvas.bh, dh, true, true);
                                if (chboolean_boolean(MainCanvas.bh, true) || hit != null && hit != MainCanvas.hh) {
                                    Gint = 6;
                                    return false;
                                }
                            }
                            Gint = 6;

                            MainCanvas.bh.jint_void(0);
                            if (other.vint != 14 && !other.b_boolean()) {
                                MainCanvas.hh.iint = kh.iint;
                            } else {
                                MainCanvas.hh.iint = tileA & ~0xf0;
                            }
                            // Unlike the other aa placements here, this one subtracts
                            // Obj_d.cint_int(0) and dint_int(0).
                            MainCanvas.hh.aa.aintint_void(Obj_g.bint_int(MainCanvas.hh.gint) - Obj_d.cint_int(0), Obj_g.bint_int(MainCanvas.hh.hint) - Obj_d.dint_int(0));
                            // Must run before kh is cleared below, because the match tests node.ah
                            // == kh. Nodes are walked from dh through bh.
                            if (MainCanvas.aMint >= 0) {
                                Obj_h node = dh;
                                while (node != null) {
                                    if (node.abytes[6] == 2 && node.ah == kh && (node.dint & 0x1000) == 4096) {
                                        node.ahboolean_boolean(kh, false);
                                        node.abyteh_void((byte) 3, MainCanvas.hh);
                                    }
                                    node = node.bh;
                                }
                            }

                            // Clears both bits of 0x600000 and all motion before kh is released.
                            // From here kh is null until set again.
                            kh.dint &= ~0x600000;
                            kh.cint = 0;
                            kh.bint = 0;
                            kh.aaint = 0;
                            kh.aint = 0;
                            kh.i_void();
                            kh = null;
                            MainCanvas.bh = null;
                            this.fh = null;
                            MainCanvas.oboolean = true;
                            MainCanvas.asint = 500;
                            MainCanvas.atint = -1;
                            MainCanvas.x_void();
                            mboolean = false;
                            result = true;
                        }
                    }
                } else {
                    Obj_b tileBank = other.aa.a_Obj_b();
                    // Uses other's current frame, where the kh path uses frame 0.
                    int tileNo = tileBank.hintint_int(other.aa.a_int(), other.aa.b_int());
                    int[] rect = tileBank.aint_ints(tileNo);
                    if (rect == null) {
                        result = false;
                    } else {
                        short tileIdx = tileBank.bshorts[other.aa.a_int()];
                        int tileA = tileBank.cint_int(tileIdx);
                        int tileB = tileBank.dint_int(tileIdx);
                        rect[0] += tileA;
                        rect[1] += tileB;
                        rect[2] += tileA;
                        rect[3] += tileB;
                        if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                            rect[0] = -rect[0];
                            rect[2] = -rect[2];
                            if (flip) {
                                flip = false;
                            } else {
                                flip = true;
                            }
                        }
                        if (!flip) {
                            this.gint = other.gint + Obj_g.aint_int(rect[0]);
                            this.hint = other.hint + Obj_g.aint_int(rect[1]);
                        } else {
                            this.gint = other.gint + Obj_g.aint_int(rect[2]);
                            this.hint = other.hint + Obj_g.aint_int(rect[3]);
                        }
                        int cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                        cell = MainCanvas.kintint_int(0, cell);
                        tileNo = cell & ~0xf0;
                        // Flag 16 counts the cell as level with other.
                        if (MainCanvas.bintint_boolean(cell, 16)) {
                            tileNo = other.iint;
                        }

                        // If the target is higher than other, try the other point; if that is
                        // higher too, fail.
                        if (tileNo > other.iint) {
                            if (flip) {
                                this.gint = other.gint + Obj_g.aint_int(rect[0]);
                                this.hint = other.hint + Obj_g.aint_int(rect[1]);
                            } else {
                                this.gint = other.gint + Obj_g.aint_int(rect[2]);
                                this.hint = other.hint + Obj_g.aint_int(rect[3]);
                            }
                            cell = Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                            cell = MainCanvas.kintint_int(0, cell);
                            tileNo = cell & ~0xf0;
                            if (MainCanvas.bintint_boolean(cell, 16)) {
                                tileNo = other.iint;
                            }

                            if (tileNo > other.iint) {
                                return false;
                            }
                        }

                        this.aa.aintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint));
                        if (other.vint != 14 && !other.b_boolean()) {
                            this.iint = other.iint;
                        } else {
                            this.iint = tileNo;
                        }
                        this.fh = null;
                        this.aint = this.ashorts[7];
                        mboolean = false;
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Check only: the same point selection as the hh path of ahboolean_boolean, against kh, with
     * nothing moved. Needs kh non-null once other is MainCanvas.hh.
     */
    private boolean bhboolean_boolean(Obj_h other, boolean flip) {
        boolean result;
        // && binds first: fails when abytes[0] is 1 with other.aint > 0, or when iboolean is
        // false.
        if (this.abytes[0] == 1 && other.aint > 0 || !iboolean) {
            result = false;
        } else if (Hint < 100 && other.vint == 14) {
            result = false;
        } else if (MainCanvas.Mboolean) {
            result = false;
        } else {
            if (other != MainCanvas.hh) {
                result = false;
            } else {
                int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint)));
                if (b_boolean() && !MainCanvas.bintint_boolean(cell, 32)) {
                    return false;
                } else {
                    Obj_b tileBank = kh.aa.a_Obj_b();
                    int tileNo = tileBank.hintint_int(kh.aa.a_int(), 0);
                    int[] rect = tileBank.aint_ints(tileNo);
                    if (rect == null) {
                        return false;
                    } else {
                        short tileIdx = tileBank.bshorts[kh.aa.a_int()];
                        int tileA = tileBank.cint_int(tileIdx);
                        int tileB = tileBank.dint_int(tileIdx);
                        rect[0] += tileA;
                        rect[1] += tileB;
                        rect[2] += tileA;
                        rect[3] += tileB;
                        if ((tileBank.cbytes[tileIdx] & 1) == 1) {
                            rect[0] = -rect[0];
                            rect[2] = -rect[2];
                            if (flip) {
                                flip = false;
                            } else {
                                flip = true;
                            }
                        }

                        int py;
                        if (!flip) {
                            // cell holds the target x from here.
                            cell = kh.gint + Obj_g.aint_int(rect[0]);
                            py = kh.hint + Obj_g.aint_int(rect[1]);
                        } else {
                            cell = kh.gint + Obj_g.aint_int(rect[2]);
                            py = kh.hint + Obj_g.aint_int(rect[3]);
                        }

                        if (b_boolean() && !eintint_boolean(Obj_g.bint_int(cell), Obj_g.bint_int(py))) {
                            return false;
                        } else {
                            int cellB = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(cell), Obj_g.bint_int(py)));
                            // (x & ~0xf0) - kh.iint < 3 matches the rise of at most 2 allowed in
                            // ahboolean_boolean.
                            if (b_boolean() && MainCanvas.bintint_boolean(cellB, 0) && (cellB & ~0xf0) - kh.iint < 3) {
                                return true;
                            } else {
                                // For vint 14, both the target cell and the cell under kh need
                                // flag 112.
                                return vint == 14 && MainCanvas.bintint_boolean(cellB, 112) && MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(kh.gint), Obj_g.bint_int(kh.hint))), 112);
                            }
                        }
                    }
                }
            }
            // result is only ever false here; every true comes from a direct return.
            return result;
        }
        return false;
    }
}
