/*
 * Binds a simple dialog layout: a root LinearLayout with a title, a description and primary and
 * secondary buttons. These are found by id and passed to ButtonPairBaseBinding. No expressions or
 * variables exist, so a rebind only resets the dirty flag, and setVariable returns true without
 * storing the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class SimpleDialogBinding extends ButtonPairBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.description, 2);
        VIEW_IDS.put(R.id.dialog_primary_button, 3);
        VIEW_IDS.put(R.id.dialog_secondary_button, 4);
    }

    public SimpleDialogBinding(DataBindingComponent component, View view) {
        // Five slots: the root at 0, then the four ids of VIEW_IDS at 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private SimpleDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base takes description, primary button, secondary button and title in that order,
        // which is why slot 2 comes before slot 1.
        super(component, view, (TextView) bindings[2], (Button) bindings[3], (Button) bindings[4],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets flag 1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Flag 1 is the only dirty state this binding keeps.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }
}
