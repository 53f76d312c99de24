// Stand-in for MMAPI's javax.microedition.media.Manager: makes Players that play on android.media.MediaPlayer.
package javax.microedition.media;

import android.media.MediaPlayer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import javax.microedition.media.control.VolumeControl;

public final class Manager {
	private Manager() {
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (stream == null)
			throw new IllegalArgumentException();
		// Any type gives a Player here; MMAPI's createPlayer throws MediaException when it cannot
		// make one for the content.
		String suffix = ".tmp";
		if (type != null) {
			if (type.contains("mid"))
				suffix = ".mid";
			else if (type.contains("wav"))
				suffix = ".wav";
		}
		// In the sound directory the activity names.
		File dir = new File(device.impl.Const.sound_Tmp_Path);
		dir.mkdirs();
		File file = File.createTempFile("snd", suffix, dir);
		file.deleteOnExit();
		Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return new AndroidPlayer(file);
	}
}

// A Player over android.media.MediaPlayer, which is also its own VolumeControl.
class AndroidPlayer implements Player, VolumeControl, MediaPlayer.OnCompletionListener {
	private final File file;
	private MediaPlayer mediaPlayer;
	private volatile int state = UNREALIZED;
	private int loopCount = 1;
	private int loopsLeft = 1;
	private int level = 100;

	AndroidPlayer(File file) {
		this.file = file;
	}

	public synchronized void realize() throws MediaException {
		checkClosed();
		if (state != UNREALIZED)
			return;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setDataSource(file.getAbsolutePath());
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		state = REALIZED;
	}

	public synchronized void prefetch() throws MediaException {
		checkClosed();
		if (state == UNREALIZED)
			realize();
		if (state != REALIZED)
			return;
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		applyVolume();
		state = PREFETCHED;
	}

	public synchronized void start() throws MediaException {
		checkClosed();
		if (state == STARTED)
			return;
		prefetch();
		try {
			mediaPlayer.setLooping(loopCount == -1);
			mediaPlayer.start();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		state = STARTED;
	}

	public synchronized void stop() throws MediaException {
		checkClosed();
		if (state != STARTED)
			return;
		try {
			mediaPlayer.pause();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		state = PREFETCHED;
	}

	public synchronized void deallocate() {
		checkClosed();
		if (state < PREFETCHED)
			return;
		try {
			mediaPlayer.stop();
		} catch (RuntimeException e) {
		}
		loopsLeft = loopCount;
		state = REALIZED;
	}

	public synchronized void close() {
		if (state == CLOSED)
			return;
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = null;
		file.delete();
		state = CLOSED;
	}

	public synchronized void setLoopCount(int count) {
		checkClosed();
		if (state == STARTED)
			throw new IllegalStateException();
		if (count == 0)
			throw new IllegalArgumentException();
		loopCount = count;
		loopsLeft = count;
	}

	public int getState() {
		return state;
	}

	/**
	 * There is no state check here; MMAPI's getControl throws IllegalStateException while the
	 * Player is UNREALIZED or CLOSED.
	 */
	public Control getControl(String controlType) {
		if (controlType == null)
			throw new IllegalArgumentException();
		if (controlType.equals("VolumeControl")
				|| controlType.equals("javax.microedition.media.control.VolumeControl"))
			return this;
		return null;
	}

	public synchronized void onCompletion(MediaPlayer player) {
		if (state != STARTED)
			return;
		if (loopsLeft > 1) {
			loopsLeft--;
			try {
				player.start();
				return;
			} catch (RuntimeException e) {
			}
		}
		loopsLeft = loopCount;
		state = PREFETCHED;
	}

	public synchronized int setLevel(int level) {
		this.level = Math.max(0, Math.min(100, level));
		applyVolume();
		return this.level;
	}

	private void applyVolume() {
		if (mediaPlayer == null)
			return;
		float v = level / 100f;
		try {
			mediaPlayer.setVolume(v, v);
		} catch (RuntimeException e) {
		}
	}

	private void checkClosed() {
		if (state == CLOSED)
			throw new IllegalStateException("closed");
	}
}
