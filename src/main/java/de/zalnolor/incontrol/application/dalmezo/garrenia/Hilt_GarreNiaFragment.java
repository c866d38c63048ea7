/*
 * Hilt base for the MaloId input fragment. It builds one FragmentComponentManager per fragment on
 * first use and injects the concrete GarreNiaFragment on the first onAttach call. It also gives
 * getContext and the layout inflater a Hilt context wrapper, so views and view models are resolved
 * through the fragment component. Attach must run before the context is used, because the wrapper
 * is created there from the base context.
 */
package de.zalnolor.incontrol.application.dalmezo.garrenia;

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
import garrenia.GarreNiaFragmentComponent;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import hilt.ViewModelFactories;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

/**
 * Base for the MaloId input screen that wires Hilt injection into the fragment. It binds the
 * layout to GarreNiaFragmentViewModel.
 */
public abstract class Hilt_GarreNiaFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Built at most once by generatedComponent; volatile so the unlocked null check sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so when both onAttach overloads fire for one attach, only the first
     * one injects.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean contextReady;

    public Hilt_GarreNiaFragment() {
        super(R.layout.fragment_malo_id_input, GarreNiaFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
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
            // Only the first call builds the wrapper, so a later attach keeps the original
            // activity; onAttach(Activity) checks for that.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The check passes on the first attach, when there is no wrapper yet, or when the stored
        // wrapper resolves to this same activity; otherwise checkState throws.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GarreNiaFragmentComponent) generatedComponent()).inject((GarreNiaFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GarreNiaFragmentComponent) generatedComponent()).inject((GarreNiaFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; with the flag false this returns null,
        // and with it true it returns the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a Hilt wrapper lets views inflated by this fragment find the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so GarreNiaFragmentViewModel and other Hilt view models get
        // their dependencies.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
