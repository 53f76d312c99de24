// Stand-in for the porting layer's runtime (the J2ME runtime on Android): loads the MIDlet by the
// stored class name and drives startApp, pauseApp and destroyApp from the activity's life cycle.
package device.impl;

import android.view.Menu;
import android.view.MenuItem;

import javax.microedition.midlet.MIDlet;

public class Runtime {
	private static String midletClass;
	private static MIDlet midlet;
	private static boolean started;
	private static boolean paused;

	public static void init(String className) {
		midletClass = className;
	}

	public static boolean hasStarted() {
		return started;
	}

	// The first start: creates the MIDlet and starts it.
	public static void start() {
		try {
			midlet = (MIDlet) Class.forName(midletClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("MIDlet " + midletClass, e);
		}
		started = true;
		midlet.startApp();
	}

	// A resume after pause() starts the MIDlet again.
	public static void OnResume() {
		if (paused) {
			paused = false;
			midlet.startApp();
		}
	}

	// Both onPause and onStop pause; the MIDlet hears it once.
	public static void pause() {
		if (started && !paused) {
			paused = true;
			midlet.pauseApp();
		}
	}

	public static void exit() {
		if (started) {
			midlet.destroyApp(true);
		}
	}

	// The game adds no J2ME Commands, so the options menu has nothing to show or select.
	public static void showMenu(Menu menu) {
	}

	public static void onMenuSelected(MenuItem item) {
	}
}
