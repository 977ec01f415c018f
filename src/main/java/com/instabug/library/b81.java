/*
 * Plain view binding: the constructor stores the root and three controls in final fields in
 * argument order. b is the centre-on-site button, c the map toggle image and d the my-location
 * button, and getRoot returns a.
 */
package com.instabug.library;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/** The order map's button overlay (fragment_map_button_overlay): centre on the site, map type toggle, my location. */
public final class b81 implements ViewBinding {
    public final ConstraintLayout a;
    public final FloatingActionButton b;
    public final ShapeableImageView c;
    public final FloatingActionButton d;

    public b81(ConstraintLayout root, FloatingActionButton centerSite, ShapeableImageView mapToggle, FloatingActionButton myLocation) {
        this.a = root;
        this.b = centerSite;
        this.c = mapToggle;
        this.d = myLocation;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
