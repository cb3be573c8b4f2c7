/*
 * Rebuilds the second spinner whenever a category is chosen in the first one. It fills a new list
 * with the values of the matching Poem2 rows, wraps the list in a new adapter, and stores both on
 * the fragment. It then installs Layout4SecondSpinnerListener, so later picks in the second
 * spinner reach selectedSecond.
 */
package prisavio.app.type;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.prisavio.utils.PoemDatabase;
import d.y.j.prisavio.utils.db.Poem2;

import java.util.ArrayList;

final class Layout4SpinnerListener implements AdapterView.OnItemSelectedListener {

	private Layout4Activity activity;

	Layout4SpinnerListener(Layout4Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {

		activity.secondItems = new ArrayList<String>();
		// The category position is turned into a one-based _id inside the where clause: position 0
		// queries _id = 1, and position 9 queries _id = 10.
		for (Poem2 p2 : PoemDatabase.getInstance().db.findAllByWhere(
				Poem2.class, "_id = " + (position + 1))) {
			activity.secondItems.add(p2.getValue());
		}

		activity.secondAdapter = new ArrayAdapter<String>(activity.getActivity(),
				android.R.layout.simple_list_item_1, activity.secondItems);

		activity.secondAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

		activity.secondSpinner.setAdapter(activity.secondAdapter);
		activity.secondSpinner.setOnItemSelectedListener(new Layout4SecondSpinnerListener(activity));
		// Swaps the first spinner's focus listener for one that behaves the same way, making the
		// view visible.
		activity.firstSpinner.setOnFocusChangeListener(new Layout4SecondFocusListener(activity));

		parent.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		parent.setVisibility(View.VISIBLE);
	}

}
