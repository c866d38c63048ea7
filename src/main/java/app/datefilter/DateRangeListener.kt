/*
 * Listener for resetting or changing a date range, with a nullable contract type and nullable
 * bounds.
 */
package app.datefilter

import app.contract3.ContractType
import java.time.LocalDate

interface DateRangeListener {
    fun onReset(contractType: ContractType?)
    fun onDateRangeChanged(contractType: ContractType?, start: LocalDate?, end: LocalDate?)
}
