package app.dateformat

import app.format2.DisplayFormatter
import java.time.LocalDate

/**
 * The date as the app writes it in texts: dd.MM.yyyy.
 */
fun formatDate(date: LocalDate): String = DisplayFormatter.dateFormatter.format(date)
