/*
 * Forwards a tap on an image button to the steps view model's onFinished(). The constructor maps
 * the root, the button at slot 1 and a gas bonus container at slot 2, creates one ClickListener
 * with source id 1, and calls invalidateAll(). The listener is set only on a pass with bit 2, and
 * onClick() reads the view model when clicked. A view model set later is therefore used without
 * reinstalling the listener, and with no view model the tap does nothing.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds one image button to the view model's onFinished(). Dirty bit 1 is the view model and bit 2
 * is set by invalidateAll().
 */
public final class WelvaVioStepsBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 2 is filled by id; slot 1 has no entry here and comes from the layout's
        // binding tag.
        sViewsWithIds.put(R.id.gas_bonus_container, 2);
    }

    public final ImageButton mboundView1;
    public final ClickListener mCallback5;
    public long dirtyFlags;

    public WelvaVioStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The bound views are mapped before the superclass constructor runs.
    private WelvaVioStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Replaced by bit 2 in invalidateAll() below.
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (WelvaVioStepsViewModel) variable;
        synchronized (this) {
            // Example: the flags are 1 after this call, and 1 & 2 is 0, so the pass it requests
            // leaves the listener alone.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked; this binding creates a single listener.
        WelvaVioStepsViewModel viewModel = (WelvaVioStepsViewModel) this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onFinished();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // The true argument also makes the button clickable.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback5, true);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
