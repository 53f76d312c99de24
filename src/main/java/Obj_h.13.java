final class Obj_h {
    public static short[] bshorts;
    public static Obj_h ih;
    public static Obj_h jh;
    public static int tint;
    public static int Gint;
    public int Cint;
    public int Dint;
    int Uint;
    private int bjint;
    private int bkint;
    public Obj_h fh;
    public int gint;
    public int hint;
    public int iint;
    int aint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    int eint = 0;
    private boolean oboolean = false;
    int wint = 0;
    int xint = 0;
    public boolean eboolean = false;
    private int aKint = 0;

    // Looks through the 2x2 tiles around the point for a hit box that contains it.
    private boolean aintint_boolean(int px, int py) {
        // Nothing is found unless fshortss is loaded and aMint is -1.
        if (MainCanvas.fshortss == null || MainCanvas.aMint != -1) return false;
        if (b_boolean() && !MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(px), Obj_g.bint_int(py))), 32))
        {
            return false;
        }
        int tileX = Obj_g.bint_int(px) / (Obj_d.gint_int(0) * 24);
        int tileY = Obj_g.bint_int(py) / (Obj_d.hint_int(0) * 24);
        // Points past the last column or row are clamped to it before building the index
        // cint*row+col.
        if (tileX >= Obj_d.cint) { tileX = Obj_d.cint - 1; }
        if (tileY >= Obj_d.dint) { tileY = Obj_d.dint - 1; }
        tileX += Obj_d.cint * tileY;
        if (tileX < 0 || tileX >= Obj_d.abytes.length) return false;
        int idx = tileX;
        // The four offsets are the tile itself, the tile to its left, the tile above and the tile
        // above-left. Negative indices are skipped.
        for (int i = 0; i < 4; i++) {
            tileX = idx - (i % 2);
            tileX -= (i / 2) * Obj_d.cint;
            if (tileX >= 0) {
                // The low 6 bits are the tile id, which keeps the index within 0..63.
                int tileId = Obj_d.abytes[tileX] & 63;
                if (MainCanvas.fshortss[tileId] != null) {
                    // Each hit box takes 7 shorts: x at 0, y at 1, kind at 3, width at 4 and
                    // height at 5.
                    for (int j = 0; j < MainCanvas.fshortss[tileId].length / 7; j++) {
                        int bx = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7]) + Obj_g.aint_int(Obj_d.aint_int(tileX));
                        int by = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+1]) + Obj_g.aint_int(Obj_d.bint_int(tileX));
                        int bw = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+4]);
                        int bh = Obj_g.aint_int(MainCanvas.fshortss[tileId][j*7+5]);
                        short kind = MainCanvas.fshortss[tileId][j*7+3];
                        if (MainCanvas.gint_boolean(kind) || kind == 3) continue;
                        // When oboolean is set, this object's own gint/hint is tested instead of
                        // the point. Box edges count as inside.
                        boolean hit = MainCanvas.oboolean ? (gint <= bx+bw && gint >= bx && hint <= by+bh && hint >= by)
                                : (px <= bx+bw && px >= bx && py <= by+bh && py >= by);
                        if (hit) {
                            // Only the first box hit is reported.
                            MainCanvas.aYint = kind;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean bintint_boolean(int px, int py) {
        if (MainCanvas.eshortss == null) return false;
        int tileX = Obj_g.bint_int(px) / (Obj_d.gint_int(0) * 24);
        int tileY = Obj_g.bint_int(py) / (Obj_d.hint_int(0) * 24);
        if (tileX >= Obj_d.cint) { tileX = Obj_d.cint - 1; }
        if (tileY >= Obj_d.dint + (MainCanvas.a_boolean() ? 1 : 0)) { tileY = Obj_d.dint - 1 + (MainCanvas.a_boolean() ? 1 : 0); }
        tileX += Obj_d.cint * tileY;
        if (tileX < 0 || tileX >= Obj_d.abytes.length) return false;
        for (int i = 0; i < 4; i++) {
            tileX -= (i % 2);
            tileX -= (i / 2) * Obj_d.cint;
            if (tileX < 0) continue;
            int tileId = Obj_d.abytes[tileX] & 63;
            if (MainCanvas.eshortss[tileId] == null) continue;
            // Each record takes 10 shorts.
            for (int j = 0; j < MainCanvas.eshortss[tileId].length / 10; j++) {
                int bx = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10]) + Obj_g.aint_int(Obj_d.aint_int(tileX));
                int by = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+1]) + Obj_g.aint_int(Obj_d.bint_int(tileX));
                int bw = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+6]);
                int bh = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+7]);
                int flags = Obj_g.aint_int(MainCanvas.eshortss[tileId][j*10+8]);
                int dirBits = MainCanvas.eshortss[tileId][j*10+2];
                // A record is skipped unless the point is inside its box and field 5's low byte is
                // nonzero. Outside oboolean mode, flags must also be nonzero, and dirBits*4 must
                // be within one step of the facing or of its opposite, on a 16-step ring. For
                // example, with facing 15 the accepted values are 15, 14 and 0, or 7, 6 and 8.
                if (flags == 0 && !MainCanvas.oboolean
                        || px > bx+bw || px < bx || py > by+bh || py < by
                        || (dirBits << 2 != abytes[1] && dirBits << 2 != (abytes[1]+15&15) && dirBits << 2 != (abytes[1]+1&15) || MainCanvas.oboolean)
                        && (dirBits << 2 != (abytes[1]+8&15) && dirBits << 2 != (abytes[1]+8+15&15) && dirBits << 2 != (abytes[1]+1+8&15) || MainCanvas.oboolean)
                        && (dirBits != abytes[1] && (abytes[0] != 2 || dirBits - abytes[1] > 3) || !MainCanvas.oboolean)
                        || (MainCanvas.eshortss[tileId][j*10+5] & 255) == 0) {
                    continue;
                }
                short slot = MainCanvas.eshortss[tileId][j*10+4];
                int idx = MainCanvas.eshortss[tileId][j*10+3];
                short nextSlot = MainCanvas.eshortss[tileId][j*10+9];
                // -1 means the target lies in the tile at Obj_d.eint-1, which is overwritten with
                // Obj_d.fint first.
                if (idx == -1) {
                    MainCanvas.wint = nextSlot;
                    idx = Obj_d.eint - 1;
                    Obj_d.abytes[idx] = (byte) Obj_d.fint;
                    if (MainCanvas.xint != MainCanvas.wint) {
                        if (MainCanvas.xint == -1) { MainCanvas.xint = nextSlot; }
                        MainCanvas.oint_void(MainCanvas.wint);
                    }
                    // Fields 3 and 4 are filled only while still -1, so the first record that
                    // links keeps them.
                    if (MainCanvas.eshortss[idx][3] == -1) {
                        MainCanvas.eshortss[idx][3] = (short) tileId;
                        MainCanvas.eshortss[idx][4] = (short) j;
                    }
                } else {
                    MainCanvas.wint = -1;
                }
                tileId = Obj_d.abytes[idx] & 63;
                // Cint/Dint start at the center of the target slot's box, offset by its tile
                // origin.
                Cint = Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10] + MainCanvas.eshortss[tileId][slot*10+6]/2) + Obj_g.aint_int(Obj_d.aint_int(idx));
                Dint = Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+1] + MainCanvas.eshortss[tileId][slot*10+7]/2) + Obj_g.aint_int(Obj_d.bint_int(idx));
                // The exit direction is opposite the slot's direction. For example, 1 becomes 3.
                abytes[15] = (byte) (MainCanvas.eshortss[tileId][slot*10+2]+2&3);
                abytes[17] = 0;
                if (!MainCanvas.oboolean) {
                    switch (abytes[15]) {
                        case 0: Cint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 1: Dint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                        case 2: Cint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 3: Dint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                    }
                    // Scaled to the 0..15 range used by abytes[1], because q_void copies it there.
                    abytes[15] <<= 2;
                    switch (abytes[15]) {
                        case 0: Cint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 1: Dint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                        case 2: Cint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] << 1); break;
                        case 3: Dint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] << 1); break;
                    }
                } else {
                    switch (abytes[15]) {
                        case 0: Cint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] / 2); break;
                        case 1: Dint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] / 2); break;
                        case 2: Cint -= Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+6] / 2); break;
                        case 3: Dint += Obj_g.aint_int(MainCanvas.eshortss[tileId][slot*10+7] / 2); break;
                    }
                }
                // Entering from the opposite side resets aint.
                if ((dirBits << 2 == (abytes[1]+8&15) || dirBits << 2 == (abytes[1]+8+15&15) || dirBits << 2 == (abytes[1]+1+8&15)) && !MainCanvas.oboolean) {
                    aint = 0;
                    i_void();
                }
                r_void();
                return true;
            }
        }
        return false;
    }

    public final int c_int() { return aint; }

    public static int d_int() {
        int[] is = new int[2];
        bints_void(is);
        // Each sign pair maps to an even direction code, and -1 means no input. For example, (+,0)
        // gives 0, (+,-) gives 2, (0,-) gives 4 and (-,0) gives 8.
        return is[0] < 0 ? is[1] > 0 ? 10 : is[1] < 0 ? 6 : 8 : is[0] > 0 ? is[1] > 0 ? 14 : is[1] < 0 ? 2 : 0 : is[1] > 0 ? 12 : is[1] < 0 ? 4 : -1;
    }

    private void S_void() {
        if (oboolean) {
            // Once aKint reaches 900, the link to fh is dropped.
            if (aKint >= 900) {
                fh = null;
                jint_void(0);
                MainCanvas.bh_void(this);
                oboolean = false;
                // The slot falls back to 0 when its count in hints is used up, unless the locked
                // aNint case holds it.
                if ((MainCanvas.aMint < 0 || MainCanvas.dshort == 0
                        || MainCanvas.aNint != 41 && MainCanvas.aNint != 1 && MainCanvas.aNint != 59 && MainCanvas.aNint != 84
                        || abytes[3] != MainCanvas.dshort - 1)
                        && MainCanvas.hints[aint_int(abytes[3])] <= 0) {
                    abytes[3] = (byte) 0;
                }
            }
        } else {
            int dir = d_int();
            if (dir >= 0) {
                // Doubled because bshorts stores an x,y pair per code, so code 2 reads entries 4
                // and 5.
                dir <<= 1;
                int step = Obj_g.bint_int(bshorts[dir] * MainCanvas.yint * Obj_g.b_ / MainCanvas.aeint);
                dir = Obj_g.bint_int(bshorts[dir + 1] * MainCanvas.yint * Obj_g.b_ / MainCanvas.aeint);
                jh.gint += step;
                jh.hint += dir;
                // Each axis is undone separately, so jh can still slide along the range limit set
                // by hh's selected slot.
                if (Obj_g.eint_int(Obj_g.bint_int(jh.gint - MainCanvas.hh.gint)) > MainCanvas.lintint_int(MainCanvas.hh.abytes[3], 0)) {
                    jh.gint = jh.gint - step;
                }
                if (Obj_g.eint_int(Obj_g.bint_int(jh.hint - MainCanvas.hh.hint)) > MainCanvas.lintint_int(MainCanvas.hh.abytes[3], 0)) {
                    jh.hint = jh.hint - dir;
                }

                // Clamping runs after the range revert and keeps jh 24 units inside every map
                // edge.
                if (jh.gint < Obj_g.aint_int(24))
                {
                    jh.gint = Obj_g.aint_int(24);
                }

                if (jh.gint > Obj_g.aint_int(Obj_d.eint_int(0) - 24))
                {
                    jh.gint = Obj_g.aint_int(Obj_d.eint_int(0) - 24);
                }

                if (jh.hint < Obj_g.aint_int(24))
                {
                    jh.hint = Obj_g.aint_int(24);
                }

                if (jh.hint > Obj_g.aint_int(Obj_d.fint_int(0) - 24))
                {
                    jh.hint = Obj_g.aint_int(Obj_d.fint_int(0) - 24);
                }

                MainCanvas.eintintintint_void( Obj_g.bint_int(jh.gint),  Obj_g.bint_int(jh.hint), 0, 0);

                if (!eboolean) {
                    hintint_void(jh.gint, jh.hint);
                    ar_void();
                    ahintbyteint_void(this, bjint, abytes[1], bkint);
                }
            }
            // Bits 3-4 of hh.dint are cleared and then only bit 3 is set.
            int mask = 24;
            MainCanvas.hh.dint &= ~mask;
            MainCanvas.hh.dint |= 8;
            if (!Obj_g.cint_boolean(11) && !Obj_g.cint_boolean(5) && (!Obj_g.cint_boolean(16) || 9 != Gint)) {
                if (Obj_g.cint_boolean(6)) {
                    dint &= ~mask;
                    fh = null;
                    jint_void(0);
                    MainCanvas.bh_void(this);
                }
            } else {
                ainth_void(4, jh);
                if (abytes[3] != 9) {
                    fh = jh;
                }
                if (abytes[3] == 9 || abytes[3] == 0) {
                    fh = null;
                    jint_void(0);
                    MainCanvas.bh_void(this);
                } else {
                    aKint = 0;
                    oboolean = true;
                    if (!eboolean && 9 != Gint) {
                        hintint_void(jh.gint, jh.hint);
                        ar_void();
                        bjint++;
                        bkint = 1;
                        ahintbyteint_void(this, bjint, abytes[1], bkint);
                    }
                }
            }
        }
    }

    private static void T_void() {
        jh.gint = MainCanvas.hh.gint;
        jh.hint = MainCanvas.hh.hint;
        // The facing in abytes[1] is scaled by 8 to index bshorts, and that entry is stretched by
        // 137 to place jh ahead of hh.
        jh.gint += bshorts[MainCanvas.hh.abytes[1] << 3] * 137;
        jh.hint += bshorts[(MainCanvas.hh.abytes[1] << 3) + 1] * 137;
        MainCanvas.hh.fh = jh;
        MainCanvas.hh.ch_void(jh);
    }

    public static void n_void()
    {
        tint = 0;
    }

    public static void o_void()
    {
        // The low bits count up to 255 and then stop.
        if ((tint & 65535) < 255)
        {
            tint++;
        }

        for (int i = 0; i < MainCanvas.ebytes.length; i++)
        {
            // Bit 24+i is set once the counter reaches ebytes[i]. Only eight such bits fit in an
            // int.
            if ((tint & 255) >= MainCanvas.ebytes[i] && (tint & (1 << i + 24)) == 0)
            {
                tint |= (1 << i + 24);
            }
        }
    }

    public static void aintint_void(int cooldownIdx, int seconds) {
        // Indices 2 and 3 share slot 1, and 5 shares slot 4.
        if (cooldownIdx == 2 || cooldownIdx == 3) { cooldownIdx = 1; }
        if (cooldownIdx == 5) { cooldownIdx = 4; }
        int value = Obj_g.gintint_int(MainCanvas.lintint_int(cooldownIdx, 6), seconds);
        // The high 16 bits hold the value minus 1, and the low bits hold lintint_int(idx, 7).
        MainCanvas.hints[cooldownIdx] = value - 1 << 16 | MainCanvas.lintint_int(cooldownIdx, 7);
    }

    public final void p_void() {
        ih = null;
        if (MainCanvas.aMint == -1 || MainCanvas.dshort == 0 || MainCanvas.aNint != 41 && MainCanvas.aNint != 1
                && MainCanvas.aNint != 59 && MainCanvas.aNint != 82 && MainCanvas.aNint != 84) {
            do {
                // Cycles through 0..10, skipping empty slots, gated slots 2 and 3, and slot 10
                // when a_boolean holds. Slot 0 always passes, so the loop ends.
                abytes[3] = (byte) ((abytes[3] + 1) % 11);
            } while ((MainCanvas.hints[aint_int(abytes[3])] <= 0 && abytes[3] != 0)
                    ||  (abytes[3] == 2 && !MainCanvas.zboolean)
                    ||  (abytes[3] == 3 && !MainCanvas.Aboolean)
                    || (MainCanvas.a_boolean() && abytes[3] == 10));
        }
    }

    final void q_void() {
        gint = Cint;
        hint = Dint;
        abytes[1] = abytes[15];
        if (abytes[0] != 1) {
            eint = Obj_g.aint_int(bint_int(abytes[1]));
            abytes[17] = 1;
            // aint drops by at most two.
            if (aint > 0) {
                nint_void(-1);
                if (aint > 0) {
                    nint_void(-1);
                }
            }
            wint = 0;
            xint = 0;
            Uint = eint;
            i_void();
            k_void();
        }
        // -1 marks that no target is pending.
        abytes[15] = -1;
        Dint = -1;
        Cint = -1;
        MainCanvas.r_void();
        // Bits 4-7 are cleared.
        iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~240;
        if (Gint != 6) {
            jint_void(0);
        }
        MainCanvas.bintint_void(gint, hint);
        MainCanvas.tboolean = !MainCanvas.tboolean;
        Obj_d.b_void();
        MainCanvas.Uint = 3;
        Obj_g.f_void();
        // Clears bit 21.
        dint &= ~2097152;
    }
}
