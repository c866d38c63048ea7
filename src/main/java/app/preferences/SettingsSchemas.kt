/*
 * Defines, for each preference module, which keys it may hold and what value type each key must
 * have, and applies those rules to a store. Each schema is an ordered map from key name to a
 * predicate, and all predicates come from one shared TypeChecks instance. registerSchemas first
 * moves the API environment value out of its old module into the device module and clears the old
 * module. It then passes each schema, with its module name, to the store's removeInvalidEntries.
 * The contract schema is applied to every module whose name starts with the contract prefix.
 */
package app.preferences

object SettingsSchemas {
    /**
     * This must stay declared above the schema maps. Object properties initialise top to bottom,
     * and each bound reference such as typeChecks::isString reads this field when its map is
     * built.
     */
    private val typeChecks: TypeChecks = TypeChecks()

    /**
     * Each check is an exact runtime type test with no conversion, and a null value fails every
     * check except as an element inside isStringSet.
     */
    class TypeChecks() {
        fun isString(obj: Any?): Boolean {
            return obj is String
        }

        fun isBoolean(obj: Any?): Boolean {
            return obj is Boolean
        }

        // Only a boxed Long passes; an Int is rejected, so 5 fails while 5L passes. Schema keys
        // mapped here therefore require values that were stored as Long.
        fun isLong(obj: Any?): Boolean {
            return obj is Long
        }

        // An empty set passes because all() on no elements is true, and null elements are
        // accepted, so setOf("a", null) passes while setOf("a", 1) fails.
        fun isStringSet(value: Any?): Boolean =
            value is Set<*> && value.all { it == null || it is String }
    }

    /**
     * Keys of the device-wide module, checked against the device module name in registerSchemas.
     * The LinkedHashMap keeps the keys in declaration order, so anything that walks a schema sees
     * them in the order written here. The api_environment entry must be a String, which is also
     * the type of the value registerSchemas copies into this module just before the device schema
     * is applied.
     */
    val deviceSchema: LinkedHashMap<String, (value: Any?) -> Boolean> =
        linkedMapOf(
            "api_environment" to typeChecks::isString,
            "api_base_url" to typeChecks::isString,
            "initial_login_performed" to typeChecks::isBoolean,
            "entry_activation_email_last_resent_millis" to typeChecks::isLong,
            "mek_session" to typeChecks::isString,
            "add_contract_to_mek_session" to typeChecks::isString,
            "has_configured_tracking_services" to typeChecks::isBoolean,
            "accepted_tracking_settings_version" to typeChecks::isLong,
            "is_crashlytics_tracking_setting_enabled" to typeChecks::isBoolean,
            "is_analytics_tracking_setting_enabled" to typeChecks::isBoolean,
            "is_adjust_tracking_setting_enabled" to typeChecks::isBoolean,
            "is_quatato_tracking_setting_enabled" to typeChecks::isBoolean,
            "noncustomer_onboarding_needed" to typeChecks::isBoolean,
            "was_in_app_rework_welcome_screen_shown" to typeChecks::isBoolean,
            "expand_contract_switch" to typeChecks::isBoolean,
            "show_multi_contracts_tutorial" to typeChecks::isBoolean,
            "is_new_cdci_info_shown" to typeChecks::isBoolean,
        )

    /**
     * Keys of the user module. Entries marked isStringSet must hold a set, and every non-null
     * element of that set must be a String.
     */
    val userSchema: LinkedHashMap<String, (value: Any?) -> Boolean> =
        linkedMapOf(
            "username" to typeChecks::isString,
            "password" to typeChecks::isString,
            "oauth_token" to typeChecks::isString,
            "oauth_refresh_token" to typeChecks::isString,
            "selected_contract" to typeChecks::isString,
            "is_housing_customer" to typeChecks::isBoolean,
            "sync_date" to typeChecks::isLong,
            "new_invoice_received" to typeChecks::isStringSet,
            "campaign_solar_dismissed" to typeChecks::isBoolean,
            "campaign_kwk_dismissed" to typeChecks::isBoolean,
            "campaign_cross_selling_dismissed" to typeChecks::isBoolean,
            "campaign_customer_survey_dismissed" to typeChecks::isBoolean,
            "campaign_sustainability_dismissed" to typeChecks::isBoolean,
            "ask_for_notification_permission" to typeChecks::isBoolean,
            "permission_profiling_active" to typeChecks::isBoolean,
            "permission_profiling_next_teaser_date" to typeChecks::isString,
            "has_paperbased_communication" to typeChecks::isBoolean,
            "helpshift_id" to typeChecks::isString,
            "has_friend_started_forecast_error_support_request" to typeChecks::isBoolean,
            "migration_info_screen_timestamp" to typeChecks::isLong,
            "meter_reading_outdated_dialog_shown" to typeChecks::isLong,
            "nba_service_info_last_shown_date" to typeChecks::isLong,
        )

    /**
     * One schema shared by all contract modules. registerSchemas applies it to each module whose
     * name starts with the contract prefix, so any number of contracts, including none, is
     * validated against the same key list.
     */
    val contractSchema: LinkedHashMap<String, (value: Any?) -> Boolean> =
        linkedMapOf(
            "reminder_time" to typeChecks::isString,
            "reminder_time_description" to typeChecks::isString,
            "reminder_frequency" to typeChecks::isString,
            "reminder_day_selection" to typeChecks::isLong,
            "asked_for_ocr" to typeChecks::isBoolean,
            "enable_ocr" to typeChecks::isBoolean,
            "lcd_decimals_defined" to typeChecks::isBoolean,
            "meter_type" to typeChecks::isLong,
            "lcd_pre_decimals" to typeChecks::isLong,
            "lcd_decimals" to typeChecks::isLong,
            "show_welcome_screen" to typeChecks::isBoolean,
            "show_new_invoice" to typeChecks::isBoolean,
            "invoice_loading_failed" to typeChecks::isBoolean,
            "sanity_check_notification" to typeChecks::isBoolean,
            "sanity_check_sync_plausible_state_changed_handled" to typeChecks::isBoolean,
            "should_show_meter_reading_added_by_operator_dialog" to typeChecks::isBoolean,
            "unplausible_meter_reading_was_removed_in_api" to typeChecks::isBoolean,
            "offline_meter_reading_was_uploaded" to typeChecks::isBoolean,
            "date_of_latest_meter_reading_added_via_app" to typeChecks::isString,
            "remotely_added_customer_meter_reading_date" to typeChecks::isLong,
            "meter_reading_submission_paused" to typeChecks::isBoolean,
            "should_start_late_transmission_dialog" to typeChecks::isBoolean,
            "contract_fix_request_email_pending" to typeChecks::isString,
            "forecast_fix_request_email_pending" to typeChecks::isString,
            "is_friend_pending_forecast_fix" to typeChecks::isBoolean,
            "problematic_reading_dates" to typeChecks::isStringSet,
            "demo_mode_dialog_last_shown_date_time" to typeChecks::isLong,
            "INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT" to typeChecks::isString,
            "INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT" to typeChecks::isString,
            "INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM" to typeChecks::isString,
            "api_campaign_last_time_shown" to typeChecks::isLong,
        )

    /**
     * Keys of the customer registration module, all of which must be Strings.
     */
    val customerRegistrationSchema: LinkedHashMap<String, (value: Any?) -> Boolean> =
        linkedMapOf(
            "customer_registration_code" to typeChecks::isString,
            "customer_registration_communication_id" to typeChecks::isString,
            "customer_registration_secret_type" to typeChecks::isString,
            "customer_registration_secret" to typeChecks::isString,
            "customer_registration_verification_code" to typeChecks::isString,
        )

    /**
     * Keys of the friends onboarding module, which mix String, Long and Boolean values.
     */
    val friendsOnboardingSchema: LinkedHashMap<String, (value: Any?) -> Boolean> =
        linkedMapOf(
            "onboarding_step" to typeChecks::isString,
            "onboarding_consumption" to typeChecks::isLong,
            "onboarding_persons" to typeChecks::isLong,
            "onboarding_installment" to typeChecks::isString,
            "onboarding_installments_count" to typeChecks::isLong,
            "onboarding_installments_count_equals_month_count" to typeChecks::isBoolean,
            "onboarding_start_date" to typeChecks::isLong,
            "onboarding_end_date" to typeChecks::isLong,
            "onboarding_double_meter" to typeChecks::isBoolean,
            "onboarding_ht_value" to typeChecks::isString,
            "onboarding_nt_value" to typeChecks::isString,
            "onboarding_base_price" to typeChecks::isString,
            "onboarding_working_price" to typeChecks::isString,
            "onboarding_brutto" to typeChecks::isBoolean,
            )

    /**
     * The order of steps matters. The API environment is saved into the device module before the
     * old module is cleared, because clearing first would lose the value. The migration also runs
     * before the device schema is applied, so the moved value is checked like any other device
     * key.
     */
    fun registerSchemas(sharedPrefences: SharedPreferenceStore) {
        // move the API environment into the device module
        sharedPrefences.saveString("de.zalnolor.incontrol.device", "api_environment", sharedPrefences.getString("api_environment", "environment_key"))
        // remove the old module
        sharedPrefences.clearModule("api_environment")

        // remove old keys that do not match the expected schema
        sharedPrefences.removeInvalidEntries("de.zalnolor.incontrol.device", deviceSchema)
        // Like every removeInvalidEntries call here, this receives a module name and the map of
        // allowed keys with their type predicates.
        sharedPrefences.removeInvalidEntries("de.zalnolor.incontrol.user", userSchema)
        // remove old keys that do not match the expected schema
        sharedPrefences.getModuleKeys().blockingGet().filter { it.startsWith("de.zalnolor.incontrol.contract.") }.forEach {
            // Runs once for each module name that getModuleKeys returned with the contract prefix.
            // The list is obtained with blockingGet, so the calling thread waits until it is
            // available before any contract module is checked.
            sharedPrefences.removeInvalidEntries(it, contractSchema)
        }
        // Registration keys are held in their own module and are validated separately from the
        // user module.
        sharedPrefences.removeInvalidEntries("de.zalnolor.incontrol.customer_registration", customerRegistrationSchema)
        // The onboarding module is validated last; like the other fixed modules it is addressed by
        // its full module name.
        sharedPrefences.removeInvalidEntries("de.zalnolor.incontrol.friends_onboarding", friendsOnboardingSchema)
    }
}
