package dates

import java.time.LocalDate

/**
 * Today's date on the system clock, for screens that fall back to it when no date is handed over.
 */
fun currentLocalDate(): LocalDate = LocalDate.now()
