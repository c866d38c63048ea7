/*
 * Turns an ApiResponse error into an AppApiException, mapping apiCode through
 * ErrorCodeMappings.codes, with AppApiErrorCode.UNKNOWN for unmapped codes, and passing its three
 * messages through unchanged.
 */
package com.bravara.zuhauseplus.data.appapi.model.error_handling

import c4.ErrorCodeMappings
import com.bravara.zuhauseplus.data.appapi.AppApiErrorCode
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse

/**
 *  An API error occurred so we create an exception using the received data.
 */
class ApiErrorException(val apiError: ApiResponse) : AppApiException(
    apiErrorCode = ErrorCodeMappings.codes[apiError.apiCode] ?: AppApiErrorCode.UNKNOWN,
    statusMessageHeader = apiError.statusMessageHeader,
    statusMessage = apiError.statusMessage,
    internalMessage = apiError.internalMessage
) {
    /**
     * Shows the whole wrapped response instead of the inherited exception message.
     */
    override fun toString(): String {
        return "ApiErrorException(apiError=$apiError)"
    }
}
