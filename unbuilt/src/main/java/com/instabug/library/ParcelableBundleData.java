/*
 * Carries a Bundle, an iz0 array, an int status and an nz value, and writes them into a Parcel as
 * numbered fields 1 to 4. CREATOR, an eq5, is the Parcelable factory for reading them back.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleData extends d1 {
    public static final Parcelable.Creator<ParcelableBundleData> CREATOR = new eq5();

    public Bundle extras;
    public iz0[] items;
    public int status;
    public nz metadata;

    public ParcelableBundleData() {
    }

    public ParcelableBundleData(Bundle bundle, iz0[] itemArray, int statusCode, nz metadata) {
        this.extras = bundle;
        this.items = itemArray;
        this.status = statusCode;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(Parcel _dest, int _flags) {
        int _safe = qd3.k(_dest, 20293);
        qd3.b(_dest, 1, this.extras, false);
        qd3.i(_dest, 2, this.items, _flags, false);
        // The status int is written right after this call rather than through a qd3 helper, so the
        // two lines must stay together and in this order.
        qd3.l(_dest, 3, 4);
        _dest.writeInt(status);
        qd3.f(_dest, 4, this.metadata, _flags, false);
        // Passes back the value qd3.k returned, pairing those two calls around all four fields.
        qd3.n(_dest, _safe);
    }


}
