/*
 * A parcelable pair of strings that writeToParcel hands to SafeParcelWriter as fields 1 and 2,
 * between an opening call and a closing call given its result; StringPairResultCreator reads the
 * pair back.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairResult extends ParcelableBase {
    public static final Parcelable.Creator<StringPairResult> CREATOR = new StringPairResultCreator();

    public final String first;
    public final String second;

    @Override
    public final void writeToParcel(Parcel out, int i) {
        int k = SafeParcelWriter.k(out, 20293);
        SafeParcelWriter.g(out, 1, first, false);
        SafeParcelWriter.g(out, 2, second, false);
        SafeParcelWriter.n(out, k);
    }

    public StringPairResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
