/*
 * Lays out indicatorsCount equal-width plain views in a row and colors each one by its position
 * relative to the current index. Changing the count rebuilds the children and then reapplies the
 * current index, so the index stays in range and the colors are redrawn. Changing the index only
 * recolors. Colors and margin are read from XML attributes before any children exist.
 */
package de.zalnolor.incontrol.commonui.views

import de.zalnolor.zuhauseplus.R

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.children
import androidx.lifecycle.i0_2

/**
 * A simple visual page indicator.
 *
 * Different colors can be applied to views depending on whether they are current,
 * completed or upcoming.
 */
class HorizontalPagerIndicator(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0) {

    /**
     * Values below 1 become 1, so the range 0 until indicatorsCount is never empty and coerceIn
     * cannot fail.
     */
    var indicatorsCount: Int = 1
        set(value) {
            val newValue = when {
                value < 1 -> 1
                else -> value
            }

            field = newValue
            setupCounter(newValue)

            // For example, shrinking from 5 to 3 with index 4 clamps the index to 2.
            currentIndicatorIndex = currentIndex
        }

    var currentIndicatorIndex: Int
        get() = currentIndex
        set(value) {
            // Colors are redrawn even when the index is unchanged.
            val newValue = value.coerceIn(0 until indicatorsCount)
            currentIndex = newValue
            moveToIndex(newValue)
        }

    private var currentIndex = 0

    @ColorInt
    var completedColor: Int = 0

    @ColorInt
    var currentColor: Int = 0

    @ColorInt
    var upcomingColor: Int = 0

    @Px
    var indicatorMargin = 0

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.HorizontalPagerIndicator,
            0,
            0
        )
        try {
            completedColor = typedArray.getColor(3, Color.GRAY)
            currentColor = typedArray.getColor(0, Color.BLACK)
            upcomingColor = typedArray.getColor(2, Color.GRAY)
            indicatorMargin = typedArray.getDimensionPixelOffset(1, 0)
        } finally {
            typedArray.recycle()
        }

        orientation = HORIZONTAL
        if (isInEditMode) {
            // The editor preview shows five indicators with the third one current.
            indicatorsCount = 5
            currentIndicatorIndex = 2
        }
    }

    private fun setupCounter(counterCount: Int) {
        i0_2.t0(this, counterCount, IndicatorViewFactory) {
            // Width 0 with weight 1 gives every indicator an equal share, and marginStart
            // separates it from its left neighbour.
            LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                marginStart = indicatorMargin
            }
        }

        // ensure there is no margin for first child
        children.first().also {
            // first() throws NoSuchElementException when the row has no children, and the cast
            // needs LinearLayout params.
            it.layoutParams = (it.layoutParams as LayoutParams).apply {
                marginStart = 0
            }
        }
    }

    private fun moveToIndex(newIndex: Int) {
        children.forEachIndexed { i, v ->
            val newColor = when {
                // Indexes before the current one count as completed, and those after it as
                // upcoming.
                i < newIndex -> completedColor
                i > newIndex -> upcomingColor
                else -> currentColor
            }
            v.setBackgroundColor(newColor)
        }
    }

    /**
     * Indicators are bare views whose look comes from the background color set in moveToIndex.
     */
    private object IndicatorViewFactory : (Context) -> View {

        override fun invoke(context: Context) = View(context)
    }
}
