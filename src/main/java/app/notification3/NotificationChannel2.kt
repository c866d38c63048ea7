/*
 * Fixed set of notification channels, each bound to the constant string id given in its
 * constructor.
 */
package app.notification3

enum class NotificationChannel2(val id: String) {
    CONTRACT_UPDATES("001000_contract_updates"),
    METER_READING_REMINDER_REGULAR("002000_meter_reading_reminder_regular"),
    METER_READING_REMINDER_BILLING("002010_meter_reading_reminder_billing"),
    DATA_SYNC("003000_data_sync")
}
