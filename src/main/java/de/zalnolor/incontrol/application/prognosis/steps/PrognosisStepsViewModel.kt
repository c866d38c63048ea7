/*
 * Builds and drives the ordered steps of the prognosis flow. onInitialize turns
 * PrognosisStepsArguments into three or four FragmentScreens: an optional consumption step, then
 * forecast, certainty and tips. currentScreen tracks the step index and is saved and restored
 * under currentScreenIndex. The PrognosisTipsCallback overrides let a step move back one screen
 * or, on close, fetch the active contract's installments for a ResultHandler.
 */
package de.zalnolor.incontrol.application.prognosis.steps

import android.os.Bundle
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import app.prognosis.tips.PrognosisTipsArguments
import app.prognosis.tips.PrognosisTipsCallback
import app.prognosis.tips.PrognosisTipsScreen
import app.prognosis2.PrognosisConsumptionArguments
import app.prognosis2.PrognosisConsumptionScreen
import prognosiscertainty.PrognosisCertaintyArguments
import prognosiscertainty.PrognosisCertaintyScreen
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.ui2.NonNullLiveData
import installment.InstallmentCheckUseCase
import injection.ResultHandler
import injection.PrognosisStepsArguments
import io.reactivex.rxjava3.core.Single
import prognosis.PrognosisForecastArguments
import prognosis.PrognosisForecastScreen
import util.getBundleValue

class PrognosisStepsViewModel(
    schedulerProvider: SchedulerProvider,
    private val installmentInteractor: InstallmentCheckUseCase,
    private val dataInteractor: ContractDataSource,
    val stringResolver: StringProvider,
    val tracker: TrackingController
) :
    BaseViewModel<ScreenArguments, Any>(schedulerProvider), PrognosisTipsCallback {

    /**
     * Starts at 0, the first entry of screens. It changes only through isContractAdded and
     * restored state.
     */
    val currentScreen: NonNullLiveData<Int> = NonNullLiveData(0)

    /**
     * Set once in onInitialize; its size is 4 with the consumption step and 3 without it.
     */
    lateinit var screens: List<FragmentScreen<*>>

    override fun onInitialize(arguments: ScreenArguments) {
        arguments as PrognosisStepsArguments

        val screenList = mutableListOf<FragmentScreen<*>>()

        // The consumption step is added only when showing values is allowed and all four nullable
        // values below are present.
        if (arguments.allowedToShowConsumptionValues) {
            // The nullable values are copied into locals so the null check below can smart-cast
            // them to non-null.
            val thirdLatestMeterReadingDate =
                arguments.thirdLatestMeterReadingDate
            val previousTotalConsumption = arguments.previousTotalConsumption
            val previousMonthlyConsumption =
                arguments.previousMonthlyConsumption
            val monthlyConsumptionChange =
                arguments.monthlyConsumptionChange

            // If any one value is null, the step is skipped. For example, a null
            // thirdLatestMeterReadingDate leaves three steps: forecast, certainty and tips.
            if (thirdLatestMeterReadingDate != null && previousTotalConsumption != null && previousMonthlyConsumption != null && monthlyConsumptionChange != null) {
                val argumentsConsumption = PrognosisConsumptionArguments(
                    arguments.contractType,
                    thirdLatestMeterReadingDate,
                    arguments.secondLatestMeterReadingDate,
                    arguments.latestMeterReadingDate,
                    previousTotalConsumption,
                    previousMonthlyConsumption,
                    arguments.currentTotalConsumption,
                    arguments.currentMonthlyConsumption,
                    monthlyConsumptionChange
                )
                screenList.add(PrognosisConsumptionScreen(argumentsConsumption))
            }
        }

        // forecastCertainty is an Int, and only 1 yields a certain forecast here, so 0 and 2 both
        // give false.
        val forecastArguments = PrognosisForecastArguments(
            arguments.billingPeriod,
            arguments.agreedTotalCost,
            arguments.forecastedTotalCost,
            arguments.forecastedRefund,
            arguments.forecastedCostTrend,
            arguments.forecastCertainty == 1,
            arguments.welvaVioForecastHintVisible
        )
        screenList.add(PrognosisForecastScreen(forecastArguments))

        // Zero counts as a refund, the same sign test the forecast screens use.
        val isRefund = arguments.forecastedRefund.value >= 0
        // Unlike the forecast and tips steps, the certainty step gets the raw forecastCertainty
        // value, not the == 1 flag.
        val certaintyArguments = PrognosisCertaintyArguments(isRefund, arguments.forecastCertainty)
        screenList.add(PrognosisCertaintyScreen(certaintyArguments))

        val tipsArguments = PrognosisTipsArguments(
            arguments.forecastedRefund,
            arguments.forecastCertainty == 1,
            arguments.installmentChangeRecommended,
            arguments.energyMarketCurrentlyInsecure
        )
        screenList.add(PrognosisTipsScreen(tipsArguments))

        // List order is step order: consumption if present, then forecast, certainty and tips.
        this.screens = screenList
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        // The index is restored only when the bundle holds the key; otherwise currentScreen keeps
        // its value, which is 0 on a fresh start.
        getBundleValue<Int>(savedState, "currentScreenIndex")?.let {
            currentScreen.value = it
        }
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        // Saved under the same key that onRestoreState reads, so the user returns to the same step
        // after recreation.
        outState.putInt("currentScreenIndex", currentScreen.value)
    }

    /**
     * Steps back one screen and returns true unless already on the first screen. For example,
     * index 2 becomes 1 and returns true, while index 0 stays 0 and returns false.
     */
    override fun isContractAdded(): Boolean {
        if (currentScreen.value > 0) {
            currentScreen.value -= 1
            return true
        }
        return false
    }

    /**
     * Does nothing when there is no active contract. Otherwise it fetches that contract's
     * installments through subscribeToSingle and passes the result to a ResultHandler bound to
     * this view model.
     */
    override fun close() {
        dataInteractor.activeContract?.let {
            subscribeToSingle(
                singleToObserve = installmentInteractor.fetchInstallments(it),
                nextStep = ResultHandler(this)
            )
        }
    }

    /**
     * Runs [singleToObserve] while the progress is shown and hands its result to [nextStep].
     */
    private fun <T : Any> subscribeToSingle(singleToObserve: Single<T>, nextStep: (T) -> Unit) =
        subscribeToSingle(this, singleToObserve, nextStep)
}
