// The touch screen as the screens see it: whether the game is played by touch. TouchControls hands it
// every press, drag and release.
final class TouchScreen {
	// A touch has been seen.
	private static boolean touched;

	// Pointer pressed at (x, y): from the first touch on, the layouts offer their touch-only items
	// (TouchControls lays the screen out again).
	static void pointerPressed(int x, int y) {
		// The flag is raised only on the first press, while touched is still false; the |= leaves
		// TouchControls.aboolean set if it already is, and later presses add nothing.
		TouchControls.aboolean |= !touched;
		touched = true;
	}

	// Pointer dragged: nothing more to note.
	static void pointerDragged(int x, int y) {
	}

	// Pointer released: nothing more to note.
	static void pointerReleased(int x, int y) {
	}

	// Whether the game is played by touch: the main menu then offers its last item, Exit, which a
	// phone with keys has on its right soft key.
	static boolean wasTouched() {
		// touched is private and set only to true, so one press keeps this true for the rest of
		// the run.
		return touched;
	}
}
