package prisavia

/**
 * Event of the channel screen's cancel button: the user leaves the step as with back.
 */
object CancelVerification : RegistrationVerificationRequestEvent()
