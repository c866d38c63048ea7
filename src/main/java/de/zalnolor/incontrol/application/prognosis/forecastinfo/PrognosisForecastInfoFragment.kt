/*
 * Shows the forecast info screen as a bottom sheet dialog that opens fully expanded. It closes
 * itself when its view model sends a ForecastInfoEmpty event.
 */
package de.zalnolor.incontrol.application.prognosis.forecastinfo

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import app.ui.widget.BackAwareBottomSheetDialog
import app.prognosis4.ForecastInfoEmpty
import app.prognosis4.PrognosisForecastInfoEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrognosisForecastInfoFragment : Hilt_PrognosisForecastInfoFragment<ScreenArguments, ViewDataBinding, Any, PrognosisForecastInfoViewModel>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): BackAwareBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).also {
            with(it.behavior) {
                // Setting STATE_EXPANDED on the behaviour here makes the sheet open at full height
                // rather than at its collapsed peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onEvent(event: Any) {
        // Every event must be a PrognosisForecastInfoEvent or the cast throws. Only
        // ForecastInfoEmpty is acted on, by dismissing the dialog.
        when (event as PrognosisForecastInfoEvent) {
            is ForecastInfoEmpty -> dismiss()
        }
    }
}
