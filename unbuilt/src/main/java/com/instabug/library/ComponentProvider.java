/*
 * A javax.inject.Provider whose get() builds one of twelve components, chosen by the final index
 * field, from six dependencies. Five come from the Provider fields and the sixth from extra. Every
 * branch fetches them in one fixed order (primary, secondary, soundPool, context, app, then extra)
 * and passes them to a constructor in that same order. The static factory fixes index 0, the
 * seven-argument constructor takes any index, and the NetworkModule constructor fixes index 11.
 * Fields are set once at construction and only read afterwards, so one instance always builds the
 * same kind of component.
 */
package com.instabug.library;

import android.content.Context;
import android.media.SoundPool;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * One provider class serves many components; index picks which constructor get() calls, and the
 * field names only fit the SoundPlayer case.
 */
public final class ComponentProvider implements Provider {

    /**
     * Supplies the fourth constructor argument in every branch of get(). Its declared Context type
     * holds only in branch 0, and the other branches recast the provider.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the second argument in every branch. Only branches 0 and 6 read it without first
     * casting the provider to a raw Provider.
     */
    public final Provider<CoroutineHelper> secondaryProvider;

    /**
     * Supplies the third argument in every branch, and the connection-limiting interceptor's slot
     * holds the auth interceptor in the default branch.
     */
    public final Provider<SoundPool> soundPoolProvider;

    /**
     * Supplies the fifth argument. Its element type matches what branches 0, 1 and 2 cast to, and
     * the other branches reinterpret it.
     */
    public final Provider<AppFlavorChecker> appProvider;

    /**
     * Always fetched first, so a failure here stops get() before any other provider is asked.
     */
    public final Provider<AppConfig> primaryProvider;

    /**
     * Typed Object because it holds a Provider in branches 0 to 10 and a NetworkModule in the
     * default branch. Each branch casts it to the form it expects.
     */
    public final Object extra;

    // Selects which component get() builds
    public final int index;

    /**
     * Creates the provider for {@link SoundPlayer}.
     */
    public static ComponentProvider create(Provider<AppConfig> APP_CONFIG, Provider<CoroutineHelper> COROUTINE_HELPER, Provider<SoundPool> SOUND_POOL, Provider<Context> CONTEXT, Provider<AppFlavorChecker> APP_FLAVOR_CHECKER, Provider<EmptyPlaceholder> EMPTY_PLACEHOLDER) {
        // The arguments go to the constructor in the same slots as their names, with APP_CONFIG as
        // primaryProvider and EMPTY_PLACEHOLDER as extra. Index 0 makes get() build a SoundPlayer.
        return new ComponentProvider(
                APP_CONFIG,
                COROUTINE_HELPER,
                SOUND_POOL,
                CONTEXT,
                APP_FLAVOR_CHECKER,
                EMPTY_PLACEHOLDER,
                0
        );
    }

    /**
     * Each call fetches every dependency again and returns a new instance; nothing is cached here.
     */
    @Override
    public Object get() {

        // Indexes 0 to 10 each build one component from the six providers in field order, while
        // any other index, including the 11 set by the NetworkModule constructor, builds the HTTP
        // client.
        switch (this.index) {
            // SoundPlayer
            case 0:
                // The dependencies are fetched in field order, so if one provider throws, the ones
                // after it are never called for this get().
                AppConfig primary = primaryProvider.get();
                CoroutineHelper secondarys = secondaryProvider.get();
                SoundPool soundPools = soundPoolProvider.get();
                Context contexts = contextProvider.get();
                AppFlavorChecker apps = appProvider.get();
                // In this case extra holds a Provider, and a non-Provider extra fails here with a
                // ClassCastException.
                Provider extras = (Provider) extra;
                // The extra provider is asked last, after all five field providers have already
                // returned.
                EmptyPlaceholder EmptyPlaceholder = (EmptyPlaceholder) extras.get();
                // Arguments are passed in fetch order, which is also the order of the
                // constructor's parameters.
                return new SoundPlayer(primary, secondarys, soundPools, contexts, apps, EmptyPlaceholder);

            // SimpleSectionUiMapper
            case 1:
                // The field types do not match what these providers supply, so the raw casts fix
                // the types, and a wrong wiring fails only when get() runs.
                SectionsSource primarySections = (SectionsSource) ((Provider) primaryProvider).get();
                SectionConfig secondarySection = (SectionConfig) ((Provider) secondaryProvider).get();
                AccountViewModel soundPoolAccount = (AccountViewModel) ((Provider) soundPoolProvider).get();
                ProductCatalog contextInventory = (ProductCatalog) ((Provider) contextProvider).get();
                // appProvider is already declared for AppFlavorChecker, so only the result is cast
                // and the provider needs no raw cast here.
                AppFlavorChecker appSection = (AppFlavorChecker) appProvider.get();
                Provider extrasPermissions = (Provider) extra;
                SectionTextResolver PermissionsManager = (SectionTextResolver) extrasPermissions.get();
                // The sixth value comes from extra, as in every numbered branch.
                return new SimpleSectionUiMapper(primarySections, secondarySection, soundPoolAccount, contextInventory, appSection, PermissionsManager);

            // OrdersInfoHelper2
            case 2:
                // Same shape as branch 1, with each slot holding an Orders-specific type instead.
                OrdersSectionsSource primaryOrders = (OrdersSectionsSource) ((Provider) primaryProvider).get();
                OrdersSectionConfig secondaryOrders = (OrdersSectionConfig) ((Provider) secondaryProvider).get();
                OrdersAccountViewModel ordersAccount = (OrdersAccountViewModel) ((Provider) soundPoolProvider).get();
                OrdersProductCatalog ordersInventory = (OrdersProductCatalog) ((Provider) contextProvider).get();
                // As in branch 1, the fifth slot is used with its declared type.
                AppFlavorChecker appOrders = (AppFlavorChecker) appProvider.get();
                Provider extrasOrders = (Provider) extra;
                StringResolver OrdersManager = (StringResolver) extrasOrders.get();
                // Built fresh per call, so two get() calls return two distinct OrdersInfoHelper2
                // objects.
                return new OrdersInfoHelper2(primaryOrders, secondaryOrders, ordersAccount, ordersInventory, appOrders, OrdersManager);

            // ArchivedOrdersInfoHelper
            case 3:
                // From this branch on, even appProvider is raw-cast, because none of the six types
                // here match the declared field types.
                PayloadFlowFactory primaryOrdersData = (PayloadFlowFactory) ((Provider) primaryProvider).get();
                SyncStore secondaryOrdersData = (SyncStore) ((Provider) secondaryProvider).get();
                SyncRunner ordersDataAccount = (SyncRunner) ((Provider) soundPoolProvider).get();
                SyncOptions ordersDataInventory = (SyncOptions) ((Provider) contextProvider).get();
                SyncConfig appOrdersData = (SyncConfig) ((Provider) appProvider).get();
                Provider extrasOrdersPermissions = (Provider) extra;
                SyncScheduler OrdersDataManager = (SyncScheduler) extrasOrdersPermissions.get();
                // All six dependencies here differ in type from branches 0 to 2, so this
                // instance's providers must be wired specifically for index 3.
                return new ArchivedOrdersInfoHelper(primaryOrdersData, secondaryOrdersData, ordersDataAccount, ordersDataInventory, appOrdersData, OrdersDataManager);

            // ArchivedOrdersDataSourceFactory
            case 4:
                UserRepository primaryCorrectedOrdersData = (UserRepository) ((Provider) primaryProvider).get();
                SiteRepository secondaryCorrectedOrdersData = (SiteRepository) ((Provider) secondaryProvider).get();
                NetworkState ordersCorrectedDataAccount = (NetworkState) ((Provider) soundPoolProvider).get();
                CustomerInviteRepository ordersCorrectedDataInventory = (CustomerInviteRepository) ((Provider) contextProvider).get();
                InviteLinkHelper appCorrectedOrdersData = (InviteLinkHelper) ((Provider) appProvider).get();
                Provider extrasCorrectedOrdersPermissions = (Provider) extra;
                PhoneNumberFormatter correctedOrdersDataManager = (PhoneNumberFormatter) extrasCorrectedOrdersPermissions.get();
                // Each argument keeps the slot it was fetched from, for example contextProvider's
                // value goes fourth.
                return new ArchivedOrdersDataSourceFactory(primaryCorrectedOrdersData, secondaryCorrectedOrdersData, ordersCorrectedDataAccount, ordersCorrectedDataInventory, appCorrectedOrdersData, correctedOrdersDataManager);

            // OrderCollectionHelper
            case 5:
                OrderListViewModel primaryTicket = (OrderListViewModel) ((Provider) primaryProvider).get();
                // The second slot here yields ArchivedOrdersDataSource, not the SiteRepository
                // used by branch 4.
                ArchivedOrdersDataSource secondaryTicket = (ArchivedOrdersDataSource) ((Provider) secondaryProvider).get();
                OrdersInfoRepository ticketAccount = (OrdersInfoRepository) ((Provider) soundPoolProvider).get();
                ArchivedOrdersInfoRepository ticketInventory = (ArchivedOrdersInfoRepository) ((Provider) contextProvider).get();
                CoroutineHelper appTicket = (CoroutineHelper) ((Provider) appProvider).get();
                Provider extrasTicketPermissions = (Provider) extra;
                TagSet TicketManager = (TagSet) extrasTicketPermissions.get();
                // appProvider feeds a CoroutineHelper in this branch, the type secondaryProvider
                // carries in branch 0.
                return new OrderCollectionHelper(primaryTicket, secondaryTicket, ticketAccount, ticketInventory, appTicket, TicketManager);

            // DeviceSyncHelper
            case 6:
                PendingItemDao primaryAppCorrectedTicket = (PendingItemDao) ((Provider) primaryProvider).get();
                // secondaryProvider is declared for CoroutineHelper, so this branch needs no raw
                // cast on it.
                CoroutineHelper secondaryAppCorrectedTicket = (CoroutineHelper) secondaryProvider.get();
                StringResolver appCorrectedTicketAccount = (StringResolver) ((Provider) soundPoolProvider).get();
                FormOptions appCorrectedTicketInventory = (FormOptions) ((Provider) contextProvider).get();
                UserRepository appCorrectedTicket = (UserRepository) ((Provider) appProvider).get();
                Provider extrasTicketCorrectedPermissions = (Provider) extra;
                LiveDataFactory AppCorrectedTicketManager = (LiveDataFactory) extrasTicketCorrectedPermissions.get();
                // The third slot carries a StringResolver here, the type that extra supplies in
                // branch 2.
                return new DeviceSyncHelper(primaryAppCorrectedTicket, secondaryAppCorrectedTicket, appCorrectedTicketAccount, appCorrectedTicketInventory, appCorrectedTicket, AppCorrectedTicketManager);

            // OrderListDependencies
            case 7:
                DateFormatter primaryAppAccount = (DateFormatter) ((Provider) primaryProvider).get();
                OrderStateHelper secondaryAppAccount = (OrderStateHelper) ((Provider) secondaryProvider).get();
                AddressFormatter appAccountAccount = (AddressFormatter) ((Provider) soundPoolProvider).get();
                SiteRepository appAccountInventory = (SiteRepository) ((Provider) contextProvider).get();
                AnnouncementRepository appAccountPermissions = (AnnouncementRepository) ((Provider) appProvider).get();
                Provider extrasAppAccountPermissions = (Provider) extra;
                OrderListSettings AppAccountManager = (OrderListSettings) extrasAppAccountPermissions.get();
                // Five repository or formatter dependencies plus a settings object from extra make
                // up this bundle.
                return new OrderListDependencies(primaryAppAccount, secondaryAppAccount, appAccountAccount, appAccountInventory, appAccountPermissions, AppAccountManager);

            // OrderDataLoader
            case 8:
                OrderListViewModel primaryAppInventory = (OrderListViewModel) ((Provider) primaryProvider).get();
                ContractDateHelper secondaryAppInventory = (ContractDateHelper) ((Provider) secondaryProvider).get();
                StatisticsRepository appInventoryAccount = (StatisticsRepository) ((Provider) soundPoolProvider).get();
                UserRepository appInventoryInventory = (UserRepository) ((Provider) contextProvider).get();
                // The fifth dependency is an OrderCollectionHelper, the type that index 5 builds.
                OrderCollectionHelper appAppInventory = (OrderCollectionHelper) ((Provider) appProvider).get();
                Provider extrasAppInventoryPermissions = (Provider) extra;
                LiveDataFactory AppInventoryManager = (LiveDataFactory) extrasAppInventoryPermissions.get();
                return new OrderDataLoader(primaryAppInventory, secondaryAppInventory, appInventoryAccount, appInventoryInventory, appAppInventory, AppInventoryManager);

            // ReportEmailViewModel
            case 9:
                OrderInfoSource primaryAppOrdersData = (OrderInfoSource) ((Provider) primaryProvider).get();
                StringResolver secondaryAppOrdersData = (StringResolver) ((Provider) secondaryProvider).get();
                AddressFormatter appOrdersDataAccount = (AddressFormatter) ((Provider) soundPoolProvider).get();
                UserRepository appOrdersDataInventory = (UserRepository) ((Provider) contextProvider).get();
                PreferencesManager appAppOrdersData = (PreferencesManager) ((Provider) appProvider).get();
                Provider extrasAppOrdersDataPermissions = (Provider) extra;
                LiveDataFactory AppOrdersDataManager = (LiveDataFactory) extrasAppOrdersDataPermissions.get();
                // extra supplies a LiveDataFactory here, as in branches 6, 8 and 10.
                return new ReportEmailViewModel(primaryAppOrdersData, secondaryAppOrdersData, appOrdersDataAccount, appOrdersDataInventory, appAppOrdersData, AppOrdersDataManager);

            // OrderCoordinator
            case 10:
                AddressFormatter primaryAppTicket = (AddressFormatter) ((Provider) primaryProvider).get();
                OrderInfoSource secondaryAppTicket = (OrderInfoSource) ((Provider) secondaryProvider).get();
                OrderRepository appTicketAccount = (OrderRepository) ((Provider) soundPoolProvider).get();
                OrderItemHelper appTicketInventory = (OrderItemHelper) ((Provider) contextProvider).get();
                CoroutineHelper appAppTicket = (CoroutineHelper) ((Provider) appProvider).get();
                Provider extrasAppTicketPermissions = (Provider) extra;
                LiveDataFactory AppTicketManager = (LiveDataFactory) extrasAppTicketPermissions.get();
                // Last numbered branch. Index 11 or any other value outside 0 to 10 falls to
                // default below.
                return new OrderCoordinator(primaryAppTicket, secondaryAppTicket, appTicketAccount, appTicketInventory, appAppTicket, AppTicketManager);

            // Only this branch treats extra as something other than a Provider. An instance made
            // by the seven-argument constructor with such an index would fail on the cast below.
            default:
                // In this case extra holds the NetworkModule itself rather than a Provider.
                NetworkModule networkModule = (NetworkModule) this.extra;
                // Settings are fetched first, in the same primary-slot order as the other
                // branches.
                SettingsStore settings = (SettingsStore) ((Provider) this.primaryProvider).get();
                ConnectivityInterceptor connectivityInterceptor = (ConnectivityInterceptor) ((Provider) this.secondaryProvider).get();
                AuthInterceptor authorizationInterceptor = (AuthInterceptor) ((Provider) this.soundPoolProvider).get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) this.contextProvider).get();
                // The wrapper is fetched here, but its own get() is only called after the null
                // checks.
                InterceptorWrapper instabugOkhttpInterceptorWrapper = (InterceptorWrapper) ((Provider) this.appProvider).get();
                // All dependencies are fetched before these checks, so a null result fails here,
                // before any builder state is set; settings is not checked.
                Objects.requireNonNull(networkModule);
                // Each check throws with the given parameter name if its value is null.
                Intrinsics.checkNotNullParameter(connectivityInterceptor, "connectivityInterceptor");
                // The name given differs from the variable, so an error message reports it as
                // glideAuthHeaderInterceptor.
                Intrinsics.checkNotNullParameter(authorizationInterceptor, "glideAuthHeaderInterceptor");
                // Checked before use, because its timeout value is read right after these checks.
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                // Must be non-null, even though the interceptor it yields may itself be null.
                Intrinsics.checkNotNullParameter(instabugOkhttpInterceptorWrapper, "instabugOkhttpInterceptorWrapper");
                // The same remote value limits both connecting and reading, for example 30 gives
                // 30 seconds each.
                long timeoutSeconds = remoteConfig.getTimeoutSeconds();
                // A new builder per call, so interceptor lists are never shared between clients
                // built by separate get() calls.
                AnalyticsTracker.Builder okhttpClientBuilder = new AnalyticsTracker.Builder();
                // Assigned directly to the builder field, with no setter in between.
                okhttpClientBuilder.settings = settings;
                // Each client gets its own new logging interceptor instance.
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                // Logging runs as a network interceptor, so it sees each request actually sent,
                // redirects and retries included.
                okhttpClientBuilder.networkInterceptors.add(loggingInterceptor);

                // The wrapper may supply no interceptor, in which case it is left out.
                Interceptor instabugInterceptor = instabugOkhttpInterceptorWrapper.get();
                // Application interceptors run in the order added, so the wrapper's interceptor,
                // when present, comes before auth and auth before connectivity.
                if (instabugInterceptor != null) {
                    // Added first, so it is outermost among the application interceptors when
                    // present.
                    okhttpClientBuilder.interceptors.add(instabugInterceptor);
                }
                // Auth is added unconditionally, after the optional wrapper interceptor.
                okhttpClientBuilder.interceptors.add(authorizationInterceptor);
                // Connectivity is added last, so it runs closest to the network among the
                // application interceptors.
                okhttpClientBuilder.interceptors.add(connectivityInterceptor);
                // Seconds, because the remote value is read as a count of seconds.
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // The connect timeout takes the remote value unchanged, with no lower or upper
                // bound applied here.
                okhttpClientBuilder.connectTimeout(timeoutSeconds, timeUnit);
                // The read timeout takes the same value. A remote change therefore moves both
                // limits together.
                okhttpClientBuilder.readTimeout(timeoutSeconds, timeUnit);
                // Built only after every interceptor and timeout is set on the builder.
                return new AnalyticsTracker(okhttpClientBuilder);
        }
    }


    /**
     * The index must be known here, because get() branches on it; both switch arms store the same
     * values.
     */
    public ComponentProvider(Provider primaryProvider, Provider secondaryProvider, Provider soundPoolProvider, Provider contextProvider, Provider appProvider, Provider extra, int index) {
        // Object's constructor. Nothing else runs before the fields below are set.
        super();
        // Set before the switch, because the switch reads this.index rather than the parameter.
        this.index = index;
        // Both arms assign every final field exactly once, which Java requires on each path out of
        // a constructor.
        switch (this.index) {
            case 0:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.soundPoolProvider = soundPoolProvider;
                this.contextProvider = contextProvider;
                this.appProvider = appProvider;
                this.extra = extra;
                break;
            // Any index other than 0 lands here, including 11 and negative values.
            default:
                this.primaryProvider = primaryProvider;
                this.secondaryProvider = secondaryProvider;
                this.soundPoolProvider = soundPoolProvider;
                this.contextProvider = contextProvider;
                this.appProvider = appProvider;
                // Stored as a Provider. The numbered branches of get() cast it back and call get()
                // on it.
                this.extra = extra;
                break;
        }
    }

    /**
     * This constructor always sets index 11, which reaches the default branch of get().
     */
    public ComponentProvider(NetworkModule extra, Provider primaryProvider, Provider secondaryProvider, Provider soundPoolProvider, Provider contextProvider, Provider appProvider) {
        // 11 is the first value past the numbered branches, so get() takes the default path.
        this.index = 11;
        // Stored as the module itself, which the default branch casts back to NetworkModule.
        this.extra = extra;
        // The provider arguments arrive after the module but fill the same slots as in the other
        // constructor, so primaryProvider still supplies settings.
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.soundPoolProvider = soundPoolProvider;
        this.contextProvider = contextProvider;
        this.appProvider = appProvider;
    }
}
