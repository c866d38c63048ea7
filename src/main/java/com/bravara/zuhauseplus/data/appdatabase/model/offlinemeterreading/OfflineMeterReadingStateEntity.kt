/*
 * Stores the sync state of an offline meter reading as a Gson-serialized enum and maps it
 * one-to-one to and from the domain OfflineMeterReadingState.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading

import androidx.annotation.Keep
import app.meter.OfflineMeterReadingState
import com.google.gson.annotations.SerializedName

@Keep
enum class OfflineMeterReadingStateEntity {
    @SerializedName("SUCCESS")
    SUCCESS,

    @SerializedName("SYNC")
    SYNC,

    @SerializedName("ERROR")
    ERROR;

    /**
     * The when has no else branch, so adding a constant here fails compilation until it is mapped.
     */
    fun toDomain(): OfflineMeterReadingState {
        return when (this) {
            SUCCESS -> OfflineMeterReadingState.SUCCESS
            SYNC -> OfflineMeterReadingState.SYNC
            ERROR -> OfflineMeterReadingState.ERROR
        }
    }

    companion object {
        @JvmStatic
        fun fromDomain(domain: OfflineMeterReadingState): OfflineMeterReadingStateEntity =
            when (domain) {
                OfflineMeterReadingState.SUCCESS -> SUCCESS
                OfflineMeterReadingState.SYNC -> SYNC
                OfflineMeterReadingState.ERROR -> ERROR
            }
    }
}
