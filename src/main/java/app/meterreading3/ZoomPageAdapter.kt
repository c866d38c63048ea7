/*
 * Swaps fragments in the entry container with zoom animations: the zoom enter/exit pair going
 * forward and the pop pair going back.
 */
package app.meterreading3

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import de.zalnolor.zuhauseplus.R
import navigation.StateChange

internal class ZoomPageAdapter(fragmentManager: FragmentManager) :
    TaggedPagerAdapter(fragmentManager, R.id.entry_container) {
    override fun onForwardNavigation(transaction: FragmentTransaction, stateChange: StateChange) {
        // The same pair fills the pop slots of setCustomAnimations, so popping this transaction
        // from the back stack plays the same zoom.
        transaction.setCustomAnimations(
            R.anim.zoom_enter, R.anim.zoom_exit,
            R.anim.zoom_enter, R.anim.zoom_exit
        )
    }

    override fun onBackwardNavigation(transaction: FragmentTransaction, stateChange: StateChange) {
        transaction.setCustomAnimations(
            R.anim.zoom_pop_enter, R.anim.zoom_pop_exit,
            R.anim.zoom_pop_enter, R.anim.zoom_pop_exit
        )
    }

}
