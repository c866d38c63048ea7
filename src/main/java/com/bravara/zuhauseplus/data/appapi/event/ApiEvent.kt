package com.bravara.zuhauseplus.data.appapi.event

import android.content.Context
import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import de.zalnolor.zuhauseplus.R
import java.io.IOException
import java.io.Serializable

@Keep
open class ApiEvent<SuccessType : Serializable, ErrorType : ApiResponse>(
    var data: SuccessType? = null,
    var apiError: ErrorType? = null,
    var exception: Throwable? = null
) : Serializable {

    companion object {
        /**
         * Keep this fixed so previously serialized events stay readable.
         */
        private const val serialVersionUID = -1531143847402650934L
    }

    // An ApiErrorException carries the API error; any other throwable is kept as the exception.
    constructor(e: Throwable) : this(
        null,
        (if (e is ApiErrorException) e.apiError else null) as ErrorType?,
        if (e is ApiErrorException) null else e
    )

    // Falls back from the API message to a network error, then to the given default, then to a generic message.
    @JvmOverloads
    fun getStatusMessage(context: Context, defaultMessage: String? = null) =
        apiError?.statusMessage
            ?: if (exception is IOException) context.getString(R.string.error_no_network_connection) else null
            ?: defaultMessage
            ?: context.getString(R.string.unknown_error_message)

    fun setThrowable(exception: Throwable?) {
        this.exception = exception
    }

    /**
     * Equal when string forms match: the same API code and message, or, with no API error, the
     * default identity string.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.toString() == this.toString()
    }

    /**
     * Derived from toString so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        // Gives "code (message)", e.g. "404 (Not found)"; a missing code shows as "500".
        return apiError?.let { "%s (%s)".format(it.apiCode, apiError!!.statusMessage) } ?: super.toString()
    }
}
