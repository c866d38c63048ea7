/*
 * Completes when the Retrofit response has a 2xx code, otherwise fails with a RuntimeException
 * carrying a fixed message.
 */
package app.userdata

import io.reactivex.rxjava3.core.Completable
import retrofit2.Response

internal object ResponseToCompletableMapper : (Response<*>) -> Completable by({
    if (it.isSuccessful) Completable.complete()
    else Completable.error(RuntimeException("Received unsuccessful response"))
})
