/*
 * Carries the street, province and city strings of a POI address, open through getters, setters
 * and public fields, with no checks on any value.
 */
package app.ar.poi;

import app.geo.Displayable;

public class PoiAddress implements Displayable{

	public String street;
	public String province;
	public String city;
	
	public String getStreet() {
		return street;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
