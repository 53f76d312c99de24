final class Obj_h {
	public static short[][] ashortss;
	public static short[][] bshortss;
	private static int bZint;
	public int Cint, Dint;
	int Nint;
	int Oint;
	private int aMint, aNint;
	public Obj_a aa;
	private int bDint, bEint, bFint, bGint;
	private int bHint, bIint;
	private int bKint, bLint, bMint, bNint, bOint, bPint;
	private int bQint, bRint, bSint, bTint;
	private int bVint, bWint, bXint;
	private int bYint;
	public int gint, hint, iint;
	boolean lboolean;
	int aint = 0;
	final byte[] abytes = new byte[20];
	final short[] ashorts = new short[10];
	int vint = 3;

	// Starts following the slope between two linked rectangles (x, y, width, height each).
	private void aintintintintintintintint_void(int x0, int y0, int w0, int h0, int x1, int y1, int w1, int h1) {
		bHint = x0;
		Oint = 0;
		if ((x1 - x0) == 0) {
			bIint = 0;
		} else {
			// Slope of the line joining the two rectangles. Equal x gives slope 0 instead of
			// dividing by zero.
			bIint = Obj_g.aint_int((y1 - y0)) / (x1 - x0);
		}
		int midA = Obj_d.aintintint_int(0, (w0 / 2) + x0, (h0 / 2) + y0);
		int midB = Obj_d.aintintint_int(0, (w1 / 2) + x1, (h1 / 2) + y1);
		// Masking with ~0xf0 clears bits 4 to 7 before comparing. With aint 90, a higher start
		// gives 120 and a lower one gives 60; an aint below 3 does not change.
		if ((MainCanvas.kintint_int(0, midA) & ~0xf0) > (MainCanvas.kintint_int(0, midB) & ~0xf0)) {
			aint += aint / 3;
		} else {
			aint -= aint / 3;
		}
		Oint = Obj_g.bint_int((gint - Obj_g.aint_int(bHint)) * bIint);
	}

	private void av_void() {
		if (lboolean || MainCanvas.ishortss == null) {
			return;
		}
		switch (Nint) {
			case 0:
				bIint = 0;
				short[] segments = a_shorts();
				if (segments != null) {
					int px = Obj_g.bint_int(gint);
					int py = Obj_g.bint_int(hint);
					int offX = Obj_d.kint;
					int offY = Obj_d.lint;
					// Snaps the offset down to a multiple of Obj_d.kint, so segment coordinates
					// count from the cell that holds the point: kint 240 and px 500 give offX 480.
					// Obj_d.kint and Obj_d.lint must be nonzero.
					offX *= px / offX;
					offY *= py / offY;
					// Each segment takes 5 entries: x, y, width, height, index of the linked segment.
					for (int k = 0; k < segments.length; k += 5) {
						int x0 = segments[k] + offX;
						int y0 = segments[k + 1] + offY;
						int w0 = segments[k + 2];
						int h0 = segments[k + 3];
						int x1 = w0 + x0;
						int y1 = h0 + y0;
						if ((px < x0) || (px >= x1) || (py < y0) || (py >= y1)) {
							continue;
						}
						Nint = 1;
						// From here px holds the linked segment's y and py holds its x.
						px = segments[k + 4] * 5;
						py = segments[px] + offX;
						px = segments[px + 1] + offY;
						offX = segments[k + 2];
						int h1 = segments[k + 3];
						offY = offX + py;
						int yB = h1 + px;
						// The box from bDint to bFint and from bEint to bGint covers both
						// rectangles; state 1 lasts only while the point stays inside it.
						if (x0 > py) {
							bDint = py;
							bFint = x1;
						} else {
							bDint = x0;
							bFint = offY;
						}
						if (y0 > px) {
							bEint = px;
							bGint = y1;
						} else {
							bEint = y0;
							bGint = yB;
						}
						aintintintintintintintint_void(x0, y0, w0, h0, py, px, offX, h1);
						break;
					}
				}
				break;
			case 1:
				int px = Obj_g.bint_int(gint);
				int py = Obj_g.bint_int(hint);
				if ((px < bDint) || (px >= bFint) || (py < bEint) || (py >= bGint)) {
					Nint = 0;
				} else {
					// Removing the old offset before adding the new one keeps hint on the slope
					// without piling up offsets frame after frame.
					hint -= Oint;
					Oint = Obj_g.bint_int((gint - Obj_g.aint_int(bHint)) * bIint);
					hint += Oint;
				}
				break;
		}
	}

	private void aw_void() {
		short[] segments = a_shorts();
		if (segments != null) {
			int px = Obj_g.bint_int(gint);
			int py = Obj_g.bint_int(hint);
			int offX = Obj_d.kint;
			int offY = Obj_d.lint;
			offX *= px / offX;
			offY *= py / offY;
			for (int k = 0; k < segments.length; k += 5) {
				int x0 = segments[k] + offX;
				int y0 = segments[k + 1] + offY;
				int w0 = segments[k + 2];
				int h0 = segments[k + 3];
				int x1 = w0 + x0;
				int y1 = h0 + y0;
				int idx = segments[k + 4] * 5;
				int x2 = segments[idx] + offX;
				idx = segments[idx + 1] + offY;
				int w2 = segments[k + 2];
				int h2 = segments[k + 3];
				int x3 = w2 + x2;
				int y3 = h2 + idx;
				if (x0 > x2) {
					bDint = x2;
					bFint = x1;
				} else {
					bDint = x0;
					bFint = x3;
				}
				if (y0 > idx) {
					bEint = idx;
					bGint = y1;
				} else {
					bEint = y0;
					bGint = y3;
				}
				if ((px >= bDint) && (px < bFint) && (py >= bEint) && (py < bGint)) {
					aintintintintintintintint_void(x0, y0, w0, h0, x2, idx, w2, h2);
					Nint = 1;
					return;
				}
			}
		}
	}

	public static int gintint_int(int index, int pos) {
		// Each pos takes 7 ints in the row: 0 is x, 1 is y, 2 and 3 each pack a low and a high
		// short, and 5 and 6 pack the four parts.
		return Obj_g.aint_int((MainCanvas.aintss[index][pos * 7]));
	}

	public static int hintint_int(int index, int pos) {
		return Obj_g.aint_int((MainCanvas.aintss[index][(pos * 7) + 1]));
	}

	private boolean l_boolean() {
		boolean result;
		if (MainCanvas.Mboolean) {
			// abytes[16] walks the path table in pairs; the path ends when abytes[2] is -1 or the
			// index runs past the row.
			if ((abytes[2] == -1) || (abytes[16] >= MainCanvas.abytess[abytes[2]].length)) {
				result = true;
			} else {
				byte a = MainCanvas.abytess[abytes[2]][abytes[16]];
				byte b = MainCanvas.abytess[abytes[2]][abytes[16] + 1];
				// Tests a 240-unit box centred on the next path point.
				int x = gintint_int(b, a) - Obj_g.aint_int(120);
				int y = hintint_int(b, a) - Obj_g.aint_int(120);
				result = aintintintint_boolean(x, y, Obj_g.aint_int(240) + x, Obj_g.aint_int(240) + y);
			}
		} else if (abytes[15] == -1) {
			result = true;
		} else {
			// 400 / aeint is truncated first: aeint 10 gives 40 * 24 / 16 = 60. aeint must be
			// nonzero.
			int margin = (400 / MainCanvas.aeint * 24) / 16;
			// Groups the 16 directions into four quadrants shifted by one: values 0 to 2 and 15
			// give 0, 3 to 6 give 4, 7 to 10 give 8, 11 to 14 give 12.
			switch ((abytes[15] + 1) & 0xf & ~3) {
				case 0:
					if (gint > (Cint - margin)) return true;
					break;
				case 4:
					if (hint < (Dint + margin)) return true;
					break;
				case 8:
					if (gint < (Cint + margin)) return true;
					break;
				case 12:
					if (hint > (Dint - margin)) return true;
					break;
			}
			result = false;
		}
		return result;
	}

	public static int aintintintintint_int(int index, int pos, int align, int width, int size) {
		int x = gintint_int(index, pos);
		int w = Obj_g.eint_int((short) (MainCanvas.aintss[index][(pos * 7) + 2]));
		int h = Obj_g.eint_int((short) (MainCanvas.aintss[index][(pos * 7) + 3]));
		// The larger of the two sizes is used, so the offset fits the wider side.
		if (w > h) {
			h = w;
		}
		// Aligns 0 and 2 shift x past half the width plus 24, and 1 and 3 shift x by size steps of
		// aGint. The y method uses the same pattern with the axes swapped.
		switch (align) {
			case 0:
				x += Obj_g.aint_int(width >> 1);
				x += Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				x += Obj_g.aint_int(24);
				break;
			case 1:
				x -= Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 2:
				x -= Obj_g.aint_int(width >> 1);
				x -= Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				x -= Obj_g.aint_int(24);
				break;
			case 3:
				x += Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
		}
		return x;
	}

	public static int bintintintintint_int(int index, int pos, int align, int height, int size) {
		int y = hintint_int(index, pos);
		int w = Obj_g.eint_int((MainCanvas.aintss[index][(pos * 7) + 2] >> 16));
		int h = Obj_g.eint_int((MainCanvas.aintss[index][(pos * 7) + 3] >> 16));
		if (w > h) {
			h = w;
		}
		switch (align) {
			case 0:
				y -= Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 1:
				y -= Obj_g.aint_int(height >> 1);
				y -= Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				y -= Obj_g.aint_int(24);
				break;
			case 2:
				y += Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2));
				break;
			case 3:
				y += Obj_g.aint_int(height >> 1);
				y += Obj_g.aint_int((MainCanvas.aGint * h) / 2);
				y += Obj_g.aint_int(24);
				break;
		}
		return y;
	}

	public static short aintintint_short(int index, int pos, int part) {
		short value = 0;
		switch (part) {
			case 0:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 5] >> 16);
				break;
			case 1:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 5]);
				break;
			case 2:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 6] >> 16);
				break;
			case 3:
				value = (short) (MainCanvas.aintss[index][(pos * 7) + 6]);
				break;
		}
		if (value == 65535) {
			value = -1;
		}
		return value;
	}

	public final void bintintintint_void(int tx, int ty, int layer, int size) {
		int cx = tx;
		int cy = ty;
		int cl = layer;
		if (size > 0) {
			size = Obj_g.aintint_int(1, size + 1);
		}
		// When the two directions match there is no approach point, so -1 marks it as unset.
		if (abytes[1] == abytes[15]) {
			aMint = -1;
			aNint = -1;
			abytes[3] = 0;
		} else {
			int baseXv;
			int baseYv;
			// Negative coordinates address positions through MainCanvas instead of the tables.
			if ((cx < 0) || (cy < 0)) {
				baseXv = MainCanvas.nintint_int(-cx, -cy);
				baseYv = MainCanvas.ointint_int(-cx, -cy);
			} else {
				baseXv = gintint_int(cx, cy);
				baseYv = hintint_int(cx, cy);
			}
			// Shifting by 2 turns a 16-step direction into a quadrant from 0 to 3.
			int dir = abytes[15] >> 2;
			switch (abytes[1] >> 2) {
				case 0:
					if (dir == 3) {
						aMint = baseXv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) - (ashorts[4] / 2);
						abytes[3] = -1;
					} else {
						aMint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseXv - (ashorts[4] / 2);
						abytes[3] = 1;
					}
					aNint = baseYv;
					break;
				case 1:
					aMint = baseXv;
					if (dir == 0) {
						aNint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseYv + (ashorts[5] / 2);
						abytes[3] = -1;
					} else {
						aNint = baseYv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + (ashorts[5] / 3);
						abytes[3] = 1;
					}
					break;
				case 2:
					if (dir == 1) {
						aMint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseXv + (ashorts[4] / 2);
						abytes[3] = -1;
					} else {
						aMint = baseXv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + (ashorts[4] / 3);
						abytes[3] = 1;
					}
					aNint = baseYv;
					break;
				case 3:
					aMint = baseXv;
					if (dir == 2) {
						aNint = baseYv - Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) - (ashorts[5] / 2);
						abytes[3] = -1;
					} else {
						aNint = Obj_g.aint_int(((size - 1) * MainCanvas.aGint) + (MainCanvas.aGint / 2)) + baseYv - (ashorts[5] / 3);
						abytes[3] = 1;
					}
					break;
			}
		}
		if ((cx < 0) || (cy < 0)) {
			Cint = MainCanvas.nintint_int(-cx, -cy);
			Dint = MainCanvas.ointint_int(-cx, -cy);
		} else {
			Cint = aintintintintint_int(cx, cy, cl, Obj_g.bint_int(ashorts[4]), size);
			Dint = bintintintintint_int(cx, cy, cl, Obj_g.bint_int(ashorts[5]), size);
			// Only the low 8 bits are kept, so values above 127 read back as negative.
			abytes[4] = (byte) (cy);
			abytes[5] = (byte) (cx);
		}
	}

	public final void cintintintint_void(int index, int pos, int layer, int size) {
		gint = aintintintintint_int(index, pos, layer, Obj_g.bint_int(ashorts[4]), size);
		hint = bintintintintint_int(index, pos, layer, Obj_g.bint_int(ashorts[5]), size);
		iint = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint))) & ~0xf0;
	}

	private void rint_void(int pass) {
		// Runs once per launch; bYint is set to 1 at the end.
		if (bYint != 0) {
			return;
		}
		int yVel;
		if (aint < bshortss[vint][2]) {
			aint = bshortss[vint][2];
		}
		// Speed scales with aint, has a floor of 72, and is overridden by pass * 24 when pass is
		// not -1.
		yVel = (aint * 288) / ashortss[6][6];
		if (yVel < 72) {
			yVel = 72;
		}
		if (pass != -1) {
			yVel = pass * 24;
		}
		int angle = bint_int(abytes[1]);
		int dx = Obj_g.bint_int(Obj_g.dint_int(angle) * yVel);
		yVel = Obj_g.bint_int(Obj_g.cint_int(angle) * yVel);
		// Above angle 128 vertical speed is tripled, and small negative values are pushed out to
		// -bZint.
		if (angle > 128) {
			yVel *= 3;
			if ((yVel > -bZint) && (yVel < 0)) {
				yVel = -bZint;
			}
		}
		// Samples the trajectory and damps the velocity at the first blocking tile.
		int i1 = 32;
		while (i1 < Obj_g.d_) {
			Obj_g.aintintintintintintintintintint_void(0, 0, 0, dx / 3, yVel / 3, 0, dx, yVel, -iint * 24, i1);
			int tx = gint + Obj_g.aint_int(Obj_g.h_);
			int ty = hint + Obj_g.aint_int(Obj_g.i_ - Obj_g.j_);
			tx = MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(tx), Obj_g.bint_int(ty)));
			ty = tx & ~0xf0;
			// A tile blocks if flag 32 is set, or if flags 80 and 64 are both clear and its height
			// is at least iint or is 15.
			if (((!MainCanvas.bintint_boolean(tx, 80) && !MainCanvas.bintint_boolean(tx, 64) && (ty >= iint || ty == 15))
					|| MainCanvas.bintint_boolean(tx, 32))) {
				// Ends the loop, so the damping below applies at most once.
				i1 = Obj_g.d_;
				yVel >>= 2;
				dx >>= 1;
			}
			i1 += 32;
		}
		bKint = hint;
		bLint = 0;
		bMint = gint;
		bNint = hint;
		bRint = dx;
		bSint = yVel;
		bTint = -iint * 24;
		bOint = dx / 3;
		bPint = yVel / 3;
		bQint = 0;
		bVint = 0;
		bWint = Obj_g.aint_int(160);
		bXint = aa.a_int() & 0xf;
		bYint = 1;
	}

}
