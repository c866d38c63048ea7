/*
 * Exposes a ViewGroup's direct children as a lazy Sequence.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupIterable(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(viewGroup)
}
