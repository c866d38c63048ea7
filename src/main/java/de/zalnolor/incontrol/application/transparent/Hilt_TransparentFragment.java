/*
 * Adds Hilt support directly to a plain androidx Fragment. generatedComponent lazily creates a
 * FragmentComponentManager, and the first onAttach casts its component to
 * TransparentFragment_GeneratedInjector and calls the argument-free inject. A context wrapper
 * built once in initContextWrapper is returned by getContext and compared with the new activity in
 * onAttach(Activity). Inflation and the default view-model factory also go through this fragment.
 */
package de.zalnolor.incontrol.application.transparent;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import transparent.TransparentFragment_GeneratedInjector;

public abstract class Hilt_TransparentFragment extends Fragment implements GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null. The recheck inside it stops a
        // waiting thread from creating a second manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Skipped once a wrapper exists, so the first base context and its flag stay in use
            // for the fragment's life.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag can only be true after a wrapper was built. Detached with the flag false this
        // returns null, and detached with the flag true it returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever ViewModelFactories.createForFragment builds from this fragment and the
        // superclass default becomes the fragment's default view-model factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the wrapper from an earlier attach resolves to a different activity. The
        // first attach passes because the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before the cast and the inject call, so the fragment is injected at most once
            // even when both onAttach overloads run.
            injected = true;
            TransparentFragment_GeneratedInjector injector = (TransparentFragment_GeneratedInjector) generatedComponent();
            // The injector takes no arguments; the cast only checks the fragment's type.
            TransparentFragment fragment = (TransparentFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Shares the injected flag with onAttach(Activity), so this overload only injects if that
        // one has not already done so.
        if (!injected) {
            injected = true;
            TransparentFragment_GeneratedInjector injector = (TransparentFragment_GeneratedInjector) generatedComponent();
            // The injector takes no arguments; the cast only checks the fragment's type.
            TransparentFragment fragment = (TransparentFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a wrapper made from the superclass inflater and this fragment,
        // so views created through it get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
