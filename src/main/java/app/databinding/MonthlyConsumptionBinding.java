/*
 * Maps the monthly consumption tile's views into the fields of EnergyChartBinding, covering title,
 * subline, bar chart, scroll indicators, central values, details table, prompt and footer. It
 * binds no data, so its dirty flag only records a pending pass. Construction finds thirteen views
 * by id, tags the root with this binding and calls invalidateAll(); executeBindings() then only
 * clears the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.EnergyTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.views.Table;
import de.zalnolor.incontrol.commonui.widget.IconableBarChart;
import de.zalnolor.zuhauseplus.R;

/**
 * Monthly consumption tile binding. It binds no variables, so its dirty flag only records a
 * pending pass until executeBindings() clears it.
 */
public final class MonthlyConsumptionBinding extends EnergyChartBinding {

    /**
     * Maps each view id to its slot for mapBindings(); the ids fill slots 1 to 13, and slot 0 is
     * the root passed on as chartLayout.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    /**
     * Holds 0 when nothing is pending and 1 after invalidateAll().
     */
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.monthly_consumption_tile_title, 1);
        viewIds.put(R.id.monthly_consumption_tile_subline, 2);
        viewIds.put(R.id.monthly_consumption_bar_chart, 3);
        viewIds.put(R.id.chart_scroll_indicator_constraint, 4);
        viewIds.put(R.id.chart_scroll_indicator_start, 5);
        viewIds.put(R.id.chart_scroll_indicator_end, 6);
        viewIds.put(R.id.details_central_section_value, 7);
        viewIds.put(R.id.details_central_section_subline_1, 8);
        viewIds.put(R.id.details_central_section_subline_2, 9);
        viewIds.put(R.id.details_table_container, 10);
        viewIds.put(R.id.details_table, 11);
        viewIds.put(R.id.prompt, 12);
        viewIds.put(R.id.info_footer, 13);
    }

    public MonthlyConsumptionBinding(DataBindingComponent component, View view) {
        // Fourteen slots are needed: the root plus the thirteen ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, BOUND_VIEW_IDS));
    }

    private MonthlyConsumptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 6,
        // the end indicator, comes first and slot 0, the root, comes tenth, so each cast must
        // match the view type at that position.
        super(component, view, (FrameLayout) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[9],
                (EnergyTextView) bindings[7], (Table) bindings[11], (LinearLayout) bindings[10], (InfoFooter) bindings[13],
                (IconableBarChart) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[12]);
        FrameLayout scrollIndicator = (FrameLayout) bindings[4];
        // invalidateAll() below overwrites this at once with the value 1.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings() read to find the root layout.
        this.chartLayout.setTag(null);
        // Lets this binding be retrieved again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is reported as set, though nothing is stored, because the layout
        // declares no variables.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; only 0 and 1 are ever written.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single value 1 marks a pending pass, and hasPendingBindings() reports true until executeBindings() resets it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Nothing observable is registered, so no field change marks this binding dirty.
        return false;
    }
}
