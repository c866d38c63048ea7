/*
 * Injects the concrete WelcomeFragment through WelcomeInjector the first time the welcome screen
 * is attached. The injector is the component of a FragmentComponentManager created lazily under a
 * lock. The context it works with is a wrapper around the host context, made once on attach.
 * getContext and the layout inflater both hand out that wrapper, and the default ViewModel factory
 * passes through ViewModelFactories.
 */
package de.zalnolor.incontrol.application.entry.welcome;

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

import app.injection.welcome.WelcomeInjector;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


/**
 * A fragment that can be extended to have members injected in it.
 */
public abstract class Hilt_WelcomeFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM>
        implements GeneratedComponentHolder {

    public boolean disableGetContextFix;

    /**
     * Volatile and guarded by componentManagerLock, so a single manager is created and published
     * to all threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public Hilt_WelcomeFragment() {
        super(R.layout.fragment_entry_welcome, WelcomeViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only callers that see null take the lock, and the second check inside
        // keeps a racing thread from replacing the manager.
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
        // Before attach this returns null. Once the wrapper exists, it returns null only if the
        // host context is null and the flag was read as false.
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
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Must come before initializeComponentContext, which wraps super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        // Limits injection to one run per instance across both onAttach overloads. The flag is set
        // before inject, so a failure is not retried.
        if (!injected) {
            injected = true;
            ((WelcomeInjector) generatedComponent()).inject((WelcomeFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, because the wrapper from the first attach
        // is kept.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WelcomeInjector) generatedComponent()).inject((WelcomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory through ViewModelFactories.createForFragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
