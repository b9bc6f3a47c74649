// Stand-in for the ad SDK: it only logs where an ad would appear.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartAppAd", "showSplash " + activity);
	}

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd " + context);
	}

	public static void onBackPressed(Context context) {
		Log.i("StartAppAd", "onBackPressed " + context);
	}

	public void showAd() {
		showAd(context);
	}

	/**
	 * No ad is fetched or cached here, unlike the real SDK's loadAd, so showAd() acts the same
	 * without it.
	 */
	public void loadAd() {
		Log.i("StartAppAd", "loadAd " + context);
	}
}
