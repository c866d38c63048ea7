/*
 * Runs the screen where a user picks a new installment amount on a horizontal number slider and
 * then saves it. onCreate reads the arguments and stores their data on the injected presenter. It
 * then calls the view methods through presenter.view in a fixed order, because showInstallmentData
 * assigns numberSlider before setRecommendedInstallment or setInstallmentRange use it. Each slider
 * move goes through InstallmentSliderListener, which updates selectedValue and redraws the bar
 * chart and the headers. A save tap reads selectedValue and subscribes a save Completable whose
 * observer sits in presenter.disposables, which onStop clears.
 */
package de.zalnolor.incontrol.application.adjustinstallment

import actions.ActionRunnable
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.i0_2
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.manager.b_2
import app.consumption.ContractDataSource
import app.databinding.ChartDetailBinding
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import lockscreen.FragmentNavigator
import r.ErrorModel as ErrorEvent
import extensions.getBundleValue
import app.prognosis3.ForecastCertainty
import formatting.FormatUtils
import app.installment.AdjustInstallmentArguments
import app.installment.AdjustInstallmentPresenter
import app.installment.AdjustInstallmentView
import app.installment.AdjustInstallmentViewModel
import app.installment.ChangeInstallmentClickListener
import app.installment.InstallmentCheckDto
import javax.inject.Inject
import binding.BindingAdapters
import app.logging.AppLogger
import app.consumption4.DialogFactory
import reminder.CheckReminderStatusUseCase
import app.scheduling.SchedulerProvider
import slider.OnSliderValueChangedListener
import app.toolbar.BaseToolbarController
import app.toolbar.ModalToolbarController
import app.tracking2.TrackingEvent
import app.magazine.CostCircleColorScheme
import app.ui.common.DebouncedClickListener
import app.ui2.setOptionalClickListener

/**
 * Activity hosting the adjust installment use case
 */
class AdjustInstallmentActivity : Hilt_AdjustInstallmentActivity(), AdjustInstallmentView {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var dialogActions: FragmentNavigator
    /**
     * Assigned in onCreate only after the arguments check passes, so a launch without arguments
     * finishes before any view is bound.
     */
    lateinit var binding: ChartDetailBinding
    /**
     * Written by InstallmentSliderListener on every slider change and read by the save button, so
     * a save always uses the value from the latest slider callback.
     */
    var selectedValue = 0

    @Inject
    lateinit var presenter: AdjustInstallmentViewModel

    @Inject
    lateinit var installmentAndRefundCalculator: b_2

    @Inject
    lateinit var tracker: AdjustInstallmentPresenter

    @Inject
    lateinit var reminderHelper: ContractDataSource
    /**
     * Non-null only after finishScreen has built a dialog; showPredictionLoading dismisses it but
     * keeps the reference.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null
    /**
     * Set at the end of showInstallmentData; setRecommendedInstallment, setInstallmentRange and
     * the slider listener all read it.
     */
    lateinit var numberSlider: HorizontalNumberSlider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extras or the "arguments" entry are missing, the error is logged and the
        // activity finishes without inflating any layout.
        val arguments = intent.extras?.getBundleValue<AdjustInstallmentArguments>("arguments")
        if (arguments == null) {
            AppLogger.e(IllegalArgumentException("Missing arguments"))
            finish()
            return
        }
        binding = ChartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.view.showLoading()
        val data = arguments.data
        presenter.data = data
        presenter.view.showPredictionLoading()
        // The same condition drives both this call and the next one: the estimate must be
        // available and both sums must be non-null. If it is false, the info button is made
        // invisible, and the title and bar chart are swapped for the subtitle.
        presenter.view.setLoadingVisible(
            !data.estimationUnavailable && data.sumOfBookedInstallmentsInTurnus != null && data.totalCostInEuro != null
        )
        presenter.view.showCancelDialog()
        presenter.view.setSaveEnabled(
            !data.estimationUnavailable && data.sumOfBookedInstallmentsInTurnus != null && data.totalCostInEuro != null
        )
        // Must come before the branch below, which needs numberSlider to be set.
        presenter.view.showInstallmentData(data)
        val recommendedInstallment = data.recommendedInstallment
        // The two-value range (current and recommended) is shown only for a CERTAIN forecast that
        // has a recommendation and an available estimate. In every other case only the current
        // installment is offered.
        if (data.certainty == ForecastCertainty.CERTAIN && recommendedInstallment != null && !data.estimationUnavailable) {
            presenter.view.setInstallmentRange(data.currentInstallment, recommendedInstallment)
        } else {
            presenter.view.setRecommendedInstallment(data.currentInstallment)
        }
        presenter.installmentTracker.trackScreenShown()
        // For a forecast that is not CERTAIN, the uncertainty text and action are shown, and the
        // action calls onUncertainActionTap with the same data.
        if (data.certainty != ForecastCertainty.CERTAIN) {
            presenter.view.showErrorDialog(ActionRunnable { presenter.onUncertainActionTap(data) })
        }
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every start, including returns from another screen, unlike trackScreenShown
        // in onCreate, which runs once per creation.
        tracker.analytics.track(TrackingEvent.INSTALLMENT_CHANGE_SHOWN)
    }

    override fun onStop() {
        super.onStop()
        (presenter.disposables as io.reactivex.rxjava3.disposables.CompositeDisposable).clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only when a contract is selected is the reminder status checked: if it is enabled, a
            // success message appears; if it is disabled, the reminder-disabled dialog opens.
            1400 -> if (resultCode == 10410) {
                val contract = presenter.contractProvider.getSelectedContract()
                if (contract != null) {
                    when (presenter.checkReminderStatus.execute(contract.id)) {
                        is CheckReminderStatusUseCase.Result.Enabled -> presenter.view.hideProgress()
                        is CheckReminderStatusUseCase.Result.Disabled -> presenter.view.showConfirmation()
                    }
                }
            }
            // Any other result code for request 1500 is ignored.
            1500 -> if (resultCode == 10001) {
                presenter.view.showContent()
            }
            // request code of the installment saved dialog
            1600 -> presenter.view.showSaveProgress()
        }
    }

    /**
     * Despite its name, this method only configures the modal toolbar. It sets the title and, when
     * a toolbar view exists, a close icon whose tap acts like the back button.
     */
    override fun showLoading() {
        val toolbarController: BaseToolbarController = ModalToolbarController(this)
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        val title = getString(R.string.adjust_installment_screen_title)
        val navigationListener = View.OnClickListener { onBackPressed() }
        toolbarController.activity.setSupportActionBar(toolbar)
        toolbarController.setToolbarTitle(null, title)
        if (toolbar != null) {
            toolbarController.setNavigationIcon(R.drawable.icon_close, toolbar)
            toolbar.setNavigationOnClickListener(navigationListener)
        }
    }

    /**
     * Only hides the info button; a true value leaves its current visibility unchanged.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (!visible) {
            binding.infoButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Switches between two layouts: the title with the bar chart, or the subtitle alone.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        if (enabled) {
            binding.subtitleView.visibility = View.INVISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.barChart.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.INVISIBLE
            binding.barChart.visibility = View.INVISIBLE
            binding.subtitleView.visibility = View.VISIBLE
        }
    }

    override fun handleEvent(errorEvent: ErrorEvent) {
        // Falls back to a generic message when the event has none. The error is then tracked with
        // the event's code and message.
        binding.messageView.showError(errorEvent.message ?: getString(R.string.unknown_error_message), true)
        val analytics = tracker.analytics
        analytics.trackError(TrackingEvent.API_ERROR_SHOWN, errorEvent.code, errorEvent.message)
    }

    override fun showContent() {
        BindingAdapters.showContent(this)
    }

    /**
     * Both showLoadError and showSaveProgress finish the screen, differing only in the result:
     * RESULT_CANCELED here and RESULT_OK there.
     */
    override fun showLoadError() {
        setResult(RESULT_CANCELED)
        finishAndTransition()
    }

    override fun showSaveProgress() {
        setResult(RESULT_OK)
        finishAndTransition()
    }

    override fun showPredictionLoading() {
        progressDialog?.dismiss()
    }

    /**
     * The same min and max are set on the slider and on its adapter; notifyDataSetChanged makes
     * the adapter rebuild its items.
     */
    override fun showInstallmentData(installmentCheckDto: InstallmentCheckDto) {
        binding.slider.visibility = View.VISIBLE
        val installmentSliderListener = InstallmentSliderListener(installmentCheckDto)
        binding.slider.apply {
            val min = installmentCheckDto.minInstallment
            val max = installmentCheckDto.maxInstallment
            minValue = min
            maxValue = max
            adapter.apply {
                // Throws IllegalArgumentException when min is not below max; for example, min 50
                // and max 50 crash the screen.
                require(min < max)
                minValue = min
                maxValue = max
                notifyDataSetChanged()
            }
        }
        binding.slider.setOnSelectionChangedListener(installmentSliderListener)
        numberSlider = binding.slider
    }

    override fun showConfirmation() {
        dialogs().openExternalUrl(
            this,
            title = getString(R.string.reminder_disabled_dialog_title),
            message = getString(R.string.reminder_disabled_dialog_text),
            positiveMessage = getString(R.string.reminder_disabled_dialog_primaty_cta),
            negativeMessage = getString(R.string.reminder_disabled_dialog_secondary_cta)
        )
    }

    override fun hideProgress() {
        binding.messageView.apply {
            showSuccess(resources.getString(R.string.installment_check_result_reminder_enabled), true)
        }
    }

    override fun showCancelDialog() {
        // The cancel button ends the screen through showLoadError, returning RESULT_CANCELED.
        binding.actionButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                presenter.installmentTracker.trackCancelTap()
                presenter.view.showLoadError()
            }
        })
        binding.primaryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // Captured before any lookup, so later slider moves do not change the amount being
                // saved.
                val installment = selectedValue
                presenter.installmentTracker.trackSaveTap()
                val data = presenter.data
                // With no data, only the save tap is tracked and nothing else happens.
                if (data != null) {
                    val contract = presenter.contractProvider.getSelectedContract()
                    if (contract != null) {
                        // blockingGet waits on the calling thread until the repository returns the
                        // last billing period.
                        val lastBillingPeriod = presenter.billingPeriodRepository.getLastBillingPeriod(contract.id).blockingGet()
                        val recommendedInstallment = data.recommendedInstallment
                        val nextInstallmentDate = data.nextInstallmentDate
                        if (lastBillingPeriod.isPresent) {
                            // The save runs on the IO scheduler and reports on the main one.
                            // Subscribing opens the progress dialog through finishScreen, and
                            // termination by success or error dismisses it through
                            // showPredictionLoading.
                            val completable = presenter.installmentRepository
                                .saveInstallment(contract.id, installment, lastBillingPeriod.get().id ?: "")
                                .subscribeOn(presenter.schedulerProvider.ioScheduler)
                                .observeOn(presenter.schedulerProvider.mainScheduler)
                                .doOnSubscribe { presenter.view.finishScreen() }
                                .doOnTerminate { presenter.view.showPredictionLoading() }
                            // The first lambda handles an error and the second handles completion.
                            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(
                                { error ->
                                    presenter.installmentTracker.trackSaveError()
                                    // An error is tracked as a save error before it is passed to
                                    // the error handler.
                                    presenter.errorHandler.handleError(error, presenter.view)
                                },
                                {
                                    presenter.onInstallmentSaved(
                                        installment,
                                        recommendedInstallment,
                                        nextInstallmentDate,
                                        contract
                                    )
                                }
                            )
                            // The observer is added to disposables only after subscribing, so
                            // onStop can cancel a save that is still running.
                            completable.subscribe(observer)
                            (presenter.disposables as io.reactivex.rxjava3.disposables.CompositeDisposable).add(observer)
                        } else {
                            // A missing billing period and a missing contract both take the same
                            // path: a generic Exception is tracked and then handled.
                            val error = Exception()
                            presenter.installmentTracker.trackSaveError()
                            presenter.errorHandler.handleError(error, presenter.view)
                        }
                    } else {
                        val error = Exception()
                        presenter.installmentTracker.trackSaveError()
                        presenter.errorHandler.handleError(error, presenter.view)
                    }
                }
            }
        })
    }

    /**
     * Used when no range applies: the footer is hidden, and the details row shows the current
     * installment and moves the slider back to it when tapped.
     */
    override fun setRecommendedInstallment(installment: Int) {
        binding.footerLayout.visibility = View.GONE
        binding.valueView.text =
            getString(R.string.format_installment_value, FormatUtils.formatToMonetaryValue(installment))
        binding.detailsLayout.setOnClickListener {
            numberSlider.selectedValue = installment
        }
        // Posted to the main scheduler so the initial selection is applied after the current
        // onCreate work rather than during it.
        schedulerProvider.mainScheduler.scheduleDirect {
            numberSlider.onSelectionChanged(installment)
        }
    }

    /**
     * startValue is the current installment and endValue the recommended one. Each row jumps the
     * slider to its value, and the initial selection is endValue.
     */
    override fun setInstallmentRange(startValue: Int, endValue: Int) {
        binding.valueView.text =
            getString(R.string.format_installment_value, FormatUtils.formatToMonetaryValue(startValue))

        binding.detailsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                numberSlider.selectedValue = startValue
            }
        })

        binding.footerText.text =
            getString(R.string.format_installment_value, FormatUtils.formatToMonetaryValue(endValue))

        binding.footerLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                numberSlider.selectedValue = endValue
            }
        })
        schedulerProvider.mainScheduler.scheduleDirect {
            numberSlider.onSelectionChanged(endValue)
        }
    }

    override fun showInstallmentDialog(
        dueDate: String?,
        installment: Int,
        contractNumber: String?
    ) {
        // Request code 1600 ties this dialog to onActivityResult, which on its result calls
        // showSaveProgress and finishes with RESULT_OK.
        dialogActions.openBrowser(
            this,
            getString(R.string.installment_saved_dialog_title),
            getString(
                R.string.installment_saved_dialog_message_template,
                FormatUtils.formatToMonetaryValue(installment),
                dueDate ?: getString(R.string.installment_due_date_fallback),
                contractNumber
            ),
            1600
        )
    }

    /**
     * Shows the uncertainty text and the action, then binds the given action to a tap.
     */
    override fun showErrorDialog(action: ActionRunnable) {
        binding.installmentUncertainText.isVisible = true
        binding.installmentUncertainAction.isVisible = true
        binding.installmentUncertainAction.setOptionalClickListener { action.run() }
    }

    override fun finishScreen() {
        // This dismisses any earlier dialog, then always builds and displays a new one and keeps only
        // the new reference.
        showPredictionLoading()
        // The header comes from a string resource, and the dialog is shown right after it is
        // built.
        progressDialog = DialogFactory(this).apply {
            setHeaderFromResource(R.string.save_installment_progress_message)
        }.buildProgressDialog().also {
            it.show()
        }
    }

    override fun showContract(certainty: ForecastCertainty, date: Boolean) {
        dialogs().openLink(this, certainty, date)
    }

    private fun finishAndTransition() {
        finish()
        // Called after finish so the shrink animations replace the default exit transition.
        overridePendingTransition(R.anim.shrink_in, R.anim.shrink_out)
    }

    /**
     * Registered on the slider; page selections are forwarded to onSliderValueChanged, so both
     * paths share one calculation.
     */
    inner class InstallmentSliderListener(val data: InstallmentCheckDto) :
        ViewPager2.OnPageChangeCallback(), OnSliderValueChangedListener {

        override fun onPageSelected(position: Int) {
            onSliderValueChanged(position)
        }

        /**
         * value is a slider position, which getItemIndex turns into selectedValue. Null counts and
         * sums are treated as zero.
         */
        override fun onSliderValueChanged(value: Int) {
            with(data) {
                val correctTurnusSum = totalCostInEuro ?: 0
                selectedValue = numberSlider.getItemIndex(value)
                // The argument is the selected value multiplied by the open installments, plus the
                // installments already booked. For example, 80 × 5 + 600.0 gives 1000.0.
                val estimatedBilling = i0_2.f0(
                    selectedValue.toDouble() * (openInstallmentsCount ?: 0) + (sumOfBookedInstallmentsInTurnus ?: 0.0)
                )
                // If estimatedBilling comes out as 1000 and totalCostInEuro is 1100, the
                // difference is -100, and the header reads additional payment because 1100 is
                // greater than 1000.
                val billDifference = estimatedBilling.toDouble() - correctTurnusSum
                val costEvaluation = i0_2.o(billDifference, highShortfallThresholdEuro)
                // Only a CERTAIN forecast chooses between the refund and additional-payment
                // headers; any other certainty gets the uncertain header and sub-value text.
                val scale = if (certainty == ForecastCertainty.CERTAIN) {
                    binding.titleView.setText(
                        if (correctTurnusSum <= estimatedBilling) {
                            R.string.cost_circle_header_refund
                        } else {
                            R.string.cost_circle_header_additional_payment
                        }
                    )
                    R.string.cost_circle_sub_value_text_default
                } else {
                    binding.titleView.setText(R.string.cost_circle_header_uncertain)
                    R.string.cost_circle_sub_value_text_uncertain
                }
                // invalidate redraws the chart with the new colors and values set just above.
                binding.barChart.apply {
                    colorScheme = CostCircleColorScheme.toCostCircleColorScheme(costEvaluation)
                    setReferenceValue(estimatedBilling)
                    setActualValue(correctTurnusSum)
                    setSubValueText(getString(scale))
                    invalidate()
                }
                // The listener is rebuilt on every change, so the info button always describes the
                // latest estimate and billing-cycle months.
                binding.infoButton.setOnClickListener(
                    ChangeInstallmentClickListener(
                        this@AdjustInstallmentActivity,
                        this@AdjustInstallmentActivity,
                        correctTurnusSum,
                        estimatedBilling,
                        certainty,
                        costEvaluation,
                        FormatUtils.toAbbreviatedYearMonth(billingCycleStart),
                        FormatUtils.toAbbreviatedYearMonth(billingCycleEnd)
                    )
                )
                // Each row is enabled only while the slider is away from its value. With no
                // recommendation, the footer's enabled state is left as it was.
                binding.detailsLayout.isEnabled = (value != numberSlider.getPositionForValue(currentInstallment))
                recommendedInstallment?.let { recommended ->
                    binding.footerLayout.isEnabled =
                        (value != numberSlider.getPositionForValue(recommended))
                }
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
