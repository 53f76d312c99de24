import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's controller: the screen state, the frame loop and the input it hands on.
final class MainCanvas extends Canvas implements Runnable {
	// The screen being shown; 17 is play.
	static int state;
	// The frame loop's thread; null stops it.
	private static Thread thread;
	// Set while the MIDlet is paused: the loop neither updates nor repaints.
	static boolean paused;

	MainCanvas(GloftGAN3 midlet, Object unused) {
	}

	// One-time set-up, run once after construction: loads the data, starts the frame loop.
	void b_void() {
		loadBanks();
		loadTexts();
		thread = new Thread(this);
		thread.start();
	}

	// Pause (the MIDlet's pauseApp).
	void c_void() {
		paused = true;
	}

	// Resume (the MIDlet's startApp after a pause).
	void d_void() {
		paused = false;
	}

	// The frame loop: one update and one repaint every 66 ms (15 frames a second).
	public void run() {
		long last = System.currentTimeMillis();
		while (thread != null) {
			long start = System.currentTimeMillis();
			if (!paused) {
				// Frame values and this frame's keys; the time of a pause doesn't count.
				Obj_g.nextFrame((int) (start - last));
				repaint();
				serviceRepaints();
			}
			last = start;
			long wait = 66 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 1 ? wait : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		Obj_g.aGraphics = g;
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (Obj_d.abytes != null)
			drawMap(g);
	}

	// The sprite banks, entry i of pack "spr" (null where the entry is empty).
	static Obj_b[] abs;
	// Texts by id (below 2000), from pack "txt" entry 0: short count, then per text short id and
	// UTF text.
	private static String[] texts;

	// Loads every sprite bank (their images come from pack "img").
	static void loadBanks() {
		Obj_g.aString_void("spr");
		byte[][] data = new byte[65][];
		for (int i = 0; i < data.length; i++)
			data[i] = Obj_g.aint_bytes(i);
		abs = new Obj_b[data.length];
		try {
			for (int i = 0; i < data.length; i++)
				if (data[i].length > 0)
					abs[i] = new Obj_b(data[i]);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// Loads the texts.
	static void loadTexts() {
		Obj_g.aString_void("txt");
		java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(Obj_g.aint_bytes(0)));
		try {
			texts = new String[2000];
			for (int n = in.readShort(); n > 0; n--)
				texts[in.readShort()] = in.readUTF();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// The text of an id.
	static String cint_String(int id) {
		return texts[id];
	}

	// ---- The level (pack "lvl"): tile rules, level tables, map drawing.

	// Per tile kind (Obj_d.bbytes): collision byte (low nibble the height level, 15 a wall; high
	// nibble the kind: 0x10 ramp / bridge, 0x20 water), ground kind, colour.
	static byte[] fbytes;
	static byte[] gbytes;
	static int[] kints;
	// Per block id: doors (10 shorts a record), building hit boxes (7), slopes (5), pedestrian
	// waypoints (5), cover points (5). The record layouts are in the sources, src/main/data/lvl.
	static short[][] eshortss;
	static short[][] fshortss;
	static short[][] ishortss;
	static short[][] cshortss;
	static short[][] hshortss;
	// Stunt landing regions (5 shorts a record), a row per ramp.
	static short[][] gshortss;
	// Per block cell: parked vehicles (7 shorts), zone triggers (8), pickup slots (8), per-block
	// entries (4: x, y, kind, active), road nodes (7 ints).
	static short[][] jshortss;
	static short[][] kshortss;
	static short[][] bshortss;
	static short[][] ashortss;
	static int[][] aintss;
	// Number of per-block entries of each block cell.
	static int[] dints;
	// Car routes ((node, cell) pairs) and pedestrian scripts (opcodes); length of each opcode.
	static byte[][] abytess;
	static byte[][] bbytess;
	static byte[] dbytes;

	// Loads the level: the map into Obj_d, the tile kinds (entry 1) and the tables (entries 2..15).
	// Entries 16..22 hold Obj_h's tables: bshorts, ashortss, bshortss, bbytes, cbytes, dints, dbytes.
	static void loadLevel() {
		Obj_g.aString_void("lvl");
		Obj_d.a_void();
		try {
			java.io.DataInputStream in = entry(1);
			byte[][] rules = bytess(in);
			fbytes = rules[0];
			gbytes = rules[1];
			kints = intss(in)[0];
			eshortss = shortss(entry(2));
			fshortss = shortss(entry(3));
			gshortss = shortss(entry(4));
			jshortss = shortss(entry(5));
			kshortss = shortss(entry(6));
			bshortss = shortss(entry(7));
			ishortss = shortss(entry(8));
			cshortss = shortss(entry(9));
			hshortss = shortss(entry(10));
			aintss = intss(entry(11));
			abytess = bytess(entry(12));
			bbytess = bytess(entry(13));
			dbytes = bytess(entry(14))[0];
			ashortss = shortss(entry(15));
			dints = new int[ashortss.length];
			for (int i = 0; i < dints.length; i++)
				dints[i] = ashortss[i] == null ? 0 : ashortss[i].length / 4;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// Entry i of the open pack, to read.
	private static java.io.DataInputStream entry(int i) {
		return new java.io.DataInputStream(new java.io.ByteArrayInputStream(Obj_g.aint_bytes(i)));
	}

	// A table: short row count, then per row a short length (-1: no row) and the values.
	private static short[][] shortss(java.io.DataInputStream in) throws java.io.IOException {
		short[][] t = new short[in.readShort()][];
		for (int r = 0; r < t.length; r++) {
			int n = in.readShort();
			if (n >= 0) {
				t[r] = new short[n];
				for (int k = 0; k < n; k++)
					t[r][k] = in.readShort();
			}
		}
		return t;
	}

	private static int[][] intss(java.io.DataInputStream in) throws java.io.IOException {
		int[][] t = new int[in.readShort()][];
		for (int r = 0; r < t.length; r++) {
			int n = in.readShort();
			if (n >= 0) {
				t[r] = new int[n];
				for (int k = 0; k < n; k++)
					t[r][k] = in.readInt();
			}
		}
		return t;
	}

	private static byte[][] bytess(java.io.DataInputStream in) throws java.io.IOException {
		byte[][] t = new byte[in.readShort()][];
		for (int r = 0; r < t.length; r++) {
			int n = in.readShort();
			if (n >= 0)
				in.readFully(t[r] = new byte[n]);
		}
		return t;
	}

	// Collision byte of a tile (index from Obj_d.aintintint_int); off the map a wall.
	static int kintint_int(int layer, int tile) {
		return tile < 0 || tile >= Obj_d.bbytes.length ? 15 : fbytes[Obj_d.bbytes[tile]];
	}

	// Whether a collision byte is of a kind: its high nibble equals mask, so mask 0 means plain
	// ground (no ramp, no water: where a boat can't go).
	static boolean bintint_boolean(int value, int mask) {
		return (value & 0xF0) == mask;
	}

	// Ground kind at a point (entry 1); off the map asphalt.
	static int aintintint_int(int layer, int x, int y) {
		int tile = Obj_d.aintintint_int(layer, x, y);
		return tile < 0 || tile >= Obj_d.bbytes.length ? 0 : gbytes[Obj_d.bbytes[tile]];
	}

	// Per-block entry i of a block cell: active, x, y.
	static boolean aintint_boolean(int cell, int i) {
		return ashortss[cell][i * 4 + 3] != 0;
	}

	static int iintint_int(int cell, int i) {
		return ashortss[cell][i * 4];
	}

	static int jintint_int(int cell, int i) {
		return ashortss[cell][i * 4 + 1];
	}

	// The tiles (first column, first row, columns, rows) of a rectangle of the map given in px;
	// out[0] is -1 when none is on the map.
	static void aintintintintints_void(int x0, int y0, int x1, int y1, int[] out) {
		x0 = Math.max(x0, 0);
		y0 = Math.max(y0, 0);
		x1 = Math.min(x1, Obj_d.eint_int(0) - 1);
		y1 = Math.min(y1, Obj_d.fint_int(0) - 1);
		if (x1 < x0 || y1 < y0) {
			out[0] = -1;
			out[2] = out[3] = 0;
			return;
		}
		out[0] = x0 / 24;
		out[1] = y0 / 24;
		out[2] = x1 / 24 - out[0] + 1;
		out[3] = y1 / 24 - out[1] + 1;
	}

	// Draws the map under the objects: every tile on screen, seen from the camera.
	static void drawMap(Graphics g) {
		int[] view = new int[4];
		int x = Obj_d.cint_int(0);
		int y = Obj_d.dint_int(0);
		aintintintintints_void(x, y, x + Obj_g.e_int() - 1, y + Obj_g.f_int() - 1, view);
		drawTiles(g, view, -1, 0);
	}

	// Draws again, over an object, the tiles of clip (from aintintintintints_void) that stand
	// higher than its level: those on its row (its lowest) or below, and ramps and bridges (0x10)
	// anywhere. Each tile is its kind's colour. (ahGraphicsintsintint_void, which takes the Obj_h,
	// is to hand its arguments here.)
	static void drawTiles(Graphics g, int[] clip, int level, int row) {
		if (clip[0] == -1)
			return;
		for (int r = clip[1]; r < clip[1] + clip[3]; r++)
			for (int c = clip[0]; c < clip[0] + clip[2]; c++) {
				int kind = Obj_d.bbytes[r * Obj_d.iint + c];
				int v = fbytes[kind];
				if ((v & 15) > level && (r >= row || (v & 0xF0) == 0x10)) {
					g.setColor(kints[kind]);
					g.fillRect(c * 24 - Obj_d.cint_int(0), r * 24 - Obj_d.dint_int(0), 24, 24);
				}
			}
	}

	public void keyPressed(int key) {
		Obj_g.keyPressed(key);
	}

	public void keyReleased(int key) {
		Obj_g.keyReleased(key);
	}
}
