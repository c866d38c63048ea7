package formatting

import java.time.LocalDate

/**
 * The date as the dialogs write it in their texts: dd.MM.yyyy.
 */
fun LocalDate.toShortFormatString(): String = LocalDateFormatter.format(this)
