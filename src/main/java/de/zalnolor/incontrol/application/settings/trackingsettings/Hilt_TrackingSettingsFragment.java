/*
 * Wires the tracking-settings fragment into Hilt. Attaching wraps the host context once, builds
 * the fragment component lazily, and injects the TrackingSettingsFragment subclass at most once.
 * getContext and onGetLayoutInflater expose the wrapped context, so dependencies resolve through
 * this fragment. The default ViewModel factory goes through Hilt. While no wrapper exists and no
 * host context is set, getContext returns null.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

import trackingsettings.TrackingSettingsInjector;

public abstract class Hilt_TrackingSettingsFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured from the host context when the wrapper is first created; while false, getContext
     * yields null if there is no host context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so a non-null manager seen without the lock in generatedComponent is also fully
     * initialised.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection of the subclass happens at most once even if
     * both run or attach repeats.
     */
    public boolean injected = false;

    /**
     * The wrapper and flag are set only on the first call; later calls keep them, so a different
     * host is caught by the activity check in onAttach(Activity).
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The lock is entered only while the manager is null, and the second check inside keeps racing
     * callers from creating two managers.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null while contextWrapper still holds the
        // old wrapper; with the flag false the result is null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * The parent's default factory is passed to Hilt as the delegate, so ViewModels for this
     * fragment are built through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this cloned inflater get the wrapped context and so can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // IllegalStateException if a wrapper already exists for a different activity; the wrapper
        // is never rebuilt, so it would stay tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            // Marked before injecting, so a repeated or re-entrant attach never injects twice.
            this.injected = true;
            ((TrackingSettingsInjector) generatedComponent()).inject((TrackingSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Same guard as the Activity overload, stopping a second injection when both overloads
        // run.
        if (!this.injected) {
            this.injected = true;
            ((TrackingSettingsInjector) generatedComponent()).inject((TrackingSettingsFragment) this);
        }
    }
}
