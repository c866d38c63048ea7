/*
 * Installs a non-null listener wrapped in a DebouncedClickListener created with 0, or clears the
 * view's click listener when given null.
 */
@file:JvmName("ViewClickExtensionsKt")

package app.ui2

import android.view.View
import app.ui.common.DebouncedClickListener

fun View.setOptionalClickListener(listener: View.OnClickListener?) = when {
    listener != null -> setOnClickListener(object : DebouncedClickListener(0) {
        public override fun onDebouncedClick(view: View) {
            listener.onClick(view)
        }
    })
    else -> setOnClickListener(null)
}
