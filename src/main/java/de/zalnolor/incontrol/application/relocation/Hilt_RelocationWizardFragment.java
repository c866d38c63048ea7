/*
 * Wires Hilt dependency injection into the relocation wizard fragment. A fragment-scoped component
 * is built lazily, and the first attach hands the concrete RelocationWizardFragment to it through
 * showRelocation. Both attach callbacks run in the same order: call the superclass, create a
 * context wrapper tied to this fragment, then inject. The injected flag makes sure only the first
 * attach injects. getContext and the layout inflater return that wrapper instead of the raw host
 * context, and view-model creation goes through ViewModelFactories.
 */
package de.zalnolor.incontrol.application.relocation;

import dagger.hilt.internal.Preconditions;

import app.relocation.RelocationWizardListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_RelocationWizardFragment extends BaseFragment implements GeneratedComponentHolder {

  /** The ViewComponentManager.FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /** Result of the context check made when the wrapper is created. */
  public boolean baseContextValid;
  /** Whether the fragment has already been injected. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the manager exists, the volatile read lets callers skip the
    // lock. The second check inside the lock stops two racing threads from each building a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Without a base context, the wrapper is only handed out if the context check allowed it.
    if (super.getContext() == null && !baseContextValid) {
      // Null comes back only when there is no base context and the flag is false. If the flag is
      // true, a detached fragment keeps getting the wrapper it already built.
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      // The flag is set before injecting, so an attach that runs both onAttach overloads injects
      // just once. Casting this fails unless the runtime class is RelocationWizardFragment or a
      // subclass of it.
      injected = true;
      ((RelocationWizardListener) generatedComponent()).showRelocation((RelocationWizardFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper for this fragment, so views it inflates resolve their
    // context through the fragment rather than straight through the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // This runs only while contextWrapper is null, so the wrapper and baseContextValid are
      // captured once per instance, from whatever base context exists at that moment.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Cached component manager, created on first use. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock that only generatedComponent uses, to serialize creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must point at this same activity. Attaching to a
    // different activity fails the check instead of silently reusing the old wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((RelocationWizardListener) generatedComponent()).showRelocation((RelocationWizardFragment) this);
    }
  }
}
