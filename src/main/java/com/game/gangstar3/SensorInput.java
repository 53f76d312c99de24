/*
 * Accelerometer readings become direction-key events on the canvas view. onSensorChanged picks one
 * key per axis, and hold sends events only when that key changes, so a steady lean gives one
 * press, not one per reading. Nothing arrives before registerSensor. unregisterSensor stops the
 * readings and releases whatever is held, so no direction stays down. heldX and heldY are the only
 * state, each the key now down or 0.
 */
package com.game.gangstar3;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;

// Tilt input: the accelerometer's tilt pressed as the canvas view's direction keys, held while
// the device leans past the threshold.
public class SensorInput implements SensorEventListener {
	// Lean, in m/s² of gravity along an axis, that presses a direction.
	static final float THRESHOLD = 3f;
	private final SensorManager manager;
	private final View canvas;
	// The direction keys held now: horizontal and vertical, 0 for none.
	private int heldX, heldY;

	public SensorInput(Activity activity, View canvas) {
		manager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
		this.canvas = canvas;
	}

	public void registerSensor() {
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void unregisterSensor() {
		manager.unregisterListener(this);
		heldX = hold(heldX, 0);
		heldY = hold(heldY, 0);
	}

	// In landscape, the device's y axis runs left-right and its x axis up-down on the screen.
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1];
		// Example: y at -4.2 is below -3, so left is pressed; once y comes back to -2.0, inside
		// ±3, the key becomes 0 and hold releases left.
		heldX = hold(heldX, y < -THRESHOLD ? KeyEvent.KEYCODE_DPAD_LEFT : y > THRESHOLD ? KeyEvent.KEYCODE_DPAD_RIGHT : 0);
		heldY = hold(heldY, x < -THRESHOLD ? KeyEvent.KEYCODE_DPAD_UP : x > THRESHOLD ? KeyEvent.KEYCODE_DPAD_DOWN : 0);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// Releases the key held before and presses the new one when they differ.
	private int hold(int held, int key) {
		if (held != key) {
			if (held != 0) {
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, held));
			}
			if (key != 0) {
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			}
		}
		return key;
	}
}
