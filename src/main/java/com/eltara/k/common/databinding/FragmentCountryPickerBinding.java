/*
 * Holds the country picker's views: a title bar with a close button and the list of countries. The
 * constructor only stores the views it is given and neither inflates nor checks them.
 */
package com.eltara.k.common.databinding;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_country_picker.xml (the views its screen uses). */
public final class FragmentCountryPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton close;
    public final RecyclerView countries;
    public final TextView title;
    public final ConstraintLayout titleLayout;

    public FragmentCountryPickerBinding(ConstraintLayout rootView, ImageButton close, RecyclerView countries, TextView title, ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.close = close;
        this.countries = countries;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView typed as ConstraintLayout, which narrows ViewBinding's View return
        // type.
        return rootView;
    }
}
