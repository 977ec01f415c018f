/*
 * Works as one javax.inject Provider class that can stand in for many factories. The int given at
 * construction picks a branch of get(), and that branch pulls a value from each of the four stored
 * providers, casts each to the type its target constructor takes, and passes them on in the same
 * order. The constructor only records the variant and the providers, and all building happens
 * inside get(). Every field is final, so an instance never changes its choice after it is built.
 */
package com.instabug.library;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds one of fifteen dependencies from four providers; which one is chosen by variant and fixed
 * when the object is created.
 */
public final class DependencyProvider2 implements Provider {
    /**
     * Read only by get(). The values 0 to 13 each reach their own case there, and every other int,
     * such as 14, 15 or -1, reaches the RideChatPresenter branch.
     */
    public final int variant;
    /**
     * Supplies the first constructor argument. What it must yield depends on variant: OrderData
     * for 0, Context for 1 and 9, and SiteRepository for 13. It is read before the other three in
     * every branch.
     */
    public final Provider firstProvider;
    /**
     * Supplies the second argument. Every branch except variant 10 resolves it with get(). For
     * variant 10 it is handed unresolved to LazyProviders.lazy.
     */
    public final Provider secondProvider;
    /**
     * Supplies the third argument. Its expected type varies: LiveDataFactory for 0 and 11, but
     * ChatData for 2 and 3.
     */
    public final Provider thirdProvider;
    /**
     * Supplies the last argument and is resolved after the other three in every branch, so if an
     * earlier provider throws, this one is never called.
     */
    public final Provider fourthProvider;

    /**
     * Providers come in argument order and variant comes last. Nothing is checked here. A provider
     * in the wrong position or a null provider is stored as given and fails only later, when get()
     * casts its result (ClassCastException) or calls get() on the null one (NullPointerException).
     */
    public DependencyProvider2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int variant) {
        this.variant = variant;
        // Every branch stores the same four providers, so variant changes nothing here and only
        // matters in get(). Variant 0 and any value above 14 fall to the default branch.
        switch (variant) {
            case 1:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 2:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 3:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 4:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 5:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 6:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 7:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 8:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 9:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 10:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 11:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 12:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 13:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            case 14:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            // Java requires each final field to be definitely assigned on every path out of the
            // constructor. This branch covers every variant without a case, and without it the
            // class would not compile.
            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
        }
    }

    // Each variant builds a different dependency from the four providers.
    @Override
    public Object get() {
        // Each call resolves all four providers again, first to fourth, and returns a new object.
        // The casts assume the providers match the variant and throw ClassCastException if they do
        // not.
        switch (variant) {
            // Variant 0 has its own case here even though the constructor sends it to its default
            // branch, so only this switch decides what gets built.
            case 0:
                {
                    // If a provider throws, the ones before it have already been resolved and
                    // nothing is constructed. The same holds in every branch.
                    OrderData orderData = (OrderData) firstProvider.get();
                    PreferencesManager preferencesManager = (PreferencesManager) secondProvider.get();
                    // LiveDataFactory comes from the third provider here and in variant 11, but
                    // from the fourth in variants 1, 6, 7, 8 and 13. The providers passed in must
                    // therefore follow the variant's order, not a fixed slot per type.
                    LiveDataFactory liveDataFactory = (LiveDataFactory) thirdProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) fourthProvider.get();
                    return new OrderStore(orderData, preferencesManager, liveDataFactory, coroutineHelper);
                }
            case 1:
                {
                    Context context = (Context) firstProvider.get();
                    UserRepository userRepository = (UserRepository) secondProvider.get();
                    ViewModelHolder viewModelHolder = (ViewModelHolder) thirdProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) fourthProvider.get();
                    return new JobSiteViewModel(context, userRepository, viewModelHolder, liveDataFactory);
                }
            case 2:
                {
                    ObservableOrders observableOrders = (ObservableOrders) firstProvider.get();
                    AppHelper appHelper = (AppHelper) secondProvider.get();
                    ChatData chatData = (ChatData) thirdProvider.get();
                    WorkScheduler workScheduler = (WorkScheduler) fourthProvider.get();
                    return new OrderUpdateUploader(observableOrders, appHelper, chatData, workScheduler);
                }
            case 3:
                {
                    UserRepository userRepository = (UserRepository) firstProvider.get();
                    PricingData pricingData = (PricingData) secondProvider.get();
                    ChatData chatData = (ChatData) thirdProvider.get();
                    StringResolver strings = (StringResolver) fourthProvider.get();
                    return new JobTimesUiMapper(userRepository, pricingData, chatData, strings);
                }
            case 4:
                {
                    // StringResolver is first in this branch but fourth in variants 3 and 10.
                    // Likewise, ChatData is second here but third in variants 2 and 3.
                    StringResolver stringProvider = (StringResolver) firstProvider.get();
                    ChatData chatData = (ChatData) secondProvider.get();
                    Clock clock = (Clock) thirdProvider.get();
                    ProductCatalog catalogue = (ProductCatalog) fourthProvider.get();
                    return new ScheduleViewModel(stringProvider, chatData, clock, catalogue);
                }
            case 5:
                {
                    // UserRepository is read first in variants 3 and 5, second in 1 and third in
                    // 13.
                    UserRepository userRepository = (UserRepository) firstProvider.get();
                    OrderRepository orderRepository = (OrderRepository) secondProvider.get();
                    PayloadRepository payloadRepository = (PayloadRepository) thirdProvider.get();
                    PreferencesManager preferencesManager = (PreferencesManager) fourthProvider.get();
                    return new AccountViewModel(userRepository, orderRepository, payloadRepository, preferencesManager);
                }
            case 6:
                {
                    // NetworkClient is first in variants 6 and 7 and second in 13.
                    NetworkClient networkClient = (NetworkClient) firstProvider.get();
                    CartData cartData = (CartData) secondProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) thirdProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) fourthProvider.get();
                    return new CartViewModel(networkClient, cartData, coroutineHelper, liveDataFactory);
                }
            case 7:
                {
                    NetworkClient networkClient = (NetworkClient) firstProvider.get();
                    TaskData taskData = (TaskData) secondProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) thirdProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) fourthProvider.get();
                    return new SiteRepository(networkClient, taskData, coroutineHelper, liveDataFactory);
                }
            case 8:
                {
                    TokenStore tokenStore = (TokenStore) firstProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) secondProvider.get();
                    BillingApi billingApi = (BillingApi) thirdProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) fourthProvider.get();
                    return new BillingPresenter(tokenStore, coroutineHelper, billingApi, liveDataFactory);
                }
            case 9:
                {
                    Context context = (Context) firstProvider.get();
                    PreferencesManager preferencesManager = (PreferencesManager) secondProvider.get();
                    DeviceData deviceData = (DeviceData) thirdProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) fourthProvider.get();
                    return new DeviceViewModel(context, preferencesManager, deviceData, coroutineHelper);
                }
            case 10:
                {
                    // apiClient is resolved before the lazy wrapper is made, and sessionData and
                    // strings after it. The eager calls therefore still run first, third, fourth.
                    ApiClient apiClient = (ApiClient) firstProvider.get();
                    // Unlike the others, the second provider is wrapped lazily instead of being
                    // read here, so it is not resolved until ApiRepository uses it.
                    LazyValue lazyPreferences = LazyProviders.lazy(secondProvider);
                    SessionData sessionData = (SessionData) thirdProvider.get();
                    StringResolver strings = (StringResolver) fourthProvider.get();
                    // lazyPreferences is passed as a LazyValue with no cast, so this method never
                    // checks the type of the second provider's result.
                    return new ApiRepository(apiClient, lazyPreferences, sessionData, strings);
                }
            case 11:
                {
                    // CoroutineHelper moves across branches: it is first here, second in variant
                    // 8, third in 6 and 7, and fourth in 0, 9 and 12.
                    CoroutineHelper coroutineHelper = (CoroutineHelper) firstProvider.get();
                    PermissionHelper permissionHelper = (PermissionHelper) secondProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) thirdProvider.get();
                    TaxData taxData = (TaxData) fourthProvider.get();
                    return new PlacesRepository(coroutineHelper, permissionHelper, liveDataFactory, taxData);
                }
            case 12:
                {
                    CreationModel creationModel = (CreationModel) firstProvider.get();
                    FormFields fields = (FormFields) secondProvider.get();
                    FormValidator validator = (FormValidator) thirdProvider.get();
                    CoroutineHelper coroutineHelper = (CoroutineHelper) fourthProvider.get();
                    return new FormPresenter(creationModel, fields, validator, coroutineHelper);
                }
            case 13:
                {
                    // SiteRepository is the type that variant 7 returns. The cast needs only the
                    // first provider to yield such an object.
                    SiteRepository siteRepository = (SiteRepository) firstProvider.get();
                    NetworkClient networkClient = (NetworkClient) secondProvider.get();
                    UserRepository userRepository = (UserRepository) thirdProvider.get();
                    LiveDataFactory liveDataFactory = (LiveDataFactory) fourthProvider.get();
                    return new TaskViewModel(siteRepository, networkClient, userRepository, liveDataFactory);
                }
            // Every variant not handled above ends up here, including 14, negatives and values
            // past 14.
            default:
                {
                    // The Ride types are needed for every unmatched variant. A variant such as 15
                    // therefore raises no error at construction, only a ClassCastException here
                    // when the providers yield other types.
                    RideData rideData = (RideData) firstProvider.get();
                    RideOptions rideOptions = (RideOptions) secondProvider.get();
                    RideSettings rideSettings = (RideSettings) thirdProvider.get();
                    RideScheduler rideScheduler = (RideScheduler) fourthProvider.get();
                    return new RideChatPresenter(rideData, rideOptions, rideSettings, rideScheduler);
                }
        }
    }
}
