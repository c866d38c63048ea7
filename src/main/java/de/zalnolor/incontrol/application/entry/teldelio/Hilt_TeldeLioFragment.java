/*
 * Base for the TeldeLio fragment, which supplies the connect-contract-verification layout and its
 * ViewModel class to ViewModelFragment. It adds a lazily created FragmentComponentManager whose
 * component serves as the TeldeLioInjector. Attaching builds a context wrapper once and injects
 * the fragment once. getContext then returns that wrapper, and onGetLayoutInflater clones
 * inflaters with a wrapped context. The onAttach overload for Activity checks that any existing
 * wrapper belongs to the same activity before continuing.
 */
package de.zalnolor.incontrol.application.entry.teldelio;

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

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import teldelio.TeldeLioInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt class for {@link TeldeLioFragment}. */
public abstract class Hilt_TeldeLioFragment<
        ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>>
        extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Assigned only alongside the wrapper in initContextWrapper. Until then it is false, which
     * makes getContext return null when there is no host context.
     */
    public boolean usesHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps injection to once per instance across both onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_TeldeLioFragment() {
        super(R.layout.fragment_entry_connect_contract_verification, TeldeLioFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: no lock once created, and only one manager
        // if two threads arrive together.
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
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is raised before injecting, so the Activity overload run during the same attach
        // does not inject a second time.
        if (!injected) {
            injected = true;
            ((TeldeLioInjector) generatedComponent()).inject((TeldeLioFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater around a new wrapper, so inflated views see the
        // fragment-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Skipped once the wrapper exists, so the first host context fixes both the wrapper and
        // the flag.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with the message when an existing wrapper points at a different activity than the
        // one being attached.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TeldeLioInjector) generatedComponent()).inject((TeldeLioFragment) this);
        }
    }
}
