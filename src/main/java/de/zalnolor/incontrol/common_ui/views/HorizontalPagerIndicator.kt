/*
 * A horizontal row of weighted indicator views showing progress through pages. Setting
 * indicatorsCount hands a view factory and equal-weight layout params to addIndicators, then
 * zeroes the first child's margin. It then reassigns currentIndicatorIndex, which colors every
 * child by its position relative to the current index.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import aa.addIndicators

import de.zalnolor.zuhauseplus.R

import kotlin.math.max

class HorizontalPagerIndicator(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val completedColor: Int
    private val currentColor: Int
    private val upcomingColor: Int
    private val indicatorSpacing: Int
    /**
     * Counts below 1 become 1, keeping the range 0 until indicatorsCount non-empty, which coerceIn
     * requires.
     */
    var indicatorsCount = 1
        set(value) {
            field = max(1, value)
            addIndicators(field, { View(it) }) {
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                    marginStart = indicatorSpacing
                }
            }
            children.first().run {
                layoutParams = (layoutParams as LayoutParams).apply { marginStart = 0 }
            }
            currentIndicatorIndex = currentIndicatorIndex // update colors
        }

    var currentIndicatorIndex = 0
        set(value) {
            // With 5 indicators and index 2, indicators 0 and 1 get completedColor, 2 gets
            // currentColor, and 3 and 4 get upcomingColor. An index of 9 becomes 4.
            field = value.coerceIn(0 until indicatorsCount)
            children.forEachIndexed { index, indicator ->
                indicator.setBackgroundColor(
                    when {
                        index < field -> completedColor
                        index > field -> upcomingColor
                        else -> currentColor
                    }
                )
            }
        }

    init {
        // Colors default to gray, except black for the current one, and spacing defaults to 0 px.
        // The TypedArray is recycled even if reading fails.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalPagerIndicator)
        try {
            completedColor = ta.getColor(
                3, Color.GRAY
            )
            currentColor = ta.getColor(
                0, Color.BLACK
            )
            upcomingColor = ta.getColor(
                2, Color.GRAY
            )
            indicatorSpacing = ta.getDimensionPixelOffset(
                1, 0
            )
        } finally {
            ta.recycle()
        }
        orientation = HORIZONTAL

        if (isInEditMode) {
            indicatorsCount = 5
            currentIndicatorIndex = 2
        }
    }
}
