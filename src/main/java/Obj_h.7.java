final class Obj_h {
    private static int[] lints;
    private static int[] mints;
    private static int anint;
    private static int[] nints;
    private static int[] oints;
    public static Obj_h ih;
    public static Obj_h jh;
    static Obj_h kh;
    public static int Gint;
    private static int[] yints;
    public Obj_a aa;
    private int adint;
    public Obj_h ah;
    private int akint;
    public short ashort;
    private int bsint;
    public Obj_h fh;
    public int fint;
    public int gint;
    private int[] gints;
    public Obj_h hh;
    public int hint;
    private int[] hints;
    public int iint;
    private int[] iints;
    public int jint;
    private int[] jints;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private int aJint = 0;
    private boolean Lboolean = false;

    public final int bh_int(Obj_h other) {

        return bintint_int(other.gint, other.hint);
    }

    public final int ch_int(Obj_h other) {

        int dx = Obj_g.bint_int(other.gint - gint);
        int dy = Obj_g.bint_int(other.hint - hint);

        return dx * dx + dy * dy;
    }

    public final int aintint_int(int px, int py) {

        int dx = Obj_g.bint_int(px - gint);
        int dy = Obj_g.bint_int(py - hint);

        return dx * dx + dy * dy;
    }

    public final int bintint_int(int px, int py) {

        return cintint_int(px - gint, py - hint);
    }

    // Octagonal approximation of the Euclidean length of (dx, dy)
    public static int cintint_int(int dx, int dy) {

        if (dx < 0)
            dx = -dx;

        if (dy < 0)
            dy = -dy;

        int min;
        if (dx > dy)
            min = dy;
        else
            min = dx;

        // Each shift term uses integer division, so the result is dx + dy minus about 5/8 of the
        // smaller side. For dx=40, dy=30: min=30, 70 - 15 - 7 + 3 = 51, against a true length of
        // 50.
        int approx = dx + dy - (min >> 1) - (min >> 2) + (min >> 3);

        return approx;
    }

    // Outlines a triangle with three lines
    public static void aintintintintintint_void(int x1, int y1, int x2, int y2, int x3, int y3) {

        Obj_g.bintintintint_void(x1, y1, x2, y2);
        Obj_g.bintintintint_void(x3, y3, x2, y2);
        Obj_g.bintintintint_void(x1, y1, x3, y3);
    }

    private void J_void() {

        akint = 112;
    }

    // Draws the three arrow heads marking this object as the other's target
    public final void bh_void(Obj_h other) {

        // The object held in kh never draws markers for anyone; it only clears the other's target.
        if (this == kh) {
            other.fh = null;
            return;
        }

        // Type 6, type 0 or ashorts[0] == -1 all fall to the final else, which clears the other's
        // target instead of drawing.
        if (abytes[0] != 6 && abytes[0] != 0 && ashorts[0] != -1) {
            if (abytes[0] == 1 || MainCanvas.Lboolean) {
                other.fh = null;
                return;
            }

            if (this != jh) {
                if (Gint != 12 && Gint != 13) {
                    if (aJint > 0) {
                        if (other.abytes[3] == 1 || (other.abytes[3] == 3 && fh != ih)) {
                            akint = 46;
                        } else if (other.abytes[3] == 3 && fh == ih) {
                            akint = 51;
                        } else if (other.abytes[3] == 2) {
                            akint = 45;
                        } else if (other.abytes[3] == 4 || other.abytes[3] == 5 || other.abytes[3] == 6) {
                            akint = other.bsint + 45;
                            akint = Obj_g.gintint_int(63, akint);
                        } else if (other.abytes[3] == 7) {
                            akint = 63;
                        } else {
                            akint = 39;
                        }
                    } else if ((akint - 39) / 2 > 0) {
                        // Once the timer runs out, the size shrinks by half its excess over 39 per
                        // call. 63 becomes 51, 45, 42, 41, 40, and then 39, because the halved
                        // step rounds to 0.
                        akint -= (akint - 39) / 2;
                    } else {
                        akint = 39;
                    }

                    int size = akint;
                    int colorIndex = 0;
                    int yOffset = 22;
                    if (abytes[0] == 4) {
                        yOffset = 58;
                    }

                    if (Gint == 0) {
                        // When Gint is 0, one image is drawn in place of the arrows, so neither
                        // the colour clamp nor size is used there.
                        MainCanvas.abs[46].aGraphicsintintintint_void(Obj_g.aGraphics, 28, Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset - 10, 0);
                    } else {
                        if (abytes[0] != 2) {
                            colorIndex = Obj_g.bint_int(Obj_g.eintint_int(Obj_g.aint_int(ashorts[0]), Obj_g.aint_int(ashorts[1] / 3))) - 1;
                        }

                        // Clamps the computed index into yints, so any ashorts ratio maps to its
                        // first or last entry.
                        if (colorIndex < 0) {
                            colorIndex = 0;
                        }

                        if (colorIndex >= yints.length) {
                            colorIndex = yints.length - 1;
                        }

                        if (aJint <= 0) {
                            Obj_g.aint_void(yints[colorIndex]);
                        } else {
                            Obj_g.aint_void(16777215);
                        }

                        // Left, right and top heads each put their tip size/2 from the centre and
                        // their 16-pixel-wide base 8 pixels further out, so every head points
                        // inward.
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset);
                        // The value 0 is set before the outlines only when aJint <= 0. Otherwise
                        // the outlines reuse the value set for the fill.
                        if (aJint <= 0) {
                            Obj_g.aint_void(0);
                        }

                        aintintintintintint_void(Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - (size >> 1) - Obj_d.cint_int(0) - 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        aintintintintintint_void(Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) + (size >> 1) - Obj_d.cint_int(0) + 8, Obj_g.bint_int(hint) - Obj_d.dint_int(0) + 8 - yOffset);
                        aintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0), Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset, Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
                                Obj_g.bint_int(hint) - (size >> 1) - Obj_d.dint_int(0) - 8 - yOffset);
                    }
                    if (abytes[0] == 6) {
                        MainCanvas.hh.fh = null;
                    }

                }
            }
        } else {
            other.fh = null;
            return;
        }
    }

    private void K_void() {

        // Copies the first adint entries from the shared static tables. Both the sources and these
        // arrays must hold at least adint entries.
        for (int i = 0; i < adint; i++) {
            gints[i] = lints[i];
            hints[i] = mints[i];
            iints[i] = nints[i];
            jints[i] = oints[i];
        }
    }

    private void L_void() {

        anint = 1;
        iints[0] = Obj_g.aint_int(21);
        jints[0] = Obj_g.aint_int(21);
        gints[0] = Obj_g.cintint_int(gint, iints[0] >> 1);
        hints[0] = Obj_g.cintint_int(hint, jints[0] >> 1);
    }

    public final void abyteintintintintintintintint_void(byte type, int px, int py, int kind, int flags, int stat1, int stat2, int shortVal, int index) {

        abytes[0] = type;
        // The cast keeps only the low 8 bits, so a shortVal of 200 is stored as -56.
        ashorts[1] = (byte) (shortVal);
        abytes[14] = (byte) kind;
        gint = Obj_g.aint_int(px);
        hint = Obj_g.aint_int(py);
        dint = flags;
        ashorts[0] = ashorts[1];
        abytes[2] = (byte) index;

        // If the low two flag bits are neither 2 nor 3 and index is negative, abytes[16] keeps
        // whatever it held before.
        if ((flags & 3) == 2) {
            abytes[16] = -1;
        } else if (abytes[2] >= 0) {
            abytes[16] = 0;
        }

        abytes[19] = 0;
        ashorts[7] = (short) stat1;
        ashorts[6] = (short) stat2;

        if ((dint & 3) == 3) {
            if (abytes[2] >= 0) {
                abytes[16] = 0;
                byte bx = MainCanvas.abytess[abytes[2]][0];
                byte by = MainCanvas.abytess[abytes[2]][1];

                int dxTo;
                int dyTo;
                if (bx >= 0 && by >= 0) {
                    dxTo = gintint_int(by, bx) - gint;
                    dyTo = hintint_int(by, bx) - hint;
                } else {
                    dxTo = MainCanvas.nintint_int(-by, -bx) - gint;
                    dyTo = MainCanvas.ointint_int(-by, -bx) - hint;
                }

                // Picks the dominant axis toward the target: 0 for +x, 8 for -x, 12 for +y, 4 for
                // -y. A tie goes to the y axis.
                if (Obj_g.eint_int(dxTo) > Obj_g.eint_int(dyTo)) {
                    if (dxTo > 0) {
                        abytes[15] = 0;
                    } else {
                        abytes[15] = 8;
                    }
                } else if (dyTo > 0) {
                    abytes[15] = 12;
                } else {
                    abytes[15] = 4;
                }

                // abytes[15] >> 2 gives 0, 2, 3 or 1. XOR with 2 swaps 0 with 2 and 1 with 3,
                // selecting the opposite side.
                int axis = abytes[15] >> 2;
                int len = 0;
                switch (axis ^ 2) {
                case 0:
                    // Each cell spans 7 ints. Entries 2 and 3 each pack two signed 16-bit values,
                    // with the high half taken by >> 16 and the low half by the short cast.
                    len = Obj_g.eint_int((short) (MainCanvas.aintss[by][bx * 7 + 2] >> 16));
                    break;
                case 1:
                    len = Obj_g.eint_int((short) MainCanvas.aintss[by][bx * 7 + 2]);
                    break;
                case 2:
                    len = Obj_g.eint_int((short) (MainCanvas.aintss[by][bx * 7 + 3] >> 16));
                    break;
                case 3:
                    len = Obj_g.eint_int((short) MainCanvas.aintss[by][bx * 7 + 3]);
                }

                int half = len >> 1;
                // The half length is never passed as 0; a length of 0 or 1 gives 1.
                bintintintint_void(by, bx, axis ^ 2, half == 0 ? 1 : half);
            }

            aN_void();
            aa.bintint_void(0, -1);
            l_void();
        } else {

            // Kind 31 is caught here first, so the branch below only sees 32 to 39, 41 and 46 and
            // up. Kinds 42 to 45 change nothing. Kind 40 and other kinds below 31 go to dh_void.
            if (kind == 31) {
                abytes[14] = 0;
                fint = 1;
                dint = dint | 32;
            } else if (kind == 16 || kind == 18) {
                abytes[14] = 1;
                fint = 12;
            } else if (kind >= 31 && kind != 40) {
                if (kind <= 41) {
                    dint = dint | Integer.MIN_VALUE;
                    aa.ab_void(MainCanvas.abs[27]);
                    jint = 27;
                    MainCanvas.ch_void(this);
                    abytes[8] = 11;
                } else if (kind == 46) {
                    dint = dint | Integer.MIN_VALUE;
                    abytes[14] = MainCanvas.bbytes[kind];
                    fint = 10;
                    aa.ab_void(MainCanvas.abs[27]);
                    jint = 27;
                    abytes[8] = 11;
                } else if (kind >= 47) {
                    abytes[14] = MainCanvas.bbytes[kind];
                    // For example, kind 47 gives fint 2 and kind 50 gives 5.
                    fint = kind - 47 + 2;
                }
            } else {
                MainCanvas.dh_void(this);
            }

            if (kind == 0 || kind == 1 || kind == 27) {
                // These bits are added for kinds 0, 1 and 27 whichever branch ran above.
                dint = dint | 0x801000;
            }

        }

        if (type != 4) {
            k_void();
        } else {
            ashort = 0;
            ahintbyteint_void(this, ashort, abytes[1], -1);
        }

        // Masking with ~240 clears bits 4 to 7 of the result.
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~240;
        dh_void(this);
    }

    public final void ch_void(Obj_h newTarget) {

        // Sets fh and ah together, so both fields refer to the same object afterwards.
        fh = newTarget;
        ah = newTarget;
    }

    public final void abyte_void(byte value) {

        // Type 2 stores the value as given. Other types store a quarter, truncated toward zero, so
        // 10 gives 2 and -5 gives -1.
        if (abytes[0] == 2) {
            abytes[1] = value;
        } else {
            abytes[1] = (byte) (value / 4);
        }
    }

}
