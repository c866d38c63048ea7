/*
 * Edit text for a fixed-length code that draws its own cells instead of the normal text, each
 * entered character centred in a cell and a line for each empty cell. The cell count comes from
 * android:maxLength (default 4). Cells can form groups with an extra charSpacing gap between
 * groups, and getCharSize derives the cell width from the view width. Once the text reaches the
 * code length, a call on this view is posted to its message queue.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;


import de.zalnolor.zuhauseplus.R;

import androidx.core.content.ContextCompat;

public class CodeInputEditText extends AppCompatEditText {

    public static final int DEFAULT_FLAG = 0;

    public Paint underlinePaint;
    public Paint previewPaint;
    public Paint textPaint;
    public int codeLength;
    public float charSpacing;
    public int groupSize;

    public boolean initialized = false;

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Removes the default edit-text background so only the drawn cells show.
        setBackgroundResource(0);
        AttributeSet a = attrs;
        if (a != null) {
            codeLength = a.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);

            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CodeInputEditText, 0, 0);
            try {
                // charSpacing is in pixels, default 24; a negative value makes gaps as wide as a
                // cell, as in getCharSize.
                charSpacing = attributes.getDimension(1, 24F);
                // Defaults to codeLength, so all cells form one group with no extra gaps.
                groupSize = attributes.getInteger(0, codeLength);
            } finally {
                attributes.recycle();
            }
        }

        underlinePaint = new Paint(getPaint());
        underlinePaint.setStrokeWidth(4F);
        underlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.dark));

        textPaint = new Paint(getPaint());
        textPaint.setTextSize(getTextSize());
        textPaint.setTypeface(getTypeface());
        textPaint.setColor(getCurrentTextColor());

        previewPaint = new Paint(underlinePaint);
        // Green copy of the underline paint, used only in the layout editor preview.
        previewPaint.setColor(Color.GREEN);

        initialized = true;
    }

    public int getAvailableWidth() {
        // Reserves the extra group gaps: codeLength 6, groupSize 3 gives one gap, so width 300
        // with no padding and spacing 24 leaves 276.
        int spaces = Math.max(codeLength / groupSize - 1, 0);
        return (int) (getWidth() - getPaddingRight() - getPaddingLeft() - spaces * charSpacing);
    }

    public float getCharSize() {
        int availableWidth = getAvailableWidth();
        if (charSpacing < 0) {
            // Cells and gaps share equal width: available 280 with 4 cells splits into 7 units of
            // 40.
            return availableWidth / (float) (2 * codeLength - 1);
        } else {
            // Example: available 276, spacing 24, 6 cells gives (276 - 120) / 6 = 26 per cell.
            return (availableWidth - charSpacing * (codeLength - 1)) / (float) codeLength;
        }
    }

    public int getCodeLength() {
        return codeLength;
    }


    // Draws each entered character in its own cell and a dash for every empty cell
    @Override
    public final void onDraw(Canvas canvas) {
        // Read on each draw so text color state changes show up.
        textPaint.setColor(getCurrentTextColor());

        float charSize = getCharSize();
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        // Characters beyond codeLength are measured but never drawn.
        float[] widths = new float[getText().length()];
        textPaint.getTextWidths(getText(), 0, getText().length(), widths);

        for (int i = 0; i < codeLength; i++) {

            boolean split = false;
            if (getText().length() > i) {
                // Centres the glyph in its cell and lifts the baseline a quarter of the font
                // spacing above the bottom padding.
                canvas.drawText(getText(), i, i+1, startX + charSize / 2F - widths[i] / 2F, bottom-textPaint.getFontSpacing() * 0.25f, textPaint);
                split = true;
            }

            if (!split) {
                canvas.drawLine(startX, getHeight()/2F, startX+ charSize, getHeight()/2F, isInEditMode() ? previewPaint : underlinePaint);
            }

            // Advances by one cell plus one gap, where a negative spacing means a gap of one cell
            // width.
            startX = (int)(charSize + (charSpacing < 0 ? charSize : charSpacing) + startX);
            if (((i + 1) % groupSize) == 0) {
                startX += charSpacing;
            }
        }
    }


    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The initialized flag blocks calls from the superclass constructor, when codeLength is
        // still 0 and any text would match.
        if (initialized && text.length() >= codeLength) {
            post(() -> androidx.lifecycle.i0_2.s(this));
        }
    }




}
