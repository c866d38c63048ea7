/*
 * A seek bar listener for a score scale that redraws the thumb for each value, shows every option
 * label except the selected one, and passes the score as a string to the survey dialog.
 */
package app.ui3

import android.view.View
import android.widget.SeekBar
import androidx.core.view.children

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog
import de.zalnolor.incontrol.commonui.views.NpsScale

class NpsSeekBarListener(private val scale: NpsScale) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // A new thumb drawable is built for every progress change, including changes not made by
        // the user.
        seekBar.thumb = scale.createThumbDrawable(progress)
        val scoreListener = scale.scoreListener
        if (scoreListener != null) {
            // The score listener is cast to NpsSurveyDialog, so a listener of any other type
            // throws ClassCastException here.
            val dialog = scoreListener as NpsSurveyDialog
            dialog.score = progress.toString()
            dialog.onScoreChanged()
        }
        // the option label under the thumb is hidden, all others are shown
        scale.binding.rootLayout.children.forEachIndexed { i, view ->
            view.visibility = if (i == progress) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // When a touch starts, the thumb becomes fully opaque and the dialog's score is reset to
        // "0".
        scale.binding.seekBar.thumb.alpha = 255
        val scoreListener = scale.scoreListener
        if (scoreListener != null) {
            val dialog = scoreListener as NpsSurveyDialog
            dialog.score = "0"
            dialog.onScoreChanged()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
