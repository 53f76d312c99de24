final class Obj_h {

    private static int cJint;
    static Obj_h dh;                  // head of the active entity list
    static Obj_h eh;                  // head of the list drawn by cint_void
    private static Obj_h vh;
    private static Obj_h rh;          // head of the free (pooled) entity list
    private static int arint;
    public static Obj_h ih;
    public static Obj_h jh;
    private static boolean pboolean;
    static Obj_h kh;
    static boolean hboolean;
    public static int Gint;           // selection mode state
    static final int Tint;
    private boolean Nboolean;
    public int Vint;
    private int aNint;
    public Obj_a aa;                  // draw coordinates of this entity
    public Obj_h ah;
    private int ayint;
    private int azint;
    private byte bbyte;
    Obj_h bh;                         // next node in the dh list
    Obj_h ch;                         // previous node in the dh list
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int jint;
    Obj_h mh;
    public int mint;
    private Obj_h oh;                 // next node in the free list
    public int oint;
    private Obj_h qh;                 // next node in the eh list
    private Obj_h sh;
    private Obj_h th;
    private Obj_h uh;
    int aint = 0;
    int bint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private boolean oboolean = false;
    private boolean Lboolean = false;

    // Draws every listed entity, the progress and status bars of the selected
    // unit, and either the targeting cursor or the nearest-target marker.
    static void cint_void(int unusedArg) {
        pboolean = false;
        for (Obj_h entity = eh; entity != null; entity = entity.qh) {
            // Entities with abytes[0] == 5 and jint == 43 are neither updated nor drawn.
            if (entity.abytes[0] != 5 || entity.jint != 43) {
                entity.g_void();
                MainCanvas.ah_void(entity);
                // Target marker on the selected unit, unless aNint == 20.
                if (hboolean && entity == MainCanvas.hh && MainCanvas.aNint != 20) {
                    Obj_b sprite = MainCanvas.abs[46];
                    int frameIdx = Obj_g.c_ % sprite.aint_int(0);
                    sprite.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 0, frameIdx, entity.aa.aint,
                            entity.aa.bint, 0, 0, 0);
                }
            }
        }

        // The selected unit is drawn again after the loop, so it ends up over the other entities.
        if (pboolean) {
            MainCanvas.hh.g_void();
        }

        // Progress bar over the selected unit.
        if (MainCanvas.state == 17) {
            if ((MainCanvas.hh.dint & 0x2000) != 0) {
                // Integer division: arint 750 gives 50 before Obj_g.aint_int.
                int progressValue = Obj_g.aint_int(MainCanvas.arint * 100 / 1500);
                int barX = Obj_g.bint_int(MainCanvas.hh.gint) - Obj_d.cint_int(0);
                int barY = Obj_g.bint_int(MainCanvas.hh.hint) - Obj_d.dint_int(0);
                MainCanvas.aintintintintint_void(progressValue, barX, barY, 16711680, 238);
                // The 0x2000 bit is cleared after each draw, so the bar shows only on frames where
                // it is set again.
                MainCanvas.hh.dint &= ~0x2000;
            } else {
                if (Gint != 11 && !MainCanvas.Zboolean && !MainCanvas.Yboolean) {
                    MainCanvas.arint = 0;
                }
                MainCanvas.hh.dint &= ~4;
            }
        }

        // Status bar above the selected unit: yellow if its mh has abytes[0] == 3, else green.
        Obj_h owner = MainCanvas.hh;
        int barIdx;
        // Drawn only for a positive cJint; owner.mh must then be non-null.
        if (cJint > 0) {
            int barX = Obj_g.bint_int(owner.gint) - Obj_d.cint_int(0);
            int barY = Obj_g.bint_int(owner.hint) - Obj_d.dint_int(0);
            int barColor;
            if (owner.mh.abytes[0] == 3) {
                barColor = 16776960; // yellow
                barIdx = 237;
            } else {
                barColor = 65280;    // green
                barIdx = 236;
            }
            MainCanvas.aintintintintint_void(cJint, barX, barY, barColor, barIdx);
        }

        if (Gint != 8 && Gint != 9) {
            if (MainCanvas.hh != kh && !MainCanvas.Nboolean && Gint != 11 && !MainCanvas.Lboolean
                    && MainCanvas.bbyte == -1 && MainCanvas.cString == "") {
                Obj_h target = MainCanvas.hh.aint_Obj_h(Tint);
                if (target != null) {
                    MainCanvas.hboolean = true;
                    Obj_b sprite = MainCanvas.abs[46];
                    int spriteFrame = Obj_g.c_ % sprite.aint_int(0);
                    sprite.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 0, spriteFrame, target.aa.aint,
                            target.aa.bint, 0, 0, 0);
                } else {
                    MainCanvas.hboolean = false;
                }
            }
        } else {
            // Flickering corner brackets around jh while in cursor mode.
            MainCanvas.Vint++;
            Obj_h pendingEnt = jh;
            int flickerCount = MainCanvas.Vint;
            Obj_h entity = pendingEnt;
            if (!pendingEnt.oboolean) {
                int screenX = Obj_g.bint_int(entity.gint);
                int screenY = Obj_g.bint_int(entity.hint);
                screenX -= Obj_d.cint_int(0);
                screenY -= Obj_d.dint_int(0);
                // Red and blue both take Vint * 10 & 0xff while green stays 0xff; Vint 3 gives
                // 0x1EFF1E, and the shade wraps every 26 frames or so.
                Obj_g.aint_void(flickerCount * 10 & 0xff | ((flickerCount * 10 & 0xff) << 16 | 0xff00));
                // Each corner of a 48-pixel box centred on the entity gets two 12-pixel strokes.
                Obj_g.bintintintint_void(screenX - 24, screenY - 24, screenX - 12, screenY - 24);
                Obj_g.bintintintint_void(screenX - 24, screenY - 24, screenX - 24, screenY - 12);
                Obj_g.bintintintint_void(screenX - 24, screenY + 24, screenX - 12, screenY + 24);
                Obj_g.bintintintint_void(screenX - 24, screenY + 24, screenX - 24, screenY + 12);
                Obj_g.bintintintint_void(screenX + 24, screenY - 24, screenX + 12, screenY - 24);
                Obj_g.bintintintint_void(screenX + 24, screenY - 24, screenX + 24, screenY - 12);
                Obj_g.bintintintint_void(screenX + 24, screenY + 24, screenX + 12, screenY + 24);
                Obj_g.bintintintint_void(screenX + 24, screenY + 24, screenX + 24, screenY + 12);
            }
        }
    }

    // Clear the three static entity references.
    private static void I_void() {
        ih = null;
        jh = null;
        vh = null;
    }

    // Release entity back to pool.
    public final void f_void() {
        // ashorts[0] == -1 marks an entity already released; line 169 sets it, so a second call
        // does nothing and cannot push the same node onto the free list twice.
        if (ashorts[0] != -1) {
            if (ayint != -1 && MainCanvas.jshortss != null && MainCanvas.jshortss[ayint] != null
                    && azint < MainCanvas.jshortss[ayint].length) {
                MainCanvas.jshortss[ayint][azint + 6] = 0;
            }

            // Free the tile state entry this entity occupied.
            if (abytes[0] == 7 && oint != -1 && !MainCanvas.qboolean) {
                int tileIndex = Obj_g.bint_int(gint) / (Obj_d.gint_int(0) * 24);
                int gridY = Obj_g.bint_int(hint) / (Obj_d.hint_int(0) * 24);
                // Convert 2D grid coords to linear tile index.
                tileIndex += Obj_d.cint * gridY;
                // Each tile entry holds 8 shorts per slot; oint 2 gives offset 16, so the flag
                // sits at index 23.
                int stateOffset = oint << 3;
                if (MainCanvas.bshortss[tileIndex][stateOffset + 7] == 1) {
                    MainCanvas.bshortss[tileIndex][stateOffset + 7] = 0;
                }
            }

            ayint = -1;
            ashorts[0] = -1;
            mint = -1;
            fh = null;
            sh = null;
            ah = null;
            mh = null;
            th = null;
            uh = null;

            // Push to free list.
            oh = rh;
            rh = this;

            // Unlink from the active list.
            if (ch != null) {
                ch.bh = bh;
            } else if (this == dh) {
                dh = bh;
            }
            if (bh != null) {
                bh.ch = ch;
            }
            bh = null;
            ch = null;
        }
    }
}
