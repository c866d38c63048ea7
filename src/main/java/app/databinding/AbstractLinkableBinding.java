/*
 * Abstract data-binding base for a tracking-settings layout with a linkable privacy text, a back
 * button and an included SettingsBinding. It keeps a TrackingSettings value and a
 * TrackingToggleListener and leaves both setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

import tracking.TrackingSettings;
import trackingsettings.TrackingToggleListener;

public abstract class AbstractLinkableBinding extends ViewDataBinding {
    public final LinkableTextView dataPrivacyLink;
    public final ImageButton trackingSettingsBack;
    /**
     * Binding of an included layout, handed in whole rather than as a plain view.
     */
    public final SettingsBinding mLinkedBinding;
    /**
     * getViewModel returns this field, not one named mViewModel.
     */
    public TrackingSettings mLinkTarget;
    public TrackingToggleListener mCallback;

    public AbstractLinkableBinding(Object _bindingComponent, View root, LinkableTextView dataPrivacyLink, ImageButton trackingSettingsBack, SettingsBinding mLinkedBinding) {
        super(_bindingComponent, root, 1);
        this.dataPrivacyLink = dataPrivacyLink;
        this.trackingSettingsBack = trackingSettingsBack;
        this.mLinkedBinding = mLinkedBinding;
    }

    public abstract void setViewModel(TrackingSettings ViewModel);

    public TrackingSettings getViewModel() {
        return mLinkTarget;
    }

    public abstract void setCallbacks(TrackingToggleListener Callbacks);
}
