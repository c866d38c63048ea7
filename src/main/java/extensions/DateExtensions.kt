package extensions

import java.time.LocalDate
import java.time.YearMonth

/** The month of this date. */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
