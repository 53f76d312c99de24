// Stand-in for MIDP's javax.microedition.lcdui.Graphics (the J2ME runtime on Android, which no
// registry serves): draws on an android.graphics.Canvas over a Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Paint imagePaint = new Paint();
	private final Paint textPaint = new Paint();
	private int color;
	private Font font;
	private int saveCount;
	private int translateX, translateY;

	public Graphics(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
		saveCount = canvas.save();
		paint.setAntiAlias(false);
		paint.setFilterBitmap(false);
		paint.setDither(false);
		paint.setStrokeWidth(0);
		paint.setColor(0xFF000000);
		imagePaint.setAntiAlias(false);
		imagePaint.setFilterBitmap(false);
		imagePaint.setDither(false);
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	/**
	 * A null font is kept as null, where MIDP's setFont(null) selects the default font.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	// A new clip replaces the last one, so it can widen it again; it is in translated coordinates.
	public void setClip(int x, int y, int width, int height) {
		canvas.restoreToCount(saveCount);
		saveCount = canvas.save();
		canvas.translate(translateX, translateY);
		canvas.clipRect(x, y, x + Math.max(width, 0), y + Math.max(height, 0));
	}

	// Moves the origin of what is drawn after (the clip set before stays where it is).
	public void translate(int x, int y) {
		translateX += x;
		translateY += y;
		canvas.translate(x, y);
	}

	public int getTranslateX() {
		return translateX;
	}

	public int getTranslateY() {
		return translateY;
	}

	public void fillRect(int x, int y, int width, int height) {
		if (width <= 0 || height <= 0)
			return;
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawRect(int x, int y, int width, int height) {
		if (width < 0 || height < 0)
			return;
		fillRect(x, y, width + 1, 1);
		fillRect(x, y + height, width + 1, 1);
		fillRect(x, y, 1, height + 1);
		fillRect(x + width, y, 1, height + 1);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 || y1 == y2) {
			fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
			return;
		}
		// Bresenham, both end points included.
		int dx = Math.abs(x2 - x1), dy = Math.abs(y2 - y1);
		int sx = x1 < x2 ? 1 : -1, sy = y1 < y2 ? 1 : -1;
		int n = Math.max(dx, dy) + 1;
		float[] pts = new float[n * 2];
		int err = dx - dy;
		for (int i = 0; i < n; i++) {
			pts[i * 2] = x1 + 0.5f;
			pts[i * 2 + 1] = y1 + 0.5f;
			int e2 = 2 * err;
			if (e2 > -dy) {
				err -= dy;
				x1 += sx;
			}
			if (e2 < dx) {
				err += dx;
				y1 += sy;
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPoints(pts, paint);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path p = new Path();
		p.moveTo(x1, y1);
		p.lineTo(x2, y2);
		p.lineTo(x3, y3);
		p.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(p, paint);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		if (width < 0 || height < 0)
			return;
		paint.setStyle(Paint.Style.STROKE);
		RectF r = new RectF(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
		if (arcAngle >= 360 || arcAngle <= -360)
			canvas.drawOval(r, paint);
		else
			canvas.drawArc(r, -startAngle, -arcAngle, false, paint);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		if (width <= 0 || height <= 0)
			return;
		paint.setStyle(Paint.Style.FILL);
		RectF r = new RectF(x, y, x + width, y + height);
		if (arcAngle >= 360 || arcAngle <= -360)
			canvas.drawOval(r, paint);
		else
			canvas.drawArc(r, -startAngle, -arcAngle, true, paint);
	}

	/**
	 * Unlike MIDP, the source region is not checked against the image's bounds, and the anchor is
	 * never checked for conflicting bits or for BASELINE, which here acts like BOTTOM; MIDP throws
	 * IllegalArgumentException for each.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor) {
		if (width <= 0 || height <= 0)
			return;
		// Maps region coordinates (u, v) to destination ones: X = a*u + b*v + c, Y = d*u + e*v + f.
		float a, b, c, d, e, f;
		switch (transform) {
		case 1: // TRANS_MIRROR_ROT180
			a = 1; b = 0; c = 0; d = 0; e = -1; f = height;
			break;
		case 2: // TRANS_MIRROR
			a = -1; b = 0; c = width; d = 0; e = 1; f = 0;
			break;
		case 3: // TRANS_ROT180
			a = -1; b = 0; c = width; d = 0; e = -1; f = height;
			break;
		case 4: // TRANS_MIRROR_ROT270
			a = 0; b = 1; c = 0; d = 1; e = 0; f = 0;
			break;
		case 5: // TRANS_ROT90
			a = 0; b = -1; c = height; d = 1; e = 0; f = 0;
			break;
		case 6: // TRANS_ROT270
			a = 0; b = 1; c = 0; d = -1; e = 0; f = width;
			break;
		case 7: // TRANS_MIRROR_ROT90
			a = 0; b = -1; c = height; d = -1; e = 0; f = width;
			break;
		case 0: // TRANS_NONE
			a = 1; b = 0; c = 0; d = 0; e = 1; f = 0;
			break;
		default:
			throw new IllegalArgumentException();
		}
		boolean swap = transform >= 4;
		int w = swap ? height : width;
		int h = swap ? width : height;
		int dx = anchorX(x_dest, w, anchor);
		int dy = anchorY(y_dest, h, anchor);
		Matrix m = new Matrix();
		m.setValues(new float[] { a, b, c + dx, d, e, f + dy, 0, 0, 1 });
		canvas.save();
		canvas.concat(m);
		canvas.drawBitmap(src.bitmap, new Rect(x_src, y_src, x_src + width, y_src + height),
				new Rect(0, 0, width, height), imagePaint);
		canvas.restore();
	}

	/**
	 * MIDP rejects VCENTER for text; here it centres the font's height on y.
	 */
	public void drawString(String str, int x, int y, int anchor) {
		textPaint.set(font.paint);
		textPaint.setColor(0xFF000000 | color);
		x = anchorX(x, font.stringWidth(str), anchor);
		if ((anchor & BASELINE) == 0)
			y = anchorY(y, font.getHeight(), anchor) + font.getBaselinePosition();
		canvas.drawText(str, x, y, textPaint);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		if ((anchor & (BOTTOM | BASELINE)) != 0)
			return y - h;
		return y;
	}
}
