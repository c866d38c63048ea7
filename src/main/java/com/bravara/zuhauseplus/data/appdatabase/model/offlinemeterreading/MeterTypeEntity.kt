/*
 * Stores the counter type of an offline meter reading under fixed Gson names and converts it to
 * and from CounterType one to one.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading

import androidx.annotation.Keep

import app.meter.CounterType

import com.google.gson.annotations.SerializedName

@Keep
enum class MeterTypeEntity {
    /**
     * The serialized name is fixed here, so stored text stays the same if the constant is renamed.
     */
    @SerializedName("SINGLE_COUNTER")
    SINGLE_COUNTER,
    @SerializedName("DOUBLE_COUNTER")
    DOUBLE_COUNTER,
    ;

    /**
     * Both whens are used as expressions without else, so each must cover every constant to
     * compile.
     */
    fun toDomain() = when(this) {
        SINGLE_COUNTER -> CounterType.SINGLE_COUNTER
        DOUBLE_COUNTER -> CounterType.DOUBLE_COUNTER
    }
    companion object{
        @JvmStatic
        fun fromDomain(domain: CounterType) = when (domain) {
            CounterType.SINGLE_COUNTER -> SINGLE_COUNTER
            CounterType.DOUBLE_COUNTER -> DOUBLE_COUNTER
        }
    }
}
