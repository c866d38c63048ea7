/*
 * Ties PersonalDrawerFragment, a ViewModelFragment with a fixed layout and view-model class, to a
 * lazily built fragment component, routing its context, layout inflater and view-model factory
 * through wrappers bound to it. The first onAttach wraps the host context, builds the manager
 * through generatedComponent and passes the fragment to injectPersonalDrawerFragment. Both
 * onAttach overloads and getContext share the injected flag and the wrapper.
 */
package de.zalnolor.incontrol.application.personaldrawer;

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

import app.navigation2.PersonalDrawerComponent;

import hilt.ViewModelFactories;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PersonalDrawerFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PersonalDrawerFragment() {
        // The layout and PersonalDrawerViewModel class are passed up once; the generic arguments
        // are left to the subclass.
        super(R.layout.fragment_personal_drawer, PersonalDrawerViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the locked re-check give one manager per fragment even with
        // concurrent first calls.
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
        // A null base context reaches here only after a wrapper exists with usesHiltContext true,
        // so no wrapper is built from a null context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory via ViewModelFactories instead of returning it
        // directly.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Set before injecting so whichever overload runs later in the same attach does not inject
        // a second time.
        if (!injected) {
            injected = true;
            PersonalDrawerComponent injector = (PersonalDrawerComponent) generatedComponent();
            injector.injectPersonalDrawerFragment((PersonalDrawerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Kept for the fragment's lifetime; later attaches reuse it instead of wrapping their
            // new context.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The snapshot is taken before ensureContextWrapper, so the check compares against an
        // earlier attach only.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PersonalDrawerComponent injector = (PersonalDrawerComponent) generatedComponent();
            injector.injectPersonalDrawerFragment((PersonalDrawerFragment) this);
        }
    }
}
