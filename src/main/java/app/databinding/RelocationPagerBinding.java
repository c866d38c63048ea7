/*
 * Maps a relocation pager screen: a LinearLayout root with a ViewPager, a Pagination indicator and
 * a button. Each view is found by resource id and handed to the PaginationBinding base. No data is
 * bound. The constructor tags the root with this binding and calls invalidateAll, and
 * executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.zalnolor.incontrol.commonui.views.Pagination;
import de.zalnolor.zuhauseplus.R;

public final class RelocationPagerBinding extends PaginationBinding {

    /**
     * The pager, the indicator and the button go to slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relocationPager, 1);
        sViewsWithIds.put(R.id.relocationIndicator, 2);
        sViewsWithIds.put(R.id.relocationButton, 3);
    }

    public long dirtyFlags = -1L;

    public RelocationPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands them to the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RelocationPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is button, indicator, pager, which reverses the slot order.
        super(bindingComponent, root,
                (Button) bindings[3],
                (Pagination) bindings[2],
                (ViewPager) bindings[1]);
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
        // Any id reports true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected final void executeBindings() {
        // The lock pairs with hasPendingBindings, which reads the flags under the same monitor.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
