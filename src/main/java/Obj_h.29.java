final class Obj_h {
	int	 aint							= 0;
	int	 bint							= 0;
	public int Cint;
	public int Dint;
	int						cint				= 0;
	int						dint				= 0;
	int						eint				= 0;
	public int				Jint;
	public int				Aint;
	private int				aKint				= 0;
	public Obj_a			aa;
	public Obj_h			ah;
	public Obj_h			hh;
	static Obj_h			lh;
	private boolean			Nboolean;
	public int				Bint				= -1;
	public boolean			gboolean			= false;
	public int				gint;
	public int				hint;
	public int				iint;
	private int				amint;
	private int				alint;
	private Obj_h			sh;
	private boolean			wboolean;
	private int				cgint;
	private int				cfint;
	private static int		ctint;
	private static int		cuint;
	private int				aBint;
	private int				bsint;
	private int				cdint;
	private int				chint;
	private int				ciint;
	private int				cjint;
	private int				ckint;
	private int				clint;
	private int				cmint;
	private int				cnint;
	private int				ceint;
	final byte[]			abytes	= new byte[20];
	final short[]			ashorts		= new short[10];
	private static int		cpint;
	private static  int		cqint;
	private  static int		crint;
	private  static int		csint;
	private  static int		coint;

	
	
	private void az_void()
	{
		// While aKint is under 200 and aint is non-zero, the current move continues. Otherwise the
		// next step of script abytes[2] runs from position abytes[16].
		if (aKint < 200 && aint != 0)
		{
			cboolean_void(true);
		}
		else
		{
			aKint = 0;
			if (abytes[6] == 7 || abytes[6] == 8)
			{
				int i = ch_int(MainCanvas.hh);
				// In states 7 and 8 the script is dropped once ch_int to the player is positive
				// and under 9600 or 15000. Returning here skips the state-18 check below.
				if (i > 0 && (abytes[6] == 7 && i < 9600 || abytes[6] == 8 && i < 15000))
				{
					abytes[2] = -1;
					return;
				}
			}
			if (abytes[16] < 0)
				abytes[16] = 0;
			if (abytes[16] < MainCanvas.bbytess[abytes[2]].length)
			{
				byte[] asbyte = MainCanvas.bbytess[abytes[2]];
				// Opcode 10 takes no operand. Every other opcode reads the byte after it, so the
				// script must contain that byte.
				int i = asbyte[abytes[16]] != 10 ? asbyte[abytes[16] + 1] : 0;
				switch (asbyte[abytes[16]])
				{
					case 14:
						if (i == 1)
						{
							dint |= 0x40000000;
							ashorts[0] = 1;
							abytes[1] = 0;
							Obj_h.ahintbyteint_void(this, 30, abytes[1], -1);
						}
						else
						{
							dint &= 0xbfffffff;
							Obj_h.ahintbyteint_void(this, 0, abytes[1], -1);
						}
						z_void();
						break;

					case 16:
						if (aa.a_boolean())
							z_void();
						break;

					case 18:
						af_void();
						z_void();
						break;

					case 17:
						ah_void();
						z_void();
						break;

					case  2:
						// The operand divided by 4 gives the facing, e.g. 8 gives 2.
						abytes[1] = (byte) (i / 4);
						Obj_h.ahintbyteint_void(this, 0, abytes[1], -1);
						z_void();
						return;

					case 15:
						if (ah != null)
							ah.ainth_void(7, null);
						z_void();
						return;

					case 6:
						abytes[1] = abytes[4];
						ah = null;
						cboolean_void(true);
						break;

					case 8:
						// This step repeats, counting cdint down by Obj_g.b_, until cdint reaches
						// zero.
						cdint -= Obj_g.b_;
						if (cdint <= 0)
						{
							z_void();
							return;
						}
						break;
					case 22:
					case 23:
						if (aa.a_boolean())
							z_void();
						break;

					case 7:
					case 20:
					case 3:
					case 4:
					case 5:
						cboolean_void(true);
						if (asbyte[abytes[16]] == 5)
						{
							Obj_h.ahintbyteint_void(this, 179, abytes[1], -1);
							dint_void(1792);
						}
						else
						{
							Obj_h.ahintbyteint_void(this, 178, abytes[1], -1);
							dint_void(1024);
						}
						if (asbyte[abytes[16]] == 7)
							dint |= 0x10000000;
						if (asbyte[abytes[16]] == 4)
							dint |= 0x10000;
						if (h_boolean())
						{
							dint &= 0xefffffff;
							if (asbyte[abytes[16]] == 20)
								abytes[1] = (byte) (abytes[1] + 2 & 3);
							Obj_h.ahintbyteint_void(this, 0, (byte) (abytes[1] % 4), -1);
							z_void();
						}
						break;

							
					case 11:
						if (MainCanvas.Nboolean && (dint & 0x800) != 0)
						{
							MainCanvas.A_void();
							return;
						}

						f_void();
						z_void();
						return;

				 	case 12:
					case 24:
						if (asbyte[abytes[16]] == 24)
							ah = MainCanvas.hh;

						if (ah == null || ah.ashorts[0] <= 0)
						{
							abyteh_void((byte) 0, MainCanvas.hh);
							z_void();
							return;
						}
						t_void();
						int j = ch_int(ah);
						i = 1350;
						if (asbyte[abytes[16]] == 24)
							i = 15000;
						// The limit is the threshold times 576: 777600 for opcode 12 and 8640000
						// for opcode 24.
						if (j > 0 && j < i * 24 * 24)
						{
							if (aint >= 0)
							{
								eint_void(aint);
								abooleanboolean_void(false, asbyte[abytes[16]] == 24);
							}

						}
						else
						{
							if (asbyte[abytes[16]] != 24)
							{
								if (aint <= 1792)
								{
									fint_void(ashorts[6]);
									Obj_h.ahintbyteint_void(this, 178, abytes[1], -1);
								}
								else
								{
									Obj_h.ahintbyteint_void(this, 179, abytes[1], -1);
								}

								bsint = 0;
							}
						}
						i_void();
						break;

					case 13:
						Obj_h obj_h = MainCanvas.aintint_Obj_h(-1, i);
						ainth_void(1, obj_h);
						z_void();
						break;


					case 21:
						if (cdint > 0)
							cdint -= Obj_g.b_;
						if (cdint <= 0)
						{
							ah = null;
							aint = 0;
							i_void();
							z_void();
							return;
						}
						if (ah == null || ah.abytes[0] == 6)
						{
							ah = null;
							aint = 0;
							i_void();
							z_void();
							return;
						}
						lintint_void(ah.gint, ah.hint);
						i = Obj_g.bint_int(cintint_int(ah.gint - gint, ah.hint - hint));
						// The step also ends within 72 of the target, or when blocked while sh is
						// the target.
						if ((dint & 0x200000) == 2097152 && sh == ah || i <= 72)
						{
							ah = null;
							aint = 0;
							i_void();
							z_void();
						}
						break;
				}
			}
			else
			if (MainCanvas.Nboolean)
			{
				// When the script is exhausted and MainCanvas.Nboolean is set, a new script is
				// chosen from abytes[1] >> 2 and restarted at step 0.
				abytes[2] = (byte) ((abytes[1] >> 2) + 0);
				abytes[16] = 0;
				MainCanvas.ahint_void(this, -1);
			}
			else
			{
				abytes[2] = -1;
			}
			// m_boolean runs first and may set ah to the player.
			if (abytes[6] == 18 && (m_boolean() || MainCanvas.hh.abytes[3] != 2 && (MainCanvas.hh.dint & 0x18) == 24 && bh_int(MainCanvas.hh) <= MainCanvas.Cint))
				aB_void();
			aKint = 0;
		}
	}

		
	private void aA_void()
	{
		int i = gint;
		int j = hint;
		int k = iint;
		// Flag 0x200000 marks a blocked move. Each probe restores gint, hint and iint, so only the
		// facing changes.
		if (wboolean || (dint & 0x200000) == 2097152)
		{
			if ((dint & 0x200000) == 2097152)
			{
				abytes[1] += aBint;
				abytes[1] &= 3;
				i_void();
				Obj_h.dh_void(this);
				cboolean_void(false);
				gint = i;
				hint = j;
				iint = k;
			}
			wboolean = false;
			// This tries up to four turns the other way while still blocked. If any turn ran, the
			// call ends here.
			for (int t = 0; t < 4 && (dint & 0x200000) == 2097152; t++)
			{
				wboolean = true;
				abytes[1] -= aBint;
				abytes[1] &= 3;
				i_void();
				Obj_h.dh_void(this);
				cboolean_void(false);
				gint = i;
				hint = j;
				iint = k;
			}

			if (wboolean)
				return;
		}
		byte byte0 = abytes[1];
		int l = eint;
		int i1 = bint;
		int j1 = cint;
		eint = Obj_g.bint_int(fintint_int(Cint - gint, Dint - hint));
		// This is integer division: aint 500 over an aeint of 256 gives 1, and any aint below
		// aeint gives 0.
		bint = Obj_g.dint_int(eint) * (aint / MainCanvas.aeint);
		cint = Obj_g.cint_int(eint) * (aint / MainCanvas.aeint);
		// The larger axis picks the facing: 0 is +x, 2 is -x, 3 is +y, 1 is -y. Ties go to the y
		// axis.
		if (Obj_g.eint_int(bint) > Obj_g.eint_int(cint))
		{
			if (bint > 0)
				abytes[1] = 0;
			else
				abytes[1] = 2;
		}
		else
		if (cint > 0)
			abytes[1] = 3;
		else
			abytes[1] = 1;
		if (gint == alint && hint == amint && aint != 0 && MainCanvas.hh.gint == MainCanvas.hh.alint && MainCanvas.hh.hint == MainCanvas.hh.amint)
			abytes[1] = (byte) (++abytes[1] % 4);
		cboolean_void(false);
		gint = i;
		hint = j;
		iint = k;
		// If the probe was blocked, direction and speed revert, and wboolean makes the next call
		// try turning.
		if ((dint & 0x200000) == 2097152)
		{
			eint = l;
			abytes[1] = byte0;
			bint = i1;
			cint = j1;
			wboolean = true;
		}
		else
		{
			aBint = Obj_g.aintint_int(0, 2);
			// A result of 0 becomes -1, so aBint is never zero.
			if (aBint == 0)
				aBint = -1;
		}
	}

	private boolean m_boolean()
	{
		// A target in lh within 90 is accepted without the facing check.
		if (lh != null && 90 >= Obj_g.bint_int(bh_int(lh)) && dh_boolean(lh))
			return true;
		int i = MainCanvas.hh.hint - hint;
		int j = MainCanvas.hh.gint - gint;
		byte byte0 = -1;
		if (Obj_g.eint_int(i) < Obj_g.eint_int(j))
		{
			if (j < 0)
				byte0 = 2;
			else if (j > 0)
				byte0 = 0;
		}
		else
		if (i < 0)
			byte0 = 1;
		else if (i > 0)
			byte0 = 3;
		// only a target in the facing direction can be seen
		if (byte0 == abytes[1])
		{
			// ah stays set to the player even when the checks below fail.
			ah = MainCanvas.hh;
			if (45 < Obj_g.bint_int(Obj_g.gintint_int(Obj_g.eint_int(j), Obj_g.eint_int(i))))
				return false;
			if (90 >= Obj_g.bint_int(bh_int(MainCanvas.hh)) && dh_boolean(ah))
				return true;
		}
		return false;
	}

	
	private void aB_void()
	{
		abytes[2] = -1;
		gboolean = true;
		Aint = 100;
		// A Bint of -1 means 9. It is reset after use, so each override applies once.
		if (Bint != -1)
			abyteh_void((byte) Bint, MainCanvas.hh);
		else
			abyteh_void((byte) 9, MainCanvas.hh);
		if (MainCanvas.aMint != -1 && MainCanvas.Pboolean)
		{
			MainCanvas.aCint = 1709;
			MainCanvas.A_void();
		}
		Bint = -1;
	}

	// Prepares a Bresenham-style line walk between two grid cells; n_boolean advances it
	private static void aintintintintint_void(int i, int j, int k, int l, int i1)
	{
		// Cells are numbered row * i1 + column. cpint/cqint hold the major axis length and step,
		// coint/crint the minor ones. For example, (0,0) to (3,1) with stride 10 gives 3, 1, 1 and
		// 10.
		int j1 = k - i;
		int k1 = l - j;
		if (Obj_g.eint_int(j1) > Obj_g.eint_int(k1))
		{
			if (j1 < 0)
			{
				cpint = -j1;
				cqint = -1;
			}
			else
			{
				cpint = j1;
				cqint = 1;
			}
			if (k1 < 0)
			{
				coint = -k1;
				crint = -i1;
			}
			else
			{
				coint = k1;
				crint = i1;
			}
		}
		else
		{
			if (k1 < 0)
			{
				cpint = -k1;
				cqint = -i1;
			}
			else
			{
				cpint = k1;
				cqint = i1;
			}
			if (j1 < 0)
			{
				coint = -j1;
				crint = -1;
			}
			else
			{
				coint = j1;
				crint = 1;
			}
		}
		// coint is doubled before the initial error 2*minor - major is taken. cuint copies cpint
		// before cpint doubles, so it keeps the step count. In the example: error -1, cuint 3,
		// cpint 6.
		ctint = (coint <<= 1) - cpint;
		cuint = cpint;
		cpint <<= 1;
		csint = j * i1 + i;
	}

	/**
	 * cuint is decremented first, so a walk of length n visits n-1 cells and neither end. The
	 * example visits 1 and 12 but not 13.
	 */
	private static boolean n_boolean()
	{
		if (--cuint < 1)
			return false;
		if (ctint > -1)
		{
			ctint -= cpint;
			csint += crint;
		}
		ctint += coint;
		csint += cqint;
		return true;
	}

	private void ahintint_void(Obj_h obj_h, int i, int j)
	{
		// A new target is taken only when cjint has run out. Flag 0x20 forces the count to 1, and
		// cfint -1 stops o_boolean from skipping its last pick.
		if (cjint <= 0)
		{
			if ((dint & 0x20) == 32)
				j = 1;
			sint_void(i);
			ah = obj_h;
			cfint = -1;
			cjint = j;
		}
	}

		
	private void aC_void()
	{
		cjint = 0;
		ceint = -1;
	}

	private void sint_void(int i)
	{
		// The counters reset only on a real change of state. The old state is kept in abytes[7].
		if (abytes[6] != i)
		{
			abytes[7] = abytes[6];
			abytes[6] = (byte) i;
			cmint = 0;
			clint = 0;
			ckint = 0;
			cnint = 0;
		}
	}

		
	/**
	 * ah must be non-null. This picks the nearest entry under 400 whose third value is not
	 * positive and that passes the facing test; ties keep the earlier entry.
	 */
	private boolean o_boolean()
	{
		if (MainCanvas.hshortss == null)
			return false;
		int i = Obj_d.kint;
		int j = Obj_d.lint;
		int k = Obj_g.bint_int(gint) / i;
		int l = Obj_g.bint_int(hint) / j;
		int i1 = k + Obj_d.cint * l;
		i1 = Obj_d.abytes[i1] & 0x3f;
		short aword[] = MainCanvas.hshortss[i1];
		if (aword == null)
			return false;
		int j1 = -1;
		int k1 = 0;
		k *= i;
		l *= j;
		// entries are five shorts long
		int l1 = 0;
		while (l1 < aword.length)
		{
			if (Jint != -1 && i1 == cfint && l1 == cgint)
			{
				l1 += 5;
				continue;
			}
			int start = l1;
			int i2 = aword[l1];
			int k2 = aword[l1 + 1];
			int l2 = aword[l1 + 2];
			int i3 = aword[l1 + 3];
			l1 += 5;
			if (l2 > 0)
				continue;
			i2 += k;
			k2 += l;
			if (!aintintintintint_boolean(i3, Obj_g.aint_int(i2), Obj_g.aint_int(k2), ah.gint, ah.hint))
				continue;
			l2 = cintint_int(i2 - Obj_g.bint_int(gint), k2 - Obj_g.bint_int(hint));
			if (l2 >= 400)
				continue;
			if (Jint != -1)
			{
				int j2 = cintint_int(ah.gint - gint, ah.hint - hint);
				int j3 = cintint_int(ah.gint - Obj_g.aint_int(i2), ah.hint - Obj_g.aint_int(k2));
				if (j3 < j2)
					continue;
			}
			if (j1 != -1 && l2 >= k1)
				continue;
			j1 = start;
			k1 = l2;
			chint = i2;
			ciint = k2;
		}

		if (j1 == -1)
		{
			return false;
		}
		else
		{
			cgint = j1;
			cfint = i1;
			return true;
		}
	}

	final int iintint_int(int i, int j)
	{
		return aintintintint_int(gint, hint, i, j);
	}

	public static int aintintintint_int(int i, int j, int k, int l)
	{
		i = k - i;
		j = l - j;
		int i1 = jintint_int(i, j);
		// Only the low four bits are kept.
		return i1 & 0xf;
	}

	private void lintint_void(int i, int j)
	{
		Cint = i;
		Dint = j;
		aint = MainCanvas.aKint;
		if (bint == 0 && cint == 0)
			i_void();
		aA_void();
		Obj_h.ahintbyteint_void(this, 179, abytes[1], 1);
	}

	/**
	 * Direction 0 is +x, 1 is -y, 2 is -x, and anything else is +y. The result is true only if (l,
	 * i1) is at least 10 ahead of (j, k) on that axis, measured after Obj_g.bint_int. A zero
	 * offset counts as positive.
	 */
	private static boolean aintintintintint_boolean(int i, int j, int k, int l, int i1)
	{
		int j1 = 0;
		int k1 = 0;
		if (i == 2 || i == 0)
		{
			k1 = 0;
			if (i == 2)
				j1 = -1;
			else
				j1 = 1;
		}
		else
		{
			j1 = 0;
			if (i == 1)
				k1 = -1;
			else
				k1 = 1;
		}
		if ((l - j < 0 ? -1 : 1) == -j1)
			return false;
		if ((i1 - k < 0 ? -1 : 1) == -k1)
			return false;
		if (Obj_g.eint_int(Obj_g.bint_int(l - j)) < 10 && (l - j < 0 ? -1 : 1) == j1)
			return false;
		return Obj_g.eint_int(Obj_g.bint_int(i1 - k)) >= 10 || (i1 - k < 0 ? -1 : 1) != k1;
	}

	/**
	 * ah must be non-null.
	 */
	private boolean p_boolean()
	{
		return dintint_boolean(Obj_g.bint_int(ah.gint), Obj_g.bint_int(ah.hint));
	}

	private boolean dintint_boolean(int i, int j)
	{
		int k = Obj_d.iint;
		// The sight line starts 48 above hint. The target end moves 24 toward this object when
		// this object is on the side ah.Iint names.
		Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j), k);
		int l = 2;
		int i1 = 15;
		if (ah != null && ah.Jint == 0 && (dint & 0x18) != 24)
		{
			l = 1;
			i1 = 16;
			switch (ah.Iint)
			{
				case 0:
					if (gint > ah.gint)
						Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i + 24, k), Obj_d.eintint_int(0, j), k);
					break;

				case 1:
					if (hint < ah.hint)
						Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j - 24), k);
					break;

				case 2:
					if (gint < ah.gint)
						Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i - 24, k), Obj_d.eintint_int(0, j), k);
					break;

				case 3:
					if (hint > ah.hint)
						Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint) - 48), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j + 24), k);
					break;
		   }
		}
		while (Obj_h.n_boolean())
		{
			// Bits 4–7 are cleared. A cell more than l above iint and below i1 blocks the view.
			int j1 = MainCanvas.kintint_int(0, csint) & ~0xf0;
			if (j1 - iint > l && j1 < i1)
				return false;
		}
		return true;
	}

	private boolean eintint_boolean(int i, int j)
	{
		int k = Obj_d.iint;
		Obj_h.aintintintintint_void(Obj_d.dintint_int(Obj_g.bint_int(gint), k), Obj_d.eintint_int(0, Obj_g.bint_int(hint)), Obj_d.dintint_int(i, k), Obj_d.eintint_int(0, j), k);
		int l = 2;
		if ((dint & 0x20) == 32 && MainCanvas.tint <= 3)
			l = 1;
		while (Obj_h.n_boolean()) 
		{
			int i1 = MainCanvas.kintint_int(0, csint) & ~0xf0;
			// A cell blocks only if MainCanvas.bintint_boolean(value, 16) is false.
			int j1 = MainCanvas.bintint_boolean(MainCanvas.kintint_int(0, csint), 16) ? 0 : 1;
			if (i1 - iint > l && i1 <= 15 && j1 != 0)
				return false;
		}

		return true;
	}
}
