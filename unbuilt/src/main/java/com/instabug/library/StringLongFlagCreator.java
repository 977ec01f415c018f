/*
 * Rebuilds a StringLongFlag from a parcel by reading tagged fields up to the object's end
 * position, then passing them to its constructor.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringLongFlagCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    // readObjectHeader gives the position where this object's data ends, and the loop reads field
    // headers until it reaches that point.
    int end = ParcelUtils.readObjectHeader(parcel);
    String firstString = null;
    String secondString = null;
    long longValue = 0;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of each header hold the field id. Ids 2 to 5 fill the two strings, the
      // long and the boolean, and any other id is skipped, so fields that never appear keep null,
      // 0 or false.
      switch (65535 & readInt) {
        case 2:
          firstString = ParcelUtils.readString(parcel, readInt);
          break;
        case 3:
          secondString = ParcelUtils.readString(parcel, readInt);
          break;
        case 4:
          longValue = ParcelUtils.readLong(parcel, readInt);
          break;
        case 5:
          flag = ParcelUtils.readBoolean(parcel, readInt);
          break;
        default:
          ParcelUtils.skipField(parcel, readInt);
          break;
      }
    }
    ParcelUtils.checkObjectEnd(parcel, end);
    return new StringLongFlag(firstString, secondString, longValue, flag);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int size) {
    return new StringLongFlag[size];
  }
}
