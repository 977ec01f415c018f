/*
 * Reads TimedStats from a parcel of numbered fields, filling up to two ints and two longs and
 * keeping defaults for fields that are absent.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedStatsCreator implements Parcelable.Creator<TimedStats> {

    @Override
    public final TimedStats createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        // Defaults are 1 for both ints and -1 for both longs, so a parcel with only field 3 yields
        // TimedStats(1, 1, value, -1).
        int secondInt = 1;
        long firstLong = -1L;
        long secondLong = -1L;
        int firstInt = 1;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field header hold the field id, and unknown ids are skipped
            // so extra fields do not stop reading.
            switch (header & '\uffff') {
                case 1:
                    firstInt = ParcelUtils.readIntField(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelUtils.readIntField(parcel, header);
                    break;
                case 3:
                    firstLong = ParcelUtils.readLongField(parcel, header);
                    break;
                case 4:
                    secondLong = ParcelUtils.readLongField(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }

        ParcelUtils.finishHeader(parcel, end);
        return new TimedStats(firstInt, secondInt, firstLong, secondLong);
    }

    @Override
    public final TimedStats[] newArray(int i) {
        return new TimedStats[i];
    }
}
