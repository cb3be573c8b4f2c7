/*
 * Stand-in for the ad SDK's remote ad settings (ad services are not rebuilt here): no settings,
 * so the banner keeps its own slide times.
 */
package com.brarofen.ads.sdk.config;

import android.content.Context;

public final class AdConfig {
	public static final class BannerConfig {
		public long delay;
		public long period;
	}

	public static BannerConfig getBannerConfig(Context context, String tag) {
		return new BannerConfig();
	}
}
