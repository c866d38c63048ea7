/*
 * Connects the registration-secret-check fragment to its Hilt component and wraps the contexts it
 * hands out. generatedComponent creates one FragmentComponentManager on first use, and later calls
 * share it. Each onAttach overload sets up the context wrapper and then, at most once thanks to
 * the injected flag, calls injectLorveNoCheckFragment() on the component cast to
 * LorveNoCheckComponent. getContext and onGetLayoutInflater return fragment-bound wrappers,
 * ViewModels are created through ViewModelFactories, and onAttach(Activity) refuses a repeated
 * attach to a different activity.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretcheck;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import dagger.hilt.android.flags.FragmentGetContextFix;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;
import hilt.ViewModelFactories;
import ralviro.LorveNoCheckComponent;

/**
 * Fragment base that binds the registration-secret-check layout to
 * LorveNoCheckFragmentViewModel and lazily holds this fragment's Hilt component.
 */
public abstract class Hilt_LorveNoCheckFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Made once from the host context by initializeContextWrapper and kept; getContext returns it
     * instead of the host context itself.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Stores what FragmentGetContextFix.isFragmentGetContextFixDisabled returned for the host
     * context, regardless of the name; it is false until the wrapper exists.
     */
    public boolean restoredFromSavedInstanceState;

    /**
     * Volatile so a thread that skips the lock in generatedComponent still sees a manager that was
     * fully built elsewhere.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so attaching through both overloads, or attaching again, runs
     * the injection call at most once.
     */
    public boolean injected = false;

    public Hilt_LorveNoCheckFragment() {
        super(R.layout.fragment_entry_registration_secret_check, LorveNoCheckFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once a manager exists; the inner one ensures racing first
        // callers do not each create a manager.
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
        // Because the flag stays false until the wrapper is built, a null host context has already
        // returned above unless an earlier wrapper exists, and that wrapper is what is reused
        // here.
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default ViewModel factory through
        // ViewModelFactories.createForFragment, and ViewModel lookups on this fragment use the
        // returned factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to LorveNoCheckComponent, and its no-argument
            // injectLorveNoCheckFragment() is the call made on first attach.
            LorveNoCheckComponent component = (LorveNoCheckComponent) generatedComponent();
            LorveNoCheckFragment lorveNoCheckFragment = (LorveNoCheckFragment) this;
            component.injectLorveNoCheckFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives views a context wrapper tied to this fragment instead
        // of the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        // Guarded so the wrapper and the flag are set together on the first call and left alone
        // afterwards.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is built from whatever super.getContext() returns at this moment, so it
            // reflects the host of the first attach.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.restoredFromSavedInstanceState = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // When a wrapper already exists and points to another activity, checkState below fails
        // with its message; a first attach, with no wrapper, always passes.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            LorveNoCheckComponent component = (LorveNoCheckComponent) generatedComponent();
            LorveNoCheckFragment lorveNoCheckFragment = (LorveNoCheckFragment) this;
            component.injectLorveNoCheckFragment();
        }
    }
}
