// Stand-in for MMAPI's javax.microedition.media.Control: marker for a Player's controls.
package javax.microedition.media;

public interface Control {
}
