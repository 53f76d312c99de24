/*
 * Serves named files out of one packed asset blob. `loadTRes` must run first: `readDataTable`
 * parses the "table" asset into parallel arrays of names and start offsets, and `getResData` reads
 * the whole "res" asset into `resData`. `getDataFile` looks a name up and copies the bytes from
 * that entry's offset up to the next entry's offset, or to the end of the blob for the last entry.
 * PNG entries are stored without their fixed signature and end chunk, and `getDataFile` adds them
 * back. `loadImage` decodes such data into an `Image`.
 */
package javax.microedition;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class T {

	static public boolean debug = true;

	public static boolean bolPaid = false;// paid version flag

	/**
	 * `picFileNames`, `fileIndexs` and `packsIndex` are parallel arrays with one slot per table
	 * entry; `fileIndexs` holds each entry's start offset in `resData`.
	 */
	static int picFileNum;
	public static String[] picFileNames;
	static int[] fileIndexs;
	private static byte[] packsIndex;
	private static byte[] resData;
	private static byte[] PNGSTARTBLOCK;
	private static byte[] PNGENDBLOCK;

	/**
	 * The table is an int entry count, then for each entry the name bytes ended by ',', followed
	 * by a 4-byte offset and one extra byte.
	 */
	static void readDataTable() {

		try {
			InputStream in = device.impl.Device.getInstance().getActivity()
					.getAssets().open("table");

			DataInputStream disTABLE = new DataInputStream(in);

			picFileNum = disTABLE.readInt();
			picFileNames = new String[picFileNum];
			fileIndexs = new int[picFileNum];
			packsIndex = new byte[picFileNum];

			int curFileIndex = 0;

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int c;
			int tablesize = disTABLE.available();
			for (int i = 0; i < tablesize; i++) {
				c = disTABLE.read();

				if (c == ',') {
					// The name is decoded with the platform default charset from the bytes
					// gathered since the previous entry.
					picFileNames[curFileIndex] = new String(baos.toByteArray());
					fileIndexs[curFileIndex] = disTABLE.readInt();
					packsIndex[curFileIndex] = disTABLE.readByte();
					baos.reset();
					curFileIndex++;
				} else {
					baos.write(c);
					continue;
				}

			}
			baos.close();
			disTABLE.close();
		} catch (Exception s) {
			s.printStackTrace();
		}

		if (debug) {
			DEBUG("read over table index");
		}
	}

	public static void DEBUG(String s) {
		if (debug)
			System.out.println(s);
	}

	public static byte[] getDataFile(String fileName) {
		DEBUG("getDataFile:" + fileName);
		// Names are compared in the table's form, with backslashes and lower case, so "/Img/A.png"
		// becomes "\img\a.png" and then "img\a.png".
		String s = fileName.replace('/', '\\').toLowerCase();
		if (s.charAt(0) == '\\') {
			s = s.substring(1, s.length());
		}

		byte[] data = null;
		try {
			// The last entry has no following offset, so its length comes from the blob size; with
			// offsets 0, 100, 250 and a 400-byte blob, entry 1 gets 150 bytes and the last entry
			// also gets 150.
			if (!s.equals(picFileNames[picFileNum - 1])) {
				for (int i = 0; i < picFileNum; i++) {
					if (s.equals(picFileNames[i])) {
						data = new byte[fileIndexs[i + 1] - fileIndexs[i]];
						System.arraycopy(resData, fileIndexs[i], data, 0,
								data.length);

						break;
					}
				}
			} else {
				int totalSize = resData.length;
				data = new byte[totalSize
						- fileIndexs[fileIndexs.length - 1]];
				System.arraycopy(resData, fileIndexs[fileIndexs.length - 1],
						data, 0, data.length);
			}
		} catch (Exception s1) {
			s1.printStackTrace();
		}

		// A name that is not in the table leaves `data` null and prints the normalised name.
		if (data == null) {
			String str = "\u6ca1\u951f\u63ed\u7889\u62f7" + s;
			System.out.println(str);
		}

		if (s.toLowerCase().endsWith(".png")) {
			data = makePngHeadTail(data);
		}
		return data;

	}

	/**
	 * The result is 20 bytes longer than the input, the 8-byte signature plus the 12-byte end
	 * chunk, so 100 stored bytes become 120.
	 */
	public static byte[] makePngHeadTail(byte[] data) {

		byte[] newData = new byte[data.length + PNGSTARTBLOCK.length
				+ PNGENDBLOCK.length];
		System.arraycopy(PNGSTARTBLOCK, 0, newData, 0, PNGSTARTBLOCK.length);
		System.arraycopy(data, 0, newData, PNGSTARTBLOCK.length, data.length);
		System.arraycopy(PNGENDBLOCK, 0, newData, PNGSTARTBLOCK.length
				+ data.length, PNGENDBLOCK.length);
		return newData;
	}

	/**
	 * Normalises the name, so "/bg" becomes "bg.png"; a missing entry or a decode exception gives
	 * null rather than throwing.
	 */
	public static Image loadImage(String file) {
		if (file.startsWith("/"))
			file = file.substring(1, file.length());
		if (!file.endsWith(".png"))
			file += ".png";
		Image img = null;
		try {
			byte b[] = getDataFile(file);
			if (b != null) {
				img = Image.createImage(b, 0, b.length);
			} else {
				DEBUG(file + "\u6ca1\u951f\u63ed\u7889\u62f7");
			}
		} catch (Exception e) {
			DEBUG("load image " + file + " error");
		}
		return img;
	}

	/**
	 * Concatenates "<assetFile>.part0" up to "part<num-1>" in order, sizing each part by
	 * `available()`; any failure returns null.
	 */
	private static byte[] writeNESFileLarge(String assetFile, int num) {
		InputStream in;
		ByteArrayOutputStream fos;
		try {
			fos = new ByteArrayOutputStream(1024 * 2048);
			// concatenate all asset parts into one buffer
			int totalLength = 0;
			for (int i = 0; i < num; i++) {
				in = Microedition.instance.getAssets().open(
						assetFile + ".part" + i);
				byte[] data = new byte[in.available()];
				totalLength += data.length;
				new DataInputStream(in).readFully(data);
				in.close();
				fos.write(data);
			}
			fos.flush();

			DEBUG("write bios to sdcard ok");
			return fos.toByteArray();
		} catch (Exception s) {
			s.printStackTrace();

		}
		return null;

	}

	/**
	 * The whole asset is read into one array sized by `available()`; exceptions during the read
	 * are ignored.
	 */
	static byte[] getResData(String file) {
		byte[] d = null;
		try {
			InputStream in = device.impl.Device.getInstance().getActivity()
					.getAssets().open(file);
			d = new byte[in.available()];
			new DataInputStream(in).readFully(d);
			in.close();
		} catch (Exception e) {

		}
		T.DEBUG("getResData length=" + d.length);
		return d;

	}

	/**
	 * The table must be read before the blob and the PNG blocks, because `getDataFile` needs all
	 * of them.
	 */
	public static void loadTRes() {
		readDataTable();
		resData = getResData("res");
		// The fixed blocks every PNG has: the signature and the IEND chunk.
		PNGSTARTBLOCK = new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 26, '\n' };
		PNGENDBLOCK = new byte[] { 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xAE, 'B', '`', (byte) 0x82 };
	}

	/**
	 * Both bounds are exclusive, so `bolInside(5, 5, 10)` is false and `bolInside(6, 5, 10)` is
	 * true.
	 */
	public static boolean bolInside(int v, int min, int max) {
		return v > min && v < max;

	}

	public static boolean bolInside(float v, float min, float max) {
		return v > min && v < max;
	}
}
