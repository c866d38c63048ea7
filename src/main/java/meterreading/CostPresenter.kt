/*
 * Turns a meter-reading state into view actions for two listener callbacks. The primary action
 * only picks which button variant the view shows. The secondary action shows a reading card or
 * hides progress, then logs one tracking event per state. Both callbacks throw
 * IllegalArgumentException for a null state or any state they do not list, and neither reads the
 * contract passed in.
 */
package meterreading

import app.consumption4.CompatUtils
import consumption.ConsumptionView
import app.contract3.ContractContainer
import app.util.proto.MeterReadingState
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui3.ContractActionListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class CostPresenter(
    private val nowWrapper: CompatUtils,
    private val analytics: TrackingController
) : ContractActionListener {

    /**
     * Three outcomes: the first-reading state gets the add button, all four second-reading states
     * (paused or not) get the update button, and both the transmitted and validated states get the
     * error button.
     */
    override fun onPrimaryAction(view: ConsumptionView, activeContract: ContractContainer, state: MeterReadingState?) {
        // A null state falls into else and throws, as do listed enum values such as
        // CONTRACT_EXPIRED or the forecast states, so callers must only pass reading-submission
        // states here.
        when (state) {
            MeterReadingState.SUBMIT_FIRST_METER_READING -> view.showAddMeterReadingButton()
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED -> view.showUpdateMeterReadingButton()
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED -> view.showUpdateMeterReadingButton()
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP -> view.showUpdateMeterReadingButton()
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP -> view.showUpdateMeterReadingButton()
            MeterReadingState.METER_READING_BEING_TRANSMITTED -> view.showAddMeterReadingErrorButton()
            MeterReadingState.METER_READING_BEING_VALIDATED -> view.showAddMeterReadingErrorButton()
            else -> throw IllegalArgumentException("CostPresenter: viewState unknown")
        }
    }

    /**
     * Each branch pairs one view change with exactly one analytics event, so the event always
     * matches the card or progress change the view received.
     */
    override fun onSecondaryAction(view: ConsumptionView, activeContract: ContractContainer, state: MeterReadingState?) {
        when (state) {

            // With no reading yet, the first card is paired with the event for two required
            // readings.
            MeterReadingState.SUBMIT_FIRST_METER_READING -> {
                view.showFirstMeterReadingCard()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_TWO_METER_READING_REQUIRED_SHOWN)

            }

            // The four second-reading states all end with the same second card and the same
            // one-reading-required event, so the step and paused distinctions do not change what
            // the view shows.
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP -> {
                view.showSecondMeterReadingCard()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_ONE_METER_READING_REQUIRED_SHOWN)
            }
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP -> {
                view.showSecondMeterReadingCard()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_ONE_METER_READING_REQUIRED_SHOWN)
            }

            // The paused variants build tomorrow's date from the clock before showing the same
            // card as the unpaused ones.
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED -> {

                val date = LocalDate.from(nowWrapper.now()).plusDays(1)

                DateTimeFormatter.ofPattern("dd'.' MMMM yyyy", Locale.GERMAN).format(date)


                view.showSecondMeterReadingCard()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_ONE_METER_READING_REQUIRED_SHOWN)
            }
            MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP_PAUSED -> {

                val date = LocalDate.from(nowWrapper.now()).plusDays(1)

                DateTimeFormatter.ofPattern("dd'.' MMMM yyyy", Locale.GERMAN).format(date)
                view.showSecondMeterReadingCard()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_ONE_METER_READING_REQUIRED_SHOWN)
            }

            // The transmitted and validated states both just hide progress; only the logged event
            // (offline versus implausible) tells them apart.
            MeterReadingState.METER_READING_BEING_TRANSMITTED -> {
                view.hideProgress()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_METER_READING_OFFLINE_SHOWN)
            }
            MeterReadingState.METER_READING_BEING_VALIDATED -> {
                view.hideProgress()
                analytics.logEvent(TrackingEvent.EMPTY_SCREEN_METER_READING_IMPLAUSIBLE_SHOWN)
            }
            else -> throw IllegalArgumentException("CostPresenter: viewState unknown")
        }
    }

}
