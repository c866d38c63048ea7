/*
 * Text view that puts a bullet drawable before its whole text using a leading-margin span, with
 * the compound drawable padding as the gap. The bullet comes from the first styleable attribute
 * and defaults to icon_bullet.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.widget.IconLeadingMarginSpan;


import de.zalnolor.zuhauseplus.R;

import androidx.core.content.res.ResourcesCompat;

public class BulletTextView extends AppCompatTextView {

    public Drawable bullet;

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BulletTextView, 0, 0);

        try {
            int resource = typedArray.getResourceId(0, R.drawable.icon_bullet);
            bullet = ResourcesCompat.getDrawable(getResources(), resource, context.getTheme());
            // The superclass constructor set the text while bullet was still null, so it is set
            // again to add the span.
            setText(getText());
        } finally {
            typedArray.recycle();
        }
    }


    public void setBullet(int bullet) {
        // Affects only text set after this call; the current text keeps its old bullet.
        this.bullet = ResourcesCompat.getDrawable(getResources(), bullet, getContext().getTheme());
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // With no bullet, as during superclass construction, the text is passed through unstyled.
        if (bullet != null) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new IconLeadingMarginSpan(bullet, getCompoundDrawablePadding()), 0, text.length(), 0);
            super.setText(spannableString, type);
        } else {
            super.setText(text, type);
        }
    }
}
