/*
 * Shows the RalneRen screen as a bottom sheet dialog built on the generated Hilt base class, which
 * is typed with RalneRenArguments, RalneRenViewModel and RalneRenEvent. The sheet opens fully
 * expanded and closes when it receives a RalneRenDefault event.
 */
package de.zalnolor.incontrol.application.ralneren

import android.os.Bundle

import app.ui.widget.BackAwareBottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ralneren.RalneRenDefault
import ralneren.RalneRenEvent
import ralneren.RalneRenArguments
import androidx.databinding.ViewDataBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RalneRenFragment : Hilt_RalneRenFragment<RalneRenArguments, ViewDataBinding, RalneRenEvent, RalneRenViewModel>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): BackAwareBottomSheetDialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Setting STATE_EXPANDED on the dialog's behavior makes the sheet open at full height
            // instead of a partial peek.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    /**
     * A RalneRenDefault event closes the sheet.
     */
    override fun onEvent(event: RalneRenEvent) {
        // Any other RalneRenEvent matches no branch and is ignored.
        when (event) {
            is RalneRenDefault -> dismiss()
        }
    }

}
