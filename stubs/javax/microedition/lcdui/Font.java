// Stand-in for MIDP's javax.microedition.lcdui.Font (the J2ME runtime on Android), backed by an
// android.graphics.Paint with a TrueType face at a size in pixels.
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	final Paint paint = new Paint();
	private final int height;
	private final int baseline;

	/**
	 * Built only from TrueType data; MIDP's getFont by face, style and size is not offered here.
	 */
	private Font(Typeface face, int px) {
		paint.setAntiAlias(false);
		paint.setTypeface(face);
		paint.setTextSize(px);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent + fm.leading;
		baseline = -fm.ascent;
	}

	// The game's font bank (SpriteBank) carries its face as TrueType data: a font of it at a size in
	// pixels. (Typeface reads a file on every API level, so the data goes through a temporary one.)
	public static Font createFont(byte[] ttf, int px) throws java.io.IOException {
		java.io.File file = java.io.File.createTempFile("font", ".ttf");
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		out.write(ttf);
		out.close();
		Typeface face = Typeface.createFromFile(file);
		file.delete();
		return new Font(face, px);
	}

	public int getHeight() {
		return height;
	}

	public int getBaselinePosition() {
		return baseline;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}
}
