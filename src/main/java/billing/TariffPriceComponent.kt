/*
 * Value holder for one tariff price part; every field is nullable, so readers must handle absence.
 */
package billing

import java.time.LocalDate

data class TariffPriceComponent(
    val label: String?,
    val grossNetIndicator: String?,
    val valueUnit: String?,
    val value: Double?,
    val validFrom: LocalDate?,
    val validTo: LocalDate?,
    val graduatedPriceFrom: Long?,
    val graduatedPriceTo: Long?,
    val vatRate: Double?,
)
