/*
 * Fighting is checked through real frames. Each test places MainCanvas.hh with armedAt or at and
 * runs play with a key code. It then reads the result from x() and y(), the painted screen or
 * Entity.Gint. x() and y() read hh's gint and hint back through Obj_g.bint_int, in the same units
 * that at() takes.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// Fighting from a new game: shots, aiming, cover and fists.
public class CombatTest extends GameTest {
	private static int x() {
		return Obj_g.bint_int(MainCanvas.hh.gint);
	}

	private static int y() {
		return Obj_g.bint_int(MainCanvas.hh.hint);
	}

	// The player with the pistol and its ammo, at a point (px), facing one of 0 east, 1 north,
	// 2 west, 3 south.
	private static void armedAt(int x, int y, int facing) {
		MainCanvas.hh.abytes[3] = 1;
		MainCanvas.hints[1] = 50;
		at(x, y);
		MainCanvas.hh.abytes[1] = (byte) facing;
	}

	// The pistol fired west, no one there, the NW building's wall right before him: the shot's
	// mark is at his feet, not at the screen's left edge.
	@Test
	public void aShotIntoTheWallBeforeThePlayerMarksItThere() {
		armedAt(396, 252, 2);
		play(1, 0);
		play(4, 53);
		// A map row becomes a screen row by subtracting the view origin Obj_d.dint_int(0); x uses
		// Obj_d.cint_int(0) the same way.
		int sy = y() - Obj_d.dint_int(0);
		// Masking with 0xFFFFFF drops the alpha byte, so only the colour is compared; the next
		// check, at map x 10 on the same row, shows the mark is not drawn at the edge as well.
		assertEquals(0xFFFF80, canvas.screen.getPixel(x() - Obj_d.cint_int(0), sy) & 0xFFFFFF);
		assertNotEquals(0xFFFF80, canvas.screen.getPixel(10 - Obj_d.cint_int(0), sy) & 0xFFFFFF);
	}

	// Aiming north with no one about (the level's two people off in the NE corner), the view looks
	// ahead of him as far as it does south, keeping him on the screen.
	@Test
	public void aimingNorthKeepsThePlayerInView() {
		// Follows bh from Entity.dh until null and moves every object with abytes[0] 4 to (864,
		// 96).
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if (o.abytes[0] == 4) {
				o.gint = Obj_g.aint_int(864);
				o.hint = Obj_g.aint_int(96);
			}
		armedAt(96, 700, 1);
		play(1, 0);
		play(30, 53);
		assertEquals(4, Entity.Gint);
		assertTrue(MainCanvas.isOnScreen(MainCanvas.hh.gint, MainCanvas.hh.hint));
	}

	// Aiming at a man east of the NW building, the player steps from the pavement west of it into
	// its wall, taking cover there; stepping back west he leaves it, walking off from where he
	// stood, no further than a step a frame.
	@Test
	public void steppingAwayFromCoverWalksOffFromTheWall() {
		MainCanvas.spawnPerson(Obj_g.aint_int(400), Obj_g.aint_int(252), false, -1);
		armedAt(176, 252, 0);
		MainCanvas.hh.iint = 1;
		play(1, 0);
		play(3, 53);
		play(5, -4);
		assertEquals(5, Entity.Gint);
		int x = x();
		// 190 is 14 px east of the 176 he was put at, the place he reaches on stepping into the
		// wall.
		assertEquals(190, x);
		canvas.keyPressed(-3);
		for (int i = 0; i < 4; i++) {
			play(1, 0);
			// Each frame's westward move is limited to 12 px, so leaving cover is a walk and not a
			// jump back.
			assertTrue(x - x() <= 12);
			x = x();
		}
		canvas.keyReleased(-3);
		assertTrue(x() < 170);
	}

	// With fists, fire held, the player on the pavement goes for a man on the NE ramp above him:
	// once near he closes in and fells him.
	@Test
	public void fistsReachAManOnTheRamp() {
		Entity man = MainCanvas.spawnPerson(Obj_g.aint_int(612), Obj_g.aint_int(300), false, -1);
		at(612, 420);
		play(1, 0);
		play(40, 53);
		assertEquals(7, Entity.Gint);
		assertTrue(man.ashorts[0] < 40);
	}
}
