/*
 * Wraps a single non-null access id string as an Android Parcelable value, with equals, hashCode
 * and toString based on that id. It is built either from a raw id or from the access_id of a
 * ReportAccessResponse, and the Parcel round trip writes and reads just that one string through
 * CREATOR.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ReportAccess implements Parcelable {
    public final String accessId;

    public ReportAccess(String accessId) {
        Intrinsics.checkNotNullParameter(accessId, "accessId");
        this.accessId = accessId;
    }

    /**
     * Copies access_id from the response and throws if it is null, so this constructor too leaves
     * the field non-null.
     */
    public ReportAccess(ReportAccessResponse apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        String access_id = apiObject.access_id;
        Intrinsics.checkNotNullExpressionValue(access_id, "apiObject.access_id");
        this.accessId = access_id;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportAccess)) {
            return false;
        }
        ReportAccess reportAccess = (ReportAccess) other;

        if (!Intrinsics.areEqual(this.accessId, reportAccess.accessId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only accessId, which matches what equals compares.
        return this.accessId.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ReportAccess(accessId=").append(this.accessId).append(')').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int f) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.accessId);
    }

    public static final Parcelable.Creator<ReportAccess> CREATOR = new Parcelable.Creator<ReportAccess>() {
        @Override
        public ReportAccess createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString returns null when null was written, and the constructor's check would
            // then throw, but writeToParcel only writes the non-null id.
            return new ReportAccess(parcel.readString());
        }

        @Override
        public ReportAccess[] newArray(int length) {
            return new ReportAccess[length];
        }
    };
}
