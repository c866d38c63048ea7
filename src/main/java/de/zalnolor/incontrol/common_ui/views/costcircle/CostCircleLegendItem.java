/*
 * Legend row for a cost circle. The constructor inflates a data-bound layout attached to this
 * view, then reads a symbol drawable from the XML attributes and uses it as the symbol's
 * background. Callers then fill in header, explanation and value text. They can recolor the symbol
 * with a tint, which applies on top of that background drawable.
 */
package de.zalnolor.incontrol.common_ui.views.costcircle;

import ad.StyleableAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import pi.CostCircleLegendItemBinding;

public class CostCircleLegendItem extends RelativeLayout {

    public CostCircleLegendItemBinding binding;

    public CostCircleLegendItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflation must come first, because configureSymbol writes to binding.legendSymbol, which
        // only exists once the binding is created.
        inflateW(context);
        configureSymbol(context, attrs);
    }

    private void inflateW(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = (CostCircleLegendItemBinding) ViewDataBinding.O(inflater, R.layout.cost_circle_legend_item, this, true, null);
    }

    private void configureSymbol(Context context, AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttributes.CostCircleLegendItem, 0, 0);
        // Index 0 of the styleable array is read as the symbol drawable. If the attribute is
        // absent, getDrawable yields null and the symbol gets no background.
        Drawable symbolDrawable = typedArray.getDrawable(0);
        binding.legendSymbol.setBackground(symbolDrawable);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setSymbolColor(@ColorRes int symbolColor) {
        // The color resource ID is resolved to a single color and wrapped as a tint list, so every
        // view state shows the same tint.
        binding.legendSymbol.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(symbolColor)));
    }

    public void setHeader(String header) {
        binding.header.setText(header);
    }

    public void setExplanation(String explanation) {
        // Null hides the explanation. A later non-null value sets the text and makes the
        // view visible again.
        if (explanation == null) {
            binding.explanation.setVisibility(View.GONE);
        } else {
            binding.explanation.setText(explanation);
            binding.explanation.setVisibility(View.VISIBLE);
        }
    }

    public void setValue(String value) {
        binding.value.setText(value);
    }
}
