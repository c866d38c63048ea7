/*
 * Locates a header row's title and attention description views for a superclass that holds them,
 * and keeps a HeaderItem model without pushing it into those views. The constructor maps the root
 * plus two id-tagged views into three slots and registers itself on the root. It then calls
 * invalidateAll(), which replaces the all-ones starting flags with bit 2 and schedules a pass.
 * executeBindings() only clears the flags, so hasPendingBindings() stays true from construction or
 * invalidation until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import app.meter.items.HeaderItem;

public final class AttentionRowBinding extends BaseLinkTextBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings(); slot 0 is the root, so the
     * two ids fill slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_title, 1);
        sViewsWithIds.put(R.id.row_attention_description, 2);
    }

    public long dirtyFlags;

    public AttentionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The bound views are mapped before the superclass constructor runs.
    private AttentionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the description, goes in as the LinkableTextView and slot 1, the title, as the
        // TextView; the argument order must match the superclass constructor.
        super(bindingComponent, root, (LinkableTextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. The model is stored without setting any dirty bit, and
        // executeBindings() binds nothing, so the views are not updated from it here.
        if (4 != variableId) {
            return false;
        }
        this.mModel = (HeaderItem) variable;
        return true;
    }

    @Override
    public final void setModel(HeaderItem model) {
        // Unlike setVariable(), this skips the id check; it also leaves dirtyFlags untouched, so
        // no rebind is scheduled.
        this.mModel = model;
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
            // Any non-zero value counts as pending; bit 2 is the only one used.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
