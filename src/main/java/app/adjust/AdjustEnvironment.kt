package app.adjust

/**
 * The Adjust environment the events go to.
 */
enum class AdjustEnvironment {
    PRODUCTION,
    SANDBOX
}
