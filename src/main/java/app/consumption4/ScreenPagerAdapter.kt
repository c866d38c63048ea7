/*
 * Feeds FragmentScreen items to a ViewPager2. submitItems replaces the whole list and refreshes
 * every page. Each item's id is the hash of its toString. Screens whose text stays the same
 * therefore keep their id across submissions, and equal texts give equal ids. containsItem tells
 * the adapter which ids still exist, so fragments of vanished ids can be dropped.
 */
package app.consumption4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.meterreading3.FragmentScreen

/**
 * Shows a list of [FragmentScreen]s in a ViewPager2.
 */
class ScreenPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    private var items = listOf<Entry>()

    fun submitItems(screenList: List<FragmentScreen<*>>) {
        items = screenList.map { Entry(id = it.toString().hashCode().toLong(), screen = it) }
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long) = items.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment = items[position].screen.buildFragment()

    override fun getItemId(position: Int) = items[position].id

    override fun getItemCount() = items.size

    private data class Entry(
        val id: Long,
        val screen: FragmentScreen<*>
    )
}
