final class Obj_h
{
    private static int aqint;
    private static int arint;
    public static Obj_h ih;
    public static int Gint;
    private static int bpint;
    private static int bzint;
    public int Iint;
    public int Jint;
    public int Kint;
    private int aUint;
    private int aVint;
    public Obj_a aa;
    private int acint;
    private int afint;
    private int agint;
    private int akint;
    private int bjint;
    private int bkint;
    private int bnint;
    private int bsint;
    private int btint;
    public Obj_h fh;
    public int gint;
    public int hint;
    public int iint;
    int bint = 0;
    int cint = 0;
    /**
     * Only indexes 0, 1, 3 and 14 are read in this class. Index 1 holds a facing of 0..3, which
     * ap_void cycles.
     */
    final byte[] abytes = new byte[20];
    private int aKint = 0;

    // Moves the camera towards the current target, or along a fixed direction when there is none.
    private void qint_void(final int direction) {
        int camX = Obj_g.bint_int(this.gint);
        int camY = Obj_g.bint_int(this.hint);
        int stepX = 0;
        int stepY = 0;
        // This flag ends up true only on the early return when MainCanvas.ah_boolean rejects the
        // target.
        MainCanvas.yboolean = false;
        // The direction argument is used only when there is no target. With a target the sector is
        // recomputed from the target's position.
        if (this.fh == null) {
            // Values of direction / 2 outside 0..7 leave the camera on this object's own position
            // with a zero step, and t_void still runs.
            switch (direction / 2) {
                case 0:
                    camX += 213;
                    stepX = 1;
                    break;
                case 1:
                    camX += 213;
                    camY -= 90;
                    stepX = 1;
                    stepY = -1;
                    break;
                case 2:
                    camY -= 213;
                    stepY = -1;
                    break;
                case 3:
                    camX -= 213;
                    camY -= 90;
                    stepX = -1;
                    stepY = -1;
                    break;
                case 4:
                    camX -= 213;
                    stepX = -1;
                    break;
                case 5:
                    camX -= 213;
                    camY += 90;
                    stepX = -1;
                    stepY = 1;
                    break;
                case 6:
                    camY += 90;
                    stepY = 1;
                    break;
                case 7:
                    camX += 213;
                    camY += 90;
                    stepX = 1;
                    stepY = 1;
                    break;
                default:
                    break;
            }
        } else {
            final int dx = this.fh.gint - this.gint;
            final int dy = this.fh.hint - this.hint;
            // If the target is rejected, the camera is centred on this object with no step and
            // t_void is skipped.
            if (!MainCanvas.ah_boolean(this.fh)) {
                MainCanvas.yboolean = true;
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), 0, 0);
                return;
            }
            int sector = this.iintint_int(this.fh.gint, this.fh.hint);
            int offsetX;
            // The horizontal offset scales the distance by 213/640 twice over, and the result is
            // capped at 213. Integer division truncates: a scaled distance of 160 gives
            // 160*2*213/640 = 106, and the cap is reached at 320.
            if (213 < Obj_g.eint_int(Obj_g.bint_int(dx) * 2 * 213 / 640)) {
                offsetX = 213;
            } else {
                offsetX = Obj_g.eint_int(Obj_g.bint_int(dx) * 2 * 213 / 640);
            }
            int offsetY;
            // Same scheme vertically at 90/360: a scaled distance of 90 gives 45, and the cap of
            // 90 is reached at 180.
            if (90 < Obj_g.eint_int(Obj_g.bint_int(dy) * 2 * 90 / 360)) {
                offsetY = 90;
            } else {
                offsetY = Obj_g.eint_int(Obj_g.bint_int(dy) * 2 * 90 / 360);
            }
            // Reduce the 16 sectors to four quadrants
            if (sector <= 6 && sector > 2) {
                sector = 1;
            } else if (sector <= 10 && sector > 6) {
                sector = 2;
            } else if (sector <= 14 && sector > 10) {
                sector = 3;
            } else {
                sector = 0;
            }
            // bzint is set to an even value 0..14. Half of it matches the case of the no-target
            // switch above, which moves the camera the same way: 0 is +x, 4 is -y, 14 is +x and
            // +y.
            switch (sector) {
                case 0:
                    // The move stays horizontal while dy measures below a quarter of dx. For
                    // example, dx = 100 gives dx >> 2 = 25. On a negative value >> rounds
                    // downward: -5 >> 2 = -2.
                    if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                        camX += offsetX;
                        stepX = 1;
                        bzint = 0;
                        break;
                    }
                    if (dy < 0) {
                        camX += offsetX;
                        camY -= offsetY;
                        stepX = 1;
                        stepY = -1;
                        bzint = 2;
                        break;
                    }
                    camX += offsetX;
                    camY += offsetY;
                    stepX = 1;
                    stepY = 1;
                    bzint = 14;
                    break;
                case 1:
                    if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                        camY -= offsetY;
                        stepY = -1;
                        bzint = 4;
                        break;
                    }
                    if (dx > 0) {
                        camX += offsetX;
                        camY -= offsetY;
                        stepX = 1;
                        stepY = -1;
                        bzint = 2;
                        break;
                    }
                    camX -= offsetX;
                    camY -= offsetY;
                    stepX = -1;
                    stepY = -1;
                    bzint = 6;
                    break;
                case 2:
                    if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                        camX -= offsetX;
                        stepX = -1;
                        bzint = 8;
                        break;
                    }
                    if (dy < 0) {
                        camX -= offsetX;
                        camY -= offsetY;
                        stepX = -1;
                        stepY = -1;
                        bzint = 6;
                        break;
                    }
                    camX -= offsetX;
                    camY += offsetY;
                    stepX = -1;
                    stepY = 1;
                    bzint = 10;
                    break;
                case 3:
                    if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                        camY += offsetY;
                        stepY = 1;
                        bzint = 12;
                        break;
                    }
                    if (dx > 0) {
                        camX += offsetX;
                        camY += offsetY;
                        stepX = 1;
                        stepY = 1;
                        bzint = 14;
                        break;
                    }
                    camX -= offsetX;
                    camY += offsetY;
                    stepX = -1;
                    stepY = 1;
                    bzint = 10;
                    break;
                default:
                    break;
            }
        }
        MainCanvas.eintintintint_void(camX, camY, stepX, stepY);
        MainCanvas.t_void();
    }

    // Starts a step towards the target in the given direction.
    private void iintint_void(final int dirX, final int dirY) {
        if (this.fh != null) {
            // The facing is recomputed only when Jint is -1. Otherwise the stored facing is passed
            // through unchanged.
            byte facing = this.abytes[1];
            this.Kint = 17;
            bpint = 0;
            this.bjint = 24;
            // When Jint is -1, a nonzero dirX decides the facing before dirY is looked at.
            if (this.Jint == -1) {
                this.bjint = 26;
                if (dirX != 0) {
                    if (dirX > 0) {
                        facing = 3;
                    } else {
                        facing = 1;
                    }
                } else if (dirY < 0) {
                    facing = 0;
                } else {
                    facing = 2;
                }
                this.abytes[1] = facing;
            } else if (this.bnint == 0) {
                if (this.Iint == 3) {
                    if (dirX < 0) {
                        this.bjint = 24;
                    } else {
                        this.bjint = 26;
                    }
                } else if (dirX > 0) {
                    this.bjint = 24;
                } else {
                    this.bjint = 26;
                }
            } else if (this.Iint == 2) {
                if (dirY < 0) {
                    this.bjint = 24;
                } else {
                    this.bjint = 26;
                }
            } else if (dirY > 0) {
                this.bjint = 24;
            } else {
                this.bjint = 26;
            }
            this.bkint = -1;
            // The destination lies one unit of aint_int(95) along each axis of the direction. With
            // a zero direction it equals the current position and the velocity is zero.
            this.aUint = this.gint + Obj_g.aint_int(95) * dirX;
            this.aVint = this.hint + Obj_g.aint_int(95) * dirY;
            this.bint = aqint * dirX;
            this.cint = arint * dirY;
            // The direction is kept so the per-frame camera update in ap_void can pass it on.
            this.afint = dirX;
            this.agint = dirY;
            ahintbyteint_void(this, this.bjint, facing, this.bkint);
            if (this == MainCanvas.hh) {
                this.an_void();
            }
        }
    }

    private void ap_void() {
        if (this.fh == null) {
            this.fh = ahboolean_Obj_h(this, false);
            if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
                ih = ahboolean_Obj_h(this, true);
                this.btint = 0;
            }
        }
        // Only 24 and 26 are walking states. Every other value, including 25 and 27 after a step
        // ends, goes through the turning branch.
        if (this.bjint != 24 && this.bjint != 26) {
            if (this.aa.a_boolean()) {
                // Turn to the next facing
                if (this.abytes[1] == 0) {
                    this.abytes[1] = 1;
                } else if (this.abytes[1] == 1) {
                    this.abytes[1] = 2;
                } else if (this.abytes[1] == 2) {
                    this.abytes[1] = 3;
                } else if (this.abytes[1] == 3) {
                    this.abytes[1] = 0;
                }
                this.Iint = -1;
                if (!Obj_g.aint_boolean(5) && !Obj_g.aint_boolean(11)) {
                    this.Kint = 0;
                    this.Jint = -1;
                    this.Iint = -1;
                    MainCanvas.adint = 8;
                } else {
                    this.Kint = 18;
                    this.bkint = -1;
                }
            }
        } else {
            // Advance by velocity times Obj_g.b_. The collision branch subtracts the same delta to
            // return to the pre-step position.
            this.gint += Obj_g.bint_int(this.bint * Obj_g.b_);
            this.hint += Obj_g.bint_int(this.cint * Obj_g.b_);
            final int savedX = this.gint;
            final int savedY = this.hint;
            // The collision probe is shifted by aint_int(12) depending on Iint. Iint 3 and -1 get
            // no shift, and there is no shift at all while Jint is -1.
            if (this.Jint != -1) {
                if (this.Iint == 1) {
                    this.hint -= Obj_g.aint_int(12);
                } else if (this.Iint == 2) {
                    this.gint -= Obj_g.aint_int(12);
                } else if (this.Iint == 0) {
                    this.gint += Obj_g.aint_int(12);
                }
            }
            dh_void(this);
            final boolean collided = chboolean_boolean(this, false);
            // The probe position is restored and dh_void is run again, so whatever it derives
            // matches the real position and not the probe.
            this.gint = savedX;
            this.hint = savedY;
            dh_void(this);
            if (collided) {
                this.gint -= Obj_g.bint_int(this.bint * Obj_g.b_);
                this.hint -= Obj_g.bint_int(this.cint * Obj_g.b_);
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
                if (!MainCanvas.bintint_boolean(tile, 16)) {
                    // Masking with ~0xf0 clears bits 4..7, leaving the level. When flag 16 is set,
                    // the new level is accepted only if Obj_g.eint_int of the difference is 1.
                    this.iint = tile & ~0xf0;
                } else {
                    tile &= ~0xf0;
                    if (Obj_g.eint_int(tile - this.iint) == 1) {
                        this.iint = tile;
                    }
                }
                this.bjint++;
                this.bkint = 1;
                this.am_void();
            } else {
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
                if (!MainCanvas.bintint_boolean(tile, 16)) {
                    this.iint = tile & ~0xf0;
                } else {
                    tile &= ~0xf0;
                    if (Obj_g.eint_int(tile - this.iint) == 1) {
                        this.iint = tile;
                    }
                }
                MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint), this.afint, this.agint);
                this.aa.aintint_void(Obj_g.bint_int(this.gint) - Obj_d.cint_int(0), Obj_g.bint_int(this.hint) - Obj_d.dint_int(0));
                // The step ends once the destination is passed or within one more move
                if ((this.gint - this.aUint < 0 ? -1 : 1) == (this.bint < 0 ? -1 : 1)
                        && (this.hint - this.aVint < 0 ? -1 : 1) == (this.cint < 0 ? -1 : 1)) {
                    this.bjint++;
                    this.bkint = 1;
                    this.am_void();
                } else if (Obj_g.eint_int(this.gint - this.aUint) <= Obj_g.eint_int(Obj_g.bint_int(this.bint * Obj_g.b_))
                        && Obj_g.eint_int(this.hint - this.aVint) <= Obj_g.eint_int(Obj_g.bint_int(this.cint * Obj_g.b_))) {
                    this.bjint++;
                    this.bkint = 1;
                    this.am_void();
                }
            }
        }
    }

    private void aq_void() {
        if (!Obj_g.dint_boolean(5) && !Obj_g.dint_boolean(11)) {
            this.bjint = 108;
            this.bkint = 1;
            if (this.fh != null) {
                final int dy = this.fh.hint - this.hint;
                final int dx = this.fh.gint - this.gint;
                this.ih_void(this.fh);
                // Base animation: 108 for mostly sideways relative to the facing, otherwise 116 or
                // 124 by side. Facings 1 and 3 use opposite sign tests for 124.
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 108;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 124;
                            break;
                        }
                        this.bjint = 116;
                        break;
                    default:
                        break;
                }
            } else {
                this.fh = ahboolean_Obj_h(this, false);
                this.bsint = 0;
                if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
                    // ih is static and shared by all instances. It is picked only when abytes[3]
                    // is 3 or 5.
                    ih = ahboolean_Obj_h(this, true);
                    this.btint = 0;
                }
            }
            // Type values below 9 shift the animation by abytes[3] - 1; 0 gives -1. Values of 9
            // and above get no shift.
            if (this.abytes[3] < 9) {
                this.bjint += this.abytes[3] - 1;
            }
            // Both counters grow by one on each call. at_void resets them when the target changes,
            // and the other branch sets them to -1.
            this.btint++;
            this.bsint++;
            if (this.fh != null) {
                this.R_void();
                this.qint_void(this.iintint_int(this.fh.gint, this.fh.hint));
            }
        } else {
            this.Jint = -1;
            this.Kint = 0;
            this.bsint = -1;
            this.btint = -1;
            MainCanvas.adint = 8;
        }
    }

    private void ar_void() {
        if (this.abytes[0] == 4 && this.abytes[14] != 0) {
            // In this branch bkint keeps its previous value.
            this.bjint = 37;
            if (this.fh != null) {
                final int dx = this.fh.gint - this.gint;
                final int dy = this.fh.hint - this.hint;
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dy > 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 85;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 101;
                            break;
                        }
                        this.bjint = 93;
                        break;
                    default:
                        break;
                }
            }
            // Types 4 and 5 add 2, 6 adds 4 and 7 adds 6. Every other type adds nothing.
            if (this.abytes[3] != 4 && this.abytes[3] != 5) {
                if (this.abytes[3] == 6) {
                    this.bjint += 4;
                } else if (this.abytes[3] == 7) {
                    this.bjint += 6;
                }
            } else {
                this.bjint += 2;
            }
        } else {
            this.bjint = 37;
            this.bkint = 1;
            if (this.fh != null) {
                final int dx = this.fh.gint - this.gint;
                final int dy = this.fh.hint - this.hint;
                if (this.Jint == -1) {
                    this.ih_void(this.fh);
                }
                switch (this.abytes[1]) {
                    case 0:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dy <= 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 1:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dx <= 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 2:
                        if (Obj_g.eint_int(dy) < Obj_g.eint_int(dx >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dy > 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    case 3:
                        if (Obj_g.eint_int(dx) < Obj_g.eint_int(dy >> 2)) {
                            this.bjint = 37;
                            break;
                        }
                        if (dx > 0) {
                            this.bjint = 69;
                            break;
                        }
                        this.bjint = 53;
                        break;
                    default:
                        break;
                }
            }
            if (this.abytes[3] < 9) {
                // Shift binds looser than minus, so this adds (abytes[3] - 1) * 2. For example,
                // abytes[3] = 4 adds 6.
                this.bjint += this.abytes[3] - 1 << 1;
            }
            // && binds tighter than ||. Only MainCanvas.hh steps back one frame: when Bboolean is
            // set, or Gint is 8, or aKint is below half of lintint_int(type, 4) for a type other
            // than 3, 4 and 5.
            if (this == MainCanvas.hh && (MainCanvas.Bboolean || this.aKint < MainCanvas.lintint_int(this.abytes[3], 4) / 2
                    && this.abytes[3] != 4 && this.abytes[3] != 5 && this.abytes[3] != 3 || Gint == 8)) {
                this.bjint--;
            }
        }
    }

    private void as_void() {
        if (MainCanvas.Bboolean) {
            // The upper 16 bits hold a count, the lower 16 bits a progress value
            if ((MainCanvas.hints[aint_int(this.abytes[3])] & ~0xffff) != 0) {
                // The lower half is cleared first, so the progress written below replaces it.
                MainCanvas.hints[aint_int(this.abytes[3])] &= ~0xffff;
                if (this.aKint <= MainCanvas.lintint_int(this.abytes[3], 5)) {
                    // Progress is the full value times aKint / lintint_int(type, 5). With a full
                    // value of 100, a limit of 20 and aKint 5, this gives 25. Returning here
                    // leaves Bboolean set, so the update repeats.
                    MainCanvas.hints[aint_int(this.abytes[3])] |= MainCanvas.lintint_int(this.abytes[3], 7) * this.aKint
                            / MainCanvas.lintint_int(this.abytes[3], 5);
                    return;
                }
                // Once aKint passes the limit, the count drops by one and the progress refills.
                // For example, a count of 3 becomes 2 with the lower half set to lintint_int(type,
                // 7).
                MainCanvas.hints[aint_int(this.abytes[3])] = (MainCanvas.hints[aint_int(this.abytes[3])] >> 16) - 1 << 16;
                MainCanvas.hints[aint_int(this.abytes[3])] |= MainCanvas.lintint_int(this.abytes[3], 7);
            }
            MainCanvas.Bboolean = false;
            this.aKint = 0;
        }
    }

    // Picks new targets and resets the counters when they change.
    private void at_void() {
        Obj_h previous = this.fh;
        this.fh = ahboolean_Obj_h(this, false);
        if (previous != this.fh) {
            this.bsint = 0;
            if (this.fh != null) {
                // A newly chosen target gets akint 112. An unchanged target keeps its value.
                this.fh.akint = 112;
            }
        }
        if (this.fh != null && (this.abytes[3] == 3 || this.abytes[3] == 5)) {
            previous = ih;
            ih = ahboolean_Obj_h(this, true);
            if (previous != ih) {
                this.btint = 0;
                if (ih != null) {
                    ih.akint = 112;
                }
            }
        }
    }

    // True when a target stands on a different tile level than this object.
    private boolean k_boolean() {
        // ih is static and is compared even when fh is null.
        return this.fh != null && this.iint != this.fh.iint || ih != null && this.iint != ih.iint;
    }

    // Checks whether a step from the given cell in the given direction is possible and, if so, starts it.
    private boolean cintintint_boolean(final int cell, final int dx, final int dy) {
        boolean result;
        // Diagonal steps and the no-target case are refused outright.
        if (dx != 0 && dy != 0 || this.fh == null) {
            result = false;
        } else if ((this.fh.gint - this.gint < 0 ? -1 : 1) != -dx && (this.fh.hint - this.hint < 0 ? -1 : 1) != -dy
                && (Obj_g.eint_int(Obj_g.bint_int(this.fh.hint - this.hint)) >= 10 || (this.fh.hint - this.hint < 0 ? -1 : 1) != dy)
                && (Obj_g.eint_int(Obj_g.bint_int(this.fh.gint - this.gint)) >= 10 || (this.fh.gint - this.gint < 0 ? -1 : 1) != dx)) {
            int next;
            if (dx != 0 && dy == 0) {
                next = cell + dx;
                // A horizontal step also requires the current cell to be at this object's level.
                if ((MainCanvas.kintint_int(0, cell) & ~0xf0) != this.iint) {
                    return false;
                }
            } else if (dy < 0) {
                next = cell - Obj_d.c_int() * 3;
            } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, cell - Obj_d.c_int()), 16)) {
                next = cell - (Obj_d.c_int() << 1);
            } else {
                next = cell;
            }
            // A negative cell index means the candidate is outside the map and is never read.
            if (next >= 0) {
                final int raw = MainCanvas.kintint_int(0, next);
                final int level = raw & ~0xf0;
                // The candidate must be at least two levels above iint, and acint must be 0.
                if (level - 2 >= this.iint && this.acint == 0) {
                    this.bintintintintintint_void(cell, dx, dy, level, next, raw);
                    // The step has already been started when this check runs. A flagged cell while
                    // Iint is 2 or 0, or a target on another level, clears Iint and Jint and
                    // reports failure.
                    if (MainCanvas.bintint_boolean(raw, 16) && (this.Iint == 2 || this.Iint == 0) || this.k_boolean()) {
                        this.Iint = -1;
                        this.Jint = -1;
                        return false;
                    }
                    return true;
                }
                // Vertical moves retry one row closer
                if (dy != 0) {
                    if (dy < 0) {
                        next = cell - (Obj_d.c_int() << 1);
                    } else if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, cell - Obj_d.c_int()), 16)) {
                        next = cell - Obj_d.c_int();
                    } else {
                        next = cell;
                    }
                    final int retryRaw = MainCanvas.kintint_int(0, next);
                    final int retryLevel = retryRaw & ~0xf0;
                    if (next >= 0 && retryLevel - 2 >= this.iint && this.acint == 0) {
                        this.bintintintintintint_void(cell, dx, dy, retryLevel, next, retryRaw);
                        if (MainCanvas.bintint_boolean(retryRaw, 16) && (this.Iint == 2 || this.Iint == 0) || this.k_boolean()) {
                            this.Iint = -1;
                            this.Jint = -1;
                            return false;
                        }
                        return true;
                    }
                }
            }
            result = false;
        } else {
            result = false;
        }
        return result;
    }
}
