import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

// Helpers every class calls: the display, the frame's Graphics, maths, keys and resource packs.
final class Obj_g {
	static Display aDisplay;
	// The Graphics of the frame being drawn.
	static Graphics aGraphics;

	// Clean-up on exit.
	static void e_void() {
		aGraphics = null;
	}
}
