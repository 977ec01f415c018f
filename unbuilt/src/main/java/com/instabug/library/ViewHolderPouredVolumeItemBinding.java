/*
 * Holds the root ConstraintLayout and four child views of one poured-volume list item, so callers
 * reach them as fields instead of searching the view tree.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltara.customer.app.ui.layouts.OrderProgress;

/** Views of R.layout.view_holder_poured_volume_item, looked up by PouredVolumeItem. */
public final class ViewHolderPouredVolumeItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as ViewBinding requires.
     */
    private final ConstraintLayout rootView;
    public final TextView date;
    public final TextView orderedVolume;
    public final OrderProgress progressBar;
    public final TextView zeroVolume;

    /**
     * Stores the references as given, with no null checks; the final fields cannot change
     * afterwards.
     */
    public ViewHolderPouredVolumeItemBinding(ConstraintLayout rootView, TextView date, TextView orderedVolume, OrderProgress progressBar, TextView zeroVolume) {
        this.rootView = rootView;
        this.date = date;
        this.orderedVolume = orderedVolume;
        this.progressBar = progressBar;
        this.zeroVolume = zeroVolume;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
