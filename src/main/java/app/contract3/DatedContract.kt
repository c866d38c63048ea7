/*
 * Adds a start date to Contract. startDateTime is a getter that derives midnight of that date on
 * every read.
 */
package app.contract3

import java.time.LocalDate

abstract class DatedContract : Contract() {
    abstract val startAt: LocalDate
    val startDateTime get() = startAt.atStartOfDay()
}
