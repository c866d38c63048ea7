/*
 * Shows a radio list of reasons for a meter-reading difference, fetched from the meter-reading
 * repository. onCreateView inflates the binding and attaches a ReasonSelectionHandler built from
 * the hosting activity. onViewCreated then shows a progress dialog and requests the reasons. It
 * converts and maps the response, and on the main scheduler fills the handler's items. The
 * subscription and the dialog are shared state that onDestroyView disposes and dismisses, so the
 * callbacks do not touch a torn-down view.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import app.billing2.BillingPeriodActions
import io.reactivex.rxjava3.disposables.Disposable
import app.api.ApiResponseConverter
import javax.inject.Inject
import app.callbacks.reasons.ReasonSelectionHandler
import app.callbacks.reasons.SelectionItem
import app.databinding.RadioOptionsBinding
import app.help.HelpSupportView
import app.meterreading4.MeterReadingRepository as MeterReadingsRepository
import app.meterreading4.MeterReadingRepository as MeterReadingsRepositoryImpl
import app.logging.AppLogger
import app.consumption4.DialogFactory
import app.scheduling.SchedulerProvider

class SanityCheckReasonsFragment : Hilt_SanityCheckReasonsFragment() {

    @Inject
    lateinit var meterReadingsRepository: MeterReadingsRepository

    @Inject
    lateinit var helpSupporter: HelpSupportView

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private var progressDialog: ProgressIndicatorDialogImpl? = null
    private var subscription: Disposable = Disposable.disposed()
    lateinit var binding: RadioOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sanity_check_reasons, container, false)
        // The host activity must implement BillingPeriodActions. A null or different activity
        // makes this cast throw.
        val info = activity as BillingPeriodActions
        binding.setViewModel(ReasonSelectionHandler(info))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reasons are fetched each time the view is created, since every new binding starts with
        // an empty reason handler.
        progressDialog?.dismiss()
        // Without an attached activity no dialog is shown, and the later dismiss calls do nothing
        // on the null field.
        activity?.let {
            progressDialog = DialogFactory(it).apply {
                setHeaderFromResource(R.string.new_reading_reason_progress)
            }.buildProgressDialog().also { dialog -> dialog.show() }
        }
        helpSupporter.addBreadcrumb("API: Zählerstandsabweichung Gründe holen")

        // Any earlier request still running is cancelled first, so only one result can fill the
        // list.
        if (!subscription.isDisposed) subscription.dispose()
        subscription = (meterReadingsRepository as MeterReadingsRepositoryImpl).inControlRepository.getMeterReadingDifferenceReasons()
            .map(ApiResponseConverter(ApiResponse::class.java))
            .map(MeterReadingsRepositoryImpl.DifferenceReasonsMapper())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe(
                { reasons ->
                    binding.viewModel?.let {
                        // Each reason keeps its list position as its index, so reasons [A, B]
                        // become items 0 and 1. A null reason or explanation throws here, and
                        // RxJava's lambda observer hands that to the error callback below.
                        it.items = reasons.mapIndexed { index, reason ->
                            SelectionItem(reason.reason!!, index, reason.explanation!!)
                        }
                    }
                    progressDialog?.dismiss()
                }, {
                    // On failure the error is logged, the dialog closes and the list stays as it
                    // was.
                    AppLogger.error(it)
                    progressDialog?.dismiss()
                }
            )
    }

    /**
     * The request is cancelled before the dialog is released, so a late result cannot reach the
     * binding after the view is gone.
     */
    override fun onDestroyView() {
        if (!subscription.isDisposed) subscription.dispose()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
