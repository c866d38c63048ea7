package app.meterreading3

import androidx.fragment.app.a0_2
import androidx.fragment.app.a_2
import de.zalnolor.zuhauseplus.R
import rf.q_2

internal class ZoomPageAdapter(fragmentManager: a0_2) :
    TaggedPagerAdapter(fragmentManager, R.id.entry_container) {
    /**
     * Passes the zoom enter and exit animations for both animation pairs.
     */
    override fun c(transaction: a_2, stateChange: q_2) {
        transaction.f(
            R.anim.zoom_enter, R.anim.zoom_exit,
            R.anim.zoom_enter, R.anim.zoom_exit
        )
    }

    /**
     * Same as above, with the pop variants of the zoom animations.
     */
    override fun d(transaction: a_2, stateChange: q_2) {
        transaction.f(
            R.anim.zoom_pop_enter, R.anim.zoom_pop_exit,
            R.anim.zoom_pop_enter, R.anim.zoom_pop_exit
        )
    }

}
