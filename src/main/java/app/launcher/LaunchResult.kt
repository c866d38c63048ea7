package app.launcher

/**
 * Represents the result of a request to launch an external app
 */
sealed class LaunchResult {

    /**
     * The external app was successfully opened
     */
    object Opened : LaunchResult()

    /**
     * None of the installed apps could open the request
     */
    object NotFound : LaunchResult()
}
