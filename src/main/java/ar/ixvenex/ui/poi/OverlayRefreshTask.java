/*
 * Runnable that calls PoiOverlay.refresh on its overlay every time it runs.
 */
package ar.ixvenex.ui.poi;

public class OverlayRefreshTask implements Runnable {
    public final PoiOverlay overlay;

    public OverlayRefreshTask(PoiOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        PoiOverlay.refresh(overlay);
    }
}
