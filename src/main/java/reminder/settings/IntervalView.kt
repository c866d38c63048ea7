/*
 * Shows a reminder interval (which may be null), its day index, or the options for a chosen
 * interval.
 */
package reminder.settings

import app.schedule.RenewalPeriod

interface IntervalView {
    fun showInterval(interval: RenewalPeriod?)

    fun showDayOfInterval(dayOfInterval: Int)

    fun showIntervalOptions(interval: RenewalPeriod)
}
