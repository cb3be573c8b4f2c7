/*
 * Waits on a background thread until the banner format has loaded, checking once a second, then
 * hands the layout to BannerShowTask on the main looper, where view changes must happen. The loop
 * has no limit, so if the banner never loads the thread keeps polling.
 */
package app.prisavio.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.loader.Fetcher.AdFormat;

final class BannerLoadTask implements Runnable {
	private final RelativeLayout bannerLayout;
	
	BannerLoadTask(AdManager adController, RelativeLayout rl) {
		this.bannerLayout = rl;

	}

	public final void run() {

		while(!Ads.isLoaded(AdFormat.banner, "YOUR_BANNER_AD_ID")) {
			Log.d("","Wait loading for a while...");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
		
		Handler mainHandler = new Handler(Looper.getMainLooper());

		mainHandler.post(new BannerShowTask(this, bannerLayout));
		
	}


	
}
