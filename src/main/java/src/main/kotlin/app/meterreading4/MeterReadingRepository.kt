package app.meterreading4

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.MeterReadingDifferenceReason
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingCategory
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingEntry
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingInputType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.SaveMeterReadingEntryCustomer
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.api.ApiResponseConverter
import app.api.ApiService
import app.contract3.ContractContainer
import app.contract3.ContractType
import customer.model.UserData
import app.mapping2.InputTypeSwitchMap
import app.meter.MeterReadingDifferenceReason2
import app.meter.SaveMeterReadingInformation
import app.userdata.UserDataRepository
import app.registry.StateHolder
import `j$`.time.LocalDate
import kotlin.NoWhenBranchMatchedException

class MeterReadingRepository(
    val inControlRepository: ApiService,
    val contractRepository: StateHolder,
    val lifecycleHelper: com.bumptech.glide.manager.b_2,
    val userDataRepository: UserDataRepository
) : MeterReadingSource, ReadingEventListener {

    fun findContract(userData: UserData, contractNumber: String): ContractContainer? =
        userData.contracts.firstOrNull { it.contractNumber == contractNumber }

    fun submitCustomerReadings(
        apiClient: android.support.v4.media.a_2,
        request: CustomerMeterReadingsRequest
    ): xn.j_2<*, *> {
        val readings = fetchCustomerReadings(apiClient, request)
        val meterReadings = xn.p_2(readings, ReadingsListMapper)
        val groupedReadings = xn.p_2(meterReadings, ItemsListMapper)
        return xn.j_2(groupedReadings, ReadingsFlatMapper(apiClient, request, this))
    }

    override fun observeUserData(): xn.p_2<*, *> {
        return xn.p_2(userDataRepository.offlineUserData2, UserDataUnwrapper)
    }

    override fun loadContractForced(contractNumber: String) =
        xn.p_2(fetchContractWithFlags(contractNumber, forceUpdate = true, isMeterReadingsRequest = true),
            MeterReadingsCastChecker)

    override fun loadContract(contractNumber: String, flag: Boolean) =
        xn.p_2(fetchContractWithFlags(contractNumber, flag, isMeterReadingsRequest = true),
            ReadingsResultMapper)

    override fun loadContractSimple(contractNumber: String, forceUpdate: Boolean) =
        xn.p_2(fetchContractWithFlags(contractNumber, forceUpdate, isMeterReadingsRequest = false),
            MeterReadingsCast)

    fun fetchContractWithFlags(contractNumber: String, forceUpdate: Boolean, isMeterReadingsRequest: Boolean): xn.j_2<*, *> {
        val userData = observeUserData()

        val meterCounterInformationCallable = ReadingsLoader(
            this,
            forceUpdate,
            contractNumber,
            isMeterReadingsRequest)

        return xn.j_2(userData, meterCounterInformationCallable)
    }

    override fun loadMeterStatus(contractNumber: String, forceUpdate: Boolean): xn.j_2<*, *> {
        val userData = observeUserData()
        return xn.j_2(userData, RemoteReadingsRequester(this, contractNumber, forceUpdate))
    }

    override fun saveMeterReadings(
        forceReplace: Boolean,
        customerContract: ContractContainer,
        sendReminderEmail: Boolean,
        readingDate: LocalDate,
        compensationModel: Boolean,
        emailAddress: String,
        isReadingByProvider: Boolean,
        counters: List<MellaFen>,
        inputKindId: Int): xn.p_2<*, *> {

        val requestReadingDate = readingDate.atStartOfDay().toString()

        val category = when (customerContract.contractType) {
            ContractType.GAS -> RemoteMeterReadingCategory.GAS
            else -> RemoteMeterReadingCategory.ELECTRICITY
        }

        // inputKindId 0 stands for no input kind, otherwise it is looked up in the switch map
        val inputKindIndex = if (inputKindId == 0) -1 else InputTypeSwitchMap.mapping[inputKindId - 1]

        val meterReadingInputKind: RemoteMeterReadingInputType = when (inputKindIndex) {
            -1 -> RemoteMeterReadingInputType.APP
            1 -> RemoteMeterReadingInputType.APP
            2 -> RemoteMeterReadingInputType.APP_EDITED
            3 -> RemoteMeterReadingInputType.APP_MANUAL
            4 -> RemoteMeterReadingInputType.APP_SCAN
            else -> throw NoWhenBranchMatchedException()
        }

        val entries = counters.map { counter ->
            RemoteMeterReadingEntry(
                obisCode = counter.obisCode,
                counterValue = counter.value)
        }

        val requestEntry = SaveMeterReadingEntryCustomer(
            meterNumber = customerContract.meterValue?.meterNumber.orEmpty(),
            category = category,
            readingDate = requestReadingDate,
            deliveryPeriod = customerContract.deliveryPeriod.start.atStartOfDay().toString(),
            standCompensation = compensationModel,
            standOutsideRythmus = counters.size.toLong(),
            emailCompensation = sendReminderEmail,
            email = emailAddress,
            meterReadingEntries = entries,
            type = meterReadingInputKind)

        val requestEntryCall = inControlRepository
            .putCustomerMeterReadings(customerContract.contractNumber, requestEntry)

        val callback = ContractNumberSaver(
            forceReplace,
            isReadingByProvider,
            this,
            customerContract,
            requestReadingDate)

        val savedCall = xn.h_2(requestEntryCall, callback)
        val response = xn.p_2(savedCall, ApiResponseConverter(ApiResponseSaveMeterReading::class.java))
        return xn.p_2(response, SaveResultMapper())
    }

    companion object {

        @JvmStatic
        fun fetchCustomerReadings(apiClient: android.support.v4.media.a_2, request: CustomerMeterReadingsRequest) =
            un.t_2(
                un.o_2(apiClient.c(request), ApiResponseConverter(ApiResponse::class.java)),
                kn.w_2.e(emptyList<Any>()))
    }

    class SaveResultMapper : mn.o_2<Any?, Any?> {

        override fun apply(value: Any?): SaveMeterReadingInformation {
            val saveMeterReadingInformation = value as ApiResponseSaveMeterReading
            return SaveMeterReadingInformation(
                saveMeterReadingInformation.apiCode,
                saveMeterReadingInformation.statusMessage,
                saveMeterReadingInformation.result?.isSavePossible == true)
        }
    }

    class DifferenceReasonsMapper : mn.o_2<Any?, Any?> {

        @Suppress("UNCHECKED_CAST")
        override fun apply(value: Any?): List<MeterReadingDifferenceReason2> {
            val reasons = value as List<MeterReadingDifferenceReason>
            val list = ArrayList<MeterReadingDifferenceReason2>()
            for (reason in reasons) {
                list.add(MeterReadingDifferenceReason2(reason.reason, reason.explanation))
            }
            return list
        }
    }

}
