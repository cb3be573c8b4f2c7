/*
 * Runs on the main thread once the banner has loaded: it makes the layout visible and then places
 * the banner into it. The parent argument is not stored.
 */
package app.prisavio.utils;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarofen.ads.sdk.Ads;

final class BannerShowTask implements Runnable {
	private final RelativeLayout bannerLayout;

	BannerShowTask(BannerLoadTask parent,
			RelativeLayout rl) {

		this.bannerLayout = rl;

	}

	public final void run() {
		
		bannerLayout.setVisibility(View.VISIBLE);
		
		Ads.showBannerAd(AppState.activity,
				bannerLayout, "YOUR_BANNER_AD_ID");
	}

}
