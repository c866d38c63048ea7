package app.slider

import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider
import de.zalnolor.incontrol.commonui.widget.slider.ScaleLayoutManager

/**
 * The slider whose layout manager reports a newly selected child.
 */
class SliderScrollListener(val slider: HorizontalNumberSlider) : ScaleLayoutManager.ScrollSelectionListener
