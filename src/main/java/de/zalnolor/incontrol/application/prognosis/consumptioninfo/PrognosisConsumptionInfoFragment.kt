/*
 * Shows the consumption info screen as a bottom sheet dialog that opens fully expanded. It closes
 * itself when its view model sends a PrognosisEmptyArguments event.
 */
package de.zalnolor.incontrol.application.prognosis.consumptioninfo

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import action.PrognosisConsumptionInfoEvent
import action.PrognosisEmptyArguments
import app.ui.widget.BackAwareBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrognosisConsumptionInfoFragment : Hilt_PrognosisConsumptionInfoFragment<ScreenArguments, ViewDataBinding, Any, PrognosisConsumptionInfoViewModel>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): BackAwareBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).also {
            with(it.behavior) {
                // Setting STATE_EXPANDED on the sheet's behaviour here makes the dialog open at
                // full height rather than at its collapsed peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onEvent(event: Any) {
        // Every event must be a PrognosisConsumptionInfoEvent or the cast throws. Only
        // PrognosisEmptyArguments is acted on, by dismissing the dialog.
        when (event as PrognosisConsumptionInfoEvent) {
            is PrognosisEmptyArguments -> dismiss()
        }
    }
}
