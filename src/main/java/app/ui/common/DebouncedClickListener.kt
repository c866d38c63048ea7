package app.ui.common

import android.view.View
import app.scheduling.DefaultSchedulerProvider
import java.util.WeakHashMap

/**
 * Convenience class that calls the given onClick listener only if there is a certain time gap between two consecutive invocations.
 * The last click time is stored for each view separately.
 */
public abstract class DebouncedClickListener(val interval: Long = INTERVAL_MS) : View.OnClickListener {

    companion object {
        val INTERVAL_MS: Long = DefaultSchedulerProvider.debounceDelay.toMillis() + 50
    }

    /**
     * Weak keys let a discarded view be collected along with its time.
     */
    private val lastClickTimes = WeakHashMap<View, Long>()

    final override fun onClick(v: View) {
        val lastTime = lastClickTimes[v]
        val now = System.currentTimeMillis()
        lastClickTimes[v] = now

        // Each click updates the stored time, even a suppressed one, so steady tapping keeps being
        // ignored. With interval 350: clicks at 0, 300, 600 fire only at 0.
        if (lastTime == null || now - lastTime > interval) {
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
