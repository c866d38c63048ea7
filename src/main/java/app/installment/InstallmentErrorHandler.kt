package app.installment

import app.mapper.ApiResponseMapper
import app.ui3.EventSink

/**
 * Shows a failed load or save on the screen: the error, as the API response mapper reads it, goes
 * to the view's event sink.
 */
class InstallmentErrorHandler(private val mapper: ApiResponseMapper) {

    fun handleError(error: Throwable, view: EventSink) {
        view.handleEvent(ApiResponseMapper.toErrorModel(error))
    }
}
