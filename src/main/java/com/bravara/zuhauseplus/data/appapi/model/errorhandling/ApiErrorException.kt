package com.bravara.zuhauseplus.data.appapi.model.errorhandling

import app.api.ApiErrorType
import app.auth3.AuthErrorMapping
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse

/**
 * {@link Throwable} to represent when an API returned a
 * {@link com.bravara.zuhauseplus.data.appapi.model.ApiResponse} with an error code.
 */
class ApiErrorException(
    val apiError: ApiResponse
) : AppApiException(
    errorCode = AuthErrorMapping.errorCodeMap[apiError.apiCode] ?: ApiErrorType.UNKNOWN,
    displayTitle = apiError.statusMessageHeader,
    displayMessage = apiError.statusMessage,
    internalMessage = apiError.internalMessage
) {
    /**
     * Prints the whole ApiResponse, so logs show every field of the error and not only the message
     * passed up to AppApiException.
     */
    override fun toString(): String = "ApiErrorException(apiError=$apiError)"
}
