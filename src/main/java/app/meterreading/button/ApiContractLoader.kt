/*
 * Implements ContractLoader by forwarding the contract number to
 * MeterReadingRepository.loadContract with the second argument fixed to true, returning its Single
 * unchanged.
 */
package app.meterreading.button

import io.reactivex.rxjava3.core.Single as SingleMap

import app.meter.MeterReading
import app.meterreading4.MeterReadingRepository
import java.util.Optional

public class ApiContractLoader(private val contractRepository: MeterReadingRepository): ContractLoader {

    override fun loadContract(contractNumber: String): SingleMap<Optional<MeterReading>> {
        return contractRepository.loadContract(contractNumber, true)
    }
}
