/*
 * Stores a monitor status code and converts it one-to-one to and from the domain MonitorStatus.
 * Gson uses the SerializedName strings for each constant.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.dalmezo

import androidx.annotation.Keep
import app.contract3.MonitorStatus
import com.google.gson.annotations.SerializedName

@Keep
enum class DalmeZoStatusCodeEntity {
    @SerializedName("STATUS_OK")
    STATUS_OK,

    @SerializedName("STATUS_PENDING")
    STATUS_PENDING,

    @SerializedName("STATUS_PENDING_LEGACY")
    STATUS_PENDING_LEGACY,

    @SerializedName("STATUS_ERROR")
    STATUS_ERROR;

    /**
     * STATUS_PENDING_LEGACY maps to its own domain value and is never merged into STATUS_PENDING;
     * a when without else means each constant needs a branch.
     */
    fun toDomain(): MonitorStatus {
        val dalmeZoStatusCodeEntity = this
        return when (dalmeZoStatusCodeEntity) {
            STATUS_OK -> MonitorStatus.STATUS_OK
            STATUS_PENDING -> MonitorStatus.STATUS_PENDING
            STATUS_PENDING_LEGACY -> MonitorStatus.STATUS_PENDING_LEGACY
            STATUS_ERROR -> MonitorStatus.STATUS_ERROR
        }
    }

    companion object {
        @JvmStatic
        fun fromDomain(domain: MonitorStatus): DalmeZoStatusCodeEntity {
            return when (domain) {
                MonitorStatus.STATUS_OK -> STATUS_OK
                MonitorStatus.STATUS_PENDING -> STATUS_PENDING
                MonitorStatus.STATUS_PENDING_LEGACY -> STATUS_PENDING_LEGACY
                MonitorStatus.STATUS_ERROR -> STATUS_ERROR
            }
        }
    }
}
