/*
 * Hands the item_forecast_diagram layout and its XML attributes to DataBindingView, typed to
 * ForecastDiagramBinding and ForecastDiagramViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.forecastdiagram

import android.content.Context
import android.util.AttributeSet
import bindings.ForecastDiagramBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import forecast.ForecastDiagramViewModel

class ForecastDiagram(context: Context, attrs: AttributeSet?) :
    DataBindingView<ForecastDiagramBinding, ForecastDiagramViewModel>(context, attrs, 0, 0, R.layout.item_forecast_diagram)
