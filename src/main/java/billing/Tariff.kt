package billing

import java.time.LocalDate

/**
 * @property productCode The code of the product
 * @property name The name of the product
 * @property validFrom The start date from which the product is available
 * @property validTo The end date till which the product is available
 * @property isPriceAdjustment Whether the price of the product can be adjusted
 * @property isEco Whether the product is green energy
 * @property priceGuarantee The price guarantee of the product
 * @property priceComponents The price components of this product
 */
data class Tariff(
    val productCode: String?,
    val name: String?,
    val validFrom: LocalDate?,
    val validTo: LocalDate?,
    val isPriceAdjustment: Boolean?,
    val isEco: Boolean?,
    val priceGuarantee: String?,
    val priceComponents: List<TariffPriceComponent>
)
