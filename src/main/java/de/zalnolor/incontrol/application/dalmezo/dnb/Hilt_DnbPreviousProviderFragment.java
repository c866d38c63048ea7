/*
 * Provides Hilt injection for the previous-provider fragment. The component comes lazily from a
 * FragmentComponentManager, and the first onAttach casts it to
 * DnbPreviousProviderFragment_GeneratedInjector and injects the fragment. A context wrapper is
 * built once in initContextWrapper, returned by getContext, and checked in onAttach(Activity)
 * against the new activity. The inflater and the default view-model factory are routed through
 * this fragment.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import dnb.DnbPreviousProviderFragment_GeneratedInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DnbPreviousProviderFragment extends BaseFragment implements
        GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read keeps the fast path lock-free, and rechecking
        // under the lock keeps the manager unique.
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
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored alongside the wrapper, so getContext only sees the flag as true once a
            // wrapper exists.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment returns null. With the flag true it keeps
        // returning the wrapper cached on the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Guards against one fragment instance being attached to two different activities. The
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag is set first and then injection runs, so it happens at most once for this
            // instance.
            injected = true;
            ((DnbPreviousProviderFragment_GeneratedInjector) generatedComponent()).inject((DnbPreviousProviderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DnbPreviousProviderFragment_GeneratedInjector) generatedComponent()).inject((DnbPreviousProviderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a context wrapper built from the
        // superclass inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
