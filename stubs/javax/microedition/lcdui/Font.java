// Stand-in for MIDP's javax.microedition.lcdui.Font, backed by an android.graphics.Paint text size.
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static Font defaultFont;

	final Paint paint = new Paint();
	private final int height;
	private final int baseline;

	private Font(int style, int size) {
		paint.setAntiAlias(false);
		paint.setTypeface((style & STYLE_BOLD) != 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		paint.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 20 : 16);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent + fm.leading;
		baseline = -fm.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(style, size);
	}

	public static synchronized Font getDefaultFont() {
		if (defaultFont == null)
			defaultFont = new Font(STYLE_PLAIN, SIZE_MEDIUM);
		return defaultFont;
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

	public int charWidth(char ch) {
		return (int) Math.ceil(paint.measureText(String.valueOf(ch)));
	}

	// Hook for the game's font bank (Obj_b): a font of TrueType data at a size in pixels.
	// (Typeface reads a file on every API level, so the data goes through a temporary one.)
	public static Font createFont(byte[] ttf, int px) throws java.io.IOException {
		java.io.File file = java.io.File.createTempFile("font", ".ttf");
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		out.write(ttf);
		out.close();
		Typeface face = Typeface.createFromFile(file);
		file.delete();
		return new Font(face, px);
	}

	private Font(Typeface face, int px) {
		paint.setAntiAlias(false);
		paint.setTypeface(face);
		paint.setTextSize(px);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent + fm.leading;
		baseline = -fm.ascent;
	}
}
