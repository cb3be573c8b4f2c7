/*
 * Stand-in for the interstitial ad SDK (ad services are not rebuilt here): set-up calls and shown
 * ads are log lines (tag Dqoi); the exit ad ends by finishing the activity.
 */
package com.daicp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class Dqoi {
	static final String TAG = "Dqoi";

	public static Dqoi get(Context context, String siteId) {
		Log.i(TAG, "get " + siteId);
		return new Dqoi();
	}

	public void l(Context context) {
	}

	public void c2(Context context, boolean a, boolean b, int n) {
	}

	public void os(Context context) {
	}

	public void s(Activity activity) {
		Log.i(TAG, "interstitial shown");
	}

	public void e(Activity activity) {
		Log.i(TAG, "exit ad shown");
		activity.finish();
	}
}
