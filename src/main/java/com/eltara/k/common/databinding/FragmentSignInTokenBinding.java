/*
 * Holds the views of the activation token step: the token field with its layout, title and info
 * text, a divider, a resend button and the sign-on button. The constructor only stores the nine
 * views it receives.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_sign_in_token.xml (the views its screen uses). */
public final class FragmentSignInTokenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    /**
     * resend is a MaterialButton while signOn is a plain Button, so only resend offers the
     * Material button API.
     */
    public final MaterialButton resend;
    public final ConstraintLayout responsiveLayout;
    public final Button signOn;
    public final TextView tokenInfo;
    public final ForcedKeyboardTextInputEditText tokenInput;
    public final TextInputLayout tokenLayout;
    public final TextView tokenTitle;

    /**
     * Arguments are positional. rootView and responsiveLayout are both ConstraintLayout, and
     * tokenInfo and tokenTitle are both TextView, so a swapped pair would still compile.
     */
    public FragmentSignInTokenBinding(ConstraintLayout rootView, View divider, MaterialButton resend, ConstraintLayout responsiveLayout, Button signOn, TextView tokenInfo, ForcedKeyboardTextInputEditText tokenInput, TextInputLayout tokenLayout, TextView tokenTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.resend = resend;
        this.responsiveLayout = responsiveLayout;
        this.signOn = signOn;
        this.tokenInfo = tokenInfo;
        this.tokenInput = tokenInput;
        this.tokenLayout = tokenLayout;
        this.tokenTitle = tokenTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
