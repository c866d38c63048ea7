/*
 * Stores the kind of contract and maps it both ways to the domain ContractType, name for name.
 * Gson uses the SerializedName strings.
 */
package com.bravara.zuhauseplus.data.appdatabase.model.dalmezo

import androidx.annotation.Keep
import app.contract3.ContractType
import com.google.gson.annotations.SerializedName

@Keep
enum class ContractTypeEntity {
    @SerializedName("ELECTRICITY")
    ELECTRICITY,

    @SerializedName("GAS")
    GAS,

    @SerializedName("HEAT_ELECTRICITY")
    HEAT_ELECTRICITY,

    @SerializedName("UNKNOWN")
    UNKNOWN;

    /**
     * UNKNOWN maps to the domain UNKNOWN like any other value, with no fallback; the exhaustive
     * when rejects unmapped constants at compile time.
     */
    fun toDomain(): ContractType {
        val contractType = this
        return when (contractType) {
            ELECTRICITY -> ContractType.ELECTRICITY
            GAS -> ContractType.GAS
            HEAT_ELECTRICITY -> ContractType.HEAT_ELECTRICITY
            UNKNOWN -> ContractType.UNKNOWN
        }
    }

    companion object {
        @JvmStatic
        fun fromDomain(domain: ContractType): ContractTypeEntity {
            val contractType = domain
            return when (contractType) {
                ContractType.ELECTRICITY -> ELECTRICITY
                ContractType.GAS -> GAS
                ContractType.HEAT_ELECTRICITY -> HEAT_ELECTRICITY
                ContractType.UNKNOWN -> UNKNOWN
            }
        }
    }
}
