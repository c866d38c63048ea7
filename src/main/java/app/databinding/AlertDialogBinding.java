/*
 * Binds an alert dialog layout that has no variables. The constructor maps the layout's views into
 * an 11-slot array, hands the dialog's views to the base class and wires two included layouts.
 * After that, the overridden callbacks only track one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that clear
 * has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;
import views.ViewUtils;

public final class AlertDialogBinding extends DialogBaseBinding2 {
    /**
     * Slots 5 to 10 come from these ids; the constructor reads slots 0 to 4 directly as the root,
     * two frames and two includes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.dialog_header, 5);
        viewIdMap.put(R.id.htAlert, 6);
        viewIdMap.put(R.id.ntAlert, 7);
        viewIdMap.put(R.id.dialog_text, 8);
        viewIdMap.put(R.id.dialog_primary_button, 9);
        viewIdMap.put(R.id.dialog_secondary_button, 10);
    }

    public AlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, one more than the highest index in viewIdMap (10).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order; for example
        // the header from slot 5 comes first and the two buttons from slots 9 and 10 come next.
        super(bindingComponent, root, (TextView) bindings[5], (Button) bindings[9], (Button) bindings[10], (TextView) bindings[8], (ImageView) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[7], (FrameLayout) bindings[2]);
        // imageContainer and bottomContainer are base class fields set by the super call; their
        // tags are cleared along with the root layout's.
        this.imageContainer.setTag((String) null);
        ((RelativeLayout) bindings[0]).setTag((String) null);
        // Included layouts without own data binding
        Object firstInclude = bindings[3];
        // Either include slot may be null, and a null slot is skipped.
        if (firstInclude != null) {
            ViewUtils.bind((View) firstInclude);
        }
        Object secondInclude = bindings[4];
        if (secondInclude != null) {
            ViewUtils.bind((View) secondInclude);
        }
        this.bottomContainer.setTag((String) null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Nothing is bound from data, so a run only resets the dirty bit.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables; every id is accepted and ignored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }
}
