/*
 * Walks a ViewGroup's children by index, rechecking childCount on every hasNext call.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val parent: ViewGroup) : MutableIterator<View> {
    private var index = 0
    override fun hasNext(): Boolean = index < parent.childCount
    override fun next(): View = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() {
        // Decrements first so the shifted next child isn't skipped.
        parent.removeViewAt(--index)
    }
}
