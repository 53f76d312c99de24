/*
 * Static helpers shared by every class. Key events arrive through keyPressed and keyReleased and
 * build up between frames; nextFrame copies them into the per-frame state that the query methods
 * read, so a whole frame sees one consistent set of keys. Fixed-point maths uses 8 fraction bits
 * throughout. The drawing wrappers need aGraphics set for the frame. openPack loads one resource
 * pack at a time, and getEntry then serves its entries and records each entry's kind.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Helpers every class calls: the display, the frame's Graphics, maths, keys and resource packs.
final class Obj_g {
	static Display aDisplay;
	// The Graphics of the frame being drawn.
	static Graphics aGraphics;

	// Clean-up on exit.
	static void e_void() {
		aGraphics = null;
	}

	// Screen width: the logical 640x360 screen (PanelLayout freezes its layout from these on first use).
	static int e_int() {
		return 640;
	}

	// Screen height.
	static int f_int() {
		return 360;
	}

	// ---- Frame values, kept by MainCanvas's frame loop through nextFrame.

	// Milliseconds this frame stands for.
	static int b_;
	// Frame counter.
	static int c_;
	// Fixed-point 1.0 (the full range of a curve parameter, a speed unit).
	static final int d_ = 256;
	// Fixed-point 2/3: with d_ and d_*3/2 it splits a dx/dy ratio into four of the 16 directions.
	static final int e_ = 170;

	// Starts a frame of ms milliseconds: frame values and this frame's key state.
	static synchronized void nextFrame(int ms) {
		// Synchronized with the key handlers, so no event can land halfway through the snapshot.
		b_ = ms;
		c_++;
		// A key pressed and released since the last frame still counts as held this frame.
		frameHeld = held | downSince;
		framePressed = downSince;
		frameReleased = upSince;
		downSince = upSince = 0;
		// With keys 3 and 5 held and lastKey 5, the current key is 5; once 5 is released it falls
		// back to the lowest held bit, 3.
		frameKey = (frameHeld & 1 << lastKey) != 0 ? lastKey
				: frameHeld != 0 ? Integer.numberOfTrailingZeros(frameHeld) : -1;
		// Counts frames held, stopping at 127 (the byte maximum), and drops to 0 on any frame the
		// key is not held.
		for (int i = 0; i < abytes.length; i++)
			abytes[i] = (frameHeld & 1 << i) == 0 ? 0 : abytes[i] < 127 ? (byte) (abytes[i] + 1) : 127;
	}

	// ---- Fixed point (x256) and maths.

	// Pixels (or any integer) to fixed point.
	static int aint_int(int px) {
		// 640 px becomes 163840.
		return px << 8;
	}

	// Fixed point back to pixels; also normalises a product of two fixed-point values.
	static int bint_int(int f) {
		// The arithmetic shift rounds toward minus infinity, so -1 (that is, -1/256) gives -1 px,
		// not 0.
		return f >> 8;
	}

	// sin of a 256-step turn, 256 = 1.0: the y part (y down, so 64 is +1 and 192 is -1).
	private static final int[] SIN = new int[256];
	static {
		// SIN[64] is 256, SIN[128] is 0 and SIN[192] is -256.
		for (int i = 0; i < 256; i++)
			SIN[i] = (int) Math.round(256 * Math.sin(Math.PI * i / 128));
	}

	static int cint_int(int angle) {
		// The mask wraps any angle, negative ones included: -64 & 255 is 192, giving -256.
		return SIN[angle & 255];
	}

	// cos of a 256-step turn: the x part.
	static int dint_int(int angle) {
		// The + binds tighter than &, so this is (angle + 64) & 255: a quarter turn later on the
		// sine table, so angle 0 reads SIN[64] = 256.
		return SIN[angle + 64 & 255];
	}

	// Absolute value.
	static int eint_int(int v) {
		return v < 0 ? -v : v;
	}

	// Smaller of two.
	static int gintint_int(int a, int b) {
		return a < b ? a : b;
	}

	// Sum.
	static int bintint_int(int a, int b) {
		return a + b;
	}

	// Difference.
	static int cintint_int(int a, int b) {
		return a - b;
	}

	// Fixed-point multiply.
	static int dintint_int(int a, int b) {
		// The long product avoids overflow: 2.0 * 3.0 is 512 * 768 = 393216, and >> 8 gives 1536,
		// which is 6.0.
		return (int) ((long) a * b >> 8);
	}

	// Fixed-point divide.
	static int eintint_int(int a, int b) {
		// 1.0 / 2.0 is (256 << 8) / 512 = 128, that is 0.5; b = 0 throws ArithmeticException.
		return (int) (((long) a << 8) / b);
	}

	// Length of the vector (x, y).
	static int fintint_int(int x, int y) {
		// The squares are taken in double so they cannot overflow int; the result is truncated, so
		// (3, 4) gives 5.
		return (int) Math.sqrt((double) x * x + (double) y * y);
	}

	// Fixed-point dot product of (ax, ay) and (bx, by).
	static int aintintintint_int(int ax, int ay, int bx, int by) {
		return (int) (((long) ax * bx + (long) ay * by) >> 8);
	}

	private static final Random random = new Random();

	// Random number in [lo, hi).
	static int aintint_int(int lo, int hi) {
		// An empty or reversed range returns lo instead of calling nextInt, which needs a positive
		// bound.
		return hi > lo ? lo + random.nextInt(hi - lo) : lo;
	}

	// Do the rectangles (ax1,ay1)-(ax2,ay2) and (bx1,by1)-(bx2,by2), given by corners, overlap?
	static boolean aintintintintintintintint_boolean(int ax1, int ay1, int ax2, int ay2, int bx1,
			int by1, int bx2, int by2) {
		// The test is strict, so rectangles that only touch at an edge, such as one ending at 10
		// and one starting at 10, do not overlap.
		return ax1 < bx2 && bx1 < ax2 && ay1 < by2 && by1 < ay2;
	}

	// Crossing point of the last segment test.
	static int f_, g_;

	// Do the segments (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4) cross? 1 if so, with the point in f_, g_;
	// 0 if not.
	static int aintintintintintintintint_int(int x1, int y1, int x2, int y2, int x3, int y3, int x4,
			int y4) {
		long dx = x2 - x1, dy = y2 - y1, ex = x4 - x3, ey = y4 - y3;
		// d is the cross product of the two directions; it is 0 for parallel or collinear
		// segments, which count as not crossing.
		long d = dx * ey - dy * ex;
		if (d == 0)
			return 0;
		// t and u are the two segment parameters scaled by d; after the sign flip below, both must
		// lie in 0..d.
		long t = (x3 - x1) * ey - (y3 - y1) * ex;
		long u = (x3 - x1) * dy - (y3 - y1) * dx;
		if (d < 0) {
			d = -d;
			t = -t;
			u = -u;
		}
		if (t < 0 || t > d || u < 0 || u > d)
			return 0;
		// For (0,0)-(10,10) against (0,10)-(10,0): d = -200 and t = u = -100, flipped to 200 and
		// 100, so the crossing is (5, 5).
		f_ = (int) (x1 + dx * t / d);
		g_ = (int) (y1 + dy * t / d);
		return 1;
	}

	// Point of the last curve.
	static int h_, i_, j_;

	// Point at t (0..d_) on the quadratic curve from (x0,y0,z0) through control (x1,y1,z1) to
	// (x2,y2,z2), written to h_, i_, j_.
	static void aintintintintintintintintintint_void(int x0, int y0, int z0, int x1, int y1, int z1,
			int x2, int y2, int z2, int t) {
		// The three weights always sum to 256 * 256, hence the >> 16; t = 128 weights the points
		// 1/4, 1/2 and 1/4.
		long a = (long) (d_ - t) * (d_ - t), b = 2L * (d_ - t) * t, c = (long) t * t;
		h_ = (int) ((a * x0 + b * x1 + c * x2) >> 16);
		i_ = (int) ((a * y0 + b * y1 + c * y2) >> 16);
		j_ = (int) ((a * z0 + b * z1 + c * z2) >> 16);
	}

	// ---- Game keys. Index: 1 up, 2 down, 3 left, 4 right, 5 fire (the arrows), 6 key 0 (car),
	// 7..15 keys 1..9, 16 key *, 17 key #, 18 left soft key, 19 right soft key.

	// Keys down now, and pressed / released since the last frame (bit = index), fed by the events.
	private static int held, downSince, upSince;
	// This frame's key state, taken by nextFrame.
	private static int frameHeld, framePressed, frameReleased;
	// Last key pressed; this frame's current key.
	private static int lastKey, frameKey = -1;
	// Frames each key has been held (up to 127).
	static byte[] abytes = new byte[20];

	// The game key of a J2ME key code, or 0.
	private static int gameKey(int code) {
		// Digit codes 48..57: '0' gives 6, '1' (49) gives 7 and '9' gives 15; codes -1..-5 give
		// 1..5; anything else gives 0, which the handlers ignore.
		if (code >= 48 && code <= 57)
			return code == 48 ? 6 : code - 42;
		switch (code) {
		case 42:
			return 16;
		case 35:
			return 17;
		case -6:
			return 18;
		case -7:
			return 19;
		default:
			return code <= -1 && code >= -5 ? -code : 0;
		}
	}

	// A key went down (J2ME key code).
	static synchronized void keyPressed(int code) {
		int key = gameKey(code);
		if (key != 0) {
			// Indexes reach 19, so every key fits a bit of an int.
			held |= 1 << key;
			downSince |= 1 << key;
			lastKey = key;
		}
	}

	// A key went up (J2ME key code).
	static synchronized void keyReleased(int code) {
		int bit = 1 << gameKey(code);
		// An unknown code maps to bit 1 << 0 = 1 and is dropped; a release counts only for a key
		// that is down or was pressed since the last frame.
		if (bit != 1 && ((held | downSince) & bit) != 0) {
			upSince |= bit;
			held &= ~bit;
		}
	}

	// Key held this frame.
	static boolean aint_boolean(int key) {
		return (frameHeld & 1 << key) != 0;
	}

	// Key released this frame (the same as dint_boolean).
	static boolean bint_boolean(int key) {
		return dint_boolean(key);
	}

	// Key pressed this frame.
	static boolean cint_boolean(int key) {
		return (framePressed & 1 << key) != 0;
	}

	// Key released this frame.
	static boolean dint_boolean(int key) {
		return (frameReleased & 1 << key) != 0;
	}

	// The current key (the last one pressed that is still held, else any held), or -1.
	static int a_int() {
		return frameKey;
	}

	// Forgets every key, this frame's and the ones down now.
	static synchronized void f_void() {
		// Synchronized, so an event arriving in the middle cannot survive the clearing half done.
		held = downSince = upSince = 0;
		frameHeld = framePressed = frameReleased = 0;
		frameKey = -1;
		for (int i = 0; i < abytes.length; i++)
			abytes[i] = 0;
	}

	// ---- Drawing on aGraphics.

	// Colour.
	static void aint_void(int rgb) {
		aGraphics.setColor(rgb);
	}

	// Line.
	static void bintintintint_void(int x1, int y1, int x2, int y2) {
		aGraphics.drawLine(x1, y1, x2, y2);
	}

	// Arc outline (angles in degrees).
	static void cintintintintintint_void(int x, int y, int w, int h, int start, int arc) {
		aGraphics.drawArc(x, y, w, h, start, arc);
	}

	// Filled triangle.
	static void dintintintintintint_void(int x1, int y1, int x2, int y2, int x3, int y3) {
		aGraphics.fillTriangle(x1, y1, x2, y2, x3, y3);
	}

	// Rectangle outline on g.
	static void eGraphicsintintintint_void(Graphics g, int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	// Clip to a rectangle.
	static void aintintintint_void(int x, int y, int w, int h) {
		aGraphics.setClip(x, y, w, h);
	}

	// Clip back to the whole screen (after each animation draw), wherever the origin is.
	static void k_void() {
		// Negating the translation gives the screen's top-left in the current coordinates.
		aGraphics.setClip(-aGraphics.getTranslateX(), -aGraphics.getTranslateY(), e_int(), f_int());
	}

	// Region (sx, sy, w, h) of an image, transformed, at (x, y) by anchor.
	static void aImageintintintintintintintint_void(Image img, int sx, int sy, int w, int h,
			int transform, int x, int y, int anchor) {
		aGraphics.drawRegion(img, sx, sy, w, h, transform, x, y, anchor);
	}

	// Animation calls these two only in a branch that never runs (its pendingIndex is never set), so
	// what they did can't be read from a caller; they do nothing.
	static void cint_void(int i) {
	}

	static void aintintint_void(int i, int j, int k) {
	}

	// ---- Resource packs: short count, then per entry byte kind, int length, the bytes.

	// Entries and kinds of the open pack, and its name.
	private static byte[][] entries;
	private static byte[] kinds;
	private static String pack;
	// Kind of the entry getEntry read last: 0 data, 1 PNG, 2 WAV, 3 MIDI.
	static int entryKind;
	// While set, sound commands are dropped.
	static boolean aboolean;

	// Opens the pack of that name (kept until another is opened).
	static void openPack(String name) {
		// Asking for the pack already open keeps its loaded entries and does no reading.
		if (name.equals(pack))
			return;
		try {
			DataInputStream in = new DataInputStream(util.Device.getResourceAsStream(name));
			int n = in.readShort();
			entries = new byte[n][];
			kinds = new byte[n];
			for (int i = 0; i < n; i++) {
				kinds[i] = in.readByte();
				in.readFully(entries[i] = new byte[in.readInt()]);
			}
			in.close();
			// The name is recorded only after every entry has been read, so after a failed load
			// the next call with that name reads again.
			pack = name;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Entry i of the open pack; its kind goes to entryKind.
	static byte[] getEntry(int i) {
		// Needs a pack open and i in range, otherwise the array access throws.
		entryKind = kinds[i];
		return entries[i];
	}

	// MIME type of a sound kind, for Manager.createPlayer.
	static String getMimeType(int kind) {
		// Every kind other than 3 is reported as WAV.
		return kind == 3 ? "audio/midi" : "audio/x-wav";
	}

	// After releasing something big: let the memory go.
	static void h_void() {
		System.gc();
	}
}
