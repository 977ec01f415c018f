/*
 * Builds an OrdersViewModel on every get() call from eight dependencies pulled from the
 * constructor's providers. Each provider is read once per call, in field order. The results go to
 * the constructor by position, so reordering fields or arguments changes which object lands where.
 */
package com.instabug.library;

import javax.inject.Provider;

/**
 * Provider of OrdersViewModel. The shrinker had merged it with the other factories into ServiceFactory
 * (one class switching on factoryType); this is its part of that class, as it was there.
 */
public final class OrdersViewModelFactory implements Provider {
    /**
     * The field names do not match what is supplied. This one must yield an
     * ArchivedOrdersDataSourceFactory, and the next six a ContractDateHelper,
     * AnnouncementRepository, StatisticsRepository, UserRepository, OrderCollectionHelper and
     * LiveDataFactory.
     */
    public final Provider cacheProvider;
    public final Provider userAgentProvider;
    public final Provider gsonProvider;
    public final Provider responseInterceptorProvider;
    public final Provider connectivityProvider;
    public final Provider remoteConfigProvider;
    public final Provider okHttpWrapperProvider;
    /**
     * Declared as Object but always set from a Provider parameter; get() casts it back before use.
     */
    public final Object baseConfig;

    public OrdersViewModelFactory(Provider cacheProvider, Provider userAgentProvider,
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
        ArchivedOrdersDataSourceFactory ordersArchivedPagingDataSourceFactory = (ArchivedOrdersDataSourceFactory) cacheProvider.get();
        ContractDateHelper ordersContractDateHelper = (ContractDateHelper) userAgentProvider.get();
        AnnouncementRepository ordersAnnouncementsRepository = (AnnouncementRepository) gsonProvider.get();
        StatisticsRepository ordersStatisticsRepository = (StatisticsRepository) responseInterceptorProvider.get();
        UserRepository ordersUserRepository = (UserRepository) connectivityProvider.get();
        OrderCollectionHelper ordersOrderFactory = (OrderCollectionHelper) remoteConfigProvider.get();
        LiveDataFactory ordersLiveDataFactory = (LiveDataFactory) okHttpWrapperProvider.get();
        // This provider must yield an AnnouncementsViewModel, which the orders view model receives
        // as a dependency; any other type throws ClassCastException here.
        AnnouncementsViewModel ordersAnnouncementsViewModel = (AnnouncementsViewModel) ((Provider) baseConfig).get();
        // Nothing here caches the result, so each get() returns a distinct OrdersViewModel
        // instance.
        return new OrdersViewModel(ordersArchivedPagingDataSourceFactory, ordersContractDateHelper,
                ordersAnnouncementsRepository, ordersStatisticsRepository, ordersUserRepository,
                ordersOrderFactory, ordersLiveDataFactory, ordersAnnouncementsViewModel);
    }
}
