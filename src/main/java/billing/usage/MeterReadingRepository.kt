/*
 * Decides whether a reading is recent, and loads a contract's readings after first fetching the
 * user data.
 */
package billing.usage

import io.reactivex.rxjava3.core.Single

import app.meter.ReadingInfo
import app.meterreading4.ContractApi
import app.userdata.UserDataRepository
import java.time.LocalDate

import readingage.ReadingAgeCalculator

class MeterReadingRepository(
    val contractApi: ContractApi,
    private val userDataRepository: UserDataRepository,
    private val readingAgeCalculator: ReadingAgeCalculator,
) {

    /**
     * A non-null due date decides alone: true only if it is strictly after today. Otherwise 30
     * days passes, 31 fails, and a missing count fails.
     */
    fun isRecent(dueDate: LocalDate?, meterReadings: List<ReadingInfo>): Boolean =
        dueDate?.isAfter(LocalDate.now())
            ?: readingAgeCalculator.daysSinceLastMeterReading(meterReadings)
                .run { isPresent && get() <= 30 }

    fun loadMeterReadings(contractNumber: String): Single<UserDataAndMeterReadings> =
        userDataRepository.fetchUserData().flatMap(
        UnvalidatedReadingsLoader(this, contractNumber)::invoke,
    )
}
