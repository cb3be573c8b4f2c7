/*
 * Stand-in for the ad SDK's resource lookup: layouts and ids by name in the app's resources.
 */
package com.brarofen.ads.sdk.utils;

import android.content.Context;

public final class ResUtils {
	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}

	public static int getLayoutId(String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
