package app.time

import java.time.LocalDate

/** True on [other] and after it. */
fun LocalDate.isOnOrAfter(other: LocalDate): Boolean = !isBefore(other)

/** True on [other] and before it. */
fun LocalDate.isOnOrBefore(other: LocalDate): Boolean = !isAfter(other)
