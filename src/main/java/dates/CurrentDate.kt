package dates

import app.util.QuatatoUtils
import java.time.LocalDate

/**
 * Today, in the app's time zone.
 */
fun currentLocalDate(): LocalDate = QuatatoUtils.currentLocalDateTime().toLocalDate()
