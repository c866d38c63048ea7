/*
 * Backs the demo dashboard: it holds the cost data given in its arguments and logs tracking events
 * for the screen and most taps. It answers taps from the dashboard widgets by sending overlay
 * events, which BriroDorFragment turns into dialogs. Callbacks the demo does not use, such as
 * refresh, certainty and link clicks, do nothing.
 */
package de.zalnolor.incontrol.application.brirodor

import app.context.StringProvider
import app.fennetro.FenneTroCallbacks
import app.fennetro.FenneTroData
import app.dates.toAbbreviatedYearMonth
import app.bririro.presenter.BririRoNavigator
import app.bririro.presenter.GasInfoIViewData as GasInfoViewData
import app.meterreading3.BaseViewModel
import app.prognosis3.ForecastCertainty
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import billing.usage.CostConsumptionData
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
import de.zalnolor.zuhauseplus.R
import brirodor.DashboardOverlay
import brirodor.BriroDorArguments
import brirodor.ShowCostCircleDetailsOverlay
import brirodor.ShowForecastExplanationOverlay
import brirodor.ShowGasInfoIOverlay
import externallink.AwardLinkChecker
import kotlin.math.roundToInt

class BriroDorViewModel(
    schedulerProvider: SchedulerProvider,
    val stringResolver: StringProvider,
    val tracker: TrackingController,
    val navigationHandler: AwardLinkChecker
) : BaseViewModel<BriroDorArguments,DashboardOverlay>(schedulerProvider), FenneTroCallbacks,
    BririRoNavigator {

    /**
     * Set in onInitialize from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: CostConsumptionData

    override fun onInitialize(arguments: BriroDorArguments) {
        data = arguments.data
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.DEMOMODE_DASHBOARD_SHOWN)
    }

    override fun trackEvent(event: TrackingEvent) {
        tracker.logEvent(event)
    }

    override fun onRefresh() = Unit

    /**
     * The total cost stays unrounded while the installment and the balance are rounded to whole
     * numbers. The balance is installment minus cost, so it is positive when more was paid than
     * used.
     */
    override fun showFenneTroData(fenneTroData: FenneTroData) {
        with(fenneTroData) {
            tracker.logEvent(TrackingEvent.DEMOMODE_DASHBOARD_COST_INFO_TAP)
            val totalCost = totalCostInEuro
            val installmentPayed = installment.roundToInt()
            // Example: installment 80.0 and cost 100.5 give -20.5, which roundToInt rounds to -20
            // because halves go toward positive infinity; a NaN operand would make roundToInt
            // throw.
            val balance = (installment - totalCostInEuro).roundToInt()
            val certainty = certainty
            val costEvaluation = costEvaluation
            val billingCycleStart = toAbbreviatedYearMonth(billingCycleStart)
            val billingCycleEnd = toAbbreviatedYearMonth(billingCycleEnd)

            // Arguments are positional, so their order must match the overlay's constructor;
            // BriroDorFragment reads them back as due, payed, balance, certainty, costEvaluation
            // and the two cycle bounds.
            sendUiEvent(
                ShowCostCircleDetailsOverlay(
                    totalCost,
                    installmentPayed,
                    balance,
                    certainty,
                    costEvaluation,
                    billingCycleStart,
                    billingCycleEnd
                )
            )
        }
    }

    override fun showCertainty(certainty: ForecastCertainty) = Unit

    override fun showSubtitle(subtitle: String) {
        tracker.logEvent(TrackingEvent.DEMOMODE_DASHBOARD_FORECAST_INFO_TAP)
        sendUiEvent(ShowForecastExplanationOverlay(subtitle))
    }

    /**
     * The three lists are parallel: index i of headers, bodies and terms forms one section, so all
     * three need four entries in the same order. Read top to bottom, the terms spell a
     * calculation, e.g. 1000, x 11.2, x 0.95, = 10640.
     */
    override fun showGasInfo(gasInfo: GasInfoViewData) {
        sendUiEvent(
            ShowGasInfoIOverlay(
                sectionHeaders = arrayListOf(
                    R.string.consumption_forecast_in_cubic_metres_title,
                    R.string.calorific_value_title,
                    R.string.condition_number_title,
                    R.string.consumption_forecast_in_kwh_title
                ),
                sectionBodies = arrayListOf(
                    R.string.consumption_forecast_in_cubic_metres_explanation,
                    R.string.calorific_value_explanation,
                    R.string.condition_number_explanation,
                    R.string.gas_info_i_result_description
                ),
                sectionTerms = arrayListOf(
                    gasInfo.consumptionInCubicMetres,
                    "x %s".format(gasInfo.calorificValue),
                    "x %s".format(gasInfo.conditionNumber),
                    "= %s".format(gasInfo.consumptionInKwh)
                )
            )
        )
    }

    override fun onLinkClick(link: String) = Unit

    /**
     * Logs the back tap each time it is asked; the answer is true only if this instance is a
     * ContractAddedViewModel.
     */
    override fun isContractAdded(): Boolean {
        tracker.logEvent(TrackingEvent.DEMOMODE_DASHBOARD_BACK_TAP)
        return this is ContractAddedViewModel
    }
}
