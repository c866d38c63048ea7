/*
 * Edit text for a meter reading that hides its own digits with a transparent text color and
 * mirrors its value, zero-padded to maxLength, into a MeterTextView sibling. The sibling's id must
 * come from the layout at construction, and the view is looked up in the same parent once
 * attached. From then on every setText and every edit reformats the companion. Input is capped at
 * maxLength characters, and the cursor is kept at the end of the text.
 */
package de.zalnolor.incontrol.common;

import de.zalnolor.zuhauseplus.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;


public class MeterEditText extends AppCompatEditText {

    public static final int DEFAULT_VALUE = 0;

    public MeterTextView companionView;
    public int companionViewId = DEFAULT_VALUE;
    public int maxLength = 7;

    public TextChangeWatcher textWatcher = new TextChangeWatcher();

    public MeterEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeterEditText, 0, 0);
        if (a != null) {
            companionViewId = a.getResourceId(0, 0);
            a.recycle();
        }


        // check required properties
        if (companionViewId == DEFAULT_VALUE) {
            // Fails construction when the companion attribute is missing.
            throw new IllegalArgumentException("COMPANION VIEW MUST BE SET");
        }

        setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });

        setTextColor(Color.TRANSPARENT);
        addTextChangedListener(textWatcher);
        // Every touch moves the cursor to the end of the text.
        setOnTouchListener((view, event) -> {
            setSelection(getText().length());
            return false;
        });
        // The framework does not save or restore this field's text.
        setSaveEnabled(false);
    }

    private void setCompanionViewText(final String value) {
        // Before attachment companionView is null, so text set during construction is not mirrored
        // until onAttachedToWindow.
        if (companionView != null) {
            int number = 0;
            try {
                if (value != null) {
                    // A non-numeric, null or out-of-int-range value falls back to 0.
                    number = Integer.valueOf(value);
                }
            } catch (NumberFormatException ex) {
                number = 0;
            }
            // Pads to maxLength digits: with 7, "123" becomes "0000123" and an empty field
            // "0000000".
            String text = String.format("%0" + maxLength + "d", number);
            companionView.setText(text, null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if ((companionViewId != DEFAULT_VALUE) && getParent() instanceof ViewGroup) {
            // Only the direct parent is searched.
            View view = ((ViewGroup) getParent()).findViewById(companionViewId);
            if (view instanceof MeterTextView) {
                companionView = (MeterTextView) view;
                setCompanionViewText(getText().toString());
            } else {
                throw new IllegalArgumentException("Companion view must be a MeterTextView and must be inside the same parent view");
            }
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // The companion uses the new width from its next update.
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setCompanionViewText(text == null ? null : text.toString());
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Keeps the cursor at the end after every change.
                setSelection(getText().length());

        }

        @Override
        public final void afterTextChanged(final Editable s) {
            String value = s.toString();
            updateCompanionText(MeterEditText.this, value);
        }
    }

    public static void updateCompanionText(final MeterEditText meterEditText, final String input) {
        meterEditText.setCompanionViewText(input);
    }

}
