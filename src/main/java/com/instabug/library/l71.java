/*
 * View binding for the address map overlay: the constructor takes the inflated views, the fields
 * keep them, and getRoot returns the outer ConstraintLayout.
 */
package com.instabug.library;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/** The address map's overlay (fragment_address_map_overlay) as AddressMapFragment binds it. */
public final class l71 implements ViewBinding {
    /**
     * The fields follow the constructor: a the root, b the button layout, c the confirm button, d
     * the location pin and e the map toggle. Then f the my-location button, g the pin's
     * coordinates, h the pin's title, and i the rootLayout view, which is held apart from a.
     */
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final Guideline center;
    public final Button c;
    public final ConstraintLayout d;
    public final ShapeableImageView e;
    public final FloatingActionButton f;
    public final TextView g;
    public final TextView h;
    public final ConstraintLayout i;

    public l71(ConstraintLayout root, ConstraintLayout buttonLayout, Guideline center, Button confirm, ConstraintLayout locationPin,
               ShapeableImageView mapToggle, FloatingActionButton myLocation, TextView pinCoordinates, TextView pinTitle,
               ConstraintLayout rootLayout) {
        this.a = root;
        this.b = buttonLayout;
        this.center = center;
        this.c = confirm;
        this.d = locationPin;
        this.e = mapToggle;
        this.f = myLocation;
        this.g = pinCoordinates;
        this.h = pinTitle;
        this.i = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
