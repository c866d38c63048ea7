package com.bravara.zuhauseplus.data.appapi.model.service

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A file sent with a service request; data is the file's content as Base64 text.
 */
@Keep
data class Attachment(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("MimeType") val mimeType: String? = null,
    @SerializedName("Data") val data: String? = null,
)
