// Stand-in for the Quatato feedback SDK's font icons of a text view (the SDK is not served; its
// files in the tree call it with the shrunk member names kept here): e(position, glyph, typeface)
// sets a compound drawable that draws the glyph at a position (0 left, 1 top, 2 right, 3 bottom),
// d(position, colour) colours it; k is the icon typeface.
package com.quatato.android.infrastructure.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class FontIconDrawableTextView {
    public final TextView view;
    public Typeface k = Typeface.DEFAULT;
    public final GlyphDrawable[] icons = new GlyphDrawable[4];

    public FontIconDrawableTextView(TextView view) {
        this.view = view;
    }

    public void e(int position, String glyph, Typeface typeface) {
        GlyphDrawable icon = new GlyphDrawable(glyph, typeface, view.getTextSize(), view.getCurrentTextColor());
        icons[position] = icon;
        apply();
    }

    public void d(int position, int color) {
        if (icons[position] != null) {
            icons[position].paint.setColor(color);
            icons[position].invalidateSelf();
        }
    }

    public void apply() {
        view.setCompoundDrawablesWithIntrinsicBounds(icons[0], icons[1], icons[2], icons[3]);
    }

    /** Draws one glyph of a typeface. */
    public static final class GlyphDrawable extends Drawable {
        public final String glyph;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GlyphDrawable(String glyph, Typeface typeface, float size, int color) {
            this.glyph = glyph;
            paint.setTypeface(typeface);
            paint.setTextSize(size);
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(paint.measureText(glyph));
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) Math.ceil(paint.getTextSize());
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawText(glyph, getBounds().exactCenterX(), getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
