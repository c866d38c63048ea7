/*
 * Supplies FaqContactInfoFragment's Hilt plumbing: a context wrapper, a lazily built component and
 * a one-time hand-over of the fragment. On attach the wrapper is built first, then the component
 * is cast to FaqContactInfoListener and onContactInfoShown receives the fragment. After that,
 * getContext and the layout inflater hand out wrapped contexts.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;


import faq.FaqContactInfoListener;

/**
 * Hilt base of FaqContactInfoFragment (the contact info): wraps the fragment's context, creates the
 * component lazily, and injects the fragment once on first attach.
 */
abstract class Hilt_FaqContactInfoFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Built once from the host context on first attach and then kept. getContext returns it, and
     * onAttach(Activity) checks its activity against the next host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hiltReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the listener call, so onContactInfoShown runs at most once per instance, even
     * when attach passes through both onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_FaqContactInfoFragment() {
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            hiltReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check keeps two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless hiltReady is set; in that case the
        // wrapper kept from the last attach is returned.
        if (super.getContext() == null) {
            if (!hiltReady) {
                return null;
            }
            ensureContextWrapper();
        } else {
            ensureContextWrapper();
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FaqContactInfoListener) this.generatedComponent()).onContactInfoShown((FaqContactInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the fragment get a context built from the inflater and this fragment,
        // not the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // This compares against the previous attach, because the wrapper is read before
        // ensureContextWrapper runs. Attached to activity A and then to B, findActivity gives A, A
        // is not B, and checkState throws. A first attach passes with a null wrapper.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(
                        fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FaqContactInfoListener) this.generatedComponent()).onContactInfoShown((FaqContactInfoFragment) this);
        }
    }

}
