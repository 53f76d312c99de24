/*
 * Drives the launched game through its screens as a user would, sending key and pointer events to
 * the current MIDP Canvas and polling the game's static state between steps. The game loop runs on
 * its own thread, so every input is bracketed by frames(), which waits on Obj_g.c_, and every
 * expected screen is awaited with until(), which polls for about three seconds at most. The single
 * test depends on its order: each step starts from the screen the step before it left.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import com.game.gangstar3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The screens, driven as a user does: keys and touches on the started app's canvas (the game's
// frame loop runs on its own thread, so each step waits for the frames to show its result).
@RunWith(MidpTestRunner.class)
public class ScreensTest {
	private Canvas canvas;

	/**
	 * Polls every 10 ms for at most 300 tries, about 3 s, then asserts the condition once more, so
	 * a timeout fails the test instead of passing silently.
	 */
	private static void until(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 300 && !c.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(c.getAsBoolean());
	}

	// Waits for three frames of the game's loop to pass.
	private static void frames() throws InterruptedException {
		// Reads Obj_g.c_ once and waits until it has risen by 3; if it never does, until() fails
		// after its 3 s.
		int frame = Obj_g.c_;
		until(() -> Obj_g.c_ >= frame + 3);
	}

	// A key or a tap waits for frames before (a screen just shown lays out its controls anew and
	// forgets the keys down) and after (for its result).
	private void key(int code) throws InterruptedException {
		frames();
		// Press and release are sent back to back, so the game sees a single press in the frames
		// that follow, not a held key.
		canvas.key(true, code);
		canvas.key(false, code);
		frames();
	}

	private void touch(int action, int x, int y) throws InterruptedException {
		canvas.pointer(action, x, y);
		frames();
	}

	private void tap(int x, int y) throws InterruptedException {
		frames();
		// Action 0 puts the finger down and 1 lifts it, each followed by frames; action 2, used
		// for the drags below, moves it while down.
		touch(0, x, y);
		touch(1, x, y);
	}

	// The code pads along the top: pad 1, 2 or 3.
	private void pad(int digit) throws InterruptedException {
		// The x comes from the table at digit - 1, so pad(1) taps (195, 40) and pad(3) taps (480,
		// 40); a digit outside 1 to 3 throws.
		tap(new int[] { 195, 375, 480 }[digit - 1], 40);
	}

	@Test
	public void keysAndTouchesDriveTheMenusAndPlay() throws Exception {
		Robolectric.buildActivity(Launcher.class).setup();
		canvas = (Canvas) Obj_g.aDisplay.getCurrent();
		until(() -> MainCanvas.state == 7);
		// Fire on the menu's first item, New game: loading, then a key goes on to play.
		key(53);
		until(() -> MainCanvas.state == 4 && MainCanvas.hh != null);
		key(53);
		until(() -> MainCanvas.state == 17);
		// The pad held to the right moves the player right, also after the thumb crossed its centre.
		touch(0, 152, 268);
		// The drag out to x 92 and back to 152 crosses the pad's centre; the movement is measured
		// from here, over 500 ms of holding.
		touch(2, 92, 268);
		touch(2, 152, 268);
		int x = MainCanvas.hh.gint;
		Thread.sleep(500);
		touch(1, 152, 268);
		// gint must have grown by more than 256 * 20 while the pad was held.
		assertTrue(MainCanvas.hh.gint > x + 256 * 20);
		// The soft key pauses; the pause menu's Resume, touched, goes on.
		key(-7);
		until(() -> MainCanvas.state == 28);
		tap(320, 130);
		until(() -> MainCanvas.state == 17);
		// Pause by touch (the top left button); the third item quits, and Yes leaves for the menu.
		tap(38, 95);
		until(() -> MainCanvas.state == 28);
		key(56);
		key(56);
		key(53);
		// Nint reaching 4 is awaited before the tap at (230, 195), so the tap lands on the Yes of
		// the confirmation and not on the pause menu.
		until(() -> MainCanvas.Nint == 4);
		tap(230, 195);
		until(() -> MainCanvas.state == 7 && MainCanvas.hh == null);
		// Options by keys; the left arrow, touched, turns the sound off; it holds into the next game.
		key(-2);
		key(53);
		until(() -> MainCanvas.state == 12);
		tap(20, 170);
		until(() -> Obj_g.aboolean);
		key(-7);
		until(() -> MainCanvas.state == 7);
		// Codes on the pads: 1231 turns them on, 3300 then a digit turns a cheat on (1 immortal).
		for (int d : new int[] { 1, 2, 3, 1, 3, 3, 1 })
			pad(d);
		assertTrue(MainCanvas.fboolean && MainCanvas.eboolean);
		// New game by touch; a tap goes on.
		tap(300, 168);
		until(() -> MainCanvas.state == 4 && MainCanvas.hh != null);
		tap(320, 180);
		until(() -> MainCanvas.state == 17);
		assertTrue(Obj_g.aboolean);
		// In play, 2100 gives money, 1100 every weapon; '#' takes the next one, fire shoots.
		pad(2);
		pad(1);
		assertEquals(10000, MainCanvas.money);
		pad(1);
		pad(1);
		key(35);
		// '#' (key 35) must leave l_int() at 1.
		assertEquals(1, MainCanvas.l_int());
		// Only the low 16 bits of hints[1] are compared; fire is then held for 500 ms at (540,
		// 295) and must lower them.
		int rounds = MainCanvas.hints[1] & 0xFFFF;
		touch(0, 540, 295);
		Thread.sleep(500);
		touch(1, 540, 295);
		assertTrue((MainCanvas.hints[1] & 0xFFFF) < rounds);
	}
}
