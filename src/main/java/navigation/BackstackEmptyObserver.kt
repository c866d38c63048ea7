package navigation

/**
 * The completion callback of a step, as the steps' observers name it.
 */
typealias Callback = StateChangeCallback

/**
 * The state changer of a steps flow: hands each step to the [observer] to show, and tells it
 * when a change leaves no screen, so that the flow ends.
 */
class BackstackEmptyObserver(private val observer: Observer) : StateChanger {

    interface Observer {
        fun onStepCompleted(stateChange: StateChange, completionCallback: Callback)

        fun onFinished()
    }

    override fun handleStateChange(stateChange: StateChange, completionCallback: StateChangeCallback) {
        if (stateChange.getNewKeys<Any>().isEmpty()) {
            completionCallback.onComplete()
            observer.onFinished()
        } else {
            observer.onStepCompleted(stateChange, completionCallback)
        }
    }
}
