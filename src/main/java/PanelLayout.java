// Panel layout constants relative to the screen size.
interface PanelLayout {
	/**
	 * eint is always 180, fint 108 and iint 15, whatever the screen size.
	 */
	static final int aint = Obj_g.e_int() - 10,
			bint = Obj_g.e_int() - 360,
			cint = Obj_g.f_int() - 180,
			dint = Obj_g.f_int() - 72,
			eint = (Obj_g.e_int() - bint) >> 1,
			fint = dint - cint,
			gint = Obj_g.e_int() - 30,
			hint = Obj_g.f_int() - 60,
			iint = (Obj_g.e_int() - gint) >> 1,
			jint = (Obj_g.f_int() >> 1) + 40;
}
