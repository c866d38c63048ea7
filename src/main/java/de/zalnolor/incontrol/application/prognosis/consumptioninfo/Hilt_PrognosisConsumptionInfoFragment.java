/*
 * Bottom-sheet screen base for prognosis consumption info that ties the fragment into Hilt's
 * dependency graph. The constructor hands the layout and view-model class to
 * ViewModelBottomSheetFragment. On attach, initComponentContext wraps the host context once, and
 * the first attach casts the fragment component to ActionCallback and calls onAction, with
 * injected ensuring this happens at most once. getContext and onGetLayoutInflater expose the
 * wrapped context, and getDefaultViewModelProviderFactory lets Hilt create the view model.
 */
package de.zalnolor.incontrol.application.prognosis.consumptioninfo;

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

import action.ActionCallback;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;


import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrognosisConsumptionInfoFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelBottomSheetFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Built lazily by initComponentContext and kept for the fragment's lifetime; the Activity
     * overload of onAttach compares its activity against this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled, captured when the wrapper is
     * built; getContext returns the wrapper after detach only when this is true.
     */
    public boolean isHiltContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before the injection call, so a later onAttach through either overload skips injection.
     */
    public boolean injected;

    public Hilt_PrognosisConsumptionInfoFragment() {
        super(R.layout.fragment_prognosis_consumption_info, PrognosisConsumptionInfoViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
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
        // After detach, super.getContext() is null, so this returns null like a plain fragment
        // unless isHiltContext says to keep handing out the wrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment, with the
        // base factory as fallback.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the fragment component does not implement
            // ActionCallback.
            ActionCallback callback = (ActionCallback) generatedComponent();
            PrognosisConsumptionInfoFragment fragment = (PrognosisConsumptionInfoFragment) this;
            callback.onAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater is bound to a wrapper around this fragment, so views inflated
        // through it see the fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; later calls, including those from getContext, do
        // nothing.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different host: a wrapper built for activity A fails this
        // check when activity B is passed, throwing IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            PrognosisConsumptionInfoFragment fragment = (PrognosisConsumptionInfoFragment) this;
            callback.onAction();
        }
    }
}
