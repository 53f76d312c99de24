// Shared layout values
interface Tuning {
	/**
	 * Evaluated once on first use; l_ feeds one aint_int result into another.
	 */
	static final int k_ = Obj_g.aint_int(4) / 2,
			l_ = Obj_g.aint_int(Obj_g.aint_int(3)) / 200,
			m_ = Obj_g.aint_int(39),
			n_ = Obj_g.aint_int(33),
			o_ = Obj_g.aint_int(510),
			p_ = Obj_g.aint_int(270),
			q_ = Obj_g.aint_int(60),
			r_ = Obj_g.aint_int(60);
}
