// Stand-in for the Quatato feedback SDK's text view with font icons (the SDK is not served).
package com.quatato.android.infrastructure.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TTFAppCompatTextView extends AppCompatTextView {
    public final FontIconDrawableTextView e = new FontIconDrawableTextView(this);

    public TTFAppCompatTextView(Context context) {
        super(context);
    }

    public TTFAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
