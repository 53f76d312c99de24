/*
 * frames() calls updateGame every frame whatever the state, skips updateScreen and the sound, and
 * stops early once its condition holds. A condition may also change the world, as the one that
 * releases police objects does. police() follows bh from Entity.dh and keeps the live object of a
 * type with the smallest MainCanvas.hh.bh_int value. Outcomes are read from MainCanvas fields such
 * as tint, bString, money, Zboolean and Yboolean.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The rules of play from a new game: the wanted level and the police, wasted and busted, the
// missions. Frames run play alone, painted.
public class RulesTest extends GameTest {
	// Runs frames until done holds (at most n); whether it does.
	private boolean frames(int n, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < n && !done.getAsBoolean(); i++) {
			Obj_g.nextFrame(66);
			MainCanvas.updateGame();
			canvas.repaint();
		}
		// done is checked again after the last frame, so a condition met on frame n still returns
		// true.
		return done.getAsBoolean();
	}

	private void frames(int n) {
		frames(n, () -> false);
	}

	// Punching an officer raises the wanted level; the police come and chase; once none sees the
	// player for 7 s the level falls.
	@Test
	public void wantedLevelRisesOnACrimeAndFalls() {
		Entity hh = MainCanvas.hh;
		MainCanvas.spawnPerson(hh.gint + Obj_g.aint_int(30), hh.hint, true, -1).handleCommand(5 << 8 | 13, hh);
		assertEquals(1, MainCanvas.tint);
		assertTrue(frames(200, () -> {
			for (Entity o = Entity.dh; o != null; o = o.bh)
				if ((o.dint & 0x20) != 0 && o.abytes[6] == 9)
					return true;
			return false;
		}));
		assertTrue(frames(300, () -> {
			for (Entity o = Entity.dh; o != null; o = o.bh)
				if ((o.dint & 0x20) != 0)
					o.releaseToPool();
			return MainCanvas.tint == 0;
		}));
	}

	// At wanted level 2 (the code 3100 twice) the police send an officer on foot from out of view;
	// he runs to the player, who stands still on the road, and busts him; 3 s later the player is
	// back at his start and not wanted.
	@Test
	public void anOfficerSentByTheWantedLevelBustsThePlayer() {
		Entity hh = MainCanvas.hh;
		int x = hh.gint, y = hh.hint;
		// x and y are saved before he is moved to y 452, because the respawn must restore them.
		hh.hint = Obj_g.aint_int(452);
		MainCanvas.n_void();
		MainCanvas.n_void();
		assertEquals(2, MainCanvas.tint);
		assertTrue(frames(100, () -> officer() != null));
		int sx = Obj_g.bint_int(officer().gint) - Obj_d.cint_int(0), sy = Obj_g.bint_int(officer().hint) - Obj_d.dint_int(0);
		// The officer's screen point, map point less the view origin, must fall outside 640 x 360.
		assertTrue(sx < 0 || sy < 0 || sx >= 640 || sy >= 360);
		assertTrue(frames(450, () -> MainCanvas.Zboolean));
		assertEquals("Busted!", MainCanvas.bString);
		assertTrue(Obj_g.bint_int(hh.bh_int(officer())) < 48);
		assertTrue(frames(60, () -> !MainCanvas.Zboolean));
		assertEquals(x, hh.gint);
		assertEquals(y, hh.hint);
		assertEquals(0, MainCanvas.tint);
	}

	// At wanted level 4 the police come by car for the player standing at the south-west corner of
	// the ring road, each on its road in his view, and stop within reach; above level 3 an officer
	// who gets out draws his pistol and hurts him (busts him, should the level fall).
	@Test
	public void atLevel4ThePoliceSentReachTheStandingPlayerAndHurtHim() {
		Entity hh = MainCanvas.hh;
		at(96, 864);
		for (int i = 0; i < 4; i++)
			MainCanvas.n_void();
		// Either a bust or ashorts[0] falling below ashorts[1] ends the wait, within 600 frames
		// (39.6 s).
		assertTrue(frames(600, () -> MainCanvas.Zboolean || hh.ashorts[0] < hh.ashorts[1]));
		assertTrue(Obj_g.bint_int(hh.bh_int(officer())) < 380);
	}

	// At wanted level 3 a police car comes out of view on a road, none nearer than a car stops for
	// him (the player stands on the north road, the view at the map's top left): it faces along
	// its road, which runs on ahead of it, towards him and drives nearer.
	@Test
	public void aPoliceCarSentAtLevel3DrivesTowardsThePlayerAlongItsRoad() {
		Entity hh = MainCanvas.hh;
		at(288, 96);
		for (int i = 0; i < 3; i++)
			MainCanvas.n_void();
		assertTrue(frames(100, () -> police(3) != null));
		Entity car = police(3);
		int x = Obj_g.bint_int(car.gint), y = Obj_g.bint_int(car.hint), a = 256 - car.abytes[1] * 16, d = hh.bh_int(car);
		// Points 48, 96 and 144 ahead along a are sampled, with the offset divided by 256; each
		// needs kintint_int to give 0 for what Obj_d.aintintint_int reads there.
		for (int k = 48; k <= 144; k += 48)
			assertEquals(0, MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, x + Obj_g.dint_int(a) * k / 256, y + Obj_g.cint_int(a) * k / 256)));
		// A positive dot product of the heading with the vector to him puts him ahead of the car,
		// not behind it.
		assertTrue(Obj_g.dint_int(a) * (Obj_g.bint_int(hh.gint) - x) + Obj_g.cint_int(a) * (Obj_g.bint_int(hh.hint) - y) > 0);
		frames(40);
		assertTrue(car.aint > 0);
		assertTrue(hh.bh_int(car) < d - Obj_g.aint_int(16));
	}

	// The live police officer on foot nearest the player; null if none.
	private static Entity officer() {
		return police(4);
	}

	// The live police object of a type nearest the player; null if none.
	private static Entity police(int type) {
		Entity n = null;
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if ((o.dint & 0x20) != 0 && o.abytes[0] == type && o.ashorts[0] > 0 && (n == null || MainCanvas.hh.bh_int(o) < MainCanvas.hh.bh_int(n)))
				n = o;
		return n;
	}

	// Wasted costs $1200 (Entity) and busted the same (MainCanvas); each shows its text, and 3 s
	// later the player is back at his start, whole.
	@Test
	public void wastedAndBustedEndInARespawn() {
		Entity hh = MainCanvas.hh;
		int x = hh.gint;
		MainCanvas.money = 5000;
		hh.gint += Obj_g.aint_int(60);
		hh.handleCommand(7, null);
		frames(1);
		assertEquals("Wasted!", MainCanvas.bString);
		// Wasted takes 1200: 5000 - 1200 = 3800.
		assertEquals(3800, MainCanvas.money);
		assertTrue(frames(50, () -> !MainCanvas.Yboolean));
		assertEquals(x, hh.gint);
		assertEquals(hh.ashorts[1], hh.ashorts[0]);
		hh.handleCommand(10, null);
		frames(1);
		assertEquals("Busted!", MainCanvas.bString);
		assertTrue(frames(50, () -> !MainCanvas.Zboolean));
		// Busted takes another 1200: 3800 - 1200 = 2600.
		assertEquals(2600, MainCanvas.money);
	}

	// A mission starts at its marker; its target killed, the next objective comes and the reward
	// is paid. Another's car wrecked fails it with its text.
	@Test
	public void objectiveMetPaysAndFailedShowsItsText() {
		Entity hh = MainCanvas.hh;
		hh.gint = Obj_g.aint_int(200);
		hh.hint = Obj_g.aint_int(110);
		frames(1);
		assertEquals(0, MainCanvas.aMint);
		assertEquals(1, MainCanvas.aNint);
		assertEquals(2, MainCanvas.dshort);
		MainCanvas.fh.handleCommand(255 << 8 | 13, hh);
		assertTrue(frames(100, () -> MainCanvas.aNint != 1));
		assertEquals(8, MainCanvas.aNint);
		assertEquals(500, MainCanvas.money);
		MainCanvas.endMission();
		// x 280 is mission 1's marker, 200 + 80 × 1.
		hh.gint = Obj_g.aint_int(280);
		frames(1);
		assertEquals(9, MainCanvas.aNint);
		MainCanvas.fh.damageVehicle(10000);
		assertTrue(frames(100, () -> MainCanvas.aMint == -1));
		assertEquals(MainCanvas.getText(1708), MainCanvas.bString);
	}
}
