/*
 * Sets up a fragment component for the unsupported device screen on first attach. onAttach builds
 * a wrapper around the host context and lazily creates the FragmentComponentManager under a lock.
 * It then calls the no-argument inject on the component cast to UnsupportedDeviceInjector, at most
 * once per instance. The same wrapper is returned from getContext and installed in the layout
 * inflater, while ViewModelFactories supplies the default ViewModel factory.
 */
package de.zalnolor.incontrol.application.entry.unsupporteddevice;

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

import unsupporteddevice.UnsupportedDeviceInjector;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


/**
 * A fragment that can be extended to have members injected in it.
 */
public abstract class Hilt_UnsupportedDeviceFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM>
        implements GeneratedComponentHolder {
    
    /**
     * Stays false until the wrapper is first built, then holds the value read from the host
     * context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;
    
    public Hilt_UnsupportedDeviceFragment() {
        super(R.layout.fragment_entry_unsupported_device, UnsupportedDeviceViewModel.class);
    }
    
    @Override
    public final Object generatedComponent() {
        // The outer null check avoids taking the lock after creation. The inner one stops a second
        // manager from being made when two threads race past the first check.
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
        // Returns null while there is no host context, unless the flag was read as true; in that
        // case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Read from super.getContext(), the same host context that was just wrapped.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads pass through here. Because the flag is flipped before inject, an
        // exception from the cast or from inject leaves injection skipped on later attaches.
        if (!injected) {
            injected = true;
            UnsupportedDeviceInjector injector = (UnsupportedDeviceInjector) generatedComponent();
            // The cast ensures this instance is the concrete fragment.
            UnsupportedDeviceFragment fragment = (UnsupportedDeviceFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first wrapper is never replaced, so a new activity is rejected rather than kept
        // alongside a wrapper built for the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            UnsupportedDeviceInjector injector = (UnsupportedDeviceInjector) generatedComponent();
            // The cast ensures this instance is the concrete fragment.
            UnsupportedDeviceFragment fragment = (UnsupportedDeviceFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the original inflater's settings but swaps in the component wrapper as the
        // context of inflated views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass goes in as the second argument to
        // ViewModelFactories.createForFragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
