/*
 * Runs Retrofit calls on the io scheduler and lets identical requests share one execution.
 * getOrCreateCallExecutionSingle keys each call by its RequestData and returns the Single held in
 * inFlightCalls; CallExecutor removes that entry once the call ends. toSingle wraps any callback,
 * such as an Invalidate action, in a Completable.
 */
package app.api

import app.cache2.RequestData
import app.cache2.RequestDataFactory
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap

class RxDataSourceFactory(
    private val requestDataFactory: RequestDataFactory,
    private val schedulerProvider: SchedulerProvider,
) {
    // Calls for the same request share one Single while they are in flight
    val inFlightCalls = ConcurrentHashMap<RequestData, Single<Response<*>>>()

    fun toSingle(callback: () -> Any?): Completable {
        return Completable.fromCallable(callback).subscribeOn(schedulerProvider.getIoScheduler())
    }

    fun <T> getOrCreateCallExecutionSingle(call: Call<T>): Single<Response<T>> {
        val requestData = requestDataFactory.getRequestData(call.request())

        // cache() makes the first subscriber run the call once and replays its Response or error
        // to later subscribers; after removal, an identical request starts a new call.
        val single = inFlightCalls.computeIfAbsent(requestData) {
            val execution = CallExecutor(this, requestData, call)
            Single.fromCallable { execution() }.subscribeOn(schedulerProvider.getIoScheduler()).cache()
        }

        @Suppress("UNCHECKED_CAST")
        return single as Single<Response<T>>
    }
}
