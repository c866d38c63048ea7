/*
 * Binds the FAQ fragment layout. The constructor maps the layout's views, passes the headline and
 * body text views to FaqEntryBinding, and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * FAQ screen inside a NestedScrollView. Nothing is bound, so executeBindings() only clears the flags.
 */
public final class FaqFragmentBinding extends FaqEntryBinding {
    /**
     * Layout id to slot: fragmentFaqContent to 1, contentHeadline to 2 and contentBody to 3. Slot
     * 0 is the root NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragmentFaqContent, 1);
        sViewsWithIds.put(R.id.contentHeadline, 2);
        sViewsWithIds.put(R.id.contentBody, 3);
    }

    public FaqFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FaqFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FaqEntryBinding takes the body first, so slot 3 (contentBody) fills bodyText and slot 2
        // (contentHeadline) fills headlineText. Swapping them would show each text in the other's
        // view.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because no variable affects this
        // layout.
        return true;
    }
}
