/*
 * A parcelable result holding a key, a label and a list of ResultItem, passing 1 to its base
 * constructor. writeToParcel hands key, label and items to SafeParcelWriter under field ids 1, 2
 * and 3, and ItemListResultCreator reads it back.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListResult extends VersionedParcelableBase {
    public static final Parcelable.Creator<ItemListResult> CREATOR = new ItemListResultCreator();

    public List<ResultItem> items;
    public String key;
    public String label;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here must be passed to the closing call after every field is written.
        int k = SafeParcelWriter.k(out, 20293);
        SafeParcelWriter.g(out, 1, key, false);
        SafeParcelWriter.g(out, 2, label, false);
        SafeParcelWriter.j(out, 3, items, false);
        SafeParcelWriter.n(out, k);
    }

    public ItemListResult(String key, String label, List<ResultItem> items) {
        super(1);
        this.key = key;
        this.label = label;
        this.items = items;
    }

    /**
     * Leaves key, label and items all null.
     */
    public ItemListResult() {
        super(1);
    }
}
