package app.api

import ln.c_2

/**
 * Removes all cached responses of the installment plan endpoints.
 */
internal class InstallmentPlanCacheAction(private val api: RetrofitApiClient) : (c_2) -> Unit {
    override fun invoke(disposable: c_2) {
        // The trailing % matches every cached URL under the installment plan path.
        val uriPattern = api.baseUrl + "rechnungen/abschlagsplan/%"
        api.cachedResponseDao.deleteByUrlPattern(uriPattern)
    }
}
