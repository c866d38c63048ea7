/*
 * Gives the meter reading counters fragment a fragment component that is created lazily and
 * cached. Both onAttach overloads first build a context wrapper from the host context. They then
 * fetch the component, cast it to MeterReadingCountersFragmentInjector and call inject. The
 * injected flag limits that call to one per instance. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route the fragment's context, inflated views and
 * ViewModel creation through this component's wrappers and factories. The layout and ViewModel
 * class passed to ViewModelFragment are fixed in the constructor.
 */
package de.zalnolor.incontrol.application.meterreadingcounters;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import dagger.hilt.android.flags.FragmentGetContextFix;

import meterreading2.MeterReadingCountersFragmentInjector;

import hilt.ViewModelFactories;

public abstract class Hilt_MeterReadingCountersFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MeterReadingCountersFragment() {
        // The superclass receives the counters layout and MeterReadingCountersViewModel as the
        // ViewModel class, so subclasses cannot choose either one.
        super(R.layout.fragment_meter_reading_counters, MeterReadingCountersViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock: two threads may both see null here, but only the
        // first one to enter creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes to the same manager, which keeps the component, so repeated calls return
        // the component built the first time.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context. With the fix disabled, the
        // kept wrapper is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in together with this fragment, and the
        // result returned by ViewModelFactories takes its place.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guards against a second call to inject. For example, onAttach(Context) followed by
        // onAttach(Activity) on the same instance injects once, because the flag is already true
        // by the second callback.
        if (!this.injected) {
            this.injected = true;
            MeterReadingCountersFragmentInjector injector = (MeterReadingCountersFragmentInjector) generatedComponent();
            // Checks that this is the concrete fragment before injecting.
            MeterReadingCountersFragment fragment = (MeterReadingCountersFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The original inflater is wrapped rather than replaced, so it still inflates the layout
        // while the clone's context points back at this fragment.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void initializeComponentContext() {
        // Only the first call with a null wrapper does any work. Both the wrapper and the fix flag
        // are read from the same super.getContext() at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // Reattaching to another activity is rejected, because the kept wrapper and the component
        // would still point at the old one.
        boolean sameActivity = currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            MeterReadingCountersFragmentInjector injector = (MeterReadingCountersFragmentInjector) generatedComponent();
            // Checks that this is the concrete fragment before injecting.
            MeterReadingCountersFragment fragment = (MeterReadingCountersFragment) this;
            injector.inject();
        }
    }
}
