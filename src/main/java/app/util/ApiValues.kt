package app.util

import com.google.gson.JsonParseException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Optional
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The zone in which the App API's local dates are meant.
 */
private val apiZone: ZoneId = ZoneId.of("Europe/Berlin")

/**
 * The zone of the App API's local dates.
 */
fun getZone(): ZoneId = apiZone

/**
 * Reads an App API date text. The order matters: a text of digits only (also "20240101") is read
 * as epoch milliseconds, then a zoned date time (moved to UTC), a local date time with seconds, a
 * bare date (at 00:00) and a local date time without seconds. Any other text throws
 * IllegalArgumentException.
 */
fun String.parseLocalDateTime(): LocalDateTime {
    toLongOrNull()?.let { return LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }
    val attempts = listOf<(String) -> LocalDateTime>(
        { ZonedDateTime.parse(it).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime() },
        { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) },
        { LocalDate.parse(it).atStartOfDay() },
        { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")) }
    )
    for (attempt in attempts) {
        try {
            return attempt(this)
        } catch (e: DateTimeParseException) {
            // not this format
        }
    }
    throw IllegalArgumentException("Unknown date time string format: $this")
}

/**
 * The local date time of the text, read as wall time in the API's zone.
 */
fun String.parseInstant(): Instant = parseLocalDateTime().atZone(apiZone).toInstant()

fun String.parseLocalDate(): LocalDate = parseLocalDateTime().toLocalDate()

/**
 * Only null gives an empty Optional; a text in no known format still throws.
 */
fun String?.parseOptionalDate(): Optional<LocalDate> =
    if (this == null) Optional.empty() else Optional.of(parseLocalDate())

/**
 * For values the API must send: a missing one fails the parse of the whole answer.
 */
@OptIn(ExperimentalContracts::class)
fun requireJsonValue(value: Any?) {
    contract { returns() implies (value != null) }
    if (value == null) {
        throw JsonParseException("Required value is null")
    }
}

/**
 * The date helpers of the merged app.util.QuatatoUtils (convert, toLocalDate, toOptionalLocalDate,
 * requireJsonValue, getZone) under the names its callers use; QuatatoUtils itself stays out of
 * the build. Callers import it as QuatatoUtils.
 */
object ApiValues {

    fun parseLocalDateTime(text: String): LocalDateTime = text.parseLocalDateTime()

    fun parseLocalDate(text: String): LocalDate = text.parseLocalDate()

    fun parseOptionalDate(text: String?): Optional<LocalDate> = text.parseOptionalDate()

    /**
     * A value the App API must send; a missing one fails the parse of the whole answer.
     */
    fun <T : Any> ensureNotNull(value: T?): T {
        requireJsonValue(value)
        return value
    }

    fun getBerlinZone(): ZoneId = getZone()
}
