package buttons

import android.view.View
import app.ui2.setOptionalClickListener

/**
 * Click listeners for the dashboard's buttons, set the debounced way the other buttons of the app
 * get theirs.
 */
object ButtonExtensions {

    /**
     * A null listener clears the one the view had.
     */
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOptionalClickListener(listener)
    }
}
