/*
 * Shares Layout4Activity's fullPoem, not fullText, through Layout1RecommendListener.share. The
 * poem is read on each click.
 */
package prisavio.app.type;

import android.view.View;

final class Layout4RecommendListener implements View.OnClickListener {

	private Layout4Activity activity;

	Layout4RecommendListener(Layout4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Layout1RecommendListener.share(activity.getActivity(), activity.fullPoem);
	}

}
