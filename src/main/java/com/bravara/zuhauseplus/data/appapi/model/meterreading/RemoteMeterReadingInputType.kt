/*
 * Lists the app input channels a meter reading can come from. Gson writes and reads each constant
 * as its SerializedName string rather than its Kotlin name.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class RemoteMeterReadingInputType {
    @SerializedName("InputChannelApp")
    APP,

    @SerializedName("InputChannelAppEdited")
    APP_EDITED,

    @SerializedName("InputChannelAppScan")
    APP_SCAN,

    @SerializedName("InputChannelAppManual")
    APP_MANUAL
}
