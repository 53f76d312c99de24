import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The level from the built pack "lvl": Obj_d's map and camera, MainCanvas's tile rules, the map
// drawing.
@RunWith(MidpTestRunner.class)
public class ObjDTest {
	@Before
	public void loadLevel() {
		device.impl.Device.init(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		MainCanvas.loadLevel();
	}

	// Collision byte of the tile at a point in px.
	private static int at(int x, int y) {
		return MainCanvas.kintint_int(0, Obj_d.aintintint_int(0, x, y));
	}

	// Blocks, tiles and collision bytes at known points: road, wall, pond, ramp, plaza, the bridge
	// over the road, the interior slot; off the map.
	@Test
	public void blocksTilesAndCollisionBytes() {
		assertEquals(3, Obj_d.aintint_int(Obj_g.aint_int(500), Obj_g.aint_int(500)));
		assertEquals(5, Obj_d.bintint_int(Obj_g.aint_int(700), Obj_g.aint_int(1200)));
		assertEquals(Obj_d.eint - 1, Obj_d.fint);
		assertEquals(-1, Obj_d.aintint_int(Obj_g.aint_int(-1), 0));
		assertEquals(480, Obj_d.aint_int(5));
		assertEquals(960, Obj_d.bint_int(5));

		assertEquals(0x00, at(100, 100));
		assertEquals(0x0F, at(12 * 24, 10 * 24));
		assertEquals(0x20, at(264, 672));
		assertEquals(0x11, at(24 * 24, 12 * 24));
		assertEquals(0x03, at(30 * 24, 12 * 24));
		assertEquals(0x13, at(28 * 24, 19 * 24));
		assertEquals(0x0F, MainCanvas.kintint_int(0, -1));
		assertEquals(0x0F, at(-12, 100));
		assertEquals(0, MainCanvas.aintintint_int(0, 100, -12));
		assertEquals(3, MainCanvas.aintintint_int(0, 264, 672));
		assertEquals(2, MainCanvas.aintintint_int(0, 348, 740));

		// A kind is the whole high nibble; mask 0 is plain ground (where a boat can't go).
		assertTrue(MainCanvas.bintint_boolean(at(100, 100), 0));
		assertFalse(MainCanvas.bintint_boolean(at(264, 672), 0));
		assertTrue(MainCanvas.bintint_boolean(at(264, 672), 32));
		assertTrue(MainCanvas.bintint_boolean(at(28 * 24, 19 * 24), 16));
		assertFalse(MainCanvas.bintint_boolean(at(28 * 24, 19 * 24), 0x50));
	}

	// The camera keeps the screen on the map: 40 x 60 tiles, 960 x 1440 px.
	@Test
	public void cameraClampedAtTheMapsEdges() {
		Obj_d.aintint_void(-100, -50);
		assertEquals(0, Obj_d.cint_int(0));
		assertEquals(0, Obj_d.dint_int(0));
		Obj_d.aintint_void(5000, 5000);
		assertEquals(960 - 640, Obj_d.cint_int(0));
		assertEquals(1440 - 360, Obj_d.dint_int(0));
		Obj_d.aintint_void(100, 200);
		assertEquals(100, Obj_d.cint_int(0));
		assertEquals(200, Obj_d.dint_int(0));
	}

	// The map is drawn from the camera in its kinds' colours; over an object, only the tiles
	// higher than it on its row or below, and a bridge anywhere, are drawn again, and only in view.
	@Test
	public void mapDrawnAndCoveringTilesRedrawn() {
		Image screen = Image.createImage(640, 360);
		Graphics g = screen.getGraphics();
		Obj_d.aintint_void(0, 480);
		MainCanvas.drawMap(g);
		assertEquals(0x2850C8, pixel(screen, 10 * 24, 27 * 24 - 480));
		assertEquals(0x404040, pixel(screen, 20 * 24, 20 * 24 - 480));

		Obj_d.aintint_void(120, 240);
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 640, 360);
		int[] clip = new int[4];
		MainCanvas.aintintintintints_void(10 * 24, 14 * 24, 12 * 24 - 1, 17 * 24 - 1, clip);
		MainCanvas.drawTiles(g, clip, 1, 15);
		assertEquals(0xFF0000, pixel(screen, 10 * 24 - 120, 14 * 24 - 240));
		assertEquals(0x6B4E3A, pixel(screen, 10 * 24 - 120, 15 * 24 - 240));
		assertEquals(0xC08030, pixel(screen, 11 * 24 - 120, 15 * 24 - 240));
		assertEquals(0xFF0000, pixel(screen, 10 * 24 - 120, 16 * 24 - 240));
		MainCanvas.aintintintintints_void(27 * 24, 16 * 24, 30 * 24 - 1, 18 * 24 - 1, clip);
		MainCanvas.drawTiles(g, clip, 0, 20);
		MainCanvas.aintintintintints_void(0, 240, 119, 300, clip);
		assertEquals(-1, clip[0]);
		assertEquals(0xB07840, pixel(screen, 28 * 24 - 120, 16 * 24 - 240));
		assertEquals(0xFF0000, pixel(screen, 27 * 24 - 120, 16 * 24 - 240));
	}

	private static int pixel(Image img, int x, int y) {
		int[] p = new int[1];
		img.getRGB(p, 0, 1, x + 5, y + 5, 1, 1);
		return p[0] & 0xFFFFFF;
	}
}
