/*
 * Supplies a Retrofit instance built from injected parts: a cache, Gson, a user-agent interceptor,
 * a response interceptor, a connectivity interceptor, remote config and an interceptor wrapper.
 * get() reads every provider, null-checks each result, and builds an OkHttpClient whose timeouts
 * come from remote config. It then binds that client and a Gson converter to the base URL. Every
 * call builds a new client and Retrofit, so any sharing comes only from what the providers return.
 */
package com.instabug.library;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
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

    public ServiceFactory(ApiModule apiModule, Provider cacheProvider, Provider userAgentProvider,
                          Provider gsonProvider, Provider responseInterceptorProvider,
                          Provider connectivityProvider, Provider remoteConfigProvider,
                          Provider okHttpWrapperProvider) {
        this.factoryType = 3;
        // Holds the ApiModule as an Object, and get() casts it back before use.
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
        ApiModule apiModule = (ApiModule) baseConfig;
        Cache apiCache = (Cache) cacheProvider.get();
        UserAgentHeaderInterceptor apiUserAgentHeaderInterceptor = (UserAgentHeaderInterceptor) userAgentProvider.get();
        Gson apiGson = (Gson) gsonProvider.get();
        Interceptor apiResponseUpdateServiceInterceptor = (Interceptor) responseInterceptorProvider.get();
        ConnectivityInterceptor apiConnectivityInterceptor = (ConnectivityInterceptor) connectivityProvider.get();
        RemoteConfig apiRemoteConfig = (RemoteConfig) remoteConfigProvider.get();
        InstabugOkhttpInterceptorWrapper apiInstabugOkhttpInterceptorWrapper = (InstabugOkhttpInterceptorWrapper) okHttpWrapperProvider.get();
        // Each provided value is null-checked before any client is built. A null from any provider
        // throws here, with the parameter name in the message.
        Objects.requireNonNull(apiModule);
        Intrinsics.checkNotNullParameter(apiCache, "cache");
        Intrinsics.checkNotNullParameter(apiUserAgentHeaderInterceptor, "userAgentHeaderInterceptor");
        Intrinsics.checkNotNullParameter(apiGson, "gson");
        Intrinsics.checkNotNullParameter(apiResponseUpdateServiceInterceptor, "responseUpdateServiceInterceptor");
        Intrinsics.checkNotNullParameter(apiConnectivityInterceptor, "connectivityInterceptor");
        Intrinsics.checkNotNullParameter(apiRemoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(apiInstabugOkhttpInterceptorWrapper, "instabugOkhttpInterceptorWrapper");
        // One value sets both the connect and the read timeout, in seconds. For example, a remote
        // value of 30 gives 30 s for each.
        long apiTimeout = apiRemoteConfig.getNetworkTimeout();
        // The wrapper may yield no interceptor, and then it is left out of the chain below.
        Interceptor apiInstabugInterceptor = apiInstabugOkhttpInterceptorWrapper.get();
        OkHttpClient.Builder apiClientBuilder = new OkHttpClient.Builder();
        apiClientBuilder.cache(apiCache);
        // Application interceptors run in the order they are added: user agent, response update,
        // the optional wrapper interceptor, then connectivity. Reordering them changes which one
        // sees a request first.
        apiClientBuilder.interceptors().add(apiUserAgentHeaderInterceptor);
        DefaultNetworkInterceptor apiNetworkInterceptor = new DefaultNetworkInterceptor();
        // Placed in the network list, this interceptor runs only for requests that actually go to
        // the network, not for responses served from the cache.
        apiClientBuilder.networkInterceptors().add(apiNetworkInterceptor);
        apiClientBuilder.interceptors().add(apiResponseUpdateServiceInterceptor);
        if (apiInstabugInterceptor != null) {
            apiClientBuilder.interceptors().add(apiInstabugInterceptor);
        }
        apiClientBuilder.interceptors().add(apiConnectivityInterceptor);
        TimeUnit apiTimeoutUnit = TimeUnit.SECONDS;
        apiClientBuilder.connectTimeout(apiTimeout, apiTimeoutUnit);
        apiClientBuilder.readTimeout(apiTimeout, apiTimeoutUnit);
        OkHttpClient apiClient = apiClientBuilder.build();
        Retrofit.Builder apiRetrofitBuilder = new Retrofit.Builder();
        // The base URL is read on every get() call, not captured once at construction.
        apiRetrofitBuilder.baseUrl(ApiBaseUrl.get());
        GsonConverterFactory apiConverterFactory = GsonConverterFactory.create(apiGson);
        apiRetrofitBuilder.addConverterFactory(apiConverterFactory);
        // callFactory makes Retrofit send requests through the client built above, with its cache,
        // interceptors and timeouts.
        apiRetrofitBuilder.callFactory(apiClient);
        return apiRetrofitBuilder.build();
    }
}
