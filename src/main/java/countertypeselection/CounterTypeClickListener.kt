package countertypeselection

import android.view.View
import countertype.CounterType
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment

/**
 * A counter type row of the chooser: a tap chooses its type. Does nothing once the fragment's view
 * is gone.
 */
class CounterTypeClickListener(
    private val fragment: CounterTypeChooserFragment,
    private val counterType: CounterType
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.presenter?.onCounterTypeClicked(counterType)
    }
}
