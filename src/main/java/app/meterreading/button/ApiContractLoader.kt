package app.meterreading.button

import app.meter.MeterReading
import app.meterreading4.MeterReadingRepository
import java.util.Optional
import xn.p_2

public class ApiContractLoader(private val contractRepository: MeterReadingRepository): ContractLoader {

    override fun loadContract(contractNumber: String): p_2<Optional<MeterReading>> {
        // Every call passes true for the repository's second argument, and callers cannot change
        // it.
        return contractRepository.loadContract(contractNumber, true)
    }
}
