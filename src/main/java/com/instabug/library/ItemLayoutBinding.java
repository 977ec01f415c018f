/*
 * View binding for an item layout that keeps only the root ConstraintLayout and the title
 * TextView. The constructor also receives two image views and a second layout but stores none of
 * them, and getRoot returns the stored root.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public ItemLayoutBinding(ConstraintLayout linearLayout, ImageView imageView, ConstraintLayout linearLayout1, ImageView imageView1, TextView textView) {
        root = linearLayout;
        title = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
