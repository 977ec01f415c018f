/*
 * Lists the three modes an order form can open in.
 */
package com.eltara.k.customer.orders.create;

public enum OrderCreateMode {
    CREATE,
    DUPLICATE,
    EDIT
}
