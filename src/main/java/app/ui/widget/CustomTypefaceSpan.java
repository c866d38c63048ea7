/*
 * Renders a span of text in a font that is loaded once, from a resource id, when the span is
 * built.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

public final class CustomTypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(Context context, int fontResId) {
        this.typeface = ResourcesCompat.getFont(context, fontResId);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The typeface is applied in both the draw and the measure state, so measured widths match
        // what is painted. OR-ing in bit 128 keeps every flag already set.
        textPaint.setTypeface(this.typeface);
        textPaint.setFlags(textPaint.getFlags() | 128);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(this.typeface);
        textPaint.setFlags(textPaint.getFlags() | 128);
    }
}
