/*
 * Details dialog whose only behaviour is a confirm button wired to the inherited
 * closeDialogHandler; the bundle goes to the superclass and is not read here.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import de.zalnolor.zuhauseplus.R
import app.databinding.ButtonBinding2
import app.ui2.setOptionalClickListener

class MaloIdDetailsDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    override fun attachActivity(parent: Activity, bundle: Bundle?) {
        super.attachActivity(parent, bundle)
        val binding = ButtonBinding2.inflate(LayoutInflater.from(context), this, true)

        binding.btnConfirm.setOptionalClickListener(closeDialogHandler)
    }
}
