/*
 * Holds the views of the phone number sign-in step: a country picker row, the number field with
 * its layout, title and info text, a divider, and the button that asks for an activation code. The
 * constructor only stores the ten views passed in, with no lookup or null check, so each field is
 * exactly what the caller supplied.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_sign_in_phone_number.xml (the views its screen uses). */
public final class FragmentSignInPhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView countryPicker;
    public final LinearLayout countryPicketLayout;
    public final View divider;
    public final TextView phoneNumberInfo;
    public final ForcedKeyboardTextInputEditText phoneNumberInput;
    public final TextInputLayout phoneNumberLayout;
    public final TextView phoneNumberTitle;
    public final Button receiveActivationCode;
    public final ConstraintLayout responsiveLayout;

    /**
     * Arguments come in the order the fields are declared, so a caller passing views by position
     * must keep that order. Swapping two TextViews, such as phoneNumberInfo and phoneNumberTitle,
     * would still compile.
     */
    public FragmentSignInPhoneNumberBinding(ConstraintLayout rootView, TextView countryPicker, LinearLayout countryPicketLayout, View divider, TextView phoneNumberInfo, ForcedKeyboardTextInputEditText phoneNumberInput, TextInputLayout phoneNumberLayout, TextView phoneNumberTitle, Button receiveActivationCode, ConstraintLayout responsiveLayout) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.countryPicketLayout = countryPicketLayout;
        this.divider = divider;
        this.phoneNumberInfo = phoneNumberInfo;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberTitle = phoneNumberTitle;
        this.receiveActivationCode = receiveActivationCode;
        this.responsiveLayout = responsiveLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root is the ConstraintLayout given first to the constructor.
        return rootView;
    }
}
