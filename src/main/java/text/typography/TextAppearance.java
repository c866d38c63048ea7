/*
 * Reads a text appearance style's size, colors, typeface, shadow and letter spacing once at
 * construction and applies them to a TextPaint. The typeface comes from one of three sources: a
 * font resource loaded blocking when it is available at once, a family name or typeface index as
 * fallback, or an asynchronous font load whose result reaches the paint through
 * TextAppearanceFontCallback. typeface and typefaceLoaded are shared state: once typefaceLoaded is
 * set, loadTypeface returns the cached typeface and fetchFont reports it immediately.
 */
package text.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.media.a_2;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.view.ViewCompat;

import app.util.StyleableAttrs;
import fonts.FontResourceLoader;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontFamilyResId;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Pixel size read as a dimension from the style; 0 when unset.
     */
    public float textSize;
    public final int textStyle;
    public Typeface typeface;
    /**
     * Read with default 1, so an unset value yields sans serif in createTypeface.
     */
    public final int typefaceIndex;
    public final boolean hasLetterSpacing;
    /**
     * Also set after failures, so once true no further font load is attempted.
     */
    public boolean typefaceLoaded = false;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;

    public final void applyFontToPaint(Context context, TextPaint textPaint, a_2 callback) {
        // When the font resource resolves at once, it is applied directly and the given callback
        // is never invoked.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        // Otherwise a fallback typeface is painted now and replaced when fetchFont delivers, so
        // the text can be drawn before the font arrives.
        createTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFont(context, new TextAppearanceFontCallback(this, context, textPaint, callback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // Null from the weight adjustment means the given typeface is kept.
        Typeface applyFontWeightAdjustment = FontWeightCompat.applyFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (applyFontWeightAdjustment != null) {
            typeface = applyFontWeightAdjustment;
        }
        textPaint.setTypeface(typeface);
        // Fake the requested style bits that the typeface itself does not provide.
        int style = this.textStyle & (~typeface.getStyle());
        // Example: textStyle 3 (bold and italic) on a bold typeface leaves bit 2, so only the
        // -0.25 skew is faked, not bold.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defines it; otherwise the paint keeps its own
        // value.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void createTypeface() {
        String family;
        // A named family takes priority, and only when no typeface has been set yet.
        if (this.typeface == null && (family = this.fontFamily) != null) {
            this.typeface = Typeface.create(family, this.textStyle);
        }
        // Index mapping: 1 sans serif, 2 serif, 3 monospace, anything else the default; the style
        // bits are applied afterwards.
        if (this.typeface == null) {
            int i2 = this.typefaceIndex;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        if (this.typefaceLoaded) {
            return this.typeface;
        }
        // Restricted contexts skip loading; any exception is swallowed and createTypeface supplies
        // the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loadBlocking = FontResourceLoader.loadBlocking(context, this.fontFamilyResId);
                this.typeface = loadBlocking;
                if (loadBlocking != null) {
                    this.typeface = Typeface.create(loadBlocking, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        createTypeface();
        // Marked loaded whether or not the resource loaded, so later calls return the cached
        // result.
        this.typefaceLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, final a_2 listener) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            createTypeface();
        }
        int i = this.fontFamilyResId;
        // A zero resource ID leaves nothing to fetch, so the fallback counts as final.
        if (i == 0) {
            this.typefaceLoaded = true;
        }
        if (this.typefaceLoaded) {
            // The true flag marks a synchronous delivery; the loader's callback passes false.
            listener.f(this.typeface, true);
            return;
        }
        try {
            FontResourceLoader.FontCallback callback = new FontResourceLoader.FontCallback() {
                @Override
                public final void onFailed(int i2) {
                    // Failures also mark the typeface loaded, so the fallback stays and no retry
                    // happens.
                    TextAppearance.this.typefaceLoaded = true;
                    listener.e(i2);
                }

                @Override
                public final void onFontLoaded(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.typefaceLoaded = true;
                    listener.f(TextAppearance.this.typeface, false);
                }
            };
            ThreadLocal<TypedValue> threadLocal = FontResourceLoader.valueCache;
            // Failure codes passed on: -4 for a restricted context, 1 for a missing resource, -3
            // for any other exception.
            if (context.isRestricted()) {
                callback.onError(-4);
            } else {
                FontResourceLoader.loadFont(context, i, new TypedValue(), 0, callback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.typefaceLoaded = true;
            listener.e(1);
        } catch (Exception unused2) {
            this.typefaceLoaded = true;
            listener.e(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        if (this.fontFamilyResId != 0) {
            ThreadLocal<TypedValue> threadLocal = FontResourceLoader.valueCache;
            if (!context.isRestricted()) {
                // Asks the loader with no callback and true as the last flag; a non-null result
                // means the font resolved right away.
                typeface = FontResourceLoader.loadFont(context, this.fontFamilyResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public TextAppearance(Context context, int i) {
        // Indices refer to StyleableAttrs.TEXT_APPEARANCE_ATTRS. The array is recycled after
        // reading and must not be used again.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableAttrs.TEXT_APPEARANCE_ATTRS);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = TypedArrayResolver.getColorStateList(context, obtainStyledAttributes, 3);
        TypedArrayResolver.getColorStateList(context, obtainStyledAttributes, 4);
        TypedArrayResolver.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // The attribute at index 12 takes priority over index 10 for both the font resource ID and
        // the family name.
        int i2 = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = TypedArrayResolver.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleableAttrs.LINE_HEIGHT_ATTRS);
        // Letter spacing comes from a second array at index 0; hasValue records whether the style
        // set it at all.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void applyTextAppearance(Context context, TextPaint textPaint, a_2 listener) {
        // The typeface is applied first, then color and shadow are resolved against the paint's
        // drawableState.
        applyFontToPaint(context, textPaint, listener);
        ColorStateList colorStateList = this.textColor;
        // Without a color list the text falls back to MEASURED_STATE_MASK, which is opaque black;
        // without a shadow color the shadow color is 0, which is transparent.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : ViewCompat.MEASURED_STATE_MASK);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }
}
