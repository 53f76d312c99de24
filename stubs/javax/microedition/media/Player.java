// Stand-in for MMAPI's javax.microedition.media.Player: plays a piece of media.
package javax.microedition.media;

/**
 * MMAPI's Player also has media time, duration and listener methods.
 */
public interface Player {
	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;
	int CLOSED = 0;

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;

	void deallocate();

	void close();

	void setLoopCount(int count);

	int getState();

	Control getControl(String controlType);
}
