/*
 * Connects this settings fragment to Hilt dependency injection. On attach it wraps the host
 * context, builds the fragment component lazily, and injects the ContractDetailsFragment subclass
 * at most once. getContext and onGetLayoutInflater hand out the wrapped context, so callers and
 * inflated views reach the fragment's component. The default ViewModel factory is routed through
 * Hilt. The wrapper is normally built in onAttach; before that, getContext returns null while the
 * fragment has no host context.
 */
package de.zalnolor.incontrol.application.settings.contractdetails;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import contractdetails.ContractDetailsInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.settings.SettingsBaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_ContractDetailsFragment extends SettingsBaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context only when the wrapper is first built; while false, getContext
     * returns null whenever the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that a thread seeing a non-null manager in the unlocked check in
     * generatedComponent also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the subclass is injected at most once even if both run
     * or the fragment is attached again.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper and reads the flag only on the first call; later calls keep that first
     * wrapper even if the host context changes, which is why onAttach(Activity) checks the
     * activity beforehand.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the inner null
     * check stops two racing threads from each creating one.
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
        // Example: after detach, super.getContext() is null but contextWrapper is still set; with
        // the flag false this returns null rather than the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the parent's default factory so ViewModels requested through this fragment can be
     * built by Hilt, with the parent factory passed along as the delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper gives views inflated for this fragment a context
        // that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // because reusing it would keep pointing at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            // The flag is set before the injection call, so a later or re-entrant attach never
            // injects a second time.
            this.injected = true;
            ((ContractDetailsInjector) generatedComponent()).inject((ContractDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Same guard as the Activity overload; it stops a second injection when both overloads run
        // for one attach.
        if (!this.injected) {
            this.injected = true;
            ((ContractDetailsInjector) generatedComponent()).inject((ContractDetailsFragment) this);
        }
    }
}
