/*
 * Binding for a scrolling tracking-settings screen that includes layout_tracking_settings as a
 * nested SettingsBinding. It receives a TrackingSettings item (variable 6) and a
 * TrackingToggleListener (variable 8), pushes them into the nested binding during executeBindings,
 * and forwards the lifecycle owner, invalidation and pending-binding checks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.zuhauseplus.R;

import tracking.TrackingSettings;
import trackingsettings.TrackingToggleListener;

public final class TrackingSettingsFragmentBinding extends ScrollFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the include inside the scroll view (slot 1) has its binding stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_tracking_settings"},
            new int[] {2},
            new int[] {R.layout.layout_tracking_settings});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are the title and the two buttons, which have no expressions.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.acceptAllTracking, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    public long mDirtyFlags = -1L;
    public final SettingsBinding mLayoutTrackingSettings;

    public TrackingSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrackingSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (Button) bindings[5], (ScrollView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mLayoutTrackingSettings = (SettingsBinding) bindings[2];
        if (mLayoutTrackingSettings != null) {
            // Registers the nested binding with this one so that its rebinds are driven from here.
            setContainedBinding(mLayoutTrackingSettings);
        }
        scrollContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding shares the owner, so its own observed data follows the same
        // lifecycle.
        mLayoutTrackingSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                setItem((TrackingSettings) variable);
                return true;
            case 8:
                setSettings((TrackingToggleListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setItem(TrackingSettings item) {
        this.item = item;
        synchronized (this) {
            // Bits: 0x1 new item, 0x2 new settings, 0x4 full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSettings(TrackingToggleListener settings) {
        this.settings = settings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrackingSettings item = this.item;
        TrackingToggleListener settings = this.settings;
        // 0x6 means new settings or full invalidation, and 0x5 means new item or full
        // invalidation; after setSettings alone the flags are 0x2, so only setViewModel runs.
        long SettingsViewModelModelsRele = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0L) {
            mLayoutTrackingSettings.setTrackingSettings(item);
        }
        if (SettingsViewModelModelsRele != 0L) {
            mLayoutTrackingSettings.setViewModel(settings);
        }
        // Runs the nested binding's pending work immediately, after both values have been pushed
        // into it.
        executeBindingsOn(mLayoutTrackingSettings);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while the nested binding still is, even when its own flags
        // are clear.
        if (mLayoutTrackingSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks, and the nested binding is invalidated too, so both redraw.
            mDirtyFlags = 0x4L;
        }
        mLayoutTrackingSettings.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        return false;
    }
}
