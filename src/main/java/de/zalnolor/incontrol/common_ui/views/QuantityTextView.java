/*
 * A text view that formats all text set on it and then appends a unit supplied by the subclass.
 * The first styled attribute may give the initial text, which takes the same formatting path.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resources.StyleableAttributes;

import text.TextFormatter;

public abstract class QuantityTextView extends AppCompatTextView {
    public abstract String getUnitSymbol();

    public QuantityTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is accepted but not used; 0 is passed on instead.
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.QuantityTextView);
        String text = a.getString(0);

        // An absent attribute leaves the text unset, so no unit is appended during construction.
        if (text != null) {
            setText(text);
        }

        a.recycle();
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // The text must be non-null because toString is called on it. The result is always stored
        // as a spannable.
        super.setText(TextFormatter.format(text.toString())
                .append(getUnitSymbol())
                .toString(), BufferType.SPANNABLE);
    }
}
