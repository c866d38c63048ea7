/*
 * The events that Analytics.track and trackEvent take. Each name joins its parts with underscores
 * and ends in what happened, such as tap, shown, granted or postponed.
 */
package trackingevents

enum class TrackingEvent {
    DirectDebitTeaser_setBankAccount_tap,
    MeterReadings_implausibleHint_contact_tap,
    MeterReadings_implausibleHint_ok_tap,
    MeterReadings_implausibleHint_shown,
    Notification_meterReadingForInvoice_tap,
    Notification_meterReadings_checkMeterReading_tap,
    Notification_meterReadings_tap,
    PaperlessCommunication_granted,
    PaperlessCommunication_postponed,
    PaperlessCommunication_shown,
    ProfilingPermission_detailsShown,
    ProfilingPermission_moreInfo_tap,
    ProfilingPermission_notNow_tap
}
