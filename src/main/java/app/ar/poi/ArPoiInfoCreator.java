/*
 * Rebuilds ArPoiInfo objects from a Parcel through the ArPoiInfo(Parcel) constructor and makes
 * ArPoiInfo arrays of a given size; the untyped Parcelable.Creator methods forward to these typed
 * ones.
 */
package app.ar.poi;

import android.os.Parcel;
import android.os.Parcelable;

import map.baidu.ar.model.ArPoiInfo;

public final class ArPoiInfoCreator implements Parcelable.Creator {

	public ArPoiInfo createPoiInfo(Parcel parcel) {
		return new ArPoiInfo(parcel);
	}

	public ArPoiInfo[] newPoiInfoArray(int size) {
		return new ArPoiInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return this.createPoiInfo(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return this.newPoiInfoArray(size);
	}
}
