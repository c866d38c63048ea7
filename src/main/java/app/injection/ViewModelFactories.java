/*
 * Registers every screen ViewModel of the app with the dependency graph held in AppComponentImpl
 * and builds each one on demand. The constructor runs initialize, which creates one
 * SwitchingProvider per screen, each tagged with a fixed integer id, and viewModelFactoryMap then
 * keys those providers by the ViewModel's fully qualified class name. When a provider's get() is
 * called, a switch on its id constructs that ViewModel. Shared objects come from the component's
 * providers, while helper use cases are built afresh, partly through the static create* methods.
 * Ids 45 and 46 produce factory objects rather than ViewModels; they stay out of the map and reach
 * PersonalDrawerViewModel only through the sessionFlowFactory and processFactory fields.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.account.usecase.SignOutUseCase;
import app.account.usecase.CheckAccountUseCase;
import app.account.usecase.LoadSecretTypeUseCase;
import app.account.usecase.ObserveAccountStateUseCase;
import app.account.usecase.ObserveMekSessionUseCase;
import app.account.usecase.PasswordLoginUseCase;
import app.account.usecase.ResendCodeUseCase;
import app.account.usecase.ResendEmailDependencies;
import app.account.usecase.SignInUseCase;
import app.account.usecase.ValidateSecretUseCase;
import app.account.usecase.VerificationDependencies;
import app.launcher.ExternalAppLauncher;
import app.billing.BillingRepository;
import app.campaign.CampaignRepositoryImpl;
import dagger.internal.Preconditions;
import time.ClockModule;
import collect.MapCollector;
import app.consumption4.BrinoTiaMapper;
import app.consumption4.ConsumptionSummary;
import app.consumption4.UserInputParser;
import app.adjust.ApplicationProvider;
import externallink.AwardLinkChecker;
import app.contract.usecase.LoadDnbContractsUseCase;
import app.contract.usecase.ObserveAllContractsUseCase;
import app.contract.usecase.SwitchContractUseCase;
import app.settings.ContractSettingsStore;
import app.dataprivacy.DataPrivacyHandler;
import app.directdebit.PermissionRequester;
import worker.sync.MeterReadingSyncScheduler;
import app.settings.AppSettingsStore;
import helpers.ContractHelper;
import app.costdata.CostDataMapper;
import kotlin.random.Random;
import app.demo.DemoDataSource;
import usecase.DependencyUseCase;
import usecase.LicenseLookup;
import app.launcher.ExternalAppLauncher;
import app.privacy.ExternalLinkLauncher;
import app.pipeline.DataStreamFactory;
import app.pipeline.StreamDependencies;
import app.sharing.SharedFileProvider;
import app.format2.DisplayFormatter;
import app.mapper.ApiResponseMapper;
import app.torbevel.CampaignReactionSender;
import app.torbevel.WelvaVioLinkLauncher;
import app.torbevel.WelvaVioNavigator;
import app.torbevel.WelvaVioRouter;
import billing.installment.DocumentLinkHandler;
import installment.InstallmentCheckUseCase;
import billing.installment.DocumentLinkUseCase;
import billing.installment.GetBrineNiaDataUseCase;
import billing.installment.InvoiceOpenUseCase;
import billing.installment.PeriodHistoryUseCase;
import app.installment2.InstallmentCheckRepository;
import appsupport.AppHelpNavigator;
import app.usecase.AirshipConfigUseCase;
import app.usecase.AirshipMessagesUseCase;
import app.usecase.AirshipStatusUseCase;
import personalmenu.PersonalMenuBuilder;
import app.meterreading3.MeterReadingView2;
import app.meterreading3.MeterReadingViewModel;
import optimization.OptimizationParser;
import app.prognosis.PrognosisCalculator;
import data.DataInteractor;
import app.consumption.MeterReadingSyncPresenter;
import app.velbevex.VelbeVexScheduler;
import reminder.settings.ContractRemover;
import app.login3.SalutationLoader;
import app.login3.SalutationViewModel;
import app.scheduling.SchedulerProvider;
import di.scoping.SingleCheck;
import app.notify.NotificationSender;
import app.communication.OnlineCommunicationViewModel;
import app.registry.StateHolder;
import app.context.StringProvider;
import app.mapping.AppStartupInteractor;
import app.mapping.ExternalUrlLauncher;
import app.mapping.DeepLinkResolver;
import app.mapping.LinkLauncher;
import app.mapping.DalmeZoSync;
import app.privacy.PrivacyPolicyLauncher;
import app.mapping.ProvidersInfoLoader;
import app.mapping.RemoteNotificationsActions;
import app.settings.CustomerRegistrationStore;
import wrappers.SettingsWrapper;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel;
import de.zalnolor.incontrol.application.announcement.AnnouncementViewModel;
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel;
import de.zalnolor.incontrol.application.galvitra.GalviTraViewModel;
import de.zalnolor.incontrol.application.ralneren.RalneRenViewModel;
import de.zalnolor.incontrol.application.brirodor.BriroDorViewModel;
import de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel;
import de.zalnolor.incontrol.application.syteria.SyteRiaViewModel;
import de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewViewModel;
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel;
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragmentViewModel;
import de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel;
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel;
import de.zalnolor.incontrol.application.entry.selmefen.SelmeFenViewModel;
import de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel;
import de.zalnolor.incontrol.application.entry.home.EntryHomeFragmentViewModel;
import de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel;
import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragmentViewModel;
import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;
import de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel;
import de.zalnolor.incontrol.application.entry.lostcredentials.LostCredentialsFragmentViewModel;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel;
import de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel;
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel;
import de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel;
import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel;
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel;
import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel;
import de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel;
import de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel;
import de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel;
import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel;
import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel;
import de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessViewModel;
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel;
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel;
import de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel;
import de.zalnolor.incontrol.application.vallavio.VallaVioViewModel;
import de.zalnolor.incontrol.application.license.LicenseViewModel;
import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel;
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel;
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel;
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel;
import de.zalnolor.incontrol.application.migrateinfo.MigrateInfoViewModel;
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel;
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel;
import de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel;
import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoViewModel;
import de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel;
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel;
import de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel;
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel;
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel;
import de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsViewModel;
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;

/**
 * Overrides viewModelFactoryMap from ViewModelFactoriesBase. All construction logic sits in the
 * nested SwitchingProvider, which reaches back into this object for the component, the static
 * create* helpers and the two factory fields.
 */
public final class ViewModelFactories extends ViewModelFactoriesBase {
  /**
   * The graph every dependency is drawn from. initialize passes this same object to each
   * SwitchingProvider, so inside get() the spellings component.x and
   * viewModelFactories.component.x reach identical providers.
   */
  public final AppComponentImpl component;

  /**
   * Each SwitchingProvider field is declared raw and filled once by initialize with the id that
   * its ViewModel's case in get() handles. The raw type lets the field go straight into the
   * Map<String, Provider<ViewModel>> returned by viewModelFactoryMap without a cast.
   */
  public SwitchingProvider accountActivationProvider;

  public SwitchingProvider allNotificationsProvider;

  public SwitchingProvider announcementProvider;

  public SwitchingProvider connectContractStepsProvider;

  public SwitchingProvider pririRixProvider;

  public SwitchingProvider teldeLioProvider;

  public SwitchingProvider contractAddedProvider;

  public SwitchingProvider galviTraProvider;

  public SwitchingProvider ralneRenProvider;

  public SwitchingProvider mellaFenEditProvider;

  public SwitchingProvider counterRecordsProvider;

  public SwitchingProvider briroDorProvider;

  public SwitchingProvider demoLoadingProvider;

  public SwitchingProvider syteRiaProvider;

  public SwitchingProvider dependencyOverviewProvider;

  public SwitchingProvider selmeFenProvider;

  public SwitchingProvider enbwPortalSwitchProvider;

  public SwitchingProvider entryHomeProvider;

  public SwitchingProvider entryMainProvider;

  public SwitchingProvider ralneTecProvider;

  public SwitchingProvider welvaVioResultProvider;

  public SwitchingProvider welvaVioStepsProvider;

  public SwitchingProvider welvaVioSuccessProvider;

  public SwitchingProvider householdSizeProvider;

  public SwitchingProvider initialLoginMethodProvider;

  public SwitchingProvider installmentChangePausedProvider;

  public SwitchingProvider brineNiaProvider;

  public SwitchingProvider vallaVioProvider;

  public SwitchingProvider licenseProvider;

  public SwitchingProvider loadingProgressProvider;

  public SwitchingProvider loginProvider;

  public SwitchingProvider loginSucceededProvider;

  public SwitchingProvider lostCredentialsProvider;

  public SwitchingProvider magazineDetailProvider;

  public SwitchingProvider magazineListProvider;

  public SwitchingProvider mainLoginMethodProvider;

  public SwitchingProvider garreNiaClearingCaseProvider;

  public SwitchingProvider garreNiaProvider;

  public SwitchingProvider galraRelProvider;

  public SwitchingProvider mekMigrateProvider;

  public SwitchingProvider meterReadingCountersProvider;

  public SwitchingProvider meterReadingScanProvider;

  public SwitchingProvider migrateInfoProvider;

  public SwitchingProvider onboardingProvider;

  /**
   * Unlike the screen fields, this one is typed as a plain Provider and holds a SingleCheck
   * wrapper around the id-45 SwitchingProvider. It is not registered in viewModelFactoryMap; case
   * 44 calls get() on it to hand PersonalDrawerViewModel a MeterReadingViewModel.Factory.
   */
  public Provider<MeterReadingViewModel.Factory> sessionFlowFactory;

  /**
   * Same arrangement as sessionFlowFactory, here around id 46, supplying the
   * MeterReadingSyncPresenter.Factory that case 44 passes on.
   */
  public Provider<MeterReadingSyncPresenter.Factory> processFactory;

  /**
   * Served by id 44, which initialize assigns after the two factory ids 45 and 46. The gap does no
   * harm because the switch in get() matches ids by value, not by position.
   */
  public SwitchingProvider personalDrawerProvider;

  public SwitchingProvider personalMenuProvider;

  public SwitchingProvider previousProviderProvider;

  public SwitchingProvider prognosisCertaintyInfoProvider;

  public SwitchingProvider prognosisCertaintyProvider;

  public SwitchingProvider prognosisConsumptionInfoProvider;

  public SwitchingProvider prognosisConsumptionProvider;

  public SwitchingProvider prognosisForecastInfoProvider;

  public SwitchingProvider prognosisForecastProvider;

  public SwitchingProvider prognosisStepsProvider;

  public SwitchingProvider prognosisTipsProvider;

  public SwitchingProvider lorveNoCheckProvider;

  public SwitchingProvider lorveNoRequestProvider;

  public SwitchingProvider registrationVerificationRequestProvider;

  public SwitchingProvider unsupportedDeviceProvider;

  public SwitchingProvider welcomeProvider;

  /**
   * Construction is cheap. The providers are created here, but every ViewModel and use case is
   * built later, inside SwitchingProvider.get(), each time a provider is asked.
   */
  public ViewModelFactories(AppComponentImpl component, ServiceComponent serviceComponent) {
    // This must be assigned before initialize runs, because initialize hands this.component to
    // every SwitchingProvider. With the two steps reversed, each provider would hold a null
    // component and its first get() would fail with a NullPointerException.
    this.component = component;

    initialize();
  }

  /**
   * The warning suppression covers the raw SwitchingProvider constructions. Each constructor call
   * only stores the component, this factory object and an id, so initialize reads no dependency
   * and builds no ViewModel.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Ids run from 0 to 61, and each must match a case label in SwitchingProvider.get(). A field
    // given an id with no case makes get() throw AssertionError. Two fields given the same id
    // would build the same ViewModel type.
    this.accountActivationProvider = new SwitchingProvider<>(component, this, 0);
    this.allNotificationsProvider = new SwitchingProvider<>(component, this, 1);
    this.announcementProvider = new SwitchingProvider<>(component, this, 2);
    this.connectContractStepsProvider = new SwitchingProvider<>(component, this, 3);
    this.pririRixProvider = new SwitchingProvider<>(component, this, 4);
    this.teldeLioProvider = new SwitchingProvider<>(component, this, 5);
    this.contractAddedProvider = new SwitchingProvider<>(component, this, 6);
    this.galviTraProvider = new SwitchingProvider<>(component, this, 7);
    this.ralneRenProvider = new SwitchingProvider<>(component, this, 8);
    this.mellaFenEditProvider = new SwitchingProvider<>(component, this, 9);
    this.counterRecordsProvider = new SwitchingProvider<>(component, this, 10);
    this.briroDorProvider = new SwitchingProvider<>(component, this, 11);
    this.demoLoadingProvider = new SwitchingProvider<>(component, this, 12);
    this.syteRiaProvider = new SwitchingProvider<>(component, this, 13);
    this.dependencyOverviewProvider = new SwitchingProvider<>(component, this, 14);
    this.selmeFenProvider = new SwitchingProvider<>(component, this, 15);
    this.enbwPortalSwitchProvider = new SwitchingProvider<>(component, this, 16);
    this.entryHomeProvider = new SwitchingProvider<>(component, this, 17);
    this.entryMainProvider = new SwitchingProvider<>(component, this, 18);
    this.ralneTecProvider = new SwitchingProvider<>(component, this, 19);
    this.welvaVioResultProvider = new SwitchingProvider<>(component, this, 20);
    this.welvaVioStepsProvider = new SwitchingProvider<>(component, this, 21);
    this.welvaVioSuccessProvider = new SwitchingProvider<>(component, this, 22);
    this.householdSizeProvider = new SwitchingProvider<>(component, this, 23);
    this.initialLoginMethodProvider = new SwitchingProvider<>(component, this, 24);
    this.installmentChangePausedProvider = new SwitchingProvider<>(component, this, 25);
    this.brineNiaProvider = new SwitchingProvider<>(component, this, 26);
    this.vallaVioProvider = new SwitchingProvider<>(component, this, 27);
    this.licenseProvider = new SwitchingProvider<>(component, this, 28);
    this.loadingProgressProvider = new SwitchingProvider<>(component, this, 29);
    this.loginProvider = new SwitchingProvider<>(component, this, 30);
    this.loginSucceededProvider = new SwitchingProvider<>(component, this, 31);
    this.lostCredentialsProvider = new SwitchingProvider<>(component, this, 32);
    this.magazineDetailProvider = new SwitchingProvider<>(component, this, 33);
    this.magazineListProvider = new SwitchingProvider<>(component, this, 34);
    this.mainLoginMethodProvider = new SwitchingProvider<>(component, this, 35);
    this.garreNiaClearingCaseProvider = new SwitchingProvider<>(component, this, 36);
    this.garreNiaProvider = new SwitchingProvider<>(component, this, 37);
    this.galraRelProvider = new SwitchingProvider<>(component, this, 38);
    this.mekMigrateProvider = new SwitchingProvider<>(component, this, 39);
    this.meterReadingCountersProvider = new SwitchingProvider<>(component, this, 40);
    this.meterReadingScanProvider = new SwitchingProvider<>(component, this, 41);
    this.migrateInfoProvider = new SwitchingProvider<>(component, this, 42);
    this.onboardingProvider = new SwitchingProvider<>(component, this, 43);
    // Only ids 45 and 46 are wrapped with SingleCheck.provider. SwitchingProvider.get() itself
    // constructs a new object on every call, so any sharing of one factory across repeated get()
    // calls depends on the wrapper, not on SwitchingProvider.
    this.sessionFlowFactory = SingleCheck.provider(new SwitchingProvider<MeterReadingViewModel.Factory>(component, this, 45));
    this.processFactory = SingleCheck.provider(new SwitchingProvider<MeterReadingSyncPresenter.Factory>(component, this, 46));
    // This is assigned out of numeric order, after 45 and 46. Construction is deferred, and case
    // 44 reads sessionFlowFactory and processFactory only when get() runs, by which time
    // initialize has finished, so the order does not matter.
    this.personalDrawerProvider = new SwitchingProvider<>(component, this, 44);
    this.personalMenuProvider = new SwitchingProvider<>(component, this, 47);
    this.previousProviderProvider = new SwitchingProvider<>(component, this, 48);
    this.prognosisCertaintyInfoProvider = new SwitchingProvider<>(component, this, 49);
    this.prognosisCertaintyProvider = new SwitchingProvider<>(component, this, 50);
    this.prognosisConsumptionInfoProvider = new SwitchingProvider<>(component, this, 51);
    this.prognosisConsumptionProvider = new SwitchingProvider<>(component, this, 52);
    this.prognosisForecastInfoProvider = new SwitchingProvider<>(component, this, 53);
    this.prognosisForecastProvider = new SwitchingProvider<>(component, this, 54);
    this.prognosisStepsProvider = new SwitchingProvider<>(component, this, 55);
    this.prognosisTipsProvider = new SwitchingProvider<>(component, this, 56);
    this.lorveNoCheckProvider = new SwitchingProvider<>(component, this, 57);
    this.lorveNoRequestProvider = new SwitchingProvider<>(component, this, 58);
    this.registrationVerificationRequestProvider = new SwitchingProvider<>(component, this, 59);
    this.unsupportedDeviceProvider = new SwitchingProvider<>(component, this, 60);
    this.welcomeProvider = new SwitchingProvider<>(component, this, 61);
  }

  /**
   * Despite its name, this returns a VelbeVexScheduler. A new one is built on every call,
   * so cases 10 and 56 each get their own, next to a separate RestoreRemindersUseCase built from
   * the same restoreRemindersRepository and resourceProvider.
   */
  public static VelbeVexScheduler createTariffDeps(ViewModelFactories viewModelFactories) {
    // Four component sources feed the scheduler: notificationSender, a fresh
    // createUserSettingsRepository result, restoreRemindersRepository and resourceProvider. Only
    // notificationSender is absent from createContractDeps, which takes the other three in a
    // different order.
    return new VelbeVexScheduler(viewModelFactories.component.notificationSender.get(), viewModelFactories.component.createUserSettingsRepository(), viewModelFactories.component.restoreRemindersRepository.get(), viewModelFactories.component.resourceProvider.get());
  }

  /**
   * Returns a new CheckAccountUseCase over authRepositoryImpl and schedulerProvider on every call.
   * Cases 18, 24 and 35 each call it once, so each of those ViewModels holds its own instance.
   */
  public static CheckAccountUseCase createSignInUseCase(ViewModelFactories viewModelFactories) {
    return new CheckAccountUseCase(viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get());
  }

  /**
   * Builds a SignOutUseCase from sixteen positional arguments, most fetched from component
   * providers. ApplicationProvider.getApplication is called twice, once as the first argument and
   * once inside a new SharedFileProvider. A new CustomerRegistrationStore wraps preferencesStore,
   * so each call also yields new wrapper objects. Cases 0, 18, 31, 38 and 44 each call this once
   * per ViewModel.
   */
  public static SignOutUseCase createAccountDeps(ViewModelFactories viewModelFactories) {
    return new SignOutUseCase(ApplicationProvider.getApplication(viewModelFactories.component.applicationModule), viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get(), viewModelFactories.component.meterReadingSanityChecker.get(), viewModelFactories.component.userSettingsStore.get(), viewModelFactories.component.createUserSettingsRepository(), new CustomerRegistrationStore(viewModelFactories.component.preferencesStore.get()), viewModelFactories.component.accountStore.get(), viewModelFactories.component.restoreRemindersRepository.get(), viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.apiService.get(), viewModelFactories.component.notificationStore.get(), viewModelFactories.component.offlineMeterReadingStore.get(), viewModelFactories.component.notificationRepository.get(), new SharedFileProvider(ApplicationProvider.getApplication(viewModelFactories.component.applicationModule)), viewModelFactories.component.tracker.get());
  }

  /**
   * PersonalMenuBuilder is built from dataInteractor, billingRepository and a fresh
   * createUserSettingsRepository result. Cases 44 and 47 each build their own through this helper.
   */
  public static PersonalMenuBuilder createPortalDeps(ViewModelFactories viewModelFactories) {
    return new PersonalMenuBuilder(viewModelFactories.component.dataInteractor.get(), viewModelFactories.component.billingRepository.get(), viewModelFactories.component.createUserSettingsRepository());
  }

  /**
   * InstallmentCheckUseCase wraps a new InstallmentCheckRepository. That repository combines the
   * billing, dashboard and installment repositories with createInstallmentSource, an
   * ApiResponseMapper and createCacheStore. The use case also takes notificationRepository, a
   * scheduler and a clock. Cases 26 and 55 call this helper.
   */
  public static InstallmentCheckUseCase createConsumptionDeps(ViewModelFactories viewModelFactories) {
    // A local alias used for the repository's arguments. It is the same object as
    // viewModelFactories.component, which the remaining arguments use.
    AppComponentImpl component = viewModelFactories.component;
    // Java evaluates arguments left to right, so the nested repository and its provider calls are
    // built before notificationRepository, schedulerProvider and the clock are fetched.
    return new InstallmentCheckUseCase(new InstallmentCheckRepository(component.billingRepository.get(), component.dashboardRepository.get(), component.createInstallmentSource(), component.installmentRepository.get(), new ApiResponseMapper(9), component.createCacheStore()), viewModelFactories.component.notificationRepository.get(), viewModelFactories.component.schedulerProvider.get(), ClockModule.provideClock(viewModelFactories.component.clockModule));
  }

  /**
   * Wraps meterReadingSanityChecker in a new AppHelpNavigator. This is the most widely called
   * helper here: cases 0, 3, 24, 30, 35, 38 and 39 each build one.
   */
  public static AppHelpNavigator createLoginMethodDeps(ViewModelFactories viewModelFactories) {
    return new AppHelpNavigator(viewModelFactories.component.meterReadingSanityChecker.get());
  }

  /**
   * Returns a new ContractRemover. Cases 10 and 56 keep it in a local named
   * restoreRemindersUseCase and pass it as the seventh constructor argument, right after the
   * createTariffDeps result.
   */
  public static ContractRemover createContractDeps(ViewModelFactories viewModelFactories) {
    return new ContractRemover(viewModelFactories.component.restoreRemindersRepository.get(), viewModelFactories.component.createUserSettingsRepository(), viewModelFactories.component.resourceProvider.get());
  }

  /**
   * Keys each screen provider by its ViewModel's fully qualified class name, written as a string
   * literal. Because the keys are literals, a ViewModel class that is moved or renamed needs its
   * key updated here, or a lookup by the new name finds no entry. The two factory providers are
   * never registered.
   */
  @Override
  public final Map<String, Provider<ViewModel>> viewModelFactoryMap() {
    // MapCollector exposes its backing map directly. Entries are put into it one by one, and the
    // map is wrapped before it is returned.
    MapCollector collector = new MapCollector(0);
    // Sixty entries follow, one for each id from 0 to 61 except 45 and 46. A duplicate key would
    // overwrite the earlier provider without any error, so each literal must stay unique.
    collector.map.put("de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel", accountActivationProvider);
    collector.map.put("de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel", allNotificationsProvider);
    collector.map.put("de.zalnolor.incontrol.application.announcement.AnnouncementViewModel", announcementProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragmentViewModel", connectContractStepsProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel", pririRixProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel", teldeLioProvider);
    collector.map.put("de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel", contractAddedProvider);
    collector.map.put("de.zalnolor.incontrol.application.galvitra.GalviTraViewModel", galviTraProvider);
    collector.map.put("de.zalnolor.incontrol.application.ralneren.RalneRenViewModel", ralneRenProvider);
    collector.map.put("de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel", mellaFenEditProvider);
    collector.map.put("de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel", counterRecordsProvider);
    collector.map.put("de.zalnolor.incontrol.application.brirodor.BriroDorViewModel", briroDorProvider);
    collector.map.put("de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel", demoLoadingProvider);
    collector.map.put("de.zalnolor.incontrol.application.syteria.SyteRiaViewModel", syteRiaProvider);
    collector.map.put("de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewViewModel", dependencyOverviewProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.selmefen.SelmeFenViewModel", selmeFenProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel", enbwPortalSwitchProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.home.EntryHomeFragmentViewModel", entryHomeProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel", entryMainProvider);
    collector.map.put("de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel", ralneTecProvider);
    collector.map.put("de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel", welvaVioResultProvider);
    collector.map.put("de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel", welvaVioStepsProvider);
    collector.map.put("de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessViewModel", welvaVioSuccessProvider);
    collector.map.put("de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel", householdSizeProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel", initialLoginMethodProvider);
    collector.map.put("de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel", installmentChangePausedProvider);
    collector.map.put("de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel", brineNiaProvider);
    collector.map.put("de.zalnolor.incontrol.application.vallavio.VallaVioViewModel", vallaVioProvider);
    collector.map.put("de.zalnolor.incontrol.application.license.LicenseViewModel", licenseProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragmentViewModel", loadingProgressProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel", loginProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel", loginSucceededProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.lostcredentials.LostCredentialsFragmentViewModel", lostCredentialsProvider);
    collector.map.put("de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel", magazineDetailProvider);
    collector.map.put("de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel", magazineListProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel", mainLoginMethodProvider);
    collector.map.put("de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel", garreNiaClearingCaseProvider);
    collector.map.put("de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel", garreNiaProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel", galraRelProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel", mekMigrateProvider);
    collector.map.put("de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel", meterReadingCountersProvider);
    collector.map.put("de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel", meterReadingScanProvider);
    collector.map.put("de.zalnolor.incontrol.application.migrateinfo.MigrateInfoViewModel", migrateInfoProvider);
    collector.map.put("de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel", onboardingProvider);
    collector.map.put("de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel", personalDrawerProvider);
    collector.map.put("de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel", personalMenuProvider);
    collector.map.put("de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel", previousProviderProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoViewModel", prognosisCertaintyInfoProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel", prognosisCertaintyProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel", prognosisConsumptionInfoProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel", prognosisConsumptionProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel", prognosisForecastInfoProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel", prognosisForecastProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel", prognosisStepsProvider);
    collector.map.put("de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsViewModel", prognosisTipsProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel", lorveNoCheckProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel", lorveNoRequestProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel", registrationVerificationRequestProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel", unsupportedDeviceProvider);
    collector.map.put("de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel", welcomeProvider);
    // The returned map is unmodifiable, so callers cannot add, remove or replace providers. Each
    // value is the raw SwitchingProvider, so every get() on it builds a new ViewModel.
    return collector.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(collector.map);
  }

  /**
   * One Provider type serves every entry in this class. The switchingId fixed at construction
   * picks which object get() builds, so each ViewModel does not need its own provider class. The
   * id is final and never changes after construction.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The same object as viewModelFactories.component, because initialize passes this.component
     * for both. get() uses the two spellings interchangeably.
     */
    public final AppComponentImpl component;

    /**
     * A back reference to the factory that created this provider. It is used to call the static
     * create* helpers and to read the sessionFlowFactory and processFactory fields.
     */
    public final ViewModelFactories viewModelFactories;

    /**
     * Selects the case in get(). Values 0 to 61 have cases; any other value makes get() throw
     * AssertionError.
     */
    public final int switchingId;

    /**
     * Only stores its arguments, so it cannot fail. It does not check that switchingId has a
     * matching case; that surfaces only when get() runs.
     */
    public SwitchingProvider(AppComponentImpl component, ViewModelFactories viewModelFactories,
        int switchingId) {
      this.component = component;
      this.viewModelFactories = viewModelFactories;
      this.switchingId = switchingId;
    }

    /**
     * Each call runs the matching case from scratch and returns a new object; this class caches
     * nothing. The unchecked cast to T assumes that the field holding this provider was declared
     * for the type the case builds, which for map entries is ViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Case labels are matched by value, so their order in the text, with 44 placed after 46, has
      // no effect.
      switch (switchingId) {
        // Nine constructor arguments. createLoginMethodDeps and createAccountDeps supply two of
        // them, so a complete SignOutUseCase is built for this ViewModel alone.
        case 0: // de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel
        // createMeterReadingApi and ClockModule.provideClock are called once each for
        // ResendCodeUseCase and ResendEmailDependencies, so the two use cases get the results of
        // separate calls. The ViewModel also receives its own clock from a third call.
        return (T) new AccountActivationFragmentViewModel(component.schedulerProvider.get(), ClockModule.provideClock(component.clockModule), new ObserveMekSessionUseCase(viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get()), ViewModelFactories.createLoginMethodDeps(viewModelFactories), new ResendCodeUseCase(ClockModule.provideClock(viewModelFactories.component.clockModule), viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.createMeterReadingApi()), new ResendEmailDependencies(ClockModule.provideClock(viewModelFactories.component.clockModule), viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.contractRepository.get(), viewModelFactories.component.schedulerProvider.get(), viewModelFactories.component.createMeterReadingApi()), ViewModelFactories.createAccountDeps(viewModelFactories), component.stringResolver.get(), component.tracker.get());

        // Cases 1, 2 and 25 share one shape: the scheduler, a new DeepLinkResolver over a fresh
        // createAnalyticsTracker result, and the string resolver.
        case 1: // de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel
        return (T) new AllNotificationsViewModel(component.schedulerProvider.get(), new DeepLinkResolver(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), component.stringResolver.get());

        case 2: // de.zalnolor.incontrol.application.announcement.AnnouncementViewModel
        return (T) new AnnouncementViewModel(component.schedulerProvider.get(), new DeepLinkResolver(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), component.stringResolver.get());

        // Needs only the scheduler and the AppHelpNavigator from createLoginMethodDeps. Case 39 is
        // wired the same way.
        case 3: // de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragmentViewModel
        return (T) new ConnectContractStepsFragmentViewModel(component.schedulerProvider.get(), ViewModelFactories.createLoginMethodDeps(viewModelFactories));

        // SalutationLoader is built over userDataRepository with its own schedulerProvider fetch,
        // separate from the ViewModel's first argument.
        case 4: // de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel
        return (T) new PririRixFragmentViewModel(component.schedulerProvider.get(), new SalutationLoader(viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.schedulerProvider.get()), component.tracker.get());

        // SignInUseCase takes five component objects. authRepositoryImpl is also passed to the
        // ViewModel directly, so the two receive the results of two separate get() calls on that
        // provider.
        case 5: // de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel
        return (T) new TeldeLioFragmentViewModel(component.schedulerProvider.get(), new SignInUseCase(viewModelFactories.component.contractRepository.get(), viewModelFactories.component.meterReadingSanityChecker.get(), viewModelFactories.component.schedulerProvider.get(), viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.userSettingsStore.get()), component.authRepositoryImpl.get(), component.stringResolver.get(), component.tracker.get());

        // Cases 6, 9, 15, 16, 17, 29, 32, 49, 51, 53 and 60 need nothing but the scheduler.
        case 6: // de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
        return (T) new ContractAddedViewModel(component.schedulerProvider.get());

        // createObserveAllContractsUseCase is a static helper on AppComponentImpl. Cases 44 and 47
        // also use it, each getting its own result.
        case 7: // de.zalnolor.incontrol.application.galvitra.GalviTraViewModel
        return (T) new GalviTraViewModel(component.schedulerProvider.get(), AppComponentImpl.createObserveAllContractsUseCase(component));

        // ExternalUrlLauncher pairs a fresh analytics tracker with contractLinks. Cases 11 and 38
        // build AwardLinkChecker from the same pair.
        case 8: // de.zalnolor.incontrol.application.ralneren.RalneRenViewModel
        return (T) new RalneRenViewModel(component.schedulerProvider.get(), new ExternalUrlLauncher(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get()), component.stringResolver.get());

        case 9: // de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel
        return (T) new MellaFenEditActivityViewModel(component.schedulerProvider.get());

        // The locals fix the order in which the component's providers are queried before the
        // constructor runs. The constructor itself wants notificationSender first and
        // dataInteractor last. Case 56 passes the same eight arguments in the same positions.
        case 10: { // de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          DataInteractor dataInteractor = component.dataInteractor.get();
          StringProvider stringResolver = component.stringResolver.get();
          NotificationSender notificationSender = component.notificationSender.get();
          ContractSettingsStore userSettingsRepository = component.createUserSettingsRepository();
          ContractRemover restoreRemindersUseCase = ViewModelFactories.createContractDeps(viewModelFactories);
          // createTariffDeps runs inline, after the locals. As a result,
          // createUserSettingsRepository is called three times in this case: once for the local,
          // once inside createContractDeps and once inside createTariffDeps.
          return (T) new CounterRecordsFragmentViewModel(notificationSender, stringResolver, schedulerProvider, userSettingsRepository, component.tracker.get(), ViewModelFactories.createTariffDeps(viewModelFactories), restoreRemindersUseCase, dataInteractor);
        }

        // AwardLinkChecker is the last argument here, built from a fresh analytics tracker and
        // contractLinks.
        case 11: // de.zalnolor.incontrol.application.brirodor.BriroDorViewModel
        return (T) new BriroDorViewModel(component.schedulerProvider.get(), component.stringResolver.get(), component.tracker.get(), new AwardLinkChecker(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get()));

        // Cost data reaches this screen through a DemoDataSource over apiService. CostDataMapper
        // combines that source with a BrinoTiaMapper and a second schedulerProvider fetch.
        case 12: { // de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel
          // Reading the static field initialises the class first.
          Object companion = DemoLoadingViewModel.Companion;
          return (T) new DemoLoadingViewModel(component.schedulerProvider.get(), component.stringResolver.get(), new CostDataMapper(new DemoDataSource(viewModelFactories.component.apiService.get()), new BrinoTiaMapper(new com.bumptech.glide.manager.b_2(23), new ConsumptionSummary()), viewModelFactories.component.schedulerProvider.get()), component.tracker.get());
        }

        // Cases 13, 23, 40, 41, 50, 52, 54 and 61 take only the scheduler and the tracker.
        case 13: // de.zalnolor.incontrol.application.syteria.SyteRiaViewModel
        return (T) new SyteRiaViewModel(component.schedulerProvider.get(), component.tracker.get());

        // DependencyUseCase wraps the object from the licenseLookup provider. Case 28 wraps the
        // same provider's object in a LicenseLookup instead.
        case 14: // de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewViewModel
        return (T) new DependencyOverviewViewModel(component.schedulerProvider.get(), new DependencyUseCase(viewModelFactories.component.licenseLookup.get()));

        case 15: // de.zalnolor.incontrol.application.entry.selmefen.SelmeFenViewModel
        return (T) new SelmeFenViewModel(component.schedulerProvider.get());

        case 16: // de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel
        return (T) new EnbwPortalSwitchFragmentViewModel(component.schedulerProvider.get());

        case 17: // de.zalnolor.incontrol.application.entry.home.EntryHomeFragmentViewModel
        return (T) new EntryHomeFragmentViewModel(component.schedulerProvider.get());

        // Thirteen arguments. createMeterReadingApi is passed directly, while ContractHelper gets
        // createMeterReadingRepository and createUserSettingsRepository. createSignInUseCase and
        // createAccountDeps supply two more helpers, and AppStartupInteractor takes eight
        // component objects of its own.
        case 18: // de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
        return (T) new EntryMainActivityViewModel(component.schedulerProvider.get(), component.contractRepository.get(), component.userSettingsStore.get(), component.createMeterReadingApi(), component.stringResolver.get(), component.tracker.get(), new ContractHelper(viewModelFactories.component.createMeterReadingRepository(), viewModelFactories.component.createUserSettingsRepository()), ViewModelFactories.createSignInUseCase(viewModelFactories), new ObserveAccountStateUseCase(viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get()), new DalmeZoSync(viewModelFactories.component.itemsProvider.get()), new SalutationViewModel(viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.schedulerProvider.get()), ViewModelFactories.createAccountDeps(viewModelFactories), new AppStartupInteractor(viewModelFactories.component.walletRepository.get(), viewModelFactories.component.featureToggleStore.get(), viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.userSettingsStore.get(), viewModelFactories.component.supportedContractComparator.get(), viewModelFactories.component.tracker.get(), viewModelFactories.component.schedulerProvider.get()));

        // WelvaVioLinkLauncher takes only a fresh analytics tracker. The scheduler is fetched into
        // a local before it is built.
        case 19: { // de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          // Reading the static field initialises the class first.
          Object companion = WelvaVioLinkLauncher.Companion;
          return (T) new RalneTecViewModel(schedulerProvider, new WelvaVioLinkLauncher(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), component.stringResolver.get());
        }

        // The ViewModel's scheduler and the CampaignReactionSender's scheduler come from two get()
        // calls on the same provider. Each ViewModel here gets its own CampaignRepositoryImpl over
        // apiService.
        case 20: { // de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          SchedulerProvider senderScheduler = viewModelFactories.component.schedulerProvider.get();
          return (T) new WelvaVioResultViewModel(schedulerProvider, new CampaignReactionSender(new CampaignRepositoryImpl(viewModelFactories.component.apiService.get()), senderScheduler), component.dataInteractor.get(), component.stringResolver.get());
        }

        // Built the same way as case 20, argument for argument; only the ViewModel class differs.
        case 21: { // de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          SchedulerProvider senderScheduler = viewModelFactories.component.schedulerProvider.get();
          return (T) new WelvaVioStepsViewModel(schedulerProvider, new CampaignReactionSender(new CampaignRepositoryImpl(viewModelFactories.component.apiService.get()), senderScheduler), component.dataInteractor.get(), component.stringResolver.get());
        }

        // The navigator and the router are built in parallel, each from its own
        // createMeterReadingApi, createDisplayFormatter and createAnalyticsTracker calls. Each
        // wraps the shared Random.Default in its own SettingsWrapper. If the two halves are ever
        // split apart, keep the Preconditions.checkNotNullFromProvides call with each wrap.
        case 22: { // de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          AppSettingsStore navigatorApi = viewModelFactories.component.createMeterReadingApi();
          DisplayFormatter navigatorFormatter = viewModelFactories.component.createDisplayFormatter();
          ExternalAppLauncher navigatorTracker = AppComponentImpl.createAnalyticsTracker(viewModelFactories.component);
          // Random.Default is read once into a local and reused for both SettingsWrapper
          // instances.
          Random.Default defaults = Random.Default;
          // checkNotNullFromProvides throws a NullPointerException if its argument is null, so a
          // null value is stopped before the navigator's wrapper receives it.
          Preconditions.checkNotNullFromProvides(defaults);
          WelvaVioNavigator welvaVioNavigator = new WelvaVioNavigator(navigatorApi, navigatorFormatter, navigatorTracker, new SettingsWrapper(defaults));
          AppSettingsStore routerApi = viewModelFactories.component.createMeterReadingApi();
          DisplayFormatter routerFormatter = viewModelFactories.component.createDisplayFormatter();
          ExternalAppLauncher routerTracker = AppComponentImpl.createAnalyticsTracker(viewModelFactories.component);
          Preconditions.checkNotNullFromProvides(defaults);
          WelvaVioRouter welvaVioRouter = new WelvaVioRouter(routerApi, routerFormatter, routerTracker, new SettingsWrapper(defaults));
          return (T) new WelvaVioSuccessViewModel(schedulerProvider, welvaVioNavigator, welvaVioRouter, component.stringResolver.get());
        }

        case 23: // de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel
        return (T) new HouseholdSizeViewModel(component.schedulerProvider.get(), component.tracker.get());

        // Cases 24 and 35 are wired identically: the scheduler, createSignInUseCase,
        // createLoginMethodDeps, the string resolver and the tracker.
        case 24: // de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel
        return (T) new InitialLoginMethodFragmentViewModel(component.schedulerProvider.get(), ViewModelFactories.createSignInUseCase(viewModelFactories), ViewModelFactories.createLoginMethodDeps(viewModelFactories), component.stringResolver.get(), component.tracker.get());

        case 25: // de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel
        return (T) new InstallmentChangePausedViewModel(component.schedulerProvider.get(), new DeepLinkResolver(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), component.stringResolver.get());

        // Besides BrineNiaUseCase, this receives createConsumptionDeps, an
        // InstallmentCheckUseCase. Both read the billing, dashboard and installment repositories.
        // The ViewModel also takes two separate createAnalyticsTracker results, one inside
        // InstallmentDocumentUseCase and one inside DeepLinkResolver.
        case 26: // de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel
        // Eight arguments. GetBrineNiaDataUseCase takes six of its own, including its own
        // ClockModule.provideClock call, separate from the clock that createConsumptionDeps
        // fetches for its use case.
        return (T) new BrineNiaViewModel(component.schedulerProvider.get(), new GetBrineNiaDataUseCase(viewModelFactories.component.billingRepository.get(), viewModelFactories.component.dashboardRepository.get(), viewModelFactories.component.installmentRepository.get(), viewModelFactories.component.notificationRepository.get(), viewModelFactories.component.schedulerProvider.get(), ClockModule.provideClock(viewModelFactories.component.clockModule)), ViewModelFactories.createConsumptionDeps(viewModelFactories), new DocumentLinkUseCase(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get()), new DeepLinkResolver(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), component.stringResolver.get(), component.dataInteractor.get(), component.tracker.get());

        // billingRepository is fetched twice: once inside PeriodHistoryUseCase and once into the
        // local handed to InvoiceOpenUseCase.
        case 27: { // de.zalnolor.incontrol.application.vallavio.VallaVioViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          PeriodHistoryUseCase periodHistoryUseCase = new PeriodHistoryUseCase(viewModelFactories.component.billingRepository.get(), viewModelFactories.component.createUserSettingsRepository(), viewModelFactories.component.schedulerProvider.get());
          DocumentLinkHandler documentLinkHandler = new DocumentLinkHandler(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get());
          BillingRepository billingRepository = viewModelFactories.component.billingRepository.get();
          // Reading the static field initialises the class first.
          Object companion = SharedFileProvider.Companion;
          // InvoiceOpenUseCase gets a new SharedFileProvider over the application, plus its own
          // createAnalyticsTracker and createDisplayFormatter results, separate from the tracker
          // inside documentLinkHandler.
          InvoiceOpenUseCase invoiceOpenUseCase = new InvoiceOpenUseCase(billingRepository, new SharedFileProvider(ApplicationProvider.getApplication(viewModelFactories.component.applicationModule)), AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.createDisplayFormatter(), viewModelFactories.component.schedulerProvider.get());
          return (T) new VallaVioViewModel(schedulerProvider, periodHistoryUseCase, documentLinkHandler, invoiceOpenUseCase, component.dataInteractor.get(), component.stringResolver.get(), component.tracker.get());
        }

        // LicenseLookup wraps the same licenseLookup provider object that case 14 passes into
        // DependencyUseCase.
        case 28: // de.zalnolor.incontrol.application.license.LicenseViewModel
        return (T) new LicenseViewModel(component.schedulerProvider.get(), new LicenseLookup(viewModelFactories.component.licenseLookup.get()));

        case 29: // de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragmentViewModel
        return (T) new LoadingProgressFragmentViewModel(component.schedulerProvider.get());

        // PasswordLoginUseCase is built over authRepositoryImpl and a second scheduler fetch. The
        // AppHelpNavigator from createLoginMethodDeps comes third in the argument list, just
        // before it.
        case 30: // de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel
        return (T) new LoginFragmentViewModel(component.schedulerProvider.get(), component.stringResolver.get(), ViewModelFactories.createLoginMethodDeps(viewModelFactories), new PasswordLoginUseCase(viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get()));

        // Only the scheduler, the string resolver and a SignOutUseCase from createAccountDeps.
        case 31: // de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel
        return (T) new LoginSucceededFragmentViewModel(component.schedulerProvider.get(), component.stringResolver.get(), ViewModelFactories.createAccountDeps(viewModelFactories));

        case 32: // de.zalnolor.incontrol.application.entry.lostcredentials.LostCredentialsFragmentViewModel
        return (T) new LostCredentialsFragmentViewModel(component.schedulerProvider.get());

        // StateHolder and AirshipStatusUseCase each wrap the reminderService object, each with its
        // own scheduler fetch.
        case 33: // de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel
        return (T) new MagazineDetailViewModel(component.schedulerProvider.get(), component.stringResolver.get(), new StateHolder(viewModelFactories.component.reminderService.get(), viewModelFactories.component.schedulerProvider.get()), new AirshipStatusUseCase(viewModelFactories.component.reminderService.get(), viewModelFactories.component.schedulerProvider.get()));

        // AirshipMessagesUseCase takes reminderService alone, while AirshipConfigUseCase also
        // takes a scheduler. Case 47 builds another AirshipMessagesUseCase the same way.
        case 34: // de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
        return (T) new MagazineListViewModel(component.schedulerProvider.get(), component.stringResolver.get(), new AirshipMessagesUseCase(viewModelFactories.component.reminderService.get()), new AirshipConfigUseCase(viewModelFactories.component.reminderService.get(), viewModelFactories.component.schedulerProvider.get()));

        case 35: // de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel
        return (T) new MainLoginMethodFragmentViewModel(component.schedulerProvider.get(), ViewModelFactories.createSignInUseCase(viewModelFactories), ViewModelFactories.createLoginMethodDeps(viewModelFactories), component.stringResolver.get(), component.tracker.get());

        // Ids 36 and 37 are constructed identically, each with its own
        // GetAssignedNotificationsUseCase over dalmeZoRepository.
        case 36: // de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel
        // LoadDnbContractsUseCase wraps dalmeZoRepository and a separate scheduler fetch. Case 48
        // draws on the same repository through ProvidersInfoLoader.
        return (T) new GarreNiaClearingCaseFragmentViewModel(component.schedulerProvider.get(), new LoadDnbContractsUseCase(viewModelFactories.component.dalmeZoRepository.get(), viewModelFactories.component.schedulerProvider.get()), component.stringResolver.get());

        case 37: // de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel
        return (T) new GarreNiaFragmentViewModel(component.schedulerProvider.get(), new LoadDnbContractsUseCase(viewModelFactories.component.dalmeZoRepository.get(), viewModelFactories.component.schedulerProvider.get()), component.stringResolver.get());

        // Combines the two most-used helpers, createAccountDeps and createLoginMethodDeps, with an
        // AwardLinkChecker built as in case 11.
        case 38: // de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel
        return (T) new GalraRelFragmentViewModel(component.schedulerProvider.get(), ViewModelFactories.createAccountDeps(viewModelFactories), ViewModelFactories.createLoginMethodDeps(viewModelFactories), new AwardLinkChecker(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get()), component.stringResolver.get(), component.tracker.get());

        case 39: // de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel
        return (T) new MekMigrateFragmentViewModel(component.schedulerProvider.get(), ViewModelFactories.createLoginMethodDeps(viewModelFactories));

        case 40: // de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel
        return (T) new MeterReadingCountersViewModel(component.schedulerProvider.get(), component.tracker.get());

        case 41: { // de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel
          // Reading the static field initialises the class first.
          Object companion = MeterReadingScanViewModel.Companion;
          return (T) new MeterReadingScanViewModel(component.schedulerProvider.get(), component.tracker.get());
        }

        // Takes the userSettingsStore object directly rather than through a use case.
        case 42: // de.zalnolor.incontrol.application.migrateinfo.MigrateInfoViewModel
        return (T) new MigrateInfoViewModel(component.schedulerProvider.get(), component.userSettingsStore.get());

        // ObserveAccountStateUseCase is built as in case 18. authRepositoryImpl is also passed
        // straight to the ViewModel as its fourth argument.
        case 43: // de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel
        return (T) new OnboardingFragmentViewModel(component.schedulerProvider.get(), new ObserveAccountStateUseCase(viewModelFactories.component.authRepositoryImpl.get(), viewModelFactories.component.schedulerProvider.get()), component.tracker.get(), component.authRepositoryImpl.get(), component.stringResolver.get());

        // Returns an anonymous factory, not a ViewModel. The factory captures this provider's
        // component, and each create call builds a new MeterReadingViewModel around the given view
        // with a freshly created store, repository, notification settings and uploader.
        case 45: // MeterReadingViewModel.Factory
        return (T) new MeterReadingViewModel.Factory() {
          @Override
          public final MeterReadingViewModel create(MeterReadingView2 meterReadingView) {
            return new MeterReadingViewModel(meterReadingView, AppComponentImpl.createMeterReadingStore(component), component.createMeterReadingRepository(), component.schedulerProvider.get(), component.dataInteractor.get(), component.createNotificationSettings(), component.createMeterReadingUploader());
          }
        };

        // Same pattern as id 45. The parameter type is written in full because
        // app.consumption.MeterReadingView2 is a different type from the imported
        // app.meterreading3.MeterReadingView2 that id 45 takes.
        case 46: // MeterReadingSyncPresenter.Factory
        return (T) new MeterReadingSyncPresenter.Factory() {
          @Override
          public final MeterReadingSyncPresenter create(app.consumption.MeterReadingView2 pastMeterReadingView) {
            // Each presenter receives the given view and then four component objects. Two of them,
            // the user settings repository and the notification settings, come from create methods
            // called anew for each presenter.
            return new MeterReadingSyncPresenter(pastMeterReadingView, component.createUserSettingsRepository(), component.createNotificationSettings(), component.tracker.get(), component.meterReadingSanityChecker.get());
          }
        };

        // The first three locals are the first three constructor parameters, the launcher is the
        // sixth. Everything after them is built inline.
        case 44: { // de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          ObserveAllContractsUseCase observeAllContractsUseCase = AppComponentImpl.createObserveAllContractsUseCase(component);
          // SwitchContractUseCase is built only here, from userDataRepository, userSettingsStore
          // and the tracker.
          SwitchContractUseCase switchContractUseCase = new SwitchContractUseCase(viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.userSettingsStore.get(), viewModelFactories.component.tracker.get());
          // PrivacyPolicyLauncher gets its own createAnalyticsTracker result, as do
          // ExternalLinkLauncher and LinkLauncher further on. This ViewModel therefore holds three
          // separate trackers from that helper, besides component.tracker.
          PrivacyPolicyLauncher privacyPolicyLauncher = new PrivacyPolicyLauncher(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get());
          // Reading the static field initialises the class first.
          Object companion = PrognosisCalculator.Companion;
          // The MeterReadingSyncPresenter.Factory arrives through the processFactory field, the
          // SingleCheck-wrapped one, rather than from a new SwitchingProvider for id 46. The cast
          // on contractSettings.get() throws a ClassCastException if that provider yields anything
          // but a MeterReadingSyncScheduler. The arguments are positional and many come from the same
          // component providers, so a reorder that still type-checks can hand a dependency to the
          // wrong parameter.
          return (T) new PersonalDrawerViewModel(schedulerProvider, observeAllContractsUseCase, switchContractUseCase, component.dataInteractor.get(), new PrognosisCalculator(ClockModule.provideClock(viewModelFactories.component.clockModule), viewModelFactories.component.createMeterReadingRepository(), viewModelFactories.component.dashboardRepository.get(), viewModelFactories.component.installmentRepository.get(), viewModelFactories.component.schedulerProvider.get()), privacyPolicyLauncher, new ExternalLinkLauncher(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component), viewModelFactories.component.contractLinks.get()), new LinkLauncher(AppComponentImpl.createAnalyticsTracker(viewModelFactories.component)), new RemoteNotificationsActions(viewModelFactories.component.notificationSender.get(), viewModelFactories.component.notificationRepository.get(), viewModelFactories.component.userSettingsStore.get(), viewModelFactories.component.schedulerProvider.get()), ViewModelFactories.createAccountDeps(viewModelFactories), viewModelFactories.sessionFlowFactory.get(), viewModelFactories.processFactory.get(), new DataPrivacyHandler(viewModelFactories.component.tracker.get(), viewModelFactories.component.quatatoSentimentListener.get()), new OnlineCommunicationViewModel(new DataStreamFactory(new StreamDependencies(viewModelFactories.component.userDataRepository.get(), viewModelFactories.component.schedulerProvider.get())), viewModelFactories.component.schedulerProvider.get(), viewModelFactories.component.quatatoSentimentListener.get(), viewModelFactories.component.tracker.get()), new PermissionRequester(viewModelFactories.component.tracker.get(), viewModelFactories.component.quatatoSentimentListener.get()), component.sessionFlowHelper.get(), component.meterReadingSanityChecker.get(), component.dataInteractor.get(), component.tracker.get(), component.stringResolver.get(), (MeterReadingSyncScheduler) component.contractSettings.get(), component.createUserSettingsRepository(), ViewModelFactories.createPortalDeps(viewModelFactories));
        }

        // Shares createObserveAllContractsUseCase and createPortalDeps with case 44, but each call
        // builds new instances for this ViewModel.
        case 47: { // de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel
          // Reading the static field initialises the class first.
          Object companion = PersonalMenuViewModel.Companion;
          return (T) new PersonalMenuViewModel(component.schedulerProvider.get(), AppComponentImpl.createObserveAllContractsUseCase(component), ViewModelFactories.createPortalDeps(viewModelFactories), new AirshipMessagesUseCase(viewModelFactories.component.reminderService.get()));
        }

        // ProvidersInfoLoader comes third, after the string resolver. In cases 36 and 37, by
        // contrast, the use case comes second.
        case 48: // de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel
        return (T) new PreviousProviderFragmentViewModel(component.schedulerProvider.get(), component.stringResolver.get(), new ProvidersInfoLoader(viewModelFactories.component.dalmeZoRepository.get(), viewModelFactories.component.schedulerProvider.get()));

        // The info screens 49, 51 and 53 need only the scheduler; their counterparts 50, 52 and 54
        // add the tracker.
        case 49: // de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoViewModel
        return (T) new PrognosisCertaintyInfoViewModel(component.schedulerProvider.get());

        case 50: // de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel
        return (T) new PrognosisCertaintyViewModel(component.schedulerProvider.get(), component.tracker.get());

        case 51: // de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel
        return (T) new PrognosisConsumptionInfoViewModel(component.schedulerProvider.get());

        case 52: // de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionViewModel
        return (T) new PrognosisConsumptionViewModel(component.schedulerProvider.get(), component.tracker.get());

        case 53: // de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel
        return (T) new PrognosisForecastInfoViewModel(component.schedulerProvider.get());

        case 54: // de.zalnolor.incontrol.application.prognosis.forecast.PrognosisForecastViewModel
        return (T) new PrognosisForecastViewModel(component.schedulerProvider.get(), component.tracker.get());

        // Reuses createConsumptionDeps, so this screen and case 26 each hold their own
        // InstallmentCheckUseCase and InstallmentCheckRepository.
        case 55: // de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel
        return (T) new PrognosisStepsViewModel(component.schedulerProvider.get(), ViewModelFactories.createConsumptionDeps(viewModelFactories), component.dataInteractor.get(), component.stringResolver.get(), component.tracker.get());

        // Same eight constructor arguments in the same positions as case 10. The locals are
        // fetched in a different order, and the string resolver is read inline, so the component
        // providers are queried in a different sequence.
        case 56: { // de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          NotificationSender notificationSender = component.notificationSender.get();
          DataInteractor dataInteractor = component.dataInteractor.get();
          ContractRemover restoreRemindersUseCase = ViewModelFactories.createContractDeps(viewModelFactories);
          ContractSettingsStore userSettingsRepository = component.createUserSettingsRepository();
          return (T) new PrognosisTipsViewModel(notificationSender, component.stringResolver.get(), schedulerProvider, userSettingsRepository, component.tracker.get(), ViewModelFactories.createTariffDeps(viewModelFactories), restoreRemindersUseCase, dataInteractor);
        }

        // ValidateSecretUseCase is built over contractRepository, meterReadingSanityChecker and a
        // scheduler, as are LoadSecretTypeUseCase in 58 and VerificationDependencies in 59.
        // UserInputParser takes no arguments.
        case 57: { // de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel
          SchedulerProvider schedulerProvider = component.schedulerProvider.get();
          // Reading the static field initialises the class first.
          Object companion = ValidateSecretUseCase.Companion;
          return (T) new LorveNoCheckFragmentViewModel(schedulerProvider, new ValidateSecretUseCase(viewModelFactories.component.contractRepository.get(), viewModelFactories.component.meterReadingSanityChecker.get(), viewModelFactories.component.schedulerProvider.get()), new UserInputParser(), component.stringResolver.get(), component.tracker.get());
        }

        // Same shape as case 57, without the input parser.
        case 58: // de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel
        return (T) new LorveNoRequestFragmentViewModel(component.schedulerProvider.get(), new LoadSecretTypeUseCase(viewModelFactories.component.contractRepository.get(), viewModelFactories.component.meterReadingSanityChecker.get(), viewModelFactories.component.schedulerProvider.get()), component.stringResolver.get(), component.tracker.get());

        case 59: // de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragmentViewModel
        return (T) new RegistrationVerificationRequestFragmentViewModel(component.schedulerProvider.get(), new VerificationDependencies(viewModelFactories.component.contractRepository.get(), viewModelFactories.component.meterReadingSanityChecker.get(), viewModelFactories.component.schedulerProvider.get()), component.stringResolver.get(), component.tracker.get());

        case 60: // de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel
        return (T) new UnsupportedDeviceViewModel(component.schedulerProvider.get());

        case 61: // de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel
        return (T) new WelcomeViewModel(component.schedulerProvider.get(), component.tracker.get());

        // Reached for any id with no case. The AssertionError carries the id, so a mistyped id in
        // initialize shows up on the first get() for that provider, not at construction.
        default: throw new AssertionError(switchingId);
      }
    }
  }
}
