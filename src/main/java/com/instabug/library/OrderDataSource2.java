/*
 * Extends ConnectionState2 with two streams: orders wrapped in a DataResource, and a plain list of
 * order notifications.
 */
package com.instabug.library;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface OrderDataSource2 extends ConnectionState2 {
    Flow<DataResource<List<Payload>>> observeOrders();

    Flow<List<OrderNotification>> observeItems();
}
