package com.instabug.library;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements Provider {
    public final Provider cacheProvider;
    public final Provider userAgentProvider;
    public final Provider gsonProvider;
    public final Provider responseInterceptorProvider;
    public final Provider connectivityProvider;
    public final Provider remoteConfigProvider;
    public final Provider okHttpWrapperProvider;
    public final Object baseConfig;
    public final int factoryType;

    public ServiceFactory(Provider cacheProvider, Provider userAgentProvider,
                          Provider gsonProvider, Provider responseInterceptorProvider,
                          Provider connectivityProvider, Provider remoteConfigProvider,
                          Provider okHttpWrapperProvider, Provider baseConfig,
                          int factoryType) {
        // Types 0, 1 and 2 all store the same eight providers. factoryType only picks which object
        // get() builds, and every type other than 0, 1 and 2 builds the Retrofit client.
        this.factoryType = factoryType;
        switch (factoryType) {
            case 0:
                this.cacheProvider = cacheProvider;
                this.userAgentProvider = userAgentProvider;
                this.gsonProvider = gsonProvider;
                this.responseInterceptorProvider = responseInterceptorProvider;
                this.connectivityProvider = connectivityProvider;
                this.remoteConfigProvider = remoteConfigProvider;
                this.okHttpWrapperProvider = okHttpWrapperProvider;
                this.baseConfig = baseConfig;
                break;
            case 2:
                this.cacheProvider = cacheProvider;
                this.userAgentProvider = userAgentProvider;
                this.gsonProvider = gsonProvider;
                this.responseInterceptorProvider = responseInterceptorProvider;
                this.connectivityProvider = connectivityProvider;
                this.remoteConfigProvider = remoteConfigProvider;
                this.okHttpWrapperProvider = okHttpWrapperProvider;
                this.baseConfig = baseConfig;
                break;
            default:
                this.cacheProvider = cacheProvider;
                this.userAgentProvider = userAgentProvider;
                this.gsonProvider = gsonProvider;
                this.responseInterceptorProvider = responseInterceptorProvider;
                this.connectivityProvider = connectivityProvider;
                this.remoteConfigProvider = remoteConfigProvider;
                this.okHttpWrapperProvider = okHttpWrapperProvider;
                this.baseConfig = baseConfig;
        }
    }

    /**
     * Type 3 holds the ApiModule itself in baseConfig instead of a provider, so get() must not
     * call baseConfig as a Provider on this path.
     */
    public ServiceFactory(ApiModule apiModule, Provider cacheProvider, Provider userAgentProvider,
                          Provider gsonProvider, Provider responseInterceptorProvider,
                          Provider connectivityProvider, Provider remoteConfigProvider,
                          Provider okHttpWrapperProvider) {
        this.factoryType = 3;
        this.baseConfig = apiModule;
        this.cacheProvider = cacheProvider;
        this.userAgentProvider = userAgentProvider;
        this.gsonProvider = gsonProvider;
        this.responseInterceptorProvider = responseInterceptorProvider;
        this.connectivityProvider = connectivityProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.okHttpWrapperProvider = okHttpWrapperProvider;
    }

    @Override
    public Object get() {
        // The provider field names match only the default path. In the other cases they are reused
        // as plain slots, and each cast must agree with what the caller bound into that slot, or
        // the cast throws ClassCastException.
        switch (factoryType) {
            case 0:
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

            case 1:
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

            case 2:
                ArchivedOrdersDataSourceFactory ordersArchivedPagingDataSourceFactory = (ArchivedOrdersDataSourceFactory) cacheProvider.get();
                ContractDateHelper ordersContractDateHelper = (ContractDateHelper) userAgentProvider.get();
                AnnouncementRepository ordersAnnouncementsRepository = (AnnouncementRepository) gsonProvider.get();
                StatisticsRepository ordersStatisticsRepository = (StatisticsRepository) responseInterceptorProvider.get();
                UserRepository ordersUserRepository = (UserRepository) connectivityProvider.get();
                OrderCollectionHelper ordersOrderFactory = (OrderCollectionHelper) remoteConfigProvider.get();
                LiveDataFactory ordersLiveDataFactory = (LiveDataFactory) okHttpWrapperProvider.get();
                AnnouncementsViewModel ordersAnnouncementsViewModel = (AnnouncementsViewModel) ((Provider) baseConfig).get();
                return new OrdersViewModel(ordersArchivedPagingDataSourceFactory, ordersContractDateHelper,
                        ordersAnnouncementsRepository, ordersStatisticsRepository, ordersUserRepository,
                        ordersOrderFactory, ordersLiveDataFactory, ordersAnnouncementsViewModel);

            default:
                // In this path baseConfig must be the ApiModule from the second constructor.
                ApiModule apiModule = (ApiModule) baseConfig;
                SettingsStore apiCache = (SettingsStore) cacheProvider.get();
                UserAgentHeaderInterceptor apiUserAgentHeaderInterceptor = (UserAgentHeaderInterceptor) userAgentProvider.get();
                GsonParser apiGson = (GsonParser) gsonProvider.get();
                ResponseUpdateServiceInterceptor apiResponseUpdateServiceInterceptor = (ResponseUpdateServiceInterceptor) responseInterceptorProvider.get();
                DeviceInfo3 apiConnectivityInterceptor = (DeviceInfo3) connectivityProvider.get();
                RemoteConfig apiRemoteConfig = (RemoteConfig) remoteConfigProvider.get();
                InstabugOkhttpInterceptorWrapper apiInstabugOkhttpInterceptorWrapper = (InstabugOkhttpInterceptorWrapper) okHttpWrapperProvider.get();
                // Null checks run after every provider has been called, so a failing provider
                // throws before any of them.
                Objects.requireNonNull(apiModule);
                Intrinsics.checkNotNullParameter(apiCache, "cache");
                Intrinsics.checkNotNullParameter(apiUserAgentHeaderInterceptor, "userAgentHeaderInterceptor");
                Intrinsics.checkNotNullParameter(apiGson, "gson");
                Intrinsics.checkNotNullParameter(apiResponseUpdateServiceInterceptor, "responseUpdateServiceInterceptor");
                Intrinsics.checkNotNullParameter(apiConnectivityInterceptor, "connectivityInterceptor");
                Intrinsics.checkNotNullParameter(apiRemoteConfig, "remoteConfig");
                Intrinsics.checkNotNullParameter(apiInstabugOkhttpInterceptorWrapper, "instabugOkhttpInterceptorWrapper");
                // The remote config value is taken as seconds. For example, a value of 30 gives a
                // 30-second connect timeout and a 30-second read timeout.
                long apiTimeout = apiRemoteConfig.getNetworkTimeout();
                HttpInterceptor apiInstabugInterceptor = apiInstabugOkhttpInterceptorWrapper.get();
                HttpClient.Builder apiClientBuilder = new HttpClient.Builder();
                apiClientBuilder.cache = apiCache;
                // Application interceptors run in the order they are added: user agent, response
                // update, the optional wrapped interceptor, then connectivity.
                apiClientBuilder.interceptors.add(apiUserAgentHeaderInterceptor);
                DefaultNetworkInterceptor apiNetworkInterceptor = new DefaultNetworkInterceptor();
                // The default interceptor goes into the network chain, which is separate from the
                // application interceptors.
                apiClientBuilder.networkInterceptors.add(apiNetworkInterceptor);
                apiClientBuilder.interceptors.add(apiResponseUpdateServiceInterceptor);
                // The wrapper can return null, in which case no extra interceptor is added.
                if (apiInstabugInterceptor != null) {
                    apiClientBuilder.interceptors.add(apiInstabugInterceptor);
                }
                apiClientBuilder.interceptors.add(apiConnectivityInterceptor);
                TimeUnit apiTimeoutUnit = TimeUnit.SECONDS;
                apiClientBuilder.connectTimeout(apiTimeout, apiTimeoutUnit);
                apiClientBuilder.readTimeout(apiTimeout, apiTimeoutUnit);
                HttpClient apiClient = new HttpClient(apiClientBuilder);
                Retrofit.Builder apiRetrofitBuilder = new Retrofit.Builder();
                apiRetrofitBuilder.baseUrl(ApiBaseUrl.get());
                JsonConverterFactory apiConverterFactory = new JsonConverterFactory(apiGson);
                apiRetrofitBuilder.converterFactories.add(apiConverterFactory);
                // Retrofit sends its calls through the configured client, so the cache,
                // interceptors and timeouts apply to every request.
                apiRetrofitBuilder.callFactory = apiClient;
                // A new client and Retrofit instance are built on every call to get().
                return apiRetrofitBuilder.build();
        }
    }
}
