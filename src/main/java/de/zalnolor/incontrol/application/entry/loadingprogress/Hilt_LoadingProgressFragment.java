/*
 * Wires the loading-progress fragment to its Hilt component and wraps the contexts it exposes. One
 * FragmentComponentManager is created on demand and then shared. Each onAttach overload builds the
 * context wrapper first, then, guarded by the injected flag, casts the component to Refreshable
 * and calls reset() on it a single time. getContext and onGetLayoutInflater return wrapper
 * contexts bound to this fragment, ViewModels come from a factory built by ViewModelFactories, and
 * the Activity overload rejects a re-attach to a different activity.
 */
package de.zalnolor.incontrol.application.entry.loadingprogress;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.callback.Refreshable;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import dagger.hilt.android.flags.FragmentGetContextFix;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;
import hilt.ViewModelFactories;

public abstract class Hilt_LoadingProgressFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Created on the first initializeContextWrapper call and kept afterwards; this object, not the
     * raw host context, is what getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
     * context, whatever the name suggests; false before the wrapper exists.
     */
    public boolean restoredFromSavedInstanceState;

    /**
     * Volatile so the unsynchronized null check below observes a manager that another thread has
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the component call so that the two onAttach overloads together, or any later
     * re-attach, trigger reset() at most once.
     */
    public boolean injected = false;

    public Hilt_LoadingProgressFragment() {
        super(R.layout.fragment_entry_loading_progress, LoadingProgressFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so concurrent first callers
        // still end up with a single manager.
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
        // With no wrapper yet the flag is false, so a missing host context has already returned
        // null; a null host reaching this line therefore reuses the stored wrapper.
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the fragment's ViewModel factory by handing the superclass default factory to
        // ViewModelFactories.createForFragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Here the component is used as a Refreshable, and reset() on it takes the place an
            // inject call has in the sibling fragments.
            Refreshable component = (Refreshable) generatedComponent();
            LoadingProgressFragment loadingProgressFragment = (LoadingProgressFragment) this;
            component.reset();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapper built from this fragment, so inflated
        // views see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        // Only the first call does work, and it records the wrapper and the flag from one host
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
        // A non-null wrapper whose activity differs from the one now attaching leads checkState to
        // fail with the message below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Refreshable component = (Refreshable) generatedComponent();
            LoadingProgressFragment loadingProgressFragment = (LoadingProgressFragment) this;
            component.reset();
        }
    }
}
