/*
 * Checks that a hit on MainCanvas.hh starts a sound through Android's MediaPlayer, shadowed by
 * Robolectric, and that the sound option silences it. The test reaches play with repeated '5'
 * presses and injects the hit with handleCommand. It then waits on the game thread by polling
 * gameTime or Animation.isPlaying(0).
 */
import static org.junit.Assert.*;

import android.media.MediaPlayer;

import com.game.gangstar3.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(MidpTestRunner.class)
public class SoundTest {
	// A hit on the player plays his sound (2, 51) in the next frames: a started Player, played
	// once, at the volume option, that stops reporting STARTED when it ends; with sound off the
	// frames drop it.
	@Test
	public void aHitPlaysItsSoundUnlessSoundIsOff() throws Exception {
		MediaPlayer[] made = new MediaPlayer[1];
		// Every source reports a 200 ms length, so the player ends by itself once the main looper
		// is idled 300 ms at the end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// made[0] stays null until a MediaPlayer is created, which is how the first half sees that
		// nothing was made.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = player);
		MainCanvas.volume = 40;
		Robolectric.buildActivity(Launcher.class).setup();
		// '5' on the menu starts a game, and again on the loading screen goes on to play.
		javax.microedition.lcdui.Canvas canvas = (javax.microedition.lcdui.Canvas) Obj_g.aDisplay.getCurrent();
		// Up to 100 presses 100 ms apart, about 10 s, since a press can land on a screen that is
		// not yet taking keys.
		for (int i = 0; i < 100 && MainCanvas.state != 17; i++) {
			canvas.key(true, 53);
			canvas.key(false, 53);
			Thread.sleep(100);
		}
		Obj_g.aboolean = true;
		// 6 | 8 << 8 packs 6 in the low byte and 8 in the next one, giving 0x806.
		MainCanvas.hh.handleCommand(6 | 8 << 8, null);
		// Waits for gameTime to advance by 200, or at most 5 s, so the frames have had time to
		// drop the sound.
		for (int i = 0, time = MainCanvas.gameTime; i < 250 && MainCanvas.gameTime < time + 200; i++)
			Thread.sleep(20);
		assertNull(made[0]);
		Obj_g.aboolean = false;
		MainCanvas.hh.handleCommand(6 | 8 << 8, null);
		for (int i = 0; i < 250 && !Animation.isPlaying(0); i++)
			Thread.sleep(20);
		assertTrue(made[0].isPlaying());
		assertFalse(made[0].isLooping());
		// The volume option of 40 must reach the player as 0.4.
		assertEquals(0.4f, ((ShadowMediaPlayer) org.robolectric.shadow.api.Shadow.extract(made[0])).getLeftVolume(), 0);
		ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertFalse(Animation.isPlaying(0));
	}
}
