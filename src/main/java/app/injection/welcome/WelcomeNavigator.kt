package app.injection.welcome

/**
 * Navigation callbacks for the welcome flow: advance, skip or go back.
 */
interface WelcomeNavigator {

    fun onNext()

    fun onSkip()

    fun onBack()
}
