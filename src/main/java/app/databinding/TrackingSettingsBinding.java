package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import trackingsettings.TrackingToggleListener;
import tracking.TrackingSettings;

/**
 * Dirty bits: 1 means the included settings binding changed, 2 the view model, 4 the callbacks,
 * and 8 a full rebind.
 */
public final class TrackingSettingsBinding extends AbstractLinkableBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // The included layout_tracking_settings goes into slot 2, inside the ConstraintLayout in
        // slot 1.
        includedLayouts.setIncludes(1, new String[]{"layout_tracking_settings"}, new int[]{2}, new int[]{R.layout.layout_tracking_settings});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id_2.tracking_settings_back, 3);
        viewIdMap.put(R.id_2.scrollableContainer, 4);
        viewIdMap.put(R.id_2.dataPrivacyLink, 5);
    }

    public TrackingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        LinkableTextView dataPrivacyLink = (LinkableTextView) bindings[5];
        ScrollView scrollableContainer = (ScrollView) bindings[4];
        // Slot 2 holds the included SettingsBinding, which this class reaches as mLinkedBinding.
        super(bindingComponent, root, dataPrivacyLink, (ImageButton) bindings[3], (SettingsBinding) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Only here is mLinkedBinding checked for null. D, u, w and q use it directly, so they
        // need it to be present.
        if (this.mLinkedBinding != null) {
            this.mLinkedBinding.k = this;
        }
        root.setTag(R.id_2.dataBinding, this);
        w();
    }

    @Override
    public final void D(LifecycleOwner owner) {
        // The lifecycle owner is forwarded so the included layout observes with the same owner.
        super.D(owner);
        this.mLinkedBinding.D(owner);
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts as dirty.
        return this.mLinkedBinding.u();
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included binding is reset before B() runs for this one.
        this.mLinkedBinding.w();
        B();
    }

    @Override
    public final boolean z(Object observable, int localFieldId, int mode) {
        switch (localFieldId) {
            case 0:
                return settings((SettingsBinding) observable, mode);
            default:
                return false;
        }
    }

    private boolean settings(SettingsBinding settings, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean E(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 sets the view model and id 8 sets the callbacks. Any other id is reported
        // as not set.
        if (6 == variableId) {
            setViewModel((TrackingSettings) variable);
        } else if (8 == variableId) {
            setCallbacks((TrackingToggleListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TrackingSettings viewModel) {
        this.mLinkTarget = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        p(6);
        B();
    }

    @Override
    public final void setCallbacks(TrackingToggleListener callbacks) {
        this.mCallback = callbacks;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        p(8);
        B();
    }

    @Override
    public final void q() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingSettings viewModel = this.mLinkTarget;
        TrackingToggleListener callbacks = this.mCallback;
        // 12 is 8|4 and 10 is 8|2. For example, calling only setCallbacks sets bit 4, so the
        // callbacks are forwarded and setTrackingSettings is skipped.
        long callbacksChanged = dirtyFlags & 12L;
        if ((dirtyFlags & 10L) != 0) {
            this.mLinkedBinding.setTrackingSettings(viewModel);
        }
        if (callbacksChanged != 0) {
            this.mLinkedBinding.setCallbacks(callbacks);
        }
        // The included settings layout is bound right after this one.
        this.mLinkedBinding.r();
    }
}
