/*
 * Shares Layout2Activity's fullText through Layout1RecommendListener.share. The text is read on
 * each click, so the newest text goes out.
 */
package prisavio.app.type;

import android.view.View;

final class Layout2RecommendListener implements View.OnClickListener {

	private Layout2Activity activity;

	Layout2RecommendListener(Layout2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Layout1RecommendListener.share(activity.getActivity(), activity.fullText);
	}

}
