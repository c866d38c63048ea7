/*
 * Injects the concrete fragment for the registration verification request layout from a lazily
 * built component the first time it is attached. The component comes from a
 * FragmentComponentManager created under a lock and is cast to RegistrationVerificationInjector.
 * That injector is given this instance cast to RegistrationVerificationRequestFragment. The
 * wrapper around the host context, built on attach, is what getContext and the layout inflater
 * hand out.
 */
package de.zalnolor.incontrol.application.entry.registrationverificationrequest;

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

import prisavia.RegistrationVerificationInjector;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


/**
 * A fragment that can be extended to have members injected in it.
 */
public abstract class Hilt_RegistrationVerificationRequestFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM>
        implements GeneratedComponentHolder {
    
    /**
     * Read from the host context only when the wrapper is first built. Until then, getContext
     * returns null whenever the host context is null.
     */
    public boolean disableGetContextFix;
    
    /**
     * Volatile so that the unlocked null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    
    public boolean injected = false;
    
    public Hilt_RegistrationVerificationRequestFragment() {
        super(R.layout.fragment_entry_registration_verification_request, RegistrationVerificationRequestFragmentViewModel.class);
    }
    
    @Override
    public final Object generatedComponent() {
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
        // With a wrapper cached and the flag read as true, the cached wrapper comes back even
        // after the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    public final void initializeComponentContext() {
        // Built once and never reset here, so every later call and attach reuses the first
        // wrapper.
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
        // Guards against both onAttach overloads injecting. The flag is set before inject runs, so
        // a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((RegistrationVerificationInjector) generatedComponent()).inject((RegistrationVerificationRequestFragment) this);
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a second attach brings a different activity, since the kept wrapper still
        // belongs to the first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RegistrationVerificationInjector) generatedComponent()).inject((RegistrationVerificationRequestFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed to ViewModelFactories.createForFragment along
        // with this fragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
