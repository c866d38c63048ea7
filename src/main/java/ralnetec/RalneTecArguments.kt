/*
 * Screen arguments holding an eligibility flag and condition results; @Parcelize generates the
 * parceling code.
 */
package ralnetec

import app.meterreading3.ScreenArguments
import condition.ConditionResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class RalneTecArguments(
    val contractIsEligible: Boolean,
    val contractConditionResults: List<ConditionResult>
) : ScreenArguments
