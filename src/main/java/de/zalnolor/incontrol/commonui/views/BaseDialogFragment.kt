/*
 * Base for dialogs shown on a transparent window with the content behind dimmed to 0.8. Each time
 * the fragment starts, the dialog is sized to a fixed modal width and its content height, and it
 * reports no added contract.
 */
package de.zalnolor.incontrol.commonui.views

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.meterreading3.ContractAddedAware
import de.zalnolor.zuhauseplus.R

abstract class BaseDialogFragment : DialogFragment(), ContractAddedAware {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setDimAmount(0.8f)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The size is applied in onStart, after the dialog exists. The non-null assertions throw
        // if the fragment has no dialog or window.
        dialog!!.window!!.setLayout(
            resources.getDimensionPixelSize(R.dimen.modal_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isContractAdded(): Boolean = false
}
