/*
 * Styles a text range as a link: medium font, 16sp size, underline and the primary color. Font and
 * size are resolved once when the span is built, while the color is looked up on every draw.
 */
package app.ui.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import de.zalnolor.zuhauseplus.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat

class LinkStyleSpan(private val context: Context) : MetricAffectingSpan() {

    private val typeface = ResourcesCompat.getFont(context, R.font.mark_ot_medium)

    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        16f,
        context.resources.displayMetrics
    )

    override fun updateDrawState(tp: TextPaint) {
        tp.run {
            typeface = this@LinkStyleSpan.typeface
            textSize = this@LinkStyleSpan.textSize
            isUnderlineText = true
            color = ContextCompat.getColor(context, R.color.primary)
        }
    }

    /**
     * Sets font and size during measurement too, so layout reserves the width the drawn text
     * needs.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.run {
            typeface = this@LinkStyleSpan.typeface
            textSize = this@LinkStyleSpan.textSize
        }
    }

}
