package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import de.zalnolor.zuhauseplus.R
import app.databinding.SingleButtonBinding
import app.ui2.setOptionalClickListener

/**
 * Informational dialog with a single confirm button wired to the inherited closeDialogHandler; it
 * reads nothing from the bundle.
 */
class EnbwPortalMekDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    override fun attachActivity(parent: Activity, bundle: Bundle?) {
        super.attachActivity(parent, bundle)

        // attachToParent true adds the inflated layout directly to this view.
        val binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.confirmButton.setOptionalClickListener(closeDialogHandler)
    }
}
