/*
 * Indents each line of a text span by an icon's width plus padding, and draws the icon in that
 * margin on the span's first line.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class IconLeadingMarginSpan implements LeadingMarginSpan {

    public final Drawable drawable;

    public int padding;

    public IconLeadingMarginSpan(Drawable drawable, int padding) {
        this.drawable = drawable;
        this.padding = padding;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // draw the icon only on the first line of the span, vertically centred on that line
        if (((Spanned) text).getSpanStart(this) == start) {
            // Saving and restoring the canvas keeps the vertical shift from moving anything drawn
            // afterwards.
            canvas.save();
            // The shift is taken from the layout's line index 1. For example, a top of 60, a
            // descent of 10 and a 24-pixel icon give (60 − 10) × 0.5 − 12 = 13 pixels down.
            canvas.translate(0, (float) (((layout.getLineTop(1) - layout.getLineDescent(1)) * 0.5d) - (this.drawable.getIntrinsicHeight() * 0.5d)));
            Drawable drawable = this.drawable;
            drawable.setBounds(x, top, drawable.getIntrinsicWidth() + x, this.drawable.getIntrinsicHeight() + top);
            this.drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Every line gets this margin, not only the first; for example, a 24-pixel icon with
        // padding 8 indents each line by 32.
        return this.drawable.getIntrinsicWidth() + 0 + this.padding;
    }
}
