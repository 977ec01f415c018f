package com.instabug.library

/** The signed-in user's closed (archived) orders, a page at a time. */
class ArchivedOrdersDataSourceFactory(orderRepository: OrderRepository, coroutineHelper: CoroutineHelper) :
    OrderDataSource.Factory(orderRepository, coroutineHelper, false)
