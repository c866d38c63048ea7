package app.api

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Removes all cached responses of the campaign endpoints.
 */
internal class CampaignCacheAction(private val api: RetrofitApiClient) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The trailing % matches every cached URL under Campaign/.
        val uriPattern = "${api.baseUrl}Campaign/%"
        api.cachedResponseDao.deleteByUrl(uriPattern)
    }
}
