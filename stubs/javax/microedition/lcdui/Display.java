// Stand-in for MIDP's javax.microedition.lcdui.Display (the J2ME runtime on Android): the
// current Canvas is shown by the activity's canvas view.
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {
	private static Display display;
	private Displayable current;

	public static Display getDisplay(MIDlet m) {
		if (display == null) {
			display = new Display();
		}
		return display;
	}

	public void setCurrent(Displayable d) {
		current = d;
		// Casts to Canvas; MIDP also shows Forms, Lists and Alerts.
		device.impl.Device.getInstance().getUI().canvasImpl.setCurrent((Canvas) d);
	}

	public Displayable getCurrent() {
		return current;
	}
}
