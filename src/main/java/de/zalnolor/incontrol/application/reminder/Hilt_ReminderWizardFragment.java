/*
 * Adds Hilt injection on top of WizardFragment for the reminder wizard. The first call to
 * generatedComponent creates a fragment component manager, and later calls reuse it. On the first
 * attach, the component, cast to ReminderWizardFragmentInjector, receives this fragment via
 * injectReminderWizardFragment. Both onAttach variants call the superclass, set up the context
 * wrapper, and then inject only while the injected flag is still false. The same wrapper backs
 * getContext and the cloned layout inflater, and ViewModelFactories builds the default view-model
 * factory.
 */
package de.zalnolor.incontrol.application.reminder;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import reminder.settings.ReminderWizardFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.common.WizardFragment;

import hilt.ViewModelFactories;

public abstract class Hilt_ReminderWizardFragment extends WizardFragment implements GeneratedComponentHolder {

  /** The ViewComponentManager.FragmentContextWrapper instance. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /** Result of the context check made when the wrapper is created. */
  public boolean baseContextValid;
  /** Whether the fragment has already been injected. */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Only the first caller pays for the lock. The inner null test prevents a second manager when
    // two threads both see null outside the block.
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
      // Example: before any attach, super.getContext() is null and baseContextValid is false, so
      // this returns null and the wrapper is not created.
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
      // Flagging before the call means injection happens once per instance, even when both attach
      // callbacks fire. The cast of this fails unless the instance is a ReminderWizardFragment.
      injected = true;
      ((ReminderWizardFragmentInjector) generatedComponent()).injectReminderWizardFragment((ReminderWizardFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps this fragment, through the cloned inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Built only when absent, so the first available base context decides both the wrapper and
      // the flag for the life of this instance.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Cached component manager, created on first use. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time construction in generatedComponent.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity once a wrapper exists, so a wrapper built for
    // one activity is never reused with another.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ReminderWizardFragmentInjector) generatedComponent()).injectReminderWizardFragment((ReminderWizardFragment) this);
    }
  }
}
