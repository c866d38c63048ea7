package de.zalnolor.incontrol.helpers

import android.content.Context

import androidx.appcompat.app.c_2
import androidx.lifecycle.e_2
import androidx.lifecycle.n_2

import app.consumption4.ProgressDialogDismissListener

/**
 * Only a context that is an n_2 gets this instance passed to its lifecycle; otherwise
 * lifecycleOwner stays null and no lifecycle call happens.
 */
class ProgressIndicatorDialogImpl(val dialog: c_2, context: Context) : e_2 {
    var lifecycleOwner : n_2? = null

    init {
        if (context is n_2) {
            lifecycleOwner = context
            context.lifecycle.a(this);
        } else
            lifecycleOwner = null;
    }


    /**
     * Dismisses the dialog first, then passes this instance to the owner's lifecycle c; with a
     * null owner only the dialog is dismissed.
     */
    fun dismiss() {
        dialog.dismiss()
        lifecycleOwner?.lifecycle?.c(this)

    }

    fun show() {
        dialog.setOnDismissListener(ProgressDialogDismissListener(this))
        dialog.show()
    }

    /**
     * Destroying the owner dismisses the dialog.
     */
    override fun onDestroy(owner: n_2) {
        dismiss()
    }

    override fun onStop(owner: n_2) {

    }

    override fun onStart(owner: n_2) {

    }

    override fun d(owner: n_2) {

    }

    override fun a(owner: n_2) {

    }

    override fun b(owner: n_2) {

    }


}
