/*
 * A quantity text view whose unit is the percent sign, built from a themed context with no
 * attributes.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.view.ContextThemeWrapper;

public class PercentageTextView extends QuantityTextView {
    public PercentageTextView(ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper, null, 0);
    }

    @Override
    public String getUnitSymbol() {
        return "%";
    }
}
