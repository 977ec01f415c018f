/*
 * Holds two strings and a c2 value. writeToParcel writes them as fields 1 to 3 between qd3.k and
 * qd3.n, which receives the position that qd3.k returned. CREATOR is the Parcelable factory that
 * reads instances back.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ln6 extends d1 {
    public static final Parcelable.Creator<ln6> CREATOR = new nn6();

    public final String q;
    public final String r;
    public final c2 s;

    public ln6(String label, String value, c2 extra) {
        this.q = label;
        this.r = value;
        this.s = extra;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = qd3.k(parcel, 20293);
        qd3.g(parcel, 1, this.q, false);
        qd3.g(parcel, 2, this.r, false);
        qd3.f(parcel, 3, this.s, flags, false);
        qd3.n(parcel, headerPosition);
    }
}
