package app.api

import ln.c_2

/**
 * Removes all cached responses of the campaign endpoints.
 */
internal class CampaignCacheAction(private val api: RetrofitApiClient) : (c_2) -> Unit {
    override fun invoke(disposable: c_2) {
        // The trailing % matches every cached URL under Campaign/.
        val uriPattern = api.baseUrl + "Campaign/%"
        api.cachedResponseDao.deleteByUrlPattern(uriPattern)
    }
}
