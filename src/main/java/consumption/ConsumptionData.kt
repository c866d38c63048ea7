/*
 * Holds the state that both consumption screen variants share: invoicing, up-to-date and
 * pending-fix flags, an optional turnus change, a nullable warning notification and campaign data.
 */
package consumption

import notification.AssignedNotification
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.util.Optional

sealed class ConsumptionData {
    abstract val invoicingInProgress: Boolean
    abstract val turnusChangeInformation: Optional<OptionalEvent>
    abstract val warningCardNotification: AssignedNotification?
    abstract val isPendingContractFix: Boolean
    abstract val isUpToDate: Boolean
    abstract val campaignData: ConsumptionDataSecond
}
