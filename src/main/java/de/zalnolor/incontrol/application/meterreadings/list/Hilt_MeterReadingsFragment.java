/*
 * Connects MeterReadingsFragment to a dependency-injection component and routes its context,
 * layout inflater and view-model factory through wrappers tied to that component. On the first
 * attach the host context is wrapped once, generatedComponent lazily builds the component manager,
 * and the fragment is passed to injectMeterReadingsFragment. Both onAttach overloads share the
 * injected flag and the wrapper, so injection happens at most once per instance.
 */
package de.zalnolor.incontrol.application.meterreadings.list;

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

import meterreadings.MeterReadingsFragmentComponent;

import hilt.ViewModelFactories;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MeterReadingsFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // inner null test stops two threads from each building a manager.
        if (componentManager ==null) {
            synchronized (componentLock) {
                if (componentManager==null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, the wrapped context is only handed out when the flag asks to keep it
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        // With a null base context this point is reached only when usesHiltContext is true, which
        // is set only together with the wrapper, so the earlier wrapper is returned.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so super.getContext() is set when ensureContextWrapper wraps
        // it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so whichever overload runs later in the same attach, or a
            // retry after a throwing injection, never injects again.
            injected = true;
            MeterReadingsFragmentComponent injector = (MeterReadingsFragmentComponent) generatedComponent();
            injector.injectMeterReadingsFragment((MeterReadingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper, so it keeps the first attach's context;
            // onAttach(Activity) relies on this for its check.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same activity; otherwise the check fails with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MeterReadingsFragmentComponent injector = (MeterReadingsFragmentComponent) generatedComponent();
            injector.injectMeterReadingsFragment((MeterReadingsFragment) this);
        }
    }
}
