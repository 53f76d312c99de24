// Stand-in for the porting layer's device (the J2ME runtime on Android): the hosting activity and
// its UI, made again when the activity starts anew.
package device.impl;

import android.app.Activity;

public class Device {
	private static Device instance;
	private final Activity activity;
	private final UI ui;

	private Device(Activity activity) {
		this.activity = activity;
		ui = new UI(activity);
	}

	public static void init(Activity activity) {
		if (instance == null || instance.activity != activity) {
			instance = new Device(activity);
		}
	}

	public static Device getInstance() {
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public UI getUI() {
		return ui;
	}
}
