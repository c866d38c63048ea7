/*
 * Base for the fragment that binds the connect-contract-steps layout and ViewModel class through
 * ViewModelFragment, and adds component, context and inflater plumbing. generatedComponent lazily
 * builds one FragmentComponentManager. On attach, the context wrapper is created once and the
 * fragment is passed to the ConnectContractStepsInjector exactly once. getContext and
 * onGetLayoutInflater then expose wrapped contexts instead of the host's own. The Activity
 * overload of onAttach also checks that the fragment is not reattached to a different activity.
 */
package de.zalnolor.incontrol.application.entry.connectcontractsteps;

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

import app.ui.entry.ConnectContractStepsInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt class for {@link ConnectContractStepsFragment}. */
public abstract class Hilt_ConnectContractStepsFragment<
                ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>>
        extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * False by default and assigned only inside initContextWrapper. getContext uses it to decide
     * between null and the cached wrapper once the host context is gone.
     */
    public boolean usesHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards the injection so it happens once per instance, even though both onAttach overloads
     * attempt it.
     */
    public boolean injected = false;

    public Hilt_ConnectContractStepsFragment() {
        super(R.layout.fragment_entry_connect_contract_steps, ConnectContractStepsFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: the volatile read skips locking once the manager is set, and
        // the second check under componentLock prevents a duplicate.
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
        // Before the first attach, super.getContext() is null and the flag is still false, so this
        // returns null rather than building a wrapper around nothing.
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
        // The flag is set before calling the injector, so the Activity overload invoked for the
        // same attach finds it true and does not inject again.
        if (!injected) {
            injected = true;
            ((ConnectContractStepsInjector) generatedComponent()).inject((ConnectContractStepsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a freshly created wrapper, so layouts inflated by this
        // fragment resolve against the fragment-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The null test makes this idempotent. Both the wrapper and the flag come from the host
        // context seen on the first call.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the wrapper's activity is this same activity.
        // Otherwise it throws with the message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ConnectContractStepsInjector) generatedComponent()).inject((ConnectContractStepsFragment) this);
        }
    }
}
