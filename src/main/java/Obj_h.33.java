final class Obj_h {

    static int         Eint;
    private static int dsint;
    private static int dtint;
    static Obj_h       kh;
    private static int dkint;
    private static int dlint;
    private int[]      Aints;
    private int[]      Cints;
    int                Uint;
    public int         Wint;
    private int        aMint;
    private int        aNint;
    private int        aPint;
    public Obj_a       aa;
    private int        bKint;
    private int        bLint;
    private int        bYint;
    public int         gint;
    public Obj_h       hh;
    public int         hint;
    public int         iint;
    boolean            lboolean;
    public int         lint;
    public Obj_h       nh;
    int                dint     = 0;
    final byte[]       abytes   = new byte[20];
    final short[]      ashorts  = new short[10];
    int                eint     = 0;
    private boolean    Lboolean = false;
    private int        dmint    = 0;
    private int        dnint    = 0;

    /**
     * Separating-axis test over four edge vectors of each box. Returns false as soon as an axis
     * shows a gap, and on that exit only it clears Lboolean again; otherwise Lboolean stays true.
     */
    public static boolean ahhboolean_boolean(Obj_h self, Obj_h other,
            boolean applyMovement) {
        self.Lboolean = true;
        int[] axis = new int[2];
        int[] pushDirX = new int[2];
        int[] pushDirY = new int[2];
        // Starts far above any expected overlap so the first non-separating axis becomes the best
        // one.
        int bestOverlap = 268435455;
        for (int idx = 0; idx < 8; idx++) {
            if (idx < 4) {
                pushDirX[0] = self.Cints[idx << 1];
                pushDirX[1] = self.Cints[(idx << 1) + 1];
            } else {
                pushDirX[0] = other.Cints[idx - 4 << 1];
                pushDirX[1] = other.Cints[(idx - 4 << 1) + 1];
            }
            // The edge is turned a quarter turn, (-y, x), to get the axis to project on.
            pushDirY[0] = Obj_g.aint_int(-pushDirX[1]);
            pushDirY[1] = Obj_g.aint_int(pushDirX[0]);
            int lenSq = Obj_g.fintint_int(pushDirY[0], pushDirY[1]);
            // A zero-length edge gives no axis; it is skipped with the normal zeroed.
            if (lenSq != 0) {
                int invLen = Obj_g.eintint_int(pushDirY[0], lenSq);
                int invLenY = Obj_g.eintint_int(pushDirY[1], lenSq);
                pushDirY[0] = invLen;
                pushDirY[1] = invLenY;
                // Projection bounds come back through the shared statics dkint/dlint, so each pair
                // must be read before the next call overwrites them.
                aintsh_void(pushDirY, self);
                int minA = dkint;
                int maxA = dlint;
                aintsh_void(pushDirY, other);
                int minB = dkint;
                int maxB = dlint;

                int overlap = bintintintint_int(minA, maxA, minB, maxB);
                // A positive result means the two ranges do not meet, so there is no collision.
                if (overlap > 0) {
                    self.Lboolean = false;
                    return false;
                }
                overlap = Obj_g.eint_int(overlap);
                if (overlap < bestOverlap) {
                    bestOverlap = overlap;
                    // Determine which side the separation goes
                    int dot = Obj_g.aintintintint_int(self.gint - other.gint,
                            self.hint - other.hint, pushDirY[0], pushDirY[1]);
                    // The axis is signed by the dot product with the centre difference, so it
                    // always points from other toward self and moving self by it pushes the two
                    // apart.
                    if (dot < 0) {
                        axis[0] = -Obj_g.dintint_int(pushDirY[0], bestOverlap);
                        axis[1] = -Obj_g.dintint_int(pushDirY[1], bestOverlap);
                    } else {
                        axis[0] = Obj_g.dintint_int(pushDirY[0], bestOverlap);
                        axis[1] = Obj_g.dintint_int(pushDirY[1], bestOverlap);
                    }
                    // Swap x/y with negation for rotation
                    self.dmint = axis[1];
                    self.dnint = -axis[0];
                    other.dmint = -axis[1];
                    other.dnint = axis[0];
                    dsint = axis[0];
                    dtint = axis[1];
                }
            } else {
                pushDirY[0] = 0;
                pushDirY[1] = 0;
            }
        }
        aintsints_void(self.Aints, other.Aints);
        // Without applyMovement only the detection side effects happen; self is not moved.
        if (applyMovement) {
            if (other.abytes[0] == 5 && (other.dint & 0x100) == 256
                    && (other.lint == -1 || other.lint == MainCanvas.aMint)
                    && (MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
                // Reports no collision even though the boxes overlap.
                if ((self.abytes[0] == 2 || self.abytes[0] == 3) && self.lboolean) {
                    return false;
                }
                Obj_h hero = self;
                Obj_h target = other;
                boolean handled;
                if (hero != kh) {
                    handled = false;
                } else if (Eint == 2) {
                    handled = false;
                } else if (hero.lboolean) {
                    handled = false;
                } else if (hero.Wint == 1) {
                    handled = true;
                } else {
                    int facing = hero.aa.a_int() & 0xf;
                    // Hero facing is in 16 steps and a target side is side*4. The 6..10 window is
                    // centred on 8, half a turn from that side.
                    facing = Obj_g.eint_int(facing - (target.abytes[1] << 2));
                    if (facing >= 6 && facing <= 10) {
                        // Turn the hero to face the target's side and test
                        // whether a probe from the hero crosses that side.
                        hero.abytes[1] = (byte) ((target.abytes[1] << 2) + 8 & 0xf);
                        int startX = Obj_g.bint_int(hero.gint);
                        int startY = Obj_g.bint_int(hero.hint);
                        int endX = startX
                                + Obj_g.bint_int(Obj_g
                                        .bint_int(hero.ashorts[8] / 2)
                                        * Obj_g.dint_int(Obj_g.bint_int(hero.eint)));
                        int endY = startY
                                + Obj_g.bint_int(Obj_g
                                        .bint_int(hero.ashorts[8] / 2)
                                        * Obj_g.cint_int(Obj_g.bint_int(hero.eint)));
                        int side = target.abytes[1] << 1;
                        endX += 50;
                        target.dints_void(target.Aints);
                        // The &7 wraps the corner indices, e.g. side 3 reads Aints[6], [7], [0],
                        // [1].
                        int c0 = target.Aints[side & 0x7];
                        int c1 = target.Aints[side + 1 & 0x7];
                        int c2 = target.Aints[side + 2 & 0x7];
                        int c3 = target.Aints[side + 3 & 0x7];
                        int hit = Obj_g.aintintintintintintintint_int(startX, startY,
                                endX, endY, c0, c1, c2, c3);
                        if (hit == 1) {
                            if (target.abytes[1] == 0 || target.abytes[1] == 2) {
                                if (target.abytes[1] == 0)
                                    hero.abytes[1] -= 1;
                                else
                                    hero.abytes[1] += 1;
                                // Keeps the direction in 0..15, e.g. 0-1 becomes 15.
                                hero.abytes[1] &= 0xf;
                            }
                            hero.eint = Obj_g.aint_int(bint_int(hero.abytes[1]));
                            hero.k_void();
                            hero.Wint = 1;
                            hero.nh = target;
                            hero.Uint = hero.eint;
                            if (MainCanvas.aMint != -1
                                    && MainCanvas.aNint == 62
                                    && hero == MainCanvas.hh) {
                                MainCanvas.aPint += 5;
                            }
                            hero.bKint = hero.hint;
                            hero.bLint = hero.iint * 24;
                            hero.bYint = 2;
                            handled = true;
                        } else {
                            target.dints_void(target.Aints);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                }
                if (handled)
                    return true;
            }
            // Self is not pushed out of type 7 objects, nor when a type 2/3 self meets a type 1/4
            // other.
            if (other.abytes[0] != 7
                    && (self.abytes[0] != 2 && self.abytes[0] != 3
                            || other.abytes[0] != 1 && other.abytes[0] != 4)) {
                self.gint += axis[0];
                self.hint += axis[1];
            }
        }
        return true;
    }

}
