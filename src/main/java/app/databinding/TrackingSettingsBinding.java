/*
 * Binds a screen that includes a separate settings layout and forwards its data to that included
 * binding. The setters store the TrackingSettings model and the TrackingToggleListener callbacks,
 * set dirty bits and request a rebind. executeBindings() hands each one to the included binding
 * only when its own bit or the full-rebind bit is set, then runs the included binding's pass. The
 * lifecycle owner, pending checks and invalidation are passed on to the included binding as well.
 */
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

public final class TrackingSettingsBinding extends AbstractLinkableBinding {
    /**
     * Slot 1, the ConstraintLayout, includes layout_tracking_settings, whose binding is placed in
     * slot 2 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(1, new String[]{"layout_tracking_settings"}, new int[]{2}, new int[]{R.layout.layout_tracking_settings});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tracking_settings_back, 3);
        viewIdMap.put(R.id.scrollableContainer, 4);
        viewIdMap.put(R.id.dataPrivacyLink, 5);
    }

    public TrackingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private TrackingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to super are 5 for the privacy link, 3 for the back button and 2 for the
        // included settings binding.
        super(bindingComponent, root, (LinkableTextView) bindings[5], (ImageButton) bindings[3], (SettingsBinding) bindings[2]);
        LinkableTextView dataPrivacyLink = (LinkableTextView) bindings[5];
        ScrollView scrollableContainer = (ScrollView) bindings[4];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // setContainedBinding makes this binding the container of the included one, so rebind
        // requests from the included binding are routed through this one.
        if (this.mLinkedBinding != null) {
            setContainedBinding(this.mLinkedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included binding gets the same owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.mLinkedBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        return this.mLinkedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The included binding is reset before requestRebind() runs for this one.
        this.mLinkedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int mode) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the included SettingsBinding; a change reported with id 0 sets bit
                // 1.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both accepted ids go through the public setters, so setting a variable here or through
        // the setter marks the same bits.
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
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setCallbacks(TrackingToggleListener callbacks) {
        this.mCallback = callbacks;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingSettings viewModel = this.mLinkTarget;
        TrackingToggleListener callbacks = this.mCallback;
        // Mask 10 means view model or full rebind, and 12 means callbacks or full rebind. Example:
        // setCallbacks() alone gives flags 4, so 4 & 10 is 0 and the settings are not pushed
        // again, while 4 & 12 passes the listener on. Bit 1 is in neither mask, so a change in the
        // included binding only leads to its own pass below.
        long callbacksChanged = dirtyFlags & 12L;
        if ((dirtyFlags & 10L) != 0) {
            this.mLinkedBinding.setTrackingSettings(viewModel);
        }
        if (callbacksChanged != 0) {
            // The included binding's setViewModel() receives the callbacks, not the
            // TrackingSettings.
            this.mLinkedBinding.setViewModel(callbacks);
        }
        // The included settings layout is bound right after this one.
        executeBindingsOn(this.mLinkedBinding);
    }
}
