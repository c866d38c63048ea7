package app.schedule

/**
 * Renewal intervals a schedule can use: weekly, fortnightly or monthly.
 */
enum class RenewalPeriod {
    WEEK,
    TWO_WEEKS,
    MONTH
}
