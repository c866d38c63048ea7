/*
 * Binds the entry screen's root FrameLayout. It maps the entry container and the StateMessageView
 * and passes the StateMessageView to StateMessageBinding. No expressions are bound: setVariable
 * accepts a view model for id 16 without keeping it, and executeBindings only clears the pending
 * flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.zuhauseplus.R;

public final class EntryMainBinding extends StateMessageBinding {
    /**
     * Slot 1 is the entry container and slot 2 the message view; slot 0 is the root, hence 3 slots
     * in mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.entry_container, 1);
        viewIdMap.put(R.id.message_view, 2);
    }

    public EntryMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // The bound views have to be mapped before the superclass constructor receives them.
    private EntryMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (StateMessageView) bindings[2]);
        FrameLayout entryContainer = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (16 == variableId) {
            // The cast still runs, so a value of another type throws ClassCastException while null
            // is accepted; the view model is not kept.
            EntryMainActivityViewModel viewModel = (EntryMainActivityViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 so hasPendingBindings reports true until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
