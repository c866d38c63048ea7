/*
 * Holds one contract's reminder choice, an interval plus a day index, loaded from the settings
 * store. It works out the next alert date from today and writes the choice back with a German
 * description. Day index 0 to 5 means Monday to Saturday, 6 and any other value below 7 means
 * Sunday, 7 means the start of the month and anything above means the end of the month.
 * weekdayName and ordinalName must be set by the screen before saveSettings, because the
 * description uses them as they are.
 */
package reminder.settings

import app.dateformat.formatDate
import app.schedule.RenewalPeriod
import app.settings.ContractSettingsStore
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.temporal.TemporalAdjusters

class ReminderScheduleModel(val settingsStore: ContractSettingsStore, var contractNumber: String) {
    /**
     * Captured when the model is built; calculateNextAlert counts from this value, not from the
     * clock.
     */
    var today: LocalDate = LocalDate.now()

    var interval: RenewalPeriod = RenewalPeriod.WEEK
    var dayOfInterval = 0

    /**
     * This block must stay below interval and dayOfInterval, since initializers run in order and a
     * later initializer would overwrite what it loads. Values load only when a reminder time
     * exists; a missing frequency gives WEEK, and a missing day gives 0.
     */
    init {
        if (settingsStore.getReminderTime(contractNumber) != null) {
            interval = settingsStore.getReminderFrequency(contractNumber) ?: RenewalPeriod.WEEK
            val key = settingsStore.contractKey(contractNumber)
            dayOfInterval = ContractSettingsStore.REMINDER_DAY
                    .read((settingsStore as ContractSettingsStore).preferences, key)?.toInt() ?: 0
        }
    }

    /**
     * A null name is appended as the text "null" by saveSettings.
     */
    var weekdayName: String? = null
    var ordinalName: String? = null
    var nextAlertDate: LocalDate? = null

    // The set screen's spinners write their choice under these names: the frequency's label is
    // the description's ordinal part, the day's label its weekday part.
    var frequency: RenewalPeriod by this::interval
    var frequencyLabel: String? by this::ordinalName
    var dayLabel: String? by this::weekdayName

    /**
     * Works the next alert date out again after a changed choice.
     */
    fun update() = calculateNextAlert()

    /**
     * Weekly and two-weekly picks the chosen weekday, today included: on a Wednesday with index 0
     * it picks the Monday five days later. MONTH picks the last such weekday this month, or next
     * month's if that day has passed. Any other interval leaves today.
     */
    fun calculateNextAlert() {
        val todayAlias = today
        if (dayOfInterval < 7) {
            val day = when (dayOfInterval) {
                0 -> DayOfWeek.MONDAY
                1 -> DayOfWeek.TUESDAY
                2 -> DayOfWeek.WEDNESDAY
                3 -> DayOfWeek.THURSDAY
                4 -> DayOfWeek.FRIDAY
                5 -> DayOfWeek.SATURDAY
                else -> DayOfWeek.SUNDAY
            }
            var next: LocalDate = todayAlias
            when (interval) {
                RenewalPeriod.WEEK, RenewalPeriod.TWO_WEEKS -> {
                    if (todayAlias.dayOfWeek != day) {
                        next = todayAlias.with(TemporalAdjusters.next(day))
                    }
                }

                RenewalPeriod.MONTH -> {
                    val monthReminder = todayAlias.with(TemporalAdjusters.lastInMonth(day))
                    next = if (monthReminder.isBefore(todayAlias)) {
                        monthReminder.plusMonths(1).with(TemporalAdjusters.lastInMonth(day))
                    } else {
                        monthReminder
                    }
                }

                else -> {}
            }
            nextAlertDate = next
        } else if (dayOfInterval == 7) {
            // The offset is 0, 1 or 2, so the day is 1, 2 or 3 and is drawn again on each call. If
            // it has passed (for example the 2nd when today is the 10th), the same day next month
            // is used.
            val firstDayInMonth = LocalDate.of(todayAlias.year, todayAlias.month, 1 + (Math.random() * 2.99).toInt())
            nextAlertDate = if (firstDayInMonth.isBefore(todayAlias)) {
                firstDayInMonth.plusMonths(1)
            } else {
                firstDayInMonth
            }
        } else {
            val lastDayReminder = LocalDate.of(todayAlias.year, todayAlias.month,
                    todayAlias.month.length(IsoChronology.INSTANCE.isLeapYear(todayAlias.year.toLong())) - (Math.random() * 2.99).toInt())
            nextAlertDate = if (lastDayReminder.isBefore(todayAlias)) {
                lastDayReminder.plusMonths(1)
            } else {
                lastDayReminder
            }
        }
    }

    /**
     * The date is computed only when none exists yet, so after a changed choice update must run
     * first, or the old date is stored.
     */
    fun saveSettings() {
        if (nextAlertDate == null) {
            calculateNextAlert()
        }
        // Stored as yyyy-MM-dd text through LocalDate.toString.
        settingsStore.setReminderTime(contractNumber, nextAlertDate!!.toString())

        val desc = StringBuilder("Ich gebe meinen Zählerstand ")

        // WEEK names only the weekday. Every other interval uses the day index: 7 and 8 get fixed
        // month-start and month-end phrases, and any other index gets the ordinal and weekday
        // labels.
        when (interval) {
            RenewalPeriod.WEEK -> {
                desc.append("jeden ")
                desc.append(weekdayName)
            }

            else -> when (dayOfInterval) {
                7 -> desc.append("am Monatsanfang")

                8 -> desc.append("am Monatsende")

                else -> {
                    desc.append(ordinalName)
                    desc.append(" ")
                    desc.append(weekdayName)
                }
            }
        }
        desc.append(" ein")

        // Only TWO_WEEKS adds the first alert date to the text.
        if (interval == RenewalPeriod.TWO_WEEKS) {
            val formattedDate = formatDate(nextAlertDate!!)
            desc.append(", beginnend am ").append(formattedDate)
        }

        desc.append(".")
        // These are written after the time, and init reads frequency and day only when a time is
        // stored.
        settingsStore.setReminderTimeDescription(contractNumber, desc.toString())
        settingsStore.setReminderFrequency(interval, contractNumber)
        ContractSettingsStore.REMINDER_DAY.write(
                (settingsStore as ContractSettingsStore).preferences,
                settingsStore.contractKey(contractNumber),
                dayOfInterval.toLong()
        )
    }
}
