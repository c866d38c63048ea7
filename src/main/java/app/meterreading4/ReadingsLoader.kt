package app.meterreading4

import customer.model.UserData

class ReadingsLoader(
    val repository: MeterReadingRepository,
    flag: Boolean,
    val contractNumber: String,
    val forceRefresh: Boolean
) : (UserData) -> Any {

    /**
     * forceRefresh is passed to loadMeterStatus unchanged, and the status is mapped to readings
     * before merging.
     */
    override fun invoke(userData: UserData): Any {
        val meterStatus = repository.loadMeterStatus(contractNumber, forceRefresh)
        val mapped = xn.p_2(meterStatus, MeterReadingsMapper)
        val merger = ReadingsMerger(repository, userData, contractNumber)
        return xn.p_2(mapped, merger)
    }
}
