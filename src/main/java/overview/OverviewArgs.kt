package overview

import androidx.fragment.app.Fragment

/** What an overview screen shows; it builds its fragment. */
interface OverviewArgs {
    fun buildFragment(): Fragment
}
