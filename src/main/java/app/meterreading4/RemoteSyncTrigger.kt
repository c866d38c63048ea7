package app.meterreading4

import customer.model.UserData

class RemoteSyncTrigger(
    val repository: MeterReadingRepository,
    val contractNumber: String
) : (UserData) -> Any {

    /**
     * Syncs through the API for this contract, then maps and merges the result the same way
     * ReadingsLoader does.
     */
    override fun invoke(userData: UserData): Any {
        val requestBuilder = repository.requestBuilder
        val request = requestBuilder.a(userData, contractNumber)
        val readings = MeterReadingRepository.syncCustomerMeterReadings(
            repository.inControlRepository.apiFor(contractNumber),
            request,
            repository
        )
        val mapped = xn.p_2(readings, ReadingsMapperOutput)
        val merger = UserReadingsMerger(repository, userData, contractNumber)
        return xn.p_2(mapped, merger)
    }
}
