/*
 * Shows a ForecastDiagramViewModel through DataBindingView with DetailTextBinding and
 * R.layout.item_forecast_diagram, forwarding the XML attributes and passing zero for both style
 * arguments.
 */
package de.zalnolor.incontrol.commonui.views.forecastdiagram

import android.content.Context
import android.util.AttributeSet
import app.databinding.DetailTextBinding
import app.forecast.ForecastDiagramViewModel
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class ForecastDiagram(context: Context, attrs: AttributeSet?) :
    DataBindingView<DetailTextBinding, ForecastDiagramViewModel>(
        context,
        attrs,
        0,
        0,
        R.layout.item_forecast_diagram
    )
