/*
 * Hooks the reminder notification-check fragment into Hilt. This class extends the plain androidx
 * Fragment, not an app base class. A fragment component is created on first request. During the
 * first onAttach, the component is cast to ReminderCheckNotificationsFragmentInjector and its
 * injectFragment method runs. Each attach path calls the superclass first, then builds a context
 * wrapper bound to this fragment, then injects only while the injected flag is still false.
 * getContext, the layout inflater and the default view-model factory all route through Hilt's
 * fragment managers, so this fragment's own context is used.
 */
package de.zalnolor.incontrol.application.reminder;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hilt.ViewModelFactories;

import reminder.settings.ReminderCheckNotificationsFragmentInjector;

public abstract class Hilt_ReminderCheckNotificationsFragment extends Fragment implements GeneratedComponentHolder {

  /** The ViewComponentManager.FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /** Result of the context check made when the wrapper is created. */
  public boolean baseContextValid;
  /** Whether the fragment has already been injected. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first null test avoids locking on every call. The second test, made under
    // componentManagerLock, keeps a racing thread from replacing a manager that another thread
    // just stored. The field is volatile, which makes the stored manager visible to other threads.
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
      // Before the first attach, super.getContext() is null and baseContextValid is still false,
      // so callers get null rather than a wrapper around nothing.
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
    // The wrapper must exist before injection, so anything injected that asks for a context
    // receives the wrapper.
    initializeContextWrapper();
    if (!injected) {
      // Marking the flag first means the second onAttach overload finds it true and skips a repeat
      // injection. Both casts throw ClassCastException if the component or the runtime class does
      // not match.
      injected = true;
      ReminderCheckNotificationsFragmentInjector injector = (ReminderCheckNotificationsFragmentInjector) generatedComponent();
      ReminderCheckNotificationsFragment fragment = (ReminderCheckNotificationsFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layout inflation gets a clone whose context is a fragment-bound wrapper, so views inflated
    // here see this fragment's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Guarded by the null check, the wrapper and the flag are set together, just once, from the
      // base context available at the time.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Cached component manager, created on first use. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor held only while generatedComponent creates the component manager.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, the activity it wraps must be the one now attaching. A
    // retained fragment moved to another activity fails here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ReminderCheckNotificationsFragmentInjector injector = (ReminderCheckNotificationsFragmentInjector) generatedComponent();
      ReminderCheckNotificationsFragment fragment = (ReminderCheckNotificationsFragment) this;
      injector.injectFragment();
    }
  }
}
