package app.reminder

import app.profiling.ProfilingRepository
import app.scheduling.SchedulerProvider
import app.util.QuatatoUtils
import app.view.NavigationView2
import app.view.ProgressView
import java.time.temporal.ChronoUnit
import ln.b_2
import rn.j_2

class ReminderPresenter(
    val interactor: ProfilingRepository,
    val view: NavigationView2,
    val schedulerProvider: SchedulerProvider
) : ProgressView {

    /**
     * Replaced with a new instance in dispose(), so showProgress can register observers again
     * afterwards.
     */
    var disposables = b_2()

    override fun showProgress() {
        view.refresh()
        val observer = j_2({
            view.clearInput()
            view.showDialog()
        }, {
            view.update()
        })
        interactor.observeProfilingStatus()
            .h(schedulerProvider.mainScheduler)
            .b(observer)
        // Kept in disposables so that dispose() also ends this observer.
        QuatatoUtils.applyTo(disposables, observer)
    }

    override fun hideProgress() {
        // hideProgress and showContent save the same date, today with 30 days applied; they differ
        // only in navigation.
        interactor.saveDate(QuatatoUtils.currentLocalDate().c(30L, ChronoUnit.DAYS))
        view.showPrevious()
    }

    override fun showContent() {
        interactor.saveDate(QuatatoUtils.currentLocalDate().c(30L, ChronoUnit.DAYS))
        view.close()
    }

    override fun dispose() {
        disposables.dispose()
        disposables = b_2()
    }

}
