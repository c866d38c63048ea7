/*
 * Wires dependencies into one activity: each inject method fills an activity's fields, mostly by
 * calling get() on provider fields of the app-wide component, and sometimes by building fresh
 * objects through the factory methods at the bottom. Six activity-scoped objects come from
 * SwitchingProvider, one class that picks what to build by an integer id. The constructor wraps
 * each in DoubleCheck, so each object is built on its first get() and then reused for the life of
 * this component. Several of those objects cast the component's activity to a view interface, so
 * they only work for activities that implement it. The component also lists view model keys and
 * hands out fragment component builders that point back to it.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;

import app.account.usecase.SignOutUseCase;
import app.adjust.ApplicationProvider;
import appsupport.DialHelper;
import app.collection.StringListBuilder;
import app.consumption.ContractDataSource;
import app.velbevex.VelbeVexScheduler;
// The help screen's presenter and data, under their names on main
import app.faqdata.FaqDataSourceImpl;
import faq.DirectContactPresenter;
import faqcontract.FaqPresenter;
import faqcontract.FaqView;
import helpcontact.FaqRepository;
import app.installment.AdjustInstallmentActions;
import app.installment.AdjustInstallmentPresenter;
import app.installment.AdjustInstallmentView;
import app.installment.AdjustInstallmentViewModel;
import app.installment.InstallmentDataLoader;
import app.installment.InstallmentInteractor;
import app.installment.InstallmentInteractorImpl;
import app.mapper.ApiResponseMapper;
import app.modules.SharedModule;
import app.reminder.ReminderPresenter;
import app.scheduling.SchedulerProvider;
import app.settings.CustomerRegistrationStore;
import app.sharing.SharedFileProvider;
import app.tracking.TrackingController;
import app.view.NavigationView2;
import app.view.ProgressView;
import worker.sync.MeterReadingSyncScheduler;
import hilt.ViewModelFactories;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivity;
import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponent extends ActivityComponentBase {

    /**
     * Instance field initializers run before the constructor body, so this self-reference is
     * already set when the constructor hands it to each SwitchingProvider.
     */
    public final ActivityComponent activityComponent = this;

    /**
     * The app-wide component; every inject method here reads its provider fields.
     */
    public final AppComponentImpl singletonComponent;
    /** The app component under the name the fragment component reads it. */
    public final AppComponentImpl appComponent;
    public final SharedModule moduleHolder;
    /**
     * The activity this component was built for. createView and SwitchingProvider cases 2 and 3
     * cast it to a view interface, so a mismatch surfaces as ClassCastException when those run,
     * not at construction.
     */
    public final Activity activity;
    /**
     * Passed on to every FragmentComponentBuilder and to the ProviderFactory in
     * buildViewModelFactory; nothing else in this class reads it.
     */
    public final ServiceComponent serviceComponent;
    /**
     * This field and the next two, like moduleHolder, are only stored by the constructor; no
     * method in this class reads them.
     */
    public final com.bumptech.glide.manager.b_2 contextProvider;
    public final com.bumptech.glide.manager.b_2 activityHolder;
    public final com.bumptech.glide.manager.b_2 fragmentProvider;
    /**
     * Built by case 4, which returns whatever dataSourceProvider yields, so this provider and
     * dataSourceProvider hand out the same FaqDataSourceImpl.
     */
    public Provider<FaqRepository> useCaseProvider;
    /** The FAQ data under the name the fragment component reads it. */
    public Provider<FaqRepository> faqInteractorProvider;
    /**
     * Case 3: the help screen presenter, built on the first get() and returned again on every
     * later one.
     */
    public Provider<FaqPresenter> helpProvider;
    /**
     * Case 0: the installment interactor, memoized; createViewModel is its only reader in this
     * class.
     */
    public Provider<InstallmentInteractor> interactorProvider;
    /**
     * Case 1 builds an AdjustInstallmentPresenter under this type; it is memoized, so every view
     * model that createViewModel builds on this component gets the same one.
     */
    public Provider<AdjustInstallmentActions> stateProvider;
    /**
     * Case 2: a ReminderPresenter bound to this component's activity; read by
     * injectPermissionObtainApprovalActivity.
     */
    public Provider<ProgressView> permissionProvider;
    /**
     * Case 5: the single FaqDataSourceImpl of this component, reached directly or through
     * useCaseProvider.
     */
    public Provider<FaqRepository> dataSourceProvider;

    public ActivityComponent(AppComponentImpl singletonComponent,
                             ServiceComponent serviceComponent,
                             com.bumptech.glide.manager.b_2 contextProvider,
                             SharedModule moduleHolder,
                             com.bumptech.glide.manager.b_2 activityHolder,
                             com.bumptech.glide.manager.b_2 fragmentProvider,
                             Activity activity) {
        this.singletonComponent = singletonComponent;
        this.appComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
        this.contextProvider = contextProvider;
        this.activity = activity;
        this.fragmentProvider = fragmentProvider;
        this.moduleHolder = moduleHolder;
        this.activityHolder = activityHolder;
        // DoubleCheck only stores the SwitchingProvider, and nothing is built until its first
        // get(). That is why the order below does not matter even though cases 3 and 4 read
        // useCaseProvider and dataSourceProvider: they read them at get() time, after the
        // constructor has assigned all six.
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<InstallmentInteractor>(singletonComponent, activityComponent, 0));
        this.stateProvider = DoubleCheck.provider(new SwitchingProvider<AdjustInstallmentActions>(singletonComponent, activityComponent, 1));
        this.permissionProvider = DoubleCheck.provider(new SwitchingProvider<ProgressView>(singletonComponent, activityComponent, 2));
        // The third constructor argument is the case label in SwitchingProvider.get(): 5 goes with
        // dataSourceProvider and 4 with useCaseProvider, so renumbering one side needs the other
        // side changed too.
        this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FaqRepository>(singletonComponent, activityComponent, 5));
        this.useCaseProvider = DoubleCheck.provider(new SwitchingProvider<FaqRepository>(singletonComponent, activityComponent, 4));
        // Chain on the first get(): helpProvider (3) calls useCaseProvider (4), which calls
        // dataSourceProvider (5), which builds the FaqDataSourceImpl. Later gets at any level
        // return the cached objects.
        this.helpProvider = DoubleCheck.provider(new SwitchingProvider<FaqPresenter>(singletonComponent, activityComponent, 3));
        // Shares the same DoubleCheck wrapper instead of wrapping case 4 again, so both names
        // yield one instance.
        this.faqInteractorProvider = this.useCaseProvider;
    }

    /**
     * Builds a new key set and a new factory on each call; nothing here caches the bundle.
     */
    @Override
    public final ViewModelFactories.FactoryBundle buildViewModelFactory() {

        // Collects fully qualified view model class names as keys; sixty distinct names are added
        // below.
        StringListBuilder factories = new StringListBuilder(0);
        factories.add("de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel");
        factories.add("de.zalnolor.incontrol.application.announcement.AnnouncementViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel");
        factories.add("de.zalnolor.incontrol.application.galvitra.GalviTraViewModel");
        factories.add("de.zalnolor.incontrol.application.ralneren.RalneRenViewModel");
        factories.add("de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel");
        factories.add("de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.brirodor.BriroDorViewModel");
        factories.add("de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel");
        factories.add("de.zalnolor.incontrol.application.syteria.SyteRiaViewModel");
        factories.add("de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.selmefen.SelmeFenViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.home.EntryHomeFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel");
        factories.add("de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel");
        factories.add("de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel");
        factories.add("de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel");
        factories.add("de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessViewModel");
        factories.add("de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel");
        factories.add("de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel");
        factories.add("de.zalnolor.incontrol.application.vallavio.VallaVioViewModel");
        factories.add("de.zalnolor.incontrol.application.license.LicenseViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.lostcredentials.LostCredentialsFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel");
        factories.add("de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel");
        factories.add("de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel");
        factories.add("de.zalnolor.incontrol.application.migrateinfo.MigrateInfoViewModel");
        factories.add("de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel");
        factories.add("de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel");
        factories.add("de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel");
        factories.add("de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel");
        factories.add("de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel");

        // Immutable copy of the collected keys
        Set<String> keys = factories.items.isEmpty() ? Collections.emptySet()
                : factories.items.size() == 1 ? Collections.singleton(factories.items.get(0))
                : Collections.unmodifiableSet(new HashSet<>(factories.items));

        // The factory receives only the app and service components, not this activity component.
        ProviderFactory providerFactory = new ProviderFactory(singletonComponent, serviceComponent);

        // With sixty names the key set comes from the HashSet branch above, where any name added
        // twice would collapse to one key.
        return new ViewModelFactories.FactoryBundle(keys, providerFactory);
    }

    /**
     * Every inject method sets the same first two fields (appActions, appDialogActions). A new
     * activity added here needs those two as well.
     */
    @Override
    public final void injectDnbActivity(DnbActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        // These five assignments, together with appActions and appDialogActions, form a common
        // seven-field block that also opens ten other inject methods. The provider on the
        // right-hand side decides what each field gets, whatever the field is called.
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        // deepLinkHandler and tracker each call tracker.get() separately. The same applies to
        // helpSupportView and helpSupporter.
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        activity.helpSupporter = singletonComponent.meterReadingSanityChecker.get();
        activity.tracker = singletonComponent.tracker.get();
        // dnbRepository is set only by this inject method.
        activity.dnbRepository = singletonComponent.dnbRepository.get();
        activity.schedulerProvider = singletonComponent.schedulerProvider.get();
    }

    @Override
    public final void injectHtmlAssetActivity(HtmlAssetActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // Only the common seven-field block plus tracker; unlike injectDnbActivity, this sets no
        // helpSupporter, dnbRepository or schedulerProvider.
        activity.tracker = singletonComponent.tracker.get();
    }

    @Override
    public final void injectAdjustInstallmentActivity(AdjustInstallmentActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        // A fresh instance on each injection, not taken from a provider.
        activity.installmentAndRefundCalculator = new com.bumptech.glide.manager.b_2(22);
        // createViewModel casts the activity this component was built with, not the parameter, to
        // AdjustInstallmentView, so it is that activity which must implement the interface.
        activity.presenter = createViewModel();
        // reminderHelper receives the dataInteractor provider's object, the same provider that the
        // view model and createPresenter2 read.
        activity.reminderHelper = singletonComponent.dataInteractor.get();
        // result is not used
        singletonComponent.createUserSettingsRepository();
        // createPresenter2 builds a new AdjustInstallmentPresenter on every call. So this tracker
        // is a different instance from the memoized one that stateProvider passes into the view
        // model, although both are built from the same three providers in the same way.
        activity.tracker = createPresenter2();
        activity.schedulerProvider = singletonComponent.schedulerProvider.get();
        // dialogActions and appDialogActions come from two get() calls on the same appActionsImpl
        // provider.
        activity.dialogActions = singletonComponent.appActionsImpl.get();
    }

    @Override
    public final void injectMeterReadingForceSavedWarningActivity(MeterReadingForceSavedWarningActivity activity) {
        // The common seven-field block plus dataInteractor and contractSettingsStore.
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        activity.dataInteractor = singletonComponent.dataInteractor.get();
        // Filled by a method call on the app component rather than a provider field's get(), like
        // every other createUserSettingsRepository() call here.
        activity.contractSettingsStore = singletonComponent.createUserSettingsRepository();
    }

    /**
     * getZuhausePlusTrackingSettingsUseCase is built by a static factory on AppComponentImpl each
     * time, not taken from a provider field.
     */
    @Override
    public final void injectEntryMainActivity(EntryMainActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.getZuhausePlusTrackingSettingsUseCase = AppComponentImpl.createNotificationCenter2(singletonComponent);
        // entryAppActions and appActions come from two get() calls on the same provider; likewise
        // zuhausePlusDialogActions pairs with appDialogActions.
        activity.entryAppActions = singletonComponent.appActions.get();
        activity.zuhausePlusDialogActions = singletonComponent.appActionsImpl.get();
    }

    @Override
    public final void injectDataLoadingActivity(DataLoadingActivity activity) {
        // Only the common seven-field block, then a SignOutUseCase is built through
        // createNetworkComponent and dropped. Building it still makes twelve provider get() calls
        // and creates its three fresh helpers.
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // result is not used
        createNetworkComponent();
    }

    @Override
    public final void injectPrognosisStepsActivity(PrognosisStepsActivity activity) {
        // actions and appActions are filled by two separate get() calls on the same appActions
        // provider.
        activity.actions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appActions = singletonComponent.appActions.get();
    }

    /**
     * Depends on scopeProvider.get() returning a MeterReadingSyncScheduler. Anything else throws
     * ClassCastException at this cast, after the earlier fields have already been set.
     */
    @Override
    public final void injectAddMeterReadingActivity(AddMeterReadingActivity activity) {
        // The common block plus nine more fields, the widest injection in this class.
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        activity.helpSupporter = singletonComponent.meterReadingSanityChecker.get();
        // meterReadingsRepository and the contractSettingsStore below come from method calls on
        // the app component, not from provider fields.
        activity.meterReadingsRepository = singletonComponent.createRepositoryFromUserSettings();
        activity.offlineMeterReadingRepository = singletonComponent.offlineMeterReadingStore.get();
        activity.dataInteractor = singletonComponent.dataInteractor.get();
        activity.schedulerProvider = singletonComponent.schedulerProvider.get();
        activity.tracker = singletonComponent.tracker.get();
        activity.contractSettingsStore = singletonComponent.createUserSettingsRepository();
        // A fresh SharedModule on each injection, not taken from a provider.
        activity.localDateWrapper = new SharedModule(16);
        activity.workerLauncher = (MeterReadingSyncScheduler) singletonComponent.scopeProvider.get();
    }

    @Override
    public final void injectTransparentDialogActivity(TransparentDialogActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // createSupportContactSource is a static factory on AppComponentImpl that takes the
        // component. It runs anew on each injection, and its result is wrapped in a new
        // DialHelper.
        activity.supportContact = new DialHelper(AppComponentImpl.createSupportContactSource(singletonComponent));
        activity.tracker = singletonComponent.tracker.get();
    }

    @Override
    public final void injectLoginProgressActivity(LoginProgressActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // appSettings is filled from the schedulerProvider provider.
        activity.appSettings = singletonComponent.schedulerProvider.get();
    }

    @Override
    public final void injectFaqActivity(FaqActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        // The first get() on this component builds the presenter through SwitchingProvider case 3,
        // which casts the activity to FaqView and pulls the FAQ data through useCaseProvider. A
        // second FaqActivity injection on the same component gets that same presenter.
        activity.presenter = helpProvider.get();
        activity.tracker = singletonComponent.tracker.get();
    }

    @Override
    public final void injectGenericLockScreenActivity(GenericLockScreenActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // A new SignOutUseCase on each injection, built by createNetworkComponent; trackingUseCase
        // below comes from the contractLinks provider.
        activity.logoutUserUseCase = createNetworkComponent();
        activity.trackingUseCase = singletonComponent.contractLinks.get();
        activity.getZuhausePlusTrackingSettingsUseCase = AppComponentImpl.createNotificationCenter2(singletonComponent);
    }

    @Override
    public final void injectMellaFenEditActivity(MellaFenEditActivity activity) {
        // Only the two fields every inject method sets.
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
    }

    /**
     * permissionProvider casts the activity to NavigationView2, so this activity must
     * implement it.
     */
    @Override
    public final void injectPermissionObtainApprovalActivity(PermissionObtainApprovalActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        // Memoized: the ReminderPresenter, and its cast of the activity to NavigationView2, happen
        // on the first get() only; later gets return the same presenter.
        activity.presenter = permissionProvider.get();
        activity.tracker = singletonComponent.tracker.get();
    }

    @Override
    public final void injectDowntimeActivity(DowntimeActivity activity) {
        // Exactly the common seven-field block, as in injectSanityCheckInfoActivity.
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
    }

    @Override
    public final void injectSanityCheckInfoActivity(SanityCheckInfoActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
    }

    @Override
    public final void injectWelcomeScreenActivity(WelcomeScreenActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        // Skips the common seven-field block and sets these three fields instead.
        activity.dataInteractor = singletonComponent.dataInteractor.get();
        activity.contractSettingsStore = singletonComponent.createUserSettingsRepository();
        activity.getZuhausePlusTrackingSettingsUseCase = AppComponentImpl.createNotificationCenter2(singletonComponent);
    }

    @Override
    public final void injectMeterConfigurationActivity(MeterConfigurationActivity activity) {
        activity.appActions = singletonComponent.appActions.get();
        activity.appDialogActions = singletonComponent.appActionsImpl.get();
        activity.appComponent = singletonComponent.meterReadingCalculator.get();
        activity.contractSource = singletonComponent.meterReadingSyncUseCaseImpl.get();
        activity.mekSessionManager = singletonComponent.authRepositoryImpl.get();
        activity.deepLinkHandler = singletonComponent.tracker.get();
        activity.helpSupportView = singletonComponent.meterReadingSanityChecker.get();
        // The common block plus dataInteractor only.
        activity.dataInteractor = singletonComponent.dataInteractor.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call, each carrying this component, so fragments built through it
        // reach this component's memoized providers, such as faqInteractorProvider.
        return new FragmentComponentBuilder(singletonComponent, serviceComponent, activityComponent);
    }

    /**
     * Throws ClassCastException if the activity does not implement AdjustInstallmentView; only
     * createViewModel calls it.
     */
    private AdjustInstallmentView createView() {
        return (AdjustInstallmentView) activity;
    }

    /**
     * A new view model on each call, from eleven arguments in constructor order.
     * interactorProvider and stateProvider give this component's memoized objects, while the error
     * handler, with its own new ApiResponseMapper, and the notification scheduler are built fresh.
     * createUserSettingsRepository() runs twice per view model: once directly and once inside
     * createNotificationScheduler.
     */
    private AdjustInstallmentViewModel createViewModel() {
        return new AdjustInstallmentViewModel(createView(), singletonComponent.dataInteractor.get(), interactorProvider.get(), singletonComponent.schedulerProvider.get(),
                singletonComponent.resourceRepository.get(), new app.installment.InstallmentErrorHandler(new ApiResponseMapper(13)), stateProvider.get(),
                singletonComponent.localNotificationRepository.get(),
                singletonComponent.createUserSettingsRepository(), createNotificationScheduler(),
                singletonComponent.userProfileRepository2()
        );
    }

    /**
     * Same construction as SwitchingProvider case 1 but without memoization, so each call yields a
     * new presenter. The dependencies are fetched tracker first but passed scheduler first, in the
     * constructor's parameter order.
     */
    private AdjustInstallmentPresenter createPresenter2() {
        TrackingController tracker = singletonComponent.tracker.get();
        ContractDataSource dataInteractor = singletonComponent.dataInteractor.get();
        SchedulerProvider schedulerProvider = singletonComponent.schedulerProvider.get();
        return new AdjustInstallmentPresenter(schedulerProvider, tracker, dataInteractor);
    }

    /**
     * A new scheduler on every call, with its own user settings repository from
     * createUserSettingsRepository().
     */
    // The names under which the fragment component reads these
    /** The reminder scheduler as the reminder fragments receive it; a new one on every call. */
    public final VelbeVexScheduler meterReadingReminderUseCase() {
        return createNotificationScheduler();
    }

    /**
     * The settings screen's sign-out use case, built after the settings fragment's fields as the
     * data loading screen builds it; the fragment component does not keep the result.
     */
    public final SignOutUseCase prepareSettings() {
        return createNetworkComponent();
    }

    /**
     * Called by createViewModel and meterReadingReminderUseCase, so those two never share a
     * scheduler. Three of the four arguments come from app-component providers; the user settings
     * repository comes from a method call made anew each time.
     */
    public final VelbeVexScheduler createNotificationScheduler() {
        return new VelbeVexScheduler(
                singletonComponent.localNotificationRepository.get(),
                singletonComponent.createUserSettingsRepository(),
                singletonComponent.restoreRemindersRepository.get(),
                singletonComponent.resourceProvider.get());
    }

    /**
     * A new SharedFileProvider on each call, around the Application; only createNetworkComponent
     * uses it.
     */
    private SharedFileProvider createShareTool() {
        return new SharedFileProvider(createApplication());
    }

    /**
     * Reads the Application out of the app component's applicationModule through a static helper;
     * SwitchingProvider case 5 does the same inline.
     */
    private Application createApplication() {
        return ApplicationProvider.getApplication(singletonComponent.applicationModule);
    }

    /**
     * Builds a new SignOutUseCase on every call from sixteen arguments. Twelve come straight from
     * app-component providers and one is the Application. Three are made here: the user settings
     * repository, a CustomerRegistrationStore over preferencesStore, and a SharedFileProvider.
     * createApplication runs twice per call, once directly and once inside createShareTool.
     */
    public final SignOutUseCase createNetworkComponent() {
        return new SignOutUseCase(createApplication(), singletonComponent.authRepositoryImpl.get(), singletonComponent.schedulerProvider.get(),
                singletonComponent.meterReadingSanityChecker.get(), singletonComponent.userSettingsStore.get(),
                singletonComponent.createUserSettingsRepository(),
                new CustomerRegistrationStore(singletonComponent.preferencesStore.get()),
                singletonComponent.cacheRepository.get(),
                singletonComponent.restoreRemindersRepository.get(),
                singletonComponent.userDataRepository.get(),
                singletonComponent.apiService.get(),
                singletonComponent.notificationStore.get(),
                singletonComponent.offlineMeterReadingStore.get(), singletonComponent.meterReadingSyncScheduler.get(),
                createShareTool(), singletonComponent.tracker.get()
        );
    }

    /**
     * One provider class serves all six activity-scoped slots, and switchId picks the branch in
     * get(). get() itself builds a new object on every call; only the DoubleCheck wrapping in the
     * ActivityComponent constructor makes each result one per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponentImpl singletonComponent;
        public final ActivityComponent activityComponent;
        /**
         * Valid ids are 0 to 5. Any other value is accepted by the constructor and only fails with
         * AssertionError at the first get().
         */
        public final int switchId;

        public SwitchingProvider(AppComponentImpl singletonComponent, ActivityComponent activityComponent, int switchId) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
            this.switchId = switchId;
        }

        /**
         * The casts to T are unchecked, so a mismatch between id and type argument is not caught
         * here. It surfaces only where a caller uses the result as its declared type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (switchId) {
                case 0:
                    // Reads the app component both directly and as
                    // activityComponent.singletonComponent; the ActivityComponent constructor
                    // passes the same object for both. A new InstallmentDataLoader is made on each
                    // build.
                    return (T) new InstallmentInteractorImpl(singletonComponent.installmentRepository.get(),
                            new InstallmentDataLoader(activityComponent.singletonComponent.predictionDataSource.get(),
                                    activityComponent.singletonComponent.userDataRepository.get(),
                                    activityComponent.singletonComponent.consumptionDataSource.get()));
                case 1: {
                    // Mirrors createPresenter2; stateProvider caches the result.
                    TrackingController tracker = singletonComponent.tracker.get();
                    ContractDataSource dataInteractor = singletonComponent.dataInteractor.get();
                    SchedulerProvider schedulerProvider = singletonComponent.schedulerProvider.get();
                    return (T) new AdjustInstallmentPresenter(schedulerProvider, tracker, dataInteractor);
                }
                case 2:
                    // The cast runs at build time, so an activity that is not a NavigationView2
                    // fails on the first permissionProvider.get().
                    return (T) new ReminderPresenter(singletonComponent.profilingRepository.get(),
                            (NavigationView2) activityComponent.activity, singletonComponent.schedulerProvider.get());
                case 3:
                    // useCaseProvider.get() triggers case 4 and, on first use, case 5, so building
                    // this presenter also builds the FAQ data source. The activity must implement
                    // FaqView.
                    return (T) new DirectContactPresenter((FaqView) activityComponent.activity, activityComponent.useCaseProvider.get(),
                            singletonComponent.stringResolver.get(), singletonComponent.userSettingsStore.get(),
                            singletonComponent.createUserSettingsRepository()
                    );
                case 4:
                    // The FAQ of the help screens is the data source itself (res/raw/faq.json).
                    return (T) activityComponent.dataSourceProvider.get();
                case 5:
                    // Built once per component because dataSourceProvider caches it; needs only
                    // the Application.
                    return (T) new FaqDataSourceImpl(ApplicationProvider.getApplication(singletonComponent.applicationModule));
                default:
                    // Reached only for an id outside 0 to 5; the error carries that id.
                    throw new AssertionError(switchId);
            }
        }
    }

}
