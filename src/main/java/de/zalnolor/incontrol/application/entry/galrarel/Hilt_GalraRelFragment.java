/*
 * Gives the account-setup fragment access to its Hilt component and wraps the contexts it hands
 * out. generatedComponent lazily builds one FragmentComponentManager, and all later calls share
 * it. Both onAttach overloads first build the wrapped context, then inject through that component,
 * with the injected flag keeping injection to one run. getContext and onGetLayoutInflater return
 * contexts tied to this fragment, and ViewModel creation goes through ViewModelFactories. The
 * onAttach(Activity) overload also requires that a repeated attach use the same activity as the
 * existing wrapper.
 */
package de.zalnolor.incontrol.application.entry.galrarel;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import app.galrarel.screen.GalraRelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;
import hilt.ViewModelFactories;

/**
 * Fragment base that binds the account-setup layout to GalraRelFragmentViewModel and
 * creates this fragment's Hilt component on first use.
 */
public abstract class Hilt_GalraRelFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    /**
     * Built once by initializeContextWrapper from the host context and then reused; getContext
     * returns this wrapper rather than the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Despite its name, this holds whether FragmentGetContextFix reports the fix as disabled for
     * the host context; it stays false until the wrapper is first built.
     */
    public boolean restoredFromSavedInstanceState;

    /**
     * Volatile so the check outside the lock in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so calling both onAttach overloads in one attach, or attaching again
     * later, still injects at most once.
     */
    public boolean injected = false;

    public Hilt_GalraRelFragment() {
        super(R.layout.fragment_entry_mek_account_setup, GalraRelFragmentViewModel.class);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two racing threads from each building one.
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
        // If the wrapper was never built, the flag is still false and a null host context has
        // already returned null above; so reaching here with a null host reuses an earlier
        // wrapper.
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in, and whatever createForFragment builds
        // becomes the factory ViewModel lookups on this fragment use.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GalraRelComponent) generatedComponent()).injectGalraRelFragment((GalraRelFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a fragment-bound wrapper means views inflated through it
        // receive a context tied to this fragment rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        // The body runs once, and the flag is read from the same host context at the same moment,
        // so the wrapper and flag always describe one attach.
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
        // A wrapper left from an earlier attach to a different activity makes the check below fail
        // with its message; when no wrapper exists yet, the check passes.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GalraRelComponent) generatedComponent()).injectGalraRelFragment((GalraRelFragment) this);
        }
    }
}
