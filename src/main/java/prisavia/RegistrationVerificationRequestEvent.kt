package prisavia

/**
 * Screen events of the verification channel screen.
 */
sealed class RegistrationVerificationRequestEvent
