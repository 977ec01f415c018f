/*
 * A Parcelable value passed between screens; both ids travel through the parcel as nullable
 * strings in a fixed order.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which tickets the tickets screen (PayloadDetailsActivity, extra TICKET_IDS) shows: the payloads of one order, and the
 * payload to open on (null: the first).
 */
public final class TicketIds implements Parcelable {
    public final String orderId;
    public final String payloadId;

    public TicketIds(String orderId, String payloadId) {
        this.orderId = orderId;
        this.payloadId = payloadId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel's reads: orderId first, then payloadId.
        dest.writeString(orderId);
        dest.writeString(payloadId);
    }

    public static final Creator<TicketIds> CREATOR = new Creator<TicketIds>() {
        @Override
        public TicketIds createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills orderId.
            return new TicketIds(source.readString(), source.readString());
        }

        @Override
        public TicketIds[] newArray(int size) {
            return new TicketIds[size];
        }
    };
}
