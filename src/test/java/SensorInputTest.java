/*
 * Checks the path from Android's SensorManager into the game's key state under Robolectric. The
 * activity is set up with the "sensor" preference on and a shadow accelerometer registered, and
 * then paused. Sensor events are pushed through the shadow manager and Obj_g.nextFrame(66) is
 * stepped by hand, so no timing is involved.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.game.gangstar3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(MidpTestRunner.class)
public class SensorInputTest {
	// With the "sensor" preference set, tilting the device holds the game's direction keys and
	// levelling it releases them; stopping the activity stops the listening, restarting resumes it.
	@Test
	public void tiltHoldsDirectionKeys() {
		Context app = RuntimeEnvironment.getApplication();
		// The preference is committed and the accelerometer added before the activity is built, so
		// both are in place when it starts.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sensor", true).commit();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<Launcher> activity = Robolectric.buildActivity(Launcher.class).setup().pause();

		tilt(sensors, accelerometer, 0, 5);
		// A reading takes effect only on a frame, so the keys are checked after nextFrame and not
		// right after the event.
		Obj_g.nextFrame(66);
		assertTrue(Obj_g.aint_boolean(4));
		tilt(sensors, accelerometer, -5, 0);
		Obj_g.nextFrame(66);
		// The sideways tilt must both release key 4 and hold key 1 within the same frame.
		assertTrue(Obj_g.dint_boolean(4) && Obj_g.aint_boolean(1) && !Obj_g.aint_boolean(4));

		activity.stop();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		Obj_g.nextFrame(66);
		// After stop, one frame must clear the key that the last tilt held, so a stopped activity
		// leaves no key down.
		assertFalse(Obj_g.aint_boolean(1));
		activity.restart().resume();
		assertEquals(1, shadowOf(sensors).getListeners().size());
	}

	private static void tilt(SensorManager sensors, Sensor accelerometer, float x, float y) {
		// Gravity is fixed at 9.8 on z; only x and y vary between calls.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, 9.8f }).build());
	}
}
