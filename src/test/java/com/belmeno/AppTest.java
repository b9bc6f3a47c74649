/*
 * Robolectric tests for the song app: MainActivity is launched from the package's launch intent,
 * and the Media activity is built from whatever intent MainActivity then started. Shadow hooks
 * make every media source 10 s long and capture each newly created MediaPlayer into the player
 * field. Ad calls are checked only through the log lines the ad stubs write, searched with logged.
 * The helpers chain as start, then a click, then next, and seek needs a player that an earlier
 * play click created.
 */
package com.belmeno;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Most recent player created; stays null until Media creates one, which one test relies on.
	 */
	private MediaPlayer player;

	// Songs last 10 s.
	@Before
	public void registerSongs() {
		// Duration 10000 ms with no preparation delay, so fast-forward clamps at 10000.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Each creation overwrites the field, so tests keep earlier players in locals.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
	}

	private MainActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belmeno");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private Media next(MainActivity main) {
		// Takes the intent MainActivity started and builds Media from it.
		return Robolectric.buildActivity(Media.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private Media tap(int position) {
		MainActivity main = start();
		((ListView) main.findViewById(R.id.listView1)).performItemClick(null, position, position);
		return next(main);
	}

	private static boolean logged(String call) {
		// Substring search over all logs; the activity's default string begins with its class
		// name.
		return ShadowLog.getLogs().toString().contains(call);
	}

	private int seek(Media media, int button, int from) {
		shadowOf(player).setCurrentPosition(from);
		media.findViewById(button).performClick();
		// Returns the seekTo target, e.g. rewinding from 2000 gives 1300.
		return shadowOf(player).getPendingSeek();
	}

	@Test
	public void startInitsAdsAndListsTitles() {
		ListView list = (ListView) start().findViewById(R.id.listView1);
		assertTrue(logged("init") && logged("showSplash"));
		assertEquals(10, list.getCount());
		assertEquals("عمر دياب_وحشتينى", list.getItemAtPosition(0));
		assertEquals("قصه شتاء_دنيا سمير", list.getItemAtPosition(9));
	}

	@Test
	public void tappedTitlePlaysItsSongLooping() {
		Media media = tap(9);
		media.findViewById(R.id.media_play).performClick();
		MediaPlayer first = player;
		media.findViewById(R.id.media_play).performClick();
		// Expects the ad calls to carry MainActivity as their context.
		assertTrue(logged("showAd com.belmeno.MainActivity") && logged("loadAd com.belmeno.MainActivity"));
		assertEquals(R.raw.song10, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying() && player.isLooping());
		media.recreate();
		// After recreation destroys Media, both the first and second players must have been
		// released.
		ShadowLooper.idleMainLooper();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void playerButtonOpensFirstSong() {
		MainActivity main = start();
		((ViewGroup) main.findViewById(R.id.listView1).getParent()).getChildAt(0).performClick();
		assertTrue(logged("showAd com.belmeno.MainActivity"));
		next(main).findViewById(R.id.media_play).performClick();
		assertEquals(R.raw.song, shadowOf(player).getSourceResId());
	}

	@Test
	public void stopEndsLoopingAndNothingMovesBeforePlay() {
		Media media = tap(0);
		for (int button : new int[] { R.id.media_pause, R.id.media_rew, R.id.media_ff }) {
			media.findViewById(button).performClick();
		}
		// No earlier click may create a player before play.
		assertNull(player);
		media.findViewById(R.id.media_play).performClick();
		media.findViewById(R.id.media_pause).performClick();
		assertFalse(player.isPlaying() || player.isLooping());
	}

	@Test
	public void rewindAndFastForwardMove700msClamped() {
		Media media = tap(0);
		media.findViewById(R.id.media_play).performClick();
		assertEquals(1300, seek(media, R.id.media_rew, 2000));
		assertEquals(0, seek(media, R.id.media_rew, 500));
		assertEquals(2700, seek(media, R.id.media_ff, 2000));
		// 9800 + 700 = 10500, clamped to the 10000 duration; likewise 500 - 700 clamps to 0.
		assertEquals(10000, seek(media, R.id.media_ff, 9800));
	}

	@Test
	public void backGoesToAdsThenFinishes() {
		MainActivity main = start();
		main.onBackPressed();
		assertTrue(logged("onBackPressed") && main.isFinishing());
	}
}
