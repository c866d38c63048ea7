/*
 * A horizontal LinearLayoutManager that, after every horizontal scroll step, rescales, fades and
 * re-margins each child according to how far its centre sits from the list's centre. The child at
 * the first visible adapter position is marked selected and padded. When a child newly becomes
 * selected, the manager calls HorizontalNumberSlider.notifySelectionChanged through its
 * SliderScrollListener. Vertical scrolling is refused by returning zero, and only the Context
 * constructor forces the horizontal, non-reversed orientation.
 */
package de.zalnolor.incontrol.commonui.widget.slider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.slider.SliderScrollListener
import app.ui2.ViewOrArrayIterator
import de.zalnolor.zuhauseplus.R
import kotlin.math.abs

class ScaleLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        margin = context.resources.getDimension(R.dimen.quarter_margin)
    }

    constructor(context: Context) : super(context, HORIZONTAL, false) {
        margin = context.resources.getDimension(R.dimen.quarter_margin)
    }

    /**
     * A fresh instance is filled for every child on every scroll step, holding the values computed
     * for that child before they are applied.
     */
    private data class ScrollItemTransformData(
            var position: Int = 0,
            var selectPosition: Int = 0,
            var selected: Boolean = false,
            var child: View? = null,
            var scaleValue: Float = 0F,
            var alphaValue: Float = 0F,
            var translateXValue: Float = 0F
    )

    /**
     * Spacing in pixels from quarter_margin; the selected child gets it in full, and the others
     * get it reduced by their scale.
     */
    var margin = 0f

    /**
     * Must be a SliderScrollListener whenever a selection change fires, because it is cast to that
     * type at notification time.
     */
    var selectionListener: ScrollSelectionListener? = null

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return when (orientation) {
            VERTICAL -> {
                return 0
            }
            HORIZONTAL -> {
                val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                // maxLeft is the horizontal centre of the list, and maxRight, 1.25 times that,
                // caps the distance used for scaling.
                val maxLeft = width / 2f
                val maxRight = maxLeft * 1.25f
                ViewOrArrayIterator(this).forEach { child ->
                    val scrollTransform = ScrollItemTransformData(child = child as View?)
                    child?.let {
                        // Children shrink and fade the further their centre is from the centre of the list
                        val halfWidth = (getRightDecorationWidth(it) + it.right - (it.left - getLeftDecorationWidth(it))) * 0.5f
                        val decoratedLeft = it.left - getLeftDecorationWidth(it)
                        // Distance between the centre of the decorated child and the list centre.
                        val distance = abs(maxLeft - (getRightDecorationWidth(it) + it.right + decoratedLeft) / 2f)
                        val cappedDistance = if (maxRight > distance) distance else maxRight
                        // Scale falls linearly from 1 at the centre to 0.4 at the cap; with width
                        // 1000, maxRight is 625, so a distance of 312.5 gives 0.7.
                        val scale = cappedDistance * -0.6f / maxRight + 1f
                        scrollTransform.scaleValue = scale

                        // Equals decorated width divided by twice the distance, capped at 1; width
                        // 100 at distance 100 gives 0.5, and a distance of 0 gives Infinity, which
                        // the cap turns into 1.
                        var alpha = 1f / (distance / (halfWidth * 2f) * 2)
                        if (alpha > 1f) {
                            alpha = 1f
                        }
                        scrollTransform.alphaValue = alpha

                        val viewPosition = getPosition(it)

                        scrollTransform.apply {
                            this.position = viewPosition
                            // The child whose adapter position equals the first visible position
                            // is the one marked selected.
                            this.selectPosition = findFirstVisibleItemPosition()

                            val measuredScaleWidthDiff = (1 / scale * it.measuredWidth - it.measuredWidth)
                            if (viewPosition < selectPosition) {
                                selected = false
                                translateXValue = -measuredScaleWidthDiff * 0.5f
                            } else if (viewPosition > selectPosition) {
                                selected = false
                                translateXValue = -measuredScaleWidthDiff * 0.5f
                            } else {
                                selected = true
                            }
                        }
                    } ?: run { scrollTransform.position = -1 }

                    var notify = false
                    scrollTransform.run {
                        if (this.child != null && this.position != -1) {
                            scrollTransform.child?.let { view ->
                                view.scaleX = scaleValue
                                view.scaleY = scaleValue

                                view.alpha = alphaValue
                                val params = view.layoutParams
                                if (params is ViewGroup.MarginLayoutParams) {
                                    if (selected) {
                                        params.leftMargin = margin.toInt()
                                        params.rightMargin = margin.toInt()
                                    } else {
                                        // Unselected margin is margin minus margin times scale,
                                        // truncated; margin 8 at scale 0.7 gives 2.
                                        val marginNotSelected = (margin.toInt() - margin * scaleValue).toInt()
                                        params.leftMargin = marginNotSelected
                                        params.rightMargin = marginNotSelected
                                    }
                                }
                                // Assigning the params back makes the view pick up the changed
                                // margins.
                                view.layoutParams = params

                                // The state is read before it is updated, so the listener fires
                                // only on the step where a child turns from unselected to
                                // selected, not on every scroll step.
                                val isCurrentlySelected = view.isSelected
                                if (this.selected) {
                                    view.isSelected = true
                                    view.setPadding(margin.toInt(), 0, margin.toInt(), 0)

                                    if (!isCurrentlySelected) {
                                        notify = true
                                    }
                                } else {
                                    view.isSelected = false
                                }
                            }
                        }
                    }
                    if (notify) selectionListener?.let {
                        // Throws ClassCastException if the listener is any other
                        // ScrollSelectionListener.
                        HorizontalNumberSlider.notifySelectionChanged((it as SliderScrollListener).slider)
                    }
                }
                // Returns the distance the base class actually scrolled, so RecyclerView's scroll
                // accounting is unaffected by the visual changes.
                scrolled
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Declares no members; it is used only as the type of selectionListener.
     */
    interface ScrollSelectionListener
}
