/*
 * Operations of the date screen: a picker with bounds in epoch milliseconds, showing the selected
 * date, and closing.
 */
package app.meterreading.date

interface DateView {

    fun showDatePicker(date: String, minDate: Long, maxDate: Long)

    fun showSelectedDate(date: String)

    fun close()
}
