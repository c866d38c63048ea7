/*
 * Leaves the making of the fragment wholly to the OverviewArgs it was given.
 */
package overview

import androidx.fragment.app.Fragment

class OverviewFragmentBuilder(private val args: OverviewArgs) {
    fun build(): Fragment = args.buildFragment()
}
