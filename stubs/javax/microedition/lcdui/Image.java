// Stand-in for MIDP's javax.microedition.lcdui.Image, backed by an ARGB_8888 android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image {
	final Bitmap bitmap;
	private final boolean mutable;

	private Image(Bitmap bitmap, boolean mutable) {
		this.bitmap = bitmap;
		this.mutable = mutable;
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inScaled = false;
		// BitmapFactory also decodes formats such as JPEG and WebP, where MIDP requires only PNG.
		Bitmap b = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength, opts);
		if (b == null)
			throw new IllegalArgumentException("cannot decode image");
		if (b.getConfig() != Bitmap.Config.ARGB_8888)
			b = b.copy(Bitmap.Config.ARGB_8888, false);
		return new Image(b, false);
	}

	public static Image createImage(int width, int height) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException();
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFFFFFFF);
		return new Image(b, true);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException();
		int[] px = new int[width * height];
		for (int i = 0; i < px.length; i++)
			px[i] = processAlpha ? rgb[i] : rgb[i] | 0xFF000000;
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.setPixels(px, 0, width, 0, 0, width, height);
		return new Image(b, false);
	}

	public Graphics getGraphics() {
		if (!mutable)
			throw new IllegalStateException();
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
