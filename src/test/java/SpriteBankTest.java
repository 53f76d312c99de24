/*
 * Checks the sprite banks and text tables after a real start-up of the launcher, by drawing into
 * off-screen MIDP Images and reading single pixels back with getRGB. Each test picks a bank from
 * MainCanvas.abs, selects a palette with eint_void and then draws, so the expected ARGB values
 * depend on that order.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.game.gangstar3.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The sprite banks and texts the game loads at start-up from the built packs.
@RunWith(MidpTestRunner.class)
public class SpriteBankTest {
	@Before
	public void startTheGame() {
		Robolectric.buildActivity(Launcher.class).setup();
	}

	private static int pixel(Image image, int x, int y) {
		int[] p = new int[1];
		// Reads one pixel as ARGB; an untouched spot of a new mutable Image reads -1, opaque
		// white.
		image.getRGB(p, 0, 1, x, y, 1, 1);
		return p[0];
	}

	// The bank draws its shape where asked, in the selected palette, flipped by the flags.
	@Test
	public void bankDrawsItsSpriteWhereAsked() {
		SpriteBank car = MainCanvas.abs[31];
		Image image = Image.createImage(200, 100);
		Graphics g = image.getGraphics();
		car.eint_void(3);
		car.drawAframe(g, 0, 0, 50, 50, 0, 0, 0);
		// The same frame is drawn twice: plain at x 50, and with 1 in the flags at x 150.
		car.drawAframe(g, 0, 0, 150, 50, 1, 0, 0);
		assertEquals(0xFF30A050, pixel(image, 50, 50));
		// 15 px above the centre lies outside the car's shape, so the white background shows.
		assertEquals(-1, pixel(image, 50, 35));
		// The windscreen is at the front: right of the centre, and left of it when flipped.
		assertEquals(0xFF303848, pixel(image, 60, 50));
		// Mirrored: x 140 is 10 px left of the flipped centre, matching x 60, which is 10 px right
		// of the plain one.
		assertEquals(0xFF303848, pixel(image, 140, 50));
		assertEquals(0xFF30A050, pixel(image, 160, 50));
	}

	// A variant swaps modules (a person's round body for a square one), and none draws the original.
	@Test
	public void variantSwapsTheModules() {
		SpriteBank people = MainCanvas.abs[22];
		Image image = Image.createImage(100, 50);
		Graphics g = image.getGraphics();
		people.eint_void(0);
		// -1 selects no variant; it is set back at the end because the bank is shared through the
		// static MainCanvas.abs.
		people.setVariant(-1);
		people.drawAframe(g, 0, 0, 20, 40, 0);
		people.setVariant(0);
		people.drawAframe(g, 0, 0, 70, 40, 0);
		people.setVariant(-1);
		// The point 8 px left of and 28 px above each anchor is on the body: blank for the round
		// one and blue for the square one.
		assertEquals(-1, pixel(image, 20 - 8, 40 - 28));
		assertEquals(0xFF3A7BD5, pixel(image, 70 - 8, 40 - 28));
	}

	// A text id comes back as its text, which the font bank draws and wraps to a width.
	@Test
	public void textIdComesBackAsItsTextInTheFont() {
		assertEquals("No cars allowed in here.", MainCanvas.getText(1750));
		assertEquals("Stealing the car...", MainCanvas.getText(146));

		SpriteBank font = MainCanvas.abs[2];
		Image image = Image.createImage(200, 40);
		font.eint_void(1);
		font.drawText(image.getGraphics(), MainCanvas.getText(1808), 100, 20, 3);
		int yellow = 0;
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 40; y++)
				if (pixel(image, x, y) == 0xFFFFE040)
					yellow++;
		assertTrue(yellow > 20);
		// Besides more than 20 yellow pixels, the point (60, 20) must stay blank.
		assertEquals(-1, pixel(image, 60, 20));

		String s = MainCanvas.getText(1840);
		// The result is a line count followed by start and end offsets into s, so line k spans
		// words[2k-1] to words[2k]; a width of 1 puts each of the six words on its own line.
		short[] words = font.wrapText(s, 1, 1000);
		assertEquals(6, words[0]);
		assertEquals("Mission", s.substring(words[1], words[2]));
		assertEquals("car.", s.substring(words[11], words[12]));
		// With the larger width the whole text fits on one line: count 1, from 0 to its length.
		assertArrayEquals(new short[] { 1, 0, (short) s.length() }, font.wrapText(s, 1000, 106));
	}
}
