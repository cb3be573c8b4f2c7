/*
 * Declares the ad actions the app can call: counting toward an interstitial, setting up the SDKs,
 * and showing a banner, app wall or exit ad.
 */
package app.prisavio.utils;

import android.widget.RelativeLayout;

public interface AdController {

	public abstract void countInterstitial();
	
	public abstract void initAds();
	public abstract void initAdSdk();
	public abstract void showBanner(RelativeLayout bannerLayout);
	public abstract void showAdWall();
	public abstract void showExitAd();
	
}
