/*
 * Wires the counter-decimals fragment into Hilt. Attaching wraps the host context once, creates
 * the fragment component on first use, and injects the CounterDecimalsFragment subclass at most
 * once. getContext and onGetLayoutInflater return the wrapped context, so dependencies resolve
 * through this fragment's component. ViewModel creation is routed through Hilt's factory. Until
 * the wrapper exists, getContext returns null whenever no host context is set.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.injection.counterdecimals.CounterDecimalsInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_CounterDecimalsFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the host context when the wrapper is first created; while it is false, getContext
     * reports a missing host context as null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in generatedComponent never observes a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection across both onAttach overloads, so the subclass is injected at most once
     * even if both run or attach repeats.
     */
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the flag; afterwards the same wrapper is
     * kept, so a changed host has to be caught by the activity check in onAttach(Activity).
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The manager is created under the lock only if it is still null after locking, so two threads
     * calling at once share a single instance.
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
        // Example: once detached, super.getContext() is null while contextWrapper is still set;
        // with the flag false the caller gets null, not the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Passes the parent's default factory to Hilt as the delegate, so ViewModels for this fragment
     * are created through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so views inflated by this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when the existing wrapper belongs to another activity,
        // since the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            // Set before injecting, so a repeated or re-entrant attach skips injection.
            this.injected = true;
            ((CounterDecimalsInjector) generatedComponent()).inject((CounterDecimalsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Same once-only guard; it keeps a second injection from happening when the Activity
        // overload already ran for this attach.
        if (!this.injected) {
            this.injected = true;
            ((CounterDecimalsInjector) generatedComponent()).inject((CounterDecimalsFragment) this);
        }
    }
}
