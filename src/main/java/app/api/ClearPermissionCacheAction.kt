package app.api

import ln.c_2

/**
 * Removes all cached responses of the permission endpoints.
 */
internal class ClearPermissionCacheAction(private val api: RetrofitApiClient) :
    (c_2) -> Unit {
    override fun invoke(disposable: c_2) {
        // The trailing % matches every cached URL under permission/.
        val uriPattern = api.baseUrl + "permission/%"
        api.cachedResponseDao.deleteByUrlPattern(uriPattern)
    }
}
