/*
 * Declares a diagram view that relies on DataBindingView to inflate item_consumption_diagram and
 * bind a ConsumptionDiagramViewModel through ConsumptionDiagramBinding.
 */
package de.zalnolor.incontrol.commonui.views.consumptiondiagram

import android.content.Context
import android.util.AttributeSet
import diagram.ConsumptionDiagramViewModel
import app.databinding.ConsumptionDiagramBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class ConsumptionDiagram(context: Context, attrs: AttributeSet?,
) : DataBindingView<ConsumptionDiagramBinding, ConsumptionDiagramViewModel>(context, attrs, 0, 0, R.layout.item_consumption_diagram)
