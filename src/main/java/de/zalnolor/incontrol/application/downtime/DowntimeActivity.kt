/*
 * Shows a full-screen downtime notice whose title and description come from intent extras, with a
 * button that closes the activity.
 */
package de.zalnolor.incontrol.application.downtime

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonsBinding
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R

@AndroidEntryPoint
class DowntimeActivity : Hilt_DowntimeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ButtonsBinding>(this, R.layout.activity_downtime)
        // Either extra may be missing. A null title leaves the title text empty.
        val title = intent.getStringExtra("arg_title")
        val description = intent.getStringExtra("arg_description")
        binding.titleText.text = title
        binding.descriptionText.apply {
            // The description is only replaced when the extra is present, so otherwise the text
            // defined in the layout stays.
            if (description != null) {
                text = description
            }
        }
        binding.actionButton.setOnClickListener { finish() }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
