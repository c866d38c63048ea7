package app.forecast

/**
 * How the forecast total compares with the agreed installments over the billing period. Written
 * to parcels by name.
 */
enum class CostTrend {
    AHEAD_OF_SCHEDULE,
    ON_SCHEDULE,
    BEHIND_SCHEDULE,
}
