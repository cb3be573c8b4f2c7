/*
 * The poem is read from the tab fragment at click time, not at construction, so the latest text is
 * the one shared. The static share helper is also used by the other layout listeners.
 */
package prisavio.app.type;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shares the poem last generated on the tab through Android's share.
 */
final class Layout1RecommendListener implements View.OnClickListener {

	private Layout1Activity activity;

	Layout1RecommendListener(Layout1Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sends a plain ACTION_SEND without a chooser. startActivity throws ActivityNotFoundException
	 * if no app can receive it.
	 */
	static void share(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(intent);
	}

	@Override
	public final void onClick(View v) {
		share(activity.getActivity(), activity.fullText);
	}

}
