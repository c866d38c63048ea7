package notification

import java.time.LocalDate

/**
 * The contract figures the backend needs to pick the assigned notifications of a contract.
 */
data class AssignedNotificationRequestBody(
    val monthlyDischargeAmountInTurnus: Double?,
    val totalDischargeAmountInTurnus: Double?,
    val turnusEnd: LocalDate?,
    val deliveryStartDate: LocalDate?,
    val hasDecember2022PriceBreak: Boolean?
)
