/*
 * A read-only counter display that shows each digit of a zero-padded value in its own cell,
 * followed by a fixed X cell. Setting intDigits adds or removes leading digit cells so the row
 * always holds intDigits + 1 cells. It then reassigns counterValue, which clamps the value into
 * range and rewrites the cells only when the value changes.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.IntRange
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import de.zalnolor.incontrol.helpers.dpToFloat
import de.zalnolor.incontrol.helpers.dpToPx
import de.zalnolor.zuhauseplus.R

import kotlin.math.pow

import lh.RoundedOutlineProvider

class MellaFenTextView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val digitContainer: LinearLayout

    @IntRange(from = 4, to = 7)
    var intDigits = Int.MIN_VALUE
        set(value) {
            val new = value.coerceIn(4, 7)
            if (field != value) {
                field = new
                // Cells are removed and inserted at index 0, so the X cell always stays last.
                while (digitContainer.childCount > new + 1) {
                    digitContainer.removeViewAt(0)
                }
                while (digitContainer.childCount < new + 1) {
                    val digit = AppCompatTextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Enbw_Mobile_CounterDigit
                        )
                    ).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            LayoutParams.MATCH_PARENT, 1f
                        ).apply {
                            marginEnd = context.dpToPx(3f)
                        }
                        setBackgroundColor(ContextCompat.getColor(context, R.color.light))
                        text = "0"
                    }
                    // Each new leading cell shows 0, which is correct for a value that still fits:
                    // growing from 4 to 5 digits turns 0012 into 00012 without rewriting any cell.
                    digitContainer.addView(digit, 0)
                }
                counterValue = counterValue // clamp to new range
            }
        }

    @IntRange(from = 0)
    var counterValue = Int.MIN_VALUE
        set(value) {
            val maxValue = getMaxCounterValue()
            // Unlike the edit field, values that are too large saturate: with 4 digits, 123456
            // shows as 9999. Negative values show as 0.
            val clamped = value.coerceIn(0, maxValue)
            // The padded string has exactly intDigits characters, so character i fills digit cell
            // i and the X cell is never touched.
            if (field != clamped) {
                field = clamped
                val textValue = clamped.toString().padStart(intDigits, '0')
                textValue.forEachIndexed { index, c ->
                    (digitContainer.getChildAt(index) as AppCompatTextView).text = c.toString()
                }
            }
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MellaFenTextView)
        @IntRange(from = 4, to = 7) val inputIntDigits = ta.getInteger(R.styleable.MellaFenTextView_intDigits, 7)
        @IntRange(from = 0) val inputCounterValue = ta.getInteger(R.styleable.MellaFenTextView_counterValue, 0)
        ta.recycle()

        val padding = context.dpToPx(6f)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dpToFloat(12f)
            setStroke(
                context.dpToPx(1f),
                ContextCompat.getColor(context, R.color.light)
            )
            setColor(ContextCompat.getColor(context, R.color.warm_grey_20))
        }

        // Starts with only the X cell. The digit cells are placed in front of it when intDigits is
        // first set below.
        digitContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(45f))
            orientation = LinearLayout.HORIZONTAL
            outlineProvider = RoundedOutlineProvider(context.dpToFloat(7f))
            clipToOutline = true

            addView(AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_CounterDigit)).apply {
                layoutParams = LinearLayout.LayoutParams(context.dpToPx(30f), LayoutParams.MATCH_PARENT)
                setTextColor(ContextCompat.getColor(context, R.color.light))
                setBackgroundColor(ContextCompat.getColor(context, R.color.functional_error))
                text = "X"
            })
        }
        addView(digitContainer)

        // intDigits comes first so the digit cells exist and the maximum is known when
        // counterValue fills them.
        this.intDigits = inputIntDigits
        this.counterValue = inputCounterValue
    }

    private fun getMaxCounterValue(): Int = 10.0.pow(intDigits).toInt() - 1
}
