package app.ui.welcome

import io.reactivex.rxjava3.core.Single

import app.contract3.DalmeZoState

/**
 * A failed refresh, or one that finds no matching state, still surfaces the first error.
 */
class ErrorToResultFunction(private val throwable: Throwable) : (Throwable) -> Single<DalmeZoState> {
	// Always fails with the original error, whatever went wrong in the retry.
	override fun invoke(it: Throwable): Single<DalmeZoState> = Single.error(throwable)
}
