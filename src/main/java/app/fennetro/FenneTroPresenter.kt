/*
 * Drives a FenneTroUi from a single FenneTroData. bind chooses the installment elements from
 * forecast certainty and cost evaluation. It then shows the billing cycle, an optional
 * notification, the info icon and the meter-reading state. installmentEnabled gates all
 * installment UI. The derived plausibility check also needs a PLAUSIBLE latest reading. Some steps
 * report tracking events through callbacks, so every call to bind tracks them again.
 */
package app.fennetro

import app.prognosis3.ForecastCertainty
import app.tracking2.TrackingEvent
import app.ui.common.StatusLevel
import billing.CostEvaluation
import billing.usage.DatePeriod
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.zuhauseplus.R
import app.util.proto.MeterReadingState

class FenneTroPresenter (
    val callbacks: FenneTroCallbacks,
    tile: FenneTro,
    val fenneTroData: FenneTroData,
    private val installmentEnabled: Boolean,
    ) {

    /**
     * Storing the tile as FenneTroUi limits the presenter to the interface methods.
     */
    private val tile: FenneTroUi = tile

    /**
     * Recomputed on each read. For example, with installments enabled and an OFFLINE reading it is
     * false, so no correct background, info icon or CTA is shown.
     */
    private val installmentPlausibilityCheck: Boolean
        get() = installmentEnabled && fenneTroData.latestMeterReadingState == MeterReadingState.PLAUSIBLE

    /**
     * The content description is a string resource id. Only a CERTAIN forecast gets the default
     * text; any other certainty gets the uncertain one.
     */
    fun showCostCircle() {
        val contentDescription = if (fenneTroData.certainty == ForecastCertainty.CERTAIN) {
            R.string.cost_circle_sub_value_text_default
        } else {
            R.string.cost_circle_sub_value_text_uncertain
        }
        tile.showCostCircle(
            installmentInEuro = fenneTroData.installment,
            refundInEuro = fenneTroData.refund,
            statusLevel = StatusLevel.fromCostEvaluation(fenneTroData.costEvaluation),
            displayCorrectBackground = installmentPlausibilityCheck,
            contentDescription = contentDescription
        )
    }

    fun bind() {
        // A CERTAIN forecast styles the tile by cost evaluation. Any other certainty instead shows
        // the retry and the installment button.
        if (fenneTroData.certainty == ForecastCertainty.CERTAIN) {
            when (fenneTroData.costEvaluation) {
                // GOOD never calls showCostState. WARNING and BAD differ only in the bad flag
                // passed to it.
                CostEvaluation.GOOD -> {
                    tile.setInstallmentVisible(installmentPlausibilityCheck)
                    if (installmentEnabled) {
                        tile.showInstallmentInfo()
                        if(!fenneTroData.hideInstallmentCheckButton) showInstallmentCta(installmentPlausibilityCheck)
                    }
                }

                CostEvaluation.WARNING -> {
                    tile.showCostState(installmentPlausibilityCheck, false)
                    if (installmentEnabled) {
                        tile.setInstallmentChangeRecommended(changeRecommended = fenneTroData.installmentChangeRecommended)
                        if (!fenneTroData.hideInstallmentCheckButton) showInstallmentCta(installmentPlausibilityCheck)
                    }
                }

                CostEvaluation.BAD -> {
                    tile.showCostState(installmentPlausibilityCheck, true)
                    if (installmentEnabled) {
                        tile.setInstallmentChangeRecommended(changeRecommended = fenneTroData.installmentChangeRecommended)
                        if (!fenneTroData.hideInstallmentCheckButton) showInstallmentCta(installmentPlausibilityCheck)
                    }
                }
            }
        } else {
            // In this branch the CTA is evaluated without checking hideInstallmentCheckButton, and
            // retry is wired to onRefresh.
            tile.setInstallmentButtonVisible(installmentPlausibilityCheck)
            if (installmentEnabled) {
                tile.setOnRetry { callbacks.onRefresh() }
                showInstallmentCta(installmentPlausibilityCheck)
            }
        }

        val billingCycle = DatePeriod(fenneTroData.billingCycleStart, fenneTroData.billingCycleEnd)
        tile.showBillingCycle(billingCycle)


        // This runs after the branch, so with installments disabled the info ends hidden whichever
        // branch ran.
        if (installmentEnabled.not()) {
            tile.hideInstallmentInfo()
        }

        fenneTroData.notification?.let {
            tile.showNotification(it, installmentPlausibilityCheck)
        }

        // The shown event is tracked on every bind while the check holds, not once per data item.
        if (installmentPlausibilityCheck) {
            tile.showInfoIcon()
            callbacks.trackEvent(TrackingEvent.COST_CONSUMPTION_COST_INFO_ICON_SHOWN)
        }

        // A null latestMeterReadingState shows no meter reading state.
        fenneTroData.latestMeterReadingState?.let { readingState ->
            tile.showMeterReadingState(
                latestMeterReadingState = readingState,
                daysSinceLatestMeterReading = fenneTroData.daysSinceLatestMeterReading,
                enableInstallmentCheckFeature = installmentEnabled
            )
        }
    }

    /**
     * A true flag shows the CTA and tracks that it was shown; a false flag hides it without
     * tracking.
     */
    private fun showInstallmentCta(enableInstallmentCheckFeature: Boolean){
        if (enableInstallmentCheckFeature) {
            tile.showInstallmentCtaButton()
            callbacks.trackEvent(TrackingEvent.COST_CONSUMPTION_INSTALLMENT_CHECK_CTA_SHOWN)
        }else tile.hideInstallmentCta()
    }
}
