/*
 * How reliable a forecast is, and the reason when it is not.
 */
package app.prognosis3

enum class ForecastCertainty {
    CERTAIN,
    UNCERTAIN_TOO_LITTLE_INSIGHT,
    UNCERTAIN_TOO_FEW_METER_READINGS,
    UNCERTAIN_UNKNOWN
}
