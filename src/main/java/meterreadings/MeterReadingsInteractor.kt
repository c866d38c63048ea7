/*
 * Builds the three Singles that the presenter zips: a contract-derived map, the locally stored
 * readings for one contract, and fetched readings checked against a set of problematic dates. It
 * combines other repositories with small mapping objects and keeps no state of its own.
 */
package meterreadings

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading4.ContractMapLookup
import app.meterreading4.MeterReadingRepository
import app.repository.MeterReadingRepository as OfflineMeterReadingRepository


internal class MeterReadingsInteractor(
    private val contractRepository: MeterReadingRepository,
    private val offlineMeterReadingRepository: OfflineMeterReadingRepository,
    private val dataInteractor: ContractDataSource
) :
    MeterReadingsRepository {

    override fun loadReadings(contractWithFlags: ContractContainer): SingleMap<*, Map<String, Set<String>>> {
        return SingleMap(
            contractRepository.loadContract(contractWithFlags.contractNumber, true),
            ContractMapLookup(contractWithFlags)
        )
    }

    /**
     * An absent Optional from observeAll becomes an empty list, and then only readings whose
     * contractNumber equals the argument are kept.
     */
    override fun observeReadings(contractNumber: String): SingleMap<*, List<OfflineMeterReading>> {
        return SingleMap(
            SingleMap(offlineMeterReadingRepository.observeAll(), OptionalToListMapper),
            ContractNumberFilter(contractNumber)
        )
    }

    /**
     * Zip succeeds only if both sources succeed. The first supplies the readings and the second a
     * set of date strings. Readings whose date string is in that set get isPlausible false, and an
     * empty set returns the list unchanged.
     */
    override fun fetchReadingsAndPeriod(contractNumber: String): Single<List<MeterReading>> {
        return Single.zip(
            contractRepository.fetchContractWithFlags(contractNumber, true, true),
            dataInteractor.getMeterReadingsAsync(),
            MarkProblematicReadingsFunction
        )
    }
}
