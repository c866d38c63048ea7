package gasbonusresult

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessFragment
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the gas bonus success screen; it needs none.
 */
@Parcelize
object WelvaVioSuccessArguments : ScreenArguments

/**
 * The gas bonus success screen, shown once the JOINED reaction was sent.
 */
@Parcelize
data class Successful(val kind: Int) : FragmentScreen<WelvaVioSuccessArguments>() {

    override fun getArgs() = WelvaVioSuccessArguments

    override fun createFragment(): ViewModelFragment<WelvaVioSuccessArguments, *, *, *> = WelvaVioSuccessFragment()
}
