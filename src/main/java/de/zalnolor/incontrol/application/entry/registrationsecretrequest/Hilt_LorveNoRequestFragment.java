/*
 * Prepares the screen built on the registration secret request layout with a lazily created
 * fragment component before subclass code runs. On attach it wraps the host context once, creates
 * a FragmentComponentManager under a lock, and calls onRefresh on the component cast to Actionable
 * at most once per instance. getContext and onGetLayoutInflater hand out that wrapper. The default
 * ViewModel factory is built through ViewModelFactories.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretrequest;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import lorveno.Actionable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


/**
 * A fragment that can be extended to have members injected in it.
 */
public abstract class Hilt_LorveNoRequestFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM>
        implements GeneratedComponentHolder {

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean injected = false;

    public Hilt_LorveNoRequestFragment() {
        super(R.layout.fragment_entry_registration_secret_request, LorveNoRequestFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer test skips the lock once the
        // manager exists, and the inner test keeps two threads that both saw null from creating
        // two managers.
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
        // Example: before attach the host context is null and the flag is still false, so null
        // comes back. Once the flag has been read as true, the cached wrapper is returned even
        // without a host context.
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
        // Runs first so that super.getContext() is already set when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads may run for one attach, and the flag lets only the first reach
        // the component. It is set before the call, so a throw from the cast or onRefresh is not
        // retried on a later attach.
        if (!injected) {
            injected = true;
            Actionable adapter = ((Actionable) generatedComponent());
            // The cast ensures this instance is the concrete fragment.
            LorveNoRequestFragment fragment = (LorveNoRequestFragment) this;
            adapter.onRefresh();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper from the first attach is kept, so attaching to another activity would leave
        // it pointing at the old one; this fails with the given message instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Actionable adapter = ((Actionable) generatedComponent());
            // The cast ensures this instance is the concrete fragment.
            LorveNoRequestFragment fragment = (LorveNoRequestFragment) this;
            adapter.onRefresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the component wrapper as their context instead of
        // the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass's default factory to
        // ViewModelFactories.createForFragment and returns what it builds.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
