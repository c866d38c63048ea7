/*
 * Turns installment-screen events into calls on TrackingController. Most methods log one fixed
 * event. saveInstallment instead fetches tracking attributes from ContractDataSource, delivers
 * them on the main scheduler and forwards them as properties to a Quatato tracking point. The
 * observer from that call is kept in both subscription and compositeDisposable, so a repeated call
 * can drop the previous observer before subscribing again.
 */
package app.installment

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

import app.consumption.ContractDataSource
import app.interaction.ComponentBase
import app.scheduling.SchedulerProvider
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.tracking2.TrackingEvent

class AdjustInstallmentPresenter(
    val schedulerProvider: SchedulerProvider,
    val tracker: TrackingController,
    val dataInteractor: ContractDataSource
) : ComponentBase(), AdjustInstallmentActions {

  private var subscription: ConsumerSingleObserver<*>? = null

  override fun onSaveTap() {
    tracker.logEvent(TrackingEvent.CHANGE_INSTALLMENT_SAVE_TAP)
  }

  override fun saveInstallment() {
    // Takes any earlier call's observer out of compositeDisposable, so repeated calls do not pile
    // up observers there.
    subscription?.let { compositeDisposable.remove(it) }
    val single = dataInteractor.getTrackingAttributes().observeOn(schedulerProvider.getMainScheduler())
    // Attributes go to Quatato as properties for the next-best-action point; failures are only
    // logged.
    val observer = ConsumerSingleObserver<HashMap<String, String>>({
      tracker.sendQuatatoEventWithProperties(
          TrackingPoint.GET_NEXT_BEST_ACTION_INSTALLMENT,
          it)
    }, BriteTixErrorLogger)
    single.subscribe(observer)
    subscription = observer
    compositeDisposable.add(observer)
  }

  /**
   * The screen's analytics, read by the activity under this name.
   */
  val analytics: AdjustInstallmentPresenter
      get() = this

  fun track(event: TrackingEvent) = tracker.logEvent(event)

  fun trackError(event: TrackingEvent, code: String?, message: String?) = tracker.logErrorEvent(event, code, message)

  override fun onSaveError() {
    tracker.logEvent(TrackingEvent.INSTALLMENT_CHANGE_SAVE_ERROR)
  }

  override fun onCancelTap() {
    tracker.logEvent(TrackingEvent.INSTALLMENT_CHANGE_CANCEL_TAP)
  }

  override fun onSaveSuccess(
    installment: Int,
    recommendedInstallment: Int?
  ) {
      tracker.logEvent(TrackingEvent.INSTALLMENT_CHANGE_SAVE_SUCCESS)
      recommendedInstallment?.let {
          // The difference from the recommendation picks the event. With a recommendation of 100,
          // an installment of 120 gives 20 and logs "more than", 100 gives 0 and logs "equals",
          // and 80 gives -20 and logs "less than". Without a recommendation, only the save-success
          // event is logged.
          val current  = installment - it
          tracker.logEvent( when {
              current > 0 -> TrackingEvent.INSTALLMENT_CHANGE_SET_MORE_THAN_RECOMMENDATION
              current == 0 -> TrackingEvent.INSTALLMENT_CHANGE_SET_EQUALS_RECOMMENDATION
              else -> TrackingEvent.INSTALLMENT_CHANGE_SET_LESS_THAN_RECOMMENDATION
          })
      }
  }


  /**
   * Passes the message, or a fixed fallback text when it is null, to timber.log.Timber.a.c.
   */
  private object BriteTixErrorLogger : (Throwable) -> Unit {
      override fun invoke(error: Throwable) {
          timber.log.Timber.d(error.message ?: "Quatato NBA Installment")
      }
  }



}
