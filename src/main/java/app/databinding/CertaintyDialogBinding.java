/*
 * Concrete binding for the certainty dialog. It looks up five child views by id, hands them to
 * CertaintyDialogBaseBinding and registers itself on the root view. It declares no variables and
 * binds no data, so the invalidateAll, requestRebind and executeBindings cycle only sets and
 * clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class CertaintyDialogBinding extends CertaintyDialogBaseBinding {
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * LinearLayout, which is found without an id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public CertaintyDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five ids in VIEWS_WITH_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private CertaintyDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (certainty_body1) becomes the title and slot 3 (certainty_body2) becomes the
        // body.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[3], (ImageButton) bindings[1], (Button) bindings[4], (Button) bindings[5]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing, because the layout binds no variables.
        return true;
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it without updating any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so no field change is ever reported.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.certainty_close, 1);
        sparseIntArray.put(R.id.certainty_body1, 2);
        sparseIntArray.put(R.id.certainty_body2, 3);
        sparseIntArray.put(R.id.certainty_primary, 4);
        sparseIntArray.put(R.id.certainty_secondary, 5);
    }
}
