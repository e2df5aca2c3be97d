package app.ar.poi;

/**
 * The screen label of one POI: its name, its centre in pixels and whether it may be shown.
 */
public class LabelInfo {

	public String name;
	public float x, y;
	public boolean visible = true;

	public LabelInfo(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public double distanceTo(float x, float y) {
		return Math.hypot(this.x - x, this.y - y);
	}

	public boolean overlaps(LabelInfo other, int width, int height) {
		return Math.abs(x - other.x) < width && Math.abs(y - other.y) < height;
	}
}
