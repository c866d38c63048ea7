/*
 * Base Gson model for the API's status fields: code, title, message and internal message.
 * Subclasses add their payload. apiCode wraps the raw code with a fallback, while equals, hashCode
 * and toString use the four raw fields.
 */
package com.bravara.zuhauseplus.data.appapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

@Keep
open class ApiResponse() : Serializable {

    /**
     * The constructors and equals read and write this field directly and skip the fallback in
     * apiCode.
     */
    @SerializedName("ApiCode")
    var apiCodeInternal: String? = null

    @SerializedName("Title")
    var statusMessageHeader: String? = null

    @SerializedName("Message")
    var statusMessage: String? = null

    @SerializedName("MessageIntern")
    var internalMessage: String? = null

    // Defaults to "500" when the response carries no API code.
    var apiCode: String
        get() = apiCodeInternal ?: "500"
        set(value) {
            // The value is stored as it is, so later reads return it instead of the fallback.
            this.apiCodeInternal = value
        }

    constructor(apiCode: String?, statusMessage: String?) : this() {
        this.apiCodeInternal = apiCode
        this.statusMessage = statusMessage
    }

    constructor(apiCode: String?, statusMessageHeader: String?, statusMessage: String?) : this() {
        this.apiCodeInternal = apiCode
        this.statusMessageHeader = statusMessageHeader
        this.statusMessage = statusMessage
    }

    /**
     * The raw codes are compared, so a null code and an explicit "500" are unequal although both
     * report apiCode "500". Fields added by subclasses are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ApiResponse
                && this.apiCodeInternal == other.apiCodeInternal
                && this.statusMessageHeader == other.statusMessageHeader
                && this.statusMessage == other.statusMessage
                && this.internalMessage == other.internalMessage)
    }

    override fun hashCode(): Int {
        return Objects.hash(apiCodeInternal, statusMessageHeader, statusMessage, internalMessage)
    }

    override fun toString(): String {
        return "ApiResponse(apiCodeInternal=$apiCodeInternal, statusMessageHeader=$statusMessageHeader, " +
                "statusMessage=$statusMessage, internalMessage=$internalMessage)"
    }
}
