package utils

import android.view.View
import app.ui2.setOptionalClickListener

/** Sets [listener] as the (debounced) click listener of [view], as the app's other buttons get theirs. */
fun setClickListener(listener: () -> Unit, view: View) {
    view.setOptionalClickListener { listener() }
}
