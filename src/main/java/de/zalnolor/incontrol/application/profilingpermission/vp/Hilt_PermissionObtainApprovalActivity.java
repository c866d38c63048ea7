/*
 * Base activity for the permission approval screen that connects it to Hilt: the constructor
 * registers a context-available listener, the component manager is built lazily under
 * double-checked locking, and the default view model factory is wrapped so Hilt can supply view
 * models.
 */
package de.zalnolor.incontrol.application.profilingpermission.vp;

import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;
import app.reminder.ContextAvailableListener;

import de.zalnolor.incontrol.common.CommonActivity;

import hilt.ViewModelFactories;

public abstract class Hilt_PermissionObtainApprovalActivity extends CommonActivity implements
    GeneratedComponentHolder  {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_PermissionObtainApprovalActivity() {
    super();
    // Registered in the constructor so it is in place before the activity receives any context.
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
