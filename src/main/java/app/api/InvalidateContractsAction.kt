/*
 * Deletes cached responses under baseUrl's vertraege/laden path; fits
 * RxDataSourceFactory.toSingle's callback.
 */
package app.api

class InvalidateContractsAction(val cache: RetrofitApiClient) : () -> Unit {

    override fun invoke() {
        cache.apply { cachedResponseDao.deleteByUrl("${baseUrl}vertraege/laden%") }
    }
}
