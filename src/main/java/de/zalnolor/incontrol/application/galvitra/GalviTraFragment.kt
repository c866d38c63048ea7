package de.zalnolor.incontrol.application.galvitra

import android.os.Bundle
import app.galvitra.GalviTraEvent
import app.galvitra.NavigateBackAction
import app.galvitra.ShowRalneRenAction
import app.ui.widget.BackAwareBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import ralneren.RalneRenScreen
import de.zalnolor.incontrol.application.ralneren.RalneRenFragment

class GalviTraFragment : Hilt_GalviTraFragment() {

    override fun onEvent(event: GalviTraEvent) {
        when (event) {
            is ShowRalneRenAction -> {
                (RalneRenScreen(event.arguments).createFragment() as RalneRenFragment).show(
                    parentFragmentManager,
                    null
                )
            }
            is NavigateBackAction -> {
                dismiss()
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
