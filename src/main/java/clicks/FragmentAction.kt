package clicks

import android.view.View
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment

/**
 * A click on one of the dashboard's own buttons. kind is the number of the fragment's click
 * lambda; the code uses 2, the contract expired button, which leads to the meter reading entry
 * (the final reading of the contract).
 */
class FragmentAction(
    private val fragment: CostConsumptionFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigateToMeterReading()
    }
}
