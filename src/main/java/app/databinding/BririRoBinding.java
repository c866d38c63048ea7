/*
 * Maps the forecast tile's views into the fields of EnergyTableBinding: header and subline,
 * consumption value, info button, explanation link, notification block, details table and info
 * footer. No data is bound, so the binding keeps only a pending flag. Construction finds thirteen
 * views by id, tags the root with this binding and calls invalidateAll(). That call sets the flag
 * and requests a pass, and executeBindings() clears the flag again without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.commonui.views.EnergyTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.views.Table;
import de.zalnolor.zuhauseplus.R;

/**
 * Forecast tile binding. Nothing is bound from data, so executeBindings() only clears the flag that invalidateAll() set.
 */
public final class BririRoBinding extends EnergyTableBinding {

    /**
     * Maps each view id to its slot for mapBindings(); ids fill slots 1 to 13, and slot 0 is the
     * root ConstraintLayout handed over as content.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    /**
     * 0 means nothing pending; invalidateAll() sets 1 and executeBindings() clears it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.header_subline, 2);
        viewIds.put(R.id.consumptionValue, 3);
        viewIds.put(R.id.info_i, 4);
        viewIds.put(R.id.cta_show_forecast_explanation, 5);
        viewIds.put(R.id.forecast_tile_notification_container, 6);
        viewIds.put(R.id.forecast_tile_notification_indent, 7);
        viewIds.put(R.id.forecast_tile_notification_title, 8);
        viewIds.put(R.id.forecast_tile_notification_text, 9);
        viewIds.put(R.id.forecast_tile_notification_link, 10);
        viewIds.put(R.id.details_table_container, 11);
        viewIds.put(R.id.details_table, 12);
        viewIds.put(R.id.info_footer, 13);
    }

    public BririRoBinding(DataBindingComponent component, View view) {
        // Fourteen slots are needed: the root plus the thirteen ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, BOUND_VIEW_IDS));
    }

    private BririRoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 3,
        // the consumption value, comes first and slot 0, the root, comes last, so each cast must
        // match the type at its position.
        super(component, view, (EnergyTextView) bindings[3], (LinkableTextView) bindings[5], (Table) bindings[12],
                (LinearLayout) bindings[11], (LinearLayout) bindings[6], (ImageView) bindings[7],
                (LinkableTextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[1],
                (TextView) bindings[2], (InfoFooter) bindings[13], (ImageButton) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Overwritten at once by invalidateAll() with the value 1.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings() used to find the root.
        this.content.setTag(null);
        // Lets this binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so a pass consists only of clearing the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending value and then schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }
}
