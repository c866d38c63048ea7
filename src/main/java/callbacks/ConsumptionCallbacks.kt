package callbacks

import consumption.ForecastErrorContactHandler
import statecard.StateCardLargeViewModel

/**
 * The dashboard tiles that carry their own click target: a state card with its link, and the
 * forecast error tile whose customer service button goes through the handler.
 */
interface ConsumptionCallbacks {
    fun showStateCard(model: StateCardLargeViewModel)
    fun showForecastErrorContact(handler: ForecastErrorContactHandler)
}
