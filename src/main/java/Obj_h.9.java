final class Obj_h {
    public static short[] bshorts;
    public static byte[] cbytes;
    // Probe boxes checked by the movement test.
    private static int[] lints;
    /**
     * Parallel to lints: mints holds each probe's y, nints its width, oints its height, and anint
     * the number of probes in use.
     */
    private static int[] mints;
    private static int anint;
    private static int[] nints;
    private static int[] oints;
    private static int apint;
    // Per-corner push-out distances.
    private static int[] rints;
    public static Obj_h jh;
    private int[] Aints;
    public Obj_a aa;
    int[] cints;
    private int[] fints;
    public int gint;
    public int hint;
    public int iint;
    public int jint;
    boolean lboolean;
    private Obj_h sh;
    int aint = 0;
    int bint = 0;
    int cint = 0;
    int dint = 0;
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    int eint = 0;
    int wint = 0;

    final boolean aboolean_boolean(final boolean hardMove) {
        int resolve = 0;
        int gapMask = 0;
        boolean blocked = false;
        int bestX = 0;
        int bestY = 0;
        int candidateX = 0;
        int candidateY = 0;

        // Stops at the first probe box with a blocked corner, so later boxes are never tested once
        // one hits.
        for (int point = 0; point < anint; point++) {
            // The per-corner distances are cleared for each probe so one box's values never carry
            // into the next.
            rints[0] = rints[1] = rints[2] = rints[3] = 0;
            int xDelta = lints[point] - lints[0];
            int yDelta = mints[point] - mints[0];
            for (int corner = 0; corner < 4; corner++) {
                // Bit 0 of corner picks the right edge and bit 1 the bottom edge, giving 0
                // top-left, 1 top-right, 2 bottom-left, 3 bottom-right; a probe at (100, 50) sized
                // 20 by 30 tests (120, 80) as corner 3.
                int probeX = lints[point] + (corner & 1) * nints[point];
                int probeY = mints[point] + (corner >> 1) * oints[point];
                // The fourth argument is iint only when a single probe is in use, otherwise 0.
                int probeR = (anint > 1 ? 0 : iint);
                // A corner passes only when the map call returns false and the probe lies inside
                // the bounds; a negative or too-large coordinate therefore counts as a hit.
                if (!MainCanvas.bintintintintint_boolean(
                        0,
                        Obj_g.bint_int(probeX),
                        Obj_g.bint_int(probeY),
                        probeR,
                        (abytes[0] != 2 && abytes[0] != 3 ? 2 : 3)
                ) && probeX >= 0 && probeY >= 0 && Obj_g.bint_int(probeX) < Obj_d.eint_int(0) && Obj_g.bint_int(probeY) < Obj_d.fint_int(0)) {
                    continue;
                }

                // This hit hands control to MainCanvas and returns false without setting flag
                // 0x200000.
                if (bintint_boolean(probeX, probeY)) {
                    MainCanvas.bintint_void(gint, hint);
                    MainCanvas.tboolean = !MainCanvas.tboolean;
                    MainCanvas.Uint = 3;
                    Obj_d.b_void();
                    Obj_g.f_void();
                    return false;
                }
                dint |= 0x200000;
                // With resolve at 0 the first hit corner ends the test: flag 0x200000 is set, sh
                // cleared and true returned.
                if (resolve == 0) {
                    sh = null;
                    return true;
                }
                if (probeX < 0) {
                    probeX += Obj_g.aint_int(24);
                }
                if (probeY < 0) {
                    probeY += Obj_g.aint_int(24);
                }

                int deltaWidth  = (1 - corner % 2) * 24 - Obj_g.bint_int(probeX) % 24 - 1;
                int deltaHeight = (1 - corner / 2) * 24 - Obj_g.bint_int(probeY) % 24 - 1;
                if (rints[corner % 2 + 2] != 0) {
                    rints[corner % 2 + 2] = 0;
                } else {
                    rints[corner % 2 + 2] = deltaHeight;
                }
                if (rints[corner / 2] != 0) {
                    rints[corner / 2] = 0;
                } else {
                    rints[corner / 2] = deltaWidth;
                }
                blocked = true;
                int dir = -1;
                if (aint >= 0) {
                    dir = 1;
                }
                if (corner / 2 == 0) {
                    gapMask += xDelta * dir / 2;
                } else {
                    gapMask -= xDelta * dir / 2;
                }
                if (corner % 2 == 0) {
                    gapMask -= yDelta * dir / 2;
                } else {
                    gapMask += yDelta * dir / 2;
                }
            }

            if (!blocked) {
                continue;
            }
            bestX = (
                    Obj_g.eint_int(rints[0]) > Obj_g.eint_int(rints[1])
                            ? rints[0]
                            : rints[1]
            );
            bestY = (
                    Obj_g.eint_int(rints[2]) > Obj_g.eint_int(rints[3])
                            ? rints[2]
                            : rints[3]
            );
            candidateX = Obj_g.eint_int(bestX);
            candidateY = Obj_g.eint_int(bestY);
            break;
        }
        if (blocked) {
            if (bestX != 0 || bestY != 0) {
                if (bestX != 0) {
                    dint |= 0x40000;
                }
                if (bestY != 0) {
                    dint |= 0x80000;
                }
                // Push out along the axis with the smaller correction.
                if ((bestX == 0 || candidateX > candidateY) && bestY != 0) {
                    hint += Obj_g.aint_int(bestY);
                    int xDir;
                    if (bestX > 0) {
                        xDir = 1;
                    } else if (bestX == 0) {
                        xDir = 0;
                    } else {
                        xDir = -1;
                    }
                    gint += Obj_g.aint_int(candidateY) * xDir;
                    cint = 0;
                } else {
                    gint += Obj_g.aint_int(bestX);
                    int yDir;
                    if (bestY > 0) {
                        yDir = 1;
                    } else if (bestY == 0) {
                        yDir = 0;
                    } else {
                        yDir = -1;
                    }
                    hint += Obj_g.aint_int(candidateX) * yDir;
                    bint = 0;
                }
            }
            eint = apint;
            if (gapMask != 0) {
                int slop = 1;
                if (gapMask < 0) {
                    slop = -1;
                }
                wint = aint * slop;
                eint += wint;
                k_void();
                wint /= 5;
            }
            dint |= 0x200000;
            sh = null;
            blocked = true;
        } else {
            // No corner hit, so flag 0x200000 is cleared and false returned.
            dint &= ~0x200000;
        }
        return blocked;
    }

    /**
     * Moves this and other apart by (deltaX, deltaY); flags 0x40000 (x) and 0x80000 (y) mark an
     * axis that must not be shifted on that object.
     */
    private void ahintintintint_void(final Obj_h other, final int deltaX, final int deltaY, final int weightA, final int weightB) {
        // When other holds a lock, this takes the whole shift on each locked axis and inherits the
        // flag; an axis other has not locked is moved by neither.
        if ((other.dint & 0xc0000) != 0) {
            if ((other.dint & 0x40000) != 0) {
                gint -= deltaX;
                dint |= 0x40000;
            }
            if ((other.dint & 0x80000) != 0) {
                hint -= deltaY;
                dint |= 0x80000;
            }
        } else if ((dint & 0xc0000) != 0) {
            if ((dint & 0x40000) != 0) {
                other.gint += deltaX;
            }
            if ((dint & 0x80000) != 0) {
                other.hint += deltaY;
            }
        } else {
            // Neither is locked, so the shift is split by weight; deltaX 10 with weights 3 and 1
            // moves other by 7 and this by 2, the remainder lost to integer division. weightA +
            // weightB must not be 0.
            other.gint += deltaX * weightA / (weightA + weightB);
            other.hint += deltaY * weightA / (weightA + weightB);
            gint -= deltaX * weightB / (weightA + weightB);
            hint -= deltaY * weightB / (weightA + weightB);
        }
    }

    /**
     * Half-open overlap test of this object's box against [minX, maxX) by [minY, maxY); boxes that
     * only touch at an edge do not overlap.
     */
    public final boolean aintintintint_boolean(final int minX, final int minY, final int maxX, final int maxY) {
        boolean result = true;

        // Width and height are read unsigned (0 to 65535); ashorts[2] and ashorts[3] are offsets
        // back from the position, so gint 100, offset 8, width 16 gives [92, 108).
        int thisBoxW = ashorts[4] & 0xFFFF;
        int thisBoxH = ashorts[5] & 0xFFFF;
        int thisBoxL = gint - ashorts[2];
        int thisBoxT = hint - ashorts[3];
        int thisBoxR = thisBoxL + thisBoxW;
        int thisBoxB = thisBoxT + thisBoxH;

        if ((thisBoxL >= maxX) || (thisBoxR <= minX)) {
            result = false;
        }
        if ((thisBoxT >= maxY) || (thisBoxB <= minY)) {
            result = false;
        }

        return result;
    }

    public final boolean ah_boolean(final Obj_h other) {
        boolean result = true;
        // An other with abytes[6] equal to 2 never overlaps.
        if (other.abytes[6] == 2) {
            return false;
        }

        // collision area for this object
        int thisBoxL = gint - ashorts[2]            + 0;
        int thisBoxT = hint - ashorts[3]            + 0;
        int thisBoxR = thisBoxL     + ashorts[4]    + 0;
        int thisBoxB = thisBoxT     + ashorts[5]    + 0;

        // collision area for the other object
        int othBoxL = other.gint - other.ashorts[2] + 0;
        int othBoxT = other.hint - other.ashorts[3] + 0;
        int othBoxR = othBoxL    + other.ashorts[4] + 0;
        int othBoxB = othBoxT    + other.ashorts[5] + 0;

        if ((thisBoxL >= othBoxR) || (thisBoxR <= othBoxL)) {
            result = false;
        }
        if ((thisBoxT >= othBoxB) || (thisBoxB <= othBoxT)) {
            result = false;
        }

        return result;
    }

    /**
     * マップ表示でのX座標を取得
     */
    public final int a_int() {
        return gint;
    }

    /**
     * マップ表示でのY座標を取得
     */
    public final int b_int() {
        return hint;
    }

    public final void abint_void(final Obj_b map, final int margin) {
        int i = aa.a_int();
        int j = aa.b_int();

        int dataIndex = map.bshorts[i] + j; // オブジェクトやタイルの描画位置情報へのindex
        int s;
        // Flag 0x200000 on the map chooses the short index table; otherwise the byte table is read
        // unsigned, 0 to 255.
        if ((map.cint & 0x200000) != 0) {
            s = map.cshorts[dataIndex]; // xy書き込み用のindex
        } else {
            s = map.bbytes[dataIndex] & 0xFF ; // xy書き込み用のindex
        }

        // 描画先の絶対座標(x,y)
        cints[0] = map.gint_int(s) + Obj_g.bint_int(this.gint);
        cints[1] = map.hint_int(s) + Obj_g.bint_int(this.hint);
        // 描画先のボックスの右下座標 = (x,y)+描画サイズ(w, h)
        cints[2] = cints[0] + map.eint_int(s);
        cints[3] = cints[1] + map.fint_int(s);

        // widen the box by the margin on every side
        // 重なりぎみに判定するので1当たり逆方向に多めに描画領域サイズ補正
        cints[0] -= margin;  cints[1] -= margin;  // left, top
        cints[2] += margin;  cints[3] += margin;  // right, bottom
    }

    /**
     * 画面外判定とスプライト描画
     */
    private void ab_void(final Obj_b map) {

        abint_void(map, 6);

        // 画面外判定
        fints[0] = -1;
        MainCanvas.aintintintintints_void(cints[0], cints[1], cints[2], cints[3], fints);
        if (fints[0] != -1) { // 表示フラグ
            // 表示位置のY座標をとる
            int y = Obj_g.bint_int(this.hint);
            // For these types the draw row comes from the largest y among the odd entries of Aints
            // after dh_void runs, so y only ever grows here.
            if (this.abytes[0] == 2 || this.abytes[0] == 3) {
                Obj_h.dh_void(this);
                for (int ix=0; ix<this.Aints.length; ix+=2) {
                    if (this.Aints[ix+1] > y) {
                        y = this.Aints[ix+1];
                    }
                }
            }
            // 24=tile根本サイズ
            MainCanvas.ahGraphicsintsintint_void(this, Obj_g.aGraphics, fints, this.iint, y / 24); // 再描画
        }
    }

    /**
     * Checks the corners and the center of the object's box: true when every point lies on a cell
     * above the object's layer (and not 15) and at least one of those cells carries flag 0x10.
     */
    private static boolean bh_boolean(final Obj_h target) {
        int cell;
        int dX, dY;
        boolean blocked = false;

        if (target == jh) {
            return(false);
        }
        if (! target.a_boolean()) {
            return(false);
        }
        if (target.aa == null) {
            return(false);
        }

        // current location of this object
        Obj_b map = target.aa.a_Obj_b();
        Obj_a aa = target.aa;
        if (aa.a_int() == -1 || aa.b_int() == -1) {
            return(false);
        }
        // Margin 0, so the exact box corners are sampled.
        target.abint_void(map, 0);
        blocked = false;
        dX = target.cints[0]; // X座標
        dY = target.cints[1]; // Y座標
        cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY));
        // Masking off bits 4 to 7 removes flag 0x10 before the layer comparison; cell 0x13 gives
        // layer 3 with the flag set.
        cell = cell & ~0xF0;
        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) {
            blocked = true;
        }
        // Order is top-left, top-right, bottom-right, bottom-left, centre; the first point at or
        // below the layer, or equal to 0x0F, returns false even if a flag was already seen.
        if (cell > target.iint && cell != 0x0F) {
            dX = target.cints[2]; // X座標
            dY = target.cints[1]; // Y座標
            cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
            if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
            if (cell > target.iint && cell != 0x0F) {
                dX = target.cints[2]; // X座標
                dY = target.cints[3]; // Y座標
                cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                if (cell > target.iint && cell != 0x0F) {
                    dX = target.cints[0]; // X座標
                    dY = target.cints[3]; // Y座標
                    cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                    if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                    if (cell > target.iint && cell != 0x0F) {
                        dX = target.cints[0] + (target.cints[2] - target.cints[0]) / 2; // X座標
                        dY = target.cints[1] + (target.cints[3] - target.cints[1]) / 2; // Y座標
                        cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) & ~0xF0;
                        if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, dX, dY)) , 0x10)) { blocked = true; }
                        if (cell <= target.iint || cell == 0x0F) {
                            return (false);
                        }
                    } else {
                        return (false);
                    }
                } else {
                    return (false);
                }
            } else {
                return (false);
            }
        } else {
            return (false);
        }

        return (blocked);
    }

    /**
     * このオブジェクトの輪郭点の下のセルが、対象のレイヤー+1より上にあるか調べる
     */
    private boolean ch_boolean(final Obj_h oth) {
        int x, y, i;
        int[] xoff;
        int yoff;
        // While lboolean is set this check always returns false.
        if (lboolean) {
            return(false);
        }

        // current location of this object
        Obj_b map = aa.a_Obj_b();
        if (map == null) {
            return(false);
        }
        // data index for this object
        short frame = map.bshorts[aa.a_int()];
        // index of the object's outline points
        yoff = map.hintint_int(aa.a_int(), 0) & 0xFF;

        xoff = map.aint_ints(yoff);

        if (xoff == null) {
            return(false);
        }
        // Indices 4 to 11 are read as four (x, y) points, so fewer than 12 entries cannot be
        // checked.
        if (xoff.length < 12) {
            return(false);
        }

        // scale the corner points up a bit
        for (i=0; i<xoff.length; i++) {
            // Scales each offset by 10/9 with truncation toward zero: 18 becomes 20, -9 becomes
            // -10, 5 becomes 5.
            xoff[i] = (xoff[i] * 10) / 9;
        }

        // correct for mirrors of the object
        if (((map.cbytes[frame]) & 0x01) == 1) {
            for (i=0; i<xoff.length; i+=2) {
                xoff[i] = -xoff[i];
            }
        }
        if (((map.cbytes[frame]) & 0x02) == 2) {
            for (i=1; i<xoff.length; i+=2) {
                xoff[i] = -xoff[i];
            }
        }

        // check main corner points first
        x = Obj_g.bint_int(this.gint) + xoff[4];
        y = Obj_g.bint_int(this.hint) + xoff[5];
        int ix = Obj_d.aintintint_int(0, x, y);
        int p = MainCanvas.kintint_int(0, ix) & ~0xF0;
        // Each point must lie on a layer strictly above oth.iint + 1; one point at or below
        // returns false.
        if (p <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[6];
        y = Obj_g.bint_int(this.hint) + xoff[7];
        int cy = Obj_d.aintintint_int(0, x, y);
        int cx = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (cx <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[8];
        y = Obj_g.bint_int(this.hint) + xoff[9];
        cy = Obj_d.aintintint_int(0, x, y);
        int dx = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (dx <= (oth.iint + 1)) {
            return(false);
        }
        x = Obj_g.bint_int(this.gint) + xoff[10];
        y = Obj_g.bint_int(this.hint) + xoff[11];
        cy = Obj_d.aintintint_int(0, x, y);
        int dy = MainCanvas.kintint_int(0, cy) & ~0xF0;
        if (dy <= (oth.iint + 1)) {
            return(false);
        }

        // A value of 1 for Obj_g.eint_int of either corner pair's layer difference ends the check
        // with false.
        if ((Obj_g.eint_int(cx - p) == 1) || (Obj_g.eint_int(dy - dx) == 1)) {
            return(false);
        }

        // Midway points are sampled only when the four corner layers are not all equal.
        if ((p != cx) || (p != dx) || (p != dy)) {
            // check midway points next
            x = Obj_g.bint_int(this.gint) + (xoff[4] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[5] >> 1);
            int ix1 = Obj_d.aintintint_int(0, x, y);
            p = MainCanvas.kintint_int(0, ix1) & ~0xF0;
            if (p <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[6] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[7] >> 1);
            int cy1 = Obj_d.aintintint_int(0, x, y);
            cx = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (cx <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[8] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[9] >> 1);
            cy1 = Obj_d.aintintint_int(0, x, y);
            dx = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (dx <= (oth.iint + 1)) {
                return(false);
            }
            x = Obj_g.bint_int(this.gint) + (xoff[10] >> 1);
            y = Obj_g.bint_int(this.hint) + (xoff[11] >> 1);
            cy1 = Obj_d.aintintint_int(0, x, y);
            dy = MainCanvas.kintint_int(0, cy1) & ~0xF0;
            if (dy <= (oth.iint + 1)) {
                return(false);
            }
        }

        // check center point as well
        x = Obj_g.bint_int(this.gint);
        y = Obj_g.bint_int(this.hint);
        cy = Obj_d.aintintint_int(0, x, y);
        p = MainCanvas.kintint_int(0, cy) & ~0xF0;
        return (p > (oth.iint + 1));
    }

    /**
     * 衝突判定用オブジェクト内でのあたり判定領域データを計算して取得する
     */
    private void mint_void(final int i) {
        Obj_b map = MainCanvas.abs[this.jint];

        // Width and height in cints[4] and cints[5] are taken from the raw edges before
        // Obj_g.aint_int is applied, so they are converted on their own and not derived from the
        // converted edges.
        cints[0] = map.gint_int(i) + Obj_g.bint_int(this.gint);
        cints[1] = map.hint_int(i) + Obj_g.bint_int(this.hint);

        cints[2] = cints[0] + map.eint_int(i);
        cints[3] = cints[1] + map.fint_int(i);

        cints[4] = cints[2] - cints[0];
        cints[5] = cints[3] - cints[1];

        cints[0] = Obj_g.aint_int(cints[0]);
        cints[1] = Obj_g.aint_int(cints[1]);

        cints[4] = Obj_g.aint_int(cints[4]);
        cints[5] = Obj_g.aint_int(cints[5]);

        cints[2] = Obj_g.aint_int(cints[2]);
        cints[3] = Obj_g.aint_int(cints[3]);
    }

    private void aintintboolean_void(final int ia, final int i, final boolean yax) {
        Obj_b map;
        int s;

        // A negative index returns at once and leaves cints untouched.
        if (ia < 0) { return; }

        map = this.aa.a_Obj_b();
        // The index is resolved through the map's short or byte table the same way as in
        // abint_void.
        s = map.bshorts[ia]+i;

        int t;
        if ((map.cint & 0x200000) != 0) {
            t = map.cshorts[s];
        } else {
            t = map.bbytes[s] & 0xFF;
        }
        s = t;

        // 座標(x)
        this.cints[0] = map.gint_int(s) + Obj_g.bint_int(this.gint);
        this.cints[1] = map.hint_int(s) + Obj_g.bint_int(this.hint);

        this.cints[2] = this.cints[0] + map.eint_int(s);
        this.cints[3] = this.cints[1] + map.fint_int(s);

        this.cints[4] = this.cints[2] - this.cints[0];
        this.cints[5] = this.cints[3] - this.cints[1];

        this.cints[0] = Obj_g.aint_int(this.cints[0]);
        this.cints[1] = Obj_g.aint_int(this.cints[1]);

        this.cints[4] = Obj_g.aint_int(this.cints[4]);
        this.cints[5] = Obj_g.aint_int(this.cints[5]);

        this.cints[2] = Obj_g.aint_int(this.cints[2]);
        this.cints[3] = Obj_g.aint_int(this.cints[3]);
    }

    /**
     * 足元のセルがフラグ0x10付きで、かつそのレイヤーがこのオブジェクト以下ならfalse
     */
    public final boolean a_boolean() {
        int cell = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(this.gint), Obj_g.bint_int(this.hint)));
        // False only when the cell carries flag 0x10 and its layer is at or below iint; cell 0x12
        // gives false for iint 3 and true for iint 1.
        return(MainCanvas.bintint_boolean(cell, 0x10) && this.iint >= (cell & ~0xF0) ? false : true);
    }
}
