// Stand-in for MIDP's javax.microedition.midlet.MIDlet (the J2ME runtime on Android, which no
// registry serves): device.impl.Runtime creates the MIDlet and drives these three calls.
package javax.microedition.midlet;

public abstract class MIDlet {
	/**
	 * Public here and throwing nothing checked; MIDP makes these protected, and startApp and
	 * destroyApp may throw MIDletStateChangeException.
	 */
	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);
}
