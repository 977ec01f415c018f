package com.instabug.library

/** The order updates waiting for upload, stored as one preference: order id -> cached update. */
class OrderMap : HashMap<String, OrderRecord>()
