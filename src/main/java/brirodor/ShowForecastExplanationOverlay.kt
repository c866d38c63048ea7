/*
 * Overlay state that carries only a contract type string.
 */
package brirodor

data class ShowForecastExplanationOverlay(
    val contractType: String,
) : DashboardOverlay()
