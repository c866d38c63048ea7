package de.zalnolor.incontrol.application.basicemptyscreens;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;

import meterreading.WelcomeScreenInjectionCallback;

import de.zalnolor.incontrol.common.CommonActivity;

import hilt.a_2;

/**
 * Holds the lazily created activity component manager; H() builds it on first call and returns its
 * component.
 */
public abstract class Hilt_WelcomeScreenActivity extends CommonActivity implements GeneratedComponentManagerHolder {
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_WelcomeScreenActivity() {
		addOnContextAvailableListener(new WelcomeScreenInjectionCallback(this));
	}

	@Override
	public final Object H() {
		// Double-checked locking. The volatile read avoids locking after creation, and the lock
		// prevents two managers from being made.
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
		return a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
