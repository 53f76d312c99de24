final class Obj_h {
    public static int Pint;
    public static short[][] ashortss;
    private static int awint;
    private static int axint;
    public static short[][] bshortss;
    private static int dcint;
    private static int[] kints;
    private static int[] lints;
    private static int[] mints;
    private static int anint;
    private static int aoint;
    private static int[] nints;
    private static int[] oints;
    static Obj_h kh;
    private int[] Aints;
    public int Cint;
    public int Dint;
    private boolean Nboolean;
    int Nint;
    public int Wint;
    public int Zint;
    private int aAint;
    public Obj_a aa;
    public Obj_h ah;
    private int alint;
    private int amint;
    public short ashort;
    private int bIint;
    private int bLint;
    private int bMint;
    private int bNint;
    private int bOint;
    private int bPint;
    private int bQint;
    private int bRint;
    private int bSint;
    private int bTint;
    private int bVint;
    private int bWint;
    private int bXint;
    private int bkint;
    int[] cints;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int jint;
    public int kint;
    boolean lboolean;
    Obj_h mh;
    public Obj_h nh;
    private Obj_h sh;
    private boolean vboolean;
    int aint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    int vint = 3;
    private int aDint = -1;
    private int aKint = 0;

    private void cboolean_void(boolean bool) {
        m_void();
        K_void();
        M_void();
        m_void();
        K_void();
        dh_void(this);
        int i;
        if (!lboolean && this == kh) {
            // check each of the four corners stored in Aints
            for (i = 0; i < 4; i++) {
                int rawX = Aints[i << 1];
                int rawY = Aints[(i << 1) + 1];
                int scaledX = Obj_g.aint_int(rawX);
                int scaledY = Obj_g.aint_int(rawY);
                // rawY is reused to hold scaledX, so the test gets the scaled x and the scaled y.
                rawY = scaledX;
                if (aintint_boolean(rawY, scaledY)) {
                    MainCanvas.vboolean = true;
                    MainCanvas.bString = MainCanvas.cint_String(1750);
                    MainCanvas.abshortsint_void(MainCanvas.abs[2],
                            MainCanvas.abs[2].aStringintint_shorts(MainCanvas.bString, 292, 106), -1);
                    MainCanvas.axint = MainCanvas.Pint;
                    MainCanvas.awint = 2500;
                    // Stops at the first corner that hits, so the clear below runs only after all
                    // four corners pass while a message is showing.
                    break;
                }
                if (i == 3 && MainCanvas.vboolean) {
                    MainCanvas.vboolean = false;
                    MainCanvas.bString = "";
                }
            }
        }
        if (!lboolean && (!c_boolean() || this != MainCanvas.hh) && (abytes[0] != 4 || abytes[2] < 0)) {
            i = gint;
            int savedHint = hint;
            // Bit 0x200000 is cleared on every pass through this block and set again only when the
            // move is blocked or taken over by mh or ah.
            dint &= ~0x200000;
            // Both early returns also skip the nh and Wint handling at the end of this method for
            // this call.
            if (this == MainCanvas.hh && mh != null && ahhboolean_boolean(this, mh, false)) {
                dint |= 0x200000;
                sh = mh;
                return;
            }
            if (abytes[0] == 4 && (dint & 0x800) == 2048 && ah != null && ahhboolean_boolean(this, ah, false)) {
                chboolean_boolean(this, true);
                dint |= 0x200000;
                sh = ah;
                return;
            }
            // && binds tighter than ||, so the drop test (iint more than 1 below aDint) applies
            // only when abytes[0] is 4, while a rise of more than 1, a chboolean_boolean hit or
            // t_boolean blocks every type.
            if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || chboolean_boolean(this, true) || t_boolean()) {
                if (bool && abytes[0] != 2 && abytes[0] != 3) {
                    // try moving back along one axis at a time before reverting fully
                    gint = alint;
                    hint = savedHint;
                    eh_void(this);
                    dh_void(this);
                    if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || chboolean_boolean(this, true)
                            || t_boolean()) {
                        gint = i;
                        hint = amint;
                        eh_void(this);
                        dh_void(this);
                        if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1 || chboolean_boolean(this, true)
                                || t_boolean()) {
                            // hint already equals amint from the attempt above, so this completes
                            // a full revert to the last positions.
                            gint = alint;
                            iint = aDint;
                            dint |= 0x200000;
                        }
                    }
                } else {
                    if (abytes[0] == 4 && iint - aDint < -1 || iint - aDint > 1
                            || MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
                            Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))), 32) && vint <= 12) {
                        gint = alint;
                        hint = amint;
                        iint = aDint;
                    }
                    // The flag is set and dcint reset even when the test above fails and the
                    // position is kept.
                    dint |= 0x200000;
                    dcint = 0;
                }
            }
        }
        if (nh != null) {
            Obj_h target = nh;
            // Only Wint 1 is handled while nh is set.
            switch (Wint) {
                case 1:
                    {
                        target.dints_void(target.Aints);
                        // Reads as (abytes[1] + 2) & 3, the opposite of a four-way facing, e.g. 1
                        // gives 3.
                        int side = target.abytes[1] + 2 & 3;
                        int horiz = Obj_g.bint_int(gint);
                        int vert = Obj_g.bint_int(hint);
                        // idx is 2 * side. idx - 1 is reached only for side 1 or 3 (idx 2 or 6),
                        // idx - 2 only for side 2, and idx + 4 only for side 0, so every read
                        // stays within the eight corner values.
                        int idx = (target.abytes[1] + 2 & 3) << 1;
                        if (side != 0 && side != 2) {
                            if (side == 1) {
                                if (vert < target.Aints[idx + 1]) {
                                    Wint = 2;
                                    target.ashorts[4] = (short) (target.Aints[idx - 1]
                                            - target.Aints[idx + 1]);
                                }
                            } else if (vert > target.Aints[idx + 1]) {
                                Wint = 2;
                                target.ashorts[4] = (short) (target.Aints[idx + 1]
                                        - target.Aints[idx - 1]);
                            }
                        } else {
                            if (side == 0) {
                                if (horiz > target.Aints[idx]) {
                                    Wint = 2;
                                    target.ashorts[4] = (short) (target.Aints[idx]
                                            - target.Aints[idx + 4]);
                                }
                            } else if (horiz < target.Aints[idx]) {
                                Wint = 2;
                                target.ashorts[4] = (short) (target.Aints[idx - 2] - target.Aints[idx]);
                            }
                            if (Wint == 2) {
                                eint = Obj_g.aint_int(bint_int(abytes[1]));
                            }
                        }
                        if (Wint == 2) {
                            // horiz is taken from aint before aint is raised to bshortss[vint][2]
                            // below, so only vert sees the raised value. ashortss[6][6] must be
                            // nonzero. When aint equals it, horiz is 576 and vert is 288.
                            horiz = aint * 576 / ashortss[6][6];
                            horiz += nh.Zint;
                            if (horiz < 144) {
                                horiz = 144;
                            }
                            if (aint < bshortss[vint][2]) {
                                aint = bshortss[vint][2];
                            }
                            vert = aint * 288 / ashortss[6][6];
                            if (vert < 96) {
                                vert = 96;
                            }
                            idx = bint_int((nh.abytes[1] + 2 & 3) << 2);
                            if (idx > 128) {
                                horiz <<= 1;
                            }
                            // dx must be computed before horiz is overwritten on the next line,
                            // since both products scale the same horiz.
                            int dx = Obj_g.bint_int(Obj_g.dint_int(idx) * horiz);
                            horiz = Obj_g.bint_int(Obj_g.cint_int(idx) * horiz);
                            bMint = gint;
                            bNint = hint;
                            bRint = dx;
                            bSint = horiz;
                            bTint = -48 - bLint;
                            // Two thirds of dx. Division truncates toward zero, so 90 gives 60 and
                            // -90 gives -60.
                            bOint = dx - dx / 3;
                            bPint = horiz - horiz / 3;
                            bQint = vert;
                            bVint = 0;
                            bWint = Obj_g.aint_int(60);
                            // These are the same codes O_void writes to abytes[15]: 0 for dx > 0,
                            // 8 for dx < 0, then 12 or 4 from the other axis.
                            if (dx > 0) {
                                bXint = 0;
                            } else if (dx < 0) {
                                bXint = 8;
                            } else if (horiz > 0) {
                                bXint = 12;
                            } else {
                                bXint = 4;
                            }
                            lboolean = true;
                            lboolean = true;
                            MainCanvas.mint_void(250);
                            MainCanvas.bintintboolean_void(1, 17, true);
                        }
                        target.dints_void(target.Aints);
                        break;
                    }
                default:
                    break;
            }
        } else if (Wint == 3) {
            // Only reached when nh is null. With ashorts[4] = 40, Wint 3 ends once bint_int(gint)
            // passes 80.
            int limit = ashorts[4] << 1;
            if (Obj_g.bint_int(gint) > limit) {
                Wint = 0;
            }
        }
    }

    private void aintbooleanint_void(int i, boolean bool, int mode) {
        // bool forces the turn even when aint is 0.
        if (bool || aint != 0) {
            abytes[1] += i;
            // The low two bits of mode pick 4, 8 or 16 facings. A full turn spans 256, e.g. mode 2
            // with facing 3 gives 256 - 96 = 160. With mode 0, abytes[1] is changed unmasked and
            // eint is left as is.
            switch (mode & 3) {
                case 1:
                    abytes[1] &= 3;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 6));
                    break;
                case 2:
                    abytes[1] &= 7;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 5));
                    break;
                case 3:
                    abytes[1] &= 15;
                    eint = Obj_g.aint_int(256 - (abytes[1] << 4));
                    break;
                default:
                    break;
            }
            i_void();
            if ((mode & 3) != 1)
                k_void();
        }
    }

    // Picks the direction toward (Cint, Dint) into abytes[15] and the turn sign into abytes[3]
    private void O_void() {
        int dx = Cint - gint;
        int dy = Dint - hint;
        int threshold = Obj_g.bint_int(ashorts[7] * Obj_g.b_) * 24 / 16 * 10;
        if (dy <= threshold) {
            if (dx > 0)
                abytes[15] = 0;
            else
                abytes[15] = 8;
        } else if (dx <= threshold) {
            if (dy > 0)
                abytes[15] = 12;
            else
                abytes[15] = 4;
        } else {
            threshold = Obj_g.eint_int(Obj_g.aint_int(dx) / dy);
            byte dir;
            if (threshold < Obj_g.e_)
                dir = 3;
            else if (threshold < Obj_g.d_)
                dir = 2;
            else if (threshold < Obj_g.d_ * 3 / 2)
                dir = 1;
            else
                dir = 0;
            // This maps the quadrant into 16 directions. For dir 2: dx > 0, dy > 0 gives 14; dx <=
            // 0, dy > 0 gives 10; dx <= 0, dy <= 0 gives 6.
            if (dx > 0) {
                if (dy > 0)
                    dir = (byte) (16 - dir);
            } else if (dy > 0)
                dir += 8;
            else
                dir = (byte) (8 - dir);
            // With dx > 0 and dy > 0, dir 0 becomes 16, and the mask wraps it to 0.
            abytes[15] = (byte) (dir & 0xf);
            // abytes[3] is set only on this diagonal path. The axis-aligned branches above leave
            // it unchanged.
            abytes[3] = (byte) ((dir - abytes[1]) > 0 ? 1 : ((dir - abytes[1]) == 0 ? 0 : -1));
            // The sign flips when going round the other way gives a smaller eint_int value.
            if (Obj_g.eint_int((dir - abytes[1])) > Obj_g.eint_int((dir + 16 - abytes[1])))
                abytes[3] = (byte) (-abytes[3]);
        }
    }

    public final void j_void() {
        if (ah != null) {
            Obj_h target = ah;
            Cint = target.gint;
            Dint = ah.hint;
        }
    }

    public final void eint_void(int i) {
        int maxStep = 700;
        if (aint > 0) {
            // Each call removes at most 700, e.g. i = 1000 takes off 700.
            aint -= i <= 700 ? i : maxStep;
            if (aint <= 0) {
                aint = 0;
                if (abytes[0] != 3 && abytes[0] != 2)
                    if ((Obj_g.c_ & 1) == 0)
                        ahintbyteint_void(this, 0, abytes[1], -1);
                    else
                        ahintbyteint_void(this, 0, abytes[1], -1);
                else
                    k_void();
            }
            // This runs whenever aint was positive on entry, including the call that brings it to
            // 0.
            if (!Nboolean && abytes[0] != 4)
                i_void();
        }
    }

    public final void fint_void(int i) {
        if ((dint & 0x18) == 0) {
            int before = aint;
            if (abytes[0] == 1) {
                // For type 1, aint is held at MainCanvas.aJint until aKint reaches 1200. Crossing
                // aJint from below snaps aint to it and restarts aKint.
                if (aint == MainCanvas.aJint && aKint < 1200)
                    return;
                // The step is capped at ashorts[6], e.g. i = 50 with a cap of 30 adds 30. The
                // total is capped at ashorts[7].
                aint += i > ashorts[6] ? ashorts[6] : i;
                if (before < MainCanvas.aJint && aint >= MainCanvas.aJint) {
                    aint = MainCanvas.aJint;
                    aKint = 0;
                } else if (aint > ashorts[7])
                    aint = ashorts[7];
            } else {
                aint += i > ashorts[6] ? ashorts[6] : i;
                if (aint > ashorts[7])
                    aint = ashorts[7];
            }
            if (aint != before) {
                if ((dint & 0x18) != 0) {
                    dint &= ~0x18;
                    if (abytes[0] != 4 && abytes[0] != 1)
                        k_void();
                    else
                        ahintbyteint_void(this, 0, abytes[1], bkint);
                } else if (before == 0 && aint > 0) {
                    if (abytes[0] != 4 && abytes[0] != 1)
                        k_void();
                    else
                        ahintbyteint_void(this, 179, abytes[1], -1);
                }
                if (!Nboolean && abytes[0] != 4)
                    i_void();
            }
        }
    }

    public final void gint_void(int i) {
        if (abytes[1] != i) {
            abytes[1] = (byte) i;
            // This uses a 16-facing scale, e.g. facing 4 gives 256 - 64 = 192. Nothing happens
            // when the facing is unchanged.
            eint = Obj_g.aint_int(256 - (abytes[1] << 4));
            if (aint > 0)
                i_void();
            k_void();
        }
    }

    public final void k_void() {
        int i = -1;
        // Mode 1 leaves the animation untouched. Mode 2 leaves i at -1, so nothing is set.
        switch (dint & 3) {
            case 0:
                i = ashort;
                break;
            case 1:
                return;
            case 3:
                if (abytes[0] == 6) {
                    // Type 6 uses half the facing, e.g. facing 5 gives 18 before ashort is added.
                    i = (abytes[1] >> 1) + 16;
                } else {
                    int facing;
                    // For kh with bit 0x400000 set, the facing is pinned to 0.
                    if (kh == this && (dint & 0x400000) == 4194304) {
                        facing = 0;
                    } else {
                        facing = abytes[1];
                    }
                    i = aAint + (facing & 0xf);
                    if (Nint != 0 && bIint != 0) {
                        if (kh == this && (dint & 0x400000) == 4194304) {
                            i += facing + 1 & 0xf;
                            if (i < 0) {
                                // A negative index is reflected, e.g. -2 becomes 17.
                                i = 15 - i;
                            }
                        } else {
                            i += (facing + 1 & 0xf) - abytes[1];
                            if (i < 0) {
                                i = 15 - i;
                            }
                        }
                    }
                }
                i += ashort;
                break;
            default:
                break;
        }
        if (i >= 0) {
            aa.bintint_void(i, -1);
        }
    }

    public final void l_void() {
        int savedGint = gint;
        int savedHint = hint;
        aa.aint = Obj_g.bint_int(gint);
        aa.bint = Obj_g.bint_int(hint);
        gint = savedGint;
        hint = savedHint;
        // A fresh array is made on every call. It stays all zero when aa has no Obj_b.
        kints = new int[4];
        if (aa.a_Obj_b() != null) {
            if (aa.d_int() >= 0) {
                Obj_b var_b = aa.a_Obj_b();
                int frame = aa.a_int();
                int offset = aa.b_int();
                // The frame number indexes cshorts when bit 0x200000 of cint is set. Otherwise it
                // indexes bbytes, read as unsigned 0..255.
                frame = var_b.bshorts[frame] + offset;
                if ((var_b.cint & 0x200000) != 0)
                    frame = var_b.cshorts[frame];
                else
                    frame = var_b.bbytes[frame] & 0xff;
                kints[0] = var_b.gint_int(frame) + aa.aint;
                kints[1] = var_b.hint_int(frame) + aa.bint;
                kints[2] = var_b.eint_int(frame) + kints[0];
                kints[3] = var_b.fint_int(frame) + kints[1];
            } else if (aa.a_int() >= 0) {
                aa.a_Obj_b().bintsintintintint_void(kints, aa.a_int(), aa.aint, aa.bint, 0);
            } else if (aa.b_int() >= 0) {
                aa.a_Obj_b().aintsintintintint_void(kints, aa.b_int(), aa.aint, aa.bint, 0);
            }
        }
        kints[0] = Obj_g.aint_int(kints[0]);
        kints[1] = Obj_g.aint_int(kints[1]);
        kints[2] = Obj_g.aint_int(kints[2]);
        kints[3] = Obj_g.aint_int(kints[3]);
        // ashorts[2] and [3] hold the offset of gint and hint from the box corner. ashorts[4] and
        // [5] hold the box extent, truncated to short.
        ashorts[2] = (short) (gint - kints[0]);
        ashorts[3] = (short) (hint - kints[1]);
        ashorts[4] = (short) (kints[2] - kints[0]);
        ashorts[5] = (short) (kints[3] - kints[1]);
        // The draw position is shifted only after the box is measured, so kints uses the unshifted
        // coordinates.
        aa.aint -= Obj_d.cint_int(0);
        aa.bint -= Obj_d.dint_int(0);
        if (MainCanvas.Nboolean) {
            aa.aint -= MainCanvas.aiint;
            aa.bint -= MainCanvas.ajint;
        }
    }

    final void m_void() {
        // The static fields hold one box in slot 0 that is shared by every instance, so each call
        // overwrites the box of the previous object.
        aoint = ashorts[9] / 2;
        dint &= ~0xc0000;
        // Types 1, 4 and 7 get a box of aHint by aIint centred on gint and hint, e.g. gint 100
        // with aHint 20 gives a left edge of 90.
        if (abytes[0] != 1 && abytes[0] != 4 && abytes[0] != 7) {
            if (abytes[0] == 5) {
                anint = 1;
                if (aa == null) {
                    Obj_b var_b = MainCanvas.abs[jint];
                    int i = kint;
                    cints[0] = var_b.gint_int(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.hint_int(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.eint_int(i) + cints[0];
                    cints[3] = var_b.fint_int(i) + cints[1];
                } else {
                    Obj_b var_b = MainCanvas.abs[jint];
                    int i = aa.a_int();
                    int offset = aa.b_int();
                    i = var_b.bshorts[i] + offset;
                    if ((var_b.cint & 0x200000) != 0) {
                        i = var_b.cshorts[i];
                    } else {
                        i = var_b.bbytes[i] & 0xff;
                    }
                    cints[0] = var_b.gint_int(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.hint_int(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.eint_int(i) + cints[0];
                    cints[3] = var_b.fint_int(i) + cints[1];
                }
                // Bits are tested from 0x10 upward, so the lowest set bit wins. 0x20 takes x from
                // the frame, 0x40 takes y, and 0x80 takes both.
                if ((dint & 0x10) != 0) {
                    oints[0] = MainCanvas.aIint;
                    nints[0] = MainCanvas.aHint;
                    lints[0] = gint - nints[0] / 2;
                    mints[0] = hint - oints[0] / 2;
                } else if ((dint & 0x20) != 0) {
                    oints[0] = MainCanvas.aIint;
                    nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                    lints[0] = Obj_g.aint_int(cints[0]);
                    mints[0] = hint - oints[0] / 2;
                } else if ((dint & 0x40) != 0) {
                    oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                    nints[0] = MainCanvas.aHint;
                    lints[0] = gint - nints[0] / 2;
                    mints[0] = Obj_g.aint_int(cints[1]);
                } else if ((dint & 0x80) != 0) {
                    nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                    oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                    lints[0] = Obj_g.aint_int(cints[0]);
                    mints[0] = Obj_g.aint_int(cints[1]);
                } else {
                    anint = 0;
                    aoint = 0;
                    nints[0] = 0;
                    oints[0] = 0;
                }
            } else {
                anint = 0;
                aoint = 0;
                nints[0] = 0;
                oints[0] = 0;
                K_void();
            }
        } else {
            nints[0] = MainCanvas.aHint;
            oints[0] = MainCanvas.aIint;
            anint = 1;
            lints[0] = gint - nints[0] / 2;
            mints[0] = hint - oints[0] / 2;
            // With bit 0x400, types 1 and 4 replace the centred box with the frame box.
            if ((abytes[0] == 1 || abytes[0] == 4) && (dint & 0x400) == 1024) {
                if (aa == null) {
                    Obj_b var_b = MainCanvas.abs[jint];
                    int i = kint;
                    cints[0] = var_b.gint_int(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.hint_int(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.eint_int(i) + cints[0];
                    cints[3] = var_b.fint_int(i) + cints[1];
                } else {
                    Obj_b var_b = MainCanvas.abs[jint];
                    int i = aa.a_int();
                    int offset = aa.b_int();
                    i = var_b.bshorts[i] + offset;
                    if ((var_b.cint & 0x200000) != 0) {
                        i = var_b.cshorts[i];
                    } else {
                        i = var_b.bbytes[i] & 0xff;
                    }
                    cints[0] = var_b.gint_int(i) + Obj_g.bint_int(gint);
                    cints[1] = var_b.hint_int(i) + Obj_g.bint_int(hint);
                    cints[2] = var_b.eint_int(i) + cints[0];
                    cints[3] = var_b.fint_int(i) + cints[1];
                }
                nints[0] = Obj_g.aint_int(cints[2] - cints[0]);
                oints[0] = Obj_g.aint_int(cints[3] - cints[1]);
                lints[0] = Obj_g.aint_int(cints[0]);
                mints[0] = Obj_g.aint_int(cints[1]);
            }
        }
    }
}
