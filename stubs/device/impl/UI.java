// Stand-in for the porting layer's UI (the J2ME runtime on Android): holds the canvas view.
package device.impl;

import android.app.Activity;

public class UI {
	public final CanvasImpl canvasImpl;

	UI(Activity activity) {
		canvasImpl = new CanvasImpl(activity);
	}
}
