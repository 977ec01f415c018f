/*
 * Rebuilds a ParcelableSource from a parcel written as a headed object of tagged fields. The low
 * 16 bits of each field header pick the field: 2 is a server id, 3 a note, and 4 and 5 are two
 * booleans. Unknown ids are skipped, so absent fields stay null or false. Reading runs up to the
 * end position returned by the header check, which is checked again afterwards.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        boolean isHome = false;
        boolean isSuccess = false;

        int v = ParcelReader.validateObjectHeader(in);
        String serverId = null;
        String note = null;

        while (in.dataPosition() < v) {
            int data = in.readInt();

            int type = (data & 0xFFFF);
            switch (type) {
                case 2:
                    serverId = ParcelReader.createString(in, data);
                    break;

                case 3:
                    note = ParcelReader.createString(in, data);
                    break;

                case 4:
                    isHome = ParcelReader.readBoolean(in, data);
                    break;

                case 5:
                    isSuccess = ParcelReader.readBoolean(in, data);
                    break;

                default:
                    ParcelReader.skipUnknownField(in, data);
            }
        }
        ParcelReader.ensureAtEnd(in, v);
        return new ParcelableSource(serverId, note, isHome, isSuccess);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableSource[size];
    }
}
