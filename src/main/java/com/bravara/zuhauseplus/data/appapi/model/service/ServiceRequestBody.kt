/*
 * Request body for a service message that Gson writes to JSON under the German key names shown,
 * nesting device details and a list of attachments. Every field defaults to null, and Gson's
 * default serializer omits null fields, so unset values are left out of the sent JSON.
 */
package com.bravara.zuhauseplus.data.appapi.model.service

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServiceRequestBody(
    @SerializedName("EmailKategorie") val emailCategory: String? = null,
    @SerializedName("Frage") val question: String? = null,
    @SerializedName("Email") val emailAddress: String? = null,
    @SerializedName("AnfrageTyp1") val topicA: String? = null,
    @SerializedName("AnfrageTyp2") val topicB: String? = null,
    @SerializedName("body") val messageBody: String? = null,
    @SerializedName("Technik") val technic: ServiceRequestBodyTechnic? = null,
    @SerializedName("Attachments") val attachments: List<com.bravara.zuhauseplus.data.appapi.model.service.Attachment>? = null,
)
