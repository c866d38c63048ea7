package app.injection.welcome

/**
 * Navigation callbacks for the welcome flow: advance, skip or start the demo.
 */
interface WelcomeNavigator {

    fun onNext()

    fun onSkip()

    fun onStartDemo()
}
