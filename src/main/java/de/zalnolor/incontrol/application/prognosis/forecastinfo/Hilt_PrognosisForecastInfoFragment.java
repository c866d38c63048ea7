/*
 * Bottom-sheet base for the prognosis forecast info screen that makes the fragment a Hilt
 * injection target. The constructor supplies the forecast-info layout and
 * PrognosisForecastInfoViewModel to ViewModelBottomSheetFragment. When the fragment attaches,
 * initComponentContext builds the context wrapper once; then, if injected is still false, the
 * fragment component is cast to PrognosisForecastInfoCallback and inject is called. Later calls to
 * getContext and onGetLayoutInflater reuse that wrapper, while getDefaultViewModelProviderFactory
 * wraps the base factory through ViewModelFactories.
 */
package de.zalnolor.incontrol.application.prognosis.forecastinfo;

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

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;


import prognosisinfo.PrognosisForecastInfoCallback;

import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrognosisForecastInfoFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelBottomSheetFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Null until initComponentContext runs; afterwards this single wrapper is returned by
     * getContext and used to verify the host in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Captured alongside the wrapper from FragmentGetContextFix; when true, getContext keeps
     * returning the wrapper even though the host context is gone.
     */
    public boolean isHiltContext;
    /**
     * Volatile so the first, unsynchronized null check in generatedComponent observes a completely
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection; because it is set before inject runs, a re-entrant or repeated attach does
     * not inject again.
     */
    public boolean injected;

    public Hilt_PrognosisForecastInfoFragment() {
        super(R.layout.fragment_prognosis_forecast_info, PrognosisForecastInfoViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check keeps the common path lock-free; the second, taken under componentLock,
        // ensures only one FragmentComponentManager is created.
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
        // Returns null only when there is no host context and the flag is false; otherwise it
        // falls through and hands out the wrapper.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt construct view models for this fragment, falling back to the framework's
        // default factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must implement PrognosisForecastInfoCallback; otherwise this cast
            // throws ClassCastException.
            PrognosisForecastInfoCallback callback = (PrognosisForecastInfoCallback) generatedComponent();
            PrognosisForecastInfoFragment fragment = (PrognosisForecastInfoFragment) this;
            callback.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through the cloned inflater resolves against the fragment-bound wrapper rather
        // than the bare activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // The null check makes this safe to call from both onAttach overloads and from getContext
        // without replacing the wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the same instance; a
        // different activity throws IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Either onAttach overload may run first; the shared flag limits injection to one call.
        if (!this.injected) {
            this.injected = true;
            PrognosisForecastInfoCallback callback = (PrognosisForecastInfoCallback) generatedComponent();
            PrognosisForecastInfoFragment fragment = (PrognosisForecastInfoFragment) this;
            callback.inject();
        }
    }
}
