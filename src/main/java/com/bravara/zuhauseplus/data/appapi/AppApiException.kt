package com.bravara.zuhauseplus.data.appapi

import app.api.ApiErrorType
import com.bravara.zuhauseplus.model.RepositoryException

/**
 * Derived exception type from App API response. See [ApiErrorType] for a list of all possible values.
 * These are a type-safe version of the keys and values used for error look-up in incontrol.
 * @param errorCode all possible error codes, used for type-safe error look-up
 * @param displayTitle optional title for hints/popups/snackbars, depending on the context
 * @param displayMessage the message to display to the user
 * @param internalMessage internal message for error analytics purposes
 */
open class AppApiException(
    @JvmField
    val errorCode: ApiErrorType,
    val displayTitle: String?,
    displayMessage: String?,
    val internalMessage: String?
) : RepositoryException(displayMessage) {
    /**
     * Lists all four fields, including the internal analytics message, instead of Throwable's
     * default of class name plus message.
     */
    override fun toString(): String {
        return "AppApiException(errorCode=$errorCode" +
            ", displayTitle=$displayTitle" +
            ", displayMessage=$displayMessage" +
            ", internalMessage=$internalMessage)"
    }
}
