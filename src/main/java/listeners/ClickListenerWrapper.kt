package listeners

import android.view.View

/**
 * A click listener that runs an action and ignores the clicked view.
 */
class ClickListenerWrapper(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action()
    }
}
