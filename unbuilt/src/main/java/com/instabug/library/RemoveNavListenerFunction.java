/*
 * Builds a no-argument callback that, when invoked, detaches the held fragment's
 * destination-changed listener from that fragment's navigation controller.
 */
package com.instabug.library;

import androidx.navigation.NavController;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RemoveNavListenerFunction extends Lambda implements Function0 {
    public final FragmentHolder fragmentHolder;

    /**
     * Keeps the holder rather than the fragment, so the fragment is read from it only when invoke
     * runs.
     */
    public RemoveNavListenerFunction(FragmentHolder fragmentHolder) {
        super(0);
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public Object invoke() {
        // fragmentHolder.value must hold a SignInPhoneNumberFragment here. Any other type fails
        // the cast.
        SignInPhoneNumberFragment signInPhoneNumberFragment = (SignInPhoneNumberFragment) this.fragmentHolder.value;
        NavController navController = signInPhoneNumberFragment.findNavController();
        NavController.b listener = signInPhoneNumberFragment.destinationChangedListener;
        // The same fragment's listener is removed straight from the controller's collection l.
        navController.l.remove(listener);
        return Unit.INSTANCE;
    }
}
