/*
 * Display operations that FenneTroPresenter calls on the tile. Every flag passed in is computed by
 * the presenter, so implementations render state without choosing visibility themselves. Several
 * of these calls can arrive during one bind, including a show for one element and a hide for
 * another.
 */
package app.fennetro

import app.ui.common.StatusLevel
import billing.usage.DatePeriod
import app.util.proto.MeterReadingState
import notification.AssignedNotification

interface FenneTroUi {
    /**
     * showCtaInFenneTro is true only with installments enabled and a PLAUSIBLE reading.
     */
    fun showNotification(
        notification: AssignedNotification,
        showCtaInFenneTro: Boolean
    )

    fun setInstallmentVisible(visible: Boolean, )

    fun hideInstallmentCta()

    fun setInstallmentChangeRecommended(changeRecommended: Boolean)

    fun setInstallmentButtonVisible(visible: Boolean)

    fun showInstallmentCtaButton()

    /**
     * contentDescription is a string resource id. displayCorrectBackground carries the presenter's
     * plausibility check.
     */
    fun showCostCircle(
        installmentInEuro: Double,
        refundInEuro: Double,
        statusLevel: StatusLevel,
        displayCorrectBackground: Boolean,
        contentDescription: Int
        )

    fun showMeterReadingState(
        latestMeterReadingState: MeterReadingState,
        daysSinceLatestMeterReading: Int,
        enableInstallmentCheckFeature: Boolean
    )

    fun showInstallmentInfo()

    fun hideInstallmentInfo()

    fun setOnRetry(action: () -> Unit)

    fun showInfoIcon()

    fun showBillingCycle(billingCycle: DatePeriod)

    /**
     * bad is true for a BAD evaluation and false for WARNING. showCorrectBackground carries the
     * plausibility check.
     */
    fun showCostState(showCorrectBackground: Boolean, bad: Boolean)

    fun setInfoFooterVisible(visible: Boolean)
}
