/*
 * Text view that renders the first case-insensitive match of boldedText in a medium font, and also
 * in textColor when one is given. Every setText is forced to a spannable buffer, so the installed
 * BoldedSpannableFactory builds the displayed text and reads boldedText and textColor at that
 * moment.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.widget.CustomTypefaceSpan;


import de.zalnolor.zuhauseplus.R;

/**
 * Allows to make a specified part of text bold within the TextView.
 */
public class BoldableTextView extends AppCompatTextView {

    public String boldedText;
    public BoldedSpannableFactory spannableFactory = new BoldedSpannableFactory();
    public Integer textColor;

    public BoldableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldableTextView, 0, 0);
        // The first styleable attribute gives the substring; the second, if present, gives its
        // color, otherwise textColor stays null and only the font changes.
        boldedText = (String) typedArray.getText(0);

        if (typedArray.hasValue(1)) {
            textColor = typedArray.getColor(1, 0);
        } else {
            textColor = null;
        }
        typedArray.recycle();
        setSpannableFactory(spannableFactory);
    }

    public void setBoldedText(String boldedText) {
        this.boldedText = boldedText;
        // TextView.setSpannableFactory re-sets the current text, so re-installing the factory
        // rebuilds the spans with the new substring.
        setSpannableFactory(spannableFactory);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.SPANNABLE);
    }

    public final class BoldedSpannableFactory extends Spannable.Factory {

        @Override
        public final Spannable newSpannable(CharSequence source) {
            if (source != null && source.length() > 0 && boldedText != null) {
                // Matching uses lower-cased copies, so boldedText "plan" in "Your Plan" gives
                // start 5 and end 9; only the first occurrence is styled.
                int boldStart = String.valueOf(source).toLowerCase().indexOf(boldedText.toLowerCase());
                int boldEnd = boldStart + boldedText.length();

                if (boldStart >= 0) {
                    Spannable spannable = new SpannableStringBuilder(String.valueOf(source));
                    spannable.setSpan(new CustomTypefaceSpan(getContext(), R.font.enbw_din_pro_medium), boldStart, boldEnd, 0);

                    if (textColor != null) {
                        spannable.setSpan(new ForegroundColorSpan(textColor), boldStart, boldEnd, 0);
                    }

                    return spannable;
                }
            }
            // Reached for empty text, no boldedText or no match, giving a plain spannable copy.
            return super.newSpannable(String.valueOf(source));
        }
    }
}
