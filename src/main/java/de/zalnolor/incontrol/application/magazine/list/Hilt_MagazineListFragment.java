/*
 * Connects the magazine list fragment to a fragment component that is built lazily. On attach, the
 * fragment wraps its host context once and builds the component on first request. Then, only once
 * per instance, it casts the component to Listener and calls onEvent. getContext and the layout
 * inflater both return wrappers bound to this fragment. ViewModels are created through
 * ViewModelFactories, which wraps the superclass's default factory. initializeComponentContext
 * needs a host context, because the wrapper is made from super.getContext() and then kept for the
 * rest of the instance's life.
 */
package de.zalnolor.incontrol.application.magazine.list;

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

import app.magazinelist.Listener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import hilt.ViewModelFactories;

public abstract class Hilt_MagazineListFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    /**
     * Created once from the host context and never replaced, so every later attach reuses it.
     * onAttach(Activity) checks that the new activity matches it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager. Writes are guarded by componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the Listener call, so the call runs at most once even when both onAttach
     * overloads fire. If the call throws, it is not retried.
     */
    public boolean injected = false;

    public Hilt_MagazineListFragment() {
        super(R.layout.fragment_magazine_list, MagazineListViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // The first, unlocked test skips locking once the manager exists. The second, locked test
        // stops two racing threads from each creating a manager.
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
        // The flag defaults to false, so before the first attach this always returns null. After
        // an attach, with the fix disabled, it falls through and returns the wrapper kept from
        // earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) generatedComponent();
            // Checks that this is the concrete fragment before injecting.
            MagazineListFragment fragment = (MagazineListFragment) this;
            listener.onEvent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh wrapper of the original, so views inflated
        // from it resolve this fragment through their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach. Otherwise the activity found behind the
        // kept wrapper must be the very same object as the one now passed in.
        boolean sameActivity = currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Listener listener = (Listener) generatedComponent();
            // Checks that this is the concrete fragment before injecting.
            MagazineListFragment fragment = (MagazineListFragment) this;
            listener.onEvent();
        }
    }
}
