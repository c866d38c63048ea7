/*
 * Gives the tracking-consent settings dialog fragment Hilt injection on top of
 * BaseTrackingConsentFragment. The first onAttach casts the lazily created component to
 * TrackingConsentSettingsDialogFragment_GeneratedInjector and injects the fragment. The wrapper
 * that the private initContextWrapper creates once is returned by getContext and checked in
 * onAttach(Activity). Inflation and the default view-model factory are routed through this
 * fragment.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hilt.ViewModelFactories;

import trackingconsent.TrackingConsentSettingsDialogFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.BaseTrackingConsentFragment;

public abstract class Hilt_TrackingConsentSettingsDialogFragment extends
        BaseTrackingConsentFragment implements GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only one FragmentComponentManager is ever stored, because the null check is repeated
        // inside the lock. The volatile field lets later calls see it without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Private here, so only getContext and the onAttach overloads of this class trigger wrapper
     * creation.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reading the flag in the same step as creating the wrapper means the flag is true
            // only when a wrapper has been built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, or after detach with the flag false, this returns null.
        // After detach with the flag true it returns the previously built wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to the same activity passes, and the first attach passes with a null
        // wrapper. A different activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set ahead of the inject call, so whichever overload runs first injects and the other
            // finds the flag already true.
            injected = true;
            ((TrackingConsentSettingsDialogFragment_GeneratedInjector) generatedComponent()).inject((TrackingConsentSettingsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TrackingConsentSettingsDialogFragment_GeneratedInjector) generatedComponent()).inject((TrackingConsentSettingsDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned clone inflates views with a wrapper made from the superclass inflater and
        // this fragment instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
