package app.injection;

import com.bravara.zuhauseplus.data.airship.ReleaseConfigModule;
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule;

import app.adjust.ApplicationProvider;
import app.britetix.BriteTixDispatcher;
import app.britetix.BriteTixHandler;
import app.context.ActivityProvider;
import app.quatato.QuatatoConfig;
import app.quatato.QuatatoResponseHandler;
import java.util.Optional;
import optimization.OptimizationParser;
import session.MekSessionManager;
import app.consent.ConsentResolver;
import app.context.CurrentActivityHolder;
import app.format2.DisplayFormatter;
import app.notify.AndroidNotificationTheme;
import app.notify.NotificationHelper;
import app.notify.NotificationSender;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferenceStore;
import app.scheduling.DefaultSchedulerProvider;
import app.scheduling.SchedulerProvider;
import app.settings.AppSettingsStore;
import appcontext.AppContextModule;
import binding.BindingAdapters;
import coroutines.ByteBufferFileEncoder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiver;
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiverInjector;
import extramodule.ExtraModule;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;
import modulebundle.ModuleBundle;
import modulegroup.ModuleGroup;
import time.ClockModule;
import app.messagecenter.AirshipRepository;
import app.messagecenter.MessageCenterManager;
import app.api.ApiEnvironmentHolder;
import de.zalnolor.incontrol.ZuhausePlusAppApiEnvironmentCollection;
import app.quatato.QuatatoSentimentHandler;
import app.version.AppVersionProvider;
import britetix.AppStoreRatingAction;
import britetix.CostScreenFeedbackAction;
import britetix.FeedbackAction;
import britetix.InstallmentCheckFeedbackAction;
import britetix.MeterReadingFeedbackAction;
import britetix.ProfilingPermissionAction;
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType;
import com.bravara.zuhauseplus.data.zenloop.ZenloopApi;
import com.bravara.zuhauseplus.data.zenloop.ZenloopSurveySettingsService;
import g3.NetworkChecker;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import survey.SurveyService;
import survey.ZenloopRepositoryImpl;
import survey2.BuildInformationProvider;
import survey2.DeferredSurveyView;
import survey2.SurveyPresenter;
import survey2.SurveyView;
import android.app.Application;
import app.api.ApiRequestInterceptor;
import app.api.ApiService;
import app.api.RetrofitApiClient;
import app.api.RxDataSourceFactory;
import app.cache2.CacheDao;
import app.cache2.CacheInterceptor;
import app.cache2.RequestDataFactory;
import app.database.AppDatabases;
import com.bravara.zuhauseplus.data.appapi.cache.ApiCacheDatabase;
import com.bravara.zuhauseplus.data.appdatabase.DefaultAppDatabase;
import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase;
import app.api.AppApiEnvironment;
import app.api.RequestHeaderInterceptor;
import app.auth.AuthClient;
import app.auth.session.MekAuthManager;
import app.context.ResourceStringProvider;
import app.mapper.ApiResponseMapper;
import app.settings.UserPreferences;
import app.userdata.UserDataRepository;
import app.userdata.UserDataRepositoryImpl;
import dataaccess.SelectedContractSource;
import fendedex.FendeDexRepository;
import fendedex.FendeDexRepositoryImpl;
import app.tracking.TrackingController;
import app.tracking.TrackingControllerImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import g3.NetworkChecker;
import okhttp3.OkHttpClient;
import session.MekSessionManagerImpl;
// The entry view model's use cases
import app.consumption4.SerializableComparator;
import app.contract.usecase.ObserveAllContractsUseCase;
import app.launcher.ExternalAppLauncher;
import app.context.StringProvider;
import app.contract2.ContractSource;
import app.contract2.ContractSourceImpl;
import app.billing.BillingRepository;
import app.billing.BillingRepositoryImpl;
import app.dalmezo.DalmeZoRepository;
import app.dalmezo.DalmeZoRepositoryImpl;
import app.deferred.NotificationRepository;
import app.profiling.ProfilingRepository;
import app.profiling.ProfilingRepositoryImpl;
import consent.ProfilingConsentGateway;
import app.navigation.DialogNavigator;
import lockscreen.FragmentNavigator;
import lockscreen.LockScreenNavigator;
import lockscreen.LockScreenNavigatorImpl;
import remindermanager.ReminderNotificationManager;
import de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl;
import fetcher.ContractFetcher;
import app.quatato.QuatatoSentimentHandler;
import app.quatato.QuatatoSentimentListener;
import contract.ContractLinks;
import contract.WebContractLinks;
import installment.InstallmentRepository;
import installment.InstallmentRepositoryImpl;
import app.deferred.NotificationRepositoryImpl;
import app.repository.MeterReadingRepository;
import app.repository.MeterReadingRepositoryImpl;
import app.security.root.RootChecker;
import app.settings.ContractSettingsStore;
import data.DataInteractor;
import health.ApiHealthRepository;
import items.ItemsProvider;
import welcome.UserDataWelcomeStates;
import welcome.WelcomeMonitorRepository;
import welcome.WelcomeMonitorRepositoryImpl;
// The forecast and consumption data the services, the installment screen and the dashboard read
import app.consumption.ContractDataSource;
import app.consumption.PredictionDataSource;
import app.consumption.PredictionDataSourceImpl;
import app.consumption2.ConsumptionRepository;
import app.consumption2.ConsumptionRepositoryImpl;
import app.modules.ModuleHelper;
import zalreria.PredictionRepository;
import zalreria.PredictionRepositoryImpl;
import feedback.FeedbackService;
import feedback.FeedbackServiceImpl;
import helpers.AttachmentEncoder;
import helpers.DeviceInfoProvider;
import service.request.ServiceRequestSenderImpl;
import libraries.AboutLibrariesConfig;
import libraries.LibraryDataSource;
import libraries.LibraryRepository;

/**
 * The app-wide (singleton) component. The application's component supplier builds it once from
 * the module instances; every app-scoped object is built on the first get() of its provider and
 * kept. Activity, fragment, view-model and service components read their shared objects from here.
 */
public final class AppComponentImpl implements AppComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        SnoozeReceiverInjector,
        de.zalnolor.incontrol.broadcastreceivers.EventsBroadcastReceiverInjector,
        reminder.ReminderReceiverInjector,
        de.zalnolor.incontrol.broadcastreceivers.RestoreRemindersReceiverInjector,
        app.notification.AlarmReceiverInjector,
        app.notification.RestoreReceiverInjector,
        // The welcome monitor's reminder
        app.ui.welcome.WelcomeNotificationInjector,
        // Hilt's service manager asks for the builder of a service's component
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        // Hilt's activity-retained manager asks for the builder of an activity's retained component
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * A field initializer runs before the constructor body, so this reference is already non-null
     * when the constructor passes it to each SwitchingProvider.
     */
    public final AppComponentImpl singletonComponent = this;

    public final AppContextModule applicationModule;
    public final ModuleGroup moduleGroupFour;
    public final ReleaseConfigModule releaseConfigModule;
    public final ByteBufferFileEncoder encoderThree;
    public final com.bumptech.glide.manager.b_2 managerThree;
    public final BindingAdapters bindingAdapters;
    public final ModuleBundle bundleSix;
    public final ModuleGroup moduleGroupFive;
    public final com.bumptech.glide.manager.b_2 managerFour;
    public final ByteBufferFileEncoder encoderSeven;
    public final com.bumptech.glide.manager.b_2 managerEight;
    public final QuatatoConfigModule quatatoConfigModule;
    public final ExtraModule extraModule;
    public final ByteBufferFileEncoder encoderNine;
    public final com.bumptech.glide.manager.b_2 managerNineteen;
    public final com.bumptech.glide.manager.b_2 managerFifteen;
    public final com.bumptech.glide.manager.b_2 managerEighteen;
    public final ModuleBundle bundleSixteen;
    public final ModuleGroup moduleGroupTwelve;
    public final ModuleBundle bundleTen;
    public final ModuleBundle bundleFourteen;
    public final ModuleBundle bundleSeventeen;
    public final ModuleBundle bundleFifteen;
    public final com.bumptech.glide.manager.b_2 managerTwenty;
    public final com.bumptech.glide.manager.b_2 managerFourteen;
    public final com.bumptech.glide.manager.b_2 managerSeventeen;
    public final ModuleBundle bundleEleven;
    public final ByteBufferFileEncoder encoderFifteen;
    public final com.bumptech.glide.manager.b_2 managerTwo;

    /**
     * The module of the clock binding (ClockModule.provideClock).
     */
    public final ExtraModule clockModule;

    public Provider<ActivityProvider> currentActivityHolder;
    public Provider<SchedulerProvider> schedulerProvider;
    public Provider<BriteTixDispatcher> briteTixHandlerProvider;
    public Provider<PreferenceStore> preferencesStore;
    public Provider<AppSettingsStore> appSettings;
    /** The app's licence list (res/raw/aboutlibraries.json), read once. */
    public Provider<LibraryDataSource> licenseLookup;
    /** The Airship inbox of the magazine (read as reminderService by the view-model factories). */
    public Provider<AirshipRepository> reminderService;
    /** The NPS survey that the next best actions and the personal drawer show. */
    public Provider<SurveyView> surveyPresenter;
    public Provider<NotificationSender> sessionManager;
    public Provider<NotificationSender> notificationSender;
    public Provider<NotificationSender> localNotificationRepository;
    // The session and the tracker that the application reads, the API client and databases
    public Provider<UserPreferences> userSettingsStore;
    public Provider<AppApiEnvironment> appApiEnvironment;
    public Provider<OkHttpClient> baseHttpClient;
    /** The session manager (App API and mEK sign-in), under the name the activity components read. */
    public Provider<MekSessionManager> authRepositoryImpl;
    public Provider<TrackingController> tracker;
    public Provider<ApiService> apiService;
    public Provider<DefaultAppDatabase> appDatabase;
    public Provider<ApiCacheDatabase> apiCacheDatabase;
    public Provider<NotificationSystemDatabase> notificationSystemDatabase;
    public Provider<app.notification.ScheduledNotificationRepository> scheduledNotificationRepository;
    public Provider<app.notification.NotificationSystem> notificationSystem;
    public Provider<app.notification.NotificationScheduler> notificationScheduler;
    public Provider<UserDataRepository> userDataRepository;
    /** The accounts repository (registration secrets, verification codes), under the name the view-model factories read. */
    public Provider<FendeDexRepository> contractRepository;
    /** The selected contract's source that every activity receives (BaseActivity.contractSource). */
    public Provider<dataaccess.ContractSource> meterReadingSyncUseCaseImpl;
    /** This component itself, as every activity receives it (BaseActivity.appComponent). */
    public Provider<AppComponent> meterReadingCalculator;
    // The entry view model and the use cases the view-model component builds for it
    public Provider<StringProvider> stringResolver;
    public Provider<ItemsProvider> itemsProvider;
    public Provider<ApiHealthRepository> walletRepository;
    public Provider<RootChecker> featureToggleStore;
    public Provider<SerializableComparator> supportedContractComparator;
    public Provider<ContractSource> accountStore;
    public Provider<WelcomeMonitorRepository> notificationStore;
    public Provider<MeterReadingRepository> offlineMeterReadingStore;
    public Provider<NotificationRepository> notificationRepository;
    public Provider<DataInteractor> dataInteractor;
    /** The data interactor under the name the service component reads. */
    public Provider<DataInteractor> dataInteractorProvider;
    /** The activity holder under the name the reminder schedulers read. */
    public Provider<ActivityProvider> resourceProvider;
    // The services: LoadAllDataService and SyncCurrentDataService, under the names the service component reads
    public Provider<BillingRepository> billingRepository;
    public Provider<BillingRepository> meterRepositoryProvider;
    public Provider<UserPreferences> userSettingsStoreProvider;
    public Provider<TrackingController> trackerProvider;
    public Provider<UserDataRepository> userServiceProvider;
    // The screens' repositories, under the names the activity, fragment and view-model components read
    public Provider<ContractLinks> contractLinks;
    public Provider<DalmeZoRepository> dalmeZoRepository;
    public Provider<ProfilingRepository> profilingRepository;
    /** The welcome monitor's repository under the name the DNB fragments read. */
    public Provider<DalmeZoRepository> dnbRepository;
    public Provider<InstallmentRepository> installmentRepository;
    public Provider<ContractSource> cacheRepository;
    public Provider<SurveyView> sessionFlowHelper;
    public Provider<BillingRepository> resourceRepository;
    public Provider<NotificationRepository> meterReadingSyncScheduler;
    // The dialogs every screen opens: TransparentDialogActivity by dialog type
    public Provider<FragmentNavigator> appActionsImpl;
    /** The dialog navigator under the name the fragment component reads. */
    public Provider<FragmentNavigator> billingFunnel;
    // The full-screen activities every screen opens
    public Provider<LockScreenNavigator> appActions;
    // The names under which the fragment component reads these bindings
    public Provider<dataaccess.ContractSource> meterReadingRepository;
    public Provider<ProfilingRepository> settingsStore;
    public Provider<FendeDexRepository> pushTokenRepository;
    public Provider<MekSessionManager> authRepository;
    public Provider<UserPreferences> meterStore;
    public Provider<StringProvider> userSettings;
    public Provider<ReminderNotificationManager> restoreRemindersRepository;
    public Provider<ReminderNotificationManager> reminderNotificationManager;
    public Provider<ContractLinks> appConfiguration;
    public Provider<QuatatoSentimentListener> quatatoSentimentListener;
    // The forecast and consumption data, under the names the components read
    /** The App API's forecasts (cost, monthly consumption), under the name the view-model factories read. */
    public Provider<PredictionRepository> dashboardRepository;
    /** The interpolated consumption of the App API. */
    public Provider<ConsumptionRepository> interpolatedConsumptionRepository;
    /** The forecasts again, under the name the dashboard's use cases read them. */
    public Provider<PredictionRepository> consumptionRepository;
    /** The installments, under the name the cost tile reads them. */
    public Provider<InstallmentRepository> costRepository;
    /** The billing data, under the name the forecast tile reads it. */
    public Provider<BillingRepository> forecastRepository;
    /** The offline readings still to be sent, counted per contract (the dashboard's tiles). */
    public Provider<items.OfflineMeterReadingFetcher> offlineMeterReadingFetcher;
    /** The cost tile's module; the fragment component only checks that it is there. */
    public com.bumptech.glide.manager.b_2 fenneTroModule;
    /** Loads and clears the forecasts, consumptions and installments of the user's contracts. */
    public Provider<PredictionDataSource> predictionDataSource;
    /** The prediction loader under the name the sync service reads (SyncCurrentDataService.userDataStore). */
    public Provider<PredictionDataSource> userDataStoreProvider;
    /** The data interactor as the installment loader reads it (its billing dates). */
    public Provider<ContractDataSource> consumptionDataSource;
    /** The feedback service (service requests through the App API), under the name the help screens read. */
    public Provider<FeedbackService> helpSupportInteractor;
    // The help view every screen reports to, and the background sync of the readings
    /** The help view (breadcrumbs, the help screen), under the name the activity and view-model components read. */
    public Provider<app.help.HelpSupportView> meterReadingSanityChecker;
    /** The help view under the name the fragment component reads. */
    public Provider<app.help.HelpSupportView> featureToggles;
    /** The WorkManager sync of the offline readings, the welcome state and the sanity check. */
    public Provider<worker.sync.MeterReadingSyncScheduler> scopeProvider;
    /** The sync scheduler under the name the view-model component reads. */
    public Provider<worker.sync.MeterReadingSyncScheduler> contractSettings;

    /**
     * Argument order is the one the application's component supplier uses. Several arguments
     * share a type, so each module is stored under the name of the builder field it came from.
     */
    public AppComponentImpl(AppContextModule contextModule, ModuleGroup moduleGroupFour,
                            ReleaseConfigModule releaseConfigModule, ByteBufferFileEncoder encoderThree,
                            com.bumptech.glide.manager.b_2 managerThree, BindingAdapters bindingAdapters,
                            ModuleBundle bundleSix, ModuleGroup moduleGroupFive,
                            com.bumptech.glide.manager.b_2 managerFour, ByteBufferFileEncoder encoderSeven,
                            com.bumptech.glide.manager.b_2 managerEight, QuatatoConfigModule quatatoConfigModule,
                            ExtraModule extraModule, ByteBufferFileEncoder encoderNine,
                            com.bumptech.glide.manager.b_2 managerNineteen, com.bumptech.glide.manager.b_2 managerFifteen,
                            com.bumptech.glide.manager.b_2 managerEighteen, ModuleBundle bundleSixteen,
                            ModuleGroup moduleGroupTwelve, ModuleBundle bundleTen, ModuleBundle bundleFourteen,
                            ModuleBundle bundleSeventeen, ModuleBundle bundleFifteen,
                            com.bumptech.glide.manager.b_2 managerTwenty, com.bumptech.glide.manager.b_2 managerFourteen,
                            com.bumptech.glide.manager.b_2 managerSeventeen, ModuleBundle bundleEleven,
                            ByteBufferFileEncoder encoderFifteen, com.bumptech.glide.manager.b_2 managerTwo) {
        this.applicationModule = contextModule;
        this.moduleGroupFour = moduleGroupFour;
        this.releaseConfigModule = releaseConfigModule;
        this.encoderThree = encoderThree;
        this.managerThree = managerThree;
        this.bindingAdapters = bindingAdapters;
        this.bundleSix = bundleSix;
        this.moduleGroupFive = moduleGroupFive;
        this.managerFour = managerFour;
        this.encoderSeven = encoderSeven;
        this.managerEight = managerEight;
        this.quatatoConfigModule = quatatoConfigModule;
        this.extraModule = extraModule;
        this.encoderNine = encoderNine;
        this.managerNineteen = managerNineteen;
        this.managerFifteen = managerFifteen;
        this.managerEighteen = managerEighteen;
        this.bundleSixteen = bundleSixteen;
        this.moduleGroupTwelve = moduleGroupTwelve;
        this.bundleTen = bundleTen;
        this.bundleFourteen = bundleFourteen;
        this.bundleSeventeen = bundleSeventeen;
        this.bundleFifteen = bundleFifteen;
        this.managerTwenty = managerTwenty;
        this.managerFourteen = managerFourteen;
        this.managerSeventeen = managerSeventeen;
        this.bundleEleven = bundleEleven;
        this.encoderFifteen = encoderFifteen;
        this.managerTwo = managerTwo;
        this.clockModule = extraModule;
        // The number given to each SwitchingProvider picks its case in SwitchingProvider.get(), and
        // the field's type argument must match what that case builds.
        this.currentActivityHolder = DoubleCheck.provider(new SwitchingProvider<ActivityProvider>(singletonComponent, 0));
        this.schedulerProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(singletonComponent, 1));
        this.briteTixHandlerProvider = DoubleCheck.provider(new SwitchingProvider<BriteTixDispatcher>(singletonComponent, 2));
        this.preferencesStore = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(singletonComponent, 3));
        this.appSettings = DoubleCheck.provider(new SwitchingProvider<AppSettingsStore>(singletonComponent, 4));
        this.licenseLookup = DoubleCheck.provider(new SwitchingProvider<LibraryDataSource>(singletonComponent, 100));
        this.reminderService = DoubleCheck.provider(new SwitchingProvider<AirshipRepository>(singletonComponent, 120));
        this.surveyPresenter = DoubleCheck.provider(new SwitchingProvider<SurveyView>(singletonComponent, 121));
        // The one notification sender, read under three names
        this.sessionManager = DoubleCheck.provider(new SwitchingProvider<NotificationSender>(singletonComponent, 160));
        this.notificationSender = this.sessionManager;
        this.localNotificationRepository = this.sessionManager;
        // The scheduled local notifications, kept in the notification system database
        this.scheduledNotificationRepository = DoubleCheck.provider(new SwitchingProvider<app.notification.ScheduledNotificationRepository>(singletonComponent, 161));
        this.notificationSystem = DoubleCheck.provider(new SwitchingProvider<app.notification.NotificationSystem>(singletonComponent, 162));
        this.notificationScheduler = DoubleCheck.provider(new SwitchingProvider<app.notification.NotificationScheduler>(singletonComponent, 163));
        this.userSettingsStore = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonComponent, 5));
        this.appApiEnvironment = DoubleCheck.provider(new SwitchingProvider<AppApiEnvironment>(singletonComponent, 6));
        this.baseHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponent, 7));
        this.authRepositoryImpl = DoubleCheck.provider(new SwitchingProvider<MekSessionManager>(singletonComponent, 8));
        this.tracker = DoubleCheck.provider(new SwitchingProvider<TrackingController>(singletonComponent, 9));
        this.appDatabase = DoubleCheck.provider(new SwitchingProvider<DefaultAppDatabase>(singletonComponent, 11));
        this.apiCacheDatabase = DoubleCheck.provider(new SwitchingProvider<ApiCacheDatabase>(singletonComponent, 12));
        this.notificationSystemDatabase = DoubleCheck.provider(new SwitchingProvider<NotificationSystemDatabase>(singletonComponent, 13));
        this.apiService = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonComponent, 14));
        this.userDataRepository = DoubleCheck.provider(new SwitchingProvider<UserDataRepository>(singletonComponent, 15));
        this.contractRepository = DoubleCheck.provider(new SwitchingProvider<FendeDexRepository>(singletonComponent, 16));
        this.meterReadingSyncUseCaseImpl = DoubleCheck.provider(new SwitchingProvider<dataaccess.ContractSource>(singletonComponent, 17));
        this.meterReadingCalculator = InstanceFactory.create(singletonComponent);
        this.stringResolver = DoubleCheck.provider(new SwitchingProvider<StringProvider>(singletonComponent, 18));
        this.itemsProvider = DoubleCheck.provider(new SwitchingProvider<ItemsProvider>(singletonComponent, 19));
        this.walletRepository = DoubleCheck.provider(new SwitchingProvider<ApiHealthRepository>(singletonComponent, 20));
        this.featureToggleStore = DoubleCheck.provider(new SwitchingProvider<RootChecker>(singletonComponent, 21));
        this.supportedContractComparator = DoubleCheck.provider(new SwitchingProvider<SerializableComparator>(singletonComponent, 22));
        this.accountStore = DoubleCheck.provider(new SwitchingProvider<ContractSource>(singletonComponent, 23));
        this.notificationStore = DoubleCheck.provider(new SwitchingProvider<WelcomeMonitorRepository>(singletonComponent, 24));
        this.offlineMeterReadingStore = DoubleCheck.provider(new SwitchingProvider<MeterReadingRepository>(singletonComponent, 25));
        this.notificationRepository = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonComponent, 26));
        this.dataInteractor = DoubleCheck.provider(new SwitchingProvider<DataInteractor>(singletonComponent, 27));
        this.dataInteractorProvider = this.dataInteractor;
        this.resourceProvider = this.currentActivityHolder;
        this.billingRepository = DoubleCheck.provider(new SwitchingProvider<BillingRepository>(singletonComponent, 28));
        this.meterRepositoryProvider = this.billingRepository;
        this.userSettingsStoreProvider = this.userSettingsStore;
        this.trackerProvider = this.tracker;
        this.userServiceProvider = this.userDataRepository;
        this.contractLinks = DoubleCheck.provider(new SwitchingProvider<ContractLinks>(singletonComponent, 29));
        this.dalmeZoRepository = DoubleCheck.provider(new SwitchingProvider<DalmeZoRepository>(singletonComponent, 30));
        this.installmentRepository = DoubleCheck.provider(new SwitchingProvider<InstallmentRepository>(singletonComponent, 31));
        this.dnbRepository = this.dalmeZoRepository;
        this.profilingRepository = DoubleCheck.provider(new SwitchingProvider<ProfilingRepository>(singletonComponent, 33));
        this.cacheRepository = this.accountStore;
        this.sessionFlowHelper = this.surveyPresenter;
        this.resourceRepository = this.billingRepository;
        this.meterReadingSyncScheduler = this.notificationRepository;
        this.appActionsImpl = DoubleCheck.provider(new SwitchingProvider<FragmentNavigator>(singletonComponent, 32));
        this.billingFunnel = this.appActionsImpl;
        this.appActions = DoubleCheck.provider(new SwitchingProvider<LockScreenNavigator>(singletonComponent, 34));
        this.meterReadingRepository = this.meterReadingSyncUseCaseImpl;
        this.settingsStore = this.profilingRepository;
        this.pushTokenRepository = this.contractRepository;
        this.authRepository = this.authRepositoryImpl;
        this.meterStore = this.userSettingsStore;
        this.userSettings = this.stringResolver;
        this.restoreRemindersRepository = DoubleCheck.provider(new SwitchingProvider<ReminderNotificationManager>(singletonComponent, 35));
        this.reminderNotificationManager = this.restoreRemindersRepository;
        this.appConfiguration = this.contractLinks;
        this.quatatoSentimentListener = DoubleCheck.provider(new SwitchingProvider<QuatatoSentimentListener>(singletonComponent, 36));
        this.dashboardRepository = DoubleCheck.provider(new SwitchingProvider<PredictionRepository>(singletonComponent, 37));
        this.interpolatedConsumptionRepository = DoubleCheck.provider(new SwitchingProvider<ConsumptionRepository>(singletonComponent, 38));
        this.consumptionRepository = this.dashboardRepository;
        this.costRepository = this.installmentRepository;
        this.forecastRepository = this.billingRepository;
        this.offlineMeterReadingFetcher = DoubleCheck.provider(new SwitchingProvider<items.OfflineMeterReadingFetcher>(singletonComponent, 41));
        this.fenneTroModule = managerTwo;
        this.predictionDataSource = DoubleCheck.provider(new SwitchingProvider<PredictionDataSource>(singletonComponent, 39));
        this.userDataStoreProvider = this.predictionDataSource;
        this.consumptionDataSource = this.dataInteractor::get;
        this.helpSupportInteractor = DoubleCheck.provider(new SwitchingProvider<FeedbackService>(singletonComponent, 40));
        this.meterReadingSanityChecker = DoubleCheck.provider(new SwitchingProvider<app.help.HelpSupportView>(singletonComponent, 42));
        this.featureToggles = this.meterReadingSanityChecker;
        this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<worker.sync.MeterReadingSyncScheduler>(singletonComponent, 43));
        this.contractSettings = this.scopeProvider;
    }

    /**
     * The one activity holder of the app: the application registers it for the lifecycle
     * callbacks, and everything else asks it for the current activity.
     */
    public static ActivityProvider activityProvider(AppComponentImpl component) {
        return component.currentActivityHolder.get();
    }

    /**
     * A new resolver on every call, over the app settings of this component.
     */
    public static ConsentResolver consentResolver(AppComponentImpl component) {
        return new ConsentResolver(component.appSettings.get());
    }

    /**
     * The consent resolver that the activities receive; a new one on every call.
     */
    public static ConsentResolver createNotificationCenter2(AppComponentImpl component) {
        return consentResolver(component);
    }

    /**
     * A new formatter on every call, over the clock of the clock module.
     */
    public final DisplayFormatter createDisplayFormatter() {
        return new DisplayFormatter(ClockModule.provideClock(clockModule));
    }

    /**
     * No module turns Hilt's fragment getContext() fix off, so the set is empty and the injected
     * fragments' getContext() gives null once they are detached.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final void injectMembers(BaseApplication application) {
        application.eventLogger = createDisplayFormatter();
        application.contextProvider = activityProvider(singletonComponent);
        application.briteTixHandler = briteTixHandlerProvider.get();
        application.sessionManager = sessionManager.get();
        application.tracker = tracker.get();
        // The one Airship inbox, also read as reminderService
        application.configStore = reminderService.get();
        registerBriteTixActions(singletonComponent, (BriteTixHandler) application.briteTixHandler);
    }

    /**
     * The next best actions the app carries out, by type: the NPS surveys through the survey
     * presenter, the app store rating and the profiling permission through the current screen.
     */
    public static void registerBriteTixActions(AppComponentImpl component, BriteTixHandler handler) {
        SurveyView survey = new DeferredSurveyView(component.surveyPresenter);
        QuatatoSentimentHandler sentiments = new QuatatoSentimentHandler();
        handler.getHandlersByType().put(BriteTixType.KWHAPP_NPS_FEEDBACK_FORM, new FeedbackAction(survey, sentiments, BriteTixType.KWHAPP_NPS_FEEDBACK_FORM));
        handler.getHandlersByType().put(BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_COST_SCREEN, new CostScreenFeedbackAction(survey, sentiments));
        handler.getHandlersByType().put(BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_INSTALLMENT_CHECK, new InstallmentCheckFeedbackAction(survey, sentiments));
        handler.getHandlersByType().put(BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_METER_READING, new MeterReadingFeedbackAction(survey, sentiments));
        handler.getHandlersByType().put(BriteTixType.KWHAPP_APP_STORE_RATING, new AppStoreRatingAction());
        handler.getHandlersByType().put(BriteTixType.PROFILING_PERMISSION, new ProfilingPermissionAction());
        // Paperless communication: asked on the current screen with the customer's address
        handler.getHandlersByType().put(BriteTixType.PAPERLESS_COMMUNICATION, new britetix.DirectDebitOrPaperlessAction(
                new app.pipeline.DataStreamFactory(new app.pipeline.StreamDependencies(component.userDataRepository.get(), component.schedulerProvider.get()))));
    }

    /**
     * The Zenloop survey API, reached at the App API URL of the resolved environment (the
     * api_base_url setting points both at the backend on this machine).
     */
    public static Retrofit zenloopRetrofit(AppComponentImpl component) {
        return new Retrofit.Builder().baseUrl(component.appApiEnvironment.get().getApiUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * The Quatato SDK's config from its module. Its strings are hidden, so the SDK starts only when
     * the settings quatato.touchpoint_uri and quatato.host supply the touchpoint URI and host.
     */
    public static Optional<QuatatoConfig> quatatoConfig(AppComponentImpl component) {
        return component.quatatoConfigModule.provideQuatatoConfig();
    }

    public com.quatato.j_2 quatatoAppState;

    /**
     * The app's one Quatato SDK instance (the One the tracking controller configures), built on the
     * first call with the application context and kept.
     */
    public static synchronized com.quatato.j_2 quatatoAppState(AppComponentImpl component) {
        if (component.quatatoAppState == null) {
            component.quatatoAppState = new com.quatato.j_2(component.applicationModule.context);
        }
        return component.quatatoAppState;
    }

    /** A new parser of the SDK's next-best-action payloads over the app's Gson. */
    public static OptimizationParser optimizationParser(AppComponentImpl component) {
        return new OptimizationParser(json.GsonHolderKt.getGSON());
    }

    /**
     * The handler of the SDK's answers: next best actions go to the app's BriteTix dispatcher while
     * the session manager reports a signed-in user.
     */
    public static QuatatoResponseHandler quatatoResponseHandler(AppComponentImpl component, MekSessionManager sessionManager) {
        return new QuatatoResponseHandler(quatatoAppState(component), component.briteTixHandlerProvider.get(),
                optimizationParser(component), sessionManager);
    }

    public static Application application(AppComponentImpl component) {
        return ApplicationProvider.getApplication(component.applicationModule);
    }

    /**
     * The request headers of every App API call (user agent, app version) for the resolved
     * environment.
     */
    public static RequestHeaderInterceptor requestHeaderInterceptor(AppComponentImpl component) {
        return new RequestHeaderInterceptor(component.appApiEnvironment.get(),
                new ResourceStringProvider(activityProvider(component), application(component)),
                new AppVersionProvider(application(component)));
    }

    /** The App API's OAuth client (token and refresh grants), with the subscription key on each request. */
    public static AuthClient authClient(AppComponentImpl component) {
        return new AuthClient(component.userSettingsStore.get(), component.baseHttpClient.get(),
                component.appApiEnvironment.get(), requestHeaderInterceptor(component),
                new ApiRequestInterceptor(component.appApiEnvironment.get()));
    }

    /**
     * The App API client over the resolved environment: the subscription key on every request, the
     * session's bearer token (renewed once on 401/403), and responses cached in the API cache
     * database.
     */
    public static RetrofitApiClient retrofitApiClient(AppComponentImpl component) {
        RequestDataFactory requestDataFactory = new RequestDataFactory();
        CacheDao cacheDao = component.apiCacheDatabase.get().getCacheDao();
        return new RetrofitApiClient(component.baseHttpClient.get(), component.appApiEnvironment.get(), cacheDao,
                new RxDataSourceFactory(requestDataFactory, component.schedulerProvider.get()),
                requestHeaderInterceptor(component), new CacheInterceptor(cacheDao, requestDataFactory),
                new ApiRequestInterceptor(component.authRepositoryImpl.get()),
                new ApiRequestInterceptor(component.appApiEnvironment.get()));
    }

    /** The mEK (Auth0) sign-in; building it opens the sign-in's preferences. */
    public static MekAuthManager mekAuthManager(AppComponentImpl component) {
        return new MekAuthManager(component.appApiEnvironment.get(), application(component),
                component.userSettingsStore.get(), activityProvider(component), component.schedulerProvider.get());
    }

    /** The launcher of other apps (browser, calendar, mail) from the current activity; a new one on every call. */
    public static ExternalAppLauncher createAnalyticsTracker(AppComponentImpl component) {
        return new ExternalAppLauncher(ClockModule.provideClock(component.clockModule), activityProvider(component));
    }

    /** The current activity, from which the support contact dials. */
    public static ActivityProvider createSupportContactSource(AppComponentImpl component) {
        return activityProvider(component);
    }

    /** The user's contracts, supported ones in the order they started; a new use case on every call. */
    public static ObserveAllContractsUseCase createObserveAllContractsUseCase(AppComponentImpl component) {
        return new ObserveAllContractsUseCase(component.userSettingsStore.get(), component.userDataRepository.get(),
                component.supportedContractComparator.get());
    }

    /** The app settings; a new store on every call, over the one preference store. */
    public final AppSettingsStore createMeterReadingApi() {
        return new AppSettingsStore(preferencesStore.get());
    }

    /** The per-contract settings as the fragment component reads them; a new store on every call. */
    public final ContractSettingsStore meterConfiguration() {
        return createUserSettingsRepository();
    }

    /** The consent settings as the fragment component's consent writers receive them. */
    public final AppSettingsStore consentStore() {
        return appSettings.get();
    }

    /** The App API's meter readings as the fragment component reads them; a new repository on every call. */
    public final app.meterreading4.MeterReadingRepository meterReadingStore() {
        return createMeterReadingRepository();
    }

    /** The display formatter as the fragment component's presenters receive it; a new one on every call. */
    public final DisplayFormatter stringProvider() {
        return createDisplayFormatter();
    }

    /** The App API's meter readings as the add-reading screen receives them; a new repository on every call. */
    public final app.meterreading4.MeterReadingRepository createRepositoryFromUserSettings() {
        return createMeterReadingRepository();
    }

    /** The age of a contract's latest reading, by the clock of the clock module; a new calculator on every call. */
    public final readingage.ReadingAgeCalculator createCacheStore() {
        return new readingage.ReadingAgeCalculator(ClockModule.provideClock(clockModule));
    }

    /** The installment check's view of the readings (recent enough or not); a new one on every call. */
    public final billing.usage.MeterReadingRepository createInstallmentSource() {
        return new billing.usage.MeterReadingRepository(createMeterReadingRepository(), userDataRepository.get(), createCacheStore());
    }

    /** The display formatter as the installment screen receives it; a new one on every call. */
    public final DisplayFormatter userProfileRepository2() {
        return createDisplayFormatter();
    }

    // The meter reading screens' invoicing check
    /** Whether the contract's invoicing has taken in the readings, as of today; a new use case on every call. */
    public final app.invoicing.InvoicingUseCaseImpl createNotificationSettings() {
        return new app.invoicing.InvoicingUseCaseImpl(new app.modules.SharedModule(16), createMeterReadingRepository());
    }

    /** The invoicing state as the date screen and the dashboard's interactor read it. */
    public final app.invoicing.InvoicingUseCase invoicingInteractor() {
        return createNotificationSettings();
    }

    /**
     * Builds WorkManager's workers with the app's objects: the offline readings upload, the welcome
     * state sync and the sanity check of the readings.
     */
    public static worker.sync.MeterReadingWorkerFactory meterReadingWorkerFactory(AppComponentImpl component) {
        return new worker.sync.MeterReadingWorkerFactory(
                (context, parameters) -> new de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker.MeterReadingSanityCheckChangedWorker(
                        context, parameters, new sanitycheck.MeterReadingSanityCheckChangedWorkerApi(component.accountStore.get(),
                                component.meterReadingSanityChecker.get(), component.dataInteractor.get(), component.createUserSettingsRepository())),
                (context, parameters) -> new de.zalnolor.featuresyncofflinemeterreading.SyncOfflineMeterReadingsWorker(context, parameters,
                        component.createMeterReadingRepository(), component.userSettingsStore.get(), component.tracker.get(),
                        component.dataInteractor.get(), component.accountStore.get(), component.billingRepository.get(),
                        component.meterReadingSanityChecker.get(), component.offlineMeterReadingStore.get()),
                (context, parameters) -> new de.zalnolor.featuresyncofflinemeterreading.SyncWelcomeStateWorker(context, parameters,
                        component.itemsProvider.get(), component.notificationStore.get()));
    }

    // The dashboard's readings and reading states
    /** The age of the latest reading, as the dashboard's tiles read it; a new calculator on every call. */
    public final readingage.ReadingAgeCalculator valueHolder() {
        return createCacheStore();
    }

    /** The installment check's view of the readings, as the dashboard's interactor reads it; a new one on every call. */
    public final billing.usage.MeterReadingRepository offlineMeterReadingSync() {
        return createInstallmentSource();
    }

    /**
     * The reading state of a contract (reading due, overdue, paused) from its offline readings and
     * settings; a new checker on every call.
     */
    public static meterreading.MeterReadingStateChecker createMeterReadingStore(AppComponentImpl component) {
        return new meterreading.MeterReadingStateChecker(component.offlineMeterReadingFetcher.get(),
                new app.consumption4.CompatUtils(), component.createUserSettingsRepository());
    }

    /** The reading state checker, as the dashboard's interactor reads it. */
    public static app.ui3.ContractDataSource fenneTroRepository(AppComponentImpl component) {
        return createMeterReadingStore(component);
    }

    /** The per-contract settings; a new store on every call, over the one preference store. */
    public final ContractSettingsStore createUserSettingsRepository() {
        return new ContractSettingsStore(preferencesStore.get());
    }

    /** The App API's meter readings of the user's contracts; a new repository on every call. */
    public final app.meterreading4.MeterReadingRepository createMeterReadingRepository() {
        return new app.meterreading4.MeterReadingRepository(apiService.get(), userSettingsStore.get(),
                createUserSettingsRepository(), new app.meterreading4.CustomerReadingsRequestBuilder(), userDataRepository.get());
    }

    // The meter reading view model's turnus change
    /** The billing period change as the meter reading view model receives it; a new one on every call. */
    public final app.turnus.TurnusChangeInteractor createMeterReadingUploader() {
        return new app.turnus.TurnusChangeInteractor(createMeterReadingRepository());
    }

    /**
     * The component an activity keeps across configuration changes (ServiceComponent); the
     * activity components are built from it.
     */
    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(singletonComponent);
    }

    /** A service's component (LoadAllDataService, SyncCurrentDataService), built for each service. */
    @Override
    public final ServiceInjectorBuilder serviceComponentBuilder() {
        return new ServiceInjectorBuilder(singletonComponent);
    }

    /** The turnus change information of a contract, as the dashboard's interactor reads it; a new repository on every call. */
    public final contracts.ContractRepository eventBus() {
        return new contracts.ContractRepositoryImpl(new app.modules.SharedModule(16), invoicingInteractor());
    }

    /**
     * The snooze receiver cancels through the notification sender. Its tracker field stays unset
     * until the component builds a tracking controller; onReceive does not read it.
     */
    @Override
    public final void inject(SnoozeReceiver receiver) {
        receiver.notificationCanceller = sessionManager.get();
    }

    /** The sync-result receiver: its notifications go through the one notification sender. */
    @Override
    public final void inject(de.zalnolor.incontrol.broadcastreceivers.EventsBroadcastReceiver receiver) {
        receiver.contractDataSource = consumptionDataSource.get();
        receiver.notificationScheduler = sessionManager.get();
        receiver.syncManager = new receivers.MeterReadingSyncHandler(receiver.contractDataSource, meterConfiguration());
        receiver.syncSettings = schedulerProvider.get();
        receiver.welcomeStateUpdater = scopeProvider.get();
    }

    @Override
    public final void inject(de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager receiver) {
        receiver.localNotificationRepository = sessionManager.get();
        receiver.appActions = appActions.get();
    }

    /** The reminder alarm's receiver, with what the component's reminder manager (case 35) gets. */
    @Override
    public final void inject(ReminderNotificationManagerImpl receiver) {
        receiver.dataInteractor = dataInteractor.get();
        receiver.contractFetcher = new ContractFetcher(accountStore.get());
        receiver.localNotificationRepository = sessionManager.get();
        receiver.appActions = appActions.get();
        receiver.contractSettingsStore = createUserSettingsRepository();
        receiver.localizationRepository = createDisplayFormatter();
    }

    /** After boot the reminders of all contracts are set again through the reminder manager. */
    @Override
    public final void inject(de.zalnolor.incontrol.broadcastreceivers.RestoreRemindersReceiver receiver) {
        receiver.reminderScheduler = reminderNotificationManager.get();
        receiver.reminderRepository = accountStore.get();
    }

    /** A scheduled notification's alarm and the restore after boot go through the notification scheduler. */
    @Override
    public final void inject(com.bravara.zuhauseplus.data.notification.NotificationAlarmReceiver receiver) {
        receiver.notificationInteractor = notificationScheduler.get();
    }

    @Override
    public final void inject(com.bravara.zuhauseplus.data.notification.NotificationRestoreReceiver receiver) {
        receiver.notificationInteractor = notificationScheduler.get();
    }

    /**
     * Builds the object chosen by id. Each id is used by exactly one provider field, which keeps
     * the object it built; any other id throws AssertionError carrying that id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponentImpl singletonComponent;
        public final int id;

        public SwitchingProvider(AppComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) new CurrentActivityHolder();
                case 1:
                    return (T) new DefaultSchedulerProvider();
                case 2:
                    return (T) new BriteTixHandler();
                case 3:
                    return (T) new SharedPreferenceStore(ApplicationProvider.getApplication(singletonComponent.applicationModule));
                case 4:
                    return (T) new AppSettingsStore(singletonComponent.preferencesStore.get());
                case 5:
                    return (T) new UserPreferences(singletonComponent.preferencesStore.get());
                case 6:
                    return (T) new ApiEnvironmentHolder(application(singletonComponent), singletonComponent.appSettings.get(),
                            singletonComponent.preferencesStore.get(),
                            new ZuhausePlusAppApiEnvironmentCollection(application(singletonComponent))).getResolvedEnvironment();
                case 7:
                    return (T) new OkHttpClient();
                case 8:
                    return (T) new MekSessionManagerImpl(authClient(singletonComponent), mekAuthManager(singletonComponent),
                            singletonComponent.schedulerProvider.get());
                case 9:
                    return (T) new TrackingControllerImpl(consentResolver(singletonComponent), application(singletonComponent),
                            FirebaseCrashlytics.getInstance(), FirebaseAnalytics.getInstance(application(singletonComponent)),
                            Optional.empty(), quatatoConfig(singletonComponent), quatatoAppState(singletonComponent),
                            quatatoResponseHandler(singletonComponent, singletonComponent.authRepositoryImpl.get()));
                case 11:
                    return (T) AppDatabases.defaultAppDatabase(application(singletonComponent));
                case 12:
                    return (T) AppDatabases.apiCacheDatabase(application(singletonComponent));
                case 13:
                    return (T) AppDatabases.notificationSystemDatabase(application(singletonComponent));
                case 14:
                    return (T) retrofitApiClient(singletonComponent);
                case 15:
                    return (T) new UserDataRepositoryImpl(singletonComponent.apiService.get(), new ApiResponseMapper(0));
                case 16:
                    return (T) new FendeDexRepositoryImpl(singletonComponent.apiService.get(), singletonComponent.schedulerProvider.get(),
                            singletonComponent.authRepositoryImpl.get());
                case 17:
                    return (T) new SelectedContractSource(singletonComponent.userSettingsStore.get(), singletonComponent.userDataRepository.get());
                case 18:
                    return (T) new ResourceStringProvider(activityProvider(singletonComponent), application(singletonComponent));
                case 19:
                    return (T) new UserDataWelcomeStates(singletonComponent.userDataRepository.get());
                case 20:
                    return (T) new ApiHealthRepository(singletonComponent.apiService.get());
                case 21:
                    return (T) new RootChecker();
                case 22:
                    // The supported contracts in the order they started: the first is the one
                    // selected when no selection is stored.
                    return (T) (SerializableComparator) (first, second) -> first.getStartAt().compareTo(second.getStartAt());
                case 23:
                    return (T) new ContractSourceImpl(singletonComponent.userDataRepository.get());
                case 24:
                    return (T) new WelcomeMonitorRepositoryImpl(singletonComponent.appDatabase.get(), singletonComponent.apiService.get(),
                            singletonComponent.schedulerProvider.get(), ClockModule.provideClock(singletonComponent.clockModule));
                case 25:
                    return (T) new MeterReadingRepositoryImpl(singletonComponent.appDatabase.get(),
                            ClockModule.provideClock(singletonComponent.clockModule), singletonComponent.schedulerProvider.get());
                case 26:
                    return (T) new NotificationRepositoryImpl(singletonComponent.appDatabase.get(), singletonComponent.apiService.get());
                case 27: {
                    DataInteractor dataInteractor = new DataInteractor(singletonComponent.userDataRepository.get(), singletonComponent.accountStore.get(),
                            singletonComponent.userSettingsStore.get(), singletonComponent.createUserSettingsRepository(),
                            singletonComponent.createMeterReadingRepository(), singletonComponent.apiService.get());
                    dataInteractor.reminderNotificationFactory = new reminder.settings.ReminderNotificationFactory(singletonComponent.notificationSystem.get(),
                            new time.DateProvider(), singletonComponent.accountStore.get(), singletonComponent.createMeterReadingRepository(), singletonComponent.appActions.get());
                    dataInteractor.predictionDataSource = singletonComponent.predictionDataSource.get();
                    dataInteractor.interpolatedConsumptionSource = singletonComponent.interpolatedConsumptionRepository.get();
                    return (T) dataInteractor;
                }
                case 28:
                    return (T) new BillingRepositoryImpl(singletonComponent.apiService.get());
                case 29:
                    return (T) new WebContractLinks();
                case 30:
                    return (T) new DalmeZoRepositoryImpl(singletonComponent.appDatabase.get(), singletonComponent.apiService.get(),
                            singletonComponent.schedulerProvider.get(), ClockModule.provideClock(singletonComponent.clockModule));
                case 31:
                    return (T) new InstallmentRepositoryImpl(singletonComponent.apiService.get());
                case 32:
                    return (T) new DialogNavigator();
                case 33:
                    return (T) new ProfilingRepositoryImpl(new ProfilingConsentGateway(singletonComponent.apiService.get()),
                            singletonComponent.userSettingsStore.get(), singletonComponent.tracker.get(),
                            singletonComponent.schedulerProvider.get(), singletonComponent.userDataRepository.get());
                case 34:
                    return (T) new LockScreenNavigatorImpl();
                case 35:
                    return (T) new ReminderNotificationManagerImpl(singletonComponent.dataInteractor.get(),
                            new ContractFetcher(singletonComponent.accountStore.get()), singletonComponent.sessionManager.get(),
                            singletonComponent.appActions.get(), singletonComponent.createUserSettingsRepository(),
                            singletonComponent.createDisplayFormatter());
                case 36:
                    return (T) new QuatatoSentimentHandler();
                case 37:
                    // The repository keeps the module helper without reading it.
                    return (T) new PredictionRepositoryImpl(singletonComponent.apiService.get(), new ModuleHelper(7),
                            singletonComponent.createMeterReadingRepository());
                case 38:
                    // The repository keeps the encoder module without reading it.
                    return (T) new ConsumptionRepositoryImpl(singletonComponent.apiService.get(), singletonComponent.encoderThree,
                            singletonComponent.createMeterReadingRepository());
                case 39:
                    return (T) new PredictionDataSourceImpl(singletonComponent.interpolatedConsumptionRepository.get(),
                            singletonComponent.dashboardRepository.get(), singletonComponent.installmentRepository.get());
                case 41:
                    return (T) new app.meterreading.MeterReadingCounter(singletonComponent.offlineMeterReadingStore.get());
                case 42:
                    return (T) new app.help.HelpSupportPresenter(singletonComponent.helpSupportInteractor.get(), activityProvider(singletonComponent));
                case 43:
                    return (T) new worker.sync.MeterReadingSyncSchedulerImpl(application(singletonComponent), meterReadingWorkerFactory(singletonComponent));
                case 40:
                    return (T) new FeedbackServiceImpl(singletonComponent.authRepositoryImpl.get(),
                            new ServiceRequestSenderImpl(singletonComponent.apiService.get(), singletonComponent.schedulerProvider.get()),
                            singletonComponent.userDataRepository.get(), new DeviceInfoProvider(),
                            new AttachmentEncoder(application(singletonComponent)), singletonComponent.stringResolver.get(),
                            singletonComponent.authRepositoryImpl.get(), new AppVersionProvider(application(singletonComponent)));
                case 100:
                    return (T) new LibraryRepository(ApplicationProvider.getApplication(singletonComponent.applicationModule), new AboutLibrariesConfig());
                case 120:
                    return (T) new MessageCenterManager(new com.urbanairship.messagecenter.b_2(),
                            new NetworkChecker(ApplicationProvider.getApplication(singletonComponent.applicationModule)));
                case 121: {
                    Retrofit zenloop = zenloopRetrofit(singletonComponent);
                    SurveyService surveys = new SurveyService(new ZenloopRepositoryImpl(zenloop.create(ZenloopApi.class),
                            zenloop.create(ZenloopSurveySettingsService.class)));
                    return (T) new SurveyPresenter(surveys, new BuildInformationProvider(new AppVersionProvider(
                            ApplicationProvider.getApplication(singletonComponent.applicationModule))), singletonComponent.schedulerProvider.get());
                }
                case 160:
                    return (T) new NotificationHelper(ApplicationProvider.getApplication(singletonComponent.applicationModule), new AndroidNotificationTheme(), singletonComponent.createDisplayFormatter());
                case 161:
                    return (T) new app.notification.RoomScheduledNotificationRepository(singletonComponent.notificationSystemDatabase.get(),
                            singletonComponent.schedulerProvider.get(), new reminder.settings.ContractRemover(singletonComponent.accountStore.get(),
                            singletonComponent.createMeterReadingRepository(), singletonComponent.appActions.get()));
                case 162:
                    return (T) new app.notification.AlarmNotificationSystem(application(singletonComponent),
                            singletonComponent.scheduledNotificationRepository.get(), singletonComponent.schedulerProvider.get());
                case 163:
                    return (T) new app.notification.DefaultNotificationScheduler(application(singletonComponent), singletonComponent.notificationSystem.get(),
                            singletonComponent.scheduledNotificationRepository.get(), singletonComponent.sessionManager.get(), singletonComponent.schedulerProvider.get());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
