/*
 * Binds a frame with two buttons to a portal switch view model, turning taps into confirm or
 * dismiss UI events. The constructor maps three views and tags the root. It then creates two click
 * listeners before invalidateAll schedules the first rebind. In mDirtyFlags, bit 1 marks a new
 * view model and bit 2 a full invalidate. Only bit 2 re-attaches the click listeners, because
 * onClick reads mViewModel when a tap arrives.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import portalswitch.EnbwPortalSwitchConfirmEvent;
import portalswitch.EnbwPortalSwitchDismissEvent;

public final class EnbwPortalSwitchBinding extends AbstractEnbwPortalSwitchBinding implements ClickListener.ClickHandler {
    public final ClickListener mCallback25;
    public final ClickListener mCallback26;
    public long mDirtyFlags;
    public final Button mboundView1;
    public final Button mboundView2;

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A new view model alone (bit 1) needs no view update; the listeners stay attached and
        // read the current model on each tap.
        if ((j & 2) != 0) {
            // Button 1 gets listener id 1 (confirm) and button 2 gets id 2 (dismiss); passing true
            // also makes each button clickable.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback26, true);
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback25, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 16 is the only one accepted; any other id returns false and changes nothing.
        if (16 != i) {
            return false;
        }
        this.mViewModel = (EnbwPortalSwitchFragmentViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i) {
        if (i == 1) {
            EnbwPortalSwitchFragmentViewModel enbwPortalSwitchFragmentViewModel = this.mViewModel;
            // A tap that arrives before a view model is set is dropped.
            if (enbwPortalSwitchFragmentViewModel != null) {
                enbwPortalSwitchFragmentViewModel.sendUiEvent(EnbwPortalSwitchConfirmEvent.INSTANCE);
            }
        } else if (i == 2) {
            EnbwPortalSwitchFragmentViewModel enbwPortalSwitchFragmentViewModel2 = this.mViewModel;
            if (enbwPortalSwitchFragmentViewModel2 != null) {
                enbwPortalSwitchFragmentViewModel2.sendUiEvent(EnbwPortalSwitchDismissEvent.INSTANCE);
            }
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public EnbwPortalSwitchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private EnbwPortalSwitchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // All bits stay set until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        Button button = (Button) bindings[1];
        this.mboundView1 = button;
        button.setTag(null);
        Button button2 = (Button) bindings[2];
        this.mboundView2 = button2;
        button2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids given here are the ones onClick switches on: 2 dismisses and 1 confirms.
        this.mCallback25 = new ClickListener(this, 2);
        this.mCallback26 = new ClickListener(this, 1);
        invalidateAll();
    }
}
