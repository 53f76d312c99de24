// Stand-in for the porting layer's helpers (the J2ME runtime on Android).
package device.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {
	// Reads the stream to its end and closes it; null for a null stream or a failed read.
	public static byte[] inputStreamToBytes(InputStream is) {
		if (is == null) {
			return null;
		}
		try (InputStream in = is) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
