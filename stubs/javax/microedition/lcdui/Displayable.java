// Stand-in for MIDP's javax.microedition.lcdui.Displayable (the J2ME runtime on Android).
package javax.microedition.lcdui;

/**
 * Empty here; MIDP's Displayable has commands, a title and a size.
 */
public abstract class Displayable {
}
