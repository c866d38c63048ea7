package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Optional
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The zone of the App API's local dates.
 */
fun getZone(): ZoneId = QuatatoUtils.getZone()

/**
 * Reads an App API date text (QuatatoUtils.convert): a text of digits only (also "20240101") is
 * read as epoch milliseconds, then a zoned date time (moved to UTC), a local date time with
 * seconds, a bare date (at 00:00) and a local date time without seconds. Any other text throws
 * IllegalArgumentException.
 */
fun String.parseLocalDateTime(): LocalDateTime = QuatatoUtils.convert(this)

/**
 * The instant of the text: epoch milliseconds and zoned texts as they are, local texts read as
 * wall time in the API's zone.
 */
fun String.parseInstant(): Instant = QuatatoUtils.toInstant(this)

fun String.parseLocalDate(): LocalDate = QuatatoUtils.toLocalDate(this)

/**
 * Only null gives an empty Optional; a text in no known format still throws.
 */
fun String?.parseOptionalDate(): Optional<LocalDate> = QuatatoUtils.parseOptionalDate(this)

/**
 * For values the API must send: a missing one fails the parse of the whole answer.
 */
@OptIn(ExperimentalContracts::class)
fun requireJsonValue(value: Any?) {
    contract { returns() implies (value != null) }
    QuatatoUtils.requireJsonValue(value)
}
