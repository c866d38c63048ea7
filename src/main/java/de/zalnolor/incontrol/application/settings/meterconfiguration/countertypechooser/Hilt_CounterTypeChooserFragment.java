/*
 * Wires the counter-type chooser fragment into Hilt. On attach it wraps the host context, lazily
 * creates the fragment component, and injects the CounterTypeChooserFragment subclass at most
 * once. The wrapped context is what getContext returns and what the layout inflater is cloned
 * with, so views and callers reach this fragment's component. ViewModels come from a Hilt factory.
 * Before the wrapper is built, a missing host context makes getContext return null.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import countertypechooser.CounterTypeChooserInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_CounterTypeChooserFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context only when the wrapper is first built; if false, getContext
     * returns null whenever the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the fast path in generatedComponent sees either null or a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One flag for both onAttach overloads, so the subclass is injected at most once even if both
     * run or the fragment is attached again.
     */
    public boolean injected = false;

    /**
     * Runs its body only while no wrapper exists; the first host context seen is kept for good,
     * which is why onAttach(Activity) rejects a different activity.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: only the thread that still finds null inside the lock creates the
     * manager, so callers share one component.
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
        // Example: after detach super.getContext() is null but the wrapper remains; with the flag
        // false this returns null instead of that wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Hands the parent's default factory to Hilt as the delegate, so ViewModels for this fragment
     * are created through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated for this fragment reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment was already wrapped for another activity,
        // because the wrapper is never replaced.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so no later or re-entrant attach injects again.
            this.injected = true;
            ((CounterTypeChooserInjector) generatedComponent()).inject((CounterTypeChooserFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Mirrors the Activity overload's guard, so a second injection is skipped when both run
        // for one attach.
        if (!this.injected) {
            this.injected = true;
            ((CounterTypeChooserInjector) generatedComponent()).inject((CounterTypeChooserFragment) this);
        }
    }
}
