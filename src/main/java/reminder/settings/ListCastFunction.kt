/*
 * Casts a loaded value to a list of readings so that ReminderTaskFilter can flatten it; a value
 * that is not a List throws ClassCastException, and element types are not checked.
 */
package reminder.settings

import app.meter.ReadingInfo

object ListCastFunction : Function1<Any, List<ReadingInfo>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): List<ReadingInfo> {
        return value as List<ReadingInfo>
    }
}
