/*
 * Numeric counter entry: a rounded, bordered frame holding an edit text that shows a zero-padded
 * number, next to a fixed "X" label with an error-coloured background. The digit count (4 to 7)
 * and the starting value come from styled attributes. intDigits and counterValue keep each other
 * consistent. Every counterValue assignment rewrites the text with the text watcher detached, and
 * registered IndexListeners are notified only when the stored value changes. After each layout
 * change the digits are spread across the field's width with letter spacing.
 */
package de.zalnolor.incontrol.commonui.views

import de.zalnolor.incontrol.helpers.dpToPx
import de.zalnolor.incontrol.helpers.dpToFloat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.i0_2
import app.ui.common.IndexListener
import app.ui2.RoundedOutlineProvider
import app.ui3.MellaFenTextWatcher
import de.zalnolor.zuhauseplus.R
import androidx.core.content.res.ResourcesCompat
import kotlin.math.pow
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import androidx.core.content.ContextCompat

class MellaFenEditText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Starting at Int.MIN_VALUE makes the first assignment always count as a change. Values are
     * clamped to 4..7, e.g. 9 becomes 7 and 2 becomes 4.
     */
    var intDigits = Int.MIN_VALUE
        set(value) {
            val sanitizedValue = value.coerceIn(4, 7)
            if (field != sanitizedValue) {
                field = sanitizedValue
                invalidate()
                // Re-running the counterValue setter re-pads the value and, if needed, shortens it
                // for the new width.
                counterValue = counterValue
            }
        }

    var counterValue: Int = Int.MIN_VALUE
        set(value) {
            val sanitizedValue = when {
                // Zero and negative input become 0.
                value <= 0 -> 0
                else -> {
                    // Drop trailing digits until the value fits into intDigits digits
                    val maxCounterValue = getMaxCounterValue()
                    var reducedValue = value
                    // E.g. with 4 digits the limit is 9999, so 123456 becomes 12345 and then 1234.
                    while (reducedValue > maxCounterValue) reducedValue /= 10
                    reducedValue
                }
            }

            // Left-pads with zeros to the digit count, e.g. 42 with 5 digits gives "00042".
            val textValue = sanitizedValue.toString().padStart(intDigits, '0')
            editText.apply {
                // The watcher is detached around setText so this programmatic change does not
                // reach it. The cursor is then placed after the last digit.
                removeTextChangedListener(textWatcher)
                setText(textValue)
                setSelection(textValue.length)
                addTextChangedListener(textWatcher)
            }

            // The text is rewritten on every assignment, but listeners hear only of an actual
            // change of the stored value.
            if (field != sanitizedValue) {
                field = sanitizedValue
                listeners.forEach { it.onIndexChanged(sanitizedValue) }
            }
        }

    /**
     * Largest number with intDigits digits, e.g. 9,999,999 for 7. Since there are at most 7
     * digits, this fits in an Int.
     */
    private fun getMaxCounterValue(): Int = (10.0.pow(intDigits).toInt()) - 1

    private val textWatcher = MellaFenTextWatcher(this)
    private val editText: AppCompatEditText
    val listeners = mutableSetOf<IndexListener>()

    init {

        val typedArray = with(context) {
            obtainStyledAttributes(attrs, R.styleable.MellaFenEditText, 0, 0)
        }
        // Without these attributes the field has 7 digits and starts at 0.
        val digits = typedArray.getInteger(1, 7)
        val counterValue = typedArray.getInteger(0, 0)
        typedArray.recycle()

        val padding = context.dpToPx(6f)
        setPadding(padding, padding, padding, padding)

        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dpToFloat(12f)
            setColor(ContextCompat.getColor(context, R.color.light))
            setStroke(
                context.dpToPx(1f),
                ContextCompat.getColor(context, R.color.secondary)
            )
        }

        // Fixed 45 dp row clipped to a 7 dp rounded outline, so its children's corners are cut to
        // match.
        val linearLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.dpToPx(45f)
            )
            orientation = LinearLayout.HORIZONTAL
            outlineProvider = RoundedOutlineProvider(
                context.dpToFloat(7f)
            )
            clipToOutline = true
        }

        editText = AppCompatEditText(context, null).apply {
            // Zero width with weight 1 lets the edit text take all the width the 30 dp label
            // leaves.
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f,
            )

            val verticalPadding = context.dpToPx(6f)
            setPadding(0, verticalPadding, 0, verticalPadding)
            background = null
            textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            inputType = InputType.TYPE_CLASS_NUMBER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            i0_2.o0(this, R.color.dark)
            // The custom font is not loaded in the layout preview.
            if (!isInEditMode) typeface = ResourcesCompat.getFont(context, R.font.mark_ot_bold)
        }.also(linearLayout::addView)

        AppCompatTextView(
            ThemedContext(context, R.style.Enbw_Mobile_CounterDigit),
            null,
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                context.dpToPx(30f),
                ViewGroup.LayoutParams.MATCH_PARENT,
            ).apply {
                marginStart = context.resources.getDimensionPixelSize(R.dimen.half_margin)
            }
            setTextColor(ContextCompat.getColor(context, R.color.light))
            setBackgroundColor(ContextCompat.getColor(context, R.color.functional_error))
            text = "X"
        }.also(linearLayout::addView)

        addView(linearLayout)

        // intDigits is set first so the starting value is padded and limited by the configured
        // digit count. That assignment already runs the counterValue setter once on the initial
        // MIN_VALUE, which stores 0.
        this.intDigits = digits
        this.counterValue = counterValue
    }

    fun showKeyboard() {
        editText.requestFocus()
        context
            .getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Spacing is reset to 0 so measureText returns the natural width of intDigits zeros. The spare
     * width is split per digit and divided by the text size, because letter spacing is in ems.
     * E.g. a 300 px field with 210 px of digits and 7 digits gives 90 / 7 = 12 px, and 60 px text
     * gives 0.2.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            editText.setLetterSpacing(0f)
            val originalText = "0".repeat(intDigits)
            val digitsWidth = editText.paint.measureText(originalText).toInt()
            val remainingWidth = editText.measuredWidth - digitsWidth
            val widthPerDigit = remainingWidth / intDigits
            val letterSpacing = widthPerDigit.toFloat() / editText.textSize
            editText.setLetterSpacing(letterSpacing)
        }
    }

    /**
     * Reads and writes the description of the inner edit text rather than of this frame.
     */
    var editTextContentDescription: CharSequence
        get() = editText.contentDescription
        set(value) {
            editText.contentDescription = value
        }
}
