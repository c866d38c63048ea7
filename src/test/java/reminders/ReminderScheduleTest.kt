/*
 * Builds ReminderScheduleModel over a ContractSettingsStore backed by the application's shared
 * preferences, sets today, interval and day, calls calculateNextAlert and reads nextAlertDate.
 * Month-end and month-start cases accept any of several dates and run 20 times, while weekday
 * cases expect one exact date. The last test saves through the model, then checks the raw store
 * values and a fresh model of the same contract.
 */
package reminders

import android.app.Application
import app.preferences.SharedPreferenceStore
import app.schedule.RenewalPeriod
import app.settings.ContractSettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reminder.settings.ReminderScheduleModel
import java.time.LocalDate

/**
 * The reminder's next date as ReminderScheduleModel works it out from the chosen interval and
 * day, and what it stores for the contract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderScheduleTest {

    private val store = ContractSettingsStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))

    /**
     * today has to be set before calculateNextAlert; nextAlertDate!! throws if no date was worked
     * out.
     */
    private fun nextAlert(today: LocalDate, interval: RenewalPeriod, day: Int): LocalDate =
        ReminderScheduleModel(store, "4711").run {
            this.today = today
            this.interval = interval
            dayOfInterval = day
            calculateNextAlert()
            nextAlertDate!!
        }

    @Test
    fun monthEndFallsOnOneOfTheMonthsLastThreeDays() {
        // Twenty runs, so a result that varies between calls is checked more than once against the
        // allowed range.
        repeat(20) {
            val date = nextAlert(LocalDate.of(2024, 1, 10), RenewalPeriod.MONTH, 8)
            assertTrue(date.toString(), date in LocalDate.of(2024, 1, 29)..LocalDate.of(2024, 1, 31))
        }
    }

    @Test
    fun aMonthEndAlreadyPassedMovesToTheNextMonth() {
        repeat(20) {
            // On 31 January the 29th and 30th have passed: they move on into February (29 days).
            val date = nextAlert(LocalDate.of(2024, 1, 31), RenewalPeriod.MONTH, 8)
            assertTrue(date.toString(), date == LocalDate.of(2024, 1, 31) || date == LocalDate.of(2024, 2, 29))
        }
    }

    @Test
    fun monthStartFallsOnOneOfTheFirstThreeDaysOfThisOrNextMonth() {
        repeat(20) {
            // Day 7 is month start: on the 2nd the 1st has already passed, so the 2nd or 3rd of
            // this month qualify, or else next month's 1st.
            val date = nextAlert(LocalDate.of(2024, 3, 2), RenewalPeriod.MONTH, 7)
            assertTrue(date.toString(), date == LocalDate.of(2024, 3, 2) || date == LocalDate.of(2024, 3, 3) ||
                date == LocalDate.of(2024, 4, 1))
        }
    }

    @Test
    fun monthlyWeekdayIsTheMonthsLastSuchDayOrNextMonthsOnceItHasPassed() {
        // Friday is day 4. The last Friday of May 2024 is the 31st, of June the 28th, of July the 26th.
        assertEquals(LocalDate.of(2024, 5, 31), nextAlert(LocalDate.of(2024, 5, 30), RenewalPeriod.MONTH, 4))
        // On the last Friday itself the result is today, not next month's last Friday.
        assertEquals(LocalDate.of(2024, 5, 31), nextAlert(LocalDate.of(2024, 5, 31), RenewalPeriod.MONTH, 4))
        // The 29th of June is after June's last Friday (the 28th), so the answer is July's last
        // Friday.
        assertEquals(LocalDate.of(2024, 7, 26), nextAlert(LocalDate.of(2024, 6, 29), RenewalPeriod.MONTH, 4))
    }

    @Test
    fun weeklyIsTodayOnTheChosenWeekdayElseTheNextOne() {
        // 2024-05-15 is a Wednesday (day 2).
        assertEquals(LocalDate.of(2024, 5, 15), nextAlert(LocalDate.of(2024, 5, 15), RenewalPeriod.WEEK, 2))
        // Day 0 is Monday: five days on from Wednesday the 15th gives the 20th.
        assertEquals(LocalDate.of(2024, 5, 20), nextAlert(LocalDate.of(2024, 5, 15), RenewalPeriod.WEEK, 0))
        // TWO_WEEKS gives the same first date as WEEK for these inputs.
        assertEquals(LocalDate.of(2024, 5, 20), nextAlert(LocalDate.of(2024, 5, 15), RenewalPeriod.TWO_WEEKS, 0))
    }

    @Test
    fun savedSettingsAreWhatTheNextModelOfTheContractReads() {
        ReminderScheduleModel(store, "4711").apply {
            interval = RenewalPeriod.MONTH
            dayOfInterval = 8
            nextAlertDate = LocalDate.of(2024, 1, 30)
        }.saveSettings()

        // The date is stored as ISO text.
        assertEquals("2024-01-30", store.getReminderTime("4711"))
        assertEquals(RenewalPeriod.MONTH, store.getReminderFrequency("4711"))
        assertEquals("Ich gebe meinen Zählerstand am Monatsende ein.",
            ContractSettingsStore.REMINDER_DESCRIPTION.read(store.preferences, store.contractKey("4711")))
        // A fresh model reads interval and day back from the store for contract 4711.
        val again = ReminderScheduleModel(store, "4711")
        assertEquals(RenewalPeriod.MONTH, again.interval)
        assertEquals(8, again.dayOfInterval)
        // Another contract keeps the defaults.
        assertEquals(RenewalPeriod.WEEK, ReminderScheduleModel(store, "0815").interval)
    }
}
