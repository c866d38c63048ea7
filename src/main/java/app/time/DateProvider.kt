package app.time

import java.time.LocalDate

/**
 * The current date, as the screens that date a new meter reading see it.
 */
interface DateProvider {
    fun today(): LocalDate
}
