/*
 * Shows two images chosen by digit counts. setIntegerDigits puts one of four vorkomma drawables
 * into decimalDigitsView, and setDecimalDigits puts one of four nachkomma drawables into
 * integerDigitsView or hides that view.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.DigitsBaseBinding
import de.zalnolor.zuhauseplus.R

class DigitalDisplay(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0) {

    private val binding: DigitsBaseBinding

    init {
        binding = DigitsBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setIntegerDigits(integerDigits: Int) {
        binding.decimalDigitsView.setImageResource(
            when (integerDigits.coerceIn(4, 7)) {
                4 -> R.drawable.vorkomma_4
                5 -> R.drawable.vorkomma_5
                6 -> R.drawable.vorkomma_6
                7 -> R.drawable.vorkomma_7
                else -> throw AssertionError()
            }
        )
    }

    fun setDecimalDigits(decimalDigits: Int) {
        // Zero or negative counts hide the view, and counts above 4 show nachkomma_4.
        when (decimalDigits.coerceIn(0, 4)) {
            0 -> binding.integerDigitsView.isGone = true
            else -> {
                // Made visible again because an earlier zero count may have hidden it.
                binding.integerDigitsView.isVisible = true
                binding.integerDigitsView.setImageResource(
                    when (decimalDigits.coerceIn(0, 4)) {
                        1 -> R.drawable.nachkomma_1
                        2 -> R.drawable.nachkomma_2
                        3 -> R.drawable.nachkomma_3
                        4 -> R.drawable.nachkomma_4
                        else -> throw AssertionError()
                    }
                )
            }
        }
    }
}
