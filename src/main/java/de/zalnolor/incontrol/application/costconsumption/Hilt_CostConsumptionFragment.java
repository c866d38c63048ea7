/*
 * Gives CostConsumptionFragment Hilt injection directly on top of a plain androidx Fragment.
 * Attaching wraps the host context in contextWrapper, builds the component on demand through
 * generatedComponent and injects once. getContext, onGetLayoutInflater and the ViewModel factory
 * then reuse that wrapper and component. The inject call casts this to CostConsumptionFragment, so
 * any other subclass fails at attach.
 */
package de.zalnolor.incontrol.application.costconsumption;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import consumption.CostConsumptionFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.GeneratedComponentHolder;
import hilt.ViewModelFactories;


public abstract class Hilt_CostConsumptionFragment extends Fragment implements GeneratedComponentHolder {
  /**
   * Created on the first attach and kept afterwards; getContext returns it in place of the host
   * context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hasHiltContext;

  // Generated Component. Volatile is needed as it is accessed by different threads
  public volatile FragmentComponentManager componentManager;

  // Synchronization lock when "componentManager" is initialized
  public final Object componentLock = new Object();

  /**
   * Guards injection so the two attach paths and any reattach inject at most once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Returns the component the manager holds; the onAttach overloads cast it to the generated
    // injector.
    return componentManager.generatedComponent();
  }

  /**
   * Called when the Fragment is attached; injects it the first time.
   */
  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so the host context exists before it is wrapped.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CostConsumptionFragment_GeneratedInjector) generatedComponent()).inject((CostConsumptionFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left by an earlier attach must lead back to this same activity; otherwise the
    // check fails instead of reusing the old wrapper.
    Preconditions.checkState(
      contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
  + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CostConsumptionFragment_GeneratedInjector) generatedComponent()).inject((CostConsumptionFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach with hasHiltContext false, super.getContext() is null, so the result
    // is null too.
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
        // The default factory from Fragment is passed in so ViewModelFactories can wrap it for
        // this fragment.
        return ViewModelFactories.createForFragment(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
