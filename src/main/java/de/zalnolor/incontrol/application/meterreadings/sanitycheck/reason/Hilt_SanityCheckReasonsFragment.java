/*
 * Ties SanityCheckReasonsFragment to a lazily built fragment component and routes its context,
 * layout inflater and view-model factory through wrappers bound to it. On the first attach the
 * host context is wrapped, the component is taken as a ReasonsCallback, and onReasonsShown is
 * called with this fragment. Both onAttach overloads share the injected flag, so that callback
 * fires once per instance, not once per attach.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason;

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

import app.callbacks.reasons.ReasonsCallback;

import hilt.ViewModelFactories;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SanityCheckReasonsFragment extends BaseFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the second test inside it covers
        // a thread that lost the race.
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
        // ensureContextWrapper does nothing once a wrapper exists, so repeated calls return the
        // same object.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first: the wrapper is built from super.getContext(), which is
        // null before it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Example: attach, detach, then attach again leaves injected true, so onReasonsShown
            // is not called the second time.
            ReasonsCallback injector = (ReasonsCallback) generatedComponent();
            injector.onReasonsShown((SanityCheckReasonsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext() at the first call; both onAttach overloads call this
            // right after the superclass attach, when that context is set.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails for a fragment reattached to a new activity, since its wrapper still points at the
        // old one; the first attach, with no wrapper, always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReasonsCallback injector = (ReasonsCallback) generatedComponent();
            injector.onReasonsShown((SanityCheckReasonsFragment) this);
        }
    }
}
