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
		// World units are pixels x256, both ways and for negative values; Obj_i and Obj_c take their
		// values from these and from the 640x360 screen.
		@Test
		public void fixedPointToAndFromPixels() {
			assertEquals(24 * 256, Obj_g.aint_int(24));
			assertEquals(24, Obj_g.bint_int(Obj_g.aint_int(24)));
			assertEquals(-5, Obj_g.bint_int(Obj_g.aint_int(-5)));
			assertEquals(Obj_g.aint_int(6), Obj_g.dintint_int(Obj_g.aint_int(2), Obj_g.aint_int(3)));
			assertEquals(Obj_g.aint_int(2), Obj_g.eintint_int(Obj_g.aint_int(6), Obj_g.aint_int(3)));
			assertEquals(512, Obj_i.k_);
			assertEquals(198, Obj_c.fint + (Obj_c.cint >> 1));
		}

		// 256 steps a turn, 256 = 1.0; x part cos, y part sin with y down; 256 and negatives wrap.
		@Test
		public void sinAndCosAtTheQuarterTurns() {
			int[] cos = { 256, 0, -256, 0, 256 };
			int[] sin = { 0, 256, 0, -256, 0 };
			for (int q = 0; q <= 4; q++) {
				assertEquals(cos[q], Obj_g.dint_int(q * 64));
				assertEquals(sin[q], Obj_g.cint_int(q * 64));
			}
			assertEquals(-256, Obj_g.cint_int(-64));
		}

		// A tap that comes and goes between two frames is held, pressed and released for each query
		// of the next frame, and gone the frame after; f_void forgets a held key.
		@Test
		public void keyPressedAndReleasedWithinAFrameIsSeenByEachQuery() {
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
			assertTrue(Obj_g.aint_boolean(1) && !Obj_g.cint_boolean(1));
			assertEquals(2, Obj_g.abytes[1]);
			Obj_g.f_void();
			Obj_g.nextFrame(66);
			assertFalse(Obj_g.aint_boolean(1));
		}
	}
}
