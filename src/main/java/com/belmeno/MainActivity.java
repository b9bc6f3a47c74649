/*
 * Shows a list of song titles and opens the Media player screen for the chosen song, passing its
 * raw resource id as the int extra "song". StartApp ads are shown when a song is opened and on
 * back presses. The btnOpenActivity handler always opens the player with the first song.
 */
package com.belmeno;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity {
	private StartAppAd startAppAd = new StartAppAd(this);
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

		setContentView(R.layout.activity_main);

		StartAppAd.showSplash(this, savedInstanceState);

		list = (ListView) findViewById(R.id.listView1);
		// The titles array and the songs array below run in parallel, so row p plays songs[p];
		// both need the same length and order. For example, tapping row 0 sends R.raw.song.
		final String[] titles = new String[] { "عمر دياب_وحشتينى",
				"البيت الكبير_تامر عاشور",
				" بحبك اوى شرين", "حلفوه_حسام حبيب",
				"سيبى روحك _حسام حبيب", "شريك حياتى", "شرين _كلى ملكك",
				"شرين _مشاعر", "عمرى ما نسيتك ",
				"قصه شتاء_دنيا سمير", };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, titles);
		list.setAdapter(adapter);
		final int[] songs = new int[] { R.raw.song , R.raw.song2, R.raw.song3,
				R.raw.song4, R.raw.song5, R.raw.song6, R.raw.song7,
				R.raw.song8, R.raw.song9, R.raw.song10 };
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {

				Intent i = new Intent(MainActivity.this, Media.class);
				// Media reads this value back with getInt("song").
				i.putExtra("song", songs[position]);
				startActivity(i);
				// The next ad is loaded right after one is shown, ready for the next tap.
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The ad SDK handles the back press before the default behaviour finishes the activity.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}

	public void btnOpenActivity(View v) {
		Intent nextActivity = new Intent(this, Media.class);
		nextActivity.putExtra("song", R.raw.song);
		startActivity(nextActivity);

		StartAppAd.showAd(this);

	}
}
