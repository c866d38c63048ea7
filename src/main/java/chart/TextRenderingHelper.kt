package chart

import android.graphics.Paint
import android.text.TextPaint

/**
 * Text settings of the chart's labels.
 */
object TextRenderingHelper {

    /**
     * The paint adds no hyphen of its own at the line ends, so the label layout's full
     * hyphenation decides where a word is broken (API 29 and later).
     */
    fun applyHyphenation(paint: TextPaint) {
        paint.startHyphenEdit = Paint.START_HYPHEN_EDIT_NO_EDIT
        paint.endHyphenEdit = Paint.END_HYPHEN_EDIT_NO_EDIT
    }
}
