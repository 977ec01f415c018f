/*
 * Presents the sign-up email step: K keeps Next enabled only for a valid email while the view
 * lives, and next submits the form and closes the activity. s must be an EmailFragment, since both
 * methods cast it.
 */
package com.instabug.library;

import android.util.Patterns;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.registration.email.EmailFragment;
import com.eltara.k.customer.standalone.R;

/** Presenter of the sign-up's email screen: r_2 the form, s the screen, t what the screen shows (or null). */
public final class r81 {
    public final SignUpContract r_2;
    public final rt0 s;
    public final fm3 t;

    public r81(SignUpContract form, rt0 view, fm3 content) {
        this.r_2 = form;
        this.s = view;
        this.t = content;
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** While the screen's view lives, Next is enabled only for a valid email address. */
    public void K() {
        EmailFragment fragment = (EmailFragment) s;
        r_2.getSignUpState().observe(fragment.getViewLifecycleOwner(), (Observer<SignUpState>) form -> {
            Button next = (Button) fragment._$_findCachedViewById(R.id.signUpNext);
            if (next != null) {
                next.setEnabled(isEmailValid(form == null ? null : form.email));
            }
        });
    }

    /** Sends the completed form and returns to the sign-in, where the number now signs on. */
    public void next() {
        r_2.submitSignUp();
        ((EmailFragment) s).requireActivity().finish();
    }
}
