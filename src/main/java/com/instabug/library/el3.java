/*
 * Acts only on onDestroy; the other events keep DefaultLifecycleObserver's empty defaults.
 */
package com.instabug.library;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

/** Ends with the phone number view: the destination listener its creation added is removed. */
public final class el3 implements DefaultLifecycleObserver {
    public final SignInPhoneNumberPresenter presenter;

    public el3(SignInPhoneNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The presenter's view must be a SignInPhoneNumberFragment, or the cast throws; that
        // fragment's own listener is then removed from its NavController.
        SignInPhoneNumberFragment fragment = (SignInPhoneNumberFragment) presenter.getView();
        fragment.findNavController().removeOnDestinationChangedListener(fragment.destinationChangedListener);
    }
}
