/*
 * Describes the certainty step as a parcelable screen that carries its arguments and builds a new
 * PrognosisCertaintyFragment.
 */
package prognosiscertainty

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyFragment
import kotlinx.parcelize.Parcelize

/**
 * The certainty step of the prognosis steps.
 */
@Parcelize
data class PrognosisCertaintyScreen(
    val arguments: PrognosisCertaintyArguments
) : FragmentScreen<ScreenArguments>() {

    /**
     * Gives the wrapped certainty arguments out under the general arguments type.
     */
    override fun getArgs(): ScreenArguments = arguments

    /**
     * Each call builds a new fragment, created without arguments.
     */
    override fun createFragment(): ViewModelFragment<ScreenArguments, *, *, *> = PrognosisCertaintyFragment()
}
