package consumption

import app.tracking2.TrackingEvent
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment

/**
 * The tap on the forecast error tile's customer service button: tracked, then handed to the
 * handler. kind is the number of the lambda the call site stood for (0, the only one).
 */
class ContactServiceAction(
    private val kind: Int,
    private val fragment: CostConsumptionFragment,
    private val handler: ForecastErrorContactHandler
) : () -> Unit {

    override fun invoke() {
        fragment.tracker.logEvent(TrackingEvent.FORECAST_ERROR_CUSTOMER_SERVICE_CUSTOMER_TAP)
        handler.contactService()
    }
}
