/*
 * Wraps a single AlertDialog.Builder so that a title, a message and buttons can be chained from
 * resource ids. It then yields either a plain dialog or a loader that the user cannot cancel.
 */
package de.zalnolor.incontrol.helpers

import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

class DialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setTitle(resId: Int) = apply { builder.setTitle(resId) }

    fun setMessage(resId: Int) = apply { builder.setMessage(resId) }

    fun setPositiveButton(resId: Int, listener: DialogInterface.OnClickListener) = apply { builder.setPositiveButton(resId, listener) }

    fun setNegativeButton(resId: Int, listener: DialogInterface.OnClickListener) = apply { builder.setNegativeButton(resId, listener) }

    fun create(): AlertDialog = builder.create()

    /**
     * The ProgressBar becomes the whole content of the dialog. Back presses and outside taps
     * cannot close it, so only LoaderDialog.dismiss ends it.
     */
    fun createLoader(): LoaderDialog = LoaderDialog(builder.setView(ProgressBar(context)).setCancelable(false).create())
}
