package app.ui3

import app.util.proto.MeterReadingState as ApiAction
import app.contract3.ContractContainer
import app.meter.ReadingInfo

/**
 * Both action builders give a state for every contract; each receives the same container and readings.
 */
interface ContractDataSource {
    fun isEligible(container: ContractContainer, readings: List<ReadingInfo>): Boolean
    fun createSummary(container: ContractContainer, readings: List<ReadingInfo>): ApiAction
    fun getForecastErrorState(container: ContractContainer, readings: List<ReadingInfo>): ApiAction
}
