/*
 * Abstract binding for a tracking settings screen that keeps four included switch-row bindings and
 * two variables, trackingSettings and viewModel, which subclasses set through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tracking.TrackingSettings;
import trackingsettings.TrackingToggleListener;

public abstract class SettingsBinding extends ViewDataBinding {
    public final AbstractSettingsSwitchBinding adjustTrackingRow;
    public final AbstractSettingsSwitchBinding analyticsRow;
    public final AbstractSettingsSwitchBinding crashlyticsRow;
    public final AbstractSettingsSwitchBinding quatatoRow;
    public TrackingSettings trackingSettings;
    public TrackingToggleListener viewModel;

    public SettingsBinding(Object obj, View view, AbstractSettingsSwitchBinding abstractSettingsSwitchBinding, AbstractSettingsSwitchBinding abstractSettingsSwitchBinding2, AbstractSettingsSwitchBinding abstractSettingsSwitchBinding3, AbstractSettingsSwitchBinding abstractSettingsSwitchBinding4) {
        // The 4 reserves four observed local fields, one per included row; SettingsTrackingBinding
        // maps a whole-object change on each row to bits 1, 2, 4 and 8.
        super(obj, view, 4);
        this.adjustTrackingRow = abstractSettingsSwitchBinding;
        this.analyticsRow = abstractSettingsSwitchBinding2;
        this.crashlyticsRow = abstractSettingsSwitchBinding3;
        this.quatatoRow = abstractSettingsSwitchBinding4;
    }

    public abstract void setTrackingSettings(TrackingSettings trackingSettings);

    public abstract void setViewModel(TrackingToggleListener trackingToggleListener);
}
