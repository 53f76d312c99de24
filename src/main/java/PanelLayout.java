// Panel layout constants relative to the screen size.
interface PanelLayout {
	/**
	 * PANEL_LEFT is always 180, PANEL_TOP 108 and iint 15, whatever the screen size.
	 */
	static final int aint = Obj_g.e_int() - 10,
			PANEL_WIDTH = Obj_g.e_int() - 360,
			PANEL_HEIGHT = Obj_g.f_int() - 180,
			PANEL_BOTTOM = Obj_g.f_int() - 72,
			PANEL_LEFT = (Obj_g.e_int() - PANEL_WIDTH) >> 1,
			PANEL_TOP = PANEL_BOTTOM - PANEL_HEIGHT,
			gint = Obj_g.e_int() - 30,
			hint = Obj_g.f_int() - 60,
			iint = (Obj_g.e_int() - gint) >> 1,
			jint = (Obj_g.f_int() >> 1) + 40;
}
