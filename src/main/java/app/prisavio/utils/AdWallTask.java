/*
 * Runs on the main thread from showAdWall and may trigger two ads in turn: the app wall when its
 * switch is on, then the interstitial when that switch is on. Each branch falls back to
 * initializing its SDK when nothing is ready, so a first call can show nothing.
 */
package app.prisavio.utils;

import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.loader.Fetcher.AdFormat;

final class AdWallTask implements Runnable {
	private AdManager adController;

	AdWallTask(AdManager adController) {
		this.adController = adController;
	}

	public final void run() {
		if (Switches.showWall) {
			if (Ads.isLoaded(AdFormat.appwall, "YOUR_APPWALL_AD_ID")) {
				Ads.showAppWall(AppState.activity,
						"YOUR_APPWALL_AD_ID");
			}
			else {
				adController.initAds();
			}
		}
		

		if (Switches.showInterstitial) {
			if (adController.adSdk != null) {
				adController.adSdk.s(AppState.activity);
			} else {
				adController.initAdSdk();
			}
		}

	}

}
