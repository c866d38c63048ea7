/*
 * Provides the email-sending-blocked bottom-sheet fragment with its Hilt component and
 * fragment-bound contexts. A single FragmentComponentManager is built on first demand and then
 * shared. Each onAttach overload creates the context wrapper and then, guarded by the injected
 * flag, calls injectSelmeFenFragment() on the component cast to SelmeFenComponent. getContext and
 * onGetLayoutInflater hand out wrapper contexts, ViewModels come from a ViewModelFactories-built
 * factory, and onAttach(Activity) insists that any re-attach target the same activity as the
 * existing wrapper.
 */
package de.zalnolor.incontrol.application.entry.selmefen;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.selmefen.SelmeFenComponent;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import dagger.hilt.android.flags.FragmentGetContextFix;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment;
import de.zalnolor.zuhauseplus.R;
import hilt.ViewModelFactories;

/**
 * Fragment base that ties the email-sending-blocked layout to SelmeFenViewModel and
 * creates this fragment's Hilt component lazily.
 */
public abstract class Hilt_SelmeFenFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelBottomSheetFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Built once by initializeContextWrapper from the host context; getContext hands this out in
     * place of the host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Regardless of its name, this records whether FragmentGetContextFix reports the fix disabled
     * for the host context, and is false until the wrapper is created.
     */
    public boolean restoredFromSavedInstanceState;

    /**
     * Volatile so the lock-free read in generatedComponent sees a completely constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injection call so that both onAttach overloads, or a repeat attach, run
     * it at most once.
     */
    public boolean injected = false;

    public Hilt_SelmeFenFragment() {
        super(R.layout.fragment_entry_email_sending_blocked, SelmeFenViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after creation the lock is skipped, while concurrent first calls
        // still produce one shared manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when the flag allows it
        if (super.getContext() == null && !this.restoredFromSavedInstanceState) {
            return null;
        }
        // The flag is only set when the wrapper is built, so a null host context has returned null
        // above unless a wrapper already exists; in that case the stored wrapper is returned
        // unchanged.
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory goes into ViewModelFactories.createForFragment, and the
        // returned factory serves this bottom sheet's ViewModel lookups.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is used as a SelmeFenComponent, and its no-argument
            // injectSelmeFenFragment() is what runs on the first attach.
            SelmeFenComponent component = (SelmeFenComponent) generatedComponent();
            SelmeFenFragment selmeFenFragment = (SelmeFenFragment) this;
            component.injectSelmeFenFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper derived from this
        // fragment rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        // Only the first call sets the wrapper and the flag, both taken from the same host
        // context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.restoredFromSavedInstanceState = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper from an earlier attach that resolves to a different activity makes checkState
        // below fail; with no wrapper yet there is nothing to compare and the check passes.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SelmeFenComponent component = (SelmeFenComponent) generatedComponent();
            SelmeFenFragment selmeFenFragment = (SelmeFenFragment) this;
            component.injectSelmeFenFragment();
        }
    }
}
