/*
 * start() gives every subclass a fresh game, which it then drives only through play() and at().
 * Because the frame loop is paused, nothing moves except inside play(). The launcher must run
 * first, so that Obj_g.aDisplay has a MainCanvas to return. The seed is set after the 200 ms wait.
 * endGame comes before newGame.
 */
import com.game.gangstar3.Launcher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

// A new game from the launcher for each test, as leaving one and starting another does; the frame
// loop is paused and frames are run and painted by the tests, 66 ms each, the game's random numbers
// drawn the same way each time. The city's own cars and people stay away, their counters full,
// but where a test makes way for them.
@RunWith(MidpTestRunner.class)
public abstract class GameTest {
	protected MainCanvas canvas;

	@Before
	public void start() throws Exception {
		// Each sound is given a 200 ms length, so Robolectric's MediaPlayer accepts every source
		// the game opens.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Robolectric.buildActivity(Launcher.class).setup();
		canvas = (MainCanvas) Obj_g.aDisplay.getCurrent();
		MainCanvas.paused = true;
		Thread.sleep(200);
		java.lang.reflect.Field random = Obj_g.class.getDeclaredField("random");
		random.setAccessible(true);
		((java.util.Random) random.get(null)).setSeed(1);
		MainCanvas.endGame();
		MainCanvas.newGame();
		// afint and agint set to 100 are the full counters that keep the city's own cars and
		// people away.
		MainCanvas.afint = MainCanvas.agint = 100;
	}

	// Frames with a key held (0 none), as the frame loop runs them: play while in play, the
	// screen's update, the sound.
	protected void play(int frames, int key) {
		if (key != 0)
			canvas.keyPressed(key);
		for (int i = 0; i < frames; i++) {
			Obj_g.nextFrame(66);
			// updateGame runs only while state is 17; in any other state the frame still gets
			// updateScreen, the sound and a repaint.
			if (MainCanvas.state == 17)
				MainCanvas.updateGame();
			MainCanvas.updateScreen();
			Animation.updateSound();
			canvas.repaint();
		}
		if (key != 0)
			canvas.keyReleased(key);
	}

	// Puts the player (or the car he drives) at a point (px), the view on him.
	protected static void at(int x, int y) {
		MainCanvas.hh.gint = Obj_g.aint_int(x);
		MainCanvas.hh.hint = Obj_g.aint_int(y);
		MainCanvas.centreCamera(MainCanvas.hh.gint, MainCanvas.hh.hint);
	}
}
