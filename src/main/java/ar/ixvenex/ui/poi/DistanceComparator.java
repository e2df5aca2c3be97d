/*
 * Orders LabelInfo items by their distance to the overlay's centre, read through PoiOverlay's
 * static getters, so an ascending sort puts the nearest item first; equal distances compare as 0.
 */
package ar.ixvenex.ui.poi;

import java.util.Comparator;

import app.ar.poi.LabelInfo;

public class DistanceComparator implements Comparator {
    public final PoiOverlay overlay;

    public DistanceComparator(PoiOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareItems((LabelInfo) obj1, (LabelInfo) obj2);
    }

    public int compareItems(LabelInfo c1, LabelInfo c2) {
        try {
            if (c1.distanceTo(PoiOverlay.getCenterX(overlay), PoiOverlay.getCenterY(overlay)) >
                    c2.distanceTo(PoiOverlay.getCenterX(overlay), PoiOverlay.getCenterY(overlay))) {
                return 1;
            }
            if (c1.distanceTo(PoiOverlay.getCenterX(overlay), PoiOverlay.getCenterY(overlay)) <
                    c2.distanceTo(PoiOverlay.getCenterX(overlay), PoiOverlay.getCenterY(overlay))) {
                return -1;
            }
            return 0;
        } catch (Exception e) {
            // Any exception while measuring, for instance from a null item, ranks the first item
            // after the second instead of failing the sort.
            return 1;
        }
    }
}
