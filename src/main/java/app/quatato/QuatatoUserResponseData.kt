/*
 * Carries the One instance, interaction path, optimization asset and BriteTix type from
 * QuatatoResponseHandler to briteTixHandler.dispatch.
 */
package app.quatato

import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import com.bravara.zuhauseplus.data.quatato.model.OptimizationAsset
import com.quatato.One

data class QuatatoUserResponseData(
    val one: One,
    val interactionPath: String,
    val optimizationAsset: OptimizationAsset,
    val briteTixType: BriteTixType
)
