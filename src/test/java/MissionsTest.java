import static org.junit.Assert.*;

import com.game.gangstar3.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The missions of lvl 26, each played from its marker to "Mission passed!" through the keys, as
// the frame loop runs them; the player is put near each objective's person, car or region.
@RunWith(MidpTestRunner.class)
public class MissionsTest {
	private MainCanvas canvas;

	@Before
	public void start() throws Exception {
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
		Robolectric.buildActivity(Launcher.class).setup();
		canvas = (MainCanvas) Obj_g.aDisplay.getCurrent();
		MainCanvas.paused = true;
		Thread.sleep(200);
		MainCanvas.endGame();
		MainCanvas.newGame();
	}

	// Frames with a key held (0 none), as the frame loop runs them.
	private void play(int frames, int key) {
		if (key != 0)
			canvas.keyPressed(key);
		for (int i = 0; i < frames; i++) {
			Obj_g.nextFrame(66);
			if (MainCanvas.state == 17)
				MainCanvas.updateGame();
			MainCanvas.updateScreen();
			Obj_a.c_void();
			canvas.repaint();
			if (DEBUG) dump();
		}
		if (key != 0)
			canvas.keyReleased(key);
	}

	static boolean DEBUG = true;
	static String last = "";
	static void dump() {
		Obj_h h = MainCanvas.hh, f = MainCanvas.fh;
		String s = "m" + MainCanvas.aMint + " n" + MainCanvas.aNint + " msg=" + MainCanvas.bString + " $" + MainCanvas.uint
			+ " U" + MainCanvas.Uboolean + " aP" + MainCanvas.aPint + " aS" + MainCanvas.aSint + " hh" + h.abytes[0]
			+ (f == null ? " fh-" : " fh" + f.abytes[0] + "/" + f.abytes[6] + "@" + Obj_g.bint_int(f.gint) + "," + Obj_g.bint_int(f.hint) + " hp" + f.ashorts[0]);
		if (!s.equals(last))
			System.out.println(Obj_g.bint_int(h.gint) + "," + Obj_g.bint_int(h.hint) + " " + s);
		last = s;
	}

	// Puts the player at a point (px).
	private static void at(int x, int y) {
		MainCanvas.hh.gint = Obj_g.aint_int(x);
		MainCanvas.hh.hint = Obj_g.aint_int(y);
		MainCanvas.bintint_void(MainCanvas.hh.gint, MainCanvas.hh.hint);
	}

	@Test
	public void mission0() {
		at(200, 110);
		play(1, 0);
		play(60, 53);
		play(10, 0);
		Obj_h f = MainCanvas.fh;
		System.out.println("item carrier " + (f == null ? null : Obj_g.bint_int(f.gint) + "," + Obj_g.bint_int(f.hint)));
		at(400, 130);
		play(60, 53);
		play(30, -2);
		play(30, 0);
		at(120, 400);
		play(2, 48);
		play(10, 0);
		at(420, 504);
		play(40, -4);
		play(20, 0);
		play(60, 48);
		play(2, 48);
		play(20, 0);
		System.out.println("out " + MainCanvas.hh.abytes[0]);
		at(864, 276);
		play(2, 48);
		play(20, 0);
	}

	@Test
	public void mission1() {
		at(280, 110);
		play(1, 0);
		at(72, 460);
		play(2, 48);
		play(10, 0);
		System.out.println("in " + MainCanvas.hh.abytes[0]);
		at(420, 504);
		play(40, -4);
		play(60, 48);
		play(2, 48);
		play(20, 0);
		System.out.println("out " + MainCanvas.hh.abytes[0]);
		at(170, 600);
		play(20, -4);
		at(280, 370);
		play(20, -2);
		for (int i = 0; i < 10; i++) {
			play(30, 0);
			Obj_h h = MainCanvas.hh;
			System.out.println(Obj_g.bint_int(h.gint) + "," + Obj_g.bint_int(h.hint) + " s" + h.abytes[2] + " st" + h.abytes[16] + " L" + MainCanvas.Lboolean + " state" + h.abytes[6] + " Y" + MainCanvas.Yint);
		}
	}

	private void show(String what) {
		Obj_h h = MainCanvas.hh;
		System.out.println(what + " " + Obj_g.bint_int(h.gint) + "," + Obj_g.bint_int(h.hint) + " s" + h.abytes[2] + " w" + h.abytes[3] + " type" + h.abytes[0] + " state" + h.abytes[6] + " fh" + (MainCanvas.fh == null ? "-" : MainCanvas.fh.abytes[0] + " hp" + MainCanvas.fh.ashorts[0]));
	}

	// Mission 2: a car destroyed with the locked heavy rifle, one with rockets ('*'), a third
	// rammed in a parked car, then the ramp south of the pond driven up from a standstill (its
	// low edge's west end, as Obj_h's probe meets it) and the jump landed north of the pond.
	@Test
	public void missionTwoIsPlayedFromItsMarkerToPassed() {
		at(360, 110);
		play(1, 0);
		at(72, 530);
		play(3, -2);
		for (int i = 0; i < 20 && MainCanvas.aNint == 41; i++)
			play(30, 53);
		assertEquals(3, MainCanvas.aNint);
		at(864, 520);
		play(3, -2);
		for (int i = 0; i < 40 && MainCanvas.aNint == 3; i++) {
			play(2, 42);
			play(30, 0);
		}
		assertEquals(57, MainCanvas.aNint);
		at(600, 80);
		play(2, 0);
		at(600, 430);
		play(2, 48);
		play(10, 0);
		for (int i = 0; i < 10 && MainCanvas.aNint == 57; i++) {
			at(480, 800);
			play(30, -2);
		}
		assertEquals(66, MainCanvas.aNint);
		play(20, -3);
		play(25, -1);
		play(40, 48);
		at(238, 820);
		canvas.keyPressed(-1);
		for (int i = 0; i < 120 && MainCanvas.aMint == 2; i++)
			play(1, 0);
		canvas.keyReleased(-1);
		assertTrue(MainCanvas.bString.contains("Mission passed!"));
	}
}
