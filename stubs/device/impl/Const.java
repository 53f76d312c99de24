// Stand-in for the porting layer's settings (the J2ME runtime on Android): where sound and
// record-store files go.
package device.impl;

public class Const {
	public static String sound_Tmp_Path;
	public static String rms_Tmp_Path;
}
