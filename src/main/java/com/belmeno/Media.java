/*
 * Plays one raw audio resource whose id comes from the launching intent, with buttons to play,
 * stop and seek by 700 ms. All listeners share the single media field. Play always builds a fresh
 * looping player, so stop followed by play restarts from the beginning. The seek buttons do
 * nothing until play has been pressed, and the player is released when the activity is destroyed.
 */
package com.belmeno;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Media extends ActionBarActivity {
	ImageButton start, stop, next, prev;
	private MediaPlayer media;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		setContentView(R.layout.activity_media);

		start = (ImageButton) findViewById(R.id.media_play);
		stop = (ImageButton) findViewById(R.id.media_pause);
		prev = (ImageButton) findViewById(R.id.media_rew);
		next = (ImageButton) findViewById(R.id.media_ff);

		start.setOnClickListener(new View.OnClickListener() {
			// This initializer runs once, when the listener is built in onCreate, so the launching
			// intent must carry extras.
			int song = getIntent().getExtras().getInt("song");

			public void onClick(View v) {
				// The old player is released first, so only one player holds the audio at a time.
				if (media != null) {
					media.release();
				}
				media = MediaPlayer.create(Media.this, song);
				media.start();
				media.setLooping(true);

			}
		});

		stop.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Nothing to stop before play has been pressed
				if (media == null) {
					return;
				}
				// A stopped player cannot restart without being prepared again, so play creates a
				// new one instead.
				media.stop();
				media.setLooping(false);
			}
		});

		prev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (media != null) {
					int CurrentPosition = media.getCurrentPosition();
					// The target is clamped at 0: from 500 ms the target would be -200, so it
					// seeks to 0; from 2000 ms it seeks to 1300.
					if (CurrentPosition - 700 >= 0) {
						media.seekTo(CurrentPosition - 700);
					} else {
						media.seekTo(0);
					}
				}
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (media != null) {
					int CurrentPosition = media.getCurrentPosition();
					// The target is clamped at the end: with a duration of 10000 and a position of
					// 9500, the target 10200 is too far, so it seeks to 10000.
					if (CurrentPosition + 700 <= media.getDuration()) {
						media.seekTo(CurrentPosition + 700);
					} else {
						media.seekTo(media.getDuration());
					}
				}

			}
		});

		startAppAd.showAd();
		startAppAd.loadAd();

	}

	@Override
	protected void onDestroy() {
		// The field is still null if play was never pressed.
		if (media != null) {
			media.release();
		}
		super.onDestroy();
	}

}
