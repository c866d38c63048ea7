/*
 * Hilt base for the previous-provider fragment. The constructor binds fragment_previous_provider
 * to PreviousProviderFragmentViewModel. generatedComponent lazily creates the
 * FragmentComponentManager, and onAttach wraps the context and runs injection through
 * PreviousProviderComponent once. getContext and onGetLayoutInflater then use that wrapped
 * context, and getDefaultViewModelProviderFactory routes view-model creation through Hilt.
 */
package de.zalnolor.incontrol.application.dalmezo.previousprovider;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import previousprovider.PreviousProviderComponent;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import hilt.ViewModelFactories;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

/**
 * Type parameters pass through to ViewModelFragment: arguments, binding, side effects and the view
 * model using them.
 */
public abstract class Hilt_PreviousProviderFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Created once on first demand and read without the lock afterwards; volatile keeps that read
     * consistent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs on the first attach only.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stores FragmentGetContextFix; when true, getContext does not return null after the fragment
     * loses its base context.
     */
    public boolean contextReady;

    public Hilt_PreviousProviderFragment() {
        super(R.layout.fragment_previous_provider, PreviousProviderFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Outer check skips synchronization once set; inner check under componentLock prevents two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first attached context decides the
            // wrapper for the fragment's whole life.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Fails only if a wrapper already exists and points at another activity; the checkState
        // call then throws IllegalStateException.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is raised before the component call, keeping injection single even if the other
        // overload follows.
        if (!this.injected) {
            this.injected = true;
            PreviousProviderComponent component = (PreviousProviderComponent) generatedComponent();
            PreviousProviderFragment previousProviderFragment = (PreviousProviderFragment) this;
            component.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PreviousProviderComponent component = (PreviousProviderComponent) generatedComponent();
            PreviousProviderFragment previousProviderFragment = (PreviousProviderFragment) this;
            component.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Example: base context null and flag false gives null; base context present gives the
        // wrapper, built on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned inflater carries the Hilt wrapper so inflated views can be injected.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
