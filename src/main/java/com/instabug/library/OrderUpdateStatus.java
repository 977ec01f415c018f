/*
 * Three named outcomes of an order update, with no data attached.
 */
package com.instabug.library;

public enum OrderUpdateStatus {

    ORDER_UPDATED,

    ORDER_UPDATED_BACK_TO_REQUESTED,

    ORDER_CHANGE_REQUEST_SENT,

}
