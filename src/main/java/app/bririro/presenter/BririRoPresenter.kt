/*
 * Turns one ConsumptionForecastData snapshot into view calls and keeps the derived gas details for
 * later taps. render must run first: it builds a PredictionViewData, stores its gas info in
 * gasInfo and then drives the view in a fixed order that ends with the prediction. The tap
 * handlers only forward to the navigator, and the gas-info tap does nothing while gasInfo is null.
 */
package app.bririro.presenter

import app.contract3.ContractType
import app.tracking2.TrackingEvent
import app.util.proto.MeterReadingState
import consumption.ConsumptionForecastData
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Optional
import kotlin.math.roundToInt
import app.forecast.ForecastFormatter

class BririRoPresenter constructor(
    private val navigator: BririRoNavigator,

    bririRo: BririRo,
    private val data: ConsumptionForecastData
) {
    /**
     * Null until render runs, and afterwards null whenever the contract is not gas or a gas figure
     * or the estimate is missing.
     */
    var gasInfo: GasInfoIViewData? = null
    private val view: BririRoView = bririRo

    fun render() {
        // Null when the previous-period value is absent; otherwise it is rounded to a whole number
        // before formatting, so 812.5 becomes 813.
        val previousConsumption =
            data.c?.let { floatValue -> ForecastFormatter.formatInt(floatValue.roundToInt()) }
        val percentageIncrease =
            data.d?.let { percentage -> ForecastFormatter.formatChange(Optional.ofNullable(percentage)) }

        // Enabled only when the element state is not 1 and the latest meter reading is plausible;
        // a missing estimate shows as 0.
        val viewData = PredictionViewData(
            contractType = data.a,
            isEnabled = data.e != 1 && data.f == MeterReadingState.PLAUSIBLE,
            estimatedTotalConsumption = data.b?.roundToInt() ?: 0,
            referenceConsumption = previousConsumption,
            consumptionPercentageIncrease = percentageIncrease,
            gasInfoIViewData = if (data.a == ContractType.GAS && data.j != null && data.h != null && data.i != null && data.b != null) {
                // Built only for gas contracts where cubic metres, calorific value, condition
                // number and the estimate are all present.
                GasInfoIViewData(
                    consumptionInCubicMetres = ForecastFormatter.formatDecimal(
                        0,
                        data.j!!
                    ),
                    calorificValue = ForecastFormatter.formatDecimal(1, data.h!!),
                    conditionNumber = ForecastFormatter.formatDecimal(2, data.i!!),
                    consumptionInKwh = ForecastFormatter.formatDecimal(
                        2,
                        if (data.j != null && data.h != null && data.i != null
                        ) {
                            // kWh is cubic metres × calorific value × condition number, each first
                            // rounded to the scale passed to formatDecimal for its shown value, so
                            // the product matches the displayed figures: 1234.6, 11.26 and 0.9537
                            // become 1235, 11.3 and 0.95, giving about 13257.725.
                            val bigDecimal3 = BigDecimal.valueOf(
                                data.j!!
                            ).setScale(0, RoundingMode.HALF_UP)
                            val bigDecimal2 =
                                BigDecimal.valueOf(
                                    data.h!!
                                )
                                    .setScale(1, RoundingMode.HALF_UP)
                            BigDecimal.valueOf(data.i!!)
                                .setScale(2, RoundingMode.HALF_UP).toDouble() * (bigDecimal2.toDouble() * bigDecimal3.toDouble())
                        } else {
                            0.0
                        })
                )
            } else {
                null
            }
        )
        gasInfo = viewData.gasInfoIViewData
        view.resetGasInfo()
        // Without a previous-period value, showNoGasInfo is called for any contract type, not only
        // gas.
        if (data.c != null) {
            view.showReferenceConsumption(
                viewData.referenceConsumption,
                viewData.consumptionPercentageIncrease
            )
        } else {
            view.showNoGasInfo()
        }
        view.setContractType(
            viewData.contractType.name,
            viewData.isEnabled
        )
        // The event fires on every render that shows the icon, so repeated renders track it again.
        if (gasInfo != null && viewData.isEnabled) {
            view.showInfoIcon()
            navigator.trackEvent(TrackingEvent.COST_CONSUMPTION_CONSUMPTION_INFO_ICON_SHOWN)
        }
        data.k?.let { view.showNotice(it) }
        if (!viewData.isEnabled) {
            view.hideInfoFooter()
        }
        view.hideLoading()
        // isEnabled doubles as the footer-visibility flag, in line with hideInfoFooter for the
        // disabled case.
        view.showEstimatedConsumption(
            viewData.estimatedTotalConsumption,
            viewData.isEnabled
        )
        view.showPrediction(data.f, data.g)
    }

    fun onConsumptionForecastInfoTapped() {
        gasInfo?.let(navigator::showGasInfo)
    }

    /**
     * A null contract type is ignored; otherwise the string goes to the navigator unchanged as the
     * subtitle.
     */
    fun onForecastExplanationTapped(contractType: String?) {
        contractType?.let(navigator::showSubtitle)
    }

    fun onLinkClick(link: String) = navigator.onLinkClick(link)
}

// The forecast data in the order of its fields.
private val ConsumptionForecastData.a get() = contractType
private val ConsumptionForecastData.b get() = currentPeriodEstimatedConsumptionKwh
private val ConsumptionForecastData.c get() = previousPeriodConsumptionKwh
private val ConsumptionForecastData.d get() = consumptionChangePercent
private val ConsumptionForecastData.e get() = viewElementState
private val ConsumptionForecastData.f get() = latestMeterReadingState
private val ConsumptionForecastData.g get() = dataAge
private val ConsumptionForecastData.h get() = gasCalorificValue
private val ConsumptionForecastData.i get() = gasConditionNumber
private val ConsumptionForecastData.j get() = gasConsumptionInCubicMetres
private val ConsumptionForecastData.k get() = notification
