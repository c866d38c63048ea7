package app.api

class InvalidatePermissionAction(val cache: RetrofitApiClient) : (ln.c_2) -> Unit {

    /**
     * The argument is ignored, and every cached permission/ response is invalidated.
     */
    override fun invoke(disable: ln.c_2) {
        cache.apply { cachedResponseDao.invalidate("${baseUrl}permission/%") }
    }
}
