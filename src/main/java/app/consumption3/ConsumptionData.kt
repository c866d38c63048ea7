/*
 * Sealed parcelable base shared by per-period consumption results carrying monthly breakdowns.
 */
package app.consumption3

import android.os.Parcelable

sealed class ConsumptionData protected constructor() : Parcelable {
    abstract val monthlyConsumptions: List<DetailedMonthlyConsumption>
}
