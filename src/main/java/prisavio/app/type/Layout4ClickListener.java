/*
 * On click, shows a poem for the name currently held in the fragment's selectedSecond, then
 * records a generate event.
 */
package prisavio.app.type;

import android.view.View;

import app.prisavio.utils.AppState;

final class Layout4ClickListener implements View.OnClickListener {
	private Layout4Activity activity;
	
	Layout4ClickListener(Layout4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// An empty or invalid selection only produces the validation message, but the generate
		// event below is still recorded.
		activity.showPoemFor(activity.selectedSecond);
		AppState.TrackingHelper.trackGenerate();
	}
	

}
