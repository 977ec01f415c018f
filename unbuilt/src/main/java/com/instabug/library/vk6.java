/*
 * Parcelable pair of a name string and a c2 status, with an xk6 as its CREATOR. writeToParcel
 * calls qd3.k, writes the name as field 1 and the status as field 2, and then passes k's result to
 * qd3.n.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class vk6 extends d1 {
    public static final Parcelable.Creator<vk6> CREATOR;

    public final String q;
    public final c2 r;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd3.k(parcel, 20293);
        String name = this.q;
        qd3.g(parcel, 1, name, false);
        c2 status = this.r;
        qd3.f(parcel, 2, status, flags, false);
        qd3.n(parcel, start);
    }

    public vk6(String name, c2 status) {
        this.q = name;
        this.r = status;
    }

    static {
        CREATOR = new xk6();
    }
}
