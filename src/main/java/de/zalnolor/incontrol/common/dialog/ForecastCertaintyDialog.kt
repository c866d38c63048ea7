/*
 * Dialog explaining why a forecast is uncertain and offering to turn on a reminder. attachActivity
 * reads the certainty name and reminder flag from the bundle, picks title and body texts from
 * them, then sets up one or two action buttons. Callers must assign onClickEnableReminder and
 * onClickClose before any tap, because the click lambdas read these lateinit fields at click time.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bundles.getBundleValue
import de.zalnolor.zuhauseplus.R
import app.databinding.CertaintyDialogBaseBinding
import app.prognosis3.ForecastCertainty
import app.ui2.setOptionalClickListener

class ForecastCertaintyDialog(context: Context) : DialogDefaultView(context, null, 0, 0) {

    private lateinit var binding: CertaintyDialogBaseBinding
    private lateinit var certainty: ForecastCertainty
    private var reminderEnabled: Boolean = false

    lateinit var onClickEnableReminder: Runnable
    lateinit var onClickClose: Runnable

    override fun attachActivity(parent: Activity, bundle: Bundle?) {
        super.attachActivity(parent, bundle)
        binding = CertaintyDialogBaseBinding.inflate(LayoutInflater.from(context), this, true)

        // The certainty is stored as the enum constant's name; a missing value fails
        // requireNotNull and an unknown name makes valueOf throw.
        certainty = (requireNotNull(bundle.getBundleValue("certainty")) as String)
                .let { ForecastCertainty.valueOf(it) }

        // The value must be a Boolean; any other type throws ClassCastException.
        reminderEnabled = requireNotNull(bundle.getBundleValue("reminderEnabled")) as Boolean

        val title = when (certainty) {
            // Only uncertain forecasts are supported here; opening the dialog with CERTAIN throws.
            ForecastCertainty.CERTAIN -> throw IllegalStateException()
            ForecastCertainty.UNCERTAIN_TOO_LITTLE_INSIGHT -> R.string.dialog_forecast_certainty_body_1_too_little_insight
            ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS -> R.string.dialog_forecast_certainty_body_1_too_few_meter_readings
            ForecastCertainty.UNCERTAIN_UNKNOWN -> R.string.dialog_forecast_certainty_body_1_unknown
        }

        binding.titleText.setText(title)

        val body = if (reminderEnabled) {
            R.string.dialog_forecast_certainty_body_2_reminder_enabled
        } else {
            R.string.dialog_forecast_certainty_body_2_reminder_disabled
        }

        binding.bodyText.setText(body)

        // Without a reminder both buttons show: secondary declines, primary enables the reminder.
        if (!reminderEnabled) {
            binding.certaintySecondary.text = parent.getString(R.string.dialog_forecast_certainty_action_reminder_no)
            binding.certaintySecondary.setOptionalClickListener { onClickClose.run() }

            binding.certaintyPrimary.visibility = View.VISIBLE
            binding.certaintyPrimary.text = parent.getString(R.string.dialog_forecast_certainty_action_reminder_yes)
            binding.certaintyPrimary.setOptionalClickListener { onClickEnableReminder.run() }
        } else {
            binding.certaintySecondary.text = parent.getString(R.string.dialog_forecast_certainty_action_basic)
            binding.certaintySecondary.setOptionalClickListener { onClickClose.run() }

            // With the reminder already on, the primary button is hidden and its listener cleared,
            // leaving only close actions.
            binding.certaintyPrimary.visibility = View.GONE
            binding.certaintyPrimary.setOptionalClickListener(null)
        }

        binding.certaintyClose.setOptionalClickListener { onClickClose.run() }
    }
}
