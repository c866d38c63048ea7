/*
 * Routes each fragment's injection request to one abstract method that a concrete subclass
 * implements. The class holds no fields. Every interface method it implements is a final one-line
 * forward, either to an injectX method that takes the fragment or to a numbered injectMemberless
 * method that takes nothing. getFactoryComponent likewise forwards to getSubcomponentBuilder for
 * view-model factories. Because the forwards are final, the mapping from interface method to
 * target is fixed here, and a subclass can only change what the targets do. Nothing here enforces
 * a call order, and a target runs as often as its interface method is called.
 */
package app.injection;

import action.ActionCallback;
import allnotifications.AllNotificationsComponent;
import app.accountactivation.AccountActivationInjector;
import app.announcement.AnnouncementComponent;
import app.billing2.LifecycleListener;
import app.callback.Refreshable;
import app.callbacks.preview.PreviewCallback;
import app.callbacks.reasons.ReasonsCallback;
import app.galrarel.screen.GalraRelComponent;
import app.galvitra.Callback;
import app.injection.counterdecimals.CounterDecimalsInjector;
import app.injection.forcesavedwarning.AcknowledgeListener;
import app.injection.welcome.WelcomeInjector;
import app.magazinelist.Listener;
import app.meterreading.date.MeterReadingDateFragmentInjector;
import app.meterreading2.MeterReadingScanComponent;
import app.meterreadings.counterrecords.CounterRecordsFragmentInjector;
import app.navigation2.PersonalDrawerComponent;
import app.prognosis.tips.PrognosisTipsFragmentInjector;
import app.relocation.RelocationWizardListener;
import app.selmefen.SelmeFenComponent;
import app.ui.entry.ConnectContractStepsInjector;
import app.ui.welcome.DalmeZoInjector;
import app.welvavio.result.WelvaVioResultFragment_GeneratedInjector;
import brinenia.BrineNiaFragmentComponent;
import brirodor.BriroDorFragment_GeneratedInjector;
import consumption.CostConsumptionFragment_GeneratedInjector;
import contractdetails.ContractDetailsInjector;
import countertype.AboutFragmentInjector;
import countertype.SettingsFragmentInjector;
import countertypechooser.CounterTypeChooserInjector;
import dagger.hilt.internal.GeneratedComponent;
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment;
import de.zalnolor.incontrol.application.brirodor.BriroDorFragment;
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment;
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment;
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment;
import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragment;
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragment;
import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment;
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
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;
import demoloading.DemoLoadingFragment_GeneratedInjector;
import dependencyoverview.DependencyOverviewFragment_GeneratedInjector;
import dnb.DnbCustomerIdFragment_GeneratedInjector;
import dnb.DnbMeterNumberFragment_GeneratedInjector;
import dnb.DnbPreviousProviderFragment_GeneratedInjector;
import evdeno.GarreNiaClearingCaseComponent;
import events.RefreshListener;
import faq.FaqContactCategoriesListener;
import faq.FaqContactFormListener;
import faq.FaqContactInfoListener;
import faq.FaqContentListener;
import faq.FaqListListener;
import garrenia.GarreNiaFragmentComponent;
import hilt.ViewModelFactories;
import householdsize.HouseholdSizeFragment_GeneratedInjector;
import license.LicenseFragmentComponent;
import lorveno.Actionable;
import magazine.MagazineDetailFragmentComponent;
import meterreading.scanner.MeterReadingScannerFragmentComponent;
import meterreading.scanner.callbacks.ScannerPermissionListener;
import meterreading.teaser.MeterReadingScannerTeaserFragmentComponent;
import meterreading2.MeterReadingCountersFragmentInjector;
import meterreadings.MeterReadingsFragmentComponent;
import personalmenu.PersonalMenuInjector;
import previousprovider.PreviousProviderComponent;
import priririx.PririRixInjector;
import prisavia.RegistrationVerificationInjector;
import prognosis.PrognosisForecastCallback;
import prognosiscertainty.PrognosisCertaintyInjector;
import prognosiscertaintyinfo.PrognosisCertaintyInfoInjector;
import prognosisconsumption.PrognosisConsumptionInjector;
import prognosisinfo.PrognosisForecastInfoCallback;
import ralneren.RalneRenComponent;
import ralnetec.RalneTecInjector;
import ralviro.LorveNoCheckComponent;
import reminder.settings.ReminderCheckNotificationsFragmentInjector;
import reminder.settings.ReminderDescriptionFragmentInjector;
import reminder.settings.ReminderSetFragmentInjector;
import reminder.settings.ReminderWizardFragmentInjector;
import syteria.SyteRiaFragment_GeneratedInjector;
import teldelio.TeldeLioInjector;
import trackingconsent.TrackingConsentSettingsDialogFragment_GeneratedInjector;
import trackingsettings.TrackingSettingsInjector;
import transparent.TransparentFragment_GeneratedInjector;
import unsupporteddevice.UnsupportedDeviceInjector;
import vallavio.VallaVioFragmentComponent;

/**
 * The fragment component as Hilt's managers and the fragments' Hilt bases see it. Each fragment's
 * base casts the component to its own injector interface; the interface methods with a fragment
 * argument hand it to the injectX method of that fragment, the ones without an argument belong to
 * fragments that have no injected members.
 */
public abstract class BaseComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        ViewModelFactories.FragmentFactoryEntryPoint,
        ActionCallback, AccountActivationInjector, LifecycleListener, Refreshable, PreviewCallback,
        ReasonsCallback, GalraRelComponent, CounterDecimalsInjector, AcknowledgeListener,
        WelcomeInjector, Listener, MeterReadingDateFragmentInjector, MeterReadingScanComponent,
        CounterRecordsFragmentInjector, PersonalDrawerComponent, PrognosisTipsFragmentInjector,
        RelocationWizardListener, SelmeFenComponent, ConnectContractStepsInjector, DalmeZoInjector,
        WelvaVioResultFragment_GeneratedInjector, BrineNiaFragmentComponent,
        BriroDorFragment_GeneratedInjector, callbacks.ResultCallback,
        CostConsumptionFragment_GeneratedInjector, ContractDetailsInjector, AboutFragmentInjector,
        SettingsFragmentInjector, CounterTypeChooserInjector,
        DemoLoadingFragment_GeneratedInjector, DependencyOverviewFragment_GeneratedInjector,
        DnbCustomerIdFragment_GeneratedInjector, DnbMeterNumberFragment_GeneratedInjector,
        DnbPreviousProviderFragment_GeneratedInjector, GarreNiaClearingCaseComponent,
        RefreshListener, FaqContactCategoriesListener, GarreNiaFragmentComponent,
        FaqContactFormListener, FaqContactInfoListener, FaqListListener, FaqContentListener,
        HouseholdSizeFragment_GeneratedInjector, installment.ResultCallback,
        LicenseFragmentComponent, Actionable, MagazineDetailFragmentComponent,
        MeterReadingScannerFragmentComponent, ScannerPermissionListener,
        MeterReadingScannerTeaserFragmentComponent, MeterReadingCountersFragmentInjector,
        MeterReadingsFragmentComponent, PersonalMenuInjector, PreviousProviderComponent,
        PririRixInjector, RegistrationVerificationInjector, PrognosisForecastCallback,
        PrognosisCertaintyInjector, PrognosisCertaintyInfoInjector, PrognosisConsumptionInjector,
        PrognosisForecastInfoCallback, RalneTecInjector, LorveNoCheckComponent,
        ReminderCheckNotificationsFragmentInjector, ReminderDescriptionFragmentInjector,
        ReminderSetFragmentInjector, ReminderWizardFragmentInjector,
        SyteRiaFragment_GeneratedInjector, TeldeLioInjector,
        TrackingConsentSettingsDialogFragment_GeneratedInjector, TrackingSettingsInjector,
        TransparentFragment_GeneratedInjector, UnsupportedDeviceInjector,
        VallaVioFragmentComponent, AllNotificationsComponent, AnnouncementComponent, Callback,
        RalneRenComponent {

    // Abstract source of the fragment's view-model factories, supplied by a concrete subclass;
    // getFactoryComponent is its only caller here. Keep its return type in step with
    // FragmentFactoryEntryPoint, since getFactoryComponent hands this value back unchanged.
    public abstract ViewModelFactories.FactoryBundle getSubcomponentBuilder();

    /**
     * A fragment's view models come from the factories of its activity's component.
     */
    @Override
    public final ViewModelFactories.FactoryBundle getFactoryComponent() {
        // Final, so no subclass can swap the source: a caller going through
        // FragmentFactoryEntryPoint gets exactly what getSubcomponentBuilder returns on that call,
        // with no caching or null check in between.
        return getSubcomponentBuilder();
    }

    // Each abstract injectX below takes its own concrete fragment class, so a forward can hand
    // over only that class, and the body lives in a concrete subclass. Adding a screen that has
    // members keeps three places in step: its injector interface in the implements list, its
    // injectX declared here, and a final forward that calls it.
    public abstract void injectAboutFragment(AboutFragment fragment);

    public abstract void injectBrineNiaFragment(BrineNiaFragment fragment);

    public abstract void injectBriroDorFragment(BriroDorFragment fragment);

    // Reached only from inject(ConnectContractStepsFragment) near the end of the class.
    public abstract void injectConnectContractStepsFragment(ConnectContractStepsFragment fragment);

    public abstract void injectContractDetailsFragment(ContractDetailsFragment fragment);

    public abstract void injectCostConsumptionFragment(CostConsumptionFragment fragment);

    // Reached from inject(CounterDecimalsFragment); the overload and this target must name the
    // same fragment class, or the forward will not compile.
    public abstract void injectCounterDecimalsFragment(CounterDecimalsFragment fragment);

    public abstract void injectCounterRecordsFragment(CounterRecordsFragment fragment);

    public abstract void injectCounterTypeChooserFragment(CounterTypeChooserFragment fragment);

    public abstract void injectDalmeZoFragment(DalmeZoFragment fragment);

    public abstract void injectDnbCustomerIdFragment(DnbCustomerIdFragment fragment);

    public abstract void injectDnbMeterNumberFragment(DnbMeterNumberFragment fragment);

    public abstract void injectDnbPreviousProviderFragment(DnbPreviousProviderFragment fragment);

    // The five help-screen targets from here to injectFaqListFragment are each reached from a
    // listener-named forward near the end, such as onCategorySelected or onListShown, and not from
    // an inject overload.
    public abstract void injectFaqContactCategoriesFragment(FaqContactCategoriesFragment fragment);

    public abstract void injectFaqContactFormFragment(FaqContactFormFragment fragment);

    public abstract void injectFaqContactInfoFragment(FaqContactInfoFragment fragment);

    public abstract void injectFaqContentFragment(FaqContentFragment fragment);

    public abstract void injectFaqListFragment(FaqListFragment fragment);

    public abstract void injectGalraRelFragment(GalraRelFragment fragment);

    public abstract void injectGarreNiaClearingCaseFragment(GarreNiaClearingCaseFragment fragment);

    public abstract void injectGarreNiaFragment(GarreNiaFragment fragment);

    // Reached only from inject(MeterReadingDateFragment).
    public abstract void injectMeterReadingDateFragment(MeterReadingDateFragment fragment);

    public abstract void injectMeterReadingScanFragment(MeterReadingScanFragment fragment);

    public abstract void injectMeterReadingScannerFragment(MeterReadingScannerFragment fragment);

    // Reached through onPermissionFragmentReady rather than an inject overload, so a search for
    // inject callers will not find it.
    public abstract void injectMeterReadingScannerPermissionFragment(MeterReadingScannerPermissionFragment fragment);

    public abstract void injectMeterReadingScannerTeaserFragment(MeterReadingScannerTeaserFragment fragment);

    public abstract void injectMeterReadingsFragment(MeterReadingsFragment fragment);

    public abstract void injectPersonalDrawerFragment(PersonalDrawerFragment fragment);

    public abstract void injectPrognosisTipsFragment(PrognosisTipsFragment fragment);

    public abstract void injectRegistrationVerificationRequestFragment(RegistrationVerificationRequestFragment fragment);

    // Reached through showRelocation, whose body only calls this method.
    public abstract void injectRelocationWizardFragment(RelocationWizardFragment fragment);

    public abstract void injectReminderDescriptionFragment(ReminderDescriptionFragment fragment);

    public abstract void injectReminderSetFragment(ReminderSetFragment fragment);

    public abstract void injectReminderWizardFragment(ReminderWizardFragment fragment);

    // Reached through onReasonsShown.
    public abstract void injectSanityCheckReasonsFragment(SanityCheckReasonsFragment fragment);

    public abstract void injectSettingsFragment(SettingsFragment fragment);

    public abstract void injectTeldeLioFragment(TeldeLioFragment fragment);

    // Reached through onPreviewShown. The settings dialog declared two methods below is instead
    // reached through an inject overload.
    public abstract void injectTrackingConsentPreviewDialogFragment(TrackingConsentPreviewDialogFragment fragment);

    public abstract void injectTrackingConsentSettingsDialogFragment(TrackingConsentSettingsDialogFragment fragment);

    // Reached from inject(TrackingSettingsFragment). This target is separate from the two
    // tracking-consent dialog targets.
    public abstract void injectTrackingSettingsFragment(TrackingSettingsFragment fragment);

    public abstract void injectWelcomeFragment(WelcomeFragment fragment);


    // Numbered slots that take no fragment, for screens whose interface method has no argument. A
    // slot's number ties it to a screen only through the final forward that calls it: onAction
    // reaches One and injectFragment reaches Sixteen. Renumbering a slot means changing that
    // forward too.
    public abstract void injectMemberlessOne();

    public abstract void injectMemberlessTwo();

    public abstract void injectMemberlessThree();

    public abstract void injectMemberlessFour();

    public abstract void injectMemberlessFive();

    public abstract void injectMemberlessSix();

    public abstract void injectMemberlessSeven();

    public abstract void injectMemberlessEight();

    public abstract void injectMemberlessNine();

    public abstract void injectMemberlessTen();

    public abstract void injectMemberlessEleven();

    public abstract void injectMemberlessTwelve();

    public abstract void injectMemberlessThirteen();

    public abstract void injectMemberlessFourteen();

    public abstract void injectMemberlessFifteen();

    public abstract void injectMemberlessSixteen();

    public abstract void injectMemberlessSeventeen();

    public abstract void injectMemberlessEighteen();

    public abstract void injectMemberlessNineteen();

    public abstract void injectMemberlessTwenty();

    public abstract void injectMemberlessTwentyOne();

    public abstract void injectMemberlessTwentyTwo();

    public abstract void injectMemberlessTwentyThree();

    public abstract void injectMemberlessTwentyFour();

    public abstract void injectMemberlessTwentyFive();

    public abstract void injectMemberlessTwentySix();

    public abstract void injectMemberlessTwentySeven();

    public abstract void injectMemberlessTwentyEight();

    public abstract void injectMemberlessTwentyNine();

    public abstract void injectMemberlessThirty();

    public abstract void injectMemberlessThirtyOne();

    public abstract void injectMemberlessThirtyTwo();

    public abstract void injectMemberlessThirtyThree();

    public abstract void injectMemberlessThirtyFour();

    public abstract void injectMemberlessThirtyFive();

    public abstract void injectMemberlessThirtySix();

    public abstract void injectMemberlessThirtySeven();

    public abstract void injectMemberlessThirtyEight();

    /**
     * For PrognosisConsumptionInfoFragment.
     */
    @Override
    public final void onAction() {
        // Has no fragment argument, so it forwards to a slot that also takes none. A single body
        // satisfies every implemented interface that declares void onAction().
        injectMemberlessOne();
    }

    /**
     * For AccountActivationFragment, WelvaVioResultFragment, DemoLoadingFragment,
     * DependencyOverviewFragment, HouseholdSizeFragment, LicenseFragment, MagazineDetailFragment,
     * MeterReadingCountersFragment, PreviousProviderFragment, PririRixFragment,
     * PrognosisForecastFragment, PrognosisForecastInfoFragment, RalneTecFragment, SyteRiaFragment,
     * TransparentFragment, UnsupportedDeviceFragment, VallaVioFragment, AllNotificationsFragment,
     * AnnouncementFragment, RalneRenFragment.
     */
    @Override
    public final void inject() {
        // One method serves every implemented interface that declares a void inject() with no
        // parameters, so all of those screens share slot Two. Changing this body changes what
        // happens for all of them at once.
        injectMemberlessTwo();
    }

    /**
     * For SanityCheckInfoFragment.
     */
    @Override
    public final void onLifecycleEvent() {
        // Slot Three. A second implemented interface declaring void onLifecycleEvent() would share
        // it without any other change here.
        injectMemberlessThree();
    }

    /**
     * For LoadingProgressFragment.
     */
    @Override
    public final void reset() {
        // Forwards to slot Four and nothing else. The class has no state of its own to reset.
        injectMemberlessFour();
    }

    /**
     * For MeterReadingForceSavedWarningFragment.
     */
    @Override
    public final void onAcknowledged() {
        // Slot Five. Like every slot forward, it passes nothing on, so the target cannot tell
        // which fragment made the call.
        injectMemberlessFive();
    }

    /**
     * For MagazineListFragment.
     */
    @Override
    public final void onEvent() {
        // Slot Six. Interfaces that declare the same name with no parameters all land in one body,
        // so a screen that needs its own slot needs a method name no other implemented interface
        // uses.
        injectMemberlessSix();
    }

    /**
     * For SelmeFenFragment.
     */
    @Override
    public final void injectSelmeFenFragment() {
        // Takes no fragment, unlike the injectX targets above, and forwards to slot Seven.
        injectMemberlessSeven();
    }

    /**
     * For WelvaVioSuccessFragment.
     */
    @Override
    public final void onResult() {
        // Slot Eight. The implements list holds two ResultCallback types from different packages,
        // and whichever of them declares void onResult() is served by this body.
        injectMemberlessEight();
    }

    /**
     * For WelvaVioStepsFragment, LorveNoRequestFragment.
     */
    @Override
    public final void onRefresh() {
        // Slot Nine, shared by whichever implemented interfaces declare void onRefresh(). All of
        // those screens change together if this forward changes.
        injectMemberlessNine();
    }

    /**
     * For InstallmentChangePausedFragment, GalviTraFragment.
     */
    @Override
    public final void onDone() {
        // Slot Ten. A change to the slot behind this forward affects every screen whose interface
        // declares void onDone().
        injectMemberlessTen();
    }

    /**
     * For PersonalMenuFragment.
     */
    @Override
    public final void injectPersonalMenuFragment() {
        // The next five forwards, to slots Eleven through Fifteen, each use a method name that no
        // other forward in this class uses, so each slot can be retargeted on its own.
        injectMemberlessEleven();
    }

    /**
     * For PrognosisCertaintyFragment.
     */
    @Override
    public final void injectPrognosisCertaintyFragment() {
        injectMemberlessTwelve();
    }

    /**
     * For PrognosisCertaintyInfoFragment.
     */
    @Override
    public final void injectPrognosisCertaintyInfoFragment() {
        injectMemberlessThirteen();
    }

    /**
     * For PrognosisConsumptionFragment.
     */
    @Override
    public final void injectPrognosisConsumptionFragment() {
        injectMemberlessFourteen();
    }

    /**
     * For LorveNoCheckFragment.
     */
    @Override
    public final void injectLorveNoCheckFragment() {
        injectMemberlessFifteen();
    }

    /**
     * For ReminderCheckNotificationsFragment.
     */
    @Override
    public final void injectFragment() {
        // A name as general as injectFragment() can match interfaces added to the implements list
        // later, and all of them would then share slot Sixteen.
        injectMemberlessSixteen();
    }

    // From here to the end, each forward passes its fragment along unchanged and without a null
    // check, so the subclass's injectX alone decides what a null argument does.
    @Override
    public final void onPreviewShown(TrackingConsentPreviewDialogFragment fragment) {
        injectTrackingConsentPreviewDialogFragment(fragment);
    }

    // Despite the event-style name, the body only calls injectSanityCheckReasonsFragment.
    @Override
    public final void onReasonsShown(SanityCheckReasonsFragment fragment) {
        injectSanityCheckReasonsFragment(fragment);
    }

    // The inject overloads share one name and differ by parameter type. Java picks one by the
    // argument's static type at compile time, so a caller must hold the fragment typed as its
    // exact class, or cast it, to reach the right forward.
    @Override
    public final void inject(CounterDecimalsFragment fragment) {
        injectCounterDecimalsFragment(fragment);
    }

    // Resolved by the WelcomeFragment parameter type alone. Another inject overload taking the
    // same type would clash at compile time.
    @Override
    public final void inject(WelcomeFragment fragment) {
        injectWelcomeFragment(fragment);
    }

    @Override
    public final void inject(MeterReadingDateFragment fragment) {
        injectMeterReadingDateFragment(fragment);
    }

    // Goes to injectCounterRecordsFragment. The date fragment just above uses its own overload and
    // target.
    @Override
    public final void inject(CounterRecordsFragment fragment) {
        injectCounterRecordsFragment(fragment);
    }

    @Override
    public final void inject(PrognosisTipsFragment fragment) {
        injectPrognosisTipsFragment(fragment);
    }

    // The body only calls injectRelocationWizardFragment.
    @Override
    public final void showRelocation(RelocationWizardFragment fragment) {
        injectRelocationWizardFragment(fragment);
    }

    @Override
    public final void inject(ConnectContractStepsFragment fragment) {
        injectConnectContractStepsFragment(fragment);
    }

    // Forwards the DalmeZo fragment. The Dnb and GarreNia fragments from related packages each
    // have their own overloads further down.
    @Override
    public final void inject(DalmeZoFragment fragment) {
        injectDalmeZoFragment(fragment);
    }

    @Override
    public final void inject(BrineNiaFragment fragment) {
        injectBrineNiaFragment(fragment);
    }

    @Override
    public final void inject(BriroDorFragment fragment) {
        injectBriroDorFragment(fragment);
    }

    // Forwards to injectCostConsumptionFragment unchanged.
    @Override
    public final void inject(CostConsumptionFragment fragment) {
        injectCostConsumptionFragment(fragment);
    }

    @Override
    public final void inject(ContractDetailsFragment fragment) {
        injectContractDetailsFragment(fragment);
    }

    @Override
    public final void inject(CounterTypeChooserFragment fragment) {
        injectCounterTypeChooserFragment(fragment);
    }

    // Each of the three Dnb overloads goes to its own injectX, so these fragments share no target
    // here.
    @Override
    public final void inject(DnbCustomerIdFragment fragment) {
        injectDnbCustomerIdFragment(fragment);
    }

    @Override
    public final void inject(DnbMeterNumberFragment fragment) {
        injectDnbMeterNumberFragment(fragment);
    }

    @Override
    public final void inject(DnbPreviousProviderFragment fragment) {
        injectDnbPreviousProviderFragment(fragment);
    }

    // The clearing-case fragment gets its own target, separate from inject(GarreNiaFragment)
    // further down.
    @Override
    public final void inject(GarreNiaClearingCaseFragment fragment) {
        injectGarreNiaClearingCaseFragment(fragment);
    }

    // Listener-named, but it forwards like the overloads: the categories fragment goes straight to
    // injectFaqContactCategoriesFragment.
    @Override
    public final void onCategorySelected(FaqContactCategoriesFragment fragment) {
        injectFaqContactCategoriesFragment(fragment);
    }

    // The help screens' fragments, through their Hilt bases
    @Override
    public final void onContactFormOpened(FaqContactFormFragment fragment) {
        // Passes the form fragment straight through, like the other help-screen forwards.
        injectFaqContactFormFragment(fragment);
    }

    @Override
    public final void onContactInfoShown(FaqContactInfoFragment fragment) {
        injectFaqContactInfoFragment(fragment);
    }

    @Override
    public final void onListShown(FaqListFragment fragment) {
        // Forwards the list fragment. The content fragment in the next forward has a target of its
        // own.
        injectFaqListFragment(fragment);
    }

    @Override
    public final void onContentShown(FaqContentFragment fragment) {
        injectFaqContentFragment(fragment);
    }

    @Override
    public final void inject(GarreNiaFragment fragment) {
        injectGarreNiaFragment(fragment);
    }

    // The scanner, its permission screen and its teaser each reach a separate target, two through
    // inject overloads and one through onPermissionFragmentReady.
    @Override
    public final void inject(MeterReadingScannerFragment fragment) {
        injectMeterReadingScannerFragment(fragment);
    }

    // The permission fragment arrives through this callback-named method, not through an inject
    // overload.
    @Override
    public final void onPermissionFragmentReady(MeterReadingScannerPermissionFragment fragment) {
        injectMeterReadingScannerPermissionFragment(fragment);
    }

    @Override
    public final void inject(MeterReadingScannerTeaserFragment fragment) {
        injectMeterReadingScannerTeaserFragment(fragment);
    }

    // Forwards the registration verification request fragment to its injectX.
    @Override
    public final void inject(RegistrationVerificationRequestFragment fragment) {
        injectRegistrationVerificationRequestFragment(fragment);
    }

    @Override
    public final void inject(TeldeLioFragment fragment) {
        // Forwards to injectTeldeLioFragment.
        injectTeldeLioFragment(fragment);
    }

    @Override
    public final void inject(TrackingConsentSettingsDialogFragment fragment) {
        // Goes through an inject overload, unlike the preview dialog, which goes through
        // onPreviewShown.
        injectTrackingConsentSettingsDialogFragment(fragment);
    }

    @Override
    public final void inject(TrackingSettingsFragment fragment) {
        // Last forward in the class. It reaches injectTrackingSettingsFragment, a target separate
        // from the two tracking-consent dialogs.
        injectTrackingSettingsFragment(fragment);
    }
}
