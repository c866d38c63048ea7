/*
 * Presenter for a reminder screen built on ProgressView callbacks. showProgress watches the
 * profiling status and moves the view on, while hideProgress and showContent save a date 30 days
 * ahead and then go back or close. Subscriptions go into a CompositeDisposable that dispose clears
 * and replaces, so the presenter can subscribe again afterwards.
 */
package app.reminder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

import app.profiling.ProfilingRepository
import app.scheduling.SchedulerProvider
import java.time.LocalDate
import app.view.NavigationView2
import app.view.ProgressView
import java.time.temporal.ChronoUnit


class ReminderPresenter(
    val interactor: ProfilingRepository,
    val view: NavigationView2,
    val schedulerProvider: SchedulerProvider
) : ProgressView {

    var disposables = CompositeDisposable()

    override fun showProgress() {
        view.refresh()
        // The first lambda handles errors and the second runs on completion: an error clears the
        // input and shows a dialog, while completion shows the next view.
        val observer = CallbackCompletableObserver({
            view.clearInput()
            view.showDialog()
        }, {
            view.showNext()
        })
        interactor.observeProfilingStatus()
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(observer)
        // The observer is itself a Disposable, so adding it lets dispose cancel a status check
        // still running.
        disposables.add(observer)
    }

    override fun hideProgress() {
        // For example, on 1 March the saved date is 31 March.
        interactor.saveDate(LocalDate.now().plus(30L, ChronoUnit.DAYS))
        view.showPrevious()
    }

    override fun showContent() {
        interactor.saveDate(LocalDate.now().plus(30L, ChronoUnit.DAYS))
        view.close()
    }

    override fun dispose() {
        disposables.dispose()
        // A disposed CompositeDisposable at once disposes anything added later, so it is replaced
        // to let showProgress work after dispose.
        disposables = CompositeDisposable()
    }

}
