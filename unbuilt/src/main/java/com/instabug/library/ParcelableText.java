/*
 * A Parcelable that holds one string and writes it as field 1 inside a header-framed block.
 * CREATOR handles the reading side.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableText extends ParcelableBase {
   public final String text;

   public static final Parcelable.Creator<ParcelableText> CREATOR = new ParcelableTextCreator();

   public ParcelableText(String text) {
      this.text = text;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // finishHeader needs the start position returned here to close the block around the fields
      // written in between.
      int start = ParcelWriter.beginHeader(dest, 20293);
      ParcelWriter.writeString(dest, 1, text, false);
      ParcelWriter.finishHeader(dest, start);
   } //end of writeToParcel
}
