/*
 * Ties MeterReadingScanFragment, a ViewModelFragment, to a lazily built fragment component and
 * routes its context, layout inflater and view-model factory through wrappers bound to it. The
 * constructor fixes the layout and view-model class; the first onAttach wraps the host context,
 * builds the component manager through generatedComponent and passes the fragment to
 * injectMeterReadingScanFragment. The injected flag and wrapper are shared between both onAttach
 * overloads and getContext.
 */
package de.zalnolor.incontrol.application.meterreadingscan;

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

import app.meterreading2.MeterReadingScanComponent;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;


import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The four type parameters are passed unchanged to ViewModelFragment; VM must be a BaseViewModel
 * over the same ARGS and SE.
 */
public abstract class Hilt_MeterReadingScanFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MeterReadingScanFragment() {
        // The layout resource and MeterReadingScanViewModel class are fixed here, so subclasses
        // choose only the type arguments.
        super(R.layout.fragment_meter_reading_scan, MeterReadingScanViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation through the volatile field and componentLock; every caller gets
        // the manager built first.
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
        // Returns the one wrapper built at the first attach, also after detach when
        // usesHiltContext is true.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, whose context the wrapper wraps.
        ensureContextWrapper();
        if (!injected) {
            // Set first, so whichever overload runs second in the same attach skips injection.
            injected = true;
            MeterReadingScanComponent injector = (MeterReadingScanComponent) generatedComponent();
            injector.injectMeterReadingScanFragment((MeterReadingScanFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Example: a view inflated here gets the wrapper around the inflater's context, not the
        // bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // An absent wrapper means the first attach and passes; otherwise its activity must be the
        // one passed in.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MeterReadingScanComponent injector = (MeterReadingScanComponent) generatedComponent();
            injector.injectMeterReadingScanFragment((MeterReadingScanFragment) this);
        }
    }
}
