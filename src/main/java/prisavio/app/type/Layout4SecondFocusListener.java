/*
 * Focus handler that Layout4SpinnerListener puts on the first spinner; it sets the view visible on
 * any focus change.
 */
package prisavio.app.type;

import android.view.View;

final class Layout4SecondFocusListener implements View.OnFocusChangeListener {

	Layout4SecondFocusListener(Layout4Activity activity) {
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		v.setVisibility(View.VISIBLE);
	}

}
