/*
 * Runs the MIDlet lifecycle: the first startApp builds the canvas, calls b_void and shows it;
 * later starts reshow it and call d_void; pause calls c_void; destroy stops sound, calls
 * Obj_g.e_void, then exits.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// MIDlet entry; activates the shared MainCanvas.
public final class GloftGAN3 extends MIDlet {
	public static GloftGAN3 instance;
	private static MainCanvas canvas;

	@Override
	public final void startApp() {
		if (canvas == null) {
			instance = this;
			canvas = new MainCanvas(this, null);
			canvas.b_void();
			Obj_g.aDisplay = Display.getDisplay(this);
			Obj_g.aDisplay.setCurrent(canvas);
		} else {
			Obj_g.aDisplay.setCurrent(canvas);
			canvas.d_void();
		}
	}

	@Override
	public final void pauseApp() {
		canvas.c_void();
	}

	@Override
	public final void destroyApp(boolean unconditional) {
		if (canvas != null) {
			Animation.stopAllSafely();
			Obj_g.e_void();
		}
		System.exit(0);
	}
}
