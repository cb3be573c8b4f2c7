/*
 * Click handler that only reports an about event to tracking; the activity passed to the
 * constructor is never kept.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

final class AboutClickListener implements View.OnClickListener {
	AboutClickListener(AboutActivity activity) {

	}

	@Override
	public final void onClick(View v) {
		AppState.TrackingHelper.trackAbout();
	}

}
