/*
 * Deletes stored responses under baseUrl's verbraeuche/verbrauchberechnen path, packaged as a
 * callable () -> Unit.
 */
package app.api

class InvalidateConsumptionCalculationAction(val cache: RetrofitApiClient) : () -> Unit {

    override fun invoke() {
        cache.apply {
            cachedResponseDao.deleteByUrl("${baseUrl}verbraeuche/verbrauchberechnen%")
        }
    }
}
