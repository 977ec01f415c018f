/*
 * A plain holder with public, mutable fields; nothing here changes them on its own.
 */
package com.instabug.chat;

import android.view.View;

/** The bar that tells of a new chat reply: its view (a), slid up from the screen's bottom, and whether it shows (b). */
public class u {
    public View a;
    public boolean b;
}
