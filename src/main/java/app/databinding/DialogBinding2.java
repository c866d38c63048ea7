/*
 * Binds a dialog layout with an icon, a title, a message and two buttons, and no variables. The
 * constructor maps five ids into a six-slot array and passes those views to the base class. The
 * dirty bit is set by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class DialogBinding2 extends ButtonDialogBaseBinding {
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.dialog_icon, 1);
        viewIdMap.put(R.id.dialog_title, 2);
        viewIdMap.put(R.id.dialog_message, 3);
        viewIdMap.put(R.id.dialog_primary_button, 4);
        viewIdMap.put(R.id.dialog_secondary_button, 5);
    }

    public DialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, so the message from slot 3 is passed
        // before the title from slot 2.
        super(root, (Button) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        ((LinearLayout) bindings[0]).setTag((String) null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit to 1 so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once after the last
            // invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
