package app.prisavio.utils;

import com.umeng.analytics.MobclickAgent;

import prisavio.app.MainActivity;

public final class AppState {
	public static AdController adController = new AdManager();

	public static MainActivity activity;	// Global MainActivity reference
	
	/**
	 * Counts countInterstitial calls; reset to 0 only when an interstitial is actually shown.
	 */
	public static int interstitialCount = 0;		// Interstitial trigger counter
	public static int interstitialThreshold = 8;	// Random threshold to show interstitial

	/**
	 * Records the app's own events through the analytics service.
	 */
	public static final class TrackingHelper {
		public static void trackGenerate() {
			MobclickAgent.onEvent(activity, "generate");
		}

		public static void trackAbout() {
			MobclickAgent.onEvent(activity, "about");
		}
	}
}
