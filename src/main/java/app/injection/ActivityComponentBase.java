/*
 * Turns each activity's typed injection call into a separate abstract method per activity type,
 * and the concrete subclass fills in that activity's fields. The subclass implements only the
 * injectX methods, fragmentComponentBuilder and buildViewModelFactory. The overriding bridges
 * below are final and only forward their argument, so per-activity behaviour lives entirely in the
 * subclass. Overloads of inject are chosen by the argument's static type, so each caller must hold
 * the exact activity class, as EntryMainActivityInitializer does with its cast.
 */
package app.injection;

import app.billing2.InjectCallback;
import app.cynoza.DnbActivityInjector;
import app.entry.effects.EntryMainActivityInjector;
import app.injection.forcesavedwarning.ForceSavedWarningInjector;
import app.installment.AdjustInstallmentInjector;
import app.listener.DataLoadingInjector;
import app.listener.LockScreenInjector;
import app.listener.LoginProgressInjector;
import app.meterreading5.AddMeterReadingActivityInjector;
import app.reminder.PermissionObtainApprovalActivityInjector;
import countertype.HtmlAssetInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;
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
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity;
import dialog.handlers.ActivityResultHandler;
import hilt.ViewModelFactories;
import injection.MeterConfigurationActivityInjector;
import injection.PrognosisStepsInjector;
import listener.DowntimeActivityInjector;
import mellafen.MellaFenEditActivityInjector;
import meterreading.WelcomeScreenActivityInjector;
import faqcontract.FaqActivityInjector;

/**
 * The activity component as Hilt's managers and the activities' context listeners see it. Each
 * listener casts the component to its activity's injector interface, which hands the activity to
 * the injectX method of that activity; the fragment manager asks it for a fragment component
 * builder, and the activity's view-model factory asks it for the factory bundle.
 */
public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewModelFactories.ActivityFactoryEntryPoint,
        AdjustInstallmentInjector, MellaFenEditActivityInjector, ForceSavedWarningInjector,
        InjectCallback, AddMeterReadingActivityInjector, MeterConfigurationActivityInjector,
        HtmlAssetInjector, PrognosisStepsInjector, PermissionObtainApprovalActivityInjector,
        DnbActivityInjector, EntryMainActivityInjector, LockScreenInjector, DataLoadingInjector,
        LoginProgressInjector, WelcomeScreenActivityInjector, DowntimeActivityInjector,
        FaqActivityInjector,
        ActivityResultHandler {

    /**
     * Called again on every getFactoryComponent call; whether the bundle is reused depends on the
     * subclass.
     */
    public abstract ViewModelFactories.FactoryBundle buildViewModelFactory();

    /**
     * Hilt's fragment component manager asks for this builder when it injects a fragment hosted by
     * this activity.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * The view-model factory entry point reads the bundle under this name, so it simply forwards
     * to buildViewModelFactory.
     */
    @Override
    public final ViewModelFactories.FactoryBundle getFactoryComponent() {
        return buildViewModelFactory();
    }

    /**
     * One abstract hook per activity type, where the concrete component sets that activity's
     * injected fields. Callers reach most of them through the final bridges below rather than
     * directly.
     */
    public abstract void injectDnbActivity(DnbActivity activity);

    public abstract void injectHtmlAssetActivity(HtmlAssetActivity activity);

    public abstract void injectAdjustInstallmentActivity(AdjustInstallmentActivity activity);

    public abstract void injectMeterReadingForceSavedWarningActivity(MeterReadingForceSavedWarningActivity activity);

    public abstract void injectEntryMainActivity(EntryMainActivity activity);

    public abstract void injectDataLoadingActivity(DataLoadingActivity activity);

    public abstract void injectPrognosisStepsActivity(PrognosisStepsActivity activity);

    public abstract void injectAddMeterReadingActivity(AddMeterReadingActivity activity);

    public abstract void injectTransparentDialogActivity(TransparentDialogActivity activity);

    public abstract void injectLoginProgressActivity(LoginProgressActivity activity);

    public abstract void injectFaqActivity(FaqActivity activity);

    public abstract void injectGenericLockScreenActivity(GenericLockScreenActivity activity);

    public abstract void injectMellaFenEditActivity(MellaFenEditActivity activity);

    public abstract void injectPermissionObtainApprovalActivity(PermissionObtainApprovalActivity activity);

    public abstract void injectDowntimeActivity(DowntimeActivity activity);

    public abstract void injectSanityCheckInfoActivity(SanityCheckInfoActivity activity);

    public abstract void injectWelcomeScreenActivity(WelcomeScreenActivity activity);

    public abstract void injectMeterConfigurationActivity(MeterConfigurationActivity activity);

    /**
     * Each bridge below overrides one injector interface's method for exactly one activity type
     * and only forwards to its hook.
     */
    @Override
    public final void inject(AdjustInstallmentActivity activity) {
        injectAdjustInstallmentActivity(activity);
    }

    @Override
    public final void inject(MellaFenEditActivity activity) {
        injectMellaFenEditActivity(activity);
    }

    @Override
    public final void inject(MeterReadingForceSavedWarningActivity activity) {
        injectMeterReadingForceSavedWarningActivity(activity);
    }

    /**
     * The interface being implemented names this method injectActivity, not inject, so renaming it
     * would break the override.
     */
    @Override
    public final void injectActivity(SanityCheckInfoActivity activity) {
        injectSanityCheckInfoActivity(activity);
    }

    @Override
    public final void inject(AddMeterReadingActivity activity) {
        injectAddMeterReadingActivity(activity);
    }

    @Override
    public final void inject(MeterConfigurationActivity activity) {
        injectMeterConfigurationActivity(activity);
    }

    /**
     * This bridge is named injectHtmlAsset to match its interface, unlike the plain inject
     * overloads.
     */
    @Override
    public final void injectHtmlAsset(HtmlAssetActivity activity) {
        injectHtmlAssetActivity(activity);
    }

    @Override
    public final void inject(PrognosisStepsActivity activity) {
        injectPrognosisStepsActivity(activity);
    }

    @Override
    public final void inject(PermissionObtainApprovalActivity activity) {
        injectPermissionObtainApprovalActivity(activity);
    }

    @Override
    public final void inject(DnbActivity activity) {
        injectDnbActivity(activity);
    }

    /**
     * EntryMainActivityInitializer calls this once, guarded by the activity's injected flag, the
     * first time a context becomes available.
     */
    @Override
    public final void inject(EntryMainActivity activity) {
        injectEntryMainActivity(activity);
    }

    @Override
    public final void inject(GenericLockScreenActivity activity) {
        injectGenericLockScreenActivity(activity);
    }

    @Override
    public final void inject(DataLoadingActivity activity) {
        injectDataLoadingActivity(activity);
    }

    @Override
    public final void inject(LoginProgressActivity activity) {
        injectLoginProgressActivity(activity);
    }

    @Override
    public final void inject(WelcomeScreenActivity activity) {
        injectWelcomeScreenActivity(activity);
    }

    @Override
    public final void inject(DowntimeActivity activity) {
        injectDowntimeActivity(activity);
    }

    /**
     * The implemented interface names this onActivityReady, yet it does nothing more than forward
     * to injectTransparentDialogActivity.
     */
    @Override
    public final void onActivityReady(TransparentDialogActivity activity) {
        injectTransparentDialogActivity(activity);
    }
}
