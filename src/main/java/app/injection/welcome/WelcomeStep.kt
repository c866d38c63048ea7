package app.injection.welcome

/**
 * A step of the welcome flow; each step is a stateless singleton.
 */
sealed class WelcomeStep
