import static org.junit.Assert.*;

import com.game.gangstar3.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// A new game from the launcher: the world, walking, the camera, a wall, a car.
@RunWith(MidpTestRunner.class)
public class WorldTest {
	private MainCanvas canvas;

	@Before
	public void start() throws Exception {
		Robolectric.buildActivity(Launcher.class).setup();
		canvas = (MainCanvas) Obj_g.aDisplay.getCurrent();
		MainCanvas.paused = true;
		Thread.sleep(200);
		// Each test plays a game of its own, as leaving one and starting another does.
		MainCanvas.endGame();
		MainCanvas.newGame();
	}

	// Frames of play with a key held (0 none).
	private void play(int frames, int key) {
		if (key != 0)
			canvas.keyPressed(key);
		for (int i = 0; i < frames; i++) {
			Obj_g.nextFrame(66);
			MainCanvas.updateGame();
			canvas.repaint();
		}
		if (key != 0)
			canvas.keyReleased(key);
	}

	private static int x() {
		return Obj_g.bint_int(MainCanvas.hh.gint);
	}

	private static int y() {
		return Obj_g.bint_int(MainCanvas.hh.hint);
	}

	// The game is in play with the player, parked cars and people in the world; the screen shows
	// the road, and the player on it.
	@Test
	public void newGameHasTheWorldOnScreen() {
		play(1, 0);
		assertEquals(17, MainCanvas.state);
		assertEquals(1, MainCanvas.hh.abytes[0]);
		int types = 0;
		for (Obj_h o = Obj_h.dh; o != null; o = o.bh)
			types |= 1 << o.abytes[0];
		assertEquals(1 << 1 | 1 << 2 | 1 << 4, types);
		assertEquals(0x404040, canvas.screen.getPixel(400, 30) & 0xFFFFFF);
		int sx = x() - Obj_d.cint_int(0), sy = y() - Obj_d.dint_int(0);
		int seen = 0;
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
		assertEquals(180, y() - Obj_d.dint_int(0), 60);
		play(20, -3);
		int x = x();
		assertTrue(x >= 48 && x < 96);
		play(5, -3);
		assertEquals(x, x());
	}

	// The person of the level's record 1 walks his script along the NE pavement: east to its
	// corner (792, 168), where he waits 2 s, then south to the next corner (792, 408), on the map.
	@Test
	public void aScriptedPersonWalksToHisWaypoints() {
		Obj_h p = MainCanvas.aintint_Obj_h(4, 1);
		play(150, 0);
		assertEquals(792, Obj_g.bint_int(p.gint), 24);
		assertEquals(168, Obj_g.bint_int(p.hint));
		play(200, 0);
		assertEquals(792, Obj_g.bint_int(p.gint), 24);
		assertEquals(408, Obj_g.bint_int(p.hint), 24);
	}

	// Walking to the parked car and pressing 0 puts the player in it; the car drives; once it
	// has rolled to a stop, 0 again lets him out beside it.
	@Test
	public void playerGetsIntoAParkedCarDrivesAndGetsOut() {
		play(30, -2);
		play(2, 48);
		play(10, 0);
		Obj_h car = MainCanvas.hh;
		assertEquals(2, car.abytes[0]);
		assertEquals(1, MainCanvas.bh.abytes[0]);
		int y = y();
		play(20, -2);
		assertTrue(y() > y);
		play(30, 48);
		assertEquals(0, MainCanvas.hh.c_int());
		play(2, 48);
		play(20, 0);
		assertEquals(1, MainCanvas.hh.abytes[0]);
		assertNull(MainCanvas.bh);
		assertTrue(Math.abs(x() - Obj_g.bint_int(car.gint)) < 48);
	}
}
