/*
 * Hosts the forecast step and reacts to its view model's events. A ShowForecastInfo event builds
 * the forecast info screen from the event's arguments and shows it as a dialog.
 */
package de.zalnolor.incontrol.application.prognosis.forecast

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.meterreading3.ScreenArguments
import app.prognosis4.PrognosisForecastInfoScreen
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoFragment
import prognosis.PrognosisForecastEvent
import prognosis.ShowForecastInfo

@AndroidEntryPoint
class PrognosisForecastFragment : Hilt_PrognosisForecastFragment<ScreenArguments, ViewDataBinding, Any, PrognosisForecastViewModel>() {

    override fun onEvent(event: Any) {
        when (val forecastEvent = event as PrognosisForecastEvent) {
            is ShowForecastInfo -> {
                // The built fragment is cast to PrognosisForecastInfoFragment, so the cast throws
                // if the screen builds another type. It is then used only as a DialogFragment.
                val fragment: DialogFragment = PrognosisForecastInfoScreen(forecastEvent.arguments)
                    .buildFragment() as PrognosisForecastInfoFragment
                // It is shown on parentFragmentManager with a null tag, so the dialog is attached
                // to this fragment's host rather than to its child manager.
                fragment.show(parentFragmentManager, null)
            }
        }
    }
}
