/*
 * Checks resource lookup after the launcher's first resume. Pack entries read through Obj_g must
 * equal the bytes that Microedition serves for the same path, and T.loadImage must decode a table
 * PNG and return null for a name the table lacks. openPack comes before each getEntry, and the
 * index is read from the pack opened last.
 */
import static org.junit.Assert.*;

import com.game.gangstar3.Launcher;

import javax.microedition.Microedition;
import javax.microedition.T;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpTestRunner.class)
public class TResTest {
	// The launcher's first resume loads the table: an entry has the bytes of its pack entry, a PNG
	// comes back whole and decodes, and a name the table lacks gives no image.
	@Test
	public void tableEntriesComeBackWhole() throws Exception {
		Robolectric.buildActivity(Launcher.class).setup();
		Obj_g.openPack("lvl");
		assertArrayEquals(Obj_g.getEntry(0), Microedition.getResourceAsStream2("/lvl/0").readAllBytes());
		Obj_g.openPack("img");
		assertArrayEquals(Obj_g.getEntry(1), Microedition.getAssetsResourceAsBytes2("img/1.png"));
		assertEquals(120, T.loadImage("/img/1").getWidth());
		assertNull(T.loadImage("img/99"));
	}
}
