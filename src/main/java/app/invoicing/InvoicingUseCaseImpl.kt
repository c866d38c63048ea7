package app.invoicing

import app.contract3.ContractContainer
import app.time.DateProvider
import app.invoicing.InvoicingState.INVOICING_DATA_COMPLETED
import app.invoicing.InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
import app.invoicing.InvoicingState.NO_INVOICING_IN_PROGRESS
import app.meter.ReadingInfo
import app.meterreading4.MeterReadingRepository
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedStream
import app.time.isOnOrAfter
import app.time.isOnOrBefore
import java.time.LocalDate

class InvoicingUseCaseImpl(
  private val dateProvider: DateProvider,
  private val repository: MeterReadingRepository
) : InvoicingUseCase {

  /**
   * Each emitted reading list is turned into a state using the date at that moment.
   */
  override fun observeInvoicingState(contract: ContractContainer): MappedStream<List<ReadingInfo>, InvoicingState> =
    MappedStream(repository.loadContractForced(contract.contractNumber)) { meterReadings ->
      determineInvoicingState(contract, meterReadings)
    }

  /**
   * Returns the start of the last 30 days before the end of the turnus
   *
   * @param turnusEnd for instance on January 31st
   * @return one month ago, for instance on January 1st
   */
  override fun getInvoicingStartDate(turnusEnd: LocalDate): LocalDate {
    return turnusEnd.minusDays(30L)
  }

  override fun hasCompletedInvoicing(contract: ContractContainer, meterReadings: List<ReadingInfo>): Boolean {
    val state = determineInvoicingState(contract, meterReadings)
    // More than 28 days past the turnus end always counts as completed, even with no readings.
    return state == INVOICING_DATA_COMPLETED || state == NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
  }

  fun determineInvoicingState(
    contract: ContractContainer,
    meterReadings: List<ReadingInfo>
  ): InvoicingState {
    val turnusEnd = contract.billingPeriod.endInclusive
    // Example with a turnus ending January 31: up to January 31 there is no invoicing, February 1
    // to 28 depends on the readings, and from March 1 on new readings go to the next turnus.
    return when {
      // Invoicing can only be in progress once the turnus has ended
      !dateProvider.today().isAfter(turnusEnd) ->
        NO_INVOICING_IN_PROGRESS

      else ->
        when {
          // More than 28 days after the end of the turnus
          dateProvider.today().isAfter(turnusEnd.plusDays(28L)) ->
            NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS

          else -> {
            // Plausible meter readings from 30 days before until 28 days after the end of the turnus
            val relevantMeterReadings = meterReadings
              .filter { it.isPlausible }
              .filter {
                // Time of day is dropped. Both bounds are inclusive, so January 1 to February 28
                // for that example.
                val date = it.dateTime.toLocalDate()
                date.isOnOrAfter(getInvoicingStartDate(turnusEnd))
                    && date.isOnOrBefore(turnusEnd.plusDays(28L))
              }

            when {
              // A nonempty list whose readings all have source 3 still yields
              // INVOICING_DATA_COMPLETED. So does one other reading alongside any number of
              // source-3 readings.
              relevantMeterReadings.isEmpty() ->
                NO_INVOICING_IN_PROGRESS

              // Readings with source 3 are not counted
              relevantMeterReadings
                .filter { it.source != 3 }
                .count() > 1 ->
                NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS

              else ->
                INVOICING_DATA_COMPLETED
            }
          }
        }
    }
  }
}
