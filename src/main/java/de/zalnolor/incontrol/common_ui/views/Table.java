/*
 * A vertical list of key/value rows. Each add method builds a full-width row with the given top
 * padding and key. A null value shows the row's placeholder beside the key; otherwise a themed
 * text view is created, given the value, and attached as the row's value. setTextColor recolors
 * every child row.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.zalnolor.zuhauseplus.R;

public class Table extends LinearLayout {
    public Table(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setOrientation(LinearLayout.VERTICAL);
    }

    public final void addRow(String key, int paddingTop, String value) {
        final TableRow row = new TableRow(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPaddingTop(paddingTop);
        row.setKey(key);

        // With no value, the key is paired with the row's placeholder label.
        if (value == null) {
            row.applyConstraints(row.keyView, row.placeholderView);
        } else {
            // The value view gets its own themed context wrapping this table's context, so its
            // text style comes from that theme.
            EnergyTextView valueView = new EnergyTextView(new ContextThemeWrapper(getContext(), R.style.Enbw_Mobile_T5));
            valueView.setText(value);
            row.setValue(valueView);
        }

        addView(row);
    }

    public final void addPercentageRow(String key, int paddingTop, String value) {
        final TableRow row = new TableRow(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPaddingTop(paddingTop);
        row.setKey(key);

        if (value == null) {
            row.applyConstraints(row.keyView, row.placeholderView);
        } else {

            // A percentage view appends the percent sign to the formatted value.
            PercentageTextView valueView = new PercentageTextView(new ContextThemeWrapper(getContext(), R.style.Enbw_Mobile_T5));
            valueView.setText(value);
            row.setValue(valueView);
        }

        addView(row);
    }

    public void setTextColor(int color) {
        // Every child is cast to TableRow. The add methods above only ever add TableRow children.
        for (int i = 0; i < getChildCount(); i++) {
            TableRow row = (TableRow) getChildAt(i);
            row.setTextColor(color);

        }
    }
}
