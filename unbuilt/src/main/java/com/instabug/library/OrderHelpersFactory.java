/*
 * Supplies a new OrderHelpers each time get() is called, built from eight objects fetched from the
 * providers given to the constructor. The providers are read in field order and their results are
 * passed by position. The field names say nothing about what each provider supplies; only the
 * casts in get() fix that.
 */
package com.instabug.library;

import javax.inject.Provider;

/**
 * Provider of OrderHelpers. The shrinker had merged it with the other factories into ServiceFactory
 * (one class switching on factoryType); this is its part of that class, as it was there.
 */
public final class OrderHelpersFactory implements Provider {
    /**
     * Despite its name, this provider must yield an OrderItemHelper. The next six yield, in order,
     * a TimeFormatter, OrderStatusFormatter, AddressFormatter, SiteTextResolver, StringResolver
     * and StatusPolicy.
     */
    public final Provider cacheProvider;
    public final Provider userAgentProvider;
    public final Provider gsonProvider;
    public final Provider responseInterceptorProvider;
    public final Provider connectivityProvider;
    public final Provider remoteConfigProvider;
    public final Provider okHttpWrapperProvider;
    /**
     * Stored as Object, though the constructor accepts only a Provider; get() casts it back and
     * expects a StatisticsRepository from it.
     */
    public final Object baseConfig;

    public OrderHelpersFactory(Provider cacheProvider, Provider userAgentProvider,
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
        OrderItemHelper orderHelperCache = (OrderItemHelper) cacheProvider.get();
        TimeFormatter orderHelperTimeFormatter = (TimeFormatter) userAgentProvider.get();
        OrderStatusFormatter orderHelperLegend = (OrderStatusFormatter) gsonProvider.get();
        AddressFormatter orderHelperAddressCache = (AddressFormatter) responseInterceptorProvider.get();
        SiteTextResolver orderHelperJobSiteHelper = (SiteTextResolver) connectivityProvider.get();
        StringResolver orderHelperText = (StringResolver) remoteConfigProvider.get();
        StatusPolicy orderHelperProductsRepository = (StatusPolicy) okHttpWrapperProvider.get();
        // baseConfig is used as a Provider in cases 0 to 2. It holds one only when the
        // first constructor was used.
        StatisticsRepository orderHelperTrashRepository = (StatisticsRepository) ((Provider)baseConfig).get();
        return new OrderHelpers(orderHelperCache, orderHelperTimeFormatter, orderHelperLegend,
                orderHelperAddressCache, orderHelperJobSiteHelper, orderHelperText,
                orderHelperProductsRepository, orderHelperTrashRepository);
    }
}
