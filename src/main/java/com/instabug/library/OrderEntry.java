/*
 * Rows standing for an order expose just the id of the order they represent.
 */
package com.instabug.library;

/** A list row that stands for one order. */
public interface OrderEntry {
    String getOrderId();
}
