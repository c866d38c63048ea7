/*
 * CounterRecordsEvent carrying a toolbar title string and an action item resource id.
 */
package app.meterreadings.counterrecords

data class UpdateToolbar(val title: String, val actionItemRes: Int) : CounterRecordsEvent()
