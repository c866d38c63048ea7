/*
 * Screen base whose fragment always comes from createFragment, because instantiateFragment is
 * final.
 */
package app.meterreading3

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.application.ViewModelFragment

abstract class FragmentScreen<ARGS : ScreenArguments> : ArgsScreen<ARGS>() {

    final override fun instantiateFragment(): Fragment = createFragment()

    abstract fun createFragment(): ViewModelFragment<ARGS, *, *, *>
}
