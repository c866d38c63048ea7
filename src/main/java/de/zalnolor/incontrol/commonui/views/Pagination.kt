/*
 * Draws a row of page indicator dots for a ViewPager or ViewPager2 and moves the active dot as
 * pages change. attachToViewPager and attachToViewPager2 each add one dot per adapter item and
 * register for page changes. Both routes end in updateSelectedDot, which swaps the backgrounds of
 * the old and new index. The dark attribute chooses between two sets of dot drawables, and once a
 * pager is attached, later attach calls return without effect.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import de.zalnolor.zuhauseplus.R

class Pagination(context: Context, attrs: AttributeSet?)
  : LinearLayout(context, attrs), OnPageChangeListener {

  private var indicatorSize = resources.getDimensionPixelSize(R.dimen.indicator_size)
  private var stepDistance = resources.getDimensionPixelSize(R.dimen.distance_between_page_indicator_steps)
  /**
   * Set only after a successful attach. It guards against adding the dots and listeners twice.
   */
  private var attached = false

  /** Whether a pager is attached already. */
  val isBound: Boolean
    get() = attached
  private var dark = false
  /**
   * Index of the dot currently drawn as active. It starts at 0, matching the first dot, which is
   * added as selected.
   */
  private var selectedIndex: Int = 0

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
    if (attrs != null) {
      context.obtainStyledAttributes(attrs, R.styleable.Pagination).apply {
        // index 0: use the dark dot style
        dark = getBoolean(0, false)
      }.recycle()
    }
  }

  override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
  ) = Unit

  override fun onPageSelected(position: Int) {
    updateSelectedDot(position)
  }

  override fun onPageScrollStateChanged(state: Int) = Unit

  fun getPageCount(): Int = childCount

  fun getSelectedPageIndex(): Int = selectedIndex

  fun attachToViewPager(viewPager: ViewPager) {
    if (attached) {
      return
    }

    // A pager with no adapter or an empty one leaves the view unbound, so a later call can still
    // attach.
    val pagerAdapter = viewPager.adapter ?: return

    if (pagerAdapter.count == 0) {
      return
    }

    pagerAdapter.count.let { count ->
      if (count > 0) {
        // The first dot is active and gets margins on both sides; the others get a margin only at
        // the end. With 3 pages, the start, each gap between dots and the end all get
        // stepDistance.
        addDot(indicatorSize, selected = true, withMargin = true)
        repeat(count - 1) {
          addDot(indicatorSize, selected = false, withMargin = false)
        }
      }
    }

    // The classic pager is not asked for its current item, so the first dot stays active until a
    // page is selected.
    viewPager.addOnPageChangeListener(this)

    attached = true
  }

  fun attachToViewPager2(viewPager: ViewPager2) {
    if (attached) {
      return
    }

    val pagerAdapter = viewPager.adapter ?: return

    if (pagerAdapter.itemCount == 0) {
      return
    }

    pagerAdapter.itemCount.let { count ->
      if (count > 0) {
        addDot(indicatorSize, true, true)
        repeat(count - 1) {
          addDot(indicatorSize, false, false)
        }
      }
    }

    // The getter builds a new callback each time it is read. Keeping it in a local ensures the
    // same instance is both registered and called.
    val callback = onPageChangeCallback
    viewPager.registerOnPageChangeCallback(callback)

    // Brings the active dot in line with the pager's current item right away.
    callback.onPageSelected(viewPager.currentItem)

    attached = true
  }

  /**
   * size sets both width and height of the square dot view. The background follows the dark flag
   * through activeDot and inActiveDot.
   */
  fun addDot(size: Int, selected: Boolean, withMargin: Boolean) {
    val dotView = View(context)
    val dotParams = LayoutParams(size, size)

    if (selected) {
      dotView.setBackgroundResource(activeDot)
    } else {
      dotView.setBackgroundResource(inActiveDot)
    }

    when {
      withMargin -> dotParams.setMargins(stepDistance, 0, stepDistance, 0)
      else -> dotParams.setMargins(0, 0, stepDistance, 0)
    }
    addView(dotView, dotParams)
  }

  /**
   * position must be the index of an existing dot. The old dot is reset before the new one is set,
   * so selecting the same page again leaves it active.
   */
  fun updateSelectedDot(position: Int) {
    getChildAt(selectedIndex).apply {
      setBackgroundResource(inActiveDot)
      requestLayout()
    }
    getChildAt(position).apply {
      setBackgroundResource(activeDot)
      requestLayout()
    }
    selectedIndex = position
  }

  /**
   * Resolved on every read, so both getters follow the current dark flag.
   */
  @get:DrawableRes
  private val activeDot: Int
    get() {
      return if (dark) {
        R.drawable.pagination_dot_active_black
      } else {
        R.drawable.pagination_dot_active
      }
    }

  @get:DrawableRes
  private val inActiveDot: Int
    get() {
      return if (dark) {
        R.drawable.pagination_dot_inactive_black
      } else {
        R.drawable.pagination_dot_inactive
      }
    }

  private val onPageChangeCallback: OnPageChangeCallback
    get() = object : OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        updateSelectedDot(position)
      }
    }

}
