/*
 * Concrete binding for a confirmation layout whose only live element is a button. A full
 * invalidation attaches a click callback, and each click posts ContractAddedConfirmEvent to the
 * current view model if one is set. The view model arrives as variable id 16 and is read only at
 * click time.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meterreading3.BaseViewModel;



import contract.ContractAddedConfirmEvent;

import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel;
import de.zalnolor.zuhauseplus.R;

public final class ContractAddedBinding extends AmountBinding implements ClickListener.ClickHandler {

    /**
     * Maps views without binding expressions to slots 2 and 3 of the four-slot bindings array;
     * slot 0 is the root frame and slot 1 the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvContractAdded, 2);
        sViewsWithIds.put(R.id.contract_added_icon, 3);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial -1 sets every
     * bit.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public Object mLabel;

    public ContractAddedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContractAddedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1]);
        ((AppCompatButton) primaryView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 identifies the button, though onClick ignores the id.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                mLabel = (ContractAddedViewModel) variable;
                synchronized (this) {
                    // Only bit 0x1 is set, and executeBindings never tests it, so a new view model
                    // changes no view; onClick picks it up from mLabel instead.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(16);
                requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        BaseViewModel label = (ContractAddedViewModel) mLabel;
        boolean labelJavaLangObjectNull = false;
        // A null view model makes the click a no-op.
        labelJavaLangObjectNull = (label) != (null);
        if (labelJavaLangObjectNull) {
            label.postUiEvent(ContractAddedConfirmEvent.INSTANCE);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listener is attached only on full invalidation; the true argument also makes the
        // button clickable.
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewBindingAdapter.setOnClick((AppCompatButton) primaryView, mCallback1, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        return false;
    }
}
