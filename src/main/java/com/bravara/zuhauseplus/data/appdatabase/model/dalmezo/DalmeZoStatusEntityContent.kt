package com.bravara.zuhauseplus.data.appdatabase.model.dalmezo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.contract3.ContractType
import app.contract3.DalmeZoState
import java.time.LocalDateTime

@Keep
data class DalmeZoStatusEntityContent(
    @SerializedName("processState") val processState: String? = null,
    @SerializedName("contractNumber") val contractNumber: String? = null,
    @SerializedName("contractType") val serializedContractType: String? = null,
    @SerializedName("status") val status: DalmeZoStatusCodeEntity? = null,
    @SerializedName("statusTitle") val statusTitle: String? = null,
    @SerializedName("statusText") val statusText: String? = null,
    @SerializedName("statusDescription") val statusDescription: String? = null,
    @SerializedName("notificationTitle") val notificationTitle: String? = null,
    @SerializedName("notificationBody") val notificationBody: String? = null,
    @SerializedName("deliveryStartDate") val deliveryStartDate: LocalDateTime? = null,
    @SerializedName("installmentValue") val installmentValue: Double? = null,
    @SerializedName("buttonUrl") val buttonUrl: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("plusProductTitle") val plusProductTitle: String? = null,
    @SerializedName("plusProductDescription") val plusProductDescription: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("isMissingMeterNumber") val isMissingMeterNumber: Boolean = false,
    @SerializedName("isMissingPreviousProvider") val isMissingPreviousProvider: Boolean = false,
    @SerializedName("isMissingCustomerId") val isMissingCustomerId: Boolean = false,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("daysUntilDelivery") val daysUntilDelivery: Int = 0,
    @SerializedName("screenTitle") val screenTitle: String? = null,
    @SerializedName("meterNumber") val meterNumber: String? = null,
    @SerializedName("providerName") val providerName: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("maloId") val maloId: String? = null,
    @SerializedName("missingMaloId") val missingMaloId: Boolean = false,
) {
    fun toDomain(): DalmeZoState = DalmeZoState(
        processState = processState,
        contractNumber = contractNumber,
        contractType = mapStringToContractType(serializedContractType),
        status = status?.toDomain(),
        statusTitle = statusTitle,
        statusText = statusText,
        statusDescription = statusDescription,
        notificationTitle = notificationTitle,
        notificationBody = notificationBody,
        startAt = deliveryStartDate!!,
        _installmentAmount = installmentValue,
        buttonUrl = buttonUrl,
        buttonText = buttonText,
        plusProductTitle = plusProductTitle,
        plusProductDescription = plusProductDescription,
        orderId = orderId,
        isMeterNumberHidden = isMissingMeterNumber,
        isMissingPreviousProvider = isMissingPreviousProvider,
        isPreviousProviderCustomerIdHidden = isMissingCustomerId,
        productName = productName,
        screenTitle = screenTitle,
        _meterNumber = meterNumber,
        previousProviderName = providerName,
        previousProviderId = providerId,
        _previousProviderCustomerId = customerId,
        _maLoId = maloId,
        isMaLoIdHidden = missingMaloId,
    )

    // Holds the conversion from the domain object and the two contract-type mappers that both
    // directions depend on.
    companion object {
        @JvmStatic
        fun fromDomain(domain: DalmeZoState): DalmeZoStatusEntityContent = DalmeZoStatusEntityContent(
            processState = domain.processState,
            contractNumber = domain.contractNumber,
            serializedContractType = mapContractTypeToString(domain.contractType),
            status = domain.status?.let { DalmeZoStatusCodeEntity.fromDomain(it) },
            statusTitle = domain.statusTitle,
            statusText = domain.statusText,
            statusDescription = domain.statusDescription,
            notificationTitle = domain.notificationTitle,
            notificationBody = domain.notificationBody,
            deliveryStartDate = domain.startDateTime,
            installmentValue = domain.installmentAmount?.toEuros(),
            buttonUrl = domain.buttonUrl,
            buttonText = domain.buttonText,
            plusProductTitle = domain.plusProductTitle,
            plusProductDescription = domain.plusProductDescription,
            orderId = domain.orderId,
            isMissingMeterNumber = domain.meterNumber == null,
            isMissingPreviousProvider = domain.isMissingPreviousProvider,
            isMissingCustomerId = domain.previousProviderCustomerId == null,
            productName = domain.productName,
            screenTitle = domain.screenTitle,
            meterNumber = domain.meterNumber,
            providerName = domain.previousProviderName,
            providerId = domain.previousProviderId,
            customerId = domain.previousProviderCustomerId,
            maloId = domain.maLoId,
            missingMaloId = domain.maLoId == null,
        )

        /**
         * Maps the contract type to its serialized key; unknown or missing types become an empty string.
         */
        @JvmStatic
        private fun mapContractTypeToString(type: ContractType?): String {
            // A null type falls into else, just like UNKNOWN. Both are stored as an empty string,
            // which mapStringToContractType reads back as UNKNOWN.
            return when (type) {
                // These keys must match the branches in mapStringToContractType. If one side
                // changes without the other, stored types will no longer read back as the same
                // enum value.
                ContractType.ELECTRICITY -> "strom"
                ContractType.GAS -> "gas"
                ContractType.HEAT_ELECTRICITY -> "waermestrom"
                else -> ""
            }
        }

        /**
         * Parses a serialized contract type key case-insensitively; anything else maps to UNKNOWN.
         */
        @JvmStatic
        private fun mapStringToContractType(value: String?): ContractType {
            // Lowercasing first means "Strom" or "GAS" still match. Kotlin's lowercase() does not
            // depend on the device locale. A null, empty or unrecognised key gives UNKNOWN rather
            // than failing.
            return when (value?.lowercase()) {
                "strom" -> ContractType.ELECTRICITY
                "gas" -> ContractType.GAS
                "waermestrom" -> ContractType.HEAT_ELECTRICITY
                else -> ContractType.UNKNOWN
            }
        }
    }
}
