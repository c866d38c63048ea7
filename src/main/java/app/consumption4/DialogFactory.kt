/*
 * Builds two kinds of dialog from inflated layouts: an alert with a header, a message and up to
 * two buttons, and a progress dialog wrapped in ProgressIndicatorDialogImpl. Callers set the
 * public properties first. Texts and cancelable are read at build time, so later changes don't
 * affect a built dialog. The listeners are read only when a button is clicked. Both builders look
 * up their required child views in a fixed order and throw a NullPointerException naming the first
 * one missing. Both then apply the same window styling.
 */
package app.consumption4

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import views.FragmentUtils
import widgets.ProgressBinding
import androidx.viewbinding.ViewBindings

/**
 * Factory for creating and configuring various types of dialogs within the application.
 */
class DialogFactory(val context: Context) {

    /**
     * The header of this dialog.
     */
    var header: String? = null

    /**
     * The message shown in the body of this dialog.
     */
    var message: String? = null

    /**
     * The text of the primary button.
     */
    var primaryButtonText: String? = null

    /**
     * The text of the secondary button.
     */
    var secondaryButtonText: String? = null

    /**
     * The primary action listener to be executed when primary button is clicked.
     */
    var primaryListener: DialogInterface.OnClickListener? = null

    /**
     * The secondary action listener to be executed when secondary button is clicked.
     */
    var secondaryListener: DialogInterface.OnClickListener? = null

    /**
     * Defines whether the dialog is cancelable by back button or by touch outside of it.
     */
    var cancelable: Boolean = true

    /**
     * Nothing is styled when the dialog has no window. The call happens before the dialog is
     * shown, because requestFeature must come before content is added. The transparent background
     * lets the layout draw its own shape, and 0.8 darkens what lies behind to 80%.
     */
    private fun applyDialogWindow(dialog: AlertDialog) {
        dialog.window?.apply {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            setWindowAnimations(R.style.dialog_animation_fade)
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.8f)
        }
    }

    fun buildAlertDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_vertical_buttons, null, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingViewId = R.id.dialog_header
        val dialogHeader: TextView? = ViewBindings.findChildViewById(view, R.id.dialog_header)
        if (dialogHeader != null) {
            missingViewId = R.id.dialog_message
            val dialogMessage: TextView? = ViewBindings.findChildViewById(view, R.id.dialog_message)
            if (dialogMessage != null) {
                missingViewId = R.id.dialog_primary_button
                val dialogPrimaryButton: Button? = ViewBindings.findChildViewById(view, R.id.dialog_primary_button)
                if (dialogPrimaryButton != null) {
                    missingViewId = R.id.dialog_secondary_button
                    val dialogSecondaryButton: Button? = ViewBindings.findChildViewById(view, R.id.dialog_secondary_button)
                    if (dialogSecondaryButton != null) {
                        missingViewId = R.id.dialog_secondary_primary_button
                        val dialogSecondaryPrimaryButton: Button? =
                            ViewBindings.findChildViewById(view, R.id.dialog_secondary_primary_button)
                        if (dialogSecondaryPrimaryButton != null) {
                            // Assumes the layout's root is a FrameLayout; any other root throws
                            // ClassCastException.
                            val root = view as FrameLayout
                            val binding = FragmentUtils(
                                root,
                                dialogHeader,
                                dialogMessage,
                                dialogPrimaryButton,
                                dialogSecondaryButton,
                                dialogSecondaryPrimaryButton
                            )
                            dialogHeader.text = header
                            dialogMessage.text = message
                            // The third button of the layout is always hidden.
                            binding.secondaryPrimaryButton.visibility = View.GONE

                            builder.apply {
                                setView(root)
                                setCancelable(cancelable)
                            }
                            // Created before the click handlers so they can pass this dialog to
                            // the listeners.
                            val dialog = builder.create()
                            // A button shows only when both its text and its listener are set. The
                            // handler reads the property at click time, so a later reassignment
                            // changes the action and a null does nothing. Nothing here dismisses
                            // the dialog on click; that is up to the listener.
                            if (primaryButtonText != null && primaryListener != null) {
                                dialogPrimaryButton.setOnClickListener {
                                    primaryListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                                }
                                dialogPrimaryButton.text = primaryButtonText

                            } else {
                                dialogPrimaryButton.visibility = View.GONE
                            }
                            // Same rule for the secondary button, which reports BUTTON_NEGATIVE.
                            if (secondaryButtonText != null && secondaryListener != null) {
                                dialogSecondaryButton.setOnClickListener {
                                    secondaryListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                                }
                                dialogSecondaryButton.text = secondaryButtonText
                            } else {
                                dialogSecondaryButton.visibility = View.GONE
                            }
                            applyDialogWindow(dialog)
                            return dialog
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    /**
     * Puts header into the label and is never cancelable, whatever cancelable says. Message and
     * the button properties are not used.
     */
    fun buildProgressDialog(): ProgressIndicatorDialogImpl {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingViewId = R.id.progressBar
        val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
        if (progressBar != null) {
            missingViewId = R.id.progress_label
            val progressLabel: TextView? = ViewBindings.findChildViewById(view, R.id.progress_label)
            if (progressLabel != null) {
                val binding = ProgressBinding(view as LinearLayout, progressBar, progressLabel)
                progressLabel.text = header
                builder.apply {
                    setView(binding.root)
                    setCancelable(false)
                }
                // Tints the spinner with the label's text colour so both match.
                DrawableCompat.setTint(binding.progressBar.indeterminateDrawable, progressLabel.currentTextColor)

                val dialog = builder.create()
                applyDialogWindow(dialog)

                return ProgressIndicatorDialogImpl(dialog, context)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    /**
     * Resolves the string once, when called; builds afterwards use the stored text.
     */
    fun setHeaderFromResource(@StringRes headerResId: Int) {
        header = context.getString(headerResId)
    }
}
