/*
 * Maps a LinearLayout root that holds a header, a contract type icon and an info box, and passes
 * the icon and box up to the base class. No data is bound. Views are found by resource id through
 * sViewsWithIds, and the root is tagged with this binding. executeBindings only clears the flags
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

public final class ContractTypeInfoBinding extends ContractTypeInfoBaseBinding {
    /**
     * Maps the resource id of each view located by id to its array slot; slot 0 stays reserved for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.contract_type_icon, 2);
        sViewsWithIds.put(R.id.info_box, 3);
    }

    /**
     * Starts at -1. The constructor's invalidateAll then sets it to 0x1 until the first pass
     * clears it.
     */
    public long dirtyFlags = -1L;

    public ContractTypeInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands them to the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContractTypeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (AttentionInfoBox) bindings[3]);
        // The cast throws ClassCastException if slot 1 is not a TextView. The reference lives only
        // in this local.
        TextView header = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
