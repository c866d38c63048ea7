package time

import java.time.LocalDate

/**
 * Today's date for the reminder scheduling (ReminderNotificationFactory).
 */
class DateProvider {
    companion object {
        @JvmStatic
        fun today(): LocalDate = LocalDate.now()
    }
}
