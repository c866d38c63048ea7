/*
 * Climbs from a start fragment through its parentFragment chain, moving current up one level on
 * each next. hasNext turns false at the topmost fragment, and remove always throws.
 */
package app.ui2

import androidx.fragment.app.Fragment

class ParentFragmentIterator(start: Fragment) : MutableIterator<Fragment> {
    override fun hasNext() = current.parentFragment != null
    override fun next() = current.requireParentFragment().also { current = it }
    override fun remove(): Nothing = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    private var current: Fragment = start
}
