package navigation

/**
 * The state changer of a view model's backstack: hands each state change, with its completion
 * callback, to the [handler], which passes it on to the screen that shows it.
 */
class StateChangeForwarder(private val handler: Handler) : StateChanger {

    interface Handler {
        fun handleStateChange(stateChange: StateChange, callback: StateChangeCallback)
    }

    override fun handleStateChange(stateChange: StateChange, completionCallback: StateChangeCallback) {
        handler.handleStateChange(stateChange, completionCallback)
    }
}
