package prognosiscertainty

import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the certainty step: whether the forecast ends in a refund, and how certain it is.
 */
@Parcelize
data class PrognosisCertaintyArguments(
    val isRefund: Boolean,
    val certaintyLevel: CertaintyLevel
) : ScreenArguments {

    /**
     * Takes the certainty as the number the steps screen keeps (see CertaintyLevel).
     */
    constructor(isRefund: Boolean, certainty: Int) : this(isRefund, CertaintyLevel.fromCertainty(certainty))
}
