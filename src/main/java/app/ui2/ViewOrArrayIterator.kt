/*
 * Iterates either a LayoutManager's child views or an array's items. The constructor used sets
 * kind (0 or 1) and source, and every method casts source according to kind.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import java.util.NoSuchElementException

class ViewOrArrayIterator : MutableIterator<Any?> {
    override fun hasNext() = when (kind) {
        0 -> index < (source as RecyclerView.LayoutManager).childCount
        else -> index < (source as Array<*>).size
    }

    override fun next(): Any? = when (kind) {
        0 -> (source as RecyclerView.LayoutManager).getChildAt(index++) ?: throw IndexOutOfBoundsException()
        else -> try {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            (source as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed next leaves index unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() = when (kind) {
        // Removes the child last returned and steps index back, so the child that shifts into that
        // slot is not skipped.
        0 -> (source as RecyclerView.LayoutManager).removeViewAt(--index)
        else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    private val source: Any
    private var index = 0
    private val kind: Int

    constructor(layoutManager: RecyclerView.LayoutManager) {
        kind = 0
        source = layoutManager
    }

    constructor(array: Array<Any>) {
        kind = 1
        source = array
    }
}
