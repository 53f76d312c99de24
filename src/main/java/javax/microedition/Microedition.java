/*
 * Hosts a MIDlet-style runtime inside an Android activity. `onCreate` makes the window full-screen
 * and publishes the static `instance`. `onStart` initialises the device layer and the runtime with
 * the class name given earlier through `setMidletClass`. The first `onResume` sets storage paths,
 * loads the packed resources and starts the runtime. Later lifecycle calls pause, resume or end
 * it. The static helpers read named resources either straight from the app's assets or from the
 * packed blob held by `T`.
 */
package javax.microedition;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.game.gangstar3.R;
import com.game.gangstar3.SensorInput;

import device.impl.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class Microedition extends Activity {

	/**
	 * Set in `onCreate`; `T.writeNESFileLarge` opens assets through it, so it must not be read
	 * before the activity is created.
	 */
	public static Microedition instance;

	/**
	 * Must be set through `setMidletClass` before `onStart` runs, because `onStart` passes it to
	 * `Runtime.init`.
	 */
	private static String midlet_Class;

	public static boolean isDebug_ = true;
	public static boolean isFree = true;

	public static String getMidletClass() {
		return midlet_Class;
	}

	public static void setMidletClass(String m) {
		midlet_Class = m;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		instance = this;
	}

	protected void onStart() {
		super.onStart();
		// The device layer is initialised first, because the asset helpers below reach the
		// activity through `Device.getInstance().getActivity()`.
		device.impl.Device.init(this);
		device.impl.Runtime.init(midlet_Class);

	}

	protected void onPause() {
		T.DEBUG("onPause");
		super.onPause();
		device.impl.Runtime.pause();
	}

	protected void onResume() {
		T.DEBUG("onresume");
		super.onResume();
		// Only the first resume sets paths, loads resources and starts the runtime. Later resumes
		// resume it and register the sensor again.
		if (device.impl.Runtime.hasStarted()) {
			device.impl.Runtime.OnResume();
			if (sensor != null)
				sensor.registerSensor();
		} else {
			// Built from the package name, so package `com.game.gangstar3` gives
			// "/data/data/com.game.gangstar3/"; record storage shares that directory.
			device.impl.Const.sound_Tmp_Path = "/data/data/" + getPackageName()
					+ "/";
			device.impl.Const.rms_Tmp_Path = device.impl.Const.sound_Tmp_Path;
			// The table and blob must be loaded before the runtime starts, so that `getDataFile`
			// can serve its first requests.
			T.loadTRes();
			device.impl.Runtime.start();

			SharedPreferences pre = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The sensor is read with a default of false and built only once, bound to the UI
			// canvas; later resumes reuse it.
			if (pre.getBoolean("sensor", false)) {
				if (sensor == null)
					sensor = new SensorInput(this, device.impl.Device
							.getInstance().getUI().canvasImpl.getCanvas());
				sensor.registerSensor();
			}

			if (T.bolPaid) {
				findViewById(R.id.ad).setVisibility(View.GONE);
			}
		}

	}

	protected void onRestart() {
		super.onRestart();
	}

	SensorInput sensor;

	/**
	 * Reads the sensor flag with a default of true, so with no stored value an existing sensor is
	 * unregistered here.
	 */
	protected void onStop() {
		T.DEBUG("onStop");
		super.onStop();

		device.impl.Runtime.pause();
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (sensor != null && settings.getBoolean("sensor", true)) {
			sensor.unregisterSensor();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		device.impl.Runtime.exit();
		// Killing the process after `Runtime.exit` ensures static state such as `instance` and the
		// resource tables does not carry over into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// options menu
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The runtime fills the menu, and returning true lets it be shown on every open.
		device.impl.Runtime.showMenu(menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		device.impl.Runtime.onMenuSelected(item);
		return super.onOptionsItemSelected(item);

	}

	static public InputStream getResourceAsStream2(String name) {
		return new ByteArrayInputStream(T.getDataFile(name));
	}

	/**
	 * A leading slash is dropped because asset paths are relative, so "/img/a.png" opens
	 * "img/a.png"; if opening fails, a trace is printed and null is returned.
	 */
	public static InputStream getResourceAsStream(String name) {
		InputStream is = null;
		if (name.startsWith("/")) {
			try {
				is = device.impl.Device.getInstance().getActivity().getAssets()
						.open(name.substring(1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				is = device.impl.Device.getInstance().getActivity().getAssets()
						.open(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return is;
	}

	static public byte[] getAssetsResourceAsBytes2(String name) {
		return T.getDataFile(name);
	}

	/**
	 * Same lookup as `getResourceAsStream`; the stream, which is null if opening failed, is passed
	 * to `Util.inputStreamToBytes`.
	 */
	static public byte[] getAssetsResourceAsBytes(String name) {
		InputStream is = null;
		if (name.startsWith("/")) {
			try {
				is = device.impl.Device.getInstance().getActivity().getAssets()
						.open(name.substring(1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				is = device.impl.Device.getInstance().getActivity().getAssets()
						.open(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Util.inputStreamToBytes(is);
	}

	/**
	 * `v` is a `View` visibility constant; the view is changed and logged only when its visibility
	 * differs, so repeated calls with the same value do nothing.
	 */
	public void showEmpty(int v) {
		View view = findViewById(R.id.empty);

		if (view.getVisibility() != v) {
			T.DEBUG("empty " + v);
			findViewById(R.id.empty).setVisibility(v);
		}

	}
}
