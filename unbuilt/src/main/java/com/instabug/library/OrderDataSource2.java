package com.instabug.library;

import java.util.List;

public interface OrderDataSource2 extends ConnectionState2 {
    Flow2<DataResource<List<Payload>>> observeOrders();

    Flow2<List<OrderNotification>> observeItems();
}
