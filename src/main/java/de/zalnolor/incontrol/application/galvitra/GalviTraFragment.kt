/*
 * Shows the contract list from GalviTraViewModel in a bottom sheet that opens fully expanded. A
 * ShowRalneRenScreen event opens a RalneRenFragment over it in the same fragment manager.
 * NavigateBack dismisses the sheet and hands the result bundle to whoever listens on
 * parentFragmentManager.
 */
package de.zalnolor.incontrol.application.galvitra

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.galvitra.GalviTraAction
import app.galvitra.GalviTraArguments
import app.galvitra.NavigateBack
import app.galvitra.ShowRalneRenScreen
import app.ui.widget.BackAwareBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import ralneren.RalneRenScreen
import de.zalnolor.incontrol.application.ralneren.RalneRenFragment

class GalviTraFragment : Hilt_GalviTraFragment<GalviTraArguments, ViewDataBinding, GalviTraAction, GalviTraViewModel>() {

    override fun onEvent(event: GalviTraAction) {
        when (event) {
            is ShowRalneRenScreen -> {
                (RalneRenScreen(event.arguments).buildFragment() as RalneRenFragment).show(
                    parentFragmentManager,
                    null
                )
            }
            is NavigateBack -> {
                dismiss()
                // The result key is the request code as text, so request code 7 reaches a listener
                // registered for "7".
                parentFragmentManager.setFragmentResult(
                    event.requestCode.toString(),
                    event.result
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BackAwareBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            behavior.state = STATE_EXPANDED
        }
    }

}
