/*
 * Parcelable creator for ScrollState that rebuilds it from a parcel through the package-visible
 * constructor and allocates typed arrays.
 */
package prisavio.type.compoment;

import android.os.Parcel;
import android.os.Parcelable;

final class ScrollStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new ScrollState(parcel, (byte)0 );
	}

	@Override
	public final Object[] newArray(int size) {
		return new ScrollState[size];
	}
}
