/*
 * Base activity that connects its subclass to a Hilt activity component. The constructor registers
 * a WelcomeScreenInjectionCallback for this instance. generatedComponent() returns the component
 * from a single ActivityComponentManager created on first call. The default ViewModel factory is
 * wrapped so that view models can come from that component.
 */
package de.zalnolor.incontrol.application.basicemptyscreens;

import component.GeneratedComponentHolder;

import androidx.lifecycle.ViewModelProvider;

import meterreading.WelcomeScreenInjectionCallback;

import de.zalnolor.incontrol.common.CommonActivity;

import hilt.ViewModelFactories;

/**
 * Holds the lazily created activity component manager; generatedComponent() builds it on first call and returns its
 * component.
 */
public abstract class Hilt_WelcomeScreenActivity extends CommonActivity implements GeneratedComponentHolder {
	/**
	 * Volatile so that readers outside the lock see only a fully constructed manager. It is
	 * written only while holding componentLock.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_WelcomeScreenActivity() {
		addOnContextAvailableListener(new WelcomeScreenInjectionCallback(this));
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
		// ViewModelFactories receives the superclass factory as the one it wraps.
		return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
	}
}
