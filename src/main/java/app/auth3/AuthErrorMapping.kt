/*
 * Maps error identifiers from the backend, both numeric codes and named keys, to the app's
 * ApiErrorType values in one lookup table. Several keys share a target, so the table can only be
 * read from key to type.
 */
package app.auth3

import app.api.ApiErrorType
import app.api.ApiErrorType.*

object AuthErrorMapping {
  // The map is mutable, so entries can be added or replaced at runtime. Map.get returns null for a
  // key that is not listed.
  val errorCodeMap: MutableMap<String, ApiErrorType> = mutableMapOf(
    "2002" to API_OFFLINE,
    "410" to API_VERSION_DEPRECATED,
    "601" to ACCOUNT_NOT_ACTIVATED,
    "UnauthorizedByUsername" to LOGIN_WRONG_CREDENTIALS,
    "DeactivatedUsername" to ACCOUNT_LOCKED,
    "AuthorizedButApprovalPending" to ACCOUNT_NOT_ACTIVATED,
    "603" to ACCOUNT_NOT_ACTIVATED,
    "1144" to ACCOUNT_HAS_NO_SUPPORTED_CONTRACT,
    "1145" to ACCOUNT_HAS_NO_SUPPORTED_CONTRACT,
    "1105" to ACCOUNT_HAS_NO_CONTRACT,
    "847" to REGISTRATION_SECRET_INVALID,
    "851" to REGISTRATION_SECRET_INVALID,
    "UngueltigesSicherheitsMerkmalSecret_IBAN" to REGISTRATION_SECRET_INVALID,
    "UngueltigesSicherheitsMerkmalSecret_Geburtstag" to REGISTRATION_SECRET_INVALID,
    "UngueltigesSicherheitsMerkmalSecret_Postleitzahl" to REGISTRATION_SECRET_INVALID,
    "2112" to REGISTRATION_VERIFICATION_INVALID,
    "2113" to REGISTRATION_VERIFICATION_INVALID,
    "2220" to MEK_ACTIVATION_EMAIL_RESEND_BLOCKED
  )

}
