/*
 * Stores the second spinner's chosen text in the fragment's selectedSecond, which the create
 * button later passes to showPoemFor; both callbacks also keep the spinner visible.
 */
package prisavio.app.type;

import android.view.View;
import android.widget.AdapterView;

final class Layout4SecondSpinnerListener implements AdapterView.OnItemSelectedListener {

	private Layout4Activity activity;

	Layout4SecondSpinnerListener(Layout4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {

		// Reads from the fragment's current secondAdapter, which is replaced each time the first
		// spinner's selection changes.
		activity.selectedSecond = activity.secondAdapter.getItem(position);
		parent.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		parent.setVisibility(View.VISIBLE);

	}

}
