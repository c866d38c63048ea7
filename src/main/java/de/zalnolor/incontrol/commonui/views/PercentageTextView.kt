/*
 * A QuantityTextView that shows values with a percent sign and is built only in code from a themed
 * context.
 */
package de.zalnolor.incontrol.commonui.views

import android.view.ContextThemeWrapper

class PercentageTextView(context: ContextThemeWrapper) : QuantityTextView(context, null, 0) {

  override fun getUnitSymbol(): String {
    return "%"
  }
}
