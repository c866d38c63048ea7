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
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiver;
import de.zalnolor.incontrol.broadcastreceivers.SnoozeReceiverInjector;
import extramodule.ExtraModule;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;
import modulebundle.ModuleBundle;
import modulegroup.ModuleGroup;
import time.ClockModule;
// part: settings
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
        // part: reminders
        SnoozeReceiverInjector {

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
    // part: settings
    /** The app's licence list (res/raw/aboutlibraries.json), read once. */
    public Provider<LibraryDataSource> licenseLookup;
    // part: reminders
    public Provider<NotificationSender> sessionManager;
    public Provider<NotificationSender> notificationSender;
    public Provider<NotificationSender> localNotificationRepository;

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
        // part: settings
        this.licenseLookup = DoubleCheck.provider(new SwitchingProvider<LibraryDataSource>(singletonComponent, 100));
        // part: reminders (the one notification sender, read under three names)
        this.sessionManager = DoubleCheck.provider(new SwitchingProvider<NotificationSender>(singletonComponent, 160));
        this.notificationSender = this.sessionManager;
        this.localNotificationRepository = this.sessionManager;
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
        // part: reminders
        application.sessionManager = sessionManager.get();
    }

    // part: sdkparts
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

    // part: reminders
    /**
     * The snooze receiver cancels through the notification sender. Its tracker field stays unset
     * until the component builds a tracking controller; onReceive does not read it.
     */
    @Override
    public final void inject(SnoozeReceiver receiver) {
        receiver.notificationCanceller = sessionManager.get();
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
                // part: settings
                case 100:
                    return (T) new LibraryRepository(ApplicationProvider.getApplication(singletonComponent.applicationModule), new AboutLibrariesConfig());
                // part: reminders
                case 160:
                    return (T) new NotificationHelper(ApplicationProvider.getApplication(singletonComponent.applicationModule), new AndroidNotificationTheme(), singletonComponent.createDisplayFormatter());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
