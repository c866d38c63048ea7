/*
 * Hooks this tracking-consent preview dialog into Hilt. On attach it wraps the host context,
 * builds the fragment component lazily, casts that component to PreviewCallback and calls
 * onPreviewShown with this fragment at most once. getContext and the cloned layout inflater both
 * expose the wrapped context. ViewModels go through a Hilt factory. Before the wrapper exists,
 * getContext returns null when there is no host context.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import app.callbacks.preview.PreviewCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.BaseTrackingConsentFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_TrackingConsentPreviewDialogFragment extends BaseTrackingConsentFragment implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context only when the wrapper is first created; while false, getContext
     * returns null whenever the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in generatedComponent never sees a half-constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so onPreviewShown is called at most once per instance
     * even if both run or attach repeats.
     */
    public boolean injected = false;

    /**
     * Private here, so only getContext and the onAttach overloads build the wrapper; the first
     * host context seen is kept, and onAttach(Activity) guards against a different activity.
     */
    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the manager is created inside the lock only if still null, so
     * concurrent callers receive the same component.
     */
    @Override
    public final Object generatedComponent() {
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
        // Example: once detached, super.getContext() is null but contextWrapper still exists; with
        // the flag false the caller gets null rather than the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Passes the parent's default factory to Hilt as the delegate, so this dialog's ViewModels are
     * created through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so the dialog's inflated views can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the existing wrapper belongs to another activity, since
        // the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            // The flag is set before the callback, so a repeated or re-entrant attach does not
            // call onPreviewShown again.
            this.injected = true;
            ((PreviewCallback) generatedComponent()).onPreviewShown((TrackingConsentPreviewDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Same guard as the Activity overload, so the callback fires once even when both overloads
        // run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((PreviewCallback) generatedComponent()).onPreviewShown((TrackingConsentPreviewDialogFragment) this);
        }
    }
}
