/*
 * Ties SanityCheckInfoFragment to a lazily built fragment component and routes its context, layout
 * inflater and view-model factory through wrappers bound to it. The first onAttach wraps the host
 * context via ensureContextWrapper, then takes generatedComponent as a LifecycleListener and calls
 * onLifecycleEvent. The injected flag, contextWrapper and usesHiltContext are shared by both
 * onAttach overloads and getContext, so that call happens once per instance and getContext keeps
 * returning the same wrapper.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.billing2.LifecycleListener;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SanityCheckInfoFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the built manager visible to other threads; the locked re-check
        // keeps creation to one instance.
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
        // When the base context is null here, usesHiltContext is true, and that flag is only set
        // alongside the wrapper, so nothing is rebuilt.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to ViewModelFactories, whose result is returned
        // in its place for this fragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Flagged before the call, so if both overloads run in one attach, or the call throws,
            // it is not repeated.
            injected = true;
            LifecycleListener injector = (LifecycleListener) generatedComponent();
            SanityCheckInfoFragment fragment = (SanityCheckInfoFragment) this;
            injector.onLifecycleEvent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a wrapper built from the inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, alongside the first wrapper, from the first attach's context.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so a reattach is compared against the wrapper of the
        // earlier attach.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LifecycleListener injector = (LifecycleListener) generatedComponent();
            SanityCheckInfoFragment fragment = (SanityCheckInfoFragment) this;
            injector.onLifecycleEvent();
        }
    }
}
