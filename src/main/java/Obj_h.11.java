final class Obj_h
{
	static Obj_h dh;
	public static Obj_h ih;
	public static int tint = 0;
	public static int Gint;
	private static int bzint;
	private static boolean Gboolean = false;

	public int Jint;
	Obj_h bh;
	public Obj_h fh;
	public int gint;
	public Obj_h hh;
	public int hint;
	public int iint;
	int dint = 0;
	final byte[] abytes = new byte[20];
	final short[] ashorts = new short[10];
	public boolean eboolean = false;

	// Picks the best target for the given object, or the shared target when useShared is set.
	private static Obj_h ahboolean_Obj_h(Obj_h owner, boolean useShared) {
		// An owner with abytes[3] == 0 always drops its own stored target and rescans from
		// nothing.
		if (owner.abytes[3] == 0)
			owner.fh = null;
		Obj_h target = owner.fh;
		if (useShared)
			target = Obj_h.ih;
		// A stale target is cleared from the slot it was read from: ih when useShared, otherwise
		// owner.fh.
		if ((target != null)
				&& ((target.abytes[0] == 6)
						|| (target.ashorts[0] <= 0)
						|| (target.eboolean)
						|| (target.abytes[6] == 2))) {
			target = null;
			if (useShared)
				Obj_h.ih = null;
			else
				owner.fh = null;
		}
		int ownerX = owner.gint;
		int ownerY = owner.hint;
		int facing = owner.abytes[1];
		if (owner.abytes[0] == 2)
			facing = owner.abytes[1] / 4;
		int bestDistance;
		if (target != null)
			bestDistance = (owner.bh_int(target));
		else
			bestDistance = (Obj_g.aint_int(640));
		int minDistance = (Obj_g.aint_int(172));
		// In mode 9, targets nearer than minDistance are refused. Line 91 applies the same limit
		// to candidates.
		if (Obj_h.Gint == 9 && bestDistance < minDistance) {
			bestDistance = 640;
			bestDistance = (Obj_g.aint_int(bestDistance));
			target = null;
			owner.fh = null;
			target = null;
		}
		for (Obj_h candidate = Obj_h.dh; candidate != null; candidate = candidate.bh) {
			if (candidate != MainCanvas.hh
					&& (candidate != MainCanvas.bh)
					&& (candidate.abytes[0] != 6)
					&& (candidate.abytes[0] != 5)
					&& (candidate.abytes[0] != 7)
					&& (!(useShared && candidate == MainCanvas.hh.fh))
					&& (candidate.abytes[6] != 3)
					&& (candidate.abytes[6] != 2)
					&& (candidate.abytes[6] != 43)
					&& (candidate.abytes[6] != 42)
					&& (candidate.eboolean == false)
					&& (((candidate.dint & 0x20) != 32)
							|| (candidate.abytes[6] != 7))
					&& ((candidate.dint & 0x800000) != 8388608)
					&& ((candidate.dint & 0x1000) != 4096)
					&& ((candidate.dint & 0x400) != 1024)
					&& ((candidate.dint & 0x40000000) != 1073741824)
					&& (owner.abytes[3] != 0
							|| (Obj_g.eint_int((owner.iint
							- candidate.iint)) <= 1)
									&& (owner.dintint_boolean(Obj_g
								.bint_int(candidate.gint),
											Obj_g.bint_int(candidate.hint))))) {
				// Outside modes 5, 6, 7 and 9, only candidates on the side the owner faces are
				// considered.
				if ((facing == 2 && candidate.gint < ownerX)
						|| (facing == 1 && candidate.hint < ownerY)
						|| (facing == 0 && candidate.gint > ownerX)
						|| (facing == 3 && candidate.hint > ownerY)
						|| (Obj_h.Gint == 7) || (Obj_h.Gint == 5)
						|| (Obj_h.Gint == 9) || (Obj_h.Gint == 6)) {
					int candidateDistance = candidate
							.bh_int(MainCanvas.hh);
					if (Obj_h.Gint == 9
							&& candidateDistance < minDistance)
						continue;
					boolean betterType = false;
					boolean lowerLevel = false;
					boolean gainsFlag20 = false;
					boolean entersRange = false;
					boolean gainsFlag800 = false;
					if (target != null) {
						betterType = (((((target.abytes[0]) == 2)
								|| (((target.abytes[0]) == 3)))
								&& candidate.abytes[0] != 2)
								&& candidate.abytes[0] != 3);
						lowerLevel = target.abytes[3] < candidate
								.abytes[3];
						gainsFlag800 = (((target.dint & 0x800) == 0)
								&& (candidate.dint & 0x800) != 0);
						gainsFlag20 = (((target.dint & 0x20) == 0)
								&& (candidate.dint & 0x20) != 0
								&& MainCanvas.tint > 0);
						entersRange = (((target.abytes[6] < 26)
								|| (target.abytes[6] > 32))
								&& (candidate.abytes[6] >= 26)
								&& candidate.abytes[6] <= 32);
					}
					// A candidate that outranks the current target replaces it at any distance.
					// Rank is checked in this order: gaining flag 0x800, then entering abytes[6]
					// 26..32, then gaining flag 0x20 (only while MainCanvas.tint > 0), then a
					// higher abytes[3], then not being type 2 or 3 at the same level. Each later
					// rule applies only when the earlier flags match. Ranking is used only when
					// owner.abytes[3] != 0.
					if (owner.abytes[3] != 0
							&& (MainCanvas.cintint_boolean(candidate.gint,
									candidate.hint))
							&& target != null
							&& (gainsFlag800
									|| entersRange
									&& ((target.dint & 0x800) == (candidate
											.dint & 0x800))
									|| (gainsFlag20
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
									|| (lowerLevel
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)
											&& ((target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32) || ((betterType
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32)
											&& target.abytes[3] == candidate
													.abytes[3]))) {
						bestDistance = candidateDistance;
						target = candidate;
					} else {
						// This mirrors the ranking above with the two objects swapped, so a
						// candidate the target outranks is never taken for being closer. Distance
						// decides only between equally ranked objects.
						if (target != null) {
							// Skip candidates the current target outranks in the same way.
							if (((candidate.dint & 0x800) == 0)
									&& (target.dint & 0x800) != 0)
								gainsFlag800 = true;
							else
								gainsFlag800 = false;
							boolean keepsFlag20 = (((candidate.dint & 0x20) == 0)
									&& (target.dint & 0x20) != 0 && MainCanvas.tint > 0);
							boolean keepsLevel = candidate.abytes[3] < target
									.abytes[3];
							boolean keepsType = (((((candidate.abytes[0]) == 2) || (candidate.abytes[0]) == 3)) && target.abytes[0] != 2)
									&& target.abytes[0] != 3;
							boolean keepsRange = (((candidate.abytes[6] < 26) || (candidate.abytes[6] > 32))
									&& (target.abytes[6] >= 26) && target.abytes[6] <= 32);
							if (gainsFlag800
									|| keepsRange
									&& ((target.dint & 0x800) == (candidate
											.dint & 0x800))
									|| (keepsFlag20
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
									|| (keepsLevel
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)
											&& ((target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32) || ((keepsType
											&& (target.dint & 0x800) == (candidate
													.dint & 0x800)) && (target.dint & 0x20) == (candidate
													.dint & 0x20))
											&& (target.abytes[6] < 26 || target.abytes[6] > 32)
											&& (candidate.abytes[6] < 26 || candidate.abytes[6] > 32)
											&& target.abytes[3] == candidate
													.abytes[3]))
								continue;
						}
						// A distance of zero never wins, so an object at the reference point is
						// never picked by distance.
						if (candidateDistance > 0
								&& candidateDistance < bestDistance
								&& (MainCanvas.cintint_boolean(candidate.gint,
										candidate.hint))) {
							bestDistance = candidateDistance;
							target = candidate;
						}
					}
				}
			}
		}
		// In shared mode, when nothing qualifies, the result falls back to MainCanvas.hh.fh, which
		// may be null.
		if (useShared) {
			if (target == null)
				target = MainCanvas.hh.fh;
		} else if (target != null
				&& ((MainCanvas.hh.abytes[0] == 1)
						&& (Obj_h.Gint == 5)
						&& ((MainCanvas.hh.Jint == -1 && !Obj_h.Gboolean) || (MainCanvas.hh.dint & 0x18) == 24)))
			MainCanvas.hh.ih_void(target);
		return target;
	}

	/**
	 * Calls aK_void at most once per call, and only while MainCanvas.tint is 0.
	 */
	private static void P_void() {
		if (MainCanvas.tint == 0) {
			for (Obj_h entry = Obj_h.dh; entry != null; entry = entry.bh) {
				if ((entry.dint & 0x20) == 32
						&& !entry.r_boolean()) {
					aK_void();
					return;
				}
			}
		}
	}

	// Converts a tile index to a (optionally scattered) position and places there.
	private void aintboolean_void(int tileIndex, boolean scatter) {
		// Row-major split. If Obj_d.c_int() gave 10, index 23 would be row 2, column 3.
		int row = tileIndex / Obj_d.c_int();
		int column = (tileIndex - row
				* Obj_d.c_int());
		if (scatter) {
			// Scattered placement starts from row * 24, adds aintint_int(0, 192) and subtracts 96.
			// For row 2 that is 48 + value - 96.
			row = (Obj_g
					.aint_int((row * 24 + (Obj_g.aintint_int(0, 192))
					- 96)));
			column = (Obj_g
					.aint_int((column * 24 + (Obj_g.aintint_int(0, 192))
					- 96)));
		} else {
			row = (Obj_g.aint_int((row * 24 + (Obj_g
					.aintint_int(0, 24)))));
			column = (Obj_g.aint_int((column * 24 + (Obj_g
					.aintint_int(0, 24)))));
		}
		int tile = (Obj_d.aintintint_int(0, Obj_g
				.bint_int((column)), Obj_g.bint_int((row))));
		// Hboolean is shared state and is reset here before use. With the flagged test it selects
		// mode 320, 4097 or 1 below. Levels 8 and 9 take mode 8 and override both.
		MainCanvas.Hboolean = false;
		if (!scatter
				&& (MainCanvas.kintint_int(0, tile) & ~0xf0) == 15)
			MainCanvas.Hboolean = true;
		boolean flagged = false;
		if (MainCanvas.bintint_boolean(MainCanvas.kintint_int(0,
				tile), 32))
			flagged = true;
		if (abytes[3] == 8 || abytes[3] == 9) {
			int firstValue = (MainCanvas.lintint_int(abytes[3], 3));
			int secondValue = (MainCanvas.lintint_int(abytes[3],
					1));
			if (secondValue > 0)
				MainCanvas.aintintintinth_void(column,
						(row), firstValue, secondValue, this);
			MainCanvas.bintintint_void(column,
					row, 8);
			MainCanvas.bintintboolean_void(1, 15, true);
		} else if (MainCanvas.Hboolean)
			MainCanvas.bintintint_void(column,
					row, 320);
		else if (flagged)
			MainCanvas.bintintint_void(column,
					row, 4097);
		else
			MainCanvas.bintintint_void(column,
					row, 1);
	}

	// Chooses a destination in the facing direction and places there.
	private void Q_void() {
		// Levels below 1 place nothing and skip hint_void.
		if (abytes[3] < 1)
			;
		else {
			int targetX = -1;
			int targetY = -1;
			// Even values 0..14 select the direction. Cases 2, 6, 10 and 14 go straight to a
			// screen corner without scanning.
			int direction = (Obj_h.this.abytes[1] << 2);
			if (bzint != -1)
				direction = bzint;
			boolean open = true;
			int step = (Obj_g.aint_int(24));
			MainCanvas.Hboolean = false;
			switch (direction) {
			case 8: {
				targetX = MainCanvas.Wint + 2560;
				targetY = hint;
				int baseHeight = iint;
				int count = 1;
				// Steps one tile at a time until the bound, stopping at a rise of more than 2
				// above iint. aDint counts the steps taken and aEint marks the block. Both must be
				// 0 on entry and are reset after the case.
				for (;;) {
					if (gint - step * count < targetX)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int((gint - step
							* count))),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight > 2) {
						MainCanvas.aEint = 1;
						break;
					}
					MainCanvas.aDint++;
					count++;
				}
				if (MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					MainCanvas.aFint = 7;
				}
				if (MainCanvas.aEint == 0)
					MainCanvas.Hboolean = false;
				// Closes the last partial tile in tenths of a step, stopping at a rise of 2 or
				// more.
				for (int fraction = 1; fraction < 10
				&& MainCanvas.Hboolean; fraction++) {
					targetX = gint - MainCanvas.aDint * step
							- step * fraction / 10;
					int tile = (Obj_d.aintintint_int(
							0, Obj_g.bint_int(targetX),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight >= 2)
						break;
				}
				MainCanvas.aEint = 0;
				MainCanvas.aDint = 0;
				break;
			}
			case 0: {
				targetX = MainCanvas.Wint + Obj_g.aint_int(640)
						- 2560;
				targetY = hint;
				int baseHeight = iint;
				int count = 1;
				for (;;) {
					if (gint + step * count > targetX)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int((gint + step
							* count))),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight > 2) {
						MainCanvas.aEint = 1;
						break;
					}
					MainCanvas.aDint++;
					count++;
				}
				if (MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					MainCanvas.aFint = 8;
				}
				if (MainCanvas.aEint == 0)
					MainCanvas.Hboolean = false;
				targetX = gint + MainCanvas.aDint * step;
				for (int fraction = 1; fraction < 10
				&& MainCanvas.Hboolean; fraction++) {
					targetX = gint + MainCanvas.aDint * step
							+ step * fraction / 10;
					int tile = (Obj_d.aintintint_int(
							0, Obj_g.bint_int(targetX),
							Obj_g.bint_int(hint)));
					if ((MainCanvas.kintint_int(0, tile) & ~0xf0)
							- baseHeight >= 2)
						break;
				}
				MainCanvas.aEint = 0;
				MainCanvas.aDint = 0;
				break;
			}
			case 2: {
				targetX = MainCanvas.Wint + Obj_g.aint_int(640)
						- 2560;
				targetY = MainCanvas.Xint + 2560;
				break;
			}
			case 4: {
				targetX = gint;
				targetY = MainCanvas.Xint + 2560;
				int count = 1;
				// aDint counts tiles of height 15. aEint counts open tiles before the first of
				// them.
				for (;;) {
					if (hint - step * count < targetY)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int(gint)),
							Obj_g.bint_int((hint - step
									* count))));
					tile = MainCanvas.kintint_int(0, tile)
							& ~0xf0;
					if (tile == 15) {
						MainCanvas.aDint++;
						open = false;
					}
					if (open)
						MainCanvas.aEint++;
					count++;
				}
				// For example, aEint 4 and aDint 5 capped to 3 give a target 7 steps up.
				if (MainCanvas.aDint > 3)
					MainCanvas.aDint = 3;
				targetY = (hint - (MainCanvas.aDint + MainCanvas.aEint)
						* step);
				int tileType = (MainCanvas.aintintint_int(
						0, (Obj_g.bint_int(targetX)),
						Obj_g.bint_int((targetY))));
				if (MainCanvas.aEint > 3 && MainCanvas.aDint != 0) {
					MainCanvas.Hboolean = true;
					// Tile types 5..7 map aFint to 0..2. Other types cancel Hboolean and step back
					// the aDint tiles.
					if (tileType >= 5 && tileType <= 7)
						MainCanvas.aFint = tileType - 5;
					else {
						MainCanvas.aFint = 0;
						MainCanvas.Hboolean = false;
						targetY += MainCanvas.aDint * step;
					}
				}
				MainCanvas.aDint = 0;
				MainCanvas.aEint = 0;
				break;
			}
			case 6: {
				targetX = MainCanvas.Wint + 2560;
				targetY = MainCanvas.Xint + 2560;
				break;
			}
			case 10: {
				targetX = MainCanvas.Wint + 2560;
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				break;
			}
			case 12: {
				targetX = gint;
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				int count = 1;
				for (;;) {
					if (hint + step * count > targetY)
						break;
					int tile = (Obj_d.aintintint_int(
							0, (Obj_g.bint_int(gint)),
							Obj_g.bint_int(hint + step
							* count)));
					tile = MainCanvas.kintint_int(0, tile)
							& ~0xf0;
					// Scans down until a tile higher than 4 and stops just before it.
					if (tile > 4)
						break;
					MainCanvas.aDint++;
					count++;
				}
				targetY = hint + MainCanvas.aDint * step;
				MainCanvas.aDint = 0;
				break;
			}
			case 14: {
				targetX = (MainCanvas.Wint
						+ Obj_g.aint_int(640) - 2560);
				targetY = (MainCanvas.Xint
						+ Obj_g.aint_int(360) - 2560);
				break;
			}
			}
			if (abytes[3] == 8 || abytes[3] == 9) {
				int firstValue = (MainCanvas.lintint_int(abytes[3],
						3));
				int secondValue = (MainCanvas.lintint_int(abytes[3],
						1));
				if (secondValue > 0)
					MainCanvas.aintintintinth_void(targetX,
							(targetY), firstValue,
							secondValue, this);
				MainCanvas.bintintint_void(targetX,
						targetY, 8);
				MainCanvas.bintintboolean_void(1, 15, true);
			} else if (MainCanvas.Hboolean)
				MainCanvas.bintintint_void(targetX,
						targetY, 320);
			else
				MainCanvas.bintintint_void(targetX,
						targetY, 1);
			MainCanvas.hint_void(abytes[3]);
		}
	}

}
