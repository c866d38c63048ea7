/*
 * Fallback for a failed state load. For mapped API error code "1202" or an IllegalStateException,
 * it force-reloads user data on the io scheduler, flattens the status list and emits the first
 * state whose orderId or contractNumber equals processId. Every other error is re-emitted
 * unchanged. If the reload fails or finds no match, the result is also the original error.
 */
package app.ui.welcome

import io.reactivex.rxjava3.core.Single

import app.contract3.DalmeZoState
import app.mapper.toErrorModel
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment

class ErrorHandlingFunction(
	private val fragment: DalmeZoFragment,
	private val processId: String,
) : (Throwable) -> Single<DalmeZoState> {
	override fun invoke(throwable: Throwable): Single<DalmeZoState> {
		return if (fragment.errorToApiErrorMapper.toErrorModel(throwable).code == "1202" || throwable is IllegalStateException) {
			// Reload the user data and look the process up in its welcome monitor states.
			fragment.userDataRepository
				.getUserData(forceUpdate = true)
				.subscribeOn(fragment.schedulerProvider.io())
				.toObservable()
				.map(ExtractProcessingDataFunction)
				.flatMapIterable(CastToListFunction)
				.filter(FilterByProcessIdFunction(fragment, processId))
				.firstOrError()
				.onErrorResumeNext(ErrorToResultFunction(throwable))
		} else {
			Single.error(throwable)
		}
	}
}
