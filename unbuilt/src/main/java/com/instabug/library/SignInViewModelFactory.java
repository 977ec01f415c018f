/*
 * Injection provider that yields the LoginViewModel scoped to a sign-in token fragment. Each get
 * pulls a fragment and a LoginViewModel.Factory from their providers and wraps the factory. It
 * then asks a ViewModelProvider owned by the fragment for the model.
 */
package com.instabug.library;

import com.eltara.k.common.signin.token.SignInTokenFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SignInViewModelFactory implements Provider {
    public final Provider<SignInTokenFragment> fragmentProvider;
    public final Provider<LoginViewModel.Factory> factoryProvider;

    public SignInViewModelFactory(Provider<SignInTokenFragment> fragmentProvider, Provider<LoginViewModel.Factory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        SignInTokenFragment fragment = this.fragmentProvider.get();
        LoginViewModel.Factory factory = this.factoryProvider.get();

        // These checks run after both providers are called, so a provider's own failure surfaces
        // first.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");

        ViewModelFactoryWrapper viewModelFactory = new ViewModelFactoryWrapper<>(factory, fragment, null, 4);
        // Because the fragment owns the store, repeated calls for the same fragment return the
        // same LoginViewModel instance.
        return new androidx.lifecycle.ViewModelProvider(fragment, viewModelFactory).get(LoginViewModel.class);
    }
}
