/*
 * Device and app details nested under the Technik key of a service request. Metadata is a list of
 * string-to-string maps, each written as its own JSON object.
 */
package com.bravara.zuhauseplus.data.appapi.model.service

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServiceRequestBodyTechnic(
    @SerializedName("Metadata") val metaData: List<Map<String, String>>? = null,
    @SerializedName("ApplicationName") val appName: String? = null,
    @SerializedName("ApplicationVersion") val appVersion: String? = null,
    @SerializedName("OsPlatform") val platform: String? = null,
    @SerializedName("OsVersion") val version: String? = null,
)
