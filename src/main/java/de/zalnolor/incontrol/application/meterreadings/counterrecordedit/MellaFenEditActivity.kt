/*
 * Hosts the edit screen for one counter value and turns view model events into an activity result
 * or a keyboard request. onCreate starts the enter transition and, after a delay, sets the view
 * model's isReady. The isReady setter posts FinishActivityScreenObject back to onEvent, which
 * opens the keyboard. The other two events finish the screen.
 */
package de.zalnolor.incontrol.application.meterreadings.counterrecordedit

import android.content.Intent
import android.os.Bundle
import android.view.View
import mellafen.MellaFenEditEvent
import mellafen.MellaFenEditScreenObject
import mellafen.FinishActivityScreenObject
import mellafen.FinishActivityWithResult
import mellafen.MellaFenEditArguments
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MellaFenEditBinding
import de.zalnolor.zuhauseplus.R

@AndroidEntryPoint
class MellaFenEditActivity: Hilt_MellaFenEditActivity<MellaFenEditArguments, MellaFenEditBinding, MellaFenEditEvent, MellaFenEditActivityViewModel>() {

    override fun createArgs(): MellaFenEditArguments {
        // The screen has no default arguments, so it must be started with its arguments, or this
        // throws.
        throw IllegalArgumentException("Screen arguments are required")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)

        super.onCreate(savedInstanceState)

        val shortAnimationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)
        val contentView = requireViewById<View>(android.R.id.content)

        // The delay is the medium animation time plus 100 ms, so 400 becomes 500 ms, and the
        // keyboard opens after the enter animation.
        contentView.postDelayed({ viewModel.isReady = true }, shortAnimationDuration + 100L)
    }

    override fun onEvent(event: MellaFenEditEvent) {
        when (val e = event) {
            is MellaFenEditScreenObject -> {
                // A MellaFenEditScreenObject ends the screen as cancelled, with no result
                // data.
                setResult(RESULT_CANCELED, null)
                finish()
            }
            is FinishActivityWithResult -> {
                val data = Intent()
                // The caller reads the edited value from the "mellaFenValue" extra.
                data.putExtra("mellaFenValue", e.mellaFenValue)
                setResult(RESULT_OK, data)
                finish()
            }
            is FinishActivityScreenObject -> {
                currentBinding.editText.showKeyboard()
            }
        }
    }
}
