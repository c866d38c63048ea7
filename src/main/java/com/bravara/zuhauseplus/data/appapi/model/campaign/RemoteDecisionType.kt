/*
 * Maps the JSON decision strings to enum constants; Gson decodes any other string to null.
 */
package com.bravara.zuhauseplus.data.appapi.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteDecisionType {
    @SerializedName("None")
    NONE,

    @SerializedName("Success")
    SUCCESS,

    @SerializedName("Failure")
    FAILURE
}
