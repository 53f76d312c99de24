/*
 * The game runs in real time rather than in stepped frames. A loop polls the wall clock every 10
 * ms, fires each input entry whose time has come, then idles the main looper. Entries must be in
 * time order, because next only moves forward and halts at the first entry not yet due. Keys go
 * straight to the current MIDlet Canvas. Touches are scaled from Canvas.WIDTH x HEIGHT to the
 * view's size and dispatched as MotionEvents.
 */
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.game.gangstar3.Launcher;

import java.io.FileOutputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

// The start command (see README): starts the launcher activity on a 640x360 landscape screen,
// lets the game run for -Dplay.ms milliseconds while it feeds -Dplay.input, then writes what the
// screen shows to -Dplay.png. Input: comma-separated "MS ACTION ARGS" at MS after the start:
// "press CODE" / "release CODE" (J2ME key codes), "down X Y" / "move X Y" / "up X Y" (touches at
// 640x360 screen points).
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		long ms = Long.getLong("play.ms", 3000);
		String[] input = System.getProperty("play.input", "").split(",");
		// Robolectric's MediaPlayer plays what it is told of: each of the game's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
		View view = device.impl.Device.getInstance().getUI().canvasImpl.getCanvas();
		long start = System.currentTimeMillis();
		int next = 0;
		for (long now = 0; now < ms; now = System.currentTimeMillis() - start) {
			// A blank entry also halts the feed, so an unset play.input, which splits into one
			// blank entry, sends no events.
			for (; next < input.length && !input[next].isBlank() && Long.parseLong(input[next].trim().split(" +")[0]) <= now; next++) {
				String[] event = input[next].trim().split(" +");
				Canvas canvas = (Canvas) Obj_g.aDisplay.getCurrent();
				switch (event[1]) {
				case "press": canvas.key(true, Integer.parseInt(event[2])); break;
				case "release": canvas.key(false, Integer.parseInt(event[2])); break;
				default:
					// Any action word other than down or up, a misspelt one included, is sent as a
					// move.
					int action = event[1].equals("down") ? MotionEvent.ACTION_DOWN : event[1].equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
					long t = SystemClock.uptimeMillis();
					view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, Float.parseFloat(event[2]) * view.getWidth() / Canvas.WIDTH,
							Float.parseFloat(event[3]) * view.getHeight() / Canvas.HEIGHT, 0));
				}
			}
			// Idling the main looper lets the UI thread's queued work, drawing included, run
			// between polls.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(shot));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("play.png", "target/screen.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("play: " + ms + " ms, " + next + " input events, screen " + shot.getWidth() + "x" + shot.getHeight());
	}
}
