/*
 * Holds the loading indicator's views in constructor order: a root, b image, c progress bar, d
 * retry, e text, f title.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of the background loading indicator (layout background_loading_indicator). */
public final class hg {
    public final View a;
    public final ImageView b;
    public final ProgressBar c;
    public final TextView d;
    public final TextView e;
    public final TextView f;

    public hg(View root, ImageView image, ProgressBar progressBar, TextView retry, TextView text, TextView title) {
        this.a = root;
        this.b = image;
        this.c = progressBar;
        this.d = retry;
        this.e = text;
        this.f = title;
    }
}
