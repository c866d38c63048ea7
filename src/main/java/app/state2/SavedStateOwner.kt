package app.state2

import androidx.lifecycle.LifecycleOwner

/**
 * Interface marking a class as having saved state that can be restored.
 */
interface SavedStateOwner : LifecycleOwner {

    /**
     * Returns the [FirstSessionHandler] that restores this objects saved state.
     */
    val savedStateRegistry: FirstSessionHandler

}
