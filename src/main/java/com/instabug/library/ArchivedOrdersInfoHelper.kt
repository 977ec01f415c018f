package com.instabug.library

/** The id and state of each order the archived orders list has been told of. */
class ArchivedOrdersInfoHelper : OrdersInfoHelper2()
