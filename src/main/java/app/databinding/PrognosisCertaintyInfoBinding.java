/*
 * Binds the prognosis certainty info layout, whose ImageButton reports a dismissal. Each click
 * goes through onClick, which sends CertaintyInfoDismissed to the bound
 * PrognosisCertaintyInfoViewModel via sendUiEvent. setVariable stores the view model and sets bit
 * 0. executeBindings acts only on bit 1 from invalidateAll, where it attaches the click listener,
 * so the view model is read only when a click happens.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle.CertaintyInfoDismissed;
import app.meterreading3.BaseViewModel;

import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoViewModel;
import de.zalnolor.zuhauseplus.R;

public final class PrognosisCertaintyInfoBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    // Bit 0: view model changed, bit 1: static bindings need a rebind.
    public long dirtyFlags = -1L;
    public final ImageButton mboundView1;
    public final ClickListener mCallback14;

    public PrognosisCertaintyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the ImageButton at 1, both found by their
        // binding tags, which are then cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so that the first executeBindings has a listener to attach.
        this.mCallback14 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (16 == variableId) {
            // A value of another type throws ClassCastException; null makes later clicks do
            // nothing.
            this.viewModel = (PrognosisCertaintyInfoViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int flag) {
        // The view model is looked up at click time, so a click before any view model is set sends
        // nothing.
        BaseViewModel viewModel = (PrognosisCertaintyInfoViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.sendUiEvent(CertaintyInfoDismissed.INSTANCE);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            // The true argument also makes the button clickable.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback14, true);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
