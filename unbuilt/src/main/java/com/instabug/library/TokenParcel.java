/*
 * A Parcelable wrapper around one string value, written as field 1 between one header start and
 * finish. CREATOR, a TokenParcelCreator, is the Parcelable.Creator used to read it back.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel extends ParcelableBase {
   public static final Parcelable.Creator<TokenParcel> CREATOR = new TokenParcelCreator();
   public final String value;

   public TokenParcel(String value) {
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.value, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
