package app.meterreading3

/**
 * Receives general Events and screen events of type SE from BaseViewModel.
 */
internal interface UiEventHandler<in SE> {
    fun handleEvent(e: Event)
    fun handleUiEvent(e: SE)
}
