// Fixed-point tuning values: lane keeping, walk speeds, attack range.
interface Tuning {
	/**
	 * Evaluated once on first use; LANE_CORRECTION_SPEED feeds one aint_int result into another.
	 */
	static final int LANE_TOLERANCE = Obj_g.aint_int(4) / 2,
			LANE_CORRECTION_SPEED = Obj_g.aint_int(Obj_g.aint_int(3)) / 200,
			WALK_SPEED_X = Obj_g.aint_int(39),
			WALK_SPEED_Y = Obj_g.aint_int(33),
			ATTACK_RANGE_MAX = Obj_g.aint_int(510),
			ATTACK_RANGE_MIN = Obj_g.aint_int(270),
			q_ = Obj_g.aint_int(60),
			r_ = Obj_g.aint_int(60);
}
