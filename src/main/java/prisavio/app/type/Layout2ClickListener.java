/*
 * On click, hands the activity's input field text to its generatePoem and afterwards records a
 * generate event for tracking.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

final class Layout2ClickListener implements View.OnClickListener {
	
	private Layout2Activity activity;
	Layout2ClickListener(Layout2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.generatePoem(activity.inputField.getText().toString());
		AppState.TrackingHelper.trackGenerate();
	}

}
