/*
 * Stores per-contract settings in a PreferenceStore. Each accessor that takes a contract number
 * builds that contract's module key with contractKey and reads or writes one typed preference
 * under it, so contracts never share values. Some getters supply a default when nothing is stored.
 * Some values are encoded in both directions: the OCR mode as two booleans, the reminder frequency
 * as a fixed name, and the invoice date as ISO text. REMINDER_DAY, REMINDER_DESCRIPTION and the
 * preferences property give reminder code the same store and keys when it already holds a module
 * key.
 */
package app.settings

import app.meter.MeterReadingSource
import app.preferences.PreferenceStore
import app.prefs.BooleanPreference
import app.prefs.LongPreference
import app.prefs.ProblematicDatesPreference
import app.prefs.StringPreference
import app.schedule.RenewalPeriod
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ContractSettingsStore(
    val store: PreferenceStore
) {

    /**
     * The prefix must stay the same as in contractKeyPredicate, keyToContractNumber and keyFor.
     * For example, contract 123 gives de.zalnolor.incontrol.contract.123, and keyToContractNumber
     * turns that back into 123.
     */
    fun contractKey(contractNumber: String) = "de.zalnolor.incontrol.contract.$contractNumber"

    // region LCD Decimals

    fun getLcdDecimals(contractNumber: String): Int =
        lcdDecimalsKey.getLong(store, contractKey(contractNumber))?.toInt() ?: 0

    /**
     * An unset value reads as 4 pre-decimal digits, while getLcdDecimals reads an unset value as
     * 0. Both are stored as Long and narrowed with toInt.
     */
    fun getLcdPreDecimals(contractNumber: String): Int =
        lcdPreDecimalsKey.getLong(store, contractKey(contractNumber))?.toInt() ?: 4

    /**
     * This flag is stored apart from the digit counts, so calling setLcdDecimals or
     * setLcdPreDecimals does not change it.
     */
    fun setLcdDecimalsDefined(contractNumber: String, value: Boolean?) {
        lcdDecimalsDefinedKey.setBoolean(store, contractKey(contractNumber), value)
    }

    fun setLcdPreDecimals(contractNumber: String, value: Int?) {
        lcdPreDecimalsKey.setLong(store, contractKey(contractNumber), value?.toLong())
    }

    /**
     * Null is passed on as a null Long, and getLcdDecimals then falls back to 0.
     */
    fun setLcdDecimals(contractNumber: String, value: Int?) {
        lcdDecimalsKey.setLong(store, contractKey(contractNumber), value?.toLong())
    }
    // endregion

    // region MeterType

    fun getMeterType(contractNumber: String): Int =
        meterTypeKey.getLong(store, contractKey(contractNumber))?.toInt() ?: MeterReadingSource.AUTO_DETECTION.getKey()

    /**
     * Read back by getMeterType, which falls back to the key of MeterReadingSource.AUTO_DETECTION
     * when nothing is stored.
     */
    fun setMeterType(contractNumber: String, value: Int?) {
        meterTypeKey.setLong(store, contractKey(contractNumber), value?.toLong())
    }
    // endregion

    fun isSanityCheckSyncPlausibleStateChangedHandled(contractNumber: String): Boolean =
        sanityCheckSyncPlausibleStateChangedHandledKey.getBoolean(store, contractKey(contractNumber)) ?: true

    /**
     * getter reads an unset flag as true, so a contract with nothing stored counts as already
     * handled.
     */
    fun setSanityCheckSyncPlausibleStateChangedHandled(contractNumber: String, value: Boolean?) {
        sanityCheckSyncPlausibleStateChangedHandledKey.setBoolean(store, contractKey(contractNumber), value)
    }

    fun setMeterReadingSubmissionPaused(
        contractNumber: String,
        value: Boolean?
    ) {
        meterReadingSubmissionPausedKey.setBoolean(
            store,
            contractKey(contractNumber),
            value
        )
    }

    // region OCR

    fun getOcrMode(contractNumber: String): Int =
        if (askedForOcrKey.getBoolean(store, contractKey(contractNumber)) == true) {
            // enable_ocr is checked only after asked_for_ocr is true. A stored enable flag without
            // the asked flag therefore still reads as ASK_FOR_OCR.
            if (enableOcrKey.getBoolean(store, contractKey(contractNumber)) == true) {
                OCR
            } else {
                MANUAL
            }
        } else {
            // Reached when asked_for_ocr is false or was never stored.
            ASK_FOR_OCR
        }

    /**
     * The mode is split into two flags that getOcrMode reads back: ASK_FOR_OCR gives false/false,
     * OCR gives true/true, and MANUAL gives true/false.
     */
    fun setOcrMode(
        contractNumber: String,
        value: Int
    ) {
        // Any value other than ASK_FOR_OCR sets the asked flag. An unknown value such as 0 is
        // stored as true/false and so reads back as MANUAL.
        askedForOcrKey.setBoolean(store, contractKey(contractNumber), value != ASK_FOR_OCR)
        enableOcrKey.setBoolean(store, contractKey(contractNumber), value == OCR)
    }
    // endregion

    fun isShowWelcomeScreen(contractNumber: String): Boolean? =
        showWelcomeScreenKey.getBoolean(store, contractKey(contractNumber))

    /**
     * isShowWelcomeScreen returns the stored value as it is, null included, with no default.
     */
    fun setShowWelcomeScreen(contractNumber: String, value: Boolean?) {
        showWelcomeScreenKey.setBoolean(store, contractKey(contractNumber), value)
    }

    /**
     * An unset value reads as false.
     */
    fun isOfflineMeterReadingUploaded(contractNumber: String): Boolean =
        offlineMeterReadingWasUploadedKey.getBoolean(store, contractKey(contractNumber)) ?: false

    fun setOfflineMeterReadingUploaded(contractNumber: String, value: Boolean?) {
        offlineMeterReadingWasUploadedKey.setBoolean(store, contractKey(contractNumber), value)
    }

    /**
     * An unset value reads as false, as with the offline upload flag.
     */
    fun isUnplausibleMeterReadingRemovedInApi(contractNumber: String): Boolean =
        unplausibleMeterReadingWasRemovedInApiKey.getBoolean(
            store,
            contractKey(contractNumber)
        ) ?: false

    /**
     * Any stored text other than the three names, or no text at all, reads as null. The names must
     * match those written by setReminderFrequency.
     */
    fun getReminderFrequency(contractNumber: String): RenewalPeriod? =
        when (reminderFrequencyKey.getString(store, contractKey(contractNumber))) {
            "WEEK" -> RenewalPeriod.WEEK
            "TWO_WEEKS" -> RenewalPeriod.TWO_WEEKS
            "MONTH" -> RenewalPeriod.MONTH
            else -> null
        }

    fun setReminderFrequency(
        renewalPeriod: RenewalPeriod?,
        contractNumber: String
    ) {
        // The when below covers null and every RenewalPeriod constant, so adding a constant stops
        // compilation here until it has a name. getReminderFrequency would still read the new name
        // as null unless it is added there too.
        reminderFrequencyKey.setString(
            store,
            contractKey(contractNumber),
            when (renewalPeriod) {
                null -> null
                RenewalPeriod.WEEK -> "WEEK"
                RenewalPeriod.TWO_WEEKS -> "TWO_WEEKS"
                RenewalPeriod.MONTH -> "MONTH"
            }
        )
    }

    /**
     * The time is kept as free text; nothing here checks its format.
     */
    fun getReminderTime(contractNumber: String): String? =
        reminderTimeKey.getString(store, contractKey(contractNumber))

    fun setReminderTime(contractNumber: String, value: String?) {
        reminderTimeKey.setString(store, contractKey(contractNumber), value)
    }

    /**
     * Read back by REMINDER_DESCRIPTION.read using the same module key.
     */
    fun setReminderTimeDescription(contractNumber: String, value: String?) {
        reminderTimeDescriptionKey.setString(store, contractKey(contractNumber), value)
    }

    /**
     * Whether a notification is wanted once the sanity check of the contract's reading has a
     * result; null when nothing is stored.
     */
    fun isSanityCheckNotification(contractNumber: String): Boolean? =
        sanityCheckNotificationKey.getBoolean(store, contractKey(contractNumber))

    /**
     * The store, as the reminder settings read it.
     */
    val preferences: PreferenceStore get() = store

    /**
     * The chosen reminder day (0-6 a weekday, 7 the month's start, 8 its end), by contract key.
     */
    object REMINDER_DAY {
        /**
         * moduleKey must be the full contract key from contractKey or keyFor, not a bare contract
         * number.
         */
        fun read(store: PreferenceStore, moduleKey: String): Long? = reminderDaySelectionKey.getLong(store, moduleKey)

        fun write(store: PreferenceStore, moduleKey: String, value: Long?) =
            reminderDaySelectionKey.setLong(store, moduleKey, value)
    }

    /**
     * The reminder's description as setReminderTimeDescription stored it, by contract key.
     */
    object REMINDER_DESCRIPTION {
        fun read(store: PreferenceStore, moduleKey: String): String? =
            reminderTimeDescriptionKey.getString(store, moduleKey)
    }

    /**
     * Null is passed on as it is, and isSanityCheckNotification then returns null.
     */
    fun setSanityCheckNotification(contractNumber: String, value: Boolean?) {
        sanityCheckNotificationKey.setBoolean(store, contractKey(contractNumber), value)
    }

    /**
     * The date of the newest invoice the customer has seen, or null to clear it.
     */
    fun getLatestSeenInvoiceDate(contractNumber: String): LocalDate? =
        latestSeenInvoiceDateKey.getString(store, contractKey(contractNumber))?.let { LocalDate.parse(it, isoDateFormatter) }

    /**
     * The date is written as ISO yyyy-MM-dd text. getLatestSeenInvoiceDate parses it with the same
     * formatter and throws DateTimeParseException for text in any other form.
     */
    fun setLatestSeenInvoiceDate(contractNumber: String, value: LocalDate?) {
        latestSeenInvoiceDateKey.setString(store, contractKey(contractNumber), value?.format(isoDateFormatter))
    }

    /**
     * The set goes under contractsKey's key in the contract's module, which is the same entry
     * getProblematicReadingDates reads.
     */
    fun setModuleKeys(contractNumber: String, set: Set<String>) {
        store.saveStringSet(contractKey(contractNumber), contractsKey.key, set)
    }

    /**
     * Null is passed on as it is. getContractFixRequestEmail returns the stored address, or null
     * if none is stored.
     */
    fun setContractFixRequestEmailPending(contractNumber: String, email: String?) {
        contractFixRequestEmailPendingKey.setString(store, contractKey(contractNumber), email)
    }

    // The dashboard reads whether a contract or forecast fix was requested, and to which address
    fun getContractFixRequestEmail(contractNumber: String): String? =
        contractFixRequestEmailPendingKey.getString(store, contractKey(contractNumber))

    /**
     * Returns the stored address as it is, with no default.
     */
    fun getForecastFixRequestEmail(contractNumber: String): String? =
        forecastFixRequestEmailPendingKey.getString(store, contractKey(contractNumber))

    fun setForecastFixRequestEmailPending(contractNumber: String, email: String?) {
        forecastFixRequestEmailPendingKey.setString(store, contractKey(contractNumber), email)
    }

    // Meter readings added via the app or by others
    fun getDateOfLatestMeterReadingAddedViaApp(contractNumber: String): String? =
        dateOfLatestMeterReadingAddedViaAppKey.getString(store, contractKey(contractNumber))

    /**
     * The date stays caller-supplied text here and is never parsed, unlike the latest seen invoice
     * date.
     */
    fun setDateOfLatestMeterReadingAddedViaApp(contractNumber: String, value: String?) {
        dateOfLatestMeterReadingAddedViaAppKey.setString(store, contractKey(contractNumber), value)
    }

    fun setShouldShowMeterReadingAddedByOperatorDialog(contractNumber: String, value: Boolean?) {
        shouldShowMeterReadingAddedByOperatorDialogKey.setBoolean(store, contractKey(contractNumber), value)
    }

    /**
     * The remotely added date is stored as a Long, while the date of a reading added in the app is
     * kept as text.
     */
    fun setRemotelyAddedCustomerMeterReadingDate(contractNumber: String, value: Long?) {
        remotelyAddedCustomerMeterReadingDateKey.setLong(store, contractKey(contractNumber), value)
    }

    /**
     * The dates that setModuleKeys stored under the problematic reading dates key; empty when none
     * are stored.
     */
    fun getProblematicReadingDates(contractNumber: String): Set<String> =
        store.getStringSet(contractKey(contractNumber), contractsKey.key) ?: emptySet()

    /**
     * These preference names are shared by all contracts. Only the module key built from the
     * contract number keeps one contract's values apart from another's.
     */
    companion object {
        val reminderTimeKey = StringPreference("reminder_time")
        val reminderTimeDescriptionKey = StringPreference("reminder_time_description")
        val reminderFrequencyKey = StringPreference("reminder_frequency")
        val reminderDaySelectionKey = LongPreference("reminder_day_selection")
        val askedForOcrKey = BooleanPreference("asked_for_ocr")
        val enableOcrKey = BooleanPreference("enable_ocr")
        val lcdDecimalsDefinedKey = BooleanPreference("lcd_decimals_defined")
        val meterTypeKey = LongPreference("meter_type")
        val lcdPreDecimalsKey = LongPreference("lcd_pre_decimals")
        val lcdDecimalsKey = LongPreference("lcd_decimals")
        val showWelcomeScreenKey = BooleanPreference("show_welcome_screen")
        val sanityCheckNotificationKey = BooleanPreference("sanity_check_notification")
        val sanityCheckSyncPlausibleStateChangedHandledKey =
            BooleanPreference("sanity_check_sync_plausible_state_changed_handled")
        val shouldShowMeterReadingAddedByOperatorDialogKey =
            BooleanPreference("should_show_meter_reading_added_by_operator_dialog")
        val unplausibleMeterReadingWasRemovedInApiKey =
            BooleanPreference("unplausible_meter_reading_was_removed_in_api")
        val offlineMeterReadingWasUploadedKey = BooleanPreference("offline_meter_reading_was_uploaded")
        val dateOfLatestMeterReadingAddedViaAppKey =
            StringPreference("date_of_latest_meter_reading_added_via_app")
        val remotelyAddedCustomerMeterReadingDateKey =
            LongPreference("remotely_added_customer_meter_reading_date")
        val meterReadingSubmissionPausedKey = BooleanPreference("meter_reading_submission_paused")
        val latestSeenInvoiceDateKey = StringPreference("latest_seen_invoice_date")
        val contractFixRequestEmailPendingKey = StringPreference("contract_fix_request_email_pending")
        val forecastFixRequestEmailPendingKey = StringPreference("forecast_fix_request_email_pending")
        // Built with no name argument, unlike the other keys. Its key property is the entry that
        // both setModuleKeys and getProblematicReadingDates use.
        val contractsKey = ProblematicDatesPreference()
        // The same formatter both writes and parses the latest seen invoice date, so the two stay
        // in step.
        val isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        /**
         * The module key of a contract's settings, as contractKey gives it.
         */
        @JvmStatic
        fun keyFor(contractNumber: String) = "de.zalnolor.incontrol.contract.$contractNumber"

        // getOcrMode returns ASK_FOR_OCR when nothing is stored. The three values must stay
        // distinct, because setOcrMode compares against them.
        const val ASK_FOR_OCR = 1
        const val OCR = 2
        const val MANUAL = 3
    }
}
