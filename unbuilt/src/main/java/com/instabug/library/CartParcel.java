/*
 * A Parcelable holding cart items, an account, an account id, metadata and a source, written as
 * numbered fields. The constructor keeps only the CartItem entries from the given list, requires a
 * non-null account and passes the account id to i.f. writeToParcel writes fields 1 to 5 between
 * one header start and finish. CREATOR is the reading side.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CartParcel extends SafeParcelBase {
   public static final Parcelable.Creator<CartParcel> CREATOR = new CartParcelCreator();
   public final List<CartItem> items = new ArrayList<>();
   public final Account account;
   public final String accountId;
   public final Metadata metadata;
   public final Source source;

   public CartParcel(List<CartItem> list, Account account, String accountId, Metadata metadata, Source source) {
      // Entries of other CartEntry types are dropped; for example, a list of two CartItems and one
      // other entry keeps two.
      for(CartEntry entry : list) {
         if(entry instanceof CartItem) {
            this.items.add((CartItem)entry);
         }
      }

      Objects.requireNonNull(account, "null reference");
      this.account = account;
      com.google.android.gms.common.internal.i.f(accountId);
      this.accountId = accountId;
      this.metadata = metadata;
      this.source = source;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value from beginObjectHeader must reach finishObjectHeader after every field write.
      // CartParcelCreator must read the same field numbers.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeTypedList(parcel, 1, this.items, false);
      ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
      ParcelWriter.writeString(parcel, 3, this.accountId, false);
      ParcelWriter.writeParcelable(parcel, 4, this.metadata, flags, false);
      ParcelWriter.writeParcelable(parcel, 5, this.source, flags, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
