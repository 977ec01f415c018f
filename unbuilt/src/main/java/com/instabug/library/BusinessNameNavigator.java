/*
 * Zero-argument callback that switches the registration flow to a business account and navigates
 * to the business-name input screen. It reads the current registration state from the fragment's
 * presenter and resets and retags the registration only if the type is not already business. It
 * then packs an input-screen configuration, built from three string resources, into a bundle and
 * navigates the presenter's view through its NavController.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.app.customer.registration.AccountType;
import com.eltara.k.customer.registration.choose.BusinessOrMyselfFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessNameNavigator extends Lambda implements Supplier2 {
    public final BusinessOrMyselfFragment fragment;

    public BusinessNameNavigator(BusinessOrMyselfFragment fragment) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        AccountType accountType;
        BusinessOrMyselfPresenter presenter = (BusinessOrMyselfPresenter) this.fragment.getPresenter();
        RegistrationState state = (RegistrationState) presenter.registration.getState().d();
        accountType = state == null ? null : state.accountType;
        // A missing state also takes this branch, so a null state is reset to a business
        // registration before navigating.
        if (accountType != AccountType.BUSINESS) {
            presenter.registration.clearRegistration();
            presenter.registration.setAccountType(AccountType.BUSINESS);
            presenter.registration.onAccountTypeChanged();
        }
        Bundle bundle = BundleUtils2.bundleOf(new CellPair[]{new CellPair<>("SIGN_UP_INPUT_SCREEN_CONFIG", new InputScreenConfig(presenter.strings.getString(com.eltara.k.customer.standalone.R.string.kMCapp_businessName_title_businessName), presenter.strings.getString(com.eltara.k.customer.standalone.R.string.kMCapp_businessName_instruction), presenter.strings.getString(com.eltara.k.customer.standalone.R.string.kMCapp_businessName_hint_businessName), 532481))});
        BusinessOrMyselfFragment businessOrMyselfFragment = (BusinessOrMyselfFragment) presenter.view;
        Intrinsics.checkParameterIsNotNull(businessOrMyselfFragment, "$this$findNavController");
        // Navigation goes through the presenter's view, not through the fragment field.
        NavController navController = NavHostFragment.findNavController(businessOrMyselfFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigate(com.eltara.k.customer.standalone.R.id.action_businessOrMyselfFragment_to_nameFragment, bundle);
        return Unit.INSTANCE;
    }
}
