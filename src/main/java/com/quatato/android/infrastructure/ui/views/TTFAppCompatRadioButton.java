// Stand-in for the Quatato feedback SDK's radio button with font icons (the SDK is not served): e
// holds its icons; as a layout listener it keeps its text fitting on one line per label.
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

public class TTFAppCompatRadioButton extends AppCompatRadioButton implements View.OnLayoutChangeListener {
    public final FontIconDrawableTextView e = new FontIconDrawableTextView(this);

    public TTFAppCompatRadioButton(Context context) {
        super(context);
    }

    public TTFAppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** After a layout change the text is laid out again for the new width. */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            requestLayout();
        }
    }
}
