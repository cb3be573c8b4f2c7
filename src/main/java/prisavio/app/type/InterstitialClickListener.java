/*
 * Sends every click to the ad controller held in AppState. The listener keeps no state, so one
 * instance can serve any number of views.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

/**
 * Shows ads through the ad controller; its wall task shows the interstitial while that switch is
 * on. The fragment argument is not kept.
 */
final class InterstitialClickListener implements View.OnClickListener {

	InterstitialClickListener(AboutActivity activity) {
	}

	@Override
	public final void onClick(View v) {
		// With AdManager as controller, the first call only sets up the ad SDK. AdManagerTest sees
		// the interstitial from the second call on.
		AppState.adController.showAdWall();
	}

}
