/*
 * Base class that brings a fragment into Hilt by giving it a component and a wrapped context.
 * generatedComponent creates a FragmentComponentManager once, behind a lock, and reuses it.
 * ensureContextWrapper builds a single FragmentContextWrapper, which getContext, the two onAttach
 * overloads and onGetLayoutInflater all share. On first attach the component is cast to
 * LicenseFragmentComponent and its no-argument inject method is called, guarded by the injected
 * flag.
 */
package de.zalnolor.incontrol.application.license;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import license.LicenseFragmentComponent;

import hilt.ViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LicenseFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Volatile, so a reader that skips the lock still sees a manager another thread has finished
     * building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset once set, so injection happens at most once for each instance.
     */
    public boolean injected = false;

    public Hilt_LicenseFragment() {
        // Hands the layout resource and the ViewModel class to ViewModelFragment.
        super(R.layout.fragment_license, LicenseViewModel.class);
    }
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * True only after ensureContextWrapper has both assigned the wrapper and read the flag from
     * the base context.
     */
    public boolean contextIsHilt;

    @Override
    public final Context getContext() {
        // A null return happens only while the base context is null and the flag is still false,
        // for example before the first attach.
        if (super.getContext() == null && !contextIsHilt)
            return null;

        ensureContextWrapper();

        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper, even if the base context has changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock, so concurrent first calls still share one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // With an existing wrapper, its activity must match the one now attaching; a mismatch
        // means this instance was kept across activities and the check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast fails if the component does not implement LicenseFragmentComponent.
            LicenseFragmentComponent fragmentComponent = (LicenseFragmentComponent) generatedComponent();
            LicenseFragment fragment = (LicenseFragment) this;
            fragmentComponent.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        // When androidx's super.onAttach(Context) has already called onAttach(Activity), the flag
        // is set and this branch does nothing.
        if (!injected) {
            injected = true;
            LicenseFragmentComponent fragmentComponent = (LicenseFragmentComponent) generatedComponent();
            LicenseFragment fragment = (LicenseFragment) this;
            fragmentComponent.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
