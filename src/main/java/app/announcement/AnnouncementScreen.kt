/*
 * Screen entry for announcements that returns its stored arguments and builds an
 * AnnouncementFragment, so the screen can be parcelled and recreated.
 */
package app.announcement

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AnnouncementScreen(private val arguments: AnnouncementArguments) : FragmentScreen<AnnouncementArguments>() {
    override fun getArgs(): AnnouncementArguments = arguments

    /**
     * Each call returns a new fragment.
     */
    override fun createFragment(): ViewModelFragment<AnnouncementArguments, *, *, *> = AnnouncementFragment()
}
