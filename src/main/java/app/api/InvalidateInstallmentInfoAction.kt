/*
 * Deletes cached responses under baseUrl's abschlaege/abschlagsinformationen path, as a () ->
 * Unit.
 */
package app.api

class InvalidateInstallmentInfoAction(val cache: RetrofitApiClient) : () -> Unit {

    override fun invoke() {
        cache.apply { cachedResponseDao.deleteByUrl("${baseUrl}abschlaege/abschlagsinformationen%") }
    }
}
