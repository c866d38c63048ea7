/*
 * Adds Hilt wiring to the BriroDor dashboard screen: attaching builds a context wrapper and then
 * injects once through a lazily built component. getContext hands out that wrapper, the layout
 * inflater is cloned around a wrapper bound to this fragment, and the default ViewModel factory is
 * built through ViewModelFactories. initializeComponentContext has to run before the wrapper is
 * used, and both attach callbacks call it before injecting.
 */
package de.zalnolor.incontrol.application.brirodor;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import brirodor.BriroDorFragment_GeneratedInjector;

import component.GeneratedComponentHolder;
import hilt.ViewModelFactories;


import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

/**
 * Base for BriroDorFragment. It adds a context wrapper, a lazily built dependency component
 * and one-time injection to ViewModelFragment. The inject call casts this to
 * BriroDorFragment, so only that class may extend it.
 */
public abstract class Hilt_BriroDorFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hasHiltContext;

  // Generated Component. Volatile is needed as it is accessed by different threads
  public volatile FragmentComponentManager componentManager;

  // Synchronization lock when "componentManager" is initialized
  public final Object componentLock = new Object();

  /**
   * Set before the inject call, so whichever onAttach overload runs first injects and the other,
   * or a later reattach, skips it.
   */
  public boolean injected = false;

  /**
   * Fixes the dashboard layout and the BriroDorViewModel class for ViewModelFragment.
   */
  public Hilt_BriroDorFragment() {
    super(R.layout.fragment_demo_dashboard, BriroDorViewModel.class);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the unlocked read skips the lock once the manager exists, and the second
    // check inside the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Called when the Fragment is attached; injects it the first time.
   */
  @Override
  public final void onAttach(Context context) {
    // Runs first so super.getContext() is set when initializeComponentContext builds the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((BriroDorFragment_GeneratedInjector) generatedComponent()).inject((BriroDorFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If an earlier attach left a wrapper, the activity reached through it must equal the one
    // passed now; a reattach to another activity fails the check.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
  + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((BriroDorFragment_GeneratedInjector) generatedComponent()).inject((BriroDorFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach both values are unset and null is returned; once hasHiltContext is true,
    // the kept wrapper is returned even after the host context is gone.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapper tied to the fragment rather than the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // True only when the get-context flag reports disabled; getContext's null test depends on
      // it.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
