/*
 * On click, passes the activity's current input field text to its generatePoem, then records a
 * generate event for tracking.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

final class Layout1ClickListener implements View.OnClickListener {
	
	private Layout1Activity activity;
	Layout1ClickListener(Layout1Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.generatePoem(activity.inputField.getText().toString());
		AppState.TrackingHelper.trackGenerate();
	}

}
