/*
 * Connects the reminder-set fragment to Hilt. The component comes from a lazily built
 * FragmentComponentManager. On the first attach it is cast to ReminderSetFragmentInjector, which
 * receives this fragment through injectReminderSetFragment. Each attach follows the same order: it
 * calls the superclass, makes sure the context wrapper exists, then injects unless the injected
 * flag shows that an earlier call already did. Afterwards, getContext and inflated views both use
 * that fragment-bound wrapper, and view-model factories are built through ViewModelFactories.
 */
package de.zalnolor.incontrol.application.reminder;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import reminder.settings.ReminderSetFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_ReminderSetFragment extends BaseFragment implements GeneratedComponentHolder {

  /** The ViewComponentManager.FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /** Result of the context check made when the wrapper is created. */
  public boolean baseContextValid;
  /** Whether the fragment has already been injected. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Checking before and again inside the synchronized block means at most one manager is built,
    // and locking is paid only until the manager exists.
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
      // With no base context, the wrapper is returned only when baseContextValid was set true at
      // wrapper creation. Otherwise the result is null, as before the first attach.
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
      // The flag flips before injecting, so whichever onAttach overload runs second does nothing
      // more. The cast of this assumes the concrete class is ReminderSetFragment.
      injected = true;
      ((ReminderSetFragmentInjector) generatedComponent()).injectReminderSetFragment((ReminderSetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone replaces the inflater's context with a wrapper for this fragment, which the
    // inflated views then carry.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Because of the null guard, the first call fixes both the wrapper and baseContextValid, and
      // later calls leave them untouched.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Cached component manager, created on first use. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Used solely to serialize manager creation in generatedComponent.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must resolve to the activity now attaching. If it resolves to another
    // activity, the check stops the attach.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ReminderSetFragmentInjector) generatedComponent()).injectReminderSetFragment((ReminderSetFragment) this);
    }
  }
}
