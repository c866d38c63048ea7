/*
 * Gathers what paperless activation uses: two trackers, schedulers, a CompositeDisposable for
 * subscriptions, and activatePaperless, a Completable that completes or fails.
 */
package paperless

import app.scheduling.SchedulerProvider
import britetix.BriteTixTracker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tracking.Analytics

interface PaperlessController {
    val analytics: Analytics
    val actionTracker: BriteTixTracker
    val schedulers: SchedulerProvider
    val disposables: CompositeDisposable
    fun activatePaperless(): Completable
}
