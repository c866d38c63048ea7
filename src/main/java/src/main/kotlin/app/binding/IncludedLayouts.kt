package views

import android.view.View

/**
 * Included layouts that have no binding of their own: their root is checked as a view binding's
 * bind does.
 */
object ViewUtils {

    @JvmStatic
    fun bind(rootView: View?) {
        if (rootView == null) throw NullPointerException("rootView")
    }
}
