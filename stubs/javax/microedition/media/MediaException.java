// Stand-in for MMAPI's javax.microedition.media.MediaException: a media operation failed.
package javax.microedition.media;

public class MediaException extends Exception {
	/**
	 * MMAPI's MediaException also has a constructor without a reason.
	 */
	public MediaException(String reason) {
		super(reason);
	}
}
