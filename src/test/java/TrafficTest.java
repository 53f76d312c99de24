/*
 * Plays new games through GameTest's play and at helpers, and checks the ambient cars and people
 * by walking Entity's linked list from Entity.dh through bh. Positions are compared in px via
 * Obj_g.bint_int. The @Before zeroes MainCanvas.afint and agint so that every test starts from the
 * same counters. The helpers build cars the way MainCanvas does, with spawnVehicle followed by
 * route or drive-target setters, so steering and the traffic lights run as they do in play.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

// The city's own traffic and people from a new game: cars that drive the roads and people who walk
// the pavements round the player, made outside the view and bounded by Entity's counters; a car
// taken from its driver.
public class TrafficTest extends GameTest {
	@Before
	public void openStreets() {
		// The counters are static, so without this their values from an earlier test would carry
		// into this one.
		MainCanvas.afint = MainCanvas.agint = 0;
	}

	// The live objects of a type (3 the cars driven, 4 the people), the player left out.
	private static Map<Entity, int[]> live(int type) {
		Map<Entity, int[]> m = new HashMap<>();
		// abytes[0] is matched to the type and ashorts[0] must be positive; each object kept maps
		// to its px position at the time of the call.
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if (o.abytes[0] == type && o.ashorts[0] > 0 && o != MainCanvas.hh)
				m.put(o, new int[] { Obj_g.bint_int(o.gint), Obj_g.bint_int(o.hint) });
		return m;
	}

	// The furthest any of them went (px) since then, on ground of the collision byte and kind given.
	private static int moved(Map<Entity, int[]> before, int type, int collision, int ground) {
		int most = 0;
		for (Map.Entry<Entity, int[]> e : live(type).entrySet()) {
			int[] a = before.get(e.getKey()), b = e.getValue();
			// Only objects present in before, whose cell's collision byte and ground kind both
			// match, are counted; the distance is Manhattan, so a move from (100, 200) to (130,
			// 180) counts 50.
			if (a != null && MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, b[0], b[1])) == collision && MainCanvas.aintintint_int(0, b[0], b[1]) == ground)
				most = Math.max(most, Math.abs(b[0] - a[0]) + Math.abs(b[1] - a[1]));
		}
		return most;
	}

	// Some seconds into a new game cars have come and drive along the roads, and people have come
	// (more than the level's two, though some may have fallen in fights) and walk the pavements.
	@Test
	public void carsDriveTheRoadsAndPeopleWalkThePavements() {
		play(150, 0);
		Map<Entity, int[]> cars = live(3), people = live(4);
		assertTrue(cars.size() >= 3);
		assertTrue(people.size() > 2);
		play(45, 0);
		// Over 45 more frames, some car on ground (0, 0) must have moved more than 96 px, and some
		// person on (1, 1) more than 24 px.
		assertTrue(moved(cars, 3, 0, 0) > 96);
		assertTrue(moved(people, 4, 1, 1) > 24);
	}

	// The people on foot (not riding, state 2) within 96 px of an object.
	private static int onFootNear(Entity h) {
		int n = 0;
		for (Map.Entry<Entity, int[]> e : live(4).entrySet())
			if (e.getKey().abytes[6] != 2 && Obj_g.fintint_int(e.getValue()[0] - Obj_g.bint_int(h.gint), e.getValue()[1] - Obj_g.bint_int(h.hint)) < 96)
				n++;
		return n;
	}

	// 0 beside a driven car (one in view, along a road, no other vehicle near): the player takes
	// it and its driver is thrown out on foot beside it; the car is no longer counted as traffic,
	// so no more than four drive after.
	@Test
	public void zeroBesideADrivenCarTakesItAndThrowsItsDriverOut() {
		Entity car = null;
		// Steps one frame at a time, up to 600, looking for a moving car (aint > 0) with abytes[1]
		// & 3 clear that passes ah_boolean and has no other object of type 2 or 3 within
		// Obj_g.aint_int(150).
		for (int i = 0; i < 600 && car == null; i++) {
			play(1, 0);
			for (Entity o : live(3).keySet()) {
				boolean alone = o.aint > 0 && (o.abytes[1] & 3) == 0 && MainCanvas.ah_boolean(o);
				for (Entity p = Entity.dh; p != null; p = p.bh)
					alone &= p == o || p.abytes[0] != 2 && p.abytes[0] != 3 || o.bh_int(p) > Obj_g.aint_int(150);
				if (alone)
					car = o;
			}
		}
		int near = onFootNear(car);
		// Bit 4 of abytes[1] picks the axis: across, the player is put 30 px off in x, otherwise
		// 30 px off in y.
		boolean across = (car.abytes[1] & 4) != 0;
		at(Obj_g.bint_int(car.gint) + (across ? 30 : 0), Obj_g.bint_int(car.hint) + (across ? 0 : 30));
		// Two frames of '0' (key 48), then 40 idle frames for the entry and the driver's exit.
		play(2, 48);
		play(40, 0);
		assertSame(car, MainCanvas.hh);
		assertNotNull(MainCanvas.bh);
		assertTrue(onFootNear(car) > near);
		for (int i = 0; i < 150; i++) {
			play(1, 0);
			// Checked on every one of 150 frames, so a single frame with more than four cars
			// fails.
			assertTrue(live(3).size() <= 4);
		}
	}

	// None come while the player stands in the interior; then he goes round the ring road: never
	// more than four cars drive and six people walk (and the level's two, and the drivers thrown
	// out of their cars in crashes, whom Entity counts in afint).
	@Test
	public void noneComeInsideAndTheNumbersStayBoundedRoundTheMap() {
		at(600, 1100);
		play(75, 0);
		assertTrue(MainCanvas.isInInterior());
		assertEquals(0, MainCanvas.agint + MainCanvas.afint);
		// Eight points round the map's edge, visited on two laps for 60 frames each, 960 frames in
		// all.
		int[][] ring = { { 96, 96 }, { 480, 96 }, { 864, 96 }, { 864, 480 }, { 864, 864 }, { 480, 864 }, { 96, 864 }, { 96, 480 } };
		for (int lap = 0; lap < 2; lap++)
			for (int[] p : ring) {
				at(p[0], p[1]);
				for (int i = 0; i < 60; i++) {
					play(1, 0);
					assertTrue(live(3).size() <= 4);
					// People are bounded by 2 plus the larger of 6 and afint, so an afint of 10
					// gives a bound of 12.
					assertTrue(live(4).size() <= 2 + Math.max(6, MainCanvas.afint));
				}
			}
	}

	// A race (mission 6, its car taken at the start line) clears the roads of the cars that drive
	// them by themselves, which race mode would lead astray; none come while it runs, and they come
	// again after it.
	@Test
	public void aRaceClearsTheRoadsTillItIsOver() {
		play(150, 0);
		at(150, 408);
		play(1, 0);
		at(150, 432);
		play(2, 48);
		play(10, 0);
		assertTrue(MainCanvas.Mboolean);
		// Key -4 is held for up to 200 frames until Mboolean clears; while it is set, every
		// counted car must have abytes[2] >= 0.
		canvas.keyPressed(-4);
		for (int i = 0; i < 200 && MainCanvas.Mboolean; i++) {
			play(1, 0);
			for (Entity o : live(3).keySet())
				assertTrue(!MainCanvas.Mboolean || o.abytes[2] >= 0);
		}
		canvas.keyReleased(-4);
		assertFalse(MainCanvas.Mboolean);
		play(60, 0);
		assertTrue(live(3).size() > 2);
	}

	// A car facing north on the cross road, sent (state 13) to its lane's point south of the
	// crossroads 200 px straight ahead, drives up to it and then takes the road on (state 0).
	@Test
	public void aCarSentToAPointAheadOfItDrivesThere() {
		at(400, 700);
		Entity car = MainCanvas.spawnVehicle(492, 760, 4, 3, 5);
		// The target is set before abyteh_void switches the car to state 13.
		car.setDriveTarget(3, 0, 3, 2);
		car.abyteh_void((byte) 13, null);
		play(90, 0);
		assertEquals(0, car.abytes[6]);
		// Ending in state 0 below y 620, up from its start at 760, shows the car drove at least
		// 140 px ahead.
		assertTrue(Obj_g.bint_int(car.hint) < 620);
	}

	// A car put as the traffic comes, driving up to the crossroads (lvl 11's cell 3, node 0) from
	// one of its sides.
	private static Entity arriving(int side) {
		// The facing is (side ^ 2) << 2: side 3 gives 1 << 2 = 4, and side 2 gives 0.
		Entity car = MainCanvas.spawnVehicle(480, 480, (side ^ 2) << 2, 3, 5);
		car.cintintintint_void(3, 0, side, 2);
		// abytes[15] takes a copy of abytes[1] between placing the car and setting its target.
		car.abytes[15] = car.abytes[1];
		car.setDriveTarget(3, 0, side, 2);
		return car;
	}

	// At the crossroads the lights work: the lights just changed (their clock, Entity.advanceTrafficLights, run
	// on by 8 s), the player on the pavement at its corner, of two cars that come up to it, one from the west and one from the south, one
	// waits the 8 s for its green; then both drive through.
	@Test
	public void atTheCrossroadsACarWaitsForItsGreen() {
		at(408, 408);
		// Obj_g.b_ is set before advanceTrafficLights is called.
		Obj_g.b_ = 8000;
		Entity.advanceTrafficLights();
		Entity[] cars = { arriving(2), arriving(3) };
		int[] still = new int[2], longest = new int[2];
		boolean[] through = new boolean[2];
		for (int i = 0; i < 220; i++) {
			play(1, 0);
			for (int c = 0; c < 2; c++) {
				// A car counts as still when aint is 0 and it is not yet through; any move resets
				// the run, so longest keeps the longest unbroken wait in frames.
				still[c] = cars[c].aint == 0 && !through[c] ? still[c] + 1 : 0;
				longest[c] = Math.max(longest[c], still[c]);
				// Through means within 48 px of (480, 480) on both axes at least once; the |=
				// keeps it true from then on.
				through[c] |= Math.abs(Obj_g.bint_int(cars[c].gint) - 480) < 48 && Math.abs(Obj_g.bint_int(cars[c].hint) - 480) < 48;
			}
		}
		assertTrue(Math.max(longest[0], longest[1]) > 100);
		assertTrue(through[0] && through[1]);
	}

	// A car at (x, y) px facing f, put on a route of its own (lvl 12's pairs) as MainCanvas puts
	// its cars on theirs.
	private static Entity routed(int x, int y, int f, int... pairs) {
		// Appends a route row by replacing the static MainCanvas.abytess with a copy one longer,
		// so r is the new row's index, and the row stays there after the test.
		int r = MainCanvas.abytess.length;
		MainCanvas.abytess = Arrays.copyOf(MainCanvas.abytess, r + 1);
		MainCanvas.abytess[r] = new byte[pairs.length];
		for (int i = 0; i < pairs.length; i++)
			MainCanvas.abytess[r][i] = (byte) pairs[i];
		Entity car = MainCanvas.spawnVehicle(x, y, f, 3, 5);
		// The last argument, r, puts the car on the new row.
		car.abyteintintintintintintintint_void((byte) 3, x, y, 0, 3, 2050, 500, 0, r);
		return car;
	}

	// A route's point may be a zone of a block cell (the pair's zone and cell negated; here zone 0
	// of cell 3, the crossroads): a car sent to it first drives south to it, and one sent to it
	// after the north road's node turns south to it there.
	@Test
	public void aCarDrivesToAZoneOnItsRoute() {
		// Overrides the @Before's zeroing with 100 for this test only.
		MainCanvas.afint = MainCanvas.agint = 100;
		at(100, 700);
		Entity first = routed(480, 250, 12, 0, -3);
		// Pairs (0, 1) then (0, -3): the north road's node first, then the same zone as the car
		// above.
		Entity after = routed(250, 96, 0, 0, 1, 0, -3);
		play(150, 0);
		assertTrue(Obj_g.bint_int(first.hint) > 400);
		// first must have gone south past y 400; after must end within 40 px of x 480 and south of
		// y 200.
		assertTrue(Math.abs(Obj_g.bint_int(after.gint) - 480) < 40 && Obj_g.bint_int(after.hint) > 200);
	}
}
