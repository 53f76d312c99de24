// Stand-in for MMAPI's javax.microedition.media.control.VolumeControl: a Player's volume (0-100).
package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * MMAPI's VolumeControl also has getLevel, setMute and isMuted.
 */
public interface VolumeControl extends Control {
	int setLevel(int level);
}
