/*
 * Handles attach for the SyteRia screen in three steps: wrap the host context, create the
 * component on first request, then inject once. getContext returns that wrapper, the inflater gets
 * a separate wrapper bound to this fragment, and generatedComponent shares one manager across
 * threads. Both onAttach overloads call initializeComponentContext before injecting.
 */
package de.zalnolor.incontrol.application.syteria;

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

import syteria.SyteRiaFragment_GeneratedInjector;

import component.GeneratedComponentHolder;
import hilt.ViewModelFactories;


import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

/**
 * Base for SyteRiaFragment. It adds a context wrapper, a lazily built dependency component
 * and one-time injection to ViewModelFragment. The cast of this to SyteRiaFragment means
 * only that class may extend it.
 */
public abstract class Hilt_SyteRiaFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
  /**
   * Holds the wrapped host context from the first attach and is never rebuilt once set.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning contextWrapper even though the host context is null.
   */
  public boolean hasHiltContext;

  // Generated Component. Volatile is needed as it is accessed by different threads
  public volatile FragmentComponentManager componentManager;

  // Synchronization lock when "componentManager" is initialized
  public final Object componentLock = new Object();

  /**
   * Marked before the injector runs; both overloads test it, so injection happens at most once.
   */
  public boolean injected = false;

  /**
   * Supplies the start scan layout and SyteRiaViewModel to ViewModelFragment.
   */
  public Hilt_SyteRiaFragment() {
    super(R.layout.fragment_demo_start_scan, SyteRiaViewModel.class);
  }

  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside componentLock, so concurrent first callers share one
    // manager.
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
    // The superclass attach comes first because initializeComponentContext depends on its host
    // context.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The first call here creates the component manager if generatedComponent was not called
      // earlier.
      SyteRiaFragment_GeneratedInjector injector = (SyteRiaFragment_GeneratedInjector) generatedComponent();
      SyteRiaFragment fragment = (SyteRiaFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If the instance was attached before, the activity found through its wrapper must be this
    // activity; otherwise the check throws with the retained-fragment message.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
  + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SyteRiaFragment_GeneratedInjector injector = (SyteRiaFragment_GeneratedInjector) generatedComponent();
      SyteRiaFragment fragment = (SyteRiaFragment) this;
      injector.inject();
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach with the flag enabled, super.getContext() is null and hasHiltContext
    // is false, so null is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the superclass default factory; the result serves ViewModels
        // requested without an explicit factory.
        return ViewModelFactories.createForFragment(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
