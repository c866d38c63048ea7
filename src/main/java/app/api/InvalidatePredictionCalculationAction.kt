/*
 * Deletes stored responses under baseUrl's verbraeuche/prognoseberechnen path, packaged as a
 * callable () -> Unit.
 */
package app.api

class InvalidatePredictionCalculationAction(val cache: RetrofitApiClient) : () -> Unit {

    override fun invoke() {
        cache.apply {
            cachedResponseDao.deleteByUrl("${baseUrl}verbraeuche/prognoseberechnen%")
        }
    }
}
