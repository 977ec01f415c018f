package com.instabug.library;

/** The order list presenter as the order list fragments call it. */
public interface cq2 {
    /** The fragment's view is set up: start showing the orders. */
    void d();

    /** The calendar menu item was picked. */
    void f0();
}
