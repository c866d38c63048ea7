/*
 * Sets up dependency injection for the counter records fragment through a lazily built fragment
 * component. When attached, it builds a context wrapper from the host activity's context and keeps
 * it. It then injects the concrete CounterRecordsFragment once through
 * CounterRecordsFragmentInjector. Context lookups, inflated views and ViewModel creation are all
 * routed through that wrapper and the component. onAttach(Activity) also enforces that the
 * fragment never moves to a different activity.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords;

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

import hilt.ViewModelFactories;

import app.meterreadings.counterrecords.CounterRecordsFragmentInjector;

public abstract class Hilt_CounterRecordsFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Null until the first attach. After that it is fixed, and the same-activity check in
     * onAttach(Activity) relies on that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Created at most once, through the double-checked block in generatedComponent, which
     * synchronizes on componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CounterRecordsFragment() {
        // Fixes the fragment's layout and its ViewModel class, CounterRecordsFragmentViewModel, in
        // the superclass.
        super(R.layout.fragment_counter_records, CounterRecordsFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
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
        // Returning null here keeps a detached fragment from handing out a context bound to an
        // activity it has left.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModel creation goes through the factory returned by ViewModelFactories, built from
        // this fragment and the default factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is raised before inject, so a nested or later onAttach call skips it. The cast
        // to CounterRecordsFragment fails with a ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((CounterRecordsFragmentInjector) generatedComponent()).inject((CounterRecordsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The new wrapper is built around the original inflater, so views inflated from the clone
        // get this fragment's wrapper as their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void initializeComponentContext() {
        // The fix flag is read once, together with the wrapper, and both then stay the same for
        // this instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. On a later attach it
        // passes only if findActivity on the wrapper returns this same activity.
        boolean sameActivity = currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Together with onAttach(Context), this ensures that whichever overload runs first
            // performs the single injection.
            this.injected = true;
            ((CounterRecordsFragmentInjector) generatedComponent()).inject((CounterRecordsFragment) this);
        }
    }
}
