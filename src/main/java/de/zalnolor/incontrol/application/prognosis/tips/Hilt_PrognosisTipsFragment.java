/*
 * Base for the prognosis tips screen that registers the fragment with Hilt. The constructor passes
 * the tips layout and PrognosisTipsViewModel to ViewModelFragment. Each onAttach overload builds
 * the context wrapper once and, on first attach only, casts the fragment component to
 * PrognosisTipsFragmentInjector and passes this fragment to inject. getContext and
 * onGetLayoutInflater then expose the wrapped context, and the default view-model factory is
 * routed through Hilt.
 */
package de.zalnolor.incontrol.application.prognosis.tips;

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

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;


import app.prognosis.tips.PrognosisTipsFragmentInjector;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrognosisTipsFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Created on first need and then fixed; onAttach(Activity) uses it to confirm the fragment is
     * not reattached to another activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled from wrapper creation; only
     * when true does getContext keep returning the wrapper after detach.
     */
    public boolean isHiltContext;
    /**
     * Volatile so a thread that sees a non-null value through the lock-free check also sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before inject is called, so a second attach leaves injection alone.
     */
    public boolean injected;

    public Hilt_PrognosisTipsFragment() {
        super(R.layout.fragment_prognosis_tips, PrognosisTipsViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check prevents two
        // threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag false yields null, matching a fragment with no host.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper serves view models it knows about and defers to the default factory for
        // the rest.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection receives this fragment directly; the cast to PrognosisTipsFragment throws
        // ClassCastException if the runtime class is not one.
        if (!this.injected) {
            this.injected = true;
            ((PrognosisTipsFragmentInjector) generatedComponent()).inject((PrognosisTipsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Binding the cloned inflater to a fragment wrapper makes inflated views resolve against
        // this fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Guarded so every caller after the first reuses the existing wrapper and flag.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper for one activity exists and a different
        // activity is passed in.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Same single-injection rule as the Context overload, sharing the injected flag.
        if (!this.injected) {
            this.injected = true;
            ((PrognosisTipsFragmentInjector) generatedComponent()).inject((PrognosisTipsFragment) this);
        }
    }
}
