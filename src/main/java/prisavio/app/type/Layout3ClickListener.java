/*
 * On click, sends the activity's current input field text to its generatePoem, then records a
 * generate event through tracking.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

final class Layout3ClickListener implements View.OnClickListener {
	
	private Layout3Activity activity;
	Layout3ClickListener(Layout3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.generatePoem(activity.inputField.getText().toString());
		AppState.TrackingHelper.trackGenerate();
		
	}

}
