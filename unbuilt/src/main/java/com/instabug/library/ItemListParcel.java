/*
 * Wraps a list of ParcelItem for parceling and replaces a null list with an empty ArrayList, so
 * items is never null; ItemListParcelCreator handles reading.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends ParcelableBase {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
    public final List<ParcelItem> items;

    public ItemListParcel(List<ParcelItem> list) {
        this.items = list == null ? new ArrayList<>() : list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the offset that finishHeader needs, so the list written between the
        // two calls as field 1 falls inside that header.
        int beginOffset = SafeParcelWriter.beginHeader(dest, 20293);
        SafeParcelWriter.writeList(dest, 1, items, false);
        SafeParcelWriter.finishHeader(dest, beginOffset);
    }
}
