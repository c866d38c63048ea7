/*
 * Deletes cached responses under baseUrl's permission/ path; it has the (Disposable) -> Unit
 * shape, and the argument plays no part.
 */
package app.api

import io.reactivex.rxjava3.disposables.Disposable

class InvalidatePermissionAction(val cache: RetrofitApiClient) : (Disposable) -> Unit {

    override fun invoke(disable: Disposable) {
        cache.apply { cachedResponseDao.deleteByUrl("${baseUrl}permission/%") }
    }
}
