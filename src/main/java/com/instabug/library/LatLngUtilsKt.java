/*
 * Converts map coordinates and order data into other models. distanceBetween turns both LatLng
 * points into Location objects through toLocation and measures between them. toModel builds an
 * OrderRecord: each item goes through toTranslation, each option becomes a key/value
 * OrderItemUpdateApiObject, and the state becomes a display name.
 */
package com.instabug.library;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LatLngUtilsKt {
    /**
     * Returns metres as computed by Location.distanceTo; only the second argument is null-checked
     * here.
     */
    public static final float distanceBetween(LatLng origin, LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "other");
        return toLocation(origin).distanceTo(toLocation(latLng));
    }

    public static final OrderRecord toModel(OrderInfo orderInfo) {
        Intrinsics.checkNotNullParameter(orderInfo, "<this>");
        Iterable items = orderInfo.items;
        ArrayList list = null;
        // Presized to the item count, or 10 when the iterable isn't a Collection; a null items
        // list stays null in the record rather than becoming empty, and options behave the same
        // way.
        ArrayList itemList = items == null ? null : new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        if (items != null) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                ItemWrapper wrapper = (ItemWrapper) item;
                itemList.add(toTranslation(wrapper));
            }
        }
        Iterable options = orderInfo.options;
        if (options != null) {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
            Iterator it3 = options.iterator();
            while (it3.hasNext()) {
                Object option = it3.next();
                OptionEntry entry = (OptionEntry) option;
                Intrinsics.checkNotNullParameter(entry, "<this>");
                list.add(new OrderItemUpdateApiObject(entry.key, entry.value));
            }
        }
        // A null state gives a null display name instead of calling toDisplayName.
        return new OrderRecord(itemList, list, orderInfo.state != null ? OrderState.Companion.toDisplayName(orderInfo.state) : null);
    }

    public static final ItemData toTranslation(ItemWrapper itemWrapper) {
        ItemData itemData = new ItemData();
        itemData.id = itemWrapper.id;
        itemData.translation_key = itemWrapper.translationKey;
        itemData.default_value = itemWrapper.defaultValue;
        itemData.is_active = itemWrapper.isActive;
        return itemData;
    }

    /**
     * Only latitude and longitude are set; the Location carries no time, altitude or accuracy.
     */
    public static final Location toLocation(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
