final class Obj_h
{
    private static boolean Bboolean;
    private static boolean Cboolean;
    public static int Hint;
    private static boolean Iboolean;
    private static int[][] aintss;
    public static short[][] ashortss;
    private static int bCint;
    public static byte[] bbytes;
    private static int biint;
    public static short[] bshorts;
    private static int cJint;
    private static Obj_a ca;
    public static byte[] cbytes;
    private static int ccint;
    private static int dEint;
    private static boolean pboolean;
    static Obj_h kh;
    public static int Gint;
    private static int cFint;
    public int Iint;
    public int Jint;
    public int Kint;
    private boolean Nboolean;
    private int aMint;
    private int aNint;
    private int aRint;
    private int aTint;
    private int aYint;
    public Obj_a aa;
    private int abint;
    private int acint;
    private int aeint;
    public Obj_h ah;
    private int aiint;
    private int ajint;
    private int akint;
    private int alint;
    boolean bboolean;
    private byte bbyte;
    private int bdint;
    private int bfint;
    Obj_h bh;
    private int bjint;
    private int bnint;
    private int dFint;
    private int dOint;
    private int ddint;
    private int deint;
    private int dfint;
    private int dgint;
    private int dhint;
    private int diint;
    private int djint;
    public Obj_h fh;
    public int fint;
    public Obj_h gh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    public int jint;
    public int kint;
    boolean lboolean;
    Obj_h mh;
    int aint = 0;
    int bint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    private boolean oboolean = false;
    int vint = 3;
    public boolean eboolean = false;
    private int aKint = 0;
    private int[] zints = new int[8];
    private boolean Mboolean = false;

    final void g_void()
    {
        if (MainCanvas.Nboolean && (abytes[0] == 2 || abytes[0] == 3 || abytes[0] == 4))
        {
            MainCanvas.w_void();
        }
        // dhint is a phase kept in 0..255 that advances 81 per frame, so 200 becomes 281 & 0xff =
        // 25. The amplitude shrinks in proportion to dfint / dgint as dfint counts down by
        // Obj_g.b_.
        if (dfint > 0)
        {
            diint = Obj_g.bint_int(Obj_g.dint_int(dhint) * ddint) * dfint / dgint;
            // The vertical term uses the mirrored phase, -dhint & 0xff, so phase 25 reads as 231.
            djint = Obj_g.bint_int(Obj_g.cint_int(-dhint & 0xff) * deint) * dfint / dgint;
            dhint += 81;
            dhint &= 0xff;
            dfint -= Obj_g.b_;
        }

        // position is offset for drawing and restored afterwards
        int savedX = gint;
        int savedY = hint;
        // The offset is added to the live position so every draw call in the switch sees it. Each
        // break below falls through to the restore after the switch, so the stored position is
        // unchanged once drawing ends.
        gint += diint;
        hint += djint;

        switch (abytes[0])
        {
            case 0:
                return;

            case 1:
            {
                aa.a_Obj_b().eint_void(0);
                aa.a_Obj_b().aint_void(-1);
                if (!MainCanvas.Nboolean && Gint != 6)
                {
                    if (MainCanvas.Yboolean)
                    {
                        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
                                Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))), 32))
                        {
                            break;
                        }
                        ahintbyteint_void(this, 30, abytes[1], -1);
                    }

                    aa.aintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
                            Obj_g.bint_int(hint) - Obj_d.dint_int(0));
                    aa.a_Obj_b().eint_void(0);

                    if (MainCanvas.Rboolean && MainCanvas.Uboolean && MainCanvas.aTint != 11)
                    {
                        Obj_b markerSheet = MainCanvas.abs[46];
                        int markerIdx = MainCanvas.aTint;
                        int markerFrame = Obj_g.c_ % markerSheet.aint_int(markerIdx);
                        markerSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, markerIdx, markerFrame,
                                aa.aint, aa.bint, 0, 0, 0);

                        if (MainCanvas.aTint == 12)
                        {
                            MainCanvas.abs[2].eint_void(1);
                            MainCanvas.abs[2].aGraphicsStringintintint_void(Obj_g.aGraphics,
                                    MainCanvas.cint_String(326), aa.aint, aa.bint - 130, 3);
                        }
                    }

                    if (MainCanvas.gh == this)
                    {
                        Obj_b selectSheet = MainCanvas.abs[49];
                        selectSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 1, 3, aa.aint, aa.bint,
                                0, 0, 0);
                    }

                    // pboolean is static and shared by every instance. The first object drawn with
                    // a target sets it and stops drawing for that frame; after that, no instance
                    // takes this early exit until something else clears the flag. Case 2/3 uses
                    // the same flag.
                    boolean hasTarget = bh_boolean(this);
                    if (hasTarget && iint != -1 && Gint != 3)
                    {
                        aa.a_Obj_b().eint_void(aa.a_Obj_b().dint - 1);
                        if (!pboolean)
                        {
                            pboolean = true;
                            break;
                        }
                    }

                    // Bit 0x400 stays set until aKint passes 1000. At that point it is cleared and
                    // MainCanvas.acint is set.
                    if ((dint & 0x400) == 1024 && !eboolean)
                    {
                        if (aKint > 1000)
                        {
                            dint &= ~0x400;
                            MainCanvas.acint = 1;
                        }
                        else
                        {
                            ahintbyteint_void(this, 30, abytes[1], 1);
                        }
                    }

                    // && binds tighter than ||, so ah_int(this) == 5 alone is enough to draw here.
                    if (bjint != 18 && Gint != 2 && (Gint != 5 || Kint != 14) && !hasTarget
                            || ah_int(this) == 5)
                    {
                        int offsetX = 0;
                        if (Gint == 7 && bbyte == 3)
                        {
                            if (ah.gint < gint)
                            {
                                // bbytes holds rows of cFint bytes, and this reads column 2 of row
                                // bbyte + 1. With cFint 5 the index is 22. The sign follows which
                                // side of this object ah is on.
                                offsetX = -bbytes[(bbyte + 1) * cFint + 2];
                            }
                            else
                            {
                                offsetX = bbytes[(bbyte + 1) * cFint + 2];
                            }
                        }

                        if (Gint == 3)
                        {
                            int stage;
                            // Below Obj_g.aint_int(128), the raw difference is used. From there
                            // on, it is scaled by bfint / Obj_g.aint_int(256). The result is then
                            // bucketed: 6 and above gives 2, 1..5 gives 1, and anything else gives
                            // 0.
                            if (bfint < Obj_g.aint_int(128))
                            {
                                stage = iint - aRint;
                            }
                            else
                            {
                                stage = bfint * (iint - aRint) / Obj_g.aint_int(256);
                            }

                            if (stage >= 6)
                            {
                                stage = 2;
                            }
                            else if (stage >= 1)
                            {
                                stage = 1;
                            }
                            else
                            {
                                stage = 0;
                            }

                            if (Bboolean)
                            {
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        aYint + bdint - Obj_d.dint_int(0), this, stage);
                            }
                            else if (Cboolean)
                            {
                                // & ~0xf0 clears bits 4..7 of the value. It is clamped to iint,
                                // turned into a depth iint - value, and capped at 6.
                                stage = MainCanvas.kintint_int(0,
                                        Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~0xf0;
                                if (stage > iint)
                                {
                                    stage = iint;
                                }
                                stage = iint - stage;
                                if (stage > 6)
                                {
                                    stage = 6;
                                }
                                // Each depth step lowers the draw point by 12, so depth 3 gives
                                // +36 and depth 6 gives +72. The depth is then bucketed like
                                // stage.
                                int drawY = Obj_g.bint_int(hint) + stage * 24 / 2;
                                if (stage >= 6)
                                {
                                    stage = 2;
                                }
                                else if (stage >= 1)
                                {
                                    stage = 1;
                                }
                                else
                                {
                                    stage = 0;
                                }
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        drawY - Obj_d.dint_int(0), this, stage);
                            }
                            else
                            {
                                aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                        Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, stage);
                            }
                        }
                        else if (Jint != -1)
                        {
                            if (bjint != 18 && Gint != 2)
                            {
                                if (Iint == 0)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) + 12 - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                                else if (Iint == 2)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) - 12 - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                                else if (Iint == 3)
                                {
                                    aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                            Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                                }
                            }
                        }
                        else if (Gint != 12 && Gint != 13 && ah_int(this) != 176)
                        {
                            aintinthint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0) + offsetX,
                                    Obj_g.bint_int(hint) - Obj_d.dint_int(0), this, 0);
                        }
                    }

                    // bouncing triangle marker above a targeted object
                    if (hasTarget && iint != -1)
                    {
                        int markX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
                        // (c_ & 3) bobs the marker 0..3 pixels with the frame counter.
                        int markY = Obj_g.bint_int(hint) - Obj_d.dint_int(0) + (Obj_g.c_ & 3);
                        Obj_g.aint_void(16777215);
                        Obj_g.dintintintintintint_void(markX - 12, markY, markX + 12, markY, markX, markY + 12);
                        Obj_g.aint_void(3937113);
                        aintintintintintint_void(markX - 12, markY, markX + 12, markY, markX, markY + 12);
                    }

                    aa.b_void();

                    if (Gint == 11 && mh.abytes[0] == 3 && cJint >= Obj_g.aint_int(50))
                    {
                        aString_void(MainCanvas.cint_String(146));
                    }

                    if (Jint != -1 && bnint == 1 && Kint == 0)
                    {
                        Obj_g.aintintintint_void(0, 0, Obj_g.e_int(), Obj_g.f_int());
                    }

                    L_void();

                    if ((Iint != 2 && Iint != 0 || Jint != 0 || Gint != 5) && Gint != 3 && Gint != 12
                            && !hasTarget)
                    {
                        Obj_b sheet = aa.a_Obj_b();
                        if (aa.a_int() != -1)
                        {
                            ab_void(sheet);
                        }
                    }

                    if (Gint == 4 || Gint == 5)
                    {
                        Obj_b animSheet = aa.a_Obj_b();
                        int frameIndex = animSheet.hintint_int(aa.a_int(), aa.b_int());
                        int[] points = animSheet.aint_ints(frameIndex);

                        // dFint holds the last frame index that spawned a spark, so only a change
                        // of animation frame adds one, not every draw call. It is reset to -1 when
                        // the frame has fewer than four points, so the next valid frame spawns
                        // again.
                        if (points != null && points.length >= 4 && frameIndex != dFint)
                        {
                            dFint = frameIndex;
                            // The point offsets are converted to absolute coordinates in the array
                            // itself, with even indices taking x and odd indices taking y. Points
                            // 2 and 3 become the spark origin and point 1 becomes its floor.
                            for (int k = 0; k < points.length; k++)
                            {
                                if ((k & 1) == 0)
                                {
                                    points[k] += Obj_g.bint_int(gint);
                                }
                                else
                                {
                                    points[k] += Obj_g.bint_int(hint);
                                }
                            }

                            int sparkX = points[2];
                            int sparkY = points[3];
                            int groundY = points[1];
                            byte dir = abytes[1];

                            // spark entry: x, y, vx, vy, offset x, offset y, ground y
                            if (aintss != null)
                            {
                                // aintss is used as a ring. dEint is wrapped before use, so once
                                // every slot has been used the oldest spark is overwritten. With
                                // length 8, dEint 8 becomes 0.
                                if (dEint >= aintss.length)
                                {
                                    dEint %= aintss.length;
                                }
                                if (aintss[dEint] == null)
                                {
                                    aintss[dEint] = new int[7];
                                }
                                aintss[dEint][0] = sparkX;
                                aintss[dEint][1] = sparkY;
                                // Speeds are picked from 256..512 and 512..700 and then negated,
                                // so a spark starts moving left and up, since y grows downward.
                                // Direction 2 mirrors both the start x about the anchor and the
                                // horizontal speed.
                                aintss[dEint][2] = Obj_g.aintint_int(256, 512);
                                aintss[dEint][3] = Obj_g.aintint_int(512, 700);
                                aintss[dEint][2] = -aintss[dEint][2];
                                aintss[dEint][3] = -aintss[dEint][3];
                                aintss[dEint][4] = sparkX - Obj_g.bint_int(gint);
                                aintss[dEint][5] = sparkY - Obj_g.bint_int(hint);
                                aintss[dEint][6] = groundY;
                                if (dir == 2)
                                {
                                    aintss[dEint][0] -= aintss[dEint][4] * 2;
                                    aintss[dEint][2] = -aintss[dEint][2];
                                }
                                dEint++;
                            }
                        }
                        else if (points == null || points.length < 4)
                        {
                            dFint = -1;
                        }
                    }

                    for (int i = 0; i < aintss.length; i++)
                    {
                        if (aintss[i] != null)
                        {
                            int vx = aintss[i][2];
                            int vy = aintss[i][3];
                            // Velocities go through Obj_g.bint_int like positions, and each frame
                            // adds 256 to vy. On reaching its floor, a spark is clamped and
                            // bounces with a third of its speed reversed, so vy 1200 becomes -400.
                            // The slot is freed once Obj_g.eint_int of the new vy is 512 or less.
                            aintss[i][0] += Obj_g.bint_int(vx);
                            aintss[i][1] += Obj_g.bint_int(vy);
                            aintss[i][3] += 256;
                            if (aintss[i][1] >= aintss[i][6])
                            {
                                aintss[i][1] = aintss[i][6];
                                aintss[i][3] = -aintss[i][3] / 3;
                                if (Obj_g.eint_int(aintss[i][3]) <= 512)
                                {
                                    if (aintss != null && aintss[i] != null)
                                    {
                                        aintss[i] = null;
                                    }
                                }
                            }
                        }
                    }

                    Obj_g.aGraphics.setColor(16691489);
                    for (int i = 0; i < aintss.length; i++)
                    {
                        if (aintss[i] != null)
                        {
                            int sx = aintss[i][0] - 1 - Obj_d.cint_int(0);
                            int sy = aintss[i][1] - 1 - Obj_d.dint_int(0);
                            // The dot alternates between 2x1 and 1x2 on odd and even ticks.
                            if ((Obj_g.c_ & 1) == 0)
                            {
                                Obj_g.aGraphics.fillRect(sx, sy, 2, 1);
                            }
                            else
                            {
                                Obj_g.aGraphics.fillRect(sx, sy, 1, 2);
                            }
                        }
                    }
                }
                break;
            }

            case 2:
            case 3:
            {
                l_void();
                boolean hasPath = false;
                bboolean = false;

                // For kh, ch_boolean only selects the palette and marker. For any other object, a
                // true result ends its drawing for this frame.
                if (kh == this)
                {
                    hasPath = ch_boolean(this);
                    bboolean = hasPath;
                }
                else
                {
                    bboolean = ch_boolean(this);
                    if (bboolean)
                    {
                        break;
                    }
                }

                // This is the same static pboolean as in case 1. Setting it from either case
                // blocks the early exit in both.
                if (kh == this && bboolean && !pboolean && !b_boolean())
                {
                    pboolean = true;
                    break;
                }

                if (kh != this || !hasPath || iint == -1)
                {
                    if (!lboolean)
                    {
                        // zints is refilled only while lboolean is false. The values are converted
                        // in x,y pairs to offsets from the current position, giving four pairs for
                        // length 8.
                        ahintints_void(this, aa.a_int(), zints);
                        for (int p = 0; p < zints.length; p += 2)
                        {
                            zints[p] = Obj_g.aint_int(zints[p]) - gint;
                            zints[p + 1] = Obj_g.aint_int(zints[p + 1]) - hint;
                        }
                    }

                    if (vint == 14)
                    {
                        // For non-negative Hint, this equals 100 - Hint / 4, so Hint 40 gives 90.
                        // The * 100 / 100 leaves it unchanged.
                        MainCanvas.abs[43].bGraphicsintintintintintint_void(Obj_g.aGraphics, 0, 0, aa.aint, aa.bint,
                                0, (100 - (Hint >> 2)) * 100 / 100);
                    }
                }

                if (MainCanvas.aMint != -1 && MainCanvas.aNint == 58 && MainCanvas.Nboolean && MainCanvas.fh == this
                        && aintintintint_boolean(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint),
                        Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint),
                        Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + MainCanvas.akint),
                        Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + MainCanvas.alint)))
                {
                    MainCanvas.Cboolean = true;
                }

                aa.a_Obj_b().eint_void(fint);
                if (kh == this && hasPath && iint != -1)
                {
                    // The last palette is used only when the sheet has more than one, since with a
                    // single palette dint - 1 is 0.
                    int palette = aa.a_Obj_b().dint - 1;
                    if (palette > 0)
                    {
                        aa.a_Obj_b().eint_void(palette);
                    }
                }

                if (kh == this && vint == 14)
                {
                    aa.bint -= Hint;
                }

                if (vint == 14 && this == MainCanvas.hh && Hint <= 50)
                {
                    Obj_b bodySheet = aa.a_Obj_b();
                    int frame = Obj_g.c_ % bodySheet.aint_int(19);
                    bodySheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 19, frame, aa.aint,
                            aa.bint + Hint, 0, 0, 0);
                }

                if (!hasPath && d_boolean())
                {
                    Obj_b imagePicked = MainCanvas.abs[64];
                    // Each row has two entries, so row 3 gives 6, or 7 for kh with aint above 0.
                    // Its frame advances every fourth tick.
                    int drawIdx = (aa.a_int() << 1) + (aint > 0 && this == kh ? 1 : 0);
                    imagePicked.aGraphicsintintintintintintint_void(Obj_g.aGraphics, drawIdx,
                            (Obj_g.c_ >> 2) % imagePicked.aint_int(drawIdx), aa.aint, aa.bint, 0, 0, 0);
                }

                aa.b_void();

                if (vint == 14)
                {
                    Obj_b bodySheet = aa.a_Obj_b();
                    int row;
                    if (this != MainCanvas.hh)
                    {
                        row = 16;
                    }
                    else if (biint < 20)
                    {
                        row = 17;
                    }
                    else
                    {
                        row = 18;
                    }
                    // Row 16 is used for objects other than hh, and 17 or 18 for hh depending on
                    // biint. Frames advance every tick once biint reaches 10 and every second tick
                    // below that.
                    int frame = Obj_g.c_ / (biint >= 10 ? 1 : 2) % bodySheet.aint_int(row);
                    bodySheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, row, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if (vint == 1 && fint == 2)
                {
                    Obj_b drawSpear = MainCanvas.abs[61];
                    int row = aa.a_int();
                    drawSpear.aGraphicsintintintintintintint_void(Obj_g.aGraphics, row, 0, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if ((dint & 0x20) == 32)
                {
                    Obj_b effectSheet = MainCanvas.abs[60];
                    int palette = effectSheet.dint - 1;
                    if (palette > 0 && ch_boolean(this))
                    {
                        effectSheet.eint_void(palette);
                    }
                    else
                    {
                        effectSheet.eint_void(0);
                    }

                    int row;
                    int frame;
                    // Kinds 9, 20 and 14 animate on the object's own row. All others show frame 0
                    // of the row 16 higher.
                    if (abytes[6] != 9 && abytes[6] != 20 && abytes[6] != 14)
                    {
                        row = aa.a_int() + 16;
                        frame = 0;
                    }
                    else
                    {
                        row = aa.a_int();
                        frame = Obj_g.c_ % effectSheet.aint_int(aa.a_int());
                    }
                    effectSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, row, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }

                if (!e_boolean() && !d_boolean())
                {
                    // low health warning below 10 percent
                    if (ashorts[0] <= ashorts[1] * 10 / 100 && ashorts[0] != -1)
                    {
                        Obj_b warnSheet = MainCanvas.abs[54];
                        int frame = Obj_g.c_ % warnSheet.aint_int(abytes[1]);
                        warnSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, abytes[1], frame, aa.aint,
                                aa.bint, 0, 0, 0);
                    }
                }
                else if (abytes[0] == 2)
                {
                    if (kh == this || MainCanvas.hh == this)
                    {
                        MainCanvas.bh.aa.aintint_void(aa.aint, aa.bint);
                        MainCanvas.abs[25].eint_void(0);
                        if (hasPath)
                        {
                            MainCanvas.abs[25].eint_void(MainCanvas.abs[25].dint - 1);
                        }

                        if (d_boolean())
                        {
                            MainCanvas.abs[25].aGraphicsintintintintint_void(Obj_g.aGraphics, aa.a_int() + 48, 0,
                                    aa.aint, aa.bint, 0);
                        }
                        else
                        {
                            MainCanvas.abs[25].aGraphicsintintintintint_void(Obj_g.aGraphics, aa.a_int(), 0,
                                    aa.aint, aa.bint, 0);
                        }
                    }
                }
                else
                {
                    MainCanvas.abs[25].eint_void(3);
                    MainCanvas.abs[25].aGraphicsintintintintint_void(Obj_g.aGraphics, aa.a_int(), 0, aa.aint,
                            aa.bint, 0);
                }

                // abytes[18] is a bit index into bCint, and a negative value disables this check.
                // It fires while that bit is unset and ashorts[0] is at most a quarter of
                // ashorts[1], using integer division: 200 gives 50.
                if (abytes[18] >= 0 && (bCint & 1 << abytes[18]) == 0 && ashorts[0] <= ashorts[1] * 25 / 100)
                {
                    abytes[18] = ah_byte(this);
                }

                // && binds tighter than ||, so this is three independent alternatives. The last
                // one needs both bits of 0x180000 set and aint == 0. Otherwise, a nonzero aint
                // clears those bits.
                if (MainCanvas.aMint != -1 && (MainCanvas.aNint == 61 || MainCanvas.aNint == 9)
                        && MainCanvas.fh == this || abytes[0] == 2
                        && (MainCanvas.aNint == 4 || MainCanvas.aNint == 62) && (MainCanvas.cshort & 2) == 2
                        && MainCanvas.oboolean && (dint & 0x800) == 2048
                        && (!MainCanvas.aaboolean || MainCanvas.aaboolean && (dint & 0x4000) == 16384)
                        || (dint & 0x180000) == 1572864 && aint == 0 && MainCanvas.oboolean)
                {
                    Obj_b markerSheet = MainCanvas.abs[46];
                    int frame = Obj_g.c_ % markerSheet.aint_int(0);
                    markerSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 0, frame, aa.aint, aa.bint,
                            0, 0, 0);
                }
                else if (aint != 0)
                {
                    dint &= ~0x180000;
                }

                Obj_b sheet = aa.a_Obj_b();
                int frameIndex = sheet.hintint_int(aa.a_int(), aa.b_int());
                // Bits 0x18 are kept only on MainCanvas.hh and are cleared on every other object
                // as soon as it is drawn.
                if (this != MainCanvas.hh && (dint & 0x18) == 24)
                {
                    dint &= ~0x18;
                }

                int[] points = null;
                if (this == MainCanvas.hh)
                {
                    points = sheet.aint_ints(frameIndex);
                }

                // This runs only for MainCanvas.hh, which is the only case where points was
                // loaded, and only on even ticks. Bits 0x18 must both be set, and fh must exist.
                if (this == MainCanvas.hh && (dint & 0x18) == 24 && fh != null && (Obj_g.c_ & 1) == 0)
                {
                    short frameId = sheet.bshorts[aa.a_int()];
                    int offX = sheet.cint_int(frameId);
                    int offY = sheet.dint_int(frameId);
                    int pointIdx = 12;
                    // abytes[1] is scaled by 16 and taken from 256, so 4 gives 192.
                    int dirX = Obj_g.aint_int(Obj_g.dint_int(256 - abytes[1] * 16)) / MainCanvas.aeint;
                    int dirY = Obj_g.aint_int(Obj_g.cint_int(256 - abytes[1] * 16)) / MainCanvas.aeint;

                    boolean ahead;
                    if (aintintintintintintintint_int(gint, hint, dirX, dirY, Obj_g.aint_int(1), fh.gint,
                            fh.hint, 1) > 0)
                    {
                        ahead = true;
                    }
                    else
                    {
                        ahead = false;
                    }

                    // pointIdx is 14 when exactly one of these holds: fh is ahead by the test
                    // above, or the frame is flipped horizontally (cbytes bit 1). Otherwise
                    // pointIdx is 12, and vint 14 always forces 12.
                    if (ahead)
                    {
                        if ((sheet.cbytes[frameId] & 1) == 1)
                        {
                            pointIdx = 14;
                        }
                    }
                    else if ((sheet.cbytes[frameId] & 1) != 1)
                    {
                        pointIdx = 14;
                    }

                    if (vint == 14)
                    {
                        pointIdx = 12;
                    }

                    // Frame flag bit 1 mirrors x offsets and bit 2 mirrors y offsets, so a point's
                    // offset is subtracted instead of added.
                    int drawX;
                    if ((sheet.cbytes[frameId] & 1) != 1)
                    {
                        drawX = aa.aint + points[pointIdx] + offX;
                    }
                    else
                    {
                        drawX = aa.aint - points[pointIdx] + offX;
                    }

                    int drawY;
                    if ((sheet.cbytes[frameId] & 2) != 2)
                    {
                        drawY = aa.bint + points[pointIdx + 1] + offY;
                    }
                    else
                    {
                        drawY = aa.bint - points[pointIdx + 1] + offY;
                    }

                    int currentAngle = abytes[1] / 2;
                    if (fh != null)
                    {
                        currentAngle = iintint_int(fh.gint, fh.hint) / 2;
                    }
                    // The halved angle must stay below 8. Any larger value wraps to 0 before the
                    // 192 row base is added.
                    if (currentAngle >= 8)
                    {
                        currentAngle = 0;
                    }

                    MainCanvas.abs[23].eint_void(0);
                    MainCanvas.abs[23].aGraphicsintintintintintint_void(Obj_g.aGraphics, currentAngle + 192, drawX,
                            drawY, 0, 0, 0);
                }

                if (kh == this && !MainCanvas.a_boolean() && vint <= 12)
                {
                    Obj_h focus = kh;
                    int areaType = MainCanvas.aintintint_int(0, Obj_g.bint_int(focus.gint),
                            Obj_g.bint_int(focus.hint));
                    if (!e_boolean() && (areaType == 2 || areaType == 3 || MainCanvas.Iboolean)
                            && focus.aint > ashortss[focus.vint][2])
                    {
                        Obj_b focusSheet = focus.aa.a_Obj_b();
                        int focusFrame = focusSheet.hintint_int(focus.abytes[1], 0) & 0xff;
                        points = focusSheet.aint_ints(focusFrame);
                        // kh is this here, so focus.aa and aa are the same object.
                        short frameId = focusSheet.bshorts[aa.a_int()];
                        int offX = focusSheet.cint_int(frameId);
                        int offY = focusSheet.dint_int(frameId);

                        int startX;
                        int endX;
                        // Points 16,17 and 18,19 give the segment's start and end, mirrored by the
                        // same frame flags as above. Directions 4 and 12 draw no segment.
                        if ((focusSheet.cbytes[frameId] & 1) != 1)
                        {
                            startX = aa.aint + points[16] + offX;
                            endX = aa.aint + points[18] + offX;
                        }
                        else
                        {
                            startX = aa.aint - points[16] + offX;
                            endX = aa.aint - points[18] + offX;
                        }

                        int startY;
                        int endY;
                        if ((focusSheet.cbytes[frameId] & 2) != 2)
                        {
                            startY = aa.bint + points[17] + offY;
                            endY = offY + (aa.bint + points[19]);
                        }
                        else
                        {
                            startY = aa.bint - points[17] + offY;
                            endY = offY + (aa.bint - points[19]);
                        }

                        if (focus.abytes[1] != 4 && focus.abytes[1] != 12)
                        {
                            if (areaType == 2)
                            {
                                MainCanvas.abs[59].eint_void(1);
                            }
                            else
                            {
                                MainCanvas.abs[59].eint_void(0);
                            }
                            MainCanvas.ca.bintint_void(focus.abytes[1] + 15, 1);
                            MainCanvas.ca.aintint_void(startX, startY);
                            MainCanvas.ca.b_void();
                            MainCanvas.ca.aintint_void(endX, endY);
                            MainCanvas.ca.b_void();
                            MainCanvas.ca.bint_void(Obj_g.b_);
                        }
                    }
                }

                if (kh != this && MainCanvas.Mboolean && (dint & 0x800) == 2048)
                {
                    Obj_b markerSheet = MainCanvas.abs[46];
                    markerSheet.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 14, 0, aa.aint, aa.bint - 30,
                            0, 0, 0);
                }

                if (!hasPath)
                {
                    ab_void(sheet);
                }
                break;
            }

            case 4:
                Z_void();
                break;

            case 7:
                Z_void();
                break;

            default:
            {
                // Kind 5 with dOint 1 and abint 3 or 8 draws nothing.
                if (abytes[0] == 5 && dOint == 1 && (abint == 3 || abint == 8))
                {
                    break;
                }

                Y_void();
                if (dOint == 0 && abytes[0] == 5 && abint == 5)
                {
                    Obj_b sheet = MainCanvas.abs[jint];
                    int[] points = sheet.aint_ints(kint);
                    boolean mirrored = Iboolean;

                    if (kint == 3 || kint == 21 || kint == 28)
                    {
                        mirrored = !mirrored;
                    }

                    // From index 4, the points are x,y pairs. A y of 86 is rewritten to -170 in
                    // the array itself.
                    for (int index = 4; index < points.length; index += 2)
                    {
                        if (points[index + 1] == 86)
                        {
                            points[index + 1] = -170;
                        }

                        int drawX = Obj_g.bint_int(gint) + points[index];
                        int drawY = Obj_g.bint_int(hint) + points[index + 1];
                        // Bits 1 and 2 of dint mirror the offsets in x and y.
                        if ((dint & 1) == 1)
                        {
                            drawX = Obj_g.bint_int(gint) - points[index];
                        }
                        if ((dint & 2) == 2)
                        {
                            drawY = Obj_g.bint_int(hint) - points[index + 1];
                        }
                        drawX -= Obj_d.cint_int(0);
                        drawY -= Obj_d.dint_int(0);

                        // Sheet id 22 is the base, or 25 for kint 3, 21 and 28. Unmirrored, it
                        // adds 1 when ccint is over 7000 and 2 otherwise, so kint 21 with ccint
                        // 8000 gives 26.
                        int id = 22;
                        if (kint == 3 || kint == 21 || kint == 28)
                        {
                            id = 25;
                        }
                        if (!mirrored)
                        {
                            if (ccint > 7000)
                            {
                                id++;
                            }
                            else
                            {
                                id += 2;
                            }
                        }

                        sheet.aGraphicsintintintint_void(Obj_g.aGraphics, id, drawX, drawY, dint);
                    }
                }
                break;
            }
        }

        // This restore has to run after all drawing and before the trailing MainCanvas.eh_void
        // call, so that the call sees the unshifted position.
        gint = savedX;
        hint = savedY;

        if (MainCanvas.Nboolean && (abytes[0] == 2 || abytes[0] == 3 || abytes[0] == 4))
        {
            MainCanvas.eh_void(this);
        }
    }
}
