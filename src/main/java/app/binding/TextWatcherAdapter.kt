package app.binding

import androidx.databinding.InverseBindingListener
import app.ui.common.IndexListener

/**
 * Reports every change of a counter field's value to the binding's inverse listener, which then
 * reads the value back from the view.
 */
class TextWatcherAdapter(private val listener: InverseBindingListener) : IndexListener {
    override fun onIndexChanged(index: Int) {
        listener.onChange()
    }
}
