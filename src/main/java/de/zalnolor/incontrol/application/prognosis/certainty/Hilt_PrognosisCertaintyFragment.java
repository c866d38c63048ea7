/*
 * Base class for the prognosis certainty screen that fixes its layout and view model class and
 * ties the fragment to Hilt. generatedComponent builds one component manager on first use, and
 * both onAttach overloads use it to inject once, guarded by the injected flag. Context and layout
 * inflater are replaced by wrappers around this fragment, and the default view model factory is
 * handed to Hilt as a delegate. onAttach must run before injection happens, since only the attach
 * paths call the injector.
 */
package de.zalnolor.incontrol.application.prognosis.certainty;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import component.GeneratedComponentHolder;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import prognosiscertainty.PrognosisCertaintyInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

public abstract class Hilt_PrognosisCertaintyFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>
        > extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

  /**
   * Volatile because generatedComponent reads it outside the lock; it is assigned once and never
   * cleared.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * When true, getContext returns the existing wrapper even if the fragment is no longer attached.
   */
  public boolean contextReady;

  public Hilt_PrognosisCertaintyFragment() {
    // Layout id and view model class are fixed here, so subclasses cannot pick their own.
    super(R.layout.fragment_prognosis_certainty, PrognosisCertaintyViewModel.class);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The outer null check avoids locking once the manager exists; the inner one stops two racing
    // threads from each building a manager.
    return componentManager.generatedComponent();
  }

  @Override
  public final android.content.Context getContext() {
    // Returns null before attach instead of building a wrapper with no base context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return componentContext;
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the first wrapper creation, so it does not change for
      // the life of this instance.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure fragment has the same activity throughout.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The state check above has already rejected an attach to a different activity, so reusing an
    // existing wrapper stays tied to the same activity.
    initContext();
    if (!injected) {
      injected = true;
      PrognosisCertaintyInjector injector = (PrognosisCertaintyInjector) generatedComponent();
      PrognosisCertaintyFragment fragment = (PrognosisCertaintyFragment) this;
      injector.injectPrognosisCertaintyFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      PrognosisCertaintyInjector injector = (PrognosisCertaintyInjector) generatedComponent();
      PrognosisCertaintyFragment fragment = (PrognosisCertaintyFragment) this;
      injector.injectPrognosisCertaintyFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated for this fragment reach the fragment component
    // through their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along as the delegate rather than replaced.
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
