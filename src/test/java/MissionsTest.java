/*
 * Each test drives a mission with GameTest's play() and at(). Progress is read from
 * MainCanvas.aMint, the running mission, which is -1 when none runs, as passed() checks. It is
 * also read from aNint, which changes as each objective is met. begin, hit, enter and leave wrap
 * the recurring steps and assert their outcome, so a failure shows at its step. Every wait on an
 * objective is bounded by a try count and checked afterwards, so a stuck mission fails an
 * assertion instead of hanging.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The missions of lvl 26, each played from its marker to "Mission passed!" through the keys, as
// the frame loop runs them; the player is put near each objective's person, car or region.
public class MissionsTest extends GameTest {
	// Steps onto the marker of mission m, on the north road: it starts.
	private void begin(int m) {
		// Markers lie 80 px apart along y 110 from x 200: mission 3's is at 200 + 80 × 3 = 440.
		at(200 + 80 * m, 110);
		play(1, 0);
		assertEquals(m, MainCanvas.aMint);
	}

	// Shoots (or punches) the objective's person from 30 px north of him, again while he lives
	// wherever he runs.
	private void hit() {
		Entity target = MainCanvas.fh;
		// Stops as soon as MainCanvas.fh is no longer the target, after at most 20 passes; his
		// position is read again each pass because he may have run.
		for (int i = 0; i < 20 && MainCanvas.fh == target; i++) {
			at(Obj_g.bint_int(target.gint), Obj_g.bint_int(target.hint) - 30);
			play(2, -2);
			play(20, 53);
		}
	}

	// 0 at a standing car.
	private void enter() {
		play(2, 48);
		play(10, 0);
		assertEquals(2, MainCanvas.hh.abytes[0]);
	}

	// 0 held till the car stops, then 0 again: the player gets out.
	private void leave() {
		play(60, 48);
		play(2, 48);
		play(20, 0);
		assertEquals(1, MainCanvas.hh.abytes[0]);
	}

	private static void passed() {
		assertEquals(-1, MainCanvas.aMint);
		assertTrue(MainCanvas.bString.endsWith("Mission passed!"));
	}

	// A hit with the pistol given, the item the next man carries, the car put beside the road taken
	// to the crossroads, a car stolen on the east road.
	@Test
	public void missionZeroIsPlayedToPassed() {
		begin(0);
		hit();
		assertEquals(8, MainCanvas.aNint);
		hit();
		// After the second hit MainCanvas.fh is the dropped item; it is read here and walked onto
		// from 24 px north.
		Entity item = MainCanvas.fh;
		at(Obj_g.bint_int(item.gint), Obj_g.bint_int(item.hint) - 24);
		play(20, -2);
		assertEquals(4, MainCanvas.aNint);
		at(120, 400);
		enter();
		// assertSame shows that MainCanvas.fh and MainCanvas.hh are one object once he has
		// entered.
		assertSame(MainCanvas.fh, MainCanvas.hh);
		at(420, 504);
		play(40, -4);
		assertEquals(61, MainCanvas.aNint);
		leave();
		at(864, 276);
		enter();
		passed();
	}

	// The car that must not be wrecked to the crossroads, the park reached, the walk to the NW
	// door, the scene there.
	@Test
	public void missionOneIsPlayedToPassed() {
		begin(1);
		at(72, 460);
		enter();
		at(420, 504);
		play(40, -4);
		assertEquals(13, MainCanvas.aNint);
		leave();
		at(170, 600);
		play(20, -4);
		assertEquals(28, MainCanvas.aNint);
		at(280, 370);
		play(20, -2);
		assertEquals(20, MainCanvas.aNint);
		assertTrue(MainCanvas.Lboolean);
		play(60, 0);
		passed();
	}

	// The car destroyed with the locked rifle, the other with rockets ('*'; a blast takes 88 of its
	// 450, so six do it), the third rammed from a car taken on the cross road, then the jump off
	// the ramp west of the SE terrace, driven north at it from the pavement south.
	@Test
	public void missionTwoIsPlayedToPassed() {
		begin(2);
		at(72, 530);
		play(3, -2);
		// Fires in bursts of 30 frames until aNint leaves 41, for at most 20 bursts.
		for (int i = 0; i < 20 && MainCanvas.aNint == 41; i++)
			play(30, 53);
		assertEquals(3, MainCanvas.aNint);
		at(864, 520);
		play(3, -2);
		// Six rockets are needed, because 5 × 88 = 440 is short of 450 and 6 × 88 = 528 is not;
		// the loop allows eight tries.
		for (int i = 0; i < 8 && MainCanvas.aNint == 3; i++) {
			play(2, 42);
			play(30, 0);
		}
		assertEquals(57, MainCanvas.aNint);
		at(600, 80);
		play(2, 0);
		at(600, 430);
		enter();
		for (int i = 0; i < 10 && MainCanvas.aNint == 57; i++) {
			at(480, 800);
			play(30, -2);
		}
		assertEquals(66, MainCanvas.aNint);
		play(20, -3);
		play(25, -1);
		play(40, 48);
		at(548, 840);
		// The key is held across single frames so the loop can stop the moment aMint leaves 2,
		// within 120 frames.
		canvas.keyPressed(-1);
		for (int i = 0; i < 120 && MainCanvas.aMint == 2; i++)
			play(1, 0);
		canvas.keyReleased(-1);
		passed();
	}

	// Mission 3 from its marker, in the car from the cross road: it rams the parked car on the
	// west road for the crash points, and brakes hard from speed for the skid points; two cars
	// are left by the NW wall, and the locked grenade, thrown west along the north road, blasts
	// at the wall till both are wrecks (a blast takes 88 of each one's 450: six throws); the locked
	// pistol kills the person on the north pavement. Each objective pays, then "Mission passed!".
	@Test
	public void missionThreeIsPlayedToPassed() {
		at(600, 80);
		play(2, 0);
		at(600, 430);
		play(1, 0);
		enter();
		begin(3);
		assertEquals(62, MainCanvas.aNint);
		at(72, 440);
		play(80, -2);
		assertEquals(117, MainCanvas.aNint);
		// Each pass puts the car back at (100, 96), then runs 25 frames of -4, 10 of -3 and 3
		// idle, until aNint leaves 117 or 12 passes are spent.
		for (int i = 0; i < 12 && MainCanvas.aNint == 117; i++) {
			at(100, 96);
			play(25, -4);
			play(10, -3);
			play(3, 0);
		}
		assertEquals(84, MainCanvas.aNint);
		play(100, 48);
		at(80, 80);
		play(2, 48);
		play(10, 0);
		at(72, 480);
		play(2, 48);
		play(10, 0);
		at(80, 130);
		play(2, 48);
		play(10, 0);
		at(320, 105);
		play(2, -3);
		// Each throw is two frames of 53 and then 15 idle, with eight tries for the six blasts
		// needed.
		for (int i = 0; i < 8 && MainCanvas.aNint == 84; i++) {
			play(1, 53);
			play(1, 53);
			play(15, 0);
		}
		assertEquals(82, MainCanvas.aNint);
		at(650, 120);
		play(2, -2);
		play(60, 53);
		assertEquals(2600, MainCanvas.money);
		passed();
	}

	// Puts the objective's person at the scope view's centre.
	private static void centre() {
		// View origin plus aiint plus half of akint gives the middle of that span in map px; for
		// example 100 + 200 + 240 / 2 = 420. It then goes through Obj_g.aint_int, as at() does.
		MainCanvas.fh.gint = Obj_g.aint_int(Obj_d.cint_int(0) + MainCanvas.aiint + MainCanvas.akint / 2);
		MainCanvas.fh.hint = Obj_g.aint_int(Obj_d.dint_int(0) + MainCanvas.ajint + MainCanvas.alint / 2);
	}

	// With the scope rifle: the kill, the man found in the view, the photo; then the hit with the
	// machine pistol locked.
	@Test
	public void missionFourIsPlayedToPassed() {
		begin(4);
		at(480, 300);
		play(1, 53);
		// Each of the next three loops waits on one aNint value (27, then 58, then 37) for up to
		// 10 tries, re-centring the person before each.
		for (int i = 0; i < 10 && MainCanvas.aNint == 27; i++) {
			centre();
			play(2, 0);
			play(1, 53);
		}
		for (int i = 0; i < 10 && MainCanvas.aNint == 58; i++) {
			centre();
			play(2, 0);
		}
		for (int i = 0; i < 10 && MainCanvas.aNint == 37; i++) {
			centre();
			play(2, 0);
			play(1, 53);
		}
		assertEquals(59, MainCanvas.aNint);
		play(5, 0);
		assertFalse(MainCanvas.Nboolean);
		assertEquals(2, MainCanvas.hh.abytes[3]);
		hit();
		passed();
	}

	// Three hits with the fists, then the scene: the player runs to the crossroads.
	@Test
	public void missionFiveIsPlayedToPassed() {
		begin(5);
		for (int i = 0; i < 3; i++)
			hit();
		assertEquals(74, MainCanvas.aNint);
		assertTrue(MainCanvas.Lboolean);
		play(60, 0);
		passed();
	}

	// Objective 13's car drives its route (south, west along the south road, north up the west road
	// to NW) at three quarters of 2050, the player following it on foot 60 px behind; the park
	// never reached, the car gets away at the route's end: the mission fails with its text and the
	// car drives on as traffic.
	@Test
	public void missionOneCarDrivesItsRouteWhileThePlayerFollows() {
		begin(1);
		at(72, 460);
		enter();
		at(420, 504);
		play(40, -4);
		leave();
		assertEquals(13, MainCanvas.aNint);
		Entity car = MainCanvas.fh;
		int speed = 0;
		for (int i = 0; i < 150 && MainCanvas.aMint == 1; i++) {
			// a is 256 less 16 per abytes[1] step (abytes[1] 4 gives 192); the player is set 60
			// back from the car along it.
			int a = 256 - car.abytes[1] * 16;
			at(Obj_g.bint_int(car.gint - Obj_g.dint_int(a) * 60), Obj_g.bint_int(car.hint - Obj_g.cint_int(a) * 60));
			play(4, 0);
			// The highest car.aint seen is kept; the expected top is 2050 - 2050 / 4 = 2050 - 512
			// = 1538.
			speed = Math.max(speed, car.aint);
		}
		assertEquals(2050 - 2050 / 4, speed);
		assertTrue(Obj_g.bint_int(car.hint) < 240);
		assertEquals(MainCanvas.getText(1710), MainCanvas.bString);
		assertEquals(-1, car.abytes[2]);
	}

	// Steps onto mission 6's marker at the cross road's west end and takes the car at the start
	// line: the race on route 3 begins, its racers beside him.
	private Entity[] startRace() {
		at(150, 408);
		play(1, 0);
		assertEquals(6, MainCanvas.aMint);
		at(150, 432);
		enter();
		assertEquals(14, MainCanvas.aNint);
		assertTrue(MainCanvas.Mboolean);
		return MainCanvas.ahs;
	}

	// The race: the racers and the player's car wait out the countdown; then, right held along the
	// cross road, he reaches E first and wins; the racers drive on as traffic.
	@Test
	public void missionSixRaceIsWonByDrivingItsRoute() {
		Entity[] racers = startRace();
		play(30, -4);
		// x stays at 150 through the countdown even with the key held.
		assertEquals(150, Obj_g.bint_int(MainCanvas.hh.gint));
		assertEquals(0, racers[0].aint);
		canvas.keyPressed(-4);
		for (int i = 0; i < 200 && MainCanvas.aMint == 6; i++)
			play(1, 0);
		canvas.keyReleased(-4);
		passed();
		assertFalse(MainCanvas.Mboolean);
		for (Entity racer : racers) {
			// Every racer's gint ends below MainCanvas.hh's, so each is west of him.
			assertTrue(racer.gint < MainCanvas.hh.gint);
			assertEquals(-1, racer.abytes[2]);
			assertEquals(0, racer.abytes[6]);
		}
	}

	// The race lost, the player waiting at the start: the racers lead (cbyte, from their steps), one
	// reaches E first, the race's text shows, the racers drive on as traffic, and he drives and gets
	// out. The race again, his car wrecked: he is wasted, the race is over, and 3 s later he is back
	// at his start, on foot.
	@Test
	public void missionSixRaceLostOrWreckedShowsItsTextAndFreesPlay() {
		Entity[] racers = startRace();
		// Waits without driving, up to 300 frames, for the race to end.
		for (int i = 0; i < 300 && MainCanvas.aMint == 6; i++)
			play(1, 0);
		assertEquals(MainCanvas.getText(1757), MainCanvas.bString);
		assertEquals(2, MainCanvas.cbyte);
		assertFalse(MainCanvas.Mboolean);
		assertEquals(-1, racers[0].abytes[2]);
		play(40, -4);
		assertTrue(Obj_g.bint_int(MainCanvas.hh.gint) > 200);
		leave();
		racers = startRace();
		play(50, -4);
		// Setting ashorts[0] to 0 and running one frame is enough to bring the wasted text.
		MainCanvas.hh.ashorts[0] = 0;
		play(1, 0);
		assertEquals("Wasted!", MainCanvas.bString);
		assertEquals(-1, MainCanvas.aMint);
		assertFalse(MainCanvas.Mboolean);
		assertEquals(-1, racers[1].abytes[2]);
		// 50 frames at 66 ms is 3.3 s, past the 3 s the respawn waits.
		play(50, 0);
		assertFalse(MainCanvas.Yboolean);
		assertEquals(1, MainCanvas.hh.abytes[0]);
	}
}
