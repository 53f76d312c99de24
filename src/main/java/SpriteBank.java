/*
 * Parses a sprite or font bank from its pack bytes into parallel arrays, then draws from them. An
 * animation's entry in bshorts plus an aframe number gives an absolute aframe; that aframe
 * supplies the frame id, the time, the offset and the flags; the frame supplies the box, the
 * modules and the reference points. The drawing and bounds methods combine the caller's flags with
 * the aframe's flags through compose, and rect places each module under the result. The palette
 * images are built at load time by swapping one colour. The palette and the module variant, once
 * selected, apply to every later draw.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// A sprite bank (MainCanvas.abs[i], entry i of pack "spr"): animations made of aframes, frames made
// of modules (regions of a pack "img" image) with a box and reference points, palettes and module
// variants. A font bank (flag 1, bank 2) instead draws text in a TrueType face, one colour pair per
// palette. The layout, read with DataInputStream (all s = short unless named):
//   i flags (0x200000: frame ids kept as shorts in cshorts, else as bytes in bbytes; 1: font bank)
//   font bank: face (img entry), pixel size, palettes, then per palette i text, i outline colour
//   sprite bank: image (img entry); palettes, then i colour each (palette 0 is the image's key
//   colour, palette p draws that colour as colour p); modules, then x y w h each; variants, then
//   per variant pairs, then (from, to) module swaps; frames, then records of: repeat (how many frame
//   ids in a row share it), box x y w h, modules, (module x y) each, point values, the values;
//   aframes, then frame time x y flags each; animations and runs, then per run: count, first
//   aframe, length, step (animation k of the run starts at aframe first + k * step).
final class SpriteBank {
	// Flags: 0x200000 = frame ids are in cshorts, else in bbytes; 1 = a font bank.
	int cint;
	// Per animation: index of its first aframe.
	short[] bshorts;
	// Per aframe: frame id, as shorts (flag 0x200000) or as bytes read & 0xFF.
	short[] cshorts;
	/**
	 * The byte form holds ids 0..255, since reads mask with 0xFF.
	 */
	byte[] bbytes;
	// Per aframe: flags, bit 0 flip x, bit 1 flip y, bit 2 a quarter turn clockwise (done first).
	byte[] cbytes;
	// Number of palettes.
	int dint;

	// Per animation: number of aframes.
	private short[] lengths;
	// Per aframe: time in 66 ms ticks, offset.
	private short[] times, offsetsX, offsetsY;
	// Per module: region of the image.
	private short[] modules;
	// Per frame: box x, y, w, h; its modules as (module, x, y); its reference points.
	private short[] boxes;
	/**
	 * Frames from one repeated record share the same parts and points arrays.
	 */
	private short[][] parts;
	private int[][] points;
	// Per palette: the image.
	private Image[] images;
	// Per variant: module -> module; the current one (null = none).
	private short[][] variants;
	private short[] variant;
	// Current palette.
	private int palette;
	// Font bank: the face and per palette the text and outline colours.
	private Font font;
	private int[] colours;

	// The eight transforms by flag value as x' = a*x + b*y, y' = c*x + d*y, and their MIDP numbers.
	private static final int[] MATRICES = { 1, 0, 0, 1, -1, 0, 0, 1, 1, 0, 0, -1, -1, 0, 0, -1,
			0, -1, 1, 0, 0, 1, 1, 0, 0, -1, -1, 0, 0, 1, -1, 0 };
	/**
	 * By flag value, so flag 1 (flip x) maps to 2, Sprite.TRANS_MIRROR; in MATRICES, flag 4 sends
	 * (1, 0) to (0, 1), a clockwise quarter turn on a y-down screen.
	 */
	private static final int[] MIDP = { 0, 2, 1, 3, 5, 4, 7, 6 };

	// A bank from its pack entry; its images come from pack "img" (which is left open).
	SpriteBank(byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		cint = in.readInt();
		// A font bank returns here with only the font, palette count and colours set, so only
		// drawText and wrapText can use it.
		if ((cint & 1) != 0) {
			int face = in.readShort();
			int size = in.readShort();
			dint = in.readShort();
			colours = new int[dint * 2];
			for (int i = 0; i < colours.length; i++)
				colours[i] = in.readInt();
			Obj_g.openPack("img");
			font = Font.createFont(Obj_g.getEntry(face), size);
			return;
		}
		int image = in.readShort();
		dint = in.readShort();
		int[] keys = new int[dint];
		for (int i = 0; i < dint; i++)
			keys[i] = opaque(in.readInt());
		modules = new short[in.readShort() * 4];
		for (int i = 0; i < modules.length; i++)
			modules[i] = in.readShort();
		variants = new short[in.readShort()][];
		for (int v = 0; v < variants.length; v++) {
			// Each variant starts as the identity mapping, and the listed swaps override single
			// modules; modules not listed keep their own index.
			variants[v] = new short[modules.length / 4];
			for (int m = 0; m < variants[v].length; m++)
				variants[v][m] = (short) m;
			for (int n = in.readShort(); n > 0; n--)
				variants[v][in.readShort()] = in.readShort();
		}
		int frames = in.readShort();
		boxes = new short[frames * 4];
		parts = new short[frames][];
		points = new int[frames][];
		// f advances only in the repeat loop below: a record with repeat 3 read at f 0 fills
		// frames 0, 1 and 2, with the box copied into each and the parts and points arrays shared.
		for (int f = 0; f < frames;) {
			int repeat = in.readShort();
			short[] box = new short[4];
			for (int k = 0; k < 4; k++)
				box[k] = in.readShort();
			short[] part = new short[in.readShort() * 3];
			for (int k = 0; k < part.length; k++)
				part[k] = in.readShort();
			int[] point = new int[in.readShort()];
			for (int k = 0; k < point.length; k++)
				point[k] = in.readShort();
			for (; repeat > 0; repeat--, f++) {
				System.arraycopy(box, 0, boxes, f * 4, 4);
				parts[f] = part;
				// An empty point list is stored as null, so aint_ints returns null for it.
				points[f] = point.length == 0 ? null : point;
			}
		}
		int aframes = in.readShort();
		if ((cint & 0x200000) != 0)
			cshorts = new short[aframes];
		else
			bbytes = new byte[aframes];
		times = new short[aframes];
		offsetsX = new short[aframes];
		offsetsY = new short[aframes];
		cbytes = new byte[aframes];
		for (int a = 0; a < aframes; a++) {
			// cshorts is non-null exactly when the short form was chosen just above.
			if (cshorts != null)
				cshorts[a] = in.readShort();
			else
				bbytes[a] = (byte) in.readShort();
			times[a] = in.readShort();
			offsetsX[a] = in.readShort();
			offsetsY[a] = in.readShort();
			cbytes[a] = (byte) in.readShort();
		}
		bshorts = new short[in.readShort()];
		lengths = new short[bshorts.length];
		// A run with count 3, first 10, length 4 and step 4 makes three animations starting at
		// aframes 10, 14 and 18, each 4 aframes long; anim carries on across runs.
		for (int runs = in.readShort(), anim = 0; runs > 0; runs--) {
			int count = in.readShort(), first = in.readShort(), length = in.readShort(), step = in.readShort();
			for (int k = 0; k < count; k++, anim++) {
				bshorts[anim] = (short) (first + k * step);
				lengths[anim] = (short) length;
			}
		}
		// From here on "img" is the open pack, and getEntry serves its entries until another pack
		// is opened.
		Obj_g.openPack("img");
		byte[] png = Obj_g.getEntry(image);
		images = new Image[dint];
		images[0] = Image.createImage(png, 0, png.length);
		int w = images[0].getWidth(), h = images[0].getHeight();
		int[] base = new int[w * h];
		images[0].getRGB(base, 0, w, 0, 0, w, h);
		for (int p = 1; p < dint; p++) {
			// Palette p replaces every pixel exactly equal to palette 0's key colour with key p
			// and leaves the rest of the image as it is.
			int[] rgb = base.clone();
			for (int i = 0; i < rgb.length; i++)
				if (rgb[i] == keys[0])
					rgb[i] = keys[p];
			// Alpha processing is on, so transparent pixels stay transparent.
			images[p] = Image.createRGBImage(rgb, w, h, true);
		}
	}

	// A colour given as 0xRRGGBB is opaque; 0xAARRGGBB keeps its alpha.
	private static int opaque(int c) {
		// Only a zero alpha byte is read as "no alpha": 0x00FF00 becomes 0xFF00FF00.
		return (c >>> 24) == 0 ? c | 0xFF000000 : c;
	}

	// Number of aframes of an animation.
	int getAframeCount(int anim) {
		return lengths[anim];
	}

	// Time of an aframe of an animation, in 66 ms ticks.
	int getAframeTime(int anim, int aframe) {
		// The aframe number counts from the animation's first aframe.
		return times[bshorts[anim] + aframe];
	}

	// Frame id at an aframe of an animation.
	int getFrameId(int anim, int aframe) {
		return frame(bshorts[anim] + aframe);
	}

	private int frame(int aframe) {
		return cshorts != null ? cshorts[aframe] : bbytes[aframe] & 0xFF;
	}

	// x / y offset of an aframe (by its index over all animations).
	int getAframeOffsetX(int aframe) {
		// Unlike getAframeTime, these take the absolute aframe index.
		return offsetsX[aframe];
	}

	int getAframeOffsetY(int aframe) {
		return offsetsY[aframe];
	}

	// Box of a frame: left and top from the anchor, width and height.
	int getFrameLeft(int frame) {
		return boxes[frame * 4];
	}

	int getFrameTop(int frame) {
		return boxes[frame * 4 + 1];
	}

	int getFrameWidth(int frame) {
		return boxes[frame * 4 + 2];
	}

	int getFrameHeight(int frame) {
		return boxes[frame * 4 + 3];
	}

	// The frame's reference points as x,y pairs, a fresh copy (callers change it), or null.
	int[] aint_ints(int frame) {
		return points[frame] == null ? null : points[frame].clone();
	}

	// Selects a palette.
	void eint_void(int p) {
		palette = p;
	}

	// The current palette.
	int getPalette() {
		return palette;
	}

	// Selects a module variant; a negative one is none.
	void setVariant(int v) {
		// The variant stays selected for every later draw until it is changed.
		variant = v < 0 ? null : variants[v];
	}

	// Transform "first f, then g", as a flag value.
	private static int compose(int g, int f) {
		int[] m = MATRICES;
		g *= 4;
		f *= 4;
		// This is the matrix product G·F, applying f first; the loop then returns the first flag
		// value with the same matrix. compose(1, 1), flip x twice, gives identity 0; compose(4, 1)
		// gives [0,-1,-1,0], which is flag 6.
		int a = m[g] * m[f] + m[g + 1] * m[f + 2], b = m[g] * m[f + 1] + m[g + 1] * m[f + 3];
		int c = m[g + 2] * m[f] + m[g + 3] * m[f + 2], d = m[g + 2] * m[f + 1] + m[g + 3] * m[f + 3];
		for (int t = 0;; t++)
			if (m[t * 4] == a && m[t * 4 + 1] == b && m[t * 4 + 2] == c && m[t * 4 + 3] == d)
				return t;
	}

	// The rectangle (x, y, w, h) under transform t, moved by (dx, dy), as left, top, right, bottom.
	private static void rect(int[] out, int t, int x, int y, int w, int h, int dx, int dy) {
		int[] m = MATRICES;
		t *= 4;
		// Both corners are transformed, and min and max restore the order, since a flip or a turn
		// swaps them: flipping x on (2, 3, 4, 5) gives x1 -2 and x2 -6, so left -6 and right -2.
		int x1 = m[t] * x + m[t + 1] * y, y1 = m[t + 2] * x + m[t + 3] * y;
		int x2 = m[t] * (x + w) + m[t + 1] * (y + h), y2 = m[t + 2] * (x + w) + m[t + 3] * (y + h);
		out[0] = Math.min(x1, x2) + dx;
		out[1] = Math.min(y1, y2) + dy;
		out[2] = Math.max(x1, x2) + dx;
		out[3] = Math.max(y1, y2) + dy;
	}

	// Box of a frame drawn at x, y with flags: out = left, top, right, bottom.
	void getFrameBounds(int[] out, int frame, int x, int y, int flags) {
		rect(out, flags & 7, boxes[frame * 4], boxes[frame * 4 + 1], boxes[frame * 4 + 2],
				boxes[frame * 4 + 3], x, y);
	}

	// Box of an aframe of an animation drawn at x, y with flags.
	void getAframeBounds(int[] out, int anim, int aframe, int x, int y, int flags) {
		int a = bshorts[anim] + aframe;
		// With zero size, out[0] and out[1] become the offset anchor under the caller's flags; the
		// frame box is then laid out from there with the combined transform.
		rect(out, flags & 7, offsetsX[a], offsetsY[a], 0, 0, x, y);
		getFrameBounds(out, frame(a), out[0], out[1], compose(flags & 7, cbytes[a]));
	}

	// Box of a whole animation (all its aframes) drawn at x, y with flags.
	void getAnimBounds(int[] out, int anim, int x, int y, int flags) {
		int[] box = new int[4];
		for (int k = 0; k < lengths[anim]; k++) {
			getAframeBounds(box, anim, k, x, y, flags);
			for (int i = 0; i < 4; i++)
				out[i] = k == 0 ? box[i] : i < 2 ? Math.min(out[i], box[i]) : Math.max(out[i], box[i]);
		}
	}

	// Draws a frame at x, y with flags (bits 0-2 as in cbytes).
	void drawFrame(Graphics g, int frame, int x, int y, int flags) {
		// 100 percent means unscaled, which skips the per-module pixel copy in draw.
		draw(g, frame, x, y, flags & 7, 100);
	}

	// Draws a frame at (x + hx, y + hy) with flags.
	void drawFrame(Graphics g, int frame, int x, int y, int flags, int hx, int hy) {
		draw(g, frame, x + hx, y + hy, flags & 7, 100);
	}

	// Draws an aframe of an animation at (x + hx, y + hy) with flags.
	void drawAframe(Graphics g, int anim, int aframe, int x, int y, int flags,
			int hx, int hy) {
		drawAframeScaled(g, anim, aframe, x + hx, y + hy, flags, 100);
	}

	// Draws an aframe of an animation at x, y with flags.
	void drawAframe(Graphics g, int anim, int aframe, int x, int y, int flags) {
		drawAframeScaled(g, anim, aframe, x, y, flags, 100);
	}

	// Draws an aframe of an animation at x, y with flags, scaled to percent.
	void drawAframeScaled(Graphics g, int anim, int aframe, int x, int y, int flags,
			int percent) {
		int a = bshorts[anim] + aframe;
		int[] at = new int[4];
		// Offsets are scaled too, so the whole aframe shrinks or grows about its anchor.
		rect(at, flags & 7, offsetsX[a] * percent / 100, offsetsY[a] * percent / 100, 0, 0, x, y);
		draw(g, frame(a), at[0], at[1], compose(flags & 7, cbytes[a]), percent);
	}

	// Draws each module of a frame through transform t at x, y, scaled to percent.
	private void draw(Graphics g, int frame, int x, int y, int t, int percent) {
		short[] part = parts[frame];
		Image image = images[palette];
		int[] at = new int[4];
		for (int k = 0; k < part.length; k += 3) {
			// The variant remaps the module index before it is turned into an offset into modules.
			int m = (variant == null ? part[k] : variant[part[k]]) * 4;
			int sx = modules[m], sy = modules[m + 1], w = modules[m + 2], h = modules[m + 3];
			Image src = image;
			if (percent != 100) {
				// Nearest-neighbour copy of the module at the new size.
				int sw = Math.max(w * percent / 100, 1), sh = Math.max(h * percent / 100, 1);
				int[] rgb = new int[w * h], scaled = new int[sw * sh];
				image.getRGB(rgb, 0, w, sx, sy, w, h);
				for (int j = 0; j < sh; j++)
					for (int i = 0; i < sw; i++)
						scaled[j * sw + i] = rgb[j * h / sh * w + i * w / sw];
				// At any scale other than 100, a new image is built for every module on every
				// draw.
				src = Image.createRGBImage(scaled, sw, sh, true);
				sx = sy = 0;
				w = sw;
				h = sh;
			}
			// rect returns the transformed module's top-left, which is why drawRegion is anchored
			// at TOP | LEFT and given the MIDP number for t.
			rect(at, t, part[k + 1] * percent / 100, part[k + 2] * percent / 100, w, h, x, y);
			g.drawRegion(src, sx, sy, w, h, MIDP[t], at[0], at[1], Graphics.TOP | Graphics.LEFT);
		}
	}

	// Draws a string in this font bank's face at x, y by a MIDP anchor: the current palette's
	// outline colour one pixel around, then its text colour.
	void drawText(Graphics g, String s, int x, int y, int anchor) {
		g.setFont(font);
		g.setColor(colours[palette * 2 + 1]);
		// Four copies one pixel left, right, up and down make the outline; the diagonals are not
		// drawn.
		for (int d = 0; d < 4; d++)
			g.drawString(s, x + (d == 0 ? -1 : d == 1 ? 1 : 0), y + (d == 2 ? -1 : d == 3 ? 1 : 0), anchor);
		g.setColor(colours[palette * 2]);
		g.drawString(s, x, y, anchor);
	}

	// Wraps a string to lines no wider than width (a longer word gets a line of its own), as many as
	// fit in height h: {count, then start and end index of each line}. Breaks at spaces and newlines.
	short[] wrapText(String s, int width, int h) {
		// Room for h / font height lines and at least one: a height of 60 with a 14 px font gives
		// 4 lines, an array of 9.
		short[] lines = new short[1 + 2 * Math.max(h / font.getHeight(), 1)];
		int start = 0;
		// Stops once the string is used up or every line slot is filled.
		while (start < s.length() && lines[0] * 2 + 1 < lines.length) {
			int end = start, next = start;
			for (int i = start; i <= s.length(); i++) {
				if (i == s.length() || s.charAt(i) == ' ' || s.charAt(i) == '\n') {
					// A candidate that is too wide ends the line only if a word is already on it,
					// so a single over-wide word still gets a line of its own.
					if (i > start && end > start && font.stringWidth(s.substring(start, i)) > width)
						break;
					end = next = i;
					if (i < s.length() && s.charAt(i) == '\n')
						break;
				}
			}
			lines[++lines[0] * 2 - 1] = (short) start;
			lines[lines[0] * 2] = (short) end;
			// Skips the space or newline at the break. For "ab cd" where only "ab" fits: the first
			// line is 0..2, start becomes 3, the second line is 3..5, and the result is {2, 0, 2,
			// 3, 5}.
			start = next + 1;
		}
		// Trims the array to the lines actually used.
		short[] out = new short[1 + lines[0] * 2];
		System.arraycopy(lines, 0, out, 0, out.length);
		return out;
	}
}
