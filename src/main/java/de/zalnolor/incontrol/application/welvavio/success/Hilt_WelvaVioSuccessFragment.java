/*
 * Links the gas-bonus success screen to a Hilt component. The constructor supplies the success
 * layout and WelvaVioSuccessViewModel to the base fragment. A component manager created lazily
 * under a lock provides the component, and a context wrapper built on first need serves getContext
 * and wraps the layout inflater. On attach the host context is wrapped and, in the Activity
 * overload, checked against any earlier host. Only the first attach casts the component to
 * ResultCallback and calls onResult.
 */
package de.zalnolor.incontrol.application.welvavio.success;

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

import callbacks.ResultCallback;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WelvaVioSuccessFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Built lazily from the base context by initializeComponentContext and kept for the fragment's
     * lifetime, even if the base context later changes.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Private monitor for generatedComponent, so creation of the manager does not synchronize on
     * the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_WelvaVioSuccessFragment() {
        super(R.layout.fragment_gas_bonus_success, WelvaVioSuccessViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call returns the component held by the single manager created above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag still false, so callers get null
        // rather than a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ResultCallback component = (ResultCallback) generatedComponent();
        WelvaVioSuccessFragment fragment = (WelvaVioSuccessFragment) this;
        component.onResult();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound context wrapper, so views inflated here
        // resolve through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check only bites once a wrapper exists: a first attach passes, and a reattach to the
        // same activity passes.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // Set before the component call, so whichever onAttach overload runs second returns at the
        // check above.
        this.injected = true;
        ResultCallback component = (ResultCallback) generatedComponent();
        WelvaVioSuccessFragment fragment = (WelvaVioSuccessFragment) this;
        component.onResult();
    }
}
