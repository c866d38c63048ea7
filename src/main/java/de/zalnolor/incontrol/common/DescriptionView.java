/*
 * Compound view showing an icon, a headline and a description from description_view, plus an arrow
 * that spins when the layout marks it rotating and is hidden otherwise. The layout attributes
 * supply the icon (default icon_calendar_large), both texts and the rotating flag. The setters
 * replace the icon and texts afterwards. A spanned description with clickable spans switches its
 * text view to link movement so the links respond to taps.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;


import app.databinding.DescriptionViewBaseBinding;

import de.zalnolor.zuhauseplus.R;

public class DescriptionView extends FrameLayout {

    public ImageView icon;
    public TextView headline;
    public TextView description;
    public ImageView arrow;

    public boolean rotating;

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this frame makes the inflated layout its child; the bound views are kept in
        // fields for the setters.
        DescriptionViewBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.description_view, this, true, null);
        icon = binding.icon;
        headline = binding.title;
        description = binding.description;
        arrow = binding.progressIndicator;

        int iconResId;
        String headlineText, descriptionText;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DescriptionView, 0, 0);
        try {
            iconResId = typedArray.getResourceId(1, R.drawable.icon_calendar_large);
            // Styleable indices: 0 description, 1 icon, 2 headline, 3 rotating.
            rotating = typedArray.getBoolean(3, false);
            headlineText = typedArray.getString(2);
            descriptionText = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        icon.setImageResource(iconResId);
        headline.setText(headlineText);
        description.setText(descriptionText);

        rotating = rotating;
        if (!rotating) {
            // Clears any running animation before the arrow is hidden.
            arrow.clearAnimation();
        }
        arrow.setVisibility(rotating ? VISIBLE : GONE);
        if (rotating) {
            Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
            // The rotation starts before the image is set, and swapping the image keeps the
            // animation running.
            arrow.startAnimation(rotation);
        }

        arrow.setImageResource(R.drawable.pfeile);
        invalidate();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public CharSequence getDescription() {
        return description.getText();
    }

    public CharSequence getHeadline() {
        return headline.getText();
    }

    public void setDescription(int descriptionRes) {
        description.setText(descriptionRes);
    }

    public void setDescription(CharSequence description) {
        if (description instanceof Spanned) {
            // Only clickable spans need the link movement method; other spans are kept but not
            // made interactive.
            ClickableSpan[] clickable = ((Spanned)description).getSpans(0, description.length(), ClickableSpan.class);
            if (clickable != null && clickable.length > 0) {
                // Once set, the movement method stays for later descriptions, including plain
                // ones.
                this.description.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // A SPANNABLE buffer keeps the spans on the text.
            this.description.setText(description, TextView.BufferType.SPANNABLE);
        } else {
            this.description.setText(description);
        }
    }

    public void setHeadline(CharSequence headline) {
        this.headline.setText(headline);
    }

    public void setHeadline(int headline) {
        this.headline.setText(headline);
    }

    public void setIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setIcon(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
    }
}
