package prisavio.app.type;

import android.view.View;
import android.widget.AdapterView;

final class Layout4SecondSpinnerListener implements AdapterView.OnItemSelectedListener {

	private Layout4Activity activity;

	Layout4SecondSpinnerListener(Layout4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
			long arg3) {

		// Reads from the current secondAdapter. That adapter is replaced whenever the first
		// spinner changes, so the position refers to the newest list.
		activity.selectedSecond = activity.secondAdapter.getItem(arg2);
		arg0.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {
		arg0.setVisibility(View.VISIBLE);

	}

}
