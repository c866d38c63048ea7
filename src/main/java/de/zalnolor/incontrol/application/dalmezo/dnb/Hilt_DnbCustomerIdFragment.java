/*
 * Connects the customer-id fragment to Hilt. On the first attach it injects the fragment through
 * the component from generatedComponent, cast to DnbCustomerIdFragment_GeneratedInjector. The
 * context wrapper made once in initContextWrapper is what getContext returns and what
 * onAttach(Activity) compares with the incoming activity. Inflation and the default view-model
 * factory are routed through this fragment as well.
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

import dnb.DnbCustomerIdFragment_GeneratedInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DnbCustomerIdFragment extends BaseFragment implements
        GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check inside the lock means at most one manager is ever
        // assigned, even when threads race here.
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
            // The flag is read from the same base context at the same moment, so it never exists
            // without a wrapper.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the flag false, the base context is null and this returns
        // null. With the flag true it returns the wrapper kept from the earlier attach.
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
        // A retained fragment reattached to a new activity fails here, because its old wrapper
        // still points at the previous activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag is raised before inject runs, so the fragment is injected at most once
            // across both onAttach overloads and repeated attaches.
            injected = true;
            ((DnbCustomerIdFragment_GeneratedInjector) generatedComponent()).inject((DnbCustomerIdFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DnbCustomerIdFragment_GeneratedInjector) generatedComponent()).inject((DnbCustomerIdFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a wrapper made from the superclass inflater and this fragment,
        // so views created through it receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
