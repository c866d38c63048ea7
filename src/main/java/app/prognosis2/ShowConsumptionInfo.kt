/*
 * ConsumptionEvent that wraps a PrognosisConsumptionInfoArguments value to pass along.
 */
package app.prognosis2

import action.PrognosisConsumptionInfoArguments

internal data class ShowConsumptionInfo(val arguments: PrognosisConsumptionInfoArguments) : ConsumptionEvent()
