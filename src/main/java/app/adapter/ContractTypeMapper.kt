/*
 * Maps a contract type label to its entity enum, ignoring case, so "GAS" also gives GAS; null or
 * any other label gives UNKNOWN.
 */
package app.adapter

import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity

object ContractTypeMapper {
    fun parseContractType(type: String?): ContractTypeEntity {
        return when (type?.lowercase()) {
            "strom" -> ContractTypeEntity.ELECTRICITY
            "gas" -> ContractTypeEntity.GAS
            "waermestrom" -> ContractTypeEntity.HEAT_ELECTRICITY
            else -> ContractTypeEntity.UNKNOWN
        }
    }
}
