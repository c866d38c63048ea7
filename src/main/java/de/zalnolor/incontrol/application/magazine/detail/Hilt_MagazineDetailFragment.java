/*
 * Base class that prepares a fragment for Hilt. Its contexts are swapped for a single
 * FragmentContextWrapper, and its component comes from a FragmentComponentManager that is created
 * once. getContext and onAttach build the wrapper on first use, and onGetLayoutInflater clones the
 * inflater around its own wrapper. On first attach the component is cast to
 * MagazineDetailFragmentComponent and its no-argument inject method is called, with the injected
 * flag keeping this to once per instance.
 */
package de.zalnolor.incontrol.application.magazine.detail;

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

import magazine.MagazineDetailFragmentComponent;

import hilt.ViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MagazineDetailFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Volatile so that generatedComponent's check without the lock sees only a manager that is
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call and never cleared, so re-attaching the same instance does not
     * inject again.
     */
    public boolean injected = false;

    public Hilt_MagazineDetailFragment() {
        // Passes the layout and the ViewModel class up to ViewModelFragment.
        super(R.layout.fragment_magazine_detail, MagazineDetailViewModel.class);
    }
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Becomes true only together with a non-null contextWrapper, so while it is true getContext
     * can hand back the wrapper without a base context.
     */
    public boolean contextIsHilt;

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and no wrapper with the flag
        // set has been built yet.
        if (super.getContext() == null && !contextIsHilt)
            return null;

        ensureContextWrapper();

        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // The first wrapper is kept for the life of the instance, and later calls reuse it.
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
                // The repeated check under the lock keeps simultaneous first calls from making
                // separate managers.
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
        // Compares the stored wrapper's activity with the new one; a fragment kept and re-attached
        // to another activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast fails if the generated component is not a MagazineDetailFragmentComponent.
            MagazineDetailFragmentComponent fragmentComponent = (MagazineDetailFragmentComponent) generatedComponent();
            MagazineDetailFragment fragment = (MagazineDetailFragment) this;
            fragmentComponent.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        // androidx's super.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so this is usually already true and the block is skipped.
        if (!injected) {
            injected = true;
            MagazineDetailFragmentComponent fragmentComponent = (MagazineDetailFragmentComponent) generatedComponent();
            MagazineDetailFragment fragment = (MagazineDetailFragment) this;
            fragmentComponent.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps its context for this fragment, so views inflated from it see the Hilt
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
