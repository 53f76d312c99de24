/*
 * Tracks one sprite animation's frame position and elapsed time per instance, and holds class-wide
 * sound state. An instance picks an animation index from a SpriteBank, and advance accumulates
 * time to step frames and loops. draw renders the current frame, optionally swapping in another
 * bank value for that draw. Sound requests go as five-int records into a seven-slot ring per
 * channel (one channel here) through storeNote, and updateSound drains that ring to drive MMAPI
 * Players through released, prepared, started and paused states. Until initSound sets enabled, the
 * queueing, loading, volume and servicing methods do nothing.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

// Sprite animation instance plus static sound playback driven by a small
// per-channel command queue.
final class Animation implements Runnable {
	/**
	 * One player per channel; stopChannel closes and nulls it, so each prepare that reloads builds
	 * a fresh one.
	 */
	private static Player[] players;
	/**
	 * Raw sound bytes indexed by sound number, 57 slots after initSound; soundTypes holds the
	 * matching kind passed to Obj_g.getMimeType.
	 */
	private static byte[][] sounds;
	private static int[] soundTypes;
	private static boolean enabled;
	private static int[] playingSound;
	static int masterVolume;
	/**
	 * Offset field of the last started play; prepareSound compares new requests against it while
	 * the channel is started.
	 */
	private static int[] playStart;
	/**
	 * Per-channel state as this code sets it: 0 released, 1 prepared, 2 started, 3 paused by a
	 * pause command.
	 */
	private static int[] states;
	private static int[] volumes;
	private static int[] loopCounts;
	/**
	 * Ring storage of seven five-int records per channel, read by updateSound as type, sound
	 * index, offset, volume and loop count, so one channel takes 35 ints.
	 */
	private static int[] noteBuffer;
	/**
	 * Ring head slot and number of queued records per channel, each kept in 0..6 by wrap7.
	 */
	private static int[] readPos;
	private static int[] noteCount;
	/**
	 * Scratch record filled by loadCommand: five fields, then in slot 5 the queue count seen
	 * before popping.
	 */
	private static int[] command;
	private static final int slotCount = 1;
	private static int soundCount;
	/**
	 * Multiplier applied to each frame duration read from the bank.
	 */
	private static int scale = 66;
	private static int noAnim = -1;
	private static boolean unusedFlag = false;
	private static short[] indexTable = { -1, -1, -1, -1, 2, 4, 6, 8,
			-1, -1, -1, -1, 2, 4, 6, 8 };
	private static short[] stepTable = { 7, 8, 9, 10, 11, 12, 13, 14, 16, 17,
			19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88,
			97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337,
			371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166,
			1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327,
			3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493,
			10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385,
			24623, 27086, 29794, 32767 };
	SpriteBank bank;
	private boolean ended;
	private int transform;
	private int anim;
	private int aframe;
	/**
	 * Time gathered toward the current frame's duration; setAframe resets it.
	 */
	private int remainder;
	/**
	 * Loops left after the current pass; 0 ends at the last frame and a negative value loops
	 * forever.
	 */
	private int repeats;
	/**
	 * -1 means none; otherwise draw passes it to Obj_g before drawing.
	 */
	private int pendingIndex;
	private int overrideIndex;
	int aint;
	int bint;

	// Constructors
	Animation() {
		a_void();
	}

	Animation(SpriteBank bank, int i, int i_0_) {
		a_void();
		this.aint = i;
		this.bint = i_0_;
		setBank(bank);
	}

	// Reset state
	final void a_void() {
		this.aint = 0;
		this.bint = 0;
		this.anim = noAnim;
		this.aframe = 0;
		this.bank = null;
		this.transform = 0;
		this.remainder = 0;
		this.repeats = 1;
		this.overrideIndex = -1;
		// Starting as ended makes the next setAnim restart even with the same index.
		this.ended = true;
		this.pendingIndex = -1;
	}

	// Accessors
	final void aintint_void(int i, int i_2_) {
		this.aint = i;
		this.bint = i_2_;
	}

	final SpriteBank getBank() {
		return bank;
	}

	final void setBank(SpriteBank bank) {
		this.bank = bank;
		// With a bank, setAnim(noAnim, -1) clears ended and sets repeats to -2, but anim stays
		// negative, so nothing draws or advances until a real index is set.
		if (bank != null)
			setAnim(noAnim, -1);
		else
			this.anim = noAnim;
	}

	/**
	 * Restarts only when the animation has ended or the index changes, so repeated calls with the
	 * running index keep its aframe. A repeatCount of 1 plays once; 0 or less repeats forever.
	 */
	final void setAnim(int anim, int repeatCount) {
		if (this.ended || (anim != this.anim)) {
			this.anim = anim;
			setAframe(0);
			// Example: repeatCount 3 gives repeats 2, so advance wraps twice and ends on the third
			// pass.
			this.repeats = repeatCount - 1;
			this.ended = false;
		}
	}

	final int getAnim() {
		return this.anim;
	}

	// Position
	final int setAframe(int frame) {
		if (this.anim >= 0) {
			int len = getAframeCount();
			// Only values above the length wrap: with 4 frames, 9 becomes 5 then 1, while 4 stays
			// 4.
			while (frame > len)
				frame -= len;
			this.aframe = frame;
			this.remainder = 0;
			return frame;
		}
		return -1;
	}

	final int b_int() {
		return this.aframe;
	}

	/**
	 * Swaps codes 1 and 2, 4 and 5, 6 and 7 before storing them as the transform passed to
	 * drawAframe; 0 and 3 pass through, and any other value keeps the old transform.
	 */
	final void aint_void(int flip) {
		switch (flip) {
		case 0:
			this.transform = 0;
			break;
		case 1:
			this.transform = 2;
			break;
		case 2:
			this.transform = 1;
			break;
		case 3:
			this.transform = 3;
			break;
		case 4:
			this.transform = 5;
			break;
		case 5:
			this.transform = 4;
			break;
		case 6:
			this.transform = 7;
			break;
		case 7:
			this.transform = 6;
			break;
		default:
			break;
		}
	}

	// Frame info
	final int getAframeCount() {
		return (this.anim >= 0 ? this.bank.getAframeCount(this.anim)
				: -1);
	}

	final int d_int() {
		// Bank frame time times scale; a stored time of 2 gives 132 units of delta.
		return (this.anim >= 0 ? (this.bank.getAframeTime(this.anim,
				this.aframe) * scale) : 0);
	}

	// Playback queries
	final boolean isFinished() {
		// Negative repeats means endless looping, which never sets ended, so it reports
		// unfinished.
		return (this.anim < 0 ? true
				: this.repeats < 0 ? false : this.ended);
	}

	// Render
	final void draw() {
		if (this.anim >= 0) {
			if (this.pendingIndex != -1) {
				Obj_g.cint_void(11);
				Obj_g.aintintint_void(11, 1, this.pendingIndex);
			}
			if (this.overrideIndex != -1) {
				// The bank's current value is saved and restored so the override only affects
				// this draw.
				int i = this.bank.getPalette();
				this.bank.eint_void(this.overrideIndex);
				this.bank.drawAframe(
						Obj_g.aGraphics, this.anim, this.aframe,
						this.aint, this.bint, this.transform, 0, 0);
				this.bank.eint_void(i);
			} else
				this.bank.drawAframe(
						Obj_g.aGraphics, this.anim, this.aframe,
						this.aint, this.bint, this.transform, 0, 0);
			Obj_g.k_void();
		}
	}

	/**
	 * Steps frames before adding delta, so time given now moves frames on the next call. With
	 * duration 132: remainder 100, then advance(50) makes 150; the next advance(50) steps one
	 * frame, leaving 18, then adds 50 for 68.
	 */
	final void advance(int delta) {
		if (!this.ended && this.anim >= 0) {
			int i = d_int();
			// A zero duration skips stepping entirely, which also keeps the while loop from never
			// ending.
			if (i != 0) {
				while (this.remainder >= i) {
					this.remainder -= i;
					if (this.aframe < this.bank
							.getAframeCount(this.anim) - 1)
						this.aframe++;
					else {
						// At the last frame, repeats 0 stops with aframe left there; positive
						// counts drop by one per wrap and negative ones never change.
						if (this.repeats == 0) {
							this.ended = true;
							break;
						}
						if (this.repeats > 0)
							this.repeats--;
						this.aframe = 0;
					}
					// Durations differ per frame, so the next one is re-read, and a zero ends
					// stepping for this call.
					if ((i = d_int()) == 0)
						break;
				}
				this.remainder += delta;
			}
		}
	}

	// Private helpers
	private static final int wrap7(int index) {
		// Maps any index into 0..6 for the seven-slot ring, e.g. 8 becomes 1 and -1 becomes 6.
		while (index >= 7)
			index -= 7;
		while (index < 0)
			index += 7;
		return index;
	}

	private static final int noteIndex(int sound, int note) {
		// Record offset with 35 ints per channel and 5 per slot, e.g. slot 3 of channel 0 starts
		// at 15.
		return sound * 7 * 5 + note * 5;
	}

	/**
	 * Records cancelled here get type 0 but stay queued and fall through updateSound's switch as
	 * no-ops.
	 */
	private static void storeNote(int sound, int type, int i3, int soundIndex, int i5, int i6) {
		if (enabled) {
			int i8 = readPos[sound], i9 = noteCount[sound];
			// A full ring drops its oldest command to make room for the new one.
			if (i9 == 7) {
				readPos[sound] = i8 = wrap7(i8 + 1);
				noteCount[sound] = --i9;
			}
			// Tail slot: head 5 with 3 queued writes at wrap7(8) = 1.
			i8 = wrap7(i8 + i9);
			int i10, i11;
			// Walks queued records newest first, cancelling older ones of the same type; for types
			// 1 and 3, only those whose third field (the offset) is at least the new one's, so a
			// queued play at offset 0 is dropped by a new play at offset 0.
			for (int i7 = 0; i7 < i9; i7++) {
				i10 = wrap7(i8 - i7 - 1);
				i11 = noteIndex(sound, i10);
				if (    (noteBuffer[i11 + 0] == type) && ( ( (type != 3) && (type != 1) )
						|| (noteBuffer[i11 + 2] >= soundIndex) ) ) {
					noteBuffer[i11 + 0] = 0;
				}
			}
			i10 = noteIndex(sound, i8);
			noteBuffer[i10 + 0] = type;
			noteBuffer[i10 + 1] = i3;
			noteBuffer[i10 + 2] = soundIndex;
			noteBuffer[i10 + 3] = i5;
			noteBuffer[i10 + 4] = i6;
			noteCount[sound]++;
		}
	}

	private static void addNote(int a, int b, int c, int d, int e,
			int f) {
		storeNote(a, b, c, d, e, f);
	}

	private static void loadCommand(int sound, int[] out) {
		// The count is taken before popping, so slot 5 is 1 for the last record; when empty it is
		// 0 and the other slots keep stale values.
		out[5] = noteCount[sound];
		if (noteCount[sound] > 0) {
			int i4, i3;
			i4 = noteIndex(sound, readPos[sound]);
			i3 = 5;
			for (int i = 0; i != i3; i++)
				out[i] = noteBuffer[i4 + i];
			readPos[sound] = wrap7(readPos[sound] + 1);
			noteCount[sound]--;
		}
	}

	// Public API
	static void initSound(int i) {
		players = new Player[1];
		playingSound = new int[1];
		playStart = new int[1];
		states = new int[1];
		volumes = new int[1];
		loopCounts = new int[1];
		noteBuffer = new int[35];
		readPos = new int[1];
		noteCount = new int[1];
		command = new int[6];
		for (int i_16_ = 0; i_16_ < 1; i_16_++) {
			playingSound[i_16_] = -1;
			readPos[i_16_] = 0;
			noteCount[i_16_] = 0;
		}
		soundCount = 57;
		sounds = new byte[soundCount][];
		soundTypes = new int[soundCount];
		masterVolume = 100;
		// Set last, so sound calls are accepted only once every array exists.
		enabled = true;
	}

	// Sound assets
	static final void loadSound(String resource, int soundIndex) {
		// Stores the pack entry under the same index, which must be below 57; the kind is read
		// from Obj_g.entryKind after getEntry.
		if (enabled && soundIndex >= 0) {
			Obj_g.openPack(resource);
			byte[] data = Obj_g.getEntry(soundIndex);
			int kind = Obj_g.entryKind;
			storeSound(soundIndex, data, kind);
		}
	}

	private static void storeSound(int idx, byte[] data, int type) {
		// Null or empty data is ignored, keeping whatever the slot held.
		if (enabled && data != null && data.length > 0) {
			sounds[idx] = data;
			soundTypes[idx] = type;
		}
	}

	// Queue sound commands
	static void queuePlay(int i, int soundIndex, int i_20_, int i_21_,
			int i_22_) {
		// Always channel 0: a type-3 record with offset 0, volume 100 and i_20_ as loop count;
		// negative sound indexes are dropped.
		if (soundIndex >= 0)
			addNote(0, 3, soundIndex, 0, 100, i_20_);
	}

	final static void queueStop(int sound) {
		// Type 4 stops the player but keeps it, leaving state 1.
		addNote(sound, 4, -1, -1, -1, -1);
	}

	// Loads and prefetches a player for the sound unless it is already prepared.
	private static void prepareSound(int sound, int soundIndex, int offsetSeconds) {
		// Skips when the channel is started with a playStart below the new offset, or when the
		// same sound is loaded and not released. With sound 5 started at offset 0: sound 7 at
		// offset 0 reloads, sound 7 at offset 1 is ignored, and sound 5 again is left running.
		if ((states[sound] != 2 || playStart[sound] >= offsetSeconds)
				&& (playingSound[sound] != soundIndex || states[sound] == 0)) {
			// With no stored bytes for the sound, the channel stays released.
			stopChannel(sound);
			if (players[sound] == null) {
				if (sounds[soundIndex] == null)
					return;
				try {
					players[sound] = Manager.createPlayer(
							new ByteArrayInputStream(sounds[soundIndex]),
							Obj_g.getMimeType(soundTypes[soundIndex]));
				} catch (IOException e) {
					e.printStackTrace();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
			if (players[sound] != null) {
				try {
					players[sound].realize();
					players[sound].prefetch();
				} catch (MediaException e) {
					e.printStackTrace();
				}
				// State becomes 1 once a player exists, even if realize or prefetch threw.
				states[sound] = 1;
				playingSound[sound] = soundIndex;
			}
		}
	}

	// Volume
	static void setVolume(int volume) {
		if (enabled) {
			masterVolume = volume;
			for (int i = 0; i < 1; i++) {
				try {
					// Level is channel volume times master over 100, e.g. 100 and 50 give 50;
					// multiplying first keeps integer precision.
					if (players[i] != null)
						((VolumeControl) players[i].getControl("VolumeControl"))
								.setLevel(volumes[i] * masterVolume * 100 / 10000);
				} catch (Exception localException) {
					return;
				}
			}
		}
	}

	// Event loop / audio servicing
	static void updateSound() {
		if (enabled) {
			for (int sound = 0; sound < 1; sound++) {
				loadCommand(sound, command);
				if (command[5] > 0) {
					// This started check runs once per update, before any command in the batch.
					if (states[sound] == 2) {
						boolean playing = false;
						try {
							playing = isPlaying(sound);
						} catch (Exception localException) {
						}
						// A sound that finished by itself is demoted to prepared so the offset
						// check in prepareSound no longer blocks new requests.
						if (!playing)
							states[sound] = 1;
					}
					// Drains the ring in order; a throwing call skips the rest of its case, such
					// as the state updates after start(), but not the later commands.
					while (command[5] > 0) {
						try {
							int soundIndex;
							int offsetSeconds;
							int volume;
							int loopCount;
							switch (command[0]) {
							// Prepare
							case 1:
								soundIndex = command[1];
								offsetSeconds = command[2];
								prepareSound(sound, soundIndex, offsetSeconds);
								break;
							// Stop and release
							case 2:
								stopChannel(sound);
								break;
							// Play with volume and loop count
							case 3:
								soundIndex = command[1];
								offsetSeconds = command[2];
								loopCount = command[4];
								volume = command[3];
								if (Obj_g.aboolean)
									break;
								prepareSound(sound, soundIndex, offsetSeconds);
								// Only a prepared channel starts; when prepareSound skipped
								// because the same sound is started, that play is left untouched.
								if (Obj_g.aboolean || states[sound] != 1
										|| players[sound] == null)
									break;
								// Loop count 0 becomes -1, which MMAPI treats as looping without
								// end.
								if (loopCount == 0)
									players[sound]
											.setLoopCount(-1);
								else
									players[sound]
											.setLoopCount(loopCount);
								((VolumeControl) players[sound]
										.getControl("VolumeControl"))
										.setLevel(masterVolume * volume * 100 / 10000);
								players[sound].start();
								states[sound] = 2;
								volumes[sound] = volume;
								loopCounts[sound] = loopCount;
								playStart[sound] = offsetSeconds;
								playingSound[sound] = soundIndex;
								break;
							// Stop
							case 4:
								if (players[sound] != null) {
									players[sound].stop();
									states[sound] = 1;
								}
								break;
							// Pause
							case 5:
								if (states[sound] == 2
										&& players[sound] != null) {
									players[sound].stop();
									states[sound] = 3;
								}
								break;
							// Resume
							case 6:
								if (states[sound] == 3
										&& players[sound] != null) {
									players[sound].start();
									states[sound] = 2;
								}
								break;
							default:
								break;
							}
						} catch (Exception localException) {
						}
						loadCommand(sound, command);
					}
				}
			}
		}
	}

	@Override
	public final void run() {
	}

	// Playing state
	protected static boolean isPlaying(int sound) {
		// 400 is Player.STARTED in MMAPI; out-of-range channels and missing players report false.
		return !enabled ? false : ((sound < 1 && players[sound] != null) ? (players[sound]
				.getState() == 400)
				: false);
	}

	// Helpers
	private static void stopChannel(int channel) {
		// Stop failures are only logged, so deallocate and close still run.
		if (enabled) {
			if (players[channel] != null) {
				try {
					players[channel].stop();
				} catch (MediaException e) {
					e.printStackTrace();
				}
				players[channel].deallocate();
				players[channel].close();
				players[channel] = null;
				Obj_g.h_void();
			}
			// Reset even without a player, marking the channel released.
			states[channel] = 0;
			playingSound[channel] = -1;
		}
	}

	static void stopAll() {
		// Queues a stop per channel and drains at once, so any earlier queued commands run first,
		// in order.
		for (int sound = 0; sound < 1; sound++) {
			queueStop(sound);
		}
		updateSound();
	}

	static void stopAllSafely() {
		// Swallows any failure so callers such as destroyApp still go on.
		try {
			stopAll();
		} catch (Exception localException) {
		}
	}
}
