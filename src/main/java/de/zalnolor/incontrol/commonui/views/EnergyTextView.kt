/*
 * QuantityTextView with unit kWh, built from XML with textViewStyle, or in code from a themed
 * context without attributes.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

class EnergyTextView : QuantityTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, android.R.attr.textViewStyle
    )

    constructor(context: ContextThemeWrapper) : super(context, null, 0)

    override fun getUnitSymbol() = "kWh"
}
