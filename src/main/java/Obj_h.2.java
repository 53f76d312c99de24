final class Obj_h {
	public static int Pint;
	public static Obj_h[] ahs;
	private static int axint;
	public static short[] bshorts;
	public static byte[] bbytes;
	public static short[] cshorts;
	private static int dNint;
	static Obj_h dh;
	public static int[] dints;
	static Obj_h eh;
	static int[] aints;
	static int[] bints;
	private static Obj_h rh;
	public static short[][] ashortss;
	public static int nint;
	public static int tint;
	private static boolean qboolean;
	private static boolean Dboolean;
	public static int Gint;
	private static boolean Eboolean;
	public int Wint;
	private int aMint;
	public Obj_a aa;
	private int abint;
	private int ayint;
	private int azint;
	Obj_h bh;
	Obj_h ch;
	int cint = 0;
	int dint = 0;
	private int dOint;
	private int dSint;
	private int dTint;
	public int gint;
	public Obj_h hh;
	public int hint;
	public int iint;
	public int jint;
	public int kint;
	boolean lboolean;
	public int lint;
	private Obj_h oh;
	private Obj_h ph;
	private Obj_h qh;
	final byte[] abytes = new byte[20];
	final short[] ashorts = new short[10];
	public boolean eboolean = false;
	private boolean Lboolean = false;
	private boolean Mboolean = false;

	public static int ah_int(Obj_h h) {
		int result;
		// Set only when the top bit of dint is set.
		if ((h.dint & 0x80000000) == Integer.MIN_VALUE) {
			int value = h.aa.a_int();
			if (value == 20) {
				result = 36;
			} else {
				if (h.abytes[1] != 0)
					value /= h.abytes[1] * 5;
				switch (value) {
					case 0:
						result = 0;
						break;
					case 1:
						result = 178;
						break;
					case 2:
						result = 179;
						break;
					case 3:
						result = 28;
						break;
					case 4:
						result = 30;
						break;
					default:
						result = -1;
						break;
				}
			}
		} else {
			int state = h.jint - 22;
			result = h.aa.a_int();
			int size = h.abytes[1];
			if (h.eboolean)
				size = h.abytes[1] / 4;
			switch (state) {
				case 0:
					result -= size * 36;
					break;
				case 1:
					result = result - size * 96 + 36;
					break;
				case 2:
					result += 132;
					break;
				case 3:
					result += 170;
					break;
				case 4:
					result += 178 - size * 3;
					break;
				default:
					result = -1;
			}
		}
		return result;
	}

	static void a_void() {
		I_void();
		Obj_h h = dh;
		Obj_h next;
		while (h != null) {
			// MainCanvas.hh and MainCanvas.bh are passed over and get no f_void.
			if (h == MainCanvas.hh || h == MainCanvas.bh) {
				h = h.bh;
				continue;
			}
			// next is read before f_void so the walk does not depend on links after the call.
			next = h.bh;
			h.f_void();
			h = next;
		}
		dh = null;
		e_void();
		for (h = rh; h != null; h = next) {
			next = h.oh;
			h.oh = null;
		}
		rh = null;
		MainCanvas.ashortss = null;
		MainCanvas.dints = null;
		G_void();
		H_void();
		Obj_g.h_void();
	}

	static void b_void() {
		I_void();
		Obj_h h;
		Obj_h next;
		for (h = dh; h != null; h = next) {
			next = h.bh;
			h.f_void();
		}
		dh = null;
		e_void();
		for (h = rh; h != null; h = next) {
			next = h.oh;
			h.oh = null;
		}
		rh = null;
		MainCanvas.ashortss = null;
		MainCanvas.dints = null;
		G_void();
		H_void();
	}

	static void aint_void(int tile) {
		Obj_h h = null;
		if (ahs == null || ahs[tile] == null)
			return;
		// The head moves on before next's links are cleared. Unflagged objects get f_void, and the
		// bucket ends up starting at the first object with flag 0x100, or null if there is none.
		while (ahs[tile] != null) {
			Obj_h next = ahs[tile];
			ahs[tile] = next.bh;
			if ((next.dint & 0x100) != 0) {
				next.ch = null;
				next.bh = null;
				if (h == null) {
					h = next;
					continue;
				}
				h.bh = next;
				next.ch = h;
			} else
				next.f_void();
		}
		ahs[tile] = h;
	}

	private static void G_void() {
		if (ahs != null) {
			for (int i = 0; i < ahs.length; i++) {
				if (ahs[i] != null)
					aint_void(i);
			}

			ahs = null;
		}
	}

	static void ah_void(Obj_h h) {
		// An object with a ch or bh link is not pushed again.
		if (h.ch == null && h.bh == null) {
			h.bh = dh;
			if (dh != null)
				dh.ch = h;
			dh = h;
		}
	}

	private boolean g_boolean() {
		int centreX = Obj_g.bint_int(gint) - Obj_d.cint_int(0);
		int centreY = Obj_g.bint_int(hint) - Obj_d.dint_int(0);
		// The box lands in the shared static aints, so the next call overwrites it.
		if (aa == null)
			MainCanvas.abs[jint].aintsintintintint_void(aints, kint, centreX, centreY, dint);
		else {
			int aiIndex = aa.a_int();
			int frame = aa.b_int();
			if (aiIndex == -1)
				aiIndex = 0;
			if (frame == -1)
				frame = 0;
			Obj_b ai = aa.a_Obj_b();
			// The frame index is an offset from the start of the animation's entries, read as a
			// short or as an unsigned byte (0..255) depending on flag 0x200000.
			frame = ai.bshorts[aiIndex] + frame;
			if ((ai.cint & 0x200000) != 0)
				frame = ai.cshorts[frame];
			else
				frame = ai.bbytes[frame] & 0xFF;
			aints[0] = ai.gint_int(frame) + centreX;
			aints[1] = ai.hint_int(frame) + centreY;
			aints[2] = ai.eint_int(frame) + aints[0];
			aints[3] = ai.fint_int(frame) + aints[1];
		}
		// The box is kept if it overlaps -48..688 by -48..408, which is the 640x360 area with a
		// 48-unit margin on every side.
		return Obj_g.aintintintintintintintint_boolean(aints[0], aints[1], aints[2], aints[3], -48, -48, 688, 408);
	}

	private static void H_void() {
		Obj_h next;
		for (Obj_h h = eh; h != null; h = next) {
			next = h.qh;
			h.ph = null;
			h.qh = null;
		}
		eh = null;
	}

	// Inserts the object into the ordered list starting at eh.
	private static void ahboolean_void(Obj_h ctrlToUpdate, boolean playSnd) {
		ctrlToUpdate.qh = null;
		ctrlToUpdate.ph = null;
		if (!playSnd || ctrlToUpdate.g_boolean()) {
			int j = 0;
			Obj_h ctrl = eh;
			while (true) {
				if (ctrl == null) {
					// The end of the list was reached, so the object goes after the last one
					// passed, or becomes the head if none was.
					if (ctrlToUpdate.ph != null) {
						ctrlToUpdate.ph.qh = ctrlToUpdate;
						break;
					}
					eh = ctrlToUpdate;
					break;
				}
				if (ctrl == ctrlToUpdate)
					break;
				// The walk stops after 101 steps; the object is then left out of the eh list.
				if (j++ > 100)
					break;
				if ((ctrl.abytes[0] == 2 || ctrl.abytes[0] == 3) && ctrlToUpdate == MainCanvas.hh && Gint == 1
						|| ctrl.iint == -129 && ctrlToUpdate.iint != -129) {
					ctrlToUpdate.ph = ctrl;
					ctrl = ctrl.qh;
					continue;
				}
				// The object moves past ctrl while its iint is more than 1 above ctrl's; for
				// MainCanvas.hh with Gint 12 its iint counts 2 lower, so 10 passes 7 but not 8.
				if (ctrlToUpdate == MainCanvas.hh && Gint == 12 && ctrlToUpdate.iint - 2 - ctrl.iint > 1
						|| (ctrlToUpdate != MainCanvas.hh || ctrlToUpdate == MainCanvas.hh && Gint != 12) && ctrlToUpdate.iint - ctrl.iint > 1) {
					ctrlToUpdate.ph = ctrl;
					ctrl = ctrl.qh;
				} else if ((Obj_g.eint_int(ctrlToUpdate.iint - ctrl.iint) >= 2 || ctrl.abytes[0] != 7 || ctrlToUpdate.abytes[0] == 7)
						&& ((ctrlToUpdate.abytes[0] == 2 || ctrlToUpdate.abytes[0] == 3) && ctrl == MainCanvas.hh && Gint == 1 || !ctrlToUpdate.lboolean && ctrl.lboolean || ctrlToUpdate.Wint == 0 && ctrl.Wint > 0 || (ctrlToUpdate.dint & 0x400) > (ctrl.dint & 0x400) || (ctrlToUpdate.dint & 0x400) == (ctrl.dint & 0x400) && ctrlToUpdate.iint + 1 < ctrl.iint || (ctrlToUpdate.dint & 0x400) == (ctrl.dint & 0x400) && ctrlToUpdate.hint < ctrl.hint)) {
					ctrlToUpdate.ph = ctrl.ph;
					if (ctrlToUpdate.ph != null)
						ctrlToUpdate.ph.qh = ctrlToUpdate;
					else
						eh = ctrlToUpdate;
					ctrlToUpdate.qh = ctrl;
					ctrl.ph = ctrlToUpdate;
					break;
				} else {
					ctrlToUpdate.ph = ctrl;
				}
				ctrl = ctrl.qh;
			}
			return;
		} else
			return;
	}

	public static void c_void() {
		for (int i = 0; i < bints.length; i++)
			bints[i] = -1;
		int tile = Obj_d.aintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint);
		// In this mode only the player's own tile is listed.
		if (MainCanvas.a_boolean()) {
			bints[0] = tile;
			return;
		}
		int tileX = Obj_d.aint_int(tile) - Obj_d.aint;
		int tileY = Obj_d.bint_int(tile) - Obj_d.bint;
		int holdX = tileX;
		int banksX = Obj_d.eint_int(0);
		int banksY = Obj_d.fint_int(0);
		int idx = 0;
		// This walks up to nine tiles in a 3x3 block starting one step left and up of the player's
		// tile, so bints needs room for nine entries. Unused slots stay -1.
		for (int y = 0; y < 3; y++) {
			if (tileY < 0 || tileY >= banksY) {
				tileY += Obj_d.bint;
				continue;
			}
			for (int x = 0; x < 3; x++) {
				if (tileX < 0 || tileX >= banksX) {
					tileX += Obj_d.aint;
					continue;
				}
				if (Obj_g.aintintintintintintintint_boolean(tileX, tileY, tileX + Obj_d.aint, tileY + Obj_d.bint, Obj_d.cint_int(0) - 640, Obj_d.dint_int(0) - 360, Obj_d.cint_int(0) + 1280, Obj_d.dint_int(0) + 720)) {
					bints[idx] = Obj_d.aintint_int(Obj_g.aint_int(tileX), Obj_g.aint_int(tileY));
					idx++;
				}
				tileX += Obj_d.aint;
			}

			tileX = holdX;
			tileY += Obj_d.bint;
		}

	}

	public static void d_void() {
		for (int i = 0; i < bints.length; i++)
			bints[i] = 0;
	}

	public static void aintintintint_void(int destX, int destY, int w, int h) {
		if (ahs == null)
			return;
		int minX = destX - w / 2;
		int minY = destY - h / 2;
		int maxX = minX + w - 1;
		int maxY = minY + h - 1;
		// These are the tiles of the four corners of a w by h box centred on dest. With w 1280,
		// minX is destX - 640 and maxX is minX + 1279.
		bints[0] = Obj_d.aintint_int(Obj_g.aint_int(minX), Obj_g.aint_int(minY));
		bints[1] = Obj_d.aintint_int(Obj_g.aint_int(maxX), Obj_g.aint_int(minY));
		bints[2] = Obj_d.aintint_int(Obj_g.aint_int(minX), Obj_g.aint_int(maxY));
		bints[3] = Obj_d.aintint_int(Obj_g.aint_int(maxX), Obj_g.aint_int(maxY));
		for (int j = 0; j < 3; j++) {
			if (bints[j] >= ahs.length) {
				bints[j] = -1;
				continue;
			}
			// A later slot that repeats an earlier tile or is out of range becomes -1, so no tile
			// is visited twice.
			for (int k = j + 1; k < 4; k++)
				if (bints[k] < 0 || bints[k] >= Obj_d.eint)
					bints[k] = -1;
				else if (bints[j] == bints[k])
					bints[k] = -1;
		}

	}

	// Unlinks every object of the rh list from the dh list.
	static void e_void() {
		for (Obj_h h = rh; h != null; h = h.oh) {
			if (h.ch == null && h.bh == null)
				continue;
			if (h.ch != null)
				h.ch.bh = h.bh;
			else if (h == dh)
				dh = h.bh;
			if (h.bh != null)
				h.bh.ch = h.ch;
			h.bh = null;
			h.ch = null;
		}

	}

	static void bint_void(int dt) {
		Obj_h h;
		e_void();
		axint += Obj_g.b_;
		if (MainCanvas.Mboolean)
			MainCanvas.tint = 0;
		else if (MainCanvas.tint <= 4) {
			Pint += Obj_g.b_;
			// Pint counts up while tint is at most 4. A flagged 0x20 object with ashorts[0] above
			// 0 resets it, and at 7000 aboolean_void(false) runs.
			if (Pint > 5833 && !MainCanvas.Dboolean)
				MainCanvas.Dboolean = true;
			if (!MainCanvas.Qboolean)
				MainCanvas.Eboolean = false;
			else
				MainCanvas.Eboolean = true;
			for (h = dh; h != null; h = h.bh)
				if ((h.dint & 0x20) == 32 && !h.q_boolean() && h.ashorts[0] > 0) {
					Pint = 0;
					MainCanvas.Dboolean = false;
					MainCanvas.Eboolean = true;
					break;
				}

			if (Pint >= 7000) {
				MainCanvas.Dboolean = false;
				aboolean_void(false);
			}
		} else
			MainCanvas.Eboolean = true;
		MainCanvas.nint = Obj_g.b_;
		h = dh;
		// The eh list is cleared before it is rebuilt below.
		H_void();
		while (h != null) {
			Obj_h next = h.bh;
			if (h.ashorts[0] == -1) {
				h = next;
				continue;
			}
			h.h_void();
			h = next;
		}
		for (h = dh; h != null; h = h.bh)
			if (h.ashorts[0] != -1
					&& (!MainCanvas.a_boolean() || Obj_d.aintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint) == Obj_d.aintint_int(h.gint, h.hint))
					&& (h.abytes[0] != 5 || h.abint != -1))
				ahboolean_void(h, true);

		if (MainCanvas.Lboolean)
			aintintintint_void(Obj_d.cint_int(0) + 320, Obj_d.dint_int(0) + 180, 1280, 720);
		else
			c_void();
		if (ahs != null)
			for (int i = 0; i < bints.length; i++) {
				if (bints[i] == -1 || bints[i] >= ahs.length || MainCanvas.a_boolean() && Obj_d.aintint_int(MainCanvas.hh.gint, MainCanvas.hh.hint) != bints[i])
					continue;
				Obj_h ctrl = ahs[bints[i]];
				do {
					if (ctrl == null)
						break;
					if (ctrl.g_boolean()) {
						if ((ctrl.dint & 0x100) != 256 || ((ctrl.iint >= 0 && (ctrl.lint == -1 || ctrl.lint == MainCanvas.aMint)) || MainCanvas.Vboolean || MainCanvas.aMint == -1)) {
							ahboolean_void(ctrl, false);
							if ((ctrl.ph != null || ctrl.qh != null) && ctrl.aa != null)
								ctrl.aa.bint_void(Obj_g.b_);
						}
						ctrl = ctrl.bh;
						continue;
					}
					Obj_h toRemove = ctrl;
					// An unseen object with one of these abint values and dOint 1 reverts to its
					// dTint flags and drops aa once dNint is at least 16000 past its dSint.
					if ((ctrl.abint == 2 || toRemove.abint == 5 || toRemove.abint == 3 || toRemove.abint == 4 || toRemove.abint == 6 || toRemove.abint == 7 || toRemove.abint == 8) && toRemove.dOint == 1 && dNint - toRemove.dSint >= 16000) {
						toRemove.dint = toRemove.dTint;
						toRemove.dOint = 0;
						toRemove.aa = null;
					}
					ctrl = ctrl.bh;
				} while (true);
			}

		if (MainCanvas.jshortss != null
				&& (MainCanvas.aMint < 0 || MainCanvas.hint_int(MainCanvas.aMint) != 2))
			for (int i = 0; i < bints.length; i++) {
				if (bints[i] == -1)
					continue;
				short ars[] = MainCanvas.jshortss[bints[i]];
				if (ars == null)
					continue;
				// Each record takes 7 shorts. [0] and [1] are a position and [6] marks it as
				// spawned; a record at (0,0) is skipped.
				for (int j = 0; j < ars.length; j += 7) {
					int deltaX = ars[j] - Obj_g.bint_int(MainCanvas.hh.gint);
					int deltaY = ars[j + 1] - Obj_g.bint_int(MainCanvas.hh.hint);
					if (cintint_int(deltaX, deltaY) < 960 && ars[j + 6] == 0 && (ars[j] != 0 || ars[j + 1] != 0)) {
						Obj_h snd = MainCanvas.aintintintintint_Obj_h(ars[j], ars[j + 1], ars[j + 2], 2, ars[j + 4]);
						// A new object that is already visible is freed unless qboolean is set.
						// Otherwise it keeps its bucket and offset and the record is marked.
						if (snd.g_boolean() && !MainCanvas.qboolean) {
							snd.f_void();
						} else {
							snd.ayint = bints[i];
							snd.azint = j;
							ars[j + 6] = 1;
						}
					}
				}

			}

	}
}
