/*
 * Stand-in for the ad SDK's entry point: ad services are not rebuilt here. An ad counts as loaded
 * once it was preloaded; the wall is only logged (tag Ads), and the banner is the project's own
 * AdBanner widget.
 */
package com.brarofen.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.brarofen.ads.sdk.loader.Fetcher.AdFormat;
import com.brarofen.ads.sdk.widget.AdBanner;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Ads {
	static final String TAG = "Ads";
	private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());

	public static void init(Context context, String appId, String appSecret) {
		Log.i(TAG, "init " + appId);
	}

	public static void preLoad(Context context, AdFormat format, String adId) {
		loaded.add(format + "/" + adId);
	}

	public static boolean isLoaded(AdFormat format, String adId) {
		return loaded.contains(format + "/" + adId);
	}

	public static void showAppWall(Activity activity, String adId) {
		Log.i(TAG, "showAppWall " + adId);
	}

	public static void showBannerAd(Activity activity, ViewGroup layout, String adId) {
		new AdBanner(activity, adId).show(layout);
	}
}
