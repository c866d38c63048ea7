/*
 * Error dialog with retry and close buttons whose actions come from the caller. Both lambdas are
 * lateinit and must be assigned before a tap, since each click reads its field then; an unassigned
 * one throws UninitializedPropertyAccessException.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import de.zalnolor.zuhauseplus.R
import app.databinding.TwoButtonBinding
import app.ui2.setOptionalClickListener

class MekErrorDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    private lateinit var binding: TwoButtonBinding

    lateinit var closeMekRegistrationDialog: () -> Unit
    lateinit var retryMekRegistrationAction: () -> Unit

    override fun attachActivity(parent: Activity, bundle: Bundle?) {
        super.attachActivity(parent, bundle)

        binding = TwoButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnRetry.setOptionalClickListener { retryMekRegistrationAction() }
        binding.btnClose.setOptionalClickListener { closeMekRegistrationDialog() }
    }
}
