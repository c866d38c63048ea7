/*
 * Base for the PririRix fragment, which passes the connect-contract-success layout and its
 * ViewModel class to ViewModelFragment. It lazily builds a single FragmentComponentManager and
 * serves that manager's component. On attach, it wraps the host context once and then runs the
 * PririRixInjector's inject call a single time. getContext returns the wrapper, and
 * onGetLayoutInflater clones the inflater with a wrapped context. The Activity-taking onAttach
 * also enforces that the fragment stays with the activity it was first attached to.
 */
package de.zalnolor.incontrol.application.entry.priririx;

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

import priririx.PririRixInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt class for {@link PririRixFragment}. */
public abstract class Hilt_PririRixFragment<
                ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>>
        extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Only initContextWrapper assigns this, from the flag check on the host context. Its false
     * default makes getContext return null before attachment.
     */
    public boolean usesHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Prevents the injector call from running again when onAttach is delivered through both
     * overloads or repeated.
     */
    public boolean injected = false;

    public Hilt_PririRixFragment() {
        super(R.layout.fragment_entry_connect_contract_success, PririRixFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed, then again while holding componentLock so
        // concurrent callers cannot create two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null. A false flag then yields null, while
        // a true flag returns the wrapper cached from the first attach.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // AndroidX may forward onAttach(Context) to onAttach(Activity), so this guard can be
        // reached twice for one attach. Flipping the flag first keeps it to one call.
        if (!injected) {
            injected = true;
            PririRixInjector injector = (PririRixInjector) generatedComponent();
            PririRixFragment fragment = (PririRixFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is rebuilt per call from the base inflater, not cached, so each returned
        // clone inflates against a fragment-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call does anything. The wrapper and flag are fixed from the host context
        // at that moment.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper tied to another activity means this instance is being attached to a new host,
        // which makes this throw with the message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PririRixInjector injector = (PririRixInjector) generatedComponent();
            PririRixFragment fragment = (PririRixFragment) this;
            injector.inject();
        }
    }
}
