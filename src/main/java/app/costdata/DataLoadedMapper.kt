/*
 * Wraps loaded cost and consumption data in the DataLoaded state unchanged, without checks.
 */
package app.costdata

import billing.usage.CostConsumptionData

internal object DataLoadedMapper : (CostConsumptionData) -> CostDataMapper.State {
    override fun invoke(underlyingApiModel: CostConsumptionData): CostDataMapper.State =
        CostDataMapper.State.DataLoaded(underlyingApiModel)
}
