/*
 * Shows a single value in a large custom font by fixing the text size at 90dp and, when the parent
 * allows it, giving the view that same 90dp height. onMeasure first lets the TextView measure
 * itself and then replaces the height according to the parent's height mode. setText wraps every
 * incoming text in a span that moves the baseline up by 13dp, so the shift applies however the
 * text is set.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.i0_2
import de.zalnolor.zuhauseplus.R
import de.zalnolor.incontrol.helpers.dpToPx
import androidx.core.content.res.ResourcesCompat

/**
 * A TextView to be used when the user needs to see a single value in big font size.
 */
class XXXLTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    init {
        // The font is not loaded in the layout editor preview.
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.mark_ot_medium)
        }
        // This 90 matches the 90dp height that onMeasure enforces.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90.0F)
        i0_2.o0(this, R.color.warm_grey_100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These keep the measured-state bits from super, and the width is passed back unchanged in
        // every branch.
        val width = measuredWidthAndState
        val height = measuredHeightAndState

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            // For example, at density 3 the target is 270px: if the parent allows 300px the height
            // becomes 270, and if it allows 200px the height super measured is kept.
            MeasureSpec.AT_MOST -> {
                val parentSpecHeight = MeasureSpec.getSize(heightMeasureSpec)
                val desiredHeight = context.dpToPx(90.0F).toInt()

                if (desiredHeight <= parentSpecHeight) {
                    val enforceDesiredHeight = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
                    setMeasuredDimension(width, enforceDesiredHeight)
                } else {
                    setMeasuredDimension(width, height)
                }
            }
            // An exact parent height is kept as super measured it.
            MeasureSpec.EXACTLY -> {
                setMeasuredDimension(width, height)
            }
            // With no limit from the parent, the height is always the 90dp value, whatever the
            // text is.
            MeasureSpec.UNSPECIFIED -> {
                val desiredHeight = context.dpToPx(90.0F).toInt()
                val enforceDesiredHeight = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
                setMeasuredDimension(width, enforceDesiredHeight)
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        //The baseline where the text is measured is very low. Therefore we move the baseline up.
        //This span represents a style where the baseline is moved up
        val baselineShift = context.dpToPx(-13F).toInt()
        class BaselineShiftSpan(private val baselineShift: Int) : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.baselineShift = baselineShift
            }
        }

        // Null text becomes an empty builder, so the span covers zero characters.
        val spannable = SpannableStringBuilder(text ?: "")
        // With inclusive-exclusive, text inserted later at the start gets the shift, but text
        // added at the end does not.
        spannable.setSpan(BaselineShiftSpan(baselineShift), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        super.setText(spannable, type)
    }
}
