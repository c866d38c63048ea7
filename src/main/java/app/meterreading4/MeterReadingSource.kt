package app.meterreading4

import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meter.MeterReadingInputType
import app.meter.ReadingInfo
import app.meter.SaveMeterReadingInformation
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.model.meter.MellaFen
import customer.model.UserData
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.util.Optional

/**
 * The meter readings of a contract from the App API, and saving new ones.
 */
interface MeterReadingSource {

    /**
     * The stored user data; fails when there is none.
     */
    fun observeUserData(): Single<UserData>

    /**
     * The contract's readings, newest first.
     */
    fun loadContractForced(contractNumber: String): Single<List<ReadingInfo>>

    /**
     * The contract's latest reading, empty when it has none.
     */
    fun loadContract(contractNumber: String, flag: Boolean): Single<Optional<MeterReading>>

    fun loadContractSimple(contractNumber: String, forceUpdate: Boolean): Single<List<ReadingInfo>>

    /**
     * The contract's readings as the App API sends them.
     */
    fun loadMeterStatus(contractNumber: String, forceUpdate: Boolean): Single<List<RemoteMeterReading>>

    /**
     * Sends a reading of the contract's meter (one value per counter) to the App API.
     */
    fun saveMeterReadings(
        forceReplace: Boolean,
        customerContract: ContractContainer,
        sendReminderEmail: Boolean,
        readingDate: LocalDate,
        compensationModel: Boolean,
        emailAddress: String,
        isReadingByProvider: Boolean,
        counters: List<MellaFen>,
        inputType: MeterReadingInputType?
    ): Single<SaveMeterReadingInformation>
}
