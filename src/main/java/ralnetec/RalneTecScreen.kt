/*
 * Screen descriptor that carries RalneTecArguments and creates a RalneTecFragment on request. It
 * returns the stored arguments from getArgs, and @Parcelize lets the screen itself be parceled.
 */
package ralnetec

import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.welvavio.info.RalneTecFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class RalneTecScreen(val arguments: RalneTecArguments) : FragmentScreen<RalneTecArguments>() {

    override fun getArgs() = arguments


    override fun createFragment(): ViewModelFragment<RalneTecArguments, *, *, *> = RalneTecFragment()
}
