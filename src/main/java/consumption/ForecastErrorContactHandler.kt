package consumption

/**
 * What the customer service button of the forecast error tile does: it opens the help for the
 * contract whose forecast could not be made.
 */
class ForecastErrorContactHandler(
    private val view: ConsumptionView,
    private val contractNumber: String
) {

    fun contactService() {
        view.openHelp(contractNumber)
    }
}
