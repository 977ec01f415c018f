/*
 * Binds a list row by making its whole item view clickable, and each click is handled by a
 * ResultContinuation built from the action callback and the bound item.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void bind(ListItem item, ItemActionCallback actionListener) {
        // The item must be a PlaceRequestParams or the cast throws ClassCastException; a null item
        // passes the cast and fails the null check below instead.
        PlaceRequestParams placeItem = (PlaceRequestParams) item;
        Intrinsics.checkNotNullParameter(placeItem, "item");
        View itemViewHolder = this.itemView;
        Intrinsics.checkValueNotNull(itemViewHolder, "itemView");
        ExtensionKt.setOnClick(
                itemViewHolder,
                new ResultContinuation(
                        actionListener,
                        placeItem));
    }
}
