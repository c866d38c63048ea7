/*
 * A horizontal number picker built on a RecyclerView. The min_value and max_value attributes feed
 * a NumberSliderAdapter, a ScaleLayoutManager scales the children and marks one of them selected
 * as the list scrolls, and a LinearSnapHelper settles each scroll on an item. When a child newly
 * becomes selected, the layout manager calls notifySelectionChanged, which hands selectedPosition
 * to the listener set through setOnSelectionChangedListener. setSelectedValue smooth-scrolls to a
 * value and keeps it as a fallback for selectedPosition.
 */
package de.zalnolor.incontrol.commonui.widget.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.RecyclerBaseBinding
import app.slider.SliderScrollListener
import de.zalnolor.zuhauseplus.R
import ui.numberslider.NumberSliderAdapter
import slider.OnSliderValueChangedListener as OnSelectionChangedListener

class HorizontalNumberSlider : RelativeLayout {
    private val binding: RecyclerBaseBinding = RecyclerBaseBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: NumberSliderAdapter
    var minValue = 0
    var maxValue = 0
    /**
     * Last value passed to setSelectedValue; it is used by selectedPosition only when no child is
     * currently marked selected.
     */
    private var pendingValue: Int? = null

    private var selectionListener: OnSelectionChangedListener? = null
    /**
     * Takes the first child with isSelected set; otherwise uses the position of pendingValue;
     * otherwise falls back to itemCount / 2 - 1, so 11 items give position 4, and an empty adapter
     * gives -1.
     */
    private val selectedPosition: Int
        get() {
            binding.listView.let { recycler -> recycler.children.forEach { view -> if (view.isSelected) return recycler.getChildAdapterPosition(view) } }
            return if (pendingValue != null) getPositionForValue(pendingValue!!)
            else adapter.itemCount / 2 - 1
        }

    fun getItemIndex(index: Int) = adapter.valueAt(index)
    /**
     * Clamps to the range 0 to itemCount - 1 and otherwise offsets from adapter.min; with min 5,
     * the value 8 maps to 3 and the value 2 maps to 0.
     */
    fun getPositionForValue(value: Int): Int {
        if (value <= adapter.min) return 0
        if (value >= adapter.max) return adapter.itemCount - 1
        return value - adapter.min
    }

    /**
     * The argument is treated as a value and mapped to a position before scrolling, and it is
     * stored first so the selection is known while the scroll is still running.
     */
    fun setSelectedValue(index: Int) {
        pendingValue = index
        binding.listView.smoothScrollToPosition(getPositionForValue(index))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (changed) {
            // Pads both sides by half the width minus half_margin so the first and last items can
            // scroll to the middle; for example, width 1000 with half_margin 16 gives 484.
            val margin = ((r - l) / 2 - resources.getDimension(R.dimen.half_margin)).toInt()
            binding.listView.setPadding(margin, 0, margin, 0)
        }
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * The value at the selected position.
     */
    val selectedItem: Int
        get() = getItemIndex(selectedPosition)

    fun setOnSelectionChangedListener(fn: OnSelectionChangedListener?) {
        selectionListener = fn
    }

    companion object {
        @JvmStatic
        fun notifySelectionChanged(slider: HorizontalNumberSlider) {
            // Reports the adapter position, not the value; callers wanting the value use
            // selectedItem or getItemIndex.
            slider.selectionListener?.onSliderValueChanged(slider.selectedPosition)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        // Missing attributes keep the default of 0, and the typed array is recycled right after
        // reading.
        context.obtainStyledAttributes(attrs, R.styleable.horizontalNumberSlider).apply {
            minValue = getInteger(R.styleable.horizontalNumberSlider_min_value, minValue)
            maxValue = getInteger(R.styleable.horizontalNumberSlider_max_value, maxValue)
        }.recycle()

        val listView = binding.listView
        listView.clipToPadding = false
        // Built only after the attributes are read, so the adapter receives the configured bounds.
        adapter = NumberSliderAdapter(minValue, maxValue)
        listView.adapter = adapter
        // The layout manager later casts this listener back to SliderScrollListener to reach this
        // slider when a selection changes.
        listView.layoutManager = ScaleLayoutManager(context).apply {
            selectionListener = SliderScrollListener(this@HorizontalNumberSlider)
        }
        LinearSnapHelper().attachToRecyclerView(listView)
    }
}
