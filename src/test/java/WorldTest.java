/*
 * Plays new games through GameTest's play and at helpers and checks the world through public
 * statics: MainCanvas.hh's gint and hint read as px by x() and y(), the camera offsets
 * Obj_d.cint_int(0) and Obj_d.dint_int(0), and pixels of canvas.screen. A world point's screen
 * pixel is its px minus the camera offset, which several tests use to look at what was drawn under
 * an object. Each test starts from the launcher's new game, so places such as the parked car and
 * the plaza are those of its level.
 */
import static org.junit.Assert.*;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

// A new game from the launcher: the world, walking, the camera, a wall, a car.
public class WorldTest extends GameTest {
	private static int x() {
		return Obj_g.bint_int(MainCanvas.hh.gint);
	}

	private static int y() {
		return Obj_g.bint_int(MainCanvas.hh.hint);
	}

	// Walks down the road to the parked car and gets in with 0: the car he drives then.
	private Entity intoTheParkedCar() {
		// 30 frames of key -2, two of '0' (48) to get in, then 10 idle frames; afterwards
		// MainCanvas.hh is the car.
		play(30, -2);
		play(2, 48);
		play(10, 0);
		return MainCanvas.hh;
	}

	// The game is in play with the player, parked cars and people in the world; the screen shows
	// the road, and the player on it.
	@Test
	public void newGameHasTheWorldOnScreen() {
		play(1, 0);
		assertEquals(17, MainCanvas.state);
		assertEquals(1, MainCanvas.hh.abytes[0]);
		int types = 0;
		for (Entity o = Entity.dh; o != null; o = o.bh)
			types |= 1 << o.abytes[0];
		assertEquals(1 << 1 | 1 << 2 | 1 << 4, types);
		assertEquals(0x404040, canvas.screen.getPixel(400, 30) & 0xFFFFFF);
		// Screen point equals world px minus camera: a player at y 300 with a camera at 120 is
		// drawn on row 180.
		int sx = x() - Obj_d.cint_int(0), sy = y() - Obj_d.dint_int(0);
		int seen = 0;
		// Scans rows from 30 above to 9 below the player's screen point; any pixel that is not
		// 0x404040 sets seen.
		for (int dy = -30; dy < 10; dy++)
			seen |= (canvas.screen.getPixel(sx, sy + dy) & 0xFFFFFF) != 0x404040 ? 1 : 0;
		assertEquals(1, seen);
	}

	// A held key walks the player, the camera keeps him in view, and the wall west of the road
	// stops him.
	@Test
	public void walkingMovesThePlayerAndTheCameraUntilAWall() {
		int y0 = y();
		play(20, -2);
		assertTrue(y() > y0 + 100);
		assertTrue(Obj_d.dint_int(0) > 0);
		// His screen row, y minus the camera, must lie between 120 and 240.
		assertEquals(180, y() - Obj_d.dint_int(0), 60);
		play(20, -3);
		int x = x();
		// Walking left must stop between x 48 and 96, and five more frames must not move him.
		assertTrue(x >= 48 && x < 96);
		play(5, -3);
		assertEquals(x, x());
	}

	// The person of the level's record 1 walks his script along the NE pavement: east to its
	// corner (792, 168), where he waits 2 s, then south to the next corner (792, 408), on the map.
	@Test
	public void aScriptedPersonWalksToHisWaypoints() {
		// The person is looked up before any frame runs, so p is the one the level created.
		Entity p = MainCanvas.aintint_Obj_h(4, 1);
		play(150, 0);
		// x is allowed 24 px of slack, but y must be exactly 168 while he waits at the corner.
		assertEquals(792, Obj_g.bint_int(p.gint), 24);
		assertEquals(168, Obj_g.bint_int(p.hint));
		play(200, 0);
		assertEquals(792, Obj_g.bint_int(p.gint), 24);
		assertEquals(408, Obj_g.bint_int(p.hint), 24);
	}

	// A person sent to take his place by the player (state 47), who stands on the raised plaza,
	// looks for one of the eight places 50 px round him that he can walk to straight; from the
	// pavement west of the plaza that is only the one SW of him (658, 398): he walks there and
	// stops within 48 px of it, before his 4 s to get there run out.
	@Test
	public void aPersonTakesThePlaceByThePlayerThatHeCanReach() {
		// iint 3 puts MainCanvas.hh on level 3 before at() places him on the plaza.
		MainCanvas.hh.iint = 3;
		at(708, 348);
		// The px position goes through Obj_g.aint_int into gint's units; gboolean and state 47
		// aimed at MainCanvas.hh start the search.
		Entity p = MainCanvas.spawnPerson(Obj_g.aint_int(558), Obj_g.aint_int(354), false, -1);
		p.gboolean = true;
		p.abyteh_void((byte) 47, MainCanvas.hh);
		play(52, 0);
		assertTrue(p.abytes[6] == 49 || p.abytes[6] == 50);
		assertTrue(Math.hypot(Obj_g.bint_int(p.gint) - 658, Obj_g.bint_int(p.hint) - 398) <= 48);
	}

	// Walking to the parked car and pressing 0 puts the player in it; the car drives, and the
	// camera keeps it in view; once it has rolled to a stop, 0 again lets him out beside it.
	@Test
	public void playerGetsIntoAParkedCarDrivesAndGetsOut() {
		Entity car = intoTheParkedCar();
		// After the entry, MainCanvas.hh is the car (type 2) and MainCanvas.bh is of type 1.
		assertEquals(2, car.abytes[0]);
		assertEquals(1, MainCanvas.bh.abytes[0]);
		int y = y();
		canvas.keyPressed(-2);
		for (int i = 0; i < 80; i++) {
			play(1, 0);
			// All 80 frames with -2 held must keep the car on screen, not just the last one.
			assertTrue(MainCanvas.isOnScreen(car.gint, car.hint));
		}
		canvas.keyReleased(-2);
		assertTrue(y() > y + 200);
		play(60, 48);
		// After 60 frames with '0' held, MainCanvas.hh.c_int() must be 0.
		assertEquals(0, MainCanvas.hh.c_int());
		play(2, 48);
		play(20, 0);
		assertEquals(1, MainCanvas.hh.abytes[0]);
		assertNull(MainCanvas.bh);
		assertTrue(Math.abs(x() - Obj_g.bint_int(car.gint)) < 48);
	}

	// The car from the cross road, turned north and stopped, driven north from the pavement at the
	// ramp west of the SE terrace, at its west end, its middle and beside the terrace: each time it
	// climbs it, jumps and lands in the ramp's region (lvl 4); the first landing pays the stunt
	// bonus.
	@Test
	public void aCarDrivenAtTheRampAcrossItsWidthJumpsIntoItsRegion() {
		// Taken at (600, 430) with '0'; 20 frames left and 25 up turn it north, and 40 frames of
		// '0' follow.
		at(600, 80);
		play(2, 0);
		at(600, 430);
		play(2, 48);
		play(10, 0);
		Entity car = MainCanvas.hh;
		play(20, -3);
		play(25, -1);
		play(40, 48);
		// Region 0 is read as x, y, width and height in px; a landing passes when x() and y() fall
		// inside it.
		short[] region = MainCanvas.gshortss[0];
		// x takes the values 530, 548 and 566.
		for (int x = 530; x <= 566; x += 18) {
			at(x, 840);
			canvas.keyPressed(-1);
			boolean jumped = false;
			// Runs until Wint has been 2 once and is back to 0, at most 100 frames, so each pass
			// ends on landing.
			for (int i = 0; i < 100 && (!jumped || car.Wint != 0); i++) {
				play(1, 0);
				jumped |= car.Wint == 2;
			}
			canvas.keyReleased(-1);
			assertTrue(jumped);
			assertTrue(x() >= region[0] && x() < region[0] + region[2] && y() >= region[1] && y() < region[1] + region[3]);
			play(40, 48);
		}
		// Money must be exactly 8000 after the three jumps.
		assertEquals(8000, MainCanvas.money);
	}

	// Getting into a car with a station of 1 or more plays its track, looping on channel 0;
	// getting out stops it. The car takes its station the first time it is entered; the second
	// time, the one set.
	@Test
	public void theCarRadioPlaysWhileThePlayerDrives() {
		MediaPlayer[] made = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
		play(30, -2);
		// Two rounds of getting in and out; amint is set to 2 after each exit, before the next
		// entry.
		for (int i = 0; i < 2; i++) {
			play(2, 48);
			play(10, 0);
			assertEquals(2, MainCanvas.hh.abytes[0]);
			play(2, 48);
			play(20, 0);
			MainCanvas.amint = 2;
		}
		play(2, 48);
		play(10, 0);
		assertTrue(Animation.isPlaying(0));
		// made[0] holds the MediaPlayer created last, so looping is checked on the track started
		// last.
		assertTrue(made[0].isLooping());
		play(2, 48);
		play(20, 0);
		assertEquals(1, MainCanvas.hh.abytes[0]);
		assertFalse(Animation.isPlaying(0));
	}

	// With the streets quiet, walking into a parked car vaults the player over it on the road;
	// walking north-east up the NE ramp into a car's corner does not, as the step past the first
	// clear point lies on the ramp's next, higher column.
	@Test
	public void thePlayerVaultsACarButNotOntoAHigherRamp() {
		Entity car = MainCanvas.spawnVehicle(300, 110, 4, 2, 5);
		at(260, 110);
		// Twelve frames of -4 must carry him past x 320, 20 px beyond the car's 300.
		play(12, -4);
		assertTrue(x() > 320);
		// Released to the pool so it is not in the way of the second setup.
		car.releaseToPool();
		MainCanvas.spawnVehicle(616, 308, 0, 2, 5);
		at(565, 320);
		play(2, 0);
		play(12, 51);
		// With key 51 ('3') held for 12 frames, the player must stay west of x 600.
		assertTrue(x() < 600);
	}

	// With the streets quiet and the first mission's people gone, a pistol shot at a parked car
	// (east of the player, then north of him) marks the car on its far side from him.
	@Test
	public void aShotCarIsMarkedOnItsFarSide() {
		at(200, 110);
		play(1, 0);
		// Every type 4 object is released, so none of them is shot or in the way.
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if (o.abytes[0] == 4)
				o.releaseToPool();
		// Each row is the player's px position, then the car's offset from him: 100 east, then 100
		// north.
		int[][] shots = { { 440, 100, 100, 2 }, { 480, 320, 2, -100 } };
		for (int[] s : shots) {
			Entity car = MainCanvas.spawnVehicle(s[0] + s[2], s[1] + s[3], 4, 2, 5);
			at(s[0], s[1]);
			play(2, 0);
			int hp = car.ashorts[0];
			for (int i = 0; i < 60 && car.ashorts[0] == hp; i++)
				play(1, i % 2 == 0 ? 53 : 0);
			assertTrue(car.ashorts[0] < hp);
			// signum(s[2] / 50) is 1 for 100, 0 for 2 and -1 for -100, so the probe point sits 8
			// px from the car's screen centre on the side away from the player.
			int x = Obj_g.bint_int(car.gint) - Obj_d.cint_int(0) + Integer.signum(s[2] / 50) * 8;
			int y = Obj_g.bint_int(car.hint) - Obj_d.dint_int(0) + Integer.signum(s[3] / 50) * 8;
			assertEquals(0xFFFF80, canvas.screen.getPixel(x, y) & 0xFFFFFF);
			car.releaseToPool();
		}
	}

	// The first mission's target, shot dead with the pistol it gives, lies in its pool (across or
	// along him) in the frames drawn after.
	@Test
	public void aPersonShotDeadIsDrawnInTheFramesAfter() {
		at(200, 110);
		play(1, 0);
		Entity target = MainCanvas.fh;
		play(60, 53);
		assertEquals(6, target.abytes[0]);
		play(5, 0);
		// The pixel one row below the target's screen point must be 0x800000.
		assertEquals(0x800000, canvas.screen.getPixel(Obj_g.bint_int(target.gint) - Obj_d.cint_int(0), Obj_g.bint_int(target.hint) - Obj_d.dint_int(0) + 1) & 0xFFFFFF);
	}

	// The player walks east from the road up the NE ramp onto the raised plaza (level 3).
	@Test
	public void playerWalksUpTheRampOntoThePlaza() {
		at(500, 291);
		play(20, -4);
		// Past column 27 of 24 px cells, so x > 648, and on level 3.
		assertTrue(x() > 27 * 24);
		assertEquals(3, MainCanvas.hh.iint);
	}

	// On the SE terrace (level 3) 0 beside the building's north wall opens the shop, where yes
	// buys ammo for $500; beside its west wall, the building, where the first choice buys health
	// for $100. The choice starts on the first row, as New game on the menu leaves it; the money
	// is set once the terrace's hidden package is found on the way.
	@Test
	public void actionButtonBesideTheBuildingOpensTheShopAndTheBuilding() {
		Entity hh = MainCanvas.hh;
		MainCanvas.Rint = 0;
		hh.iint = 3;
		at(700, 590);
		play(5, -2);
		// Money is set after the walk, so the sums are exact: 600 - 500 = 100, then 100 - 100 = 0.
		MainCanvas.money = 600;
		play(1, 48);
		assertEquals(32, MainCanvas.state);
		play(1, 53);
		assertEquals(17, MainCanvas.state);
		assertEquals(100, MainCanvas.money);
		at(590, 700);
		// Health is lowered to 40 so the buy has something to restore; it must end equal to
		// ashorts[1].
		hh.ashorts[0] = 40;
		play(5, -4);
		play(1, 48);
		assertEquals(33, MainCanvas.state);
		play(1, 53);
		assertEquals(0, MainCanvas.money);
		assertEquals(hh.ashorts[1], hh.ashorts[0]);
	}

	// The scope, opened by its weapon in mission 4's first objective, shows its view at
	// (284, 144); the objective's person at its centre is drawn there and is ch, and the shot
	// lands there: he dies and the bonus shows.
	@Test
	public void theScopeShowsItsViewAndShootsAtItsCentre() {
		at(520, 110);
		play(1, 0);
		assertEquals(27, MainCanvas.aNint);
		at(480, 300);
		play(1, 53);
		Entity target = MainCanvas.fh;
		// The target is placed at the camera offset plus (284 + 75, 144 + 75) px, 75 px inside the
		// view from its corner at (284, 144).
		target.gint = Obj_g.aint_int(Obj_d.cint_int(0) + 284 + 75);
		target.hint = Obj_g.aint_int(Obj_d.dint_int(0) + 144 + 75);
		play(25, 0);
		assertSame(target, MainCanvas.ch);
		assertEquals(0xFF0000, canvas.screen.getPixel(284, 150) & 0xFFFFFF);
		assertEquals(0x3A7BD5, canvas.screen.getPixel(356, 210) & 0xFFFFFF);
		play(1, 53);
		assertEquals(6, target.abytes[0]);
		// bString must hold the bonus text after the kill.
		assertEquals("Bonus! $800", MainCanvas.bString);
	}

	// Dropping sideways from a hold at a ledge (state 13) on the bridge's west edge, three levels
	// down to the road: he lands on the cell the drop was checked for, two cells down and one
	// across, at its level.
	@Test
	public void aDropFromALedgeHoldLandsOnTheCellItChecked() {
		Entity hh = MainCanvas.hh;
		hh.iint = 3;
		at(673, 396);
		play(2, 0);
		// After two frames to settle, setPlayerState(13) puts him in the hold; 25 frames of -3
		// then drop him.
		hh.setPlayerState(13);
		play(25, -3);
		assertEquals(0, Entity.Gint);
		// y / 24 gives the cell row: row 20 covers y 480 to 503.
		assertEquals(20, y() / 24);
		// His level must equal the low 4 bits of the collision byte of the cell he is on.
		assertEquals(MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, x(), y())) & 15, hh.iint);
	}

	// The car on the SE terrace, driven south into the building on it, jumps it: it lands on the
	// pavement and road south of it.
	@Test
	public void aCarDrivenOffTheTerraceIntoTheBuildingJumpsIt() {
		Entity car = intoTheParkedCar();
		car.iint = 3;
		// The car's level and abytes[1] are set before at() places it; 60 frames of -2 then drive
		// it.
		car.abytes[1] = 12;
		at(684, 560);
		play(60, -2);
		// South of row 32 (y > 768) and at level 1 or below.
		assertTrue(y() > 32 * 24);
		assertTrue(car.iint <= 1);
	}

	// Clearing a cell's bucket of props keeps the three flagged 0x100, linked in their order.
	@Test
	public void clearingABucketKeepsEachFlaggedProp() {
		// Entity.ahs is static, so it is saved here and put back at the end.
		Entity[] saved = Entity.ahs;
		Entity[] props = new Entity[3];
		for (int i = 0; i < 3; i++) {
			props[i] = new Entity();
			// Each prop is flagged 0x100 in dint and linked both ways, bh forward and ch back.
			props[i].dint = 0x100;
			if (i > 0) {
				props[i - 1].bh = props[i];
				props[i].ch = props[i - 1];
			}
		}
		Entity.ahs = new Entity[] { props[0] };
		// aint_void(0) clears bucket 0; the chain from ahs[0] must then be the three props in
		// order, ending in null.
		Entity.aint_void(0);
		Entity o = Entity.ahs[0];
		for (int i = 0; i < 3; i++, o = o.bh)
			assertSame(props[i], o);
		assertNull(o);
		Entity.ahs = saved;
	}
}
