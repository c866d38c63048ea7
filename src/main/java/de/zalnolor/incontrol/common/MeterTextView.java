/*
 * Text view that keeps its raw text in a field and displays it with a no-break space between each
 * pair of characters, each space stretched by a ScaleXSpan. getText returns the raw text, so
 * callers see the value without separators.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.n_2;

public class MeterTextView extends AppCompatTextView {

    public CharSequence text;

    public float scale = 10;

    public MeterTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        isInEditMode();
        // The superclass constructor already called setText while scale was still 0, which gave
        // proportion 0.1; this re-applies it with scale 10.
        applyCharacterSpacing();
        invalidate();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        this.text = text;
        applyCharacterSpacing();
    }

    // Separates the characters with non-breaking spaces and scales those spaces
    public final void applyCharacterSpacing() {
        // Nothing to lay out until text has been set.
        if (this.text == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++){
            builder.append(n_2.d("").append(text.charAt(i)).toString());
            if(i + 1 < text.length()){
                builder.append("\u00A0");
            }

        }
        SpannableString finalText = new SpannableString(builder.toString());
        if(builder.toString().length() > 1){
            // The spaces sit at odd positions: "0123" becomes "0 1 2 3" with spaces at 1, 3 and 5.
            for(int i = 1; i < builder.toString().length(); i += 2){
                // Scale 10 gives a factor of 1.1.
                float proportion = (scale + 1) / 10;

                finalText.setSpan(new ScaleXSpan(proportion), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);

    }

}
