/*
 * QuantityTextView that reports kWh as its unit symbol; both constructors only pass their
 * arguments to the parent, the second with null attributes.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

public class EnergyTextView extends QuantityTextView {

  public EnergyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EnergyTextView(ContextThemeWrapper wrapper) {
    super(wrapper, null, 0);
  }

  @Override
  public String getUnitSymbol() {
    return "kWh";
  }
}
