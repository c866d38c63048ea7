package app.bririro.presenter

import app.util.proto.MeterReadingState
import consumption.ConsumptionDataAge
import notification.AssignedNotification

/**
 * Display operations the presenter calls from render, each at most once per render and in a fixed
 * order.
 */
interface BririRoView {

    /**
     * isInfoFooterVisible receives the presenter's enabled flag.
     */
    fun showEstimatedConsumption(
        estimatedConsumptionPeriod: Int,
        isInfoFooterVisible: Boolean
    )

    /**
     * @param consumptionPercentageIncrease increase in form of percentage
     */
    fun showReferenceConsumption(
        previousConsumption: String?,
        consumptionPercentageIncrease: String?
    )

    fun showInfoIcon()

    /**
     * Called whenever no previous-period consumption exists.
     */
    fun showNoGasInfo()

    fun hideLoading()

    fun resetGasInfo()

    /**
     * contractType receives the contract enum's name, and the flag again carries the enabled
     * state.
     */
    fun setContractType(contractType: String?, isInfoFooterVisible: Boolean)

    /**
     * The presenter passes both values unchanged.
     */
    fun showPrediction(predictionState: MeterReadingState, dataAge: ConsumptionDataAge)

    fun showNotice(notification: AssignedNotification)

    fun setInfoFooterVisible(visible: Boolean)

    fun hideInfoFooter()
}
