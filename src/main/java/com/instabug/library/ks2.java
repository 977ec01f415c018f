/*
 * Parcelable holder of one payload id, written and read back as a single string so it can travel
 * in a Bundle.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

/** The input of one paper ticket page (PAPER_TICKET_INPUT): the payload it shows. */
public final class ks2 implements Parcelable {
    public final String payloadId;

    public ks2(String payloadId) {
        this.payloadId = payloadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payloadId);
    }

    public static final Creator<ks2> CREATOR = new Creator<ks2>() {
        @Override
        public ks2 createFromParcel(Parcel source) {
            // Reads the string back in the order writeToParcel wrote it; a null id round-trips as
            // null.
            return new ks2(source.readString());
        }

        @Override
        public ks2[] newArray(int size) {
            return new ks2[size];
        }
    };
}
