/*
 * Lists how a reading was entered, with the SerializedName string that Gson writes and reads for
 * each constant in stored JSON.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class OfflineMeterReadingInputType {
    @SerializedName("InputChannelApp")
    APP,

    @SerializedName("InputChannelAppEdited")
    APP_EDITED,

    @SerializedName("InputChannelAppScan")
    APP_SCAN,

    @SerializedName("InputChannelAppManual")
    APP_MANUAL
}
