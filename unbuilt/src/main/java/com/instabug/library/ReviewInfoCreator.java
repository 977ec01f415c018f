/*
 * Rebuilds review info from a Parcel by reading a PendingIntent and then an int flag, an order
 * that must match how they were written.
 */
package com.instabug.library;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // ReviewInfo's class loader is passed so the parcelable class can be resolved.
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
        boolean booleanExtra = false;
        // Any non-zero int reads as true.
        if (parcel.readInt() != 0) {
            booleanExtra = true;
        }
        return new ReviewInfoImpl(pendingIntent, booleanExtra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
