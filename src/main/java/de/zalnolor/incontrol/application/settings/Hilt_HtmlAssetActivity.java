/*
 * Gives the HTML asset activity Hilt injection. The constructor registers an
 * HtmlAssetInjectorCallback to run once the activity's context is available. generatedComponent
 * lazily builds one ActivityComponentManager per activity, guarded by double-checked locking on
 * componentManagerLock.
 */
package de.zalnolor.incontrol.application.settings;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import countertype.HtmlAssetInjectorCallback;

import de.zalnolor.incontrol.common.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.ViewModelFactories;

public abstract class Hilt_HtmlAssetActivity extends BaseActivity implements GeneratedComponentHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /** Whether the activity has already been injected. */
  public boolean injected = false;

  public Hilt_HtmlAssetActivity() {
    // The listener is registered in the constructor, so it is already in place when the activity's
    // context becomes available.
    addOnContextAvailableListener(new HtmlAssetInjectorCallback(this));
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock after setup, and the re-check inside the lock prevents a
    // second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass's default factory to createForActivity, and returns
    // whatever it builds.
    return ViewModelFactories.createForActivity(
        this, super.getDefaultViewModelProviderFactory());
  }
}
