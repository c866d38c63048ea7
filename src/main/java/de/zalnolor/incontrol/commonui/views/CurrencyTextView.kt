/*
 * QuantityTextView subclass whose unit symbol is the euro sign, styled by textViewStyle.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet

class CurrencyTextView(context: Context, attrs: AttributeSet?) :
    QuantityTextView(context, attrs, android.R.attr.textViewStyle) {

    override fun getUnitSymbol() = "€"
}
