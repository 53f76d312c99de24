final class Obj_h {

	public static int Gint;
	private static int[] yints;

	public Obj_a aa;
	public int gint;
	public int hint;
	public int iint;
	private int[] iints;
	private int[] jints;
	private boolean xboolean;
	public int yint;
	int dint = 0;
	final byte[] abytes = new byte[20];
	final short[] ashorts = new short[10];
	public int Bint = -1;
	private int aJint = 0;

	/**
	 * This draws the object for the current frame unless bh_boolean(this) is true.
	 */
	private void Z_void() {
		if (!bh_boolean(this)) {
			try {
				// Type 2 draws nothing here, and neither does type 43 below.
				if (abytes[6] == 2)
					return;
			} catch (Exception _ex) {
				return;
			}
			try {

				if (abytes[6] != 43) {
					if (MainCanvas.gh == this) {
						Obj_b pointer = MainCanvas.abs[49];
						pointer.aGraphicsintintintintintintint_void(Obj_g.aGraphics, 1, 3, aa.aint, aa.bint, 0,
								0, 0);
					}
					int px = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
					int py = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
					int w = Obj_g.bint_int(iints[0]);
					int r = Obj_g.bint_int(jints[0]);
					// With Nboolean, the aiint/ajint offset is also subtracted, as in the ox/oy
					// branch below.
					if (MainCanvas.Nboolean) {
						px -= MainCanvas.aiint;
						py -= MainCanvas.ajint;
					}
					if (abytes[6] == 18 || abytes[6] == 19 || Bint != -1) {
						Obj_g.aint_void(255);
						int dx = Obj_g.bint_int(Obj_g.dintint_int(Obj_g.aint_int(90), Obj_g.cint_int(56)));
						int dy = Obj_g.bint_int(Obj_g.dintint_int(Obj_g.aint_int(180), Obj_g.dint_int(56)));
						// дуга и линии в сторону, заданную abytes[1]
						switch (abytes[1]) {
							case 0:
								// All four arcs use a 180 by 180 box centred on px, py and span
								// 45. Their start values differ by 90, so the four cases are a
								// quarter turn apart. Here 337 plus 45 runs past 360.
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 337, 45);
								Obj_g.bintintintint_void(px + 10,
										Obj_g.bint_int(iints[0] / 2) + py,
										px + dx + MainCanvas.aints[0],
										py + dy + MainCanvas.aints[1]);
								Obj_g.bintintintint_void(px + 10,
										py - Obj_g.bint_int(iints[0] / 2),
										px + dx + MainCanvas.aints[2],
										py - dy + MainCanvas.aints[3]);
								Obj_g.bintintintint_void(px + 10,
										py - Obj_g.bint_int(iints[0] / 2), px + 10,
										Obj_g.bint_int(iints[0] / 2) + py);
								break;
							case 1:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 67, 45);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py - 10, px - dy + MainCanvas.aints[8],
										py - dx + MainCanvas.aints[9]);
								Obj_g.bintintintint_void(Obj_g.bint_int(iints[0] / 2) + px,
										py - 10, px + dy + MainCanvas.aints[10],
										py - dx + MainCanvas.aints[11]);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py - 10, Obj_g.bint_int(iints[0] / 2) + px,
										py - 10);
								break;
							case 2:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 157, 45);
								Obj_g.bintintintint_void(px - 10,
										Obj_g.bint_int(iints[0] / 2) + py,
										px - dx + MainCanvas.aints[4],
										py + dy + MainCanvas.aints[5]);
								Obj_g.bintintintint_void(px - 10,
										py - Obj_g.bint_int(iints[0] / 2),
										px - dx + MainCanvas.aints[6],
										py - dy + MainCanvas.aints[7]);
								Obj_g.bintintintint_void(px - 10,
										py - Obj_g.bint_int(iints[0] / 2), px - 10,
										Obj_g.bint_int(iints[0] / 2) + py);
								break;
							case 3:
								Obj_g.cintintintintintint_void(px - 90, py - 90, 180, 180, 247, 45);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py + 10, px - dy + MainCanvas.aints[12],
										py + dx + MainCanvas.aints[13]);
								Obj_g.bintintintint_void(Obj_g.bint_int(iints[0] / 2) + px,
										py + 10, px + dy + MainCanvas.aints[14],
										py + dx + MainCanvas.aints[15]);
								Obj_g.bintintintint_void(px - Obj_g.bint_int(iints[0] / 2),
										py + 10, Obj_g.bint_int(iints[0] / 2) + px,
										py + 10);
						}
					}
					// Shifting left by half the width centres the ellipse on px.
					int cx = px - (w >> 1);
					// Each mask is compared with its own value, so this needs bit 0x800 set, bits
					// 0x800000 and 0x1000 clear, and aNint equal to one of the four listed values.
					if (MainCanvas.aMint >= 0 && (dint & 0x800) == 2048 && (dint & 0x800000) != 8388608
							&& (dint & 0x1000) != 4096 && (MainCanvas.aNint == 41 || MainCanvas.aNint == 1
							|| MainCanvas.aNint == 57 || MainCanvas.aNint == 37)) {
						int cellCode = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
						int cellValue = MainCanvas.kintint_int(0, cellCode);
						// This clears only bits 4 to 7 before the comparison with iint. For
						// example, 0x35 becomes 0x05.
						int cellLevel = cellValue & ~0xf0;
						if (!MainCanvas.bintint_boolean(cellValue, 16) || cellLevel <= iint) {
							Obj_g.aint_void(0xAA0000); // тёмно-красный
							// These are three ellipses one pixel apart vertically, each 2r/3 high.
							// For example, r = 30 gives 20.
							Obj_g.cintintintintintint_void(cx, py + 1, w, (r << 1) / 3, 0, 360);
							Obj_g.aint_void(0xFF0000); // красный
							Obj_g.cintintintintintint_void(cx, py - 1, w, (r << 1) / 3, 0, 360);
							Obj_g.cintintintintintint_void(cx, py, w, (r << 1) / 3, 0, 360);
						}
					}
					if (Gint == 7 && MainCanvas.hh.ah == this) {
						int cellCode2 = Obj_d.aintintint_int(0, Obj_g.bint_int(gint), Obj_g.bint_int(hint));
						int cellValue2 = MainCanvas.kintint_int(0, cellCode2);
						int cellLevel2 = cellValue2 & ~0xf0;
						if (!MainCanvas.bintint_boolean(cellValue2, 16) || cellLevel2 <= iint) {
							// The index is clamped into 0 .. yints.length - 1 before it is used.
							int colorIndex = Obj_g.bint_int(
									Obj_g.eintint_int(Obj_g.aint_int(ashorts[0]), Obj_g.aint_int(ashorts[1] / 3))) - 1;
							if (colorIndex < 0)
								colorIndex = 0;
							if (colorIndex >= yints.length)
								colorIndex = yints.length - 1;
							Obj_g.aint_void(yints[colorIndex]);
							// When aJint is positive, white replaces both the palette colour and
							// the black outline.
							if (aJint > 0)
								Obj_g.aint_void(0xFFFFFF);
							Obj_g.cintintintintintint_void(cx, py, w, (r << 1) / 3, 0, 360);
							Obj_g.cintintintintintint_void(cx, py - 1, w, (r << 1) / 3 + 2, 0, 360);
							Obj_g.aint_void(0);
							if (aJint > 0)
								Obj_g.aint_void(0xFFFFFF);
							Obj_g.cintintintintintint_void(cx, py - 2, w, (r << 1) / 3 + 4, 0, 360);
							Obj_g.cintintintintintint_void(cx, py + 1, w, (r << 1) / 3 - 2, 0, 360);

						}
					}
					if (abytes[0] == 4) {
						// The branch before else is empty, so Cboolean is set true only when all
						// five tests fail: aMint is not -1, aNint is 58, Nboolean holds, fh is
						// this, and the area check passes. Nothing here sets it back to false.
						if (MainCanvas.aMint == -1
								|| MainCanvas.aNint != 58
								|| !MainCanvas.Nboolean
								|| MainCanvas.fh != this
								|| !aintintintint_boolean(Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint),
										Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint),
										Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + MainCanvas.akint),
										Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + MainCanvas.alint)))
							;
						else
							MainCanvas.Cboolean = true;
						// abytes[16] is bounds-checked against the row before the lookup. Entries
						// 17 and 18 block this call unless ah_int returns 5.
						if (abytes[2] == -1 || (abytes[2] >= 0 && abytes[16] >= 0
								&& abytes[16] < MainCanvas.bbytess[abytes[2]].length
								&& MainCanvas.bbytess[abytes[2]][abytes[16]] != 17
								&& MainCanvas.bbytess[abytes[2]][abytes[16]] != 18) || ah_int(this) == 5) {
							if (MainCanvas.Nboolean) {
								int ox = Obj_g.bint_int(gint) - Obj_d.cint_int(0) - MainCanvas.aiint;
								// Only this branch adds 205 to the y value.
								int oy = Obj_g.bint_int(hint) - Obj_d.dint_int(0) - MainCanvas.ajint
										+ 205;
								int oy2 = oy;
								aintinthint_void(ox, oy2, this, 0);
							} else {
								int ox2 = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
								int oy3 = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
								int oy4 = oy3;
								aintinthint_void(ox2, oy4, this, 0);
							}
						}
					}

					Y_void();
					Obj_b obj = aa.a_Obj_b();
					if (aa.a_int() != -1) {
						ab_void(obj);
					}

					if (!MainCanvas.Nboolean && xboolean && MainCanvas.aQint != -1) { // треугольник над выбранным объектом
						Obj_g.aint_void(0xffff00);
						// The apex sits 51 pixels above hint, and the base is 16 pixels higher and
						// 16 wide. The triangle is drawn in yellow, then again in black.
						Obj_g.dintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39);
						Obj_g.aint_void(0);
						aintintintintintint_void(Obj_g.bint_int(gint) - Obj_d.cint_int(0),
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) + 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39,
								Obj_g.bint_int(gint) - Obj_d.cint_int(0) - 8,
								Obj_g.bint_int(hint) - 12 - Obj_d.dint_int(0) - 16 - 39);

					}

					if (abytes[0] == 4 && ((abytes[6] == 22 && yint > 0) || abytes[6] == 45)) {
						MainCanvas.aa.aintint_void(aa.aint, aa.bint);
						MainCanvas.aa.b_void();
						// Type 45 never reaches ae_void and always takes the bint_void branch.
						if (MainCanvas.aa.a_boolean() && abytes[6] != 45) {
							ae_void();
						} else {
							MainCanvas.aa.bint_void(Obj_g.b_);
						}
					}

					if ((dint & 0x20) == 32 && !MainCanvas.Lboolean && MainCanvas.tint > 0) {
						if (abytes[6] == 28 && MainCanvas.tint > 3) {
							aString_void(MainCanvas.cint_String(1808));
						} else if (abytes[6] == 9 && (MainCanvas.hh.dint & 0x2000) != 0
								&& MainCanvas.arint <= 750)
						{
							aString_void(MainCanvas.cint_String(1809));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
