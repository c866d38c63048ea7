package app.meterreading3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import navigation.DefaultFragmentStateChanger

open class TaggedPagerAdapter(manager: FragmentManager, containerResId: Int) : DefaultFragmentStateChanger(manager, containerResId) {

    /**
     * Find a [Fragment] by the [tag] that was given when the fragment
     * was added.
     *
     * @param tag the tag of the fragment to search
     */
    @Suppress("unused")
    fun findFragmentByTag(tag: String): Fragment? {
        // The result is nullable, so callers must handle a tag that was never given.
        return fragmentManager.findFragmentByTag(tag);
    }
}
