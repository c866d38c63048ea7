/*
 * Shows text at a fixed 90 dip size in a loaded font on a fixed background, and sets its height to
 * the 90-dip value when the parent allows it. onMeasure lets TextView measure first and then
 * replaces only the height. setText wraps each incoming text in a BaselineShiftSpan that covers
 * the whole string.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import de.zalnolor.incontrol.helpers.dpToPx
import de.zalnolor.zuhauseplus.R
import fonts.FontLoader
import utils.setBackgroundColorRes

/**
 * Large text view with a fixed text size, a custom font and a baseline shifted down.
 */
class XXXLTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    companion object {
        /**
         * Serves both as the text size in dip and, through dpToPx, as the target view height.
         */
        private const val INITIALSIZE = 90.0f
    }

    /** Shifts the baseline of the text by [shift] pixels. */
    class BaselineShiftSpan(val shift: Int) : CharacterStyle() {
        /**
         * Overwrites any baseline shift already on the paint instead of adding to it.
         */
        override fun updateDrawState(paint: TextPaint) {
            paint.baselineShift = shift
        }
    }

    init {
        // The font is not loaded in the layout editor preview.
        if (!isInEditMode) {
            typeface = FontLoader.getFont(context, R.font.mark_ot_medium)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, INITIALSIZE)
        setBackgroundColorRes(R.color.warm_grey_100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Let the TextView do the basic work
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidthState = getMeasuredWidthAndState()
        var measuredHeightState = getMeasuredHeightAndState()
        // And add our touch
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> {
                val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)
                val desiredHeight = context.dpToPx(INITIALSIZE).toInt()
                // For example, if dpToPx gives 180 and the parent allows 200, the height becomes
                // 180; if the parent allows only 150, TextView's own measured height is kept.
                if (desiredHeight <= maxHeight) {
                    measuredHeightState = View.MeasureSpec.makeMeasureSpec(
                        desiredHeight, View.MeasureSpec.EXACTLY
                    )
                }
                setMeasuredDimension(measuredWidthState, measuredHeightState)
            }
            View.MeasureSpec.EXACTLY -> {
                setMeasuredDimension(measuredWidthState, measuredHeightState)
            }
            View.MeasureSpec.UNSPECIFIED -> {
                val desiredHeight = context.dpToPx(INITIALSIZE).toInt()
                setMeasuredDimension(
                    measuredWidthState,
                    View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        /**
         * This shifts the baseline of the text down.
         */
        val shift = context.dpToPx(-13f).toInt()
        // A null text becomes an empty builder, so the span is set on the range 0 to 0.
        val spannable = SpannableStringBuilder(text ?: "")
        spannable.setSpan(BaselineShiftSpan(shift), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        super.setText(spannable, type)
    }
}
