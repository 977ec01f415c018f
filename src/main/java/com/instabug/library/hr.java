/*
 * Holds one TextView reference, set at construction.
 */
package com.instabug.library;

import android.widget.TextView;

/** A bound included label (the logistics step's delivery location check). */
public final class hr {
    public final TextView a;

    public hr(TextView a) {
        this.a = a;
    }
}
