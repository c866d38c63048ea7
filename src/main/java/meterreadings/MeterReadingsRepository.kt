package meterreadings

import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import kn.w_2
import xn.p_2

internal interface MeterReadingsRepository {

    /**
     * The map's value sets are passed on as problematic reading dates.
     */
    fun loadReadings(contractWithFlags: ContractContainer): p_2<*, Map<String, Set<String>>>

    fun observeReadings(contractNumber: String): p_2<*, List<OfflineMeterReading>>

    fun fetchReadingsAndPeriod(contractNumber: String): w_2<List<MeterReading>>
}
