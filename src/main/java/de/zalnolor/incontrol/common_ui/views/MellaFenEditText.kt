/*
 * An editable counter field that shows a value zero-padded to intDigits digits, from 4 to 7,
 * spaced to fill its width, followed by a fixed X cell. counterValue clamps each value, rewrites
 * the text with the CounterTextWatcher detached and notifies counterListeners of real changes. The
 * init block builds the rounded frame and both cells, then applies intDigits before counterValue.
 * onLayout recomputes the digit spacing whenever the bounds change.
 */
package de.zalnolor.incontrol.common_ui.views

import aa.setTextColorRes

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.IntRange
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import de.zalnolor.incontrol.helpers.dpToFloat
import de.zalnolor.incontrol.helpers.dpToPx
import de.zalnolor.zuhauseplus.R

import jh.CounterListener

import kotlin.math.pow

import lh.RoundedOutlineProvider

import mh.CounterTextWatcher

class MellaFenEditText(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val editText: AppCompatEditText

    /**
     * Starts at Int.MIN_VALUE, so the first assignment in init always counts as a change. Values
     * outside 4..7 are clamped, so 9 becomes 7.
     */
    @IntRange(from = 4, to = 7)
    var intDigits = Int.MIN_VALUE
        set(value) {
            val new = value.coerceIn(4, 7)
            if (field != new) {
                field = new
                invalidate()
                counterValue = counterValue // clamp to new range
            }
        }

    @IntRange(from = 0)
    var counterValue = Int.MIN_VALUE
        set(value) {
            // Zero and negative values become 0. Larger values lose trailing digits until they
            // fit: with 4 digits (max 9999), 123456 becomes 12345 and then 1234.
            val clamped = if (value <= 0) {
                0
            } else {
                val maxValue = getMaxCounterValue()
                var clampedValue = value
                while (clampedValue > maxValue) {
                    clampedValue /= 10
                }
                clampedValue
            }

            // The text is rewritten on every set, even when the value is unchanged, and the cursor
            // moves to the end. The watcher is detached meanwhile, so this programmatic change is
            // not reported to it.
            val textValue = clamped.toString().padStart(intDigits, '0')
            editText.removeTextChangedListener(textWatcher)
            editText.setText(textValue)
            editText.setSelection(textValue.length)
            editText.addTextChangedListener(textWatcher)

            // Listeners hear only real changes, and only after the text is updated.
            if (field != clamped) {
                field = clamped
                counterListeners.forEach { listener -> listener.onValueChanged(clamped) }
            }
        }

    /**
     * Declared before the init block, so the watcher and the listener set exist when init assigns
     * counterValue.
     */
    private val textWatcher = CounterTextWatcher(this)
    val counterListeners = mutableSetOf<CounterListener>()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MellaFenEditText)
        // Missing attributes default to 7 digits and a value of 0.
        @IntRange(from = 4, to = 7) val inputIntDigits = ta.getInteger(R.styleable.MellaFenEditText_intDigits, 7)
        @IntRange(from = 0) val inputCounterValue = ta.getInteger(R.styleable.MellaFenEditText_counterValue, 0)
        ta.recycle()

        val padding = context.dpToPx(6f)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dpToFloat(12f)
            setColor(ContextCompat.getColor(context, R.color.light))
            setStroke(
                context.dpToPx(1f),
                ContextCompat.getColor(context, R.color.accent_2)
            )
        }

        val container = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(45f))
            orientation = LinearLayout.HORIZONTAL
            outlineProvider = RoundedOutlineProvider(context.dpToFloat(7f))
            clipToOutline = true
        }

        editText = AppCompatEditText(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            val padding = context.dpToPx(6f)
            setPadding(0, padding, 0, padding)
            setBackground(null)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            inputType = InputType.TYPE_CLASS_NUMBER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            setTextColorRes(R.color.dark)
            if (!isInEditMode) {
                typeface = ResourcesCompat.getFont(context, R.font.mark_ot_bold)
            }
        }
        container.addView(editText)

        // A fixed 30 dp cell showing X in light text on the error color follows the digits.
        container.addView(AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_CounterDigit)).apply {
            layoutParams = LinearLayout.LayoutParams(context.dpToPx(30f), LayoutParams.MATCH_PARENT).apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.half_margin)
            }
            setTextColor(ContextCompat.getColor(context, R.color.light))
            setBackgroundColor(ContextCompat.getColor(context, R.color.functional_error))
            text = "X"
        })
        addView(container)

        // intDigits must be set before counterValue, because the maximum value and the zero
        // padding both depend on it.
        this.intDigits = inputIntDigits
        this.counterValue = inputCounterValue
    }

    /**
     * 4 digits give 9999 and 7 digits give 9999999, both well within Int.
     */
    private fun getMaxCounterValue(): Int = 10.0.pow(intDigits).toInt() - 1

    fun showKeyboard() {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Spacing is reset to 0 first so the zeros are measured without it. With 7 digits, a 300
        // px field, zeros measuring 140 px and 80 px text, each digit gets (300 - 140) / 7 = 22
        // px, set as 22 / 80 = 0.275 em.
        if (changed) {
            editText.letterSpacing = 0f
            val digits = "0".repeat(intDigits)
            val digitsWidth = editText.paint.measureText(digits).toInt()
            val digitWidth = (editText.measuredWidth - digitsWidth) / intDigits
            editText.letterSpacing = digitWidth.toFloat() / editText.textSize
        }
    }
}
