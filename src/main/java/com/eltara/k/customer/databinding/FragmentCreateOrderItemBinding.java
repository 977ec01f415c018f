/*
 * Holds typed references to the views of the order-item form, each a public final field set once
 * by the constructor. The constructor takes thirty-one views in the same order as the fields, and
 * a caller building it by hand must pass them by position. The many TextView parameters give no
 * type help, so swapping two of them compiles and binds the wrong view. Nothing here checks for
 * null or attaches listeners; callers read and wire every view themselves.
 */
package com.eltara.k.customer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.EditTextWithSuffix;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_create_order_item.xml (made by CreateOrderItemFragmentBinder). */
public final class FragmentCreateOrderItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView additiveArrow;
    public final TextView additiveTitle;
    /**
     * A RecyclerView shows no additives until a caller sets both a layout manager and an adapter
     * on it.
     */
    public final RecyclerView additives;
    public final ConstraintLayout chooseMixContainer;
    public final TextView chooseMixHelper;
    public final ImageView chooseMixInputArrow;
    public final TextView chooseMixPrimary;
    public final TextView chooseMixSecondary;
    /**
     * Scrolling the form goes through this NestedScrollView reference, for example with its
     * scrollTo or smoothScrollTo methods.
     */
    public final NestedScrollView createOrderItemScrollView;
    public final EditTextWithSuffix deliveryRateInput;
    /**
     * A Material TabLayout: callers read the selected tab with getSelectedTabPosition and hear
     * about changes through an OnTabSelectedListener they add themselves.
     */
    public final TabLayout deliveryRateTabs;
    public final TextView deliveryRateTitle;
    public final TextView elementsPouringSelector;
    public final TextView elementsTitle;
    public final TextView infoBoxDeliveryRateText;
    public final EditTextWithSuffix inputCY;
    public final TextView lockedSlump;
    public final TextView mixTitle;
    public final Button nextOrAddButton;
    /**
     * A Spinner shows no entries until a caller sets its adapter. The chosen pouring mode is read
     * from its selected position or item.
     */
    public final Spinner pouringModeSelector;
    public final TextView pouringModeTitle;
    public final Button saveOrderItemButton;
    public final ConstraintLayout saveOrderItemLayout;
    public final EditText slumpInput;
    public final TextView slumpTitle;
    /**
     * SwitchCompat keeps a checked state that is read with isChecked. Calling setChecked from code
     * also fires any change listener already attached, so code that fills the form can trigger its
     * own handlers.
     */
    public final SwitchCompat switchComplement;
    public final Button timeButton;
    public final TextView timeTitle;
    public final ConstraintLayout volumeLayout;
    public final TextView volumeTitle;

    public FragmentCreateOrderItemBinding(ConstraintLayout rootView, ImageView additiveArrow, TextView additiveTitle, RecyclerView additives, ConstraintLayout chooseMixContainer, TextView chooseMixHelper, ImageView chooseMixInputArrow, TextView chooseMixPrimary, TextView chooseMixSecondary, NestedScrollView createOrderItemScrollView, EditTextWithSuffix deliveryRateInput, TabLayout deliveryRateTabs, TextView deliveryRateTitle, TextView elementsPouringSelector, TextView elementsTitle, TextView infoBoxDeliveryRateText, EditTextWithSuffix inputCY, TextView lockedSlump, TextView mixTitle, Button nextOrAddButton, Spinner pouringModeSelector, TextView pouringModeTitle, Button saveOrderItemButton, ConstraintLayout saveOrderItemLayout, EditText slumpInput, TextView slumpTitle, SwitchCompat switchComplement, Button timeButton, TextView timeTitle, ConstraintLayout volumeLayout, TextView volumeTitle) {
        this.rootView = rootView;
        this.additiveArrow = additiveArrow;
        this.additiveTitle = additiveTitle;
        this.additives = additives;
        this.chooseMixContainer = chooseMixContainer;
        this.chooseMixHelper = chooseMixHelper;
        this.chooseMixInputArrow = chooseMixInputArrow;
        this.chooseMixPrimary = chooseMixPrimary;
        this.chooseMixSecondary = chooseMixSecondary;
        this.createOrderItemScrollView = createOrderItemScrollView;
        this.deliveryRateInput = deliveryRateInput;
        this.deliveryRateTabs = deliveryRateTabs;
        this.deliveryRateTitle = deliveryRateTitle;
        this.elementsPouringSelector = elementsPouringSelector;
        this.elementsTitle = elementsTitle;
        this.infoBoxDeliveryRateText = infoBoxDeliveryRateText;
        this.inputCY = inputCY;
        this.lockedSlump = lockedSlump;
        this.mixTitle = mixTitle;
        this.nextOrAddButton = nextOrAddButton;
        this.pouringModeSelector = pouringModeSelector;
        this.pouringModeTitle = pouringModeTitle;
        this.saveOrderItemButton = saveOrderItemButton;
        this.saveOrderItemLayout = saveOrderItemLayout;
        this.slumpInput = slumpInput;
        this.slumpTitle = slumpTitle;
        this.switchComplement = switchComplement;
        this.timeButton = timeButton;
        this.timeTitle = timeTitle;
        this.volumeLayout = volumeLayout;
        this.volumeTitle = volumeTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout as rootView, narrowed from View so no cast is needed.
        return rootView;
    }
}
