/*
 * Hosts one dialog view inside a transparent activity. onCreate reads the integer "dialog_type"
 * extra, builds the matching view with its result handlers and sets dialogStyle. It then positions
 * the container for that style and starts the entry animation together with an overlay fade-in.
 * Closing, whether by back, a tap on the root layout or a view calling close, goes through
 * DialogTransitionController.dismiss, and its hide listener finishes the activity once the exit
 * animation ends. backPressEnabled, switched by onConfirm and onRetry, gates back presses and root
 * taps.
 */
package de.zalnolor.incontrol.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.q_2;
import androidx.databinding.DataBindingUtil;

import appsupport.DialHelper;

import app.databinding.RelativeContainerBinding;

import de.zalnolor.zuhauseplus.R;

import dialog.handlers.DialogController;
import dialog.handlers.InjectableBaseActivity;
import dialog.handlers.ActivityCloseConsumer;
import dialog.handlers.DialogResultConsumer;
import dialog.handlers.DialogRunnable;
import dialog.handlers.EmailResultConsumer;
import dialog.handlers.ResultCancelAction;
import dialog.handlers.ResultCancelConsumer;
import dialog.handlers.ResultOkAction;
import dialog.handlers.ResultOkConsumer;
import dialoghandlers.NpsSurveySubmitAction;

import dialogstyle.ContractTypeMapper;

import javax.inject.Inject;

import results.MeterResultCallback;

import app.tracking.TrackingController;

/**
 * Fullscreen, transparent Activity that shows a single {@link DialogDefaultView}, chosen by the
 * "dialog_type" extra.
 */
public class TransparentDialogActivity extends InjectableBaseActivity implements DialogController,
        DialogTransitionController.DialogCloseListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled by injection; case 3 hands it to the support contact view as its view model.
     */
    @Inject
    public DialHelper supportContact;
    /**
     * Used in case 2 both to log a screen view and as the dialog's own tracking controller.
     */
    @Inject
    public TrackingController tracker;

    public RelativeLayout rootLayout;
    public LinearLayout dialogContainer;
    public DialogDefaultView dialogView;
    /**
     * Created only at the end of onCreate, after the container is positioned; close and
     * onBackPressed go through it, so they need onCreate to have finished.
     */
    public DialogTransitionController transitionController;
    /**
     * If <tt>true</tt>, the Dialog will close (i.e. start the dismissal animation) when
     * {@link #onBackPressed} is called.
     */
    public boolean backPressEnabled = true;
    /**
     * Cases that set no style (22, 21, 2, 7, 8, 3 and unknown types) keep this floating default.
     */
    public int dialogStyle = DialogActivityStyleMap.FLOATING;

    @Override
    public void close() {
        // Only starts the exit animations; the activity finishes later, in
        // DialogHideAnimationListener.
        transitionController.dismiss(dialogStyle);
    }

    @Override
    public void applyScreenOrientation() {}

    /**
     * Stops back presses and root taps from closing the dialog.
     */
    @Override
    public void onConfirm() {
        backPressEnabled = false;
    }

    @Override
    public void onRetry() {
        backPressEnabled = true;
    }

    /**
     * Centers the dialog container in the root layout.
     */
    public void centerContainer() {
        // Only a RelativeLayout parent's params carry these rules; with any other type the
        // container is left untouched.
        ViewGroup.LayoutParams layoutParams = dialogContainer.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) layoutParams);
            // Setting the bottom alignment rule to 0 (false) clears it, so it cannot pull the
            // container down while it is centered.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Reassigning the params makes the container lay itself out again with the changed
            // rules.
            dialogContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes the activity directly; while disabled, a
        // back press does nothing at all.
        if (backPressEnabled) {
            transitionController.dismiss(dialogStyle);
        }
    }

    /**
     * Handles touches on the root layout: closes the dialog while back press is enabled.
     *
     * @param view The root view, to intercept all touches, whether they hit a sub-view or not.
     */
    public void onRootClick(View view) {
        if (backPressEnabled) {
            close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's contentLayout serves as rootLayout, the tap target, and its rootLayout
        // serves as the dialog container.
        RelativeContainerBinding dialogBinding = DataBindingUtil.setContentView(this, R.layout.activity_transparent_dialog);
        rootLayout = dialogBinding.contentLayout;
        dialogContainer = dialogBinding.rootLayout;
        rootLayout.setOnClickListener(this::onRootClick);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("dialog_type")) {
            int dialogType = extras.getInt("dialog_type");
            // Each known type builds its view and wires its buttons to handler objects that
            // receive this activity; an unknown type leaves dialogView null and the container
            // empty.
            switch (dialogType) {
                case 11:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    // The icon falls back to -1 when "key.infoIcon" is missing; missing string
                    // extras arrive as null.
                    dialogView = new DialogDoubleButtonInfo(this,
                            extras.getInt("key.infoIcon", -1),
                            extras.getString("key.infoTitle"),
                            extras.getString("key.infoMessage"),
                            extras.getString("key.primaryButtonLabel"),
                            new ResultOkConsumer(this, 0),
                            extras.getString("key.secondaryButtonLabel"),
                            new ActivityCloseConsumer(this, 1));
                    break;
                case 12:
                    dialogStyle = DialogActivityStyleMap.FULL_SCREEN;
                    dialogView = new DialogSectionsOverlay(this, new ActivityCloseConsumer(this, 0));
                    break;
                case 13:
                    dialogStyle = DialogActivityStyleMap.FULL_SCREEN;
                    dialogView = new DialogCostCircleDetailsOverlay(this, new DialogResultConsumer(this, 2));
                    break;
                case 16:
                    dialogStyle = DialogActivityStyleMap.FULL_SCREEN;
                    dialogView = new DialogGasInfoIOverlay(this, new ResultOkConsumer(this, 0));
                    break;
                case 15:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    dialogView = new DialogMeterNotRecognized(this, new MeterResultCallback(this), new ResultCancelConsumer(this, 0));
                    break;
                case 17:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    // The email consumer gets the whole extras bundle along with the activity.
                    dialogView = new TeaserDialog(this, new EmailResultConsumer(this, extras), new ActivityCloseConsumer(this, 2));
                    break;
                case 18:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    // Each of these strings is null when its key is missing and is passed on
                    // unchanged to the submit action.
                    String surveyId = extras.getString("key.surveyId");
                    String additionalQuestionId = extras.getString("key.additionalQuestionId");
                    String successMsg = extras.getString("key.successMessage");
                    dialogView = new NpsSurveyDialog(this,
                            new NpsSurveySubmitAction(
                                    this,
                                    surveyId,
                                    additionalQuestionId,
                                    successMsg
                            ), new ResultCancelConsumer(this, 1));
                    break;
                case 400:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    MekErrorDialog mekErrorDialog = new MekErrorDialog(this);
                    // This dialog takes its cancel and ok result actions through setters instead
                    // of its constructor.
                    mekErrorDialog.setCloseMekRegistrationDialog(new ResultCancelAction(this));
                    mekErrorDialog.setRetryMekRegistrationAction(new ResultOkAction(this));
                    dialogView = mekErrorDialog;
                    break;
                case 50:
                    dialogStyle = DialogActivityStyleMap.FLOATING;
                    dialogView = new MaloIdDetailsDialog(this);
                    break;
                case 40:
                    dialogStyle = DialogActivityStyleMap.FULL_SCREEN;
                    dialogView = new EnbwPortalMekDialog(this);
                    break;
                case 31:
                    dialogStyle = DialogActivityStyleMap.FULL_SCREEN;
                    dialogView = new MekExplanationDialogZuhausePlus(this);
                    break;
                case 22:
                    ForecastCertaintyDialog forecastDialog = new ForecastCertaintyDialog(this);
                    // Its close button runs this activity's close, so it gets the same exit
                    // animation as a back press.
                    forecastDialog.setOnClickClose(this::close);
                    forecastDialog.setOnClickEnableReminder(new DialogRunnable(this, 1));
                    dialogView = forecastDialog;
                    break;
                case 21:
                    DialogMeterReadingsOutdated outdatedDialog = new DialogMeterReadingsOutdated(this);
                    outdatedDialog.setOutdatedButtonClickListener(() -> {
                        // The caller opens the meter reading entry on 10400.
                        setResult(10400);
                        close();
                    });
                    dialogView = outdatedDialog;
                    break;
                case 2:
                    // Logged while the dialog is being built, before it is shown.
                    tracker.trackScreenView("MeterreadingDialog");
                    // Built as DialogFailedSaveMeterReading but held as DialogCheckMeterReading,
                    // so the tracker is set through that type's field.
                    DialogCheckMeterReading dialogCheckMeterReading = new DialogFailedSaveMeterReading(this);
                    dialogCheckMeterReading.trackingController = tracker;
                    dialogView = dialogCheckMeterReading;
                    break;
                case 7:
                    dialogView = new DialogServiceInfo(this);
                    break;
                case 8:
                    DialogSingleButtonInfo infoDialog = new DialogSingleButtonInfo(this);
                    // Each tap creates a fresh ResultOkConsumer and feeds it null.
                    infoDialog.buttonAction = () -> new ResultOkConsumer(this, 0).accept(null);
                    dialogView = infoDialog;
                    break;
                case 3:
                    DialogSupportContactInfo supportContactInfo = new DialogSupportContactInfo(this);
                    supportContactInfo.viewModel = supportContact;
                    dialogView = supportContactInfo;
                    break;
                default:
                    // No handling
                    break;
            }
            // dialogView stays null for unknown types; attachActivity receives the same extras
            // before the view enters the container.
            if (dialogView != null) {
                dialogView.attachActivity(this, extras);
                dialogContainer.addView(dialogView);
            }
        } else {
            // No params for dialog, exit
            finish();
        }


        // Looks up the style through the same kind of table as the transition switch below; a slot
        // left unfilled reads 0 and throws IllegalStateException.
        switch (DialogActivityStyleMap.styleIndices[ContractTypeMapper.ordinal(dialogStyle)]) {
            case DialogActivityStyleMap.FULL_SCREEN:
                centerContainer();
                break;
            case DialogActivityStyleMap.FLOATING:
                // Tablets center the dialog, phones only center it horizontally
                if (getResources().getBoolean(R.bool.is_tablet_layout)) {
                    centerContainer();
                } else {
                    // Phones get only horizontal centering; vertical rules from the layout stay in
                    // place, unlike centerContainer, which clears bottom alignment.
                    ViewGroup.LayoutParams layoutParams = dialogContainer.getLayoutParams();
                    if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                        dialogContainer.setLayoutParams(layoutParams);
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown dialogStyle: " + q_2.p(dialogStyle));
        }

        // Read once and handed to the controller, which fades back from this color on dismiss.
        int overlayColor = getResources().getColor(R.color.overlay_background);
        // This activity is passed as the close listener, which the hide listener later casts back
        // in order to finish it.
        transitionController = new DialogTransitionController(rootLayout, dialogContainer, overlayColor, this);
        // Fades the overlay from transparent 0 up to overlayColor over 600 ms while the container
        // animates in.
        transitionController.animateOverlayColor(0, overlayColor).start();
        switch (DialogTransitionStyleMap.styleIndices[ContractTypeMapper.ordinal(dialogStyle)]) {
            case DialogTransitionStyleMap.FLOATING:
                // Mirrors dismiss's slide-down: the container starts one own height below its
                // place and rises into it.
                Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                slideUp.setDuration(600);
                transitionController.dialogContainer.startAnimation(slideUp);
                break;
            case DialogTransitionStyleMap.FULL_SCREEN:
                Animation fadeIn = AnimationUtils.loadAnimation(transitionController.rootLayout.getContext(),
                        R.anim.fade_in);
                // Overrides the resource's own duration so the fade matches the 600 ms overlay
                // fade and the fade-out.
                fadeIn.setDuration(600);
                transitionController.dialogContainer.startAnimation(fadeIn);
                break;
            default:
                throw new IllegalStateException("Unknown dialogStyle: " + q_2.p(dialogStyle));
        }
    }
}
