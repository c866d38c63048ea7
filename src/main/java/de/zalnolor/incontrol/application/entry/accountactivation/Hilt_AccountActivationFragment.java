/*
 * Base for a fragment that gives its ViewModelFragment parent a fixed layout and ViewModel class,
 * and that supplies a lazily created component, a wrapped context and a wrapped layout inflater.
 * Attachment ties these together. Either onAttach overload first builds the context wrapper once,
 * then runs the injector's inject call, guarded by a flag so only the first attach does so.
 * getContext returns the wrapper instead of the raw host context. The overload taking an Activity
 * refuses a later attach to a different activity.
 */
package de.zalnolor.incontrol.application.entry.accountactivation;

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

import app.accountactivation.AccountActivationInjector;


import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt class for {@link AccountActivationFragment}. */
public abstract class Hilt_AccountActivationFragment<
                ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>>
        extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Written only by initContextWrapper, from the library flag check on the host context. It
     * stays false until then, so getContext returns null before the first attach.
     */
    public boolean usesHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true before the inject call, so a second onAttach overload reaching the guard during
     * the same attach skips it.
     */
    public boolean injected = false;

    public Hilt_AccountActivationFragment() {
        super(R.layout.fragment_entry_account_activation, AccountActivationFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids taking the lock after creation. The inner test, under the
        // lock, guarantees a single manager when threads race.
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
        // With no host context and the flag false, the result is null. When the flag is true, the
        // wrapper built earlier is still returned even after the host context is gone.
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
        // AndroidX Fragment.onAttach(Context) can also call onAttach(Activity) when the host is an
        // activity, so both overloads may reach this guard during one attach.
        if (!injected) {
            injected = true;
            AccountActivationInjector injector = (AccountActivationInjector) generatedComponent();
            AccountActivationFragment fragment = (AccountActivationFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call around the base inflater's context, so views
        // inflated through the clone see the fragment-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Acts only on the first call. Later calls keep the wrapper and flag derived from the
        // first host context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with the given message if a wrapper already exists and belongs to another
        // activity, meaning the same instance is being attached to a second host.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            AccountActivationInjector injector = (AccountActivationInjector) generatedComponent();
            AccountActivationFragment fragment = (AccountActivationFragment) this;
            injector.inject();
        }
    }
}
