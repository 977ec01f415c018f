package com.instabug.library;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Repository for managing order information in SharedPreferences
 */
public final class OrderRepository2 {
    public final PreferencesManager storage;

    public OrderRepository2(PreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.storage = preferencesManager;
    }

    /**
     * Get order information from storage
     */
    public final OrderInfo getOrder(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");

        // Get all orders from storage, falling back to the key's default value
        PreferencesManager preferences = storage;
        PreferenceKey ordersKey = Defaults.ORDERS;
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        String keyName = ordersKey.key;
        String json = sharedPreferences.getString(keyName, null);
        // When nothing is stored, the key's default map is used, so a missing entry never yields a
        // null vault.
        Object stored = preferences.gson.fromJson(json, OrderMap.class);
        OrderMap vault = (OrderMap) (stored == null ? ordersKey.defaultValue : stored);

        // Find the specific order
        OrderRecord orderRecord = vault.get(orderId);

        // Return null if order not found
        if (orderRecord == null) {
            return null;
        }

        // Convert stored data back to order info
        List<ItemWrapper> items = null;
        // Null lists in the record stay null in the result rather than becoming empty lists.
        Iterable<ItemData> storedItems = orderRecord.getItems();
        if (storedItems != null) {
            // Sizes the list from the iterable when its size is known, otherwise starts with room
            // for 10.
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedItems, 10));
            for (ItemData item : storedItems) {
                items.add(new ItemWrapper(item));
            }
        }

        List<OptionEntry> updateTimes = null;
        Iterable<OrderItemUpdateApiObject> storedUpdates = orderRecord.getUpdates();
        if (storedUpdates != null) {
            updateTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedUpdates, 10));
            for (OrderItemUpdateApiObject update : storedUpdates) {
                // Keeps only each update's id and local start time.
                updateTimes.add(new OptionEntry(update.getId(), update.getLocal_start_datetime()));
            }
        }

        OrderState orderState = null;
        String stateName = orderRecord.getStateName();
        if (stateName != null) {
            // The state is parsed only when a name was stored; otherwise it stays null.
            orderState = OrderState.fromValue(stateName);
        }

        // Returns null only when no record exists for the id.
        return new OrderInfo(items, updateTimes, orderState);
    }

    /**
     * Every cached order update by order id (the application re-queues one upload per entry)
     */
    public final OrderMap getOrders() {
        PreferenceKey ordersKey = Defaults.ORDERS;
        Object stored = storage.gson.fromJson(storage.sharedPreferences.getString(ordersKey.key, null), OrderMap.class);
        return (OrderMap) (stored == null ? ordersKey.defaultValue : stored);
    }

    /**
     * Remove order from storage
     */
    public final void removeOrder(String orderId) {
        // Get current storage
        PreferencesManager preferences = storage;
        // Reads the full map, removes one entry and writes the whole map back, so concurrent
        // writers can lose updates.
        PreferenceKey ordersKey = Defaults.ORDERS;
        String json = preferences.sharedPreferences.getString(ordersKey.key, null);
        Object stored = preferences.gson.fromJson(json, OrderMap.class);
        OrderMap vault = (OrderMap) (stored == null ? ordersKey.defaultValue : stored);

        // Remove the specific order
        vault.remove(orderId);

        // Save updated vault back to storage
        storage.putPreference(ordersKey, vault);
    }
}
