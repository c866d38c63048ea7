/*
 * Hilt base for the MaloId clearing-case fragment. It creates a FragmentComponentManager lazily,
 * wraps the attach context once, and injects GarreNiaClearingCaseFragment through
 * GarreNiaClearingCaseComponent on the first attach. The same wrapper is then returned by
 * getContext and used by the inflater, so view and view-model lookups go through the fragment's
 * Hilt component. Reattaching to another activity is rejected by a state check.
 */
package de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import evdeno.GarreNiaClearingCaseComponent;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import hilt.ViewModelFactories;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

/**
 * Base for the MaloId clearing-case screen that wires Hilt injection into the fragment. It binds
 * the layout to GarreNiaClearingCaseFragmentViewModel.
 */
public abstract class Hilt_GarreNiaClearingCaseFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Lazily created and reused; volatile publication is what makes the double-checked read in
     * generatedComponent valid.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when both onAttach variants are called for the same
     * attach.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix; lets getContext return the stale wrapper when the base
     * context is null.
     */
    public boolean contextReady;

    public Hilt_GarreNiaClearingCaseFragment() {
        super(R.layout.fragment_malo_id_input_clearing_case, GarreNiaClearingCaseFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids locking on every call; the second, under componentLock, keeps
        // creation to one manager across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once from the first attached context and never replaced, which is why a
            // different later activity is treated as an error.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // sameActivity becomes false only when a wrapper exists and its activity differs from the
        // one now attaching.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected flips to true before inject, so a repeated attach does not inject twice.
        if (!this.injected) {
            this.injected = true;
            ((GarreNiaClearingCaseComponent) generatedComponent()).inject((GarreNiaClearingCaseFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GarreNiaClearingCaseComponent) generatedComponent()).inject((GarreNiaClearingCaseFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached (base context null) and the fix flag is off; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the Hilt-wrapped context instead of the plain
        // one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory is consulted for the view model before falling back to the default
        // factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
