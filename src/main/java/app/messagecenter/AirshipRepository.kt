package app.messagecenter

/**
 * The Urban Airship message and config source that the app component hands to the application and
 * to the Airship use cases.
 */
interface AirshipRepository
