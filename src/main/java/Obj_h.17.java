final class Obj_h {

    static Obj_h dh;
    static Obj_h lh;
    static Obj_h kh;
    static Obj_a ba;

    private int aAint;
    private int aCint;
    private int aFint;
    private int aGint;
    private int aIint;
    private int aMint;
    private int aNint;
    private int aSint;
    public Obj_a aa;
    private int abint;
    private int adint;
    private int afint;
    private int agint;
    public Obj_h ah;
    private int alint;
    private int amint;
    Obj_h bh;
    private int cdint;
    public int fint;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int jint;
    public int kint;

    int aint = 0, bint = 0, cint = 0, dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];

    private boolean oboolean = false;
    private int aDint = -1;
    private boolean yboolean = false;
    private int aHint = 0;
    public boolean gboolean = false;
    private int aKint = 0;
    private int aLint = 0;
    private boolean Mboolean = false;

    private void fintint_void(int i, int j) {
        if (!MainCanvas.Mboolean && this == kh) {
            MainCanvas.oboolean = true;
            MainCanvas.x_void();
            MainCanvas.mint_void(250);
            Obj_h obj = MainCanvas.bh;
            MainCanvas.bh = null;
            if (obj != null) {
                MainCanvas.hh = obj;
                // kh is cleared only when MainCanvas.bh held an object. Otherwise this object
                // stays kh and the call can run again.
                kh = null;
                // hand this object's position over to the taken-over object
                obj.alint = obj.gint = gint;
                obj.amint = obj.hint = hint;
                obj.aDint = obj.iint = iint;
                obj.jint_void(0);
                obj.aa.aintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint));

                abytes[0] = 2;
                // -(i - gint) + gint equals 2*gint - i, which mirrors i around this object's
                // position. For example, gint 10 and i 14 give 6.
                obj.dintint_void(-(i - gint) + gint, -(j - hint) + hint);
            }

            if (e_boolean()) aAint = 48;
            abytes[17] = 1;
            lh = this;
        }
    }

    private void gh_void(Obj_h other) {
        fintint_void(other.gint, other.hint);
    }

    private void gintint_void(int i, int j) {
        // 0x800 is 2048, so this returns when bit 0x800 is set. s_void clears that bit before
        // calling here.
        if (MainCanvas.Mboolean && (dint & 0x800) == 2048) return;

        Obj_h obj = null;
        // reuse an object that is already attached to this one
        for (Obj_h enemy = dh; enemy != null; enemy = enemy.bh) {
            // Only the first match in the dh list is reused, because of the break.
            if (enemy.abytes[0] == 4 && enemy.abytes[6] == 2) {
                if (enemy.ah == this) {
                    obj = enemy;
                    enemy.abyteh_void((byte) 0, null);
                    break;
                }
            }
        }
        if (obj == null) {
            obj = MainCanvas.aintintbooleanbooleanint_Obj_h(gint, hint, (dint & 32) != 0, !e_boolean() ? Obj_g.aintint_int(0, 2) == 0 : false, -1);
            obj.gboolean = true;
            if (e_boolean()) {
                obj.abytes[14] = 0;
                obj.fint = 3;
            }

            if ((dint & 32) == 32) {
                obj.abyteh_void((byte) 9, MainCanvas.hh);
            }
            // Counted only for newly created objects, not for reused ones.
            MainCanvas.afint++;
        }
        obj.aa.aintint_void(Obj_g.bint_int(gint), Obj_g.bint_int(hint));

        obj.iint = iint;
        // Keeps MainCanvas.agint from going below zero.
        if (--MainCanvas.agint < 0) MainCanvas.agint = 0;

        abytes[0] = 2;
        // This mirrors i and j around this object's position, as fintint_void does.
        obj.dintint_void(-(i - gint) + gint, -(j - hint) + hint);
        if (e_boolean()) aAint = 48;
        abytes[17] = 1;
    }

    private void hh_void(Obj_h other) {
        gintint_void(other.gint, other.hint);
    }

    public final void s_void() {
        // This assumes MainCanvas.bh is non-null whenever this object is MainCanvas.hh.
        if (this == MainCanvas.hh) {
            MainCanvas.bh.jint_void(0);
        }

        if (MainCanvas.aMint >= 0 && ((dint & 0x800000) == 0x800000 || (dint & 0x4000) == 0x4000)) {
            MainCanvas.aCint = 1708;
            MainCanvas.A_void();
        }

        // The bit is cleared only after the test above has read it.
        dint &= ~0x800000;

        if (MainCanvas.aNint == 84) {
            MainCanvas.aSint++;
        }

        // Clearing 0x800 here keeps the early return in gintint_void from firing on the call
        // below.
        dint &= ~0x800;
        boolean flag = e_boolean();
        if (!flag) {
            // This clears the low bit, so 5 becomes 4.
            if ((abytes[1] & 1) == 1) abytes[1] = (byte) (abytes[1] - 1);
            // release objects attached to this one
            if (abytes[0] == 3) {
                Obj_h obj = dh;
                while (obj != null) {
                    if (obj.abytes[6] == 2 && obj.ah == this) {
                        obj.ahboolean_boolean(this, false);
                        obj.abyteh_void(obj.abytes[7], MainCanvas.hh);
                    }
                    obj = obj.bh;
                }
            }
        } else {
            // abytes[0] must be tested before line 156 overwrites it. Passing this object's own
            // position makes the mirrored target equal to gint and hint.
            if (abytes[0] == 3) {
                gintint_void(gint, hint);
            }
            abytes[0] = 6;
            // dint is reset only after gintint_void has read its 0x800 and 32 bits.
            dint = 0;
            adint = 0;
        }
        abytes[12] = 0;
        aa.a_void();

        if (c_boolean()) {
            aa.ab_void(MainCanvas.abs[55]);
            aa.bintint_void(1, 1);
        } else {
            aa.ab_void(MainCanvas.abs[54]);
            if (flag) aa.bintint_void(26, 1);
            else aa.bintint_void((abytes[1] >> 1) + 16, 1);
        }
        aKint = 0;
        aLint = 0;
        // This is set again because gintint_void may have changed abytes[0] to 2.
        abytes[0] = 6;
        cdint = 0;
        ashorts[0] = 0;
        bint = 0;
        cint = 0;
        aint = 0;
        dint |= 0x400;
        MainCanvas.bintintboolean_void(1, 15, true);
        aint = 0;
        aLint = 0;
        MainCanvas.bintintint_void(gint, hint, 576);
        MainCanvas.aintintintinth_void(gint, hint, 75, Obj_g.aint_int(120), this);
    }

    private void Y_void() {
        if (aa != null) {
            // && binds tighter than ||, so this reads abytes[0] == 4 || (abytes[0] == 6 && (dint &
            // 3) == 1).
            if (abytes[0] == 4 || abytes[0] == 6 && (dint & 3) == 1) {
                aa.a_Obj_b().eint_void(0);
                aa.a_Obj_b().aint_void(-1);
                // 0x80000000 is the sign bit, so this holds exactly when dint is negative.
                if ((dint & 0x80000000) == 0x80000000) {
                    aa.a_Obj_b().aint_void(abytes[14]);
                    aa.a_Obj_b().eint_void(fint);
                } else {
                    aa.a_Obj_b().eint_void(fint);
                    // Positive values are capped at 1, and zero or negative values pass unchanged.
                    aa.a_Obj_b().aint_void(abytes[14] > 0 ? 1 : abytes[14]);
                }
            }

            if (MainCanvas.Nboolean) {
                aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint, Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint);
            } else {
                aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0));
            }

            if (abytes[0] == 5 && abint == 1) {
                if (Obj_g.aintint_int(0, 100) > 98 && (aa.a_int() != 5 && aa.a_int() != 6 && aa.a_int() != 7 && aa.a_int() != 8)) {
                    // Indices 1 to 4 map to 5 to 8. For example, index 1 becomes 5.
                    aa.bintint_void(4 + aa.a_int(), 1);
                }
                if ((aa.a_int() == 7 || aa.a_int() == 8) && aa.a_boolean()) {
                    // Index 7 or 8 maps back to 3 or 4.
                    aa.bintint_void(aa.a_int() - 4, -1);
                }
                if (bh_int(MainCanvas.hh) < Obj_g.aint_int(90)) {
                    if (!yboolean) {
                        aFint = Obj_g.aintint_int(4, 8);
                        aGint = Obj_g.aintint_int(-2, 3);
                        // The random value is reduced to a direction of -1 or +1, and index 6 or 5
                        // is chosen to match.
                        if (aGint < 0) {
                            aGint = -1;
                            aa.bintint_void(6, -1);
                        } else {
                            aGint = 1;
                            aa.bintint_void(5, -1);
                        }
                    }
                    yboolean = true;
                }
                if (yboolean) {
                    // move along a parabola while jumping away
                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + aGint * aFint * aHint, Obj_g.bint_int(hint) - Obj_d.dint_int(0) - aHint * aHint / 2);
                    aHint++;
                }
            }

            // The tile path is skipped only during the first 40 steps of a jump in state 5 with
            // abint 1.
            if (abytes[0] != 5 || abint != 1 || aHint >= 40) {
                int tile = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint)));
                if (abytes[0] == 6 && (dint & 3) == 1) {
                    if (abytes[1] != 0 && abytes[1] != 2) {
                        ba.bintint_void(0, 1);
                    } else {
                        ba.bintint_void(1, 1);
                    }
                    ba.aint_int(0);
                    ba.aintint_void(aa.aint, aa.bint);
                    ba.bint_void(3000 - cdint);
                    if (!MainCanvas.abboolean && !MainCanvas.bintint_boolean(tile, 16)) {
                        MainCanvas.abintintintintint_void(ba.a_Obj_b(), ba.a_int(), ba.b_int(), gint, hint, 0);
                    }
                }

                if (!MainCanvas.bintint_boolean(tile, 32)) {
                    if (abytes[0] == 5 && abint == 0 && aa.a_int() > 2) {
                        aa.bintint_void(0, -1);
                    }

                    aa.b_void();
                }
            } else {
                if (aIint == 0) {
                    aa.b_void();
                }
            }

            // aHint grows only while yboolean is true. Between 40 and 49 the tile path above
            // already runs again.
            if (aHint >= 50 && bh_int(MainCanvas.hh) + Obj_g.aint_int(Obj_d.gint_int(0)) > Obj_g.aint_int(MainCanvas.Gint)) {
                yboolean = false;
                aHint = 0;
                aIint = Obj_g.aintint_int(0, 2);
                aa.bintint_void(3 + Obj_g.aintint_int(0, 2), -1);
            }

            if (abytes[0] == 6 && (dint & 3) == 1) {
                Obj_b obj_b = aa.a_Obj_b();
                ab_void(obj_b);
            }
        } else {
            if (MainCanvas.Nboolean) {
                int screenX = Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint;
                int screenY = Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint;
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    // The call with true and the call with false bracket the draw on the same
                    // graphics and position.
                    MainCanvas.aGraphicshintintboolean_void(MainCanvas.bGraphics, this, screenX, screenY, true);
                }
                MainCanvas.abs[jint].aGraphicsintintintint_void(MainCanvas.bGraphics, kint, screenX, screenY, dint);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(MainCanvas.bGraphics, this, screenX, screenY, false);
                }
            } else {
                int screenX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
                int screenY = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(Obj_g.aGraphics, this, screenX, screenY, true);
                }
                MainCanvas.abs[jint].aGraphicsintintintint_void(Obj_g.aGraphics, kint, screenX, screenY, dint);
                if (abytes[0] == 5 && (abint == 2 || abint == 5)) {
                    MainCanvas.aGraphicshintintboolean_void(Obj_g.aGraphics, this, screenX, screenY, false);
                }
            }
        }
    }
}
