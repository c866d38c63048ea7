/*
 * Provides Hilt injection for the reminder description fragment, which sits on BaseFragment.
 * generatedComponent lazily creates a single FragmentComponentManager per instance. The first
 * attach casts that component to ReminderDescriptionFragmentInjector and passes this fragment to
 * injectReminderDescriptionFragment. Both onAttach overloads follow the same sequence: superclass
 * call, context wrapper setup, then a one-time injection guarded by the injected flag. The wrapper
 * is what getContext returns, and it is also what the cloned layout inflater uses, so the fragment
 * and its views share one fragment-bound context.
 */
package de.zalnolor.incontrol.application.reminder;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import reminder.settings.ReminderDescriptionFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.BaseFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_ReminderDescriptionFragment extends BaseFragment implements GeneratedComponentHolder {

  /** The ViewComponentManager.FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /** Result of the context check made when the wrapper is created. */
  public boolean baseContextValid;
  /** Whether the fragment has already been injected. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the unsynchronized read is fast once set, and the re-check under
    // the lock ensures only one manager is ever stored.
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
      // The wrapper is withheld only when there is no base context and the flag is false. Example:
      // before onAttach, both are unset, so this returns null.
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed in with this fragment, and the result of
    // createForFragment is returned unchanged.
    return ViewModelFactories.createForFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      // Setting the flag before the injection call keeps the paired onAttach(Activity) from
      // injecting a second time. The downcast of this requires the runtime class to be
      // ReminderDescriptionFragment or a subclass.
      injected = true;
      ((ReminderDescriptionFragmentInjector) generatedComponent()).injectReminderDescriptionFragment((ReminderDescriptionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone are given a fragment-bound context wrapper rather than the
    // host's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Runs once per instance, when the wrapper is still null. The flag is read from the same
      // base context that the wrapper is built from.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Cached component manager, created on first use. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object that guards only the lazy creation in generatedComponent.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This throws if a wrapper built for one activity would now be reused with a different one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ReminderDescriptionFragmentInjector) generatedComponent()).injectReminderDescriptionFragment((ReminderDescriptionFragment) this);
    }
  }
}
