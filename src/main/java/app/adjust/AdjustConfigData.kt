/*
 * Holds the Adjust app token and environment used by AdjustInitializer.
 */
package app.adjust

data class AdjustConfigData(
    val appToken: String = "YOUR_ADJUST_APP_TOKEN",
    val environment: AdjustEnvironment
)
