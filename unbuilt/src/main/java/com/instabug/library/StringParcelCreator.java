/*
 * Reads a TokenParcel from a header-framed Parcel: each field starts with a header int whose low
 * 16 bits give its id, id 1 carries the string, and unknown ids are skipped, so extra fields do
 * not stop the read. If field 1 is absent, the token string is null.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = ParcelUtils.readHeader(parcel);
    String str1 = null;
    while (parcel.dataPosition() < i) {
      int j = parcel.readInt();
      switch (0xFFFF & j) {
        default:
          ParcelUtils.skipUnknownField(parcel, j);
          break;
        case 1:
          str1 = ParcelUtils.readString(parcel, j);
          break;
      } 
    } 
    ParcelUtils.finishHeader(parcel, i);
    return new TokenParcel(str1);
  }
  
  @Override
  public final Object[] newArray(int paramInt) {
    return new TokenParcel[paramInt];
  }
}
