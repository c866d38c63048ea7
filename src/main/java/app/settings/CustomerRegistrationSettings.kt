package app.settings

/**
 * The values entered while registering as a customer, kept in the customer registration module.
 */
interface CustomerRegistrationSettings
