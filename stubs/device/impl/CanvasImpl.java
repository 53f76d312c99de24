// Stand-in for the porting layer's canvas view (the J2ME runtime on Android): shows the current
// lcdui Canvas scaled to the view, below the activity's own layout, and hands touches (in 640x360
// coordinates) and keys (as J2ME key codes) back to it.
package device.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import javax.microedition.lcdui.Canvas;

public class CanvasImpl {
	private final View view;
	private Canvas current;

	CanvasImpl(Activity activity) {
		view = new View(activity) {
			protected void onDraw(android.graphics.Canvas c) {
				if (current != null) {
					synchronized (current.screen) {
						c.drawBitmap(current.screen, null, new Rect(0, 0, getWidth(), getHeight()), null);
					}
				}
			}

			public boolean onTouchEvent(MotionEvent e) {
				int action = e.getActionMasked();
				if (current == null || getWidth() == 0 || getHeight() == 0
						|| (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE)) {
					return false;
				}
				current.pointer(action, (int) (e.getX() * Canvas.WIDTH / getWidth()), (int) (e.getY() * Canvas.HEIGHT / getHeight()));
				return true;
			}

			public boolean onKeyDown(int keyCode, KeyEvent e) {
				return key(true, keyCode) || super.onKeyDown(keyCode, e);
			}

			public boolean onKeyUp(int keyCode, KeyEvent e) {
				return key(false, keyCode) || super.onKeyUp(keyCode, e);
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, 0);
		view.requestFocus();
	}

	// Android key codes as J2ME key codes: digits 48-57, * 42, # 35, arrows -1..-4, fire -5,
	// soft keys -6 (menu) and -7 (back).
	private boolean key(boolean down, int keyCode) {
		int code;
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			code = 48 + keyCode - KeyEvent.KEYCODE_0;
		} else {
			switch (keyCode) {
			case KeyEvent.KEYCODE_STAR: code = 42; break;
			case KeyEvent.KEYCODE_POUND: code = 35; break;
			case KeyEvent.KEYCODE_DPAD_UP: code = -1; break;
			case KeyEvent.KEYCODE_DPAD_DOWN: code = -2; break;
			case KeyEvent.KEYCODE_DPAD_LEFT: code = -3; break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: code = -4; break;
			case KeyEvent.KEYCODE_DPAD_CENTER: code = -5; break;
			case KeyEvent.KEYCODE_MENU: code = -6; break;
			case KeyEvent.KEYCODE_BACK: code = -7; break;
			default: return false;
			}
		}
		if (current != null) {
			current.key(down, code);
		}
		return true;
	}

	public View getCanvas() {
		return view;
	}

	public void setCurrent(Canvas canvas) {
		current = canvas;
		view.postInvalidate();
	}
}
