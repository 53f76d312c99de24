/*
 * Runs the whole game on one Canvas: a thread started by b_void repeats a fixed 66 ms step that
 * turns touches into keys, advances the frame clock, updates play while state is 17 and the
 * current screen, then repaints and waits for paint to finish. paint clears to black, draws play
 * (map, marks, objects, effects, HUD) and then the screen's controls over it. Sprite banks, texts
 * and level tables are loaded into static fields that Entity reads and writes directly, so the
 * statics here are shared state between the two classes. newGame must have run before play is
 * updated or drawn, since updateGame, drawGame and rules dereference hh, placed and missions.
 * Missions flow from rules (marker stepped on) to objective (set-up), then each frame rules tests
 * the objective and calls completeObjective or failMission, both ending in endMission.
 */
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

	/**
	 * Does nothing; all set-up waits for b_void, which the MIDlet calls after construction.
	 */
	MainCanvas(GloftGAN3 midlet, Object unused) {
	}

	// One-time set-up, run once after construction: loads the data, starts the frame loop on the
	// main menu.
	void b_void() {
		// Each loader calls Obj_g.openPack before its Obj_g.getEntry reads, so the banks, then the
		// texts, are read from their own packs in turn.
		loadBanks();
		loadTexts();
		Animation.initSound(1);
		Animation.setVolume(volume);
		// Sound ids 0..56 are loaded, the range that bintintboolean_void and jint_void may play.
		for (int i = 0; i < 57; i++)
			Animation.loadSound("snd", i);
		// The main menu is set before the thread starts, so the first updateScreen already reads
		// menu keys; setState also asks TouchControls for a fresh layout.
		setState(7);
		// The loop runs while this field is non-null; nothing shown here clears it, and an
		// interrupt ends run instead.
		thread = new Thread(this);
		thread.start();
	}

	// Pause (the MIDlet's pauseApp).
	void c_void() {
		// The loop keeps sleeping while paused, so the thread stays alive and resumes at once.
		paused = true;
		// Sounds are stopped here rather than in the loop, since a paused loop no longer calls
		// Animation.updateSound.
		Animation.stopAll();
	}

	// Resume (the MIDlet's startApp after a pause).
	void d_void() {
		// last is moved forward every pass even while paused, so the first frame after a resume
		// sees about one sleep of elapsed time rather than the whole pause.
		paused = false;
	}

	// The frame loop: one update and one repaint every 66 ms (15 frames a second).
	public void run() {
		// Start time of the previous pass; the difference to this pass's start is the frame's
		// elapsed time.
		long last = System.currentTimeMillis();
		while (thread != null) {
			long start = System.currentTimeMillis();
			if (!paused) {
				// Touches become keys; frame values and this frame's keys; the time of a pause
				// doesn't count.
				TouchControls.getInstance(this).update();
				// The elapsed time is measured between pass starts, so it includes the previous
				// sleep: a pass on schedule gives about 66.
				Obj_g.nextFrame((int) (start - last));
				// Only play advances the world; on menus and the pause screen (28) objects stay
				// frozen while updateScreen still reads keys.
				if (state == 17)
					updateGame();
				updateScreen();
				Animation.updateSound();
				repaint();
				// serviceRepaints blocks until paint has run, so drawing never overlaps the next
				// update of the shared statics.
				serviceRepaints();
			}
			// Updated on paused passes too; see d_void.
			last = start;
			// A pass that took 20 ms sleeps 46; one that took 80 gives -14 and sleeps the 1 ms
			// floor, so the loop still yields.
			long wait = 66 - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 1 ? wait : 1);
			} catch (InterruptedException e) {
				// An interrupt ends the loop for good; no restart exists here.
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		// Helpers that draw through Obj_g.aGraphics (pools, selection pointer, bars over units)
		// use this frame's Graphics.
		Obj_g.aGraphics = g;
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Only play draws the world; every other screen is drawn over the plain black fill.
		if (state == 17)
			drawGame(g);
		drawScreen(g);
	}

	// The sprite banks, entry i of pack "spr" (null where the entry is empty).
	static SpriteBank[] abs;
	// Texts by id (below 2000), from pack "txt" entry 0: short count, then per text short id and
	// UTF text.
	private static String[] texts;

	// Loads every sprite bank (their images come from pack "img").
	static void loadBanks() {
		// 65 entries are read; an entry of length 0 leaves its slot of abs null, so the banks
		// indexed elsewhere (2, 46, 47, 49, 59) must have data.
		Obj_g.openPack("spr");
		byte[][] data = new byte[65][];
		for (int i = 0; i < data.length; i++)
			data[i] = Obj_g.getEntry(i);
		abs = new SpriteBank[data.length];
		try {
			for (int i = 0; i < data.length; i++)
				if (data[i].length > 0)
					abs[i] = new SpriteBank(data[i]);
		} catch (java.io.IOException e) {
			// The checked exception is wrapped so a broken pack stops start-up without every
			// caller declaring it.
			throw new RuntimeException(e);
		}
	}

	// Loads the texts.
	static void loadTexts() {
		Obj_g.openPack("txt");
		java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(Obj_g.getEntry(0)));
		try {
			// A fixed table of 2000: an id of 2000 or more in the pack throws, and ids not listed
			// stay null.
			texts = new String[2000];
			// The count is a signed short, so a count of zero or below reads no texts.
			for (int n = in.readShort(); n > 0; n--)
				texts[in.readShort()] = in.readUTF();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// The text of an id.
	static String getText(int id) {
		// No bounds check: an id outside 0..1999 throws, an unlisted one returns null.
		return texts[id];
	}

	// ---- The level (pack "lvl"): tile rules, level tables, map drawing.

	// Per tile kind (Obj_d.tileKinds): collision byte (low nibble the height level, 15 a wall; high
	// nibble the kind: 0x10 ramp / bridge, 0x20 water), ground kind, colour.
	static byte[] tileCollision;
	static byte[] tileGround;
	static int[] tileColours;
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
	// Entries 16..22 hold Entity's tables: bshorts, ashortss, bshortss, bbytes, cbytes, dints, dbytes.
	static void loadLevel() {
		// The "lvl" pack stays open after this returns; newGame and loadMissions read entries
		// 16..26 through entry() relying on that.
		Obj_g.openPack("lvl");
		// The map is loaded first, as the collision helpers below index Obj_d.tileKinds.
		Obj_d.loadMap();
		try {
			java.io.DataInputStream in = entry(1);
			// Entry 1 holds two tables read from one stream in order: a byte table (row 0
			// collision, row 1 ground) and an int table whose row 0 is the colours.
			byte[][] rules = readByteTable(in);
			tileCollision = rules[0];
			tileGround = rules[1];
			tileColours = readIntTable(in)[0];
			eshortss = readShortTable(entry(2));
			fshortss = readShortTable(entry(3));
			gshortss = readShortTable(entry(4));
			jshortss = readShortTable(entry(5));
			kshortss = readShortTable(entry(6));
			bshortss = readShortTable(entry(7));
			ishortss = readShortTable(entry(8));
			cshortss = readShortTable(entry(9));
			hshortss = readShortTable(entry(10));
			aintss = readIntTable(entry(11));
			abytess = readByteTable(entry(12));
			bbytess = readByteTable(entry(13));
			dbytes = readByteTable(entry(14))[0];
			ashortss = readShortTable(entry(15));
			// Each per-block entry takes 4 shorts, so a row of 12 shorts holds 3 entries; a null
			// row counts 0.
			dints = new int[ashortss.length];
			for (int i = 0; i < dints.length; i++)
				dints[i] = ashortss[i] == null ? 0 : ashortss[i].length / 4;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	// Entry i of the open pack, to read.
	private static java.io.DataInputStream entry(int i) {
		// A new stream each call: callers read it from the start and keep no position between
		// entries.
		return new java.io.DataInputStream(new java.io.ByteArrayInputStream(Obj_g.getEntry(i)));
	}

	// A table: short row count, then per row a short length (-1: no row) and the values.
	private static short[][] readShortTable(java.io.DataInputStream in) throws java.io.IOException {
		// For the bytes 0002 0001 0005 FFFF the table has two rows: {5}, then null.
		short[][] t = new short[in.readShort()][];
		for (int r = 0; r < t.length; r++) {
			int n = in.readShort();
			// A negative length leaves the row null, which readers such as the dints loop and
			// traffic check before use.
			if (n >= 0) {
				t[r] = new short[n];
				for (int k = 0; k < n; k++)
					t[r][k] = in.readShort();
			}
		}
		return t;
	}

	/**
	 * The same layout as readShortTable, but each value is a 4-byte int; the row count and lengths
	 * stay shorts.
	 */
	private static int[][] readIntTable(java.io.DataInputStream in) throws java.io.IOException {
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

	private static byte[][] readByteTable(java.io.DataInputStream in) throws java.io.IOException {
		byte[][] t = new byte[in.readShort()][];
		for (int r = 0; r < t.length; r++) {
			int n = in.readShort();
			// readFully throws EOFException when the entry is shorter than the row claims, which
			// the callers turn into a RuntimeException.
			if (n >= 0)
				in.readFully(t[r] = new byte[n]);
		}
		return t;
	}

	// Collision byte of a tile (index from Obj_d.aintintint_int); off the map a wall.
	static int kintint_int(int layer, int tile) {
		// The layer is not used; the tile index picks a kind, whose collision byte is returned,
		// and any index outside the map answers 15 (height 15, high nibble 0).
		return tile < 0 || tile >= Obj_d.tileKinds.length ? 15 : tileCollision[Obj_d.tileKinds[tile]];
	}

	// Whether a collision byte is of a kind: its high nibble equals mask, so mask 0 means plain
	// ground (no ramp, no water: where a boat can't go).
	static boolean bintint_boolean(int value, int mask) {
		// For 0x23 the high nibble is 0x20, so it matches mask 32 (water) and not 16 or 0.
		return (value & 0xF0) == mask;
	}

	// Ground kind at a point (entry 1); off the map asphalt.
	static int aintintint_int(int layer, int x, int y) {
		// Unlike kintint_int, the layer is passed on to Obj_d for the tile lookup; outside the map
		// the ground kind is 0.
		int tile = Obj_d.aintintint_int(layer, x, y);
		return tile < 0 || tile >= Obj_d.tileKinds.length ? 0 : tileGround[Obj_d.tileKinds[tile]];
	}

	// Per-block entry i of a block cell: active, x, y.
	static boolean aintint_boolean(int cell, int i) {
		// An entry's four shorts are x, y, kind and active, so entry i starts at i * 4.
		return ashortss[cell][i * 4 + 3] != 0;
	}

	static int iintint_int(int cell, int i) {
		return ashortss[cell][i * 4];
	}

	static int jintint_int(int cell, int i) {
		return ashortss[cell][i * 4 + 1];
	}

	// The tiles (first column, first row, columns, rows) of a rectangle of the map given in px
	// that are in view; out[0] is -1 when none is.
	static void aintintintintints_void(int x0, int y0, int x1, int y1, int[] out) {
		// The rectangle is clipped to the camera's view: its left and top, and its right and
		// bottom limited by both the map edge and the screen size.
		x0 = Math.max(x0, Obj_d.cint_int(0));
		y0 = Math.max(y0, Obj_d.dint_int(0));
		// With the camera's left at 100 and a 640 px screen, x1 is at most 739 (also at most the
		// map bound less one).
		x1 = Math.min(x1, Math.min(Obj_d.eint_int(0), Obj_d.cint_int(0) + Obj_g.e_int()) - 1);
		y1 = Math.min(y1, Math.min(Obj_d.fint_int(0), Obj_d.dint_int(0) + Obj_g.f_int()) - 1);
		// An empty overlap marks out[0] -1 and zero sizes; out[1] is left as it was, and drawTiles
		// never reads it then.
		if (x1 < x0 || y1 < y0) {
			out[0] = -1;
			out[2] = out[3] = 0;
			return;
		}
		// Tiles are 24 px: x0 = 700 and x1 = 739 give first column 29 and 30 - 29 + 1 = 2 columns.
		out[0] = x0 / 24;
		out[1] = y0 / 24;
		out[2] = x1 / 24 - out[0] + 1;
		out[3] = y1 / 24 - out[1] + 1;
	}

	// Draws the map under the objects: every tile on screen, seen from the camera.
	static void drawMap(Graphics g) {
		// A new array each frame holds the visible tile block from aintintintintints_void.
		int[] view = new int[4];
		int x = Obj_d.cint_int(0);
		int y = Obj_d.dint_int(0);
		aintintintintints_void(x, y, x + Obj_g.e_int() - 1, y + Obj_g.f_int() - 1, view);
		// Level -1 and row 0 pass every tile (height 0 or more, row 0 or more), so the whole view
		// is filled.
		drawTiles(g, view, -1, 0);
	}

	// Draws again, over an object, the tiles of clip (from aintintintintints_void) that stand
	// higher than its level: those on its row (its lowest) or below, and ramps and bridges (0x10)
	// anywhere. Each tile is its kind's colour. (ahGraphicsintsintint_void, which takes the Entity,
	// is to hand its arguments here.)
	static void drawTiles(Graphics g, int[] clip, int level, int row) {
		if (clip[0] == -1)
			return;
		for (int r = clip[1]; r < clip[1] + clip[3]; r++)
			for (int c = clip[0]; c < clip[0] + clip[2]; c++) {
				// Tiles are stored row by row, Obj_d.iint to a row.
				int kind = Obj_d.tileKinds[r * Obj_d.iint + c];
				int v = tileCollision[kind];
				// With level 2 and row 10, a height-3 tile on row 12 is drawn, a height-3 tile on
				// row 8 only if it is a ramp or bridge, and a height-2 tile never.
				if ((v & 15) > level && (r >= row || (v & 0xF0) == 0x10)) {
					g.setColor(tileColours[kind]);
					// Map px less the camera's left and top gives the screen position.
					g.fillRect(c * 24 - Obj_d.cint_int(0), r * 24 - Obj_d.dint_int(0), 24, 24);
				}
			}
	}

	// ---- The world's state, read and written by Entity (notes groupA-D §2 give each use).

	// The object the player controls (on foot, or his car while driving); the on-foot player
	// while he drives; the object under the scope's crosshair; two people staged to fight; the
	// mission's object; the one with the selection pointer; the arresting officer.
	static Entity hh, bh, ch, dh, eh, fh, gh, ah;
	// The racers of a race, their route positions, the leader's position and the slot from which
	// racers are pulled forward.
	static Entity[] ahs;
	static byte[] cbytes;
	static byte cbyte, dbyte;
	// Overlay animation of people, pickup sparkle, the player's splash and wheel trails.
	static Animation aa, ba, ca;
	// The Graphics that scope mode draws on (the screen's).
	static Graphics bGraphics;
	// Frame time in ms (a movement multiplier); velocity divisor; lane width in px.
	static int nint, aeint = 256, aGint = 24;
	// Player speeds: walk ceiling before running, top speed, speed cap of state 44, running
	// speed of people; a person's box (fx).
	static int aJint = 1024, aKint = 1536, aLint = 2048, aHint = 16 << 8, aIint = 12 << 8;
	// Car braking and forward acceleration multipliers; crosshair speed; damage multiplier of
	// objective 41 (fx); distance at which a frightened animal settles (px); guards' hearing range
	// (fx); punch and dash damage.
	static int Aint = 256, Bint = 256, yint = 4, zint = 8 << 8, Gint = 160, Cint = 256 << 8, Dint = 10, Eint = 20;
	// The kill counts at which Entity.tint's bits 24.. are set.
	static byte[] ebytes = { 10, 20, 40, 60, 80, 100, 120, 127 };
	// Jitter of the vision cone's line ends, 4 a facing.
	static int[] aints = { 0, 2, -2, 1, 1, -1, 2, 0, -2, 0, 1, -1, 0, 1, -1, 2 };
	// Direction signs, x at d * 8 and y at d * 8 + 1 for the coarse facings 0..3.
	static int[] gints = { 1, 0, 0, 0, 0, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0, 0, 0, 0, 1 };
	// Scratch: a box's corners and edge vectors; the spawn block of Entity.spawn; the
	// splash position (px, 0 none).
	static int[] bints = new int[8], cints = new int[8], fints = new int[13], eints = new int[2];
	// placeMissedShot's and aintboolean_void's scratch; the impact effect's variant.
	static boolean Hboolean;
	static int aDint, aEint, aFint;
	// Screen point of the rear wheel while braking hard; position of the last pickup (px).
	static int apint, aqint, anint, aoint;

	// The camera: its top left (fx), the frames left to redraw after a jump and its toggle; its
	// follow mode (8 smooth, 1 at once) and whether it looks ahead of a target off screen. The
	// frame counter of flickering things.
	static int Wint, Xint, Uint, adint = 8, Vint;
	static boolean tboolean, yboolean;
	// The transition of getting in or out of a car: its timer (ms) and direction; music tracks.
	static int asint, atint, amint, oint;
	static boolean Fboolean, xboolean;
	// Scope view: on, its left and top on the screen and its size (px); target framed; shots left.
	static boolean Nboolean, Cboolean;
	static int aiint, ajint, akint = 150, alint = 150;
	static byte abyte;

	// The player: money and the money shown, armour, health shown, ammo per weapon slot
	// ((spare clips << 16) | rounds), reloading, weapons 2 and 3 had, the mission's locked weapon
	// + 1, the drive-by weapon.
	static int money, vint;
	static short bshort, ashort, dshort;
	static int[] hints = new int[11];
	static boolean Bboolean, zboolean, Aboolean, jboolean;
	// On foot; just spawned; his spawn not yet shown; a hijackable car in range; an auto target.
	static boolean oboolean, pboolean, Rboolean, hboolean;
	// Wasted and busted; the arrest timer (ms); the reset trackers and step after either.
	static boolean Yboolean, Zboolean;
	static int arint, aAint, azint, ayint, Oint, Zint, acint, aaint, abint;
	// Palette variant of the special kinds 46 and above.
	static byte[] bbytes = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6 };
	// The wanted level 0..5, its timer and floor; decay flags; no decay; no wanted level.
	static int tint, auint, aBint;
	static boolean Dboolean, Eboolean, Qboolean;
	// Counts: live people and live traffic not of the level, dead parked cars (bit 1), stunts done,
	// the area whose stunts iints records.
	static int afint, agint, avint, aXint, aZint;
	static int[] iints = new int[1];
	// Game time (ms); message box: text ("" none), start, duration, the building message on; a
	// dialogue's text ("" none), popup open (-1 none), the timer of a fall.
	static int gameTime, axint, awint, sint;
	static String bString = "", aString = "", cString = "";
	static boolean vboolean;
	static byte bbyte = -1;
	// Last building hit box kind (-1 none) and the state it opens; doors: interior linked by the
	// last door and the current one (-1 none).
	static int aYint = -1, Qint, wint = -1, xint = -1;
	// When sound 19 last played (ms).
	static long along;

	// Missions: the mission (-1 free roam), its objective type, its option bits, failure text,
	// item (-1 none), points, wrecks, sub-value, marker animation (11 none), region (-1 none),
	// start countdown, the crossroads' lights working.
	static int aMint = -1, aNint, aCint, aQint = -1, aPint, aSint, aWint, aTint = 11, aUint = -1, aVint = -1, aOint, rint;
	static short cshort;
	// Mission flags: scene running and its phase; race / special mode; the player inside the
	// region; target priority; objective-13 exception; target's death fails; spotted fails;
	// props shown; a collision fails; hijacking allowed; wanted rise fails; climbing allowed;
	// zone condition 1; drive lock; input lock; no NPC attacks.
	static boolean Lboolean, Mboolean, Uboolean, aaboolean, Jboolean, Oboolean, Pboolean, Vboolean, Wboolean,
			Xboolean, nboolean, Sboolean, Tboolean, wboolean, uboolean;
	static int Yint;
	// Cheats and options: no collision, immortal, police immortal, no impact damage, low detail,
	// splashes everywhere, keep cars.
	static boolean gboolean, eboolean, acboolean, adboolean, abboolean, Iboolean, qboolean;
	// Per-area zones (x, y, w, h a record) of the road and waypoint lookups.
	static short[][] dshortss;

	// ---- A game: start, each frame, drawing, leaving.

	// The objects that the level's records placed, by record (their level id).
	private static Entity[] placed;
	// The weapon table (lvl entry 24): a row per weapon 0..10.
	private static int[][] weapons;

	// Starts a new game: the level, Entity's tables (lvl entries 16..22), the shared animations
	// and pools, the objects of the level's records (entry 23, in Entity.spawn's layout; the
	// record of type 1 is the player; an object's mission (lint) is set after, as spawn
	// leaves it; a person's script is set after, as spawn clears it, and its first step
	// entered with Entity.startScriptStep, as Entity's updateScript enters only the steps after it), then play (state 17).
	static void newGame() {
		// loadLevel opens "lvl" and leaves it open for entries 16..26 read below.
		loadLevel();
		try {
			// Single-row tables are read whole and only row 0 is kept.
			Entity.bshorts = readShortTable(entry(16))[0];
			Entity.ashortss = readShortTable(entry(17));
			Entity.bshortss = readShortTable(entry(18));
			Entity.bbytes = readByteTable(entry(19))[0];
			Entity.cbytes = readByteTable(entry(20))[0];
			Entity.dints = readIntTable(entry(21))[0];
			Entity.dbytes = readByteTable(entry(22))[0];
			int[][] records = readIntTable(entry(23));
			weapons = readIntTable(entry(24));
			dshortss = readShortTable(entry(25));
			// These Entity calls run after its tables are filled and before any object is spawned
			// below.
			Entity.D_void();
			Entity.E_void();
			Entity.v_void();
			// Shared overlay animations on banks 46 and 59; Entity's own ba gets bank 47.
			aa = new Animation(abs[46], 0, 0);
			ba = new Animation(abs[46], 0, 0);
			ca = new Animation(abs[59], 0, 0);
			Entity.ba.setBank(abs[47]);
			placed = new Entity[records.length];
			for (int i = 0; i < records.length; i++) {
				// Only the first 13 values (fints' length) of a record reach spawn, so each record
				// holds at least 13: [0] type, [9] mission, [12] script.
				System.arraycopy(records[i], 0, fints, 0, fints.length);
				placed[i] = Entity.spawn(fints);
				placed[i].lint = records[i][9];
				// Only people (type 4) get a script, and only when the record's script is 0 or
				// more.
				if (records[i][0] == 4 && records[i][12] >= 0) {
					placed[i].iint_void(records[i][12]);
					placed[i].startScriptStep();
				}
				// The records must hold a type-1 record, since hh is read right after this loop to
				// place the camera and the home point.
				if (records[i][0] == 1)
					hh = placed[i];
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		// Only the type is reset; the rest of fints keeps the last record's values for this extra
		// spawn.
		fints[0] = 0;
		Entity.jh = Entity.spawn(fints);
		// Every weapon slot is emptied before slot 0 is given its ammo.
		for (int w = 0; w < hints.length; w++)
			hints[w] = 0;
		Entity.setAmmo(0, 1);
		Entity.n_void();
		money = vint = 0;
		tint = afint = agint = trafficTime = 0;
		// The crossroads' lights start working in a new game.
		rint = 1;
		aMint = -1;
		gameTime = 0;
		// The view jumps onto the player at once, not eased in.
		centreCamera(hh.gint, hh.hint);
		// After hh is set, as loadMissions stores his place as the home point for respawn.
		loadMissions();
		// Set directly, not through setState; updateScreen's loading state puts it back to 4 so
		// the player taps to start.
		state = 17;
	}

	// Leaves the game: frees what newGame made; the scope closes.
	static void endGame() {
		// Closes the scope before the objects it points at are gone.
		u_void();
		Entity.b_void();
		Entity.w_void();
		// With hh null, the loading screen (state 4) builds a new game the next time it is
		// entered.
		hh = bh = fh = null;
		placed = null;
		// Only the counts reset; the pools keep their arrays for the next game.
		effects = 0;
		marks = 0;
	}

	// One frame of play: the clocks, the world, the camera, the effects' ages.
	static void updateGame() {
		// gameTime drives the message timeout, the hit indicator and the lamp blink, and stops
		// while play is not shown.
		gameTime += Obj_g.b_;
		Entity.advanceTrafficLights();
		Entity.F_void();
		Entity.updateAll(Obj_g.b_);
		// The building message cleared, no hit box is touched.
		if (!vboolean)
			aYint = -1;
		// rules may respawn the player and recentre the camera, so it runs before moveCamera eases
		// the view for this frame.
		rules();
		moveRockets();
		moveCamera();
		// An effect past 400 ms is swapped with the last and the count drops; i-- rechecks the
		// slot, so with three effects and slot 0 expired, slot 2's entry moves to 0 and is tested
		// next.
		for (int i = 0; i < effects; i++)
			if ((effect[i][3] += Obj_g.b_) > 400)
				effect[i--] = effect[--effects];
		// May go below zero; readers test it for being above zero.
		if (asint > 0)
			asint -= Obj_g.b_;
	}

	// Draws play: the map, the marks on it, the objects and the tiles that cover them, the pools
	// and the splash, the effects, the lock-on arrows.
	static void drawGame(Graphics g) {
		// Saved for scope mode, which draws on this same Graphics.
		bGraphics = g;
		drawMap(g);
		g.setColor(0x202020);
		// Marks are drawn in one fixed colour; the width and colour given to
		// eintintintintintint_void are not kept.
		for (int i = 0; i < marks; i++)
			g.drawLine(Obj_g.bint_int(mark[i][0]) - Obj_d.cint_int(0), Obj_g.bint_int(mark[i][1]) - Obj_d.dint_int(0),
					Obj_g.bint_int(mark[i][2]) - Obj_d.cint_int(0), Obj_g.bint_int(mark[i][3]) - Obj_d.dint_int(0));
		// In scope mode Entity draws the objects less the view's left and top, as into the view: the
		// origin moves there.
		if (Nboolean)
			g.translate(aiint, ajint);
		Entity.drawAll(0);
		Entity.x_void();
		Entity.u_void();
		// The translation goes back to zero whatever the scope or Entity's drawing added, so the
		// effects and the HUD are placed in screen px.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		// The same call eh_void makes when scope drawing ends.
		Obj_g.k_void();
		for (int i = 0; i < effects; i++) {
			int[] e = effect[i];
			// The radius grows from 4 px at age 0 to 14 px at 400 ms; at 200 ms it is 9.
			int r = 4 + e[3] / 40;
			g.setColor(effectColour(e[2]));
			g.fillArc(Obj_g.bint_int(e[0]) - Obj_d.cint_int(0) - r, Obj_g.bint_int(e[1]) - Obj_d.dint_int(0) - r, 2 * r, 2 * r, 0, 360);
		}
		// Lock-on arrows are drawn for the player's own target and for Entity.ih, both relative to
		// hh.
		if (hh.fh != null)
			hh.fh.drawTargetArrows(hh);
		if (Entity.ih != null)
			Entity.ih.drawTargetArrows(hh);
		// The HUD comes last in play so it is on top; drawScreen then adds the buttons over it.
		drawHud(g);
	}

	// ---- The camera: a target (px) that moveCamera moves the view to, centred on it.

	private static int cameraX, cameraY;

	// Targets a point, looking 48 px ahead in the direction (dx, dy) of -1..1.
	static void eintintintint_void(int x, int y, int dx, int dy) {
		// The target is the top left that centres the point: for x 500, dx 1 and a 640 px screen,
		// 500 + 48 - 320 = 228.
		cameraX = x + dx * 48 - Obj_g.e_int() / 2;
		cameraY = y + dy * 48 - Obj_g.f_int() / 2;
	}

	// The same while the target is in the air.
	static void fintintintint_void(int x, int y, int dx, int dy) {
		eintintintint_void(x, y, dx, dy);
	}

	// Targets a point given in fixed point.
	static void cintint_void(int x, int y) {
		eintintintint_void(Obj_g.bint_int(x), Obj_g.bint_int(y), 0, 0);
	}

	// Moves the view toward the target: an adint-th of the way (1: at once).
	static void moveCamera() {
		int x = Obj_d.cint_int(0), y = Obj_d.dint_int(0);
		// Each frame moves an adint-th of the remaining gap; with adint 8 a gap of 80 moves 10,
		// and a gap under 8 px moves nothing through integer division. Math.max guards adint 0.
		Obj_d.setCamera(x + (cameraX - x) / Math.max(1, adint), y + (cameraY - y) / Math.max(1, adint));
		// Fixed-point copies of the camera's top left, which the scope uses to find the
		// crosshair's world point.
		Wint = Obj_g.aint_int(Obj_d.cint_int(0));
		Xint = Obj_g.aint_int(Obj_d.dint_int(0));
	}

	// Moves the view after cintint_void.
	static void t_void() {
		moveCamera();
	}

	// Recentres the view on a point (fx) at once, after a jump.
	static void centreCamera(int x, int y) {
		cintint_void(x, y);
		int mode = adint;
		// Mode 1 makes moveCamera land exactly on the target; the saved mode is then put back.
		adint = 1;
		moveCamera();
		adint = mode;
		Obj_d.b_void();
	}

	// Whether a point (fx) is on screen.
	static boolean isOnScreen(int x, int y) {
		// The point is turned to px and taken relative to the camera before the screen bounds
		// test.
		x = Obj_g.bint_int(x) - Obj_d.cint_int(0);
		y = Obj_g.bint_int(y) - Obj_d.dint_int(0);
		return x >= 0 && y >= 0 && x < Obj_g.e_int() && y < Obj_g.f_int();
	}

	// Whether an object is in view, 48 px round the screen counted.
	static boolean ah_boolean(Entity o) {
		int x = Obj_g.bint_int(o.gint) - Obj_d.cint_int(0), y = Obj_g.bint_int(o.hint) - Obj_d.dint_int(0);
		// The 48 px margin covers spawns placed 24 px past the screen's edge by spot.
		return x > -48 && y > -48 && x < Obj_g.e_int() + 48 && y < Obj_g.f_int() + 48;
	}

	// Whether the game holds on to an object (the player, his car, the mission's objects).
	static boolean bh_boolean(Entity o) {
		return o == hh || o == bh || o == fh || o == gh;
	}

	// ---- The map as Entity asks of it.

	// Whether only the player's block is live: while he is in the interior.
	static boolean isInInterior() {
		// The interior is held in the map's last block cell.
		return hh != null && Obj_d.getBlockCell(hh.gint, hh.hint) == Obj_d.eint - 1;
	}

	// Whether a body of a size (2 a person, 3 a vehicle) at a point (px) on a level is blocked:
	// by a wall, by a climb of more than one level, or, for a person, by water.
	static boolean bintintintintint_boolean(int layer, int x, int y, int level, int size) {
		int v = kintint_int(layer, Obj_d.aintintint_int(layer, x, y));
		// && binds tighter than ||. At level 1 a height-3 tile blocks, height 2 does not, a ramp
		// of height 3 (0x13) does not, and water (0x2N) blocks size 2 only.
		return (v & 15) == 15 || (v & 15) > level + 1 && !bintint_boolean(v, 16) || size == 2 && bintint_boolean(v, 32);
	}

	// The same for a body in the air: only walls and higher ground stop it.
	static boolean aintintintintint_boolean(int layer, int x, int y, int level, int size) {
		int v = kintint_int(layer, Obj_d.aintintint_int(layer, x, y));
		// Any tile higher than the level blocks, ramps included, and water never does.
		return (v & 15) == 15 || (v & 15) > level;
	}

	// The same for a body on the ground coming from a tile of the given collision byte: a ramp
	// leads up, else as bintintintintint_boolean.
	static boolean aintintintintintint_boolean(int layer, int x, int y, int level, int size, int from) {
		// Leaving a ramp tile is never blocked; otherwise the ground rule applies.
		return !bintint_boolean(from, 16) && bintintintintint_boolean(layer, x, y, level, size);
	}

	// Whether a building hit box kind is left out of the tests (kind 0, the ones with no building).
	static boolean gint_boolean(short kind) {
		return kind == 0;
	}

	// The missions: a row each, [0] its kind.
	private static int[][] missions;

	// The kind of a mission: 2 holds the parked cars back, 1 the police.
	static int hint_int(int mission) {
		// Only the upper bound is checked, so callers pass a mission id of 0 or more.
		return missions == null || mission >= missions.length ? 0 : missions[mission][0];
	}

	// Zone i of a block cell (dshortss by the cell's block id: x, y in the block, w, h, px): its
	// left and top (fx), width and height (px).
	static int nintint_int(int cell, int i) {
		// The low 6 bits of Obj_d.abytes[cell] pick the block id; the zone's px offset is added to
		// the cell's origin and the sum turned into fx.
		return Obj_g.aint_int(Obj_d.aint_int(cell) + dshortss[Obj_d.abytes[cell] & 63][i * 4]);
	}

	static int ointint_int(int cell, int i) {
		return Obj_g.aint_int(Obj_d.bint_int(cell) + dshortss[Obj_d.abytes[cell] & 63][i * 4 + 1]);
	}

	static int pintint_int(int cell, int i) {
		return dshortss[Obj_d.abytes[cell] & 63][i * 4 + 2];
	}

	static int qintint_int(int cell, int i) {
		return dshortss[Obj_d.abytes[cell] & 63][i * 4 + 3];
	}

	// A column of the weapon table: 0 range (px), 1 blast radius (fx), 2 accuracy, 3 damage,
	// 4 fire interval (ms), 5 reload (ms), 6 clips, 7 clip size, 8 hit threshold.
	static int lintint_int(int weapon, int column) {
		// Unchecked: weapon 0..10 and column 0..8 by the table's layout.
		return weapons[weapon][column];
	}

	// ---- Spawning.

	// A parked vehicle of a jshortss record: at (x, y) px, facing, of sprite set (26 +) set.
	static Entity spawnVehicle(int x, int y, int facing, int type, int set) {
		// fints is also newGame's scratch; it is cleared so no value of an earlier spawn leaks
		// into this one.
		java.util.Arrays.fill(fints, 0);
		fints[0] = type;
		fints[2] = x;
		fints[3] = y;
		fints[4] = set;
		fints[6] = facing;
		// -1 in slot 12 means no script.
		fints[12] = -1;
		return Entity.spawn(fints);
	}

	// A person at (x, y) fx: police or not, of the other variant or not; n his level id (-1 none).
	// He walks at up to aJint, gaining 512 a step (Entity's accelerate, as his waypoints lead him).
	// An officer carries a pistol, which Entity's chase turns on the player above level 3, and the
	// wanted level as his pint.
	static Entity spawnPerson(int x, int y, boolean police, boolean variant, int n) {
		java.util.Arrays.fill(fints, 0);
		fints[0] = 4;
		// Positions arrive in fx, while the spawn block holds px.
		fints[2] = Obj_g.bint_int(x);
		fints[3] = Obj_g.bint_int(y);
		// The person's height level is the low nibble of the collision byte under him.
		fints[10] = kintint_int(0, Obj_d.aintintint_int(0, fints[2], fints[3])) & 15;
		fints[12] = -1;
		Entity o = Entity.spawn(fints);
		// Slot 7 is the speed ceiling and slot 6 the gain a step, as the header says.
		o.ashorts[7] = (short) aJint;
		o.ashorts[6] = 512;
		if (police) {
			o.dint |= 0x20;
			o.abytes[3] = 1;
			// The wanted level is copied at spawn time; later changes to tint do not reach this
			// officer.
			o.pint = tint;
		}
		o.abytes[14] = (byte) (variant ? 1 : 0);
		// Registering in placed lets aintint_Obj_h find him by level id; an id out of range
		// registers nothing.
		if (n >= 0 && n < placed.length)
			placed[n] = o;
		return o;
	}

	// A person, of the plain variant.
	static Entity spawnPerson(int x, int y, boolean police, int n) {
		return spawnPerson(x, y, police, false, n);
	}

	// The live object of a level id, of a type (-1 any); null if none.
	static Entity aintint_Obj_h(int type, int id) {
		// A slot that is empty, out of range, removed (health slot -1) or of another type answers
		// null.
		Entity o = id >= 0 && id < placed.length ? placed[id] : null;
		return o == null || o.ashorts[0] == -1 || type != -1 && o.abytes[0] != type ? null : o;
	}

	// ---- Effects: each a shape at a point (fx) that grows for 400 ms; marks on the ground.

	private static int[][] effect = new int[32][4], mark = new int[64][4];
	private static int effects, marks;

	// An effect of a kind: 1 bullet on the ground, 2 into a person, 4 sparks, 8 explosion,
	// 320 on a wall, 4097 into water, 576 a vehicle's explosion, 1024 / 2048 fire, 68 dust.
	static void bintintint_void(int x, int y, int kind) {
		// With all 32 in use the newest slot is overwritten rather than the pool growing.
		if (effects == effect.length)
			effects--;
		int[] e = effect[effects++];
		e[0] = x;
		e[1] = y;
		e[2] = kind;
		e[3] = 0;
	}

	// Dust.
	static void cintintint_void(int x, int y, int kind) {
		bintintint_void(x, y, kind);
	}

	// Blood and hit markers: kind 2 blood, 16 a hit; a and b spread, dir the victim's facing.
	static void gintintintintintint_void(int x, int y, int kind, int a, int b, int dir) {
		bintintint_void(x, y, kind);
	}

	private static int effectColour(int kind) {
		// Kind 2 is red; 8 has a bit of 0x248 and is orange; 1 and 4 have neither such a bit nor
		// 1024 and get the pale yellow default.
		return kind == 2 ? 0xA00000 : (kind & 0x248) != 0 || kind >= 1024 ? 0xFF8000 : kind == 4097 ? 0x80C0FF
				: kind == 68 ? 0xA09070 : 0xFFFF80;
	}

	// A skid mark from (x1, y1) to (x2, y2), fx; the oldest goes when all are used.
	static void eintintintintintint_void(int x1, int y1, int x2, int y2, int width, int rgb) {
		// Dropping the oldest shifts the others down one, keeping them oldest first.
		if (marks == mark.length)
			System.arraycopy(mark, 1, mark, 0, --marks);
		// A new array each mark, so the shift above moves references only.
		mark[marks++] = new int[] { x1, y1, x2, y2 };
	}

	// A frame of the pool under a body, drawn at its place (fx) unless in low detail.
	static void abintintintintint_void(SpriteBank bank, int anim, int frame, int x, int y, int flags) {
		// In low detail (abboolean) pools are skipped entirely.
		if (!abboolean)
			bank.drawAframe(Obj_g.aGraphics, anim, frame, Obj_g.bint_int(x) - Obj_d.cint_int(0),
					Obj_g.bint_int(y) - Obj_d.dint_int(0), flags);
	}

	// Area damage: each live object within radius (fx) of (x, y), but the source, takes the
	// damage (command 6). A car other than the player's takes at most 89: Entity's car damage
	// (handleVehicleCommand) scales it by 728/256 into one byte, which 89 fills (253); the others as before.
	static void damageArea(int x, int y, int damage, int radius, Entity source) {
		// The live objects are walked from Entity.dh through bh. The command packs 6 in the low
		// byte and the damage above it: 150 against a car other than Entity.kh becomes min(150,
		// 89) = 89, so 6 | 89 << 8 = 22790.
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if (o != source && o.ashorts[0] > 0 && Obj_g.fintint_int(o.gint - x, o.hint - y) < radius)
				o.handleCommand(6 | Math.min(damage, o.abytes[0] == 3 || o.abytes[0] == 2 && o != Entity.kh ? 89 : 255) << 8, source);
	}

	// Rockets in flight: x, y, step x, step y (fx a frame at 15 frames a second), distance left.
	private static int[][] rocket = new int[4][5];
	private static Entity[] rocketOwner = new Entity[4];

	// Launches a rocket (weapon 9) from the shooter along (dx, dy), fx.
	static void aintinth_void(int dx, int dy, Entity shooter) {
		// At least 1, so a zero direction cannot divide by zero.
		int len = Math.max(1, Obj_g.fintint_int(dx, dy));
		for (int i = 0; i < rocket.length; i++)
			if (rocketOwner[i] == null) {
				rocketOwner[i] = shooter;
				// The step is the direction scaled to 32 px in fx; the long product keeps dx times
				// the fx length from overflowing.
				rocket[i] = new int[] { shooter.gint, shooter.hint, (int) ((long) dx * Obj_g.aint_int(32) / len),
						(int) ((long) dy * Obj_g.aint_int(32) / len), Obj_g.aint_int(lintint_int(9, 0)) };
				// Only the first free of the four slots is taken; with all four flying, no rocket
				// is launched.
				return;
			}
	}

	// Moves the rockets; one that hits a wall or an object, or has flown its range, explodes.
	private static void moveRockets() {
		for (int i = 0; i < rocket.length; i++) {
			int[] r = rocket[i];
			if (rocketOwner[i] == null)
				continue;
			r[0] += r[2];
			r[1] += r[3];
			// 32 px are used up a frame, so a range of 320 px lasts 10 frames.
			r[4] -= Obj_g.aint_int(32);
			// Flying its range or entering a wall tile (height 15) counts as a hit.
			boolean hit = r[4] <= 0 || (kintint_int(0, Obj_d.aintintint_int(0, Obj_g.bint_int(r[0]), Obj_g.bint_int(r[1]))) & 15) == 15;
			// Any live object within 16 px except the shooter stops it; the loop quits at the
			// first hit.
			for (Entity o = Entity.dh; o != null && !hit; o = o.bh)
				hit = o != rocketOwner[i] && o.ashorts[0] > 0 && Obj_g.fintint_int(o.gint - r[0], o.hint - r[1]) < Obj_g.aint_int(16);
			// A hit deals weapon 9's damage over its blast radius, shows an explosion and frees
			// the slot; a rocket still flying leaves dust where it is.
			if (hit) {
				damageArea(r[0], r[1], lintint_int(9, 3), lintint_int(9, 1), rocketOwner[i]);
				bintintint_void(r[0], r[1], 8);
				// Sound 15 at priority 1, forced over a higher one.
				bintintboolean_void(1, 15, true);
				rocketOwner[i] = null;
			} else
				bintintint_void(r[0], r[1], 68);
		}
	}

	// A car hit at a point (px): sparks there, and a shake when it is the player's.
	static void ahintint_void(Entity car, int x, int y) {
		// The hit point arrives in px and the effect takes fx.
		bintintint_void(Obj_g.aint_int(x), Obj_g.aint_int(y), 4);
		if (car == hh)
			mint_void(100);
	}

	// ---- Drawing hooks of Entity.

	// Redraws over an object the tiles that cover it, at their place on the screen (in scope
	// mode the origin is the view's).
	static void ahGraphicsintsintint_void(Entity o, Graphics g, int[] clip, int level, int row) {
		// drawTiles places tiles from the camera alone, so the current translation is removed and
		// then restored for the object drawing that follows.
		int x = g.getTranslateX(), y = g.getTranslateY();
		g.translate(-x, -y);
		drawTiles(g, clip, level, row);
		g.translate(x, y);
	}

	// After an object is drawn: the selection pointer over gh.
	static void ah_void(Entity o) {
		// The pointer's frame cycles through 0..3 with Obj_g.c_, 40 px above the object's point.
		if (o == gh)
			abs[49].drawAframe(Obj_g.aGraphics, 1, Obj_g.c_ & 3, Obj_g.bint_int(o.gint) - Obj_d.cint_int(0),
					Obj_g.bint_int(o.hint) - Obj_d.dint_int(0) - 40, 0);
	}

	// Around the drawing of a vehicle or person in scope mode: the scope's clip on (the origin at
	// the view's left and top), then off.
	static void w_void() {
		// The clip starts at 0, 0 because drawGame has already moved the origin to the view's left
		// and top.
		Obj_g.aintintintint_void(0, 0, akint, alint);
	}

	static void eh_void(Entity o) {
		Obj_g.k_void();
	}

	// Around a lamp post or traffic light (before, after): its lamps lit by the light clock.
	static void aGraphicshintintboolean_void(Graphics g, Entity o, int x, int y, boolean before) {
		// Lamps are drawn only after the object and only in even seconds of gameTime, so they
		// blink once a second.
		if (!before && (gameTime / 1000 & 1) == 0) {
			// Kind 42 shows green, the others pale yellow.
			g.setColor(o.jint == 42 ? 0x00FF00 : 0xFFFF80);
			g.fillArc(x - 3, y - 40, 6, 6, 0, 360);
		}
	}

	// A bar over a unit at (x, y) on screen: value percent (fx) of it in a colour, under its label
	// (text id 236 breaking in, 237 carjacking, 238 getting busted).
	static void aintintintintint_void(int value, int x, int y, int rgb, int id) {
		Graphics g = Obj_g.aGraphics;
		g.setColor(0);
		g.fillRect(x - 20, y - 50, 40, 5);
		g.setColor(rgb);
		// The value is a percent in fx: 50 % turned back gives 50, and 50 * 40 / 100 = 20 px of
		// the 40 px bar.
		g.fillRect(x - 20, y - 50, Obj_g.bint_int(value) * 40 / 100, 5);
		// The label sits bottom-centred 2 px above the bar, using font bank 2.
		abs[2].drawText(g, getText(id), x, y - 52, Graphics.BOTTOM | Graphics.HCENTER);
	}

	// ---- The scope.

	// Each frame of scope mode: the keys move the view, and ch is what the crosshair in its
	// middle rests on.
	static void v_void() {
		Nboolean = true;
		// 8 px a frame: key 4 right, 3 left, 2 down, 1 up.
		aiint += (Obj_g.aint_boolean(4) ? 8 : 0) - (Obj_g.aint_boolean(3) ? 8 : 0);
		ajint += (Obj_g.aint_boolean(2) ? 8 : 0) - (Obj_g.aint_boolean(1) ? 8 : 0);
		// The crosshair's world point is the camera's top left plus the view's middle, in fx.
		int x = Wint + Obj_g.aint_int(aiint + akint / 2), y = Xint + Obj_g.aint_int(ajint + alint / 2);
		ch = null;
		// Every match overwrites ch, so the last object in the list within 16 px is the one taken.
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if (o != hh && o.ashorts[0] > 0 && Obj_g.fintint_int(o.gint - x, o.hint - y) < Obj_g.aint_int(16))
				ch = o;
	}

	// Opens the scope: its view's left and top at (x, y) on the screen, w x h px; shots come every
	// interval ms, reload ms.
	static void fintintintintintint_void(int x, int y, int w, int h, int reload, int interval) {
		aiint = x;
		ajint = y;
		akint = w;
		alint = h;
		// The shots are the reload over the interval: 3000 and 500 give 6; at least 1, and an
		// interval of 0 counts as 1.
		abyte = (byte) Math.max(1, reload / Math.max(1, interval));
	}

	// Leaving scope mode.
	static void u_void() {
		Nboolean = false;
		aiint = ajint = 0;
		ch = null;
	}

	// The shot of the scope in objective 37, a photo: it frames the mission's object when that is
	// ch (Cboolean, as Entity sets it for objective 58 when its object is in the view); the shot
	// shakes the view.
	static void B_void() {
		// Framed only when the crosshair rests on the mission's own object.
		Cboolean = ch != null && ch == fh;
		// The shake lifts the view 12 px, which the keys must bring back.
		ajint -= 12;
	}

	// ---- Messages, money, rules: the HUD, the police, wasted and busted, the missions.

	// The message box's lines (SpriteBank.wrapText of bString) in the font bank.
	private static short[] messageLines;

	// Sets the message box to wrapped lines of bString (n -1: the whole text).
	static void abshortsint_void(SpriteBank font, short[] lines, int n) {
		// Only the lines are kept; the font and n are not used.
		messageLines = lines;
	}

	// Shows a text by id in the message box for 2.5 s.
	static void message(int id) {
		message(getText(id));
	}

	// Shows a text in the message box for 2.5 s.
	static void message(String text) {
		bString = text;
		// Wrapped to 292 px; drawHud reads the result as a line count in [0], then a start and end
		// pair per line.
		abshortsint_void(abs[2], abs[2].wrapText(bString, 292, 106), -1);
		axint = gameTime;
		awint = 2500;
	}

	// Adds money.
	static void iint_void(int amount) {
		money += amount;
	}

	// Shows a bonus: the money won (n 0: a stunt, 1: an objective met).
	static void dintint_void(int value, int n) {
		// n is not used: stunts and objectives show the same text.
		message(getText(1751) + " $" + value);
	}

	// Shows a notice by number (3: a stunt done, 4: a mission passed) with a value (-1 none); b
	// keeps the one showing. A message shown in the same frame (the bonus paid before it) stays,
	// the notice after it.
	static void dintintboolean_void(int id, int n, boolean b) {
		// Notice ids map to texts from 1752: 3 gives 1752 and 4 gives 1753. A bonus set in this
		// same frame stays in front of the notice.
		if (!b || bString == "")
			message((axint == gameTime && bString != "" ? bString + " " : "") + getText(1752 + id - 3));
	}

	// A crime done (0 a person shot, 1 run over, 2 a police officer killed) steps Entity's kill
	// counter, whose bits mark the thresholds of ebytes.
	static void lint_void(int kind) {
		// The kind is not passed on: every crime steps the counter the same way.
		Entity.o_void();
	}

	// A person was killed (by damage, or run over): the mission fails when it was its target and
	// that fails it.
	static void ahboolean_void(Entity victim, boolean shot) {
		// A target's death fails the mission only while Oboolean is set.
		if (victim == fh && Oboolean) {
			aCint = 1708;
			failMission();
		}
	}

	// A mission's event on an object: -1 a new script (it starts at its first step).
	static void ahint_void(Entity o, int code) {
		if (code == -1)
			o.startScriptStep();
	}

	// The missions (lvl entry 26), a row each: kind, start marker x, y (px), then per objective 6
	// values: type, x, y (px, where its object is put), a, b, reward ($). a is the weapon given
	// (and locked), the item carried, the region's block cell, the scene's script, the ramp's
	// level id or the race's route; b a count, or the route of 13's car.
	// The objective now, the missions passed and the markers the player stands on (bits), the
	// player's start (fx), the police timer, the race's route and the player's position on it
	// (his next node).
	private static int step, passed, onMarkers, homeX, homeY, policeTime, raceRoute, raceNode;

	// Loads the missions (newGame, once the player is placed); no race runs.
	static void loadMissions() {
		try {
			missions = readIntTable(entry(26));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		ahs = null;
		Mboolean = false;
		aOint = 0;
		passed = onMarkers = 0;
		homeX = hh.gint;
		homeY = hh.hint;
		Rboolean = true;
	}

	// Starts objective step of mission aMint: its object, weapon, item, region or scene.
	static void objective() {
		int[] r = missions[aMint];
		// Objective step s starts at 3 + 6s: at step 1, the type is r[9], x and y r[10] and r[11],
		// a r[12], b r[13] and the reward r[14].
		int o = 3 + 6 * step, x = r[o + 1], y = r[o + 2], a = r[o + 3];
		aNint = r[o];
		aCint = 1708;
		aPint = aSint = dshort = 0;
		aQint = aUint = aVint = -1;
		aTint = 11;
		// Runs before fh is cleared, since it reads the old objective's car through fh.
		followedCarLeavesItsRoute();
		fh = null;
		Cboolean = false;
		// Cars may be entered, but not on the walk (28); the car to take (4) is marked (cshort 2)
		// and no police car may be taken instead; the car that must not be wrecked (9) is the only
		// one that may (aaboolean, its bit 0x4000); the ramps (props of flag 0x100) work in the
		// jump (66, Vboolean), its ramp the level object a.
		Xboolean = aNint != 28;
		// Only objective 4 marks its car with cshort 2.
		cshort = (short) (aNint == 4 ? 2 : 0);
		aaboolean = aNint == 9;
		Vboolean = aNint == 66;
		// Some cases fall through on purpose: weapon objectives go on to spawn their object, and
		// 4, 9 and 13 go on to place a car.
		switch (aNint) {
		case 1: case 3: case 27: case 37: case 41: case 58: case 59: case 82: case 84:
			// dshort holds the locked weapon + 1; objective 3 gives a weapon without locking it.
			dshort = (short) (aNint == 3 ? 0 : a + 1);
			// The weapon goes into the hand of the car if he drives, else of the player on foot.
			Entity.setAmmo(a, 9);
			(bh != null ? bh : hh).abytes[3] = (byte) a;
		// Objectives 3 and 41 get a car, 84 no object, and the rest a person at the objective's
		// point.
		case 48: case 49: case 79:
			if (aNint == 3 || aNint == 41)
				fh = spawnVehicle(x, y, 0, 2, 5);
			else if (aNint != 84)
				fh = spawnPerson(Obj_g.aint_int(x), Obj_g.aint_int(y), false, -1);
			break;
		case 8:
			fh = spawnPerson(Obj_g.aint_int(x), Obj_g.aint_int(y), false, -1);
			// The item id is both the carrier's item slot and aQint.
			fh.abytes[8] = (byte) (aQint = a);
			break;
		// A region objective: block cell a, zone 0, marker 12; 28 stops here with no object.
		case 4: case 9: case 13: case 28:
			aVint = a;
			aUint = 0;
			aTint = 12;
			if (aNint == 28)
				break;
		// Objective 66 reuses the level's type-5 object a rather than spawning one.
		case 57: case 61: case 66:
			// 13's car drives its route (b), and gets away at its end (Entity's dboolean).
			if (aNint == 13)
				(fh = routeCar(x, y, r[o + 4], 0)).dboolean = true;
			else
				fh = aNint == 66 ? aintint_Obj_h(5, a) : spawnVehicle(x, y, 0, 2, 5);
			break;
		case 14:
			// a is the route and b the racer count.
			race(x, y, a, r[o + 4]);
			break;
		case 20: case 74:
			Lboolean = true;
			// A scene locks traffic and starts the player's own script a from its beginning.
			Yint = 1;
			hh.abytes[2] = (byte) a;
			hh.abytes[16] = -1;
			hh.nextScriptStep();
		}
		// The mission's object carries bit 0x800, and 0x4000 too where it must not be wrecked.
		if (fh != null)
			fh.dint |= aaboolean ? 0x4800 : 0x800;
		// The selection pointer follows the new object, or disappears when there is none.
		gh = fh;
	}

	// 13's car (the one with Entity's dboolean), its objective over, drives on as traffic: off its
	// route, where it would get away, and where a race (Entity finds every route car among the
	// racers) would not find it.
	private static void followedCarLeavesItsRoute() {
		// Only a car with dboolean set is released; other objects of past objectives are left as
		// they are.
		if (fh != null && fh.dboolean) {
			fh.dboolean = false;
			fh.abytes[2] = -1;
		}
	}

	// A car (type 3, of set 5 and palette p) at (x, y) px, facing the first node of route r of
	// lvl 12, that Entity puts on the route (flags 3) to drive it at 2050, its speed for a car on
	// the road, gaining up to 500 a step as its cars do.
	private static Entity routeCar(int x, int y, int r, int p) {
		// A route is (node, cell) byte pairs; its first pair gives node abytess[r][0] of cell
		// abytess[r][1], whose 7-int record begins with x, y.
		int[] node = aintss[abytess[r][1]];
		int dx = node[abytess[r][0] * 7] - x, dy = node[abytess[r][0] * 7 + 1] - y;
		// The larger axis toward the node sets the facing: dx 100, dy -20 gives 0; dx -100 gives
		// 8; a larger dy gives 12 going down, else 4.
		Entity o = spawnVehicle(x, y, Math.abs(dx) > Math.abs(dy) ? dx > 0 ? 0 : 8 : dy > 0 ? 12 : 4, 3, 5);
		o.abyteintintintintintintintint_void((byte) 3, x, y, p, 3, 2050, 500, 0, r);
		// Route cars count among the driven cars that limit traffic.
		agint++;
		return o;
	}

	// A race (objective 14) on route r: n racers in a row from (x, y) west, 60 px apart, mission
	// cars in race mode (state 14, Mboolean) that wait out a 3 s countdown (aOint), as the player's
	// car does. The leader's position (cbyte) is the furthest of the racers' and the player's; slot
	// 0 races on its own, the others are moved up when they fall two nodes behind it (dbyte 0).
	private static void race(int x, int y, int r, int n) {
		// The cars that drive the roads by themselves go, as race mode would lead them astray: Entity's
		// hasReachedDriveTarget there has every car off a route at its node.
		for (Entity o = Entity.dh, next; o != null; o = next) {
			// The next link is read first, as releasing the object may unlink it.
			next = o.bh;
			if (o.abytes[0] == 3 && o.abytes[2] < 0) {
				o.releaseToPool();
				// Clamped so the counter cannot go below zero.
				agint = Math.max(0, agint - 1);
			}
		}
		ahs = new Entity[n];
		cbytes = new byte[n];
		for (int k = 0; k < n; k++) {
			// Racer k starts 60k px west of the start with palette 2 + k.
			ahs[k] = routeCar(x - 60 * k, y, r, 2 + k);
			ahs[k].dint |= 0x800;
			// State 14 puts each racer into race mode with no target.
			ahs[k].abyteh_void((byte) 14, null);
		}
		raceRoute = r;
		// The player and the leader start at position 0 and slot 0 races alone.
		raceNode = cbyte = dbyte = 0;
		Mboolean = true;
		// 3000 ms of countdown, run down in raceWon.
		aOint = 3000;
		message(1758);
	}

	// One frame of the race: the countdown; the player comes to the next node of the route within
	// 120 px of its point, and may lead; the first past the route's last node wins: a racer (Entity
	// moves its position past it), and the race is lost, else the player (true).
	private static boolean raceWon() {
		byte[] route = abytess[raceRoute];
		// The countdown only falls while above zero, so the go message shows once, on the frame it
		// crosses zero.
		if (aOint > 0 && (aOint -= Obj_g.b_) <= 0)
			message(1759);
		if (raceNode < route.length) {
			// raceNode steps by 2 through the pairs: a route of 6 bytes has 3 nodes at 0, 2 and 4,
			// and reaching 6 wins.
			int[] node = aintss[route[raceNode + 1]];
			int k = route[raceNode] * 7;
			// Within 120 px on both axes, a square round the node's point.
			if (Math.abs(Obj_g.bint_int(hh.gint) - node[k]) < 120 && Math.abs(Obj_g.bint_int(hh.hint) - node[k + 1]) < 120)
				raceNode += 2;
		}
		// The player can be the leader too, which decides where the racers are pulled up to.
		if (raceNode > cbyte)
			cbyte = (byte) raceNode;
		// A racer's position counts in the same route bytes as raceNode.
		for (Entity racer : ahs)
			if (racer.abytes[16] >= route.length) {
				aCint = 1757;
				// failMission clears ahs through endMission, so the loop must return at once.
				failMission();
				return false;
			}
		// Not yet won while the player is short of the route's end.
		return raceNode >= route.length;
	}

	// One frame of the rules: the money shown counts towards the money, wasted or busted ends the
	// wanted level (else the officer busts him again, and Entity restarts the wait) and waits 3 s
	// for the respawn, the police come by wanted level, a mission starts as the player steps on
	// its marker and its objective's condition is tested.
	static void rules() {
		// The shown money closes an eighth of the gap plus one a frame: from 0 to 1000 it moves
		// 126, then 110; a gap under 8 still moves 1, so it lands exactly.
		vint += (money - vint) / 8 + Integer.signum(money - vint);
		if (Yboolean || Zboolean) {
			// Zint is 0 only on the first frame down, so the message and the wanted reset come
			// once.
			if (Zint == 0) {
				message(Yboolean ? 1755 : 1756);
				Entity.resetWantedLevel();
			}
			// 3000 ms after going down the player respawns.
			if ((Zint += Obj_g.b_) >= 3000)
				respawn();
			// While down, police, traffic and missions all wait.
			return;
		}
		police();
		// No traffic during a scene, a race or inside an interior.
		if (!Lboolean && !Mboolean && !isInInterior())
			traffic();
		// One bit per mission in an int, so mission m is bit 1 << m; a passed mission's marker is
		// never tested.
		int on = 0;
		// A marker is stood on within 24 px of its point.
		for (int m = 0; m < missions.length; m++)
			if ((passed >> m & 1) == 0 && Obj_g.fintint_int(hh.gint - Obj_g.aint_int(missions[m][1]), hh.hint - Obj_g.aint_int(missions[m][2])) < Obj_g.aint_int(24))
				on |= 1 << m;
		// Only a marker newly stepped on starts a mission: with on 0b101 and onMarkers 0b001,
		// 0b100 is new and mission 2 starts. Standing on a marker after a mission ends needs
		// stepping off first.
		if (aMint == -1 && (on & ~onMarkers) != 0) {
			aMint = Integer.numberOfTrailingZeros(on & ~onMarkers);
			step = 0;
			objective();
		}
		onMarkers = on;
		if (aMint == -1)
			return;
		// The object is dead once its type is 6.
		boolean dead = fh != null && fh.abytes[0] == 6, met;
		switch (aNint) {
		case 4: case 9:
			met = Uboolean && hh == fh;
			break;
		case 13: case 28:
			met = Uboolean;
			break;
		case 61:
			met = hh == fh;
			break;
		case 20: case 74:
			met = hh.abytes[2] == -1 || hh.abytes[16] >= bbytess[hh.abytes[2]].length;
			break;
		case 37: case 58:
			met = Nboolean && Cboolean;
			break;
		case 57: case 62: case 117:
			// The count to reach is b, at 7 + 6 * step.
			met = aPint >= missions[aMint][7 + 6 * step];
			break;
		case 14:
			met = raceWon();
			break;
		case 84:
			met = aSint >= missions[aMint][7 + 6 * step];
			break;
		case 8: case 66:
			// Never met by this test; only the death of the object still ends them, as failures.
			met = false;
			break;
		default:
			// Other objectives are met by the object's death.
			met = dead;
		}
		if (met)
			completeObjective();
		else if (dead) {
			// The object's death fails the mission only when that death did not already meet it.
			aCint = 1708;
			failMission();
		}
	}

	// The police while wanted: 3 s after the last, while fewer than two a level chase, one more
	// comes on the road 24 px past a side of the view: off screen, yet in view as ah_boolean
	// counts it, for Entity drops an officer out of view who is far from the player and chases
	// only in view or near. On foot below level 3, else in a car.
	static void police() {
		// The police timer runs only while wanted, and spawns at most one every 3 s.
		if (tint == 0 || (policeTime += Obj_g.b_) < 3000)
			return;
		// Live objects with the police bit 0x20 are counted.
		int n = 0;
		for (Entity o = Entity.dh; o != null; o = o.bh)
			if ((o.dint & 0x20) != 0 && o.ashorts[0] > 0)
				n++;
		// Two a level: at level 2 a fifth officer waits until one drops; a spot off the map or not
		// plain ground waits too.
		if (n >= 2 * tint || !spot(0, 0))
			return;
		// The timer resets only once a spawn point is found.
		int x = spotX, y = spotY;
		policeTime = 0;
		// Both makers set the police bit. A car (of a set below 2: Entity's police car) faces along
		// its road, the axis from the nearest road node, towards the player.
		int f = 0, d = Integer.MAX_VALUE;
		// Every road node of every cell is checked for the one nearest the spawn point.
		for (int[] r : aintss)
			for (int k = 0; r != null && k < r.length; k += 7) {
				int dx = Obj_g.bint_int(x) - r[k], dy = Obj_g.bint_int(y) - r[k + 1], e = Entity.cintint_int(dx, dy);
				if (e < d) {
					d = e;
					// The facing is taken at the nearest node: along x if its gap is larger,
					// turned toward the player.
					f = Obj_g.eint_int(dx) > Obj_g.eint_int(dy) ? (hh.gint > x ? 0 : 8) : hh.hint > y ? 12 : 4;
				}
			}
		// A person takes fx, while spawnVehicle takes px; set 0 is below 2, the police car.
		Entity o = tint < 3 ? spawnPerson(x, y, true, -1) : spawnVehicle(Obj_g.bint_int(x), Obj_g.bint_int(y), f, 3, 0);
		// Command 9 sets him on the player.
		o.abyteh_void((byte) 9, hh);
		o.gboolean = true;
		if (tint < 3)
			afint++;
		else
			agint++;
	}

	// A random point 24 px past a side of the view (fx, into spotX and spotY); whether it is on the
	// map, of the collision byte and the ground kind given.
	private static int spotX, spotY;

	private static boolean spot(int collision, int ground) {
		// The side picks the edge: 0 left, 1 right, 2 top, 3 bottom, the other coordinate random
		// along it.
		int side = Obj_g.aintint_int(0, 4);
		spotX = Obj_g.aint_int(Obj_d.cint_int(0) + (side == 0 ? -24 : side == 1 ? Obj_g.e_int() + 24 : Obj_g.aintint_int(0, Obj_g.e_int())));
		spotY = Obj_g.aint_int(Obj_d.dint_int(0) + (side == 2 ? -24 : side == 3 ? Obj_g.f_int() + 24 : Obj_g.aintint_int(0, Obj_g.f_int())));
		int x = Obj_g.bint_int(spotX), y = Obj_g.bint_int(spotY);
		// A point outside the map's blocks (cell -1) never fits.
		return Obj_d.getBlockCell(spotX, spotY) != -1 && kintint_int(0, Obj_d.aintintint_int(0, x, y)) == collision && aintintint_int(0, x, y) == ground;
	}

	// The city's own cars and people, kept round the player but in a scene, a race or the interior;
	// Entity's counters bound them (agint the cars driven, afint the people) and lower them as it
	// drops them out of view.
	private static final int TRAFFIC = 4, PEOPLE = 6;
	private static int trafficTime;

	// A second after the last, while fewer walk, a person comes onto a pavement 24 px past a side
	// of the view, on his own (gboolean), and makes for his first waypoint. And while fewer drive,
	// a car comes driving up to a crossing of the road nodes (entry 11) from one of its roads, in
	// the lane of that way: at the node's lane point, facing the node, which is the next it drives
	// to; there Entity takes it on by itself. The lane point is one at random of those off screen
	// (48 px round it counted) but within 288 px of it, with no vehicle within 96 px.
	static void traffic() {
		// Both people and cars wait for a second since the last spawn of either.
		if ((trafficTime += Obj_g.b_) < 1000)
			return;
		// A pedestrian needs a pavement point: collision byte 1 and ground 1.
		if (afint < PEOPLE && spot(1, 1)) {
			Entity o = spawnPerson(spotX, spotY, false, Obj_g.aintint_int(0, 2) == 0, -1);
			o.gboolean = true;
			o.abyteh_void((byte) 0, null);
			afint++;
			trafficTime = 0;
		}
		// The chosen lane's cell, node, side and lane width, kept across the scan below.
		int found = 0, cell = 0, node = 0, side = 0, lanes = 0;
		// The scan runs only while fewer than TRAFFIC cars drive.
		for (int c = 0; agint < TRAFFIC && c < aintss.length; c++)
			for (int k = 0; aintss[c] != null && k < aintss[c].length; k += 7)
				for (int d = 0; d < 4; d++) {
					// Two roads share an int: even sides read the high half and odd sides the low
					// one, from column 2 + d / 2; side 3 reads column 3's low 16 bits. A negative
					// size has no road.
					int size = (short) (aintss[c][k + 2 + d / 2] >> ((d & 1) == 0 ? 16 : 0)), gap = Math.max(1, size / 2);
					int x = Obj_g.bint_int(Entity.aintintintintint_int(c, k / 7, d, 0, gap)) - Obj_d.cint_int(0);
					int y = Obj_g.bint_int(Entity.bintintintintint_int(c, k / 7, d, 0, gap)) - Obj_d.dint_int(0);
					// The lane point must be off the screen and its 48 px margin, yet within 288
					// px of the screen.
					boolean fit = size >= 0 && x > -288 && y > -288 && x < Obj_g.e_int() + 288 && y < Obj_g.f_int() + 288
							&& (x < -48 || y < -48 || x >= Obj_g.e_int() + 48 || y >= Obj_g.f_int() + 48);
					// Any car or vehicle (types 3 and 2) within 96 px of the point rejects it.
					for (Entity o = Entity.dh; o != null && fit; o = o.bh)
						fit = o.abytes[0] != 2 && o.abytes[0] != 3 || Obj_g.fintint_int(Obj_g.bint_int(o.gint) - Obj_d.cint_int(0) - x, Obj_g.bint_int(o.hint) - Obj_d.dint_int(0) - y) > 96;
					// The n-th fitting lane replaces the choice when Obj_g.aintint_int(0, n) gives
					// 0, which, drawn evenly from 0..n-1, leaves every fitting lane an equal
					// chance without storing them.
					if (fit && Obj_g.aintint_int(0, ++found) == 0) {
						cell = c;
						node = k / 7;
						side = d;
						lanes = gap;
					}
				}
		if (found > 0) {
			int[] sets = { 3, 4, 5 };
			// Facing (side ^ 2) << 2: side 0 gives 8, 1 gives 12, 2 gives 0, 3 gives 4, so the car
			// faces opposite its road's side.
			Entity o = spawnVehicle(aintss[cell][node * 7], aintss[cell][node * 7 + 1], (side ^ 2) << 2, 3, sets[Obj_g.aintint_int(0, 3)]);
			o.cintintintint_void(cell, node, side, lanes);
			// Slot 15 starts as a copy of slot 1.
			o.abytes[15] = o.abytes[1];
			o.setDriveTarget(cell, node, side, lanes);
			agint++;
			trafficTime = 0;
		}
	}

	// After wasted or busted: busted costs $1200 as a death does (Entity.handlePlayerCommand), the player
	// is back at his start, whole.
	static void respawn() {
		// Busted with $1200 or less costs nothing; the shown money jumps to the new value rather
		// than counting down.
		if (Zboolean && money > 1200)
			vint = money -= 1200;
		Yboolean = Zboolean = false;
		hh.gint = homeX;
		hh.hint = homeY;
		// Health back to its maximum in slot 1.
		hh.ashorts[0] = hh.ashorts[1];
		hh.dint = 0;
		hh.setPlayerState(0);
		Entity.setAction(hh, 0, hh.abytes[1], -1);
		bshort = 0;
		arint = 0;
		centreCamera(homeX, homeY);
	}

	// The mission failed: its text (aCint) shows and play goes on free.
	static void failMission() {
		// The failure text is shown before endMission resets the mission's fields.
		message(aCint);
		endMission();
	}

	// The objective is met: its reward, then the next objective or the mission passed.
	static void completeObjective() {
		int[] r = missions[aMint];
		// The reward is the sixth value of the objective's block.
		int reward = r[8 + 6 * step];
		iint_void(reward);
		dintint_void(reward, 1);
		Lboolean = false;
		// The next step exists when its block starts inside the row: a row of 15 holds two steps,
		// so step 1 starts at 9 and step 2 at 15 ends it.
		if (3 + 6 * ++step < r.length)
			objective();
		else {
			// A passed mission's marker is no longer tested or drawn.
			passed |= 1 << aMint;
			endMission();
			// Shown after endMission; the bonus set in this frame stays in front of it.
			dintintboolean_void(4, -1, false);
		}
	}

	// The object the mission tracks (the mission item dropped by its carrier).
	static void hh_void(Entity o) {
		fh = gh = o;
	}

	// A pickup of a level slot was taken: the selection pointer leaves it.
	static void fh_void(Entity item) {
		if (item == gh)
			gh = null;
	}

	// A racer's step along its route (Entity, at its nodes and each 200 ms between): its position
	// may be the leader's (cbyte), which the others are moved up to.
	static void gh_void(Entity car) {
		if (car.abytes[16] > cbyte)
			cbyte = car.abytes[16];
	}

	// A pickup's contents: a weapon's ammo (1..9), money (10), health (11), armour (12).
	static void cintintboolean_void(int item, int amount, boolean mission) {
		// Ammo goes through Entity; health stops at the maximum in slot 1 and armour at 100; other
		// items do nothing.
		if (item >= 1 && item <= 9)
			Entity.setAmmo(item, amount);
		else if (item == 10)
			money += amount;
		else if (item == 11)
			hh.ashorts[0] = (short) Math.min(hh.ashorts[1], hh.ashorts[0] + amount);
		else if (item == 12)
			bshort = (short) Math.min(100, bshort + amount);
	}

	// A per-block entry (a hidden package) is found: it goes, and pays.
	static void aintint_void(int cell, int i) {
		// Clearing the active short makes aintint_boolean false for it.
		ashortss[cell][i * 4 + 3] = 0;
		money += 500;
		message(1754);
	}

	// The player died (0 by a person, 1 by a car, 2 a fall): a shake.
	static void kint_void(int cause) {
		mint_void(500);
	}

	// The side the player was hit from, 0..3, shown for a second.
	static int hitSide = -1, hitTime;

	static void nint_void(int side) {
		hitSide = side;
		hitTime = gameTime;
	}

	// After wasted or busted, or a mission's end: the mission, its object, marker, region, item,
	// locked weapon and scene are gone; the race's racers (one stopped at the route's end, which
	// Entity marks with type 4, too) leave their route and race mode as traffic.
	static void endMission() {
		// A scene running takes the player's script away.
		if (Lboolean)
			hh.abytes[2] = -1;
		// Only racers of type 3 or 4 are released; wrecks and other types are left.
		for (int k = 0; ahs != null && k < ahs.length; k++)
			if (ahs[k].abytes[0] == 3 || ahs[k].abytes[0] == 4) {
				ahs[k].abytes[0] = 3;
				ahs[k].abytes[2] = -1;
				// Bits 0x800 and 0x4 are cleared.
				ahs[k].dint &= ~0x804;
				ahs[k].abyteh_void((byte) 0, null);
			}
		ahs = null;
		Mboolean = false;
		aOint = 0;
		followedCarLeavesItsRoute();
		aMint = aQint = aUint = aVint = -1;
		fh = gh = null;
		aTint = 11;
		dshort = 0;
		Uboolean = Lboolean = false;
	}

	// The marker and selection (-1, -2: none).
	static void aintintboolean_void(int a, int b, boolean c) {
		aUint = a;
		aVint = b == -2 ? -1 : b;
	}

	// The HUD over play: health and armour, money, weapon and ammo, wanted stars, the start
	// markers of the missions, the mission's region, the scope's view, the side the player was
	// hit from, the message box.
	static void drawHud(Graphics g) {
		SpriteBank font = abs[2];
		Entity p = bh != null ? bh : hh;
		// hints is indexed by the slot Entity.aint_int gives for the weapon in hand.
		int ammo = hints[Entity.aint_int(p.abytes[3])], x0 = Obj_d.cint_int(0), y0 = Obj_d.dint_int(0);
		g.setColor(0x400000);
		g.fillRect(8, 8, 100, 8);
		g.setColor(0xFF2020);
		// A 100 px health bar: 50 of 200 fills 25 px; negative health draws nothing and a zero
		// maximum counts as 1.
		g.fillRect(8, 8, 100 * Math.max(0, hh.ashorts[0]) / Math.max(1, hh.ashorts[1]), 8);
		g.setColor(0x40A0FF);
		// Armour 0..100 is drawn as that many px.
		g.fillRect(8, 18, bshort, 4);
		font.drawText(g, "$" + vint, 8, 24, Graphics.TOP | Graphics.LEFT);
		// An ammo word of 0x00030012 reads "18 +3": low half rounds, high half spare clips.
		if (p.abytes[3] != 0)
			font.drawText(g, "W" + p.abytes[3] + (Bboolean ? " reload" : " " + (ammo & 0xFFFF) + " +" + (ammo >> 16)), 8, 40, Graphics.TOP | Graphics.LEFT);
		// Five stars, lit up to the wanted level.
		for (int i = 0; i < 5; i++) {
			g.setColor(i < tint ? 0xFFD000 : 0xA04070);
			g.fillArc(116 + 20 * i, 4, 16, 16, 0, 360);
		}
		g.setColor(0xFFFF00);
		// Start markers show only in free roam, in px less the camera.
		for (int m = 0; aMint == -1 && m < missions.length; m++)
			if ((passed >> m & 1) == 0)
				g.drawArc(missions[m][1] - x0 - 12, missions[m][2] - y0 - 12, 24, 24, 0, 360);
		// The region is drawn from zone aUint of block cell aVint.
		if (aVint != -1)
			g.drawRect(Obj_g.bint_int(nintint_int(aVint, aUint)) - x0, Obj_g.bint_int(ointint_int(aVint, aUint)) - y0, pintint_int(aVint, aUint), qintint_int(aVint, aUint));
		if (Nboolean) {
			g.setColor(ch != null ? 0xFF0000 : 0xFFFFFF);
			g.drawRect(aiint, ajint, akint, alint);
			g.drawLine(aiint + akint / 2, ajint, aiint + akint / 2, ajint + alint);
			g.drawLine(aiint, ajint + alint / 2, aiint + akint, ajint + alint / 2);
			font.drawText(g, "" + abyte, aiint, ajint + alint, Graphics.TOP | Graphics.LEFT);
		}
		// The hit indicator stays for 1000 ms of gameTime.
		if (hitSide != -1 && gameTime - hitTime < 1000) {
			g.setColor(0xFF0000);
			// Even sides are vertical strips, odd ones horizontal: 0 the right edge at 630, 2 the
			// left, 1 the top, 3 the bottom at 350, laid out for a 640 x 360 screen.
			g.fillRect(hitSide == 0 ? 630 : 0, hitSide == 3 ? 350 : 0, hitSide % 2 == 0 ? 10 : 640, hitSide % 2 == 0 ? 360 : 10);
		}
		// The box shows while its time since axint is under awint ms and bString is not the empty
		// literal.
		if (bString != "" && gameTime - axint < awint) {
			g.setColor(0);
			// 18 px a line plus 8, starting at 250.
			g.fillRect(170, 250, 300, 8 + 18 * messageLines[0]);
			for (int i = 0; i < messageLines[0]; i++)
				font.drawText(g, bString.substring(messageLines[2 * i + 1], messageLines[2 * i + 2]), 320, 254 + 18 * i, Graphics.TOP | Graphics.HCENTER);
		}
	}

	// The player got out of his car (or it died): the car's sound stops.
	static void x_void() {
		// Track 0 stops the car's sound through the music channel.
		gint_void(0);
	}

	// Music: a track starts (1..6, sound n of the pack, looping on Animation's channel), 0 stops it.
	static void jint_void(int track) {
		oint = track;
		if (track == 0)
			Animation.queueStop(0);
		else
			Animation.queuePlay(0, track, 0, 0, 0);
	}

	static void gint_void(int n) {
		// Sounds by number go through the music channel.
		jint_void(n);
	}

	// The player fired a weapon: the shot sounds.
	static void hint_void(int weapon) {
		bintintboolean_void(1, 19, true);
	}

	// Aiming ends: the camera back on the player.
	static void bh_void(Entity o) {
		adint = 8;
	}

	// The special people of set 27 and the ordinary kinds that a record registers (for the
	// lookups by level id).
	static void ch_void(Entity o) {
		dh_void(o);
	}

	static void dh_void(Entity o) {
		// Only a person carrying item 11 takes the selection pointer.
		gh = o.abytes[8] == 11 ? o : gh;
	}

	// Goes to a screen (Entity: 32 a shop, 33 a building); TouchControls lays its touch controls out anew.
	static void setState(int s) {
		state = s;
		// TouchControls rebuilds its layout on the next frame.
		TouchControls.aboolean = true;
	}

	// Vibrates for ms.
	static void mint_void(int ms) {
		((android.os.Vibrator) device.impl.Device.getInstance().getActivity().getSystemService(android.content.Context.VIBRATOR_SERVICE)).vibrate(ms);
	}

	// ---- Sound: Animation's one channel; while Obj_g.aboolean is set (the sound option off) it
	// drops the plays.

	// The volume option in percent.
	static int volume = 100;

	// Plays sound id once (a: its channel priority; b: it plays even over a higher one); along
	// keeps when the shot (19) last played, which Entity spaces out.
	static void bintintboolean_void(int a, int id, boolean b) {
		// Played once on channel a with no delay.
		Animation.queuePlay(a, id, 1, 0, 0);
		if (id == 19)
			along = System.currentTimeMillis();
	}

	// ---- Doors and zones.

	// A state change (5, 1: through a door): the screen fades and the player comes out at the
	// door's target.
	static void abytebyte_void(byte s, byte arg) {
		if (s == 5)
			hh.q_void();
	}

	// A zone trigger: the player is put at (x, y), fx.
	static void gintintintint_void(int x, int y, int a, int b) {
		hh.gint = x;
		hh.hint = y;
		centreCamera(x, y);
	}

	// After a door: the effects and marks of the old place go.
	static void r_void() {
		effects = 0;
		marks = 0;
	}

	// An interior is loaded into the spare block: it is the current one.
	static void oint_void(int id) {
		xint = id;
	}

	// ---- Screens: each frame's update reads the keys (touches reach it as keys through TouchControls)
	// and paint draws the screen, where TouchControls lays out its touch areas, with TouchControls's buttons.
	// States: 4 loading, then tap to go on; 5 exit (soft keys); 7 the main menu; 12 options (a
	// left / right choice); 13 help (swipe pages); 17 play; 28 pause (Nint 0 its list, 4 quit or
	// not); 29 about (a soft key); 32 a shop (yes / no); 33 a building (a list).

	// The choice (Rint) and first row shown (Sint) of a menu, list or yes / no; the list's rows; the
	// help page.
	static int Rint, Sint, Tint = 3, baint;
	// Pause: its sub-screen (Nint), the choice of its list (Jint) and of its buttons (Kint); the
	// list's rows (Lint), first row (Iint), rows shown (Mint) and row height (Hint).
	static int Nint, Jint, Kint, Lint, Iint, Mint, Hint;
	// The main menu's items (text ids); the last three are the small squares.
	static int[] jints = { 1900, 1901, 1902, 1903, 1904 };
	// After code 3300 on the main menu the code digits go to eint_void; the last digit (-1 none).
	static boolean fboolean;
	static byte ebyte = -1;
	// Modes of play's touch controls that nothing here sets: only the soft keys (kboolean), the game
	// buttons hidden (rboolean), the left soft key (lboolean), two choices (mboolean), the action
	// button for a frame (Gboolean), the buttons over a dialogue (aRint); the help pages' left soft
	// key (sboolean). The '#' button (next weapon) shows in play (iboolean).
	static boolean kboolean, rboolean, lboolean, mboolean, Gboolean, sboolean, iboolean = true;
	static int aRint;

	// A key pressed this frame: either of two game keys (Obj_g's index).
	private static boolean key(int a, int b) {
		return Obj_g.cint_boolean(a) || Obj_g.cint_boolean(b);
	}

	// One frame of the screen shown: the arrows (and 2, 4, 6, 8) move the choice, fire (or 5)
	// takes it, the soft keys say yes and go back.
	static void updateScreen() {
		// Down and right give +1, up and left -1; opposite keys cancel.
		int move = (key(2, 14) ? 1 : 0) - (key(1, 8) ? 1 : 0) + (key(4, 12) ? 1 : 0) - (key(3, 10) ? 1 : 0);
		boolean ok = key(5, 11), yes = Obj_g.cint_boolean(18), back = Obj_g.cint_boolean(19);
		// Without a touch, the last menu item is left out.
		int n = jints.length - (TouchScreen.wasTouched() ? 0 : 1);
		switch (state) {
		case 4:
			// The frame after the loading screen shows, the game loads; then it waits for a tap.
			if (hh == null) {
				// The loading text shows in the frame before, while hh is null; newGame leaves
				// state 17, which is put back to 4 so the player taps to start.
				newGame();
				state = 4;
			} else if (ok)
				setState(17);
			break;
		case 5:
			// Exit or not.
			if (yes)
				GloftGAN3.instance.destroyApp(true);
			else if (back)
				setState(7);
			break;
		case 7:
			// The main menu: each item's screen; the right soft key asks to exit.
			Rint = (Math.max(Rint, 0) + move + n) % n;
			// The choice wraps: with 4 items, 0 and an up move give 3. Items map in order to
			// loading, options, help, about and exit.
			if (back)
				setState(5);
			else if (ok)
				setState(new int[] { 4, 12, 13, 29, 5 }[Rint]);
			break;
		case 12:
		case 13:
		// In options any arrow flips the sound; in help the page stays within 0..2.
		case 29:
			// Options: an arrow turns the sound on or off; help: the arrows turn its three pages.
			if (state == 12)
				Obj_g.aboolean ^= move != 0;
			else if (state == 13)
				baint = Math.max(0, Math.min(2, baint + move));
			if (back)
				setState(7);
			break;
		case 17:
			// The right soft key pauses: the pause list of three rows.
			if (back) {
				// The pause list opens at its first row: three rows, all shown, 40 px each.
				Nint = Jint = Iint = 0;
				Lint = Mint = 3;
				Hint = 40;
				setState(28);
			}
			break;
		case 28:
			// Pause: resume, sound on or off, quit (asked: yes or no).
			if (Nint == 0) {
				// Rows: 0 resume, 1 sound, 2 quit, which opens the yes/no with no chosen.
				Jint = (Math.max(Jint, 0) + move + 3) % 3;
				if (back || ok && Jint == 0)
					setState(17);
				else if (ok && Jint == 1)
					Obj_g.aboolean ^= true;
				else if (ok) {
					Nint = 4;
					Kint = 1;
					TouchControls.aboolean = true;
				}
			} else {
				// Two buttons wrap: 0 yes, 1 no.
				Kint = (Math.max(Kint, 0) + move + 2) % 2;
				if (ok && Kint == 0) {
					// Yes ends the game and clears hh, so the next start loads anew.
					endGame();
					setState(7);
				} else if (ok) {
					Nint = 0;
					TouchControls.aboolean = true;
				}
			}
			break;
		case 32:
			// Yes buys ammo for the pistol's slot.
			Rint = (Math.max(Rint, 0) + move + 2) % 2;
			// Buying costs $500; with less, yes only closes the shop.
			if (ok && Rint == 0 && money >= 500) {
				money -= 500;
				Entity.setAmmo(1, 9);
			}
			if (ok)
				setState(17);
			break;
		case 33:
			// Health or armour, or leave.
			Rint = (Math.max(Rint, 0) + move + Tint) % Tint;
			// Health costs $100 and armour $200; the third row leaves.
			if (ok && Rint < 2 && money >= 100 * (Rint + 1)) {
				money -= 100 * (Rint + 1);
				if (Rint == 0)
					q_void();
				else
					o_void();
			}
			if (back || ok && Rint == 2)
				setState(17);
			break;
		}
	}

	// Draws the screen shown (play is drawn already), then TouchControls's buttons.
	static void drawScreen(Graphics g) {
		int n = jints.length - (TouchScreen.wasTouched() ? 0 : 1);
		boolean blink = TouchControls.isSelectionLit();
		switch (state) {
		case 4:
			text(g, getText(hh == null ? 1905 : 1906), 320, 170);
			break;
		case 5:
			text(g, getText(1907), 320, 150);
			break;
		case 7:
			// The last three items are squares on the right: with 5 items, 0 and 1 are bars and
			// 2..4 squares at y 165, 227 and 289.
			for (int i = 0; i < n; i++)
				if (i < n - 3)
					item(g, getText(jints[i]), 158, 148 + 42 * i, 303, 42, i == Rint && blink);
				else
					item(g, getText(jints[i]), 555, 165 + 62 * (i - n + 3), 62, 62, i == Rint && blink);
			if (fboolean)
				text(g, getText(1929) + " " + ebyte, 320, 100);
			break;
		case 12:
			text(g, getText(Obj_g.aboolean ? 1912 : 1911), 320, 170);
			if (TouchControls.isButtonShown(4)) {
				item(g, "<", 0, 150, 58, 58, lit(4));
				item(g, ">", 582, 150, 58, 58, lit(6));
			}
			break;
		case 13:
			text(g, getText(1913 + baint), 320, 140);
			break;
		case 29:
			text(g, getText(1916), 320, 150);
			break;
		case 28:
			if (Nint == 0) {
				TouchControls.setListOrigin(170, 110, 300, 0);
				// Row 1 shows the sound state; the others use 1917 + i / 2, so row 0 is 1917 and
				// row 2 is 1918.
				for (int i = 0; i < Lint; i++)
					item(g, getText(i == 1 ? (Obj_g.aboolean ? 1912 : 1911) : 1917 + i / 2), 170, 110 + Hint * i, 300, Hint, i == Jint && blink);
			} else {
				text(g, getText(1919), 320, 120);
				item(g, getText(1908), 175, 177, 114, 37, Kint == 0 && blink);
				item(g, getText(1909), 311, 177, 114, 37, Kint == 1 && blink);
			}
			break;
		case 32:
			text(g, getText(1920), 320, 110);
			item(g, getText(1908), 188, 162, 114, 37, Rint == 0 && blink);
			item(g, getText(1909), 338, 162, 114, 37, Rint == 1 && blink);
			break;
		case 33:
			for (int i = 0; i < Tint; i++)
				item(g, getText(1921 + i), 168, 151 + 47 * i, 303, 44, i == Rint && blink);
			break;
		}
		// Play's pad, a ring that leaves the world seen, its direction lit; the buttons: action (0), fire (5) and '*' (11) where TouchControls
		// draws them, '#' (10) and pause (14), which TouchControls gives nothing to draw, at their touch
		// areas; the soft keys.
		if (TouchControls.fboolean) {
			g.setColor(0xC0C0C0);
			g.drawArc(2, 178, 180, 180, 0, 360);
			for (int b = 1; b < 10; b++)
				if (b != 5 && TouchControls.abooleans[b]) {
					g.setColor(0xE0A000);
					// Directions 1..9 make a 3 x 3 grid around the pad's middle, 55 px apart; 5,
					// the middle, is never lit. Direction 1 is at 17, 193.
					g.fillArc(72 + ((b - 1) % 3 - 1) * 55, 248 + ((b - 1) / 3 - 1) * 55, 40, 40, 0, 360);
				}
		}
		// A row is a button id and its text id, plus a fixed box for the buttons TouchControls
		// does not place.
		int[][] buttons = { { 0, 1925 }, { 5, 1924 }, { 11, 1928 }, { 10, 1927, 534, 0, 106, 84 }, { 14, 1926, 3, 60, 70, 70 } };
		for (int[] b : buttons)
			if (TouchControls.isButtonShown(b[0]))
				if (b.length > 2)
					item(g, getText(b[1]), b[2], b[3], b[4], b[5], lit(b[0]));
				else
					item(g, getText(b[1]), TouchControls.getButtonX(b[0]), TouchControls.getButtonY(b[0]), 62, 62, lit(b[0]));
		// The exit screen's soft keys read yes and no; others show the one label 1910.
		if (TouchControls.isLeftSoftKeyShown() && TouchControls.isButtonShown(12))
			item(g, getText(state == 5 ? 1908 : 1910), 0, TouchControls.eboolean ? 0 : 310, TouchControls.eboolean ? 52 : 86, TouchControls.eboolean ? 52 : 50, lit(12));
		if (TouchControls.isRightSoftKeyShown() && TouchControls.isButtonShown(13))
			item(g, getText(state == 5 ? 1909 : 1910), 554, 310, 86, 50, lit(13));
		// TouchControls's highlights hold for the frame they are drawn in.
		java.util.Arrays.fill(TouchControls.abooleans, false);
		TouchControls.drawCheatPads(g);
	}

	// Whether TouchControls's button b shows pressed: touched, or blinking before its delayed press.
	private static boolean lit(int b) {
		// bboolean gates the blink of a button waiting on its delayed press.
		return TouchControls.abooleans[b] || TouchControls.bboolean && TouchControls.isDelayedButtonLit(b);
	}

	// A control: a box, bright while chosen or pressed, with its word in the middle.
	private static void item(Graphics g, String s, int x, int y, int w, int h, boolean on) {
		g.setColor(on ? 0xE0A000 : 0x404060);
		g.fillRect(x, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, w - 1, h - 1);
		// The word's top is 9 px above the box's middle.
		text(g, s, x + w / 2, y + h / 2 - 9);
	}

	// Text centred on x, wrapped to 560 px, its lines going down from y.
	private static void text(Graphics g, String s, int x, int y) {
		// Lines come as a count in [0], then a start and end pair each; they are 20 px apart.
		short[] lines = abs[2].wrapText(s, 560, 200);
		for (int i = 0; i < lines[0]; i++)
			abs[2].drawText(g, s.substring(lines[2 * i + 1], lines[2 * i + 2]), x, y + 20 * i, Graphics.HCENTER | Graphics.TOP);
	}

	// Whether TouchControls refuses a touch on item hit of the screen (-1 none): no screen refuses one.
	static boolean fint_boolean(int hit) {
		// Always false, so every touch reaches its item.
		return false;
	}

	// Play's fire mode for TouchControls: the weapon in hand (0 fists: fire by tap; 9 the rocket: aim, '*').
	static int l_int() {
		// The weapon in the player's hand; fists and the rocket change how TouchControls fires.
		return hh.abytes[3];
	}

	// The hidden pad codes in play (TouchControls). 1100: every weapon, with full ammo.
	static void p_void() {
		zboolean = Aboolean = true;
		// Slots 1..10 get 99; slot 0 keeps its ammo.
		for (int w = 1; w < hints.length; w++)
			Entity.setAmmo(w, 99);
	}

	// 1300: full health.
	static void q_void() {
		hh.ashorts[0] = hh.ashorts[1];
	}

	// 2100: money.
	static void l_void() {
		iint_void(10000);
	}

	// 2300: the wanted level cleared; 3100: one higher.
	static void m_void() {
		Entity.setWantedLevel(0);
	}

	static void n_void() {
		// Capped at level 5.
		Entity.setWantedLevel(Math.min(tint + 1, 5));
	}

	// 3200: full armour.
	static void o_void() {
		bshort = 100;
	}

	// A code digit after 3300 on the main menu turns a cheat on or off for the games that follow:
	// 1 immortal, 2 police immortal, 3 no impact damage.
	void eint_void(int digit) {
		// The digit is kept for display; any digit other than 1 or 2 flips no impact damage.
		ebyte = (byte) digit;
		if (digit == 1)
			eboolean = !eboolean;
		else if (digit == 2)
			acboolean = !acboolean;
		else
			adboolean = !adboolean;
	}

	protected void pointerPressed(int x, int y) {
		// Touches go to TouchControls, which turns them into keys at the start of each frame.
		TouchControls.getInstance(this).pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		TouchControls.getInstance(this).pointerDragged(x, y);
	}

	protected void pointerReleased(int x, int y) {
		TouchControls.getInstance(this).pointerReleased(x, y);
	}

	public void keyPressed(int key) {
		// Keys are recorded in Obj_g and read as this frame's keys by updateScreen and Entity.
		Obj_g.keyPressed(key);
	}

	public void keyReleased(int key) {
		Obj_g.keyReleased(key);
	}
}
