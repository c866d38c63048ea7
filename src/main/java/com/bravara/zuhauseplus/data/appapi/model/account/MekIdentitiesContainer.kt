/*
 * Gson model carrying two service reference strings; @Keep stops shrinking from renaming the
 * fields that reflection-based mapping reads.
 */
package com.bravara.zuhauseplus.data.appapi.model.account

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MekIdentitiesContainer(
    @SerializedName("PowercloudBusinessServiceReference")
    val powerCloudBusinessServiceReference: String? = null,
    @SerializedName("FriendBusinessServiceReference")
    val friendBusinessServiceReference: String? = null
)
