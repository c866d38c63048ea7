/*
 * Prepares a fragment component for the screen built on the gas bonus info layout when it is first
 * attached. onAttach wraps the host context once and creates the FragmentComponentManager lazily
 * under a lock. It then calls the no-argument inject on the component cast to RalneTecInjector, at
 * most once per instance. The wrapper is what getContext and the layout inflater hand out, and
 * ViewModelFactories builds the default ViewModel factory.
 */
package de.zalnolor.incontrol.application.welvavio.info;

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

import ralnetec.RalneTecInjector;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


/**
 * A fragment that can be extended to have members injected in it.
 */
public abstract class Hilt_RalneTecFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    
    /**
     * Set only when the wrapper is first built, from the host context. While it is false,
     * getContext returns null whenever the host context is null.
     */
    public boolean disableGetContextFix;
    
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Flipped on the first attach and never reset here, so neither onAttach overload injects
     * twice.
     */
    public boolean injected = false;
    
    public Hilt_RalneTecFragment() {
        super(R.layout.fragment_gas_bonus_info, RalneTecViewModel.class);
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps creation to one manager even when
        // threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        // Example: called before attach, the host context is null and the flag is unset, so null
        // is returned. After attach with the flag read as true, the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    public final void initializeComponentContext() {
        // Creates the wrapper only once. Later attaches reuse it, and the activity check in
        // onAttach(Activity) depends on that.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Set before inject, so an exception from the cast or from inject is not retried on a
            // later attach.
            injected = true;
            RalneTecInjector injector = (RalneTecInjector) generatedComponent();
            // The cast ensures this instance is the concrete fragment.
            RalneTecFragment fragment = (RalneTecFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an attach brings a different activity from the one the kept wrapper was built
        // for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            RalneTecInjector injector = (RalneTecInjector) generatedComponent();
            // The cast ensures this instance is the concrete fragment.
            RalneTecFragment fragment = (RalneTecFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to
        // ViewModelFactories.createForFragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
