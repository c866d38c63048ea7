/*
 * Supplies the palette for the inactive chart state. Unlike the active style, the highlighted past
 * bar uses the same color resource as the future bar.
 */
package brinotia

import android.content.Context
import de.zalnolor.zuhauseplus.R

class InactiveChartStyle(
    context: Context
) : ChartStyle(
    context = context,
    pastBarColor = R.color.inactive_graph_past_consumption_bar,
    highlightPastBarColor = R.color.inactive_graph_not_selected_future_bar,
    futureBarColor = R.color.inactive_graph_not_selected_future_bar,
    highlightFutureBarColor = R.color.inactive_graph_highlighted_future_bar,
    labelColor = R.color.inactive_x_axis_label_active_color,
    highlightLabelColor = R.color.inactive_x_axis_label_not_selected_color
)
