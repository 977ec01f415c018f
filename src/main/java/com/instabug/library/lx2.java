/*
 * A no-argument Kotlin lambda that moves sign-up from the postal code screen to the email screen.
 * When invoked, it gets the fragment's presenter and tells its contract to submit sign-up. It then
 * builds an email input-screen config and passes that config in the navigation arguments. It
 * returns Unit, as Function0 requires.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.registration.postal.PostalCodeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class lx2 extends Lambda implements Function0 {
    public final PostalCodeFragment r;

    @Override
    public Object invoke() {
        w34 presenter = r.getPresenter();
        ((SignUpContract) presenter.a).submitSignUp();
        // The config takes the title, instruction and hint strings formatted by presenter.c, plus
        // a fixed int.
        fm3 config = new fm3(presenter.c.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_email_title_email),
                        presenter.c.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_email_instruction),
                        presenter.c.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_email_hint_email),
                        524321);
        // The destination reads the config from the arguments under the key
        // SIGN_UP_INPUT_SCREEN_CONFIG.
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair<>("SIGN_UP_INPUT_SCREEN_CONFIG", config)});
        // Casts presenter.b to the fragment, so a presenter whose view is not a PostalCodeFragment
        // throws ClassCastException here.
        NavController navController = NavHostFragment.findNavController((PostalCodeFragment) presenter.b);
        navController.navigate(com.eltara.k.customer.standalone.R.id.action_postalCodeFragment_to_emailFragment, args);
        return Unit.INSTANCE;
    }

    public lx2(PostalCodeFragment fragment) {
        // An arity of 0 matches Function0's invoke taking no arguments.
        super(0);
        this.r = fragment;
    }
}
