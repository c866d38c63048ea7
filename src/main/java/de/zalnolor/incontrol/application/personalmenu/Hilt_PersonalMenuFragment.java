/*
 * Base class for the personal menu screen that fixes its layout and view model class and connects
 * the fragment to Hilt. The component manager is created lazily under double-checked locking and
 * shared by generatedComponent and both onAttach overloads, which inject at most once through the
 * injected flag. getContext and onGetLayoutInflater hand out context wrappers built around this
 * fragment so lookups from the context and from inflated views reach the fragment component. The
 * default view model factory is wrapped so Hilt can supply the view model.
 */
package de.zalnolor.incontrol.application.personalmenu;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

import personalmenu.PersonalMenuInjector;

public abstract class Hilt_PersonalMenuFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>
        > extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {

  /**
   * Written only inside the lock; volatile so the unlocked null check in generatedComponent sees a
   * fully built manager from another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Set by the flag check in initContext; when true, getContext keeps returning the wrapper even
   * after the fragment's own context is gone.
   */
  public boolean contextReady;

  public Hilt_PersonalMenuFragment() {
    super(R.layout.fragment_personal_menu, PersonalMenuViewModel.class);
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
    return componentManager.generatedComponent();
  }

  @Override
  public final android.content.Context getContext() {
    // Before the first attach, or after detach while contextReady is false, this returns null
    // instead of wrapping a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return componentContext;
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure fragment has the same activity throughout.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Both onAttach overloads carry the same guard, so whichever the framework calls first injects
    // and any later attach of the same instance skips it.
    if (!injected) {
      injected = true;
      PersonalMenuInjector injector = (PersonalMenuInjector) generatedComponent();
      PersonalMenuFragment fragment = (PersonalMenuFragment) this;
      injector.injectPersonalMenuFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      PersonalMenuInjector injector = (PersonalMenuInjector) generatedComponent();
      PersonalMenuFragment fragment = (PersonalMenuFragment) this;
      injector.injectPersonalMenuFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone sits on a wrapper around the inflater and this fragment, so views inflated through
    // it resolve the fragment component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }
}
