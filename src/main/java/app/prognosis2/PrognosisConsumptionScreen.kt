/*
 * Parcelable screen that wraps PrognosisConsumptionArguments, returns them from getArgs typed only
 * as ScreenArguments, and builds a new PrognosisConsumptionFragment on each createFragment call.
 */
package app.prognosis2

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.prognosis.consumption.PrognosisConsumptionFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrognosisConsumptionScreen(
    val arguments: PrognosisConsumptionArguments
) : FragmentScreen<ScreenArguments>() {

    /**
     * Callers that need the concrete fields must cast the returned value.
     */
    override fun getArgs(): ScreenArguments = arguments

    override fun createFragment(): ViewModelFragment<ScreenArguments, *, *, *> = PrognosisConsumptionFragment()

}
