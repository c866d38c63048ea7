package meterreading

interface BackPressHandler {
    /** True when the screen handled the back press itself. */
    fun handleBackPress(): Boolean
}
