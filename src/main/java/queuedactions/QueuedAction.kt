package queuedactions

import app.fennetro.FenneTroData
import consumption.DashboardPresenter
import java.time.Instant

/**
 * A dialog of the dashboard that waits in the presenter's action queue until no other dialog is
 * showing. kind is the number of the presenter's lambda the call site stood for; 7, the only one,
 * is the hint that the latest meter reading is outdated: it asks for a new reading (the dialog's
 * result comes back to the screen under request code 1200) and remembers when it was shown.
 */
class QueuedAction(
    private val kind: Int,
    private val presenter: DashboardPresenter,
    private val fenneTroData: FenneTroData
) : Runnable {

    override fun run() {
        // The date of the latest reading, counted back from today by its age in days.
        val latestMeterReadingDate = presenter.timeProvider.today()
            .minusDays(fenneTroData.daysSinceLatestMeterReading.toLong())
        presenter.userSettingsStore.setMeterReadingOutdatedDialogShown(Instant.now())
        presenter.view.showDate(latestMeterReadingDate.toString())
    }
}
