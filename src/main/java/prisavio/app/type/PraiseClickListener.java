/*
 * Builds the market link from the host activity's package name, so the same code opens whichever
 * app it is built into.
 */
package prisavio.app.type;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the market.
 */
final class PraiseClickListener implements View.OnClickListener {

	private AboutActivity activity;

	PraiseClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + activity.getActivity().getPackageName());
		// Needs an app that handles market links; without one, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

}
