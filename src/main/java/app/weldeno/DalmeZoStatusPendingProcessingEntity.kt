/*
 * Carries an order's status data as one flat record: contract and status codes, display and
 * notification texts, installment value, button and product details, and contract identifiers.
 */
package app.weldeno

import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusCodeEntity
import java.time.LocalDateTime

/**
 * Only orderId, dayUntilDelivery and the Boolean flags are non-null; the four missing flags,
 * meterNumber, providerName, providerId, customerId and maLoId are var and can change after
 * construction.
 */
data class DalmeZoStatusPendingProcessingEntity(
    val createdAt: LocalDateTime?,
    val startDate: LocalDateTime?,
    val processState: String?,
    val contractNumber: String?,
    val contractType: ContractTypeEntity?,
    val statusCode: DalmeZoStatusCodeEntity?,
    val statusTitle: String?,
    val statusText: String?,
    val statusDescription: String?,
    val notificationTitle: String?,
    val notificationBody: String?,
    val installmentValue: Double?,
    val buttonUrl: String?,
    val buttonText: String?,
    val plusProductTitle: String?,
    val plusProductDescription: String?,
    val orderId: String,
    var missingMeterNumber: Boolean,
    var missingPreviousProvider: Boolean,
    var missingCustomerId: Boolean,
    var missingMaLoId: Boolean,
    val productName: String?,
    val dayUntilDelivery: Int,
    val screenTitle: String?,
    var meterNumber: String?,
    var providerName: String?,
    var providerId: String?,
    var customerId: String?,
    val gasContract: Boolean,
    val powerContract: Boolean,
    var maLoId: String?,
)
