package meterreadings

import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading4.ContractMapLookup
import app.meterreading4.MeterReadingRepository
import app.offline.OfflineMeterReadingRepository
import kn.w_2
import xn.p_2

internal class MeterReadingsInteractor(
    private val contractRepository: MeterReadingRepository,
    private val offlineMeterReadingRepository: OfflineMeterReadingRepository,
    private val dataInteractor: ContractDataSource
) :
    MeterReadingsRepository {

    /**
     * The contract's flags come from the given container, not from the loaded contract.
     */
    override fun loadReadings(contractWithFlags: ContractContainer): p_2<*, Map<String, Set<String>>> {
        return p_2(
            contractRepository.loadContract(contractWithFlags.contractNumber, shouldRefresh = true),
            ContractMapLookup(contractWithFlags)
        )
    }

    /**
     * Empty storage is turned into an empty list before filtering, so the filter always gets a
     * list.
     */
    override fun observeReadings(contractNumber: String): p_2<*, List<OfflineMeterReading>> {
        return p_2(
            p_2(offlineMeterReadingRepository.observeAll(), OptionalToListMapper),
            ContractNumberFilter(contractNumber)
        )
    }

    /**
     * MarkProblematicReadingsFunction takes a reading list and then a date set, so the two sources
     * must supply those types in that order.
     */
    override fun fetchReadingsAndPeriod(contractNumber: String): w_2<List<MeterReading>> {
        return w_2.k(
            contractRepository.fetchContractWithFlags(contractNumber, fetchReadingsPeriod = true, shouldRefresh = true),
            dataInteractor.getMeterReadingsAsync(),
            MarkProblematicReadingsFunction
        )
    }
}
