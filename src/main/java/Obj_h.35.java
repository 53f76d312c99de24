final class Obj_h {
    public static short[][] ashortss;
    private static int dAint;
    static Obj_h dh;
    private static int dwint;
    private static int dxint;
    private static int dyint;
    private static int dzint;
    static Obj_h kh;
    private static int dkint;
    private static int dlint;
    private static int[] Dints;
    private static int[] Eints;

    private int ajint;
    private int alint;
    private int amint;
    private int cTint;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    Obj_h mh;

    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];

    int vint = 3;
    public boolean eboolean = false;
    private int aDint = -1;
    private int dmint = 0;
    private int dnint = 0;

    private boolean t_boolean() { return ahhbooleanboolean_Obj_h(this, dh, true, true) != null; }

    private static void ahh_void(Obj_h self, Obj_h other) {
        if (other != MainCanvas.hh || self != other.mh) {
            self.ajint = 0;
            if (other.abytes[0] != 7) {
                if (self.e_boolean() && self.aint > 2850 && other.abytes[0] != 4) {
                    if (self == MainCanvas.hh)
                        self.fintint_void(self.gint, self.hint);
                    else if (self.abytes[0] == 3)
                        self.gintint_void(self.gint, self.hint);
                }
                if (self.aint > 2850 && other.abytes[0] != 4
                    && (self.e_boolean() || self.e_boolean())) {
                    if (self == MainCanvas.hh)
                        self.fintint_void(other.gint, other.hint);
                    else if (self.abytes[0] == 3)
                        self.gintint_void(other.gint, other.hint);
                }
                if (other.abytes[0] == 4 || other.abytes[0] == 1 || other.abytes[0] == 6) {
                    if (other.abytes[0] == 6 || self.aint != 0) {
                        if (other.abytes[0] != 6 && (other.dint & 0x400) == 0) {
                            if ((other.dint & 0x100) == 0 || other.abytes[0] == 4) {
                                other.ainth_void(11, self);
                                if (self == kh && other.ashorts[0] < 1)
                                    MainCanvas.lint_void(1);
                                else if (other == MainCanvas.hh && other.ashorts[0] < 1)
                                    MainCanvas.kint_void(1);
                                // At exactly the threshold jh_void is called, but the effect below
                                // needs a strictly greater value.
                                if (self.aint >= ashortss[self.vint][2])
                                    other.jh_void(self);
                            }
                            if (self.aint > ashortss[self.vint][2]) {
                                int amount = other.abytes[1];
                                if (other.eboolean)
                                    amount /= 4;
                                MainCanvas.gintintintintintint_void(other.gint, other.hint, 2, 0, 0, amount);
                            }
                        } else {
                            if (!MainCanvas.abboolean)
                                self.cTint = 1400;
                        }
                    }
                } else {
                    if (self.aint > ashortss[self.vint][2])
                        MainCanvas.bintintint_void(other.gint, other.hint, 4);
                    if (other.abytes[0] != 4 && other.abytes[0] != 1) {
                        int moveX = self.dmint;
                        int moveY = self.dnint;
                        int length = Obj_g.fintint_int(moveX, moveY);
                        int dirX = 0;
                        int dirY = 0;
                        // With zero movement both direction components stay 0 and are still
                        // projected.
                        if (length != 0) {
                            dirX = Obj_g.eintint_int(moveX, length);
                            dirY = Obj_g.eintint_int(moveY, length);
                        }
                        dintintintint_void(dirX, dirY, self.bint, self.cint);
                        int span = dlint - dkint;
                        int resultX = Obj_g.dintint_int(dirX, span);
                        int resultY = Obj_g.dintint_int(dirY, span);
                        // rotate the direction by a quarter turn and project again
                        int swap = dirX;
                        dirX = -dirY;
                        dirY = swap;
                        dintintintint_void(dirX, dirY, self.bint, self.cint);
                        span = dlint - dkint;
                        resultX += (-Obj_g.dintint_int(dirX, span));
                        resultY += (-Obj_g.dintint_int(dirY, span));
                        self.dmint = resultX;
                        self.dnint = resultY;
                        // The stored movement is replaced, not added to, and ajint is cleared
                        // again after the update.
                        self.ajint = 0;
                    }
                }
            }
        }
    }

    public static void eh_void(Obj_h obj) {
        if (obj.vint == 14 && obj == kh)
            obj.iint = 19;
        else {
            int current = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(obj.gint), Obj_g.bint_int(obj.hint)));
            int previous = MainCanvas.kintint_int(0,
                    Obj_d.aintintint_int(0, Obj_g.bint_int(obj.alint), Obj_g.bint_int(obj.amint)));
            // Clearing bits 4 to 7 keeps the low part, e.g. 0x35 becomes 0x05. Bits 16 and 32 are
            // still tested on the unmasked values.
            int currentBase = current & ~0xf0;
            int previousBase = previous & ~0xf0;
            // When this test fails, iint keeps its earlier value.
            if ((previousBase == obj.aDint || !MainCanvas.bintint_boolean(current, 16) || obj.aDint >= 16)
                    && (currentBase <= obj.aDint
                        || (MainCanvas.bintint_boolean(current, 16)
                            == MainCanvas.bintint_boolean(previous, 16)))
                    && (obj.b_boolean() || !MainCanvas.bintint_boolean(current, 32)))
                obj.iint = currentBase;
        }
    }

    // sums the third and fourth values of every stored entry
    private static void aO_void() {
        dxint = 0;
        dyint = 0;
        // Only the first dwint entries are summed, so values past them from earlier fills are
        // ignored.
        int end = dwint << 2;
        for (int index = 0; index < end; index += 4) {
            dxint += Dints[index + 2];
            dyint += Dints[index + 3];
        }
    }

    // stores four values as one entry while there is room left
    private static void eintintintint_void(int first, int second, int third, int fourth) {
        // Dints holds four ints per entry and dwint counts entries. Once full, later entries are
        // dropped without notice.
        if (dwint < Dints.length / 4) {
            int offset = dwint << 2;
            Dints[offset] = first;
            Dints[offset + 1] = second;
            Dints[offset + 2] = third;
            Dints[offset + 3] = fourth;
            dwint++;
        }
    }

    // intersects every edge of the first point list with every edge of the second one
    // and stores the resulting point in dzint/dAint (-1/-1 when nothing intersects)
    private static void aintsints_void(int[] first, int[] second) {
        int count = 0;
        for (int start = 0; start < first.length; start += 2) {
            int startX = first[start];
            int startY = first[start + 1];
            int endX;
            int endY;
            if (start + 2 < first.length) {
                endX = first[start + 2];
                endY = first[start + 3];
            } else {
                endX = first[0];
                endY = first[1];
            }
            for (int otherStart = 0; otherStart < second.length; otherStart += 2) {
                int otherStartX = second[otherStart];
                int otherStartY = second[otherStart + 1];
                int otherEndX;
                int otherEndY;
                if (otherStart + 2 < second.length) {
                    otherEndX = second[otherStart + 2];
                    otherEndY = second[otherStart + 3];
                } else {
                    otherEndX = second[0];
                    otherEndY = second[1];
                }
                // Edges wrap around: the last point of each list joins back to the first, so each
                // list is treated as a closed outline given as x,y pairs.
                int result = Obj_g.aintintintintintintintint_int(endX, endY, startX,
                        startY, otherEndX, otherEndY, otherStartX, otherStartY);
                if (result == 1) {
                    Eints[count] = Obj_g.f_;
                    Eints[count + 1] = Obj_g.g_;
                    count += 2;
                }
            }
        }
        // With no hit, dzint and dAint are set to -1 rather than left with the previous result.
        if (count == 0) {
            dzint = -1;
            dAint = -1;
        } else if (count == 2) {
            dzint = Eints[0];
            dAint = Eints[1];
        } else {
            if (count != 4) {
                dzint = 0;
                dAint = 0;
                // Three or more than four hits are averaged with integer division, so (0,0),
                // (5,0), (0,5) give (1,1).
                for (int index = 0; index < count; index += 2) {
                    dzint += Eints[index];
                    dAint += Eints[index + 1];
                }
                int points = count / 2;
                dzint /= points;
                dAint /= points;
                return;
            }
            // Exactly two hits give their midpoint, e.g. (10,20) and (30,40) give (20,30).
            dzint = Eints[0] + (Eints[2] - Eints[0]) / 2;
            dAint = Eints[1] + (Eints[3] - Eints[1]) / 2;
        }
    }
}
