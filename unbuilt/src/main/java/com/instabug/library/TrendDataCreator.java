/*
 * Rebuilds a StringListHolder from a parcel by reading tagged fields until the end position given
 * by the header. Field 1 supplies the int, field 2 the string list, and others are skipped; absent
 * fields stay 0 and null.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TrendDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int number = 0;
        ArrayList<String> strings = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, so a header of 0x00040002
            // selects case 2; the whole value still goes to the reader.
            switch ((char) readInt) {
                case 1:
                    number = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    strings = ParcelReader.readStringList(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringListHolder(number, strings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringListHolder[i];
    }
}
