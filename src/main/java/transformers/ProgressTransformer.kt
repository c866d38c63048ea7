package transformers

import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action

/**
 * Runs onStart on the ui scheduler when a load is subscribed, so the view can show its progress
 * before the data arrives. The values and errors pass unchanged.
 */
class ProgressTransformer(
    private val schedulers: SchedulerProvider,
    private val onStart: Action
) {

    fun <T : Any> transform(upstream: Single<T>): Single<T> =
        upstream
            .doOnSubscribe { onStart.run() }
            .subscribeOn(schedulers.ui())
}
