/*
 * Builds an AddressSearchViewModel on demand. The constructor stores eight providers; each get()
 * takes one value from each provider, casts it to the type the view model's constructor expects
 * and passes them all in the same order. Nothing is cached, so every get() builds a new view model
 * from whatever the providers give at that moment. The providers are raw, so their types are
 * checked only by the casts in get(), not at construction.
 */
package com.instabug.library;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider of AddressSearchViewModel. The shrinker had merged it with the other factories into ServiceFactory
 * (one class switching on factoryType); this is its part of that class, as it was there.
 */
public final class AddressSearchViewModelFactory implements Provider {
    /**
     * The field names do not say what each provider gives. As the casts in get() require, this one
     * must give a PlacesAddressSearch, userAgentProvider an AddressHistoryRepository, gsonProvider
     * a PriceFormatter, and so on.
     */
    public final Provider cacheProvider;
    public final Provider userAgentProvider;
    public final Provider gsonProvider;
    public final Provider responseInterceptorProvider;
    public final Provider connectivityProvider;
    public final Provider remoteConfigProvider;
    public final Provider okHttpWrapperProvider;
    /**
     * It is held as Object although the constructor takes a Provider, and get() casts it back to
     * Provider before calling it.
     */
    public final Object baseConfig;

    public AddressSearchViewModelFactory(Provider cacheProvider, Provider userAgentProvider,
                                         Provider gsonProvider, Provider responseInterceptorProvider,
                                         Provider connectivityProvider, Provider remoteConfigProvider,
                                         Provider okHttpWrapperProvider, Provider baseConfig) {
        this.cacheProvider = cacheProvider;
        this.userAgentProvider = userAgentProvider;
        this.gsonProvider = gsonProvider;
        this.responseInterceptorProvider = responseInterceptorProvider;
        this.connectivityProvider = connectivityProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.okHttpWrapperProvider = okHttpWrapperProvider;
        this.baseConfig = baseConfig;
    }

    @Override
    public Object get() {
        // The providers are asked in field order. A value of another type throws
        // ClassCastException at its own cast, so later providers are not asked. A null result
        // passes every cast and reaches the view model as is.
        PlacesAddressSearch addressSearchCache = (PlacesAddressSearch) cacheProvider.get();
        AddressHistoryRepository addressValidationRepository = (AddressHistoryRepository) userAgentProvider.get();
        PriceFormatter addressSearchFormatter = (PriceFormatter) gsonProvider.get();
        GeoCoderHelper addressSearchHelper = (GeoCoderHelper) responseInterceptorProvider.get();
        SettingsClient addressSearchSettingsClient = (SettingsClient) connectivityProvider.get();
        Context addressSearchContext = (Context) remoteConfigProvider.get();
        PlacesRepository addressSearchRepository = (PlacesRepository) okHttpWrapperProvider.get();
        LiveDataFactory addressSearchLiveDataFactory = (LiveDataFactory) ((Provider) baseConfig).get();
        return new AddressSearchViewModel(addressSearchCache, addressValidationRepository,
                addressSearchFormatter, addressSearchHelper, addressSearchSettingsClient,
                addressSearchContext, addressSearchRepository, addressSearchLiveDataFactory);
    }
}
