/*
 * Hands the item_consumption_diagram layout and its XML attributes to DataBindingView, typed to
 * ConsumptionDiagramBinding and ConsumptionDiagramViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.consumptiondiagram

import android.content.Context
import android.util.AttributeSet
import bindings.ConsumptionDiagramBinding
import consumption.ConsumptionDiagramViewModel
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class ConsumptionDiagram(context: Context, attrs: AttributeSet?) :
    DataBindingView<ConsumptionDiagramBinding, ConsumptionDiagramViewModel>(context, attrs, 0, 0, R.layout.item_consumption_diagram)
