/*
 * Wires the fields of many fragments, drawing on bindings held by the app-wide and activity-wide
 * components and on presenters built against the one Fragment this component was created with. The
 * constructor stores the modules and that host fragment, then wraps one SwitchingProvider per id
 * in DoubleCheck.provider. Each inject method assigns the fragment's public fields, either from
 * those providers or straight from the appComponent's providers. SwitchingProvider.get switches on
 * its id and casts the stored host fragment to the view interface its presenter needs, so a
 * presenter binding can only be read when the host implements that interface. Some objects, such
 * as the dashboard presenter and the add-meter-reading button presenter, are built anew on every
 * inject call rather than through a provider.
 */
package app.injection;

import app.context.ActivityProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0_2;
import androidx.lifecycle.u_2;
import app.api.ApiService;
import app.billing.BillingRepository;
import appsupport.DialHelper;
import app.campaign.CampaignRepositoryImpl;
import com.bumptech.glide.manager.b_2;
import app.consent.ConsentResolver;
import app.consent.ConsentWriter;
import app.consumption2.ConsumptionRepository;
import contract.details.ContractDetailsPresenter;
import contract.details.ContractDetailsView;
import contract.details.DefaultPriceAdjustmentChecker;
import contract.details.PriceAdjustmentChecker;
import app.contract.usecase.ObserveNotificationsUseCase;
import consumption.ConsumptionInteractor;
import consumption.ConsumptionView;
import meterreading.CostPresenter;
import consumption.DashboardPresenter;
import consumption.ForecastDependencies;
import data.DataInteractor;
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment;
import de.zalnolor.incontrol.application.brirodor.BriroDorFragment;
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment;
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragment;
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment;
import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragment;
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment;
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment;
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment;
import de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsFragment;
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment;
import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment;
import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;
import de.zalnolor.incontrol.application.reminder.ReminderWizardFragment;
import de.zalnolor.incontrol.application.settings.AboutFragment;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;
import di.scoping.DoubleCheck;
import coroutines.ByteBufferFileEncoder;
import faq.ContactFormPresenter;
// The help screens' presenters and views, under their names on main
import contract.FaqContactCategoriesPresenter;
import contract.FaqContactInfoPresenter;
import contract.FaqContentPresenter;
import contract.FaqListPresenter;
import faq.FaqCategoryNavigator;
import faq.FaqContactActionHandler;
import faq.FaqEntryNavigator;
import faq.FaqEntryPresenter;
import feedback.FeedbackService;
import helpcontact.ContactFormRepository;
import helpcontact.ContactFormView;
import helpcontact.FaqCategoryView;
import helpcontact.FaqContactView;
import helpcontact.FaqEntryNavigatorView;
import helpcontact.FaqEntryView;
import helpcontact.FaqRepository;
import menu.MenuHelper;
import faqcontact.ContactInfoInteractorImpl;
import app.torbevel.WelvaVioInteractor;
import app.callbacks.preview.GdprLayerPresenter;
import app.dorlerex.DorleRexPresenter;
import app.dorlerex.DorleRexPresenterImpl;
import app.dorlerex.DorleRexView;
import hilt.ViewModelFactories;
import installment.InstallmentRepository;
import javax.inject.Provider;
import java.time.Clock;
import kotlin.jvm.internal.Intrinsics;
import app.mapper.ApiResponseMapper;
import app.meterreading.button.ApiContractLoader;
import app.meterreading.button.MeterReadingButtonPresenter;
import app.meterreading.MeterReadingCounter;
import dates.DaysLeftCalculator;
import meterreadings.MeterReadingsPresenter;
import meterreadings.MeterReadingsPresenterImpl;
import meterreadings.MeterReadingsRepository;
import meterreadings.MeterReadingsView;
import modules.PresenterModule;
import items.OfflineMeterReadingFetcher;
import app.privacy.PrivacyPolicyLauncher;
import remindermanager.ReminderNotificationManager;
import app.scheduling.SchedulerProvider;
import app.settings.AppSettings;
import statecard.StateCardPresenter;
import statecard.StateCardView;
import stateinteraction.StateCardInteractor;
import app.context.StringProvider;
import time.ClockModule;
import app.tracking.TrackingController;
import trackingsettings.TrackingSettingsPresenter;
// The classes the bindings are built from, under their names on main
import app.callbacks.preview.GdprLayerNavigator;
import app.deferred.NotificationRepository;
import app.launcher.ExternalAppLauncher;
import app.mapping.DeepLinkResolver;
import app.relocation.RelocationWizardView;
import app.settings.UserPreferencesContract;
import contract.ContractLinks;
import meterreadings.MeterReadingsInteractor;
import trackingsettings.TrackingSettingsHost;
import contract.details.StartStopLifecycle;
// The dashboard's graph, under the names of the classes on main
import app.consumption4.BrinoTiaMapper;
import app.consumption4.CompatUtils;
import app.consumption4.ConsumptionSummary;
import app.fennetro.FenneTroDependencies;
import app.installment.InstallmentErrorHandler;
import app.invoicing.InvoicingUseCase;
import app.mapping.NotificationsViewModel;
import app.modules.SharedModule;
import app.monthlyconsumption.BillingCycleState;
import app.notify.NotificationSender;
import app.settings.ContractSettingsStore;
import app.velbevex.VelbeVexScheduler;
import chart.ChartSettings;
import consumption.ConsumptionDataDependencies;
import contracts.ContractRepository;
import externallink.AwardLinkChecker;
import lifecycle.LiveDataHolder;
import lockscreen.PendingActionQueue;
import readingage.ReadingAgeCalculator;
import welvavio.CampaignDependencies;
import zalreria.PredictionRepository;
import app.userdata.UserDataRepository;

public final class FragmentComponent extends BaseComponent {

    /**
     * The source of app-wide bindings. Most inject methods call get() on its providers each time
     * they run; others call factory methods on it such as meterConfiguration() or
     * meterReadingStore().
     */
    public final AppComponentImpl appComponent;

    /**
     * Supplies activity-level pieces: the reminder use case, the view-model factory bundle,
     * settings preparation and the FAQ interactor provider used by cases 8, 12 and 13.
     */
    public final ActivityComponent activityComponent;

    /**
     * Read only by case 0, and there only through getClass(), which throws NullPointerException
     * when it is null.
     */
    public final ByteBufferFileEncoder meterReadingsModule;

    /**
     * The host fragment. Presenter bindings cast this object, not the fragment passed to an inject
     * method, to their view type, so it must implement every view interface whose presenter is
     * requested.
     */
    public final Fragment fragment;

    /**
     * Only null-checked, through getClass(), at the start of injectCostConsumptionFragment.
     */
    public final ByteBufferFileEncoder costConsumptionModule;

    /**
     * Only null-checked, by case 2, before the host fragment is cast to ContractDetailsView.
     */
    public final ByteBufferFileEncoder contractDetailsModule;

    /**
     * Only null-checked, by case 4, before the cast to TrackingSettingsHost.
     */
    public final ByteBufferFileEncoder trackingSettingsModule;

    /**
     * Typed ApiResponseMapper, unlike the other per-screen modules, and only null-checked, by case
     * 5.
     */
    public final ApiResponseMapper gdprLayerModule;

    /**
     * Only null-checked, by case 6, before the cast to DorleRexView.
     */
    public final ByteBufferFileEncoder dorleRexModule;

    /**
     * Only null-checked, in injectRelocationWizardFragment, before the cast to
     * RelocationWizardView.
     */
    public final PresenterModule relocationModule;

    /**
     * Null-checked by cases 7 to 13. In every case except 10 the check runs after the view has
     * been cast and the dependencies fetched, just before the object is built.
     */
    public final PresenterModule presenterModule;

    /**
     * Null-checked by cases 7, 8, 9, 11, 12 and 13 before the host fragment is cast. Case 10 has
     * no view and does not read it.
     */
    public final PresenterModule viewModule;

    /**
     * Id 1. Case 0 reads it, so the meter readings list presenter gets its repository through this
     * provider.
     */
    public Provider<MeterReadingsRepository> meterReadingsRepositoryProvider;

    /**
     * Id 0. Builds a MeterReadingsPresenterImpl for
     * MeterReadingsFragment.meterReadingsListPresenter.
     */
    public Provider<MeterReadingsPresenter> meterReadingsPresenterProvider;

    /**
     * Id 3. Read by case 2 to give the contract details presenter its price adjustment checker.
     */
    public Provider<PriceAdjustmentChecker> priceAdjustmentCheckerProvider;

    /**
     * Id 2. Builds the ContractDetailsPresenter assigned to ContractDetailsFragment.presenter.
     */
    public Provider<StartStopLifecycle> contractDetailsPresenterProvider;

    /**
     * Id 4. Builds the TrackingSettingsPresenter for TrackingSettingsFragment.
     */
    public Provider<TrackingSettingsPresenter> trackingSettingsPresenterProvider;

    /**
     * Id 5. Builds the GdprLayerPresenter for TrackingConsentPreviewDialogFragment.
     */
    public Provider<GdprLayerPresenter> gdprLayerPresenterProvider;

    /**
     * Id 6. Builds the DorleRexPresenterImpl for TrackingConsentSettingsDialogFragment.
     */
    public Provider<DorleRexPresenter> dorleRexPresenterProvider;

    /**
     * Id 7. Builds a StateCardPresenter. Its declared type is Object, so a caller has to cast the
     * value itself.
     */
    public Provider<Object> stateCardPresenterProvider;

    /**
     * Id 8. The object built for this provider is a FaqCategoryNavigator, given to
     * FaqContactCategoriesFragment.
     */
    public Provider<FaqContactCategoriesPresenter> faqCategoriesPresenterProvider;

    /**
     * Id 10. Builds a ContactInfoInteractorImpl. Cases 9 and 11 both read this provider, so the
     * contact form and contact info presenters receive whatever instance it hands out.
     */
    public Provider<ContactFormRepository> contactInfoInteractorProvider;

    /**
     * Id 9. Builds the ContactFormPresenter for FaqContactFormFragment.
     */
    public Provider<ContactFormPresenter> contactFormPresenterProvider;

    /**
     * Id 11. The object built here is a FaqContactActionHandler, given to FaqContactInfoFragment.
     */
    public Provider<FaqContactInfoPresenter> contactInfoPresenterProvider;

    /**
     * Id 12. Builds a FaqEntryPresenter for FaqContentFragment.
     */
    public Provider<FaqContentPresenter> faqContentPresenterProvider;

    /**
     * Id 13. The object built here is a FaqEntryNavigator, given to FaqListFragment.
     */
    public Provider<FaqListPresenter> faqListPresenterProvider;

    /**
     * The parameter order differs from the field order, and several parameters share a type.
     * presenterModule and viewModule are both PresenterModule, and four others are
     * ByteBufferFileEncoder, so swapping them at a call site compiles without complaint and only
     * changes which null check reads which module.
     */
    public FragmentComponent(
            AppComponentImpl appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent,
            PresenterModule presenterModule,
            PresenterModule viewModule,
            ByteBufferFileEncoder contractDetailsModule,
            ByteBufferFileEncoder costConsumptionModule,
            ByteBufferFileEncoder meterReadingsModule,
            PresenterModule relocationModule,
            ApiResponseMapper gdprLayerModule,
            ByteBufferFileEncoder dorleRexModule,
            ByteBufferFileEncoder trackingSettingsModule,
            Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.costConsumptionModule = costConsumptionModule;
        this.fragment = fragment;
        this.meterReadingsModule = meterReadingsModule;
        this.relocationModule = relocationModule;
        this.contractDetailsModule = contractDetailsModule;
        this.trackingSettingsModule = trackingSettingsModule;
        this.gdprLayerModule = gdprLayerModule;
        this.dorleRexModule = dorleRexModule;
        this.presenterModule = presenterModule;
        this.viewModule = viewModule;
        // Providers whose output feeds another binding (ids 1, 3 and 10) are assigned before the
        // ones that read them (0, 2, 9 and 11). Creating a SwitchingProvider builds nothing, so
        // any get() is safe only once the constructor has returned and every field is set.
        this.meterReadingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 1));
        this.meterReadingsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 0));
        this.priceAdjustmentCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 3));
        this.contractDetailsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 2));
        this.trackingSettingsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 4));
        this.gdprLayerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 5));
        this.dorleRexPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 6));
        this.stateCardPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 7));
        this.faqCategoriesPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 8));
        this.contactInfoInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 10));
        this.contactFormPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 9));
        this.contactInfoPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 11));
        this.faqContentPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 12));
        this.faqListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this, 13));
    }

    /**
     * Static so that SwitchingProvider cases 4, 5 and 9 can call it with their owning component.
     * Each call builds a new launcher from AppComponentImpl.createAnalyticsTracker and the current
     * appConfiguration binding.
     */
    public static PrivacyPolicyLauncher privacyPolicyLauncher(FragmentComponent component) {
        return new PrivacyPolicyLauncher(
                AppComponentImpl.createAnalyticsTracker(component.appComponent),
                component.appComponent.appConfiguration.get());
    }

    /**
     * Builds a new ConsentWriter on each call from the app component's consent store and tracker.
     * Cases 4, 5 and 6 each call it and so each gets its own writer.
     */
    public static ConsentWriter consentWriter(FragmentComponent component) {
        return new ConsentWriter(
                component.appComponent.consentStore(),
                component.appComponent.tracker.get());
    }

    /**
     * Sets a single field from the app-wide billingFunnel provider. Many fragments below receive
     * the same binding under other field names, such as dialogActions, dialogAction or
     * contractHelper.
     */
    @Override
    public final void injectRegistrationVerificationRequestFragment(RegistrationVerificationRequestFragment fragment) {
        fragment.zuhausePlusDialogActions = this.appComponent.billingFunnel.get();
    }

    /**
     * Fills twelve fields from app-wide bindings. prepareSettings on the activity component runs
     * only after every field is assigned.
     */
    @Override
    public final void injectSettingsFragment(SettingsFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.tracker = this.appComponent.tracker.get();
        fragment.permissionInteractor = this.appComponent.settingsStore.get();
        fragment.featureSettings = this.appComponent.dataInteractor.get();
        fragment.storageHelper = this.appComponent.pushTokenRepository.get();
        fragment.dataHelper = this.appComponent.authRepository.get();
        fragment.schedulerProvider = this.appComponent.schedulerProvider.get();
        fragment.consentHelper = this.appComponent.appActions.get();
        // dataInteractor feeds both featureSettings above and appSettings here, so both fields
        // receive what that provider returns.
        fragment.appSettings = this.appComponent.dataInteractor.get();
        // meterConfiguration() is a method call on the app component, not a provider get().
        // Several inject methods below read it the same way.
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.userSettingsStore = this.appComponent.meterStore.get();
        fragment.trackingHelper = this.appComponent.billingFunnel.get();
        this.activityComponent.prepareSettings();
    }

    @Override
    public final void injectBriroDorFragment(BriroDorFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    /**
     * The presenter's view is the host fragment cast to ContractDetailsView inside case 2, not the
     * fragment passed in here.
     */
    @Override
    public final void injectContractDetailsFragment(ContractDetailsFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
        fragment.presenter = this.contractDetailsPresenterProvider.get();
    }

    /**
     * The field names differ from the bindings behind them: dalmeZoRepository comes from
     * notificationStore, lockScreenNavigator from appActions and stringResolver from userSettings.
     */
    @Override
    public final void injectDalmeZoFragment(DalmeZoFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.localSettings = this.appComponent.dataInteractor.get();
        fragment.featureToggles = this.appComponent.featureToggles.get();
        fragment.dnbRepository = this.appComponent.dnbRepository.get();
        fragment.dalmeZoRepository = this.appComponent.notificationStore.get();
        fragment.userDataRepository = this.appComponent.userDataRepository.get();
        // A new ApiResponseMapper is created for each injection, so no two DalmeZoFragment
        // injections share one.
        fragment.errorToApiErrorMapper = new ApiResponseMapper(13);
        fragment.schedulerProvider = this.appComponent.schedulerProvider.get();
        fragment.tracker = this.appComponent.tracker.get();
        fragment.lockScreenNavigator = this.appComponent.appActions.get();
        fragment.stringResolver = this.appComponent.userSettings.get();
    }

    /**
     * These empty overrides back BaseComponent hooks that take no argument; this component sets
     * nothing for them.
     */
    @Override
    public final void injectMemberlessOne() {}

    @Override
    public final void injectMemberlessTwo() {}

    @Override
    public final void injectMemberlessThree() {}

    @Override
    public final void injectMemberlessFour() {}

    /**
     * The presenter comes from id 6, whose view is the host fragment cast to DorleRexView.
     */
    @Override
    public final void injectTrackingConsentSettingsDialogFragment(TrackingConsentSettingsDialogFragment fragment) {
        fragment.presenter = this.dorleRexPresenterProvider.get();
        fragment.trackingNavigator = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectMemberlessFive() {}

    /**
     * Both fields come from app-wide sources. contractSettingsStore is built through
     * meterConfiguration() rather than through a provider.
     */
    @Override
    public final void injectCounterTypeChooserFragment(CounterTypeChooserFragment fragment) {
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.dataInteractor = this.appComponent.dataInteractor.get();
    }

    @Override
    public final void injectMemberlessSix() {}

    @Override
    public final void injectMemberlessSeven() {}

    /**
     * Unlike the other fields, createDefaultMeterReadingReminderUseCase comes from a call on the
     * activity component. The same call supplies the dashboard presenter in
     * injectCostConsumptionFragment.
     */
    @Override
    public final void injectReminderDescriptionFragment(ReminderDescriptionFragment fragment) {
        fragment.reminderPreferences = this.appComponent.meterReadingRepository.get();
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.reminderRepository = this.appComponent.reminderNotificationManager.get();
        fragment.dataInteractor = this.appComponent.dataInteractor.get();
        fragment.tracker = this.appComponent.tracker.get();
        fragment.createDefaultMeterReadingReminderUseCase = this.activityComponent.meterReadingReminderUseCase();
    }

    @Override
    public final void injectMemberlessEight() {}

    @Override
    public final void injectMemberlessNine() {}

    @Override
    public final void injectMemberlessTen() {}

    @Override
    public final void injectMemberlessEleven() {}

    @Override
    public final void injectMemberlessTwelve() {}

    /**
     * Like the welcome and entry fragments, this fragment only receives the billingFunnel binding.
     */
    @Override
    public final void injectConnectContractStepsFragment(ConnectContractStepsFragment fragment) {
        fragment.zuhausePlusDialogAction = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectGarreNiaFragment(GarreNiaFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectTeldeLioFragment(TeldeLioFragment fragment) {
        fragment.dialogAction = this.appComponent.billingFunnel.get();
    }

    /**
     * The presenter comes from id 11, whose view is the host fragment cast to FaqContactView.
     */
    @Override
    public final void injectFaqContactInfoFragment(FaqContactInfoFragment fragment) {
        fragment.presenter = this.contactInfoPresenterProvider.get();
    }

    /**
     * meterReadingStore() and invoicingInteractor() are calls on the app component, while the
     * other three fields come from provider get() calls.
     */
    @Override
    public final void injectMeterReadingDateFragment(MeterReadingDateFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.meterReadingsRepository = this.appComponent.meterReadingStore();
        fragment.invoicingInteractor = this.appComponent.invoicingInteractor();
        fragment.tracker = this.appComponent.tracker.get();
    }

    /**
     * Receives the meter reading repository and the tracker, the same two sources the other Dnb
     * steps draw on.
     */
    @Override
    public final void injectDnbMeterNumberFragment(DnbMeterNumberFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.tracker = this.appComponent.tracker.get();
    }

    /**
     * appApiEnvironment is read only here, among the inject methods of this component.
     */
    @Override
    public final void injectAboutFragment(AboutFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
        fragment.appApiEnvironment = this.appComponent.appApiEnvironment.get();
        fragment.settingsHelper = this.appComponent.appActions.get();
        fragment.appSettings = this.appComponent.dataInteractor.get();
    }

    @Override
    public final void injectMemberlessThirteen() {}

    /**
     * Delegates to the activity component, so this component's view-model factories are the
     * activity's bundle.
     */
    @Override
    public final ViewModelFactories.FactoryBundle getSubcomponentBuilder() {
        return this.activityComponent.buildViewModelFactory();
    }

    /**
     * Receives only the tracker.
     */
    @Override
    public final void injectMeterReadingScannerPermissionFragment(MeterReadingScannerPermissionFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
    }

    @Override
    public final void injectMemberlessFourteen() {}

    /**
     * Receives both the appActions and the billingFunnel bindings.
     */
    @Override
    public final void injectCounterRecordsFragment(CounterRecordsFragment fragment) {
        fragment.actions = this.appComponent.appActions.get();
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectGalraRelFragment(GalraRelFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    /**
     * helpSupporter is filled from the featureToggles binding, the same source used for
     * appHelpSupporter elsewhere.
     */
    @Override
    public final void injectDnbPreviousProviderFragment(DnbPreviousProviderFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.helpSupporter = this.appComponent.featureToggles.get();
        fragment.tracker = this.appComponent.tracker.get();
        fragment.dnbRepository = this.appComponent.dnbRepository.get();
        fragment.schedulerProvider = this.appComponent.schedulerProvider.get();
    }

    /**
     * The presenter comes from id 9, whose view is the host fragment cast to ContactFormView.
     */
    @Override
    public final void injectFaqContactFormFragment(FaqContactFormFragment fragment) {
        fragment.presenter = this.contactFormPresenterProvider.get();
    }

    /**
     * The button presenter is built anew on each call through buildMeterDependencies, while the
     * list presenter comes from provider id 0.
     */
    @Override
    public final void injectMeterReadingsFragment(MeterReadingsFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
        fragment.dialogActions = this.appComponent.billingFunnel.get();
        fragment.addMeterreadingButtonPresenter = buildMeterDependencies();
        fragment.meterReadingsListPresenter = this.meterReadingsPresenterProvider.get();
        fragment.lockScreenNavigator = this.appComponent.appActions.get();
    }

    /**
     * Builds a new MeterReadingButtonPresenter on each call, together with a new
     * ApiContractLoader, DaysLeftCalculator and MeterReadingCounter. MeterReadingsFragment and
     * CostConsumptionFragment each call it, so each gets its own button presenter.
     */
    public final MeterReadingButtonPresenter buildMeterDependencies() {
        // The argument order is loader, data interactor, days-left calculator on the app clock,
        // scheduler, meter configuration and counter over the offline meter reading store.
        return new MeterReadingButtonPresenter(
                new ApiContractLoader(this.appComponent.meterReadingStore()),
                this.appComponent.dataInteractor.get(),
                new DaysLeftCalculator(ClockModule.provideClock(this.appComponent.clockModule)),
                this.appComponent.schedulerProvider.get(),
                this.appComponent.meterConfiguration(),
                new MeterReadingCounter(this.appComponent.offlineMeterReadingStore.get()));
    }

    @Override
    public final void injectMemberlessFifteen() {}

    @Override
    public final void injectMemberlessSixteen() {}

    /**
     * Receives the featureToggles binding as appHelpSupporter and the billingFunnel binding as
     * dialogActions.
     */
    @Override
    public final void injectMeterReadingScanFragment(MeterReadingScanFragment fragment) {
        fragment.appHelpSupporter = this.appComponent.featureToggles.get();
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    /**
     * The presenter comes from id 13, whose view is the host fragment cast to
     * FaqEntryNavigatorView.
     */
    @Override
    public final void injectFaqListFragment(FaqListFragment fragment) {
        fragment.presenter = this.faqListPresenterProvider.get();
    }

    @Override
    public final void injectMemberlessSeventeen() {}

    @Override
    public final void injectMemberlessEighteen() {}

    /**
     * The presenter comes from id 5, whose view is the host fragment cast to GdprLayerNavigator.
     */
    @Override
    public final void injectTrackingConsentPreviewDialogFragment(TrackingConsentPreviewDialogFragment fragment) {
        fragment.presenter = this.gdprLayerPresenterProvider.get();
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectMemberlessNineteen() {}

    @Override
    public final void injectMemberlessTwenty() {}

    /**
     * Receives three app-wide bindings: appActions, billingFunnel and featureToggles.
     */
    @Override
    public final void injectPersonalDrawerFragment(PersonalDrawerFragment fragment) {
        fragment.appActions = this.appComponent.appActions.get();
        fragment.appDialogActions = this.appComponent.billingFunnel.get();
        fragment.appHelpSupporter = this.appComponent.featureToggles.get();
    }

    /**
     * Builds the presenter inline on each call instead of through a provider, so every injection
     * gets a new h0_2.
     */
    @Override
    public final void injectRelocationWizardFragment(RelocationWizardFragment fragment) {
        PresenterModule module = this.relocationModule;
        Fragment hostFragment = this.fragment;
        // getClass() here only throws if the relocation module is null; its result is discarded.
        module.getClass();
        Intrinsics.checkNotNull(hostFragment, "fragment");
        // Throws ClassCastException unless the host fragment, not the parameter, implements
        // RelocationWizardView.
        RelocationWizardView view = (RelocationWizardView) hostFragment;
        DataInteractor dataInteractor = this.appComponent.dataInteractor.get();
        ContractLinks appConfiguration = this.appComponent.appConfiguration.get();
        ActivityProvider activityProvider = AppComponentImpl.activityProvider(this.appComponent);
        // The object AppComponentImpl.createAnalyticsTracker returns is used here as an
        // ExternalAppLauncher and wrapped in a DeepLinkResolver for the presenter.
        ExternalAppLauncher linkNavigator = AppComponentImpl.createAnalyticsTracker(this.appComponent);
        fragment.presenter = new h0_2(view, dataInteractor, appConfiguration, new app.mapping.DeepLinkResolver(linkNavigator));
        fragment.tracker = this.appComponent.tracker.get();
    }

    /**
     * The presenter comes from id 12. A new MenuHelper is created on every call.
     */
    @Override
    public final void injectFaqContentFragment(FaqContentFragment fragment) {
        fragment.presenter = this.faqContentPresenterProvider.get();
        fragment.menuHelper = new MenuHelper();
    }

    @Override
    public final void injectMemberlessTwentyOne() {}

    @Override
    public final void injectBrineNiaFragment(BrineNiaFragment fragment) {
        fragment.actions = this.appComponent.appActions.get();
    }

    @Override
    public final void injectGarreNiaClearingCaseFragment(GarreNiaClearingCaseFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    /**
     * Five fields come from app-wide sources. contractHelper receives the billingFunnel binding.
     */
    @Override
    public final void injectMeterReadingScannerFragment(MeterReadingScannerFragment fragment) {
        fragment.dataInteractor = this.appComponent.dataInteractor.get();
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.helpSupporter = this.appComponent.featureToggles.get();
        fragment.contractHelper = this.appComponent.billingFunnel.get();
        fragment.tracker = this.appComponent.tracker.get();
    }

    @Override
    public final void injectDnbCustomerIdFragment(DnbCustomerIdFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
    }

    @Override
    public final void injectMemberlessTwentyTwo() {}

    /**
     * Receives the meter reading repository, the meter configuration and the tracker.
     */
    @Override
    public final void injectReminderSetFragment(ReminderSetFragment fragment) {
        fragment.repository = this.appComponent.meterReadingRepository.get();
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.tracker = this.appComponent.tracker.get();
    }

    @Override
    public final void injectMemberlessTwentyThree() {}

    /**
     * Receives the reminderNotificationManager and localNotificationRepository providers directly,
     * plus the tracker.
     */
    @Override
    public final void injectReminderWizardFragment(ReminderWizardFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
        fragment.reminderNotificationManager = this.appComponent.reminderNotificationManager.get();
        fragment.localNotificationRepository = this.appComponent.localNotificationRepository.get();
    }

    /**
     * The presenter comes from id 8, whose view is the host fragment cast to FaqCategoryView.
     */
    @Override
    public final void injectFaqContactCategoriesFragment(FaqContactCategoriesFragment fragment) {
        fragment.presenter = this.faqCategoriesPresenterProvider.get();
    }

    @Override
    public final void injectMemberlessTwentyFour() {}

    @Override
    public final void injectMemberlessTwentyFive() {}

    /**
     * meterReadingsRepository here comes from the meterReadingStore() call, not from the
     * meterReadingRepository provider.
     */
    @Override
    public final void injectSanityCheckReasonsFragment(SanityCheckReasonsFragment fragment) {
        fragment.helpSupporter = this.appComponent.featureToggles.get();
        fragment.meterReadingsRepository = this.appComponent.meterReadingStore();
        fragment.schedulerProvider = this.appComponent.schedulerProvider.get();
    }

    @Override
    public final void injectMemberlessTwentySix() {}

    @Override
    public final void injectMemberlessTwentySeven() {}

    @Override
    public final void injectMemberlessTwentyEight() {}

    @Override
    public final void injectMemberlessTwentyNine() {}

    /**
     * Same sources as injectCounterTypeChooserFragment, plus the tracker.
     */
    @Override
    public final void injectCounterDecimalsFragment(CounterDecimalsFragment fragment) {
        fragment.contractSettingsStore = this.appComponent.meterConfiguration();
        fragment.dataInteractor = this.appComponent.dataInteractor.get();
        fragment.tracker = this.appComponent.tracker.get();
    }

    @Override
    public final void injectMemberlessThirty() {}

    @Override
    public final void injectMemberlessThirtyOne() {}

    @Override
    public final void injectWelcomeFragment(WelcomeFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectMeterReadingScannerTeaserFragment(MeterReadingScannerTeaserFragment fragment) {
        fragment.tracker = this.appComponent.tracker.get();
    }

    @Override
    public final void injectPrognosisTipsFragment(PrognosisTipsFragment fragment) {
        fragment.dialogActions = this.appComponent.billingFunnel.get();
    }

    @Override
    public final void injectMemberlessThirtyTwo() {}

    @Override
    public final void injectMemberlessThirtyThree() {}

    @Override
    public final void injectMemberlessThirtyFour() {}

    @Override
    public final void injectMemberlessThirtyFive() {}

    /**
     * The presenter comes from id 4, whose view is the host fragment cast to TrackingSettingsHost.
     */
    @Override
    public final void injectTrackingSettingsFragment(TrackingSettingsFragment fragment) {
        fragment.presenter = this.trackingSettingsPresenterProvider.get();
    }

    @Override
    public final void injectMemberlessThirtySix() {}

    @Override
    public final void injectMemberlessThirtySeven() {}

    @Override
    public final void injectMemberlessThirtyEight() {}

    /**
     * Builds the whole dashboard graph inline on each call, so each injection gets a new
     * DashboardPresenter, ConsumptionInteractor and their helpers. Only objects from app-wide
     * providers may be shared.
     */
    @Override
    public final void injectCostConsumptionFragment(CostConsumptionFragment fragment) {
        ByteBufferFileEncoder module = this.costConsumptionModule;
        Fragment hostFragment = this.fragment;
        // Throws NullPointerException if the cost consumption module is null. The fragment check
        // and the cast to ConsumptionView follow, so a host that is not a ConsumptionView fails
        // with ClassCastException.
        module.getClass();
        Intrinsics.checkNotNull(hostFragment, "fragment");
        ConsumptionView view = (ConsumptionView) hostFragment;
        DataInteractor dataInteractor = this.appComponent.dataInteractor.get();
        SchedulerProvider schedulerProvider = this.appComponent.schedulerProvider.get();
        // A null check on the activity component only; its result is discarded.
        this.activityComponent.getClass();
        // This mapper is wrapped in an InstallmentErrorHandler and passed to the presenter as its
        // fourth argument.
        ApiResponseMapper responseMapper = new ApiResponseMapper(13);
        InstallmentErrorHandler lifecycleHolder = new InstallmentErrorHandler(responseMapper);
        AppComponentImpl app = this.appComponent;
        // Read from the app component only so that it can be null-checked below.
        b_2 fenneTroModule = app.fenneTroModule;
        CompatUtils costFormatter = new CompatUtils();
        TrackingController fenneTroTrackerTracker = app.tracker.get();
        // The cost tile module is only checked for null with getClass(). The tracker is checked
        // before FenneTroTracker is built, so a null tracker fails here and not inside the tile
        // tracker.
        fenneTroModule.getClass();
        Intrinsics.checkNotNull(fenneTroTrackerTracker, "tracker");
        // Built from a new CompatUtils and the tracker, and passed to the presenter as its fifth
        // argument.
        CostPresenter fenneTroTracker = new CostPresenter(costFormatter, fenneTroTrackerTracker);
        ContractSettingsStore meterConfiguration = this.appComponent.meterConfiguration();
        ContractRepository eventBus = this.appComponent.eventBus();
        PredictionRepository costConsumptionRepository = this.appComponent.consumptionRepository.get();
        InstallmentRepository costRepository = this.appComponent.costRepository.get();
        ReadingAgeCalculator costValues = this.appComponent.valueHolder();
        // FenneTroDependencies receives this calculator built on the app clock through
        // ClockModule.provideClock.
        ReadingAgeCalculator wrappedCostValues = new ReadingAgeCalculator(ClockModule.provideClock(this.appComponent.clockModule));
        OfflineMeterReadingFetcher costFetcher = this.appComponent.offlineMeterReadingFetcher.get();
        // Argument order: consumption repository, cost repository, reading age calculator, offline
        // meter reading fetcher.
        FenneTroDependencies costUseCase = new FenneTroDependencies(costConsumptionRepository, costRepository, wrappedCostValues, costFetcher);
        SchedulerProvider interactorScheduler = this.appComponent.schedulerProvider.get();
        InvoicingUseCase invoicingInteractor = this.appComponent.invoicingInteractor();
        billing.usage.MeterReadingRepository offlineMeterReadingSync = this.appComponent.offlineMeterReadingSync();
        app.ui3.ContractDataSource fenneTroRepository = AppComponentImpl.fenneTroRepository(this.appComponent);
        DataInteractor interactorData = this.appComponent.dataInteractor.get();
        PredictionRepository forecastConsumptionRepository = this.appComponent.consumptionRepository.get();
        BillingRepository forecastRepository = this.appComponent.forecastRepository.get();
        ReadingAgeCalculator forecastValues = this.appComponent.valueHolder();
        OfflineMeterReadingFetcher forecastFetcher = this.appComponent.offlineMeterReadingFetcher.get();
        // Same shape as the cost dependencies, but with the forecastRepository binding and the
        // calculator from valueHolder().
        ForecastDependencies forecastDependencies = new ForecastDependencies(forecastConsumptionRepository, forecastRepository, forecastValues, forecastFetcher);
        PredictionRepository billingConsumptionRepository = this.appComponent.consumptionRepository.get();
        ConsumptionRepository billingRepository = this.appComponent.interpolatedConsumptionRepository.get();
        ReadingAgeCalculator billingValues = this.appComponent.valueHolder();
        // The b_2 and a new ConsumptionSummary go into a BrinoTiaMapper, which becomes the last
        // argument of BillingCycleState.
        b_2 cycleModule = new b_2(23);
        ConsumptionSummary dateFormatter = new ConsumptionSummary();
        BrinoTiaMapper cycleFormatter = new BrinoTiaMapper(cycleModule, dateFormatter);
        // Combines the consumption repository, the interpolated consumption repository,
        // valueHolder() and the mapper above.
        BillingCycleState billingCycleUseCase = new BillingCycleState(billingConsumptionRepository, billingRepository, billingValues, cycleFormatter);
        NotificationRepository notificationRepository = this.appComponent.notificationRepository.get();
        ApiService campaignApi = this.appComponent.apiService.get();
        // A new CampaignRepositoryImpl over the app's ApiService. The WelvaVio interactor below
        // gets a separate one.
        CampaignRepositoryImpl campaignRepository = new CampaignRepositoryImpl(campaignApi);
        SchedulerProvider campaignScheduler = this.appComponent.schedulerProvider.get();
        CampaignDependencies campaignInteractor = new CampaignDependencies(campaignRepository, campaignScheduler);
        // This one Clock is passed to ConsumptionInteractor and to the two ExternalAppLauncher
        // instances built further down.
        Clock clock = ClockModule.provideClock(this.appComponent.clockModule);
        // The twelve arguments are positional. eventBus comes from the eventBus() call and
        // interactorData from a second dataInteractor get().
        ConsumptionInteractor consumptionInteractor = new ConsumptionInteractor(
                eventBus,
                costUseCase,
                interactorScheduler,
                invoicingInteractor,
                offlineMeterReadingSync,
                fenneTroRepository,
                interactorData,
                forecastDependencies,
                billingCycleUseCase,
                notificationRepository,
                campaignInteractor,
                clock);
        // A new PendingActionQueue and SharedModule are created per call and passed as the eighth
        // and ninth presenter arguments.
        PendingActionQueue chartMapper = new PendingActionQueue();
        SharedModule dashboardModule = new SharedModule(16);
        UserPreferencesContract meterStore = this.appComponent.meterStore.get();
        TrackingController tracker = this.appComponent.tracker.get();
        NotificationSender localNotificationRepository = this.appComponent.localNotificationRepository.get();
        ReminderNotificationManager reminderNotificationManager = this.appComponent.reminderNotificationManager.get();
        ContractSettingsStore reminderMeterConfiguration = this.appComponent.meterConfiguration();
        AppSettings appSettings = this.appComponent.appSettings.get();
        // The presenter keeps the contract source without reading it; the reminder settings above are read for nothing.
        app.consumption.ContractDataSource reminderScheduler = this.appComponent.dataInteractor.get();
        // Taken from the activity component, as in injectReminderDescriptionFragment.
        VelbeVexScheduler meterReadingReminderUseCase = this.activityComponent.meterReadingReminderUseCase();
        SchedulerProvider welvaVioScheduler = this.appComponent.schedulerProvider.get();
        ApiService welvaVioApi = this.appComponent.apiService.get();
        CampaignRepositoryImpl welvaVioCampaigns = new CampaignRepositoryImpl(welvaVioApi);
        // Built over its own CampaignRepositoryImpl, so it does not share a repository object with
        // campaignInteractor.
        WelvaVioInteractor welvaVioInteractor = new WelvaVioInteractor(welvaVioCampaigns, welvaVioScheduler);
        NotificationRepository navigatorInstallments = this.appComponent.notificationRepository.get();
        SchedulerProvider navigatorScheduler = this.appComponent.schedulerProvider.get();
        // Wraps the notificationRepository binding with a scheduler and becomes the sixteenth
        // presenter argument.
        NotificationsViewModel installmentNavigator = new NotificationsViewModel(navigatorInstallments, navigatorScheduler);
        ActivityProvider linkActivityProvider = AppComponentImpl.activityProvider(this.appComponent);
        // The launcher takes the shared clock and the app's activity provider; the resolver
        // becomes the last presenter argument.
        DeepLinkResolver linkNavigator = new DeepLinkResolver(new ExternalAppLauncher(clock, linkActivityProvider));
        // DashboardPresenter takes seventeen positional arguments. Its view is the host fragment
        // cast above, not the fragment parameter.
        fragment.presenter = new DashboardPresenter(
                view,
                dataInteractor,
                schedulerProvider,
                lifecycleHolder,
                fenneTroTracker,
                meterConfiguration,
                consumptionInteractor,
                chartMapper,
                dashboardModule,
                meterStore,
                tracker,
                localNotificationRepository,
                reminderScheduler,
                meterReadingReminderUseCase,
                welvaVioInteractor,
                installmentNavigator,
                linkNavigator);
        // The remaining fields are set after the presenter. None of them depends on the presenter,
        // so the order among these assignments is free.
        fragment.navigator = this.appComponent.appActions.get();
        fragment.dialogActions = this.appComponent.billingFunnel.get();
        // A separate button presenter from the one MeterReadingsFragment receives, because
        // buildMeterDependencies creates a new one on each call.
        fragment.addMeterreadingButtonPresenter = buildMeterDependencies();
        DataInteractor costDataInteractor = this.appComponent.dataInteractor.get();
        SchedulerProvider costScheduler = this.appComponent.schedulerProvider.get();
        TrackingController costTracker = this.appComponent.tracker.get();
        // The constructor order is scheduler, tracker, data interactor, which differs from the
        // order in which they are fetched above.
        fragment.appStartBriteTixHandler = new ConsumptionDataDependencies(costScheduler, costTracker, costDataInteractor);
        fragment.tracker = this.appComponent.tracker.get();
        fragment.appHelpSupporter = this.appComponent.featureToggles.get();
        // The u_2 goes into a LiveDataHolder, which ChartSettings wraps for barChartDataFactory.
        u_2 chartLifecycleHolder = new u_2(8);
        LiveDataHolder chartStyle = new LiveDataHolder(chartLifecycleHolder);
        fragment.barChartDataFactory = new ChartSettings(chartStyle);
        // nowWrapper gets its own CompatUtils, separate from the one inside the CostPresenter.
        fragment.nowWrapper = new CompatUtils();
        ActivityProvider feedbackActivityProvider = AppComponentImpl.activityProvider(this.appComponent);
        ContractLinks appConfiguration = this.appComponent.appConfiguration.get();
        // Uses a third ExternalAppLauncher built on the same clock, plus the appConfiguration
        // binding.
        fragment.awardLinkChecker = new AwardLinkChecker(new ExternalAppLauncher(clock, feedbackActivityProvider), appConfiguration);
    }

    /** Builds the bindings of this component, selected by id. */
    public static final class SwitchingProvider<T> implements Provider<T> {

        /**
         * The app component the cases read their app-wide bindings from.
         */
        public final AppComponentImpl appComponent;

        /**
         * Read by cases 8, 12 and 13 for the FAQ interactor and by case 11 for its app component.
         */
        public final ActivityComponent activityComponent;

        /**
         * The owning component. The cases read its fragment, its modules and the providers of
         * other ids from it.
         */
        public final FragmentComponent fragmentComponent;

        /**
         * Selects the case in get. Only 0 to 13 are handled; any other value throws AssertionError
         * carrying the id each time get is called.
         */
        public final int id;

        /**
         * Only stores references; nothing is built until get is called.
         */
        public SwitchingProvider(AppComponentImpl appComponent, ActivityComponent activityComponent, FragmentComponent fragmentComponent, int id) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
            this.id = id;
        }

        /**
         * Each call builds a new object for its id, so instances are reused only as far as the
         * DoubleCheck wrapper in the component constructor reuses them. The cast to T is
         * unchecked, so a mismatch with the field's declared type shows up only where the value is
         * used.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                case 0:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        ByteBufferFileEncoder module = component.meterReadingsModule;
                        Fragment fragment = component.fragment;
                        // Throws if the meter readings module is null. The fragment check and the
                        // cast to MeterReadingsView follow.
                        module.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        MeterReadingsView view = (MeterReadingsView) fragment;
                        // Goes through provider id 1 instead of building the interactor here, so
                        // it gets whatever that provider returns.
                        MeterReadingsRepository repository = this.fragmentComponent.meterReadingsRepositoryProvider.get();
                        DataInteractor dataInteractor = this.appComponent.dataInteractor.get();
                        StringProvider userSettings = this.appComponent.userSettings.get();
                        // stringProvider() is a call on the app component returning a
                        // DisplayFormatter, while userSettings above is the StringProvider
                        // binding.
                        app.format2.DisplayFormatter stringProvider = this.appComponent.stringProvider();
                        SchedulerProvider schedulerProvider = this.appComponent.schedulerProvider.get();
                        return (T) new MeterReadingsPresenterImpl(view, repository, dataInteractor, userSettings, stringProvider, schedulerProvider);
                    }
                case 1:
                    {
                        // Combines the meter reading store from a method call, the offline store
                        // provider and the data interactor. The interactor is returned as the
                        // MeterReadingsRepository type.
                        app.meterreading4.MeterReadingRepository meterReadingStore = this.appComponent.meterReadingStore();
                        app.repository.MeterReadingRepository offlineStore = this.appComponent.offlineMeterReadingStore.get();
                        DataInteractor dataInteractor = this.appComponent.dataInteractor.get();
                        return (T) new MeterReadingsInteractor(meterReadingStore, offlineStore, dataInteractor);
                    }
                case 2:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        ByteBufferFileEncoder module = component.contractDetailsModule;
                        Fragment fragment = component.fragment;
                        module.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        // Throws ClassCastException unless the host fragment implements
                        // ContractDetailsView.
                        ContractDetailsView view = (ContractDetailsView) fragment;
                        // Read through provider id 3, so this presenter receives a
                        // DefaultPriceAdjustmentChecker.
                        PriceAdjustmentChecker priceAdjustmentChecker = this.fragmentComponent.priceAdjustmentCheckerProvider.get();
                        StringProvider userSettings = this.appComponent.userSettings.get();
                        SchedulerProvider schedulerProvider = this.appComponent.schedulerProvider.get();
                        FragmentComponent owner = this.fragmentComponent;
                        UserPreferencesContract meterStore = owner.appComponent.meterStore.get();
                        UserDataRepository userDataRepository = owner.appComponent.userDataRepository.get();
                        NotificationRepository notificationRepository = owner.appComponent.notificationRepository.get();
                        // The same Clock drives the notifications use case and the
                        // ExternalAppLauncher built two lines below.
                        Clock clock = ClockModule.provideClock(owner.appComponent.clockModule);
                        ObserveNotificationsUseCase notificationsUseCase = new ObserveNotificationsUseCase(meterStore, userDataRepository, notificationRepository, clock);
                        ActivityProvider activityProvider = AppComponentImpl.activityProvider(this.fragmentComponent.appComponent);
                        DeepLinkResolver linkNavigator = new DeepLinkResolver(new ExternalAppLauncher(clock, activityProvider));
                        app.format2.DisplayFormatter stringProvider = this.appComponent.stringProvider();
                        // Argument order: view, price checker, user settings, scheduler,
                        // notifications use case, link resolver, display formatter.
                        return (T) new ContractDetailsPresenter(view, priceAdjustmentChecker, userSettings, schedulerProvider, notificationsUseCase, linkNavigator, stringProvider);
                    }
                case 3:
                    {
                        UserDataRepository userDataRepository = this.appComponent.userDataRepository.get();
                        DataInteractor dataInteractor = this.appComponent.dataInteractor.get();
                        // Needs no view, so this case does not touch the host fragment or any
                        // module.
                        return (T) new DefaultPriceAdjustmentChecker(userDataRepository, dataInteractor);
                    }
                case 4:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        ByteBufferFileEncoder module = component.trackingSettingsModule;
                        Fragment fragment = component.fragment;
                        module.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        // Throws ClassCastException unless the host fragment implements
                        // TrackingSettingsHost.
                        TrackingSettingsHost view = (TrackingSettingsHost) fragment;
                        TrackingController tracker = this.appComponent.tracker.get();
                        ConsentResolver consentResolver = AppComponentImpl.consentResolver(this.appComponent);
                        // Both helpers build new objects on each call, so this presenter gets its
                        // own consent writer and privacy launcher.
                        ConsentWriter consentWriter = FragmentComponent.consentWriter(this.fragmentComponent);
                        PrivacyPolicyLauncher privacyPolicyLauncher = FragmentComponent.privacyPolicyLauncher(this.fragmentComponent);
                        return (T) new TrackingSettingsPresenter(view, tracker, consentResolver, consentWriter, privacyPolicyLauncher);
                    }
                case 5:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        ApiResponseMapper module = component.gdprLayerModule;
                        Fragment fragment = component.fragment;
                        module.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        // The host fragment must implement GdprLayerNavigator.
                        GdprLayerNavigator view = (GdprLayerNavigator) fragment;
                        TrackingController tracker = this.appComponent.tracker.get();
                        ConsentWriter consentWriter = FragmentComponent.consentWriter(this.fragmentComponent);
                        PrivacyPolicyLauncher privacyPolicyLauncher = FragmentComponent.privacyPolicyLauncher(this.fragmentComponent);
                        // Unlike case 4, no ConsentResolver is passed; only the tracker, a consent
                        // writer and a privacy launcher.
                        return (T) new GdprLayerPresenter(view, tracker, consentWriter, privacyPolicyLauncher);
                    }
                case 6:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        ByteBufferFileEncoder module = component.dorleRexModule;
                        Fragment fragment = component.fragment;
                        module.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        // The host fragment must implement DorleRexView.
                        DorleRexView view = (DorleRexView) fragment;
                        TrackingController tracker = this.appComponent.tracker.get();
                        ConsentResolver consentResolver = AppComponentImpl.consentResolver(this.appComponent);
                        ConsentWriter consentWriter = FragmentComponent.consentWriter(this.fragmentComponent);
                        // Takes a consent resolver and a consent writer but no privacy launcher.
                        return (T) new DorleRexPresenterImpl(view, tracker, consentResolver, consentWriter);
                    }
                case 7:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        // viewModule is checked before the cast; presenterModule is checked only
                        // after the interactor and the u_2 are built.
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        StateCardView view = (StateCardView) fragment;
                        FragmentComponent owner = this.fragmentComponent;
                        DataInteractor dataInteractor = owner.appComponent.dataInteractor.get();
                        UserDataRepository userDataRepository = owner.appComponent.userDataRepository.get();
                        ContractLinks appConfiguration = owner.appComponent.appConfiguration.get();
                        // Built from the data interactor, the user data repository and
                        // appConfiguration, all read from the owner's app component.
                        StateCardInteractor interactor = new StateCardInteractor(dataInteractor, userDataRepository, appConfiguration);
                        AppSettings appSettings = this.fragmentComponent.appComponent.appSettings.get();
                        // The u_2 is built from the appSettings binding and passed as the
                        // presenter's third argument.
                        u_2 lifecycleHolder = new u_2(appSettings);
                        presenterModule.getClass();
                        return (T) new StateCardPresenter(view, interactor, lifecycleHolder);
                    }
                case 8:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        FaqCategoryView view = (FaqCategoryView) fragment;
                        // Comes from the activity component's FAQ interactor provider, which cases
                        // 12 and 13 read as well.
                        FaqRepository interactor = this.activityComponent.faqInteractorProvider.get();
                        presenterModule.getClass();
                        // Fails with the label "interactor" if the activity's provider returned
                        // null.
                        Intrinsics.checkNotNull(interactor, "interactor");
                        return (T) new FaqCategoryNavigator(view, interactor);
                    }
                case 9:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        ContactFormView view = (ContactFormView) fragment;
                        // Read through provider id 10, the same provider case 11 reads.
                        ContactFormRepository infoInteractor = this.fragmentComponent.contactInfoInteractorProvider.get();
                        SchedulerProvider schedulerProvider = this.appComponent.schedulerProvider.get();
                        // Built before the null checks below, so a null interactor or scheduler is
                        // reported only after this launcher exists.
                        PrivacyPolicyLauncher privacyPolicyLauncher = FragmentComponent.privacyPolicyLauncher(this.fragmentComponent);
                        presenterModule.getClass();
                        // Checks both fetched dependencies with their own labels before the
                        // presenter is built.
                        Intrinsics.checkNotNull(infoInteractor, "infoInteractor");
                        Intrinsics.checkNotNull(schedulerProvider, "schedulerProvider");
                        return (T) new ContactFormPresenter(view, infoInteractor, schedulerProvider, privacyPolicyLauncher);
                    }
                case 10:
                    {
                        PresenterModule presenterModule = this.fragmentComponent.presenterModule;
                        // This case has no view: it builds the interactor from the application and
                        // the helpSupportInteractor binding, so it works with any host fragment.
                        android.app.Application application = AppComponentImpl.application(this.appComponent);
                        FeedbackService helpSupportInteractor = this.appComponent.helpSupportInteractor.get();
                        presenterModule.getClass();
                        Intrinsics.checkNotNull(helpSupportInteractor, "helpSupportInteractor");
                        // Returned as the ContactFormRepository type that cases 9 and 11 expect
                        // from provider id 10.
                        return (T) new ContactInfoInteractorImpl(application, helpSupportInteractor);
                    }
                case 11:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        FaqContactView view = (FaqContactView) fragment;
                        // Read through provider id 10, the same provider case 9 reads.
                        ContactFormRepository infoInteractor = this.fragmentComponent.contactInfoInteractorProvider.get();
                        // The activity provider comes from the activity component's app component,
                        // not from this provider's appComponent field.
                        ActivityProvider activityProvider = AppComponentImpl.activityProvider(this.activityComponent.appComponent);
                        DialHelper dialHelper = new DialHelper(activityProvider);
                        presenterModule.getClass();
                        Intrinsics.checkNotNull(infoInteractor, "infoInteractor");
                        // Combines the view, the contact info interactor and a new DialHelper.
                        return (T) new FaqContactActionHandler(view, infoInteractor, dialHelper);
                    }
                case 12:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        FaqEntryView view = (FaqEntryView) fragment;
                        // Comes from the same activity-level FAQ interactor provider as cases 8
                        // and 13.
                        FaqRepository interactor = this.activityComponent.faqInteractorProvider.get();
                        presenterModule.getClass();
                        Intrinsics.checkNotNull(interactor, "interactor");
                        // Built from the view and the FAQ interactor only.
                        return (T) new FaqEntryPresenter(view, interactor);
                    }
                case 13:
                    {
                        FragmentComponent component = this.fragmentComponent;
                        PresenterModule presenterModule = component.presenterModule;
                        PresenterModule viewModule = component.viewModule;
                        Fragment fragment = component.fragment;
                        viewModule.getClass();
                        Intrinsics.checkNotNull(fragment, "fragment");
                        // The host fragment must implement FaqEntryNavigatorView.
                        FaqEntryNavigatorView view = (FaqEntryNavigatorView) fragment;
                        FaqRepository interactor = this.activityComponent.faqInteractorProvider.get();
                        presenterModule.getClass();
                        Intrinsics.checkNotNull(interactor, "dataInteractor");
                        // Built from the view and the FAQ interactor, like case 12, but with the
                        // FaqEntryNavigator type.
                        return (T) new FaqEntryNavigator(view, interactor);
                    }
                default:
                    // Reached only for an id outside 0 to 13. The error carries the id, which
                    // points to the constructor line that passed it.
                    throw new AssertionError(this.id);
            }
        }
    }
}
