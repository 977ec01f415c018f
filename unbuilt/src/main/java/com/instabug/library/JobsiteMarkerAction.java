/*
 * Callback run on a map handle that clears the map, centres the camera on location at zoom and
 * applies padding. If showJobsiteIcon is true it also adds a marker at the same location. The
 * marker icon is made by drawing the jobsite drawable at its intrinsic size onto an ARGB_8888
 * bitmap and converting that bitmap with toBitmapDescriptor.
 */
package com.instabug.library;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobsiteMarkerAction extends Lambda implements SuspendFunction1 {
    public final LatLng location;
    public final float zoom;
    public final int padding;
    public final boolean showJobsiteIcon;
    public final CreateOrderLogisticsFragment fragment;

    public JobsiteMarkerAction(LatLng latLng, float f, int i, boolean z, CreateOrderLogisticsFragment createOrderLogisticsFragment) {
        // Arity 1 because invoke takes the map handle as its single argument.
        super(1);
        this.location = latLng;
        this.zoom = f;
        this.padding = i;
        this.showJobsiteIcon = z;
        this.fragment = createOrderLogisticsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        MapHandle map = (MapHandle) obj;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        // Clearing first removes markers from earlier calls, so at most this one jobsite marker
        // remains.
        map.clear();
        map.moveCamera(CameraUpdates.newLatLngZoom(this.location, this.zoom));
        map.setPadding(this.padding);
        LatLng latLng = this.location;
        float zoomLevel = this.zoom;
        boolean showIcon = this.showJobsiteIcon;
        Fragment hostFragment = this.fragment;
        // The camera is moved a second time to the same location and zoom, now after the padding
        // has been applied.
        map.moveCamera(CameraUpdates.newLatLngZoom(latLng, zoomLevel));
        if (showIcon) {
            PropertyReference[] properties = CreateOrderLogisticsFragment.delegatedProperties;
            Resources resources = hostFragment.getResources();
            ThreadLocal<TypedValue> typedValueCache = ResourcesHelper.TYPED_VALUE;
            MarkerIcon markerIcon = null;
            // getDrawable can return null here; then no icon is made and no marker is added.
            Drawable drawable = resources.getDrawable(com.eltara.k.customer.standalone.R.drawable.ic_map_jobsite, null);
            if (drawable != null) {
                Canvas canvas = new Canvas();
                // The bitmap has the drawable's intrinsic size, so the drawable needs a positive
                // intrinsic width and height for createBitmap to succeed.
                Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(createBitmap);
                // The bounds must be set to the full bitmap before draw, otherwise the drawable's
                // empty default bounds draw nothing.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                markerIcon = BundleUtils2.toBitmapDescriptor(createBitmap);
            }
            // The marker is added only when an icon was produced; showJobsiteIcon alone is not
            // enough.
            if (markerIcon != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon = markerIcon;
                map.addMarker(markerOptions);
            }
        }
        return Unit.INSTANCE;
    }
}
