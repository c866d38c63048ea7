package app.api

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Removes all cached responses of the permission endpoints.
 */
internal class ClearPermissionCacheAction(private val api: RetrofitApiClient) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The trailing % matches every cached URL under permission/.
        val uriPattern = "${api.baseUrl}permission/%"
        api.cachedResponseDao.deleteByUrl(uriPattern)
    }
}
