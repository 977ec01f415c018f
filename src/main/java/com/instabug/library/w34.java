/*
 * Presenter for the postal code step; h ties the sign-up state to the Next button for as long as
 * the fragment's view exists.
 */
package com.instabug.library;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.registration.postal.PostalCodeFragment;
import com.eltara.k.customer.standalone.R;

/** Presenter of the sign-up's postal code screen: a the form, b the screen, c the strings, d what the screen shows (or null). */
public final class w34 {
    public final SignUpContract a;
    public final jx2 b;
    public final StringResolver c;
    public final fm3 d;

    public w34(SignUpContract form, jx2 view, StringResolver strings, fm3 content) {
        this.a = form;
        this.b = view;
        this.c = strings;
        this.d = content;
    }

    /** While the screen's view lives, Next is enabled only for a postal code that is not blank. */
    public void h() {
        // The view is cast to PostalCodeFragment, so h throws a ClassCastException for any other
        // jx2.
        PostalCodeFragment fragment = (PostalCodeFragment) b;
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view needs h to be called again.
        a.getSignUpState().observe(fragment.getViewLifecycleOwner(), (Observer<SignUpState>) form -> {
            String postalCode = form == null ? null : form.postalCode;
            Button next = (Button) fragment._$_findCachedViewById(R.id.signUpNext);
            if (next != null) {
                // A blank or null code, or a null state, disables Next.
                next.setEnabled(postalCode != null && !postalCode.trim().isEmpty());
            }
        });
    }
}
