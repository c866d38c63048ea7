/*
 * Binds a tracking settings screen of four included switch rows to a TrackingSettings value and a
 * TrackingToggleListener. The constructor maps seven views, links each row as a contained binding
 * and creates one ToggleListener per row. executeBindings sets each row's checked state from the
 * settings. On a full invalidate it also sets each row's texts, flags and listener, and then runs
 * each row's own bindings. A toggle comes back through onToggleChange, which reports the row's
 * switch, the new state and its TrackingProvider to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ToggleListener;
import de.zalnolor.zuhauseplus.R;
import tracking.TrackingSettings;
import trackingsettings.TrackingProvider;
import trackingsettings.TrackingToggleListener;

public final class SettingsTrackingBinding extends SettingsBinding implements ToggleListener.ToggleHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToggleListener mCallback31;
    public final ToggleListener mCallback32;
    public final ToggleListener mCallback33;
    public final ToggleListener mCallback34;
    public long mDirtyFlags;

    public SettingsTrackingBinding(DataBindingComponent bindingComponent, View view) {
        // Builds a seven-slot array using the row include map and the two headline ids from the
        // static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SettingsTrackingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AbstractSettingsSwitchBinding) bindings[2], (AbstractSettingsSwitchBinding) bindings[3], (AbstractSettingsSwitchBinding) bindings[1], (AbstractSettingsSwitchBinding) bindings[4]);
        // Seven slots: the root at 0, the included rows at 1 to 4, and the two headlines at 5 and
        // 6.
        // The section headlines are only type-checked here, they are not kept
        TextView functionalServicesHeadline = (TextView) bindings[5];
        TextView trackingServicesHeadline = (TextView) bindings[6];
        // Slot order differs from field order: slot 2 is the adjust row, 3 analytics, 1
        // crashlytics and 4 quatato.
        this.mDirtyFlags = -1;
        // Each row is linked as a contained binding, so its rebind requests go through this
        // binding.
        AbstractSettingsSwitchBinding abstractSettingsSwitchBinding = this.adjustTrackingRow;
        if (abstractSettingsSwitchBinding != null) {
            setContainedBinding(abstractSettingsSwitchBinding);
        }
        AbstractSettingsSwitchBinding abstractSettingsSwitchBinding2 = this.analyticsRow;
        if (abstractSettingsSwitchBinding2 != null) {
            setContainedBinding(abstractSettingsSwitchBinding2);
        }
        AbstractSettingsSwitchBinding abstractSettingsSwitchBinding3 = this.crashlyticsRow;
        if (abstractSettingsSwitchBinding3 != null) {
            setContainedBinding(abstractSettingsSwitchBinding3);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        AbstractSettingsSwitchBinding abstractSettingsSwitchBinding4 = this.quatatoRow;
        if (abstractSettingsSwitchBinding4 != null) {
            setContainedBinding(abstractSettingsSwitchBinding4);
        }
        view.setTag(R.id.dataBinding, this);
        // Toggle ids by row, per the listeners attached in executeBindings: crashlytics 1, adjust
        // 2, analytics 3, quatato 4.
        this.mCallback33 = new ToggleListener(this, 2);
        this.mCallback34 = new ToggleListener(this, 3);
        this.mCallback31 = new ToggleListener(this, 1);
        this.mCallback32 = new ToggleListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included row gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.crashlyticsRow.setLifecycleOwner(lifecycleOwner);
        this.adjustTrackingRow.setLifecycleOwner(lifecycleOwner);
        this.analyticsRow.setLifecycleOwner(lifecycleOwner);
        this.quatatoRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final void executeBindings() {
        long j;
        Boolean bool;
        Boolean bool2;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TrackingSettings trackingSettings = this.trackingSettings;
        // Mask 80 is 64 | 16, so checked states are recomputed on a full invalidate or on new
        // settings; with no settings, all four rows are set unchecked.
        if ((j & 80) == 0 || trackingSettings == null) {
            z4 = false;
            z3 = false;
            z2 = false;
            z = false;
        } else {
            z4 = trackingSettings.getAdjustAllowed();
            z3 = trackingSettings.getQuatatoAllowed();
            z2 = trackingSettings.getFirebaseCrashlyticsAllowed();
            z = trackingSettings.getFirebaseAnalyticsAllowed();
        }
        // For example, after only setTrackingSettings, j is 16: 16 & 80 is nonzero, so the four
        // switches update, and 16 & 64 is 0, so texts and listeners are left alone.
        if ((j & 80) != 0) {
            this.adjustTrackingRow.setChecked(z4);
            this.analyticsRow.setChecked(z);
            this.crashlyticsRow.setChecked(z2);
            this.quatatoRow.setChecked(z3);
        }
        // Only a full invalidate (bit 64) sets titles, labels, summaries, listeners and the
        // expanded, enabled and visible flags, since none of them depends on a variable.
        if ((j & 64) != 0) {
            // Each row gets the listener whose id onToggleChange maps to that row's provider.
            this.adjustTrackingRow.setCheckedListener(this.mCallback33);
            // Strings are looked up again from the root's resources on each full invalidate.
            this.adjustTrackingRow.setLabel(this.getRoot().getResources().getString(R.string.settings_adjust_tracking_setting_text));
            this.adjustTrackingRow.setTitle(this.getRoot().getResources().getString(R.string.settings_adjust_tracking_setting_title));
            // Every row is collapsed (FALSE) and made visible (TRUE).
            bool = Boolean.FALSE;
            this.adjustTrackingRow.setExpanded(bool);
            bool2 = Boolean.TRUE;
            this.adjustTrackingRow.setEnabled(bool2);
            this.adjustTrackingRow.setVisible(bool2);
            this.analyticsRow.setCheckedListener(this.mCallback34);
            this.analyticsRow.setLabel(this.getRoot().getResources().getString(R.string.settings_analytics_tracking_setting_text));
            // The adjust row is given no summary; the other three rows each get one.
            this.analyticsRow.setSummary(this.getRoot().getResources().getString(R.string.locator_tracking_settings_firebase_analytics));
            this.analyticsRow.setTitle(this.getRoot().getResources().getString(R.string.settings_analytics_tracking_setting_title));
            this.analyticsRow.setExpanded(bool);
            this.analyticsRow.setEnabled(bool2);
            this.analyticsRow.setVisible(bool2);
            this.crashlyticsRow.setCheckedListener(this.mCallback31);
            this.crashlyticsRow.setLabel(this.getRoot().getResources().getString(R.string.settings_crashlytics_tracking_setting_text));
            this.crashlyticsRow.setSummary(this.getRoot().getResources().getString(R.string.locator_tracking_settings_firebase_crashlytics));
            this.crashlyticsRow.setTitle(this.getRoot().getResources().getString(R.string.settings_crashlytics_tracking_setting_title));
            this.crashlyticsRow.setExpanded(bool);
            this.crashlyticsRow.setEnabled(bool2);
            this.crashlyticsRow.setVisible(bool2);
            this.quatatoRow.setCheckedListener(this.mCallback32);
            this.quatatoRow.setLabel(this.getRoot().getResources().getString(R.string.settings_quatato_tracking_setting_text));
            this.quatatoRow.setSummary(this.getRoot().getResources().getString(R.string.locator_tracking_settings_quatato));
            this.quatatoRow.setTitle(this.getRoot().getResources().getString(R.string.settings_quatato_tracking_setting_title));
            this.quatatoRow.setExpanded(bool);
            // The quatato row is made visible but, unlike the other three, not enabled.
            this.quatatoRow.setEnabled(bool);
            this.quatatoRow.setVisible(bool2);
        }
        // Each row's own pending bindings run on every pass, whatever bits were set here, so bits
        // 1 to 8 need no work of their own in this method.
        executeBindingsOn(this.crashlyticsRow);
        executeBindingsOn(this.adjustTrackingRow);
        executeBindingsOn(this.analyticsRow);
        executeBindingsOn(this.quatatoRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock; the row checks below run
            // outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for this binding.
        if (this.crashlyticsRow.hasPendingBindings()) {
            return true;
        }
        if (this.adjustTrackingRow.hasPendingBindings()) {
            return true;
        }
        if (this.analyticsRow.hasPendingBindings()) {
            return true;
        }
        if (this.quatatoRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 replaces any other pending bits, which is enough because 64 alone
            // passes both the 80 and the 64 masks.
            this.mDirtyFlags = 64;
        }
        // The rows keep their own flags, so each one is invalidated too.
        this.crashlyticsRow.invalidateAll();
        this.adjustTrackingRow.invalidateAll();
        this.analyticsRow.invalidateAll();
        this.quatatoRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 6 carries TrackingSettings and id 8 the view model; each goes through its
        // setter so that the dirty bit and notification are applied, and other ids return false.
        if (6 == i) {
            setTrackingSettings((TrackingSettings) obj);
        } else {
            if (8 != i) {
                return false;
            }
            setViewModel((TrackingToggleListener) obj);
        }
        return true;
    }

    @Override
    public final void setTrackingSettings(TrackingSettings trackingSettings) {
        this.trackingSettings = trackingSettings;
        synchronized (this) {
            // Bit 16 passes the 80 mask in executeBindings, which updates only the checked states.
            this.mDirtyFlags |= 16;
        }
        // notifyPropertyChanged lets observers of this binding see the variable change.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(TrackingToggleListener trackingToggleListener) {
        this.viewModel = trackingToggleListener;
        synchronized (this) {
            // Bit 32 triggers a rebind but no view update, because the new listener is read when a
            // toggle arrives.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void onToggleChange(int i, boolean z) {
        // The row's toggle reaches the view model with its provider (ids as set in the constructor).
        TrackingToggleListener listener = this.viewModel;
        // With no view model set, a toggle is not reported anywhere.
        if (listener == null) {
            return;
        }
        // Ids other than 1 to 4 fall through without any call.
        switch (i) {
            case 1:
                // The row's mSwitch is passed along with the new state z.
                listener.onTrackingToggled(this.crashlyticsRow.mSwitch, z, TrackingProvider.CRASHLYTICS);
                break;
            case 2:
                listener.onTrackingToggled(this.adjustTrackingRow.mSwitch, z, TrackingProvider.ADJUST);
                break;
            case 3:
                listener.onTrackingToggled(this.analyticsRow.mSwitch, z, TrackingProvider.FIREBASE_ANALYTICS);
                break;
            case 4:
                listener.onTrackingToggled(this.quatatoRow.mSwitch, z, TrackingProvider.QUATATO);
                break;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Local fields 0 to 3 are the four included rows. Field id 0 is a whole-object change and
        // is the only kind that sets a bit; case i sets bit 1 << i.
        switch (i) {
            case 0: {
                AbstractSettingsSwitchBinding row = (AbstractSettingsSwitchBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                AbstractSettingsSwitchBinding row = (AbstractSettingsSwitchBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                AbstractSettingsSwitchBinding row = (AbstractSettingsSwitchBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                AbstractSettingsSwitchBinding row = (AbstractSettingsSwitchBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            default:
                return false;
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // All four includes sit inside the root at slot 0, take slots 1 to 4, and use the same
        // settings_row layout.
        includedLayouts.setIncludes(0, new String[]{"settings_row", "settings_row", "settings_row", "settings_row"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.settings_row, R.layout.settings_row, R.layout.settings_row, R.layout.settings_row});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.functionalServicesSectionHeadline, 5);
        sViewsWithIds.put(R.id.trackingServicesSectionHeadline, 6);
    }
}
