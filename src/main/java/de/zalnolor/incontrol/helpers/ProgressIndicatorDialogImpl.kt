package de.zalnolor.incontrol.helpers

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.consumption4.ProgressDialogDismissListener

/**
 * Only a context that is a LifecycleOwner gets this instance passed to its lifecycle; otherwise
 * lifecycleOwner stays null and no lifecycle call happens.
 */
class ProgressIndicatorDialogImpl(val dialog: AlertDialog, context: Context) : DefaultLifecycleObserver {
    var lifecycleOwner : LifecycleOwner? = null

    init {
        if (context is LifecycleOwner) {
            lifecycleOwner = context
            context.lifecycle.addObserver(this);
        } else
            lifecycleOwner = null;
    }


    /**
     * Dismisses the dialog first, then removes this observer from the owner's lifecycle; with a
     * null owner only the dialog is dismissed.
     */
    fun dismiss() {
        dialog.dismiss()
        lifecycleOwner?.lifecycle?.removeObserver(this)

    }

    fun show() {
        dialog.setOnDismissListener(ProgressDialogDismissListener(this))
        dialog.show()
    }

    /**
     * Destroying the owner dismisses the dialog.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }


}
