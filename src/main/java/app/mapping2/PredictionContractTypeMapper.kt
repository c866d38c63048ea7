/*
 * Converts prediction contract types between the App API enum and the app's EnergyType in both
 * directions, pairing each constant with its same-named counterpart. The two directions treat
 * absence differently: toward the app a null becomes an empty Optional, while toward the API a
 * null stays null.
 */
package app.mapping2

import app.prognosis3.EnergyType
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import java.util.Optional

object PredictionContractTypeMapper {

    /**
     * Because this when expression covers every constant of the remote enum with no else branch,
     * adding a remote constant breaks compilation until it is mapped here.
     */
    fun toOptionalContractType(remote: PredictionContractTypeRemote?): Optional<EnergyType> =
        when (remote) {
            null -> Optional.empty()
            PredictionContractTypeRemote.ELECTRICITY -> Optional.of(EnergyType.ELECTRICITY)
            PredictionContractTypeRemote.GAS -> Optional.of(EnergyType.GAS)
            PredictionContractTypeRemote.HEAT_ELECTRICITY -> Optional.of(EnergyType.HEAT_ELECTRICITY)
            PredictionContractTypeRemote.HEAT_ELECTRICITY_MIX -> Optional.of(EnergyType.HEAT_ELECTRICITY_MIX)
            PredictionContractTypeRemote.HEAT_ELECTRICITY_DUO -> Optional.of(EnergyType.HEAT_ELECTRICITY_DUO)
        }

    /**
     * Inverse of toOptionalContractType: converting a non-null value there and back returns the
     * original constant.
     */
    fun toRemoteContractType(energy: EnergyType?): PredictionContractTypeRemote? =
        when (energy) {
            null -> null
            EnergyType.ELECTRICITY -> PredictionContractTypeRemote.ELECTRICITY
            EnergyType.GAS -> PredictionContractTypeRemote.GAS
            EnergyType.HEAT_ELECTRICITY -> PredictionContractTypeRemote.HEAT_ELECTRICITY
            EnergyType.HEAT_ELECTRICITY_MIX -> PredictionContractTypeRemote.HEAT_ELECTRICITY_MIX
            EnergyType.HEAT_ELECTRICITY_DUO -> PredictionContractTypeRemote.HEAT_ELECTRICITY_DUO
        }
}
