/*
 * Backs CustomerRegistrationSettings with a PreferenceStore. Its private companion holds five
 * string preference keys for registration values, so only this class can reach them.
 */
package app.settings

import app.preferences.PreferenceStore
import app.prefs.StringPreference

class CustomerRegistrationStore(
    private val store: PreferenceStore
) : CustomerRegistrationSettings {

    private companion object {
        val codeKey = StringPreference("customer_registration_code")
        val communicationIdKey = StringPreference("customer_registration_communication_id")
        val secretTypeKey = StringPreference("customer_registration_secret_type")
        val secretKey = StringPreference("customer_registration_secret")
        val verificationCodeKey = StringPreference("customer_registration_verification_code")
    }
}
