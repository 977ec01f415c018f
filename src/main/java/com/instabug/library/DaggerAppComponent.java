/*
 * Builds the app's object graph by hand. The constructor wires most application-wide services as
 * single instances that are created on first use. The inject methods then fill the fields of
 * activities, services and fragments from those instances, together with objects made fresh for
 * each screen. An activity's injector is found by class in the map that dispatchingAndroidInjector
 * builds; it fills the activity's fields and hands BaseActivity a second map that the activity's
 * fragments are injected from, and some fragments get a third map for their children. Screen state
 * kept in view models survives re-creation, while locals captured by injector lambdas last only
 * for one injected activity instance.
 */
package com.instabug.library;

import com.eltara.k.customer.report.ReportActivity;
import com.eltara.k.customer.filter.FilterActivity;
import com.eltara.k.customer.filter.base.FilterFragment;
import com.eltara.k.customer.filter.foreman.ForemanFragment;
import com.eltara.k.customer.filter.foreman.NoForemanFragment;
import com.eltara.k.customer.filter.site.JobSiteFragment;
import com.eltara.k.customer.CustomerSocketService;
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;
import com.eltara.k.customer.account.ui.AboutActivity;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersFragment;
import com.eltara.k.customer.orders.create.CreateOrderActivity;
import kotlin.LazyKt;
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import android.app.Application;
import android.content.ClipboardManager;
import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.ListenableWorker;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.eltara.k.common.app.RsmBaseApplication;
import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.report.files.ExportableFileFragment;
import com.eltara.k.customer.report.volume.PouredVolumeFragment;
import com.eltara.k.common.device.legal.LegalAgreementsFragment;
import com.eltara.k.common.order.offline.OrderUpdateUploadWorker;
import com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment;
import com.eltara.k.common.battery.BatteryStatusDialogFragment;
import com.eltara.k.common.legalagreement.ui.AboutFragment;
import com.eltara.k.common.legalagreement.ui.CustomerLegalAgreementsFragment;
import com.eltara.k.common.legalagreement.ui.HereMapsPolicyFragment;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.customer.standalone.BuildConfig;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.common.signin.country.CountryPickerFragment;
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import com.eltara.k.common.signin.token.SignInTokenFragment;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.eltara.k.common.user.UserDataUploadWorker;
import com.eltara.shared.common.payload.PayloadDataUploadWorker;
import com.eltara.k.customer.app.ui.StartActivity;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketFragment;
import com.eltara.k.common.payload.ssd.SSDFragment;
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;
import okhttp3.Cache;
import retrofit2.Retrofit;

/**
 * The app's component, written in the shape of Dagger's generated code (no annotation processor
 * runs in this build): application-wide objects are single instances (DoubleCheck), the android
 * injector maps each activity and fragment class to the factory of its members injector.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The Application handed to the factory; it is the Context for system services, the database,
     * preferences, the HTTP cache and several helpers built below.
     */
    private final Application application;
    private final Provider<Gson> gsonProvider;
    private final Provider<GsonParser> gsonParserProvider;
    private final Provider<AuthProvider> authProviderProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<OrderService> orderServiceProvider;
    private final Provider<SiteRepository> siteRepositoryProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<OrderRepository2> orderRepository2Provider;
    private final Provider<ObservableOrders> observableOrdersProvider;
    private final Provider<OrderApiMapper> orderApiMapperProvider;
    private final Provider<PayloadRepository> payloadRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<DefaultAuthenticationHelper> authenticationHelperProvider;
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    private final Provider<SignInTokenStore> signInTokenStoreProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<CoroutineHelper> coroutineHelperProvider;
    private final Provider<AppHelper> appHelperProvider;
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<WhatfixWrapper> whatfixWrapperProvider;
    private final Provider<InstabugWrapper> instabugWrapperProvider;
    private final Provider<LocaleHelper> localeHelperProvider;
    /**
     * The one Room database instance, built on first get; the DAO providers, several repositories
     * and some screen models all reach it through this provider.
     */
    private final Provider<HistoryDatabase> historyDatabaseProvider;
    private final Provider<InAppNotificationDaoBase> inAppNotificationDaoProvider;
    private final Provider<PendingItemDao> recentElementsToPourDaoProvider;
    private final Provider<MigrationStep> migrationProvider;
    private final Provider<LiveDataFactory> liveDataFactoryProvider;
    private final Provider<OrderUpdateDependencies> orderUpdateDependenciesProvider;
    private final Provider<PayloadUpdateDiskCache> payloadUpdateDiskCacheProvider;
    private final Provider<ObservablePayloadStore> observablePayloadStoreProvider;
    private final Provider<CommentsStateHelper> commentsStateHelperProvider;
    private final Provider<NetworkStateHelper> networkStateHelperProvider;
    private final Provider<PayloadDataUploader> payloadDataUploaderProvider;
    private final Provider<OrderCollectionHelper> orderCollectionHelperProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<AnnouncementRepository> announcementRepositoryProvider;
    /**
     * Single ha0 instance shared by the analytics fields below; the report view model, the
     * logistics step and the item step each build their own ha0 instead.
     */
    private final Provider<ha0> customerAnalyticsServiceProvider;

    /**
     * Each DoubleCheck provider runs its lambda once, on its first get, and caches the result, so
     * the constructor itself builds no service; the few plain lambdas below build or look up again
     * on every get.
     */
    private DaggerAppComponent(Application application) {
        this.application = application;
        // ZonedDateTime values are read from JSON strings with ZonedDateTime.parse, which expects
        // ISO zoned date-time text; a string it cannot parse throws while the JSON is being
        // deserialized.
        this.gsonProvider = DoubleCheck.provider(() -> new GsonBuilder().registerTypeAdapter(ZonedDateTime.class,
                (JsonDeserializer<ZonedDateTime>) (json, type, context) -> ZonedDateTime.parse(json.getAsString())).create());
        // Wraps the same Gson instance that Retrofit receives, so the parser and the network layer
        // share the ZonedDateTime adapter.
        this.gsonParserProvider = DoubleCheck.provider(() -> new GsonParser(gsonProvider.get()));
        this.preferencesManagerProvider = DoubleCheck.provider(
                () -> new PreferencesManager(application, application::getPackageName, gsonParserProvider.get()));
        this.coroutineHelperProvider = DoubleCheck.provider(CoroutineHelper::new);
        this.appHelperProvider = DoubleCheck.provider(() -> new AppHelper(application));
        // Not a DoubleCheck provider: every get calls WorkManager.getInstance, which returns the
        // library's own process-wide instance, so callers still share one WorkManager.
        this.workManagerProvider = () -> WorkManager.getInstance(application);
        this.whatfixWrapperProvider = DoubleCheck.provider(() -> new DefaultWhatfixWrapper(application));
        this.localeHelperProvider = DoubleCheck.provider(() -> new LocaleHelper(application, whatfixWrapperProvider.get()));
        // The app's Room database (recent choices, notifications) and its DAOs.
        this.historyDatabaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, HistoryDatabase.class, "historyDatabase")
                .addMigrations(HistoryDatabase.migrationFrom1To2, HistoryDatabase.migrationFrom2To3, HistoryDatabase.migrationFrom3To4,
                        HistoryDatabase.migrationFrom4To5, HistoryDatabase.migrationFrom5To6, HistoryDatabase.migrationFrom6To7,
                        HistoryDatabase.migrationFrom7To8, HistoryDatabase.migrationFrom8To9, HistoryDatabase.migrationFrom9To10)
                .build());
        // Unscoped: each get asks the single database for the DAO again, and the first get of
        // either DAO provider builds the database.
        this.inAppNotificationDaoProvider = () -> historyDatabaseProvider.get().inAppNotificationDao();
        this.recentElementsToPourDaoProvider = () -> historyDatabaseProvider.get().recentElementsToPourDao();
        // Passes the DAO provider itself, not a DAO, so creating the migration fetches no DAO;
        // each get of migrationProvider makes a new migration object.
        this.migrationProvider = () -> MigrationModule.provideMigration(application, preferencesManagerProvider.get(), recentElementsToPourDaoProvider);
        // A new DefaultLiveDataFactory on every get; each consumer keeps the one it was given.
        this.liveDataFactoryProvider = DefaultLiveDataFactory::new;
        this.networkStateHelperProvider = DoubleCheck.provider(() -> PayloadModule.provideNetworkStateHelper(
                application, coroutineHelperProvider.get(), liveDataFactoryProvider.get()));
        this.authProviderProvider = DoubleCheck.provider(
                () -> new AuthProvider(application.getSharedPreferences("auth", Context.MODE_PRIVATE)));
        // One Retrofit instance for the whole app, with an HTTP cache of 10 × 1024 × 1024 =
        // 10,485,760 bytes in the "http" folder of the app cache directory; its interceptors are
        // built from the single AuthProvider and NetworkStateHelper, and it shares gsonProvider.
        this.retrofitProvider = DoubleCheck.provider((Provider<Retrofit>) new ServiceFactory(new ApiModule(),
                () -> new Cache(new File(application.getCacheDir(), "http"), 10L * 1024 * 1024),
                () -> new UserAgentHeaderInterceptor(application), gsonProvider,
                () -> new AuthInterceptor(authProviderProvider.get()),
                () -> new ConnectivityInterceptor(networkStateHelperProvider.get()),
                () -> new RemoteConfig(FirebaseRemoteConfig.getInstance()),
                () -> (InstabugOkhttpInterceptorWrapper) () -> null));
        // Retrofit builds the service interface on the first get; every later get returns that one
        // instance.
        this.orderServiceProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(OrderService.class));
        // SiteRepository gets a CompanyRepository of its own; other places in this component build
        // further, separate CompanyRepository instances.
        this.siteRepositoryProvider = DoubleCheck.provider(() -> new SiteRepository(
                new CompanyRepository(retrofitProvider.get().create(CompanyService.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get()),
                retrofitProvider.get().create(SiteService.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get()));
        this.productRepositoryProvider = DoubleCheck.provider(() -> new ProductRepository(
                retrofitProvider.get().create(ProductService.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get()));
        this.orderRepository2Provider = DoubleCheck.provider(() -> new OrderRepository2(preferencesManagerProvider.get()));
        this.observableOrdersProvider = DoubleCheck.provider(ObservableOrders::new);
        this.orderApiMapperProvider = DoubleCheck.provider(() -> new OrderApiMapper(
                siteRepositoryProvider.get(), productRepositoryProvider.get(), orderRepository2Provider.get()));
        // Groups what offline order updates need; inject(RsmBaseApplication) hands this same
        // instance to the application as its order update uploader.
        this.orderUpdateDependenciesProvider = DoubleCheck.provider(() -> new OrderUpdateDependencies(
                orderRepository2Provider.get(), observableOrdersProvider.get(), appHelperProvider.get(), workManagerProvider.get()));
        this.payloadUpdateDiskCacheProvider = DoubleCheck.provider(
                () -> new PayloadUpdateDiskCache(preferencesManagerProvider.get(), coroutineHelperProvider.get()));
        this.observablePayloadStoreProvider = DoubleCheck.provider(ObservablePayloadStore::new);
        this.commentsStateHelperProvider = DoubleCheck.provider(CommentsStateHelper::new);
        // The uploader shares the disk cache, payload store and comments helper with
        // PayloadRepository and with the payload worker's dependencies in workerFactory, so queued
        // updates and uploads see the same state.
        this.payloadDataUploaderProvider = DoubleCheck.provider(() -> new PayloadDataUploader(payloadUpdateDiskCacheProvider.get(),
                observablePayloadStoreProvider.get(), commentsStateHelperProvider.get(), networkStateHelperProvider.get(),
                appHelperProvider.get(), workManagerProvider.get()));
        this.payloadRepositoryProvider = DoubleCheck.provider(() -> new PayloadRepository(payloadUpdateDiskCacheProvider.get(),
                retrofitProvider.get().create(PayloadService.class), payloadDataUploaderProvider.get(),
                coroutineHelperProvider.get(), observablePayloadStoreProvider.get()));
        // The central order repository; the socket service, order lists, report, details and form
        // screens all reach this single instance, and it in turn pulls in the site, product and
        // payload repositories.
        this.orderRepositoryProvider = DoubleCheck.provider(() -> new OrderRepository(orderServiceProvider.get(),
                orderApiMapperProvider.get(), orderUpdateDependenciesProvider.get(), siteRepositoryProvider.get(),
                productRepositoryProvider.get(), payloadRepositoryProvider.get(), observableOrdersProvider.get(),
                liveDataFactoryProvider.get(), new ApiErrorHelper(), coroutineHelperProvider.get(), appHelperProvider.get()));
        // Resolving this wrapper builds the payload, order and site repositories and therefore
        // Retrofit, so inject(RsmBaseApplication), which gets it, brings them all up when the
        // application starts.
        this.instabugWrapperProvider = DoubleCheck.provider(() -> InstabugModule.provideInstabugWrapper(application,
                preferencesManagerProvider.get(), payloadRepositoryProvider.get(), orderRepositoryProvider.get(),
                siteRepositoryProvider.get(), appHelperProvider.get(), coroutineHelperProvider.get(),
                new RemoteConfig(FirebaseRemoteConfig.getInstance())));
        this.userServiceProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(UserService.class));
        this.userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(
                new UserDataUploader(userServiceProvider.get(), coroutineHelperProvider.get(), workManagerProvider.get()),
                preferencesManagerProvider.get(), userServiceProvider.get(), coroutineHelperProvider.get(), liveDataFactoryProvider.get()));
        this.authenticationRepositoryProvider = DoubleCheck.provider(() -> new AuthenticationRepository(
                retrofitProvider.get().create(AuthenticationApi.class), coroutineHelperProvider.get(), authProviderProvider.get()));
        this.phoneNumberFormatterProvider = DoubleCheck.provider(() -> new PhoneNumberFormatter(PhoneNumberUtil.getInstance()));
        // Reads the sharedPreferences field of the single PreferencesManager, so the token store
        // and the preferences manager use the same file.
        this.signInTokenStoreProvider = DoubleCheck.provider(() -> new SignInTokenStore(preferencesManagerProvider.get().sharedPreferences));
        this.customerAnalyticsServiceProvider = DoubleCheck.provider(ha0::new);
        // vehicleRepositoryProvider is assigned by its field initializer, which Java runs before
        // this constructor body, so it is already set here; the DeviceRepository, PlantRepository
        // and their CompanyRepository built here belong to this helper alone.
        this.authenticationHelperProvider = DoubleCheck.provider(() -> new DefaultAuthenticationHelper(
                new ImeiHelper(new DeviceInfo2(application)), new ModelHelper(), authenticationRepositoryProvider.get(),
                userRepositoryProvider.get(), preferencesManagerProvider.get(), new DeviceRepository(preferencesManagerProvider.get(),
                        retrofitProvider.get().create(DeviceApi.class), liveDataFactoryProvider.get()),
                vehicleRepositoryProvider.get(), new OwnVehicleRepository(),
                new PlantRepository(new CompanyRepository(retrofitProvider.get().create(CompanyService.class), coroutineHelperProvider.get(),
                        liveDataFactoryProvider.get()), retrofitProvider.get().create(CartData.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get()),
                customerAnalyticsServiceProvider.get(), new FirebaseUpdateHelper(), FirebaseCrashlytics.getInstance(), coroutineHelperProvider.get(),
                instabugWrapperProvider.get(), whatfixWrapperProvider.get()));
        // The paged current and archived orders (the socket service and the drawer take it); one collapse TagSet app-wide.
        this.orderCollectionHelperProvider = DoubleCheck.provider(() -> new OrderCollectionHelper(
                new OrderDataSource.Factory(orderRepositoryProvider.get(), coroutineHelperProvider.get(), true),
                new ArchivedOrdersDataSourceFactory(orderRepositoryProvider.get(), coroutineHelperProvider.get()),
                new OrdersInfoHelper2(), new ArchivedOrdersInfoHelper(), coroutineHelperProvider.get(), new TagSet()));
        // The cast narrows the DAO provider's InAppNotificationDaoBase to InAppNotificationDao;
        // the system NotificationManager is looked up once, when this repository is first built.
        this.notificationRepositoryProvider = DoubleCheck.provider(() -> new NotificationRepository(coroutineHelperProvider.get(),
                (InAppNotificationDao) inAppNotificationDaoProvider.get(), application.getSystemService(NotificationManager.class),
                preferencesManagerProvider.get(), new ZonedDateTimeWrapper()));
        // Deleted announcements are tracked through a DAO of the shared Room database, fetched
        // when the repository is first built.
        this.announcementRepositoryProvider = DoubleCheck.provider(() -> new AnnouncementRepository(
                retrofitProvider.get().create(AnnouncementsApi.class), coroutineHelperProvider.get(),
                historyDatabaseProvider.get().deletedAnnouncementDao(), liveDataFactoryProvider.get()));
    }

    /**
     * A constructor reference serves as the factory, so each factory call builds a new component
     * with its own set of single instances.
     */
    public static AppComponent.Factory factory() {
        return DaggerAppComponent::new;
    }

    /**
     * Builds a new map and dispatcher on each call; inject(RsmBaseApplication) calls it once and
     * hands the result to the application.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
        // Each entry's factory ignores the instance it is given and returns an injector (a method
        // reference or a lambda), so the same injection runs for every instance of that class.
        injectorFactories.put(StartActivity.class, () -> (AndroidInjector.Factory<StartActivity>) activity -> this::injectStartActivity);
        injectorFactories.put(SignInActivity.class, () -> (AndroidInjector.Factory<SignInActivity>) activity -> this::injectSignInActivity);
        injectorFactories.put(CurrentOrdersActivity.class, () -> (AndroidInjector.Factory<CurrentOrdersActivity>) activity -> this::injectCurrentOrdersActivity);
        // Navigation fields first, then the base fields with the same order list fragments the
        // current orders screen uses; injectCurrentOrdersActivity does the same and also sets a
        // model.
        injectorFactories.put(ArchiveOrdersActivity.class, () -> (AndroidInjector.Factory<ArchiveOrdersActivity>) activity -> a -> {
            injectNavigationBaseActivity(a);
            injectBaseActivity(a, orderListFragments());
        });
        // The About screen's fragment map is fresh on each injection; putAboutFragmentInjectors
        // fills it before injectBaseActivity adds the shared dialog entries.
        injectorFactories.put(AboutActivity.class, () -> (AndroidInjector.Factory<AboutActivity>) activity -> a -> {
            injectNavigationBaseActivity(a);
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            putAboutFragmentInjectors(fragments);
            injectBaseActivity(a, fragments);
        });
        // reportFragments() returns a new map each time, so each injected ReportActivity has its
        // own fragment dispatcher over the shared report view model.
        injectorFactories.put(ReportActivity.class, () -> (AndroidInjector.Factory<ReportActivity>) activity -> a -> {
            injectNavigationBaseActivity(a);
            injectBaseActivity(a, reportFragments());
        });
        injectorFactories.put(com.eltara.k.customer.registration.signup.SignUpActivity.class, () ->
                (AndroidInjector.Factory<com.eltara.k.customer.registration.signup.SignUpActivity>) activity -> this::injectSignUpActivity);
        injectorFactories.put(CreateOrderActivity.class, () -> (AndroidInjector.Factory<CreateOrderActivity>) activity -> this::injectCreateOrderActivity);
        injectorFactories.put(PayloadDetailsActivity.class, () -> (AndroidInjector.Factory<PayloadDetailsActivity>) activity -> this::injectPayloadDetailsActivity);
        injectorFactories.put(OrderDetailsActivity.class, () -> (AndroidInjector.Factory<OrderDetailsActivity>) activity -> this::injectOrderDetailsActivity);
        injectorFactories.put(CustomerSocketService.class, () -> (AndroidInjector.Factory<CustomerSocketService>) service -> this::injectCustomerSocketService);
        injectorFactories.put(CustomerFirebaseMessagingService.class, () -> (AndroidInjector.Factory<CustomerFirebaseMessagingService>) service -> this::injectCustomerFirebaseMessagingService);
        injectorFactories.put(FilterActivity.class, () -> (AndroidInjector.Factory<FilterActivity>) activity -> this::injectFilterActivity);
        // No navigation fields here: only the base fields, with an empty fragment map that
        // injectBaseActivity fills with its three dialog entries, and a presenter whose model
        // lives in the activity's view model store, so the model survives re-creation while the
        // presenter is rebuilt.
        injectorFactories.put(SpotLightDetailsActivity.class, () -> (AndroidInjector.Factory<SpotLightDetailsActivity>) activity -> a -> {
            injectBaseActivity(a, new HashMap<>());
            a.presenter = new SpotlightDetailsPresenter(a, new ViewModelProvider(a, new ViewModelProviderFactory<>(() ->
                    new SpotlightDetailsModel(announcementRepositoryProvider.get()))).get(SpotlightDetailsModel.class), networkStateHelperProvider.get());
        });
        injectorFactories.put(com.eltara.k.customer.add.AddUserActivity.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.add.AddUserActivity>) activity -> this::injectAddUserActivity);
        // The second map, keyed by class name strings, stays empty; an Android instance whose
        // class is not a key in the first map cannot be injected, and the dispatcher throws for
        // it.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, new HashMap<>());
    }

    /**
     * A new factory on each call; its session source comes from the single authentication helper,
     * and it also gets a fresh DeviceInfo2 over the application.
     */
    private AppStartViewModel.Factory appStartViewModelFactory() {
        return new AppStartViewModel.Factory(SessionModule.provideSessionSource(authenticationHelperProvider.get()), new DeviceInfo2(application),
                preferencesManagerProvider.get(), liveDataFactoryProvider.get());
    }

    @Override
    public WorkerFactory workerFactory() {
        // DelegatingWorkerFactory asks its factories in the order they were added and uses the
        // first non-null worker, so a null from the first factory passes the request on to the
        // second.
        DelegatingWorkerFactory factory = new DelegatingWorkerFactory();
        factory.addFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
                // This worker's dependencies are fetched when WorkManager asks for the worker; the
                // second factory's dependencies, by contrast, including a newly created
                // PayloadService, are resolved at once when workerFactory() runs.
                if (OrderUpdateUploadWorker.class.getName().equals(workerClassName)) {
                    return new OrderUpdateUploadWorker(orderRepository2Provider.get(), orderServiceProvider.get(),
                            orderApiMapperProvider.get(), observableOrdersProvider.get(), appContext, workerParameters);
                }
                return null;
            }
        });
        // Builds the user data and payload upload workers; it must come last, as it fails on any other worker.
        factory.addFactory(new WorkerFactoryDelegate(
                new UserDataUploadWorker.Dependencies(preferencesManagerProvider.get(), userServiceProvider.get()),
                new PayloadDataUploadWorker.PayloadWorkerDependencies(payloadUpdateDiskCacheProvider.get(),
                        retrofitProvider.get().create(PayloadService.class), observablePayloadStoreProvider.get(),
                        commentsStateHelperProvider.get())));
        return factory;
    }

    @Override
    public void inject(RsmBaseApplication application) {
        // Every image loader request builds a new ImageLoader through the constructor reference.
        application.setImageLoaderProvider(ImageLoader::new);
        // The dispatcher must be installed before any activity, service or fragment injects
        // itself, since each of them is looked up in it.
        application.setAndroidInjector(dispatchingAndroidInjector());
        application.setInstabugWrapper(instabugWrapperProvider.get());
        // migrationProvider is unscoped, so this call creates the one migration object that the
        // application keeps.
        application.setAppMigrationService(migrationProvider.get());
        application.setPreferencesManager(preferencesManagerProvider.get());
        application.setLocaleProvider(localeHelperProvider.get());
        application.setFirebaseCrashlytics(FirebaseCrashlytics.getInstance());
        // The same OrderUpdateDependencies instance that OrderRepository holds, so the application
        // and the repository share upload state.
        application.setOrderUpdateUploader(orderUpdateDependenciesProvider.get());
        application.setPayloadDataUploader(payloadDataUploaderProvider.get());
        application.setWhatfixWrapper(whatfixWrapperProvider.get());
        application.setCoroutineHelper(coroutineHelperProvider.get());
    }

    /**
     * Only the view model factory is set for this activity; the factory is built anew on each
     * injection.
     */
    private void injectStartActivity(StartActivity activity) {
        activity.viewModelFactory = appStartViewModelFactory();
    }

    /** BaseActivity's injected fields, which every activity of the app has; its fragments are injected through it. */
    private void injectBaseActivity(BaseActivity activity, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments) {
        // The caller's map is filled in place: these three entries are put after the caller's own,
        // so they would replace any same keys, and the map then backs the activity's fragment
        // dispatcher. The loading dialog and web view entries inject nothing, but they must exist
        // so the dispatcher does not throw for those fragments.
        fragments.put(LoadingDialogFragment.class, () -> (AndroidInjector.Factory<LoadingDialogFragment>) fragment -> f -> { });
        fragments.put(BatteryStatusDialogFragment.class, () -> (AndroidInjector.Factory<BatteryStatusDialogFragment>)
                fragment -> f -> f.presenter = new BatteryStatusPresenter(application));
        fragments.put(com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment.class, () ->
                (AndroidInjector.Factory<com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment>) fragment -> f -> { });
        // Installs the activity's fragment dispatcher; fragments attached later look up their
        // injector in the map filled above.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                DispatchingAndroidInjector_Factory.newInstance(fragments, new HashMap<>()));
        // Shared single instances (app helper, network state, preferences) sit next to helpers
        // that are new for each injected activity.
        activity.appHelper = appHelperProvider.get();
        activity.sessionHelper = new SessionHelper();
        activity.commentsStateHelper = new CommentsStateHelper(); // unscoped (@Inject constructor): one per activity, as each observes its own
        // DoubleCheck.lazy builds the wrapper on the first get and returns the same instance after
        // that; the snackbar helper on the next line works the same way.
        activity.alertDialogBuilderWrapper = DoubleCheck.lazy(AlertDialogBuilderWrapper::new);
        activity.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        activity.cachedHandler = new CachedHandler();
        activity.loadingAndNetworkErrorHandler = new LoadingAndNetworkErrorHandler();
        activity.networkStateHelper = networkStateHelperProvider.get();
        activity.sharedStateHolder = new SharedStateHolder();
        activity.baseActivityViewModelViewModelFactory = new BaseActivityViewModel.Factory();
        // The battery dialog fragment builds its own BatteryStatusPresenter, so the activity's
        // presenter and the dialog's are distinct instances.
        activity.batteryStatusPresenter = new BatteryStatusPresenter(application);
        activity.preferencesManager = preferencesManagerProvider.get();
        activity.tvHolder = new TvHolder();
    }

    private void injectSignInActivity(SignInActivity activity) {
        // One SignInModel per injected activity instance, shared by the phone number presenter and
        // the country picker model; it is not a view model, so a re-created activity starts with a
        // new one.
        SignInModel model = new SignInModel();
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(SignInPhoneNumberFragment.class, () -> (AndroidInjector.Factory<SignInPhoneNumberFragment>)
                fragment -> f -> f.presenter = new SignInPhoneNumberPresenter(f, phoneNumberFormatterProvider.get(),
                        networkStateHelperProvider.get(), new LocalizedStringResolver(localeHelperProvider.get()),
                        authenticationRepositoryProvider.get(), model, signInTokenStoreProvider.get()));
        fragments.put(SignInTokenFragment.class, () -> (AndroidInjector.Factory<SignInTokenFragment>)
                fragment -> f -> f.presenter = new SignInTokenPresenter(DoubleCheck.lazy(signInTokenStoreProvider::get),
                        authenticationRepositoryProvider.get(), f, new ApiErrorHelper(gsonProvider.get()), networkStateHelperProvider.get(),
                        phoneNumberFormatterProvider.get(), new LocalizedStringResolver(localeHelperProvider.get()),
                        SessionModule.provideSessionSource(authenticationHelperProvider.get()),
                        new ErrorHandler((ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE))));
        fragments.put(LegalAgreementsFragment.class, () -> (AndroidInjector.Factory<LegalAgreementsFragment>) fragment -> this::injectLegalAgreementsFragment);
        fragments.put(CountryPickerFragment.class, () -> (AndroidInjector.Factory<CountryPickerFragment>)
                fragment -> f -> f.presenter = new CountryPickerPresenter(new LazyProvider<>(() -> new CountryPickerModel(model)), f,
                        new PayloadSorter(new LocalizedStringResolver(localeHelperProvider.get()))));
        // The base fields are injected after the sign-in fragment entries are in the map, and the
        // activity presenter is set last.
        injectBaseActivity(activity, fragments);
        activity.presenter = new fl3(activity);
    }

    /** The report screens' view model (report overview and its sub-screens share the activity's one). */
    public OrderReportViewModel orderReportViewModel(ViewModelStoreOwner owner) {
        // The factory runs only when the owner's store has no OrderReportViewModel yet; later
        // calls with the same owner return the stored instance, which is how the report fragments,
        // each passing requireActivity(), share one model. It ignores modelClass and always builds
        // an OrderReportViewModel, which matches the class passed to get below.
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new OrderReportViewModel(orderRepositoryProvider.get(), userRepositoryProvider.get(),
                        siteRepositoryProvider.get(), new ItemRepository(retrofitProvider.get().create(ReportAccessApi.class),
                        coroutineHelperProvider.get(), liveDataFactoryProvider.get()), new QueryParamDateFormatter(org.threeten.bp.ZoneId.systemDefault()),
                        new AddressFormatter(), new OrderItemHelper(), new ha0(), new ApiErrorHelper(gsonProvider.get()),
                        liveDataFactoryProvider.get());
            }
        }).get(OrderReportViewModel.class);
    }

    /** The report screens' fragment injectors; they share the hosting activity's report view model. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> reportFragments() {
        // Each call returns a new map; ReportActivity's injector passes it to injectBaseActivity,
        // which adds the base dialog entries.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(ReportFragment.class, () -> (AndroidInjector.Factory<ReportFragment>) fragment -> f -> {
            // The report presenter uses the shared analytics instance and a fresh string resolver
            // over the single locale helper.
            f.presenter = new ReportViewBinder(f, orderReportViewModel(f.requireActivity()), networkStateHelperProvider.get(),
                    new LocalizedStringResolver(localeHelperProvider.get()), customerAnalyticsServiceProvider.get());
            f.viewState = DoubleCheck.lazy(SnackbarUtils::new);
        });
        fragments.put(ExportableFileFragment.class, () -> (AndroidInjector.Factory<ExportableFileFragment>)
                fragment -> f -> f.presenter = new ra6(f, orderReportViewModel(f.requireActivity()), new xx0()));
        fragments.put(PouredVolumeFragment.class, () -> (AndroidInjector.Factory<PouredVolumeFragment>)
                fragment -> f -> f.presenter = new sx2(f, orderReportViewModel(f.requireActivity()), new OrderItemHelper(),
                        new DateUtils(new LocalizedStringResolver(localeHelperProvider.get()))));
        // The period's calendar (q63): the focused field's end of the period is picked, then back to the report.
        fragments.put(com.eltara.k.customer.calendar.CalendarFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.calendar.CalendarFragment>) fragment -> f -> {
            // The report's current selection is read when the fragment is injected: the selection
            // state must already hold a value, since period is dereferenced, and later changes to
            // the report's period do not reach this calendar.
            OrderReportViewModel report = orderReportViewModel(f.requireActivity());
            SelectionState period = report.getDateRangeSelectionState().getValue();
            // A new CalendarModel per injected fragment, not a view model, so a re-created
            // calendar fragment starts again from the report's current period.
            CalendarModel calendar = new CalendarModel();
            calendar.show(new a9(new fn(period.config.qsMinDate, period.config.qsMaxDate, period.config.selectionType, false, false, null, period.config.dateRangePredicate), period.range));
            f.presenter = new CalendarPresenter(f, () -> calendar, new android.os.Handler(android.os.Looper.getMainLooper()), new CalendarHandler() {
                @Override
                public void onSelectionFinished() {
                    // Only the first date of the picked range is handed to the report, with the
                    // configured selection type; the calendar must hold a value by the time
                    // selection finishes, as picked is dereferenced.
                    AppCalendar picked = calendar.getCalendar().getValue();
                    report.onDateSelected(picked.dateRange.first, picked.calendarConfiguration.selectionType);
                    f.requireActivity().onBackPressed();
                }

                @Override
                public void onCloseRequested() {
                    // Closing without a choice leaves the report's period unchanged and just goes
                    // back.
                    f.requireActivity().onBackPressed();
                }
            }, null);
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        });
        return fragments;
    }

    private void injectLegalAgreementsFragment(LegalAgreementsFragment fragment) {
        // One string resolver shared by the view model's factory and the item list; the view model
        // lives on the fragment's own store, so it is built only on the first injection for that
        // store.
        StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
        fragment.legalAgreementsViewModel = new ViewModelProvider(fragment, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new LegalAgreementViewModel(new DeviceRepository(preferencesManagerProvider.get(),
                        retrofitProvider.get().create(DeviceApi.class), liveDataFactoryProvider.get()),
                        SessionModule.provideSessionSource(authenticationHelperProvider.get()), strings, new AppHelper(application),
                        userRepositoryProvider.get(), preferencesManagerProvider.get(), liveDataFactoryProvider.get());
            }
        }).get(LegalAgreementViewModel.class);
        // The item list reads the same single user repository that the view model was given.
        fragment.aboutListHelper = new LegalAgreementItems(strings, userRepositoryProvider.get());
        fragment.legalContentHelper = new e23();
    }

    /** The fragment injectors of the About screen (AboutActivity) and the screens it opens. */
    private void putAboutFragmentInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments) {
        // Three of the four entries build a new LegalAgreementItems, with a fresh string resolver,
        // on each injection.
        fragments.put(AboutFragment.class, () -> (AndroidInjector.Factory<AboutFragment>) fragment -> this::injectAboutFragment);
        fragments.put(CustomerLegalAgreementsFragment.class, () -> (AndroidInjector.Factory<CustomerLegalAgreementsFragment>)
                fragment -> f -> f.aboutHelper = new LegalAgreementItems(new LocalizedStringResolver(localeHelperProvider.get()), userRepositoryProvider.get()));
        fragments.put(NotificationSettingsFragment.class, () -> (AndroidInjector.Factory<NotificationSettingsFragment>) fragment -> this::injectNotificationSettingsFragment);
        fragments.put(HereMapsPolicyFragment.class, () -> (AndroidInjector.Factory<HereMapsPolicyFragment>)
                fragment -> f -> f.aboutListHelper = new LegalAgreementItems(new LocalizedStringResolver(localeHelperProvider.get()), userRepositoryProvider.get()));
    }

    /**
     * The wrapper field is a DoubleCheck lazy over the provider, so the single wrapper is only
     * looked up on the fragment's first use; the version name is the build config constant.
     */
    private void injectAboutFragment(AboutFragment fragment) {
        fragment.aboutListHelper = new LegalAgreementItems(new LocalizedStringResolver(localeHelperProvider.get()), userRepositoryProvider.get());
        fragment.instabugWrapper = DoubleCheck.lazy(instabugWrapperProvider::get);
        fragment.appVersionName = BuildConfig.VERSION_NAME;
    }

    // Order chat (chat): the chat messages of each order (socket events, sent and fetched messages).
    private final Provider<OrderMessageRepository> orderMessageRepositoryProvider = DoubleCheck.provider(this::newOrderMessageRepository);

    /**
     * Called once, by the DoubleCheck provider above; the field initializer only stores the method
     * reference, so Retrofit and the database are first touched on the provider's first get.
     */
    private OrderMessageRepository newOrderMessageRepository() {
        return new OrderMessageRepository(retrofitProvider.get().create(OrderMessageService.class),
                historyDatabaseProvider.get().orderMetaDataDao(), coroutineHelperProvider.get());
    }

    /** The chat model of one order (OrderMessagesModel; the socket service reads its activeDeliveryStates). */
    OrderMessagesModel orderMessagesModel(String orderId) {
        // Builds a new model on every call, over the shared order, message, user and notification
        // repositories; injectOrderDetailsActivity wraps it in a view model factory so that one
        // model is kept per activity store.
        return new OrderMessagesModel(orderId, orderRepositoryProvider.get(), orderMessageRepositoryProvider.get(),
                userRepositoryProvider.get(), new StatisticsRepository(retrofitProvider.get().create(StatisticsService.class),
                coroutineHelperProvider.get(), liveDataFactoryProvider.get()), notificationRepositoryProvider.get(),
                application.getSystemService(NotificationManager.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get());
    }

    /**
     * Gets the same navigation fields and order list fragments that ArchiveOrdersActivity gets
     * through the dispatcher, plus a new bq2 model.
     */
    private void injectCurrentOrdersActivity(CurrentOrdersActivity activity) {
        injectNavigationBaseActivity(activity);
        injectBaseActivity(activity, orderListFragments());
        activity.model = new bq2();
    }

    /** The drawer's fields, and the socket-listening base's below them. */
    private void injectNavigationBaseActivity(NavigationBaseActivity activity) {
        // The provider itself is stored, not an instance; each get from it returns the single
        // CoroutineHelper.
        activity.coroutineHelper = coroutineHelperProvider;
        // A lazy over the scoped provider, so the user repository is only resolved when the
        // activity first needs it.
        activity.userRepository = DoubleCheck.lazy(userRepositoryProvider);
        // The drawer's view model factory builds ea2 from the shared user repository and a
        // notification DAO fetched when the model is created.
        activity.viewModelFactory = new ViewModelProviderFactory<>(() -> new ea2(userRepositoryProvider.get(), inAppNotificationDaoProvider.get()));
        // The same OrderCollectionHelper the socket service holds, so the drawer and the service
        // see one collection of orders.
        activity.orderCollectionHelper = orderCollectionHelperProvider.get();
        activity.customerAnalyticsService = customerAnalyticsServiceProvider.get();
    }

    /** The order list fragments of an orders activity. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> orderListFragments() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        // Each entry builds a new presenter per injected fragment over the single order repository
        // and collection helper.
        fragments.put(CurrentOrdersFragment.class, () -> (AndroidInjector.Factory<CurrentOrdersFragment>) fragment -> f -> {
            // Current orders read the state and list held by the single OrderCollectionHelper, so
            // the socket service and the drawer see the same data; the boolean is true here and
            // false for the archive.
            f.presenter = new rq2(f, new rq2.Orders(orderRepositoryProvider.get(), coroutineHelperProvider.get(), true,
                    orderCollectionHelperProvider.get().getCurrentOrdersState(), orderCollectionHelperProvider.get().getCurrentOrdersList()), R.string.kMCapp_menu_orders);
            ((rq2) f.presenter).announcements = announcementRepositoryProvider.get();
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        });
        fragments.put(ArchiveOrdersFragment.class, () -> (AndroidInjector.Factory<ArchiveOrdersFragment>) fragment -> f -> {
            // The archive passes null for the state and takes the archived list from the same
            // shared helper.
            f.presenter = new rq2(f, new rq2.Orders(orderRepositoryProvider.get(), coroutineHelperProvider.get(), false, null,
                    orderCollectionHelperProvider.get().getArchivedOrdersList()), R.string.kMCapp_menu_archive);
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        });
        // The order calendar (calendar): over the orders screen's CalendarModel, which its list also reads.
        fragments.put(com.eltara.k.customer.orders.ui.calendar.OrderCalendarFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.ui.calendar.OrderCalendarFragment>) fragment -> f -> {
            ((com.eltara.k.customer.calendar.CalendarFragment) f).presenter = new CalendarPresenter(f, DoubleCheck.lazy(() -> new ViewModelProvider(f.requireActivity()).get(CalendarModel.class)),
                    new android.os.Handler(android.os.Looper.getMainLooper()), (CalendarHandler) f.requireActivity(), null);
            // Injection throws ClassCastException unless the fragment is a CalendarFragment and
            // its activity implements CalendarHandler, as the presenter assignment casts both; the
            // model lookup waits until the presenter first gets the lazy.
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        });
        return fragments;
    }

    /**
     * Except for customerRepository and notificationManager, every field gets one of this
     * component's single instances, so the service shares orders, payloads, announcements and
     * order collections with the screens.
     */
    private void injectCustomerSocketService(CustomerSocketService service) {
        service.orderRepository = orderRepositoryProvider.get();
        service.payloadRepository = payloadRepositoryProvider.get();
        service.userRepository = userRepositoryProvider.get();
        service.gson = gsonParserProvider.get();
        service.coroutineHelper = coroutineHelperProvider.get();
        service.commentsStateHelper = commentsStateHelperProvider.get();
        // The tracker field gets the process-wide WorkManager.
        service.tracker = workManagerProvider.get();
        service.customerRepository = new CompanyRepository(retrofitProvider.get().create(CompanyService.class), coroutineHelperProvider.get(),
                liveDataFactoryProvider.get());
        service.announcementRepository = announcementRepositoryProvider.get();
        service.orderCollectionHelper = orderCollectionHelperProvider.get();
        service.notificationRepository = notificationRepositoryProvider.get();
        service.notificationManager = application.getSystemService(NotificationManager.class);
        service.orderMessageRepository = orderMessageRepositoryProvider.get();
    }

    // Sign-up (signup): the wizard a number unknown to the server is sent to from the token screen.
    private void injectSignUpActivity(com.eltara.k.customer.registration.signup.SignUpActivity activity) {
        // The form view model lives on the activity's store, so the three input steps and the
        // activity presenter share it and it survives re-creation; its factory builds the sign-up
        // database only when the model is first created.
        SignUpContract form = new ViewModelProvider(activity, new ViewModelProviderFactory<>(() -> new SignUpViewModel(
                new CustomerFirestoreDatabase(retrofitProvider.get().create(SignUpApi.class), coroutineHelperProvider.get()),
                liveDataFactoryProvider.get()))).get(SignUpViewModel.class);
        // One string resolver for the name and postal code steps of this injected activity.
        StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(com.eltara.k.customer.registration.name.NameFragment.class, () ->
                (AndroidInjector.Factory<com.eltara.k.customer.registration.name.NameFragment>)
                fragment -> f -> f.presenter = new w82(f, form, strings, signUpInputConfig(f)));
        fragments.put(com.eltara.k.customer.registration.postal.PostalCodeFragment.class, () ->
                (AndroidInjector.Factory<com.eltara.k.customer.registration.postal.PostalCodeFragment>)
                fragment -> f -> f.presenter = new w34(form, f, strings, signUpInputConfig(f)));
        fragments.put(com.eltara.k.customer.registration.email.EmailFragment.class, () ->
                (AndroidInjector.Factory<com.eltara.k.customer.registration.email.EmailFragment>)
                fragment -> f -> f.presenter = new r81(form, f, signUpInputConfig(f)));
        injectBaseActivity(activity, fragments);
        // Country code and phone number come from the intent extras; either is null when the
        // intent lacks it.
        activity.presenter = new SignUpPresenter(activity, form, activity.getIntent().getStringExtra(SignUpPresenter.COUNTRY_CODE),
                activity.getIntent().getStringExtra(SignUpPresenter.PHONE_NUMBER));
    }

    /** What a sign-up input screen shows, from its arguments (null: the layout's own texts). */
    private static fm3 signUpInputConfig(androidx.fragment.app.Fragment fragment) {
        // Arguments are read when the fragment is injected; with no arguments, or no entry under
        // the key, the result is null, and an entry of another type makes the cast throw
        // ClassCastException.
        android.os.Bundle args = fragment.getArguments();
        return args == null ? null : (fm3) args.getSerializable("SIGN_UP_INPUT_SCREEN_CONFIG");
    }

    // Settings (signup): the notification settings list, its model on the screen's own store.
    private void injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        // The view model lives on the fragment's own store and gets its own mapper; the fragment's
        // mapper set on the next line is a second instance.
        fragment.viewModel = new ViewModelProvider(fragment, new ViewModelProviderFactory<>(() -> new NotificationSettingsViewModel(
                application, userRepositoryProvider.get(), new NotificationSettingsUiMapper(), liveDataFactoryProvider.get())))
                .get(NotificationSettingsViewModel.class);
        fragment.mapper = new NotificationSettingsUiMapper();
    }

    // Push notifications (notify): the messaging service's fields (cb3's and its own).
    private void injectCustomerFirebaseMessagingService(CustomerFirebaseMessagingService service) {
        // Fresh notification helpers are built for each injected service, and the
        // NotificationManager is looked up again on each injection.
        service.A = new NotificationFactory(application.getSystemService(NotificationManager.class), application);
        service.w = new ForegroundNotificationHandler(application, orderRepositoryProvider.get());
        service.x = new bo2(application);
        service.y = new NotificationFieldTranslator(gsonParserProvider.get(), new z44(application));
        service.z = userRepositoryProvider.get();
        service.coroutineHelper = coroutineHelperProvider.get();
        // Notification and announcement repositories are the single instances the socket service
        // and the screens also use.
        service.notificationRepository = notificationRepositoryProvider.get();
        service.announcementRepository = announcementRepositoryProvider.get();
        // A new SessionHelper, separate from the ones the activities receive.
        service.sessionManager = new SessionHelper();
        service.strings = new LocalizedStringResolver(localeHelperProvider.get());
        service.gson = gsonParserProvider.get();
    }

    // Order form (create): the activity (create, edit or duplicate by its intent) and its steps' screens.
    private void injectCreateOrderActivity(CreateOrderActivity activity) {
        // Entries are put in order, but each lambda runs later, when its step's fragment attaches;
        // by then activity.presenter, which is set last in this method, exists, and the mix,
        // additive, fields and address entries read it.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        // One JobSite per injected activity, shared by the site chooser and the logistics step; it
        // is not a view model, so it is not kept across re-creation.
        JobSite jobSite = new JobSite();
        fragments.put(JobSiteChooserFragment.class, () -> (AndroidInjector.Factory<JobSiteChooserFragment>) fragment -> f ->
                f.presenter = new JobSiteChooserPresenter(f, new ViewModelProvider(f, new ViewModelProviderFactory<>(() -> new JobSiteChooserModel(siteRepositoryProvider.get(),
                        new CompanyRepository(retrofitProvider.get().create(CompanyService.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get()),
                        userRepositoryProvider.get(), liveDataFactoryProvider.get()))).get(JobSiteChooserModel.class), () -> jobSite,
                        networkStateHelperProvider.get(), DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM),
                        new LocalizedStringResolver(localeHelperProvider.get())));
        // The form's order is the activity's (kept when it is re-created), made once with what the intent hands on.
        boolean[] made = {false};
        // made[0] turns true only when the factory runs, meaning the activity's store held no m50
        // yet. On first launch made[0] is true and the intent's values seed the order; after a
        // rotation the stored m50 is returned, made[0] stays false, and the seeding below is
        // skipped, so edits are kept.
        m50 order = new ViewModelProvider(activity, new ViewModelProviderFactory<>(() -> { made[0] = true; return new m50(); })).get(m50.class);
        // The title a step sets on the form's order (the logistics and item steps) is the toolbar's.
        order.getTitle().observe(activity, activity::setTitle);
        // The item (item): the mix and additive choosers over the site's products; the choice goes to the form's order.
        // The mix filter (mixfilter): the general mix catalog's filters, one MixFilterModel for the form's chooser screens.
        java.util.function.Supplier<MixFilterModel> mixFilter = () -> new ViewModelProvider(activity, new ViewModelProviderFactory<>(() -> new MixFilterModel(
                new MixCatalogRepository(retrofitProvider.get().create(MixCatalogService.class), coroutineHelperProvider.get())))).get(MixFilterModel.class);
        // mixFilter.get() goes through the activity's store on each call, so every call after the
        // first returns the same MixFilterModel, and the two calls in the presenter below give one
        // model and its repository.
        fragments.put(com.eltara.k.customer.orders.create.item.mix.MixChooserFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.mix.MixChooserFragment>) fragment -> f -> {
                    // The presenter's query is read from activity.presenter when this fragment is
                    // injected.
                    f.presenter = new h42(f, order, userRepositoryProvider.get(), activity, activity.presenter.getQuery(), mixFilter.get(), mixFilter.get().getMixCatalogRepository());
                });
        fragments.put(com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment>) fragment -> f ->
                        f.presenter = new MixFilterOverviewActions(f, mixFilter.get()));
        fragments.put(com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment>) fragment -> f ->
                        f.model = mixFilter.get());
        // The additive chooser gets the same form order and the activity presenter's query.
        fragments.put(com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment>) fragment -> f -> {
                    f.presenter = new r3(f, order, activity, activity.presenter.getQuery());
                });
        // Edit and duplicate: the form starts from the order's logistics as the order details hand them on.
        um2 handed = (um2) activity.getIntent().getSerializableExtra("EXTRA_KEY_ORDER_LOGISTICS");
        // Seeding needs both an intent extra and a newly made order; when the extra is missing the
        // order keeps its defaults.
        if (handed != null && made[0]) {
            order.g5().setValue(handed.q);
            order.t4().setValue(handed.r);
            // The handed text is parsed as a LocalDateTime and only its ISO date part (yyyy-MM-dd)
            // is kept; null stays null, and text that is not an ISO local date-time throws
            // DateTimeParseException.
            order.G().setValue(handed.s == null ? null : org.threeten.bp.LocalDateTime.parse(handed.s).toLocalDate().toString());
            order.q().setValue(handed.t);
        }
        // A one-slot holder that the logistics entry fills, so the days supplier can prefer that
        // fragment's model once the step has been injected.
        LogisticsViewModel[] logistics = new LogisticsViewModel[1];
        // Gives the CreateOrderLogisticsModel of the given owner; later calls for the same owner
        // return the stored model, so the edit flag and inputs only count the first time. The flag
        // is true only when the owner is a Fragment whose arguments hold IS_EDIT_LOGISTICS as
        // true; with the activity as owner it is false.
        java.util.function.Function<androidx.lifecycle.ViewModelStoreOwner, k70> logisticsModel = owner -> new ViewModelProvider(owner, new ViewModelProviderFactory<>(() -> new CreateOrderLogisticsModel(
                coroutineHelperProvider.get(), gsonParserProvider.get(), historyDatabaseProvider.get(), userRepositoryProvider.get(), new LocalizedStringResolver(localeHelperProvider.get()),
                // Editing: the step the summary opened (IS_EDIT_LOGISTICS): save, its calendar back to the summary.
                owner instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) owner).getArguments() != null
                        && ((androidx.fragment.app.Fragment) owner).getArguments().getBoolean("IS_EDIT_LOGISTICS"), siteRepositoryProvider.get(), preferencesManagerProvider.get(), order,
                new mn(new LocalizedStringResolver(localeHelperProvider.get())), new vd3(), liveDataFactoryProvider.get()))).get(CreateOrderLogisticsModel.class);
        fragments.put(CreateOrderLogisticsFragment.class, () -> (AndroidInjector.Factory<CreateOrderLogisticsFragment>) fragment -> f -> {
            StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
            // The model for fragment f is built only on the first use of the lazy, through
            // logisticsModel with f as owner.
            f.presenter = new LogisticsViewModel(f, LazyKt.lazy(() -> logisticsModel.apply(f)), order, jobSite, strings, new ha0());
            f.stringProvider = new SnackbarUtils();
            // Holds the presenter just assigned; each injection of a logistics fragment replaces
            // the previous one.
            logistics[0] = (LogisticsViewModel) f.presenter;
        });
        // The logistics step's model, else (the duplicate graph: the calendar and summary come first) the activity's.
        kotlin.jvm.functions.Function0<k70> days = () -> logistics[0] != null ? logistics[0].b() : logisticsModel.apply(activity);
        // The calendar step: the logistics step's days on the calendar screen; the picked day goes to the summary.
        fragments.put(com.eltara.k.customer.calendar.CalendarFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.calendar.CalendarFragment>) fragment -> f -> {
            // The activity's CalendarModel, made by the default factory, which the order form
            // calendar handler below also receives.
            CalendarModel calendar = new ViewModelProvider(activity).get(CalendarModel.class);
            // Duplicate: the calendar opens first, on the days of the order's site (the model the first commit's
            // CreateOrderModelProvider gives outside the logistics steps keeps them as the logistics model does).
            f.presenter = new CalendarPresenter(f, DoubleCheck.lazy(() -> {
                // Observation starts only when the presenter first gets the lazy; null values are
                // skipped and each non-null one is shown on the calendar.
                days.invoke().u2().observe(f, d -> { if (d != null) calendar.show(d); });
                return calendar;
            }), new android.os.Handler(android.os.Looper.getMainLooper()), new OrderFormCalendar(f, days, order, calendar), null);
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
        });
        // The edit and duplicate extras may be null; the summary also gets the address and recent
        // element DAOs of the shared database.
        fragments.put(com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment>) fragment -> f ->
                        f.presenter = new NewOrderSummaryPresenter(f, order, orderRepositoryProvider.get(), userRepositoryProvider.get(),
                                (Order) activity.getIntent().getSerializableExtra("EXTRA_KEY_EDIT_ORDER"),
                                (Order) activity.getIntent().getSerializableExtra("EXTRA_KEY_DUPLICATE_ORDER"),
                                historyDatabaseProvider.get().localAddressDao(), historyDatabaseProvider.get().recentElementsToPourDao()));
        // The custom order fields step (fields): the chosen site's fields, opened from the calendar (or, editing them, from
        // the summary); next hands the values entered to the form's order.
        fragments.put(com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment>) fragment -> f -> {
            // The values entered, else the edited or duplicated order's.
            Order from = (Order) activity.getIntent().getSerializableExtra(activity.getIntent().hasExtra("EXTRA_KEY_EDIT_ORDER") ? "EXTRA_KEY_EDIT_ORDER" : "EXTRA_KEY_DUPLICATE_ORDER");
            // Example: while editing, before anything is entered the form's fields are null, so
            // the edited order's customFields are used; once the step has handed values to the
            // form's order, those values win. With neither an order nor entered values, entered is
            // null.
            Map<String, CustomField> entered = order.getCustomFields().getValue() != null || from == null ? order.getCustomFields().getValue() : from.customFields;
            // The view model lives on the fragment's store, so the entered values and the site's
            // fields only count when its first instance is made.
            LazyValue<SettingsStore> fields = () -> new ViewModelProvider(f, new ViewModelProviderFactory<>(() -> new CustomerFieldsViewModel(
                    (Order) activity.getIntent().getSerializableExtra("EXTRA_KEY_EDIT_ORDER"),
                    order.g5().getValue() == null ? null : new JobsiteFieldMap(order.g5().getValue().customOrderFields),
                    entered == null ? null : new CustomFieldMap(entered), new androidx.lifecycle.SavedStateHandle()))).get(CustomerFieldsViewModel.class);
            f.presenter = new CustomOrderFieldsPresenter(fields, () -> order, f, customerAnalyticsServiceProvider.get(),
                    new LocalizedStringResolver(localeHelperProvider.get()),
                    f.getArguments() != null && f.getArguments().getBoolean("IS_EDIT_ORDER_CUSTOM_FIELDS"), activity, activity.presenter);
            // Each method reference builds a new helper every time the fragment asks for one.
            f.snackbarUtils = SnackbarUtils::new;
            f.toastUtils = ToastUtils::new;
            f.alertDialogBuilderWrapper = AlertDialogBuilderWrapper::new;
        });
        // The item step (item): the form's line (mix, additives, quantity, ...) on i70; from the summary it edits the line
        // (editOrderItem), on the new order's way it leads to the summary. Editing or duplicating, the order's line.
        Order lineOf = (Order) activity.getIntent().getSerializableExtra(activity.getIntent().hasExtra("EXTRA_KEY_EDIT_ORDER") ? "EXTRA_KEY_EDIT_ORDER" : "EXTRA_KEY_DUPLICATE_ORDER");
        // Only for a newly made form order: the first item of the edit or duplicate order becomes
        // the line, later items are ignored, and no order or an empty item list gives null.
        if (made[0]) order.line = lineOf == null || lineOf.items.isEmpty() ? null : lineOf.items.get(0);
        fragments.put(com.eltara.k.customer.orders.create.item.CreateOrderItemFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.CreateOrderItemFragment>) fragment -> f -> {
            StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
            // Takes the user LiveData's value at injection time; it is null if the user has not
            // loaded yet.
            order.user = userRepositoryProvider.get().getUserLiveData().getValue();
            f.presenter = new i70(f, order, new UnitFormatter(strings, localeHelperProvider.get()), new ha0(), strings,
                    f.getArguments() != null && f.getArguments().getBoolean("editOrderItem"), LazyKt.lazyOf(order));
            f.analyticsLazy = DoubleCheck.lazy(AlertDialogBuilderWrapper::new);
            // Each toast builds a new ToastUtils for that one call.
            f.toastUtils = (owner, text) -> new ToastUtils().show(owner, text);
            f.snackbarUtils = new SnackbarUtils();
            f.stringProvider = strings;
        });
        // The item step's elements to pour (elements): the region's elements on ElementsToPourModel, recent ones from
        // HistoryDatabase; the one tapped becomes the form's line's.
        fragments.put(com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.item.elements.ElementsToPourFragment>) fragment -> f -> {
            // Without a chosen site the fragment gets an empty id and a null name.
            SiteModel site = order.g5().getValue();
            f.site = new Jobsite(site == null ? "" : site.id, site == null ? null : site.name);
            // The model lives on the fragment's store and writes the tapped element into the
            // form's order it captured.
            f.model = new ViewModelProvider(f, new ViewModelProviderFactory<>(() -> new ElementsToPourModel(historyDatabaseProvider.get().recentElementsToPourDao(),
                    coroutineHelperProvider.get(), new LocalizedStringResolver(localeHelperProvider.get()), order, userRepositoryProvider.get(),
                    liveDataFactoryProvider.get()))).get(ElementsToPourModel.class);
        });
        // The delivery address step (address): the chooser and, over it, the map or the list of found addresses share one model.
        AddressChooserModel addressModel = new AddressChooserModel(application, new PlacesAddressSearch(
                com.google.android.libraries.places.api.Places.createClient(application), new android.os.Handler(android.os.Looper.getMainLooper()),
                new GeocoderAddressParser(), liveDataFactoryProvider.get(), coroutineHelperProvider.get()),
                historyDatabaseProvider.get().localAddressDao(), coroutineHelperProvider.get());
        // addressModel is built once per activity injection, before any address fragment exists,
        // and it is not a view model; the chooser, map and list all get that same instance.
        fragments.put(com.eltara.k.customer.orders.create.address.AddressChooserFragment.class,
                () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.address.AddressChooserFragment>) fragment -> f -> {
            StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
            // The chooser presenter gets the model twice, once as a supplier and once directly,
            // plus the days supplier shared with the calendar step.
            f.presenter = new n4(f, () -> addressModel, addressModel, strings, activity.presenter, days);
            f.alertDialogBuilderWrapper = DoubleCheck.lazy(AlertDialogBuilderWrapper::new);
            // The chooser gets its own dispatcher, so its map and list children are injected only
            // from these two entries.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> children = new HashMap<>();
            children.put(com.eltara.k.customer.orders.create.address.map.AddressMapFragment.class,
                    () -> (AndroidInjector.Factory<com.eltara.k.customer.orders.create.address.map.AddressMapFragment>) child -> m -> {
                m.presenter = new p5(m, addressModel, strings, order, activity.presenter, days);
                m.viewModelFactory = new SnackbarUtils();
                m.addressState = DoubleCheck.lazy(AlertDialogBuilderWrapper::new);
            });
            children.put(com.eltara.customer.orders.create.address.list.AddressListFragment.class,
                    () -> (AndroidInjector.Factory<com.eltara.customer.orders.create.address.list.AddressListFragment>) child -> l ->
                            l.presenter = new com.eltara.customer.orders.create.address.list.AddressListPresenter(l, addressModel, activity.presenter));
            DaggerFragment_MembersInjector.injectAndroidInjector(f, DispatchingAndroidInjector_Factory.newInstance(children, new HashMap<>()));
        });
        // Base fields are injected once the fragment map is complete, and the presenter is set
        // last; fragments attached later then find it.
        injectBaseActivity(activity, fragments);
        // The provider and a lazy are stored, not instances.
        activity.coroutineHelper = coroutineHelperProvider;
        activity.userRepository = DoubleCheck.lazy(userRepositoryProvider);
        activity.presenter = new n50(activity, activity.getIntent());
    }

    // Delivery tickets (tickets): the tickets screen of an order (TICKET_IDS), a paper ticket page per payload.
    private void injectPayloadDetailsActivity(PayloadDetailsActivity activity) {
        // Navigation fields first; the ticket model below is made for each injected activity.
        injectNavigationBaseActivity(activity);
        // One TicketPagesModel per injected activity, from the ticket ids the activity provides;
        // the tickets, page, SSD and share fragments all get this instance.
        TicketPagesModel model = new TicketPagesModel((TicketIds) new TicketIdsProvider(() -> activity).get(),
                orderRepositoryProvider.get(), payloadRepositoryProvider.get());
        activity.model = model;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(CustomerTicketsFragment.class, () -> (AndroidInjector.Factory<CustomerTicketsFragment>) fragment -> f -> {
            f.presenter = new pc0(f, model, payloadDataUploaderProvider.get(), coroutineHelperProvider.get());
            f.mapHeaderPresenter = new pz1(f);
            f.snackbarUtils = DoubleCheck.lazy(SnackbarUtils::new);
            // Paper ticket pages are injected through the tickets fragment's own dispatcher, over
            // this one-entry map.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> pages = new HashMap<>();
            pages.put(CustomerPaperTicketFragment.class, () -> (AndroidInjector.Factory<CustomerPaperTicketFragment>) page -> p -> {
                p.ticketPresenter = new CustomerPaperTicketPresenter(p, model, vehicleRepositoryProvider.get());
                p.utilsProvider = DoubleCheck.lazy(AlertDialogBuilderWrapper::new);
            });
            DaggerFragment_MembersInjector.injectAndroidInjector(f, DispatchingAndroidInjector_Factory.newInstance(pages, new HashMap<>()));
        });
        // PayloadIdProvider reads the payload id through the fragment, and the cast takes it as a
        // String.
        fragments.put(SSDFragment.class, () -> (AndroidInjector.Factory<SSDFragment>) fragment -> f ->
                f.presenter = new dd3(f, (String) new PayloadIdProvider(() -> f).get(), model,
                        new SsdTableBuilder(f, new LocalizedStringResolver(localeHelperProvider.get()))));
        fragments.put(ShareTypeBottomSheetDialogFragment.class, () -> (AndroidInjector.Factory<ShareTypeBottomSheetDialogFragment>) fragment -> f -> {
            f.model = model;
            // The share sheet gets a new ItemRepository with its own ReportAccessApi service.
            f.reports = new ItemRepository(retrofitProvider.get().create(ReportAccessApi.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get());
        });
        injectBaseActivity(activity, fragments);
    }

    // Order details (details): the order details screen of a tapped order, its tabs and options.
    private final Provider<VehicleRepository> vehicleRepositoryProvider = DoubleCheck.provider(this::newVehicleRepository);

    /**
     * Called once, on the first get of vehicleRepositoryProvider; the authentication helper, paper
     * ticket pages, order details and map markers all share the result.
     */
    private VehicleRepository newVehicleRepository() {
        return new VehicleRepository(retrofitProvider.get().create(VehicleApi.class), coroutineHelperProvider.get(), liveDataFactoryProvider.get());
    }

    /** The order details view model of the activity (its fragments share it). */
    OrderDetailsViewModel orderDetailsViewModel(OrderDetailsActivity activity, String orderId) {
        // orderId only matters when the activity's store has no OrderDetailsViewModel yet; later
        // calls return the stored model whatever id is passed. The factory also gets its own
        // PlantRepository and CompanyRepository.
        return new ViewModelProvider(activity, new OrderDetailsViewModel.OrderDetailsViewModelFactory(orderId, notificationRepositoryProvider.get(),
                application.getSystemService(NotificationManager.class), orderRepositoryProvider.get(), payloadRepositoryProvider.get(),
                siteRepositoryProvider.get(), new PlantRepository(new CompanyRepository(retrofitProvider.get().create(CompanyService.class),
                        coroutineHelperProvider.get(), liveDataFactoryProvider.get()), retrofitProvider.get().create(CartData.class),
                        coroutineHelperProvider.get(), liveDataFactoryProvider.get()), vehicleRepositoryProvider.get(),
                userRepositoryProvider.get(), new OrderDetailsMapper(application), coroutineHelperProvider.get(), gsonParserProvider.get(),
                historyDatabaseProvider.get(), new LocalTimeWrapper(), liveDataFactoryProvider.get(), instabugWrapperProvider.get()))
                .get(OrderDetailsViewModel.class);
    }

    private void injectOrderDetailsActivity(OrderDetailsActivity activity) {
        // Null when the intent has no EXTRA_ORDER_ID; it is passed unchanged to both models.
        String orderId = activity.getIntent().getStringExtra("EXTRA_ORDER_ID");
        OrderDetailsViewModel viewModel = orderDetailsViewModel(activity, orderId);
        // The messages model lives on the activity's store, built by orderMessagesModel on first
        // creation, so the overview and messages fragments share it.
        OrderMessagesModel messagesModel = new ViewModelProvider(activity, new ViewModelProviderFactory<>(() -> orderMessagesModel(orderId)))
                .get(OrderMessagesModel.class);
        activity.coroutineHelper = coroutineHelperProvider;
        activity.userRepository = DoubleCheck.lazy(userRepositoryProvider);
        activity.orderDetailsViewModel = viewModel;
        activity.orderMessagesViewModel = messagesModel;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(OrderOverviewFragment.class, () -> (AndroidInjector.Factory<OrderOverviewFragment>) fragment -> f -> {
            f.orderDetailsViewModel = viewModel;
            f.orderMessagesViewModel = messagesModel;
            f.alertDialogBuilderWrapper = new AlertDialogBuilderWrapper();
            f.userRepository = userRepositoryProvider.get();
            f.orderRepository = orderRepositoryProvider.get();
            f.snackbarUtils = new SnackbarUtils();
            f.localBroadcastManagerWrapper = new LocalBroadcastManagerWrapper(application);
            f.analyticsTracker = customerAnalyticsServiceProvider.get();
            // The overview and details fragments get dispatchers over this same map, so their
            // child fragments are found here; the lambdas run after the map is complete.
            DaggerFragment_MembersInjector.injectAndroidInjector(f, DispatchingAndroidInjector_Factory.newInstance(fragments, new HashMap<>()));
        });
        fragments.put(OrderDetailsFragment.class, () -> (AndroidInjector.Factory<OrderDetailsFragment>) fragment -> f -> {
            f.orderDetailsViewModel = viewModel;
            DaggerFragment_MembersInjector.injectAndroidInjector(f, DispatchingAndroidInjector_Factory.newInstance(fragments, new HashMap<>()));
        });
        fragments.put(OrderDetailOrderItemFragment.class, () -> (AndroidInjector.Factory<OrderDetailOrderItemFragment>)
                fragment -> f -> f.presenter = new ck2(viewModel, customerAnalyticsServiceProvider.get()));
        fragments.put(OrderMessagesFragment.class, () -> (AndroidInjector.Factory<OrderMessagesFragment>) fragment -> f -> f.orderMessagesViewModel = messagesModel);
        fragments.put(OrderOptionsBottomSheetDialogFragment.class, () -> (AndroidInjector.Factory<OrderOptionsBottomSheetDialogFragment>) fragment -> f -> {
            f.presenter = new io2(f, viewModel);
            // Empty dispatcher: any child fragment injected through it throws; the map fragment
            // below gets one as well.
            f.injector = DispatchingAndroidInjector_Factory.newInstance(new HashMap<>(), new HashMap<>());
        });
        fragments.put(OrderDetailsMapFragment.class, () -> (AndroidInjector.Factory<OrderDetailsMapFragment>) fragment -> f -> {
            f.presenter = new OrderDetailsMapPresenter(f, viewModel, new OrderDetailsNavigation(), new OrderMapLocationDelegate(f, f),
                    new MarkerMapper(vehicleRepositoryProvider.get(), new ZonedDateTimeWrapper()));
            f.androidInjector = DispatchingAndroidInjector_Factory.newInstance(new HashMap<>(), new HashMap<>());
        });
        injectBaseActivity(activity, fragments);
    }

    /** The filter screen (job sites, foremen) over one filter model per screen; its tabs share it. */
    public CompanyJobSiteFilterModel companyJobSiteFilterModel(ViewModelStoreOwner owner) {
        // The factory runs once per owner store; the filter activity passes itself and each tab
        // passes requireActivity(), so all of them share one model over the single collection
        // helper.
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new CompanyJobSiteFilterModel(userRepositoryProvider.get(), siteRepositoryProvider.get(),
                        new CompanyRepository(retrofitProvider.get().create(CompanyService.class), coroutineHelperProvider.get(),
                                liveDataFactoryProvider.get()), orderCollectionHelperProvider.get(), true,
                        notificationRepositoryProvider.get(), liveDataFactoryProvider.get());
            }
        }).get(CompanyJobSiteFilterModel.class);
    }

    private void injectFilterActivity(FilterActivity activity) {
        injectNavigationBaseActivity(activity);
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        // One injector factory for all three tab classes; the last argument is true only for
        // JobSiteFragment and false for both foreman tabs.
        AndroidInjector.Factory<FilterFragment> tab = fragment -> f -> f.presenter = new p61(f, companyJobSiteFilterModel(f.requireActivity()),
                networkStateHelperProvider.get(), new LocalizedStringResolver(localeHelperProvider.get()), f instanceof JobSiteFragment);
        fragments.put(JobSiteFragment.class, () -> tab);
        fragments.put(ForemanFragment.class, () -> tab);
        fragments.put(NoForemanFragment.class, () -> tab);
        injectBaseActivity(activity, fragments);
        // The activity presenter reads the same model as the tabs, since both use the activity as
        // the store owner.
        activity.presenter = new FilterTabPresenter(companyJobSiteFilterModel(activity), activity, activity.getResources(),
                customerAnalyticsServiceProvider.get());
    }

    /** Adding users: the tabs (phone contacts, manual entry) and the chosen person's permissions share the activity's add-users model. */
    private void injectAddUserActivity(com.eltara.k.customer.add.AddUserActivity activity) {
        injectNavigationBaseActivity(activity);
        StringResolver strings = new LocalizedStringResolver(localeHelperProvider.get());
        // One invitation repository per injected activity, shared by the contacts and permissions
        // presenters.
        CustomerInviteRepository invites = new CustomerInviteRepository(retrofitProvider.get().create(InvitationApi.class), coroutineHelperProvider.get());
        // The add-users model is fetched from the activity's store on the first get of this lazy
        // and cached after that; it is an AddUserModel typed as MainModel.
        dagger.Lazy<MainModel> mainModel = DoubleCheck.lazy(() -> new ViewModelProvider(activity, new ViewModelProviderFactory<>(AddUserModel::new)).get(AddUserModel.class));
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(com.eltara.k.customer.add.users.AddUsersFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.add.users.AddUsersFragment>)
                fragment -> f -> {
                    f.presenter = new AddUsersPresenter(f, strings);
                    // AddUsersFragment's dispatcher uses this same map, so its child tabs
                    // (contacts and manual entry) are injected from it.
                    DaggerFragment_MembersInjector.injectAndroidInjector(f, DispatchingAndroidInjector_Factory.newInstance(fragments, new HashMap<>()));
                });
        fragments.put(com.eltara.k.customer.add.users.contacts.ContactsFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.add.users.contacts.ContactsFragment>)
                fragment -> f -> f.presenter = new ContactsPresenter(f, new ContactsHelper(application.getContentResolver(), coroutineHelperProvider.get()),
                        mainModel.get(), strings, phoneNumberFormatterProvider.get(), invites));
        fragments.put(com.eltara.k.customer.add.users.edit.EditContactFragment.class, () -> (AndroidInjector.Factory<com.eltara.k.customer.add.users.edit.EditContactFragment>)
                fragment -> f -> f.presenter = new EditContactPresenter(DoubleCheck.lazy(ContactEntryModel::new), mainModel, f,
                        new ContactInputValidator(strings, phoneNumberFormatterProvider.get()), strings));
        fragments.put(com.eltara.customer.add.config.UserConfigFragment.class, () -> (AndroidInjector.Factory<com.eltara.customer.add.config.UserConfigFragment>) fragment -> f -> {
            f.snackbarUtils = new SnackbarUtils();
            // The permissions presenter resolves the shared add-users model when the fragment is
            // injected.
            f.presenter = new UserPermissionsPresenter(f, mainModel.get(), invites, strings);
        });
        injectBaseActivity(activity, fragments);
    }
}
