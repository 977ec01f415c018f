/*
 * Parcelable creator that rebuilds a CurrentOrdersFactory from a parcel of tagged fields. Each
 * field starts with an int header that carries its id and is read by ParcelReader. Unknown ids are
 * skipped, and the end position from the outer header bounds the loop and is checked when the loop
 * finishes.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // s is the end position of this object's data. Fields are read until dataPosition reaches
        // it.
        int s = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // A field that is absent from the parcel keeps its default here: null for strings, false
        // for booleans and 0 for the int.
        boolean z = false;
        boolean z2 = false;
        int i = 0;
        while (parcel.dataPosition() < s) {
            // The whole header is passed on to each reader along with the parcel.
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 8:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 10:
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                // Ids outside 1 to 10 are skipped, so a parcel with extra fields still parses.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at s after the loop.
        ParcelReader.ensureEnd(parcel, s);
        // Arguments follow the field ids 1 to 10 in order. For example, field 5 is the first
        // boolean and field 9 is the int.
        return new CurrentOrdersFactory(str, str2, str3, str4, z, str5, z2, str6, i, str7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Typed array, so that callers get CurrentOrdersFactory elements.
        return new CurrentOrdersFactory[i];
    }
}
