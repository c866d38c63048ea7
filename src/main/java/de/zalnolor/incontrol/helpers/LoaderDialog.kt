package de.zalnolor.incontrol.helpers

import androidx.appcompat.app.AlertDialog

/** A progress dialog that cannot be cancelled. */
class LoaderDialog(private val dialog: AlertDialog) {
    fun present() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
