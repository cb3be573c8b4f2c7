/*
 * Saved state for AutoScrollTextView that carries the scroll flag and offset after the superclass
 * state. The Parcel constructor must read the fields in the order writeToParcel writes them: a
 * boolean array, then a float.
 */
package prisavio.type.compoment;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ScrollState extends View.BaseSavedState {
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator CREATOR = new ScrollStateCreator();

	public boolean isScrolling = false;
	public float scrollOffset = 0;
	
	private ScrollState(Parcel p) {
		super(p);
		// A one-element array matches the single-element array written in writeToParcel.
		boolean args[] = { true };
		p.readBooleanArray(args);
		isScrolling = args[0];
		scrollOffset = p.readFloat();
	}

	/**
	 * Used by ScrollStateCreator; the byte parameter only gives this package-visible constructor a
	 * distinct signature.
	 */
	ScrollState(Parcel p, byte unused) {
		this(p);
	}
	
	ScrollState(Parcelable parcel) {
		super(parcel);
	}
	
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		
		boolean[] args = { isScrolling };
		out.writeBooleanArray(args);
		out.writeFloat(scrollOffset);
	}
}
