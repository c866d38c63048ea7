package detail

import androidx.fragment.app.Fragment

/** What a detail screen shows; it builds its fragment. */
interface DetailArgs {
    fun buildFragment(): Fragment
}
