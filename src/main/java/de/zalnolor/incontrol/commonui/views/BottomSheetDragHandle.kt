/*
 * Decorative image view that shows the drag-handle drawable and ignores the size its parent
 * offers.
 */
package de.zalnolor.incontrol.commonui.views

import de.zalnolor.incontrol.helpers.dpToPx

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.zalnolor.zuhauseplus.R

/**
 * Drag handle image for bottom sheets, always measured at 40 x 4 dp.
 */
class BottomSheetDragHandle(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    init {
        setImageResource(R.drawable.background_bottom_sheet_drag_handle)
        // With no content description the handle is treated as pure decoration.
        contentDescription = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces whatever size super computed, regardless of the measure specs the parent
        // passed in.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(context.dpToPx(40f), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(context.dpToPx(4f), MeasureSpec.EXACTLY)
        )
    }
}
