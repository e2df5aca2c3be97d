/*
 * Click listener bound to one LabelInfo; each click hands that item to the ValueReceiver given at
 * construction through its put method.
 */
package ar.ixvenex.ui.poi;

import android.view.View;

import app.ar.ValueReceiver;
import app.ar.poi.LabelInfo;

public class ItemClickListener implements View.OnClickListener {
    public final PoiOverlay overlay;
    public final ValueReceiver controller;
    public final LabelInfo poi;

    public ItemClickListener(PoiOverlay overlay, ValueReceiver controller,
                             LabelInfo poi) {
        this.overlay = overlay;
        this.controller = controller;
        this.poi = poi;
    }

    @Override
    public void onClick(View v) {
        controller.put(poi);
    }
}
