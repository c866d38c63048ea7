/*
 * Base for the prognosis forecast screen that connects the fragment to Hilt. The constructor
 * passes the forecast layout and PrognosisForecastViewModel to ViewModelFragment. Both onAttach
 * overloads first build the context wrapper, then, on the first attach only, cast the fragment
 * component to PrognosisForecastCallback and call inject, guarded by the injected flag. The
 * wrapper is what getContext returns and what onGetLayoutInflater clones the inflater into, and
 * the view-model factory is routed through Hilt.
 */
package de.zalnolor.incontrol.application.prognosis.forecast;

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


import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

import prognosis.PrognosisForecastCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrognosisForecastFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Created once, on first attach or first getContext call, and reused afterwards;
     * onAttach(Activity) checks that it belongs to the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Flag from FragmentGetContextFix, read once when the wrapper is created; it decides whether
     * getContext still returns the wrapper after the fragment loses its host.
     */
    public boolean isHiltContext;
    /**
     * Volatile to make the lock-free read in generatedComponent safe after another thread has
     * assigned the manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Flipped to true before the component is asked to inject, so repeated attaches never inject
     * twice.
     */
    public boolean injected;

    public Hilt_PrognosisForecastFragment() {
        super(R.layout.fragment_prognosis_forecast, PrognosisForecastViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation under componentLock; the second null check prevents a duplicate manager
        // when two threads pass the first check together.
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
        // With no host context and the flag false, returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to the default one for view models it does not provide.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must implement PrognosisForecastCallback, or this cast throws
            // ClassCastException.
            PrognosisForecastCallback callback = (PrognosisForecastCallback) generatedComponent();
            PrognosisForecastFragment fragment = (PrognosisForecastFragment) this;
            callback.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned rather than modified, so the parent's inflater keeps its own
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Idempotent: once the wrapper exists, repeated calls return immediately without
        // re-reading the flag.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper already tied to one activity makes attaching to another throw
        // IllegalStateException; on the very first attach the wrapper is still null, so the check
        // passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Mirrors the Context overload; whichever overload runs first performs injection.
        if (!this.injected) {
            this.injected = true;
            PrognosisForecastCallback callback = (PrognosisForecastCallback) generatedComponent();
            PrognosisForecastFragment fragment = (PrognosisForecastFragment) this;
            callback.inject();
        }
    }
}
