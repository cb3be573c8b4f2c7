/*
 * Implements the ad controller on top of two ad libraries: the Ads class handles the banner and
 * app wall, and a Dqoi instance held in adSdk handles the interstitial and exit calls. Most
 * actions first check a static flag in Switches and read the current activity from
 * AppState.activity, so that field must be set before any method runs. When adSdk is still null,
 * callers run initAdSdk instead of showing anything, so the first request only prepares it. Banner
 * loading runs on a new thread, and display work is posted to the main looper.
 */
package app.prisavio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.daicp.Dqoi;
import com.daits.Tvei;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.loader.Fetcher.AdFormat;

import java.util.Random;

public class AdManager implements AdController {
	/**
	 * Null until initAdSdk runs with showInterstitial on; countInterstitial, showExitAd and
	 * AdWallTask check it to choose between calling it and initializing it.
	 */
	Dqoi adSdk;

	/**
	 * Package-private, so outside code reaches the single instance through AppState.adController.
	 */
	AdManager() {
	}

	/**
	 * Returns 0 when the package manager cannot find this package, because the exception is only
	 * logged.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageInfo pinfo;
		try {
			pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * The default "other" survives only if the lookup throws NameNotFoundException; otherwise this
	 * returns whatever metaData holds for key, which is null when the key is absent.
	 */
	public static String getMetaDataString(Context context, String key) {
		String value = "other";
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return value;
	}

	@Override
	public final void showAdWall() {

		// Posting to the main looper lets this be called from any thread, while AdWallTask itself
		// runs on the UI thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());

		mainHandler.post(new AdWallTask(this));

	}

	@Override
	public final void showBanner(RelativeLayout rl) {
		
		if(!Switches.showBanner) {
			// Banner switch is turned off.
			return;
		}

        
        // The load task polls on its own thread, so the caller is not blocked while the banner
        // loads.
        new Thread(new BannerLoadTask(this, rl)).start();        
        
	}

	@Override
	public final void countInterstitial() {
		
		// Every call is counted, even when interstitials are switched off; with the starting
		// threshold of 8, the eighth call is the first one that can show an ad.
		AppState.interstitialCount++;
		if (Switches.showInterstitial
				&& AppState.interstitialCount >= AppState.interstitialThreshold) {

			if (adSdk != null) {
				AppState.interstitialCount = 0;
		        // Next threshold is a random number from 4 to 8.
		        AppState.interstitialThreshold = new Random().nextInt(5)+4;
				adSdk.s(AppState.activity);
				
			} else {
				// The counter is not reset on this path, so it stays at or above the threshold and
				// the next call shows the ad right away if initialization succeeded.
				initAdSdk();
			}
		}

	}

	@Override
	public final void initAds() {
		// Any exception from init or the three preloads is logged and swallowed, so a failed setup
		// leaves the formats unloaded and later isLoaded checks in AdWallTask and BannerLoadTask
		// simply fail.
		try {
			
			
			Ads.init(AppState.activity,
					"YOUR_APP_ID", "YOUR_APP_SECRET");
			Ads.preLoad(AppState.activity, AdFormat.banner,
					"YOUR_BANNER_AD_ID");
			Ads.preLoad(AppState.activity, AdFormat.appwall,
					"YOUR_APPWALL_AD_ID");
			Ads.preLoad(AppState.activity, AdFormat.interstitial,
					"YOUR_INTERSTITIAL_AD_ID");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void initAdSdk() {
		// Does nothing when interstitials are off, which leaves adSdk null.
		if (Switches.showInterstitial) {
			// adSdk is assigned before the setup calls that follow, so it is already non-null even
			// if one of those calls throws.
			adSdk = Dqoi.get(AppState.activity.getApplicationContext(), "YOUR_DAITS_SITE_ID");
			adSdk.l(AppState.activity.getApplicationContext());
			adSdk.c2(AppState.activity.getApplicationContext(), true, true, 3);
			adSdk.os(AppState.activity.getApplicationContext());
			Tvei ta = Tvei
					.getInstance(AppState.activity.getApplicationContext());
			ta.r(AppState.activity.getApplicationContext(), "YOUR_DAITS_SITE_ID",
					2);
			ta.c(AppState.activity.getApplicationContext(), true);
		}
	}

	@Override
	public final void showExitAd() {
		// With interstitials on, the activity is not finished here, and while adSdk is null this
		// call only initializes it, showing nothing and leaving the activity open.
		if (Switches.showInterstitial) {
			if (adSdk != null) {
				adSdk.e(AppState.activity);
			} else {
				initAdSdk();
			}
		} else {
			AppState.activity.finish();
		}
	}
	
	
}
