package b0

import app.contract3.ContractType
import app.contract3.DalmeZoState
import app.contract3.MonitorStatus
import app.util.QuatatoUtils
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus

/**
 * The App API's welcome monitor status as the app's DalmeZoState.
 */
object BindingAdapters {

    /**
     * A missing flag hides the matching value (it becomes null); the delivery start must be set.
     */
    @JvmStatic
    fun mapDalmeZoStatus(remote: RemoteDalmeZoStatus): DalmeZoState = DalmeZoState(
        processState = remote.processState,
        contractNumber = remote.contractNumber,
        contractType = when (remote.contractType?.lowercase()) {
            "strom" -> ContractType.ELECTRICITY
            "gas" -> ContractType.GAS
            "waermestrom" -> ContractType.HEAT_ELECTRICITY
            else -> ContractType.UNKNOWN
        },
        status = remote.statusEnum?.let { MonitorStatus.valueOf(it.name) },
        statusTitle = remote.statusTitle,
        statusText = remote.statusText,
        statusDescription = remote.description,
        notificationTitle = remote.notificationTitle,
        notificationBody = remote.notificationBody,
        startAt = QuatatoUtils.parseLocalDateTime(remote.deliveryStartDate),
        _installmentAmount = remote.installmentValue,
        buttonUrl = remote.buttonUrl,
        buttonText = remote.buttonText,
        plusProductTitle = remote.plusProductTitle,
        plusProductDescription = remote.plusProductDescription,
        orderId = remote.orderId,
        isMeterNumberHidden = remote.isMissingMeterNumber,
        isMissingPreviousProvider = remote.isMissingPreviousProvider,
        isPreviousProviderCustomerIdHidden = remote.isMissingCustomerId,
        productName = remote.productName,
        screenTitle = remote.screenTitle,
        _meterNumber = remote.meterNumber,
        previousProviderName = remote.providerName,
        previousProviderId = remote.providerId,
        _previousProviderCustomerId = remote.customerId,
        _maLoId = remote.maloId,
        isMaLoIdHidden = remote.isMissingMaloId,
    )
}
