/*
 * Gives the meter reading date fragment, which is based on BaseFragment, a fragment component
 * created on first use. Either attach callback builds and keeps a context wrapper from the host
 * context. It then injects the concrete MeterReadingDateFragment once through
 * MeterReadingDateFragmentInjector. getContext returns that wrapper. onGetLayoutInflater wraps
 * each inflater it returns. The default ViewModel factory is replaced with one from
 * ViewModelFactories.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.date;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import hilt.ViewModelFactories;

import app.meterreading.date.MeterReadingDateFragmentInjector;

public abstract class Hilt_MeterReadingDateFragment extends BaseFragment implements GeneratedComponentHolder {
    /**
     * Kept from the first attach. onAttach(Activity) compares the new activity with the one found
     * behind this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager only after it has
     * been fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true it is never reset, so the component injects this instance only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Taking the lock only while the manager is missing keeps later calls free of
        // synchronization.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach this returns null instead of the stale wrapper, unless Hilt
        // reported the fix as disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached only with a host context, or with the fix disabled. In the second case the
        // wrapper from an earlier attach is returned.
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed on to ViewModelFactories together with this
        // fragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Setting the flag first means that the onAttach(Activity) overload, if it also runs,
            // skips a second injection.
            this.injected = true;
            ((MeterReadingDateFragmentInjector) generatedComponent()).inject((MeterReadingDateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call creates a new wrapper around the original inflater, so inflated views reach
        // this fragment through their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void initializeComponentContext() {
        // Does nothing once the wrapper exists. The first call needs a non-null host context to
        // wrap.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity;
        // Fails with the given message when the fragment is attached to a different activity than
        // the one its kept wrapper belongs to.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MeterReadingDateFragmentInjector) generatedComponent()).inject((MeterReadingDateFragment) this);
        }
    }
}
