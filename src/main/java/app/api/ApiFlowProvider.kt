package app.api

import io.reactivex.rxjava3.core.Completable

/**
 * Supplies a Completable on each call to createFlow.
 */
interface ApiFlowProvider {
  fun createFlow(): Completable
}
