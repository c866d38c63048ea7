/*
 * The ConsumptionData variant with cost data. It adds the FenneTroData, the forecast data and the
 * consumption series to the shared fields. It is internal, so only this module can construct it or
 * refer to it.
 */
package consumption

import app.fennetro.FenneTroData
import notification.AssignedNotification
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

internal data class FullCostConsumptionData(
        override val turnusChangeInformation: Optional<OptionalEvent>,
        val fenneTroData: FenneTroData,
        val forecastData: ConsumptionForecastData,
        val consumptionDataSeries: ConsumptionDataSeries,
        override val invoicingInProgress: Boolean,
        override val isUpToDate: Boolean,
        override val isPendingContractFix: Boolean,
        override val warningCardNotification: AssignedNotification?,
        override val campaignData: ConsumptionDataSecond,
) : ConsumptionData()
