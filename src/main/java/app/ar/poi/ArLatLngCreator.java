/*
 * Rebuilds ArLatLng objects from a Parcel through the ArLatLng(Parcel) constructor and makes
 * ArLatLng arrays, with the untyped Parcelable.Creator methods forwarding to the typed ones.
 */
package app.ar.poi;

import android.os.Parcel;
import android.os.Parcelable;

import map.baidu.ar.model.ArLatLng;

public final class ArLatLngCreator implements Parcelable.Creator {

	public ArLatLng createLatLng(Parcel parcel) {
		return new ArLatLng(parcel);
	}

	public ArLatLng[] newLatLngArray(int size) {
		return new ArLatLng[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return this.createLatLng(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newLatLngArray(size);
	}
}
