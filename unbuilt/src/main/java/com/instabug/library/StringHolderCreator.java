/*
 * Reads a StringHolder from a parcel written as a header-delimited block of tagged fields, keeping
 * field 1 as its string.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtils.readHeaderEnd(parcel);
    String str = null;
    // Loops until the header's end position and skips unknown field ids. If field 1 is absent, the
    // string stays null, and if field 1 repeats, the last value wins.
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      if ((65535 & readInt) != 1) {
        ParcelUtils.skipField(parcel, readInt);
      } else {
        str = ParcelUtils.readString(parcel, readInt);
      }
    }
    ParcelUtils.checkEnd(parcel, end);
    return new StringHolder(str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StringHolder[i];
  }
}
