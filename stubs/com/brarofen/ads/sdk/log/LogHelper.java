/*
 * Stand-in for the ad SDK's event log (ad services are not rebuilt here): each event is a log
 * line (tag LogHelper).
 */
package com.brarofen.ads.sdk.log;

import android.content.Context;
import android.util.Log;

import com.brarofen.ads.sdk.loader.AppInfo;

public final class LogHelper {
	public enum AdType {
		banner
	}

	public enum AdAction {
		download, otherClicks
	}

	public static void log(Context context, AppInfo info, AdType type, String adId, AdAction action,
			String extra) {
		Log.i("LogHelper", type + " " + action + " " + info.packageName);
	}
}
