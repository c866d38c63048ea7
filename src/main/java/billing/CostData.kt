/*
 * Holds agreed and estimated euro costs and a rating, made Parcelable by @Parcelize.
 */
package billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CostData(
        val agreedTotalCostEuro: Double,
        val estimatedTotalCostEuro: Double,
        val estimatedRefundEuro: Double,
        val estimatedCostEvaluation: CostEvaluation
) : Parcelable {

}
