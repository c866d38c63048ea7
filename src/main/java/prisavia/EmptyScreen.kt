package prisavia

/**
 * Event value with no data, shared as one single instance.
 */
object EmptyScreen : RegistrationVerificationRequestEvent()
