/*
 * Supplies the active chart palette by passing color resources to ChartStyle: past bars, future
 * bars, their highlighted variants and the two axis label colors.
 */
package brinotia

import android.content.Context
import de.zalnolor.zuhauseplus.R

class ActiveChartStyle(
    context: Context
) : ChartStyle(
    context = context,
    pastBarColor = R.color.graph_past_consumption_bar,
    highlightPastBarColor = R.color.graph_past_consumption_bar_highlight,
    futureBarColor = R.color.graph_not_selected_future_bar,
    highlightFutureBarColor = R.color.graph_highlighted_future_bar,
    labelColor = R.color.x_axis_label_active_color,
    highlightLabelColor = R.color.x_axis_label_not_selected_color
)
