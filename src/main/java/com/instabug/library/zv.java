/*
 * Holds one list row's label, click handler and chevron flag in final fields that the constructor
 * sets once and nothing changes afterwards.
 */
package com.instabug.library;

import android.view.View;

/** A row of a common list screen (CommonListAdapter): its label, its click and whether it shows a chevron. */
public final class zv {
    public final String a;
    public final View.OnClickListener b;
    public final boolean c;

    public zv(String label, View.OnClickListener click, boolean chevron) {
        this.a = label;
        this.b = click;
        this.c = chevron;
    }
}
