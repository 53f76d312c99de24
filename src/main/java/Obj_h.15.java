final class Obj_h {
	public static short[][] ashortss;

	private static int cXint;

	private static int daint;

	private static int caint;

	public int Cint;

	public int Dint;

	public int Sint;

	int Uint;

	public int Vint;

	public Obj_h ah;

	private int ajint;

	private int cLint;

	private int cMint;

	private int cNint;

	private int cUint;

	private int dBint;

	private int dCint;

	boolean dboolean;

	public int gint;

	public int hint;

	boolean lboolean;

	private boolean uboolean;

	int aint = 0;

	int bint = 0;

	int cint = 0;

	int dint = 0;

	final byte[] abytes = new byte[20];

	final short[] ashorts = new short[10];

	int eint = 0;

	int vint = 3;

	int wint = 0;

	private int aKint = 0;

	private int aLint = 0;

	private int cbint = 0;

	private boolean Mboolean = false;

	private void V_void() {
		if (lboolean) {
		    X_void();
		    // X_void may clear lboolean. ainth_void runs only if it did and flag 0x20 is not set.
		    if (!lboolean && (dint & 0x20) != 32)
			ainth_void(7, this);
		}
		else if (MainCanvas.aMint != -1 && dboolean
			 && ((abytes[2] >= 0
			      && (abytes[16] + 2
				  >= MainCanvas.abytess[abytes[2]].length)
			      && l_boolean () )
			     || abytes[2] < 0)) {
		    MainCanvas.aCint = 1710;
		    MainCanvas.A_void();
		}
		else if ((dint & 0x200000) != 0 && ashorts[0] > 0) {
		    if (ajint > 0)
			ajint--;
		    // The countdown is clamped at zero. Flag 0x200000 is cleared once it runs out.
		    if (ajint <= 0) {
			dint &= ~0x200000;
			ajint = 0;
		    }
		    cboolean_void(true);
		    k_void();
		}
		// Out of bounds or too far away: remove the object
		else if ((Sint != -1 && MainCanvas.tint == 5)
			 ? (gint < 0 || hint < 0
			    || gint >= Obj_g.aint_int(Obj_d.eint_int(0))
			    || hint >= Obj_g.aint_int(Obj_d.fint_int(0)))
			 : (((dint & 0x800) == 0
			     && !MainCanvas.ah_boolean(this))
			    && !(cintint_int(Obj_g.bint_int(gint
							    - MainCanvas.hh.gint),
					     Obj_g.bint_int(hint
							    - MainCanvas.hh.hint))
				 <= 960))) {
		    // Only objects with Sint == -1 lower the counter, and it never drops below zero.
		    if (Sint == -1 && --MainCanvas.agint < 0)
			MainCanvas.agint = 0;
		    f_void();
		} else {
		    if (ashorts[0] <= 0) {
			U_void();
			// kint_void must see abytes[18] before it is reset to -1.
			kint_void(abytes[18]);
			abytes[18] = -1;
			abytes[12] = -1;
			ainth_void(7, null);
		    } else {
			if (abytes[6] != 0
			    && (abytes[6] == 12 || abytes[2] < 0)) {
			    if (Mboolean
				&& abytes[6] != 9 && abytes[6] != 7
				&& (!MainCanvas.Mboolean
				    || (dint & 0x800) != 2048)) {
				eint_void(61439);
				i_void();
				if (aint == 0)
				    t_boolean();
			    }
			    if (abytes[6] == 12)
				U_void();
			    else
				cboolean_void(true);
			    if (aKint >= 100
				&& (!Mboolean || abytes[6] == 7)) {
				if ((MainCanvas.Yboolean
				     || MainCanvas.Zboolean)
				    && ah == MainCanvas.hh)
				    abyteh_void((byte) 0, null);
				else {
				    switch (abytes[6]) {
				    case 25:
					if (l_boolean()) {
					    aint = 0;
					    i_void();
					    al_void();
					    abytes[0] = 3;
					    MainCanvas.agint++;
					    Dint = Cint = 0;
					    abyteh_void((byte) 0, null);
					} else {
					    aint = 2050;
					    i_void();
					    if (abytes[15] == abytes[1])
						ay_void();
					    else {
						if (aLint > 250) {
						    O_void();
						    if (abytes[3] < 0) {
							int oDint = dint;
							aintbooleanint_void
							    (1, false, oDint);
						    } else {
							int oDint = dint;
							aintbooleanint_void
							    (-1, false, oDint);
						    }
						    aLint = 0;
						}
					    }
					}
					break;
				    case 12:
					if ((Obj_g.eint_int(bint)
					     <= Obj_g.d_ * 2)
					    && (Obj_g.eint_int(cint)
						<= Obj_g.d_ * 2)
					    && aKint >= 500) {
					    if (abytes[2] == -1) {
						// When abytes[7] is 9 and ah is null, MainCanvas.hh is used as the target.
						if (abytes[7] == 9 && ah == null)
						    ah = MainCanvas.hh;
						if (abytes[7] == 9 && ah != null
						    && (ah.abytes[0] == 2)) {
						    if (ch_int(ah) < 9600)
							ainth_void(2, ah);
						    else
							abyteh_void(abytes[7], ah);
						} else
						    abyteh_void((byte) 13,
								null);
					    } else {
						abyteh_void(abytes[7], null);
						if (abytes[7] == 9
						    || abytes[7] == 7)
						    ainth_void(2, ah);
					    }
					}
					break;
				    case 17:
					aint = 0;
					i_void();
					k_void();
					if (MainCanvas.tint >= 3) {
					    if ((dint & 0x20) != 0) {
						if (MainCanvas.aMint >= 0)
						    dint |= 0x800;
						abyteh_void((byte) 9,
							    MainCanvas.hh);
					    }
					}
					break;
				    case 9:
					{
					    if ((dint & 0x20) == 32
						&& MainCanvas.tint <= 0) {
						abyteh_void((byte) 13, null);
						// This break leaves the whole switch, so the i_void and k_void calls after
						// the block are skipped.
						break;
					    }
					    ah = MainCanvas.hh;
					    if (MainCanvas.tint != 0
						|| (dint & 0x20) != 32) {
						int deltaxie100 = aint;
						int deltaxrve100 = bint;
						int deltayrve100 = cint;
						if (aint == 0) {
						    deltaxie100
							= Obj_g.aint_int(1);
						    // If aint is zero, defaults are derived from abytes[1]. Otherwise the
						    // current aint, bint and cint are reused unchanged.
						    deltaxrve100
							= (Obj_g.aint_int
							   (Obj_g.dint_int
							    (256 - abytes[1] * 16)))
							  / MainCanvas.aeint;
						    deltayrve100
							= (Obj_g.aint_int
							   (Obj_g.cint_int
							    (256 - abytes[1] * 16)))
							  / MainCanvas.aeint;
						}
						// A value of -1 reverses both components.
						if (abytes[17] == -1) {
						    deltaxrve100 = -deltaxrve100;
						    deltayrve100 = -deltayrve100;
						}
						int angleToTarget100 = bh_int(ah);
						if (((ah.aint == 0
						      || ((ah.bint == 0
							   && ah.cint == 0))
						      || MainCanvas.oboolean)
						     && (angleToTarget100 / 10
							 <= 5400)
						     && (dint & 0x20) == 32)) {
						    aint = 0;
						    i_void();
						    k_void();
						    if (uboolean) {
							al_void();
							abytes[0] = 3;
							dint_void(0);
							abyteh_void((byte) 17,
								    null);
							uboolean = false;
						    }
						}
						// aLint is cleared after each turn, so another turn waits until it passes
						// 250 again.
						if (aLint > 250) {
						    if ((aintintintintintint_int
							 (gint, hint, deltaxrve100,
							  deltayrve100, ah.gint,
							  ah.hint)) <= 0) {
							// A shift of 8 scales bint and cint by 256. The other branch shifts by
							// 2, which scales by 4. For example, bint = 3 gives 768 here and 12
							// there.
							Cint = (ah.gint
								+ (ah.bint << 8));
							Dint = (ah.hint
								+ (ah.cint << 8));
							// The sign of the result depends on both abytes[17] and whether aint
							// has reached the shared static caint.
							if (((abytes[17] != -1)
							     && (aint >= caint)))
							    deltaxie100
								= -(aintintintintintintintint_int
								    (gint, hint,
								     deltaxrve100,
								     deltayrve100,
								     deltaxie100,
								     Cint, Dint,
								     (Obj_g
								      .aint_int
								      (32))));
							else
							    deltaxie100
								= (aintintintintintintintint_int
								   (gint, hint,
								    deltaxrve100,
								    deltayrve100,
								    deltaxie100,
								    Cint, Dint,
								    (Obj_g
								     .aint_int
								     (32))));
							// cbint is a field, so nint_void keeps getting the last side chosen
							// even on calls where aLint is 250 or less.
							cbint = -1;
						    } else {
							Cint
							    = (ah.gint
							       + (ah.bint << 2));
							Dint = (ah.hint
								+ (ah.cint << 2));
							deltaxie100
							    = -(aintintintintintintintint_int
								(gint, hint,
								 deltaxrve100,
								 deltayrve100,
								 deltaxie100, Cint,
								 Dint,
								 (Obj_g.aint_int
								  (32))));
							cbint = 1;
						    }
						    abytes[1] += deltaxie100;
						    // Keeps the value in 0..15 and wraps in both directions: 15 + 1 gives
						    // 0, and 0 - 1 gives 15.
						    abytes[1] &= 0xf;
						    // With abytes[1] in 0..15 the argument runs from 256 down to 16. For
						    // example, 3 gives 256 - 48 = 208.
						    eint = (Obj_g.aint_int
							    ((256
							      - (abytes[1] << 4))));
						    aLint = 0;
						}
						nint_void(cbint);
					    } else
						abyteh_void((byte) 13, null);
					}
					i_void();
					k_void();
					break;
				    case 13:
					if ((dint & 0x200000) != 0) {
					    eint_void(Obj_g.d_);
					    dint &= ~0x200000;
					} else {
					    if (aLint > 125) {
						O_void();
						if (abytes[15] != abytes[1]) {
						    if (abytes[3] > 0) {
							int oDint = dint;
							aintbooleanint_void
							    (1, false, oDint);
						    } else {
							int oDint = dint;
							aintbooleanint_void
							    (-1, false, oDint);
						    }
						    dboolean_void(true);
						} else {
						    dboolean_void(false);
						    ay_void();
						}
						aLint = 0;
					    }
					    // This compares against the square of the converted ashorts[8]. It applies
					    // only when abytes[1] is 0, 4, 8 or 12.
					    if ((aintint_int(Cint, Dint)
						 < ((Obj_g.bint_int
						     (ashorts[8]))
						    * (Obj_g.bint_int
						       (ashorts[8]))))
						&& ((abytes[1] & 3) == 0))
						abyteh_void((byte) 0, null);
					}
					break;
				    case 11:
					// Requires aLint to be at least 500 and less than 500 + Obj_g.b_, plus a
					// result of 95 or more from aintint_int(0, 100).
					if ((dint & 0x800) == 0 && aLint >= 500
					    && (aLint - Obj_g.b_) < 500
					    && Obj_g.aintint_int(0, 100) >= 95) {
					    aint = 2050;
					    i_void();
					    abyteh_void((byte) 13, null);
					} else
					    eint_void(aint);
					break;
				    case 7:
					if (ah == null)
					    abyteh_void((byte) 13, null);
					else {
					    if (aint == 0) {
						aint = ashortss[vint][4];
						i_void();
						k_void();
					    }
					    ax_void();
					}
					break;
				    }
				}
			    }
			} else if (MainCanvas.tint >= 1
				   && (dint & 0x20) == 32 && !r_boolean())
			    abyteh_void((byte) 9, MainCanvas.hh);
			else if (abytes[15] == -1 || abytes[4] == -1)
			    abyteh_void((byte) 13, null);
			else
			    ax_void();
		    }
		}
	    }

	private void W_void() {
		cNint = cMint = cLint = 0;
		Uint = eint;
		wint = 0;
		// daint and cXint are static, so resetting one object clears them for every instance.
		cUint = Vint = dBint = dCint = daint = cXint = 0;
	    }

	public final void r_void() {
		// aint, bint and cint are cleared before W_void copies eint into Uint.
		aint = bint = cint = 0;
		W_void();
	    }
    }
