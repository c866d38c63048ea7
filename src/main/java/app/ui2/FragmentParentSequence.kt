/*
 * Lazily walks a fragment's ancestors, nearest parent first, excluding the fragment itself.
 */
package app.ui2

import androidx.fragment.app.Fragment

class FragmentParentSequence(private val fragment: Fragment) : Sequence<Fragment> {
    override fun iterator(): Iterator<Fragment> = ParentFragmentIterator(fragment)
}
