/*
 * Parcelable fragment screen for the magazine list that returns its stored arguments and creates a
 * new MagazineListFragment on each createFragment call.
 */
package app.magazinelist

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListFragment
import kotlinx.parcelize.Parcelize
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments

/**
 * The arguments default to a fresh MagazineListArguments, so the screen can be built without
 * parameters.
 */
@Parcelize
data class MagazineListScreen(
        private val arguments: MagazineListArguments = MagazineListArguments()) : FragmentScreen<MagazineListArguments>() {

    override fun getArgs(): MagazineListArguments = arguments

    override fun createFragment(): ViewModelFragment<MagazineListArguments, *, *, *> = MagazineListFragment()
}
