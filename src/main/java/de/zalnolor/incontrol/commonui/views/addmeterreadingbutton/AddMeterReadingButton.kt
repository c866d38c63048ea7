/*
 * Wraps one inflated button that callers set up through configure, which applies the label,
 * enabled state, click action and accessibility text in one pass. configureForEnterReading calls
 * configure with a fixed label resource.
 */
package de.zalnolor.incontrol.commonui.views.addmeterreadingbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.setOptionalClickListener
import app.databinding.SingleButtonBinding2
import de.zalnolor.zuhauseplus.R

class AddMeterReadingButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val submitButton: Button

    companion object {
        const val initialValue = 0
        const val INIT_MARKER = 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The inflated layout is attached to this view, and only its button is kept.
        val view = SingleButtonBinding2.inflate(inflater, this, true)

        submitButton = view.submitMeterReadingButton
    }

    fun configure(
        @StringRes buttonTextResource: Int,
        onSubmit: Runnable?,
        isEnabled: Boolean,
        accessibilityLabel: CharSequence?
    ) {
        with(submitButton) {
            // The button stays hidden while it is updated, and the new accessibility label is set
            // only after it is shown again.
            visibility = View.INVISIBLE
            contentDescription = null
            setText(buttonTextResource)
            this.isEnabled = isEnabled
            // A null onSubmit leaves any listener set earlier in place, because nothing is
            // replaced here.
            if (onSubmit != null) {
                setOptionalClickListener { onSubmit.run() }
            }
            visibility = View.VISIBLE
            // set description for accessibility
            contentDescription = accessibilityLabel
        }
    }

    fun configureForEnterReading(onSubmit: Runnable?, isEnabled: Boolean, inProgress: Boolean, accessibilityLabel: CharSequence?) {
        // Its inProgress argument is not passed on to configure.
        return configure(R.string.button_label_enter_new_meter_reading, onSubmit, isEnabled, accessibilityLabel)
    }
}
