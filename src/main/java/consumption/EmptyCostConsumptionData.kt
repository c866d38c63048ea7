/*
 * The ConsumptionData variant without cost figures. Besides the shared fields it carries only the
 * MeterReadingState for the empty screen, and as a data class it compares and copies by all
 * fields.
 */
package consumption

import app.util.proto.MeterReadingState
import notification.AssignedNotification
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

data class EmptyCostConsumptionData(
        override val turnusChangeInformation: Optional<OptionalEvent>,
        override val invoicingInProgress: Boolean,
        override val isUpToDate: Boolean,
        override val isPendingContractFix: Boolean,
        val emptyScreenViewState: MeterReadingState,
        override val warningCardNotification: AssignedNotification?,
        override val campaignData: ConsumptionDataSecond,
) : ConsumptionData()
