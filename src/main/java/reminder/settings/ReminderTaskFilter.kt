/*
 * Predicate applied to a loaded contract by ReminderNotificationTask: it is true only if the
 * contract is present and none of its readings, loaded through the task's repository, is plausible
 * and dated within the range.
 */
package reminder.settings

import java.time.LocalDate
import java.util.Optional
import app.contract3.ContractContainer

class ReminderTaskFilter(
        val notificationTask: ReminderNotificationFactory.ReminderNotificationTask,
        val contractNumber: String,
        val startDate: LocalDate,
        val endDate: LocalDate
) : Function1<Optional<ContractContainer>, Boolean> {
    override fun invoke(contract: Optional<ContractContainer>): Boolean {
        return if (contract.isPresent) {
            // Blocks until loading completes; isEmpty is also true when the contract has no
            // readings at all.
            notificationTask.meterReadingsRepository
                    .loadContractSimple(contractNumber, true)
                    .flattenAsObservable(ListCastFunction)
                    .filter(DateRangeFilter(startDate, endDate))
                    .isEmpty()
                    .blockingGet()
        } else {
            false
        }
    }
}
