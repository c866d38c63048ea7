/*
 * Shows AlertDialogs over the personal drawer activity. Info and alert dialogs have only an OK
 * button that closes them. Confirmation, choice and teaser dialogs call activity.onDialogResult
 * with their request code and POSITIVE or NEGATIVE, so the activity tells answers apart by request
 * code. The paperless helpers reuse showChoice and showInfo.
 */
package de.zalnolor.incontrol.application.personaldrawer

import androidx.appcompat.app.AlertDialog

/** The drawer's dialogs; a dialog with a request code hands its answer to the activity's onActivityResult. */
object Dialogs {
    /**
     * Result codes passed to onDialogResult alongside the request code; the activity compares the
     * second argument against these numbers.
     */
    private const val POSITIVE = 10001
    private const val NEGATIVE = 10002

    fun showInfo(activity: PersonalDrawerActivity, title: String, message: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    fun showAlert(activity: PersonalDrawerActivity, title: String, message: String) = showInfo(activity, title, message)

    /**
     * Shows no dialog; it only hides the activity's messageView.
     */
    fun showNotice(activity: PersonalDrawerActivity) {
        activity.messageView.hide()
    }

    /**
     * Has only a positive button, so closing the dialog any other way never calls onDialogResult.
     */
    fun showConfirmation(activity: PersonalDrawerActivity, title: String, message: String, requestCode: Int) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.onDialogResult(requestCode, POSITIVE) }
            .show()
    }

    /**
     * For example, a tap on the negative button with request code 7 calls onDialogResult(7,
     * NEGATIVE).
     */
    fun showChoice(activity: PersonalDrawerActivity, title: String, message: String, positive: String, negative: String, requestCode: Int) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ -> activity.onDialogResult(requestCode, POSITIVE) }
            .setNegativeButton(negative) { _, _ -> activity.onDialogResult(requestCode, NEGATIVE) }
            .show()
    }

    /**
     * Works like showChoice, with imageRes as the dialog's icon.
     */
    fun showTeaser(activity: PersonalDrawerActivity, imageRes: Int, title: String, message: String, positive: String, negative: String, requestCode: Int) {
        AlertDialog.Builder(activity).setIcon(imageRes).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ -> activity.onDialogResult(requestCode, POSITIVE) }
            .setNegativeButton(negative) { _, _ -> activity.onDialogResult(requestCode, NEGATIVE) }
            .show()
    }

    /**
     * Always uses request code 10022, so the activity recognises the paperless answer by that code
     * in onDialogResult.
     */
    fun showPaperlessOffer(activity: PersonalDrawerActivity, title: String, message: String, contractNumber: String, positive: String, negative: String) =
        showChoice(activity, title, message, positive, negative, 10022)

    fun showPaperlessConfirmation(activity: PersonalDrawerActivity, title: String, message: String, contractNumber: String) =
        showInfo(activity, title, message)
}
