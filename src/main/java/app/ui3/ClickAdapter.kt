/*
 * A debounced click listener that passes each click on to a wrapped listener and ignores it when
 * that listener is null.
 */
package app.ui3

import android.view.View

import app.ui.common.DebouncedClickListener

class ClickAdapter(private val clickListener: View.OnClickListener?) : DebouncedClickListener(0) {
    override fun onDebouncedClick(view: View) {
        clickListener?.onClick(view)
    }
}
