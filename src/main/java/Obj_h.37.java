import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class Obj_h {
	public static Obj_h[] ahs;
	private static Obj_a ca;
	private static int dAint;
	private static int dNint;
	private static Obj_a da;
	private static int dsint;
	private static int dtint;
	private static int dzint;
	private static Obj_a ea;
	static int[] bints;
	public static int Gint;
	private static Image[] aImages;
	int Uint;
	public int Wint;
	private int aMint;
	private int aNint;
	private int aPint;
	public Obj_a aa;
	private int abint;
	Obj_h bh;
	private int dOint;
	private int dPint;
	private int dQint;
	private int dRint;
	private int dSint;
	private int dTint;
	private int[] fints;
	public int gint;
	public Obj_h hh;
	public int hint;
	public int iint;
	public int jint;
	public int kint;
	public int lint;
	private Obj_h sh;
	private Obj_h wh;
	int dint = 0;
	final byte[] abytes = new byte[20];
	int eint = 0;
	private boolean Lboolean = false;
	private int dmint = 0;
	private int dnint = 0;

	private static boolean eh_boolean(Obj_h def) {
		if (ahs == null) return false;
		boolean hitSomething = false;
		aintintintint_void(Obj_g.bint_int(def.gint), Obj_g.bint_int(def.hint), 72, 72);
		for (int i = 0; i < 4; ++i) {
			// Indices outside ahs are skipped, so a -1 slot is harmless.
			if (bints[i] <= -1 || bints[i] >= ahs.length) continue;
			Obj_h cur = ahs[bints[i]];
			while (cur != null) {
				// Only objects with a flag in 112 (16, 32 or 64) or with flag 256 take part.
				if ((cur.dint & 112) != 0 || (cur.dint & 256) == 256) {
					if (cintint_int(def.gint - cur.gint, def.hint - cur.hint) <= Obj_g.aint_int(80)
							&& (Obj_g.eint_int(def.iint - cur.iint) <= 2 || cur.iint == -1)) {
						if ((cur.dint & 256) == 256 && (cur.iint < 0 || cur.lint != -1 && cur.lint != MainCanvas.aMint) && !MainCanvas.Vboolean && MainCanvas.aMint != -1) {
							def.Lboolean = false;
						} else if (ahhboolean_boolean(def, cur, true) && def.Lboolean) {
							if (def.abytes[0] != 2 && def.abytes[0] != 3) {
								// A hit counts even when cur absorbs it; only an unabsorbed hit
								// records sh and sets flag 2097152.
								if (!cur.fh_boolean(def)) {
									def.dmint = 0;
									def.dnint = 0;
									def.sh = cur;
									def.dint |= 2097152;
								}
								hitSomething = true;
							} else {
								if (def.Wint > 0 && (cur.dint & 256) == 256 && (cur.lint == -1 || cur.lint == MainCanvas.aMint) && (MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
									def.Uint = def.eint;
									if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62 && def == MainCanvas.hh) {
										MainCanvas.aPint += 10;
									}
									// Leaves at once, so objects not yet checked are never tested.
									return false;
								}
								if (MainCanvas.aMint != -1 && MainCanvas.aNint == 62 && def == MainCanvas.hh) {
									MainCanvas.aPint += 3;
								}
								if (!cur.fh_boolean(def)) {
									eintintintint_void(dzint, dAint, dsint, dtint);
									hitSomething = true;
								}
							}
						}
					}
					else def.Lboolean = false;
				}
				cur = cur.bh;
			}
		}
		return hitSomething;
	}

	// Draws a filled ellipse and turns its left half into a translucent mask.
	private static void aImageGraphicsintsintint_void(Image src, Graphics g, int[] buf, int w, int h) {
		g.setColor(0);
		g.fillArc(0, 0, w, h, 0, 360);
		// Scan length w/2 packs the rows back to back, so the buffer lines up with createRGBImage
		// at width w/2: for w=27, h=18 that is 13 x 18 = 234 values.
		src.getRGB(buf, 0, w / 2, 0, 0, w / 2, h);
		for (int f = 0; f < buf.length; ++f) {
			if (buf[f] != -1) {
				// Pixels other than opaque white (the ellipse) become translucent black (alpha
				// 0x88); the white background becomes fully transparent.
				buf[f] = -2013265920;
			} else buf[f] = 16777215;
		}
	}

	public static void D_void() {
		aImages[0] = null;
		aImages[1] = null;
		aImages[2] = null;
		// 243 entries cover the largest half image, 13 x 18 = 234.
		int[] buf = new int[243];
		Image src = Image.createImage(27, 18);
		Graphics g = src.getGraphics();
		aImageGraphicsintsintint_void(src, g, buf, 27, 18);
		aImages[0] = Image.createRGBImage(buf, 13, 18, true);
		aImageGraphicsintsintint_void(src, g, buf, 25, 17);
		aImages[1] = Image.createRGBImage(buf, 12, 17, true);
		aImageGraphicsintsintint_void(src, g, buf, 23, 16);
		aImages[2] = Image.createRGBImage(buf, 11, 16, true);
	}

	private static void aintinthint_void(int x, int y, Obj_h h, int type) {
		if (h.aa.a_int() < 0) return;
		int left = x - aImages[type].getWidth();
		int top = y - aImages[type].getHeight() / 2;
		Obj_a anim = h.aa;
		Obj_b b = anim.a_Obj_b();
		int f = b.hintint_int(h.aa.a_int(), h.aa.b_int());
		int[] data = b.aint_ints(f);
		int fid = -1;
		if (data != null && b == MainCanvas.abs[23]) {
			for (int j = 0; j + 1 < data.length; j += 2) {
				if (data[j + 1] == 0) {
					fid = data[j];
					break;
				}
			}
		}
		if (fid < 0) {
			// Anchor 20 is Graphics.TOP | LEFT; the half image is drawn left of x, then again from
			// x with transform 2.
			Obj_g.aImageintintintintintintintint_void(aImages[type], 0, 0, aImages[type].getWidth(), aImages[type].getHeight(), 0, left, top, 20);
			Obj_g.aImageintintintintintintintint_void(aImages[type], 0, 0, aImages[type].getWidth(), aImages[type].getHeight(), 2, x, top, 20);
		}
	}

	private void dints_void(int[] buf) {
		Obj_b b = MainCanvas.abs[40];
		int f = kint;
		int[] box = b.aint_ints(f);
		// A frame with no box leaves buf unchanged.
		if (box != null) {
			buf[0] = Obj_g.bint_int(gint) + box[0];
			buf[1] = Obj_g.bint_int(hint) + box[1];
			buf[2] = Obj_g.bint_int(gint) + box[2];
			buf[3] = Obj_g.bint_int(hint) + box[3];
			buf[4] = Obj_g.bint_int(gint) + box[4];
			buf[5] = Obj_g.bint_int(hint) + box[5];
			buf[6] = Obj_g.bint_int(gint) + box[6];
			buf[7] = Obj_g.bint_int(hint) + box[7];
		}
	}

	static void E_void() {
		// Each shared animation is created only once and reused by every object.
		if (ca == null) {
			ca = new Obj_a(MainCanvas.abs[1], 0, 0);
			ca.bintint_void(1, -1);
		}
		if (da == null) {
			da = new Obj_a(MainCanvas.abs[1], 0, 0);
			da.bintint_void(3, -1);
		}
		if (ea == null) {
			ea = new Obj_a(MainCanvas.abs[1], 0, 0);
			ea.bintint_void(2, -1);
		}
	}

	static void F_void() {
		dNint += Obj_g.b_;
	}

	private Obj_h a_Obj_h() {
		MainCanvas.fints[0] = 5;
		MainCanvas.fints[11] = -1;
		MainCanvas.fints[4] = jint - 39;
		MainCanvas.fints[8] = dint & 3;
		MainCanvas.fints[5] = -1;
		if (aa != null) MainCanvas.fints[5] = aa.a_int();
		MainCanvas.fints[6] = kint;
		MainCanvas.fints[7] = 0;
		Obj_h result = aints_Obj_h(MainCanvas.fints);
		result.gint = gint;
		result.hint = hint;
		result.iint = iint;
		result.dQint = 300;
		result.dPint = 0;
		result.dRint = 0;
		result.wh = this;
		wh = result;
		// fints[11] is -1 only while the new object is being built.
		MainCanvas.fints[11] = 0;
		return result;
	}

	private boolean fh_boolean(Obj_h def) {
		if (abint == 2 || abint == 5 || abint == 3 || abint == 4 || abint == 6 || abint == 7 || abint == 8) {
			// Once triggered, this object hits only types 2 and 3, pushes them back by (dsint,
			// dtint) and still reports the hit.
			if (dOint == 1) {
				if (def.abytes[0] == 2 || def.abytes[0] == 3) {
					def.gint -= dsint;
					def.hint -= dtint;
				}
				return true;
			}
			if (def.abytes[0] == 2 || def.abytes[0] == 3) {
				MainCanvas.gintintintintintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint), 16, 0, 0, -1);
				MainCanvas.bintintint_void(Obj_g.aint_int(dzint), Obj_g.aint_int(dAint), 4);
				if (abint == 2 || abint == 5) {
					this.a_Obj_h().jh_void(def);
					aa = ca;
				} else if (abint == 3) {
					MainCanvas.bintintint_void(gint, hint, 1024);
					MainCanvas.bintintint_void(gint, hint, 2048);
				} else if (abint == 4) {
					this.a_Obj_h().jh_void(def);
					aa = da;
				} else if (abint == 6) {
					MainCanvas.bintintint_void(gint, hint, 2048);
					aa = ea;
				} else if (abint == 7) {
					this.a_Obj_h().jh_void(def);
					aa = ea;
				} else if (abint == 8) {
					this.a_Obj_h().jh_void(def);
				}
				dOint = 1;
				dTint = dint;
				dint |= 1024;
				// dSint keeps the dNint clock at trigger time, and dTint keeps the flags as they
				// were before 1024 was added.
				dSint = dNint;
				MainCanvas.bintintboolean_void(1, 25, true);
				return true;
			}
		}
		return false;
	}

	// Blinks with a halving period until the period runs out, then releases the object.
	private void aP_void() {
		if (abint == -1) {
			if (dPint > 0) {
				dPint -= Obj_g.b_;
				if (dPint <= 0) {
					// The period halves only on every second expiry, so each halved length is used
					// for one on and one off phase: 300, 150, 75, 37, 18, 9, 4, 2, 1, 0.
					if (dRint == 0) dQint /= 2;
					dRint ^= 1;
					dPint = dQint;
				}
			} else dPint = dQint;
			// Integer halving always reaches 0, so the object is released; the link back from the
			// object that spawned it is cleared first.
			if (dQint <= 0) {
				wh.wh = null;
				f_void();
			}
		}
	}

	public static boolean f_boolean() {
		if (MainCanvas.vboolean) return true;
		if (Gint == 6 || MainCanvas.hboolean || Gint == 10) {
			if (Gint == 10 && MainCanvas.aMint != -1 && (MainCanvas.aNint == 27 || MainCanvas.aNint == 58 || MainCanvas.aNint == 37))
				return false;
			return true;
		}
		return false;
	}
}
