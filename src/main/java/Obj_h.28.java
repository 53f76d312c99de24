// Game object: route following, script steps and a few geometry helpers.
final class Obj_h {
    final byte[] abytes = new byte[20];
    final short[] ashorts = new short[10];
    public int gint, hint;
    public int Cint, Dint;
    public int jint;
    private int aMint, aNint, aOint;
    int aint = 0, bint = 0, cint = 0, dint = 0;
    public Obj_a aa;
    private int cdint;
    public Obj_h ah, fh;
    public int rint = -1;
    public boolean gboolean = false;
    private int aKint = 0;
    private boolean Lboolean = false;
    private boolean Mboolean = false;
    public static Obj_h[] ahs;
    public static byte[] cbytes;
    private static boolean Iboolean;
    private static int ccint;
    private static int[] eints;
    private static int[] xints;
    private static int[][] aintss;

    private void ax_void() {
        if (MainCanvas.aintss != null && (abytes[6] != 14 || !MainCanvas.Mboolean || MainCanvas.aOint <= 0)) {
            if (abytes[6] == 14 && MainCanvas.Mboolean) {
                int slot;
                // This loop has no bound, so this object must be present in MainCanvas.ahs.
                for (slot = 0; MainCanvas.ahs[slot] != this; slot++) {}
                MainCanvas.cbytes[slot] = abytes[16];
                // keep the route position no more than four steps behind
                if (slot > MainCanvas.dbyte && MainCanvas.cbytes[slot] < MainCanvas.cbyte - 4) {
                    MainCanvas.cbytes[slot] = (byte) (MainCanvas.cbyte - 4);
                    abytes[16] = MainCanvas.cbytes[slot];
                    int node = MainCanvas.abytess[abytes[2]][abytes[16]];
                    int area = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
                    int dx, dy;
                    // Route entries are (node, area) byte pairs. When both bytes are negative, the
                    // position comes from MainCanvas instead, using the negated values.
                    if (node >= 0 && area >= 0) {
                        dx = gintint_int(area, node) - gint;
                        dy = hintint_int(area, node) - hint;
                    } else {
                        dx = MainCanvas.nintint_int(-area, -node) - gint;
                        dy = MainCanvas.ointint_int(-area, -node) - hint;
                    }
                    // The dominant axis sets the facing: 0 for +x, 8 for -x, 12 for +y and 4 for
                    // -y. A tie goes to the y axis.
                    if (Obj_g.eint_int(dx) > Obj_g.eint_int(dy))
                        abytes[15] = dx > 0 ? (byte) 0 : (byte) 8;
                    else
                        abytes[15] = dy > 0 ? (byte) 12 : (byte) 4;
                    int dir = abytes[15] >> 2;
                    int gap = 0;
                    // dir ^ 2 is the opposite direction (0↔2, 1↔3). The gap comes from the node
                    // record for that side: the high or low half-word of field 2 or 3. It is
                    // halved and never allowed below 1, so a stored 9 gives 4 and a stored 1 gives
                    // 1.
                    switch (dir ^ 2) {
                        case 0:
                            gap = Obj_g.eint_int((short) (MainCanvas.aintss[area][node * 7 + 2] >> 16));
                            break;
                        case 1:
                            gap = Obj_g.eint_int((short) MainCanvas.aintss[area][node * 7 + 2]);
                            break;
                        case 2:
                            gap = Obj_g.eint_int((short) (MainCanvas.aintss[area][node * 7 + 3] >> 16));
                            break;
                        case 3:
                            gap = Obj_g.eint_int((short) MainCanvas.aintss[area][node * 7 + 3]);
                            break;
                        default:
                            break;
                    }
                    gap >>= 1;
                    if (gap == 0)
                        gap = 1;
                    cintintintint_void(area, node, dir, gap);
                    bintintintint_void(area, node, dir ^ 2, gap);
                    aKint = 133;
                    return;
                }
            }
            if (Mboolean && abytes[6] != 7 && (!MainCanvas.Mboolean || (dint & 0x800) != 2048)) {
                eint_void(61439);
                i_void();
                if (aint == 0)
                    t_boolean();
            }
            if (abytes[6] != 7)
                cboolean_void(true);
            // Movement is evaluated only at a node (under MainCanvas.Mboolean) or after aKint has
            // reached 200.
            if ((!Mboolean || abytes[6] == 7) && (abytes[6] != 14 || MainCanvas.Mboolean)
                    && (MainCanvas.Mboolean && l_boolean() || aKint >= 200)) {
                if (MainCanvas.Mboolean && abytes[2] != -1)
                    MainCanvas.gh_void(this);
                if (l_boolean()) {
                    int area = abytes[5];
                    if (area >= MainCanvas.aintss.length) {
                        abyteh_void((byte) 17, null);
                        return;
                    }
                    if (abytes[4] * 7 >= MainCanvas.aintss[area].length) {
                        abyteh_void((byte) 17, null);
                        return;
                    }
                    short lowA = (short) MainCanvas.aintss[area][abytes[4] * 7 + 2];
                    short lowB = (short) MainCanvas.aintss[area][abytes[4] * 7 + 3];
                    int highA = MainCanvas.aintss[area][abytes[4] * 7 + 2] >> 16;
                    int highB = MainCanvas.aintss[area][abytes[4] * 7 + 3] >> 16;
                    boolean anyNegative;
                    if (lowA >= 0 && lowB >= 0 && highA >= 0 && highB >= 0)
                        anyNegative = false;
                    else
                        anyNegative = true;
                    // This only applies when all four half-words are non-negative. The shared
                    // phase flag lets either objects with facing bit 4 clear or those with it set
                    // move, and after 7200 accumulated units everyone may move. A blocked object
                    // stops with aint set to 0.
                    if (!anyNegative && MainCanvas.rint != 0 && !MainCanvas.Lboolean && abytes[6] != 7
                            && (abytes[2] < 0 || abytes[6] != 14 && abytes[6] != 9)
                            && ((dint & 0x800) == 0 || MainCanvas.aNint != 13)
                            && (Iboolean != ((abytes[1] & 4) == 0) || ccint > 7200)) {
                        aint = 0;
                        i_void();
                        return;
                    }
                    if (abytes[2] == -1 && MainCanvas.aintss != null && MainCanvas.aintss[area] != null) {
                        int exits = MainCanvas.aintss[area][abytes[4] * 7 + 4];
                        int turnSet = 0;
                        if (Obj_g.aintint_int(0, 100) < 40)
                            turnSet = 2;
                        int tries = 0;
                        int dir;
                        // take the first open exit from the turn table, at most four tries
                        while (true) {
                            // Directions wrap into 0..3, so a negative turn gets 4 added. The loop
                            // indexes xints up to (2 << 2) + 3 = 11, so xints needs at least
                            // twelve entries. After the fourth try the last direction is kept even
                            // if that exit is closed.
                            dir = abytes[1] / 4 + xints[(turnSet << 2) + tries];
                            tries++;
                            if (dir < 0)
                                dir += 4;
                            else
                                dir &= 3;
                            // Each direction owns two bits of the exit mask. For example,
                            // direction 2 tests 3 << 4, which is 0x30.
                            if ((3 << (dir << 1) & exits) != 0 || tries >= 4)
                                break;
                        }
                        short link = aintintint_short(area, abytes[4], dir);
                        // The high byte of the link is the next area and the low byte is the node.
                        // An area byte of 0xff reads as -1 and means there is no link that way.
                        byte nextArea = (byte) (link >>> 8);
                        link &= 0xff;
                        if (nextArea == -1)
                            return;
                        abytes[15] = (byte) (dir << 2);
                        int gap = 0;
                        switch (dir ^ 2) {
                            case 0:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nextArea][link * 7 + 2] >> 16));
                                break;
                            case 1:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nextArea][link * 7 + 2]);
                                break;
                            case 2:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nextArea][link * 7 + 3] >> 16));
                                break;
                            case 3:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nextArea][link * 7 + 3]);
                                break;
                            default:
                                break;
                        }
                        gap >>= 1;
                        if (gap == 0)
                            gap = 1;
                        bintintintint_void(nextArea, link, dir ^ 2, gap);
                    } else if (abytes[2] >= 0) {
                        // The position only advances while inside the route, so the end test below
                        // fires once the position reaches the route's length.
                        if (abytes[16] < MainCanvas.abytess[abytes[2]].length)
                            abytes[16] += 2;
                        if (MainCanvas.Mboolean) {
                            int slot;
                            for (slot = 0; MainCanvas.ahs[slot] != this; slot++) {}
                            MainCanvas.cbytes[slot] = abytes[16];
                        }
                        if (abytes[16] >= MainCanvas.abytess[abytes[2]].length) {
                            // Under MainCanvas.Mboolean a finished route keeps the object on it
                            // and marks it with state 4 once it has stopped. Otherwise the object
                            // leaves route mode with abytes[2] set to -1.
                            if (MainCanvas.Mboolean) {
                                eint_void(61439);
                                if (aint == 0) {
                                    abytes[0] = 4;
                                    dint |= 4;
                                }
                                return;
                            }
                            abytes[2] = -1;
                            eint_void(aint);
                            return;
                        }
                        int node = (short) MainCanvas.abytess[abytes[2]][abytes[16]];
                        int nodeArea = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
                        int dx, dy;
                        if (node >= 0 && nodeArea >= 0) {
                            dx = gintint_int(nodeArea, node) - gint;
                            dy = hintint_int(nodeArea, node) - hint;
                        } else {
                            dx = MainCanvas.nintint_int(-nodeArea, -node) - gint;
                            dy = MainCanvas.ointint_int(-nodeArea, -node) - hint;
                        }
                        if (Obj_g.eint_int(dx) > Obj_g.eint_int(dy))
                            abytes[15] = dx > 0 ? (byte) 0 : (byte) 8;
                        else
                            abytes[15] = dy > 0 ? (byte) 12 : (byte) 4;
                        int dir = abytes[15] >> 2;
                        int gap = 0;
                        switch (dir ^ 2) {
                            case 0:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nodeArea][node * 7 + 2] >> 16));
                                break;
                            case 1:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nodeArea][node * 7 + 2]);
                                break;
                            case 2:
                                gap = Obj_g.eint_int((short) (MainCanvas.aintss[nodeArea][node * 7 + 3] >> 16));
                                break;
                            case 3:
                                gap = Obj_g.eint_int((short) MainCanvas.aintss[nodeArea][node * 7 + 3]);
                                break;
                            default:
                                break;
                        }
                        gap >>= 1;
                        if (gap == 0)
                            gap = 1;
                        bintintintint_void(nodeArea, node, dir ^ 2, gap);
                        aKint = 133;
                        return;
                    }
                } else if (abytes[1] == abytes[15]) {
                    // The default target speed is 2050. Under aNint 13 a quarter is taken off, so
                    // ashorts[7] = 400 gives 300.
                    int speed = 2050;
                    if (MainCanvas.aMint >= 0 && MainCanvas.aNint == 13 && this == MainCanvas.fh
                            || MainCanvas.Mboolean && abytes[2] >= 0) {
                        if (MainCanvas.aNint == 13)
                            speed = ashorts[7] - (ashorts[7] >> 2);
                        else
                            speed = ashorts[7];
                    }
                    if (aint < speed) {
                        fint_void(speed - aint);
                        if (abytes[2] >= 0)
                            i_void();
                    }
                    ay_void();
                } else {
                    int high = 1000;
                    int low = 800;
                    if (MainCanvas.Mboolean && abytes[2] >= 0) {
                        high = 1800;
                        low = 1000;
                    }
                    // This keeps aint within [low, high]. Note that being below low accelerates
                    // all the way up to high: aint 700 with 800/1000 gives fint_void(300).
                    if (aint > high)
                        eint_void(aint - high);
                    else if (aint < low)
                        fint_void(high - aint);
                    // aMint is -1 once the target coordinate has been passed, and the sign of
                    // abytes[3] picks the direction of the call.
                    if (aMint == -1) {
                        if (abytes[3] > 0)
                            aintbooleanint_void(1, false, dint);
                        else
                            aintbooleanint_void(-1, false, dint);
                        aKint = 66;
                        return;
                    }
                    // The passed-target test depends on facing: x rising for 0, y falling for 4, x
                    // falling for 8 and y rising for 12.
                    switch (abytes[1]) {
                        case 0:
                            if (gint >= aMint)
                                aMint = -1;
                            break;
                        case 4:
                            if (hint <= aNint)
                                aMint = -1;
                            break;
                        case 8:
                            if (gint <= aMint)
                                aMint = -1;
                            break;
                        case 12:
                            if (hint >= aNint)
                                aMint = -1;
                            break;
                        default:
                            break;
                    }
                }
                aKint = 0;
            }
        }
    }

    private void dboolean_void(boolean bool) {
        if (bool) {
            // With true, aint is pulled to exactly 1000 from either side. With false, it is only
            // raised, to 2050, or to 3300 when abytes[0] is 3, and is never lowered.
            if (aint > 1000)
                eint_void(aint - 1000);
            else if (aint < 1000)
                fint_void(1000 - aint);
        } else {
            int speed = 2050;
            if (abytes[0] == 3)
                speed = 3300;
            if (aint < speed)
                fint_void(speed - aint);
        }
    }

    private void ay_void() {
        // Only objects facing exactly along an axis get a cross-axis correction. Facings 0 and 8
        // adjust cint toward Dint, while 4 and 12 adjust bint toward Cint.
        if ((abytes[1] & 3) == 0) {
            if ((abytes[1] & 4) == 0) {
                int diff = Dint - hint;
                if (Obj_g.eint_int(diff) <= Obj_i.k_)
                    cint = 0;
                else
                    cint = Obj_i.l_ * (diff < 0 ? -1 : 1);
            } else {
                int diff = Cint - gint;
                if (Obj_g.eint_int(diff) <= Obj_i.k_)
                    bint = 0;
                else
                    bint = Obj_i.l_ * (diff < 0 ? -1 : 1);
            }
        }
    }

    /**
     * This evaluates as (n + m/2) & (m - 1), so m must be a power of two. It gives the value
     * half-way round: n = 6, m = 8 yields 2.
     */
    private static int kintint_int(int n, int m) { return n + m / 2 & m - 1; }

    /**
     * This is the cross product of (start − end) and (point − end), with each product passed
     * through Obj_g.bint_int. Start is (n, a), end is (n + c, a + d) and the point is (e, f). The
     * sign picks the side.
     */
    private static int bintintintintintint_int(int n, int a, int c, int d, int e, int f) {
        int endX = c + n;
        int endY = d + a;
        return Obj_g.bint_int((n - endX) * (f - endY)) - Obj_g.bint_int((a - endY) * (e - endX));
    }

    static int aintintintintintint_int(int n, int a, int c, int d, int e, int f) {
        // The segment used runs from (n + d, a − c) to (n − d, a + c). It is centred on (n, a) and
        // perpendicular to (c, d).
        return bintintintintintint_int(n + d, a - c, -(d << 1), c << 1, e, f);
    }

    private static int aintintintintintintintint_int(int n, int a, int c, int d, int e, int f, int g, int h) {
        // The segment is shifted both ways along its normal. The result is -1 if the point is not
        // behind the first shift, 1 if it is behind the second, and 0 in between. The -1 test is
        // made first.
        h = Obj_g.aint_int(h >> 1) / e;
        e = -Obj_g.bint_int(d * h);
        h = Obj_g.bint_int(c * h);
        return bintintintintintint_int(n - e, a - h, c, d, f, g) >= 0 ? -1 : bintintintintintint_int(n + e, a + h, c, d, f, g) < 0 ? 1 : 0;
    }

    // flips the shared phase flag once 8000 units have accumulated
    public static void y_void() {
        // The counter restarts at 0 and any overshoot past 8000 is dropped.
        if ((ccint += Obj_g.b_) >= 8000) {
            Iboolean = !Iboolean;
            ccint = 0;
        }
    }

    final void z_void() {
        if (abytes[2] != -1) {
            if (abytes[16] == -1)
                abytes[16] = 0;
            else
                abytes[16] += MainCanvas.dbytes[MainCanvas.bbytess[abytes[2]][abytes[16]]];
            A_void();
        }
    }

    final void A_void() {
        if (abytes[2] != -1) {
            if (abytes[16] == -1)
                abytes[16] = 0;
            // Only position steps set these; every other step leaves them at -1.
            Cint = -1;
            Dint = -1;
            // Running past the end of the script stops the object by zeroing aint, bint and cint.
            if (abytes[16] >= MainCanvas.bbytess[abytes[2]].length) {
                aint = 0;
                cint = 0;
                bint = 0;
            } else {
                byte[] is = MainCanvas.bbytess[abytes[2]];
                // Opcode 10 has no operand byte, so it uses 0 rather than reading past it.
                byte i = is[abytes[16]] == 10 ? (byte) 0 : is[abytes[16] + 1];
                switch (is[abytes[16]]) {
                    default:
                        break;
                    case 23: {
                        int arg = is[abytes[16] + 1 + 1];
                        int action = is[abytes[16] + 1] & 255;
                        ahintbyteint_void(MainCanvas.aintint_Obj_h(-1, is[abytes[16] + 1 + 2]), action, abytes[1], arg);
                        if (action == 174 || action == 175) {
                            MainCanvas.bintintboolean_void(1, 28, true);
                            MainCanvas.mint_void(250);
                        }
                        // An argument of -1 runs the next step at once through recursion. Opcode
                        // 19 always chains this way.
                        if (arg == -1)
                            z_void();
                        break;
                    }
                    case 22: {
                        int arg = is[abytes[16] + 1 + 1];
                        int action = is[abytes[16] + 1] & 255;
                        ahintbyteint_void(MainCanvas.hh, action, abytes[1], arg);
                        if (action == 174 || action == 175) {
                            MainCanvas.bintintboolean_void(1, 28, true);
                            MainCanvas.mint_void(250);
                        }
                        if (arg == -1)
                            z_void();
                        break;
                    }
                    case 21: {
                        ah = MainCanvas.aintint_Obj_h(2, i);
                        if (ah == null)
                            ah = MainCanvas.aintint_Obj_h(-1, i);
                        cdint = 10000;
                        break;
                    }
                    case 19:
                        abyteh_void(i, MainCanvas.hh);
                        gboolean = true;
                        z_void();
                        break;
                    case 16: {
                        int offsetY = is[abytes[16] + 1 + 2];
                        int offsetX = is[abytes[16] + 1 + 1];
                        dint_void(0);
                        jint = i + 22;
                        aa.ab_void(MainCanvas.abs[i + 22]);
                        // The X offset is mirrored by facing through eints[i].
                        offsetX += eints[i] * abytes[1];
                        aa.aint_void(0);
                        aa.bintint_void(offsetX, offsetY);
                        break;
                    }
                    case 15:
                    case 12:
                        ah = MainCanvas.aintint_Obj_h(4, i);
                        if (ah == null)
                            ah = MainCanvas.aintint_Obj_h(-1, i);
                        abyteh_void((byte) 9, ah);
                        break;
                    case 8:
                        // The wait is the operand times 1000, so 3 gives 3000.
                        cdint = i * 1000;
                        aKint = 0;
                        dint_void(0);
                        break;
                    case 20:
                    case 7:
                    case 5:
                    case 4:
                    case 3: {
                        int spot = is[abytes[16] + 1 + 1];
                        // When both operands are negative, the spot is looked up through Obj_d
                        // with the indices negated. The area is always masked to 0..63.
                        if (spot < 0 && i < 0) {
                            int area = Obj_d.abytes[-spot] & 63;
                            Cint = dintint_int(area, -i) + Obj_g.aint_int(Obj_d.aint_int(-spot));
                            Dint = eintint_int(area, -i) + Obj_g.aint_int(Obj_d.bint_int(-spot));
                            abytes[4] = (byte) -i;
                            abytes[5] = (byte) area;
                        } else {
                            int area = Obj_d.abytes[spot] & 63;
                            // Without a table for the area, Cint and Dint stay at -1 and nothing
                            // is moved.
                            if (MainCanvas.dshortss[Obj_d.abytes[spot] & 63] == null)
                                break;
                            Cint = MainCanvas.nintint_int(spot, i) + Obj_g.aint_int(MainCanvas.pintint_int(spot, i) / 2);
                            Dint = MainCanvas.ointint_int(spot, i) + Obj_g.aint_int(MainCanvas.qintint_int(spot, i) / 2);
                            abytes[4] = i;
                            abytes[5] = (byte) area;
                        }
                        hintint_void(Cint, Dint);
                        if (is[abytes[16]] == 5)
                            ahintbyteint_void(this, 179, abytes[1], -1);
                        else if (is[abytes[16]] == 3 || is[abytes[16]] == 4)
                            ahintbyteint_void(this, 178, abytes[1], -1);
                        else if (is[abytes[16]] == 20)
                            ahintbyteint_void(this, 178, (byte) (abytes[1] + 2 & 3), -1);
                        else
                            ahintbyteint_void(this, 1, abytes[1], -1);
                        break;
                    }
                }
            }
        }
    }
}
