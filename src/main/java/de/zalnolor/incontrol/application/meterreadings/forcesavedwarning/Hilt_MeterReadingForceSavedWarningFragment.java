/*
 * Gives the force-saved warning fragment Hilt-style context handling: it wraps the host context
 * and builds a fragment component lazily, and on its first attach it casts that component to
 * AcknowledgeListener and calls onAcknowledged instead of injecting members. getContext and
 * onGetLayoutInflater both return the wrapped context, so the fragment and its views share it. The
 * component manager uses double-checked locking, and view models come from a factory layered over
 * the inherited one.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import app.injection.forcesavedwarning.AcknowledgeListener;

import hilt.ViewModelFactories;

/**
A BaseFragment that can be injected via Hilt.
 */
public abstract class Hilt_MeterReadingForceSavedWarningFragment extends BaseFragment implements GeneratedComponentHolder {
    public Hilt_MeterReadingForceSavedWarningFragment() {
    }

    /**
     * Null until ensureContextWrapper first builds it; after that it is kept for the whole life of
     * this instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When the library flag is disabled this is true, so getContext keeps returning the wrapper
     * after the base context is null.
     */
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the flag is false, as a plain fragment
        // does before attach or after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Creates the Hilt context wrapper on first use.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once a manager exists; the check inside the lock stops
        // two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory and falls back to it.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        // The superclass call sets the host first, so super.getContext is non-null when the
        // wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so this flag keeps
        // onAcknowledged to one call per instance.
        if (!injected) {
            injected = true;
            // The component must implement AcknowledgeListener, or this cast throws
            // ClassCastException.
            AcknowledgeListener component = (AcknowledgeListener) generatedComponent();
            MeterReadingForceSavedWarningFragment fragment = (MeterReadingForceSavedWarningFragment) this;
            component.onAcknowledged();
        }
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message if the fragment is attached again to a different activity,
        // since the kept wrapper still wraps the first one.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shares the flag with the other overload, so whichever runs first makes the only
        // onAcknowledged call.
        if (!injected) {
            injected = true;
            AcknowledgeListener component = (AcknowledgeListener) generatedComponent();
            MeterReadingForceSavedWarningFragment fragment = (MeterReadingForceSavedWarningFragment) this;
            component.onAcknowledged();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated here see the fragment's
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
