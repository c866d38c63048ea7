/*
 * Passes the readings to i0_2.H, together with the contract repository that
 * MeterReadingRepository.contractRepositoryFor gives for this user and contract, and returns its
 * list.
 */
package app.meterreading4

import androidx.lifecycle.i0_2
import customer.model.UserData
import app.meter.MeterReading

class ReadingsMerger(
    val repository: MeterReadingRepository,
    val userData: UserData,
    val contractNumber: String
) : (List<MeterReading>) -> List<MeterReading> {

    override fun invoke(readings: List<MeterReading>): List<MeterReading> {
        return i0_2.H(MeterReadingRepository.contractRepositoryFor(repository, userData, contractNumber), readings)
    }
}
