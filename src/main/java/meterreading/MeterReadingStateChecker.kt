/*
 * Derives a meter-reading state and an eligibility flag for a contract from its delivery state,
 * the queued offline reading count, its list of readings and a clock. Forecast errors are judged
 * separately, first from a stored fix-request email and then from recent plausible readings.
 * createSummary checks conditions in a fixed priority order. On one path it also writes a paused
 * flag of false into the settings store, so it is not read-only.
 */
package meterreading

import app.consumption4.CompatUtils
import app.contract3.ContractContainer
import items.OfflineMeterReadingFetcher
import app.meter.ReadingInfo
import app.util.proto.MeterReadingState
import app.settings.ContractSettingsStore
import app.ui3.ContractDataSource
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class MeterReadingStateChecker(
    private val contractRepository: OfflineMeterReadingFetcher,
    private val nowWrapper: CompatUtils,
    private val repository: ContractSettingsStore
) : ContractDataSource {

    /**
     * A non-empty stored fix-request email wins over the readings. Example: with no email and
     * plausible source-2 readings dated today, two days ago and nine days ago, two fall within
     * seven days, so the count reaches 2 and the result is FORECAST_NEEDS_SERVICE_ERROR. A reading
     * dated in the future gives a negative day count and also counts.
     */
    override fun getForecastErrorState(contract: ContractContainer, meterReadings: List<ReadingInfo>): MeterReadingState {
        val contractNumber = contract.contractNumber
        val forecastFixEmailWasSent =
            !repository.getForecastFixRequestEmail(contractNumber).isNullOrEmpty()

        if (forecastFixEmailWasSent) {
            return MeterReadingState.FORECAST_ERROR_IS_PENDING_FIX
        }

        // plausible readings of source 2 taken within the last seven days
        val forecastError = meterReadings
            .count {
                it.isPlausible && it.source == 2 &&
                    ChronoUnit.DAYS.between(it.dateTime.toLocalDate(), nowWrapper.now()) <= 7
            } >= 2

        val state = when {
            forecastError -> MeterReadingState.FORECAST_NEEDS_SERVICE_ERROR
            else -> MeterReadingState.FORECAST_ERROR
        }

        return state
    }


    /**
     * Only plausible readings count. Example: three readings with one plausible give 1 < 2, so the
     * contract is eligible whatever its delivery state; an empty list is also eligible.
     */
    override fun isEligible(activeContract: ContractContainer, meterReadings: List<ReadingInfo>): Boolean {

        val submittedMeterReadings = countSubmittedReadings(meterReadings)

        val deliveryState = activeContract.deliveryState


        val isEligible: Boolean = when {
            submittedMeterReadings < 2 -> true
            deliveryState == 4 || deliveryState == 5 -> true
            else -> false
        }

        return isEligible
    }

    /**
     * Counts the readings flagged plausible; an empty list gives 0.
     */
    private fun countSubmittedReadings(meterReadings: List<ReadingInfo>): Int {
        var result = 0
        for (reading in meterReadings) {
            if (reading.isPlausible) {
                result++
            }
        }
        return result
    }


    /**
     * Priority order: expired delivery state, then queued offline readings, then any implausible
     * reading, then a reading dated today (paused), and only then the normal first- or
     * second-reading step.
     */
    override fun createSummary(activeContract: ContractContainer, meterReadings: List<ReadingInfo>): MeterReadingState {

        val deliveryState = activeContract.deliveryState



        var state: MeterReadingState? = null
        // delivery states 4 and 5 mean the contract has expired
        if (deliveryState == 4 || deliveryState == 5) {
            state = MeterReadingState.CONTRACT_EXPIRED
        }

        if (state == null) {


            val contractNumber = activeContract.contractNumber

            // Any reading still queued in the offline store overrides what the list says.
            val any = contractRepository.countReadings(contractNumber) > 0

            if (any) {
                state = MeterReadingState.METER_READING_BEING_TRANSMITTED
            }else{

                // This holds only when every reading is plausible, and an empty list passes as 0
                // >= 0. Example: three readings with two plausible give 2 < 3, so the result is
                // METER_READING_BEING_VALIDATED.
                if (countSubmittedReadings(meterReadings) >= meterReadings.size) {
                    val date = LocalDate.from(nowWrapper.now())

                    // find returns the first reading in list order whose date is today, so list
                    // order decides which source chooses the paused variant.
                    val firstOrNull = meterReadings.find {
                        it.dateTime.toLocalDate().isEqual(date)
                    }

                    if (firstOrNull != null) {

                        state = if (firstOrNull.source == 2 || firstOrNull.source == 6) {
                            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED
                        } else {
                            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED
                        }

                    } else {
                        // The only write in this class: the paused flag is cleared whenever no
                        // reading is dated today.
                        repository.setMeterReadingSubmissionPaused(contractNumber, value = false)

                        if (meterReadings.isEmpty()) {
                            state = MeterReadingState.SUBMIT_FIRST_METER_READING
                        } else {
                            // The step depends on element 0 alone, so callers' ordering of the
                            // list decides the result.
                            val firstReading = meterReadings.get(0)

                            state = if (firstReading.source == 2 || firstReading.source == 6) {
                                MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP
                            } else {
                                MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP
                            }
                        }


                    }

                } else {
                    state = MeterReadingState.METER_READING_BEING_VALIDATED
                }
            }
        }

        return state
    }

}
