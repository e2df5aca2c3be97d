/*
 * Keeps pois and projectedPoints index-aligned, since setPois builds both in one pass and refresh
 * reads pois.get(i) beside projectedPoints.get(i). Each sensor callback mutates the points and
 * then posts a task instead of drawing directly. refresh re-aims the points from the current fix,
 * picks the location label, draws, and then runs the layout updater synchronously. Visibility is
 * settled in two steps: updatePoiView shows an item, and refreshVisibility may hide it again, so
 * that call has to come after the updates.
 */
package ar.ixvenex.ui.poi;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaralix.wuudriver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ar.ValueReceiver;
import app.ar.poi.LabelInfo;
import app.ar.poi.PoiItem;
import app.ar.render.OrientationSensor;
import app.ar.render.Overlay;
import app.ar.sdk.location.LocationProvider;
import app.geo.LocationPoint;
import map.baidu.ar.camera.GLException;
import map.baidu.ar.camera.POIItem;
import map.baidu.ar.exception.LocationGetFailException;

/**
 * The AR layer of POI labels over the camera preview. Each POI (Mercator coordinates) gets a
 * ProjectedPoint; every orientation the sensor reports turns the points and queues a refresh, which
 * projects them from LocationProvider's fix and lets PoiLayoutUpdater place one POIItem per point on
 * screen. Clicking a label hands its LabelInfo to the receiver. Its state is reached through the
 * static accessors below, which the layout classes of this package call.
 */
public class PoiOverlay extends FrameLayout implements OrientationSensor.OrientationListener {
    public List<PoiItem> pois = new ArrayList<>();
    public List<ProjectedPoint> projectedPoints = new ArrayList<>();
    /**
     * Only grows, one entry per createPoiView call; the tags and visibility of these items decide
     * which labels count as shown.
     */
    public List<POIItem> poiItems = new ArrayList<>();
    public TextView locationView;
    public String locationText;
    public ValueReceiver receiver;
    /**
     * Label size in pixels, set through the static setters; overlap tests, centring and the
     * margins all derive from it, and it is zero until set.
     */
    public int poiWidth, poiHeight;

    public PoiOverlay(Context context) {
        super(context);
        locationView = (TextView) LayoutInflater.from(context).inflate(R.layout.ar_location_label, this, false);
        addView(locationView);
    }

    public void setReceiver(ValueReceiver receiver) {
        this.receiver = receiver;
    }

    public void setPois(List<PoiItem> pois) throws GLException {
        // A copy, so later changes to the caller's list cannot shift indices away from
        // projectedPoints.
        this.pois = new ArrayList<>(pois);
        projectedPoints.clear();
        for (PoiItem poi : pois) {
            // Uses the current size, which is zero before the first layout; onSizeChanged brings
            // every point up to date later.
            ProjectedPoint point = new ProjectedPoint(getWidth(), getHeight());
            // The casts drop the fractional part of each coordinate, and the third origin value is
            // always 0.
            point.setOrigin((long) poi.getLongitude(), (long) poi.getLatitude(), 0);
            point.setExtraInfo(poi);
            point.setPointInfo(new LabelInfo(poi.getName()));
            projectedPoints.add(point);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        for (ProjectedPoint point : projectedPoints) {
            point.screenWidth = width;
            point.screenHeight = height;
        }
    }

    @Override
    public void onOrientationChanged(float[] orientation) {
        for (ProjectedPoint point : projectedPoints) {
            point.setRotation(orientation[1], orientation[0], orientation[2]);
        }
        // Posting runs the refresh on the view's UI thread, whatever thread delivered the
        // orientation; every callback queues its own task.
        post(new OverlayRefreshTask(this));
    }

    public static void refresh(PoiOverlay overlay) {
        LocationPoint location = LocationProvider.instance.getLocation();
        // Reset on each pass, so it stays null when no fix exists or no POI lies within
        // PoiItem.limit.
        overlay.locationText = null;
        // The limit is inclusive, and ties go to the later POI because of <=: distances 50, 30 and
        // 30 label the third one.
        double nearest = PoiItem.limit;
        for (int i = 0; i < overlay.projectedPoints.size(); i++) {
            ProjectedPoint point = overlay.projectedPoints.get(i);
            if (location != null) {
                point.updateHeading(location.getMercatorX(), location.getMercatorY(), null);
                // A POI whose distance cannot be computed is skipped for the label but still
                // drawn.
                try {
                    double distance = overlay.pois.get(i).distanceFromMe();
                    if (distance <= nearest) {
                        nearest = distance;
                        overlay.locationText = overlay.pois.get(i).getName();
                    }
                } catch (LocationGetFailException e) {
                }
            }
            // Points are drawn even without a fix, keeping their previous heading.
            point.draw();
        }
        new PoiLayoutUpdater(overlay).run();
    }

    public static View createPoiView(PoiOverlay overlay, int index, LayoutInflater inflater) {
        POIItem item = (POIItem) inflater.inflate(R.layout.ar_poi_item, overlay, false);
        overlay.poiItems.add(item);
        return item;
    }

    public static void updatePoiView(PoiOverlay overlay, Overlay point, POIItem item, ValueReceiver receiver, int index) {
        // The item is centred on its projected point: x 300 with poiWidth 120 places the item's
        // left edge at 240.
        float[] position = point.getScreenPosition();
        LabelInfo label = point.getPointInfo();
        // Moving the label keeps the overlap and distance tests on current screen positions.
        label.moveTo(position[0], position[1]);
        item.setText(point.getExtraInfo().getName() + "\n" + point.getExtraInfo().distanceText());
        item.setX(position[0] - overlay.poiWidth / 2f);
        item.setY(position[1] - overlay.poiHeight / 2f);
        item.setTag(label);
        // A null receiver removes any click listener left from an earlier update.
        item.setOnClickListener(receiver != null ? new ItemClickListener(overlay, receiver, label) : null);
        item.setVisibility(VISIBLE);
    }

    public static List<LabelInfo> getVisiblePois(PoiOverlay overlay) {
        List<LabelInfo> labels = new ArrayList<>();
        for (POIItem item : overlay.poiItems) {
            if (item.getVisibility() == VISIBLE) {
                labels.add((LabelInfo) item.getTag());
            }
        }
        return labels;
    }

    public static boolean refreshVisibility(PoiOverlay overlay, List<LabelInfo> shown) {
        // Sorts the caller's list in place, so the order in which labels are kept follows
        // DistanceComparator.
        Collections.sort(shown, new DistanceComparator(overlay));
        List<LabelInfo> kept = new ArrayList<>();
        for (LabelInfo label : shown) {
            // A label is hidden if it overlaps any label already kept. If A is kept and B overlaps
            // A, B is hidden; then C, overlapping only B, is kept, because B is not in kept.
            boolean covered = false;
            for (LabelInfo other : kept) {
                covered |= label.overlaps(other, overlay.poiWidth, overlay.poiHeight);
            }
            if (!covered) {
                kept.add(label);
                continue;
            }
            for (POIItem item : overlay.poiItems) {
                // Matches items by identity with the LabelInfo stored as their tag in
                // updatePoiView.
                if (item.getTag() == label) {
                    item.setVisibility(GONE);
                }
            }
        }
        // True when at least one label stays visible.
        return !kept.isEmpty();
    }

    public static float getCenterX(PoiOverlay overlay) {
        return overlay.getWidth() / 2f;
    }

    public static float getCenterY(PoiOverlay overlay) {
        return overlay.getHeight() / 2f;
    }

    public static String getLocationText(PoiOverlay overlay) {
        return overlay.locationText;
    }

    public static TextView getLocationView(PoiOverlay overlay) {
        return overlay.locationView;
    }

    public static List<PoiItem> getPois(PoiOverlay overlay) {
        return overlay.pois;
    }

    public static List<ProjectedPoint> getProjectedPoints(PoiOverlay overlay) {
        return overlay.projectedPoints;
    }

    public static List<POIItem> getPoiItems(PoiOverlay overlay) {
        return overlay.poiItems;
    }

    public static int getPoiWidth(PoiOverlay overlay) {
        return overlay.poiWidth;
    }

    public static int getPoiHeight(PoiOverlay overlay) {
        return overlay.poiHeight;
    }

    public static void setPoiWidth(PoiOverlay overlay, int width) {
        overlay.poiWidth = width;
    }

    public static void setPoiHeight(PoiOverlay overlay, int height) {
        overlay.poiHeight = height;
    }

    public static Resources getResources(PoiOverlay overlay) {
        return overlay.getResources();
    }

    public static Resources getResourcesForHeight(PoiOverlay overlay) {
        return overlay.getResources();
    }

    public static Context getContext(PoiOverlay overlay) {
        return overlay.getContext();
    }

    public static Context getContextForHeight(PoiOverlay overlay) {
        return overlay.getContext();
    }

    /**
     * Each margin is half the label size, rounded down by integer division: a poiWidth of 121
     * gives 60.
     */
    public static int getLeftMargin(PoiOverlay overlay) {
        return overlay.poiWidth / 2;
    }

    public static int getRightMargin(PoiOverlay overlay) {
        return overlay.poiWidth / 2;
    }

    public static int getTopMargin(PoiOverlay overlay) {
        return overlay.poiHeight / 2;
    }

    public static int getBottomMargin(PoiOverlay overlay) {
        return overlay.poiHeight / 2;
    }

    public static int getWidth(PoiOverlay overlay) {
        return overlay.getWidth();
    }

    public static int getHeight(PoiOverlay overlay) {
        return overlay.getHeight();
    }

    public static ViewGroup getLayout(PoiOverlay overlay) {
        return overlay;
    }

    public static LayoutInflater getInflater(PoiOverlay overlay) {
        return LayoutInflater.from(overlay.getContext());
    }

    public static ValueReceiver getReceiver(PoiOverlay overlay) {
        return overlay.receiver;
    }
}
