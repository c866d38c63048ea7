/*
 * Dialog that tells the user their meter readings are outdated, naming the latest reading date
 * passed in the bundle, and forwards the positive button to a replaceable action.
 */
package de.zalnolor.incontrol.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.i0_2
import app.databinding.ButtonBarBinding
import de.zalnolor.zuhauseplus.R
import formatting.toShortFormatString
import dialog.handlers.OutdatedReadingsRunnable
import java.time.LocalDate

class DialogMeterReadingsOutdated(context: Context) : DialogDefaultView(context) {

    private lateinit var binding: ButtonBarBinding
    /**
     * The click lambda reads this field when tapped, so a replacement set after attachActivity is
     * still used.
     */
    var outdatedButtonClickListener: Runnable = OutdatedReadingsRunnable()

    override fun attachActivity(parent: Activity, bundle: Bundle?) {
        super.attachActivity(parent, bundle)

        binding = ButtonBarBinding.inflate(parent.layoutInflater, this, true)

        // The bundle is required and must hold the date as ISO-8601 text (yyyy-MM-dd); a null
        // bundle or missing or malformed text throws.
        val latestMeterReadingDate: LocalDate = LocalDate
            .parse(bundle!!.getString("latestMeterReadingDate"))

        val text = parent.getString(R.string.meter_readings_outdated_description,
            latestMeterReadingDate.toShortFormatString())

        i0_2.l0(binding.outdatedDescription, text)

        binding.closeButton.setOnClickListener(closeDialogHandler)
        binding.positiveButton.setOnClickListener { outdatedButtonClickListener.run() }
    }
}
