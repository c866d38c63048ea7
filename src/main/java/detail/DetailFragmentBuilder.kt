/*
 * Builds a detail screen's fragment by asking its DetailArgs.
 */
package detail

import androidx.fragment.app.Fragment

class DetailFragmentBuilder(private val args: DetailArgs) {
    fun build(): Fragment = args.buildFragment()
}
