/*
 * Only the level is loaded, into the device of a bare activity with no launcher.
 * MainCanvas.centreCamera is then checked through Obj_d's view origin.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The level from the built pack "lvl": the camera on Obj_d's map.
@RunWith(MidpTestRunner.class)
public class ObjDTest {
	@Before
	public void loadLevel() {
		device.impl.Device.init(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		MainCanvas.loadLevel();
	}

	// The view recentred on a point keeps the screen on the map: 40 x 60 tiles, 960 x 1440 px.
	@Test
	public void cameraClampedAtTheMapsEdges() {
		MainCanvas.centreCamera(Obj_g.aint_int(-100), Obj_g.aint_int(-50));
		assertEquals(0, Obj_d.cint_int(0));
		assertEquals(0, Obj_d.dint_int(0));
		MainCanvas.centreCamera(Obj_g.aint_int(5000), Obj_g.aint_int(5000));
		assertEquals(960 - 640, Obj_d.cint_int(0));
		assertEquals(1440 - 360, Obj_d.dint_int(0));
		MainCanvas.centreCamera(Obj_g.aint_int(420), Obj_g.aint_int(380));
		// A 640 x 360 screen centred on (420, 380) starts at 420 - 320 = 100 and 380 - 180 = 200,
		// both inside the clamped range.
		assertEquals(100, Obj_d.cint_int(0));
		assertEquals(200, Obj_d.dint_int(0));
	}
}
