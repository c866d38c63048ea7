/*
 * Units in which a contract renewal interval is counted.
 */
package app.contract3

enum class RenewalUnit {
    DAYS,
    WEEKS,
    MONTHS,
    YEARS
}
