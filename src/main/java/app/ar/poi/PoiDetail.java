package app.ar.poi;

/**
 * The detail record of a PoiInfo2 (Gson key "detail"); invalid until the server marks it valid.
 */
public class PoiDetail {

	public boolean valid;

	public boolean isValid() {
		return valid;
	}
}
