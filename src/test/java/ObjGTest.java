/*
 * Enclosed runs the nested Rules as its own plain JUnit class, with no Robolectric runner and no
 * launcher. Obj_g's static key state is driven directly through keyPressed, keyReleased and
 * nextFrame.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

// The rules of Obj_g the game rests on.
@RunWith(Enclosed.class)
public class ObjGTest {
	// The maths and the keys run on the plain JVM, away from any game loop that a started launcher
	// leaves running in the Robolectric sandbox.
	public static class Rules {
		// A tap that comes and goes between two frames is held, pressed and released for each query
		// of the next frame, and gone the frame after; f_void forgets a held key.
		@Test
		public void keyPressedAndReleasedWithinAFrameIsSeenByEachQuery() {
			// f_void runs first, so a key left held by an earlier test cannot show here.
			Obj_g.f_void();
			Obj_g.keyPressed(53);
			Obj_g.keyReleased(53);
			Obj_g.nextFrame(66);
			for (int i = 0; i < 2; i++) {
				assertTrue(Obj_g.aint_boolean(11));
				assertTrue(Obj_g.cint_boolean(11));
				assertTrue(Obj_g.dint_boolean(11));
				assertEquals(11, Obj_g.a_int());
			}
			Obj_g.nextFrame(66);
			assertFalse(Obj_g.aint_boolean(11) || Obj_g.cint_boolean(11) || Obj_g.dint_boolean(11));
			assertEquals(-1, Obj_g.a_int());

			Obj_g.keyPressed(-1);
			Obj_g.nextFrame(66);
			Obj_g.nextFrame(66);
			// A key held across frames keeps aint_boolean true while cint_boolean is false, unlike
			// the tap above.
			assertTrue(Obj_g.aint_boolean(1) && !Obj_g.cint_boolean(1));
			assertEquals(2, Obj_g.abytes[1]);
			Obj_g.f_void();
			Obj_g.nextFrame(66);
			assertFalse(Obj_g.aint_boolean(1));
		}
	}
}
