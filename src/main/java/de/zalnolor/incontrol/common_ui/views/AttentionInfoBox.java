/*
 * Compound info box that inflates its layout into itself and sets its message, icon and padding
 * from XML attributes.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.zalnolor.zuhauseplus.R;

import attrs.StyleableAttributes;

import databinding.AttentionInfoBoxBinding;

public class AttentionInfoBox extends LinearLayout {

  public final AttentionInfoBoxBinding binding;

  public AttentionInfoBox(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = AttentionInfoBoxBinding.inflate(LayoutInflater.from(context), this, true);

    TypedArray a =
        getContext()
            .obtainStyledAttributes(
                attrs, StyleableAttributes.AttentionInfoBox, 0, 0);
    // Styleable index 0 holds the message text; index 1 is the small flag, which defaults to
    // false.
    setText(a.getString(0));

    boolean small = a.getBoolean(1, false);
    // Small mode shows the warning icon and uses default_margin top and bottom; otherwise the icon
    // is gone and vertical padding is half_double_margin, while start and end padding are
    // default_margin_scalable either way.
    binding.warningIcon.setVisibility(small ? VISIBLE : GONE);
    binding.contentContainer.setPaddingRelative(
        context.getResources().getDimensionPixelSize(R.dimen.default_margin_scalable),
        context
            .getResources()
            .getDimensionPixelSize(small ? R.dimen.default_margin : R.dimen.half_double_margin),
        context.getResources().getDimensionPixelSize(R.dimen.default_margin_scalable),
        context
            .getResources()
            .getDimensionPixelSize(small ? R.dimen.default_margin : R.dimen.half_double_margin));
    // Recycled only after every attribute has been read.
    a.recycle();
  }

  public void setText(String text) {
    binding.messageView.setText(text);
  }


  public void setTextColor(int color) {
    binding.messageView.setTextColor(color);
  }
}
