/*
 * Shows a counter value as a row of single-digit cells followed by a fixed "X" cell, inside a
 * rounded, padded frame. The X cell is added first in init, and digit cells are always inserted in
 * front of it, so it stays last at index intDigits while the digits fill indexes 0 until
 * intDigits. Setting intDigits adds or removes cells and then reapplies counterValue, which clamps
 * the value to the new width and writes one zero-padded character per cell. init must set
 * intDigits before counterValue, because the counter writes into the cells that intDigits creates.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import de.zalnolor.zuhauseplus.R
import de.zalnolor.incontrol.helpers.dpToPx
import de.zalnolor.incontrol.helpers.dpToFloat
import kotlin.math.pow
import app.ui2.RoundedOutlineProvider

class MellaFenTextView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Largest value that fits the digit count; for example, 5 digits give 99999.
     */
    private val maxCounterValue: Int get() = 10.0.pow(intDigits).toInt() - 1

    private val digitsContainer: LinearLayout

    var intDigits = Int.MIN_VALUE
        set(value) {
            // Counts outside 4 to 7 are clamped, so 9 becomes 7.
            val newValue = value.coerceIn(4, 7)
            if (field == value) return
            field = newValue

            // One cell more than the digit count, to leave room for the X cell.
            val oneMore = newValue + 1
            // Surplus cells come off the left end, so the X cell on the right survives; shrinking
            // from 7 to 5 removes the two leftmost of eight cells.
            while (digitsContainer.childCount > oneMore) digitsContainer.removeViewAt(0)
            while (digitsContainer.childCount < oneMore) {
                val digitView = AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_CounterDigit))
                digitView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                    marginEnd = digitView.context.dpToPx(3f)
                }
                digitView.setBackgroundColor(ContextCompat.getColor(digitView.context, R.color.light))
                digitView.text = "0"
                // Index 0 puts each new digit in front, keeping the X cell last.
                digitsContainer.addView(digitView, 0)
            }
            // Re-applies the current value so it is clamped to the new maxCounterValue.
            counterValue = counterValue
        }

    /**
     * Int.MIN_VALUE never equals a clamped value, so the first assignment always writes the cells.
     */
    var counterValue = Int.MIN_VALUE
        set(value) {
            // Out-of-range values are clamped to 0 or maxCounterValue rather than rejected.
            val newValue = value.coerceIn(0, maxCounterValue)
            // An unchanged value skips rewriting the cells.
            if (field == newValue) return
            field = newValue

            val valueString = newValue.toString()
            // Because the value fits in intDigits, the string has exactly intDigits characters;
            // for example, 42 with 5 digits gives "00042". The loop therefore writes only the
            // digit cells and never reaches the X cell.
            val digitsString = valueString.padStart(intDigits, '0')
            var digitIndex = 0
            for (c in digitsString.toCharArray()) {
                val digitView = digitsContainer.getChildAt(digitIndex++) as AppCompatTextView
                digitView.text = c.toString()
            }
        }

    init {
        val styleable =
            context.obtainStyledAttributes(attrs, R.styleable.MellaFenTextView, 0, 0)
        // Without attributes, the counter shows 7 digits and the value 0.
        val digits = styleable.getInteger(1, 7)
        val defaultValue =
            styleable.getInteger(0, 0)
        styleable.recycle()

        // setup frame view

        val padding = context.dpToPx(6f)
        setPadding(padding, padding, padding, padding)

        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dpToFloat(12f)
            setStroke(context.dpToPx(1f), ContextCompat.getColor(context, R.color.light))
            setColor(ContextCompat.getColor(context, R.color.warm_grey_20))
        }
        background = backgroundDrawable

        // setup digits container view

        digitsContainer = LinearLayout(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(45f))
            orientation = LinearLayout.HORIZONTAL
            outlineProvider = RoundedOutlineProvider(context.dpToFloat(7f))
            // Children are clipped to the rounded outline, so the cells follow the container's
            // corners.
            clipToOutline = true

            // add special "X" digit

            addView(AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_CounterDigit)).apply {
                // The X cell has a fixed width of 30 dp, while the digit cells share the rest by
                // weight.
                layoutParams = LinearLayout.LayoutParams(context.dpToPx(30f), LayoutParams.MATCH_PARENT)
                setTextColor(ContextCompat.getColor(context, R.color.light))
                setBackgroundColor(ContextCompat.getColor(context, R.color.functional_error))
                text = "X"
            })
        }
        addView(digitsContainer)
        intDigits = digits
        counterValue = defaultValue
    }
}
