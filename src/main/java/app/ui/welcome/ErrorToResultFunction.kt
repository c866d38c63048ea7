package app.ui.welcome

import app.contract3.DalmeZoState
import kn.w_2

/**
 * A failed refresh, or one that finds no matching state, still surfaces the first error.
 */
class ErrorToResultFunction(private val throwable: Throwable) : (Throwable) -> w_2<DalmeZoState> {
	// Always fails with the original error, whatever went wrong in the retry.
	override fun invoke(it: Throwable): w_2<DalmeZoState> = w_2.d(throwable)
}
