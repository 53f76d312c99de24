// Stand-in for MIDP's javax.microedition.lcdui.Canvas (the J2ME runtime on Android): a 640x360
// screen that paint(Graphics) draws into a bitmap, which device.impl.CanvasImpl shows scaled and
// whose touches and keys come back here in 640x360 coordinates.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public abstract class Canvas extends Displayable {
	public static final int WIDTH = 640, HEIGHT = 360;
	// The screen the game paints; the view copies it out under the same lock.
	public final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Graphics graphics = new Graphics(screen);

	/**
	 * Fixed at 640 by 360 here, while MIDP reports the size of the device's display area.
	 */
	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	// Paints at once on the calling thread (the game's loop), then asks the view to show it. As
	// in MIDP, each paint starts with the whole screen as clip, black and no font set.
	public final void repaint() {
		synchronized (screen) {
			graphics.setClip(0, 0, WIDTH, HEIGHT);
			graphics.setColor(0);
			graphics.setFont(null);
			paint(graphics);
		}
		device.impl.Device.getInstance().getUI().canvasImpl.getCanvas().postInvalidate();
	}

	// repaint() has already painted.
	public final void serviceRepaints() {
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	// device.impl.CanvasImpl hands the view's events on through these.
	public final void key(boolean down, int keyCode) {
		if (down) {
			keyPressed(keyCode);
		} else {
			keyReleased(keyCode);
		}
	}

	public final void pointer(int action, int x, int y) {
		if (action == MotionEvent.ACTION_DOWN) {
			pointerPressed(x, y);
		} else if (action == MotionEvent.ACTION_UP) {
			pointerReleased(x, y);
		} else {
			pointerDragged(x, y);
		}
	}
}
