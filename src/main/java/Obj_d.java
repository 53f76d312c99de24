/*
 * Loads a level map from entry 0 of the open pack and answers position queries against it, with
 * all state in static fields shared by every caller. loadMap must run first, while "lvl" is the
 * open pack: it fills the block grid, the block sizes, the layer table and the tile kinds that
 * every other method reads. The converters turn fixed-point or pixel positions into block cells,
 * tile indices, columns and rows. setCamera keeps the single layer's camera inside the map.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

// The map: a grid of blocks, cint x dint outdoors plus one more row whose last block is the
// interior slot, each block gint_int(0) x hint_int(0) tiles of 24 px; the tile kinds, and the
// camera. All positions here are in px unless a method says fixed point.
final class Obj_d {
	// Block id (area) of each block cell, row-major, cint a row; the low 6 bits are the id.
	static byte[] abytes;
	// Block width and height in px.
	static int aint, bint;
	// Blocks a row; block rows outdoors (the interior row comes after them).
	static int cint, dint;
	// Number of block cells; cell eint - 1 is the interior slot.
	static int eint;
	// Block id of the interior, written into the slot by a door.
	static int fint;
	// Map width and height in tiles (iint is also the tile row stride).
	static int iint, jint;
	// Block width and height in px, as the slope and cover tables count them.
	static int kint, lint;
	// Per layer: camera x, camera y (px), block width, block height (tiles).
	static int[][] aintss;
	// Tile kind of each tile, row-major, iint a row; MainCanvas's tile tables are indexed by it.
	static byte[] tileKinds;

	// Loads the map from entry 0 of the open pack "lvl": shorts cint, dint, block width and
	// height in tiles, fint; the block ids (a byte per cell); the legend (a UTF string whose
	// character k stands for tile kind k); then a UTF string a tile row.
	static void loadMap() {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(Obj_g.getEntry(0)));
		try {
			cint = in.readShort();
			dint = in.readShort();
			int w = in.readShort();
			int h = in.readShort();
			fint = in.readShort();
			// The extra row holds the interior slot: with cint 4 and dint 3 there are 16 cells,
			// and cell 15 is the slot.
			eint = cint * (dint + 1);
			abytes = new byte[eint];
			in.readFully(abytes);
			// Blocks 10 tiles wide give 240 px, stored both in aint and in kint.
			aint = kint = w * 24;
			bint = lint = h * 24;
			aintss = new int[][] { { 0, 0, w, h } };
			// The tile map spans every block, including the interior row: 4 blocks of 10 tiles
			// make iint 40.
			iint = cint * w;
			jint = (dint + 1) * h;
			String legend = in.readUTF();
			tileKinds = new byte[iint * jint];
			for (int r = 0; r < jint; r++) {
				String row = in.readUTF();
				// A character missing from the legend gives indexOf -1, stored as tile kind -1; a
				// row shorter than iint makes charAt throw.
				for (int c = 0; c < iint; c++)
					tileKinds[r * iint + c] = (byte) legend.indexOf(row.charAt(c));
			}
		} catch (IOException e) {
			// A truncated entry aborts the caller unchecked, and fields assigned before the
			// failure keep their new values.
			throw new RuntimeException(e);
		}
	}

	// Origin x of a block cell.
	static int aint_int(int cell) {
		// With cint 4 and aint 240, cell 6 sits in column 6 % 4 = 2, so its x is 480.
		return cell % cint * aint;
	}

	// Origin y of a block cell.
	static int bint_int(int cell) {
		return cell / cint * bint;
	}

	// Block cell of a fixed-point position; -1 off the map.
	static int getBlockCell(int x, int y) {
		// The position is converted from fixed point to px first; the bounds are the whole tile
		// map, interior row included.
		x = Obj_g.bint_int(x);
		y = Obj_g.bint_int(y);
		if (x < 0 || y < 0 || x >= eint_int(0) || y >= fint_int(0))
			return -1;
		// With 240 px blocks and cint 4, px (500, 100) falls in row 0, column 2, giving cell 2.
		return y / bint * cint + x / aint;
	}

	// Block id of a fixed-point position (on the map).
	static int getBlockIdAt(int x, int y) {
		// The position must be on the map; off it, getBlockCell gives -1 and the array read
		// throws.
		return abytes[getBlockCell(x, y)] & 63;
	}

	// Tile index of a point, row-major (the index MainCanvas.kintint_int reads); -1 off the map.
	static int aintintint_int(int layer, int x, int y) {
		// Takes px, not fixed point, and ignores the layer because there is only one.
		return x < 0 || y < 0 || x >= eint_int(0) || y >= fint_int(0) ? -1 : y / 24 * iint + x / 24;
	}

	// Tiles a row.
	static int c_int() {
		return iint;
	}

	// Tile rows.
	static int d_int() {
		return jint;
	}

	// Tile column of x (the stride is that of the tile index).
	static int dintint_int(int x, int stride) {
		// Columns are 24 px wide whatever the stride.
		return x / 24;
	}

	// Tile row of y.
	static int eintint_int(int layer, int y) {
		return y / 24;
	}

	// Layer width.
	static int eint_int(int layer) {
		return iint * 24;
	}

	// Layer height.
	static int fint_int(int layer) {
		return jint * 24;
	}

	// Block width of a layer in tiles.
	static int gint_int(int layer) {
		return aintss[layer][2];
	}

	// Block height of a layer in tiles.
	static int hint_int(int layer) {
		return aintss[layer][3];
	}

	// Camera x of a layer: screen x = world x - camera x.
	static int cint_int(int layer) {
		return aintss[layer][0];
	}

	// Camera y of a layer.
	static int dint_int(int layer) {
		return aintss[layer][1];
	}

	// Moves the camera's top left to (x, y), kept so the screen stays on the map.
	static void setCamera(int x, int y) {
		// On a 960 px wide map with the 640 px screen, x is held in 0..320; on a map narrower than
		// the screen the upper limit is negative, and the max makes it 0.
		aintss[0][0] = Math.max(0, Math.min(x, eint_int(0) - Obj_g.e_int()));
		aintss[0][1] = Math.max(0, Math.min(y, fint_int(0) - Obj_g.f_int()));
	}

	// Full redraw of the background after a jump of the camera: the map is drawn whole every
	// frame (MainCanvas.drawMap), so there is nothing kept to refresh.
	static void b_void() {
	}
}
