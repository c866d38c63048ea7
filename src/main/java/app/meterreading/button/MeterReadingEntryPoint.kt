/*
 * Lists where a meter reading entry can start, each tied to the event openMeterReadingEntry logs;
 * BILLING_PERIOD_TRANSITION and INVOICING also log COST_CONSUMPTION_SCREEN's event.
 */
package app.meterreading.button

import app.tracking2.TrackingEvent

public enum class MeterReadingEntryPoint(
    public val event: TrackingEvent
) {
    FORECAST_ERROR_CUSTOMER(TrackingEvent.FORECAST_ERROR_CUSTOMER_ADD_METER_READING_TAP),
    COST_CONSUMPTION_SCREEN(TrackingEvent.COST_CONSUMPTION_ADD_METER_READING_TAP),
    METER_READING_LIST(TrackingEvent.METER_READINGS_ADD_TAP),
    BILLING_PERIOD_TRANSITION(TrackingEvent.TURNUS_CHANGE_ADD_METER_READING_TAP),
    INVOICING(TrackingEvent.TURNUS_CHANGE_INVOICING_IN_PROGRESS_ADD_METER_READING_TAP)
}
