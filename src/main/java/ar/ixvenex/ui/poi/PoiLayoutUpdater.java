/*
 * Rebuilds a PoiOverlay's on-screen POI list, reading and writing its state only through
 * PoiOverlay's static accessors. It first shows or hides the location banner, then walks the
 * projected points in step with the POI list, reusing item views in order and inflating new ones
 * only when the shown count outgrows them. Items past the shown count are hidden, and the receiver
 * is enabled by refreshVisibility's result.
 */
package ar.ixvenex.ui.poi;

import android.view.View;

import app.ar.render.Overlay;
import app.geo.ResourceUtils;

public class PoiLayoutUpdater implements Runnable {
    public final PoiOverlay overlay;

    public PoiLayoutUpdater(PoiOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (PoiOverlay.getLocationText(overlay) != null && !PoiOverlay.getLocationText(overlay).isEmpty()) {
            PoiOverlay.getLocationView(overlay).setVisibility(View.VISIBLE);
            PoiOverlay.getLocationView(overlay)
                    .setText(String.format("您当前位于%s内", PoiOverlay.getLocationText(overlay)));
        } else {
            PoiOverlay.getLocationView(overlay).setVisibility(View.GONE);
        }
        // visibleCount is both the number of items shown so far and the index of the next item
        // view to fill.
        int visibleCount = 0;
        for (int i = 0; i < PoiOverlay.getPois(overlay).size(); i++) {
            // Projected points are indexed by the POI index, so that list needs at least as many
            // entries as the POI list.
            Overlay point = PoiOverlay.getProjectedPoints(overlay).get(i);
            if (point == null) {
                // A missing point ends the whole run, so hiding leftover items and updating the
                // receiver are skipped too.
                return;
            }
            int poiX = (int) point.getScreenPosition()[0];
            int poiY = (int) point.getScreenPosition()[1];
            // Item size is loaded from dimension resources once, while either stored value is
            // still zero.
            if (PoiOverlay.getPoiWidth(overlay) == 0 || PoiOverlay.getPoiHeight(overlay) == 0) {
                PoiOverlay.setPoiWidth(overlay, (int) ResourceUtils.getDimension(PoiOverlay.getResources(overlay),
                        ResourceUtils.getResourceId(PoiOverlay.getContext(overlay), "ar_poi_width")));
                PoiOverlay.setPoiHeight(overlay, (int) ResourceUtils.getDimension(PoiOverlay.getResourcesForHeight(overlay),
                        ResourceUtils.getResourceId(PoiOverlay.getContextForHeight(overlay), "ar_poi_height")));
            }
            // Bounds are strict and widened by the margins: with width 1080 and both side margins
            // 100, x from -99 to 1179 passes.
            if (point.getPointInfo().isVisible()
                    && -PoiOverlay.getLeftMargin(overlay) < poiX
                    && poiX < PoiOverlay.getWidth(overlay) + PoiOverlay.getRightMargin(overlay)
                    && -PoiOverlay.getTopMargin(overlay) < poiY
                    && poiY < PoiOverlay.getHeight(overlay) + PoiOverlay.getBottomMargin(overlay)) {
                // With 3 existing items and visibleCount 3, a fourth view is inflated and
                // appended, taking index 3.
                if (PoiOverlay.getPoiItems(overlay).size() <= visibleCount) {
                    PoiOverlay.getLayout(overlay).addView(PoiOverlay.createPoiView(overlay, visibleCount, PoiOverlay.getInflater(overlay)));
                }
                PoiOverlay.updatePoiView(overlay, point, PoiOverlay.getPoiItems(overlay).get(visibleCount), PoiOverlay.getReceiver(overlay), visibleCount);
                visibleCount++;
            }
        }
        for (int i = visibleCount; i < PoiOverlay.getPoiItems(overlay).size(); i++) {
            PoiOverlay.getPoiItems(overlay).get(i).setVisibility(View.GONE);
        }
        boolean isShow = PoiOverlay.refreshVisibility(overlay, PoiOverlay.getVisiblePois(overlay));
        if (PoiOverlay.getReceiver(overlay) != null) {
            PoiOverlay.getReceiver(overlay).setEnabled(isShow);
        }
    }
}
