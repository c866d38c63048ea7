/*
 * Wraps a caller's callback for TextAppearance.fetchFont. A delivered typeface is first applied to
 * the stored paint, with weight adjustment and faked style, then forwarded. Failures are forwarded
 * unchanged and leave the paint as it was.
 */
package text.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.media.a_2;
import android.text.TextPaint;

public final class TextAppearanceFontCallback extends a_2 {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final a_2 callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, a_2 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void e(int i) {
        this.callback.e(i);
    }

    @Override
    public final void f(Typeface typeface, boolean z) {
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.f(typeface, z);
    }
}
