/*
 * Groups a POI's PoiExtra details and PoiAddress, as held in PoiItem.location. Either part stays
 * null until its setter runs.
 */
package app.ar.poi;

import app.geo.Displayable;

public class PoiLocation implements Displayable{
	
	public PoiExtra extra;
	public PoiAddress address;
	
	public PoiExtra getExtra() {
		return extra;
	}

	public PoiAddress getAddress() {
		return address;
	}

	public void setExtra(PoiExtra extra) {
		this.extra = extra;
	}

	public void setAddress(PoiAddress address) {
		this.address = address;
	}

}
