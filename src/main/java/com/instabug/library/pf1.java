/*
 * Holds a toolbar with its subtitle and title text views.
 */
package com.instabug.library;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The view binding of a screen's own toolbar (its title and subtitle texts). */
public final class pf1 {
    public final Toolbar a;
    /**
     * b is the subtitle and c the title, as the constructor assigns them.
     */
    public final TextView b;
    public final TextView c;

    public pf1(Toolbar toolbar, TextView toolbarSubTitle, TextView toolbarTitle) {
        this.a = toolbar;
        this.b = toolbarSubTitle;
        this.c = toolbarTitle;
    }
}
