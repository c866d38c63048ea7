/*
 * Parcelable screen descriptor that pairs stored arguments with a previous-provider fragment.
 */
package app.dalmezo.provider

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import kotlinx.parcelize.Parcelize

/**
 * Screen for the previous provider selection.
 */
@Parcelize
data class PreviousProviderScreen(val arguments: PreviousProviderFragmentArguments) : FragmentScreen<PreviousProviderFragmentArguments>() {

    /**
     * Builds a new fragment on each call; the arguments are supplied separately through getArgs.
     */
    override fun createFragment(): ViewModelFragment<PreviousProviderFragmentArguments, *, *, *> = PreviousProviderFragment()

    override fun getArgs() = arguments
}
