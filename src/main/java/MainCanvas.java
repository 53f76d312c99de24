import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's controller: the screen state, the frame loop and the input it hands on.
final class MainCanvas extends Canvas implements Runnable {
	// The screen being shown; 17 is play.
	static int state;
	// The frame loop's thread; null stops it.
	private static Thread thread;
	// Set while the MIDlet is paused: the loop neither updates nor repaints.
	static boolean paused;

	MainCanvas(GloftGAN3 midlet, Object unused) {
	}

	// One-time set-up, run once after construction: starts the frame loop.
	void b_void() {
		thread = new Thread(this);
		thread.start();
	}

	// Pause (the MIDlet's pauseApp).
	void c_void() {
		paused = true;
	}

	// Resume (the MIDlet's startApp after a pause).
	void d_void() {
		paused = false;
	}

	// The frame loop: one update and one repaint every 66 ms (15 frames a second).
	public void run() {
		while (thread != null) {
			long start = System.currentTimeMillis();
			if (!paused) {
				repaint();
				serviceRepaints();
			}
			long wait = 66 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 1 ? wait : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		Obj_g.aGraphics = g;
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void keyPressed(int key) {
	}

	public void keyReleased(int key) {
	}
}
