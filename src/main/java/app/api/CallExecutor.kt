package app.api

import app.cache2.RequestData
import retrofit2.Call
import retrofit2.Response

// Runs the call and always drops it from the in-flight map afterwards
class CallExecutor(
    val owner: RxDataSourceFactory,
    val key: RequestData,
    val call: Call<*>,
) : () -> Response<*> {

    /**
     * The finally block drops the key even when execute throws, so a later request starts a fresh
     * call.
     */
    override fun invoke(): Response<*> {
        return try {
            call.execute()
        } finally {
            owner.inFlightCalls.remove(key)
        }
    }
}
