/*
 * Builds map markers for a customer ticket and frames the camera around them, receiving a
 * MapController as its argument. When a truck position exists, the truck marker's icon is rendered
 * into a bitmap from an inflated layout; otherwise a plant marker takes its place. Both markers go
 * onto the map with the jobsite marker, the truck marker's handle is saved on the fragment, and
 * bounds covering the points drive the camera update. The fragment's isFirstLoad flag decides
 * between an immediate jump, which also seeds the header presenter's zoom and target, and an
 * animated move on later calls.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FitMapMarkersCoroutine extends Lambda implements SuspendFunction1 {
    public final LatLng jobsitePosition;
    public final LatLng plantPosition;
    public final LatLng truckPosition;
    public final CustomerTicketsFragment fragment;
    public final String truckLabel;

    public FitMapMarkersCoroutine(CustomerTicketsFragment fragment, LatLng truckPosition, String truckLabel, LatLng jobsitePosition, LatLng plantPosition) {
        super(1);
        this.fragment = fragment;
        this.truckPosition = truckPosition;
        this.truckLabel = truckLabel;
        this.jobsitePosition = jobsitePosition;
        this.plantPosition = plantPosition;
    }

    @Override
    public Object invoke(Object obj) {
        // All markers and camera updates in this call go to this map.
        MapController map = (MapController) obj;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        Fragment hostFragment = this.fragment;
        LatLng truckPosition = this.truckPosition;
        String truckLabel = this.truckLabel;
        PropertyRef[] viewProperties = CustomerTicketsFragment.viewProperties;
        Objects.requireNonNull(hostFragment);
        MarkerSpec truckMarker;
        // A missing truck position means no truck marker, which later switches the list to plant
        // plus jobsite.
        if (truckPosition == null) {
            truckMarker = null;
        } else {
            truckMarker = new MarkerSpec();
            // Inflated without a parent; the view is only measured, laid out and drawn into a
            // bitmap.
            View view = hostFragment.getLayoutInflater()
                    .inflate(com.eltara.k.customer.standalone.R.layout.vehicle_map_marker, null, false);
            TruckIcon truckIcon = null;
            // The label is applied only when the inflated root is a TruckIcon; any other root is
            // drawn without text.
            if (view instanceof TruckIcon) {
                truckIcon = (TruckIcon) view;
            }
            if (truckIcon != null) {
                truckIcon.setId(View.generateViewId());
                truckIcon.setText(truckLabel);
            }
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // A size of 0 with mode 0 (unspecified) lets the view measure at its natural size,
            // which the bitmap then matches.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            view.measure(makeMeasureSpec, makeMeasureSpec);
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Layout must come before draw so the view renders at its measured bounds onto the
            // bitmap canvas.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            truckMarker.icon = BundleUtils2.iconFromBitmap(bitmap);
            truckMarker.anchorU = 0.0f;
            truckMarker.anchorV = 1.0f;
            truckMarker.setPosition(truckPosition);
        }
        MarkerSpec jobsiteMarker = CustomerTicketsFragment.createMapMarker(this.fragment, this.jobsitePosition, com.eltara.k.customer.standalone.R.drawable.ic_map_jobsite);
        // The list always holds exactly two markers: truck and jobsite when a truck marker exists,
        // otherwise plant and jobsite.
        List markers = truckMarker == null
                ? ListFactory.of(new MarkerSpec[]{CustomerTicketsFragment.createMapMarker(this.fragment, this.plantPosition, com.eltara.k.customer.standalone.R.drawable.ic_map_plant), jobsiteMarker})
                : ListFactory.of(new MarkerSpec[]{truckMarker, jobsiteMarker});
        CustomerTicketsFragment markerOwner = this.fragment;
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            MarkerSpec marker = (MarkerSpec) it.next();
            // Only the handle returned for the truck marker is stored in mapMarker; the other
            // handles are not kept.
            if (Intrinsics.areEqual(marker, truckMarker)) {
                markerOwner.mapMarker = map.addMarker(marker);
            } else {
                map.addMarker(marker);
            }
        }
        // With no truck marker, mapMarker is set to null, so it refers to a truck marker only when
        // one was added in this call.
        if (!CollectionsKt.contains(markers, truckMarker)) {
            this.fragment.mapMarker = null;
        }
        CustomerTicketsFragment cameraOwner = this.fragment;
        Objects.requireNonNull(cameraOwner);
        // South and north start at opposite infinities so the first latitude sets both; west and
        // east use NaN to mean that no longitude has been seen yet.
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        double east = Double.NaN;
        Iterator pointIterator = markers.iterator();
        while (pointIterator.hasNext()) {
            LatLng point = ((MarkerSpec) pointIterator.next()).position;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(point, "point must not be null");
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            // The first point sets both edges. A later longitude outside the current west-to-east
            // span, which wraps past 180 when west is greater than east, moves one edge outward.
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (west <= east ? !(west <= longitude && longitude <= east) : !(west <= longitude || longitude <= east)) {
                // Extend towards whichever side needs the smaller wrap-around distance.
                if ((west - longitude + 360.0d) % 360.0d < (longitude - east + 360.0d) % 360.0d) {
                    west = longitude;
                } else {
                    // Example: with span 10..20 and longitude 170, the west distance is
                    // (10-170+360)%360=200 and the east distance is (170-20+360)%360=150, so east
                    // becomes 170.
                    east = longitude;
                }
            }
        }
        // Throws only when no points were seen, which the two-marker list rules out.
        com.google.android.gms.common.internal.Preconditions.checkArgument(!Double.isNaN(west), "no included points");
        // Corners are south-west and north-east; when west is greater than east, the box spans the
        // 180th meridian.
        LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        MapCameraUpdate update;
        // A single marker would get a fixed zoom of 12 centred on it; with the two-marker list
        // built above, the bounds branch is the one taken.
        if (markers.size() == 1) {
            update = MapCameraUpdates.newLatLngZoom(((MarkerSpec) markers.get(0)).position, 12.0f);
        } else {
            int widthPixels = cameraOwner.getResources().getDisplayMetrics().widthPixels;
            int mapHeight = cameraOwner.getMapHeight();
            // Padding is a fifth of the map height (for example, 800 px gives 160 px) and is
            // passed along with the screen width and the map height.
            int padding = (int) (mapHeight * 0.2);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(bounds, "bounds must not be null");
            try {
                update = new MapCameraUpdate(MapCameraUpdates.delegate().newLatLngBounds(bounds, widthPixels, mapHeight, padding), 0);
            } catch (RemoteException e) {
                // Remote failures from the delegate are rethrown wrapped in RemoteCallException.
                throw new RemoteCallException(e);
            }
        }
        // Once isFirstLoad is true, every later call animates instead of jumping.
        if (cameraOwner.isFirstLoad) {
            map.animateCamera(update);
        } else {
            // The first framing jumps without animation and sets isFirstLoad; the resulting camera
            // zoom and target are then copied into the header presenter's view when both are
            // present.
            map.moveCamera(update);
            cameraOwner.isFirstLoad = true;
            CameraPosition position = map.getCameraPosition();
            if (position != null) {
                LatLng target = position.target;
                if (target != null) {
                    MapHeaderContract header = cameraOwner.getMapHeaderPresenter();
                    float zoom = position.zoom;
                    // This cast requires the header contract to be a MapHeaderPresenter; any other
                    // implementation throws ClassCastException.
                    MapHeaderPresenter presenter = (MapHeaderPresenter) header;
                    presenter.headerView.setZoom(zoom);
                    presenter.headerView.setTarget(target);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
