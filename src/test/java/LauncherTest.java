/*
 * The real launcher is started and the path from activity to pixels is followed. The MIDlet
 * instance must exist, and the device's canvas view must be the content root's first child. What
 * that view draws must match MainCanvas.screen. Pause and resume are then read back through
 * MainCanvas.paused.
 */
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.View;

import com.game.gangstar3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(MidpTestRunner.class)
public class LauncherTest {
	// Android starts the launcher; the runtime starts the MIDlet, whose canvas is put on the
	// Display and draws frames that the view shows; pausing and resuming reach the canvas.
	@Test
	public void launcherStartsTheGameAndPausesIt() throws Exception {
		ActivityController<Launcher> activity = Robolectric.buildActivity(Launcher.class).setup();
		assertNotNull(GloftGAN3.instance);
		MainCanvas canvas = (MainCanvas) Obj_g.aDisplay.getCurrent();
		View view = device.impl.Device.getInstance().getUI().canvasImpl.getCanvas();
		assertSame(view, ((android.view.ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0));
		// Polls at most 100 times, 20 ms apart (about 2 s), until the game has drawn something
		// non-zero at screen point (320, 180).
		for (int i = 0; i < 100 && canvas.screen.getPixel(320, 180) == 0; i++) {
			Thread.sleep(20);
		}
		view.layout(0, 0, 1280, 720);
		Bitmap shown = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(shown));
		// The view is laid out at 1280 x 720, twice the 640 x 360 screen on each axis, so screen
		// point (320, 180) lands at view point (640, 360).
		assertEquals(canvas.screen.getPixel(320, 180), shown.getPixel(640, 360));
		assertNotEquals(0, shown.getPixel(640, 360));

		activity.pause();
		assertTrue(MainCanvas.paused);
		activity.resume();
		assertFalse(MainCanvas.paused);
	}
}
