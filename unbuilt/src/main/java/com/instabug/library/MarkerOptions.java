/*
 * Map marker settings that can be built fluently or rebuilt from parcel fields and written back to
 * a parcel. Defaults set the anchor to (0.5, 1.0), the info window anchor to (0.5, 0.0), alpha to
 * 1, visible to true and draggable to false. writeToParcel emits each field under its own field
 * id, 2 through 15, between beginObject and finishObject. The long constructor takes the same
 * fields in that order, with the icon passed as a binder.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends ParcelableBase {
    public LatLng position;
    public String title;
    public String snippet;
    public IconDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean visible = true;
    public boolean draggable = false;
    public boolean flat;
    public float rotation = 0.0f;
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV = 0.0f;
    public float alpha = 1.0f;
    public float zIndex;

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerParcelCreator();

    public MarkerOptions() {
    }

    /**
     * Rejects null with IllegalArgumentException and returns this, so calls can be chained.
     */
    public MarkerOptions position(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObject returns a position that finishObject needs, so these two calls must bracket
        // every field write.
        int a = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeParcelable(out, 2, this.position, flags, false);
        ParcelWriter.writeString(out, 3, this.title, false);
        ParcelWriter.writeString(out, 4, this.snippet, false);
        IconDescriptor iIObjectWrapper = this.icon;
        // A null icon is written as a null binder; otherwise the binder of the icon's remote
        // object is written.
        ParcelWriter.writeBinder(out, 5, iIObjectWrapper == null ? null : iIObjectWrapper.getRemoteObject().asBinder(), false);
        float f = this.anchorU;
        // Each primitive field gets a header with its field id before the raw value; booleans are
        // written as int 1 or 0.
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeFloat(f);
        float f2 = this.anchorV;
        ParcelWriter.writeHeader(out, 7, 4);
        out.writeFloat(f2);
        boolean z = this.flat;
        ParcelWriter.writeHeader(out, 8, 4);
        out.writeInt(z ? 1 : 0);
        boolean z2 = this.visible;
        ParcelWriter.writeHeader(out, 9, 4);
        out.writeInt(z2 ? 1 : 0);
        boolean z3 = this.draggable;
        ParcelWriter.writeHeader(out, 10, 4);
        out.writeInt(z3 ? 1 : 0);
        float f3 = this.rotation;
        ParcelWriter.writeHeader(out, 11, 4);
        out.writeFloat(f3);
        float f4 = this.infoWindowAnchorU;
        ParcelWriter.writeHeader(out, 12, 4);
        out.writeFloat(f4);
        float f5 = this.infoWindowAnchorV;
        ParcelWriter.writeHeader(out, 13, 4);
        out.writeFloat(f5);
        float f6 = this.alpha;
        ParcelWriter.writeHeader(out, 14, 4);
        out.writeFloat(f6);
        float f7 = this.zIndex;
        ParcelWriter.writeHeader(out, 15, 4);
        out.writeFloat(f7);
        ParcelWriter.finishObject(out, a);
    }

    /**
     * Parameters follow field-id order: f and f2 set the marker anchor, and the parameters named
     * anchorU and anchorV set infoWindowAnchorU and infoWindowAnchorV.
     */
    public MarkerOptions(LatLng latlng, String str, String str2, IBinder bitmap, float f, float f2, boolean z, boolean visible, boolean draggable, float rotation, float anchorU, float anchorV, float alpha, float f3) {
        this.position = latlng;
        this.title = str;
        this.snippet = str2;
        // A null binder leaves icon null; otherwise the binder is wrapped through
        // ObjectWrapperBinder.Stub.asInterface into an IconDescriptor.
        if (bitmap == null) {
            this.icon = null;
        } else {
            this.icon = new IconDescriptor(ObjectWrapperBinder.Stub.asInterface(bitmap), 1);
        }
        this.anchorU = f;
        this.anchorV = f2;
        this.flat = z;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = anchorU;
        this.infoWindowAnchorV = anchorV;
        this.alpha = alpha;
        this.zIndex = f3;
    }
}
