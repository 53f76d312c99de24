/*
 * Runs once per build. main walks the pack directories in sorted name order, and for each one it
 * calls pack, which turns the numbered sources into a pack image; main then writes that image as a
 * container and lists it in the index. While packing, every source is also appended to the static
 * res and table buffers and counted in entries, so table offsets run across all packs in that same
 * order. Only after the last pack does main write "table" and "res". The shared state is never
 * reset, so a second run in the same JVM would add to it.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeMap;
import javax.imageio.ImageIO;

// Build step: turns the readable data sources src/main/data/<pack>/<n>.<ext> into the game packs
// and writes them as the assets util.Device reads: the index "t" and one container "d<i>" per pack.
// A pack is: short count, then per entry byte kind, int length, the bytes (kind 0 data, 1 PNG,
// 2 WAV). Entry n comes from source n; a missing n is an empty entry. Each source is also an entry
// "<pack>\<n>" (".png" or ".wav" added by kind) of the assets T.loadTRes reads: "table" (see
// T.readDataTable; pack index 0) and "res", the entries one after another, PNGs without their
// 8-byte signature and 12-byte IEND chunk. Sources by extension:
//   .txt    the data language, kind 0: "#" comments; b/s/i write each value as byte/short/int,
//           "u" writes the rest of the line with writeUTF.
//   .shape  a PNG, kind 1, drawn from lines "size W H" then shapes on a transparent ground:
//           "rect X Y W H C", "oval X Y W H C", "tri X1 Y1 X2 Y2 X3 Y3 C",
//           "rrect CX CY L W DEG C" (an L by W rectangle centred on CX,CY, turned DEG degrees
//           counter-clockwise). Numbers may have decimals. C is 0xRRGGBB, or 0xAARRGGBB with alpha.
//           No anti-aliasing, so the key colour of a bank stays exact.
//   .tone   a WAV, kind 2, from "HZ MS": a plain square tone, 16-bit mono 11025 Hz.
//   .copy   kind 0, the bytes of the file whose path is its first line (a font the machine has).
public class Packer {
	/**
	 * Shared by every call to pack. res gets each source's bytes in pack-directory order, and
	 * table gets one record per source whose offset is res.size() just before that source is
	 * appended, so offsets keep counting across packs.
	 */
	static ByteArrayOutputStream res = new ByteArrayOutputStream(), table = new ByteArrayOutputStream();
	/**
	 * Counts the sources that have a file, summed over all packs; main writes it as the int at the
	 * head of "table", so every pack must be done by then.
	 */
	static int entries;

	public static void main(String[] args) throws IOException {
		// args[0] holds the pack directories and args[1] is the output directory; ordinary files
		// directly under args[0] are ignored.
		File[] packs = new File(args[0]).listFiles(File::isDirectory);
		// Files sort by path string, so a pack named "10" comes before "2" and gets the lower
		// container number and the earlier res offsets.
		java.util.Arrays.sort(packs);
		File out = new File(args[1]);
		out.mkdirs();
		DataOutputStream index = new DataOutputStream(new FileOutputStream(new File(out, "t")));
		index.write(1); // version
		// Only the low 8 bits of the pack count are written, so 256 packs would read back as 0.
		index.write(packs.length);
		for (int p = 0; p < packs.length; p++) {
			byte[] pack = pack(packs[p]);
			Files.write(new File(out, "d" + p).toPath(), pack);
			index.write(1); // one entry per container: the pack itself
			index.writeUTF(packs[p].getName());
			// For each pack the index holds the entry count 1, the name as writeUTF and the
			// container length, which equals the size of d<p>.
			index.writeInt(pack.length);
		}
		index.close();
		DataOutputStream t = new DataOutputStream(new FileOutputStream(new File(out, "table")));
		// Records follow the count with nothing between them: name bytes ending in a comma, a
		// 4-byte offset and a 0 byte.
		t.writeInt(entries);
		table.writeTo(t);
		t.close();
		Files.write(new File(out, "res").toPath(), res.toByteArray());
	}

	static byte[] pack(File dir) throws IOException {
		// Keyed by the number before the first dot, so "3.txt" is 3 and the sources come out in
		// ascending order. A name without a dot or with a non-numeric prefix throws, and of two
		// sources with one number the one listFiles gave last is kept.
		TreeMap<Integer, File> sources = new TreeMap<>();
		for (File f : dir.listFiles())
			if (!f.getName().startsWith("."))
				sources.put(Integer.parseInt(f.getName().substring(0, f.getName().indexOf('.'))), f);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The count runs to the highest number: sources 0, 2 and 5 give 6 entries, with 1, 3 and 4
		// written as kind 0, length 0 and left out of table and res. writeShort keeps only 16
		// bits.
		int count = sources.isEmpty() ? 0 : sources.lastKey() + 1;
		out.writeShort(count);
		for (int n = 0; n < count; n++) {
			File f = sources.get(n);
			String name = f == null ? "" : f.getName();
			// Every kind is read as text lines first, even .copy, whose first line is the path to
			// copy.
			List<String> lines = f == null ? null : Files.readAllLines(f.toPath());
			int kind = 0;
			byte[] data = new byte[0];
			if (name.endsWith(".txt"))
				data = data(lines, f);
			else if (name.endsWith(".shape")) {
				kind = 1;
				data = png(lines);
			} else if (name.endsWith(".tone")) {
				kind = 2;
				// Only the first line is read: "440 200" gives 440 Hz for 200 ms.
				String[] t = lines.get(0).trim().split("\\s+");
				data = wav(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
			} else if (name.endsWith(".copy"))
				data = Files.readAllBytes(new File(lines.get(0).trim()).toPath());
			else if (f != null)
				throw new IOException("unknown source kind: " + f);
			if (f != null) {
				DataOutputStream t = new DataOutputStream(table);
				// The record name is the pack directory, a backslash, the number and the kind's
				// suffix, then a comma: pack "snd", source 3, kind 2 gives "snd\3.wav,". getBytes
				// uses the platform charset.
				t.write((dir.getName() + "\\" + n + new String[] { "", ".png", ".wav" }[kind] + ",").getBytes());
				// Where this source starts in res; no length is stored, only the 0 byte after it.
				t.writeInt(res.size());
				t.write(0);
				// The cut assumes ImageIO's output starts with the 8-byte signature and ends with
				// the 12-byte IEND chunk, so res gets only the chunks between them, while the pack
				// entry below keeps the whole PNG.
				res.write(kind == 1 ? java.util.Arrays.copyOfRange(data, 8, data.length - 12) : data);
				entries++;
			}
			// Written for every n, empty or not, so entry n always sits at position n in the pack.
			out.writeByte(kind);
			out.writeInt(data.length);
			out.write(data);
		}
		return bytes.toByteArray();
	}

	// The data language, compiled line by line.
	static byte[] data(List<String> lines, File f) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			if (line.isBlank() || line.startsWith("#"))
				continue;
			// Checked before splitting, so the text after "u " keeps its spaces and any "#", and a
			// bare "u" writes an empty string. writeUTF stores a 2-byte length, so text over 65535
			// encoded bytes throws without the file and line being added below.
			if (line.startsWith("u ") || line.equals("u")) {
				out.writeUTF(line.length() > 2 ? line.substring(2) : "");
				continue;
			}
			String[] t = line.trim().split("\\s+");
			try {
				for (int k = 1; k < t.length; k++) {
					// A token starting with "#" ends the values: "s 1 2 # x" writes two shorts.
					if (t[k].startsWith("#"))
						break;
					// Long.decode takes decimal, 0x and # hex, and reads a leading 0 as octal, so
					// "010" is 8. The write keeps only the low bits: "b 300" writes 44, because
					// 300 - 256 = 44.
					long v = Long.decode(t[k]);
					// The type is checked only when a value is written, so a line with an unknown
					// type and no values writes nothing and raises no error.
					switch (t[0]) {
					case "b": out.writeByte((int) v); break;
					case "s": out.writeShort((int) v); break;
					case "i": out.writeInt((int) v); break;
					default: throw new IOException("bad type");
					}
				}
			} catch (RuntimeException | IOException e) {
				// Wraps a bad number, an unknown type or a failed write with the file and its
				// 1-based line number.
				throw new IOException(f + ":" + (l + 1) + ": " + line, e);
			}
		}
		return bytes.toByteArray();
	}

	static byte[] png(List<String> lines) throws IOException {
		BufferedImage img = null;
		Graphics2D g = null;
		for (String line : lines) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] t = line.trim().split("\\s+");
			double[] v = new double[t.length - 1];
			for (int k = 1; k < t.length; k++)
				v[k - 1] = t[k].contains(".") ? Double.parseDouble(t[k]) : Long.decode(t[k]);
			if (t[0].equals("size")) {
				// Every shape needs a size line before it, since g stays null until then; a second
				// size line starts a new image and drops whatever was drawn before.
				img = new BufferedImage((int) v[0], (int) v[1], BufferedImage.TYPE_INT_ARGB);
				g = img.createGraphics();
				continue;
			}
			// The colour is the last value, and the cast through long keeps its low 32 bits. A
			// zero alpha byte is taken as opaque: 0xFF0000 draws 0xFFFF0000, while 0x80FF0000
			// draws half-transparent red, so alpha 0 cannot be given.
			int c = (int) (long) v[v.length - 1];
			g.setColor(new Color((c >>> 24) == 0 ? c | 0xFF000000 : c, true));
			switch (t[0]) {
			case "rect": g.fillRect((int) v[0], (int) v[1], (int) v[2], (int) v[3]); break;
			case "oval": g.fillOval((int) v[0], (int) v[1], (int) v[2], (int) v[3]); break;
			case "tri":
				// Corners are truncated to whole pixels, so 1.9 becomes 1.
				g.fillPolygon(new int[] { (int) v[0], (int) v[2], (int) v[4] }, new int[] { (int) v[1], (int) v[3], (int) v[5] }, 3);
				break;
			case "rrect":
				// Java2D's y axis points down, so a positive angle turns clockwise on screen; the
				// negation makes DEG turn counter-clockwise. The rectangle is built centred on
				// CX,CY and turned about that same centre.
				g.fill(AffineTransform.getRotateInstance(-Math.toRadians(v[4]), v[0], v[1])
						.createTransformedShape(new Rectangle2D.Double(v[0] - v[2] / 2.0, v[1] - v[3] / 2.0, v[2], v[3])));
				break;
			default: throw new IOException("unknown shape: " + line);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bytes);
		return bytes.toByteArray();
	}

	static byte[] wav(int hz, int ms) throws IOException {
		// The sample count truncates: 200 ms gives 11025 * 200 / 1000 = 2205 samples, or 4410 data
		// bytes. rate * ms overflows int above about 194783 ms.
		int rate = 11025, samples = rate * ms / 1000;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes("RIFF");
		// DataOutputStream writes big-endian while WAV wants little-endian, hence each
		// reverseBytes. The 36 counts "WAVE", the 24-byte fmt chunk and the 8-byte data header, so
		// 4410 data bytes give 4446.
		out.writeInt(Integer.reverseBytes(36 + samples * 2));
		out.writeBytes("WAVEfmt ");
		out.writeInt(Integer.reverseBytes(16));
		out.writeShort(Short.reverseBytes((short) 1)); // PCM
		out.writeShort(Short.reverseBytes((short) 1)); // mono
		out.writeInt(Integer.reverseBytes(rate));
		// The byte rate is the sample rate times 2 bytes a frame; the next two fields are that
		// frame size and 16 bits a sample.
		out.writeInt(Integer.reverseBytes(rate * 2));
		out.writeShort(Short.reverseBytes((short) 2));
		out.writeShort(Short.reverseBytes((short) 16));
		out.writeBytes("data");
		out.writeInt(Integer.reverseBytes(samples * 2));
		for (int i = 0; i < samples; i++)
			out.writeShort(Short.reverseBytes((short) ((i * 2L * hz / rate) % 2 == 0 ? 6000 : -6000)));
		return bytes.toByteArray();
	}
}
