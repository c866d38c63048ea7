package app.api

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Removes all cached responses of the installment plan endpoints.
 */
internal class InstallmentPlanCacheAction(private val api: RetrofitApiClient) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The trailing % matches every cached URL under the installment plan path.
        val uriPattern = "${api.baseUrl}rechnungen/abschlagsplan/%"
        api.cachedResponseDao.deleteByUrl(uriPattern)
    }
}
