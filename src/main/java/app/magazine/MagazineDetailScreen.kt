/*
 * Parcelable screen that wraps MagazineDetailArguments, returns them from getArgs, and builds a
 * MagazineDetailFragment when createFragment is called.
 */
package app.magazine

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagazineDetailScreen(
    val arguments: MagazineDetailArguments
) : FragmentScreen<MagazineDetailArguments>() {
    override fun getArgs(): MagazineDetailArguments = arguments

    /**
     * A new fragment is created on every call; nothing is cached.
     */
    override fun createFragment(): ViewModelFragment<MagazineDetailArguments, *, *, *> = MagazineDetailFragment()
}
