final class Obj_h
{
    public static int Qint;
    public static int Rint;
    public static short[][] ashortss;
    public static short[] bshorts;
    private static int cJint;
    private static int cVint;
    private static int cWint;
    public static byte[] cbytes;
    static Obj_h dh;
    private static int[] lints;
    private static int[] mints;
    private static int[] nints;
    private static int[] oints;
    public static int tint;
    private static byte[] ebytes;
    private static byte[] fbytes;
    static final int Tint;
    private static int cGint;
    private static int cHint;
    private static int cIint;
    private static int dkint;
    private static int dlint;
    static final short[][] cshortss;
    private static int[] Iints;
    private int[] Aints;
    private int[] Bints;
    private int[] Cints;
    private int aMint;
    private int aNint;
    public Obj_a aa;
    Obj_h bh;
    private int cMint;
    private int cNint;
    private int ddint;
    private int deint;
    private int dfint;
    private int dgint;
    private int dhint;
    public Obj_h fh;
    public int gint;
    public Obj_h hh;
    public int hint;
    public int iint;
    Obj_h mh;
    private boolean vboolean;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    int vint = 3;
    private int doint = 0;
    private int dpint = 0;
    private int dqint = 0;
    private int drint = 0;

    public static void bboolean_void(boolean flagged) {
        // Both arrays are indexed by the level before any raise below, so MainCanvas.tint must be
        // a valid index for ebytes and fbytes.
        ebytes[MainCanvas.tint]++;
        Qint++;

        if (flagged) {
            fbytes[MainCanvas.tint]++;
            Rint++;

            // flagged hits use lower thresholds than the total count
            if (Rint >= 9 && MainCanvas.tint < 5) lint_void(5);
            else if (Rint >= 7 && MainCanvas.tint < 4) lint_void(4);
            else if (Rint >= 5 && MainCanvas.tint < 3) lint_void(3);
            else if (Rint >= 3 && MainCanvas.tint < 2) lint_void(2);
            else if (Rint >= 1 && MainCanvas.tint < 1) lint_void(1);
        } else {
            // Qint also counts flagged hits, but only unflagged hits are tested against it.
            if (Qint >= 19 && MainCanvas.tint < 5) lint_void(5);
            else if (Qint >= 13 && MainCanvas.tint < 4) lint_void(4);
            else if (Qint >= 8 && MainCanvas.tint < 3) lint_void(3);
            else if (Qint >= 4 && MainCanvas.tint < 2) lint_void(2);
            else if (Qint >= 1 && MainCanvas.tint < 1) lint_void(1);
        }
    }

    private boolean r_boolean() {
        // The count starts at 1, so this object counts toward the cap along with every type 4
        // object whose dint has bit 32 and whose abytes[6] is 9.
        int count = 1;
        for (Obj_h h = dh; h != null; h = h.bh) {
            if (h.abytes[0] == 4) {
                if ((h.dint & 32) == 32 && h.abytes[6] == 9) {
                    count++;
                }
            }
        }
        int dx = MainCanvas.hh.gint - this.gint;
        int dy = MainCanvas.hh.hint - this.hint;
        int approxDist = cintint_int(dx, dy);
        // Levels 0 and 1 share the same cap and range, and so do 4 and 5. A level outside 0..5
        // returns false, which makes s_boolean act.
        switch (MainCanvas.tint) {
            case 0: {
                return !(count <= 0x2
                        && (approxDist <= Obj_g.aint_int(0x78) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 1: {
                return !(count <= 0x2
                        && (approxDist <= Obj_g.aint_int(0x78) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 2: {
                return !(count <= 0x4
                        && (approxDist <= Obj_g.aint_int(0xa0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 3: {
                return !(count <= 0x6
                        && (approxDist <= Obj_g.aint_int(0xc8) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 4: {
                return !(count <= 0xa
                        && (approxDist <= Obj_g.aint_int(0xf0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            case 5: {
                return !(count <= 0xa
                        && (approxDist <= Obj_g.aint_int(0xf0) ||
                                MainCanvas.ah_boolean(this))
                        && this.dh_boolean(MainCanvas.hh));
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Does nothing at level 0. Otherwise it switches this to state 9 toward MainCanvas.hh whenever
     * r_boolean fails.
     */
    private boolean s_boolean() {
        if (MainCanvas.tint != 0) {
            if (!this.r_boolean()) {
                this.abyteh_void((byte) 9, MainCanvas.hh);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the whole dh/bh list and returns the nearest object of type 2 or 3 that passes every
     * filter, or null. It always returns null while MainCanvas.vboolean is set.
     */
    final Obj_h aint_Obj_h(final int maxDist) {
        if (MainCanvas.vboolean) {
            return null;
        }
        int minDist = maxDist;
        Obj_h target = null;
        boolean prioritizeFront = false;
        boolean useNarrowFilter = false;
        if (MainCanvas.aMint != -1 && MainCanvas.aNint == 4
                && (MainCanvas.cshort & 0x2) == 2) {
            useNarrowFilter = true;
        }
        if (MainCanvas.aMint != -1
                && (MainCanvas.aNint == 4 || MainCanvas.aNint == 62
                        || MainCanvas.aNint == 13 || MainCanvas.aNint == 9
                        || MainCanvas.aNint == 59 || MainCanvas.aNint == 49
                        || MainCanvas.aNint == 41 || MainCanvas.aNint == 1
                        || MainCanvas.aNint == 79)
                && ((MainCanvas.cshort & 0x2) == 2
                        || MainCanvas.aNint == 9 || MainCanvas.aNint == 79
                        || MainCanvas.aNint == 49)
                && MainCanvas.aaboolean) {
            prioritizeFront = true;
        }
        if (this != MainCanvas.hh) {
            prioritizeFront = false;
        }
        for (Obj_h cur = Obj_h.dh; cur != null; cur = cur.bh) {
            if ((cur.abytes[0] == 2 || cur.abytes[0] == 3)) {
                if ((cur.dint & 4) == 4) {
                    continue;
                }
                if (cur.ashorts[0] <= 0) {
                    continue;
                }
                if (MainCanvas.aMint != -1 && !MainCanvas.Xboolean) {
                    continue;
                }
                // A candidate must be within 3 on iint when it matches b_boolean, otherwise within
                // 2, measured through Obj_g.eint_int.
                if (Obj_g.eint_int(cur.iint - this.iint) >= ((cur.b_boolean()) ? 3 : 2)) {
                    continue;
                }
                if (!this.eintint_boolean(Obj_g.bint_int(cur.gint),
                        Obj_g.bint_int(cur.hint))) {
                    continue;
                }
                if (useNarrowFilter && (cur.dint & 0x20) == 32) {
                    continue;
                }
                // The mask 0xa & ~0x2 is 0x8, so this filter applies only while bit 0x8 of
                // MainCanvas.cshort is clear.
                if (MainCanvas.aMint >= 0 && MainCanvas.hint_int(MainCanvas.aMint) == 1
                        && (MainCanvas.cshort & 0xa & ~0x2) == 0
                        && cur.c_boolean()) {
                    continue;
                }
                int dx = cur.gint - this.gint;
                int dy = cur.hint - this.hint;
                int dist = cintint_int(dx, dy);
                // This is the one case that accepts dist equal to maxDist. It returns
                // MainCanvas.fh at once, ahead of any nearer candidate.
                if (MainCanvas.aNint == 61 && dist <= maxDist && cur == MainCanvas.fh) {
                    target = cur;
                    break;
                }
                // Because minDist starts at maxDist, only candidates strictly closer than maxDist
                // are kept. Zero distance is never chosen. On a tie the earlier object in the dh
                // list wins.
                if (dist > 0 && dist < minDist) {
                    // This restriction applies only when this is MainCanvas.hh (cleared above). It
                    // then admits only candidates with bit 0x4000 of dint set.
                    if (prioritizeFront) {
                        boolean flagged = (cur.dint & 0x4000) == 16384;
                        if (!flagged) {
                            continue;
                        }
                    }
                    minDist = dist;
                    target = cur;
                }
            }
        }
        return target;
    }

    private void aL_void() {
        if (Obj_g.a_int() > 0) {
            this.jint_void(0);
            Obj_h.cJint = 0;
            if (this.mh.abytes[0] == 3) {
                this.mh.abyteh_void((byte) 0, null);
            }
            return;
        }
        if (this.mh.abytes[0] == 6) {
            this.mh = null;
            this.aM_void();
            return;
        }
        if (this.mh == null) {
            this.aM_void();
        }
        final int dx = this.mh.gint - this.gint;
        final int dy = this.mh.hint - this.hint;
        final int dist = cintint_int(dx, dy);
        if (this.mh.aint > 0) {
            // Beyond twice Tint the hold is dropped, but only while mh.aint is positive. Otherwise
            // the Tint limit below applies.
            if (dist >= Obj_h.Tint << 1) {
                this.aM_void();
                return;
            }
            if (this.mh.abytes[6] == 7
                    && (MainCanvas.aNint != 61
                            || this.mh != MainCanvas.fh)) {
                this.aM_void();
                return;
            }
        }
        if (dist > Obj_h.Tint) {
            this.aM_void();
            return;
        }
        // too far to grab: dash towards the target instead
        if (dist >= Obj_g.aint_int((((this.b_boolean()) ? 4 : 3) * 24))
                && !ahhboolean_boolean(this, this.mh, false)) {
            Obj_h.cJint = 0;
            final int tx = this.mh.gint;
            final int ty = this.mh.hint;
            this.aint = this.ashorts[7];
            this.eint = Obj_g
                    .bint_int(fintint_int(tx - this.gint, ty - this.hint));
            // The division is done before the multiply. With aint = 5 and MainCanvas.aeint = 2,
            // each component is scaled by 2, not 2.5.
            this.bint = Obj_g.dint_int(this.eint)
                    * (this.aint / MainCanvas.aeint);
            this.cint = Obj_g.cint_int(this.eint)
                    * (this.aint / MainCanvas.aeint);
            // cint_int returns 0..15, so this stores 0..3.
            this.abytes[1] = (byte) (cint_int(this.eint) / 4);
            this.cboolean_void(true);
            ahintbyteint_void(this, 179, this.abytes[1], -1);
            this.an_void();
            MainCanvas.eintintintint_void(Obj_g.bint_int(this.gint),
                    Obj_g.bint_int(this.hint), 0, 0);
            return;
        }
        if (this.mh.abytes[0] == 3) {
            // Targets already in state 17, 9 or 7 are skipped, so the state is chosen from mh.Aint
            // only once: 95 and above gives 9, 2..94 gives 17, and below 2 gives 7.
            if (this.mh.abytes[6] != 17
                    && this.mh.abytes[6] != 9
                    && this.mh.abytes[6] != 7) {
                if (this.mh.Aint >= 95) {
                    this.mh.abyteh_void((byte) 9, MainCanvas.hh);
                } else if (this.mh.Aint >= 2) {
                    this.mh.abyteh_void((byte) 17, null);
                } else {
                    this.mh.abyteh_void((byte) 7, MainCanvas.hh);
                    this.mh.Aint =
                            Obj_g.aintint_int(this.mh.Aint, 95);
                }
            }
        }
        ahintbyteint_void(this, 0, this.abytes[1], -1);
        if (this.mh.abytes[0] == 3) {
            if (this.mh.e_boolean()) {
                Obj_h.cJint += Obj_g
                        .bint_int(Obj_h.cHint * Obj_g.b_);
            } else {
                Obj_h.cJint += Obj_g
                        .bint_int(Obj_h.cGint * Obj_g.b_);
            }
        } else if (this.mh.Kboolean) {
            // The rate is cIint times b_ plus half of b_, using integer halving. With b_ = 3 that
            // is 3 + 1 = 4.
            Obj_h.cJint += Obj_g.bint_int(Obj_h.cIint
                    * (Obj_g.b_ + Obj_g.b_ / 2));
        } else {
            Obj_h.cJint += Obj_g.bint_int(Obj_h.cIint * Obj_g.b_);
        }
        // Progress is capped at Obj_g.aint_int(100) before completing, and C_void resets it to 0.
        if (Obj_h.cJint >= Obj_g.aint_int(100)) {
            Obj_h.cJint = Obj_g.aint_int(100);
            this.C_void();
        }
    }

    public final void C_void() {
        Obj_h.cJint = 0;
        this.mh.dint_void(0);
        this.mh.abytes[17] = 0;
        this.mh.i_void();
        // P_void must run while mh is still type 3. The next block changes it to type 2.
        if (this.mh.abytes[0] == 3) {
            Obj_h.P_void();
        }
        if (this.mh.abytes[0] == 3) {
            this.mh.abytes[0] = 2;
            // The counter is kept at zero or above.
            if (--MainCanvas.agint < 0) {
                MainCanvas.agint = 0;
            }
            this.mh.gintint_void(this.gint, this.hint);
        } else if (this.mh.e_boolean() || this.mh.d_boolean()) {
            this.mh.aAint = 0;
            this.mh.k_void();
        }
        // Checked before Kboolean is set below, so amint is only randomized the first time mh is
        // handled.
        if (!this.mh.Kboolean) {
            MainCanvas.amint = Obj_g.aintint_int(0, 0x3);
        }
        this.mh.Kboolean = true;
        // Clears bits 21 and 22 of mh.dint.
        this.mh.dint &= ~0x600000;
        this.mh.aAint = 0;
        this.mh.abytes[0x2] = -1;
        this.jint_void(6);
        this.mh.aw_void();
        // Cleared last because every line above still reads mh.
        this.mh = null;
    }
    
    private void aM_void() {
        this.jint_void(0);
        Obj_h.cJint = 0;
        this.mh = null;
    }

    private int h_int() {
        int v = Obj_h.cshortss[this.vint][0];
        final int d = this.aint;
        v = v * 3 / 2 + Obj_g.aint_int(Obj_g.eint_int(this.cMint + this.cNint)) / 724;
        v &= Obj_g.aint_int(256) - 1;
        // The value is clamped to the third Iints entry for this vint.
        if (Obj_h.Iints[this.vint * 3 + 2] < v) v = Obj_h.Iints[this.vint * 3 + 2];
        // Doubling before dividing keeps precision. Example: v = 90 becomes 180 / 3 = 60.
        if (this.abytes[17] == -1) v = (v << 1) / 3;
        return v;
    }

    private int i_int() {
        final int m = Obj_h.cshortss[this.vint][2];
        final int d = Obj_h.cshortss[this.vint][3];
        int n = Obj_h.ashortss[this.vint][6];
        final int e = this.aint;
        // For negative aint the divisor comes from ashortss[vint][0] instead of [6]. Either entry
        // being zero would divide by zero.
        if (e < 0) n = Obj_h.ashortss[this.vint][0];
        return m - Obj_g.bint_int(Obj_g.aint_int(n - e) / n * (m - d));
    }
    
    private static int cint_int(int a) {
        final int n2 = Obj_g.aint_int((256 - a) / 16 & 0xF);
        final int n3 = Obj_g.bint_int(n2);
        final int n4 = n3 + 1;
        // Picks n3 or n3 + 1, whichever maps closer to n2, with ties going to n3. The result is
        // kept in 0..15.
        return ((n2 - Obj_g.aint_int(n3) > Obj_g.aint_int(n4) - n2) ? n4
                : n3) & 0xF;
    }
    
    public static int bint_int(int n) {
        final int c = -Obj_g.aint_int((n << 4) - 256 & 0xFF);
        final int n2 = Obj_g.bint_int(c);
        final int n3 = n2 + 1;
        // Same nearest choice as cint_int, kept in 0..255.
        return ((c - Obj_g.aint_int(n2) > Obj_g.aint_int(n3) - c) ? n3 : n2)
                & 0xFF;
    }
    
    private static void dintintint_void(final int index, final int /* NOT USED */ var2, final int /* NOT USED */ var3) {
        Obj_h.cVint = 255;
        Obj_h.cWint = index;
    }

    private void mintint_void(final int n, final int n2) {
        int width;
        int height;
        switch (this.abytes[1]) {
            case 0:
            case 8: {
                width = n;
                height = n2;
                break;
            }
            case 1:
            case 7:
            case 9:
            case 15: {
                // Example: n = 40 gives width 30 and height 10. Height here comes from n, not n2.
                width = n * 3 / 4;
                height = n / 4;
                break;
            }
            case 2:
            case 6:
            case 10:
            case 14: {
                width = n / 2;
                height = width;
                break;
            }
            case 3:
            case 5:
            case 11:
            case 13: {
                width = n / 4;
                height = n * 3 / 4;
                break;
            }
            // Directions 4 and 12 fall here, with n and n2 swapped.
            default: {
                width = n2;
                height = n;
                break;
            }
        }
        int scale = Obj_g
                .aint_int((Obj_g.bint_int(this.aint * 275)
                        / Obj_h.ashortss[this.vint][6])) + 225;
        this.ddint = width;
        this.deint = height;
        this.dgint = scale;
        this.dfint = scale;
        final int phase = Obj_g.aintint_int(0, 256);
        this.dhint = phase;
        // m_void has to run first, because the lints, mints and nints read below are filled by it.
        this.m_void();
        MainCanvas.cintintint_void(
                Obj_h.lints[0] + Obj_h.nints[0]
                        + Obj_g.aint_int(8),
                Obj_h.mints[1], 68);
        MainCanvas.cintintint_void(Obj_h.lints[0] - Obj_g.aint_int(8),
                Obj_h.mints[1], 68);
    }
    
    public final boolean b_boolean() {
        // Only objects of type 2 or 3 can match. vint 15 satisfies both this and d_boolean.
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && (this.vint == 13 || this.vint == 15);
    }
    
    public final boolean c_boolean() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 14;
    }
    
    public final boolean d_boolean() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 15;
    }
    
    public final boolean e_boolean() {
        return (this.abytes[0] == 2 || this.abytes[0] == 3)
                && this.vint == 8;
    }
    
    private void aN_void() {
        this.ashorts[0x1] = (this.ashorts[0] = 450);
    }

    private static void ahintints_void(final Obj_h obj, final int n, final int[] array) {
        final Obj_b sheet = obj.aa.a_Obj_b();
        final int[] frame = sheet.aint_ints(sheet
                .hintint_int(n, 0));
        // If the frame is null, the array keeps whatever it held before.
        if (frame != null) {
            final short n5 = sheet.bshorts[obj.aa.a_int()];
            final int n6 = sheet.cint_int(n5);
            final int n7 = sheet.dint_int(n5);
            array[0] = Obj_g.bint_int(obj.gint)
                    + frame[4] + n6;
            array[1] = Obj_g.bint_int(obj.hint)
                    + frame[5] + n7;
            array[2] = Obj_g.bint_int(obj.gint)
                    + frame[6] + n6;
            array[3] = Obj_g.bint_int(obj.hint)
                    + frame[7] + n7;
            array[4] = Obj_g.bint_int(obj.gint)
                    + frame[8] + n6;
            array[5] = Obj_g.bint_int(obj.hint)
                    + frame[9] + n7;
            array[6] = Obj_g.bint_int(obj.gint)
                    + frame[10] + n6;
            array[7] = Obj_g.bint_int(obj.hint)
                    + frame[11] + n7;
            // A horizontal flip negates the x offsets and swaps the corners in pairs (0 with 1, 2
            // with 3). This keeps the corner order the same after mirroring.
            if ((sheet.cbytes[n5] & 0x1) == 0x1) {
                frame[4] = -frame[4]; // flip x for mirrored direction
                frame[6] = -frame[6];
                frame[8] = -frame[8];
                frame[10] = -frame[10];
                array[2] = Obj_g.bint_int(obj.gint)
                        + frame[4] + n6;
                array[3] = Obj_g.bint_int(obj.hint)
                        + frame[5] + n7;
                array[0] = Obj_g.bint_int(obj.gint)
                        + frame[6] + n6;
                array[1] = Obj_g.bint_int(obj.hint)
                        + frame[7] + n7;
                array[6] = Obj_g.bint_int(obj.gint)
                        + frame[8] + n6;
                array[7] = Obj_g.bint_int(obj.hint)
                        + frame[9] + n7;
                array[4] = Obj_g.bint_int(obj.gint)
                        + frame[10] + n6;
                array[5] = Obj_g.bint_int(obj.hint)
                        + frame[11] + n7;
            }
            // vertical flip flag
            if ((sheet.cbytes[n5] & 0x2) == 0x2) {
                frame[5] = -frame[5];
                frame[7] = -frame[7];
                frame[9] = -frame[9];
                frame[11] = -frame[11];
            }
        }
    }

    public static void dh_void(final Obj_h obj) {
        if (obj.abytes[0] == 2 || obj.abytes[0] == 3) {
            final int n = obj.aa.a_int();
            // The previous corners are saved into Bints before Aints is rewritten. Both arrays
            // need at least 8 entries.
            for (int i = 0; i < 8; ++i) {
                obj.Bints[i] = obj.Aints[i];
            }
            Obj_h.ahintints_void(obj, n, obj.Aints);
        } else {
            if ((obj.dint & 0x100) == 256
                    && obj.abytes[0] == 5) {
                final int[] array = obj.Aints;
                obj.dints_void(array);
            } else {
                // Builds an axis-aligned box from the values m_void fills: (x, y), (x + w, y), (x
                // + w, y + h), (x, y + h).
                obj.m_void();
                obj.Aints[0] = Obj_g.bint_int(Obj_h.lints[0]);
                obj.Aints[1] = Obj_g.bint_int(Obj_h.mints[0]);
                obj.Aints[2] = Obj_g.bint_int(Obj_h.lints[0]
                        + Obj_h.nints[0]);
                obj.Aints[3] = Obj_g.bint_int(Obj_h.mints[0]);
                obj.Aints[4] = Obj_g.bint_int(Obj_h.lints[0]
                        + Obj_h.nints[0]);
                obj.Aints[5] = Obj_g.bint_int(Obj_h.mints[0]
                        + Obj_h.oints[0]);
                obj.Aints[6] = Obj_g.bint_int(Obj_h.lints[0]);
                obj.Aints[7] = Obj_g.bint_int(Obj_h.mints[0]
                        + Obj_h.oints[0]);
            }
        }
        Obj_h.lh_void(obj);
    }

    /**
     * Stores each edge as the next corner minus the current one, wrapping the last edge back to
     * corner 0. Example: corners (0,0), (4,0), (4,3), (0,3) give (4,0), (0,3), (-4,0), (0,-3).
     * Aints needs an even length and Cints needs at least as many entries.
     */
    private static void lh_void(final Obj_h obj) {
        for (int i = 0; i < obj.Aints.length; i += 2) {
            if (i + 2 < obj.Aints.length) {
                obj.Cints[i] = obj.Aints[i + 2]
                        - obj.Aints[i];
                obj.Cints[i + 1] = obj.Aints[i + 3]
                        - obj.Aints[i + 1];
            } else {
                obj.Cints[i] = obj.Aints[0]
                        - obj.Aints[i];
                obj.Cints[i + 1] = obj.Aints[1]
                        - obj.Aints[i + 1];
            }
        }
    }

    private static void aintsh_void(final int[] array, final Obj_h obj) {
        final int n = array[0];
        final int n2 = array[1];
        int distance = Obj_g.aintintintint_int(n, n2,
                Obj_g.aint_int(obj.Aints[0]),
                Obj_g.aint_int(obj.Aints[1]));
        Obj_h.dkint = distance;
        Obj_h.dlint = distance;
        obj.doint = 0;
        obj.dpint = 0;
        obj.dqint = 0;
        obj.drint = 0;
        // Because of the else-if, a single corner updates either the nearest or the farthest
        // record, never both.
        for (int i = 0; i < obj.Aints.length; i += 2) {
            distance = Obj_g.aintintintint_int(
                    Obj_g.aint_int(obj.Aints[i]),
                    Obj_g.aint_int(obj.Aints[i + 1]), n, n2);
            if (distance < Obj_h.dkint) {
                Obj_h.dkint = distance;
                obj.doint = obj.Aints[i];
                obj.dpint = obj.Aints[i + 1];
            } else if (distance > Obj_h.dlint) {
                Obj_h.dlint = distance;
                obj.dqint = obj.Aints[i];
                obj.drint = obj.Aints[i + 1];
            }
        }
        // The stored corners are converted with Obj_g.aint_int only after the search.
        obj.doint = Obj_g.aint_int(obj.doint);
        obj.dpint = Obj_g.aint_int(obj.dpint);
        obj.dqint = Obj_g.aint_int(obj.dqint);
        obj.drint = Obj_g.aint_int(obj.drint);
    }

    private static void dintintintint_void(final int n, final int n2, final int n3,
            final int n4) {
        final int distance = Obj_g.aintintintint_int(n, n2, 0, 0);
        Obj_h.dkint = distance;
        Obj_h.dlint = distance;
        final int distance2 = Obj_g.aintintintint_int(n3, n4, n, n2);
        if (distance2 < Obj_h.dkint) {
            Obj_h.dkint = distance2;
        } else if (distance2 > Obj_h.dlint) {
            Obj_h.dlint = distance2;
        }
    }

    private static int bintintintint_int(final int n, final int n2, final int n3,
            final int n4) {
        // Example: n = 10, n2 = 2, n3 = 5, n4 = 7 gives 10 - 7 = 3. With n below n3 the result is
        // n3 - n2.
        return (n >= n3) ? n - n4 : (n3 - n2);
    }

}
