/*
 * Horizontal number picker built on a RecyclerView. The constructor reads min and max from XML
 * attributes, fills an adapter with that range, and installs a ScaleLayoutManager and a snap
 * helper. When the layout manager reports a newly selected child, the registered listener receives
 * an adapter-relative position. setSelectedPosition takes an absolute value and remembers it, so a
 * position can be reported before any child is marked selected.
 */
package de.zalnolor.incontrol.common_ui.widget.slider;

import ad.StyleableAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import de.zalnolor.zuhauseplus.R;

import ii.NumberSelectionListener;
import ii.NumberSliderAdapter;

import pi.HorizontalNumberSliderBinding;

public class HorizontalNumberSlider extends RelativeLayout {

    public HorizontalNumberSliderBinding binding;
    public int minValue;
    public int maxValue;
    public NumberSliderAdapter adapter;
    public Integer pendingPosition;
    public NumberSelectionListener selectionListener;

    public HorizontalNumberSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateW();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttributes.HorizontalNumberSlider, 0, 0);
        // Attribute index 1 is the minimum and index 0 the maximum. Both fall back to the fields'
        // current values, which are still 0 at this point.
        minValue = typedArray.getInteger(1, minValue);
        maxValue = typedArray.getInteger(0, maxValue);
        typedArray.recycle();

        adapter = new NumberSliderAdapter(minValue, maxValue);
        RecyclerView recyclerView = binding.numberSlider;
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(getContext());
        // The layout manager calls back when a child becomes selected. selectionListener is read
        // at callback time, so a listener registered later still receives the events.
        layoutManager.listener = this::notifySelectionChanged;
        recyclerView.setLayoutManager(layoutManager);

        w_2 snapHelper = new w_2();
        snapHelper.a(recyclerView);
    }

    private void inflateW() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.horizontal_number_slider, this, true, null);
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedPosition());
        }
    }

    /**
     * Returns an adapter position, not an absolute value. It uses the selected laid-out child if
     * there is one, else the pending absolute value minus the adapter's minimum, else the middle.
     * For example, 10 items and no pending value give 10 / 2 - 1 = 4.
     */
    private int getSelectedPosition() {
        RecyclerView slider = binding.numberSlider;
        for (int i = 0; i < slider.getChildCount(); i++) {
            View childAt = slider.getChildAt(i);
            if (childAt.isSelected()) {
                return slider.J(childAt);
            }
        }
        if (pendingPosition != null) {
            return pendingPosition - adapter.minValue;
        } else {
            return adapter.getItemCount() / 2 - 1;
        }
    }

    /**
     * Sets currently selected position.
     * position is absolute
     *
     * @param position absolute value
     */
    public final void setSelectedPosition(int position) {
        pendingPosition = position;
        // Converts the absolute value to an adapter position: with a minimum of 5, position 12
        // becomes 7.
        int sliderPosition = position - adapter.minValue;
        binding.numberSlider.i0(sliderPosition);

    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Pads both sides by half the width less half_margin. A width of 1080 with half_margin
            // 8 gives 540 - 8 = 532. Because clipToPadding is off, items stay drawn inside that
            // padding.
            int half = (int) ((r - l) / 2 - getResources().getDimension(R.dimen.half_margin));
            binding.numberSlider.setPadding(half, 0, half, 0);
        }
        super.onLayout(changed, l, t, r, b);
    }

    public void setOnSelectionChangedListener(NumberSelectionListener listener) {
        this.selectionListener = listener;
    }
}
